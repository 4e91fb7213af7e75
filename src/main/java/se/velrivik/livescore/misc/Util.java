package se.velrivik.livescore.misc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.actionbar.BaseDrawableProvider;
import se.velrivik.livescore.actionbar.BaseProvider;
import se.velrivik.livescore.domain.Sex;
import se.velrivik.livescore.model.holder.PromotionHolder;
import se.velrivik.livescore.model.remote.old_entities.SimpleTournamentTable;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.android.ContextUtil;
import se.velrivik.livescore.utils.android.DateUtil;
import se.velrivik.livescore.utils.uikit.models.DateString;
import se.velrivik.livescore.view.SwitchCell;

import logging.Logger;

/**
 * Static helpers for UI, dates, image URLs, zip extraction and networking.
 */
public class Util {

    /**
     * delta is the negated dimension. With an 8px dimension and offsetY 0, the vertical offset is
     * -(0 + -8) = 8. The horizontal offset is -8 in LTR and 8 in RTL, where the gravity also
     * switches from END to START.
     */
    public static void setupOverflowMenu(Context context, final View button, final ListPopupWindow popupMenu, int offsetY) {
        int delta = -context.getResources().getDimensionPixelOffset(2131165950);
        popupMenu.setVerticalOffset(-(offsetY + delta));
        int gravity;
        int offsetX;
        if (Util.isRtl(context)) {
            offsetX = -delta;
            gravity = Gravity.START;
        } else {
            offsetX = delta;
            gravity = Gravity.END;
        }
        popupMenu.setDropDownGravity(gravity);
        popupMenu.setHorizontalOffset(offsetX);
        popupMenu.setAnchorView(button);
        popupMenu.setBackgroundDrawable(ContextCompat.getDrawable(context, 2131231397));
        popupMenu.setModal(true);
        button.setOnClickListener(v -> {
            popupMenu.show();
            if (popupMenu.getListView() != null) {
                popupMenu.getListView().setId(2131362692);
            }
        });
    }

    public static void showToastAbove(Activity activity, View toastAnchor, String text) {
        showToastAt(activity, toastAnchor, text, true);
    }

    /**
     * The toast uses TOP|END gravity, so x is measured from the end edge. In LTR that is the right
     * edge: with a 1080px screen and a 100px anchor at x=900 placed above, x = 1080 - (900 + 50) =
     * 130. In RTL the end edge is on the left, so x = left + offset.
     */
    private static void showToastAt(Activity activity, View toastAnchor, String text, boolean above) {
        int[] location = new int[2];
        Rect rectangle = new Rect();

        toastAnchor.getLocationOnScreen(location);
        toastAnchor.getWindowVisibleDisplayFrame(rectangle);

        // The top of the visible frame is subtracted so y is relative to the window content
        // instead of the whole screen.
        int statusBarHeight = rectangle.top;
        int offsetTop = above ? toastAnchor.getHeight() : 0;
        int anchorSize = toastAnchor.getWidth();
        int offsetLeft = above ? anchorSize / 2 : anchorSize;
        if (ViewCompat.getLayoutDirection(toastAnchor) != View.LAYOUT_DIRECTION_LTR) {
            offsetLeft = location[0] + offsetLeft;
        } else {
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            offsetLeft = screenWidth - (location[0] + offsetLeft);
        }
        Toast toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.END, offsetLeft, location[1] + offsetTop - statusBarHeight);
        toast.show();
    }

    /**
     * A null pointer failure is only printed, and no snackbar is shown.
     */
    private static void showSnackbar(final View root, final int stringResId, int length) {
        try {
            createSnackbar(root, stringResId, length).show();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    private static void showSnackbarText(final View root, final String text, int length) {
        try {
            createSnackbarText(root, text, length).show();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    public static void showLongSnackbar(final View root, final int stringResId) {
        showSnackbar(root, stringResId, Snackbar.LENGTH_LONG);
    }

    public static void showShortSnackbar(final View root, final int stringResId) {
        showSnackbar(root, stringResId, Snackbar.LENGTH_SHORT);
    }

    public static void showShortSnackbarText(final View root, final String text) {
        showSnackbarText(root, text, Snackbar.LENGTH_SHORT);
    }

    /**
     * Null-safe equality; two nulls count as equal.
     */
    public static boolean stringsEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Extracts every entry into targetDirectory, replacing existing files. Progress is a
     * percentage string of sizeInBytes, e.g. 512 of 2048 read gives "25". sizeInBytes must be
     * positive when onProgress is given. Returns true or throws.
     */
    public static boolean extractZip(final InputStream is, final String targetDirectory,
                                     final int sizeInBytes, final OnProgress onProgress) throws IOException {
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(is));
        ZipEntry ze;
        int count;
        byte[] buffer = new byte[1024];
        long currentSize = 0;
        while ((ze = zis.getNextEntry()) != null) {
            File dir = new File(targetDirectory);
            File file = new File(dir, ze.getName());

            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // Rejects any entry whose canonical path leaves the target directory, such as "../x".
            // The separator check stops a sibling like "out2" passing for "out".
            if (!filePath.equals(dirPath) && !filePath.startsWith(dirPath + File.separator)) {
                throw new SecurityException("Unexpected output directory.");
            }
            if (ze.isDirectory()) {
                //noinspection ResultOfMethodCallIgnored
                file.mkdirs();
                zis.closeEntry();
                continue;
            }
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    //noinspection ResultOfMethodCallIgnored
                    parentFile.mkdirs();
                }
            } catch (Exception npe) {
                Logger.error(npe);
            }
            if (file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file.getAbsolutePath());

            while ((count = zis.read(buffer)) != -1) {
                if (onProgress != null) {
                    currentSize += count;
                    onProgress.onProgress("" + (int) (100 * currentSize / sizeInBytes));
                }
                out.write(buffer, 0, count);
            }

            out.close();
            zis.closeEntry();
        }

        zis.close();

        return true;
    }

    public static String getHighResImageUrl(Context context, String url) {
        return getImageUrl(context, url, ImageResolution.HIGH);
    }

    public static String getImageUrl(Context context, String url, ImageResolution imageResolution) {
        return getImageUrlForSuffix(context, url, imageResolution, ".png");
    }

    public static String getImageUrlForSuffix(Context context, String url, ImageResolution imageResolution, String extension) {
        if (url == null) {
            return "";
        }
        ImageResolution returnedImageResolution = ImageResolution.getResolutionForDensity(context.getResources().getDisplayMetrics().density);
        if (imageResolution != null && returnedImageResolution.ordinal() > imageResolution.ordinal()) {
            returnedImageResolution = imageResolution;
        }
        String resolutionString = returnedImageResolution.getResolutionString();
        return url.replace(extension, (resolutionString != null ? resolutionString : "") + extension);
    }

    private static Snackbar createSnackbar(final View view, final int resId, int length) {
        return Snackbar.make(view, resId, length);
    }

    /** The snackbar with the text, not yet shown (the caller adds its action). */
    public static Snackbar makeSnackbar(final View view, final int resId, int length) {
        return createSnackbar(view, resId, length);
    }

    /** Whole hours from one date to the other (negative when the second is earlier). */
    public static long getHoursBetween(Date from, Date to) {
        return TimeUnit.MILLISECONDS.toHours(to.getTime() - from.getTime());
    }

    private static Snackbar createSnackbarText(final View view, final String text, int length) {
        return Snackbar.make(view, text, length);
    }

    public static Spanned htmlToSpanned(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Computes date1 minus date2, truncated toward zero, so 90 seconds gives 1. The result is
     * negative when date1 is earlier, unless abs is set.
     */
    public static long minutesBetween(Date date1, Date date2, boolean abs) {
        long minutes = TimeUnit.MINUTES.convert(date1.getTime() - date2.getTime(), TimeUnit.MILLISECONDS);
        if (abs) {
            minutes = Math.abs(minutes);
        }
        return minutes;
    }

    /**
     * Null or empty input gives null. Text is parsed as UTC with a literal 'Z', and text that does
     * not match throws a RuntimeException.
     */
    public static Date parseIsoDate(String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        final Locale POSIX = Locale.US;
        SimpleDateFormat simpleDateFormat = POSIX != null ? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", POSIX) : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return simpleDateFormat.parse(str);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    @Deprecated
    public static String formatDate(Context context, Date date) {
        return formatDateOptions(context, date, false);
    }

    @Deprecated
    private static String formatDateOptions(Context context, Date date, boolean abbrevDate) {
        return formatDateFull(context, date, abbrevDate, abbrevDate, true);
    }

    @Deprecated
    private static String formatDateFull(Context context, Date date, boolean abbrevDate, boolean relative, boolean today) {
        return DateUtil.getDateString(date, android.text.format.DateFormat.is24HourFormat(context),
                context.getString(2131952901),
                context.getString(2131952830),
                context.getString(2131952831),
                DateString.Companion.getAllDaysAsArray(context), abbrevDate, relative, today);
    }

    /**
     * Follows the device's 12/24-hour setting.
     */
    public static String formatTime(Context context, Date date) {
        String timeFormat;
        if (android.text.format.DateFormat.is24HourFormat(context)) {
            timeFormat = "HH:mm";
        } else {
            timeFormat = "h:mm a";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(timeFormat, Locale.getDefault());
        return formatter.format(date);
    }

    public static BaseDrawableProvider getDrawableProvider(MenuItem item) {
        return (BaseDrawableProvider) MenuItemCompat.getActionProvider(item);
    }

    /**
     * Different values give MIXED, and a null result gives "Unknown".
     */
    public static String combineSex(Sex team1Sex, Sex team2Sex) {
        Sex combinedSex = team1Sex == team2Sex ? team1Sex : Sex.MIXED;
        String result = combinedSex == null ? "Unknown" : combinedSex.getGenderValue();
        return result;
    }

    /**
     * Only an active Wi-Fi network counts as WIFI. No network, or no connectivity service, reports
     * MOBILE.
     */
    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkType networkType = NetworkType.MOBILE;
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = NetworkType.WIFI;
            }
        }
        return networkType;
    }

    /**
     * Unknown JSON properties are ignored, and unknown enum values are read as the enum's declared
     * default.
     */
    public static ObjectMapper createObjectMapper(boolean useSnakeCase) {
        ObjectMapper mapper = new ObjectMapper();
        if (useSnakeCase) {
            mapper.setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE);
        }
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE);
        return mapper;
    }

    public static BaseProvider getBaseProvider(MenuItem mi) {
        return (BaseProvider) MenuItemCompat.getActionProvider(mi);
    }

    /**
     * "Ab Cd Ef" becomes "A. Cd Ef". Null or single-word names are returned unchanged.
     */
    public static String abbreviateFirstName(String name) {

        if (name != null && name.contains(" ")) {
            String[] nameParts = name.split(" ");
            name = name.substring(0, 1) + ".";
            for (int i = 1; i < nameParts.length; ++i) {
                name += " " + nameParts[i];
            }
        }
        return name;
    }

    /**
     * "a b c" gives "b c", and a single word is returned as is. A null input throws.
     */
    public static String dropFirstWord(String s) {
        String[] parts = s.split(" ");
        if (parts.length == 1) {
            return s;
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i < parts.length; i++) {
                sb.append(parts[i]);
                if (i + 1 < parts.length) {
                    sb.append(" ");
                }
            }
            return sb.toString();
        }
    }

    @Deprecated
    public static boolean isAppInstalled(String packageName, Context context) {
        return ContextUtil.isAppInstalled(context, packageName);
    }

    /** A colour resource read without a theme (callers: MatchFlipperFormIndicator). */
    public static int getColor(android.content.res.Resources res, int colorResId) {
        return androidx.core.content.res.ResourcesCompat.getColor(res, colorResId, null);
    }

    public static void setTextAppearance(Context context, TextView textView, int style) {
        TextViewCompat.setTextAppearance(textView, style);
    }

    /**
     * When a table was last updated: its date and time in the device's format.
     */
    public static CharSequence formatLastUpdated(Context context, Date lastUpdated) {
        return DateUtils.formatDateTime(context, lastUpdated.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getBoolean(2131034124);
    }

    public static int getColor(Context context, int colorResId) {
        return androidx.core.content.ContextCompat.getColor(context, colorResId);
    }

    public static boolean isRuntimePostGingerbread() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isTouchExplorationActive(Context context) {
        final AccessibilityManager am =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // True only when accessibility is on and touch exploration is enabled.
        return am.isEnabled() && am.isTouchExplorationEnabled();
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting from a non-activity context needs a new task
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Null or non-numeric input gives 0.
     */
    /** The colour with its alpha byte forced to opaque, e.g. 0x1A2B3C becomes 0xFF1A2B3C (the teams' RGB getters). */
    public static int toRgb(Integer color) {
        return 0xff000000 | color;
    }

    public static Integer parseIntOrZero(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public enum ImageResolution {
        /**
         * Order matters: lookup takes the first constant whose maxDensity covers the density, and
         * callers compare ordinals. ULTRA's Float.MAX_VALUE catches every higher density.
         */
        NORMAL(null, 1F), HIGH("@2x", 2F), ULTRA("@3x", Float.MAX_VALUE);
        private final String resolutionString;
        private final float maxDensity;

        ImageResolution(String resolutionString, float maxDensity) {
            this.resolutionString = resolutionString;
            this.maxDensity = maxDensity;
        }

        /**
         * A density of 1.0 gives NORMAL, 1.5 gives HIGH and 2.75 gives ULTRA.
         */
        public static ImageResolution getResolutionForDensity(float density) {
            ImageResolution[] values = ImageResolution.values();
            for (ImageResolution resolution : values) {
                if (density <= resolution.maxDensity) {
                    return resolution;
                }
            }
            return NORMAL;
        }

        public String getResolutionString() {
            return resolutionString;
        }
    }

    public enum NetworkType {
        MOBILE("mobile"),
        WIFI("wifi");

        private String nameForAnalytics;

        NetworkType(String nameForAnalytics) {
            this.nameForAnalytics = nameForAnalytics;
        }

        public String getNameForAnalytics() {
            return nameForAnalytics;
        }
    }

    public interface OnProgress {
        void onProgress(String progress);
    }

    /** The colour with its alpha channel set to the given fraction (0 transparent, 1 opaque). */
    public static int adjustAlpha(int color, float factor) {
        return Color.argb(Math.round(255 * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** The dimension an attribute of the context's theme points at (e.g. R.attr.actionBarSize), in pixels; 0 if unset. */
    public static int getDimensionFromAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
    }

    /** The footer a list ends with: a frame whose first child, the end marker, is hidden until the list fits on screen. */
    public static ViewGroup getListEndFooterView(Context context) {
        return (ViewGroup) LayoutInflater.from(context).inflate(R.layout.list_end_footer, null, false);
    }

    /**
     * A player name short enough to lose the ellipsisCount characters that do not fit: the first
     * name as an initial if that saves enough, otherwise the last name(s) alone.
     */
    public static String getPlayerNameForEllipsisCount(String name, int ellipsisCount) {
        String abbreviated = abbreviateFirstName(name);
        if (name.length() - abbreviated.length() >= ellipsisCount) {
            return abbreviated;
        }
        return dropFirstWord(name);
    }

    /** The ids of a comma-separated string, e.g. "12,7" gives [12, 7] and "" an empty list (settings/HomeSettings). */
    public static List<Long> toLongList(String commaSeparated) {
        List<Long> ids = new ArrayList<>();
        if (!commaSeparated.isEmpty()) {
            for (String id : commaSeparated.split(",")) {
                ids.add(Long.valueOf(id));
            }
        }
        return ids;
    }

    /**
     * Tints a switch cell with the theme's colours, as the approval switches do: accent when
     * checked, primary when not (thumb at 0xE6 alpha). A null theme leaves the cell as it is.
     */
    public static void applyTheme(SwitchCell switchCell, ForzaTheme theme) {
        if (theme == null) {
            return;
        }
        switchCell.setColors(theme.getAccentColor() & 0xe6ffffff, theme.getAccentDarkColor(),
                theme.getPrimaryLightColor() & 0xe6ffffff, theme.getPrimaryDarkColor());
    }

    /** Whether a package of that name is installed (RegistrationIntentService, GcmIntentService). */
    public static boolean isPackageInstalled(String packageName, android.content.pm.PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

	/** Calendar days from the first date to the second: 0 the same day, 1 the next, -1 the day before (view/MatchStatus). */
	public static int dayDifference(Date from, Date to) {
		long days = startOfDay(to).getTimeInMillis() - startOfDay(from).getTimeInMillis();
		return (int) Math.round(days / (double) TimeUnit.DAYS.toMillis(1));
	}

	/** Whole days from since to date (negative when date is earlier). */
	public static int daysBetween(Date date, Date since) {
		return (int) TimeUnit.MILLISECONDS.toDays(date.getTime() - since.getTime());
	}

	/**
	 * The time from the first date to the second in days, with their fraction. view/TransferNewsCard
	 * weighs a news item's votes by 1 / (its age + 1); the unit is a reading: nothing names it, and
	 * whole days would make every item a day old or more weigh nothing.
	 */
	public static double timeBetween(Date from, Date to) {
		return (to.getTime() - from.getTime()) / (double) TimeUnit.DAYS.toMillis(1);
	}

	/**
	 * One set of promotion badges for all the tables when every table has the same set (the tables
	 * of a group stage), else null, and each table shows its own. The tables are the tournament page's
	 * SimpleTournamentTable or the competition page's old_entities TournamentTable.
	 */
	public static List<PromotionHolder> getPromotionHolders(List<?> tables, Context context) {
		Set<PromotionHolder> shared = null;
		for (Object table : tables) {
			Set<PromotionHolder> holders = PromotionHolder.getHoldersForTable(table instanceof SimpleTournamentTable
					? ((SimpleTournamentTable) table).getEntries()
					: ((se.velrivik.livescore.model.remote.old_entities.TournamentTable) table).getEntries());
			if (shared == null) {
				shared = holders;
			} else if (!shared.equals(holders)) {
				return null;
			}
		}
		return shared == null ? null : new ArrayList<>(shared);
	}

    /** Told when a follow change the older screens started has been stored. */
    public interface OnUpdateListener {
        void onUpdate();
    }

    /**
     * Follows or unfollows a team or a competition from an edit screen through the older services, off the
     * main thread, records it under the referrer and then tells the listener on the main thread.
     */
    public static void setItemSelected(final Activity activity, final se.velrivik.livescore.legacy.api.model.entities.IdObject idObject,
            final boolean selected, final String referrer, final OnUpdateListener listener) {
        final ForzaApplication application = (ForzaApplication) activity.getApplication();
        application.execute(() -> {
            if (idObject instanceof se.velrivik.livescore.legacy.api.model.entities.Team) {
                se.velrivik.livescore.legacy.api.model.entities.Team team = (se.velrivik.livescore.legacy.api.model.entities.Team) idObject;
                if (selected) {
                    application.getTeamService().followTeam(team);
                    application.getAmazonService().recordFollowTeam(referrer, (int) team.getId());
                } else {
                    application.getTeamService().unfollowTeam(team);
                    application.getAmazonService().recordUnfollowTeam(referrer, (int) team.getId());
                }
            } else if (idObject instanceof se.velrivik.livescore.legacy.api.model.entities.UniqueTournament) {
                se.velrivik.livescore.legacy.api.model.entities.UniqueTournament tournament = (se.velrivik.livescore.legacy.api.model.entities.UniqueTournament) idObject;
                application.getUniqueTournamentService().setFollowed(tournament, selected);
                if (selected) {
                    application.getAmazonService().recordFollowTournament(referrer, (int) tournament.getId(), null);
                } else {
                    application.getAmazonService().recordUnfollowTournament(referrer, (int) tournament.getId());
                }
            }
            if (listener != null) {
                activity.runOnUiThread(listener::onUpdate);
            }
            return null;
        });
    }

    /**
     * Follows or unfollows a match, a team or a competition from a match list's row menu. A match is
     * stored through the older match service (which also settles its subscriptions) off the main
     * thread and recorded under the referrer, then the listener is told on the main thread; a team or
     * a competition goes as setItemSelected. The second flag (false from every list) and the list
     * position are not part of these records.
     */
    public static void setFollowing(final Activity activity, final se.velrivik.livescore.legacy.api.model.entities.IdObject idObject,
            final boolean follow, boolean keepNotifications, final String referrer, int listPosition, final OnUpdateListener listener) {
        if (!(idObject instanceof se.velrivik.livescore.model.remote.old_entities.Match)) {
            setItemSelected(activity, idObject, follow, referrer, listener);
            return;
        }
        final ForzaApplication application = (ForzaApplication) activity.getApplication();
        application.execute(() -> {
            application.getMatchService().setMatchFollowed(idObject.getId(), follow);
            if (follow) {
                application.getAmazonService().recordFollowMatch(referrer, (int) idObject.getId());
            } else {
                application.getAmazonService().recordUnfollowMatch(referrer, (int) idObject.getId());
            }
            if (listener != null) {
                activity.runOnUiThread(listener::onUpdate);
            }
            return null;
        });
    }

    /** A phone is any device that is no tablet (misc/DeviceHelper). */
    public static boolean isPhone(Context context) {
        return DeviceHelper.isPhone(context);
    }

    public static boolean isTablet(Context context) {
        return DeviceHelper.isTablet(context);
    }

    public static boolean isTablet7inch(Context context) {
        return DeviceHelper.isSmallTablet(context);
    }

    public static boolean isLandscape(Context context) {
        return DeviceHelper.isLandscape(context);
    }

    /** Before Android 4.0 (API 14). */
    public static boolean isPreIceCreamSandwich() {
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static void hideKeyboard(Context context, View view) {
        DeviceHelper.hideKeyboard(context, view);
    }

    public static void showKeyboard(Activity activity) {
        DeviceHelper.showKeyboard(activity);
    }

    /**
     * The number of calendar days between the two dates, in the device's time zone, whichever comes
     * first: the callers read it as a length (a season's, from its start), as 0 for the same day and
     * above 0 for another day, so the plainest reading their data fits is the absolute distance.
     */
    public static int getDateDistance(Date first, Date second) {
        return Math.abs(dayDifference(first, second));
    }

    /** Both dates fall on the same calendar day in the device's time zone; false when either is null. */
    public static boolean isSameDay(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        return startOfDay(first).equals(startOfDay(second));
    }

    /** The start (00:00:00.000, local time) of the date's calendar day. */
    public static java.util.Calendar startOfDay(Date date) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Fetches the app's info from the legacy API and stores it (SplashScreenRepository.getAppInfo,
     * whose config carries the ad settings); a failed fetch throws (DebugSettingsActivity).
     */
    public static void refreshAdzerkConfig(se.velrivik.livescore.ForzaApplication application) throws java.io.IOException {
        org.kodein.di.DKodein kodein = org.kodein.di.KodeinAwareKt.getDirect(application.getKodein());
        se.velrivik.livescore.application.task.splash_screen_fetch.SplashScreenRepository repository =
                kodein.Instance(org.kodein.di.TypesKt.TT(se.velrivik.livescore.application.task.splash_screen_fetch.SplashScreenRepository.class), null);
        int appId = se.velrivik.livescore.AppId.getAppId(application);
        Object result = repository.getAppInfo(appId).blockingFirst();
        if (result instanceof se.velrivik.livescore.model.Resolution.Error) {
            throw new java.io.IOException(((se.velrivik.livescore.model.Resolution.Error<?>) result).getError());
        }
    }

    /** The ids, comma-separated in order: the Long values themselves, an object's id (e.g. "12,7"). */
    public static String toIdString(java.util.Collection<?> objects) {
        StringBuilder ids = new StringBuilder();
        for (Object object : objects) {
            ids.append(ids.length() > 0 ? "," : "");
            ids.append(object instanceof se.velrivik.livescore.legacy.api.model.entities.IdObject
                    ? ((se.velrivik.livescore.legacy.api.model.entities.IdObject) object).getId() : object);
        }
        return ids.toString();
    }

	public static long intToLong(int value) {
		return value;
	}

	/** Whole years from the date to today; -1 without a date. */
	public static int getAge(Date dateOfBirth) {
		if (dateOfBirth == null) {
			return -1;
		}
		java.util.Calendar birth = java.util.Calendar.getInstance();
		birth.setTime(dateOfBirth);
		java.util.Calendar today = java.util.Calendar.getInstance();
		int age = today.get(java.util.Calendar.YEAR) - birth.get(java.util.Calendar.YEAR);
		if (today.get(java.util.Calendar.DAY_OF_YEAR) < birth.get(java.util.Calendar.DAY_OF_YEAR)) {
			age--;
		}
		return age;
	}

	/**
	 * Shows a team's image in a list row (ItemPriorityView): a national team's country flag (big or small, as
	 * Flags names its sizes), else the team's badge, size pixels square; the row's shadow view is shown with it.
	 */
	public static void setTeamImage(Context context, android.widget.ImageView image, android.widget.ImageView shadow, ViewGroup parent,
			se.velrivik.livescore.model.remote.Team team, int size, boolean national, boolean big) {
		String url = national && team.getCountryId() != null
				? se.velrivik.livescore.bitmaps.Flags.getFlagUrl(team.getCountryId(), big)
				: TeamBadge.getBadgeUrl(team.getId());
		image.getLayoutParams().width = size;
		image.getLayoutParams().height = size;
		image.requestLayout();
		PicassoHelper.loadWithFlag(context, url, image, true);
		if (shadow != null) {
			shadow.setVisibility(View.VISIBLE);
		}
	}

	/** A player's shirt number as text, "" when he has none (the player page's bio). */
	public static String getPlayerNumber(se.velrivik.livescore.model.remote.old_entities.PlayerInfo.PlayerBio playerBio) {
		return playerBio.getShirtNumber() != null ? String.valueOf(playerBio.getShirtNumber()) : "";
	}

	/** A squad player's shirt number as text, "" when he has none (SquadAdapter). */
	public static String getPlayerNumber(se.velrivik.livescore.model.remote.old_entities.SquadPlayer player) {
		return player.getShirtNumber() != null ? player.getShirtNumber() : "";
	}

	/** A lineup player's shirt number as text, "" when he has none (LineupAdapter). */
	public static String getShirtNumber(se.velrivik.livescore.legacy.api.model.entities.Player player) {
		return player.getShirtNumber() != null ? String.valueOf(player.getShirtNumber()) : "";
	}

	/** Opens the competition's page with the extras' referral (showEntity's form; the day lists' competition headers). */
	public static void startTournamentActivity(Activity activity, se.velrivik.livescore.legacy.api.model.entities.UniqueTournament tournament, android.os.Bundle extras) {
		showEntity(activity, tournament, extras);
	}

	/** The two dates' calendar days compared: negative when the first is the earlier day, 0 on the same day. */
	public static int compareDates(Date first, Date second) {
		return Integer.signum(dayDifference(second, first));
	}

	/** Opens the object's page (openIdObject) with the extras' referral ("intent_extra_referral"). */
	public static void showEntity(Activity activity, se.velrivik.livescore.legacy.api.model.entities.IdObject idObject, android.os.Bundle extras) {
		String referral = extras != null ? extras.getString("intent_extra_referral", "") : "";
		openIdObject(activity, idObject, referral);
	}

	/**
	 * Opens the page of what a list row or an ad names: a team's page (openTeam) or a player's page
	 * (the player screen) or a competition's page; other kinds open nothing.
	 */
	public static void openIdObject(Activity activity, se.velrivik.livescore.legacy.api.model.entities.IdObject idObject, String referral) {
		if (idObject instanceof se.velrivik.livescore.legacy.api.model.entities.Team) {
			openTeam(activity, (se.velrivik.livescore.legacy.api.model.entities.Team) idObject, referral);
		} else if (idObject instanceof se.velrivik.livescore.legacy.api.model.entities.UniqueTournament) {
			se.velrivik.livescore.legacy.api.model.entities.UniqueTournament tournament = (se.velrivik.livescore.legacy.api.model.entities.UniqueTournament) idObject;
			activity.startActivity(se.velrivik.livescore.screens.entity.EntityActivity.Contract.tournamentIntent(activity, tournament.getId(), tournament.getName(), null, referral));
		} else if (idObject instanceof se.velrivik.livescore.model.remote.old_entities.AbstractPlayer) {
			org.kodein.di.DKodein kodein = se.velrivik.livescore.utils.di.KodeinKt.getDKodein(((org.kodein.di.KodeinAware) activity.getApplicationContext()).getKodein());
			se.velrivik.livescore.core.NavigationIntentFactory navigation = kodein.Instance(
					org.kodein.di.TypesKt.TT(se.velrivik.livescore.core.NavigationIntentFactory.class), null);
			se.velrivik.livescore.model.remote.old_entities.AbstractPlayer player = (se.velrivik.livescore.model.remote.old_entities.AbstractPlayer) idObject;
			activity.startActivity(navigation.playerScreenIntent(activity, player.getId(), player.getName() == null ? "" : player.getName(), null, null,
					java.util.Collections.emptyList(), java.util.Collections.emptyList(), referral));
		}
	}

	/** Opens the team's page (the app's team screen). */
	public static void openTeam(Activity activity, se.velrivik.livescore.legacy.api.model.entities.Team team, String referral) {
		org.kodein.di.DKodein kodein = se.velrivik.livescore.utils.di.KodeinKt.getDKodein(((org.kodein.di.KodeinAware) activity.getApplicationContext()).getKodein());
		se.velrivik.livescore.core.NavigationIntentFactory navigation = kodein.Instance(
				org.kodein.di.TypesKt.TT(se.velrivik.livescore.core.NavigationIntentFactory.class), null);
		activity.startActivity(navigation.teamScreenIntent(activity,
				se.velrivik.livescore.multiball.mappers.LegacyTeamMapperKt.fromLegacyTeam(team), referral));
	}

	/**
	 * Adds the injuries as rows of the injuries and suspensions list: one row per player, holding
	 * his entries in the given order. Null adds nothing.
	 */
	public static void addInjuries(List<Collection<se.velrivik.livescore.legacy.api.model.entities.IdObject>> rows,
								   Collection<se.velrivik.livescore.legacy.api.model.entities.Injury> injuries) {
		addRowsPerPlayer(rows, injuries, se.velrivik.livescore.legacy.api.model.entities.Injury::getPlayerId);
	}

	/** The suspensions as rows, one per player, as addInjuries adds injuries. */
	public static void addSuspensions(List<Collection<se.velrivik.livescore.legacy.api.model.entities.IdObject>> rows,
									  Collection<se.velrivik.livescore.legacy.api.model.entities.Suspension> suspensions) {
		addRowsPerPlayer(rows, suspensions, se.velrivik.livescore.legacy.api.model.entities.Suspension::getPlayerId);
	}

	private static <T extends se.velrivik.livescore.legacy.api.model.entities.IdObject> void addRowsPerPlayer(
			List<Collection<se.velrivik.livescore.legacy.api.model.entities.IdObject>> rows, Collection<T> entries,
			java.util.function.Function<T, Long> playerId) {
		if (entries == null) {
			return;
		}
		java.util.Map<Long, Collection<se.velrivik.livescore.legacy.api.model.entities.IdObject>> byPlayer = new java.util.LinkedHashMap<>();
		for (T entry : entries) {
			byPlayer.computeIfAbsent(playerId.apply(entry), id -> new ArrayList<>()).add(entry);
		}
		rows.addAll(byPlayer.values());
	}

    /** The number of items, 0 for null (AppNewsListActivity). */
    public static int size(java.util.Collection<?> items) {
        return items == null ? 0 : items.size();
    }

    /** Opens the match screen on the legacy match, with the caller's extras (referral, back press). */
    public static void openMatch(Activity activity, se.velrivik.livescore.model.remote.old_entities.Match match, android.os.Bundle extras) {
        Intent intent = new Intent(activity, se.velrivik.livescore.activities.MatchInfoActivity.class);
        intent.putExtra("match", match);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    /**
     * Follows or unfollows a competition in the legacy store off the main thread, records it under
     * the caller's source as the follow interactor does (gender as Sex's stored form), then tells the
     * listener on the main thread (AddCompetitionsActivity, CompetitionDetailsMainActivity,
     * FollowFilteredFixturesFragment).
     */
    public static void setTournamentFollowed(final Activity activity, final se.velrivik.livescore.legacy.api.model.entities.UniqueTournament tournament,
                                             final boolean followed, final String source, final OnUpdateListener listener) {
        final se.velrivik.livescore.ForzaApplication app = (se.velrivik.livescore.ForzaApplication) activity.getApplication();
        new Thread(new Runnable() {
            @Override
            public void run() {
                app.getUniqueTournamentService().setFollowed(tournament, followed);
                if (followed) {
                    String gender = tournament.getGender() == null ? "Unknown" : tournament.getGender().name().toLowerCase(java.util.Locale.ROOT);
                    app.getAmazonService().recordFollowTournament(source, (int) tournament.getId(), gender);
                } else {
                    app.getAmazonService().recordUnfollowTournament(source, (int) tournament.getId());
                }
                if (listener != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUpdate();
                        }
                    });
                }
            }
        }).start();
    }

    /** The collection's size; none (null) counts as empty (common/AmazonHelper's event attributes). */
    public static int getSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /** The device's id, its ANDROID_ID (common/AmazonHelper's user info event). */
    public static String getDeviceId(Context context) {
        return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /** Whether window transitions can be set (API 21 and up). */
    public static boolean supportsTransitions() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    /** Compares two values in ascending order; a missing value sorts after every present one. */
    public static int compareIntegers(Integer lhs, Integer rhs) {
        if (lhs == null || rhs == null) {
            return lhs == null ? (rhs == null ? 0 : 1) : -1;
        }
        return Integer.compare(lhs, rhs);
    }

    /** The colour with its alpha set to the given fraction (0 to 1). */
    public static int applyAlpha(int color, float alpha) {
        return android.graphics.Color.argb(Math.round(alpha * 255), android.graphics.Color.red(color), android.graphics.Color.green(color), android.graphics.Color.blue(color));
    }

    /**
     * Follows or unfollows the team off the main thread and records it under the caller's source.
     * An unfollow that does not keep the notifications also removes the team's subscriptions. The
     * callback then runs on that thread. The list position (-1 for none) is not recorded.
     */
    public static void changeFollowStatus(final Activity activity, final se.velrivik.livescore.legacy.api.model.entities.Team team,
                                          final boolean followed, final boolean keepNotifications, final String source,
                                          final int listPosition, final Runnable callback) {
        final se.velrivik.livescore.ForzaApplication app = (se.velrivik.livescore.ForzaApplication) activity.getApplication();
        new Thread(new Runnable() {
            @Override
            public void run() {
                app.getTeamService().setTeamFollowed(team, !followed);
                if (followed) {
                    app.getAmazonService().recordFollowTeam(source, (int) team.getId());
                } else {
                    if (!keepNotifications) {
                        app.getSubscriptionService().unsubscribe(team);
                    }
                    app.getAmazonService().recordUnfollowTeam(source, (int) team.getId());
                }
                if (callback != null) {
                    callback.run();
                }
            }
        }).start();
    }

    /** The shirt number a squad player's name is shown with, or "" when none is known. */
    public static String getPersonNumber(Object person) {
        if (person instanceof se.velrivik.livescore.model.remote.old_entities.SquadPlayer) {
            String number = ((se.velrivik.livescore.model.remote.old_entities.SquadPlayer) person).getShirtNumber();
            return number != null ? number : "";
        }
        return "";
    }

    /** Opens the floating player page with the caller's extras (playerId, playerName, teamId ...). */
    public static void openPlayer(Activity activity, Object player, android.os.Bundle extras) {
        Intent intent = new Intent(activity, se.velrivik.livescore.activities.follow.FollowPlayerDetailsActivity.class);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }

    public static void handleStartup(android.content.SharedPreferences settings, Activity activity) {
        if (settings.getBoolean("settings.showLanguageChangedMessage", false)) {
            se.velrivik.livescore.settings.SettingsHelper.setShowLanguageChangedMessage(settings, false);
            Toast.makeText(activity, R.string.language_changed, Toast.LENGTH_LONG).show();
        }
    }

    public static void trackNotificationOpened(Long matchId, ForzaApplication application) {
        application.getAmazonService().recordPushClicked(null, matchId == null ? null : matchId.intValue(), null, null, null);
    }

    public static void showDebugInfo(Activity activity) {
        ForzaApplication application = (ForzaApplication) activity.getApplication();
        String info = application.getVersionName() + " (" + application.getVersionCode() + ")\n"
                + se.velrivik.livescore.SettingsHelper.getUserId(application.getSettings());
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setMessage(info)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static Snackbar makeSnackbar(final View root, final String text, int length) {
        return createSnackbarText(root, text, length);
    }

    public static void openSearchResult(Activity activity, String responseId,
            se.velrivik.livescore.remote.requests.SearchResponse.Section section,
            se.velrivik.livescore.adapters.SearchResult result,
            se.velrivik.livescore.activities.search.SearchRepository.SearchMode searchMode,
            int positionInSection, String context) {
        se.velrivik.livescore.legacy.api.model.entities.IdObject idObject = result.getIdObject();
        ForzaApplication application = (ForzaApplication) activity.getApplication();
        String sectionId = section != null && section.getType() != null ? section.getType().getTypeId() : null;
        application.getAmazonService().recordSearchResultChosen(context, searchMode.getTrackingString(),
                result.getQuery(), idObject != null ? (int) idObject.getId() : null,
                result.getType() != null ? result.getType().name().toLowerCase(Locale.ROOT) : null,
                result.getName(), sectionId, positionInSection, String.valueOf(System.currentTimeMillis()),
                responseId, 1);
        if (idObject != null) {
            openIdObject(activity, idObject, context);
        }
    }

    /** The items joined with commas and no spaces ([3, 17] gives "3,17"); null or empty gives "". */
    public static String toCommaSeparatedString(java.util.Collection<?> items) {
        return items == null ? "" : android.text.TextUtils.join(",", items);
    }

    /** The number of elements, none for a null collection (the setup guide counts its picks with it). */
    public static int sizeOf(java.util.Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /** The menu item's action provider (the setup guide's select-all toggle). */
    public static androidx.core.view.ActionProvider getActionProvider(MenuItem item) {
        return MenuItemCompat.getActionProvider(item);
    }
    /**
     * Follows or unfollows a match, a team or a competition from an older screen (the fixtures lists,
     * the team page, the favourite lists) as setFollowing does for a list row without a position.
     */
    public static void setFollowed(Activity activity, se.velrivik.livescore.legacy.api.model.entities.IdObject idObject,
            boolean follow, String source, OnUpdateListener listener) {
        setFollowing(activity, idObject, follow, false, source, -1, listener);
    }

    /** A team followed or unfollowed as setFollowed (FollowFilteredFixturesFragment, CompetitionDetailsMainActivity). */
    public static void setTeamFollowed(Activity activity, se.velrivik.livescore.legacy.api.model.entities.Team team,
            boolean follow, String source, OnUpdateListener listener) {
        setFollowed(activity, team, follow, source, listener);
    }

    /** A match followed or unfollowed as setFollowed (FollowFilteredFixturesFragment, CompetitionDetailsMainActivity). */
    public static void setMatchFollowed(Activity activity, se.velrivik.livescore.model.remote.old_entities.Match match,
            boolean follow, String source, OnUpdateListener listener) {
        setFollowed(activity, match, follow, source, listener);
    }

    /** The time passed since a System.nanoTime() start, in nanoseconds (the setup guide's step timers). */
    public static long elapsedSince(Long startNanos) {
        return System.nanoTime() - startNanos;
    }

    /** The string resource of the given name in the package, or null when there is none (a screen's own name for tracking). */
    public static String getDynamicStringResource(android.content.res.Resources resources, String name, String packageName) {
        int id = resources.getIdentifier(name, "string", packageName);
        return id == 0 ? null : resources.getString(id);
    }

    /** A view's background (the older team page's squad rows take the pressable selector). */
    public static void setBackground(View view, android.graphics.drawable.Drawable background) {
        view.setBackground(background);
    }

    /** The user's id as the app's settings hold it (the older loading screen's tracking). */
    public static String getUserId(Context context) {
        return se.velrivik.livescore.SettingsHelper.getUserId(((ForzaApplication) context.getApplicationContext()).getSettings());
    }

    /** The setup guide in the user's stored guide group (GuideChooserActivity stores it): its loading screen. */
    public static Intent getSetupGuideIntent(Context context) {
        return new Intent(context, se.velrivik.livescore.activities.StartupGuideLoadingActivity.class);
    }

    /** The setup guide in the given group: the group is stored as the chooser stores it, then the guide opens. */
    public static Intent getSetupGuideIntentForGroup(Context context, se.velrivik.livescore.tracking.AbTests.SetupGuide3VariantsUserGroup group) {
        se.velrivik.livescore.SettingsHelper.setSetupGuideAbTestGroup(((ForzaApplication) context.getApplicationContext()).getSettings(), group.getGroup());
        return getSetupGuideIntent(context);
    }
}
