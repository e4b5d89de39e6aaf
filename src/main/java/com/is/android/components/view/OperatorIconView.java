/*
 * An image view that shows an operator's logo: build looks the operator up by id in the given map
 * and asks Coil to load its logo URL into this view, falling back to an error icon if loading
 * fails.
 */
package com.is.android.components.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import coil.Coil;
import coil.request.ImageRequest;

import com.calberio.model.core.data.network.AppNetwork;
import com.is.android.R;

import java.util.HashMap;
import java.util.Map;

public class OperatorIconView extends AppCompatImageView {

    /**
     * Set to -1 only by the one-argument constructor; the other constructors leave it at 0.
     */
    public int drawableRes;

    public OperatorIconView(@NonNull Context context) {
        super(context);
        drawableRes = -1;
    }

    public OperatorIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OperatorIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void build(String operatorId, @NonNull Map<String, AppNetwork.Operator> availableOperators) {
        // In the layout editor no image request is made.
        if (isInEditMode()) {
            return;
        }

        AppNetwork.Operator operator = availableOperators.get(operatorId);
        // An unknown id leaves the current image unchanged.
        if(operator == null){
            return;
        }

        // target(this) makes Coil set the loaded or error drawable on this view; enqueue runs the
        // request asynchronously.
        ImageRequest request = new ImageRequest.Builder(getContext())
                .data(operator.getLogoUrl())
                .error(R.drawable.ic_error_black_24dp)
                .target(this)
                .build();
        Coil.enqueue(request);
    }

    public void build(String operatorId) {
        build(operatorId, new HashMap<>());
    }
}
