/*
 * Builds the view-binding adapter delegate that draws a DefaultProfile inside a list of
 * ProfileCard. Each time a holder is created, it reads the editable-field names and the Keycloak
 * flag from resources. Each bind then fills the three texts and shows or hides their rows. The
 * edit icon passes the bound profile to the caller's callback.
 */
@file:JvmName("DefaultProfileUserDelegateKt")

package com.calberio.authentication.ui.profile

import android.view.LayoutInflater
import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.authentication.R
import com.calberio.authentication.databinding.DefaultProfileCardBinding
import com.calberio.model.authentication.data.profile.DefaultProfile
import com.calberio.model.authentication.data.profile.ProfileCard

/**
 * The callback receives the profile bound when the edit icon is tapped.
 */
fun defaultProfileCardDelegate(onClickListener: (_profile: DefaultProfile) -> Unit) =
    adapterDelegateViewBinding<DefaultProfile, ProfileCard, DefaultProfileCardBinding>(
    viewBinding = { inflater, parent ->
        DefaultProfileCardBinding.inflate(inflater, parent, false)
    },
    on = { item, _, _ ->
        item is DefaultProfile
    },
    layoutInflater = {
        LayoutInflater.from(it.context)
    },
    block = {
        val editableFields = context.resources.getStringArray(R.array.auth_profile_editable_fields)
        val hasKeycloakAuthent = context.resources.getBoolean(R.bool.has_keycloak_authent)
        bind {
            binding.txtItemEmail.text = item.email
            binding.email.visibility =
                if (item.email.isNullOrEmpty() || !editableFields.contains("EMAIL")) View.GONE else View.VISIBLE
            binding.txtItemPhone.text = item.phone
            binding.phone.visibility =
                if (item.phone.isNullOrEmpty() || !editableFields.contains("PHONE")) View.GONE else View.VISIBLE
            // A null address leaves the text null.
            binding.txtItemAddress.text = item.address?.formatted
            // This uses the same rule as email, applied to address.formatted and the key
            // "ADDRESS".
            binding.address.visibility =
                if (item.address?.formatted.isNullOrEmpty() || !editableFields.contains("ADDRESS")) View.GONE else View.VISIBLE
            // With the Keycloak flag true the edit icon is hidden. The listener below is still set
            // but cannot be tapped while the icon is GONE.
            binding.ivProfileEdit.visibility = if (hasKeycloakAuthent) View.GONE else View.VISIBLE
            binding.ivProfileEdit.setOnClickListener {
                // The item is read when the click happens, so a reused holder reports the profile
                // it currently shows. Each bind replaces the previous listener.
                onClickListener(item)
            }
        }
    }
)
