/*
 * Shows a fare-details card with one row per journey fare and an optional buy-all button at the
 * end. Each row carries the ticket name, a price or a covered marker, optional fare-stage text and
 * up to two action buttons. The init block inflates the card once and shows or hides the
 * explanatory texts and the info link according to areDetailsEnabled. After that, populateView
 * must be called with the fares and a NavigationFragment: it rebuilds ticketsContainer from
 * scratch, and every button click dispatches its Action through onClickEventFromType with that
 * fragment and a roadmap context.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.price

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.instantbase.model.trip.JourneyFareInformation
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.action.FeaturesAction
import com.calberio.model.core.data.action.toFeaturesActions
import com.calberio.sdk.tools.Formats
import com.calberio.webservice.core.data.toBuyAllTickets
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.tools.Tools
import com.ncapdevi.fragnav.NavigationFragment
import java.text.NumberFormat
import java.util.Locale

class FareDetailsLayout
@JvmOverloads
constructor(
    private val areDetailsEnabled: Boolean = true,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    // Assigned in initLayout, which runs from init, so it is set before any call to populateView.
    private lateinit var ticketsContainer: LinearLayout

    init {
        initLayout()
    }

    private fun initLayout() {
        // Inflating with this as root attaches the layout's children here, which is why the
        // findViewById calls below find them.
        inflate(context, R.layout.roadmap_v2_timeline_footer_item_fare_details_internal, this)
        orientation = VERTICAL
        ticketsContainer = findViewById(R.id.tickets_container)
        viewVisibilityTo(findViewById<TextView>(R.id.tv_tickets_detail_title), areDetailsEnabled)
        viewVisibilityTo(findViewById<TextView>(R.id.tv_tickets_prices_info), areDetailsEnabled)
        viewVisibilityTo(findViewById<TextView>(R.id.tv_tickets_bottom_info), areDetailsEnabled)
        // The link opens FARE_LINK_URL in the browser and is hidden together with the other detail
        // texts when details are disabled.
        findViewById<View>(R.id.tickets_info_link).also {
            viewVisibilityTo(it, areDetailsEnabled)
            it.setOnClickListener { _ ->
                Tools.openExternalViewInBrowser(
                    it.context,
                    FARE_LINK_URL
                )
            }
        }
    }

    fun populateView(fareInformations: List<JourneyFareInformation>, fragment: NavigationFragment) {
        // Clearing first makes repeated calls replace the rows instead of appending. With an empty
        // list the container stays empty and no buy-all row is added.
        ticketsContainer.removeAllViews()
        if (fareInformations.isEmpty()) return

        val inflater = LayoutInflater.from(context)

        fareInformations.forEach { fareInformation ->
            val ticketView = inflater.inflate(
                R.layout.roadmap_v2_timeline_footer_item_fare_details_ticket_view,
                ticketsContainer, false
            )
            populateTicketView(ticketView, fareInformation, fragment)
            ticketsContainer.addView(ticketView)
        }

        // Merges the actions of every ticket, and a ticket with null actions adds nothing; for
        // example, three fares where only two have actions give the concatenation of those two
        // lists. toBuyAllTickets decides from the merged list, and a null result means no buy-all
        // row.
        val fareActionList = fareInformations.flatMap { it.ticket.actions.orEmpty() }
        val buyAllTicketsAction = fareActionList.toBuyAllTickets()

        buyAllTicketsAction?.let {
            // Added after the ticket loop, so the buy-all row is always the last child.
            val buyAllTicketsView = inflater.inflate(
                R.layout.roadmap_v2_timeline_footer_item_fare_details_buy_all_tickets_view,
                ticketsContainer, false
            )
            populateBuyAllTicketsView(buyAllTicketsView, it, fragment)
            ticketsContainer.addView(buyAllTicketsView)
        }
    }

    private fun populateTicketView(
        ticketView: View,
        fareInformation: JourneyFareInformation,
        fragment: NavigationFragment
    ) {
        val nameTextView: TextView = ticketView.findViewById(R.id.ticket_name)
        val priceTextView: TextView = ticketView.findViewById(R.id.ticket_price)
        val infoTextView: TextView = ticketView.findViewById(R.id.ticket_info)
        val coveredImage: ImageView = ticketView.findViewById(R.id.ticket_covered)
        val primaryActionButton: MaterialButton = ticketView.findViewById(R.id.ticket_primary_action)
        val secondaryActionButton: MaterialButton = ticketView.findViewById(R.id.ticket_secondary_action)
        val buttonWrapper: ConstraintLayout = ticketView.findViewById(R.id.button_wrapper)

        nameTextView.text = fareInformation.ticket.name
        NumberFormat.getCurrencyInstance(Locale.getDefault())

        // Unavailability is checked before cost, so an unavailable fare with cost 0 shows the
        // unavailable text, not free. A cost of 0 gives the free string, and any other cost goes
        // through getPriceWithCurrency.
        priceTextView.text = when {
            fareInformation.isUnavailable -> {
                ticketView.context.getString(R.string.roadmap_fare_unavailable_price)
            }
            fareInformation.ticket?.cost == 0 -> {
                ticketView.context.getString(R.string.free)
            }
            else -> {
                getPriceWithCurrency(
                    resources,
                    fareInformation.ticket.currency,
                    fareInformation.ticket.cost
                )
            }
        }

        // For a transit pass the price is hidden and the covered image shown instead, although the
        // price text was still computed above.
        priceTextView.isVisible = !fareInformation.ticket.isTransitPass
        coveredImage.isVisible = fareInformation.ticket.isTransitPass

        // If we have fare stage information, we show it in the bottom of the card
        if (!fareInformation.start.name.isNullOrEmpty() && !fareInformation.end.name.isNullOrEmpty()) {
            // The template is filled with the start and end names. If the format call throws, the
            // info text is logged and hidden instead of breaking the row.
            try {
                infoTextView.text =
                    String.format(
                        resources.getString(R.string.fare_information_ticket_info),
                        fareInformation.start.name, fareInformation.end.name
                    )
                infoTextView.isVisible = true
            } catch (e: java.lang.Exception) {
                // If the string format goes wrong, hide the info.
                Timber.w(e)
                infoTextView.isGone = true
            }
        } else {
            infoTextView.isGone = true
        }

        // Actions are converted through toPlaceTypeAction and then toFeaturesActions. A null
        // action list leaves both buttons and their wrapper hidden.
        val actions: FeaturesAction? =
            fareInformation.ticket.actions?.toPlaceTypeAction()?.toFeaturesActions()
        primaryActionButton.isVisible = actions?.primaryAction != null
        secondaryActionButton.isVisible = !actions?.secondaryActions.isNullOrEmpty()
        // Hiding the wrapper when neither button shows keeps an empty button row out of the card.
        buttonWrapper.isVisible =
            primaryActionButton.isVisible || secondaryActionButton.isVisible

        actions?.primaryAction?.let {
            setupPrimaryAction(primaryActionButton, it, fragment)
        }

        // Only the first secondary action gets a button; any further ones are ignored.
        actions?.secondaryActions?.firstOrNull()?.let { secondaryAction ->
            setupSecondaryAction(secondaryActionButton, secondaryAction, fragment)
        }
    }

    private fun populateBuyAllTicketsView(
        buyAllTicketsView: View,
        primaryActions: Action,
        fragment: NavigationFragment
    ) {
        val actionButton: MaterialButton = buyAllTicketsView.findViewById(R.id.ticket_primary_action)
        // The label is a fixed string and does not come from the action.
        actionButton.text = buyAllTicketsView.context.getString(R.string.mticket_buy_all_text)
        actionButton.setOnClickListener {
            primaryActions.onClickEventFromType(fragment, MixPanelViewContext.ROAD_MAP, "ROADMAP")
        }
    }

    private fun setupPrimaryAction(
        primaryButton: MaterialButton,
        primaryAction: Action, fragment: NavigationFragment
    ) {
        primaryButton.isVisible = true
        // The icon is only ever set, never cleared. Each ticket view is freshly inflated on every
        // populateView call, so no icon carries over from an earlier action.
        if (primaryAction.willLeaveApp) {
            primaryButton.setIconResource(R.drawable.ic_exit_to_app_black_24dp)
            primaryButton.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
        }
        primaryButton.text = primaryButton.context.getString(primaryAction.labelRes)
        // A disabled action keeps its button visible but not clickable.
        primaryButton.isEnabled = primaryAction.enabled
        primaryButton.setOnClickListener {
            primaryAction.onClickEventFromType(fragment, MixPanelViewContext.ROAD_MAP, "ROADMAP")
        }

    }

    // Works the same as setupPrimaryAction, for the secondary button.
    private fun setupSecondaryAction(
        secondaryButton: MaterialButton,
        secondaryAction: Action, fragment: NavigationFragment
    ) {
        secondaryButton.isVisible = true
        if (secondaryAction.willLeaveApp) {
            secondaryButton.setIconResource(R.drawable.ic_exit_to_app_black_24dp)
            secondaryButton.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
        }
        secondaryButton.text = secondaryButton.context.getString(secondaryAction.labelRes)
        secondaryButton.isEnabled = secondaryAction.enabled
        secondaryButton.setOnClickListener {
            secondaryAction.onClickEventFromType(fragment, MixPanelViewContext.ROAD_MAP, "ROADMAP")
        }
    }


    private fun viewVisibilityTo(view: View, state: Boolean) {
        view.isVisible = state
    }

    private fun getPriceWithCurrency(
        resources: Resources,
        currency: String?,
        totalCost: Int
    ): String {
        // Only a currency equal to EGP_DEVISE selects the egp template. Any other value, null
        // included, falls back to the euro template, and both format the integer cost with
        // Formats.formatPrice.
        return if (currency == EGP_DEVISE) {
            resources.getString(R.string.egp_price_text, Formats.formatPrice(totalCost))
        } else {
            resources.getString(R.string.euro_price_text, Formats.formatPrice(totalCost))
        }
    }

    private companion object {
        const val FARE_LINK_URL = "https://transit-fares.example/titres-et-tarifs/tout-public"
        const val EGP_DEVISE = "EGP"
    }
}
