/*
 * Tells RecyclerView's DiffUtil how to compare UserDocument items: identity via isTheSameAs, and
 * content via hasTheSameContentAs, which DiffUtil checks only for items judged the same.
 */
package com.calberio.authentication.ui.profile.documents

import androidx.recyclerview.widget.DiffUtil
import com.calberio.authentication.data.profile.UserDocument

class UserDocumentsDiff : DiffUtil.ItemCallback<UserDocument>() {

    override fun areItemsTheSame(oldItem: UserDocument, newItem: UserDocument): Boolean {
        return oldItem.isTheSameAs(newItem)
    }

    override fun areContentsTheSame(oldItem: UserDocument, newItem: UserDocument): Boolean {
        return oldItem.hasTheSameContentAs(newItem)
    }
}
