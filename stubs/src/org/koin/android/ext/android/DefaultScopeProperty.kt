// Koin 3.0.1 (on the classpath) gives a component's default scope by the function
// getDefaultScope(); some of the app's files read it as the property defaultScope, as later Koin
// versions do. This property hands on to that function.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import org.koin.core.scope.Scope

val ComponentCallbacks.defaultScope: Scope
    get() = getDefaultScope()
