/*
 * Koin definition that wraps the scope's Android context in an AccessibilityHelper.
 */
package com.calberio.core.koin

import com.calberio.core.util.AccessibilityHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreModuleCoreModuleClosure1x5 : Function2<Scope, DefinitionParameters, AccessibilityHelper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccessibilityHelper {
        // Each call builds a new helper, and the definition parameters are never read.
        return AccessibilityHelper(scope.androidContext())
    }
}
