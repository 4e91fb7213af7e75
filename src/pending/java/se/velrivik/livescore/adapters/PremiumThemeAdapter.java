/*
 * Binds a list of theme descriptions, each with a download status, to rows that show a thumbnail
 * and either a current-theme check mark or an action button. createViewTag builds a holder for
 * each row view, and populateView fills it: it loads the thumbnail only while a settings activity
 * is set, then picks the row's controls from the theme's status. Download and update taps are
 * handed to that settings activity through updateTheme and downloadTheme, which subclasses can
 * override.
 */
package se.velrivik.livescore.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.settings.ThemeSettingsActivity;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.model.holder.ThemeDescriptionAndStatusHolder;
import se.velrivik.livescore.theme.ForzaTheme;

public class PremiumThemeAdapter extends BaseListAdapter<ThemeDescriptionAndStatusHolder> {

    private ForzaTheme chosenTheme;
    /**
     * Receives the download and update requests from the row buttons; thumbnails are loaded only
     * while it is non-null.
     */
    ThemeSettingsActivity settingsActivity;

    @Override
    protected ViewTag<ThemeDescriptionAndStatusHolder> createViewTag(View view, int pItemViewType) {
        final ThemeViewHolder h = new ThemeViewHolder(view);
        h.imageView = (ImageView) view.findViewById(R.id.image);
        return h;
    }

    @Override
    protected void populateView(final View view, final ThemeDescriptionAndStatusHolder t, ViewTag<ThemeDescriptionAndStatusHolder> pViewTag, ViewGroup parent) {
        final ThemeViewHolder ohh=  (ThemeViewHolder) pViewTag;

        ForzaLogger.log("dana 2", "image="+ohh.imageView+" actionButton="+ohh.actionButton+" currentTheme="+ohh.currentThemeIcon);

        // With no settings activity set, this step is skipped and the image view is left as it
        // was.
        if(settingsActivity!=null)
            PicassoHelper.loadImage(getContext(), t.getThemeDescription().getThumbnailUrl(), ohh.imageView, true, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // A failed thumbnail load falls back to the cancelled drawable.
                    ohh.imageView.setImageResource(R.drawable.cancelled);
                }
            });


        // Each handled status sets the visibility of both the button and the check icon, so a
        // recycled row does not keep controls from another status.
        switch (t.getThemeStatus()) {
            case DOWNLOADED:
                ohh.actionButton.setVisibility(View.GONE);
                ohh.currentThemeIcon.setVisibility(View.VISIBLE);

                // A downloaded theme has no button; the check is filled only for the theme in use.
                if (t.isCurrentTheme()) {
                    ohh.currentThemeIcon.setImageResource(R.drawable.check_small_yes);

                } else {
                    ohh.currentThemeIcon.setImageResource(R.drawable.check_small_no);
                }
                break;

            case NEED_UPDATE:
                ohh.actionButton.setVisibility(View.VISIBLE);
                ohh.currentThemeIcon.setVisibility(View.GONE);
                ohh.actionButton.setText(R.string.update);
                // The listener is replaced on every bind, so a recycled button acts on the theme
                // this row shows now.
                ohh.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateTheme(t);
                    }
                });
                break;

            case NOT_DOWNLOADED:
                 ohh.actionButton.setVisibility(View.VISIBLE);
                 ohh.currentThemeIcon.setVisibility(View.GONE);
                 ohh.actionButton.setText(R.string.download);
                 ohh.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        downloadTheme(t);
                    }
                });
                break;
        }
    }

    protected void updateTheme(ThemeDescriptionAndStatusHolder e) {
        settingsActivity.updateTheme(e);
    }

    protected void downloadTheme(ThemeDescriptionAndStatusHolder e) {
        if (settingsActivity != null) {
            settingsActivity.downloadTheme(e);
        }
    }

    public void setChosenTheme(ForzaTheme chosenTheme) {
        this.chosenTheme = chosenTheme;
    }

    private static class ThemeViewHolder extends ViewTag<ThemeDescriptionAndStatusHolder> {

        public ThemeViewHolder(View view) {
            super(view);
        }

        ImageView imageView;
        TextView actionButton;
        ImageView currentThemeIcon;
    }

    /**
     * Hands a null context to the base adapter.
     */
    protected PremiumThemeAdapter() {
        super(null);
    }
}
