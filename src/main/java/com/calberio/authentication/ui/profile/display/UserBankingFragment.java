/*
 * Shows the current user's wallet balance and transaction list, and lets the user top up by fixed
 * amounts or send funds to a bank account. onCreateView binds the views and wires the buttons,
 * then every onResume calls refresh, which hides both the wallet and create-wallet panels behind
 * the progress bar and starts the wallet and transaction requests as asynchronous Retrofit calls.
 * The wallet callback picks the panel: a body shows the balance, and a 404 shows the create-wallet
 * panel, whose button creates a wallet and refreshes. A top-up navigates to a web view at the
 * returned redirect URL. A failed bank transfer parses an error code from the response body and
 * picks a dialog that leads to document upload or profile editing.
 */
package com.calberio.authentication.ui.profile.display;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.calberio.authentication.R;
import com.calberio.authentication.ui.profile.edit.EditUserProfileFragment;
import com.calberio.design.tools.DialogsKt;
import com.calberio.instantbase.model.responses.error.ErrorResponse;
import com.calberio.log.Timber;
import com.calberio.model.authentication.data.user.UserInfo;
import com.calberio.sdk.feature.auth.UserRepository;
import com.is.android.Contents;
import com.is.android.domain.payment.wallet.Transaction;
import com.is.android.domain.payment.wallet.Transfer;
import com.is.android.domain.payment.wallet.TransferFundBankAccountRequest;
import com.is.android.domain.payment.wallet.Wallet;
import com.is.android.domain.payment.wallet.WalletTransfer;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.tools.Tools;
import com.ncapdevi.fragnav.NavigationFragment;

import java.util.List;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserBankingFragment extends NavigationFragment {

    /**
     * Compared with the code parsed from a failed bank-transfer response body; "ANY" is matched
     * literally, so only a body whose code is exactly that string opens the document-required
     * dialog.
     */
    public static final String DOCUMENT_REQUIRED_ERROR = "ANY";
    public static final String ADDRESS_REQUIRED_ERROR = "ADDRESS_REQUIRED";
    public static final String DOCUMENT_IN_VALIDATION_ERROR = "IN_VALIDATION_DOCUMENT";
    public static final String DOCUMENT_REFUSED_ERROR = "REFUSED_DOCUMENT";

    /**
     * Values sent unchanged in a Transfer request by the top-up buttons: 1000, 2000 and 5000 back
     * the transferFund10, transferFund20 and transferFund50 buttons.
     */
    private static final int TWENTY_EUROS = 2000;
    private static final int FIFTY_EUROS = 5000;
    private static final int TEN_EUROS = 1000;

    /**
     * Kept as a field so asynchronous callbacks can reach the IBAN and BIC inputs and anchor
     * snackbars after onCreateView has returned.
     */
    private View rootView;
    private View progressBar;
    private View createWallet;
    private View walletView;
    private TextView creditedFund;
    private TextView creditedFreeFund;
    private View refundLayout;
    private AppCompatButton createWalletButton;
    private LinearLayout paymentsList;
    private TextView titleCredit;
    private UserRepository userRepository;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolved once per fragment creation; each method asks it for the current legacy user and
        // returns early or does nothing when that user is null.
        userRepository = KoinJavaComponent.get(UserRepository.class);
        setNavigationEventsEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.authentication_profile_banking_fragment, container, false);
        walletView = rootView.findViewById(R.id.walletView);
        progressBar = rootView.findViewById(R.id.progressBar);
        // The bar stays visible until a wallet response decides which panel to show.
        progressBar.setVisibility(View.VISIBLE);
        creditedFund = rootView.findViewById(R.id.creditedFund);
        creditedFreeFund = rootView.findViewById(R.id.creditedFreeFund);
        refundLayout = rootView.findViewById(R.id.refund);
        createWallet = rootView.findViewById(R.id.createWallet);
        createWalletButton = rootView.findViewById(R.id.createWalletButton);
        createWalletButton.setSupportBackgroundTintList(ColorStateList.valueOf(CompatsKt.getCompatColor(getContext(), R.color.networkPrimaryColor)));
        paymentsList = rootView.findViewById(R.id.transactions);

        // The top-up buttons are wired only if a user exists when the view is created, and their
        // handlers keep this user for the life of the view; the bank-transfer button instead reads
        // the user on each click.
        UserInfo.RideSharing user = userRepository.getLegacyUser();
        if (user != null) {
            transferFundOnClick(rootView.findViewById(R.id.transferFund10), user, TEN_EUROS);
            transferFundOnClick(rootView.findViewById(R.id.transferFund20), user, TWENTY_EUROS);
            transferFundOnClick(rootView.findViewById(R.id.transferFund50), user, FIFTY_EUROS);
        }
        transferToBankOnClick(rootView.findViewById(R.id.transferButton));
        titleCredit = rootView.findViewById(R.id.titleCredit);

        // The dialog has only a back button with a null listener, so tapping it just closes the
        // dialog.
        titleCredit.setOnClickListener(v -> new MaterialAlertDialogBuilder(getContext())
                .setTitle(R.string.wallet_info_popup_title)
                .setMessage(R.string.wallet_info_popup_description)
                .setPositiveButton(R.string.back, null)
                .create()
                .show());
        int primaryColor = Tools.color(R.color.networkPrimaryColor);
        titleCredit.setTextColor(primaryColor);
        ((TextView) rootView.findViewById(R.id.titleTransfer)).setTextColor(primaryColor);
        ((TextView) rootView.findViewById(R.id.titleTransactions)).setTextColor(primaryColor);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in onCreateView fetches the wallet and transactions again
        // each time the fragment resumes.
        refresh();
    }

    private void refresh() {
        // Both panels are hidden so that only the fetchWallet callback decides which one becomes
        // visible. The wallet and transaction requests run in parallel, with no order between
        // their callbacks.
        progressBar.setVisibility(View.VISIBLE);
        walletView.setVisibility(View.GONE);
        createWallet.setVisibility(View.GONE);
        UserInfo.RideSharing user = userRepository.getLegacyUser();
        if (user != null) {
            fetchWallet(user);
            fetchPayments(user);
        }
    }

    /**
     * Each click shows a progress dialog and asks the service to credit the user's wallet with
     * amount. A successful response with a body navigates to TransferFundWebViewFragment with its
     * redirectUrl and then closes the dialog.
     */
    private void transferFundOnClick(AppCompatButton transferFund, UserInfo.RideSharing user, int amount) {
        transferFund.setSupportBackgroundTintList(ColorStateList.valueOf(Tools.color(R.color.networkPrimaryColor)));
        transferFund.setOnClickListener(view -> {
            ProgressDialog progressDialog = DialogsKt.indeterminateProgressDialog(UserBankingFragment.this, R.string.preparing_transfer, null, null);
            Contents.get().getUserService().creditWallet(user.getEmail(), new Transfer(amount)).enqueue(new Callback<WalletTransfer>() {
                @Override
                public void onResponse(Call<WalletTransfer> call, Response<WalletTransfer> response) {
                    if(response.isSuccessful()){
                        if(response.body() != null) {
                            findNavController().navigate(TransferFundWebViewFragment.newInstance(response.body().redirectUrl));
                            progressDialog.dismiss();
                        }
                    }else{
                        // A non-2xx response goes through onFailure with the HTTP message, so it
                        // is logged and shown like a network error.
                        onFailure(call, new Throwable(response.message()));
                    }
                }

                @Override
                public void onFailure(Call<WalletTransfer> call, Throwable t) {
                    Timber.w(t);
                    // The snack and the dismissal happen only while the fragment is still
                    // attached, because the callback can arrive after it has left the screen.
                    if (isAdded()) {
                        Tools.showSnack(rootView, R.string.error, Snackbar.LENGTH_SHORT);
                        progressDialog.dismiss();
                    }
                }
            });
        });
    }

    /**
     * The cast requires this fragment to be hosted in a UserProfileTabFragment, since the document
     * screen is pushed on the parent's navigation controller.
     */
    private void openEditDocumentScreen() {
        ((UserProfileTabFragment) getParentFragment()).findNavController().navigate(UserDocumentFragment.Companion.newInstance());
    }

    /**
     * The IBAN and BIC are read when the button is clicked and sent exactly as typed, even when
     * empty.
     */
    private void transferToBankOnClick(AppCompatButton transferButton) {
        transferButton.setSupportBackgroundTintList(ColorStateList.valueOf(Tools.color(R.color.networkPrimaryColor)));
        transferButton.setOnClickListener(view -> {
            UserInfo.RideSharing user = userRepository.getLegacyUser();
            if (user == null) {
                return;
            }
            ProgressDialog progressDialog = DialogsKt.indeterminateProgressDialog(UserBankingFragment.this, R.string.preparing_transfer, null, null);
            String iban = ((EditText) rootView.findViewById(R.id.iban)).getText().toString();
            String bic = ((EditText) rootView.findViewById(R.id.bic)).getText().toString();
            Contents.get().getUserService().transferFund(user.getEmail(), new TransferFundBankAccountRequest(iban, bic)).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // On success both inputs are cleared and a long transfer_ok snack confirms the
                    // transfer before the progress dialog closes.
                    if (response.isSuccessful()) {
                        ((EditText) rootView.findViewById(R.id.iban)).setText("");
                        ((EditText) rootView.findViewById(R.id.bic)).setText("");
                        Tools.showSnack(rootView, R.string.transfer_ok, Snackbar.LENGTH_LONG);
                        progressDialog.dismiss();
                    } else {

                        // Starts empty so the switch below falls to default when the body is
                        // missing, can't be parsed or has no code. A null code is never assigned
                        // because a switch on a null String would throw.
                        String errorCode = "";
                        // errorBody().string() consumes the body, so it is read once here. Any
                        // read or parse exception is only logged and leaves errorCode empty.
                        try {
                            if (response.errorBody() != null) {
                                String responseErrorBody = response.errorBody().string();
                                ErrorResponse error = new Gson().fromJson(responseErrorBody, ErrorResponse.class);
                                if (error.getCode() != null) {
                                    errorCode = error.getCode();
                                }
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                        }

                        // Only a 400 maps to dialogs, and the progress dialog closes before one
                        // appears. For example, a 400 with code "ADDRESS_REQUIRED" offers to edit
                        // the profile, while a 400 with an unknown code, or any other status, ends
                        // in onFailure and the transfer_error snack.
                        if (response.code() == 400) {
                            progressDialog.dismiss();
                            switch (errorCode) {
                                // A document still in validation gets only a cancel button, since
                                // no action is offered until validation ends.
                                case DOCUMENT_IN_VALIDATION_ERROR:
                                    new MaterialAlertDialogBuilder(UserBankingFragment.this.getContext())
                                            .setTitle(R.string.money_transfer_document_required_title)
                                            .setMessage(R.string.money_transfer_document_in_validation_description)
                                            .setNegativeButton(android.R.string.cancel, null)
                                            .create()
                                            .show();
                                    break;
                                // A refused document and a missing document both offer the upload
                                // action through openEditDocumentScreen, and differ only in their
                                // message.
                                case DOCUMENT_REFUSED_ERROR:
                                    new MaterialAlertDialogBuilder(UserBankingFragment.this.getContext())
                                            .setTitle(R.string.money_transfer_document_required_title)
                                            .setMessage(R.string.money_transfer_document_refused_description)
                                            .setPositiveButton(R.string.user_profile_add_document_upload, (dialog, which) -> {
                                                openEditDocumentScreen();
                                            })
                                            .setNegativeButton(android.R.string.cancel, null)
                                            .create()
                                            .show();
                                    break;
                                case DOCUMENT_REQUIRED_ERROR:
                                    new MaterialAlertDialogBuilder(UserBankingFragment.this.getContext())
                                            .setTitle(R.string.money_transfer_document_required_title)
                                            .setMessage(R.string.money_transfer_document_required_description)
                                            .setPositiveButton(R.string.user_profile_add_document_upload, (dialog, which) -> {
                                                openEditDocumentScreen();
                                            })
                                            .setNegativeButton(android.R.string.cancel, null)
                                            .create()
                                            .show();
                                    break;
                                case ADDRESS_REQUIRED_ERROR:
                                    new MaterialAlertDialogBuilder(UserBankingFragment.this.getContext())
                                            .setTitle(R.string.transfer_error)
                                            .setMessage(R.string.money_transfer_address_required)
                                            .setPositiveButton(R.string.enter_information, (dialog, which) -> {
                                                // The profile editor is pushed on this fragment's
                                                // own navigation controller, unlike the document
                                                // screen, which goes through the parent.
                                                findNavController().navigate(
                                                        new EditUserProfileFragment()
                                                );
                                            })
                                            .setNegativeButton(android.R.string.cancel, null)
                                            .create()
                                            .show();
                                    break;
                                default:
                                    onFailure(call, new Throwable(response.message()));
                                    break;
                            }
                        } else {
                            onFailure(call, new Throwable(response.message()));
                        }
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Timber.w(t);
                    // Any failure here, whether a network error or a mapped non-400 or
                    // unknown-code response, ends in the same transfer_error snack.
                    Tools.showSnack(rootView, R.string.transfer_error, Snackbar.LENGTH_SHORT);
                    progressDialog.dismiss();
                }
            });
        });
    }

    private void fetchWallet(UserInfo.RideSharing user) {
        // A successful body goes to showWallet, a 404 goes to showCreateWallet, and anything else
        // shows an error snack and hides the progress bar while both panels stay hidden.
        Contents.get().getUserService().getWallet(user.getEmail()).enqueue(new Callback<Wallet>() {
            @Override
            public void onResponse(Call<Wallet> call, Response<Wallet> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        showWallet(response.body());
                    } else {
                        // A successful response with no body counts as a failure, so an empty
                        // wallet response is never shown as a zero balance.
                        onFailure(call, new Throwable());
                    }
                } else if (response.code() == 404) {
                    showCreateWallet();
                } else {
                    onFailure(call, new Throwable(response.message()));
                }
            }

            @Override
            public void onFailure(Call<Wallet> call, Throwable t) {
                Timber.w(t);
                // getView() is used for the snack, and the guard skips all UI work once the
                // fragment is detached.
                if (isAdded()) {
                    Tools.showSnack(getView(), R.string.error, Snackbar.LENGTH_SHORT);
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void showCreateWallet() {
        progressBar.setVisibility(View.GONE);
        walletView.setVisibility(View.GONE);
        createWallet.setVisibility(View.VISIBLE);
        // The listener is set each time this panel is shown and replaces any earlier one, so one
        // tap sends one create request.
        createWalletButton.setOnClickListener(v -> {
            UserInfo.RideSharing user = userRepository.getLegacyUser();
            if (user == null) {
                return;
            }
            progressBar.setVisibility(View.VISIBLE);
            // The wallet is created with an empty request body. On success refresh runs both
            // fetches again, so the wallet panel replaces this one once the wallet exists.
            Contents.get().getUserService().createWallet(user.getEmail(), Tools.emptyBody()).enqueue(new Callback<Wallet>() {
                @Override
                public void onResponse(Call<Wallet> call, Response<Wallet> response) {
                    if (response.isSuccessful()) {
                        refresh();
                    } else if (response.code() == 400) {
                        Tools.showSnack(rootView, R.string.message_create_wallet_address, Snackbar.LENGTH_LONG);
                    } else {
                        onFailure(call, new Throwable(response.message()));
                    }
                }

                @Override
                public void onFailure(Call<Wallet> call, Throwable t) {
                    Timber.w(t);
                    Tools.showSnack(rootView, R.string.error, Snackbar.LENGTH_SHORT);
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        });
    }

    private void fetchPayments(UserInfo.RideSharing user) {
        // Transaction failures are only logged, except for a 404, which shows the generic error
        // snack. The wallet panel does not depend on this result.
        Contents.get().getUserService().getTransactions(user.getEmail()).enqueue(new Callback<List<Transaction>>() {
            @Override
            public void onResponse(Call<List<Transaction>> call, Response<List<Transaction>> response) {
                if (response.isSuccessful()) {
                    showPayments(response.body());
                } else if (response.code() == 404) {
                    Tools.showSnack(rootView, R.string.error, Snackbar.LENGTH_SHORT);
                } else {
                    onFailure(call, new Throwable(response.message()));
                }
            }

            @Override
            public void onFailure(Call<List<Transaction>> call, Throwable t) {
                Timber.w(t);
            }
        });
    }

    private void showPayments(List<Transaction> body) {
        // The callback can arrive after the fragment is detached, and there is then no context to
        // inflate rows with.
        if (getContext() == null) {
            return;
        }
        // Clearing first keeps repeated refreshes from stacking duplicate rows.
        paymentsList.removeAllViews();
        for (Transaction item : body) {
            // Inflating with a null parent ignores the row root's layout params, so addView gives
            // each row the list's default params. Only each transaction's label is displayed.
            View paymentsLayout = LayoutInflater.from(getContext()).inflate(R.layout.profile_banking_payments, null);
            TextView transactionsText = paymentsLayout.findViewById(R.id.text);
            transactionsText.setText(item.label);
            paymentsList.addView(paymentsLayout);
        }
    }

    private void showWallet(Wallet wallet) {
        // The refund section appears only when amount exceeds freeAmount. For example, amount 3000
        // and freeAmount 1000 give 2000 > 0, which shows it, while 1000 and 1000 give 0, which
        // hides it.
        if ((wallet.amount - wallet.freeAmount) <= 0) {
            refundLayout.setVisibility(View.GONE);
        } else {
            refundLayout.setVisibility(View.VISIBLE);
        }

        creditedFund.setText(centsToEuros(wallet.amount));
        // A zero free amount uses INVISIBLE, so the line keeps its space. Otherwise the formatted
        // amount fills the user_banking_free template.
        if (wallet.freeAmount == 0) {
            creditedFreeFund.setVisibility(View.INVISIBLE);
        } else {
            creditedFreeFund.setText(String.format(getString(R.string.user_banking_free), centsToEuros(wallet.freeAmount)));
        }
        // The panels are switched last, after the texts are set, so the wallet view never appears
        // with stale values.
        progressBar.setVisibility(View.GONE);
        createWallet.setVisibility(View.GONE);
        walletView.setVisibility(View.VISIBLE);
    }

    /**
     * Formatting is delegated to Tools.getPrice with the currency fixed to "EUR". The callers pass
     * wallet.amount and wallet.freeAmount.
     */
    private String centsToEuros(int cents) {
        return Tools.getPrice("EUR", cents);
    }
}
