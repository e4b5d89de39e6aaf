/*
 * Fills the dialog's title and body with the texts for expenses blocked while KYC documents are
 * still in validation.
 */
package com.calberio.instantbase.actions

import com.calberio.design.databinding.AlertDialogWithAnimHeaderBinding

internal object MaasProActionRepositoryStartActionClosure1x3x5 : (AlertDialogWithAnimHeaderBinding) -> Unit {
    override fun invoke(binding: AlertDialogWithAnimHeaderBinding) {
        binding.title.setText(R.string.maaspro_error_expenses_kyc_documents_in_validation_title)
        binding.body.setText(R.string.maaspro_error_expenses_kyc_documents_in_validation_body)
    }
}
