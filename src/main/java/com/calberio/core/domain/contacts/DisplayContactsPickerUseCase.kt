/*
 * Turns the contacts returned by GetContactsUseCase into bottom sheet menu items, each with a
 * type-based icon and a resource or fallback label. A tapped item goes to the matching start use
 * case after an analytics event is tracked. How the list is shown depends on its size: none gives
 * a toast, one runs its action directly, several open the sheet.
 */
package com.calberio.core.domain.contacts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.calberio.core.R
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import com.`is`.android.sharedextensions.isPackageInstalled

/**
 * Display bottom sheet menu with contact methods and launch contact method when clicked
 */
class DisplayContactsPickerUseCase(
    private val getContacts: GetContactsUseCase,
    private val startPhoneCall: StartPhoneCallUseCase,
    private val startFacebookMessenger: StartFacebookMessengerUseCase,
    private val startSendEmail: StartSendContactEmailUseCase,
    private val tagManager: SDKTagManager
) {

    /**
     * Needs a FragmentActivity because it serves as the context for contacts and resources and as
     * the host for the sheet and the started activities.
     */
    operator fun invoke(activity: FragmentActivity) {
        Timber.i("Displaying contacts picker")

        val resources = activity.resources

        // 1. Get contacts
        val contacts = getContacts(context = activity)

        // 2. Construct menu
        val items = contacts.map { contact ->
            BottomSheetMenuItem(
                icon = when (contact.type) {
                    // Only these four types get an icon; any other type leaves the item without
                    // one.
                    AppNetwork.ContactType.EMAIL -> R.drawable.ic_email_black_24dp
                    AppNetwork.ContactType.PHONE -> R.drawable.ic_phone_black_24dp
                    AppNetwork.ContactType.MESSENGER -> R.drawable.ic_fb_messenger
                    AppNetwork.ContactType.URL -> R.drawable.ic_earth_white_24dp
                    else -> null
                },
                label = runCatching {
                    // labelKey is looked up as a string resource name in the app package.
                    // getIdentifier gives 0 when no such name exists, and a thrown exception is
                    // also mapped to 0, so both cases fall through to the type default. For
                    // example, an unknown key on a PHONE contact shows contact_by_phone.
                    resources.getIdentifier(contact.labelKey, "string", activity.packageName)
                }.getOrDefault(0).takeIf { it != 0 }
                    ?: when (contact.type) {
                        AppNetwork.ContactType.EMAIL -> R.string.menu_contact_mail
                        AppNetwork.ContactType.PHONE -> R.string.contact_by_phone
                        else -> R.string.menu_item_contact_us
                    },
                color = R.color.black,
                overrideLabel = contact.name?.takeIf { it.isNotEmpty() }
            ) {
                onContactMethodClicked(activity, contact)
            }
        }

        // 3. Display menu
        when {
            items.isEmpty() -> Toast.makeText(activity, R.string.settings_contacts_empty, Toast.LENGTH_SHORT).show()
            // A single contact skips the menu and its click action runs at once, so the user goes
            // straight to that contact method.
            items.size == 1 -> items.first().interaction()
            else -> BottomSheetMenu.show(activity, items)
        }
    }

    /* ****************************** Core ****************************** */

    private fun onContactMethodClicked(activity: FragmentActivity, method: AppNetwork.Contact) {
        Timber.i("Contact method clicked: ${method.value}")
        when (method.type) {
            AppNetwork.ContactType.EMAIL -> {
                tagMenuContact(Events.CONTACT_EMAIL.value)
                startSendEmail(activity, -1, method.value)
            }
            AppNetwork.ContactType.URL -> {
                tagMenuContact(Events.CONTACT_WEBVIEW.value)
                try {
                    // If no app can handle the URL, the failure is only logged and the user sees
                    // nothing.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(method.value)))
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
            }
            AppNetwork.ContactType.PHONE -> {
                tagMenuContact(Events.CONTACT_WEBVIEW.value)
                startPhoneCall(activity, method.value)
            }
            AppNetwork.ContactType.MESSENGER -> {
                tagMenuContact(Events.CONTACT_FACEBOOK.value)
                // Messenger's package is targeted only when it is installed; otherwise the URL is
                // left for any app that can view it.
                startFacebookMessenger(activity, activity.isPackageInstalled("com.facebook.orca"), method.value)
            }
            else -> Unit
        }
    }

    /* ****************************** Tag ****************************** */

    private fun tagMenuContact(type: String) {
        // Every handled click sends MENU_CONTACT with one CONTACT_TYPE extra holding the event
        // string passed in.
        tagManager.track(Events.MENU_CONTACT.value) {
            mixpanel {
                extras = listOf(BaseTag(Events.CONTACT_TYPE.value, type))
            }
        }
    }
}
