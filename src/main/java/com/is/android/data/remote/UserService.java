/*
 * Declares the user, community, wallet and loyalty endpoints as a Retrofit interface. Retrofit
 * builds the implementation, resolving each relative path against the configured base URL and
 * filling each {placeholder} from the matching @Path argument. Every method returns an unexecuted
 * Call, so nothing is sent until the caller runs execute or enqueue, and a Call runs only once
 * unless it is cloned. Several paths are shared and told apart only by HTTP method or body type,
 * such as users/me and users/{email}/wallets.
 */
package com.is.android.data.remote;

import com.calberio.instantbase.model.communities.Community;
import com.calberio.instantbase.model.requests.user.RegisterUserRequest;
import com.calberio.instantbase.model.requests.user.UserUpdateRequest;
import com.calberio.instantbase.model.responses.RegisterUserResponse;
import com.calberio.instantbase.model.user.UpdateUserPreferences;
import com.calberio.instantbase.model.user.User;
import com.calberio.instantbase.model.user.Vehicle;
import com.is.android.data.remote.request.CheckCommunityCodeRequest;
import com.is.android.data.remote.request.SendCommunityCodeRequest;
import com.calberio.authentication.webservice.data.request.UserLoginRequest;
import com.is.android.data.remote.response.CheckCommunityCodeResponse;
import com.is.android.domain.CreateExternalUserRequest;
import com.is.android.domain.UploadsResponse;
import com.is.android.domain.payment.wallet.Transaction;
import com.is.android.domain.payment.wallet.Transfer;
import com.is.android.domain.payment.wallet.TransferFundBankAccountRequest;
import com.is.android.domain.payment.wallet.Wallet;
import com.is.android.domain.payment.wallet.WalletTransfer;
import com.is.android.domain.user.UserLoyalty;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserService {

    @Deprecated
    @Headers("Content-Type: application/json")
    @POST("users")
    Call<RegisterUserResponse> register(@Body RegisterUserRequest userRequest);

    /**
     * The email argument fills the {email} segment, URL-encoded by Retrofit, while the raw HashMap
     * is written by the configured converter as the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("emails/{email}/revalidate")
    Call<RegisterUserResponse> resendToken(@Body HashMap body, @Path("email") String email);

    /**
     * The code goes in the query string, so an email and the code 1234 post to emails/{that
     * email}/validate?code=1234.
     */
    @POST("emails/{email}/validate")
    Call<Void> validateEmailCode(@Body String request, @Path("email") String email, @Query("code") String code);

    @Deprecated
    @PUT("emails/{email}")
    Call<Void> sendEmailCodeVerification(@Body String request, @Path("email") String email);

    /**
     * The parameter named email supplies the {phonenumber} segment of the path.
     */
    @PUT("phones/{phonenumber}")
    Call<Void> sendPhoneCodeVerification(@Body String request, @Path("phonenumber") String email);

    @Deprecated
    @POST("phones/{phonenumber}/validate")
    Call<Void> validatePhoneCode(@Body String request, @Path("phonenumber") String email, @Query("code") String code);

    /**
     * No Content-Type header is declared, so the media type comes from the RequestBody that the
     * caller passes in.
     */
    @POST("users/{email}/password_reset")
    Call<Void> resetPassword(@Path("email") String email, @Body RequestBody body);

    /**
     * Shares POST users/me with updatePreferences; only the body type differs between the two.
     */
    @Headers("Content-Type: application/json")
    @POST("users/me")
    Call<Void> update(@Body UserUpdateRequest userUpdateRequest);

    /**
     * The converter writes each map entry as one field of the request body.
     */
    @POST("users/me/password")
    Call<Void> changePassword(@Body HashMap<String, String> requestBodyMap);

    @Deprecated
    @DELETE("users/me")
    @Headers("Content-Type: application/json")
    Call<Void> deleteUser();

    @Headers("Content-Type: application/png")
    @POST("uploads")
    Call<UploadsResponse> uploads(@Body RequestBody requestBody);

    @Deprecated
    @Headers("Content-Type: application/json")
    @POST("login")
    Call<RegisterUserResponse> login(@Body UserLoginRequest requestBody);

    @Deprecated
    @Headers("Content-Type: application/json")
    @POST("socialLogins/{provider}/users/{login}")
    Call<User> socialLogin(@Path("provider") String provider, @Path("login") String login, @Body UserLoginRequest request);

    @Deprecated
    @Headers("Content-Type: application/json")
    @GET("users/me")
    Call<User> me();

    /**
     * @deprecated Vehicles are deprecated.
     */
    @Deprecated
    @PUT("users/me/vehicles/")
    Call<Void> addNewVehicle(@Query("key") Integer key, @Body Vehicle vehicle);

    /**
     * @deprecated Vehicles are deprecated.
     */
    @Deprecated
    @POST("users/me/vehicles/{vehicleId}/")
    Call<Void> updateVehicle(@Path("vehicleId") int vehicleId, @Query("key") Integer key, @Body Vehicle vehicle);

    /**
     * @deprecated Vehicles are deprecated.
     */
    @Deprecated
    @DELETE("users/me/vehicles/{vehicleId}/")
    Call<Void> deleteVehicle(@Path("vehicleId") int vehicleId, @Query("key") Integer key);

    /**
     * The form-urlencoded header overrides whatever media type the passed RequestBody carries.
     */
    @Deprecated
    @POST("users/{email}/image")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<User> saveUserImage(@Path("email") String email, @Body RequestBody body);

    /**
     * Update the user preferences on the backend
     *
     * @param userPreferences
     * @return a Call with no response body
     */
    @Headers("Content-Type: application/json")
    @POST("users/me")
    Call<Void> updatePreferences(@Body UpdateUserPreferences userPreferences);


    /**
     * The trailing slash is sent exactly as written, here and in getCommunity.
     */
    @GET("communities/")
    Call<List<Community>> getCommunities();

    @GET("communities/{communityId}/")
    Call<Community> getCommunity(@Path("communityId") String communityId);

    /**
     * Pairs with validateCommunityCode, which checks the code against the same community path.
     */
    @POST("communities/{communityId}/send_code")
    Call<Void> sendCommunityCodeVerification(@Body SendCommunityCodeRequest request, @Path("communityId") String communityId);

    /**
     * Unlike the send call, this one returns a response body with the result of the check.
     */
    @POST("communities/{communityId}/check_code")
    Call<CheckCommunityCodeResponse> validateCommunityCode(@Path("communityId") String communityId, @Body CheckCommunityCodeRequest request);

    @GET("users/{email}/transactions")
    Call<List<Transaction>> getTransactions(@Path("email") String email);

    @Deprecated
    @GET("users/{id}")
    @Headers("Content-Type: application/json")
    Call<User> user(@Path("id") String id);

    //CreateWallet
    @PUT("users/{email}/wallets")
    Call<Wallet> createWallet(@Path("email") String userEmail, @Body RequestBody body);

    //CreditWallet
    @POST("users/{email}/wallets")
    Call<WalletTransfer> creditWallet(@Path("email") String email, @Body Transfer requestBody);


    /**
     * Shares users/{email}/wallets with createWallet (PUT) and creditWallet (POST); only this GET
     * reads the wallet.
     */
    @GET("users/{email}/wallets")
    Call<Wallet> getWallet(@Path("email") String user_email);

    /**
     * Returns no body, so the caller can check only the HTTP status.
     */
    @POST("users/{email}/wallets/transfer")
    Call<Void> transferFund(@Path("email") String email, @Body TransferFundBankAccountRequest requestBody);

    /**
     * Uses PUT on the user's externals path and returns no response body.
     */
    @PUT("users/{email}/externals")
    Call<Void> createExternalUser(@Path("email") String user_email, @Body CreateExternalUserRequest request);

    @GET("users/{email}/points")
    Call<UserLoyalty> getLoyaltyPoints(@Path("email") String user_email);

}
