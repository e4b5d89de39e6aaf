/*
 * Pairs a proximity category with its types and modes, bound to JSON names through Jackson.
 */
package com.`is`.android.domain.network

import com.fasterxml.jackson.annotation.JsonProperty

data class Proximity(
    @JsonProperty("category") var category: String = "",
    @JsonProperty("types") var types: List<String> = emptyList(),
    @JsonProperty("modes") var modes: List<String> = emptyList()
)
