/*
 * Holds the cancel click listener that the fragment hands to its data binding.
 */
package com.calberio.authentication.ui.profile.password

import android.view.View

class ChangePasswordHandler(val cancel: View.OnClickListener)
