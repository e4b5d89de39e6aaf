/*
 * Groups providers and external services together in one immutable result.
 */
package com.calberio.model.maas.data

data class Providers(
    val providers: List<Provider>,
    val externalServices: List<ExternalService>
)
