/*
 * Builds an HttpLoggingInterceptor that forwards its lines to Timber only when the
 * http_logs_enabled boolean resource is true.
 */
package com.calberio.repository.core.koin

import com.calberio.log.Timber
import com.calberio.repository.core.R
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HttpLoggingInterceptorDefinition :
    Function2<Scope, DefinitionParameters, HttpLoggingInterceptor> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): HttpLoggingInterceptor {
        // Read once at build time and captured by the logger lambda below.
        val isHttpLogsEnabled = scope.androidContext().resources.getBoolean(R.bool.http_logs_enabled)

        val loggingInterceptor = HttpLoggingInterceptor { message: String ->
            if (isHttpLogsEnabled) {
                Timber.d(message)
            }
        }
        // Level NONE makes OkHttp log nothing, so the lambda is not reached whatever the flag
        // holds.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        return loggingInterceptor
    }
}
