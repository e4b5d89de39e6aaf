/*
 * Turns the server's rocket layout into the flat list of hub items the hub screen shows, and turns
 * each card action into a hub action. Cards take their titles and icons from resource names looked
 * up at run time and fall back to the card's service when a lookup fails. toActionModel returns
 * null when it cannot build an action's target, and such actions are dropped. Fragment actions
 * name their screen by class name, and openFragment resolves it by reflection.
 */
package com.calberio.instantbase.rocket.data

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.calberio.core.feature.maaspro.MaasPro
import com.calberio.core.feature.rocket.AddExpense
import com.calberio.core.feature.rocket.CardItem
import com.calberio.core.feature.rocket.GoToAroundMe
import com.calberio.core.feature.rocket.HeaderItem
import com.calberio.core.feature.rocket.HorizontalRecyclerItem
import com.calberio.core.feature.rocket.OpenFragment
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.core.feature.rocket.ScanQrCode
import com.calberio.core.feature.rocket.TransportMode
import com.calberio.core.feature.rocket.getColorRes
import com.calberio.core.feature.rocket.getDrawable
import com.calberio.core.feature.rocket.getName
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.instantbase.rocket.R
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.layouts.RocketItem
import com.`is`.android.sharedextensions.bundleOf
import com.`is`.android.sharedextensions.getIdentifier

/**
 * Flattens the rocket layout into hub rows: each section starts with its title, when it has one,
 * followed by its cards. A single card is shown big; a group of cards is shown as a carousel, or
 * straight in the grid with MaasPro. Embedded views have no row of their own here, and actions whose
 * screen is not in the app are left out.
 */
fun RocketItem.toRocketItemFeature(context: Context): List<RocketHubItem> =
    sections.flatMapIndexed { index, section ->
        val cards = when (section) {
            is RocketItem.Section.Card -> listOfNotNull((section.card as? RocketItem.Card)?.toCardItem(context, big = true))
            is RocketItem.Section.Cards -> section.cards.filterIsInstance<RocketItem.Card>()
                .map { it.toCardItem(context, big = false) }
                .let { averages ->
                    if (averages.isEmpty() || context.hasFeature(MaasPro)) averages
                    else listOf(HorizontalRecyclerItem("${section.titleResName ?: "cards"}-$index", averages))
                }
            is RocketItem.Section.Embedded -> emptyList()
        }
        // A section with no card rows yields nothing, not even its header; this covers an embedded
        // section and a Cards section whose cards are not of type Card. Otherwise the header comes
        // first when its title resolves. A carousel's id is the title resource name, or "cards"
        // when there is none, plus the section index, e.g. "cards-2" for an untitled third
        // section, so ids stay distinct across sections.
        if (cards.isEmpty()) emptyList() else listOfNotNull(section.toHeaderItem(context, index)) + cards
    }

/**
 * The hub action of a card action, labelled for its kind and tagged with the card's service.
 */
fun RocketItem.Card.Action.toActionModel(card: RocketItem.Card, context: Context): RocketHubItem.Action? {
    // The card name tags every action, tying each one back to the card it came from.
    val tag = card.name
    // Any branch may yield null: when the fragment is missing from the app, or when the category
    // name matches no ProximityFilters.Category, ignoring case. ScanQRCode keeps a null transport
    // mode as null but maps an unmatched name to TransportMode.UNKNOWN. Every action passes its
    // own available flag as the enabled state.
    return when (this) {
        RocketItem.Card.Action.SelectSchedules -> openFragment(
            Feature.InstantBase.Schedules.TAB_FRAGMENT, Bundle(), R.string.action_open_time_sheets, tag, available
        )
        is RocketItem.Card.Action.WebView -> openFragment(
            Feature.InstantBase.BASE_CONTENT_WEB_VIEW_FRAGMENT,
            bundleOf(Feature.InstantBase.BaseContentWebView.INTENT_URL to url),
            R.string.action_open_website, tag, available
        )
        is RocketItem.Card.Action.CarSharingForm ->
            form(Feature.Maas.Form.FORM_NAME_CAR_SHARING, R.string.action_open_carsharing_form, tag, available)
        is RocketItem.Card.Action.RideHailingForm ->
            form(Feature.Maas.Form.FORM_NAME_RIDE_HAILING, R.string.rocket_action_search, tag, available)
        is RocketItem.Card.Action.RideSharingForm ->
            form(Feature.Maas.Form.FORM_NAME_RIDE_SHARING, R.string.action_search_ridesharing_trip_to, tag, available)
        is RocketItem.Card.Action.AddExpense -> AddExpense(providers, R.string.nav_maas_pro_expenses, tag, available)
        is RocketItem.Card.Action.ScanQRCode -> ScanQrCode(
            transportMode?.let { mode -> TransportMode.values().firstOrNull { it.name.equals(mode, ignoreCase = true) } ?: TransportMode.UNKNOWN },
            R.string.action_unlock_with_qrcode, tag, available
        )
        is RocketItem.Card.Action.FilterHomeCategory ->
            ProximityFilters.Category.values().firstOrNull { it.name.equals(category, ignoreCase = true) }
                ?.let { GoToAroundMe(it, R.string.rocket_action_around_me, tag, available) }
    }
}

/**
 * Gives no header when the title resource name does not resolve; the subtitle may be null.
 */
private fun RocketItem.Section.toHeaderItem(context: Context, index: Int): HeaderItem? =
    context.string(titleResName)?.let { title ->
        HeaderItem(id = "${titleResName}-$index", title = title, description = context.string(subtitleResName))
    }

private fun RocketItem.Card.toCardItem(context: Context, big: Boolean): CardItem {
    // A missing or unknown title resource falls back to the service's own name string.
    val title = context.string(titleResName) ?: context.getString(service.getName())
    // An icon id of 0 counts as not found and falls back to the service drawable.
    val iconRes = context.getIdentifier(iconResName, "drawable")?.takeIf { it != 0 } ?: service.getDrawable()
    // This local val shadows the card's actions property and keeps only the actions that could be
    // built.
    val actions = actions.mapNotNull { it.toActionModel(this, context) }
    return if (big) {
        CardItem.Big(id = name, title = title, iconRes = iconRes, colorRes = service.getColorRes(), actions = actions)
    } else {
        // matchingPartners reads this.actions, the card's raw actions, so providers of actions
        // dropped above are still listed; distinct removes repeats and keeps them in first-seen
        // order.
        CardItem.Average(
            id = name,
            title = title,
            iconRes = iconRes,
            colorRes = service.getColorRes(),
            actions = actions,
            description = context.string(descriptionResName),
            matchingPartners = this.actions.flatMap { it.providers }.distinct(),
            service = service.name
        )
    }
}

/**
 * Looks up a string resource by name; a null or zero id gives null instead of throwing, so callers
 * can fall back.
 */
private fun Context.string(resourceName: String?): String? =
    getIdentifier(resourceName)?.takeIf { it != 0 }?.let { getString(it) }

/**
 * A fragment action, or none when the fragment is not part of the app.
 */
private fun openFragment(fragmentName: String, bundle: Bundle, @StringRes label: Int, tag: String, enabled: Boolean) =
    runCatching { Class.forName(fragmentName) }.getOrNull()
        ?.takeIf { Fragment::class.java.isAssignableFrom(it) }
        ?.let {
            // The cast is unchecked for the compiler, but it holds, because the isAssignableFrom
            // test above admits only Fragment subclasses. A missing class makes Class.forName
            // throw, and runCatching turns that into null.
            @Suppress("UNCHECKED_CAST")
            OpenFragment(it as Class<out Fragment>, bundle, label, tag, enabled)
        }

/**
 * Every form opens the same form fragment; only the form name in its bundle tells which form to
 * show.
 */
private fun form(formName: String, @StringRes label: Int, tag: String, enabled: Boolean) =
    openFragment(Feature.Maas.Form.FORM_FRAGMENT, bundleOf(Feature.Maas.Form.INTENT_NAME to formName), label, tag, enabled)
