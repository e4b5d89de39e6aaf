/*
 * Holds four click listeners for changing photo, password, address and phone.
 */
package com.calberio.authentication.ui.profile.edit

import android.view.View

class EditHandler(
    val changePhoto: View.OnClickListener,
    val changePassword: View.OnClickListener,
    val changeAddress: View.OnClickListener,
    val changePhone: View.OnClickListener
)
