/*
 * Shows the screen that follows a password change. It inflates a data-bound layout tied to a
 * Koin-provided view model in onCreateView, then in onViewCreated watches that view model's
 * connect events. Each event navigates to a new instance of the class Feature.Authentication
 * reports as its main class.
 */
package com.`is`.android.views.passwordreset.passwordchanged

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calberio.core.util.Feature
import com.calberio.sdk.result.observeEvent
import com.`is`.android.databinding.PasswordChangedFragmentBinding
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Suppress("KDocMissingDocumentation")
class PasswordChangedFragment : NavigationFragment() {

  override fun hasToolbar() = ToolbarOptions()

  /**
   * Resolved lazily on first access, so the binding and the event observer share one instance.
   */
  private val viewModel: PasswordChangedViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getViewModel<PasswordChangedViewModel>()
  }
  private var binding: PasswordChangedFragmentBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = PasswordChangedFragmentBinding.inflate(inflater, container, false)
      .apply {
        viewModel = this@PasswordChangedFragment.viewModel
        // The lifecycle owner lets the layout's bindings observe LiveData from the view model.
        lifecycleOwner = this@PasswordChangedFragment
      }

    return binding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Scoped to the view lifecycle, so the observer is removed when the view is destroyed.
    viewModel.connectAction.observeEvent(viewLifecycleOwner) {
      findNavController().navigate(Feature.Authentication.getMainClass(requireContext()).java.newInstance())
    }
  }
}
