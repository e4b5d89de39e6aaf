package com.calberio.core.util.configuration

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.core.util.Pair
import androidx.preference.PreferenceManager
import com.calberio.core.R
import com.calberio.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Helper class dealing with locale settings.
 */
object LocaleHelper {
    const val PREF_LANGUAGES = "pref_app_locale_language"

    /**
     * Returns the resolved Locale with the preference index as a string; the Locale is null when
     * the index cannot be resolved.
     */
    fun getSavedLocale(context: Context): Pair<Locale?, String?> {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val res = context.resources
        val index = getDefaultLocaleIndex(pref, res)
        return Pair(localeFromLanguageSelector(context, index), index.toString())
    }

    fun getDefaultLocaleIndex(
        sharedPreferences: SharedPreferences,
        resources: Resources,
    ): Int {
        val savedIndex = sharedPreferences.getString(PREF_LANGUAGES, null)
        if (savedIndex != null) {
            // Stored as a string; a non-numeric value throws NumberFormatException.
            return savedIndex.toInt()
        }
        val languageCodeArray = resources.getStringArray(R.array.settings_languages_codes)
        for (i in languageCodeArray.indices) {
            val code = languageCodeArray[i]
            // First entry matching either the default entry or the device language
            if (code == "default" || code == Locale.getDefault().language.lowercase(Locale.getDefault())) {
                return i
            }
        }

        // keep default
        return 0
    }

    fun getCurrentLocale(context: Context): Locale = getSavedLocale(context).first ?: Locale.getDefault()

    /**
     * Converts index as represented in PREF_LANGUAGES to the appropriate [Locale].
     */
    @JvmStatic
    fun localeFromLanguageSelector(
        context: Context,
        index: Int,
    ): Locale? {
        val localeList = context.resources.getStringArray(R.array.settings_languages_codes)
        // Index 0 means follow the system only when the array has a "default" entry.
        return if (index == 0 && localeList.contains("default")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Reads the system locale, not the app's, which may already have been overridden.
                Resources.getSystem().configuration.locales[0]
            } else {
                Resources.getSystem().configuration.locale
            }
        } else if (index == -1) {
            null
        } else {
            try {
                // Country is always GB for selected languages; an index out of range is caught and
                // gives null.
                Locale(localeList[index], "GB")
            } catch (e: Exception) {
                Timber.w(e, "The given locale index [" + index + "] from localeList[" + localeList.size + "] returned null")
                null
            }
        }
    }

    @JvmStatic
    fun setDefaultLocale(context: Context): Context = setLocale(context, getSavedLocale(context))

    /**
     * This method sets the locale for the entire app based on the input Locale.
     * On Android 7.0 and above it uses createConfigurationContext to create a new
     * Context object with the specified Locale and returns it.
     *
     * For older versions, it uses the updateConfiguration method of the Resources object
     * with the new Configuration object to change the locale.
     */
    @JvmStatic
    fun setLocale(
        context: Context,
        localeWithIndex: Pair<Locale?, String?>,
    ): Context {
        val config = updateNewConfiguration(context, localeWithIndex)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Since API 24 the locale applies only through the returned Context, so callers must
            // use it.
            context.createConfigurationContext(config)
        } else {
            // Older releases mutate the shared Resources in place and return the same Context.
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
            context
        }
    }

    /**
     * Returns the app's Configuration updated with the saved locale.
     */
    @JvmStatic
    fun getNewConfig(context: Context): Configuration {
        val localeWithIndex = getSavedLocale(context)
        return updateNewConfiguration(context, localeWithIndex)
    }

    /**
     * This method sets the default locale for the Java Virtual Machine (JVM).
     * It uses Locale.setDefault to set the default locale, and then updates
     * the context's current Configuration object with the new Locale.
     * When no Locale was resolved, the Configuration is returned unchanged.
     */
    @JvmStatic
    fun updateNewConfiguration(
        context: Context,
        localeWithIndex: Pair<Locale?, String?>,
    ): Configuration {
        // Acquiring app's actual Configuration
        val config: Configuration = context.resources.configuration

        if (localeWithIndex.first == null) {
            // In this case a Locale was supposed to be decoded but this operation returned null
            Timber.w(
                Exception("The given locale index [" + localeWithIndex.second + "] returned null"),
            )
            return config
        } else {
            try {
                // Setting Locale.getDefault
                Locale.setDefault(localeWithIndex.first!!)
            } catch (e: SecurityException) {
                Timber.w(e, "Could not change locale because security manager didn't allow the operation")
            }
        }
        // And changing the Locale
        config.setLocale(localeWithIndex.first)
        return config
    }

    @JvmStatic
    fun formatLinkWithNetworkIdAndLang(
        link: Int,
        networkId: Int,
        resources: Resources,
        prefs: SharedPreferences,
    ): String {
        val lang = getLocaleLanguage(resources, prefs)
        // French links take the bare network id; other languages get an id_lang suffix.
        return if ("fr" == lang) {
            resources.getString(link, networkId.toString())
        } else {
            resources.getString(link, "${networkId}_$lang")
        }
    }

    private fun getLocaleLanguage(
        res: Resources,
        pref: SharedPreferences,
    ): String {
        val allLangs = res.getStringArray(R.array.disclaimers_languages_codes)
        // Missing preference means index 0, the system language.
        val defLang = pref.getString(PREF_LANGUAGES, "0")!!
        val langIndex = defLang.toInt()
        var deviceLang =
            if (langIndex == 0) {
                Locale.getDefault().language
            } else {
                // Index taken from the settings array, while matching below uses the disclaimers
                // array; an index past the end throws.
                Locale(res.getStringArray(R.array.settings_languages_codes)[langIndex]).language
            }
        // Prep for compare
        deviceLang = deviceLang.lowercase(Locale.getDefault())
        for (lang in allLangs) {
            if (lang == deviceLang) {
                return lang
            }
        }
        // Languages with no disclaimer fall back to French.
        return "fr"
    }

    /**
     * This method defines an extension function for the Date class that formats a Date object using
     * a given SimpleDateFormat object. It takes a SimpleDateFormat object and a default Locale,
     * and returns a formatted date string, or null if the formatting was not successful.
     *
     * The function first tries to format the date using the given SimpleDateFormat object. If the
     * formatting fails, it tries to format the date using a new SimpleDateFormat object with the
     * default locale, which is passed as a parameter to the function. If that also fails, it
     * returns null.
     */
    fun Date.attemptFormat(
        formatter: SimpleDateFormat,
        defaultLocale: Locale,
    ): String? =
        try {
            formatter.format(this)
        } catch (e: Exception) {
            Timber.w(e, "Could not format with the given locale. Falling back on default.")
            try {
                // Retries the same pattern with defaultLocale; a null result means both attempts
                // threw.
                SimpleDateFormat(formatter.toPattern(), defaultLocale).format(this)
            } catch (e: Exception) {
                Timber.w(e, "Could not even format with the given default locale.")
                null
            }
        }

    /** Static form, as callers written against the facade reach it. */
    @JvmName("attemptFormatDate")
    fun attemptFormat(date: Date, formatter: SimpleDateFormat, defaultLocale: Locale): String? =
        date.attemptFormat(formatter, defaultLocale)
}
