/*
 * Decides whether to show the ticketing onboarding again and, if so, navigates to it. A single
 * `invoke` runs a chain of guards in a fixed order: ticketing feature present, fragment tagged
 * "ticketing", a stored last-shown date and a remote-config cut-off date that both parse, the
 * cut-off newer than the last showing and not in the future, and the base onboarding already seen.
 * Each guard that fails returns a distinct `ShownStatus` as a success. Only when every guard
 * passes does it navigate, and any thrown error becomes `Result.error`.
 */
package com.`is`.android.infrastructure.config

import android.content.SharedPreferences

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.bilettique.WasOnboardingShownUseCase
import com.calberio.log.Timber
import com.`is`.android.sharedextensions.toDateFromIso8601
import com.`is`.android.sharedextensions.toIso8601String
import com.ncapdevi.fragnav.NavigationFragment

import java.util.Date

class DisplayTicketingOnboardingAgainUseCase(
    private val wasOnboardingShownUseCase: WasOnboardingShownUseCase?,
    private val sharedPrefs: SharedPreferences
) {

    /**
     * Returns the status of the first guard that stops it, or `Ok` after navigating.
     * `requireContext` throws if the fragment is not attached, which the catch block turns into an
     * error result.
     */
    operator fun invoke(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        navigationFragment: NavigationFragment
    ): Result<ShownStatus> {
        try {
            val context = navigationFragment.requireContext()
            if (!context.hasFeature(Feature.Eticketing) && !context.hasFeature(Feature.UgapEticketing)) {
                Timber.d("Missing ETicketing feature, skipping.")
                return Result.success(ShownStatus.FeatureDisabled)
            }

            if (navigationFragment.remoteConfigTag != "ticketing") {
                Timber.d("Not on a fragment that is tagged as ticketing, skipping. tag: ${navigationFragment.remoteConfigTag}")
                return Result.success(ShownStatus.TagDoesntApply)
            }

            // A missing preference falls back to the epoch, so a first run parses as shown long
            // ago and any past cut-off date passes the next comparison. A null or failed parse
            // returns `CannotParsePrefs` instead.
            val lastTimeShown = runCatching {
                sharedPrefs
                    .getString(SP_KEY_LAST_TIME_SHOWN, Date(0).toIso8601String())
                    ?.toDateFromIso8601()
                    .also {
                        Timber.d("last time ticketing onboarding was shown: $it")
                    }
            }.getOrNull() ?: return Result.success(ShownStatus.CannotParsePrefs)

            // An empty or malformed remote value makes the parse throw or yield null, and both
            // give `CannotParseFirebase`.
            val forceShowFirebaseDate = runCatching {
                firebaseRemoteConfig
                    .getString(FIREBASE_KEY_FORCE_SHOW_TICKETING_ONBOARDING)
                    .toDateFromIso8601()
                    .also {
                        Timber.d("show ticketing onboarding if not shown since: $it")
                    }
            }.getOrNull() ?: return Result.success(ShownStatus.CannotParseFirebase)

            // Equal dates count as already shown, so one cut-off value triggers the onboarding at
            // most once per stored date.
            if (lastTimeShown >= forceShowFirebaseDate) {
                Timber.d("Already displayed the right onboarding revision, skipping.")
                return Result.success(ShownStatus.AlreadyShown)
            }

            // A cut-off set in the future is ignored until the device clock passes it.
            if (forceShowFirebaseDate > Date()) {
                Timber.d("requested shown date is later than today. Skipping")
                return Result.success(ShownStatus.FirebaseAfterToday)
            }

            // A null use case is treated like a false answer, so no re-display happens without it.
            if (wasOnboardingShownUseCase?.invoke() != true) {
                Timber.d("Never showed the base onboarding, skipping")
                return Result.success(ShownStatus.IsFirstLaunch)
            }

            // Both `when` blocks test UGAP first, so with both features the fragment name and its
            // arguments stay from the same feature.
            val targetFragmentName = when {
                context.hasFeature(Feature.UgapEticketing) -> UGAP_ONBOARDING_FRAGMENT_NAME
                context.hasFeature(Feature.Eticketing) -> E_TICKETING_ONBOARDING_FRAGMENT_NAME
                else -> return Result.success(ShownStatus.TargetFragmentUnknown)
            }
            val onboardingArguments = when {
                context.hasFeature(Feature.UgapEticketing) -> Feature.UgapEticketing.createOnboardingArgs(forceShowFirebaseDate.toIso8601String())
                context.hasFeature(Feature.Eticketing) -> Feature.Eticketing.createOnboardingArgs(forceShowFirebaseDate.toIso8601String())
                else -> return Result.success(ShownStatus.TargetFragmentUnknown)
            }

            val targetDestination = navigationFragment.findNavController().currentFragment
            // The class name is compared with the constant so that reopening the screen does not
            // push a second copy of the onboarding on top of itself.
            if (targetDestination == null || targetDestination::class.qualifiedName != targetFragmentName) {
                // navigate to onboarding
                navigationFragment.findNavController().navigateToFeatureFragment(
                    fragmentName = targetFragmentName,
                    args = onboardingArguments
                )
                return Result.success(ShownStatus.Ok)
            } else {
                Timber.d("Already on the onboarding fragment, skipping.")
                return Result.success(ShownStatus.OnboardingCurrentlyShown)
            }
        } catch (t: Throwable) {
            Timber.w(t)
            return Result.error(t)
        }
    }

    /**
     * Only `Ok` means navigation happened, and every other value names the guard that skipped it.
     */
    enum class ShownStatus {
        CannotParseFirebase,
        CannotParsePrefs,
        AlreadyShown,
        FirebaseAfterToday,
        TagDoesntApply,
        IsFirstLaunch,
        FeatureDisabled,
        TargetFragmentUnknown,
        OnboardingCurrentlyShown,
        Ok
    }

    /**
     * The fragment names must be fully qualified class names, because they are matched against
     * `qualifiedName` and also passed to `navigateToFeatureFragment`.
     */
    companion object {
        private const val SP_KEY_LAST_TIME_SHOWN = "shown_onboarding_ticketing_date"
        private const val FIREBASE_KEY_FORCE_SHOW_TICKETING_ONBOARDING = "ANDROID_FORCE_SHOW_TICKETING_ONBOARDING_DATE"
        private const val UGAP_ONBOARDING_FRAGMENT_NAME = "com.is.android.billetique.nfc.ticketing.onboarding.OnBoardingFragment"
        private const val E_TICKETING_ONBOARDING_FRAGMENT_NAME = "com.calberio.eticketing.onboarding.ui.TicketOnBoardingFragment"
    }
}
