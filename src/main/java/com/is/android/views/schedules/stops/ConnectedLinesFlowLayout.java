/*
 * Lays out, in wrapping rows, icons for what a stop area connects to: a bike icon, a park-and-ride
 * icon, then one small icon per line. Callers pass the current line id to addConnectionsIcons,
 * which filters that line out and keeps at most one train line before adding views. Every
 * constructor reads the mode icon size once through init, and the mode icons are sized from that
 * value.
 */
package com.is.android.views.schedules.stops;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;
import com.is.android.components.view.ModeIconView;
import com.is.android.domain.network.location.stop.StopAreaExtensionsKt;
import com.is.android.sharedextensions.ViewsKt;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class ConnectedLinesFlowLayout extends FlowLayout {

    /**
     * Pixel size used as the height of mode icons, and also as the width of square ones.
     */
    private int modeIconSize;

    private void init(Context context) {
        Resources r = context.getResources();
        modeIconSize = r.getDimensionPixelSize(R.dimen.small_size_icon_img_mode);
    }

    public ConnectedLinesFlowLayout(Context context) {
        super(context);
        init(context);
    }

    public ConnectedLinesFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public ConnectedLinesFlowLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }

    private void addModeIconLayout(Context context, Modes newMode) {
        ModeIconView imageView = new ModeIconView(context);
        imageView.build(newMode);
        Drawable drawable = imageView.getDrawable();
        // Square drawables, and ones reporting no positive height, take the plain icon size; this
        // also avoids dividing by zero below.
        boolean squarred = drawable.getIntrinsicWidth() == drawable.getIntrinsicHeight();
        // The width keeps the drawable's aspect ratio at the icon height: with height 48, size 24
        // and width 96, the width is 96 * 24 / 48 = 48.
        int width = squarred || drawable.getIntrinsicHeight() <= 0 ? modeIconSize : (drawable.getIntrinsicWidth() * modeIconSize / drawable.getIntrinsicHeight());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, modeIconSize);
        addView(imageView, layoutParams);
    }

    private void addLineIconLayout(Context context, Line line) {
        LineIconView smallLineIconView = new LineIconView(context);
        boolean success = smallLineIconView.buildSmallLineIcon(line);
        // A line whose small icon cannot be built adds no view.
        if (!success) {
            return;
        }
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Each line icon gets 4 dp of space on its left and right and none above or below.
        int margin = ViewsKt.dp2px(context, 4);
        layoutParams.setMargins(margin, 0, margin, 0);
        addView(smallLineIconView, layoutParams);
    }

    protected void addConnectionsIcons(String lineId, StopArea stopArea) {
        // Icons are created with the application context, not this view's own context.
        Context context = ISApp.getAppContext();
        if(stopArea.hasBikeStations()) {
            addModeIconLayout(context, Modes.BIKE);
        }
        if(stopArea.hasParkAndRides()) {
            addModeIconLayout(context, Modes.PARKANDRIDE);
        }
        // Returns early only when there are no line ids and hasLines also reports none; either
        // source of lines lets the method continue.
        if(stopArea.getLineIds() == null || stopArea.getLineIds().isEmpty()){
            if(!stopArea.hasLines()){
                return;
            }
        }

        List<Line> filteredLines =  getLinesWithoutCurrentLineId(lineId, StopAreaExtensionsKt.getLinesObject(stopArea));
        if(!filteredLines.isEmpty()){
            for(Line line : filteredLines){
                addLineIconLayout(context, line);
            }
        }
    }

    // Skips the current line and every train line after the first one encountered
    private List<Line> getLinesWithoutCurrentLineId(String lineId, List<Line> lines){
        List<Line> resultList = new ArrayList<>();
        boolean trainLineAlreadyAdded = false;
        // Example with current line C and lines [T1 train, T2 train, C bus, D bus]: T1 is kept and
        // sets the flag, T2 is skipped as a second train, and C is skipped as the current line,
        // leaving [T1, D]. If the first train line met is the current line, it is skipped but
        // still sets the flag, so no train line is kept.
        for(Line line : lines){
            if(!line.getId().equals(lineId) && !(trainLineAlreadyAdded && line.isTrainLine())){
                resultList.add(line);
            }
            if(!trainLineAlreadyAdded && line.isTrainLine()){
                trainLineAlreadyAdded = true;
            }

        }
        return resultList;
    }
}
