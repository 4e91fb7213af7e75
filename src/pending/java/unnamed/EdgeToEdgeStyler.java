/*
 * Applies edge-to-edge system bar styling to a window. It calls MatchUiHelper.setLightStatusBars
 * with false, makes both window bar colors transparent, and shows the bar colors through scrim
 * views instead. If the given view is a ViewGroup, it looks for a view tagged with a four-element
 * BarScrim list and updates each scrim's color in place. If none is found and either color is
 * non-zero, it adds a new ScrimOverlayView that carries such a list as its tag. It then sets
 * navigation contrast enforcement and picks an insets controller by SDK level to set the icon
 * flags.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Iterator;
import java.util.List;

public final class EdgeToEdgeStyler extends SystemBarStyler {
    @Override
    public void applyStyle(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        // The getClass() calls act as null checks on the four object arguments.
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        view.getClass();
        MatchUiHelper.setLightStatusBars(window, false);
        // With the window's own bar colors set to 0 (fully transparent ARGB), any visible bar
        // color comes only from the scrims.
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        // Each style resolves its color for the given dark flag. A result of 0 is transparent, and
        // that value decides below whether a new overlay is needed.
        int statusColor = statusBarStyle.colorFor(statusBarDark);
        int navigationColor = navigationBarStyle.colorFor(navigationBarDark);
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup != null) {
            // Walks the views that ViewGroupSequence yields for the group. The list tag on an
            // overlay is the marker that finds it again on later calls, so repeated calls update
            // one overlay instead of stacking new ones.
            Iterator it = new ViewGroupSequence(viewGroup).iterator();
            loop1: while (true) {
                if (!((ViewGroupIterator) it).hasNext()) {
                    // no scrim overlay yet: add one unless both colors are transparent
                    if (statusColor != 0 || navigationColor != 0) {
                        // Side 2 gets the status color and sides 1, 4 and 8 get the navigation
                        // color, matching the update branches below. The same list becomes the
                        // overlay's tag so that a later call recognizes it.
                        List scrims = ListFactory.of(new BarScrim[]{new BarScrim(2, statusColor), new BarScrim(1, navigationColor), new BarScrim(4, navigationColor), new BarScrim(8, navigationColor)});
                        ScrimOverlayView overlay = new ScrimOverlayView(((ViewGroup) view).getContext(), scrims);
                        overlay.setTag(scrims);
                        viewGroup.addView(overlay);
                    }
                    break;
                } else {
                    Object tag = ((View) it.next()).getTag();
                    if (tag instanceof List) {
                        List list = (List) tag;
                        // A view counts as an overlay only if its tag is a List of exactly four
                        // entries whose first entry is a BarScrim; other views are skipped and the
                        // search goes on.
                        if (list.size() == 4 && (list.get(0) instanceof BarScrim)) {
                            Iterator it2 = ((Iterable) tag).iterator();
                            while (true) {
                                if (it2.hasNext()) {
                                    Object next = it2.next();
                                    BarScrim scrim = next instanceof BarScrim ? (BarScrim) next : null;
                                    if (scrim != null) {
                                        // Side 2 takes the status color; sides 1, 4 and 8 take the
                                        // navigation color; any other side is left untouched.
                                        // Every matched scrim is marked applied, even when its
                                        // color does not change.
                                        byte side = scrim.side;
                                        BarBackground bar = scrim.bar;
                                        ColorDrawable drawable = scrim.drawable;
                                        if (side != 1) {
                                            if (side != 2) {
                                                if (side != 4) {
                                                    if (side == 8) {
                                                        scrim.applied = true;
                                                        // Only a changed color updates the drawable, the
                                                        // bar's stored background and, if a host is
                                                        // attached, the host view's background; an equal
                                                        // color leaves them as they are.
                                                        if (scrim.color != navigationColor) {
                                                            scrim.color = navigationColor;
                                                            drawable.setColor(navigationColor);
                                                            bar.background = drawable;
                                                            ViewRef host = bar.host;
                                                            if (host != null) {
                                                                ((View) host.target).setBackground(drawable);
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    scrim.applied = true;
                                                    if (scrim.color != navigationColor) {
                                                        scrim.color = navigationColor;
                                                        drawable.setColor(navigationColor);
                                                        bar.background = drawable;
                                                        ViewRef host2 = bar.host;
                                                        if (host2 != null) {
                                                            ((View) host2.target).setBackground(drawable);
                                                        }
                                                    }
                                                }
                                            } else {
                                                scrim.applied = true;
                                                if (scrim.color != statusColor) {
                                                    scrim.color = statusColor;
                                                    drawable.setColor(statusColor);
                                                    bar.background = drawable;
                                                    ViewRef host3 = bar.host;
                                                    if (host3 != null) {
                                                        ((View) host3.target).setBackground(drawable);
                                                    }
                                                }
                                            }
                                        } else {
                                            scrim.applied = true;
                                            if (scrim.color != navigationColor) {
                                                scrim.color = navigationColor;
                                                drawable.setColor(navigationColor);
                                                bar.background = drawable;
                                                ViewRef host4 = bar.host;
                                                if (host4 != null) {
                                                    ((View) host4.target).setBackground(drawable);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Once the first matching overlay's scrims are all updated,
                                    // the whole search ends, so each call updates at most one
                                    // overlay and never adds another.
                                    break loop1;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Contrast enforcement is turned on only when the navigation style's nightMode is 0.
        window.setNavigationBarContrastEnforced(navigationBarStyle.nightMode == 0);
        // API 35 and up, API 30 to 34, and older versions each get a different controller class,
        // all built from the same window and view.
        ChangedFlagsUtil insetsController = Build.VERSION.SDK_INT >= 35 ? new InsetsControllerApi35(window, new MultiRoleHolder(view)) : Build.VERSION.SDK_INT >= 30 ? new InsetsControllerApi30(window, new MultiRoleHolder(view)) : new InsetsControllerLegacy(window, new MultiRoleHolder(view));
        // Each icon setter receives the negation of the matching dark flag.
        insetsController.setLightStatusBarIcons(!statusBarDark);
        insetsController.setLightNavigationBarIcons(!navigationBarDark);
    }
}
