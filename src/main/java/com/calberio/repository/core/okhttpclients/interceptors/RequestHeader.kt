/*
 * Supplies extra header pairs, which BasicInterceptor requests again on every call.
 */
package com.calberio.repository.core.okhttpclients.interceptors

interface RequestHeader {
    fun provideHeaders() : Map<String, String>
}
