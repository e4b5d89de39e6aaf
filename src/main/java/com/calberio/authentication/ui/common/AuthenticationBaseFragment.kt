/*
 * Base fragment for authentication screens that links view model loading and error LiveData to
 * keyboard hiding and binding refresh. It also offers two ways to unwind the navigation back stack
 * to the authentication entry point. The keyboard helper is created in onCreate. Observers are
 * tied to viewLifecycleOwner in onViewCreated, so they stop when the view is destroyed.
 */
package com.calberio.authentication.ui.common

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.calberio.authentication.ui.main.AuthenticationMainFragment
import com.calberio.core.util.CoreDataFragment
import com.calberio.sdk.tools.KeyboardTools

abstract class AuthenticationBaseFragment<B : ViewDataBinding, VM : BaseViewModel>(
    layoutResourceId: Int,
    isChild: Boolean = false
) : CoreDataFragment<B, VM>(layoutResourceId, isChild) {

    lateinit var keyboard: KeyboardTools

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is created here so it exists before the observers in onViewCreated and the call in
        // onDestroyView use it.
        keyboard = KeyboardTools(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loading.observe(viewLifecycleOwner, { loading ->
            if(loading) hideKeyboard()
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, {
            // When the error LiveData changes, pending binding changes are applied at once rather
            // than on the next frame.
            binding.executePendingBindings()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
    }

    fun hideKeyboard(){
        // Nothing happens when the fragment has no view.
        view?.let { keyboard.hideKeyboard(it)}
    }

    /**
     * Exit from authentication flow, redirect to place where authentication was started
     */
    fun exitAuthenticationFlow(){
        val authenticationMainFragmentDepth = findNavController().findFragmentDepth(AuthenticationMainFragment::class.java)
        // A positive depth pops one more fragment than the depth, and zero or a negative depth
        // pops a single entry.
        if (authenticationMainFragmentDepth > 0) {
            findNavController().popFragments(authenticationMainFragmentDepth + 1)
        } else {
            findNavController().popBack()
        }
    }

    fun goBackToRootAuthent() {
        val findNavController = findNavController()
        val findFragmentDepth = findNavController.findFragmentDepth(AuthenticationMainFragment::class.java)
        // Only -1 counts as not found here, and this pops exactly the depth, one fewer than
        // exitAuthenticationFlow pops for the same depth.
        if (findFragmentDepth != -1) {
            findNavController.popFragments(findFragmentDepth)
        } else {
            findNavController.popBack()
        }
    }
}
