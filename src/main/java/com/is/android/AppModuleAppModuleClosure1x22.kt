/*
 * Builds the app's Coil ImageLoader as a Koin definition, bound to the Application context. It
 * passes the scope to AppModuleAppModuleClosure1x22x1 for the HTTP client, attaches a listener
 * that logs every request outcome, and registers SVG decoding and PDF page fetchers.
 */
package com.`is`.android

import android.net.Uri
import coil.ComponentRegistry
import coil.EventListener
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.request.ImageResult
import com.calberio.coilpdf.PdfPageByteArrayFetcher
import com.calberio.coilpdf.PdfPageFileFetcher
import com.calberio.coilpdf.PdfPageUriFetcher
import com.calberio.log.Timber
import java.io.File
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppModuleAppModuleClosure1x22 : Function2<Scope, DefinitionParameters, ImageLoader> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ImageLoader {
        return ImageLoader.Builder(scope.androidApplication())
            .okHttpClient(AppModuleAppModuleClosure1x22x1(scope))
            .eventListener(object : EventListener {
                // The default handler runs first, then the failure is logged at info level with
                // the request data; the throwable is not rethrown.
                override fun onError(request: ImageRequest, throwable: Throwable) {
                    super.onError(request, throwable)
                    Timber.i("Request for ${request.data} failed $throwable")
                }

                // Logs where the result came from, such as the memory cache, disk or network, as
                // reported in the result metadata.
                override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
                    super.onSuccess(request, metadata)
                    Timber.i("Request for ${request.data} was from ${metadata.dataSource}")
                }
            })
            .componentRegistry(ComponentRegistry.Builder().apply {
                // SVG decoding plus PDF page fetchers for Uri, byte array and File sources
                add(SvgDecoder(scope.androidApplication()))
                // Each fetcher is registered against the class of the request data, so a Uri,
                // ByteArray or File request is offered to its matching PDF fetcher.
                add(PdfPageUriFetcher(scope.androidApplication()), Uri::class.java)
                add(PdfPageByteArrayFetcher(scope.androidApplication()), ByteArray::class.java)
                add(PdfPageFileFetcher(scope.androidApplication()), File::class.java)
            }.build())
            .build()
    }
}
