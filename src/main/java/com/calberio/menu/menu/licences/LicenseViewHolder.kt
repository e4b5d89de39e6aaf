/*
 * Binds one LicenseModel into an inflated licence row and makes both link views open their own
 * displayed text as a URI in an external viewer.
 */
package com.calberio.menu.menu.licences

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.Paint
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calberio.menu.databinding.LicensesItemBinding

internal class LicenseViewHolder(private val binding: LicensesItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(license: LicenseModel) {
        binding.setData(license)
        binding.link.apply {
            // Underline is OR-ed into the existing flags so other paint flags stay set, and
            // re-adding it on a rebind leaves the flags unchanged.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                val openURL = Intent(Intent.ACTION_VIEW, Uri.parse(binding.link.text.toString()))
                // NEW_TASK is needed because the view's context is not guaranteed to be an
                // Activity.
                openURL.addFlags(FLAG_ACTIVITY_NEW_TASK)
                ContextCompat.startActivity(context, openURL, null)
            }
        }
        binding.licenseLink.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                val openURL = Intent(Intent.ACTION_VIEW, Uri.parse(binding.licenseLink.text.toString()))
                openURL.addFlags(FLAG_ACTIVITY_NEW_TASK)
                ContextCompat.startActivity(context, openURL, null)
            }
        }
        // Pushes the bound values onto the views now, so a recycled row shows this item's data
        // before its next layout pass.
        binding.executePendingBindings()
    }
}
