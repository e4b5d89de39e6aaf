/*
 * Supplies the app's default SharedPreferences through PreferenceManager. The scope's
 * androidContext() must have been set when Koin started, or resolution fails.
 */
package com.calberio.core.koin

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DefaultSharedPreferencesDefinition :
    Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(p1.androidContext())
    }
}
