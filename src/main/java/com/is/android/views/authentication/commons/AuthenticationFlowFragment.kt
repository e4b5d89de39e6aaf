/*
 * Runs the first authentication screen when the new authentication feature is off, using
 * AuthenticationMainBinding and one NavController. Its three buttons call the same Loginable
 * methods that later screens call back, so a button press and a returning screen end the same way.
 * Each step pushes one screen: login, the first registration step, or the communities list, which
 * receives this fragment as its Loginable. showHome ends the flow by popping it off the stack.
 */
package com.`is`.android.views.authentication.commons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calberio.authentication.databinding.AuthenticationMainBinding
import com.calberio.authentication.ui.login.LoginFragment
import com.calberio.authentication.ui.main.AuthenticationMainFragment
import com.calberio.instantbase.model.requests.user.RegisterUserRequest
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.views.communities.CommunitiesFragment
import com.`is`.android.views.user.register.Loginable
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * The authentication entry when the new authentication feature is off: the same choices (log
 * in, create an account, go on without one), and the Loginable steps of the legacy flow, which
 * lead to the login and registration screens and to the communities to join.
 */
class AuthenticationFlowFragment : NavigationFragment(), Loginable {

    private var binding by autoClearedValue<AuthenticationMainBinding>()

    override fun hasToolbar() = ToolbarOptions()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AuthenticationMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set here because onCreateView has already assigned binding by this point.
        binding.btnLogin.setOnClickListener { onLogin() }
        binding.btnRegister.setOnClickListener { onRegister() }
        binding.btnSkip.setOnClickListener { ignoreLogin() }
    }

    override fun onLogin() {
        findNavController().navigate(LoginFragment())
    }

    override fun onRegister() {
        findNavController().navigate(AuthenticationMainFragment.firstRegistrationStep(requireContext()))
    }

    /** A new account goes on with the choice of its community; a known one is done. */
    override fun onUserCreated(user: RegisterUserRequest?, isNewUser: Boolean) {
        if (isNewUser) chooseCommunity() else showHome()
    }

    override fun chooseCommunity() {
        // This fragment is passed as the Loginable so the communities screen can report back to
        // it. The true argument is the only difference from joinCommunity.
        findNavController().navigate(CommunitiesFragment.newInstance(this, true))
    }

    override fun joinCommunity() {
        findNavController().navigate(CommunitiesFragment.newInstance(this))
    }

    /**
     * Skipping login and quick ad creation both leave the flow through showHome without a user.
     */
    override fun ignoreLogin() = showHome()

    override fun quickCreateAd() = showHome()

    /** Leaves the flow, back to the screen that opened it. */
    override fun showHome() {
        // A negative depth means this fragment was not found, and then only the top screen is
        // popped. Otherwise one more than the depth is popped so the flow's own entry goes too: a
        // depth of 2 pops 3 fragments.
        val depth = findNavController().findFragmentDepth(AuthenticationFlowFragment::class.java)
        if (depth >= 0) findNavController().popFragments(depth + 1) else findNavController().popBack()
    }

    // The code and phone steps are the registration screens' own (RegistrationViewModel): once
    // there, the flow only learns how it ends.
    override fun onCodeValid(code: String?) {}

    override fun onCodeSendSucceeded(phone: String?) {}

    override fun onChangePhone() {}
}
