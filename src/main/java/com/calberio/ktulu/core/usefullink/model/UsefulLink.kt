/*
 * Value class holding a link's title and URL, plus an optional description and open method.
 */
package com.calberio.ktulu.core.usefullink.model

data class UsefulLink(val title: String, val url: String, val description: String? = null, val openMethod: String? = null)
