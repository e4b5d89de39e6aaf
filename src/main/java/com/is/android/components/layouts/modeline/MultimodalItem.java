/*
 * Holds one entry of a multimodal row, built through Builder, and creates the views that
 * MultimodalFlowLayout places for it. getIconView chooses an icon by priority: a mode icon when
 * there is a mode and no operator id, then an operator icon when an id is set, and otherwise a
 * user avatar loaded with Coil, with a ring coloured from the ridesharing request status. It
 * returns null when none of these apply. getLineInfoView returns a line badge only when a line is
 * set. hasUser and hasOperatorId tell the layout when to force an icon inside a run of the same
 * mode.
 */
package com.is.android.components.layouts.modeline;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;

import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.user.User;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.components.layouts.LineInfoLayout;
import com.is.android.components.view.ModeIconView;
import com.is.android.components.view.OperatorIconView;
import com.is.android.components.view.transformations.CoilCircleBorderTransformation;
import com.is.android.tools.Tools;

public class MultimodalItem {

    private Modes mode;
    private Line line;
    private User user;
    private Request request;
    private Disruption disruption;
    private String operatorId;

    /**
     * Package-private, so items are made through Builder; fields are copied as set, and any left
     * unset stay null.
     */
    MultimodalItem(Builder builder) {
        this.mode = builder.mode;
        this.line = builder.line;
        this.user = builder.user;
        this.request = builder.request;
        this.disruption = builder.disruption;
        this.operatorId = builder.operatorId;
    }

    public Modes getMode() {
        return mode;
    }

    public void setMode(Modes mode) {
        this.mode = mode;
    }

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    /**
     * The request parameter, not the field, decides the avatar's border colour; the layout passes
     * getRequest() in.
     */
    ImageView getIconView(Context context, Request request) {
        if (TextUtils.isEmpty(operatorId) && mode != null) {
            ModeIconView modeIconView = new ModeIconView(context);
            modeIconView.build(mode);
            return modeIconView;
        } else if (!TextUtils.isEmpty(operatorId)) {
            OperatorIconView operatorIconView = new OperatorIconView(context);
            operatorIconView.build(operatorId);
            return operatorIconView;
        } else if (user != null) {
            ImageView imageView = new ImageView(context);
            // Border colour reflects the ridesharing request status
            int borderColor = Tools.color(R.color.networkPrimaryColor);
            if (request != null) {
                // Statuses are matched as exact strings. An unlisted status, or a null request,
                // keeps the network primary colour.
                switch (request.getStatus()) {
                    case "ACCEPTED":
                    case "DRIVER_PICKED_UP":
                    case "BOTH_PICKED_UP":
                    case "COMPLETED":
                    case "PASSENGER_PICKED_UP":
                        borderColor = Tools.color(R.color.light_green);
                        break;
                    case "PENDING":
                        borderColor = Tools.color(R.color.is_orange);
                        break;
                    case "CANCELED":
                    case "REFUSED":
                        borderColor = Tools.color(R.color.is_red);
                        break;
                    default:
                        break;
                }
            }

            // The image is loaded asynchronously into the returned view, so its drawable is empty
            // when the view is returned.
            ImageRequest imageRequest = new ImageRequest.Builder(imageView.getContext())
                    .data(user.getImageUrl())
                    .size((int) Tools.convertDpToPixel(30, context), (int) Tools.convertDpToPixel(30, context))
                    .transformations(new CoilCircleBorderTransformation(borderColor))
                    .target(imageView)
                    .build();
            // The load asks for a 30 dp square, matching MultimodalFlowLayout's icon size, drawn
            // with a circular border in borderColor.
            Coil.enqueue(imageRequest);
            return imageView;
        }
        return null;
    }

    /**
     * Returns null when no line is set, and the layout then adds no badge for the item.
     */
    LineInfoLayout getLineInfoView(Context context) {
        if (line != null) {
            LineInfoLayout lineInfoLayout = new LineInfoLayout(context);
            lineInfoLayout.build(line, disruption);
            return lineInfoLayout;
        }
        return null;
    }

    /**
     * Each setter returns the builder for chaining. build works with nothing set and gives an item
     * whose fields are all null, for which getIconView returns null.
     */
    public static class Builder {
        private Modes mode;
        private Line line;
        private User user;
        private Request request;
        private Disruption disruption;
        private String text;
        private String operatorId;

        public Builder mode(Modes mode) {
            this.mode = mode;
            return this;
        }


        public Builder line(Line line) {
            this.line = line;
            return this;
        }

        public Builder user(User user) {
            this.user = user;
            return this;
        }


        public Builder request(Request request) {
            this.request = request;
            return this;
        }


        public Builder disruption(Disruption disruption) {
            this.disruption = disruption;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder operatorId(String operatorId) {
            this.operatorId = operatorId;
            return this;
        }

        public MultimodalItem build() {
            return new MultimodalItem(this);
        }
    }

    /**
     * A null id and an empty id both count as absent.
     */
    boolean hasOperatorId() {
        return !TextUtils.isEmpty(operatorId);
    }

    boolean hasUser() {
        return user != null;
    }
}
