/*
 * Decides which screen each start-up step should show. Each tryShowing method returns a fragment
 * when its feature is enabled and its stored condition is not yet met, and otherwise returns null
 * so the step is skipped. The only state shared between methods is didShowLogin.
 * tryShowingAuthenticationScreen sets it, and tryShowingConfiguration passes it on, so
 * authentication has to be tried before configuration for the flag to have any effect.
 * SharedPreferences supplies the tracker-consent value, the realm name and a default display
 * setting.
 */
package com.`is`.android.views

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import com.calberio.core.feature.PrivacyPolicy
import com.calberio.core.feature.maaspro.MaasPro
import com.calberio.core.util.Feature
import com.calberio.core.util.getFragmentWithName
import com.calberio.core.util.hasFeature
import com.calberio.log.Timber
import com.calberio.repository.core.data.token.TokenRepository
import com.`is`.android.R
import com.`is`.android.views.start.StartFlowHelper
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.java.KoinJavaComponent

class StartFlowDelegateImpl(
	private val androidContext: Context,
    private val preferences: SharedPreferences
) : StartFlowDelegate {

	/**
	 * Becomes true once the authentication fragment has been returned, and nothing in this class
	 * resets it.
	 */
	private var didShowLogin = false

    override suspend fun tryShowingTrackerAcceptanceScreen(): Fragment? {
        val hasPrivacy = androidContext.hasFeature(PrivacyPolicy)
        // A missing key reads as 0, so 0 means the tracker question has never been answered.
        val hasBeenAccepted = preferences.getLong("com.calberio.feature.privacypolicy.initialTrackersAsked", 0) != 0L

        return if (hasPrivacy && !hasBeenAccepted) {
            PrivacyPolicy.PrivacyCheckFragment.newInstance()
        } else null
    }

	override fun tryShowingConfiguration(): Fragment? =
		if (androidContext.hasFeature(MaasPro)) {
			MaasPro.ConfigurationFragment.newInstance(didShowLogin, false)
		} else {
			null
		}

	override fun tryShowingMaasProCode(): NavigationFragment? {
		// This step applies only while no realm name is stored. Once a realm is saved, the company
		// code screen is skipped.
		return if (androidContext.hasFeature(MaasPro) && preferences.getString("pref_realm_name", null) == null) {
			try {
                // The fragment is found by class name. If the lookup, the instantiation or the
                // cast fails, the exception is logged as a warning and the step returns null.
                getFragmentWithName("com.calberio.maaspro.ui.CompanyCodeFragment").newInstance() as NavigationFragment
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
		} else {
			null
		}
	}

	override fun tryShowingOnBoarding(): NavigationFragment? {
		return if (StartFlowHelper.isFirstLaunch() && androidContext.hasFeature(Feature.OnBoarding)) {
			try {
                getFragmentWithName("com.calberio.onboarding.ui.OnBoardingFragment").newInstance() as NavigationFragment
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
		} else null
	}

    override suspend fun tryShowingAuthenticationScreen(): NavigationFragment? {
		val resources = androidContext.resources
		val tokenRepository = KoinJavaComponent.getKoin().get<TokenRepository>()
		val logged = tokenRepository.hasConnectedUser()
		// Authentication is offered only to a user without a connected session, and only when the
		// feature is present.
		val hasAuth = !logged && androidContext.hasFeature(Feature.Authentication)
		val shouldShowAuth = resources.getBoolean(R.bool.has_login_mandatory)

		Timber.d("logged : $logged")
		Timber.d("hasAuth : $hasAuth")
		Timber.d("shouldShowAuth : $shouldShowAuth")

		return if (hasAuth && shouldShowAuth) {
			// Set before returning, so that tryShowingConfiguration later passes true to the
			// configuration fragment.
			didShowLogin = true
			Feature.Authentication.getMainClass(androidContext).java.newInstance() as NavigationFragment
		} else null
	}

	override fun initializeDefaultPreferences() {
		// The default is written only when the key is absent, so a value the user saved, even
		// false, is kept. commit writes it synchronously.
		if (!preferences.contains("pref_display_all_accessibilities")) {
			val editor = preferences.edit()
			editor.putBoolean("pref_display_all_accessibilities", true)
			editor.commit()
		}
    }
}
