/*
 * A compound view that shows a transit line badge with school and warning indicators beside it.
 * Each build variant first calls clear, which empties the container and hides both indicators,
 * then adds at most one icon view. Lines are either passed in directly or resolved by id through
 * the app-wide line manager; departure-based builds fall back to an unknown line made from the
 * departure. Ordinary lines get an ImageView filled by LineIconLoader, bike-mode lines get a
 * static drawable, and getViewBike builds a green rounded text badge.
 */
package com.is.android.components.drawable.line;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.calberio.core.util.LineIconLoader;
import com.calberio.instantbase.model.disruptions.DisruptionExtKt;
import com.calberio.instantbase.model.disruptions.DisruptionInfo;
import com.calberio.instantbase.model.line.Line;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.domain.favorites.schedules.datasource.FavoriteNextDeparture;
import com.is.android.domain.network.location.line.LineExtensions;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;
import com.is.android.sharedextensions.StringsKt;
import com.is.android.tools.Tools;

public class LineIconView extends RelativeLayout {

    /**
     * Base sizes for the bike badge: getViewBike halves the height and doubles the width before
     * adding a density correction.
     */
    public static final int BASEINTRINSICHEIGHT = 60;
    public static final int BASEINTRINSICWIDTH = 30;

    /**
     * Both indicators use INVISIBLE to keep their layout space while hidden, and GONE when they
     * should take no room.
     */
    private View schoolLine;
    private ImageView warningLine;
    private LinearLayout viewContainer;

    public LineIconView(Context context) {
        super(context);
        init(context);
    }

    public LineIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LineIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.line_icon_view, this);
        this.viewContainer = (LinearLayout) this.findViewById(R.id.line_view_container);
        this.schoolLine = findViewById(R.id.school_line);
        this.warningLine = (ImageView) this.findViewById(R.id.warning_line);
        // They start hidden but still reserve space, so the badge does not shift when they are
        // shown later.
        this.schoolLine.setVisibility(View.INVISIBLE);
        this.warningLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Use this method if you only wants to have a line icon without any school, travel info or bicycle
     */
    public boolean buildSmallLineIcon(Line line) {
        // Clearing first keeps repeated calls from stacking icons in the container.
        clear();
        String id = line.getId();
        // An empty or null id adds no icon, but the method still returns true.
        if (id != null && !id.equals("")) {
            View viewLine = getSmallViewLine(line);
            if (viewLine == null) {
                this.schoolLine.setVisibility(View.INVISIBLE);
                this.warningLine.setVisibility(View.INVISIBLE);
                return false;
            }
            this.viewContainer.addView(viewLine, 0);
        }
        // GONE rather than INVISIBLE, so a small icon does not reserve room for the indicators.
        this.schoolLine.setVisibility(View.GONE);
        this.warningLine.setVisibility(View.GONE);
        return true;
    }

    /**
     * Display a line icon:
     * - display the view line
     * - display warning icon if available
     * - display school. Depending on the user preference.
     *
     * @return False if an error occured and failed to display the line icon
     */
    public boolean build(Line line) {
        return build(line, false);
    }

    public boolean build(Line line, boolean hideWarning) {

        clear();

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Reads the school-line setting from default shared preferences, falling back to the
        // resource default when the key has never been written.
        boolean pref_school_lines = sharedPref.getBoolean("pref_school_lines_general", getResources().getBoolean(R.bool.pref_school_lines_general_value));

        String id = line.getId();
        if (id != null && !id.equals("")) {
            // Passing -1 makes createViewLine pick its default dimension resources.
            View viewLine = getViewLine(line, -1);
            if (viewLine == null) {
                this.schoolLine.setVisibility(View.INVISIBLE);
                this.warningLine.setVisibility(View.INVISIBLE);
                return false;
            }
            this.viewContainer.addView(viewLine, 0);
        }

        // The school marker needs both getScholar equal to 1 and the preference on.
        if ((line.getScholar() == 1) && pref_school_lines)
            this.schoolLine.setVisibility(View.VISIBLE);
        else
            this.schoolLine.setVisibility(View.INVISIBLE);

        // 0 stands for no drawable resource.
        int disruptionsDrawableRes = 0;
        DisruptionInfo disruptions = line.getDisruptions();
        if (disruptions != null && !disruptions.containsNoDisruptions()) {
            disruptionsDrawableRes = DisruptionExtKt.getDrawable(disruptions);
        }

        // The warning shows only for a real drawable other than ic_valid, and only when
        // hideWarning is false. A line whose disruptions map to ic_valid shows no warning.
        if ((disruptionsDrawableRes != 0) && (disruptionsDrawableRes != R.drawable.ic_valid) && !hideWarning) {
            this.warningLine.setImageResource(disruptionsDrawableRes);
            this.warningLine.setVisibility(View.VISIBLE);
        } else
            this.warningLine.setVisibility(View.INVISIBLE);

        return true;
    }

    public void buildViewBike() {
        clear();
        View viewLine = getViewBike();
        if (viewLine != null) {
            this.viewContainer.addView(viewLine);
        }
        this.schoolLine.setVisibility(View.INVISIBLE);
        this.warningLine.setVisibility(View.INVISIBLE);
    }

    /**
     * If neither lookup yields a line, nothing is built and clear is not called, so earlier
     * content stays.
     */
    public void build(FavoriteNextDeparture departure, String lineId) {
        Line line = Contents.get().getLineManager().getLineById(lineId);
        if (line == null) {
            line = LineExtensions.createUnknownLine(departure);
        }
        if (line != null) {
            this.build(line);
        }
    }

    public void build(NextDeparture departure, String lineId) {
        Line line = Contents.get().getLineManager().getLineById(lineId);
        if (line == null) {
            line = LineExtensions.createUnknownLine(departure);
        }
        if (line != null) {
            this.build(line);
        }
    }

    public void clear() {
        if (this.viewContainer != null) {
            this.viewContainer.removeAllViews();
        }
        this.schoolLine.setVisibility(View.INVISIBLE);
        this.warningLine.setVisibility(View.INVISIBLE);
    }

    /**
     * An unknown id returns false and leaves the view unchanged.
     */
    public boolean build(String lineId) {
        Line line = Contents.get().getLineManager().getLineById(lineId);
        if (line != null) {
            return this.build(line);
        }
        return false;
    }

    public void buildPrivateViewBike() {
        clear();
        View viewLine = getViewBike();
        if (viewLine != null) {
            this.viewContainer.addView(viewLine);
        }
        this.schoolLine.setVisibility(View.INVISIBLE);
        this.warningLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Create a view for line icon.
     *
     * @param displayedLine is the line to be used
     * @param sizeImg       the size of the view
     * @return null if an error occured
     * @return the view for line icon
     */
    public View createViewLine(Line displayedLine, int sizeImg) {
        Context mContext = getContext();

        if (mContext == null) {
            return null;
        }

        // modeSize is used only for bike mode. Other modes resolve -1 separately through
        // getDimensionPixelSize, which rounds, whereas the cast here truncates.
        int modeSize = sizeImg;
        if (sizeImg == -1) {
            modeSize = (int) getResources().getDimension(R.dimen.size_icon_img_mode);
        }

        ImageView imageView = null;

        // A null line returns null, which build treats as a failure and then hides both
        // indicators.
        if (displayedLine != null) {

            imageView = new ImageView(getContext());

            // Bike mode is recognised by comparing the mode string, so it uses the bundled
            // drawable instead of a loaded line image.
            if (displayedLine.getMode() != null && displayedLine.getMode().equals(Modes.BIKE.getMode())) {
                imageView.setLayoutParams(new LinearLayout.LayoutParams(modeSize, modeSize));
                imageView.setImageResource(R.drawable.ic_mode_bike);
            } else {

                if (sizeImg == -1) {
                    sizeImg = getResources().getDimensionPixelSize(R.dimen.size_icon_line);
                }
                imageView.setLayoutParams(new LinearLayout.LayoutParams(sizeImg, sizeImg));
                imageView.setContentDescription(getResources().getString(R.string.lines) + displayedLine.getSname());

                // Unparseable or missing line and text colours fall back to white.
                LineIconLoader.getInstance().loadLineDrawable(getContext(), displayedLine.getId(), displayedLine.getImageTimestamp(), displayedLine.getImageName(), StringsKt.parseColor(displayedLine.getColoururl(), Color.WHITE), StringsKt.parseColor(displayedLine.getTextcoloururl(), Color.WHITE), displayedLine.getSname(), imageView);
            }
        }
        return imageView;
    }

    public View getViewLine(Line line, int sizeImg) {

        // Reset default line
        if (TextUtils.isEmpty(line.getColoururl())) {
            Line defaultLine = Contents.get().getLineManager().getLineById(line.getId());

            if (defaultLine != null) {
                line = defaultLine;
            }
        }

        return createViewLine(line, sizeImg);
    }

    public View getSmallViewLine(Line line) {
        // Passing an explicit size means neither default dimension in createViewLine applies.
        return getViewLine(line, getContext().getResources().getDimensionPixelSize(R.dimen.small_size_icon_img_mode));
    }

    /**
     * Create a view to display the bike mode as a rounded badge
     */
    public View getViewBike() {
        Context c = getContext();
        int color = c.getResources().getColor(R.color.is_green);
        int white = c.getResources().getColor(android.R.color.white);

        // The eight radii are x/y pairs for the four corners, each 15 wide and 20 tall.
        ShapeDrawable myDrawable = new ShapeDrawable(new RoundRectShape(new float[] { 15, 20, 15, 20, 15, 20, 15, 20 }, null, null));
        // At density 1 the correction is 0; at density 2 it is 20, giving a height of 30+20=50 px
        // and a width of 60+20=80 px.
        float correctionDPI = (Tools.getDensity(c) - 1) * 20;
        myDrawable.setIntrinsicHeight((int) (BASEINTRINSICHEIGHT / 2 + correctionDPI));
        myDrawable.setIntrinsicWidth((int) (BASEINTRINSICWIDTH * 2 + correctionDPI));
        myDrawable.getPaint().setColor(color);

        TextView textView = new TextView(c);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(white);
        textView.setText(c.getResources().getString(R.string.bike_mode));
        textView.setBackgroundDrawable(myDrawable);

        return textView;
    }

    /**
     * Hides with GONE, unlike build, which uses INVISIBLE.
     */
    public void showTrafficIcon(boolean show) {
        if (warningLine != null) {
            warningLine.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
