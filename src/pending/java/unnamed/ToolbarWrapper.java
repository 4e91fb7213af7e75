/*
 * Keeps a toolbar's navigation icon, logo, titles and custom view in step with a set of
 * display-option bits. setDisplayOptions compares the old and new bits and updates only the groups
 * whose bits changed, using updateNavigationContentDescription and updateLogo as helpers. Those
 * helpers read displayOptions, so the new value is stored before they run.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWrapper implements ToolbarDecor {
    public Toolbar toolbar;
    public int displayOptions;
    public View customView;
    public Drawable icon;
    public Drawable logo;
    public Drawable navigationIcon;
    public boolean titleSet;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence navigationContentDescription;
    public Window.Callback windowCallback;
    public boolean menuPrepared;
    public ToolbarMenuPresenter menuPresenter;
    public int defaultNavigationContentDescription;
    public Drawable defaultNavigationIcon;

    // Bit 4 toggles the navigation icon, bits 1 and 2 the logo, bit 8 the titles and bit 0x10 the custom view.
    public final void setDisplayOptions(int options) {
        Toolbar toolbar = this.toolbar;
        // XOR keeps only the flipped bits. Example: going from 4 to 12 gives changed 8, so only
        // the titles are refreshed.
        int changed = displayOptions ^ options;
        displayOptions = options;
        if (changed != 0) {
            if ((changed & 4) != 0) {
                Drawable icon;
                if ((options & 4) != 0) {
                    // Runs only when bit 4 is switched on, after displayOptions already holds the
                    // new value.
                    updateNavigationContentDescription();
                }
                if ((displayOptions & 4) != 0) {
                    // A set navigationIcon wins over defaultNavigationIcon; clearing bit 4 removes
                    // the icon by passing null.
                    if (this.navigationIcon != null) {
                        icon = this.navigationIcon;
                    } else {
                        icon = defaultNavigationIcon;
                    }
                } else {
                    icon = null;
                }
                toolbar.setNavigationIcon(icon);
            }
            if ((changed & 3) != 0) {
                updateLogo();
            }
            if ((changed & 8) != 0) {
                if ((options & 8) != 0) {
                    toolbar.setTitle(title);
                    toolbar.setSubtitle(subtitle);
                } else {
                    toolbar.setTitle(null);
                    toolbar.setSubtitle(null);
                }
            }
            if ((changed & 0x10) != 0) {
                View view = customView;
                // With no custom view, toggling bit 0x10 does nothing.
                if (view != null) {
                    if ((options & 0x10) != 0) {
                        toolbar.addView(view);
                    } else {
                        toolbar.removeView(view);
                    }
                }
            }
        }
    }

    public final void updateNavigationContentDescription() {
        if ((displayOptions & 4) != 0) {
            // Null or empty text falls back to the default description resource.
            if (TextUtils.isEmpty(navigationContentDescription)) {
                toolbar.setNavigationContentDescription(defaultNavigationContentDescription);
            } else {
                toolbar.setNavigationContentDescription(navigationContentDescription);
            }
        }
    }

    public final void updateLogo() {
        int options = displayOptions;
        Drawable logo = null;
        // Bit 2 must be set for any logo to show. With bit 1 the logo drawable is preferred, else
        // the icon is used. Example: options 3 with no logo shows the icon; options 1 shows
        // nothing.
        if ((options & 2) != 0) {
            if ((options & 1) != 0) {
                if (this.logo != null) {
                    logo = this.logo;
                } else {
                    logo = icon;
                }
            } else {
                logo = icon;
            }
        }
        toolbar.setLogo(logo);
    }
}
