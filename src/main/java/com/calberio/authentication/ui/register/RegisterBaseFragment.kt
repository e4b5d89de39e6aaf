/*
 * Base for registration screens that share one activity-scoped RegistrationViewModel. During UI
 * setup it passes the view model this screen's step and the user read from the arguments. It then
 * observes next-step events and navigates to a new instance of the fragment resolved for the
 * event's step. If no fragment resolves, it exits the authentication flow instead.
 */
package com.calberio.authentication.ui.register

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.annotation.LayoutRes
import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import com.calberio.authentication.ui.common.AuthenticationBaseFragment
import com.calberio.design.tools.alert
import com.calberio.model.authentication.data.RegisterUser
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.setBottomScrollingInsets
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class RegisterBaseFragment<B: ViewDataBinding>(
  @LayoutRes layoutRes: Int
) : AuthenticationBaseFragment<B, RegistrationViewModel>(layoutRes) {

  override val viewModel: RegistrationViewModel by sharedViewModel()

  /**
   * Read once from the arguments under REGISTER_USER; it is null when there are no arguments.
   */
  val registerUser: RegisterUser? by lazy {
    arguments?.get(REGISTER_USER) as RegisterUser?
  }

  override fun RegistrationViewModel.registerUI() {
    initIndex(getStep())
    initRegisterUserData(registerUser)
    nextFlowEvent.observeEvent(viewLifecycleOwner) { event ->
      hideKeyboard()
      when {
        // When the event carries a second value, its message is shown as an alert title. The move
        // happens only after OK is tapped, and there is no move if the activity is gone.
        event.second != null -> {
          activity?.alert(null) {
            titleResource = event.second!!.message
            positiveButton(android.R.string.ok) {
              moveToNext(event.first)
            }
          }?.show()
        }
        else -> moveToNext(event.first)
      }
    }
  }

  private fun moveToNext(step: RegistrationStep) {
    viewModel.resolveFragmentForStep(step)?.also { destinationFragment ->
      findNavController().navigate(destinationFragment.java.newInstance())
    } ?: exitAuthenticationFlow()
  }

  /**
   * Subclasses override this to report their own step; the default is CREDENTIALS.
   */
  open fun getStep(): RegistrationStep = RegistrationStep.CREDENTIALS

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Add scrolling insets to scrollView if needed
    (binding.root as ViewGroup).children.firstOrNull { it is ScrollView }?.also {
      (it as ScrollView).setBottomScrollingInsets()
    }
  }

  companion object {
    const val REGISTER_USER = "registerUser"
  }
}
