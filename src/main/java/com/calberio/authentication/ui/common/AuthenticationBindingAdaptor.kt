/*
 * Data-binding adapters for authentication forms. They set error and hint on TextInputLayout,
 * choose the keyboard type from the form kind, and drive error text visibility from
 * AuthenticationError. They also load a circular profile image with Coil over a layered default,
 * and set a rating score. Each adapter is static and uses only its arguments and the view's
 * context.
 */
package com.calberio.authentication.ui.common

import android.graphics.drawable.LayerDrawable
import android.text.InputType
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.google.android.material.textfield.TextInputLayout
import com.calberio.authentication.R
import com.calberio.authentication.ui.common.views.FormItem
import com.calberio.authentication.ui.common.views.PhoneFormItem
import com.`is`.android.components.layouts.RatingBarLayout
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.getCompatDrawable

@Suppress("UNUSED")
object AuthenticationBindingAdaptor {

    @BindingAdapter("errorMsg")
    @JvmStatic
    fun setErrorMessage(view: TextInputLayout, errorMessage: Int) {
        // form_empty_error serves as the no-error value, so passing it turns the error off instead
        // of showing that string.
        if (errorMessage != R.string.form_empty_error) {
            view.error = view.context.getString(errorMessage)
            view.isErrorEnabled = true
        } else {
            view.isErrorEnabled = false
        }
    }

    @BindingAdapter("authentication_hint")
    @JvmStatic
    fun setHint(view: TextInputLayout, hint: Int) {
        view.hint = view.resources.getString(hint)
    }

    @BindingAdapter("authentication_input_mode")
    @JvmStatic
    fun setInputMode(view: EditText, form: FormItem) {
        // Any non-phone form gets the text class with the email variation.
        view.inputType = if (form is PhoneFormItem) {
            InputType.TYPE_CLASS_PHONE
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
    }

    @BindingAdapter("authentication_error_text")
    @JvmStatic
    fun setInputMode(view: TextView, errorMessage: AuthenticationError?) {
        // A null binding value leaves the view unchanged.
        errorMessage ?: return

        view.isVisible = errorMessage.show
        // A message of 0 keeps the previous text while visibility still applies, so a hidden error
        // keeps its last text.
        if (errorMessage.message != 0) view.setText(errorMessage.message)
    }

    @BindingAdapter("authentication_user_image")
    @JvmStatic
    fun setUserImage(view: ImageView, url: String?) {
        // The default profile icon is tinted with networkPrimaryColor.
        val defaultDrawable = view.context.getCompatDrawable(com.`is`.android.R.drawable.ic_menu_profile_default)?.apply {
            DrawableCompat.setTintList(this, view.context.getCompatColorList(com.`is`.android.R.color.networkPrimaryColor))
        }

        // listOfNotNull drops any drawable that could not be loaded, and the background is drawn
        // beneath the icon.
        val drawables = listOfNotNull(
            view.context.getCompatDrawable(com.`is`.android.R.drawable.ic_menu_profile_default_background),
            defaultDrawable
        ).toTypedArray()

        val layerDrawable = LayerDrawable(drawables)
        val imageLoader = Coil.imageLoader(view.context)
        val imageRequest = ImageRequest.Builder(view.context)
            .data(url)
            .target(view)
            .apply {
                // The layered default appears both when the url is null (fallback) and when
                // loading fails (error).
                fallback(layerDrawable)
                error(layerDrawable)
                // The circle crop applies to the loaded image.
                transformations(CircleCropTransformation())
            }
            .build()

        // The request is enqueued asynchronously, and Coil sets the result on the view later.
        imageLoader.enqueue(imageRequest)
    }

    @BindingAdapter("user_rating_stars")
    @JvmStatic
    fun setRatingBarScore(view: RatingBarLayout, value: Float) {
        view.setScore(value)
    }

}
