/*
 * Decorates each outgoing request with a key query parameter, fixed client headers and the headers
 * from each RequestHeader provider, then passes it down the chain. The key is read from shared
 * preferences on every call, so a stored change applies to the next request.
 */
package com.calberio.repository.core.okhttpclients.interceptors

import android.content.SharedPreferences
import android.os.Build
import com.calberio.repository.core.util.safeProceed
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class BasicInterceptor(private val versionCode: Long, private val customHeaders : List<RequestHeader>, private val sharedPreferences: SharedPreferences) : Interceptor {

    @Suppress("DEPRECATION")
    override fun intercept(chain: Interceptor.Chain): Response {
        //adding network key for each request
        var original = chain.request()
        // Strips every character outside printable ASCII and tab, because OkHttp rejects such
        // characters in header values; a model name with an accented letter keeps only its ASCII
        // part.
        val manufacturer = Build.MANUFACTURER.replace(Regex("""[^\x20-\x7e\t]"""), "")
        val androidOS = Build.MODEL.replace(Regex("""[^\x20-\x7e\t]"""), "")

        var newUrl = original.url.newBuilder()
        // When the preference is missing, getInt yields -1, so the request carries key=-1.
        newUrl.addQueryParameter("key", sharedPreferences.getInt("KEY_NETWORK", -1).toString())
        val url = newUrl.build()

        var builder = original.newBuilder()
                .addHeader("User-Agent", "Android-$versionCode-($manufacturer-$androidOS)")
                .addHeader("Accept-Language", Locale.getDefault().toLanguageTag())
                .addHeader("Content-Type", "application/json")
                .addHeader("X-Consumer-ID", "android")
                .url(url)

        customHeaders.forEach { requestHeader ->
            val headers = requestHeader.provideHeaders()
            headers.forEach { (name, value) ->
                builder.addHeader(name, value)
            }
        }

        if (original.headers["Accept"] == null)
            builder.addHeader("Accept", "application/json")
        return chain.safeProceed(builder.build())
    }
}
