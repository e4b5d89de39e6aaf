/*
 * Retrofit endpoint declarations for user accounts, login, phone validation and push-token
 * registration. The four methods marked NeedAuthentication are getUser, updateUser,
 * registerFCMToken and uploadUserImage. All return LiveData except registerFCMToken, whose ApiCall
 * type is the one ApiResponseCallAdapter produces.
 */
package com.calberio.sdk.managers.network.endpoints;

import androidx.lifecycle.LiveData;

import com.calberio.sdk.managers.network.ApiResponse;
import com.calberio.sdk.managers.network.annotations.NeedAuthentication;
import com.calberio.sdk.models.ISOauthToken;
import com.calberio.sdk.models.RegisterFCMTokenRequest;
import com.calberio.sdk.models.user.ISUser;
import com.calberio.sdk.models.user.ISUserRequest;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ISApiUserService {

    @GET("users/{username}")
    @NeedAuthentication
    LiveData<ApiResponse<ISUser>> getUser(
            @Path("username") String username
    );

    /**
     * Updating uses POST on the same path that getUser reads with GET.
     */
    @POST("users/{username}")
    @NeedAuthentication
    LiveData<ApiResponse<ISUser>> updateUser(
            @Path("username") String username,
            @Body ISUserRequest user
    );

    @POST("login")
    LiveData<ApiResponse<ISOauthToken>> loginUser(
            @Body Map<String, String> body
    );

    /**
     * Account creation is a PUT on the users collection and returns no body.
     */
    @PUT("users")
    LiveData<ApiResponse<Void>> createUser(
            @Body ISUserRequest user
    );

    @POST("users/{username}/password_reset")
    LiveData<ApiResponse<Void>> resetPassword(
            @Path("username") String username
    );

    @POST("notifications/register")
    @NeedAuthentication
    ApiResponse.ApiCall<ApiResponse<Void>> registerFCMToken(@Body RegisterFCMTokenRequest request);

    @PUT("phones/{phone}")
    LiveData<ApiResponse<Void>> resendValidationCode(
            @Path("phone") String phone
    );

    /**
     * The phone goes in the path and the code as a query parameter; success yields an
     * ISOauthToken, as loginUser does.
     */
    @POST("phones/{phone}/validate")
    LiveData<ApiResponse<ISOauthToken>> validateConfirmationCode(
            @Path("phone") String phone,
            @Query("code") String code
    );

    /**
     * Sent form-encoded with one image field carrying a key string, not the image bytes.
     */
    @FormUrlEncoded
    @POST("users/{username}/image")
    @NeedAuthentication
    LiveData<ApiResponse<ISUser>> uploadUserImage(@Path("username") String username,
                                                  @Field("image") String imageKey);

}
