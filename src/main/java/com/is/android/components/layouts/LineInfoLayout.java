package com.is.android.components.layouts;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import com.calberio.core.data.view.DisruptionCategory;
import com.calberio.core.data.view.DisruptionCriticity;
import com.calberio.core.data.view.DisruptionHelper;
import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.line.Line;
import com.is.android.R;
import com.is.android.databinding.LineInfoViewBinding;
import com.is.android.domain.network.location.line.LineExtensionsKt;

/**
 * A line badge with the school-line marker and the icon of the line's disruption beside it.
 */
public class LineInfoLayout extends LinearLayout {

    private final LineInfoViewBinding binding;

    public LineInfoLayout(Context context) {
        this(context, null);
    }

    public LineInfoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        binding = LineInfoViewBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * The badge of the line, marked as a school line when it is one and the user wants them shown,
     * with the icon of the disruption when there is one.
     */
    public void build(Line line, @Nullable Disruption disruption) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean showSchoolLines = preferences.getBoolean("pref_school_lines_general", getResources().getBoolean(R.bool.pref_school_lines_general_value));
        build(line.getId(),
                LineExtensionsKt.getLineColor(line),
                LineExtensionsKt.getTextLineColor(line),
                line.getSname(),
                line.getImageTimestamp(),
                line.getImageName(),
                disruption != null ? parse(DisruptionCategory.class, disruption.getCategory()) : null,
                disruption != null ? parse(DisruptionCriticity.class, disruption.getCriticity()) : null,
                line.getScholar() == 1 && showSchoolLines);
    }

    public void build(String id, @ColorInt int color, @ColorInt int textColor, String sName, String imageTimestamp, String imageName,
                      @Nullable DisruptionCategory category, @Nullable DisruptionCriticity criticity, boolean isSchoolLine) {
        binding.lineIconView.build(id, color, textColor, sName, imageTimestamp, imageName);
        binding.schoolLine.setVisibility(isSchoolLine ? View.VISIBLE : View.GONE);
        Integer disruptionIcon = DisruptionHelper.Companion.getDrawableResNullable(category, criticity);
        if (disruptionIcon != null && disruptionIcon != com.calberio.core.R.drawable.ic_valid) {
            binding.warningLine.setImageResource(disruptionIcon);
            binding.warningLine.setVisibility(View.VISIBLE);
        } else {
            binding.warningLine.setVisibility(View.GONE);
        }
    }

    /** Same, with the disruption's category and criticity as the API names them. */
    public void build(String id, @ColorInt int color, @ColorInt int textColor, String sName, String imageTimestamp, String imageName,
                      @Nullable String category, @Nullable String criticity, boolean isSchoolLine) {
        build(id, color, textColor, sName, imageTimestamp, imageName,
                parse(DisruptionCategory.class, category), parse(DisruptionCriticity.class, criticity), isSchoolLine);
    }

    @Nullable
    private static <E extends Enum<E>> E parse(Class<E> type, @Nullable String name) {
        if (name == null) {
            return null;
        }
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
