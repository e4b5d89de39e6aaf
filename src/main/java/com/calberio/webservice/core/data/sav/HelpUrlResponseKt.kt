/*
 * Converts a parsed help-link entry into the HelpUrl model; any absent field throws
 * NullPointerException.
 */
@file:JvmName("HelpUrlResponseKt")

package com.calberio.webservice.core.data.sav

import com.calberio.model.core.data.faqmsp.HelpUrl

fun HelpUrlResponse.toModel() = run {
    HelpUrl(
        id = operatorId!!,
        operatorName = operatorName!!,
        helpUrl = helpUrl!!
    )
}
