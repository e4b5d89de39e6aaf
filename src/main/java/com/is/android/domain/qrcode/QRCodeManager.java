package com.is.android.domain.qrcode;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.calberio.instantbase.model.stop.StopPoint;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.data.remote.request.QRCodeActionRequest;
import com.is.android.data.remote.response.QRCodeActionResponse;
import com.is.android.tools.Tools;
import com.is.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends scanned QR data to the server and acts on the answer: getQRCodeAction enqueues an
 * asynchronous request for the current network, and on success handleQRCodeAction opens either an
 * in-app browser page or a next-departures screen. Failures and empty or unsuccessful responses
 * show a short error toast instead. The held activity is used for every toast and navigation call,
 * so its lifetime bounds when results are still usable.
 */
public class QRCodeManager implements com.calberio.feature.interop.instantbase.QRCodeManager {
    private final FragmentActivity activity;

    public QRCodeManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Called from the response callback, which may arrive after the user has left; the finishing
     * check stops navigation on a dying activity.
     */
    private void handleQRCodeAction(QRCodeAction action) {
        if (activity.isFinishing()) {
            return;
        }

        switch (action.getAction()) {
            case "WEB":
                Tools.openInternalViewInBrowser(activity, action.getUrl(), -1);
                break;
            // Only the id is copied onto a new StopPoint, which is what the next-departures screen
            // receives for this action.
            case "STOPPOINTS_ID_SCHEDULES":
                StopPoint stopPointResult = new StopPoint();
                stopPointResult.setId(action.getStopPointId());
                NextDeparturesNavigationHelper.INSTANCE.launchFragment(activity, stopPointResult, null, true);
                break;
            // Any action other than the two known codes is treated as a stop area lookup, passing
            // the stop area id instead of a stop point.
            default:
                NextDeparturesNavigationHelper.INSTANCE.launchFragment(activity, null, action.getStopAreaId(), true);
                break;
        }
    }

    @Override
    public void getQRCodeAction(String qrCodeData) {
        // The network id is taken from the shared Contents at call time, so the request targets
        // whichever network is current when scanning.
        Contents.get().getInstantServicev3().getQRCodeAction(Contents.get().getNetwork().getId(), new QRCodeActionRequest(qrCodeData)).enqueue(new Callback<QRCodeActionResponse>() {
            @Override
            public void onResponse(Call<QRCodeActionResponse> call, Response<QRCodeActionResponse> response) {
                final QRCodeActionResponse qrCodeActionResponse = response.body();
                // A non-2xx status and a 2xx with no body are both reported with the same error
                // toast.
                if (!response.isSuccessful() || qrCodeActionResponse == null) {
                    Toast.makeText(activity, R.string.qr_code_error, Toast.LENGTH_SHORT).show();
                    return;
                }

                handleQRCodeAction(qrCodeActionResponse.getAction());
            }

            @Override
            public void onFailure(Call<QRCodeActionResponse> call, Throwable t) {
                // Unlike onResponse's error path, network failures check the activity state before
                // showing the toast.
                if (!activity.isFinishing()) {
                    Toast.makeText(activity, R.string.qr_code_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
