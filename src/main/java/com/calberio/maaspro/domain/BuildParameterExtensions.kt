/*
 * Reads string resources whose names are built from a realm, profile or source-of-payment key, and
 * returns null when no identifier matches. Only the Context is used; the BuildParameterResolver
 * receiver adds nothing to the lookup.
 */
package com.calberio.maaspro.domain

import android.content.Context
import com.calberio.core.domain.BuildParameterResolver
import com.`is`.android.sharedextensions.getIdentifier

fun BuildParameterResolver.companyLogo(context: Context, realm: String, profile: String): String? {
    // runCatching also turns any exception from the lookup or getString into null. The two
    // functions below catch nothing, so their exceptions propagate.
    return runCatching {
        context.getIdentifier("${realm}_maas_pro_logo_url_$profile")?.let {
            context.getString(it)
        }
    }.getOrNull()
}

fun BuildParameterResolver.companyWatermark(context: Context, realm: String, profile: String): String? {
    return runCatching {
        context.getIdentifier("${realm}_maas_pro_watermark_logo_url_$profile")?.let {
            context.getString(it)
        }
    }.getOrNull()
}

fun BuildParameterResolver.profileName(context: Context, profile: String): String? {
    // The key is lowercased here, while realm and profile in the URL lookups above are used as
    // given.
    return context.getIdentifier("maas_pro_profile_${profile.lowercase()}")?.let {
        context.getString(it)
    }
}

fun BuildParameterResolver.sourceOfPaymentName(context: Context, sop: String): String? {
    return context.getIdentifier("maaspro_sop_name_${sop.lowercase()}")?.let {
        context.getString(it)
    }
}
