package com.calberio.webservice.crowdsourcing

/**
 * Represent a Crowdsourcing server response
 */
data class CrowdsourcingResponse(
    val congestion: Int
)
