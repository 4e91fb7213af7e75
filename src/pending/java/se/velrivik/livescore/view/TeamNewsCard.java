/*
 * Team page news card. It shows up to three news items in list order with their rank, source and
 * date. Tapping an item records the click and opens its URL in a custom tab, and a "show all"
 * button opens `TeamNewsActivity` with the whole list. In a Swedish locale the card also shows the
 * chosen news language as a tappable subtitle; picking another language saves it, clears the card,
 * reloads news through the activity on a background thread, and then tells the activity its data
 * changed.
 */
package se.velrivik.livescore.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import f.c.b.c;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.follow.NewTeamPageActivity;
import se.velrivik.livescore.activities.follow.TeamNewsActivity;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.misc.CustomTabActivityHelper;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.TeamNewsLanguage;
import se.velrivik.livescore.model.remote.old_entities.TeamNewsItem;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.tracking.TrackedView;

public class TeamNewsCard extends TeamPageCard<List<TeamNewsItem>> {

    /**
     * Kept in a field so the choice listener can dismiss the same dialog it belongs to.
     */
    private Dialog dialog;

    public TeamNewsCard(Context context) {
        super(context);
    }

    public TeamNewsCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int getTitle() {
        return R.string.news;
    }

    public TeamNewsCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(final List<TeamNewsItem> model) {

        // Without a team from the host activity, the card is left exactly as it was.
        if (team == null) {
            return;
        }

        boolean isSwedish = Locale.getDefault().getLanguage().equals("sv");

        // Outside a Swedish locale an empty or null list hides the whole card. In a Swedish locale
        // the card stays visible, so the language picker can still be reached.
        if (!isSwedish && (model == null || model.isEmpty())) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);

        // Removes items from an earlier `setData` call, so repeated calls do not stack them.
        views.itemContainer.removeAllViews();

        int circleSize = getContext().getResources().getDimensionPixelSize(R.dimen.aggregated_circle_width);

        final TeamNewsLanguage language = SettingsHelper.getTeamNewsLanguage(application.getSettings());

        views.subtitle.setVisibility(View.VISIBLE);
        views.subtitle.setText(R.string.sorted_by_popularity);

        if (isSwedish) {
            views.secondaryTitle.setVisibility(View.VISIBLE);
            views.secondaryTitle.setBackgroundResource(R.drawable.selector_pressable);
            views.secondaryTitle.setText(language.getStringResource());
            // Opens the language dialog with the language read above preselected.
            views.secondaryTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLanguageDialog(views, language, views.secondaryTitle, activity);
                }
            });
        } else {
            views.secondaryTitle.setVisibility(View.GONE);
        }

        views.secondaryTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_16dp, 0);

        views.buttonRow.addButton(R.string.showAll, new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("intent_extra_referral", TrackedView.TEAM_PAGE.getValue());
                intent.setClass(getContext(), TeamNewsActivity.class);
                intent.putExtra("intent_extra_team", team);
                // The cast throws at runtime if the list implementation is not `Serializable`; a
                // null list passes through.
                intent.putExtra("intent_extra_news", (Serializable) model);
                intent.putExtra("intent_extra_theme", theme);
                getContext().startActivity(intent);
            }
        });

        // Used when no custom-tab browser is available: it opens the URL with a plain
        // `ACTION_VIEW` intent instead.
        final CustomTabActivityHelper.CustomTabFallback mFallback = new CustomTabActivityHelper.CustomTabFallback() {
            @Override
            public void onFallback(Activity activity, Uri uri) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
        };

        ForzaLogger.logDebug("teamewnsd", " " + views.itemContainer.getChildCount());
        if (model != null && !model.isEmpty()) {
            views.infoText.setVisibility(GONE);
            // `i` is the 1-based rank, shown in `news_rank_text`, so the first item reads "1".
            int i = 0;
            for (final TeamNewsItem item : model) {
                i++;
                // Only the top three news items are shown
                if (i > 3) {
                    break;
                }

                final View itemView = View.inflate(getContext(), R.layout.team_news_list_item, null);

                ((TextView) itemView.findViewById(R.id.title)).setText(item.getTitle());

                ((TextView) itemView.findViewById(R.id.news_rank_text)).setText(String.format(Locale.getDefault(), "%d", i));


                // Captured once per item for the click record sent below.
                final String cashedSourceUrl = item.getSourceUrl();

                // Items without a URL get no click handler and stay inert.
                if (item.getUrl() != null) {
                    itemView.setClickable(true);
                    itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The team ID is narrowed from a boxed number to an `Integer`, and
                            // null stays null.
                            Integer teamId = item.getTeamId() == null ? null : item.getTeamId().intValue();

                            // The click is recorded before the custom tab opens, and the item ID
                            // is narrowed to int.
                            application.getAmazonService().recordTeamNewsClick(TrackedView.TEAM_PAGE.getValue(), (int) item.getId(), teamId, item.getLanguageId(), item.getTitle(), cashedSourceUrl);
                            c builder = application.getCustomTabActivityHelper().buildCustomTabsIntent(getContext(), theme);
                            CustomTabActivityHelper.openCustomTab(
                                    (Activity) getContext(), builder, Uri.parse(item.getUrl()),
                                    mFallback);
                        }
                    });
                }

                ((TextView) itemView.findViewById(R.id.title)).setText(item.getTitle());
                TextView sourceDate = (TextView) itemView.findViewById(R.id.source_date);
                final ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
                // A feed title, when present and non-empty, is put in front as "<feed title> -
                // <formatted date>". Without a published date the whole line is hidden, even if a
                // feed title exists.
                String formattedDate = item.getPublishedAt() == null ? null : Util.formatDate(getContext(), item.getPublishedAt());
                if (formattedDate != null) {
                    sourceDate.setVisibility(VISIBLE);
                    String feedTitle = item.getFeedTitle();
                    if (feedTitle != null && !feedTitle.isEmpty()) {
                        formattedDate = String.format("%1$s - %2$s", feedTitle, formattedDate);
                    }
                    sourceDate.setText(formattedDate);
                } else {
                    sourceDate.setVisibility(GONE);
                }
                // Tint for the rank circle. The default colour is replaced by the theme's primary
                // dark, and a white primary dark is replaced by the theme's text colour.
                int color = ContextCompat.getColor(application, R.color.primary_dark);
                if (theme != null) {
                    color = theme.getPrimaryDarkColor();
                    if (color == Color.WHITE) {
                        color = theme.getTextColor();
                    }

                }
                // The circle bitmap arrives through a callback, which sets it on the `imageView`
                // captured for this item.
                Circles.INSTANCE.getCircle(getContext(), this, color, circleSize, circleSize, new Circles.CircleCallback() {
                    @Override
                    public void circleResourceLoaded(BitmapDrawable drawable) {
                        imageView.setImageDrawable(drawable);
                    }

                });
                views.itemContainer.addView(itemView);
            }
        } else {
            // Only reachable in a Swedish locale, since other locales with no news returned
            // earlier.
            views.infoText.setVisibility(VISIBLE);
            views.infoText.setText(R.string.no_team_news);
        }
    }

    private void showLanguageDialog(final CardViews views, final TeamNewsLanguage language, final TextView languageView, final NewTeamPageActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.team_news_language);

        // The checked index is the current language's ordinal, and `which` is turned back with
        // `values()[which]`. So `getValuesAsStrings` must list languages in declaration order.
        builder.setSingleChoiceItems(TeamNewsLanguage.getValuesAsStrings(getContext()), language.ordinal(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The old items are cleared and a "switching languages" message stays in their
                // place until the reload completes.
                views.itemContainer.removeAllViews();
                views.infoText.setText(R.string.switching_languages);
                views.infoText.setVisibility(View.VISIBLE);
                TeamNewsLanguage which1 = TeamNewsLanguage.values()[which];
                SettingsHelper.setTeamNewsLanguage(application, which1);
                languageView.setText(which1.getStringResource());
                TeamNewsCard.this.dialog.dismiss();

                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {
                        // `loadNews` runs off the main thread. `onDatasetChanged` runs on the main
                        // thread once it returns.
                        activity.loadNews();
                        return null;

                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        activity.onDatasetChanged();
                    }
                }.execute();

            }
        });
        dialog = builder.create();
        dialog.show();
    }
}
