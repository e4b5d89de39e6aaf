/*
 * Binds the banking profile layout by direct view lookup, with no data variables or observers.
 * inflate expands the layout and hands its root to bind. bind looks up seventeen child views in a
 * fixed order and then either builds the binding from all of them or throws, naming the first id
 * it could not find. The resulting object only holds final references, so it never changes after
 * bind returns.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.authentication.R;

/**
 * Every view field is final and non-null and is set once in the private constructor, so a binding
 * can only be obtained through bind or inflate.
 */
public final class AuthenticationProfileBankingFragmentBinding implements ViewBinding {
    /**
     * This is the root returned by getRoot. bind casts the view it is given to LinearLayout, so a
     * root of any other type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText bic;

    @NonNull
    public final LinearLayout createWallet;

    @NonNull
    public final AppCompatButton createWalletButton;

    @NonNull
    public final TextView creditedFreeFund;

    @NonNull
    public final TextView creditedFund;

    @NonNull
    public final EditText iban;

    /**
     * Although it is named progressBar, this reference is typed as a LinearLayout. Code using it
     * sees only container methods.
     */
    @NonNull
    public final LinearLayout progressBar;

    @NonNull
    public final LinearLayout refund;

    @NonNull
    public final TextView titleCredit;

    @NonNull
    public final TextView titleTransactions;

    @NonNull
    public final TextView titleTransfer;

    @NonNull
    public final LinearLayout transactions;

    @NonNull
    public final AppCompatButton transferButton;

    @NonNull
    public final AppCompatButton transferFund10;

    @NonNull
    public final AppCompatButton transferFund20;

    @NonNull
    public final AppCompatButton transferFund50;

    @NonNull
    public final ScrollView walletView;

    private AuthenticationProfileBankingFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull EditText bic, @NonNull LinearLayout createWallet,
            @NonNull AppCompatButton createWalletButton, @NonNull TextView creditedFreeFund,
            @NonNull TextView creditedFund, @NonNull EditText iban,
            @NonNull LinearLayout progressBar, @NonNull LinearLayout refund,
            @NonNull TextView titleCredit, @NonNull TextView titleTransactions,
            @NonNull TextView titleTransfer, @NonNull LinearLayout transactions,
            @NonNull AppCompatButton transferButton, @NonNull AppCompatButton transferFund10,
            @NonNull AppCompatButton transferFund20, @NonNull AppCompatButton transferFund50,
            @NonNull ScrollView walletView) {
        this.rootView = rootView;
        this.bic = bic;
        this.createWallet = createWallet;
        this.createWalletButton = createWalletButton;
        this.creditedFreeFund = creditedFreeFund;
        this.creditedFund = creditedFund;
        this.iban = iban;
        this.progressBar = progressBar;
        this.refund = refund;
        this.titleCredit = titleCredit;
        this.titleTransactions = titleTransactions;
        this.titleTransfer = titleTransfer;
        this.transactions = transactions;
        this.transferButton = transferButton;
        this.transferFund10 = transferFund10;
        this.transferFund20 = transferFund20;
        this.transferFund50 = transferFund50;
        this.walletView = walletView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthenticationProfileBankingFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthenticationProfileBankingFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view afterwards, so bind receives the
        // inflated layout root rather than the parent. If attachToParent is true, parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.authentication_profile_banking_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups and the missing-view check happen in bind, so both inflate paths fail in the
        // same way when the layout lacks a view.
        return bind(root);
    }

    @NonNull
    public static AuthenticationProfileBankingFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores its id before searching, so at any break the id holds exactly the
        // failing one. For example, if bic is found but createWallet is not, the block exits with
        // id equal to R.id.createWallet and the later views are never searched.
        missingId: {
            id = R.id.bic;
            EditText bic = ViewBindings.findChildViewById(rootView, id);
            if (bic == null) {
                break missingId;
            }

            id = R.id.createWallet;
            LinearLayout createWallet = ViewBindings.findChildViewById(rootView, id);
            if (createWallet == null) {
                break missingId;
            }

            id = R.id.createWalletButton;
            AppCompatButton createWalletButton = ViewBindings.findChildViewById(rootView, id);
            if (createWalletButton == null) {
                break missingId;
            }

            id = R.id.creditedFreeFund;
            TextView creditedFreeFund = ViewBindings.findChildViewById(rootView, id);
            if (creditedFreeFund == null) {
                break missingId;
            }

            id = R.id.creditedFund;
            TextView creditedFund = ViewBindings.findChildViewById(rootView, id);
            if (creditedFund == null) {
                break missingId;
            }

            id = R.id.iban;
            EditText iban = ViewBindings.findChildViewById(rootView, id);
            if (iban == null) {
                break missingId;
            }

            id = R.id.progressBar;
            LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.refund;
            LinearLayout refund = ViewBindings.findChildViewById(rootView, id);
            if (refund == null) {
                break missingId;
            }

            id = R.id.titleCredit;
            TextView titleCredit = ViewBindings.findChildViewById(rootView, id);
            if (titleCredit == null) {
                break missingId;
            }

            id = R.id.titleTransactions;
            TextView titleTransactions = ViewBindings.findChildViewById(rootView, id);
            if (titleTransactions == null) {
                break missingId;
            }

            id = R.id.titleTransfer;
            TextView titleTransfer = ViewBindings.findChildViewById(rootView, id);
            if (titleTransfer == null) {
                break missingId;
            }

            id = R.id.transactions;
            LinearLayout transactions = ViewBindings.findChildViewById(rootView, id);
            if (transactions == null) {
                break missingId;
            }

            id = R.id.transferButton;
            AppCompatButton transferButton = ViewBindings.findChildViewById(rootView, id);
            if (transferButton == null) {
                break missingId;
            }

            id = R.id.transferFund10;
            AppCompatButton transferFund10 = ViewBindings.findChildViewById(rootView, id);
            if (transferFund10 == null) {
                break missingId;
            }

            id = R.id.transferFund20;
            AppCompatButton transferFund20 = ViewBindings.findChildViewById(rootView, id);
            if (transferFund20 == null) {
                break missingId;
            }

            id = R.id.transferFund50;
            AppCompatButton transferFund50 = ViewBindings.findChildViewById(rootView, id);
            if (transferFund50 == null) {
                break missingId;
            }

            id = R.id.walletView;
            ScrollView walletView = ViewBindings.findChildViewById(rootView, id);
            if (walletView == null) {
                break missingId;
            }

            // This is reached only when all seventeen lookups returned views. The root is cast
            // here rather than checked.
            return new AuthenticationProfileBankingFragmentBinding((LinearLayout) rootView, bic,
                    createWallet, createWalletButton, creditedFreeFund, creditedFund, iban,
                    progressBar, refund, titleCredit, titleTransactions, titleTransfer, transactions,
                    transferButton, transferFund10, transferFund20, transferFund50, walletView);
        }
        // Converts the numeric id into its full resource name, so the message names the view
        // instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a binding with some views
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
