/*
 * Draws one cell of a vertical timeline: a coloured line down a fixed x offset with a marker at
 * mid-height, styled by a mode string and a position code. init() turns strokeWidth, offset,
 * cellHeight and screen density into paints, points and paths, so setMode and setCellHeight both
 * rerun it before the next draw. onDraw then chooses dashed, solid or outlined strokes from
 * DEFAULT_MODE and uses the position to drop the half above or below the marker. onMeasure asks
 * for a width of twice the offset and a height of one cell.
 */
package com.is.android.components.view.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.is.android.tools.Tools;

/**
 * A view that shows a timeline with circles and dotted lines.
 */
public class ThermometerView extends View {

    /**
     * Compared with equals in init and onDraw; setMode stores any string, and one that matches
     * none of the branches gets solid half-lines with no circle.
     */
    public static final String MODE_NORMAL = "MODE_NORMAL";
    public static final String MODE_PR = "MODE_PR";
    public static final String MODE_ROADMAP_WALK = "MODE_WALK";
    public static final String MODE_FLIGHT = "MODE_FLIGHT";
    public static final String MODE_ROADMAP_TC = "MODE_ROADMAP";
    public static final String MODE_ROADMAP_TC_CHILD = "MODE_ROADMAP_CHILD";
    public static final String MODE_TIMETABLE = "MODE_TIMETABLE";

    /**
     * Position codes read by onDraw: FIRST_DEPARTURE omits the segment above the marker and END
     * omits the one below, while other values draw both halves.
     */
    public static final int THERMOMETER_IMAGE_POSITION_FIRST_DEPARTURE = 0;
    public static final int THERMOMETER_IMAGE_POSITION_INTERMEDIATE = 2;
    public static final int THERMOMETER_IMAGE_POSITION_END = 3;
    public static final int THERMOMETER_IMAGE_POSITION_TC_CHILD = 4;

    protected String DEFAULT_MODE = MODE_NORMAL;
    /**
     * Static, so each init() on any instance overwrites BASE_WIDTH and DENSITY for every instance.
     */
    public static float BASE_WIDTH;
    protected Paint arrowPaint;
    protected Path arrowPath;
    protected Paint paint;
    protected Paint innerPaint;
    protected int position;

    protected int colorBg;
    protected int colorInner;
    protected int strokeWidth = 4;
    protected int offset = 16;
    /**
     * Unscaled height, multiplied by DENSITY wherever it is used: 60 at density 2 gives a 120 px
     * cell.
     */
    public float cellHeight = 60;
    public static float DENSITY = 1;
    protected int arrowLineWidth = 2;

    private DashPathEffect effects;
    private Path path;
    private Path pathPr;

    // UI values
    protected Point startPoint;
    protected Point middlePoint;
    protected Point endPoint;

    public static final float CELL_HEIGHT_BASE = 60;

    public ThermometerView(Context context) {
        super(context);
        init();
    }

    public ThermometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThermometerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

        // init never sets strokeWidth back to 4, so after timetable mode the thicker stroke
        // remains through later setMode calls.
        if (DEFAULT_MODE.equals(MODE_TIMETABLE)) {
            strokeWidth = 6;
        }
        DENSITY = Tools.getDensity(getContext());

        // Set up data
        BASE_WIDTH = strokeWidth * DENSITY;
        colorInner = getContext().getResources().getColor(android.R.color.white);
        paint = new Paint();
        paint.setStrokeWidth(BASE_WIDTH);
        paint.setAntiAlias(true);

        innerPaint = new Paint();
        // Three units thinner than the outer stroke: at strokeWidth 4 and density 2 the outer line
        // is 8 px and the inner 2 px, which leaves a 3 px coloured rim on each side in flight
        // mode.
        innerPaint.setStrokeWidth((strokeWidth - 3) * DENSITY);
        innerPaint.setAntiAlias(true);
        innerPaint.setColor(Color.WHITE);

        // The line's x position: offset 16 at density 2 gives 32, half the 64 px width that
        // onMeasure requests, so the line is centred.
        int x = Math.round(offset * DENSITY);
        startPoint = new Point(x, 0);
        endPoint = new Point(x, Math.round(getHeightCell() * DENSITY));
        middlePoint = new Point(x, Math.round((getHeightCell() * DENSITY) / 2));
        // Dashes of 20 px on and 20 px off, starting 5 px into the pattern.
        effects = new DashPathEffect(new float[]{20, 20}, 5);

        // Set up paint
        arrowPaint = new Paint();
        arrowPaint.setStyle(Paint.Style.STROKE);
        arrowPaint.setStrokeWidth(arrowLineWidth * DENSITY);
        arrowPaint.setStrokeCap(Paint.Cap.ROUND);
        arrowPaint.setAntiAlias(true);
        arrowPaint.setStrokeJoin(Paint.Join.ROUND);

        // Worked example at density 2 and strokeWidth 4: BASE_WIDTH 8, half-span (8×2)/2 = 8,
        // secondOffset 4, mid-height 60; up y = 60−8+4 = 56, down y = 64, left x = 32−8+4 = 28,
        // right x = 36.
        double secondOffset = (DENSITY > 1) ? (2f * DENSITY) : 0f;

        Point upPoint = new Point(x, (int) (((getHeightCell() * DENSITY) / 2) - (BASE_WIDTH * DENSITY) / 2 + secondOffset));
        Point downPoint = new Point(x, (int) (((getHeightCell() * DENSITY) / 2) + (BASE_WIDTH * DENSITY) / 2 - secondOffset));

        Point leftPoint = new Point((int) (x - (int) ((BASE_WIDTH * DENSITY) / 2) + secondOffset), (int) ((getHeightCell() * DENSITY) / 2));
        Point rightPoint = new Point((int) (x + (int) ((BASE_WIDTH * DENSITY) / 2) - secondOffset), (int) ((getHeightCell() * DENSITY) / 2));

        // define the path
        arrowPath = new Path();
        // Traces a vertical stroke up to down, then returns from down to each side, forming a
        // downward chevron.
        arrowPath.moveTo(upPoint.x, upPoint.y);
        arrowPath.lineTo(downPoint.x, downPoint.y);
        arrowPath.lineTo(leftPoint.x, leftPoint.y);
        arrowPath.lineTo(downPoint.x, downPoint.y);
        arrowPath.lineTo(rightPoint.x, rightPoint.y);


        path = new Path();
        path.moveTo(startPoint.x, startPoint.y);
        path.lineTo(endPoint.x, endPoint.y);

        pathPr = new Path();
        pathPr.moveTo(middlePoint.x, middlePoint.y);
        pathPr.lineTo(endPoint.x, endPoint.y);
    }

    public void updatePosition(int position) {
        this.position = position;
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // -1 means no color
        if (colorBg == -1) {
            return;
        }
        paint.setColor(colorBg);

        // Walk mode dashes the whole cell; PR mode dashes below the marker and draws solid above
        // it.
        if (DEFAULT_MODE.equals(MODE_ROADMAP_WALK)) {
            paint.setPathEffect(effects);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        } else if (DEFAULT_MODE.equals(MODE_PR)) {
            // draw dashed line
            paint.setPathEffect(effects);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(pathPr, paint);

            // draw simple line
            paint.setPathEffect(null);
            // The shared paint keeps its path effect between calls, so every solid branch clears
            // it after a dashed branch has set it.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawLine(startPoint.x, startPoint.y, middlePoint.x, middlePoint.y, paint);
        } else if (DEFAULT_MODE.equals(MODE_FLIGHT)) {
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
            // A thinner white line over the coloured one leaves only the coloured edges, drawing a
            // hollow track for flights.
            innerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawLine(middlePoint.x, startPoint.y, middlePoint.x, endPoint.y, innerPaint);
        } else {
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            if (position != THERMOMETER_IMAGE_POSITION_FIRST_DEPARTURE) {
                canvas.drawLine(startPoint.x, startPoint.y, middlePoint.x, middlePoint.y, paint);
            }

            if (position != THERMOMETER_IMAGE_POSITION_END) {
                canvas.drawLine(middlePoint.x, middlePoint.y, endPoint.x, endPoint.y, paint);
            }

            if (DEFAULT_MODE.equals(MODE_ROADMAP_TC_CHILD)) {
                // Solid dot: 4 × 2 × 1.2 = 9.6, rounded to a 10 px radius at density 2.
                canvas.drawCircle(middlePoint.x, middlePoint.y, Math.round(strokeWidth * DENSITY * 1.2), paint);
            } else if (DEFAULT_MODE.equals(MODE_NORMAL) || DEFAULT_MODE.equals(MODE_TIMETABLE)) {
                // Ring: an outer radius of 16 px and an inner white fill of 15.2, rounded to 15,
                // at density 2 leave a 1 px coloured border; the next onDraw sets colorBg again at
                // its start.
                canvas.drawCircle(middlePoint.x, middlePoint.y, Math.round(strokeWidth * DENSITY * 2), paint);
                paint.setColor(colorInner);
                canvas.drawCircle(middlePoint.x, middlePoint.y, Math.round(strokeWidth * 1.9 * DENSITY), paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Twice the offset so the line sits at the horizontal centre; for example, 16 × 2 × 2 = 64
        // px at density 2.
        int desiredWidth = Math.round(offset * DENSITY * 2);
        int desiredHeight = Math.round(getHeightCell() * DENSITY);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // width is always the desired width
        int width = desiredWidth;
        int height;

        //Measure Width
        if (widthMode != MeasureSpec.EXACTLY && widthMode == MeasureSpec.AT_MOST) {
            Math.min(desiredWidth, widthSize);
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // AT_MOST keeps the cell height but shrinks it to fit the parent's limit.
            height = Math.min(desiredHeight, heightSize);
        } else {
            //Be whatever you want
            height = desiredHeight;
        }

        //MUST CALL THIS
        setMeasuredDimension(width, height);
    }

    public void reset() {

    }

    /**
     * Rebuilds the points and paths for the new height; it does not call invalidate or
     * requestLayout itself.
     */
    public void setCellHeight(float height) {
        cellHeight = height;
        init();
    }

    public float getHeightCell() {
        return cellHeight;
    }

    /**
     * Passing -1 makes onDraw draw nothing.
     */
    public void setColor(int color) {
        colorBg = color;
        invalidate();
    }

    private class Point {
        int x, y;

        Point(int x, int y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            return "POINT: [x: " + x + " y: " + y + "]";
        }
    }

    /**
     * Reruns init because the timetable mode changes strokeWidth and with it every derived width
     * and point, then redraws.
     */
    public void setMode(String roadmap) {
        DEFAULT_MODE = roadmap;
        init();
        invalidate();
    }
}
