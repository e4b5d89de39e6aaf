/*
 * Error callback for adding a favorite line: it checks the exception and either restarts the add
 * flow, shows an "already monitored" dialog, or posts a generic error toast.
 */
package com.`is`.android.views.disruptions.viewmodel

import com.calberio.instantbase.model.line.Line
import com.`is`.android.R
import com.`is`.android.domain.alerting.SubscriberNotFoundException
import com.`is`.android.views.disruptions.FavoriteLineDisruptionLayout

internal class FavoriteLineDisruptionViewModelOnFavoriteLineAddClosure1x3(
    private val viewModel: FavoriteLineDisruptionViewModel,
    private val view: FavoriteLineDisruptionLayout,
    private val line: Line
) : (Exception?) -> Unit {

    override fun invoke(exception: Exception?) {
        when {
            // Subscriber missing: start the add flow again
            exception is SubscriberNotFoundException -> {
                // The retry reuses the same view and line objects held by this callback.
                viewModel.onFavoriteLineAdd(view, line)
            }
            // The message is matched ignoring case, and the safe call means a null exception
            // reaches this check without throwing.
            exception?.message.equals(FavoriteLineDisruptionViewModel.ERROR_ALREADY_MONITORED, true) -> {
                // postValue lets the dialog be published from a background thread, and this branch
                // does not reset the toggling flag.
                viewModel.displayDialog.postValue(
                    FavoriteLineDisruptionViewModel.DisplayDialog(
                        viewModel.context.getString(R.string.error),
                        viewModel.context.getString(R.string.alert_traffic_monitoring_error_already_added_text)
                    )
                )
            }
            else -> {
                viewModel.displayToast.postValue(viewModel.context.getString(R.string.error_generic))
                // Only this fallback branch clears the in-progress flag after the error toast is
                // posted.
                viewModel.favoriteTogglingInProgress.postValue(false)
            }
        }
    }
}
