/*
 * Google Sign-In provider built on SocialLogger. init builds sign-in options that ask for the
 * account id, email and an ID token tied to the web client id resource, then builds a
 * GoogleApiClient auto-managed by the hosting activity. onActivityResult reads the sign-in result
 * from the returned intent, stores the id and ID token in the base class, turns the account into a
 * User and reports success, cancel or failure to the listener. init must run before getGoogle
 * returns a client, and the context given to init must be a FragmentActivity or the cast fails.
 */
package com.is.android.views.user.register;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.calberio.instantbase.model.user.User;
import com.is.android.R;
import com.is.android.views.user.Provider;

@Deprecated
public class SocialGoogle extends SocialLogger<Button> {

    private GoogleApiClient google;

    @Override
    public void init(Context context) {
        // requestIdToken is what makes acct.getIdToken() non-null later, and the token is issued
        // for the web client id read from resources.
        GoogleSignInOptions opt = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestIdToken(context.getResources().getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by opt.
        google = new GoogleApiClient.Builder(context)
                .enableAutoManage(((FragmentActivity) context), r -> {
                    // Runs on a connection failure the client cannot resolve; the listener may not
                    // be set yet, hence the null check.
                    if (getListener() != null)
                        getListener().onFailure(new Exception("Google social login failed"));
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, opt)
                .build();

    }

    @Override
    public void initView(Button b) {

    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked, so whatever intent is passed in is read as a
        // Google sign-in result.
        GoogleSignInResult r = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

        if (r.isSuccess()) {
            GoogleSignInAccount acct = r.getSignInAccount();
            setSocialId(acct.getId());
            setToken(acct.getIdToken());

            // The Google account id becomes the username and the ID token the password, mirroring
            // the socialId and token stored just above.
            User us = new User();
            us.setUsername(acct.getId());
            us.setPassword(acct.getIdToken());
            us.setEmail(acct.getEmail());
            us.setFirstname(acct.getGivenName());
            us.setLastname(acct.getFamilyName());
            us.setImageUrl(acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : null);

            // Returns true only when sign-in succeeded and a listener received the user; cancel
            // and failure notify the listener but still return false.
            if (getListener() != null) {
                getListener().onSuccess(us);
                return true;
            }
        } else if (r.getStatus().isCanceled()) {
            if (getListener() != null)
                getListener().onCancel();
        } else {
            if (getListener() != null)
                getListener().onFailure(new Exception());
        }
        return false;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    public GoogleApiClient getGoogle() {
        return google;
    }

    @Override
    public Provider getProvider() {
        return Provider.GOOGLE;
    }
}
