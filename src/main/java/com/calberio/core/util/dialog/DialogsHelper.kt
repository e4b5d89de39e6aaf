/*
 * Builds and shows the app's prompts as Context extension functions. Each one hands paulAlert a
 * paul object, a viewBinding block that fills the title and body, and a builder block that adds
 * the buttons. Every function calls show() on the result and returns the DialogInterface, so the
 * caller keeps a handle to the open dialog. The callback variants take a positiveBlock and an
 * optional negativeBlock, and pass each one into its own wrapper object before attaching it to a
 * button.
 */
package com.calberio.core.util.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan

import com.calberio.core.R
import com.calberio.design.ui.paulAlert
import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.sharedextensions.capitalized
import com.`is`.android.sharedextensions.linkifyHtml

import java.util.Locale

/**
 * Asks the user to sign up. positiveBlock goes into a wrapper for the sign-up button and
 * negativeBlock into one for the system cancel button; a caller that omits negativeBlock gets the
 * shared DialogsHelperShowLoginNeededAlertClosure object instead.
 */
fun Context.showLoginNeededAlert(
    positiveBlock: () -> Unit,
    negativeBlock: () -> Unit = DialogsHelperShowLoginNeededAlertClosure
): DialogInterface {
    return paulAlert(
        paul = DialogsHelperShowLoginNeededAlertClosure2,
        viewBinding = {
            title.text = getString(R.string.signup_alert_title)
            body.text = getString(R.string.signup_alert_body)
        },
        builder = {
            negativeButton(android.R.string.cancel, DialogsHelperShowLoginNeededAlertClosure4x1(negativeBlock))
            positiveButton(R.string.signup_alert_positive_button, DialogsHelperShowLoginNeededAlertClosure4x2(positiveBlock))
        },
    ).show()
}

/**
 * Has the same shape as the login alert, for linking services, and its positive label is reused by
 * the phone and credit-card alerts below.
 */
fun Context.showLinkToServicesNeededAlert(
    positiveBlock: () -> Unit,
    negativeBlock: () -> Unit = DialogsHelperShowLinkToServicesNeededAlertClosure
): DialogInterface {
    return paulAlert(
        paul = DialogsHelperShowLinkToServicesNeededAlertClosure2,
        viewBinding = {
            title.text = getString(R.string.maas_provider_alert_title)
            body.text = getString(R.string.maas_provider_alert_body)
        },
        builder = {
            negativeButton(android.R.string.cancel, DialogsHelperShowLinkToServicesNeededAlertClosure4x1(negativeBlock))
            positiveButton(R.string.maas_provider_alert_positive_button, DialogsHelperShowLinkToServicesNeededAlertClosure4x2(positiveBlock))
        },
    ).show()
}

/**
 * Asks for a phone number and borrows the provider alert's positive label rather than having its
 * own.
 */
fun Context.showSetPhoneNeededAlert(
    positiveBlock: () -> Unit,
    negativeBlock: () -> Unit = DialogsHelperShowSetPhoneNeededAlertClosure
): DialogInterface {
    return paulAlert(
        paul = DialogsHelperShowSetPhoneNeededAlertClosure2,
        viewBinding = {
            title.text = getString(R.string.maas_set_phone_alert_title)
            body.text = getString(R.string.maas_set_phone_alert_body)
        },
        builder = {
            negativeButton(android.R.string.cancel, DialogsHelperShowSetPhoneNeededAlertClosure4x1(negativeBlock))
            positiveButton(R.string.maas_provider_alert_positive_button, DialogsHelperShowSetPhoneNeededAlertClosure4x2(positiveBlock))
        },
    ).show()
}

/**
 * Builds the body from the operator's name plus a terms sentence, and makes the terms tappable
 * only when the operator has a gtuUrl.
 */
fun Context.showActivateProviderAlert(
    brand: AppNetwork.Operator,
    positiveBlock: () -> Unit,
    negativeBlock: () -> Unit = DialogsHelperShowActivateProviderAlertClosure
): DialogInterface {
    // Unlike the other alerts here, this builder adds the positive button before the negative one.
    return paulAlert(
        paul = DialogsHelperShowActivateProviderAlertClosure2,
        viewBinding = {
            title.setText(R.string.maas_no_technical_account_alert_title)
            val termsAndConditions = getString(R.string.maas_no_technical_account_alert_description_cgu)
            val desc = getString(R.string.maas_no_technical_account_alert_description)
            val text = String.format(desc, brand.name) + " " + termsAndConditions.linkifyHtml()
            val gtuUrlLink = brand.gtuUrl
            val content =
                if (gtuUrlLink == null) text else SpannableStringBuilder(text).apply {
                    // The URL span starts at the first index where the terms string occurs in the
                    // assembled text and runs for its length; for example, terms of 20 characters
                    // found at index 45 cover 45 to 65. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                    // inserted at either edge outside the link. With no gtuUrl, the plain String
                    // is used and no span is built.
                    setSpan(URLSpan(gtuUrlLink), text.indexOf(termsAndConditions), text.indexOf(termsAndConditions) + termsAndConditions.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            body.text = content
            body.setOnClickListener {
                // The whole body reacts to taps, not only the linked words. The check reads
                // brand.gtuUrl again at click time rather than the captured gtuUrlLink.
                if (brand.gtuUrl != null) {
                    // ACTION_VIEW lets the system choose an app that can open the parsed URI.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(brand.gtuUrl)))
                }
            }
        },
        builder = {
            positiveButton(R.string.accept, DialogsHelperShowActivateProviderAlertClosure4x1(positiveBlock))
            negativeButton(android.R.string.cancel, DialogsHelperShowActivateProviderAlertClosure4x2(negativeBlock))
        })
        .show()
}

/**
 * Prompts for a credit card with the same cancel-then-positive button order as the login alert.
 */
fun Context.showCreditCardRequiredAlert(
    positiveBlock: () -> Unit,
    negativeBlock: () -> Unit = DialogsHelperShowCreditCardRequiredAlertClosure
): DialogInterface {
    return paulAlert(
        paul = DialogsHelperShowCreditCardRequiredAlertClosure2,
        viewBinding = {
            title.text = getString(R.string.maas_no_credit_card_alert_title)
            body.text = getString(R.string.maas_no_credit_card_alert_body)
        },
        builder = {
            negativeButton(android.R.string.cancel, DialogsHelperShowCreditCardRequiredAlertClosure4x1(negativeBlock))
            positiveButton(R.string.maas_provider_alert_positive_button, DialogsHelperShowCreditCardRequiredAlertClosure4x2(positiveBlock))
        },
    ).show()
}

/**
 * Tells the user that their current location is too far away. It accepts no callbacks, so closing
 * it is the only outcome.
 */
fun Context.showUserLocationInvalidAlert(): DialogInterface {
    // The close label is lowercased with the default locale before capitalized() is applied, so an
    // all-caps resource such as CLOSE first becomes close.
    return paulAlert(
        paul = DialogsHelperShowUserLocationInvalidAlertClosure,
        viewBinding = {
            title.text = getString(R.string.maas_location_required_alert_title)
            body.text = getString(R.string.maas_current_location_too_far_alert_body)
        },
        builder = {
            positiveButton(getString(R.string.close).lowercase(Locale.getDefault()).capitalized(), DialogsHelperShowUserLocationInvalidAlertClosure3x1)
            //NOTE : No cancel button and the dialog isn't cancelable
            // Thus the user must tap the close button
            setCancelable(false)
        }
    ).show()
}

/**
 * Warns about a concurrent booking. It is built the same way as the location alert apart from its
 * paul object, its strings and its close-button wrapper.
 */
fun Context.showConcurrentBookingAlert(): DialogInterface {
    return paulAlert(
        paul = DialogsHelperShowConcurrentBookingAlertClosure,
        viewBinding = {
            title.text = getString(R.string.maas_concurrent_booking_alert_title)
            body.text = getString(R.string.maas_concurrent_booking_alert_body)
        },
        builder = {
            positiveButton(getString(R.string.close).lowercase(Locale.getDefault()).capitalized(), DialogsHelperShowConcurrentBookingAlertClosure3x1)
            //NOTE : No cancel button and the dialog isn't cancelable
            // Thus the user must tap the close button
            setCancelable(false)
        }
    ).show()
}
