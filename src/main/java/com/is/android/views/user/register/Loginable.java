/*
 * Callback contract for a registration and login flow, covering code validation, user creation,
 * code sending and moves to community, home, phone change, register, login and quick ad creation.
 */
package com.is.android.views.user.register;

import com.calberio.instantbase.model.requests.user.RegisterUserRequest;

@Deprecated
public interface Loginable {
    void onCodeValid(String code);

    void onUserCreated(RegisterUserRequest user, boolean isNewUser);

    void ignoreLogin();

    void onCodeSendSucceeded(String phone);

    void chooseCommunity();

    void joinCommunity();

    void showHome();

    void onChangePhone();

    void onRegister();

    void onLogin();

    void quickCreateAd();
}
