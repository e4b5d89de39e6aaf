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
        // Called on the context so that it calls the package-level function rather than this override.
        return context.showLoginNeededAlert(positiveBlock, negativeBlock)
    }

    override fun showServicesIncentive(
        context: Context,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit
    ): DialogInterface {
        return context.showLoginNeededAlert(positiveBlock, negativeBlock)
    }

    override fun showLinkToServicesNeededAlert(
        brand: AppNetwork.Operator?,
        context: Context,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit
    ): DialogInterface {
        // brand is not passed on. The package-level function on the context is called instead.
        return context.showLinkToServicesNeededAlert(positiveBlock, negativeBlock)

    }
}
