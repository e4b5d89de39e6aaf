/*
 * Defines the fixed set of string tokens for tracking, grouped by screen or feature: trip search
 * and results, result-item details, burger and bottom menus, parking, schedules, favourites,
 * ridesharing, ticketing, signup, home shutter, around-me filters, actions, contexts and payment.
 * Each constant pairs a Kotlin name with the exact string held in value. Because the enum
 * implements MixpanelEvents, any constant can be passed wherever that interface is expected,
 * alongside MixpanelVNEvents.
 */
package com.calberio.sdktagmanager.events

/**
 * Only value is overridden, and the strings follow no single style: kebab-case, snake_case, spaced
 * capitals such as NO CONNECTION, and capitalised words such as Roadmap. Copy them exactly rather
 * than deriving them from constant names. Several strings repeat across constants: category for
 * RI_CATEGORY, LINE_CATEGORIE and STOP_CATEGORY, and type for TRIP_DATE_TYPE, CONTACT_TYPE, TYPE
 * and MSP_TYPE. A lookup by string therefore cannot tell these apart, so pass the constant itself.
 */
enum class Events(override val value: String) : MixpanelEvents {
  TRIP_GO("go"),
  TRIP_SEARCH("search"),
  TRIP_OPTIONS("options"),
  TRIP_DATE("date"),
  TRIP_DATE_TYPE("type"),
  /**
   * Results strings are results- followed by a mode token; the ridesharing ones use covoit rather
   * than the constant's wording.
   */
  TRIP_RESULTS_TC("results-tc"),
  TRIP_RESULTS_BIKE("results-bike"),
  TRIP_RESULTS_RIDESHARING("results-covoit"),
  TRIP_RESULTS_TAXI("results-taxi"),
  TRIP_RESULTS_VTC("results-vtc"),
  TRIP_RESULTS_CAR("results-car"),
  TRIP_RESULTS_RIDESHARING_EXTERNAL("results-covoit-external"),
  TRIP_DODGE("dodge"),
  /**
   * The noresults- strings exist only for tc, bike, covoit and covoit-external; taxi, vtc and car
   * have a results string only.
   */
  TRIP_NO_RESULTS_TC("noresults-tc"),
  TRIP_NO_RESULTS_BIKE("noresults-bike"),
  TRIP_NO_RESULTS_RIDESHARING("noresults-covoit"),
  TRIP_NO_RESULTS_RIDESHARING_EXTERNAL("noresults-covoit-external"),
  PLACE_ITEM("place-item"),
  RESULT_ITEM("result-item"),
  /**
   * The RI_ strings are short tokens such as from, km or walkkm rather than the full name, and
   * RI_TIME holds result_time, the same string as RESULT_TIME.
   */
  RI_FROM("from"),
  RI_VIA("via"),
  RI_TO("to"),
  RI_CATEGORY("category"),
  RI_NB_STEP("nb_step"),
  RI_NB_RESULT("nb_result"),
  RI_TIME("result_time"),
  RI_FASTEST("fastest"),
  RI_NB_CONNECTION("connection"),
  RI_MODE_CONNECTION("mode-connection"),
  RI_MSP_CONNECTION("msp-connection"),
  /**
   * NO_CONNECTION is spaced upper case, unlike the kebab-case strings around it.
   */
  NO_CONNECTION("NO CONNECTION"),
  RI_PRICE("price"),
  RI_WALK_DISTANCE("walkkm"),
  RI_DISTANCE("km"),
  RI_FILTER("ri-filter"),
  NEXT_RI("next-ri"),
  RI_DEPARTURE("departure"),
  RI_ARRIVAL("arrival"),
  RELOAD_RI("reload-ri"),
  /**
   * ROAD_MAP_CO2 and ROAD_MAP_CAR_COST carry no roadmap- prefix, while the cost info and traffic
   * entries do, and the favourite entry uses favoris-.
   */
  ROAD_MAP_CO2("co2"),
  ROAD_MAP_CAR_COST("car-cost"),
  ROAD_MAP_COST_INFO("roadmap-cost-info"),
  ROADMAP_TRAFIC("roadmap-trafic"),
  ROADMAP_ADD_JOURNEY_FAVORITE("favoris-add-journey"),
  /**
   * Burger-menu entries end in -burger and bottom-bar entries in -bottom; TRAFFIC_BURGER and
   * TRAFIC_BOTTOM both spell the token trafic.
   */
  AROUND_ME_BURGER("around-burger"),
  AROUND_ME_RESULT("around-result"),
  PLAN_BURGER("plan-burger"),
  SETTINGS_BURGER("settings-burger"),
  CONTACT_BURGER("contact-burger"),
  SURVEY_BURGER("avis-burger"),
  PARKING_BURGER("parking-burger"),
  LINKS_BURGER("links-burger"),
  HOUR_BOTTOM("hour-bottom"),
  TRAFIC_BOTTOM("trafic-bottom"),
  TRAFFIC_BURGER("trafic-burger"),
  AROUND_BOTTOM("around-bottom"),
  JOURNEY_BOTTOM("journey-bottom"),
  HOME_BOTTOM("home-bottom"),
  MENU_BOTTOM("menu-bottom"),
  BOOK_BOTTOM("book-bottom"),
  NOTIF_BOTTOM("notif-bottom"),
  PLUS_BUTTON("plus-button"),
  PLUS_MODE("plus-mode"),
  MODE("mode"),
  /**
   * Parking entries come in pairs for parking, relai and carshare: the map- string for the marker
   * and the bare token for the result, e.g. map-carshare and carshare.
   */
  PARKING_MAP_MARKER("map-parking"),
  PARKING_RESULT("parking"),
  PARKING_MAP_RELAI("map-relai"),
  PARKING_RESULT_RELAI("relai"),
  PARKING_MAP_CARSHARE("map-carshare"),
  PARKING_RESULT_CARSHARE("carshare"),
  TRAFIC("trafic"),
  LINE("line"),
  LINE_CATEGORIE("category"),
  /**
   * STATE is followed by STATE_ON and STATE_OFF, whose strings on and off are the two states
   * named.
   */
  STATE("state"),
  STATE_ON("on"),
  STATE_OFF("off"),
  TRAFFIC_SOON("trafic-soon"),
  TRAFFIC_NOW("trafic-now"),
  /**
   * Schedules strings share the schedules- prefix; the favourite variants append favline and
   * favstop with no separator.
   */
  SCHEDULES_LINE("schedules-lines"),
  SCHEDULES_STOP("schedules-stop"),
  SCHEDULES_TRAFIC("schedules-trafic"),
  SCHEDULES_FAV_LINE("schedules-favline"),
  STOP("stop"),
  STOP_CATEGORY("category"),
  SCHEDULES_FAV_STOP("schedules-favstop"),
  /**
   * Favourites strings use the favoris- prefix; FAVORITES_ADD and FAVORITES_ADDED differ only by
   * add versus added.
   */
  FAVORITES_BURGER("favoris-burger"),
  FAVORITES_ADD("favoris-add-spot"),
  FAVORITES_ADDED("favoris-added-spot"),
  FAVORITES_HOME("favoris-home"),
  FAVORITES_WORK("favoris-work"),
  FAVORITES_TRAFFIC_LINES("favoris-trafic-line"),
  /**
   * Ridesharing response steps share ad-response, adding -take for pick-up, -drop for drop-off,
   * -time and -ok.
   */
  RIDESHARING_MY_TRIPS_BURGER("my-journey-burger"),
  RIDESHARING_NEW_TRIP_BURGER("new-journey-burger"),
  RIDESHARING_EVENTS_BURGER("events-burger"),
  RIDESHARING_CREATE_AD("create-ad"),
  RIDESHARING_DYNAMIC("dynamic"),
  RIDESHARING_RESULT("classic"),
  RIDESHARING_RESPOND("ad-response"),
  RIDESHARING_RESPONSE_PICKUP("ad-response-take"),
  RIDESHARING_RESPONSE_DROPOFF("ad-response-drop"),
  RIDESHARING_RESPONSE_TIME("ad-response-time"),
  RIDESHARING_RESPONSE_OK("ad-response-ok"),
  /**
   * Ticketing strings share the pay- prefix, except TICKET_NAME and TICKET_QUANTITY, whose name
   * and nb carry no prefix.
   */
  TICKETING_BOTTOM("pay-bottom"),
  TICKETING_PAY("pay"),
  TICKETING_BUY_CONFIRM("pay-confirm"),
  TICKETING_REMAINNING_TIME("pay-time"),
  TICKETING_RUN("pay-run"),
  TICKETING_CHECK("pay-check"),
  TICKETING_HISTORY_ORDER("pay-history-order"),
  TICKETING_HISTORY_TRAVEL("pay-history-travel"),
  TICKETING_CONNECTION("pay-connection"),
  TICKETING_OPEN_DOORS("pay-open"),
  TICKET_NAME("name"),
  TICKET_QUANTITY("nb"),
  TICKETING_AUTHORIZATION("pay-authorization"),
  TICKETING_OPEN_DOORS_ERROR("pay-open-error"),
  /**
   * The signup steps are numbered 1 to 6 inside their strings, while CREATE_ACCOUNT_DONE is the
   * bare signup, so only the number separates a step from completion.
   */
  CREATE_ACCOUNT("signup-1-create"),
  CREATE_ACCOUNT_PHONE("signup-2-phone"),
  CREATE_ACCOUNT_CONFIRM("signup-3-confirm"),
  CREATE_ACCOUNT_CODE("signup-4-code"),
  CREATE_ACCOUNT_INFOS("signup-5-infos"),
  CREATE_ACCOUNT_PICTURE("signup-6-pic"),
  CREATE_ACCOUNT_DONE("signup"),
  PROFILE_LOGIN("login"),
  PROFILE_LOGOUT("logout"),
  /**
   * Home shutter strings use shutter-, except HOME_MAP_NEWS (home-une) and the live sub-entries,
   * which are the bare guidance and trip.
   */
  HOME_MAP_NEWS("home-une"),
  HOME_SHUTTER_BANNERS("shutter-banners"),
  HOME_SHUTTER_JOURNEY("shutter-journey"),
  HOME_SHUTTER_JOURNEY_MORE("shutter-journey-more"),
  HOME_SHUTTER_RECENT_JOURNEY("shutter-recently-viewed"),
  HOME_SHUTTER_FAV_SHOP("shutter-shop"),
  HOME_SHUTTER_FAV_WORK("shutter-work"),
  HOME_SHUTTER_FAV_HOME("shutter-home"),
  HOME_SHUTTER_HISTORY("shutter-history"),
  HOME_SHUTTER_MENU("shutter-dot"),
  HOME_SHUTTER_SCHEDULES("shutter-schedules"),
  HOME_SHUTTER_PLANS("shutter-plan"),
  HOME_SHUTTER_LIVE("shutter-live"),
  HOME_SHUTTER_LIVE_GUIDANCE("guidance"),
  HOME_SHUTTER_INCOMING("shutter-incoming"),
  HOME_SHUTTER_LIVE_TRIP("trip"),
  HOME_SHUTTER_TICKET("shutter-ticket"),
  /**
   * Filter strings end in -filter after a mode token, with kick for kick scooters; the other
   * around-me entries use the around- prefix.
   */
  AROUND_ME("around-me"),
  AROUND_ME_TRANSPORT_FILTER("transport-filter"),
  AROUND_ME_BUS_FILTER("bus-filter"),
  AROUND_ME_TRAM_FILTER("tram-filter"),
  AROUND_ME_METRO_FILTER("metro-filter"),
  AROUND_ME_BIKE_FILTER("bike-filter"),
  AROUND_ME_CARSHARE_FILTER("carshare-filter"),
  AROUND_ME_PARKING_FILTER("parking-filter"),
  AROUND_ME_ITEM("around-item"),
  AROUND_ME_INPUT("around-input"),
  AROUND_ME_BACK("around-back"),
  AROUND_ME_CROSS("around-cross"),
  AROUND_ME_MAP("around-map"),
  AROUND_ME_CARPOOL_FILTER("carpool-filter"),
  AROUND_ME_KICKSCOOTER_FILTER("kick-filter"),
  AROUND_ME_SCOOTER_FILTER("scooter-filter"),
  AROUND_ME_CENTER("around-center"),

  // ACTIONS ----
  UNLOCK_ACTION("unlock-action"),
  /**
   * Action strings end in -action, through SCHEDULES_ACTION.
   */
  BOOK_ACTION("book-action"),
  CONTACT_ACTION("contact-action"),
  OPEN_ACTION("open-action"),
  CANCEL_ACTION("cancel-action"),
  FORM_ACTION("form-action"),
  LIST_ACTION("list-action"),
  GO_ACTION("go-action"),
  SCHEDULES_ACTION("schedules-action"),

  MENU_LOGIN("burger-login"),
  MENU_SERVICES("burger-services"),
  MENU_SUCCESS("burger-succes"),
  MENU_SERVICES_LOGOUT("burger-services-login"),
  MENU_SERVICES_LOGIN("burger-services-logout"),
  MENU_SERVICES_SUCCESS("burger-services-success"),
  MENU_OPTIONS("burger-options"),
  MENU_ACCOUNT("burger-account"),
  MENU_CONTACT("burger-contact"),
  /**
   * CONTACT_FACEBOOK, CONTACT_EMAIL and CONTACT_WEBVIEW name three contact channels, beside
   * CONTACT_TYPE.
   */
  CONTACT_FACEBOOK("facebook"),
  CONTACT_EMAIL("email"),
  CONTACT_WEBVIEW("webview"),
  CONTACT_TYPE("type"),
  MENU_SETTINGS("burger-settings"),
  MENU_REPORT("burger-report"),

  // ACTIONS //

  BUS("result_bus"),
  /**
   * This group uses the result_ snake_case prefix, unlike the kebab-case results- strings of the
   * TRIP_RESULTS constants.
   */
  METRO("result_metro"),
  BIKE("result_bike"),
  TRAM("result_tram"),
  RESULT_TIME("result_time"),
  EARLY("result_early"),
  MULTIMODAL("result_multimodal"),

  // CONTEXT
  CONTEXT("context"),
  /**
   * CONTEXT_LIST and CONTEXT_MAP are lower case, while the screen contexts below are capitalised
   * words such as Roadmap and AroundmeDetails.
   */
  CONTEXT_LIST("list"),
  CONTEXT_MAP("map"),

  CONTEXT_AROUND("Around"),
  CONTEXT_BOOK_DETAIL("BookDetails"),
  CONTEXT_ROAD_MAP("Roadmap"),
  CONTEXT_AROUND_DETAIL("AroundmeDetails"),
  CONTEXT_FORM_DETAIL("FormDetails"),

  FREE_FLOATING("freefloating"),

  MSP("msp"),
  /**
   * NO_MSP is spaced upper case, like NO_CONNECTION.
   */
  NO_MSP("NO MSP"),

  GEO("geo"),

  URL("url"),

  TIME("time"),

  EXTERNAL("external"),

  /**
   * TYPE is followed by three tiers: primary, secondary and tertiary.
   */
  TYPE("type"),
  TYPE_PRIMARY("primary"),
  TYPE_SECONDARY("secondary"),
  TYPE_TERTIARY("tertiary"),

  // Ecommerce

  JOURNEY_SELECTED("journey_selected"),

  // Journey

  JOURNEY_CONTAINER("journey_container"),

  // Content
  ITEM_SELECTED("item_selected"),

  /**
   * ITEM_LIST_ID holds items_id, so match on the string, not the constant name.
   */
  ITEM_LIST_ID("items_id"),

  /**
   * CARSHARING_CARS uses the carshare token, as PARKING_RESULT_CARSHARE does.
   */
  BIKE_CARS("bike-cars"),
  CARSHARING_CARS("carshare-cars"),

  // SERVICES

  SERVICES_LOGIN("burger-services-login"),
  SERVICES_LOGOUT("burger-services-logout"),

  // WALLET

  MSP_TYPE("type"),
  /**
   * TYPE_BASIC, TYPE_WEBVIEW and TYPE_SMS follow MSP_TYPE; TYPE_WEBVIEW shares webview with
   * CONTACT_WEBVIEW.
   */
  TYPE_BASIC("basic"),
  TYPE_WEBVIEW("webview"),
  TYPE_SMS("sms"),

  GUIDANCE_USE_TICKET("guidance-use-ticket"),

  GUIDING_JOURNEY("start-journey"),
  TRAFFIC_TWITTER("twitter-trafic"),

  /**
   * Transit pass strings use subscription wording, and the options- ones start with
   * options-subscriptions.
   */
  TRANSITPASS_ITEM_SHOW_HELP("subscription-detail"),
  TRANSITPASS_OPEN("options-subscriptions"),
  TRANSITPASS_SHOW_HELP("options-subscriptions-info"),
  TRANSITPASS_ITEM_CLICKED("subscription"),

  THEMATICMAPS_ROAD_ALERTS("thematic-maps-traffic-alert"),

  /**
   * RESTART_JOURNEY is followed by from-mode and from-time, which carry no restart prefix.
   */
  RESTART_JOURNEY("restart-journey"),
  RESTART_JOURNEY_FROM_MODE("from-mode"),
  RESTART_JOURNEY_FROM_TIME("from-time"),

  /**
   * These congestion strings are snake_case, like those in BatchEvents; CORRECTION_CONGESTION
   * reverses the word order to congestion_correction.
   */
  ACCUEIL_CONGESTION_REPORT("accueil_congestion_report"),
  CONFIRM_CONGESTION("confirm_congestion"),
  CORRECTION_CONGESTION("congestion_correction"),

  DISPLAY_FLEXTIME("display_flextime"),
  BACK_ROADMAP("back_roadmap"),

  // Paiement Velib
  PAY_VELIB_NAVIGO("pay_velib_navigo"),
  /**
   * The payment strings here are snake_case, and webviewachat_velib_Ok is the only one with a
   * capital letter.
   */
  PAY_VELIB_EMAIL("pay_velib_email"),
  VELIB_FAQ("velib_faq"),
  VELIB_CONTACT("velib_contact"),
  WEBVIEW_ACHAT_VELIB_OK("webviewachat_velib_Ok"),
  LAST_PURCHASE_PUBLIC_TRANSPORT("lastpurchase_publictransport"),
  LAST_PURCHASE_MSP("lastpurchase_msp"),
  CONTACT_MSP("contact_msp"),
  MORE_INFORMATION_ACTION("more_information_action"),
  BUY("buy"),
  PAY_MSP("pay_msp"),
  PAY_MSP_VELIB("pay_msp_velib"),
  DISPLAY_READ("display_read"),
  PRODUCT("product"),
}
