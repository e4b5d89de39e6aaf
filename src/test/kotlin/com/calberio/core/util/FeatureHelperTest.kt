/*
 * Checks how hasFeature decides whether a feature is on. Real features are read from the app's own
 * resources; made-up ones go through a wrapped context whose resources answer a chosen level. Each
 * test feature gets a fresh name because answers are cached per name, so a reused name would
 * return an earlier result. The level 1 case also depends on the default shared preferences, which
 * the tests write with commit so the value is stored before hasFeature reads it.
 */
package com.calberio.core.util

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.preference.PreferenceManager
import com.calberio.core.feature.Ridesharing
import com.calberio.core.feature.maaspro.MaasPro
import com.calberio.core.util.features.Search
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * hasFeature reads the level integer instant_app_id_feature_<name>: 0 off, 1 on when the feature's
 * preference is set, 2 on.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureHelperTest {

    /**
     * Robolectric's application, whose resources carry the app's real feature levels.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /** A feature of its own name and preference, so the per-name cache of hasFeature starts empty. */
    private class TestFeature(override val name: String) : Feature.FeatureInfo {
        override val preferenceName: String = "pref_$name"
        override val koinModule: String? = null
    }

    /** The app's resources, with the level of [name] answered by [level]. */
    private fun contextWithLevel(name: String, level: Int): Context = object : ContextWrapper(app) {
        // The Resources constructor is deprecated. It builds a copy over the app's assets, metrics
        // and configuration so that only two lookups change.
        @Suppress("DEPRECATION")
        private val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            // Only the one level name of this feature maps to the private id; every other name
            // goes to the real resources.
            override fun getIdentifier(resName: String, defType: String?, defPackage: String?): Int =
                if (resName == "instant_app_id_feature_$name") LEVEL_ID else super.getIdentifier(resName, defType, defPackage)

            // The private id answers the level asked for, and any other id reads the real integer.
            override fun getInteger(id: Int): Int = if (id == LEVEL_ID) level else super.getInteger(id)
        }

        // Returning the wrapped resources is what makes hasFeature on this context see the chosen
        // level.
        override fun getResources(): Resources = resources
    }

    @Test
    fun `features whose code the app holds are on, the others are off`() {
        // These read the app's real levels, so the answers hold only while the build's resources
        // set them this way.
        assertTrue(app.hasFeature(Feature.Route))
        assertTrue(app.hasFeature(Feature.HomeAroundMe))
        assertTrue(app.hasFeature(Search))
        assertFalse(app.hasFeature(Feature.Maas))
        assertFalse(app.hasFeature(MaasPro))
        assertFalse(app.hasFeature(Ridesharing))
        // getAppBuildConfigInt returns the raw level: Route sits at the on level, Eticketing at
        // the off level.
        assertEquals(FEATURE_ACTIVATED, app.getAppBuildConfigInt(Feature.Route.name))
        assertEquals(FEATURE_DISABLED, app.getAppBuildConfigInt(Feature.Eticketing.name))
    }

    @Test
    fun `a feature at level 1 is on only once its preference is set`() {
        val unset = TestFeature("level_one_unset")
        // At level 1 with no preference written, the missing boolean reads as off.
        assertFalse(contextWithLevel(unset.name, FEATURE_ENABLED).hasFeature(unset))

        val set = TestFeature("level_one_set")
        // commit writes synchronously, so the preference is stored before the next line asks.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(set.preferenceName, true).commit()
        assertTrue(contextWithLevel(set.name, FEATURE_ENABLED).hasFeature(set))

        // The level 2 ignores the preference, and the level 0 too.
        val on = TestFeature("level_two")
        assertTrue(contextWithLevel(on.name, FEATURE_ACTIVATED).hasFeature(on))
        val off = TestFeature("level_zero")
        // The preference is set here so that the false answer shows level 0 wins over it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(off.preferenceName, true).commit()
        assertFalse(contextWithLevel(off.name, FEATURE_DISABLED).hasFeature(off))
    }

    @Test
    fun `a feature without a level takes the caller's default, and the first answer is kept`() {
        val absent = TestFeature("without_level")
        // No level resource exists for this name, so the default passed in decides.
        assertTrue(app.hasFeature(absent, defaultValue = true))
        // Cached by name: a later call with another default gets the first answer.
        assertTrue(hasFeature(app, absent, defaultValue = false))
        // Without a default argument, a feature with no level is off.
        assertFalse(app.hasFeature(TestFeature("without_level_either")))
    }

    private companion object {
        /**
         * An id handed out by the overridden getIdentifier and recognised by the overridden
         * getInteger; only the match between the two matters.
         */
        const val LEVEL_ID = 0x7f7f0001
    }
}
