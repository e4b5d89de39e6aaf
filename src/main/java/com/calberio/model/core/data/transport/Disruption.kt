/*
 * Immutable record of one disruption affecting a list of lines, whose separate messages can be
 * read as one joined text.
 */
package com.calberio.model.core.data.transport

data class Disruption(val category: String,
                      val criticity: String,
                      val id: String,
                      val operatorId: String,
                      val title: String,
                      val issueDate: String,
                      val updateDate: String,
                      val startValidity: String,
                      val lines: List<Line>,
                      val url: String?,
                      val messages: List<String> = emptyList()) {

    /**
     * Rebuilt on every read: messages ["A","B"] give "A<br/>\nB", and an empty list gives an empty
     * string.
     */
    val message: String
        get() = messages.joinToString(separator = "<br/>\n")

}
