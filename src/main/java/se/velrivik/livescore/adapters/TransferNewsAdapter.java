/*
 * Binds transfer-news items to list rows, where each row carries its own date header, shown when
 * the item's publish day differs from the previous item's. updateItemViewAndViewHolder sets the
 * header first, then the static bindTransferNews fills in player, teams, fee, confidence, source
 * and photo, then updateVoteSection shows either vote buttons or results. It shows the vote
 * section only when a team is given. The like, dislike and skip handlers change the item in memory
 * and set the holder's voteAnimating flag. They then call notifyDataSetChanged so that
 * showVoteResults rebinds the row with animation, and send the vote on a background AsyncTask.
 */
package se.velrivik.livescore.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import androidx.core.util.Pair;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.home.AdapterViewType;
import se.velrivik.livescore.animations.ProgressBarAnimation;
import se.velrivik.livescore.bitmaps.BitmapModifier;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.bitmaps.PlayerPhoto;
import se.velrivik.livescore.misc.Animations;
import se.velrivik.livescore.misc.CustomTabActivityHelper;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.remote.TransferNewsItem;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.AdaptiveTextView;

// Written on an older form of BaseListAdapter: its createViewTag/bindViewTag/getViewType/getLayoutResId and
// ViewTag are the built createViewHolder/updateItemViewAndViewHolder/getItemViewTypeInternal/getViewTypeResource
// and BaseViewHolder, its textColor and isRtl the built cellTextColor and isTabletLayout (set from Util.isRtl).
// Read as the built members: AdaptiveTextView.setShortText is setReplacement, Util.getShortName
// abbreviateFirstName, Util.formatDayHeader formatDate, the application's placeholder style its bitmap cache
// (PlayerPhoto.getPlaceholder's), the eight-argument PicassoHelper.loadImage loadWithResize, Circles' callback
// onCircleReady, the fallback's openUri onFallback, Animations.fadeIn(view, duration, delay) fadeInWithDelay,
// the one-argument ForzaLogger.log logDebug, and getCustomTabsHelper() the application's CustomTabActivityHelper.
// The support library's Pair is androidx's (loadWithResize's).
public class TransferNewsAdapter extends BaseListAdapter<TransferNewsItem> {
    /**
     * Width of the default display in pixels, measured once in the constructor; showVoteResults
     * uses it to work out the offset of the dislike container's slide.
     */
    private final int screenWidth;
    /**
     * Team whose transfers are listed, or null. When it is null, rows show "from to" team text and
     * no vote section. When it is set, rows show only the other side of the move, and votes are
     * sent along with this team.
     */
    private Team team;
    /**
     * One layout serves every view type; header rows differ from normal rows only in
     * headerContainer's visibility.
     */
    private int layoutResId;

    public TransferNewsAdapter(Activity activity, ForzaTheme theme, Team team, int layoutResId) {
        super(activity, layoutResId);
        this.theme = theme;
        this.team = team;
        this.layoutResId = layoutResId;
        // getSize fills the Point with the display size in pixels; only the width is kept.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
    }

    /** The lists that show no theme of their own take the application's. */
    public TransferNewsAdapter(Activity activity, Team team, int layoutResId) {
        // The cast needs the application object to be a ForzaApplication, or it throws
        // ClassCastException.
        this(activity, ((ForzaApplication) activity.getApplicationContext()).getCurrentTheme(), team, layoutResId);
    }

    /** The adapter is made with the activity that shows it. */
    private Activity getActivity() {
        return (Activity) getContext();
    }

    /**
     * Looks up every child view once per inflated row, so binding does no lookups. findViewById
     * returns null for an id the layout lacks, which is why binding null-checks the header views.
     */
    @Override protected BaseViewHolder<TransferNewsItem> createViewHolder(View view, int position) {
        TransferNewsViewTag tag = new TransferNewsViewTag(view);
        tag.itemLayout = (ViewGroup) view.findViewById(R.id.item_layout);
        tag.name = (AdaptiveTextView) view.findViewById(R.id.name);
        tag.teamText = (TextView) view.findViewById(R.id.team_text);
        tag.confidenceText = (TextView) view.findViewById(R.id.confidence_text);
        tag.sourceContainer = view.findViewById(R.id.source_container);
        tag.sourceText = (TextView) view.findViewById(R.id.source_text);

        tag.headerImage = (ImageView) view.findViewById(R.id.header_image);
        tag.headerContainer = view.findViewById(R.id.header_container);
        tag.headerText = (TextView) view.findViewById(R.id.header_text);
        tag.transferDescription = (TextView) view.findViewById(R.id.transfer_description);
        tag.skipButton = (ImageView) view.findViewById(R.id.skip_button);

        tag.likeContainer = view.findViewById(R.id.like_container);
        tag.thumbDownContainer = view.findViewById(R.id.thumb_down_container);
        tag.dislikeContainer = view.findViewById(R.id.dislike_container);
        tag.likeText = (TextView) view.findViewById(R.id.like_text);
        tag.dislikeText = (TextView) view.findViewById(R.id.dislike_text);
        tag.thumbUp = (ImageView) view.findViewById(R.id.thumb_up);
        tag.thumbDown = (ImageView) view.findViewById(R.id.thumb_down);
        tag.likeProgressBar = (ProgressBar) view.findViewById(R.id.like_progress_bar);
        tag.voteSeparator = view.findViewById(R.id.vote_separator);
        tag.voteSection = view.findViewById(R.id.vote_section);
        return tag;
    }

    /**
     * Position 0 is always a header. Any other row is a header only when its publish day differs
     * from the previous item's. Items published Mon, Mon, Tue give header, normal, header.
     * Positions index items directly, so the header lives inside the item's row rather than in a
     * row of its own.
     */
    @Override
    public int getItemViewTypeInternal(int position) {
        if (position == 0) {
            return AdapterViewType.HEADER_VIEW_TYPE.getId();
        } else {
            TransferNewsItem item = getItem(position - 1);
            TransferNewsItem item2 = getItem(position);
            if (Util.isSameDay(item.getPublishedAt(), item2.getPublishedAt())) {
                return AdapterViewType.NORMAL_VIEW_TYPE.getId(); // Normal adapter type
            } else {
                return AdapterViewType.HEADER_VIEW_TYPE.getId(); // Header adapter type
            }

        }
    }

    /**
     * The view type is ignored, because headers and normal rows share layoutResId.
     */
    @Override protected int getViewTypeResource(int viewType) {
        return layoutResId;
    }

    @Override protected void updateItemViewAndViewHolder(View view, final TransferNewsItem item, final BaseViewHolder<TransferNewsItem> generalTag, ViewGroup parent) {
        TransferNewsViewTag tag = (TransferNewsViewTag) generalTag;

        // The type is recomputed from the holder's layout position, so a recycled row shows or
        // hides its header to match its current item.
        if (getItemViewTypeInternal(tag.getLayoutPosition()) == AdapterViewType.HEADER_VIEW_TYPE.getId()) {
            if (tag.headerText != null) {
                tag.headerText.setText(Util.formatDate(getActivity(), item.getPublishedAt()));
            }
            if (tag.headerContainer != null) {
                tag.headerContainer.setVisibility(View.VISIBLE);
                // Any click listener left from an earlier bind is removed from the header.
                tag.headerContainer.setOnClickListener(null);
            }
        } else if (tag.headerContainer != null) {
            tag.headerContainer.setVisibility(View.GONE);
        }

        // bindTransferNews is static and uses only its arguments, so it can bind a
        // TransferNewsViewTag outside this adapter. The vote section comes after it because it
        // needs this adapter's team and theme.
        bindTransferNews(getActivity(), tag, item, view, team);
        updateVoteSection(tag, item);
    }

    public static void bindTransferNews(final Context context, final TransferNewsViewTag tag, final TransferNewsItem item, View view, Team team) {
        final ForzaApplication app = (ForzaApplication)context.getApplicationContext();
        // Used when a custom tab cannot be opened: it sends a plain ACTION_VIEW intent for the URL
        // through the given context.
        final CustomTabActivityHelper.CustomTabFallback customTabFallback = new CustomTabActivityHelper.CustomTabFallback() {
            @Override
            public void onFallback(Activity activity, Uri uri) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        };
        // Tapping the row opens the source URL in a custom tab built with the current theme; an
        // item with no URL does nothing. The cast means context must be an Activity.
        tag.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getSourceUrl() != null) {
                    String url = item.getSourceUrl();
                    CustomTabsIntent customTabsIntent = app.getCustomTabActivityHelper().buildCustomTabsIntent(context, app.getCurrentTheme());
                    CustomTabActivityHelper.openCustomTab((Activity) context, customTabsIntent, Uri.parse(url), customTabFallback);
                }
            }
        });
        tag.name.setText(item.getPlayerName());
        tag.name.setReplacement(Util.abbreviateFirstName(item.getPlayerName()));
        String fromTeam;
        String toTeam;
        // With a team, if the item's from team equals it the row shows the destination; otherwise
        // it shows the origin, or the free-transfer string when there is no from team. Without a
        // team, a contract extension shows only the from side, and other items show "from to"
        // through XxToXx.
        if (team != null) {
            if (team.equals(item.getFromTeam())) {
                tag.teamText.setText(item.getToTeam().getNameWithDescription(context));
            } else {
                tag.teamText.setText( (item.getFromTeam() != null ? item.getFromTeam().getNameWithDescription(context) : context.getString(R.string.free_transfer)));
            }
        } else {
            fromTeam = (item.getFromTeam() != null ? item.getFromTeam().getNameWithDescription(context) : context.getString(R.string.free_transfer));
            toTeam = item.getToTeam().getNameWithDescription(context);
            if (item.isContractExtension()) {
                tag.teamText.setText(fromTeam);
            } else {
                tag.teamText.setText(context.getString(R.string.XxToXx, fromTeam, toTeam));
            }
        }

        // The amount stays empty when the fee is 0, so TRANSFER and LOAN then show only their
        // label.
        String amount = "";
        float amountFloat = item.getAmountEuro();
        if (amountFloat != 0) {
            tag.transferDescription.setVisibility(View.VISIBLE);
            // Fees of a million or more are divided by a million and formatted with up to two
            // decimals and no trailing zeros, then prefixed with the German currency's symbol. For
            // example, 2500000 gives "2.5" and 12000000 gives "12", with the separator taken from
            // the default locale. Smaller fees use the German currency format.
            if (amountFloat >= 1000000) {
                DecimalFormat format = new DecimalFormat("######.##");
                amount = Currency.getInstance(Locale.GERMANY).getSymbol()+ context.getString(R.string.XXmillion, format.format(amountFloat / 1000000));
            } else {
                amount = NumberFormat.getCurrencyInstance(Locale.GERMANY).format(amountFloat);
            }
        }

        ForzaLogger.log("transferssd", item.getPlayerName() + " " + item.getType());
        String text;
        // TRANSFER and LOAN show their label, plus " - " and the amount when there is one;
        // CONTRACT_EXTENSION shows a fixed string; UNKNOWN hides the description, overriding the
        // visibility set above.
        switch (item.getType()) {
            case TRANSFER:
                text = (amount == null || amount.isEmpty()) ? context.getString(R.string.transfer) : String.format(Locale.getDefault(), "%1$s - %2$s", context.getString(R.string.transfer), amount);
                tag.transferDescription.setText(text);
                tag.transferDescription.setVisibility(View.VISIBLE);
                break;
            case LOAN:
                text = (amount == null || amount.isEmpty()) ? context.getString(R.string.loan) : String.format(Locale.getDefault(), "%1$s - %2$s", context.getString(R.string.loan), amount);
                tag.transferDescription.setText(text);
                tag.transferDescription.setVisibility(View.VISIBLE);
                break;
            case CONTRACT_EXTENSION:
                tag.transferDescription.setText(R.string.renewedContract);
                tag.transferDescription.setVisibility(View.VISIBLE);
                break;
            case UNKNOWN:
                tag.transferDescription.setVisibility(View.GONE);
                break;
        }
        // Only UNKNOWN confidence hides the text; the text itself is still set from the
        // confidence's string resource.
        switch (item.getConfidence()) {
            case LOW:
            case MEDIUM:
                tag.confidenceText.setVisibility(View.VISIBLE);
                break;
            case HIGH:
                tag.confidenceText.setVisibility(View.VISIBLE);
                break;
            case CONFIRMED:
                tag.confidenceText.setVisibility(View.VISIBLE);
                break;
            case UNKNOWN:
                tag.confidenceText.setVisibility(View.GONE);
                break;
        }
        String confidence = context.getString(item.getConfidence().getStringResource());

        tag.confidenceText.setText(confidence);
        // The source name is shown only when it is non-null and non-empty.
        if (item.getSourceName() != null && !item.getSourceName().isEmpty()) {
            tag.sourceText.setVisibility(View.VISIBLE);
            tag.sourceText.setText(item.getSourceName());
        } else {
            tag.sourceText.setVisibility(View.GONE);
        }

        // Layouts without a header image skip the photo, the background circle and the profile
        // click.
        if (tag.headerImage != null) {
            // One square size is used for the placeholder, the resize target and the circle
            // background.
            int widthAndHeight = context.getResources().getDimensionPixelSize(R.dimen.player_portrait_squad);
            Drawable defaultDrawable = PlayerPhoto.getPlaceholder(context.getResources(), widthAndHeight, app.getBitmapCache());
            // Loads the small round player photo, resized to the square size and passed through a
            // round transform. The same placeholder is given for both drawable slots.
            PicassoHelper.loadWithResize(context, PlayerPhoto.getPhotoUrl(context, item.getPlayerId(), PlayerPhoto.PhotoSizeType.SMALL_ROUND), tag.headerImage,
                            false,
                            defaultDrawable,
                            defaultDrawable,
                            new BitmapModifier.RoundBitmapTransform(),
                            new Pair<>(widthAndHeight, widthAndHeight));

            // Requests a circle in main_bg color of the same size; the callback sets it as the
            // image's background.
            Circles.INSTANCE.getCircle(context, view, Util.getColor(context, R.color.main_bg), widthAndHeight, widthAndHeight, new Circles.CircleCallback() {
                @Override
                public void onCircleReady(BitmapDrawable result) {
                    tag.headerImage.setBackground(result);
                }
            });

            // A player id of 0 means no profile to open, so the click is removed and the
            // background set to a transparent selector.
            if (item.getPlayerId() != 0) {
                tag.headerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPlayerProfile(context, item);
                    }
                });
            } else {
                tag.headerImage.setOnClickListener(null);
                tag.headerImage.setBackground(ContextCompat.getDrawable(app, R.drawable.selector_transparent));
            }
        }
    }

    /**
     * Passes the id, the name and the transfer-news referral value to Util.openPlayer. The cast
     * requires context to be an Activity.
     */
    private static void openPlayerProfile(Context context, TransferNewsItem item) {
        Bundle bundle = new Bundle();
        bundle.putLong("playerId", item.getPlayerId());
        bundle.putString("playerName", item.getPlayerName());
        bundle.putString("intent_extra_referral", Value.TRANSFER_NEWS.getValue());
        Util.openPlayer((Activity)context, item, bundle);
    }

    /**
     * Buttons are shown until the user has voted or skipped; after that the row shows results.
     * Without a team the whole section is hidden.
     */
    private void updateVoteSection(final TransferNewsViewTag tag, final TransferNewsItem item) {
        if (team == null) {
            tag.voteSection.setVisibility(View.GONE);
        } else {
            tag.voteSection.setVisibility(View.VISIBLE);
            tag.likeText.setTextColor(cellTextColor);
            if (team != null && item.getUserVote() == null && !item.isSkipped()) {
                showVoteButtons(tag, item);
            } else {
                showVoteResults(tag, item);
            }
        }
    }

    /**
     * Holders are recycled, so this resets everything showVoteResults changes: clickability,
     * pressable backgrounds, accent tints, visibilities and the skip icon. The like container
     * calls voteLike, thumbDownContainer calls voteDislike, and dislikeContainer calls skipItem.
     */
    private void showVoteButtons(final TransferNewsViewTag tag, final TransferNewsItem item) {
        tag.likeContainer.setClickable(true);
        tag.thumbDownContainer.setClickable(true);
        tag.dislikeContainer.setClickable(true);

        tag.likeContainer.setBackgroundResource(R.drawable.selector_pressable_action_bar);
        tag.thumbDownContainer.setBackgroundResource(R.drawable.selector_pressable_action_bar);
        tag.dislikeContainer.setBackgroundResource(R.drawable.selector_pressable_action_bar);
        tag.thumbUp.setColorFilter(theme.getAccentColor());
        tag.thumbDown.setColorFilter(theme.getAccentColor());

        tag.likeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voteLike(tag, item);
            }
        });
        tag.thumbDownContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voteDislike(tag, item);
            }
        });
        tag.dislikeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipItem(tag, item);
            }
        });

        tag.thumbUp.setVisibility(View.VISIBLE);
        tag.thumbDown.setVisibility(View.VISIBLE);
        tag.skipButton.setVisibility(View.VISIBLE);
        tag.voteSeparator.setVisibility(View.VISIBLE);

        tag.skipButton.setImageResource(R.drawable.ic_assessment_white_24dp);
        tag.skipButton.setColorFilter(Util.getColor(getActivity(), R.color.main_text), PorterDuff.Mode.SRC_IN);
        // INVISIBLE rather than GONE keeps the bar's space in the layout while the buttons show.
        tag.likeProgressBar.setVisibility(View.INVISIBLE);
        tag.likeText.setVisibility(View.GONE);
        tag.dislikeText.setVisibility(View.GONE);
    }

    /**
     * In results mode, the skip button's slot shows the thumb-down icon and thumbDown itself is
     * hidden. Containers are made unclickable and lose their pressed background.
     */
    private void showVoteResults(final TransferNewsViewTag tag, final TransferNewsItem item) {
        tag.likeText.setVisibility(View.VISIBLE);
        tag.dislikeText.setVisibility(View.VISIBLE);
        tag.voteSeparator.setVisibility(View.INVISIBLE);

        tag.likeContainer.setClickable(false);
        tag.thumbDownContainer.setClickable(false);
        tag.dislikeContainer.setClickable(false);

        tag.likeContainer.setBackground(null);
        tag.thumbDownContainer.setBackground(null);
        tag.dislikeContainer.setBackground(null);
        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        // Show results
        int likeVotes = item.getLikeVotes();
        int dislikeVotes = item.getDislikeVotes();
        boolean isLikeProgress;
        ForzaLogger.logDebug(item.getPlayerName() + " likevotes: " + likeVotes + " dislikevotes: " + dislikeVotes + " uservote: " + item.getUserVote() + " skipped: " + item.isSkipped());
        // voteAnimating is set only by a vote handler just before its notifyDataSetChanged, so the
        // slide plays once, right after a vote. The offset passed is screenWidth minus twice
        // thumbDown's x, negated unless isTabletLayout. For a width of 1080 and x 100 that is 880
        // px, or -880.
        if (tag.voteAnimating) {
            tag.thumbDown.setVisibility(View.VISIBLE);
            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

            if (isTabletLayout) {
                Animations.translate(tag.dislikeContainer, screenWidth - (tag.thumbDown.getX() * 2), 0, 0, 0, 400, 0,
                        interpolator, null, false);
            } else {
                Animations.translate(tag.dislikeContainer, -(screenWidth - (tag.thumbDown.getX() * 2)), 0, 0, 0, 400, 0,
                        interpolator, null, false);
            }

            tag.thumbDown.setVisibility(View.GONE);
            tag.skipButton.setVisibility(View.VISIBLE);
            tag.skipButton.setImageResource(R.drawable.ic_thumb_down_white_24dp);
        } else {
            tag.thumbDown.setVisibility(View.GONE);
            tag.skipButton.setVisibility(View.VISIBLE);
            tag.skipButton.setImageResource(R.drawable.ic_thumb_down_white_24dp);
        }

        // The user's own vote is added to the counts; skipped or unvoted items show like progress
        if (!item.isSkipped()) {
            Boolean userVote = item.getUserVote();
            if (userVote != null) {
                isLikeProgress = userVote;
                if (userVote) {
                    likeVotes++;
                } else {
                    dislikeVotes++;
                }
            } else {
                isLikeProgress = true;
            }
        } else {
            isLikeProgress = true;
        }

        int mainTextColor = Util.getColor(getActivity(), R.color.display_text);
        Drawable progress = ContextCompat.getDrawable(getActivity(), android.R.drawable.progress_horizontal);
        int accentColor = theme.getAccentColor();
        // Skipped items use the main_text color where voted items use the theme accent.
        if (item.isSkipped()) {
            accentColor = Util.getColor(getActivity(), R.color.main_text);
        }
        // progressShape belongs to the holder, so its paint color is set on every bind. The
        // ClipDrawable wrapping it is made once per holder and clips from the start edge
        // horizontally, so the bar's level sets the filled width.
        tag.progressShape.getPaint().setColor(accentColor);
        progress.setColorFilter(mainTextColor, PorterDuff.Mode.SRC_IN);

        // Set colors and icons
        if (isLikeProgress) {
            tag.thumbUp.setColorFilter(accentColor);
            tag.thumbDown.setColorFilter(mainTextColor);
            tag.skipButton.setColorFilter(mainTextColor);
            // A 180° rotation makes the bar fill from the opposite end when it shows the dislike
            // share.
            tag.likeProgressBar.setRotation(0);
        } else {
            tag.thumbUp.setColorFilter(mainTextColor);
            tag.thumbDown.setColorFilter(accentColor);
            tag.skipButton.setColorFilter(accentColor);
            tag.likeProgressBar.setRotation(180);
        }
        if (tag.progressDrawable == null) {
            tag.progressDrawable = new ClipDrawable(tag.progressShape,
                    Gravity.START,
                    ClipDrawable.HORIZONTAL);
        }
        tag.likeProgressBar.setBackground(progress);
        tag.likeProgressBar.setProgressDrawable(tag.progressDrawable);

        double likeVoteProgress = 0;
        if (likeVotes > 0) {
            // Computes likes / (likes + dislikes) as 1 / (dislikes/likes + 1), which avoids
            // dividing by zero when there are no likes. Likes 3 and dislikes 1 give 0.75, and the
            // dislike share is 0.25. With no likes, the dislike share is 1 if there are any
            // dislikes. With no votes at all, both shares are 0.
            likeVoteProgress = 1 / ((double) dislikeVotes / (double) likeVotes + 1);
        }
        double dislikeVoteProgress = 0;
        if (dislikeVotes > 0) {
            dislikeVoteProgress = 1 - likeVoteProgress;
        }
        // Formatted as count plus percent in the default locale, e.g. "3 (75%)".
        tag.likeText.setText(String.format("%1$d (%2$s)", likeVotes, percentFormat.format(likeVoteProgress)));
        tag.dislikeText.setText(String.format("%1$d (%2$s)", dislikeVotes, percentFormat.format(dislikeVoteProgress)));

        // The shown share is truncated to a whole percent, so 0.666 gives 66.
        int progress1 = (int)(likeVoteProgress * 100);
        if (!isLikeProgress) {
            progress1 = (int)(dislikeVoteProgress * 100);
        }
        tag.likeProgressBar.setVisibility(View.VISIBLE);
        // The flag is cleared so later rebinds set the progress directly. The animation starts
        // from 0 for the like share or 100 for the dislike share and runs over 400. Both texts are
        // hidden, then faded in with arguments 400 and 200.
        if (tag.voteAnimating) {
            tag.voteAnimating = false;
            int oldProgress = 0;
            if (!isLikeProgress) {
                oldProgress = 100;
            }
            ProgressBarAnimation anim = new ProgressBarAnimation(tag.likeProgressBar, oldProgress, progress1, 400);
            tag.likeProgressBar.startAnimation(anim);
            tag.dislikeText.setText(String.format("%1$d (%2$s)", dislikeVotes, percentFormat.format(dislikeVoteProgress)));
            tag.likeText.setVisibility(View.INVISIBLE);
            tag.dislikeText.setVisibility(View.INVISIBLE);
            Animations.fadeInWithDelay(tag.likeText, 400, 200);
            Animations.fadeInWithDelay(tag.dislikeText, 400, 200);
        } else {
            tag.likeProgressBar.setProgress(progress1);
        }
        // Redraws the bar so the paint color set above shows.
        tag.likeProgressBar.invalidateDrawable(tag.progressShape);
    }

    /**
     * The vote is set on the item before notifyDataSetChanged, so the rebind already takes the
     * results path and animates. The send runs on an AsyncTask so no network work happens on the
     * main thread, and its result is not used.
     */
    protected void voteLike(TransferNewsViewTag tag, final TransferNewsItem item) {
        final ForzaApplication app = (ForzaApplication)getActivity().getApplicationContext();
        app.getTracker().trackEvent(Value.TRANSFER_NEWS.getValue(), Value.TRANSFER.getValue(), Value.LIKE.getValue());

        item.setUserVote(true);

        tag.voteAnimating = true;
        notifyDataSetChanged();

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                app.getTransferNewsManager().sendVote(item.getId(), true, false, team);
                return null;
            }

        }.execute();
    }

    /**
     * Same steps as voteLike, with the vote set to false.
     */
    protected void voteDislike(TransferNewsViewTag tag, final TransferNewsItem item) {
        final ForzaApplication app = (ForzaApplication)getActivity().getApplicationContext();
        app.getTracker().trackEvent(Value.TRANSFER_NEWS.getValue(), Value.TRANSFER.getValue(), Value.DISLIKE.getValue());

        item.setUserVote(false);
        tag.voteAnimating = true;
        notifyDataSetChanged();

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                app.getTransferNewsManager().sendVote(item.getId(), false, false, team);
                return null;
            }

        }.execute();
    }

    /**
     * Sets skipped instead of a vote, so the results show the like share in main_text color. The
     * send passes a null vote and true as its third argument.
     */
    private void skipItem(TransferNewsViewTag tag, final TransferNewsItem item) {
        final ForzaApplication app = (ForzaApplication)getActivity().getApplicationContext();
        app.getTracker().trackEvent(Value.TRANSFER_NEWS.getValue(), Value.TRANSFER.getValue(), Value.SKIP.getValue());

        item.setSkipped(true);
        tag.voteAnimating = true;

        notifyDataSetChanged();

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                app.getTransferNewsManager().sendVote(item.getId(), null, true, team);
                return null;
            }

        }.execute();
    }

    /**
     * Holds the views found by createViewHolder, plus per-row state that survives recycling: the
     * progress shape, its ClipDrawable (made lazily) and the vote-animation flag.
     */
    public static class TransferNewsViewTag extends BaseViewHolder<TransferNewsItem> {
        public ImageView headerImage;
        public ViewGroup itemLayout;
        public AdaptiveTextView name;
        public TextView teamText;
        public TextView confidenceText;
        public View sourceContainer;
        public TextView sourceText;
        public View headerContainer;
        public TextView headerText;
        public TextView transferDescription;
        public ImageView skipButton;
        public View likeContainer;
        public View thumbDownContainer;
        public View dislikeContainer;
        public TextView likeText;
        public TextView dislikeText;
        public ImageView thumbUp;
        public ImageView thumbDown;
        public ProgressBar likeProgressBar;
        ClipDrawable progressDrawable;
        public View voteSection;
        /**
         * Set by a vote handler and cleared by showVoteResults after it starts the slide and
         * progress animation.
         */
        boolean voteAnimating;
        /**
         * Fill shape for the like bar; showVoteResults sets its color on every bind.
         */
        final ShapeDrawable progressShape;
        public View voteSeparator;

        public TransferNewsViewTag(View view) {
            super(view);

            // Eight radii, an x and y pair for each of four corners, all 5 px. The null inset and
            // inner radii give a plain filled rounded rectangle.
            float[] roundedCorners = new float[] { 5 * 1, 5 * 1, 5 * 1, 5 * 1, 5 * 1, 5 * 1, 5 * 1, 5 * 1 };
            progressShape = new ShapeDrawable(new RoundRectShape(roundedCorners, null, null));
        }
    }
}
