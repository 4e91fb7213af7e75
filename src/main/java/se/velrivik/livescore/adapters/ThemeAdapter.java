/*
 * Shows the list of available themes, picking one of four row layouts for each item. The layout
 * depends on whether the item is premium and whether it starts a run of premium or non-premium
 * items. createViewHolder looks up each row's child views once. updateItemViewAndViewHolder then
 * fills them for each item: a header and divider on rows that start a section, a thumbnail for
 * premium themes or two drawn colour circles for the others, and a status icon chosen by download
 * status. Action-button taps go through onThemeClicked to the hosting ThemeSettingsActivity, which
 * is captured only when the adapter's context is that activity.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appsflyer.R;
import com.squareup.picasso.Callback;

import se.velrivik.livescore.Constants;
import se.velrivik.livescore.activities.settings.ThemeDebugSettingsActivity;
import se.velrivik.livescore.activities.settings.ThemeDetailsActivity;
import se.velrivik.livescore.activities.settings.ThemeSettingsActivity;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.model.holder.ThemeDescriptionAndStatusHolder;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.theme.ForzaThemeDescription;
import se.velrivik.livescore.view.DrawUtils;

public class ThemeAdapter extends BaseListAdapter<ThemeDescriptionAndStatusHolder> {

    /**
     * Pixel sizes read once from dimension resources and used as both width and height of the
     * drawn circle, so each size gets its own cache entry in Circles.
     */
    private final int primaryCircleSize;
    private final int accentCircleSize;

    /**
     * False until setHasPremiumThemes is called; while false, section-starting rows hide their
     * divider.
     */
    private boolean hasPremiumThemes;
    /**
     * Null unless the constructor's context is a ThemeSettingsActivity; downloadTheme skips its
     * call when this is null.
     */
    ThemeSettingsActivity settingsActivity;

    public ThemeAdapter(Context context, int viewResourceId) {
        super(context, viewResourceId);
        if (context instanceof ThemeSettingsActivity) {
            settingsActivity = (ThemeSettingsActivity) context;
        }
        primaryCircleSize = context.getResources().getDimensionPixelSize(2131166002);
        accentCircleSize = context.getResources().getDimensionPixelSize(2131166003);
    }

    /**
     * Asks the settings activity to download a theme; does nothing when the adapter is not hosted
     * by that activity.
     */
    private void downloadTheme(ThemeDescriptionAndStatusHolder themeDescriptionAndStatusHolder) {
        if (settingsActivity != null) {
            settingsActivity.downloadTheme(themeDescriptionAndStatusHolder);
        }
    }

    /**
     * Dispatches an action-button tap by status: a downloaded theme is selected by name, one
     * needing an update goes to requestUpdate, and one not downloaded goes to downloadTheme; any
     * other status does nothing.
     */
    private void onThemeClicked(final ThemeDescriptionAndStatusHolder themeDescriptionAndStatusHolder, final ForzaTheme theme, final ForzaThemeDescription themeDescription, View view) {
        switch (themeDescriptionAndStatusHolder.getThemeStatus()) {
            case DOWNLOADED:
                settingsActivity.selectTheme(theme, themeDescription.getName());
                break;
            case NEED_UPDATE:
                requestUpdate(themeDescriptionAndStatusHolder);
                break;
            case NOT_DOWNLOADED:
                downloadTheme(themeDescriptionAndStatusHolder);
                break;
        }
    }

    /**
     * Passes the whole holder under "THEME_DESCRIPTION", so the holder type must be storable as an
     * Intent extra.
     */
    private void openThemeDetails(ThemeDescriptionAndStatusHolder themeDescriptionAndStatusHolder, View view) {
        Intent intent = new Intent(getContext(), ThemeDetailsActivity.class);
        intent.putExtra("THEME_DESCRIPTION", themeDescriptionAndStatusHolder);
        getContext().startActivity(intent);
    }

    private void openDebugSettings(ThemeDescriptionAndStatusHolder themeDescriptionAndStatusHolder, View view) {
        // Only downloaded themes open the debug screen; taps on rows with any other status are
        // ignored.
        if (themeDescriptionAndStatusHolder.getThemeStatus() == ThemeDescriptionAndStatusHolder.ThemeStatus.DOWNLOADED) {
            Intent intent = new Intent(getContext(), ThemeDebugSettingsActivity.class);
            intent.putExtra("THEME", themeDescriptionAndStatusHolder.getTheme());
            getContext().startActivity(intent);
        }
    }

    @Override
    protected BaseViewHolder<ThemeDescriptionAndStatusHolder> createViewHolder(View baseView, int viewType) {
        // findViewById returns null for a view the inflated layout lacks; binding null-checks only
        // detailsButton and uses the other views directly.
        final ThemeViewHolder holder = new ThemeViewHolder(baseView);
        holder.headerText = (TextView) baseView.findViewById(2131362533);
        holder.titleText = (TextView) baseView.findViewById(R.id.title);
        holder.descriptionText = (TextView) baseView.findViewById(2131363148);
        holder.primaryCircleView = (ImageView) baseView.findViewById(2131362936);
        holder.accentCircleView = (ImageView) baseView.findViewById(2131361809);
        holder.statusIcon = (ImageView) baseView.findViewById(R.id.checkbox);
        holder.divider = baseView.findViewById(2131362525);
        holder.detailsButton = baseView.findViewById(2131362292);
        holder.thumbnailView = (ImageView) baseView.findViewById(2131362639);
        holder.thumbnailOverlay = baseView.findViewById(2131361964);
        holder.actionButton = baseView.findViewById(2131362636);
        return holder;
    }

    @Override
    protected int getViewTypeResource(int internalViewType) {
        // Maps the internal types from getItemViewTypeInternal to layouts: 0 is a following
        // non-premium row, 1 starts a non-premium section, 2 is a following premium row, 3 starts
        // a premium section; other values defer to the base class.
        switch (internalViewType) {
            case 0:
                return 2131558443;
            case 1:
                return 2131558442;
            case 2:
                return 2131559101;
            case 3:
                return 2131559100;
        }

        return super.getViewTypeResource(internalViewType);
    }

    @Override
    public int getItemViewTypeInternal(int position) {
        ThemeDescriptionAndStatusHolder currentThemeItem = getItem(position);
        ThemeDescriptionAndStatusHolder prevThemeItem = (position > 0 ? getItem(position - 1) : null);

        // Runs on every view-type lookup, including the one that binding makes, so each bound row
        // logs once more.
        ForzaLogger.logDebugWithTag("prem", currentThemeItem.getThemeDescription().isPremium() + " : " + currentThemeItem.getThemeDescription().getIdentifier());

        // Example for items [free, free, premium, premium]: position 0 has no previous item and
        // gives 1, position 1 follows a free item and gives 0, position 2 follows a free item and
        // gives 3, position 3 follows a premium item and gives 2.
        if (currentThemeItem.getThemeDescription().isPremium()) {
            if ((prevThemeItem != null && prevThemeItem.getThemeDescription().isPremium())) {
                return 2;
            } else {
                return 3;
            }

        } else {
            // A non-premium item after a premium one also starts a section, so an ungrouped list
            // shows repeated headers.
            if (prevThemeItem == null || prevThemeItem.getThemeDescription().isPremium()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Plain view references filled once in createViewHolder and reused each time the row is
     * rebound.
     */
    private static class ThemeViewHolder extends BaseViewHolder<ThemeDescriptionAndStatusHolder> {

        TextView headerText;
        TextView titleText;
        TextView descriptionText;
        ImageView primaryCircleView;
        ImageView accentCircleView;
        ImageView statusIcon;
        View divider;
        View detailsButton;
        ImageView thumbnailView;
        View thumbnailOverlay;
        View actionButton;

        public ThemeViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Hands a theme whose status is NEED_UPDATE to the settings activity.
     */
    protected void requestUpdate(ThemeDescriptionAndStatusHolder themeDescriptionAndStatusHolder) {
        settingsActivity.updateTheme3(themeDescriptionAndStatusHolder);
    }

    public void setHasPremiumThemes(boolean hasPremiumThemes) {
        this.hasPremiumThemes = hasPremiumThemes;
    }

    @Override
    protected void updateItemViewAndViewHolder(View itemView, final ThemeDescriptionAndStatusHolder themeDescriptionAndStatusHolder, final BaseViewHolder<ThemeDescriptionAndStatusHolder> baseViewHolder, ViewGroup parent) {
        // The cast holds because createViewHolder creates only ThemeViewHolder instances.
        final ThemeViewHolder viewHolder = (ThemeViewHolder) baseViewHolder;

        final ForzaTheme theme = themeDescriptionAndStatusHolder.getTheme();
        final ForzaThemeDescription themeDescription = themeDescriptionAndStatusHolder.getThemeDescription();

        // A missing premium flag counts as non-premium.
        boolean isPremiumTheme = (themeDescription.isPremium() != null ? themeDescription.isPremium().booleanValue() : false);
        // Recomputes the view type from the item's position, so the header and divider below match
        // the layout chosen for this row.
        int internalViewType = getItemViewTypeInternal(getPosition(themeDescriptionAndStatusHolder));

        // Only section-starting layouts (1 and 3) carry a header and divider.
        if ((internalViewType == 3) || (internalViewType == 1)) {
            if (hasPremiumThemes) {
                viewHolder.divider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.divider.setVisibility(View.GONE);
            }

            if (internalViewType == 3) {
                viewHolder.headerText.setText(2131952627);
            } else {
                viewHolder.headerText.setText(2131951686);
            }
        }

        // Default tint for the status icon of a downloaded theme that is not current; premium rows
        // with a thumbnail replace it with the secondary text colour.
        int selectorColor = getContext().getColor(2131099708);

        if (isPremiumTheme) {
            if (themeDescription.getThumbnailUrl() != null) {
                viewHolder.titleText.setTextColor(cellSecondaryTextColor);
                viewHolder.descriptionText.setTextColor(cellSecondaryTextColor);
                // Translucent black (alpha 0x44) drawn over the thumbnail behind the
                // secondary-coloured text.
                viewHolder.thumbnailOverlay.setBackgroundColor(0x44000000);
                viewHolder.thumbnailOverlay.setVisibility(View.VISIBLE);
                selectorColor = cellSecondaryTextColor;
            } else {
                viewHolder.titleText.setTextColor(cellTextColor);
                viewHolder.descriptionText.setTextColor(cellTextColor);
                viewHolder.thumbnailOverlay.setVisibility(View.GONE);
            }

            if (themeDescription.getThumbnailUrl() != null) {
                PicassoHelper.loadWithFlagAndCallback(getContext(), themeDescription.getThumbnailUrl().replace(".png", "@2x.png"), viewHolder.thumbnailView, true, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        // fall back to the thumbnail without the @2x suffix
                        PicassoHelper.loadWithFlag(getContext(), themeDescriptionAndStatusHolder.getThemeDescription().getThumbnailUrl(), viewHolder.thumbnailView, true);
                    }
                });
            } else {
                // Premium themes without a thumbnail URL show a fixed resource instead.
                viewHolder.thumbnailView.setImageResource(2131100442);
            }
            // Premium rows show the thumbnail only, so both colour circles are hidden.
            viewHolder.accentCircleView.setVisibility(View.GONE);
            viewHolder.primaryCircleView.setVisibility(View.GONE);
        } else {
            viewHolder.accentCircleView.setVisibility(View.VISIBLE);
            viewHolder.primaryCircleView.setVisibility(View.VISIBLE);

            Circles circles = Circles.INSTANCE;

            // Draws the primary circle in the theme's primary colour, or in the disabled text
            // colour when the holder carries no theme.
            circles.getCircle(getContext(),
                    parent,
                    (theme != null ? theme.getPrimaryColor().intValue() : cellDisabledTextColor) /* color */,
                    primaryCircleSize /* width */,
                    primaryCircleSize /* height */,
                    new Circles.CircleCallback() {

                        @Override
                        public void onCircleReady(BitmapDrawable bmDrawable) {
                            viewHolder.primaryCircleView.setImageDrawable(bmDrawable);
                        }
                    });
            // Without a theme, the accent circle uses the disabled colour lightened by 0.4 so it
            // still stands apart from the primary circle.
            circles.getCircle(getContext(),
                    parent,
                    (theme != null ? theme.getAccentColor().intValue() : DrawUtils.lighten(cellDisabledTextColor, 0.4)) /* color */,
                    accentCircleSize /* width */,
                    accentCircleSize /* height */,
                    new Circles.CircleCallback() {

                        @Override
                        public void onCircleReady(BitmapDrawable bmDrawable) {
                            viewHolder.accentCircleView.setImageDrawable(bmDrawable);
                        }
                    });
            // Title text is dimmed when the holder carries no theme.
            if (theme != null) {
                viewHolder.titleText.setTextColor(cellTextColor);
            } else {
                viewHolder.titleText.setTextColor(cellDisabledTextColor);
            }
        }

        viewHolder.titleText.setText(themeDescription.getName());

        // update buttons
        viewHolder.actionButton.setOnClickListener(arg0 -> {
            onThemeClicked(themeDescriptionAndStatusHolder, theme, themeDescription, arg0);
        });

        // Some row layouts have no details button, so the listener is set only when the view
        // exists.
        if (viewHolder.detailsButton != null) {
            viewHolder.detailsButton.setOnClickListener(arg0 -> {
                openThemeDetails(themeDescriptionAndStatusHolder, arg0);
            });
        }

        // Only in debug builds does tapping the primary circle open the theme's debug settings.
        if (Constants.DEBUG) {
            viewHolder.primaryCircleView.setOnClickListener(arg0 -> {
                openDebugSettings(themeDescriptionAndStatusHolder, arg0);
            });
        }

        String description = themeDescriptionAndStatusHolder.getThemeDescription().getDescription();
        if (description != null && !description.isEmpty()) {
            viewHolder.descriptionText.setVisibility(View.VISIBLE);
            viewHolder.descriptionText.setText(description);
            // Tablet layouts right-align the description; other layouts keep the layout's own
            // gravity.
            if (isTabletLayout) {
                viewHolder.descriptionText.setGravity(Gravity.RIGHT);
            }
        } else {
            viewHolder.descriptionText.setVisibility(View.GONE);
        }

        // update status icons
        if (themeDescriptionAndStatusHolder.getThemeStatus() == ThemeDescriptionAndStatusHolder.ThemeStatus.DOWNLOADED) {
            viewHolder.statusIcon.setVisibility(View.VISIBLE);
            // The current theme gets a different icon, tinted with the accent colour of the
            // adapter's active theme (this.theme, not the row's theme); other downloaded themes
            // use selectorColor.
            if (!themeDescriptionAndStatusHolder.isCurrentTheme()) {
                viewHolder.statusIcon.setImageResource(2131231037);
                viewHolder.statusIcon.setColorFilter(selectorColor);
            } else {
                viewHolder.statusIcon.setImageResource(2131231038);
                viewHolder.statusIcon.setColorFilter(this.theme.getAccentColor().intValue());
            }

        } else if (themeDescriptionAndStatusHolder.getThemeStatus() == ThemeDescriptionAndStatusHolder.ThemeStatus.NOT_DOWNLOADED
                || themeDescriptionAndStatusHolder.getThemeStatus() == ThemeDescriptionAndStatusHolder.ThemeStatus.NEED_UPDATE) {
            // Not-downloaded and needs-update themes share one icon, tinted with the active
            // theme's accent colour.
            viewHolder.statusIcon.setVisibility(View.VISIBLE);
            viewHolder.statusIcon.setImageResource(2131231008);
            viewHolder.statusIcon.setColorFilter(this.theme.getAccentColor().intValue());
        }

    }
}
