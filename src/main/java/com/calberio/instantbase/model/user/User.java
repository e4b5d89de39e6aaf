/*
 * Holds one user of the legacy services, read and written by Gson through the SerializedName
 * fields, and parcelled only in part for passing between screens. Community ids are kept as an
 * ordered list whose first entry is the user's own community; they can be flattened to and rebuilt
 * from one comma-joined string. The session token is set apart from the profile, through setToken,
 * and hasToken tells whether a session exists. The profile fields change through plain setters,
 * the update request or the registration constructor, while writeToParcel and the Parcel
 * constructor must read and write the same fields in the same order.
 */
package com.calberio.instantbase.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.requests.user.RegisterUserRequest;
import com.calberio.instantbase.model.requests.user.UserUpdateRequest;
import com.calberio.instantbase.model.responses.RegisterUserResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A user of the legacy services: identity and contact details, the token of the session, the
 * communities joined, ride sharing rating, preferences and vehicles. Only what another user may see
 * (id, names, alias, image, phone, rating, community and vehicles) is parcelled.
 */
public class User implements Parcelable {

    /**
     * Joins and splits community ids; an id containing a comma would come back as two ids.
     */
    private static final String COMMUNITY_SEPARATOR = ",";

    @SerializedName("id")
    private long id;
    /**
     * Transient, so Gson neither reads nor writes it, and it is not parcelled; it only lives on
     * this object.
     */
    private transient int databaseId;
    @SerializedName("username")
    private String username;
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("lastname")
    private String lastname;
    @SerializedName("alias")
    private String alias;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("password")
    private String password;
    /**
     * Transient as well: the image bytes stay local, and only imageUrl goes through JSON and the
     * parcel.
     */
    private transient byte[] image;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("address")
    private String address;
    @SerializedName("postalcode")
    private String postalcode;
    @SerializedName("city")
    private String city;
    @SerializedName("addressDetail")
    private String addressDetail;
    @SerializedName("country")
    private String country;
    @SerializedName("birthdate")
    private String birthdate;
    @SerializedName("hasWallet")
    private boolean hasWallet;
    @SerializedName("tokenType")
    private String tokenType;
    @SerializedName("accessToken")
    private String accessToken;
    /**
     * Starts empty, but the null checks below allow for a list set to null from JSON or from a
     * parcel.
     */
    @SerializedName("communityIds")
    private List<String> communityIds = new ArrayList<>();
    @SerializedName("socialLogin")
    private SocialLogin socialLogin;
    @SerializedName("transitPassesItineraries")
    private Set<TransitPasses> transitPassesItineraries;
    @SerializedName("rating")
    private UserRating ratingUser;
    @SerializedName("preferences")
    private UserPreferences preferences;
    /**
     * Starts empty; hasVehicles also allows for null.
     */
    @SerializedName("vehicles")
    private List<Vehicle> vehicles = new ArrayList<>();

    public User() {
    }

    /**
     * A user just registered with the given request; the token of the response is set apart.
     */
    public User(RegisterUserRequest request, RegisterUserResponse response) {
        // Only the request's fields are copied here; the id and the token stay unset until set on
        // the object.
        firstname = request.getFirstname();
        lastname = request.getLastname();
        email = request.getEmail();
        password = request.getPassword();
        phone = request.getPhone();
    }

    /**
     * A sample driver, shown in the demonstration journeys.
     */
    public static User dummyUser() {
        // Fixed values: id 1 and an alias built from the names.
        User user = new User();
        user.id = 1;
        user.firstname = "Camille";
        user.lastname = "Martin";
        user.alias = "Camille M.";
        return user;
    }

    /**
     * A user with no data and an empty alias, for a request whose other user is unknown.
     */
    public static User emptyUser() {
        User user = new User();
        // The alias is set to an empty string instead of null; every other field keeps its
        // default.
        user.alias = "";
        return user;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDatabaseId() {
        return databaseId;
    }

    public void setDatabaseId(int databaseId) {
        this.databaseId = databaseId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * First name and last name, separated by a space.
     */
    public String getName() {
        // Plain concatenation: a missing part shows as the word null, so a user with only a first
        // name gives that name followed by a space and null.
        return firstname + " " + lastname;
    }

    public String getAlias() {
        return alias;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getCountry() {
        return country;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public boolean isHasWallet() {
        return hasWallet;
    }

    public void setHasWallet(boolean hasWallet) {
        this.hasWallet = hasWallet;
    }

    /**
     * Type and value are always set together, so they cannot come from two different sessions.
     */
    public void setToken(String tokenType, String accessToken) {
        this.tokenType = tokenType;
        this.accessToken = accessToken;
    }

    public void setToken(RegisterUserResponse response) {
        // Takes the token fields straight from the registration response.
        setToken(response.token_type, response.access_token);
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean hasToken() {
        // A null or empty access token both count as no session.
        return accessToken != null && !accessToken.isEmpty();
    }

    public List<String> getCommunityIds() {
        // Returns the list itself, so changes made through it change this user.
        return communityIds;
    }

    /**
     * The community ids joined with commas, e.g. "a,b".
     */
    public String getCommunityIdsAsString() {
        // A null list and an empty list both give an empty string; for example ["a","b"] gives
        // "a,b".
        return communityIds == null ? "" : String.join(COMMUNITY_SEPARATOR, communityIds);
    }

    /**
     * Reads ids joined with commas, as written by getCommunityIdsAsString; null or empty gives none.
     */
    public void setCommunityIdsFromString(String ids) {
        // The list is replaced before the null check, so a null or empty string leaves the user
        // with no communities.
        communityIds = new ArrayList<>();
        if (ids == null || ids.isEmpty()) {
            return;
        }
        // Empty pieces are skipped: "a,,b" gives [a, b].
        for (String id : ids.split(COMMUNITY_SEPARATOR)) {
            if (!id.isEmpty()) {
                communityIds.add(id);
            }
        }
    }

    /**
     * Puts the community first in the list, as the one the user belongs to.
     */
    public void addFirstCommunity(String communityId) {
        // Allows for a list left null by JSON or a parcel.
        if (communityIds == null) {
            communityIds = new ArrayList<>();
        }
        // Removing before inserting keeps the id only once: [b, a] with a gives [a, b], and an
        // unknown id is simply put at the front.
        communityIds.remove(communityId);
        communityIds.add(0, communityId);
    }

    public boolean hasCommunity() {
        return communityIds != null && !communityIds.isEmpty();
    }

    /**
     * The first community of the user, or null without any.
     */
    public String getCommunityId() {
        // Reads the first entry, which addFirstCommunity keeps as the user's own community.
        return hasCommunity() ? communityIds.get(0) : null;
    }

    public SocialLogin getSocialLogin() {
        return socialLogin;
    }

    public void setSocialLogin(SocialLogin socialLogin) {
        this.socialLogin = socialLogin;
    }

    public Set<TransitPasses> getTransitPassesItineraries() {
        return transitPassesItineraries;
    }

    public void setTransitPassesItineraries(Set<TransitPasses> transitPassesItineraries) {
        this.transitPassesItineraries = transitPassesItineraries;
    }

    public UserRating getRatingUser() {
        return ratingUser;
    }

    public UserPreferences getPreferences() {
        return preferences;
    }

    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    public boolean hasVehicles() {
        return vehicles != null && !vehicles.isEmpty();
    }

    /**
     * Copies the profile fields sent in an update request.
     */
    public void update(UserUpdateRequest request) {
        // Email, password, alias and the rest are left as they were; the copied fields take the
        // request's values even when those are null.
        firstname = request.getFirstname();
        lastname = request.getLastname();
        phone = request.getPhone();
        address = request.getAddress();
        postalcode = request.getPostalcode();
        city = request.getCity();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly, field by field, or the values
        // are read into the wrong fields.
        dest.writeLong(id);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(alias);
        dest.writeString(imageUrl);
        dest.writeString(phone);
        // A null list is written as a marker, so createStringArrayList gives null back on the
        // other side.
        dest.writeStringList(communityIds);
        dest.writeTypedList(vehicles);
        dest.writeParcelable(ratingUser, flags);
    }

    /**
     * Reads in the order writeToParcel wrote; every field not read here keeps its default, so
     * fields such as the token and email are lost on the way.
     */
    protected User(Parcel in) {
        id = in.readLong();
        firstname = in.readString();
        lastname = in.readString();
        alias = in.readString();
        imageUrl = in.readString();
        phone = in.readString();
        communityIds = in.createStringArrayList();
        vehicles = in.createTypedArrayList(Vehicle.CREATOR);
        // The rating is read with its own class loader, as writeParcelable stored it.
        ratingUser = in.readParcelable(UserRating.class.getClassLoader());
    }

    /**
     * The Parcelable contract needs this static field to rebuild a User from a parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * The social network an account was created with.
     */
    public static class SocialLogin {
        @SerializedName("provider")
        private final String provider;
        @SerializedName("login")
        private final String login;
        @SerializedName("token")
        private final String token;

        public SocialLogin(String provider, String login, String token) {
            this.provider = provider;
            this.login = login;
            this.token = token;
        }

        public String getProvider() {
            return provider;
        }
    }
}
