/*
 * A scrollable error panel that shows an image, a message and a retry button, and switches between
 * an offline message and a generic one. Exceptions are sorted by whether their message contains a
 * host-lookup failure text. Anything else, including a null exception or a null message, gets the
 * generic message. Retry goes through a stored Runnable: setting it shows or hides the button, and
 * each click runs whichever Runnable is current. Every constructor calls initLayout, so the child
 * views exist before any setter runs.
 */
package com.is.android.components.view.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calberio.sdk.managers.network.ISApiError;
import com.is.android.R;

public class ErrorView extends ScrollView {

    /**
     * Matched as a substring, so the offline case is chosen wherever this text appears in the
     * message.
     */
    private static final String OFFLINE_EXCEPTION_MSG = "Unable to resolve host";
    /**
     * While null, clicks on the retry button do nothing.
     */
    private Runnable retryRunnable;

    Button errorRetryButton;
    ImageView errorImageView;
    TextView errorTextView;

    public ErrorView(Context context) {
        super(context);
        initLayout();
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        // Passing this as the root attaches the inflated layout inside this ScrollView, so the
        // lookups below find its children.
        View view = inflate(getContext(), R.layout.error_view_internal, this);
        errorImageView = (ImageView) view.findViewById(R.id.error_view_image);
        errorTextView = (TextView) view.findViewById(R.id.error_view_text);

        errorRetryButton = (Button) view.findViewById(R.id.error_view_retry_button);

        // The listener reads the field at click time, so a Runnable set later still takes effect.
        errorRetryButton.setOnClickListener((clickedView) -> {
            onErrorViewRetryButtonOnClick();
        });

    }

    public void setErrorOffline() {
        setError(R.drawable.ic_no_connection, R.string.error_network_not_connected);
    }

    public void setErrorGeneric() {
        // Passing 0 gives no image resource, so the generic case shows only text.
        setError(0, R.string.error_generic);
    }

    public void setError(int resImage, int resErrorText) {
        errorImageView.setImageResource(resImage);
        errorTextView.setText(resErrorText);
    }

    public void setError(int resImage, CharSequence errorText) {
        errorImageView.setImageResource(resImage);
        errorTextView.setText(errorText);
    }

    /**
     * A message "Unable to resolve host: no address" picks offline, while "timeout" or a null
     * message picks generic.
     */
    public void setError(Exception exception) {
        if (exception != null && exception.getMessage() != null && exception.getMessage().contains(OFFLINE_EXCEPTION_MSG)) {
            // Error offline
            setErrorOffline();
        } else {
            // Error generic
            setErrorGeneric();
        }
    }

    public void setApiError(ISApiError exception) {
        if (exception != null && exception.getMessage() != null && exception.getMessage().contains(OFFLINE_EXCEPTION_MSG)) {
            // Error offline
            setErrorOffline();
        } else {
            // Error generic
            setErrorGeneric();
        }
    }

    void onErrorViewRetryButtonOnClick() {
        // Copied to a local so the null check and the call use the same reference.
        Runnable retryRunnable = this.retryRunnable;
        if (retryRunnable != null) {
            retryRunnable.run();
        }
    }

    public void setRetryRunnable(Runnable retryRunnable) {
        this.retryRunnable = retryRunnable;
        // GONE also removes the button from the layout, not just from view.
        errorRetryButton.setVisibility(retryRunnable == null ? GONE : VISIBLE);
    }
}
