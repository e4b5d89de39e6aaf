/*
 * Tags a base URL string with one of eleven subtypes, so createWebService and other callers can
 * take a typed base URL whose kind is fixed by the subclass while the address itself is read from
 * url.
 */
package com.calberio.sdk.data.commons

sealed class BaseUrlString {
    abstract val url: String

    data class V1(override val url:String): BaseUrlString()
    data class V2(override val url:String): BaseUrlString()
    data class V3(override val url:String): BaseUrlString()
    data class User(override val url:String): BaseUrlString()
    data class Oauth(override val url:String): BaseUrlString()
    data class Kas(override val url:String): BaseUrlString()
    data class Maas(override val url:String): BaseUrlString()
    data class MaasPro(override val url:String): BaseUrlString()
    data class MTicket(override val url:String): BaseUrlString()
    data class StoreV1(override val url:String): BaseUrlString()
    data class Notification(override val url:String): BaseUrlString()
}
