/*
 * Collects, per feature, the fully qualified class names of fragments, services, activities and
 * workers, along with argument keys and Bundle builders, so callers can reach a feature's screens
 * by a string name. Objects that implement FeatureInfo also expose a feature name, an optional
 * preference name and an optional Koin module class name. A few helpers act directly: Route
 * resolves use cases from a fragment's Koin default scope or starts services from an intent built
 * by class name, and RoadMap instantiates its fragment with reflection. Authentication picks a
 * login fragment from boolean resources, and Settings.changeSettings suspends until a shared
 * listener reports a change. The listener fields on Settings and HomeAroundMe live in singleton
 * objects, so they are process-wide state that one caller can overwrite for another.
 */
package com.calberio.core.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calberio.core.R
import com.calberio.core.domain.NavigateToTripSearchFragmentUseCase
import com.calberio.core.domain.SetAvoidDisruptionFlag
import com.calberio.core.domain.SetRouteRefreshFlag
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.configuration.KeycloakProfileMode
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.serveractionsviews.CarVehicleContext
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.calberio.model.core.data.serveractionsviews.chargingstationdetail.ChargingStationContext
import com.calberio.model.menu.FeatureRedirector
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.NavigationFragment
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KClass
import org.koin.android.ext.android.getDefaultScope
import unnamed.launchSafeService

/**
 * Feature utility class
 * used by each feature to expose :
 *  - their route unique name
 *  - their preference name
 *  - their koin modules (see [hasFeature] utility function)
 *  - all public classes name they maintain, be careful to keep these up to date !
 */
object Feature {

    /**
     * Describes a feature with its name, an optional preference name and an optional Koin module
     * class name; isAlwaysPresent defaults to false, and none of the objects below override it, so
     * each of them reports false.
     */
    interface FeatureInfo {
        /** Unique feature name */
        val name: String
        /** Preference name used in [hasFeature] function */
        val preferenceName: String?
        /** Koin module of the feature */
        val koinModule: String?

        /** Features that are always present, whatever the configuration */
        fun isAlwaysPresent() = false
    }

    object Route: FeatureInfo {
        /**
         * The constant is kept separately from the preferenceName override so it can be used where
         * a compile-time constant is required.
         */
        const val PREFERENCE_NAME = "pref_new_route"
        /**
         * Stored as a class name string, so the module is referenced without a compile-time
         * dependency on it.
         */
        const val KOIN_MODULE = "com.calberio.route.koin.RouteModule"
        override val name = "route"
        override val preferenceName = PREFERENCE_NAME
        override val koinModule = KOIN_MODULE

        const val ROUTE_FRAGMENT = "com.calberio.route.ui.RouteFragment"
        const val SUBSCRIPTIONS_FRAGMENT = "com.calberio.route.ui.subscriptions.SubscriptionsSettingsFragment"
        /**
         * Argument key under which the route fragment expects its intent parameter.
         */
        const val INTENT_PARAM = "com.calberio.route.ui.RouteFragment.intent-param"
        const val ADD_AVOID_LINE_SERVICE = "com.calberio.route.domain.AddAvoidLineService"
        const val ADD_AVOID_STOP_SERVICE = "com.calberio.route.domain.AddAvoidStopService"
        /**
         * Extra key used by addAvoidLine; the service named by ADD_AVOID_LINE_SERVICE must read
         * the same key.
         */
        const val AVOID_LINE = "AVOID_LINE"
        const val AVOID_STOP = "AVOID_STOP"
        const val GENERAL_NETWORK_TRAFFIC_TAB_FRAGMENT = "com.is.android.views.disruptions.GeneralNetworkTrafficTabFragment"

        /**
         * Calls the use case's invoke operator with the nav controller and both POIs; the use case
         * does the navigation work.
         */
        fun startRoute(navigator : NavigateToTripSearchFragmentUseCase, navController: NavController, origin: Poi, destination: Poi) {
            navigator(navController, origin, destination)
        }

        /**
         * Resolves NavigateToTripSearchFragmentUseCase from the fragment's Koin default scope
         * (get() infers the type from the parameter) and then delegates to the overload above.
         */
        fun startRoute(fragment: NavigationFragment, origin: Poi, destination: Poi) = startRoute(fragment.getDefaultScope().get(), fragment.findNavController(), origin, destination)

        /**
         * Same lookup as startRoute, but calls the invoke overload that takes an extra
         * parkingPoiId after the destination.
         */
        fun startRouteWithParameters(fragment: NavigationFragment, origin: Poi, destination: Poi, parkingPoiId:String) = fragment.getDefaultScope().get<NavigateToTripSearchFragmentUseCase>().invoke(fragment.findNavController(), origin, destination, parkingPoiId)

        /**
         * Builds an explicit intent from the class name at run time, so Class.forName throws
         * ClassNotFoundException if that service class is absent from the app.
         */
        fun addAvoidLine(context: Context, avoidLine: AvoidLine) {
            val intent = Intent(context, Class.forName(ADD_AVOID_LINE_SERVICE))
            intent.putExtra(AVOID_LINE, avoidLine)

            // Starts the service through the launchSafeService extension rather than calling
            // startService directly.
            context.launchSafeService(intent)
        }

        /**
         * Mirrors addAvoidLine with the stop service class and the AVOID_STOP extra key.
         */
        fun addAvoidStop(context: Context, avoidStop: AvoidStop) {
            val intent = Intent(context, Class.forName(ADD_AVOID_STOP_SERVICE))
            intent.putExtra(AVOID_STOP, avoidStop)

            context.launchSafeService(intent)
        }

        /**
         * Looks up the SetRouteRefreshFlag use case in the fragment's Koin default scope and
         * passes it the flag and the fragment.
         */
        fun setRouteRefreshFlag(flag: Boolean, fragment: NavigationFragment) {
            fragment.getDefaultScope().get<SetRouteRefreshFlag>().invoke(flag, fragment)
        }
        /**
         * Same pattern as setRouteRefreshFlag, using the SetAvoidDisruptionFlag use case.
         */
        fun setAvoidDisruptionFlag(flag: Boolean, fragment: NavigationFragment) {
            fragment.getDefaultScope().get<SetAvoidDisruptionFlag>().invoke(flag, fragment)
        }
    }

    object Settings {
        const val SETTINGS_FRAGMENT: String = "com.calberio.route.ui.settings.JourneySettingsFragment"
        const val SETTINGS_WORKER = "com.is.android.views.settings.journey.SaveUserPreferencesWorker"

        /**
         * Holds the listener that changeSettings installs; code that reports a settings change
         * calls onSettingsChanged on whatever is stored here.
         */
        var settingsListener: SettingsInterface? = null

        interface SettingsInterface {
            /**
             * Has an empty default body, so an implementation only needs to override it when it
             * reacts to changes.
             */
            fun onSettingsChanged(result: Unit) {}
        }

        /**
         * Suspends the caller until the installed listener first receives onSettingsChanged, then
         * returns Unit; a null navController skips navigation, so resumption then depends only on
         * some other code calling the stored listener.
         */
        suspend fun changeSettings(navController: NavController?) {
            return suspendCoroutine { cont ->
                var hasSettingsChanged = false
                // This local has the same name as the object's field; the assignment below goes
                // through this to store it in the field.
                val settingsListener = object : SettingsInterface {
                    override fun onSettingsChanged(result: Unit) {
                        // the continuation may only be resumed once
                        if (!hasSettingsChanged) {
                            // Set before resuming, so later calls find the flag true and return;
                            // resuming a continuation twice throws IllegalStateException.
                            hasSettingsChanged = true
                            cont.resume(result)
                        }
                    }
                }

                // The listener must be stored before navigating so it is already in place when the
                // settings screen reports a change; each call replaces the previous listener, so
                // an earlier suspended call no longer receives notifications.
                this.settingsListener = settingsListener
                // Opens the settings fragment by its class name through the
                // navigateToFeatureFragment extension.
                navController?.navigateToFeatureFragment(SETTINGS_FRAGMENT)
            }
        }
    }

    object Favorites {
        const val FAVORITE_TAB_FRAGMENT = "com.is.android.views.favorites.FavoriteTabFragment"
    }

    object RoadMap {
        const val ROAD_MAP_FRAGMENT = "com.is.android.views.roadmapv2.RoadMapFragment"
        /**
         * Argument keys for the road map fragment; only the id, index, itinerary type and start
         * date keys are filled by startRoadMap below.
         */
        const val INTENT_JOURNEY_TYPE = "com.is.android.views.roadmapv2.RoadMapFragment.intent_journey_type"

        const val INTENT_JOURNEYS_STRING = "com.is.android.views.roadmapv2.RoadMapFragment.intent_journeys_string"
        const val INTENT_JOURNEY_INDEX = "com.is.android.views.roadmapv2.RoadMapFragment.intent_journey_index"
        const val INTENT_JOURNEY_ITINERARY_TYPE = "com.is.android.views.roadmapv2.RoadMapFragment.intent_journey_itinerary_type"
        const val INTENT_JOURNEY_ID = "com.is.android.views.roadmapv2.RoadMapFragment.intent_journey_id"
        const val INTENT_FAVORITE_JOURNEY_UUID = "com.is.android.views.roadmapv2.RoadMapFragment.intent_favorite_journey_uuid"
        const val INTENT_RECENT_JOURNEY_UUID = "com.is.android.views.roadmapv2.RoadMapFragment.intent_recent_journey_uuid"
        /**
         * Unlike the other keys here, this one is a short plain string, so a reader must use
         * exactly "start_date".
         */
        const val INTENT_START_DATE = "start_date"

        /**
         * journeyType is required, while the other arguments have defaults; for example,
         * startRoadMap(nav, journeyType = "x") sends a null id, index 0 and a null start date.
         */
        fun startRoadMap(
            navController: NavController,
            journeyId : String? = null,
            journeyIndex: Int = 0,
            journeyType: String,
            startDate: Date? = null
        ) {
            Timber.d("start road map")
            // The fragment is created by Class.forName(...).newInstance(), so it needs a public
            // no-argument constructor, and the cast fails if the class is not a Fragment.
            navController.navigate(
                Class.forName(ROAD_MAP_FRAGMENT).newInstance() as Fragment, bundleOf(
                    INTENT_JOURNEY_ID to journeyId,
                    INTENT_JOURNEY_INDEX to journeyIndex,
                    INTENT_JOURNEY_ITINERARY_TYPE to journeyType,
                    INTENT_START_DATE to startDate
                )
            )
        }
    }

    object NetworkPlans {
        const val NETWORK_PLAN_DISPATCHER = "com.is.android.views.plans.NetworkPlansDispatcher"
        const val NETWORK_PLAN_TAB_FRAGMENT = "com.calberio.feature.transport.networkplans.ui.NetworkPlansTabFragment"
        /**
         * The three constants here are only keys and class names; the dispatcher and tab fragment
         * read them elsewhere.
         */
        const val INTENT_TAB_CONTEXT = "com.calberio.feature.transport.networkplans.ui.INTENT-TAB-CONTEXT"

        const val INTENT_GO_TO = "NAVIGATION_GO_TO_NETWORK_PLANS"
    }

    object HomeAroundMe: FeatureInfo {
        /**
         * HomeAroundMeModules is the module reported through koinModule, while the map module name
         * is a separate constant that FeatureInfo does not expose.
         */
        const val KOIN_MODULES  = "com.calberio.homearoundme.koin.HomeAroundMeModules"
        const val MAP_DEFAULT_KOIN_MODULES  = "com.calberio.homearoundme.koin.HomeAroundMeMapModule"

        const val PREFERENCE_NAME = "pref_home_around_me"

        const val HOME_FRAGMENT = "com.calberio.homearoundme.ui.home.HomeFragment"
        const val HOME_BOTTOM_SHEET_FRAGMENT = "com.calberio.homearoundme.ui.home.HomeBottomSheetFragment"
        /**
         * Bundle key that carries a category name to redirect to.
         */
        const val INTENT_REDIRECT_CATEGORY_NAME = "intent-redirect-category-name"

        override val name: String = "homearoundme"
        override val preferenceName: String? = PREFERENCE_NAME
        override val koinModule: String = KOIN_MODULES

        /**
         * Process-wide callback slot; whichever component assigns it last receives showDetail,
         * launchAroundMe and onCategorySelected calls.
         */
        var homeListener: HomeFeatureInterface? = null

        interface HomeFeatureInterface {
            fun showDetail(latLng: LatLng, id: String, type: DetailType, brand: AppNetwork.Operator)
            fun launchAroundMe()
            fun onCategorySelected(categoryString: ProximityFilters.Category)

            /**
             * Has a single value, so every showDetail call currently passes BikeSharingStation.
             */
            enum class DetailType {
                BikeSharingStation
            }
        }

        /**
         * A nested flag-style feature with a preference name but no Koin module.
         */
        object ProximityV2: FeatureInfo {
            const val PREFERENCE_NAME = "feature_proximity_v2"

            override val name: String = "featureproximityv2"
            override val preferenceName: String? = PREFERENCE_NAME
            override val koinModule: String? = null
        }

        object CardsSettings: FeatureInfo {
            const val PREFERENCE_NAME = "feature_home_cards_settings"

            override val name: String = "featurehomecardssettings"
            override val preferenceName: String? = PREFERENCE_NAME
            override val koinModule: String? = null
        }

        /**
         * Unlike the other nested features, this one reports its own cluster Koin module.
         */
        object MapCluster: FeatureInfo {
            const val KOIN_MODULES  = "com.calberio.homearoundme.koin.HomeAroundMeClusterModule"

            const val PREFERENCE_NAME = "pref_home_cluster_around_me"

            override val name: String = "homeclusteraroundme"
            override val preferenceName: String? = PREFERENCE_NAME
            override val koinModule: String = KOIN_MODULES
        }
    }

    /**
     * Has neither a preference name nor a Koin module; only its name identifies it.
     */
    object Menu: FeatureInfo {
        override val name: String = "menu"
        override val preferenceName: String? = null
        override val koinModule: String? = null
    }

    object Authentication: FeatureInfo {
        override val name: String = "authent"
        /**
         * Declared with a non-null type, unlike most features here, so hasFeature always receives
         * a preference name for authentication.
         */
        override val preferenceName: String = "new_authent"

        const val KOIN_MODULES = "com.calberio.authentication.koin.AuthenticationServiceModules"

        override val koinModule: String = KOIN_MODULES

        object Main {
            const val DEFAULT = "com.calberio.authentication.ui.main.AuthenticationMainFragment"

            /**
             * Several alternative main fragments exist; getMainClass below chooses among them.
             */
            const val KEYCLOAK = "com.calberio.authentication.ui.keycloak.KeycloakAuthFragment"
            const val KEYCLOAK_USER_PROFILE_FRAGMENT = "com.calberio.authentication.ui.keycloak.KeycloakUserProfileFragment"
            const val OPENID = "com.calberio.authentication.ui.openid.main.OpenIdMainFragment"

            const val LEGACY = "com.is.android.views.authentication.commons.AuthenticationFlowFragment"
            const val VN = "com.is.android.stif.authentication.ui.login.AuthenticationMainFragment"
            const val VN_PROFILE = "com.is.android.billetique.nfc.user.profile.StifUserProfileFragment"

            object Bundles {
                /**
                 * Both builders pass a KeycloakProfileMode enum name under the "mode" key, so the
                 * profile fragment receives a string and not the enum.
                 */
                fun keycloakUserProfileUserInfos() = bundleOf(
                    "mode" to KeycloakProfileMode.USER_PROFILE_EDIT.name)

                fun keycloakUserProfileUserPassword() = bundleOf(
                    "mode" to KeycloakProfileMode.PASSWORD_EDIT.name)
            }
        }

        object ResetPassword {
            const val DEFAULT = "com.calberio.authentication.ui.password.AuthenticationResetPasswordFragment"
            const val LEGACY = "com.is.android.views.passwordreset.PasswordResetFragment"
        }

        object UpdatePhone {
          const val UPDATE_PHONE_FRAGMENT = "com.calberio.authentication.ui.profile.phone.UpdatePhoneFragment"
        }

        object Documents {
            const val MY_DOCUMENTS = "com.calberio.authentication.ui.profile.documents.UserProfileDocumentsFragment"
        }

        const val INTENT_USER_DISCONNECTED = "INTENT_USER_DISCONNECTED"

        /**
         * Branches are tested in order, and the first true one wins; for example, if both
         * has_sso_authent and has_keycloak_authent are true, OPENID is used and the keycloak flag
         * is never read.
         */
        fun getMainClass(context: Context): KClass<out NavigationFragment> {
            return getFragmentWithName(
                when {
                    context.resources.getBoolean(R.bool.has_sso_authent) -> Main.OPENID
                    context.resources.getBoolean(R.bool.has_keycloak_authent) -> Main.KEYCLOAK
                    context.resources.getBoolean(R.bool.has_vianavigo_authent) -> Main.VN
                    // Reached only when all three resource flags are false; it then asks
                    // hasFeature about this feature with a false second argument, and LEGACY is
                    // the fallback.
                    context.hasFeature(this, false) -> Main.DEFAULT
                    else -> Main.LEGACY
                }
            ).kotlin
        }

        /**
         * The context may be null: null?.hasFeature yields null, and null == true is false, so a
         * null context always selects ResetPassword.LEGACY.
         */
        fun getResetPasswordClass(context: Context?): Class<NavigationFragment> {
            return getFragmentWithName(
                when (context?.hasFeature(this, false) == true) {
                    true -> ResetPassword.DEFAULT
                    else -> ResetPassword.LEGACY
                }
            )
        }
    }

    object Tod {
        const val TRIP_DETAIL_FRAGMENT = "com.calberio.tod.ui.trips.details.TripDetailsFragment"
        /**
         * Argument key that carries a user journey id to the trip details fragment.
         */
        const val INTENT_USER_JOURNEY_ID = "com.calberio.tod.ui.trips.details.TripDetailsFragment.INTENT-USER-JOURNEY-ID"

        const val TRIP_LIVE_FRAGMENT: String = "com.calberio.tod.ui.trips.live.TripLiveFragment"

    }

    object Maas: FeatureInfo {
        override val name: String = "maas"
        /**
         * Assigning a bare null gives this property the type Nothing?, which is allowed as an
         * override of String?.
         */
        override val preferenceName = null
        const val KOIN_MODULES  = "com.calberio.maas.koin.MaasServiceModules"
        override val koinModule: String = KOIN_MODULES

        const val CAR_VEHICLE_MAP_FRAGMENT = "com.calberio.maas.ui.serveractionviews.carvehicledetail.map.CarSharingStationsMapFragment"
        const val QR_CODE_OPERATORS_FRAGMENT = "com.calberio.maas.ui.qrcode.QrCodeOperatorsFragment"
        const val BOOKINGS_FRAGMENT = "com.calberio.maas.booking.ui.BookingsFragment"
        /**
         * Plain argument key for passing a station id.
         */
        const val STATION_ID_INTENT = "station_id_intent"

        object Form {
            const val FORM_FRAGMENT = "com.calberio.maas.ui.form.FormFragment"

            const val CAR_RESULT_MAP_FRAGMENT_PREFERENCE_NAME = "pref_maas_car_result_fragment"

            /**
             * Keys read by the form fragment; INTENT_CALL_CONTEXT and INTENT_DATE use the same
             * strings ("callContext", "date") that the CarVehicleList and CommercialBrand builders
             * write directly.
             */
            const val INTENT_NAME = "formName"
            const val INTENT_PROVIDER_ID = "providerId"
            const val INTENT_CALL_CONTEXT = "callContext"
            const val INTENT_DATE = "date"
            const val INTENT_POI = "poi"

            /**
             * Values for INTENT_NAME that select which form is shown.
             */
            const val FORM_NAME_CAR_SHARING = "search-car-sharing"
            const val FORM_NAME_RIDE_SHARING = "search-ride-sharing"
            const val FORM_NAME_RIDE_HAILING = "search-ride-hailing"
            const val FORM_NAME_LOGIN = "basic-login-form"

            /**
             * Builds a key for each field, for example "origin" gives "INTENT_PRE_FILL_origin".
             */
            fun INTENT_PRE_FILL(fieldName: String) = "INTENT_PRE_FILL_$fieldName"
        }

        object ServicesWebView {
            const val SERVICES_FRAGMENT = "com.calberio.maas.ui.services.ServicesWebViewFragment"
            /**
             * Argument keys read by the services web view fragment.
             */
            const val INTENT_PROVIDER_ID = "INTENT_PROVIDER_ID"
            const val INTENT_REDIRECT_URL = "INTENT_REDIRECT_URL"
            const val INTENT_URL = "INTENT_URL"
        }

        object Services {
            const val SERVICES_FRAGMENT = "com.calberio.maas.ui.services.ServicesFragment"
            const val SIGNING_FRAGMENT = "com.calberio.maas.booking.ui.termsofuse.SigningFragment"

            const val INTENT_PROVIDER = "provider"

            /**
             * Wraps the URL under the literal key "url".
             */
            fun signingFragmentBundle(url: String) = bundleOf("url" to url)
        }
    }

    object InstantBase: FeatureInfo  {
        override val name: String = "instant_base_schedules"
        override val preferenceName: String? = null
        override val koinModule: String? = null

        const val ACCESSIBILITY_SETTINGS_FRAGMENT = "com.is.android.views.settings.accessibility.AccessibilitySettingsFragment"
        const val BASE_CONTENT_WEB_VIEW_FRAGMENT = "com.is.android.views.base.BaseContentWebViewFragment"
        const val BASE_WEB_VIEW_ACTIVITY = "com.is.android.views.base.BaseContentWebViewActivity"
        const val BIKE_STATION_DETAIL_FRAGMENT = "com.is.android.views.serveractionviews.bikestationdetail.BikeStationDetailFragment"
        const val CAR_VEHICLE_LIST_FRAGMENT = "com.is.android.views.serveractionviews.carvehicledetail.list.CarVehicleListFragment"
        const val CHARGING_STATION_DETAIL_FRAGMENT = "com.is.android.views.serveractionviews.chargingstationdetail.ChargingStationDetailFragment"
        const val COMMERCIAL_BRAND_FRAGMENT = "com.is.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailFragment"
        const val DEVELOPER_SETTINGS_FRAGMENT = "com.is.android.views.settings.developer.DeveloperSettingsFragment"
        const val KICKSCOOTER_STATION_DETAIL_FRAGMENT = "com.is.android.views.serveractionviews.kickscooterstationdetail.KickScooterStationDetailFragment"
        const val SETTINGS_FRAGMENT = "com.is.android.views.settings.general.SettingsFragment"
        const val USEFUL_LINKS_FRAGMENT = "com.is.android.views.usefullinks.UsefulLinkFragment"

        object Schedules {
            const val TAB_FRAGMENT = "com.is.android.views.schedules.SchedulesTabFragment"
        }

        object Notifications {
            const val NOTIFICATIONS_FRAGMENT = "com.is.android.views.notification.NotificationFragment"
        }

        object CarVehicleList {
            /**
             * Every builder below stores a CarVehicleContext variant under this single key, and
             * the list fragment tells the cases apart by that variant.
             */
            const val CAR_VEHICLE_LIST_INTENT_CONTEXT = "currentContext"

            /**
             * Place case: carries only the place and brand ids, with no callContext or date
             * entries.
             */
            fun argumentsPlace(placeId: String, brandId: String) =
                bundleOf(CAR_VEHICLE_LIST_INTENT_CONTEXT to CarVehicleContext.Place(placeId, brandId))


            /**
             * Form case: CarVehicleContext.Form carries no data, so the call context and date
             * travel as separate, nullable entries.
             */
            fun arguments(callContext: String?, date: String?) =
                bundleOf(
                    CAR_VEHICLE_LIST_INTENT_CONTEXT to CarVehicleContext.Form,
                    "callContext" to callContext,
                    "date" to date
                )


            /**
             * An overload of arguments chosen by its parameter list; it wraps the POI, item id and
             * brand in PlacePoi, and here date is non-null.
             */
            fun arguments(poi: Poi, placeItemId: String, callContext: String?, date: String, brandId: String) =
                bundleOf(
                    CAR_VEHICLE_LIST_INTENT_CONTEXT to CarVehicleContext.PlacePoi(poi, placeItemId, brandId),
                    "callContext" to callContext,
                    "date" to date
                )

        }

        /**
         * Pairs a URL with a string resource id for the title; a literal title string goes under
         * INTENT_TITLE_STRING instead, which this helper does not set.
         */
        fun BASE_WEB_VIEW_ACTIVITY_EXTRAS(url: String, resTitle: Int) = bundleOf(
            BaseContentWebView.INTENT_URL to url,
            BaseContentWebView.INTENT_TITLE to resTitle
        )

        object BaseContentWebView {
            // The key's value reads "INTENT_HTML" even though the constant is named INTENT_URL;
            // readers must use the constant, not a string guessed from the name.
            const val INTENT_URL = "INTENT_HTML"
            const val INTENT_TITLE = "INTENT_TITLE"
            const val INTENT_TITLE_STRING = "INTENT_TITLE_STRING"
            const val INTENT_CLOSE_VIEW_ON_URL = "INTENT_CLOSE_VIEW_ON_URL"
            const val NEED_LOCATION = "NEED_LOCATION"
            const val OPEN_EXTERNAL = "OPEN_EXTERNAL"
            const val INTENT_IS_DISMISSIBLE = "INTENT_IS_DISMISSIBLE"
        }

        object ChargingStationDetail {
            const val INTENT_CONTEXT = "intent-context"

            /**
             * Wraps the place id in ChargingStationContext.Place under the "intent-context" key.
             */
            fun arguments(placeId: String) =
                bundleOf(INTENT_CONTEXT to ChargingStationContext.Place(placeId))
        }

        object CommercialBrand {
            const val INTENT_CONTEXT = "itemContext"

            /**
             * Car form case: the vehicle id and a CAR vehicle kind go inside
             * ItemDetailContext.Form, while the optional call context and date are separate
             * entries.
             */
            fun carFormArguments(vehicleId: String, context: String? = null, date: String? = null) =
                bundleOf(
                    INTENT_CONTEXT to ItemDetailContext.Form(
                        vehicleId,
                        ItemDetailContext.Form.Vehicle.CAR
                    ),
                    "callContext" to context,
                    "date" to date
                )

            /**
             * unlockArguments, lockArguments, returnArguments and authArguments differ only in
             * which ItemDetailContext variant wraps the brand id; all of them use the same
             * "itemContext" key.
             */
            fun unlockArguments(brandId: String) =
                bundleOf(INTENT_CONTEXT to ItemDetailContext.UnlockCode(brandId))

            fun lockArguments(brandId: String) =
                bundleOf(INTENT_CONTEXT to ItemDetailContext.LockCode(brandId))

            fun returnArguments(brandId: String) =
                bundleOf(INTENT_CONTEXT to ItemDetailContext.ReturnCode(brandId))

            fun authArguments(brandId: String) =
                bundleOf(INTENT_CONTEXT to ItemDetailContext.AuthCode(brandId))
        }

        object KickScooterStationDetail {
            /**
             * Same key string as BikeStationDetail.INTENT_PROXIMITY_ITEM_ID, so either constant
             * reads the same argument.
             */
            const val INTENT_PROXIMITY_ITEM_ID = "intent-proximity-item-id"
        }

        object BikeStationDetail {
            const val INTENT_PROXIMITY_ITEM_ID = "intent-proximity-item-id"
        }
    }

    object Eticketing: FeatureInfo {
        override val name: String = "ticketing"
        override val preferenceName: String? = null
        override val koinModule: String? = null

        const val HOME_FRAGMENT = "com.calberio.android.eticketing.ui.home.EticketingHomeFragment"
        const val EXTERNAL_TICKETING_FRAGMENT = "com.calberio.mticket.externalticketing.view.ExternalTicketingFragment"
        const val PAYMENT_DEEPLINK_FRAGMENT = "com.calberio.android.eticketing.ui.deeplink.PaymentDeepLinkFragment"
        const val BUY_FRAGMENT = "com.calberio.android.eticketing.ui.buys.BuyTicketsFragment"
        const val CARD_FRAGMENT = "com.calberio.android.eticketing.ui.cards.UserCreditCardFragment"
        const val INFO_FRAGMENT = "com.calberio.android.eticketing.ui.faqs.InfoFragment"
        const val HOME_SUBNETWORK_FRAGMENT = "com.calberio.android.eticketing.ui.subnetwork.EticketingSubNetworkFragment"
        const val VALIDATION_HISTORY_FRAGMENT = "com.calberio.android.eticketing.ui.histories.validations.ValidationHistoryFragment"
        const val USE_FRAGMENT = "com.calberio.android.eticketing.ui.home.PortfolioContainerFragment"
        const val ON_BOARDING_FRAGMENT = "com.calberio.eticketing.onboarding.ui.TicketOnBoardingFragment"
        /** To know which view inside [HOME_FRAGMENT], args is an int (TAB_PRODUCTS or TAB_TICKETS) */
        const val ARG_POSITION = "ETICKETING_ARG_TAB_POSITION"

        /** Portfolio opening mode */
        const val ARG_MODE = "ETICKETING_ARG_MODE"

        /** Tabs of the eticketing home */
        const val TAB_PRODUCTS = 1
        const val TAB_TICKETS = 0

        /**
         * Argument keys for ticket create and filter requests.
         */
        const val ARGS_CREATE_TICKET_REQUEST = "create_ticket_request"
        const val ARGS_FILTER_TICKET_REQUEST = "filter_ticket_request"

        const val ARGS_ON_BOARDING_SHOWN_DATE = "args_on_boarding_shown_date"

        /**
         * Stores the optional shown date as a string, which may be null, under
         * ARGS_ON_BOARDING_SHOWN_DATE.
         */
        fun createOnboardingArgs(shownDate: String? = null) = bundleOf(ARGS_ON_BOARDING_SHOWN_DATE to shownDate)

        const val SMS_HOME_FRAGMENT = "com.calberio.eticketingsms.ui.home.EticketingSmsHomeFragment"

        /**
         * Built by createEticketRedirector on first access and then reused; Kotlin's default lazy
         * synchronizes that first initialization.
         */
        val EticketRedirector: FeatureRedirector by lazy { createEticketRedirector() }
    }

    object SmsEticketing: FeatureInfo {
        override val name: String = "smsticketing"
        override val preferenceName: String? = null
        override val koinModule: String? = null
    }

    object OnBoarding: FeatureInfo {
        override val name: String = "on_boarding"
        override val preferenceName: String? = null
        override val koinModule: String? = null

        const val ON_BOARDING_FRAGMENT = "com.calberio.onboarding.ui.OnBoardingFragment"
        /**
         * The show date travels as a nullable string under this key, written by createArgs.
         */
        const val ARGS_ONBOARDING_SHOW_DATE = "args_onboarding_show_date"

        fun createArgs(showDate: String? = null) = bundleOf(ARGS_ONBOARDING_SHOW_DATE to showDate)
    }

    object AroundMeAccessible: FeatureInfo {
        override val name: String = "around_me_accessible"
        override val preferenceName: String? = null
        override val koinModule: String? = null

        const val AROUND_ME_ACCESSIBLE_FRAGMENT = "com.calberio.homearoundme.ui.accessibility.AroundMeAccessibleFragment"
    }

    object UgapEticketing: FeatureInfo {
        override val name: String = "ugapTicketing"
        override val preferenceName: String? = null
        override val koinModule: String? = null

        /**
         * Same key string as Eticketing.ARGS_ON_BOARDING_SHOWN_DATE, so bundles from either
         * createOnboardingArgs share one key.
         */
        const val ARGS_ON_BOARDING_SHOWN_DATE = "args_on_boarding_shown_date"
        const val STIF_ON_BOARDING_FRAGMENT = "com.is.android.billetique.nfc.ticketing.onboarding.OnBoardingFragment"
        const val VELIB_PURCHASE_FRAGMENT = "com.is.android.billetique.nfc.ticketing.velib.VelibPurchaseFragment"

        fun createOnboardingArgs(shownDate: String? = null) = bundleOf(ARGS_ON_BOARDING_SHOWN_DATE to shownDate)
    }

    object Payment: FeatureInfo {
        override val name: String = "payment"
        override val preferenceName: String? = null
        override val koinModule: String? = null
    }

    object OtherModes {
        const val OTHER_MODES_TAB_FRAGMENT = "com.is.android.views.othermodes.OtherModesTabFragment"
    }

    object Rocket: FeatureInfo {

        override val name: String = "rocket"
        override val preferenceName: String? = null
        override val koinModule: String? = null

        /**
         * Two hub fragment class names; choosing between them is left to the caller or the
         * redirector.
         */
        const val MAASPRO_ROCKET_HUB_FRAGMENT = "com.calberio.instantbase.rocket.ui.MaasProRocketHubFragment"
        const val ROCKET_HUB_FRAGMENT = "com.calberio.instantbase.rocket.ui.RocketHubFragment"

        /**
         * Built by createRocketHubRedirector on first access and then cached for the life of the
         * process.
         */
        val RocketHubRedirector: FeatureRedirector by lazy { createRocketHubRedirector() }
    }
}
