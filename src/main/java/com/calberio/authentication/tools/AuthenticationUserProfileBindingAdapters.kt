/*
 * Shows a nullable KYC status as a document status title and description in data-bound TextViews.
 * Each adapter picks a string resource with a when expression and uses 0 to mean there is no
 * mapping. A zero resource hides the view, and any other value shows it with that text.
 */
package com.calberio.authentication.tools

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.calberio.authentication.R
import com.calberio.model.authentication.data.profile.StatusKyc
import com.`is`.android.sharedextensions.getCompatColor

object AuthenticationUserProfileBindingAdapters {
    @BindingAdapter("authentication_documentStatusTitle")
    @JvmStatic
    fun setAuthDocumentStatusTitle(view: TextView, statusKyc: StatusKyc?) {
        // The title pairs its string resource with a text color, and a null or unlisted status
        // gives 0 to 0.
        val text = when (statusKyc) {
            StatusKyc.IN_VALIDATION -> R.string.user_profile_add_document_status_in_progress_title to R.color.is_blue
            StatusKyc.VALIDATED -> R.string.user_profile_add_document_status_accepted_title to R.color.trip_accepted_color
            StatusKyc.REFUSED -> R.string.user_profile_add_document_status_refused_title to R.color.is_red
            else -> 0 to 0
        }
        // Only the string id is checked, so a zero color id is never resolved.
        if (text.first == 0) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.setText(text.first)
            view.setTextColor(view.context.getCompatColor(text.second))
        }
    }

    @BindingAdapter("authentication_documentStatusDescription")
    @JvmStatic
    fun setAuthDocumentStatusDescription(view: TextView, statusKyc: StatusKyc?) {
        val text = when (statusKyc) {
            StatusKyc.IN_VALIDATION -> R.string.user_profile_add_document_status_in_progress_description
            StatusKyc.VALIDATED -> R.string.user_profile_add_document_status_accepted_description
            StatusKyc.REFUSED -> R.string.user_profile_add_document_status_refused_description
            else -> 0
        }
        // The same rule applies as for the title: a null or unlisted status hides the description.
        if (text == 0) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.setText(text)
        }
    }
}
