/*
 * Shows the signed-in user's loyalty points, fetched asynchronously by the user's email through
 * the user service. The view starts with the spinner visible and both the points and login
 * sections hidden. onActivityCreated wires an optional button to a web page and then calls
 * refresh. If the lookup returns 404 and the loyalty_need_external_user flag is set, a login form
 * appears instead; submitting it creates an external user and, on success, calls refresh again.
 * Network callbacks check isAdded and rootView before reading the context or showing snackbars.
 */
package com.calberio.authentication.ui.profile.display;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calberio.authentication.R;
import com.calberio.log.Timber;
import com.calberio.model.authentication.data.user.UserInfo;
import com.calberio.sdk.feature.auth.UserRepository;
import com.is.android.Contents;
import com.is.android.domain.CreateExternalUserRequest;
import com.is.android.domain.user.UserLoyalty;
import com.is.android.tools.FormTools;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseContentWebViewActivity;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoyaltyPointsFragment extends Fragment {

    /**
     * Taken from Koin in onCreate; it supplies the legacy ride-sharing user whose email keys every
     * request.
     */
    private UserRepository userRepository;
    /**
     * The inflated root, also used as the snackbar anchor and checked for null in the network
     * callbacks.
     */
    private View rootView;
    private View progressBar;
    private View pointsLayoutContainer;
    private View pointsTextContainer;
    private View loginContainer;
    private TextView pointsTextView;
    private Button loyaltyProviderBtn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolved here so it already exists when onActivityCreated first calls refresh.
        userRepository = KoinJavaComponent.get(UserRepository.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.authentication_user_loyalty_points_fragment, container, false);

        progressBar = rootView.findViewById(R.id.progressBar);
        // The spinner stays visible until a network callback hides it.
        progressBar.setVisibility(View.VISIBLE);

        loyaltyProviderBtn = rootView.findViewById(R.id.openLoyaltyProvider);

        pointsLayoutContainer = rootView.findViewById(R.id.profile_loyalty_points_layout_container);
        pointsTextContainer = rootView.findViewById(R.id.profile_loyalty_points_text_container);
        // The points and login sections stay hidden until the loyalty response decides which one
        // to show.
        pointsLayoutContainer.setVisibility(View.GONE);

        loginContainer = rootView.findViewById(R.id.profile_loyalty_points_login_container);
        loginContainer.setVisibility(View.GONE);

        pointsTextView = rootView.findViewById(R.id.points);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // An empty URL resource hides the button, so the web page link depends on resource
        // configuration.
        final String loyaltyProviderUrl = getContext().getResources().getString(R.string.loyalty_provider_url);
        if(StringTools.isNotEmpty(loyaltyProviderUrl)) {
            loyaltyProviderBtn.setOnClickListener(v -> {
                final Intent i = new Intent(getContext(), BaseContentWebViewActivity.class);
                i.putExtra("INTENT_HTML", loyaltyProviderUrl);
                // The title extra is the string resource ID, an int, not resolved text.
                i.putExtra("INTENT_TITLE", R.string.profile_loyalty_points_title);
                startActivity(i);
            });
        } else {
            loyaltyProviderBtn.setVisibility(View.GONE);
        }

        refresh();
    }

    private void refresh() {
        // Hiding the login form here lets refresh be reused after an external user is created,
        // taking the screen back to the points view.
        loginContainer.setVisibility(View.GONE);
        UserInfo.RideSharing rideSharingUser = userRepository.getLegacyUser();
        // Without a legacy user there is no email to query, so no request is sent.
        if (rideSharingUser == null) {
            return;
        }

        // The callback runs later and may arrive after the fragment's view is gone, which is why
        // the branches check isAdded and rootView.
        Contents.get().getUserService().getLoyaltyPoints(rideSharingUser.getEmail()).enqueue(new Callback<UserLoyalty>() {
            @Override
            public void onResponse(Call<UserLoyalty> call, Response<UserLoyalty> response) {
                // A non-2xx status or a null body counts as a failure. For example, a 404 with the
                // external-user flag set shows the login form, while a 500 goes through onFailure
                // with the HTTP message.
                if (!response.isSuccessful() || response.body() == null) {
                    progressBar.setVisibility(View.GONE);
                    if (!isAdded() || rootView == null) {
                        return;
                    }
                    final boolean loyaltyNeedExternalUsers = getContext().getResources().getBoolean(R.bool.loyalty_need_external_user);
                    if (response.code() == 404 && loyaltyNeedExternalUsers) {
                        showLoginContainer(rideSharingUser);
                    } else {
                        // Calls this callback's own onFailure, so HTTP errors get the same
                        // snackbar handling as network errors.
                        onFailure(call, new Throwable(response.message()));
                    }
                    return;
                }

                pointsLayoutContainer.setVisibility(View.VISIBLE);
                pointsTextView.setText(Integer.toString(response.body().points));
                // A balance of zero or less also shows an extra hint text.
                if (response.body().points <= 0) {
                    rootView.findViewById(R.id.textWhenZeroPoints).setVisibility(View.VISIBLE);
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<UserLoyalty> call, Throwable t) {
                Timber.w(t);
                progressBar.setVisibility(View.GONE);

                // The context is read only after the isAdded check, so nothing runs once the
                // fragment has been detached.
                if (!isAdded() || rootView == null) {
                    return;
                }
                final boolean loyaltyNeedExternalUsers = getContext().getResources().getBoolean(R.bool.loyalty_need_external_user);

                // When external users are not required, the points section is shown with only its
                // text part hidden, so the rest of that section stays visible alongside the error
                // snackbar.
                if(!loyaltyNeedExternalUsers){
                    pointsLayoutContainer.setVisibility(View.VISIBLE);
                    pointsTextContainer.setVisibility(View.GONE);
                }

                Tools.showSnack(rootView, R.string.error_generic, 0);
            }
        });
    }

    /**
     * Fills the username with the account email and focuses the password field. setOnClickListener
     * replaces any earlier listener, so repeated 404 responses do not stack handlers on the
     * connect button.
     */
    private void showLoginContainer(UserInfo.RideSharing rideSharingUser) {
        pointsLayoutContainer.setVisibility(View.GONE);
        EditText username = (EditText) loginContainer.findViewById(R.id.profile_loyalty_points_login);
        EditText password = (EditText) loginContainer.findViewById(R.id.profile_loyalty_points_password);

        username.setText(rideSharingUser.getEmail());
        password.setFocusableInTouchMode(true);
        password.requestFocus();

        loginContainer.findViewById(R.id.profile_loyalty_points_connect_btn).setOnClickListener((view) -> {
            doLogin(rideSharingUser, username, password);
        });

        loginContainer.setVisibility(View.VISIBLE);
    }

    private void doLogin(UserInfo.RideSharing rideSharingUser, EditText username, EditText password) {
        if (!validateLoginForm(username, password)) {
            return;
        }

        // The fields are read when the button is clicked, so edits made after the form appears are
        // the ones sent.
        CreateExternalUserRequest body = new CreateExternalUserRequest(username.getText().toString(), password.getText().toString());
        // The request is keyed by the ride-sharing user's email, while the body carries the
        // external credentials.
        Contents.get().getUserService().createExternalUser(rideSharingUser.getEmail(), body).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    refresh();
                } else {
                    // A 404 here is reported as invalid login; any other error status falls
                    // through to onFailure and the generic connection error.
                    if (response.code() == 404) {
                        if (!isAdded() || rootView == null) {
                            return;
                        }
                        Tools.showErrorSnack(rootView, getActivity().getString(R.string.error_connection_invalid_login), 0);
                    } else {
                        onFailure(call, new Throwable(response.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Timber.w(t);
                if (!isAdded() || rootView == null) {
                    return;
                }
                Tools.showErrorSnack(rootView, getActivity().getString(R.string.error_connection), 0);
            }
        });
    }

    /**
     * Both fields are checked even when the first one fails, so each shows its own error. A blank
     * or malformed email, or an empty password, blocks the request.
     */
    private boolean validateLoginForm(EditText email, EditText password) {
        boolean cancel = false;

        // Check for a valid email address.
        final String emailString = email.getText().toString();
        if (StringTools.isEmpty(emailString) || !FormTools.isEmailValid(emailString)) {
            email.setError(getString(R.string.error_invalid_email));
            cancel = true;
        } else {
            // Setting the error to null clears any message left from an earlier attempt.
            email.setError(null);
        }

        if (StringTools.isEmpty(password.getText())) {
            password.setError(getString(R.string.error_field_required));
            cancel = true;
        } else {
            password.setError(null);
        }

        return !cancel;
    }

}
