/*
 * Keeps the signed-in user in memory, mirrors it into the usertable SQLite table and publishes it
 * through a state flow that starts as null. Login state itself comes from the access token held by
 * SharedPreferencesHelper, so getUserFromDatabase restores a user only when a token exists.
 * setUser and newUserLogged replace the stored row, and clearUser wipes the row, both in-memory
 * users, the cached loyalty points and the sign-out preferences. Loyalty points and a pending
 * community code live in their own preference files. A static cache shares one SocialLogger per
 * class across all instances.
 */
package com.is.android.domain.user.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.ArraySet;

import com.calberio.feature.interop.instantbase.IUserManager;
import com.calberio.instantbase.model.requests.user.RegisterUserRequest;
import com.calberio.instantbase.model.requests.user.UserUpdateRequest;
import com.calberio.instantbase.model.responses.RegisterUserResponse;
import com.calberio.instantbase.model.user.User;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.data.local.InstantDatabaseHelper;
import com.is.android.domain.user.UserLoyalty;
import com.is.android.helper.SharedPreferencesHelper;
import com.is.android.tools.Tools;
import com.is.android.views.communities.CommunityCodeRequest;
import com.is.android.views.user.Provider;
import com.is.android.views.user.register.SocialLogger;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import retrofit2.Response;

public class UserManager implements IUserManager {

    /**
     * Sentinel for loyaltyPoints meaning nothing has been read from preferences or set since
     * creation or the last clearUser.
     */
    private static final int NOT_INITIALIZED = -1;
    private static final String LOYALTY_POINTS = "points";
    /**
     * Emits the connected user to collectors; null means no user is connected or loaded.
     */
    private final MutableStateFlow<User> userFlow = StateFlowKt.MutableStateFlow(null);
    private User connectedUser;
    /**
     * Separate from connectedUser, though newUserLogged points both fields at the same object.
     */
    private User credentialsUser;
    private int loyaltyPoints = NOT_INITIALIZED;

    /**
     * Static, so the chosen logger and the cache keyed by simple class name outlive any single
     * UserManager.
     */
    private static SocialLogger currentSocial;
    private static Map<String, SocialLogger> socials = new HashMap<>();

    private CommunityCodeRequest communityCodeRequest;
    private Context context;

    public UserManager(Context context) {
        this.context = context;
    }

    public static <T extends SocialLogger> T getSocialInstance(Class<T> classic, Context context) {
        T social = (T) socials.get(classic.getSimpleName());
        // On the first request the logger is created through its no-arg constructor, given the
        // context through init and cached, and later calls ignore the context. If construction
        // fails the error is logged, nothing is cached and null is returned.
        if (social == null) {
            try {
                social = classic.newInstance();
                social.init(context);
                socials.put(classic.getSimpleName(), social);
            } catch (InstantiationException e) {
                Timber.e(e);
            } catch (IllegalAccessException e) {
                Timber.e(e);
            }
        }
        return social;
    }

    public User getUser() {
        return connectedUser;
    }

    public Flow<User> getUserFlow() {
        return userFlow;
    }

    @Override
    public boolean userLogged() {
        // Signed in means a stored access token exists; connectedUser may still be null until
        // getUserFromDatabase or setUser runs.
        return SharedPreferencesHelper.INSTANCE.getAccessTokenOrNull(context) != null;
    }

    public void getUserFromDatabase() {
        if (!userLogged()) {
            return;
        }
        InstantDatabaseHelper helper = Contents.get().getDatabase();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = null;
        User user;
        try {
            // Selects every row whose user id is above -1. setUser deletes old rows before it
            // inserts, so this normally matches at most one row.
            cursor = db.query(UserTable.TABLE_USER, new String[]{UserTable._ID, UserTable._USER_ID, UserTable._FIRSTNAME, UserTable._LASTNAME, UserTable._EMAIL, UserTable._PHOTO, UserTable._TEL, UserTable._PASS, UserTable._PHOTO, UserTable._IMAGEPHOTO, UserTable._ADDRESS, UserTable._POSTALCODE, UserTable._CITY, UserTable._HAS_WALLET, UserTable._TOKENTYPE, UserTable._TOKEN, UserTable._REFRESHTOKEN, UserTable._SCOPE, UserTable._COMMUNITY_IDS, UserTable._SOCIAL_LOGIN_PROVIDER}, UserTable._USER_ID + " > -1", null, "", null, null);
            if (cursor != null) {
                // With two or more rows the method only logs and leaves connectedUser untouched.
                // With zero rows the loop never runs and nothing changes.
                if (cursor.getCount() > 1) {
                    Timber.w(new Exception("Many user problems"));
                } else {
                    while (cursor.moveToNext()) {
                        user = new User();
                        user.setDatabaseId(cursor.getInt(cursor.getColumnIndex(UserTable._ID)));
                        user.setId(cursor.getLong(cursor.getColumnIndex(UserTable._USER_ID)));
                        user.setFirstname(cursor.getString(cursor.getColumnIndex(UserTable._FIRSTNAME)));
                        user.setLastname(cursor.getString(cursor.getColumnIndex(UserTable._LASTNAME)));
                        user.setEmail(cursor.getString(cursor.getColumnIndex(UserTable._EMAIL)));
                        user.setPhone(cursor.getString(cursor.getColumnIndex(UserTable._TEL)));
                        user.setPassword(cursor.getString(cursor.getColumnIndex(UserTable._PASS)));
                        user.setImage(cursor.getBlob(cursor.getColumnIndex(UserTable._PHOTO)));
                        user.setImageUrl(cursor.getString(cursor.getColumnIndex(UserTable._IMAGEPHOTO)));
                        user.setAddress(cursor.getString(cursor.getColumnIndex(UserTable._ADDRESS)));
                        user.setPostalcode(cursor.getString(cursor.getColumnIndex(UserTable._POSTALCODE)));
                        user.setCity(cursor.getString(cursor.getColumnIndex(UserTable._CITY)));
                        user.setHasWallet(cursor.getInt(cursor.getColumnIndex(UserTable._HAS_WALLET)) == 1);
                        // The access token comes from preferences rather than from the _TOKEN
                        // column, and is paired with the token type stored in the row.
                        String accessToken = SharedPreferencesHelper.INSTANCE.getAccessTokenOrNull(context);
                        user.setToken(cursor.getString(cursor.getColumnIndex(UserTable._TOKENTYPE)), accessToken);
                        user.setCommunityIdsFromString(cursor.getString(cursor.getColumnIndex(UserTable._COMMUNITY_IDS)));
                        // Only the provider is persisted, so the other two SocialLogin values are
                        // restored as empty strings.
                        user.setSocialLogin(new User.SocialLogin(cursor.getString(cursor.getColumnIndex(UserTable._SOCIAL_LOGIN_PROVIDER)), "", ""));

                        connectedUser = user;
                        userFlow.setValue(user);
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void updateUser(UserUpdateRequest user) {
        // Does nothing when no user is connected; otherwise it changes the connected user in place
        // and sets that same object on the flow again.
        if (connectedUser != null) {
            connectedUser.update(user);
            userFlow.setValue(connectedUser);
        }
    }

    /**
     * Replaces the in-memory user, publishes it and drops any pending community code, then
     * rewrites the single stored row by deleting old rows before the insert.
     */
    public void setUser(User user) {
        // Keep the current token when the same user is set again without one
        if (connectedUser != null && connectedUser.hasToken() && !user.hasToken() && user.getId() == connectedUser.getId()) {
            user.setToken(connectedUser.getTokenType(), connectedUser.getAccessToken());
        }
        this.connectedUser = user;
        userFlow.setValue(user);
        flushCommunityCode();

        try {
            // A NullPointerException here is only logged, and the method still goes on to the
            // insert.
            Contents.get().getDatabase().deleteUserDatabase();
        } catch (NullPointerException e) {
            Timber.w(e);
        }

        SQLiteDatabase db = Tools.getWritableSQLiteDatabase();
        // Without a writable database the user stays set in memory and on the flow but is not
        // persisted, and an error toast is shown.
        if (db == null) {
            Timber.wtf(new Exception("db null on set userconnected"));
            Tools.toast(context, context.getString(R.string.user_update_error));
            return;
        }

        ContentValues values = createContentValues(user);
        // Token columns are written only when the user has a token, so a tokenless user leaves
        // them null in the new row.
        if (user.hasToken()) {
            values.put(UserTable._TOKENTYPE, user.getTokenType());
            values.put(UserTable._TOKEN, user.getAccessToken());
        }
        try {
            long id = db.insert(UserTable.TABLE_USER, null, values);
            // insert returns -1 when the row cannot be written, for example when the not-null
            // email is missing. In that case the database id is left as it was.
            if (id != -1) {
                user.setDatabaseId((int) id);
            }
        } catch (IllegalStateException e) {
            Timber.w(e);
        }
    }

    private ContentValues createContentValues(User user) {
        ContentValues values = new ContentValues();
        values.put(UserTable._USER_ID, user.getId());
        values.put(UserTable._FIRSTNAME, user.getFirstname());
        values.put(UserTable._LASTNAME, user.getLastname());
        values.put(UserTable._PHOTO, user.getImage());
        values.put(UserTable._EMAIL, user.getEmail());
        values.put(UserTable._TEL, user.getPhone());
        // The password column is always written as null.
        values.putNull(UserTable._PASS);
        values.put(UserTable._IMAGEPHOTO, user.getImageUrl());
        values.put(UserTable._ADDRESS, user.getAddress());
        values.put(UserTable._POSTALCODE, user.getPostalcode());
        values.put(UserTable._CITY, user.getCity());
        values.put(UserTable._HAS_WALLET, user.isHasWallet() ? 1 : 0);

        // A null or empty community list is stored as the string of Provider.CLASSIC instead of an
        // empty value.
        if (user.getCommunityIds() == null || user.getCommunityIds().isEmpty()) {
            values.put(UserTable._COMMUNITY_IDS, Provider.CLASSIC.toString());
        } else {
            values.put(UserTable._COMMUNITY_IDS, user.getCommunityIdsAsString());
        }
        // Without a social login the column is left out. An insert then gets the column default,
        // Provider.CLASSIC, and an update keeps the value already stored.
        if (user.getSocialLogin() != null ) {
            values.put(UserTable._SOCIAL_LOGIN_PROVIDER, user.getSocialLogin().getProvider());
        }
        return values;
    }

    /**
     * Writes connectedUser back over its own row, matched by the database id assigned at insert,
     * and returns the number of rows changed, which is 0 if that id is no longer stored.
     * connectedUser must be non-null.
     */
    public int update() {
        InstantDatabaseHelper helper = Contents.get().getDatabase();
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = createContentValues(connectedUser);
        if (connectedUser.hasToken()) {
            values.put(UserTable._TOKENTYPE, connectedUser.getTokenType());
            values.put(UserTable._TOKEN, connectedUser.getAccessToken());
        }
        return db.update(UserTable.TABLE_USER, values, UserTable._ID + "=" + connectedUser.getDatabaseId(), null);
    }

    public void clearUser() {
        // The stored rows are removed and the helper closed before in-memory state is reset. The
        // photo bytes are cleared before the reference is dropped, and the flow is set to null
        // only if a user was connected.
        InstantDatabaseHelper helper = Contents.get().getDatabase();
        helper.deleteUserDatabase();
        helper.close();

        if (connectedUser != null) {
            connectedUser.setImage(null);
            connectedUser = null;
            userFlow.setValue(null);
        }
        credentialsUser = null;
        // Clearing the loyalty file and resetting the sentinel makes the next getLoyaltyPoints
        // read the default 0.
        getLoyaltyPreferences().edit().clear().apply();
        loyaltyPoints = NOT_INITIALIZED;
        SharedPreferencesHelper.INSTANCE.userDisconnected(context);
    }

    public void setLoyaltyPoints(UserLoyalty userLoyalty) {
        loyaltyPoints = userLoyalty.points;
        // The value is cached and persisted together, so getLoyaltyPoints returns it without
        // rereading until clearUser resets the cache.
        getLoyaltyPreferences().edit().putInt(LOYALTY_POINTS, userLoyalty.points).apply();
    }

    public int getLoyaltyPoints() {
        // Reads from preferences only while the cache holds -1, defaulting to 0 when nothing is
        // stored. For example, right after clearUser this caches and returns 0.
        if (needToFetchLoyaltyPoints()) loyaltyPoints = getLoyaltyPreferences().getInt(LOYALTY_POINTS, 0);
        return loyaltyPoints;
    }

    private SharedPreferences getLoyaltyPreferences() {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("loyalty", 0);
    }

    public boolean needToFetchLoyaltyPoints() {
        return loyaltyPoints == NOT_INITIALIZED;
    }

    /**
     * Keeps the code both in memory and in the communityCodeRequest preference file. newUserLogged
     * uses only the in-memory copy, and every setUser or newUserLogged call clears both.
     */
    public void setCommunityCodeRequest(String communityCodeId, String sharedCode) {
        this.communityCodeRequest = new CommunityCodeRequest(communityCodeId, sharedCode);
        SharedPreferences preferences = getCommunityCodeRequest();
        preferences.edit().putString("communityCodeRequest_id", communityCodeId).apply();
        preferences.edit().putString("communityCodeRequest_token", sharedCode).apply();
    }

    private void flushCommunityCode() {
        SharedPreferences preferences = context.getSharedPreferences("communityCodeRequest", 0);
        preferences.edit().clear().apply();
        this.communityCodeRequest = null;
    }

    private SharedPreferences getCommunityCodeRequest() {
        return context.getSharedPreferences("communityCodeRequest", 0);
    }

    public void newUserLogged(RegisterUserRequest registerUserRequest, RegisterUserResponse userResponse, Response<RegisterUserResponse> response) {
        connectedUser = new User(registerUserRequest, userResponse);
        connectedUser.setToken(userResponse);
        // Runs after the constructor and setToken, so the id read from the headers replaces
        // anything those calls assigned.
        connectedUser.setId(RegisterUserResponse.findUserIdFromHeaders(response));

        if(connectedUser.getTransitPassesItineraries() == null) {
            connectedUser.setTransitPassesItineraries(new ArraySet<>());
        }

        // The pending community must be read before flushCommunityCode below, which sets it to
        // null.
        if (this.communityCodeRequest != null) {
            connectedUser.addFirstCommunity(communityCodeRequest.getId());
        }
        flushCommunityCode();
        // setUser persists the new user and replaces the stored row, and credentialsUser then
        // shares the same object.
        setUser(connectedUser);
        credentialsUser = connectedUser;
        userFlow.setValue(credentialsUser);
    }

    public User getCredentialsUser() {
        return credentialsUser;
    }

    public User getOrCreateCredentialsUser() {
        if (credentialsUser == null) {
            credentialsUser = new User();
        }
        return credentialsUser;
    }

    public void setCredentialsUser(User credentialsUser) {
        this.credentialsUser = credentialsUser;
    }

    public static SocialLogger getCurrentSocial() {
        return currentSocial;
    }

    public static void setCurrentSocial(SocialLogger currentSocial) {
        UserManager.currentSocial = currentSocial;
    }

    public boolean isCurrentUser(User user) {
        // False when no user is connected; otherwise only ids are compared, and user must be
        // non-null.
        return getUser() != null && getUser().getId() == user.getId();
    }
}
