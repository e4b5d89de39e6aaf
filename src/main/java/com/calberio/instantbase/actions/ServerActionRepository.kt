/*
 * Starts server-defined actions by passing each one to the repository for its family, and sends
 * analytics events for them. The fragment overload of startAction packs the fragment's scope,
 * controllers, activity and context into a NavigationBundle and calls the bundle overload. That
 * overload checks the action's subtype and delegates, then returns the same action. tagAction is
 * separate from starting: it fills three tag lists while mapping the action and view context to
 * events. It sends events in a fixed order: BI, then any batch or xiti events for the action kind,
 * then mixpanel, then the xiti booking event.
 */
package com.calberio.instantbase.actions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.action.WithOperator
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.BIEvents
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.tags.BaseTag
import com.calberio.sdktagmanager.tags.BooleanTag
import com.calberio.sdktagmanager.tags.ISTag
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Holds one repository per action family, plus the tag manager that every tagging call goes
 * through.
 */
class ServerActionRepository(
    private val tagManager: SDKTagManager,
    private val maasRepository: MaasActionRepository,
    private val coreRepository: CoreActionRepository,
    private val rideSharingRepository: RideSharingActionRepository,
    private val idfmActionRepository: IdfmActionRepository,
    private val maasProRepository: MaasProActionRepository,
) {
    /**
     * Overload for callers inside a fragment; apart from building the NavigationBundle, it
     * forwards every argument unchanged.
     */
    fun startAction(
        action: Action,
        coroutineScope: CoroutineScope,
        fragment: NavigationFragment,
        callContext: String? = null,
        loader: MutableLiveData<Boolean>? = null,
        successBlock: (suspend () -> Unit)? = null,
    ): Action {
        // The fragment must be attached, or requireActivity and requireContext throw. The
        // permission and QR-scan roles are optional and become null when absent.
        return startAction(
            action = action,
            coroutineScope = coroutineScope,
            navigation = NavigationBundle(
                lifecycleCoroutineScope = fragment.lifecycleScope,
                navController = fragment.findNavController(),
                bottomSheetController = fragment.findBottomSheetFlowController(),
                activity = fragment.requireActivity(),
                context = fragment.requireContext(),
                locationPermission = fragment as? RegisterLocationPermission,
                qrCodeScan = fragment as? RegisterMaasQrCodeScan,
                fragment = fragment
            ),
            callContext = callContext,
            loader = loader,
            successBlock = successBlock
        )
    }

    /**
     * Not every repository receives every argument: loader reaches only Maas and MaasPro,
     * successBlock only Maas, and callContext only Maas and Core.
     */
    fun startAction(
        action: Action,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String? = null,
        loader: MutableLiveData<Boolean>? = null,
        successBlock: (suspend () -> Unit)? = null,
    ): Action {
        // The branches are checked in this order and at most one runs; an action that matches none
        // of the five families is returned without being started.
        if (action is Action.Maas) maasRepository.startAction(action, coroutineScope, navigation, callContext, loader, successBlock)
        else if (action is Action.Core) coreRepository.startAction(action, coroutineScope, navigation, callContext)
        else if (action is Action.RideSharing) rideSharingRepository.startAction(action, coroutineScope, navigation)
        else if (action is Action.Idfm) idfmActionRepository.startAction(action, navigation)
        else if (action is Action.MaasPro) maasProRepository.startAction(action, coroutineScope, navigation, loader)
        // Returns the input action itself, so a caller can chain on it.
        return action
    }

    /**
     * Sends the start-journey BI event only when the context is ROAD_MAP and tags were given; a
     * null context or null tags sends nothing.
     */
    private fun tagBi(type: MixPanelViewContext?, tags: List<BaseTag>?) {
        when (type) {
            MixPanelViewContext.ROAD_MAP -> tags?.let {
                tagManager.track(BIEvents.START_JOURNEY.value, ServerActionRepositoryTagBiClosure1x1(it))
            }

            else -> Unit
        }
    }

    /**
     * The metadata list is used only for the BI event and never joins the mixpanel, batch or xiti
     * tags built below.
     */
    fun tagAction(
        action: Action,
        context: MixPanelViewContext?,
        metadata: List<BaseTag>? = null
    ) {
        tagBi(context, metadata)
        // mixpanelTags feed the mixpanel event, batchEventTags the batch events, and xitiTags the
        // xiti purchase event.
        val mixpanelTags = arrayListOf<ISTag<*>>()
        val batchEventTags = arrayListOf<ISTag<*>>()
        val xitiTags = arrayListOf<ISTag<*>>()

        // The when covers all three action types; the chosen event's value is added as a TYPE tag.
        // For example, SECONDARY becomes TYPE_SECONDARY.
        val type = when (action.type) {
            Action.Type.PRIMARY -> Events.TYPE_PRIMARY
            Action.Type.SECONDARY -> Events.TYPE_SECONDARY
            Action.Type.TERTIARY -> Events.TYPE_TERTIARY
        }.also { mixpanelTags.add(BaseTag(Events.TYPE.value, it.value)) }.value

        // Only actions that implement WithOperator can add an MSP tag, and a null brandId adds
        // none.
        val operator = when (action) {
            is WithOperator -> action.brandId
            else -> null
        }?.also { mixpanelTags.add(BaseTag(Events.MSP.value, it)) }

        // A known context adds a mixpanel CONTEXT tag and a batch RI_FROM tag with the same value;
        // a null context adds neither, so later batch events carry no origin.
        val contextEvent = when (context) {
            MixPanelViewContext.AROUND -> Events.CONTEXT_AROUND
            MixPanelViewContext.BOOK_DETAIL -> Events.CONTEXT_BOOK_DETAIL
            MixPanelViewContext.ROAD_MAP -> Events.CONTEXT_ROAD_MAP
            MixPanelViewContext.AROUND_DETAIL -> Events.CONTEXT_AROUND_DETAIL
            MixPanelViewContext.FORM_DETAIL -> Events.CONTEXT_FORM_DETAIL
            null -> null
        }?.also { contextEvent ->
            mixpanelTags.add(BaseTag(Events.CONTEXT.value, contextEvent.value))
            batchEventTags.add(BaseTag(Events.RI_FROM.value, contextEvent.value))
        }?.value

        // Picks the mixpanel event for each action subtype; a null result means no mixpanel event,
        // although some null branches send their own batch or xiti events first.
        val event = when (action) {
            is Action.Core.WebViewDisplay -> {
                mixpanelTags.add(BooleanTag(Events.EXTERNAL.value, false))
                mixpanelTags.add(BaseTag(Events.URL.value, action.uri))
                Events.OPEN_ACTION
            }

            is Action.Core.WebExternalDisplay -> {
                // This batch is sent before EXTERNAL and URL are added, so at this point
                // batchEventTags holds at most the RI_FROM tag.
                if (action.labelRes == R.string.action_more_info) {
                    tagBatch(Events.MORE_INFORMATION_ACTION, batchEventTags)
                }
                mixpanelTags.add(BooleanTag(Events.EXTERNAL.value, true))
                mixpanelTags.add(BaseTag(Events.URL.value, action.uri))
                Events.OPEN_ACTION
            }

            is Action.Core.CarStationDetailedView -> Events.LIST_ACTION
            is Action.Core.CarSharingStationMapDetailedView -> null
            is Action.Core.BikeStationDetailedView -> Events.LIST_ACTION
            is Action.Core.KickScooterStationDetailedView -> Events.LIST_ACTION
            is Action.Maas.CarSharingForm -> Events.FORM_ACTION
            is Action.Maas.RideHailingForm -> Events.FORM_ACTION
            is Action.Maas.RideSharingForm -> Events.FORM_ACTION
            is Action.Maas.BookThisCar -> Events.BOOK_ACTION
            is Action.Maas.MaasUsageTaxiWebservice -> Events.BOOK_ACTION
            is Action.Core.GoToLocation -> Events.GO_ACTION
            is Action.Maas.CancelBooking -> Events.CANCEL_ACTION
            is Action.Maas.UsageWithQrCode -> Events.UNLOCK_ACTION
            is Action.Maas.UsageWebservice -> Events.UNLOCK_ACTION
            is Action.Maas.UsageWithCodeWebservice -> Events.UNLOCK_ACTION
            is Action.Core.ContactMsp -> Events.CONTACT_ACTION
            is Action.Core.OpenTimeSheets -> Events.SCHEDULES_ACTION
            is Action.Maas.LinkProvider -> Events.MENU_SERVICES_LOGIN.also {
                // Only the exact string basic maps to TYPE_BASIC; any other value, null included,
                // is tagged as webview.
                val authScheme = if (action.authScheme == "basic") Events.TYPE_BASIC else Events.TYPE_WEBVIEW
                mixpanelTags.add(BaseTag(Events.MSP_TYPE.value, authScheme.value))
            }

            is Action.Maas.UnlinkProvider -> Events.MENU_SERVICES_LOGOUT
            // All of these actions share the Velib purchase tagging
            is Action.Maas.SpecifyRidehailingAddress,
            is Action.Maas.LockWebservice,
            is Action.Maas.ReturnWebservice,
            is Action.Maas.LockWithCodeWebservice,
            is Action.Maas.ReturnWithCodeWebservice,
            is Action.RideSharing.CreateTrip,
            is Action.RideSharing.ShowTrip,
            is Action.RideSharing.BookTrip,
            is Action.Core.SelectSchedules,
            is Action.Core.ChargingStationDetailedView,
            is Action.Maas.QrCodeVehiclesWebService,
            is Action.Maas.ActivateProvider,
            is Action.Maas.DownloadInvoice,
            is Action.Core.Deeplink,
            is Action.Core.GoFromLocation,
            is Action.Core.BuyTicket,
            is Action.Core.BuyTicketWithFilter,
            is Action.Idfm.VelibPurchase -> {
                // For AROUND or ROAD_MAP a chapter-1 tag comes before the chapter-2 tag; with any
                // other context the purchase event carries the chapter-2 tag alone.
                when (context) {
                    MixPanelViewContext.AROUND -> {
                        xitiTags.add(
                            BaseTag(
                                XitiChapters.CHAPTER_1.value,
                                XitiChapters.HOME_AROUND_ME.value
                            )
                        )

                    }

                    MixPanelViewContext.ROAD_MAP -> {
                        xitiTags.add(
                            BaseTag(
                                XitiChapters.CHAPTER_1.value,
                                XitiChapters.ROUTE.value
                            )
                        )
                    }

                    else -> Unit
                }
                // The chapter-2 and product values are VELIB for every action in this group,
                // whichever action it is.
                xitiTags.add(BaseTag(XitiChapters.CHAPTER_2.value, XitiEvents.VELIB.value))
                // The BUY batch therefore carries PRODUCT plus the RI_FROM tag, when a context was
                // given earlier.
                batchEventTags.add(BaseTag(Events.PRODUCT.value, XitiEvents.VELIB.value))

                tagXiti(XitiEvents.PURCHASE, xitiTags)
                tagBatch(Events.BUY, batchEventTags)
                // Yields null so no mixpanel event follows for this group; its purchase and batch
                // events are already sent.
                null
            }

            is Action.Core.BuyTicketOD -> null
            is Action.Core.BuyTickets -> null
            is Action.MaasPro.AddExpense -> null
            is Action.Partner, is Action.Popup -> null

        }?.also { event ->
            tagManager.track {
                // The mixpanel event carries every tag gathered so far: TYPE, an optional MSP and
                // CONTEXT, and any tags specific to the action.
                mixpanel(event) {
                    extras = mixpanelTags
                }
            }
        }

        // Runs after the mixpanel step, whatever event that step chose.
        if (action is Action.Core.WebExternalDisplay) {
            val externalInfos = action.taggingInfo
            // True only when taggingInfo exists and isRidesharingVehicle is exactly true; null
            // info or a null flag gives false.
            val vehicle = externalInfos?.run { isRidesharingVehicle == true } == true
            if (vehicle && action.brandId != null && context == MixPanelViewContext.ROAD_MAP) {
                tagManager.track {
                    // The event name is the BOOK_PREFIX value with the brand id appended, so brand
                    // id 42 gives that prefix followed by 42.
                    xiti("${XitiEvents.BOOK_PREFIX.value}${action.brandId}") {
                        this.type = XitiEvents.TYPE_EVENT.value
                        chapter1 = XitiChapters.ROUTE.value
                        chapter2 = XitiChapters.DETAIL.value
                        chapter3 = XitiChapters.CARSHARING.value
                    }
                }
            }
        }
    }

    /**
     * Wraps the event and its tags in a closure object and passes it to the tag manager's track.
     */
    private fun tagXiti(event: XitiEvents, tags: List<ISTag<*>>) {
        tagManager.track(
            ServerActionRepositoryTagXitiClosure(
                event,
                tags
            )
        )
    }

    /**
     * Sends a batch event named by the enum's string value, using the given list as its tags.
     */
    private fun tagBatch(event: Events, tags: List<ISTag<*>>) {
        tagManager.track {
            batch(event.value) {
                this.tags = tags
            }
        }
    }
}
