/*
 * Groups string helpers: emptiness and number checks, accent folding and fuzzy matching for search
 * text, list joining, URL encoding, and icon-only text for line accessibility facilities.
 * getAccessibilityInfoAsText and getFacilitiesAsText turn a line's facilities into a row of icons.
 * Each icon comes from getIconAsSpannableString as an image span over one space, and the icons are
 * joined with TextUtils.concat.
 */
package com.is.android.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.line.LineMobilityfacility;
import com.is.android.ISApp;
import com.is.android.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.Normalizer;
import java.util.List;
import java.util.Locale;

public class StringTools {
    /**
     * Whitespace-only counts as blank; this is the same test as isEmpty(String).
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(Editable str) {
        return str != null && isNotEmpty(str.toString());
    }

    /**
     * A null Editable gives false here, and also false from isNotEmpty(Editable).
     */
    public static boolean isEmpty(Editable str) {
        return str != null && isEmpty(str.toString());
    }

    /**
     * Any parse failure, including null or "1.5", returns false.
     */
    public static boolean isInteger(String divisionCIS) {
        try {
            Integer.parseInt(divisionCIS);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Double.parseDouble also accepts forms such as "NaN" or "1e3" and surrounding whitespace;
     * null throws and gives false.
     */
    public static boolean isDouble(String divisionCIS) {
        try {
            Double.parseDouble(divisionCIS);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Paired by index, so sourceChars[i] is replaced by destChars[i]; both arrays must keep the
     * same length.
     */
    private static final char[] sourceChars = new char[]{'é', 'è', 'ê', 'ë', 'à', 'â', 'ô', 'ö', 'î', 'ï'};
    private static final char[] destChars = new char[]{'e', 'e', 'e', 'e', 'a', 'a', 'o', 'o', 'i', 'i'};

    public static String normalize(String text) {
        if (text == null)
            return null;
        // Lowercasing uses the device locale, then the table swaps the listed accents and
        // stripAccents removes any other combining marks, e.g. " Éloïse " becomes "eloise".
        String result = text.toLowerCase(Locale.getDefault()).trim();
        for (int index = 0; index < sourceChars.length; index++)
            result = result.replace(sourceChars[index], destChars[index]);
        return stripAccents(result);
    }

    public static String stripAccents(String s) {
        // NFD splits a letter such as ç into c plus a combining mark, which the regex then
        // deletes.
        s = Normalizer.normalize(s, Normalizer.Form.NFD);
        s = s.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
        return s;
    }

    public static String join(List<?> items, String sep) {
        String result = "";

        if (items != null) {
            for (Object item : items) {
                // Each item is followed by sep and the final character is cut, e.g. [a, b] with
                // "," gives "a,b," then "a,b"; null or empty lists give "".
                result += item + sep;
            }
            if (!result.isEmpty()) {
                result = result.substring(0, result.length() - 1);
            }
        }
        return result;
    }


    /**
     * Passes false so NO_INFO wheelchair data still shows the partial icon; returns null when the
     * line has no facilities.
     */
    public static CharSequence getAccessibilityInfoAsText(Line line) {
        if (line.getMobilityfacility() == null)
            return null;
        else
            return getFacilitiesAsText(line.getMobilityfacility(), false);
    }

    public static CharSequence getFacilitiesAsText(LineMobilityfacility lineMobilityfacility, Boolean hideMobilityFacilityNoInfo) {
        // Stays null if no facility applies; icons are appended in the order bike, wheelchair,
        // audio, visual.
        CharSequence result = null;
        if (lineMobilityfacility.isBikeOnBoardAvailable())
            result = StringTools.getIconAsSpannableString(R.drawable.ic_bike_on_board);

        if (!TextUtils.isEmpty(lineMobilityfacility.getSuitableforwheelchairs())) {
            int icon = -1;
            // Values other than these three cases leave icon at -1 and add nothing;
            // hideMobilityFacilityNoInfo is unboxed for NO_INFO, so it must be non-null then.
            switch (lineMobilityfacility.getSuitableforwheelchairs()) {
                case "AVAILABLE":
                    icon = R.drawable.ic_route_wheelchair;
                    break;

                case "AVAILABLE_W_RAMP":
                    icon = R.drawable.ic_route_wheelchair_with_ramp;
                    break;

                case "NO_INFO":
                    icon = (hideMobilityFacilityNoInfo ? -1 : R.drawable.ic_route_wheelchair_partial);
                    break;
            }

            if (icon != -1)
                result = result == null ? StringTools.getIconAsSpannableString(icon) : TextUtils.concat(result, StringTools.getIconAsSpannableString(icon));
        }

        if (lineMobilityfacility.hasAudioInformation())
            result = result == null ? StringTools.getIconAsSpannableString(R.drawable.ic_route_sound) : TextUtils.concat(result, StringTools.getIconAsSpannableString(R.drawable.ic_route_sound));

        if (lineMobilityfacility.hasVisualInformation())
            result = result == null ? StringTools.getIconAsSpannableString(R.drawable.ic_route_visual) : TextUtils.concat(result, StringTools.getIconAsSpannableString(R.drawable.ic_route_visual));

        return result;
    }

    public static SpannableString getIconAsSpannableString(int resIcon) {
        Drawable d = ISApp.getAppContext().getResources().getDrawable(resIcon);
        // SRC_IN tints every opaque pixel black, and the drawable keeps its intrinsic size.
        d.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

        return getDrawableAsSpannableString(d);
    }

    public static SpannableString getDrawableAsSpannableString(Drawable d) {
        ImageSpan span = new ImageSpan(d);
        // The span covers the single space, so the icon stands in for that character.
        SpannableString s = new SpannableString(" ");
        s.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return s;
    }

    /**
     * Unlike the one-argument form, this makes the icon square at iconSize pixels and aligns it to
     * the text bottom.
     */
    public static SpannableString getIconAsSpannableString(int resIcon, int iconSize) {
        Drawable d = ISApp.getAppContext().getResources().getDrawable(resIcon);
        d.setBounds(0, 0, iconSize, iconSize);
        d.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        ImageSpan fragment = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
        SpannableString s = new SpannableString(" ");
        s.setSpan(fragment, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return s;
    }

    public static CharSequence capitalizeFirstLetter(String str) {
        if (TextUtils.isEmpty(str))
            return str;

        // The rest of the string is lowercased, e.g. "hELLO wORLD" becomes "Hello world".
        StringBuilder stringBuilder = new StringBuilder(str.toLowerCase());
        stringBuilder.setCharAt(0, Character.toUpperCase(stringBuilder.charAt(0)));
        return stringBuilder.toString();
    }

    public static String urlEncode(String _text) {
        String text;
        try {
            // Uses form encoding, so spaces become '+'; on UnsupportedEncodingException the text
            // is returned as given.
            text = URLEncoder.encode(_text, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            text = _text;
        }
        return text;
    }

    public static boolean alike(String alike, String what) {
        // Drops everything but ASCII letters and digits, accented letters included, then checks
        // containment both ways, e.g. "Gare-Nord" and "gare nord" both become "garenord"; if one
        // side ends up empty, contains is true.
        alike = alike.toLowerCase(Locale.getDefault()).replaceAll("[^a-zA-Z0-9]+", "");
        what = what.toLowerCase(Locale.getDefault()).replaceAll("[^a-zA-Z0-9]+", "");

        return alike.contains(what) || what.contains(alike);
    }
}
