/*
 * Shows a full-screen feature image. presentFeature fetches the image for a feature ID and passes
 * its URL to an IWalkThrough; the caller can then start this activity with that URL under TUTOURL,
 * and onCreate loads it into the preview.
 */
package com.is.android.views.tutorials;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;

import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.views.base.BaseActivity;

import kotlin.Unit;

public class WalkThroughActivity extends BaseActivity {
    public static final String TUTOURL = "TUTOURL";

    private ImageView mFeatureView;

    public static void presentFeature(Context context, String featureID, IWalkThrough walk) {
        // The URL comes from a format resource filled with the current network and the feature ID.
        final String url = context.getString(R.string.showcase_url, Parameters.getNetwork(context), featureID);
        Coil.enqueue(new ImageRequest.Builder(context)
                .data(url)
                .listener(request -> Unit.INSTANCE, request -> Unit.INSTANCE, (request, throwable) -> {
                    walk.onFailed("Failed to download feature");
                    return Unit.INSTANCE;
                }, (request, metadata) -> {
                    walk.onSuccess(url);
                    return Unit.INSTANCE;
                })
                .build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walk_through);
        mFeatureView = findViewById(R.id.feature_preview);
        // A tap anywhere on the container closes the screen.
        findViewById(R.id.container).setOnClickListener(view -> finish());
        String url = getIntent().getStringExtra(TUTOURL);
        // With a null or empty URL there is nothing to show, so the activity reports
        // RESULT_CANCELED and closes at once.
        if (url == null || url.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            Coil.enqueue(new ImageRequest.Builder(this)
                    .data(url)
                    .target(mFeatureView)
                    .build());
        }
    }
}
