/*
 * Runs the favorite toggle for the detail bottom sheet as a suspend function value. It reads the
 * shared favoriteEnabled flag to choose between the delete and add callbacks. On success it flips
 * that flag and redraws the icon through the fragment; on failure it shows a toast chosen from the
 * error. Every toast and dialog is skipped when the fragment has no context.
 */
package com.calberio.homearoundme.ui.aroundme

import android.widget.Toast
import com.calberio.core.databinding.BottomSheetDetailModularBinding
import com.calberio.core.utilities.result.Result
import com.calberio.design.ui.paulAlert
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.FavoriteResult
import com.calberio.log.Timber
import com.calberio.sdk.data.commons.TooManyFavorites
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Adds or deletes the favorite, then toggles favorite state in local state and UI,
 * or reports the error.
 */
internal class AroundMeDetailBottomSheetFragmentSetFavoriteClosure1x1(
    private val favoriteEnabled: AtomicReference<Boolean?>,
    private val onDeleteClick: suspend () -> Result<Unit>,
    private val onAddClick: suspend () -> Result<FavoriteResult>,
    private val fragment: AroundMeDetailBottomSheetFragment,
    private val binding: BottomSheetDetailModularBinding,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null flag counts as not a favorite, so both null and false take the add path.
        if (favoriteEnabled.get() == true) {
            when (val result = onDeleteClick()) {
                is Result.Success -> {
                    // The flag is flipped rather than set to false; here it was true, so it
                    // becomes false, and the icon is then redrawn from the new value.
                    favoriteEnabled.set(favoriteEnabled.get() != true)
                    fragment.updateFavoriteIcon(favoriteEnabled.get() == true, binding)
                    fragment.context?.let { Toast.makeText(it, R.string.favorite_deleted, Toast.LENGTH_SHORT).show() }
                }

                is Result.Error -> {
                    // A failed delete leaves the flag and icon unchanged.
                    Timber.w(result.exception)
                    fragment.context?.let { Toast.makeText(it, R.string.error_generic, Toast.LENGTH_SHORT).show() }
                }
            }
        } else {
            when (val result = onAddClick()) {
                is Result.Success -> {
                    // Flipping false or null gives true.
                    favoriteEnabled.set(favoriteEnabled.get() != true)
                    fragment.updateFavoriteIcon(favoriteEnabled.get() == true, binding)

                    // The dialog appears only when the add result carries a message, which goes to
                    // the second closure; show is skipped if paulAlert returns null.
                    result.data.dialogMessage
                        ?.let { message ->
                            fragment.context?.paulAlert(
                                AroundMeDetailBottomSheetFragmentSetFavoriteClosure1x1x2x1x1,
                                AroundMeDetailBottomSheetFragmentSetFavoriteClosure1x1x2x1x2(message),
                                AroundMeDetailBottomSheetFragmentSetFavoriteClosure1x1x2x1x3
                            )?.show()
                        }
                }

                is Result.Error -> when {
                    // The order of these branches matters: a 409 carrying TooManyFavorites must be
                    // checked first, or the plain 409 branch below would catch it.
                    result.code == 409 && result.exception is TooManyFavorites -> {
                        fragment.context?.let {
                            Toast.makeText(
                                it,
                                R.string.dialog_bike_sharing_station_favorite_added_too_much_error,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    result.code == 409 -> {
                        fragment.context?.let { Toast.makeText(it, R.string.favorite_already_exist, Toast.LENGTH_SHORT).show() }
                    }

                    else -> {
                        // The exception message is toasted when present; when the message is null,
                        // the elvis falls back to the generic error text.
                        Timber.w(result.exception)
                        (result.exception.message?.let { fragment.context?.let { context -> Toast.makeText(context, it, Toast.LENGTH_SHORT).apply { show() } } }
                            ?: fragment.context?.let { Toast.makeText(it, R.string.error_generic, Toast.LENGTH_SHORT).show() })
                    }
                }
            }
        }
    }
}
