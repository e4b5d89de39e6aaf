/*
 * Collects an email address for a community, checks it locally and asks the user service to send a
 * verification code to it. onCreate reads the community id and name from the arguments, and the
 * name is shown in a snack when the view is built. When the send succeeds, the
 * CommunityValidationListener receives the address through onMailValid. Status codes 400, 403 and
 * 404 each have their own snack, and network failures get a generic one.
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
import android.widget.EditText;

import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.data.remote.request.SendCommunityCodeRequest;
import com.is.android.tools.FormTools;
import com.is.android.tools.Tools;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityMailValidationFragment extends FieldValidationFragment {


    private CommunityValidationListener listener;
    private String communityId, communityName;
    /**
     * Listener calls are posted through this handler instead of running inside the Retrofit
     * callback.
     */
    private final Handler handler = new Handler();

    public static CommunityMailValidationFragment newInstance(Bundle bundle, CommunityValidationListener listener) {
        CommunityMailValidationFragment f = new CommunityMailValidationFragment();
        f.setListener(listener);
        f.setArguments(bundle);
        return f;
    }

    public void setListener(CommunityValidationListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        title.setText(R.string.email_validation);
        fieldWrapper.setHint(getString(R.string.pro_prompt_email));
        validateField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // communityName is read in onCreate, which runs before onCreateView, so it is already set
        // here; it is null only when the argument is missing.
        Tools.showSnack(snackbarPosition, getString(R.string.community_validation_chosen, communityName), 2000);
        checkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The code is requested only when validEmail passes; otherwise its error message
                // stays on the field.
                if (validEmail(validateField)) {
                    hideKeyboard();
                    sendCode();
                }
            }
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        communityId = getArguments().getString("community_id", null);
        communityName = getArguments().getString("community_name", null);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private boolean validEmail(EditText mEmailView) {
        boolean cancel = false;

        String email = mEmailView.getText().toString();

        // Empty input gets the required-field error and a bad format gets the invalid-email error.
        // A valid address clears any earlier error, and only that case returns true.
        if (TextUtils.isEmpty(email)) {
            mEmailView.setError(getString(R.string.error_field_required));
            cancel = true;
        } else if (!FormTools.isEmailValid(email)) {
            mEmailView.setError(getString(R.string.error_invalid_email));
            cancel = true;
        } else {
            mEmailView.setError(null);
        }
        return !cancel;
    }

    private void sendCode() {
        validateField.setError(null);

        final String mail = validateField.getText().toString();

        // send_code_mail is a format string whose placeholder receives the address; the result
        // becomes the progress message.
        String message = String.format(getContext().getResources().getString(R.string.send_code_mail), mail);
        callWSSendMail(message, mail);
    }

    private void callWSSendMail(String message, final String mail) {
        // The progress dialog has an empty title and stays up until a callback dismisses it.
        final ProgressDialog pDialog = ProgressDialog.show(getActivity(), "", message, true);
        SendCommunityCodeRequest request = new SendCommunityCodeRequest();
        request.email = mail;

        Contents.get().getUserService().sendCommunityCodeVerification(request, communityId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // A 2xx status alone means success, since the call returns no body.
                if (response.isSuccessful()) {
                    pDialog.dismiss();
                    // Without a listener, no snack is shown and the flow stops here.
                    if (listener != null) {
                        Tools.showSnack(snackbarPosition, R.string.code_sent_mail, 1000);
                        handler.post(() -> listener.onMailValid(mail));
                    }
                } else {
                    pDialog.dismiss();
                    // Statuses other than 400, 403 and 404 close the dialog without any message.
                    switch (response.code()) {
                        case 400: {
                            Tools.showSnack(snackbarPosition, R.string.community_error400, 1000);
                            break;
                        }
                        case 403: {
                            Tools.showSnack(snackbarPosition, R.string.community_error403, 1000);
                            break;
                        }
                        case 404: {
                            Tools.showSnack(snackbarPosition, R.string.community_error404, 1000);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Timber.w(t);
                pDialog.dismiss();
                Tools.showSnack(snackbarPosition, getString(R.string.error_checking_code), 1000);
            }
        });
    }
}
