/*
 * Fills the dialog's title and body with the generic MaaS error texts, not the KYC-specific
 * documents texts.
 */
package com.calberio.instantbase.actions

import com.calberio.design.databinding.AlertDialogWithAnimHeaderBinding

internal object MaasProActionRepositoryStartActionClosure1x3x8 : (AlertDialogWithAnimHeaderBinding) -> Unit {
    override fun invoke(binding: AlertDialogWithAnimHeaderBinding) {
        binding.title.setText(R.string.maas_generic_error_alert_title)
        binding.body.setText(R.string.maas_generic_error_alert_body)
    }
}
