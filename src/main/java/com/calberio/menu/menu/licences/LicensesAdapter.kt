/*
 * Turns a submitted list of LicenseModel into RecyclerView rows: LicenseDiff decides which rows
 * change between submissions, and LicenseViewHolder fills each inflated row.
 */
package com.calberio.menu.menu.licences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.calberio.menu.databinding.LicensesItemBinding

internal class LicensesAdapter : ListAdapter<LicenseModel, LicenseViewHolder>(LicenseDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LicenseViewHolder {
        val binding = LicensesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LicenseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LicenseViewHolder, position: Int) {
        holder.bind(getItem(position) ?: return)
    }
}
