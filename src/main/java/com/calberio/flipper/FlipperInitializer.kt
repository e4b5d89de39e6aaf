/*
 * Both entry points ignore their arguments, including the builder lambda, and simply return Unit.
 */
package com.calberio.flipper

import android.content.Context
import kotlinx.coroutines.CoroutineScope

object FlipperInitializer {

    fun initialize(
        applicationContext: Context,
        scope: CoroutineScope,
        builder: FlipperPluginInitializerBuilder.() -> Unit
    ) = Unit
    fun start(applicationContext: Context) = Unit
}
