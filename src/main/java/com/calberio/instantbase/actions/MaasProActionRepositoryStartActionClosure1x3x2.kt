/*
 * Fills the dialog's title and body with the texts for expenses blocked because KYC documents are
 * missing, as the resource names state.
 */
package com.calberio.instantbase.actions

import com.calberio.design.databinding.AlertDialogWithAnimHeaderBinding

internal object MaasProActionRepositoryStartActionClosure1x3x2 : (AlertDialogWithAnimHeaderBinding) -> Unit {
    override fun invoke(binding: AlertDialogWithAnimHeaderBinding) {
        binding.title.setText(R.string.maaspro_error_expenses_kyc_missing_documents_title)
        binding.body.setText(R.string.maaspro_error_expenses_kyc_missing_documents_body)
    }
}
