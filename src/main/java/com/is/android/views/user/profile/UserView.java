/*
 * Shows a user's alias next to a round profile photo loaded with Coil. setUser loads the image
 * URL, or a default user drawable when the URL is empty, circle-cropped and with both disk and
 * memory caches disabled, so every call fetches the image again; a failed URL load falls back to
 * the same drawable.
 */
package com.is.android.views.user.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import coil.Coil;
import coil.request.CachePolicy;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import com.is.android.R;
import com.is.android.tools.StringTools;

@Deprecated
public class UserView extends RelativeLayout {

    public UserView(Context context) {
        super(context);
        init(context);
    }

    public UserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.user_view, this);

    }

    /**
     * The name view is looked up on each call, which relies on init having inflated the layout.
     */
    public void setUserTextColor(int color) {
        TextView textView = findViewById(R.id.user_nom);
        textView.setTextColor(color);
    }

    public void setUser(String userAlias, String userImageUrl) {
        ImageView userImage = findViewById(R.id.user_photo);
        // An empty URL still goes through Coil with the default drawable, so the placeholder gets
        // the same circle crop.
        if (StringTools.isNotEmpty(userImageUrl)) {
            Coil.enqueue(new ImageRequest.Builder(getContext())
                    .target(userImage)
                    .data(userImageUrl)
                    .error(R.drawable.ic_user_image)
                    .transformations(new CircleCropTransformation())
                    .diskCachePolicy(CachePolicy.DISABLED)
                    .memoryCachePolicy(CachePolicy.DISABLED)
                    .build());
        } else {
            Coil.enqueue(new ImageRequest.Builder(getContext())
                    .target(userImage)
                    .data(R.drawable.ic_user_image)
                    .transformations(new CircleCropTransformation())
                    .diskCachePolicy(CachePolicy.DISABLED)
                    .memoryCachePolicy(CachePolicy.DISABLED)
                    .build());
        }
        // The alias is set after the image request is only enqueued, since Coil loads the image
        // asynchronously.
        TextView textView = findViewById(R.id.user_nom);
        textView.setText(userAlias);
    }
}
