/*
 * Checks in a fixed order whether the onboarding must be shown again and returns the outcome as a
 * ShownStatus. First it parses the stored last-shown date, which is the epoch when nothing was
 * ever written, and then the config date; a parse failure gives CannotParsePrefs or
 * CannotParseFirebase. Next, the config date must be later than the last showing and not in the
 * future, and the user must already have seen the onboarding. For example, with nothing stored, a
 * config date of yesterday and an onboarding already seen, every check passes, the onboarding
 * fragment opens and the status is Ok. This code reads the last-shown date but does not write it.
 */
package com.`is`.android.infrastructure.config

import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.bilettique.WasOnboardingShownUseCase
import com.`is`.android.sharedextensions.toDateFromIso8601
import com.`is`.android.sharedextensions.toIso8601String
import com.`is`.android.views.MainCalbeRio
import java.util.Date

/**
 * Shows the onboarding again when the remote config asks for it to be seen since a date that is
 * past, later than the last time it was shown, and the user already saw it once.
 */
class DisplayOnboardingAgainUseCase(
    private val wasOnboardingShownUseCase: WasOnboardingShownUseCase?,
    private val sharedPrefs: SharedPreferences
) {

    operator fun invoke(config: FirebaseRemoteConfig, context: MainCalbeRio): Result<ShownStatus> = try {
        // runCatching turns a parse failure into null, so it maps to a status instead of to
        // Result.error.
        val lastTimeShown = runCatching {
            sharedPrefs.getString(SP_KEY_LAST_TIME_SHOWN, Date(0).toIso8601String())!!.toDateFromIso8601()
        }.getOrNull()
        val forceShowDate = runCatching {
            config.getString(FCMConfig.FORCE_SHOW_ONBOARDING_DATE).toDateFromIso8601()
        }.getOrNull()
        val status = when {
            lastTimeShown == null -> ShownStatus.CannotParsePrefs
            forceShowDate == null -> ShownStatus.CannotParseFirebase
            // Equal dates count as already shown.
            lastTimeShown >= forceShowDate -> ShownStatus.AlreadyShown
            forceShowDate > Date() -> ShownStatus.FirebaseAfterToday
            // A missing WasOnboardingShownUseCase counts as not seen, so nothing is shown.
            wasOnboardingShownUseCase?.invoke() != true -> ShownStatus.IsFirstLaunch
            else -> {
                // The config date is passed to the onboarding as an ISO-8601 string, the same
                // format this class parses.
                context.navController.navigateToFeatureFragment(
                    Feature.OnBoarding.ON_BOARDING_FRAGMENT,
                    Feature.OnBoarding.createArgs(forceShowDate.toIso8601String())
                )
                ShownStatus.Ok
            }
        }
        Result.success(status)
    } catch (t: Throwable) {
        Result.error(t)
    }

    enum class ShownStatus {
        CannotParseFirebase,
        CannotParsePrefs,
        AlreadyShown,
        FirebaseAfterToday,
        IsFirstLaunch,
        Ok
    }

    companion object {
        private const val SP_KEY_LAST_TIME_SHOWN = "shown_onboarding_date"
    }
}
