/*
 * Contract for ordering registration steps and naming the fragment for each step.
 */
package com.calberio.authentication.ui.register

import com.ncapdevi.fragnav.NavigationFragment
import kotlin.reflect.KClass

interface RegistrationFlowDelegate {
  fun getSteps(): List<RegistrationStep>
  fun resolveFragmentForStep(step: RegistrationStep): KClass<out NavigationFragment>?
}
