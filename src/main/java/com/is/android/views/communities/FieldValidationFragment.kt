/*
 * Base for single-field check screens. onCreateView inflates the shared layout and copies its
 * views into protected fields for subclasses. hideKeyboard hides the keyboard for the hosting
 * activity through KeyboardTools.
 */
package com.`is`.android.views.communities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.calberio.sdk.tools.KeyboardTools
import com.`is`.android.databinding.FieldValidationFragmentBinding

/**
 * One field to check with the server (an e-mail, a code): its title, the field and the button;
 * subclasses say what the field is and what the button does. Messages show at the bottom of the
 * screen.
 */
abstract class FieldValidationFragment : Fragment() {

    /**
     * These are lateinit, so reading any of them before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var title: TextView
    protected lateinit var fieldWrapper: TextInputLayout
    protected lateinit var validateField: EditText
    protected lateinit var checkButton: Button
    protected lateinit var snackbarPosition: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FieldValidationFragmentBinding.inflate(inflater, container, false)
        title = binding.title
        fieldWrapper = binding.fieldWrapper
        validateField = binding.validateField
        checkButton = binding.checkButton
        // the screen's frame that holds this fragment: a snackbar needs a parent that is on screen
        snackbarPosition = container ?: binding.root
        return binding.root
    }

    protected fun hideKeyboard() {
        KeyboardTools.hideKeyboard(activity)
    }
}
