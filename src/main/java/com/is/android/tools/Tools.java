/*
 * Static helpers used across the Android app for user feedback, toolbar styling, JSON and HTTP
 * plumbing, resource lookup by name, transport-mode list handling and building intents. Several
 * helpers read shared app state: the Contents singleton supplies the current location and the
 * database, ISApp supplies the application context, and screen density is cached in a private
 * SharedPreferences file. The configureToolbar overloads fill in defaults and funnel into the
 * six-argument version. That version sets the support action bar, calls the three-argument colour
 * pass, and then sets the title. JSON conversion tries Jackson first and falls back to Gson when
 * Jackson fails.
 */
package com.is.android.tools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.mapper.JsonMapper;
import com.calberio.instantbase.model.poi.POI;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.helper.SharedPreferencesHelper;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.views.base.BaseContentWebViewActivity;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class Tools {

    /**
     * Provider name that positionForWs treats as having no usable position.
     */
    private final static String LOCATION_DEFAULT = "DEFAULT";

    private static final String STRING_FOLDER = "string";
    /**
     * Name of the private preferences file where getDensity caches the display density under the
     * key DENSITY.
     */
    private static final String UI_PREFERENCES = "UI_PREFERENCES";

    public static final int defaultImageSize = 500;

    /**
     * A null context is silently ignored, so callers may pass a context that has already been
     * released.
     */
    public static void toast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void toastShort(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a "lat,lon" query value from the shared location, for example "48.85,2.35". It
     * returns an empty string when there is no location or its provider is DEFAULT, so callers can
     * append it unconditionally.
     */
    public static String positionForWs() {
        Location location = Contents.get().getLocation();

        if (location != null && !location.getProvider().equals(LOCATION_DEFAULT)) {
            return location.getLatitude() + "," + location.getLongitude();
        }

        return "";
    }

    public static void downloadFile(String url, Callback callback) {
        HttpUrl parsedUrl = HttpUrl.parse(url);
        // An unparseable URL is logged and the method returns without ever invoking the callback,
        // so callers must not wait on it in that case.
        if (parsedUrl == null) {
            Timber.w(new Exception("Url to download is not valid : " + url));
            return;
        }
        Request request = new Request.Builder()
                .url(parsedUrl)
                .build();
        // A fresh client is built on every call, so no connection pool or settings are shared with
        // other requests.
        OkHttpClient client = new OkHttpClient.Builder()
                .followRedirects(true)
                .build();
        // The call runs asynchronously through the Firebase Performance wrapper, which records
        // network metrics, and the callback runs on OkHttp's worker thread rather than the UI
        // thread.
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), callback);
    }

    /**
     * Treats values within 1e-7 of each other as equal, so 0.1f + 0.2f against 0.3f counts as
     * equal rather than different.
     */
    public static boolean isFloatNotEqual(float a, float b) {
        return (Math.abs(a - b) > 0.0000001f);
    }

    public static boolean isDoubleEqual(double a, double b) {
        return (Math.abs(a - b) < 0.0000001f);
    }

    /**
     * The density is cached per install: it is read from UI_PREFERENCES, and -1 means not cached
     * yet. On a miss with an Activity, the display metrics are read and stored. Without an
     * Activity the method returns 1 without caching, so a later call with an Activity still fills
     * the cache.
     */
    static public float getDensity(Context context) {
        SharedPreferences sp = null;
        float result = -1;
        if (context != null) {
            sp = context.getSharedPreferences(UI_PREFERENCES, Context.MODE_PRIVATE);
            result = sp.getFloat("DENSITY", -1);
        }
        // Float comparison against the -1 sentinel: result + 1 is near zero only when nothing was
        // stored.
        if (Math.abs(result + 1) < 0.0000001f) {
            if (context instanceof Activity) {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                result = displaymetrics.density;
                SharedPreferencesHelper.INSTANCE.setFloatPreference(sp, "DENSITY", result);
            } else {
                // Also reached when context is null, since null is not an Activity.
                return 1;
            }
        }
        return result;
    }

    /**
     * Copies values in key order, dropping the keys, so a sparse array with keys 3 and 10 yields a
     * two-element list. A null array yields an immutable empty list, so callers must not add to
     * it.
     */
    public static <C> List<C> asList(SparseArray<C> sparseArray) {
        if (sparseArray == null) {
            return Collections.emptyList();
        }
        List<C> arrayList = new ArrayList<C>(sparseArray.size());
        for (int i = 0; i < sparseArray.size(); i++) {
            arrayList.add(sparseArray.valueAt(i));
        }
        return arrayList;
    }

    /**
     * Keeps, in input order, each line whose mode string equals one of the requested modes. Lines
     * with an empty mode are skipped, and null or empty inputs give an empty mutable list.
     */
    public static List<Line> getLinesWithModes(List<Line> listLines, Modes... modes) {
        List<Line> listLinesRetour = new ArrayList<>();
        if (listLines != null && !listLines.isEmpty() && modes != null) {
            for (Line line : listLines) {
                for (Modes mode : modes) {
                    if (!TextUtils.isEmpty(line.getMode()) && line.getMode().equals(mode.getMode())) {
                        listLinesRetour.add(line);
                        // Stops checking further modes so a line matching several requested modes
                        // is added only once.
                        break;
                    }
                }
            }
        }
        return listLinesRetour;
    }

    /**
     * Drops repeated short names, but only among lines of the given mode. Lines of other modes all
     * pass through. For example [bus A, tram A, bus A] with mode bus yields [bus A, tram A].
     */
    public static List<Line> removeDoublonsByMode(List<Line> lines, Modes mode) {
        List<Line> result = new ArrayList<>();
        Set<String> filterHash = new HashSet<>();
        if (lines != null && !lines.isEmpty()) {
            for (Line line : lines) {
                // Short-circuit order matters: the set is only touched for lines of the given
                // mode, and add returns false for a short name already seen, which rejects the
                // duplicate.
                if (!line.getMode().equals(mode.getMode())
                        || filterHash.add(line.getSname())) {
                    result.add(line);
                }
            }
        }
        return result;
    }

    /**
     * Wraps a JSON string as an HTTP request body with the UTF-8 JSON media type.
     */
    public static RequestBody geTypedOutput(final String entity) {
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(type, entity.getBytes());
    }

    /**
     * Serialises with the shared Jackson mapper. If Jackson throws a processing error or runs out
     * of memory, Gson is tried instead. The class argument is used only in the log message.
     */
    public static String getJsonStringFromObject(Class classname, Object object) {
        String jsonStr = "";
        try {
            jsonStr = JsonMapper.INSTANCE.mapper().writeValueAsString(object);
        } catch (JsonProcessingException | OutOfMemoryError e) {
            Timber.w(e, "getJsonStringFromObject error parse json class %s", classname);
            jsonStr = new com.google.gson.Gson().toJson(object);
        }

        return jsonStr;
    }

    /**
     * Jackson's JsonProcessingException is an IOException, so any Jackson parse failure falls back
     * to Gson with the same target class.
     */
    public static Object getObjectFromJsonString(Class classname, String jsonString) {
        Object objectResult;
        try {
            objectResult = JsonMapper.INSTANCE.mapper().readValue(jsonString, (Class<Object>) classname);
        } catch (IOException e) {
            Timber.w(e, "getObjectFromJsonString error parse json class %s", classname);
            objectResult = new com.google.gson.Gson().fromJson(jsonString, (Class<Object>) classname);
        }
        return objectResult;
    }

    /**
     * Weighted luminance on the 0–255 scale, with green weighing most, compared against 80% of
     * full brightness, which is 204. White gives 255 and yellow (255,255,0) gives about 236.6,
     * both too bright. Pure green gives about 182.4, which is not.
     */
    public static boolean isTooBright(int pColor) {
        int r = Color.red(pColor);
        int g = Color.green(pColor);
        int b = Color.blue(pColor);
        double lum = (0.2126 * r) + (0.7152 * g) + (0.0722 * b);
        return lum >= 0.8 * 255;
    }

    public static void showSnack(View parentLayout, String message, int duration) {
        showSnackBar(Snackbar.make(parentLayout, message, duration));
    }

    public static void showSnack(View parentLayout, int messageId, int duration) {
        showSnackBar(Snackbar.make(parentLayout, messageId, duration));
    }

    /**
     * Styled like showSnackBar, but the background colour is resolved through the parent view's
     * resources instead of the application context.
     */
    public static void showErrorSnack(View parentLayout, String message, int duration) {
        Snackbar snackbar = Snackbar.make(parentLayout, message, duration);
        ViewGroup view = (ViewGroup) snackbar.getView();
        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        view.setBackgroundColor(parentLayout.getResources().getColor(R.color.snackbar_background));
        snackbar.show();
    }

    /**
     * Shared styling for both showSnack overloads: white message text on the app's snackbar
     * background colour.
     */
    private static void showSnackBar(Snackbar snackbar) {
        View view = snackbar.getView();
        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        view.setBackgroundColor(color(R.color.snackbar_background));
        snackbar.show();
    }

    /**
     * Turns on the up arrow and home button. configureToolbar calls this again at its end, after
     * the title has been set.
     */
    private static void setStyleToolbar(ActionBar ab) {
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
    }

    /**
     * Reads the school-lines preference, falling back to the value from resources when the user
     * has never set it.
     */
    public static boolean scholarOption(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                "pref_school_lines_general",
                context.getResources().getBoolean(R.bool.pref_school_lines_general_value));
    }

    /**
     * Same preference as scholarOption, returned as 1 or 0 for APIs that expect a numeric flag.
     */
    public static int scholar(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                "pref_school_lines_general",
                context.getResources().getBoolean(R.bool.pref_school_lines_general_value)) ? 1 : 0;
    }

    /**
     * Converts using densityDpi relative to the 160 dpi baseline. At 480 dpi the factor is 3, so
     * 16 dp gives 48 px. A null context gives 0.
     */
    public static float convertDpToPixel(float dp, Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Presence is detected by whether the package manager can resolve the package;
     * NameNotFoundException is the only signal for absence.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Allows to get all the children of a given class.
     */
    public static <V extends View> Collection<V> findChildrenByClass(final ViewGroup viewGroup, final Class<V> clazz) {
        return gatherChildrenByClass(viewGroup, clazz, new ArrayList<>());
    }

    /**
     * Depth-first, pre-order walk that appends into one shared collection. The root view group
     * itself is never tested, only its descendants.
     */
    private static <V extends View> Collection<V> gatherChildrenByClass(final ViewGroup viewGroup,
                                                                        final Class<V> clazz,
                                                                        final Collection<V> childrenFound) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View child = viewGroup.getChildAt(i);

            if (clazz.isAssignableFrom(child.getClass())) {
                childrenFound.add((V) child);
            }
            // A matching view group is both collected and searched, so nested matches are included
            // too.
            if (child instanceof ViewGroup) {
                gatherChildrenByClass((ViewGroup) child, clazz, childrenFound);
            }

        }

        return childrenFound;
    }

    /**
     * Acts only in WHITE toolbar mode. A plain icon is tinted directly. An item without an icon is
     * checked for a SearchView action view, whose inner icons and text are recoloured instead.
     */
    public static void configureMenuItem(Activity activity, MenuItem item) {
        if (item != null && Tools.getToolbarMode() == Tools.ToolbarMode.WHITE) {

            final Drawable icon = item.getIcon();

            if (icon != null) {
                configureIcon(activity, icon);
            } else {
                final View actionView = item.getActionView();
                if (actionView instanceof SearchView) {
                    configureSearchActionView(activity, (SearchView) actionView);
                }
            }
        }
    }

    /**
     * Each inner view is looked up by its AppCompat id and skipped if absent, so a customised
     * SearchView layout does not cause a crash.
     */
    public static void configureSearchActionView(Activity activity, SearchView view) {
        if (view != null) {
            final ImageView searchButton = view.findViewById(androidx.appcompat.R.id.search_button);
            if (searchButton != null) {
                configureIcon(activity, searchButton.getDrawable());
            }
            final ImageView closeIcon = view.findViewById(androidx.appcompat.R.id.search_close_btn);
            if (closeIcon != null) {
                configureIcon(activity, closeIcon.getDrawable());
            }
            final ImageView searchIcon = view.findViewById(androidx.appcompat.R.id.search_mag_icon);
            if (searchIcon != null) {
                configureIcon(activity, searchIcon.getDrawable());
            }

            final SearchView.SearchAutoComplete searchText = view.findViewById(androidx.appcompat.R.id.search_src_text);
            if (searchText != null) {
                // Query text uses the network primary colour and the hint uses light grey, for
                // contrast on a white toolbar.
                searchText.setTextColor(ContextCompat.getColor(activity, R.color.networkPrimaryColor));
                searchText.setHintTextColor(ContextCompat.getColor(activity, R.color.grey_400));
            }
        }
    }

    /**
     * Returns the app's launch intent when installed. Otherwise it returns an ACTION_VIEW intent
     * for the package's store page, so the result is not null for a valid context.
     */
    public static Intent buildIntentWithPackage(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent LaunchIntent = packageManager.getLaunchIntentForPackage(packageName);
        if (LaunchIntent == null) {
            LaunchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        return LaunchIntent;
    }

    /**
     * Uses the application context. It returns false when the package has no launch intent, or
     * when starting it throws, in which case the exception is logged.
     */
    public static boolean openApp(String packageName) {
        final Context context = ISApp.getAppContext();
        final PackageManager packageManager = context.getPackageManager();
        try {
            Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
            if (launchIntent == null) {
                return false;
            }
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(launchIntent);
            return true;
        } catch (Exception ex) {
            Timber.e(ex);
            return false;
        }
    }

    /**
     * Bitmap icons are tinted only when Palette finds no dominant colour, so already coloured
     * bitmaps keep their colours. Other drawable types are tinted unconditionally. mutate() keeps
     * the tint from leaking into other users of the same drawable resource.
     */
    public static void configureIcon(Activity activity, Drawable icon) {
        if (icon != null) {

            if (icon instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
                if (bitmap != null) {
                    Palette palette = Palette.from(bitmap).generate();
                    // The -1 default equals opaque white, so an icon whose dominant colour is
                    // exactly white is also tinted.
                    int colorPalette = palette.getDominantColor(-1);
                    if (colorPalette == -1) {
                        icon.mutate().setColorFilter(ContextCompat.getColor(
                                activity, R.color.networkPrimaryColor), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            } else {
                icon.mutate().setColorFilter(ContextCompat.getColor(activity, R.color.networkPrimaryColor),
                        PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Colour schemes applied by configureToolbar: theme colours, see-through with white text, or
     * white background with dark text.
     */
    public enum ToolbarMode {
        DEFAULT,
        TRANSPARENT,
        WHITE
    }

    /**
     * @return the toolbar type
     */
    public static ToolbarMode getToolbarMode() {
        // Fixed to DEFAULT here, so every overload that omits a mode uses theme colours, and
        // configureMenuItem's WHITE branch is not taken.
        return ToolbarMode.DEFAULT;
    }

    /**
     * Passes R.string.nothing as the title id, so the title comes from that resource.
     */
    public static Toolbar configureToolbar(final AppCompatActivity activity, int toolbarId) {
        return configureToolbar(activity, toolbarId, R.string.nothing, Tools.getToolbarMode());
    }

    public static void addContentDescriptionOnToolbar(final AppCompatActivity activity) {
        addContentDescriptionOnToolbar(activity, null, R.id.toolbar);
    }

    /**
     * Installs the toolbar with the given id as support action bar first, since the content
     * description is set on the action bar and not on the toolbar view.
     */
    public static void addContentDescriptionOnToolbar(final AppCompatActivity activity, String description, int toolbarId) {
        if (activity == null) {
            return;
        }
        activity.setSupportActionBar(activity.findViewById(toolbarId));

        if (activity.getSupportActionBar() == null) {
            return;
        }

        addContentDescriptionOnToolbar(activity, activity.getSupportActionBar(), description);
    }

    /**
     * A null description falls back to the localised "go back" string.
     */
    public static void addContentDescriptionOnToolbar(Context context, final ActionBar actionBar, String description) {
        actionBar.setHomeActionContentDescription(description != null ?
                description : context.getResources().getString(R.string.toolbar_go_back));
    }

    public static Toolbar configureToolbar(final AppCompatActivity activity, int toolbarId, int titleId) {
        return configureToolbar(activity, toolbarId, titleId, Tools.getToolbarMode());
    }

    public static Toolbar configureToolbar(final AppCompatActivity activity, int toolbarId, ToolbarMode mode) {
        return configureToolbar(activity, toolbarId, -1, mode);
    }

    /**
     * A positive title id is resolved to text and routed through the string overload. If the id is
     * not positive, or the resource is missing, the call falls back to an empty title and passes
     * titleId through as the id of the title view.
     */
    public static Toolbar configureToolbar(final AppCompatActivity activity, int toolbarId, int titleId, ToolbarMode mode) {
        if (titleId > 0) {
            try {
                return configureToolbar(activity, toolbarId, activity.getResources().getString(titleId), mode);
            } catch (Resources.NotFoundException e) {
                Timber.e(e);
            }
        }

        return configureToolbar(activity, (Toolbar) activity.findViewById(toolbarId), null, "", titleId, mode);
    }

    /**
     * The title view is looked up under R.id.ToolbarTitle further down the chain.
     */
    public static Toolbar configureToolbar(final AppCompatActivity activity, int toolbarId, String title, ToolbarMode mode) {
        return configureToolbar(activity, (Toolbar) activity.findViewById(toolbarId), null, title, mode);
    }

    public static Toolbar configureToolbar(final AppCompatActivity activity, Toolbar toolbar, int titleId) {
        return configureToolbar(activity, toolbar, null, null, titleId, Tools.getToolbarMode());
    }

    /**
     * The mode comes from getToolbarMode and the title view id defaults to R.id.ToolbarTitle.
     */
    public static Toolbar configureToolbar(final AppCompatActivity activity, Toolbar toolbar, View.OnClickListener retroActionListener, String title) {
        return configureToolbar(activity, toolbar, retroActionListener, title, R.id.ToolbarTitle, Tools.getToolbarMode());
    }

    public static Toolbar configureToolbar(final AppCompatActivity activity, Toolbar toolbar, View.OnClickListener retroActionListener, String title, ToolbarMode mode) {
        return configureToolbar(activity, toolbar, retroActionListener, title, R.id.ToolbarTitle, mode);
    }

    public static Toolbar configureToolbar(final AppCompatActivity activity, Toolbar toolbar, View.OnClickListener retroActionListener, String title, int titleId) {
        return configureToolbar(activity, toolbar, retroActionListener, title, titleId, Tools.getToolbarMode());
    }

    /**
     * Returns null when setSupportActionBar leaves no action bar, so callers must check the
     * result. The title colour is chosen before the shared colour pass so it can be applied to a
     * custom title view.
     */
    public static Toolbar configureToolbar(final AppCompatActivity activity, Toolbar toolbar, View.OnClickListener retroActionListener, String title, int titleId, ToolbarMode mode) {
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() == null) {
            return null;
        }

        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeButtonEnabled(true);

        int titleColor;
        // TRANSPARENT and WHITE both use dark grey for the title, while DEFAULT and any other
        // value use the theme's toolbar foreground attribute.
        switch (mode) {
            case TRANSPARENT:
                titleColor = CompatsKt.getCompatColor(activity, R.color.grey_dark);
                break;
            case DEFAULT:
                titleColor = CompatsKt.getThemeColor(activity, R.attr.toolbarForegroundColor);
                break;
            case WHITE:
                titleColor = CompatsKt.getCompatColor(activity, R.color.grey_dark);
                break;
            default:
                titleColor = CompatsKt.getThemeColor(activity, R.attr.toolbarForegroundColor);
                break;
        }
        // Sets the background, the navigation icon tint and the toolbar title colour. The branches
        // below may overwrite that title colour.
        configureToolbar(activity, toolbar, mode);
        View title_toolbar = activity.findViewById(titleId);
        // When the layout has its own title view, the built-in action bar title is hidden to avoid
        // showing the title twice.
        activity.getSupportActionBar().setDisplayShowTitleEnabled(title_toolbar == null);

        if (title_toolbar instanceof TextView) {
            ((TextView) title_toolbar).setTextColor(titleColor);
            // An empty title leaves the custom view's existing text in place instead of clearing
            // it.
            if (title != null && !TextUtils.isEmpty(title)) {
                ((TextView) title_toolbar).setText(title);
            }
        } else {
            // Runs after the colour pass, so in TRANSPARENT mode the built-in title ends up dark
            // grey rather than the white set there.
            toolbar.setTitleTextColor(titleColor);
            toolbar.setTitle(title);
            activity.setTitle(title == null || TextUtils.isEmpty(title) ? "" : title);
        }

        setStyleToolbar(activity.getSupportActionBar());
        return toolbar;
    }

    /**
     * Parses with Gson only. Null data gives null, and any parse exception is logged and also
     * gives null, so callers cannot tell a failure from a null payload.
     */
    public static Object getObjectFromRetrofitBody(Class classname, String data) {

        if (data == null) {
            return null;
        }

        Object result = null;
        try {
            result = new com.google.gson.Gson().fromJson(data, classname);
        } catch (Exception ex) {
            Timber.e(ex);
        }
        return result;
    }

    /**
     * Starts from the theme's toolbar colours, and each mode overrides the background, the
     * foreground and, in WHITE and DEFAULT, the navigation icon tint. The toolbar must not be
     * null.
     */
    public static void configureToolbar(final AppCompatActivity activity, Toolbar toolbar, ToolbarMode mode) {
        int colorBackground = CompatsKt.getThemeColor(activity, R.attr.toolbarBackgroundColor);
        int colorForeground = CompatsKt.getThemeColor(activity, R.attr.toolbarForegroundColor);

        switch (mode) {
            case WHITE:
                colorBackground = CompatsKt.getCompatColor(activity, R.color.white);
                colorForeground = CompatsKt.getCompatColor(activity, R.color.grey_dark);

                if (toolbar.getNavigationIcon() != null) {
                    int colorResource = R.color.toolbarIconColor;

                    // If the configured icon colour is white, it would vanish on the white
                    // background, so the network primary colour is used instead.
                    if (ContextCompat.getColor(activity, R.color.toolbarIconColor) == ContextCompat.getColor(activity, R.color.white)) {
                        colorResource = R.color.networkPrimaryColor;
                    }

                    toolbar.getNavigationIcon().mutate().setColorFilter(ContextCompat.getColor(
                            activity, colorResource), PorterDuff.Mode.SRC_ATOP);
                }
                break;

            // The navigation icon keeps its current tint in this mode.
            case TRANSPARENT:
                colorBackground = CompatsKt.getCompatColor(activity, R.color.transparent);
                colorForeground = CompatsKt.getCompatColor(activity, R.color.white);
                break;
            case DEFAULT:
                if (toolbar.getNavigationIcon() != null) {
                    toolbar.getNavigationIcon().mutate().setColorFilter(
                            CompatsKt.getThemeColor(activity, R.attr.toolbarForegroundColor), PorterDuff.Mode.SRC_ATOP);
                }
                break;
        }

        toolbar.setTitleTextColor(colorForeground);
        toolbar.setBackgroundColor(colorBackground);
    }

    /**
     * Builds a place from the first two address lines joined by a space. The second line is
     * appended only when present, for example "12 Main St" plus "Springfield" gives "12 Main St
     * Springfield".
     */
    public static POI getPlaceFromAddress(Address address) {

        Place place = new Place();
        place.setLat(address.getLatitude());
        place.setLon(address.getLongitude());
        StringBuilder sbName = new StringBuilder();
        sbName.append(address.getAddressLine(0));
        if (address.getAddressLine(1) != null) {
            sbName.append(" " + address.getAddressLine(1));
        }
        place.setName(sbName.toString());
        return new POI(2, place);
    }

    /**
     * A zero-length body with the JSON media type, for requests that need a body but carry no
     * data.
     */
    public static RequestBody emptyBody() {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "".getBytes());
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view in the activity
     * has focus.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null && activity.getApplicationContext() != null) {
            InputMethodManager manager = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 2);
            }
        }
    }

    public static void showKeyboard(Activity activity, View toolbar) {
        try {
            // Focus is requested before toggling so the implicit keyboard attaches to this view.
            // Any failure is logged rather than thrown.
            if (toolbar != null) {
                toolbar.requestFocus();
            }
            InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    public static int getResourcesFromModeName(Context context, String modeResourceName) {
        // Network-specific drawable first, then the generic one
        String modeResourceNameNetworkFree = modeResourceName + "_" + Parameters.getNetwork(context);
        Resources res = context.getResources();

        int resourceID = res.getIdentifier(modeResourceNameNetworkFree, "drawable",
                context.getPackageName());

        // getIdentifier returns 0 when no resource matches. With mode "ic_bus" and network "abc",
        // "ic_bus_abc" wins if it exists; otherwise "ic_bus" is tried, and 0 means neither exists.
        if (resourceID > 0) {
            return resourceID;
        }

        return res.getIdentifier(modeResourceName, "drawable",
                context.getPackageName());
    }

    public static int getResourcesFromName(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Looks the name up among string resources of the app package, returning 0 when it does not
     * exist.
     */
    public static int getStringResourceByName(String aString) {
        Context ctx = ISApp.getAppContext();
        String packageName = ctx.getPackageName();
        Resources resources = ctx.getResources();
        return resources.getIdentifier(aString, STRING_FOLDER, packageName);
    }

    /**
     * Returns the same writable handle from the shared database helper as
     * getWritableSQLiteDatabase does.
     */
    public static SQLiteDatabase getReadableSQLiteDatabase() {
        return Contents.get().getDatabase().getWritableDatabase();
    }

    public static SQLiteDatabase getWritableSQLiteDatabase() {
        return Contents.get().getDatabase().getWritableDatabase();
    }

    /**
     * Opens the in-app web view screen, passing the URL and title resource id as extras. Empty
     * URLs are ignored.
     */
    public static void openInternalViewInBrowser(Context context, String url, Integer resTitle) {
        if (StringTools.isNotEmpty(url)) {
            Intent intent = new Intent(context, BaseContentWebViewActivity.class);
            intent.putExtra("INTENT_HTML", url);
            // resTitle is an Integer object, so this resolves to the Serializable overload of
            // putExtra and a null title is stored rather than unboxed.
            intent.putExtra("INTENT_TITLE", resTitle);
            context.startActivity(intent);
        }
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW. Empty URLs are ignored.
     */
    public static void openExternalViewInBrowser(Context context, String url) {
        if (StringTools.isNotEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        }
    }


    public static void keepScreenOn(Activity screen) {
        screen.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Integer division truncates rather than rounds: 1999 gives "1 km", 1000 gives "1 km" and 999
     * gives "999 m".
     */
    public static String formatMeters(int meters) {
        if (meters >= 1000) {
            return meters / 1000 + " km";
        } else {
            return meters + " m";
        }
    }

    public static void colorImage(ImageView v, int color) {
        v.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Either fine or coarse location permission counts as granted. A null context gives false.
     */
    public static boolean hasLocationPermission(Context context) {
        return context != null
                && (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Resolves through the application context, so the activity's theme does not affect the
     * result.
     */
    public static int color(int id) {
        return ISApp.getAppContext().getResources().getColor(id);
    }

    /**
     * getDimensionPixelSize converts the dimension to whole pixels using the app context's
     * metrics.
     */
    public static int dimen(int id) {
        return ISApp.getAppContext().getResources().getDimensionPixelSize(id);
    }

    /**
     * The price is in hundredths of the currency unit, so 1250 becomes 12.50. With no currency
     * code, the default locale's currency format is used.
     */
    public static String getPrice(String currency, int price) {
        if (TextUtils.isEmpty(currency)) { //defaut currency
            return NumberFormat.getCurrencyInstance().format(price / 100f);
        } else {
            // With a code such as EUR, the result is the number with two decimals followed by the
            // currency symbol for the default locale, for example "12.50 €".
            String symbol = Currency.getInstance(currency).getSymbol();
            return String.format("%.2f %s", price / 100f, symbol);
        }
    }

    /**
     * If the package cannot be found, an empty PackageInfo is returned instead of null, so its
     * fields hold their defaults.
     */
    public static PackageInfo getVersion(Context activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    /**
     * Builds a non-cancelable progress dialog with a transparent window and a custom layout. If
     * the window token is invalid, show() fails and is logged, but the configured dialog is still
     * returned.
     */
    public static ProgressDialog createTransparentProgressDialog(Context mContext) {
        final ProgressDialog progress = new ProgressDialog(mContext, R.style.MaterialAlertDialogTheme);
        try {
            progress.show();
        } catch (WindowManager.BadTokenException ex) {
            Timber.e(ex);
        }
        progress.setCancelable(false);
        if (progress.getWindow() != null) {
            progress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        // Applied after show(), because ProgressDialog installs its own layout when first shown,
        // which would replace content set earlier.
        progress.setContentView(R.layout.dialog_progress_transparent);
        return progress;
    }

    /**
     * Joins the mode strings with "####", so [bus, tram] becomes "bus####tram". A null or empty
     * list gives null.
     */
    public static String serializeForStorage(List<Modes> items) {
        if (items == null || items.isEmpty()) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            for (Modes theModes : items) {
                if (sb.length() != 0) {
                    sb.append("####");
                }
                sb.append(theModes.getMode());
            }
            return sb.toString();
        }
    }

    /**
     * Inverse of serializeForStorage. Null gives an empty list, and each non-empty token is mapped
     * through Modes.fromEnum.
     */
    public static List<Modes> deserializeForStorage(String elements) {
        List<Modes> items = new ArrayList<>();
        if (elements == null) {
            return items;
        }
        String[] array = elements.split("####");
        for (String theItem : array) {
            // Skips empty tokens, so "" or a doubled separator adds nothing.
            if (!TextUtils.isEmpty(theItem)) {
                items.add(Modes.Companion.fromEnum(theItem));
            }
        }

        return items;
    }

    /**
     * Finds the adapter position of the item containing any nested view, for example a button
     * inside a row. It returns NO_POSITION when an input is null, the list has no adapter, or the
     * view is not inside an item.
     */
    public static int getItemPositionForDescendantView(RecyclerView recyclerView, View descendantView) {
        if (recyclerView == null
                || descendantView == null
                || recyclerView.getAdapter() == null) {
            return RecyclerView.NO_POSITION;
        }

        final RecyclerView.ViewHolder viewHolder = recyclerView.findContainingViewHolder(descendantView);
        if (viewHolder == null) {
            return RecyclerView.NO_POSITION;
        }

        // getAdapterPosition also yields NO_POSITION while adapter changes are waiting for the
        // next layout.
        final int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        } else {
            return position;
        }
    }

    /**
     * Builds a plain-text share intent. Each null argument is left out of the extras.
     */
    public static Intent getSendEmailIntent(final String[] emailDestination, final String mailSubject, final String mailBody) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        // Replaces the ACTION_SEND set in the constructor, so the returned intent uses
        // ACTION_SEND_MULTIPLE.
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);

        if (emailDestination != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, emailDestination);
        }
        if (mailSubject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
        }
        if (mailBody != null) {
            intent.putExtra(Intent.EXTRA_TEXT, mailBody);
        }
        return intent;
    }

    /**
     * True only when accessibility is enabled and touch exploration is active, not merely when
     * some accessibility service is running.
     */
    public static boolean isAccessibilityOn() {
        final AccessibilityManager accessibilityManager = (AccessibilityManager) ISApp.getAppContext().getSystemService(Context.ACCESSIBILITY_SERVICE);

        return accessibilityManager != null
                && accessibilityManager.isEnabled()
                && accessibilityManager.isTouchExplorationEnabled();

    }
}
