package com.`is`.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendRule

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theAppStartsAndEveryKoinDefinitionResolves() {
        assertTrue(RuntimeEnvironment.getApplication() is ISApp)
        val koin = GlobalContext.get()
        val root = koin.scopeRegistry.rootScope
        val definitions = koin.scopeRegistry.scopeDefinitions.values.filter { it.isRoot }.flatMap { it.definitions }
        assertTrue(definitions.size > 100)

        val failures = definitions.mapNotNull { definition ->
            runCatching { root.get<Any?>(definition.primaryType, definition.qualifier, null) }
                .exceptionOrNull()?.let { "$definition -> $it" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
