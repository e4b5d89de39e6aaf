/*
 * Hands out one shared Jackson ObjectMapper, built on the first call to mapper() through a lazy
 * delegate, which synchronises that first build by default.
 */
package com.calberio.instantbase.model.mapper

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * The one Jackson mapper of the legacy models. Unknown JSON keys are skipped, since the models
 * only declare the fields the app reads.
 */
object JsonMapper {

    private val mapper: ObjectMapper by lazy {
        ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    fun mapper(): ObjectMapper = mapper
}
