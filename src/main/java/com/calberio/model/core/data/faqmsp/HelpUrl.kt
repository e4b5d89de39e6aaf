/*
 * Holds a help link for one operator, keyed by an id.
 */
package com.calberio.model.core.data.faqmsp

data class HelpUrl(
	val id: String,
	val operatorName: String,
	val helpUrl: String,
)
