/*
 * Fixes the default order of registration steps and maps each step to the fragment class that
 * displays it. A null class marks the end of the flow.
 */
package com.calberio.authentication.ui.register

import com.calberio.authentication.ui.register.code.AuthenticationValidationCodeFragment
import com.calberio.authentication.ui.register.credentials.RegisterPasswordFragment
import com.calberio.authentication.ui.register.profile.CreateProfileFragment
import com.ncapdevi.fragnav.NavigationFragment
import kotlin.reflect.KClass

open class DefaultRegistrationFlowDelegate : RegistrationFlowDelegate {

  /**
   * PHOTO is left out of this order.
   */
  private val steps = listOf(
    RegistrationStep.VALIDATE,
    RegistrationStep.CODE,
    RegistrationStep.CREDENTIALS,
    RegistrationStep.PROFILE,
    RegistrationStep.FINISH,
  )

  override fun getSteps(): List<RegistrationStep> {
    return steps
  }


  /**
   * FINISH yields null, which RegisterBaseFragment.moveToNext treats as leaving the authentication
   * flow. VALIDATE throws because it could be a phone or an email screen, so callers must not
   * resolve it here.
   */
  override fun resolveFragmentForStep(step: RegistrationStep): KClass<out NavigationFragment>? {
    return when (step) {
      RegistrationStep.VALIDATE -> throw IllegalStateException("Validate can be a phone or an email. No fragment can be resolved")
      RegistrationStep.CODE -> AuthenticationValidationCodeFragment::class
      RegistrationStep.CREDENTIALS -> RegisterPasswordFragment::class
      RegistrationStep.PROFILE -> CreateProfileFragment::class
      RegistrationStep.PHOTO -> TODO()
      RegistrationStep.FINISH -> null
    }
  }
}
