/*
 * Keeps the Compose design theme: a theme is stored as Gson JSON in SharedPreferences, cached in
 * memory and published through a state flow. getTheme reads the cache or the stored JSON and falls
 * back to a default built from app color resources and shape styles. It then combines the default
 * with that value through merge and pushes the result to the cache and flow. saveTheme writes a
 * new theme to all three at once, and getThemeFlow calls getTheme first so collectors start from a
 * loaded theme.
 */
package com.calberio.design.compose.ui

import android.content.Context
import android.content.SharedPreferences

import androidx.appcompat.widget.TintTypedArray
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.calberio.design.compose.R
import com.calberio.design.compose.model.LightDarkColors
import com.calberio.design.compose.model.Theme
import com.calberio.design.compose.model.ThemeFontFamily
import com.calberio.design.compose.model.ThemeShapeCornerFamily
import com.`is`.android.sharedextensions.merge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlin.math.roundToInt

class ComposeViewModel(private val prefs: SharedPreferences, private val gson: Gson = Gson()) :
    ViewModel() {

    /**
     * In-memory copy checked before the stored JSON; set by both saveTheme and getTheme.
     */
    private var _theme: Theme? = null

    /**
     * Holds null until a theme is loaded or saved; getThemeFlow filters that null out.
     */
    private val _themeFlow = MutableStateFlow<Theme?>(null)

    fun saveTheme(theme: Theme) {
        // apply() writes asynchronously, so the cache and flow updates below are what make the new
        // theme visible at once.
        prefs.edit().putString(THEME_PREF_KEY, gson.toJson(theme)).apply()
        _theme = theme

        _themeFlow.value = theme
    }

    /**
     * Collectors receive the current theme first, then each later save or reload.
     */
    fun getThemeFlow(context: Context): Flow<Theme> {
        getTheme(context)

        return _themeFlow.filterNotNull()
    }

    fun getTheme(context: Context): Theme {
        val defaultTheme = getDefaultTheme(context)

        // Picks the cached theme, else the stored JSON parsed by Gson, else the default theme; a
        // missing key, unreadable JSON or a JSON null all end at the default.
        val config = run {
            if (_theme != null) return@run _theme

            val jsonTheme = prefs.getString(THEME_PREF_KEY, null) ?: return@run null

            try {
                return@run gson.fromJson(jsonTheme, Theme::class.java)
            } catch (e: Exception) {
                // the stored theme can't be read, fall back to the default theme
            }

            defaultTheme
        } ?: defaultTheme

        val theme = defaultTheme.merge(config)

        // The cache and flow receive the combined theme.
        _theme = theme

        _themeFlow.value = theme

        // The caller gets config, the cached, stored or default theme as it was before merge.
        return config
    }

    /**
     * Builds a theme in which getColor resolves each ID. takeInAttrs chooses theme attribute IDs
     * over color resource IDs for the network and toolbar colors, which use one value for both
     * light and dark. Background colors always come from color resources, and the other colors are
     * fixed literals.
     */
    fun generateTheme(
        takeInAttrs: Boolean = false,
        smallCornerSize: Int,
        mediumCornerSize: Int,
        largeCornerSize: Int,
        getColor: (Int) -> Int
    ): Theme = Theme(
        primaryColor = LightDarkColors(
            Color(getColor(if (takeInAttrs) R.attr.networkPrimaryColor else R.color.networkPrimaryColor)),
            Color(getColor(if (takeInAttrs) R.attr.networkPrimaryColor else R.color.networkPrimaryColor))
        ),
        onPrimaryColor = LightDarkColors(
            Color(getColor(if (takeInAttrs) R.attr.colorOnPrimary else R.color.networkOnPrimaryColor)),
            Color(getColor(if (takeInAttrs) R.attr.colorOnPrimary else R.color.networkOnPrimaryColor))
        ),
        secondaryColor = LightDarkColors(
            Color(getColor(if (takeInAttrs) R.attr.networkSecondaryColor else R.color.networkSecondaryColor)),
            Color(getColor(if (takeInAttrs) R.attr.networkSecondaryColor else R.color.networkSecondaryColor))
        ),
        toolbarColor = LightDarkColors(
            Color(getColor(if (takeInAttrs) R.attr.toolbarBackgroundColor else R.color.toolbarBackgroundColor)),
            Color(getColor(if (takeInAttrs) R.attr.toolbarBackgroundColor else R.color.toolbarBackgroundColor))
        ),
        successColor = LightDarkColors(
            Color(0xFF138931),
            Color(0xFF138931)
        ),
        surfaceColor = LightDarkColors(
            Color.White,
            Color(0xFF121212)
        ),
        backgroundColor = LightDarkColors(
            Color(getColor(R.color.light_background)),
            Color(getColor(R.color.black_light))
        ),

        lightGreySurfaceColor = LightDarkColors(
            Color(0xFFFBFCFD),
            Color(0xFF040302)
        ),

        greySurfaceColor = LightDarkColors(
            Color(0xFFF5F5F5),
            Color(0xFF1F1F1F)
        ),
        fontFamily = ThemeFontFamily.Default,
        shapeCornerFamily = ThemeShapeCornerFamily.Rounded,
        smallShapeCornerSize = smallCornerSize,
        mediumShapeCornerSize = mediumCornerSize,
        largeShapeCornerSize = largeCornerSize
    )

    /**
     * Corner sizes are read in px and kept in whole dp, falling back to 4, 4 and 0 dp when the
     * style lacks cornerSize.
     */
    fun getDefaultTheme(context: Context): Theme {
        // Converts px dimensions to dp; e.g. density 2.75 and an 11 px corner give 11 / 2.75 = 4
        // dp.
        val density = context.resources.displayMetrics.density
        // Each style is read for the single cornerSize attribute, so index 0 below refers to it.
        val smallComponentShape =
            TintTypedArray.obtainStyledAttributes(context, R.style.ShapeAppearance_App_SmallComponent, intArrayOf(R.attr.cornerSize))
        val mediumComponentShape =
            TintTypedArray.obtainStyledAttributes(context, R.style.ShapeAppearance_App_MediumComponent, intArrayOf(R.attr.cornerSize))
        val largeComponentShape =
            TintTypedArray.obtainStyledAttributes(context, R.style.ShapeAppearance_App_LargeComponent, intArrayOf(R.attr.cornerSize))

        return generateTheme(
            takeInAttrs = false,
            smallCornerSize = (smallComponentShape.getDimension(0, 4f * density) / density).roundToInt(),
            mediumCornerSize = (mediumComponentShape.getDimension(0, 4f * density) / density).roundToInt(),
            largeCornerSize = (largeComponentShape.getDimension(0, 0f) / density).roundToInt()
        ) {
            // getDefaultTheme passes takeInAttrs = false, so only color resource IDs reach
            // context.getColor.
            context.getColor(it)
        }.also {
            // The typed arrays are recycled after all three dimensions are read and the theme is
            // built.
            smallComponentShape.recycle()
            mediumComponentShape.recycle()
            largeComponentShape.recycle()
        }
    }

    companion object {
        /**
         * Key under which saveTheme stores the JSON and getTheme reads it back.
         */
        private const val THEME_PREF_KEY = "InstantAndroidComposeThemePref2"

        /** Builds the view model on the app's default preferences, for the screens and views that share it. */
        fun factory(context: Context): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds a ComposeViewModel, hence the
            // unchecked cast.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ComposeViewModel(PreferenceManager.getDefaultSharedPreferences(context)) as T
        }
    }
}

