/*
 * Implements the user repository by joining a remote user API, a local user database, the token
 * repository and preferences. Two Store instances (plain user and ride-sharing user) share one
 * fetcher that loads the profile only while a user is connected, and each persists its own entity
 * shape into the local source. Login, OpenID and register calls store the returned token on
 * success, while profile, address, phone and preference edits write the server's answer back to
 * the local database. Logout and account deletion both end in removeLocalTokenAndUser, which
 * clears the token and both stores and then broadcasts a disconnect intent. An init block keeps a
 * ride-sharing stream collected for the repository's lifetime.
 */
package com.calberio.repository.authentication.data

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.get
import com.calberio.authentication.webservice.data.profile.toUserDocumentStatusModel
import com.calberio.authentication.webservice.data.request.ChangeAddressRequest
import com.calberio.authentication.webservice.data.request.ChangePasswordData
import com.calberio.authentication.webservice.data.request.ChangePasswordRequest
import com.calberio.authentication.webservice.data.request.ChangePhoneRequest
import com.calberio.authentication.webservice.data.request.ChangePreferencesRequest
import com.calberio.authentication.webservice.data.request.KasLogoutBodyRequest
import com.calberio.authentication.webservice.data.request.LogoutBodyRequest
import com.calberio.authentication.webservice.data.request.OpenIdLoginRequest
import com.calberio.authentication.webservice.data.request.RegisterUserRequest
import com.calberio.authentication.webservice.data.request.ResetPasswordRequest
import com.calberio.authentication.webservice.data.request.SocialLogin
import com.calberio.authentication.webservice.data.request.TransitPass
import com.calberio.authentication.webservice.data.request.UpdateUserprofileRequest
import com.calberio.authentication.webservice.data.request.UserLoginRequest
import com.calberio.authentication.webservice.data.request.UserLoginWithSocialRequest
import com.calberio.authentication.webservice.data.response.toRegisterUser
import com.calberio.authentication.webservice.data.response.toUserToken
import com.calberio.authentication.webservice.data.user.UserResponse
import com.calberio.authentication.webservice.data.user.toTripPlannerModel
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.orNull
import com.calberio.core.utilities.option.toOption
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.map
import com.calberio.core.utilities.result.getOrNull
import com.calberio.log.Timber
import com.calberio.model.authentication.data.RegisterUser
import com.calberio.model.authentication.data.profile.UserDocumentStatus
import com.calberio.model.authentication.data.user.UserAdress
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.core.data.configuration.Configuration
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.authentication.R
import com.calberio.repository.authentication.extension.toUserEntity
import com.calberio.repository.authentication.extension.toUserWithRideSharingEntity
import com.calberio.repository.core.data.configuration.ConfigurationRepository
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.token.local
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.feature.auth.UserRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.sharedextensions.clear
import com.`is`.android.sharedextensions.queryParams
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import kotlin.time.Duration.Companion.minutes

/**
 * Every remote operation returns the data source's Result, and the public methods mostly reduce it
 * to Result<Unit> with map {}, keeping any local side effect inside onSuccessSuspend so it runs
 * only when the call succeeds.
 */
internal class DefaultUserRepository(
    dispatcherProvider: CoroutinesDispatcherProvider,
    private val remoteData: UserRemoteDataSource,
    private val localData: UserLocalDataSource,
    private val prefs: SharedPreferences,
    private val tokenRepository: TokenRepository,
    private val resources: Resources,
    private val configurationRepo: ConfigurationRepository,
    private val context: Context
) : UserRepository {

    /**
     * Backing field for legacyUser: it is internal, so other code in the module can assign it,
     * while the interface exposes only a read-only getter.
     */
    internal var _legacyUser: UserInfo.RideSharing? = null
    override val legacyUser: UserInfo.RideSharing?
        get() = _legacyUser

    /**
     * The writer persists only Some values, so a fetch that yields None, such as when no user is
     * connected, leaves the stored row untouched. The reader supplies Option<UserInfo.Default>
     * straight from the local source.
     */
    override val user: Store<Unit, Option<UserInfo.Default>> = userStore(
        SourceOfTruth.of(
            reader = { localData.readDefault() },
            writer = { _, user ->
                if (user is Option.Some) localData.write(user.data.toUserEntity())
            },
            delete = { localData.delete() }
        )
    )

    /**
     * Deleting this store removes the vehicle data first, then the ride-sharing data, then the
     * base user entity, so clearing it wipes every table the plain user store reads as well.
     */
    override val userRideSharing: Store<Unit, Option<UserInfo.RideSharing>> = userStore(
        SourceOfTruth.of(
            reader = { localData.readRideSharing() },
            writer = { _, user ->
                if (user is Option.Some) localData.writeWithRideSharing(user.data.toUserWithRideSharingEntity())
            },
            delete = {
                localData.deleteRideSharingVehicle()
                localData.deleteRideSharing()
                localData.delete()
            }
        )
    )

    /**
     * The scope created here is not tied to any lifecycle, so the collection keeps running as long
     * as the process does.
     */
    init {
        // StoreRequest.cached with refresh set to true emits the cached ride-sharing user and also
        // triggers the fetcher, so each new repository instance causes one network load when a
        // user is connected.
        CoroutineScope(dispatcherProvider.io).launch(DefaultUserRepositorySpecialInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler)) {
            userRideSharing.stream(StoreRequest.cached(Unit, true)).collect(DefaultUserRepositoryInvokeSuspendInlinedCollectClosure2x1(this@DefaultUserRepository))
        }
    }

    /**
     * Lazy, so the combined flow is only built on first access. Both inner requests use refresh
     * set to false, which means they read cache and source of truth without forcing a fetch.
     * combine waits until the token stream and the user stream have each emitted once, and
     * distinctUntilChanged keeps repeated identical values from re-running the combining function.
     */
    override val optionalUser: Flow<UserInfo.Default?> by lazy {
        tokenRepository.userToken.stream(StoreRequest.cached(local(), false)).distinctUntilChanged()
            .combine(
                user.stream(StoreRequest.cached(Unit, false)).distinctUntilChanged(),
                DefaultUserRepositoryOptionalUserClosure2x1(this)
            )
    }

    /**
     * Both stores get a fresh fetcher that calls fetchUser, so each one downloads the full
     * UserResponse on its own. Entries in memory expire five minutes after their last access,
     * after which reads fall back to the source of truth.
     */
    private fun <User : UserInfo> userStore(sourceOfTruth: SourceOfTruth<Unit, Option<UserResponse>, Option<User>>): Store<Unit, Option<User>> =
        StoreBuilder
            .from(
                Fetcher.of { _: Unit ->
                    fetchUser()
                        .toOption()
                },
                sourceOfTruth
            )
            .cachePolicy(
                MemoryPolicy
                    .builder<Any, Any>()
                    .setExpireAfterAccess(5.minutes)
                    .build()
            )
            .build()

    /**
     * Returns null both when no user is connected, without touching the network, and when the
     * remote call returns anything other than Result.Success. The fetcher then wraps that null
     * with toOption.
     */
    private suspend fun fetchUser(): UserResponse? {
        if (!tokenRepository.hasConnectedUser()) return null
        return remoteData.getUser().let { result ->
            if (result !is Result.Success) return null
            // On success the response is returned in every case; the email check only adds the
            // side effect of clearing the local token.
            result.data.also { user ->
                // a placeholder account clears the cached user token
                if (user.email == "instant-mobile") {
                    // The token is removed under the local() key, so optionalUser's token stream
                    // sees the change.
                    tokenRepository.userToken.clear(local())
                    Result.Error(Exception("Bad token"))
                }
            }
        }
    }

    /**
     * The token is saved only when the request succeeds, and map {} then drops it so callers see
     * only success or the error.
     */
    override suspend fun login(username: String, password: String, provider: String?): Result<Unit> =
        UserLoginRequest(
            username = username,
            password = password,
            provider = provider
        ).let { login ->
            sendLoginRequest(login)
                .onSuccessSuspend { userToken ->
                    tokenRepository.setUserToken(userToken)
                }
                .map { }
        }

    private suspend fun sendLoginRequest(login: UserLoginRequest): Result<UserToken> =
        remoteData.login(login).map { userTokenResponse -> userTokenResponse.toUserToken() }

    /**
     * The access token is read from the access_token query parameter of the redirect URL, then
     * exchanged for a user token. As with login, the token is stored only on success.
     */
    override suspend fun openIdLogin(
        provider: String,
        openIdRedirectUrl: String,
    ): Result<Unit> =
        openIdRedirectUrl.queryParams("access_token").let { accessToken ->
            OpenIdLoginRequest(
                provider = provider,
                accessToken = accessToken
            ).let { login ->
                sendOpenIdLoginRequest(login)
                    .onSuccessSuspend { userToken ->
                        tokenRepository.setUserToken(userToken)
                    }
                    .map {}
            }
        }

    private suspend fun sendOpenIdLoginRequest(openIdLogin: OpenIdLoginRequest): Result<UserToken> =
        remoteData.openIdLogin(openIdLogin).map { userTokenResponse -> userTokenResponse.toUserToken() }

    override suspend fun loginWithSocial(
        username: String,
        password: String,
        provider: String
    ): Result<RegisterUser> =
        loginWithSocialRequest(
            provider = provider,
            username = username,
            request = UserLoginWithSocialRequest(
                password = password
            )
        )

    /**
     * Unlike login and register, this path stores no token. The password from the request is
     * passed to toRegisterUser, so the returned RegisterUser carries it for the caller.
     */
    private suspend fun loginWithSocialRequest(
        provider: String,
        username: String,
        request: UserLoginWithSocialRequest
    ): Result<RegisterUser> =
        remoteData.loginWithSocial(provider, username, request).map { user ->
            user.toRegisterUser(request.password)
        }

    override suspend fun registerUser(
        email: String,
        phone: String,
        firstName: String,
        lastName: String,
        password: String,
        birthdate: String,
        provider: String,
        transitPassProvider: String?,
        transitPassNumber: String?
    ): Result<Unit> =
        (transitPassProvider?.let {
            // The transit pass list is built only when a pass provider is given, and a missing
            // pass number becomes an empty string. With no provider, the request's transitPass is
            // null.
            listOf(TransitPass(provider = it, transitPass = transitPassNumber.orEmpty()))
        }).let { transitPass ->
            provider?.let { SocialLogin(socialLogin = it) }.let { socialLogin ->
                RegisterUserRequest(
                    email = email,
                    phone = phone,
                    firstName = firstName,
                    lastName = lastName,
                    password = password,
                    birthdate = birthdate,
                    transitPass = transitPass,
                    socialLogin = socialLogin
                )
            }.let { request ->
                sendRegisterRequest(request)
                    .onSuccessSuspend { userToken -> tokenRepository.setUserToken(userToken) }
                    .map {}
            }
        }

    private suspend fun sendRegisterRequest(request: RegisterUserRequest): Result<UserToken> =
        remoteData.register(request).map { userTokenResponse -> userTokenResponse.toUserToken() }

    override suspend fun sendValidationCodeToPhone(phone: String): Result<Unit> =
        remoteData.sendCodeByPhone(phone)

    override suspend fun sendValidationCodeToEmail(email: String): Result<Unit> =
        remoteData.sendCodeByMail(email)

    override suspend fun resetPassword(email: String): Result<Unit> =
        remoteData.resetPassword(email)

    override suspend fun resetPassword(email: String, password: String, token: String?): Result<Unit> =
        remoteData.resetPassword(
            email,
            ResetPasswordRequest(
                password = password,
                token = token
            )
        )

    override suspend fun confirmValidationCodeForMail(email: String, code: String?): Result<Unit> =
        remoteData.confirmEmailCode(email, code)

    override suspend fun confirmValidationCodeForPhone(
        phone: String,
        code: String?
    ): Result<Unit> =
        remoteData.confirmPhoneCode(phone, code)

    override suspend fun changeAddress(newAddress: UserAdress): Result<Unit> =
        ChangeAddressRequest(
            address = newAddress.address,
            addressDetail = newAddress.detail,
            postalCode = newAddress.postalCode,
            city = newAddress.city,
            country = newAddress.country
        ).let { editAddressRequest(it) }

    /**
     * The store is cleared before the write because clearing runs the source-of-truth delete.
     * Writing first and clearing afterwards would erase the new address.
     */
    private suspend fun editAddressRequest(input: ChangeAddressRequest): Result<Unit> =
        remoteData.editAdress(input).onSuccessSuspend { response ->
            user.clear(Unit)
            // The entity comes from the server response, not from the address the caller sent.
            localData.write(response.toUserEntity())
        }.map {}

    override suspend fun editProfile(
        email: String,
        phone: String,
        firstName: String,
        lastName: String,
        birthdate: String,
    ): Result<Unit> =
        UpdateUserprofileRequest(
            email = email,
            phone = phone,
            firstName = firstName,
            lastName = lastName,
            birthdate = birthdate
        ).let { editProfileRequest(it) }

    /**
     * Unlike the address edit, this path writes over the stored entity without clearing the store
     * first.
     */
    private suspend fun editProfileRequest(input: UpdateUserprofileRequest): Result<Unit> =
        remoteData.editProfile(input).onSuccessSuspend { user ->
            localData.write(user.toUserEntity())
        }.map {}

    override suspend fun updateImage(request: RequestBody): Result<Unit> =
        requestUpdateImage(request).onSuccessSuspend { picture ->
            localData.updateImage(picture)
        }.map {}

    /**
     * The request body is passed through unchanged. On success only the returned image URL is kept
     * and written to the local record.
     */
    private suspend fun requestUpdateImage(request: RequestBody): Result<String> =
        remoteData.changeImage(request).map { newImageResponse ->
            newImageResponse.imageUrl!!
        }

    override suspend fun updatePhone(phone: String): Result<Unit> =
        requestUpdatePhone(
            body = ChangePhoneRequest(
                phone = phone
            )
        )

    /**
     * The phone number saved locally is the one the server echoes back in the updated user, which
     * is not necessarily the string passed in.
     */
    private suspend fun requestUpdatePhone(body: ChangePhoneRequest): Result<Unit> =
        remoteData.changePhone(body).onSuccessSuspend { user ->
                localData.updatePhoneNumber(user.phone)
        }.map {}

    override suspend fun updatePreferences(
        acceptSmokers: Boolean,
        smsNotification: Boolean,
        emailNotification: Boolean
    ): Result<Unit> =
        ChangePreferencesRequest(
            ChangePreferencesRequest.PreferencesRequest(
                acceptSmokers,
                ChangePreferencesRequest.PreferencesRequest.RideSharingRequest(
                    smsNotification,
                    emailNotification
                )
            )
        ).let {
            // This sends only the smoking and ride-sharing notification preferences. Trip planner
            // settings go through updateTripPreferences with the same request type.
            requestUpdatePreferences(it)
        }

    /**
     * The whole ride-sharing entity is rewritten from the response, which refreshes every field it
     * maps, not only the preferences.
     */
    private suspend fun requestUpdatePreferences(body: ChangePreferencesRequest): Result<Unit> =
        remoteData.changePreferences(body).onSuccessSuspend { user ->
            localData.writeWithRideSharing(user.toUserWithRideSharingEntity())
        }.map { }

    /**
     * Excluded modes that have no mode value are dropped by mapNotNull. For example, three
     * excluded entries, one with a null mode, send a list of two.
     */
    override suspend fun updateTripPreferences(tripPlanner: TripPlanner): Result<Unit> =
        ChangePreferencesRequest(
            ChangePreferencesRequest.PreferencesRequest(
                tripPlanner = ChangePreferencesRequest.PreferencesRequest.TripPlannerRequest(
                    bikeProfile = tripPlanner.bikeProfile,
                    walkProfile = tripPlanner.walkProfile,
                    excludedModes = tripPlanner.excludedModes.mapNotNull { it.mode },
                    showAccessibility = tripPlanner.showAccessibility,
                    wheelchairAccessible = tripPlanner.wheelchairAccessible
                )
            )
        ).let { body ->
            requestTripUpdatePreferences(body)
        }

    /**
     * Only the trip planner part of the response is stored. If the response has no preferences or
     * no trip planner, null is written.
     */
    private suspend fun requestTripUpdatePreferences(body: ChangePreferencesRequest): Result<Unit> =
        remoteData.changePreferences(body).onSuccessSuspend { user ->
            localData.setTripPlanner(user.preferences?.tripPlanner?.toTripPlannerModel())
        }.map { }

    override suspend fun changePassword(oldPassword: String, newPassword: String?): Result<Unit> =
        ChangePasswordRequest(
            password = ChangePasswordData(
                oldPassword = oldPassword,
                // The request field is not nullable: a missing new password is sent empty, and
                // the server refuses it.
                newPassword = newPassword.orEmpty()
            )
        ).let { changePasswordServer(it) }.map {}

    /**
     * Returns the full server response. changePassword discards it with map {}, so nothing local
     * is updated after a password change.
     */
    internal suspend fun changePasswordServer(request: ChangePasswordRequest): Result<UserResponse> =
        remoteData.changePassword(request)

    override suspend fun logout()  {
        // The token is read before removeLocalTokenAndUser clears it, because its refresh token
        // goes into the logout request. With no stored token, the refresh token sent is null.
        val keycloakToken = tokenRepository.userToken.get(local()).orNull()

        // The boolean resource selects the logout endpoint. When it is false, the plain logout
        // with the alerting subscriber id is used; when it is true, the KAS logout with the
        // configured grant type is used.
        if (!resources.getBoolean(R.bool.has_keycloak_authent)) {
            // When the preference is missing, the subscriber id is an empty string rather than
            // null.
            val subscriberId = prefs.getString("alerting_subscriber_id_pref", "")
            val autoLogoutBodyRequest = LogoutBodyRequest(
                subscriber = LogoutBodyRequest.Subscriber(id = subscriberId),
                keycloakRefreshToken = keycloakToken?.refreshToken
            )
            // The remote result is not checked, so the local state is cleared even when this call
            // fails.
            remoteData.logoutUser(request = autoLogoutBodyRequest)
        } else {
            // If the configuration cannot be loaded, getOrNull yields null and the request is sent
            // with a null grant type.
            val configuration: Configuration? = configurationRepo.getConfiguration().getOrNull()

            val autoLogoutBodyRequest = KasLogoutBodyRequest(
                refreshToken = keycloakToken?.refreshToken,
                grantType = configuration?.grantType
            )
            remoteData.logoutKasUser(request = autoLogoutBodyRequest)
        }
        removeLocalTokenAndUser()
    }

    /**
     * Local data is removed only when the server confirms the deletion. On failure the user stays
     * logged in locally, and the error is returned.
     */
    override suspend fun deleteAccount(): Result<Unit> {
        return remoteData.deleteUser().onSuccessSuspend {
            removeLocalTokenAndUser()
        }
    }

    /**
     * Order matters here. The token is cleared first, so fetchUser returns null from then on and
     * the store clears cannot be followed by a fresh download of the profile.
     */
    private suspend fun removeLocalTokenAndUser() {
        Timber.d("Clearing local token and user.")
        tokenRepository.setUserToken(null)
        // clear() with no key empties every key of the store and runs the source-of-truth delete.
        // For userRideSharing, that delete also removes the vehicle and base user rows.
        user.clear()
        userRideSharing.clear()

        // Listeners registered with LocalBroadcastManager for this action are told that the user
        // is gone. The broadcast is sent only after all local state has been cleared.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("INTENT_USER_DISCONNECTED"))
    }

    override suspend fun getUserDocumentStatus(): Result<UserDocumentStatus> =
        requestUserDocumentStatus()

    /**
     * Only the mapping from the response to the model happens here. Errors from the data source
     * pass through unchanged.
     */
    private suspend fun requestUserDocumentStatus(): Result<UserDocumentStatus> =
        remoteData.getUserDocumentStatus()
            .map { userDocumentStatusResponse ->
                userDocumentStatusResponse.toUserDocumentStatusModel()
            }

    override suspend fun upploadUserDocument(document: MultipartBody.Part): Result<Unit> =
        sendUserDocument(document)

    /**
     * The multipart part is sent as given, and the response body is discarded on success.
     */
    private suspend fun sendUserDocument(body: MultipartBody.Part): Result<Unit> =
        remoteData.uploadUserDocument(body).map { }

    /**
     * The email is passed as both the first and the third argument of the remote call. The
     * community id is stored locally only when the join succeeds.
     */
    override suspend fun joinCommunity(
        email: String,
        id: String,
        code: String
    ): Result<Unit> =
        remoteData.joinCommunity(
            email,
            id,
            email,
            code
        ).onSuccessSuspend {
            localData.updateCommunityId(id)
        }.map {}

    override suspend fun leaveCommunity(userEmail: String, id: String): Result<Unit> =
        remoteData.leaveCommunity(userEmail, id).onSuccessSuspend {
            // Leaving stores null as the community id, and only after the server accepts the
            // request.
            localData.updateCommunityId(null)
        }.map {}

    /**
     * This is only a local change. The new state reaches the server when saveTransitPasses is
     * called.
     */
    override suspend fun toggleTransitPass(passId: String, enabled: Boolean) =
        localData.toggleTransitPass(passId, enabled)

    /**
     * Only the first emission of the local default user is used. When no user is stored, a
     * NoDataException error is returned without any network call.
     */
    override suspend fun saveTransitPasses(): Result<Unit> {
        //getting logged in user
        val defaultUser = localData.readDefault().first().orNull()

        return defaultUser?.let {
            // The user's transitPassesItinerary, as last toggled locally, is what gets sent to the
            // server.
            remoteData.saveTransitPasses(it.transitPassesItinerary)
        } ?: Result.Error(NoDataException(message = "User is not logged in"))
    }

    /**
     * The local passes are reset whatever the server answered, and the remote result is returned
     * afterwards. A failed call therefore still leaves the local state reset.
     */
    override suspend fun resetTransitPasses(): Result<Unit> {
        val result = remoteData.saveTransitPasses(emptySet())
        localData.resetTransitPasses()
        return result
    }
}
