/*
 * Resolves AddIdentityProofViewModel through Koin for the given store owner, passing the optional
 * qualifier and parameter supplier straight through; every invoke repeats the lookup, so the
 * owner's ViewModelStore decides whether an existing instance is returned.
 */
package com.calberio.authentication.ui.profile.documents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AddIdentityProofFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AddIdentityProofViewModel {
    override fun invoke(): AddIdentityProofViewModel {
        return owner.getViewModel(qualifier, AddIdentityProofViewModel::class, parameters)
    }
}
