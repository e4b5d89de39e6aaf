/*
 * Shows a transit line's plan in a WebView, chosen by the extension of the line's map URL.
 * onCreateView binds the views and calls loadPlan at once; an empty line id or a missing map URL
 * shows the no-plans view instead. A pdf is opened through a viewer address with the plan URL
 * appended; a jpg is downloaded, base64-encoded into an inline image tag and loaded as HTML.
 * Download callbacks post their UI work to the activity's UI thread, and onDestroy clears webView
 * so a late response loads nothing.
 */
package com.is.android.views.schedules.lines;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.calberio.instantbase.model.line.Line;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.tools.FileTools;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;
import com.ncapdevi.fragnav.NavigationFragment;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LinePlanFragment extends NavigationFragment {

    public static final String ARGS_LINEID = "line_id";
    public static final String URL_VIEW_PDF = "https://drive.google.com/viewerng/viewer?embedded=true&url=";
    private WebView webView;
    private View noPlansView;
    private ProgressBar spinner;

    private String lineId;


    /**
     * Navigation events are turned off for this fragment as soon as it is constructed.
     */
    public LinePlanFragment() {
        setNavigationEventsEnabled(false);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments lineId stays null and loadPlan shows the no-plans view.
        if(getArguments()!=null){
            lineId = getArguments().getString(ARGS_LINEID,null);
        }
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.line_plan_fragment, container, false);
        webView = view.findViewById(R.id.webPage);
        noPlansView = view.findViewById(R.id.no_plans_view);
        spinner = view.findViewById(R.id.progressBar);

        // loadPlan uses the three views above, so it must run after they are found.
        loadPlan();

        return view;
    }

    public void loadPlan(){

        if (TextUtils.isEmpty(lineId)) {
            noPlansView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            return;
        }

        String mapUrl = null;
        Line line = Contents.get().getLineManager().getLineById(lineId);
        if (line != null) {
            mapUrl = line.getMapUrl();
        }

        if (!TextUtils.isEmpty(mapUrl)) {
            noPlansView.setVisibility(View.GONE);
            String ext = FileTools.getExtension(mapUrl);
            // Extensions are matched exactly; a value in no case loads nothing while the no-plans
            // view stays hidden.
            switch (ext) {
                case "pdf":
                    webView.setVisibility(View.VISIBLE);
                    webView.getSettings().setJavaScriptEnabled(true);
                    // The plan URL is encoded so that it travels as one query value after the
                    // viewer prefix.
                    webView.loadUrl(URL_VIEW_PDF + StringTools.urlEncode(mapUrl));
                    break;
                case "jpg":
                    webView.setVisibility(View.VISIBLE);
                    webView.getSettings().setBuiltInZoomControls(true);
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setUseWideViewPort(true);

                    Display display = getActivity().getWindowManager().getDefaultDisplay();
                    // Read before the download starts and used as the pixel width attribute of the
                    // inline image.
                    int width = display.getWidth();

                    spinner.setVisibility(View.VISIBLE);

                    // OkHttp runs these callbacks off the UI thread, so every view change is
                    // posted with runOnUiThread.
                    Tools.downloadFile(mapUrl, new Callback() {

                        @Override
                        public void onFailure(final Call call, IOException e) {
                            Timber.w(e, "error ");
                            // A null activity means the fragment is detached, so the spinner is
                            // left alone.
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(() -> spinner.setVisibility(View.GONE));
                            }
                        }

                        @Override
                        public void onResponse(final Call call, final Response response) throws IOException {

                            final Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }

                            // Hidden before the status check, so the spinner stops on failed and
                            // successful responses alike.
                            activity.runOnUiThread(() -> spinner.setVisibility(View.GONE));

                            if(!response.isSuccessful()){
                                Timber.w(new Exception("error code response download file " + response.code()));
                                return;
                            }

                            // The whole body is held in memory; base64 grows it by about 4/3, so a
                            // 300 KB image becomes roughly 400 KB of text in the HTML.
                            final String urlBase64 = Base64.encodeToString(response.body().bytes(), Base64.DEFAULT);

                            final String img = "<img width=\"" + width + "\" src=\"data:image/jpeg;base64,"+ urlBase64 +"\" />";

                            activity.runOnUiThread(() -> {
                                // webView is null once onDestroy has run, so a response arriving
                                // after that is dropped.
                                if (webView != null) {
                                    // The image itself comes only from the data URI; the base and
                                    // history URLs are fixed strings.
                                    webView.loadDataWithBaseURL("http://example.com/my.jpg", img, "text/html", null, "http://example.com/my.jpg");
                                }
                            });
                        }
                    });

                    break;
                case "png":
                    break;
            }

        } else {
            noPlansView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }

    }

    public static LinePlanFragment newInstance(String lineId){
        Bundle b = new Bundle();
        b.putString(ARGS_LINEID,lineId);
        LinePlanFragment fragment = new LinePlanFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Hide the WebView and its zoom controls
            webView.setVisibility(View.GONE);
            webView.getSettings().setDisplayZoomControls(false);
            // Clearing the field is what makes the null check in the download callback skip
            // loading after destruction.
            webView = null;
        }
        super.onDestroy();
    }
}
