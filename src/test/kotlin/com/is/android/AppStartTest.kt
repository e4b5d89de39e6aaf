/*
 * Starts the app under Robolectric with BackendRule and checks that the Application is ISApp. It
 * then asks Koin's root scope for every root definition, with no parameters. A failure counts
 * unless its root cause shows the definition needs caller parameters, or its type is in
 * knownExceptions. Each counted failure is written as the definition and its root cause, and the
 * list must be empty.
 */
package com.`is`.android

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.error.NoParameterFoundException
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
        // Only definitions in root scope definitions are tried; definitions in other scopes are
        // left out.
        val definitions = koin.scopeRegistry.scopeDefinitions.values.filter { it.isRoot }.flatMap { it.definitions }
        // More than 100 definitions shows the real module graph was loaded, not an empty one.
        assertTrue(definitions.size > 100)

        // a definition that takes the caller's parameters (a view model's arguments or saved
        // state, an activity) is built by its caller: without them it can only fail asking for them
        val failures = definitions.filter { it.primaryType.java.name !in knownExceptions }.mapNotNull { definition ->
            runCatching { root.get<Any?>(definition.primaryType, definition.qualifier, null) }
                .exceptionOrNull()?.takeUnless { it.needsParameters() }?.let { "$definition -> ${it.rootCause()}" }
        }
        // Comparing with an empty list prints each failing definition and its cause when the test
        // fails.
        assertEquals(emptyList<String>(), failures)
    }

    /** Definitions that can't resolve in this tree or under Robolectric, each with why. */
    private val knownExceptions = setOf(
        // Firebase Installations needs a Firebase app, which the test's process has no config for
        "com.calberio.installation.Installation",
        // Robolectric has no AndroidKeyStore
        "com.calberio.repository.core.security.ISCrypto",
        // gives no delegate, as its callers expect, while the network doesn't enable BI
        "com.calberio.bicollector.BIDelegate",
    )

    /**
     * Follows the cause chain to its last link.
     */
    private fun Throwable.rootCause(): Throwable = generateSequence(this) { it.cause }.last()

    /**
     * Counts as missing parameters: no parameter found, a bad parameter definition, or no
     * definition for SavedStateHandle, which a view model's caller supplies.
     */
    private fun Throwable.needsParameters(): Boolean = rootCause().let {
        it is NoParameterFoundException || it is DefinitionParameterException ||
            (it is NoBeanDefFoundException && SavedStateHandle::class.java.name in it.message.orEmpty())
    }
}
