package com.calberio.core.util.dialog

import android.content.Context
import android.content.DialogInterface
import com.calberio.model.core.data.network.AppNetwork

public class DefaultPaulAlerts : PaulAlerts {
    override fun showLoginNeededAlert(
        context: Context,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit
    ): DialogInterface {
        // Fully qualified so that it calls the package-level function rather than this override.
        return com.calberio.core.util.dialog.showLoginNeededAlert(context, positiveBlock, negativeBlock)
    }

    override fun showServicesIncentive(
        context: Context,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit
    ): DialogInterface {
        return com.calberio.core.util.dialog.showLoginNeededAlert(context, positiveBlock, negativeBlock)
    }

    override fun showLinkToServicesNeededAlert(
        brand: AppNetwork.Operator?,
        context: Context,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit
    ): DialogInterface {
        // brand is not passed on. The three-argument package-level function is called instead.
        return showLinkToServicesNeededAlert(context, positiveBlock, negativeBlock)

    }
}
