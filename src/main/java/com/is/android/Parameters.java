/*
 * Static helpers over the default SharedPreferences and resource flags, holding the selected
 * network id, its previous value and version, the server address and assorted feature switches.
 * init creates a pdf folder and reconciles the stored network with the one bundled in resources.
 * Network and address changes go through helpers that unsubscribe from Firebase before the stored
 * value changes and subscribe or reconfigure afterwards. Most feature checks read boolean
 * resources directly, while a few read preferences that fall back to resources.
 */
package com.is.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Environment;

import androidx.preference.PreferenceManager;

import com.calberio.log.Timber;

import java.io.File;

public class Parameters {
  /**
   * Preference keys; KEY_NETWORK_OLD keeps the network that was active before the last setNetwork
   * so resetNetwork can restore it.
   */
  private static final String KEY_TOKEN_GCM = "token_gcm";
  private static final String KEY_NAME_DIRECTORY = "network_plan_directory";
  private static final String KEY_NETWORK = "KEY_NETWORK";
  private static final String KEY_NETWORK_OLD = "KEY_NETWORK_OLD";
  private static final String KEY_NETWORK_VERSION = "KEY_NETWORK_VERSION";
  private static final String KEY_SOCIAL_LOGIN_FEATURE = "has_social_login_feature";
  private static final String KEY_QUICK_CREATE_ADVIEW = "quick_create_ad_view";
  private static final String KEY_DEMO_MODE = "is_in_demo_mode";
  private static final String KEY_ADDRESS_IP_CUSTOM_2 = "KEY_ADDRESS_IP_CUSTOM_2";

  /**
   * Cached on first use; later calls ignore their context argument and reuse this instance.
   */
  private static SharedPreferences preferences;

  private Parameters() {
  }

  public static SharedPreferences getSharedPreferences(Context context) {
    if (preferences == null) {
      preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
    return preferences;
  }

  /**
   * Initialize useful files for application
   *
   * @param context context
   */
  public static void init(Context context) {

    // getDirectoryName also persists the resource default on first call, so this check has a side
    // effect.
    if (getDirectoryName(context) != null) {
      String path = Environment.getExternalStorageDirectory().toString();
      File f = new File(path, "pdf");

      if (!f.exists()) {
        f.mkdir();
      }
    }
    // Runs after the folder step and may rewrite the stored network and its version.
    configureNetworkId(context);

  }

  /**
   * Decides whether the bundled network id should replace the stored one, based on whether a
   * network is stored and on the stored and bundled version numbers.
   */
  private static void configureNetworkId(Context context) {
    //get old network
    int networkId = getSharedPreferences(context).getInt(KEY_NETWORK, -1);

    //get new network
    int defaultNetworkId = context.getResources().getInteger(R.integer.KEY_NETWORK);

    //get old version
    int networkVersionId = getSharedPreferences(context).getInt(KEY_NETWORK_VERSION, -1);

    //new version
    int defaultNetworkVersionId = -1;
    // The bundled version is saved before the comparison below, but networkVersionId was read
    // earlier, so the comparison still uses the previous stored value; a missing resource leaves
    // -1 and nothing is saved.
    try {
      defaultNetworkVersionId = context.getResources().getInteger(R.integer.KEY_NETWORK_VERSION);
      setNetworkVersion(context, defaultNetworkVersionId);
    } catch (Resources.NotFoundException ex) {
      Timber.d(ex, "Version number not found");
    }

    //these are special cases that change the default network id
    boolean updateNetwork = networkId == -1 || (networkVersionId == -1 && defaultNetworkVersionId != -1) || networkVersionId < defaultNetworkVersionId;

    // Example: stored network 5 with stored version 2 and bundled version 3 gives 2 < 3, so the
    // bundled id is applied. A first run has network -1 and always updates; with no bundled
    // version and a stored network, nothing changes.
    if (updateNetwork) {
      //set the new network
      configureFirebaseAndNetwork(context, defaultNetworkId);
    }
  }

  public static int getNetwork(Context context) {
    // With nothing stored, the bundled network id from resources is returned.
    return getSharedPreferences(context).getInt(KEY_NETWORK, context.getResources().getInteger(R.integer.KEY_NETWORK));
  }

  /**
   * Unsubscribe runs while the old network is still stored and configureFirebase after the new one
   * is saved.
   */
  public static void configureFirebaseAndNetwork(Context context, int networkId) {
    ISApp.Companion.firebaseUnSubscribeTopic(context);
    setNetwork(context, networkId);
    ISApp.Companion.configureFirebase(context);
  }

  public static void setNetwork(Context context, Integer network) {

    //set old_network
    int old_network = getNetwork(context);
    // commit writes synchronously, so the old value is on disk before the new network overwrites
    // KEY_NETWORK.
    getSharedPreferences(context).edit().putInt(KEY_NETWORK_OLD, old_network).commit();
    //set new network
    getSharedPreferences(context).edit().putInt(KEY_NETWORK, network).commit();

  }

  public static void resetNetwork(Context context) {
    // If no previous network was saved, -1 is passed on and stored as the current network.
    int old_network = getSharedPreferences(context).getInt(KEY_NETWORK_OLD, -1);
    configureFirebaseAndNetwork(context, old_network);
  }

  private static String configureFirebaseAndAddress(Context context, String address) {
    ISApp.Companion.firebaseUnSubscribeTopic(context);
    // isCustom is false, so the address is normalized and returned but not stored.
    address = setAddress(context, address, false);
    ISApp.Companion.firebaseSubscribeTopic(context);
    return address;
  }

  /**
   * Builds the topic as network id plus an environment suffix, e.g. network 12 on the production
   * address gives "12_prod"; any address not matching a known server resource is treated as
   * "_local".
   */
  public static String getTopicName(Context context) {
    int id = getNetwork(context);
    String address = getServerAddressStored(context);
    // A network id of -1 means no usable topic, so null is returned.
    if (address == null || id == -1) {
      return null;
    }
    String env;
    if (address.equals(context.getString(R.string.server_address_default))) {
      env = "_prod";

    } else if (address.equals(context.getString(R.string.server_address_default_preprod))) {
      env = "_preprod";

    } else if (address.equals(context.getString(R.string.server_address_default_dev))) {
      env = "_dev";

    } else if (address.equals(context.getString(R.string.server_address_default_qa))) {
      env = "_qa";

    } else {
      //local
      env = "_local";
    }
    return "" + id + env;
  }

  /**
   * Falls back to the production address when no custom address is stored.
   */
  private static String getServerAddressStored(Context context) {
    String defaultAddress = context.getString(R.string.server_address_default);
    return getSharedPreferences(context).getString(KEY_ADDRESS_IP_CUSTOM_2, defaultAddress);
  }

  public static String getOrConfigureAddress(Context context) {
    String address = getSharedPreferences(context).getString(KEY_ADDRESS_IP_CUSTOM_2, null);

    // Nothing stored: the initial address is normalized and Firebase is re-subscribed, but it is
    // not saved, so this path repeats on every call until a custom address is set.
    if (address == null) {
      address = context.getString(R.string.server_address_initial);
      address = configureFirebaseAndAddress(context, address);
    }
    return address;
  }

  private static void setNetworkVersion(Context context, int version) {
    getSharedPreferences(context).edit().putInt(KEY_NETWORK_VERSION, version).apply();
  }

  public static boolean isRidesharingMode(Context context) {
    return context.getResources().getBoolean(R.bool.has_ridesharing_features);
  }

  public static boolean hasFavoriteJourneys() {
    return ISApp.getAppContext().getResources().getBoolean(R.bool.favorite_journeys);
  }

  public static boolean hasSocialLoginFeature(Context context) {
    // True if either the stored preference or the bundled flag is set.
    return getSharedPreferences(context).getBoolean(KEY_SOCIAL_LOGIN_FEATURE, false) || context.getResources().getBoolean(R.bool.has_social_login_feature);
  }

  /**
   * Resolves shortcut names to server addresses, guarantees a trailing slash and stores the result
   * only when isCustom is true.
   */
  public static String setAddress(Context context, String address, boolean isCustom) {

    // Null or empty input falls back to the initial address; unknown strings are kept as given.
    if (address == null || address.equals("")) {
      //default value
      address = context.getString(R.string.server_address_initial);

    } else if (address.equals("prod")) {
      address = context.getString(R.string.server_address_default);

    } else if (address.equals("dev")) {
      address = context.getString(R.string.server_address_default_dev);

    } else if (address.equals("qa")) {
      address = context.getString(R.string.server_address_default_qa);

    } else if (address.equals("preprod")) {
      address = context.getString(R.string.server_address_default_preprod);
    }
    if (!address.endsWith("/")) {
      address += "/";
    }

    if (isCustom) {
      getSharedPreferences(context).edit().putString(KEY_ADDRESS_IP_CUSTOM_2, address).apply();

    }
    return address;
  }

  public static String getUserServerAddress(Context context) {
    return getOrConfigureAddress(context);
  }

  /**
   * @param context
   * @return the stored quick create ad view flag, false by default.
   */
  public static boolean quickCreateAdView(Context context) {
    return getSharedPreferences(context).getBoolean(KEY_QUICK_CREATE_ADVIEW, false);
  }

  /**
   * @param context
   * @param bool    is quick create advert view
   */
  public static boolean setQuickCreateAdView(Context context, boolean bool) {
    return getSharedPreferences(context).edit().putBoolean(KEY_QUICK_CREATE_ADVIEW, bool).commit();
  }

  public static void clearParametersOnUserDelete(Context context) {
    getSharedPreferences(context).edit().putBoolean(KEY_QUICK_CREATE_ADVIEW, false).apply();
    // Putting null for a string removes the key from SharedPreferences.
    getSharedPreferences(context).edit().putString(KEY_TOKEN_GCM, null).apply();
  }

  public static void setDirectoryName(Context context, String name) {
    getSharedPreferences(context).edit().putString(KEY_NAME_DIRECTORY, name).apply();
  }

  public static boolean isDemoMode(Context context) {
    return getSharedPreferences(context).getBoolean(KEY_DEMO_MODE, false);
  }

  public static boolean isMultimodal() {
    return true;
  }

  public static boolean isShowingETA(Context context) {
    return isDemoMode(context);
  }

  public static String getDirectoryName(Context context) {
    String storedPath = getSharedPreferences(context).getString(KEY_NAME_DIRECTORY, null);
    // The first read copies the resource value into preferences, so later changes to that resource
    // no longer take effect.
    if (storedPath == null) {
      storedPath = context.getString(R.string.network_plan_directory);
      setDirectoryName(context, storedPath);
    }
    return storedPath;
  }

  public static boolean hasGuiding(Context context) {
    // Only these five modes count; scooter, VTC and car sharing guiding are not part of this
    // check.
    return hasPTGuiding(context) || hasBikeGuiding(context) || hasCarGuiding(context) || hasWalkGuiding(context) || hasKickScooterGuiding(context);
  }

  public static boolean hasPTGuiding(Context context) {
    return context.getResources().getBoolean(R.bool.has_pt_guiding);
  }

  public static boolean hasBikeGuiding(Context context) {
    return context.getResources().getBoolean(R.bool.has_bike_guiding);
  }

  public static boolean hasWalkGuiding(Context context) {
    return context.getResources().getBoolean(R.bool.has_walk_guiding);
  }

  public static boolean hasCarGuiding(Context context) {
    return context.getResources().getBoolean(R.bool.has_car_guiding);
  }

  public static boolean hasKickScooterGuiding(Context context) {
    return context.getResources().getBoolean(R.bool.has_kickscooter_guiding);
  }

  public static boolean hasScooterGuiding(Context context) {
    return context.getResources().getBoolean(R.bool.has_scooter_guiding);
  }

  public static boolean hasVtcGuiding(Context context) {
    return context.getResources().getBoolean(R.bool.has_vtc_guiding);
  }

  public static boolean hasCarSharingGuiding(Context context) {
    return context.getResources().getBoolean(R.bool.has_carsharing_guiding);
  }

  public static boolean hasAlerting(Context context) {
    return context.getResources().getBoolean(R.bool.has_alerting_by_default);
  }

  public static boolean hasTimeSlotAlerting(Context context) {
    return context.getResources().getBoolean(R.bool.has_time_slot_alerting);
  }

  public static boolean hasNetworkPlans(Context context) {
    return context.getResources().getBoolean(R.bool.has_network_plan);
  }

  public static boolean hasAlertDisruption(Context context) {
    return context.getResources().getBoolean(R.bool.has_alert_disruption);
  }

  public static boolean hasRidesharingAndTransport(Context context) {
    return context.getResources().getBoolean(R.bool.has_ridesharing_and_transport);
  }

  public static boolean hasAgeVerificationOnRegister(Context context) {
    return context.getResources().getBoolean(R.bool.has_age_verification_on_register);
  }

  public static String[] getUserEditableFields(Context context) {
    return context.getResources().getStringArray(R.array.user_profile_editable_fields);
  }

  @Deprecated
  public static String[] getUserProfileInformation(Context context) {
    return context.getResources().getStringArray(R.array.user_profile_info);
  }

  public static String getTransitPass(Context context) {
    return context.getResources().getString(R.string.transit_pass);
  }

  public static String getPasswordRegex(Context context) {
    return context.getResources().getString(R.string.password_regex);
  }

  /**
   * Only the production and preprod addresses are told apart; dev, qa and any custom address all
   * map to DEV. With nothing stored the fallback is the production address, so the result is PROD.
   */
  public static ServerEnvironment getEnvironment(Context context) {
    String storedPath = getServerAddressStored(context);
    String defaultPath = context.getString(R.string.server_address_default);
    String preprod = context.getString(R.string.server_address_default_preprod);

    if (storedPath.equals(defaultPath)) return ServerEnvironment.PROD;
    if (storedPath.equals(preprod)) return ServerEnvironment.PREPROD;
    return ServerEnvironment.DEV;
  }

  public enum ServerEnvironment {
    PROD, PREPROD, DEV
  }
}
