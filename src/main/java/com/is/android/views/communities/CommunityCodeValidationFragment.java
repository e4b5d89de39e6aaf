/*
 * Checks a community membership code that the user types. The code is checked locally with
 * FormTools, then sent together with the email from the arguments to validateCommunityCode of the
 * user service. The title, field, button and snackbar views come from FieldValidationFragment, and
 * onCreate reads the community id, name and email. On success, the returned token is saved in the
 * user manager and the CommunityValidationListener is told through onCodeValid; failures are
 * reported with snacks chosen by status code.
 */
package com.is.android.views.communities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calberio.design.tools.DialogsKt;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.data.remote.request.CheckCommunityCodeRequest;
import com.is.android.data.remote.response.CheckCommunityCodeResponse;
import com.is.android.tools.FormTools;
import com.is.android.tools.Tools;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityCodeValidationFragment extends FieldValidationFragment {

    private CommunityValidationListener listener;
    /**
     * Listener calls are posted through this handler, which is created on the thread that builds
     * the fragment, instead of running inside the Retrofit callback.
     */
    private final Handler handler = new Handler();
    private String communityId;
    private String communityName;
    private String email;

    public static CommunityCodeValidationFragment newInstance(Bundle bundle, CommunityValidationListener listener) {
        CommunityCodeValidationFragment f = new CommunityCodeValidationFragment();
        f.setListener(listener);
        f.setArguments(bundle);
        return f;
    }

    public void setListener(CommunityValidationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set, as newInstance does; a missing key gives a null id, name or
        // email.
        communityId = getArguments().getString("community_id", null);
        communityName = getArguments().getString("community_name", null);
        email = getArguments().getString("email", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        title.setText(getString(R.string.check_code));
        fieldWrapper.setHint(getString(R.string.code));
        // The password variation masks the code while it is typed.
        validateField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        checkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideKeyboard();
                validCode();
            }
        });
        return view;
    }

    private void validCode() {
        boolean cancel = false;
        String code = validateField.getText().toString();

        // An empty code skips the format check and is still sent. Only a non-empty code in an
        // invalid format stops the request, and a snack is shown instead.
        if (!TextUtils.isEmpty(code) && !FormTools.isCodeValid(code)) {
            Tools.showSnack(snackbarPosition, R.string.error_invalid_format_code, 1000);
            cancel = true;
        }
        if (!cancel) {
            callWSCheckCode();
        }
    }

    private void callWSCheckCode() {
        // The indeterminate progress dialog stays up until the call answers; each callback
        // dismisses it.
        final ProgressDialog pDialog = DialogsKt.indeterminateProgressDialog(this, R.string.process_check_code, null, null);

        CheckCommunityCodeRequest request = new CheckCommunityCodeRequest();
        request.code = validateField.getText().toString();
        request.email = email;

        Contents.get().getUserService().validateCommunityCode(communityId, request).enqueue(new Callback<CheckCommunityCodeResponse>() {
            @Override
            public void onResponse(Call<CheckCommunityCodeResponse> call, Response<CheckCommunityCodeResponse> response) {
                pDialog.dismiss();
                // Success needs both a 2xx status and a body, because the token is read from the
                // body.
                if (response.isSuccessful() && response.body() != null) {
                    Tools.showSnack(snackbarPosition, R.string.valid_code, -1);
                    // With no listener, the token is not stored either; only the snack is shown.
                    if (listener != null) {
                        Contents.get().getUserManager().setCommunityCodeRequest(communityId, response.body().token);
                        handler.post(() -> listener.onCodeValid());
                    }
                } else {
                    // A 400 shows the invalid-code message and a 404 the community error with its
                    // name. Any other status is passed to onFailure with the response message,
                    // which gives the generic error snack.
                    switch (response.code()) {
                        case 400: {
                            Tools.showSnack(snackbarPosition, R.string.invalid_code, -1);
                            break;
                        }
                        case 404: {
                            Tools.showSnack(snackbarPosition, getString(R.string.community_validation_community_error, communityName), -1);
                            break;
                        }
                        default: {
                            onFailure(call, new Throwable(response.message()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckCommunityCodeResponse> call, Throwable t) {
                Timber.w(t);
                pDialog.dismiss();
                Tools.showSnack(snackbarPosition, getString(R.string.error_checking_code), -1);
            }
        });
    }
}
