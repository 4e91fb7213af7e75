/*
 * Shows one ad from an AdController as a card. displayAd reads the controller's ad and picks a
 * rendering by the ad's concrete class: it hands the controller to an embedded integrated view,
 * fills a list-topper header with text, icon and image, or switches to a coupon layout. The card
 * is hidden after inflation and becomes visible only when displayAd finds an ad. The controller
 * must be set before displayAd. Click handlers read the controller field at tap time, so a
 * replaced controller receives later clicks. Hiding is passed on to an OnAdCardHideListener.
 */
package se.velrivik.livescore.ads;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAd;

import timber.log.Timber;

import se.velrivik.livescore.R;
import se.velrivik.livescore.ads.controllers.AdController;
import se.velrivik.livescore.ads.controllers.AdControllerKt;
import se.velrivik.livescore.ads.controllers.IntegratedAdController;
import se.velrivik.livescore.ads.controllers.IntegratedMatchAdController;
import se.velrivik.livescore.domain.AppTheme;
import se.velrivik.livescore.image_loader.ImageLoader;
import se.velrivik.livescore.image_loader.ImageRequest;
import se.velrivik.livescore.image_loader.ImageRequestListener;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.AdzerkImageAd;
import se.velrivik.livescore.model.remote.old_entities.CouponAdzerkAd;
import se.velrivik.livescore.model.remote.old_entities.IntegratedAd;
import se.velrivik.livescore.model.remote.old_entities.IntegratedFollowAd;
import se.velrivik.livescore.model.remote.old_entities.ListTopperAd;
import se.velrivik.livescore.utils.android.ContextUtil;

public class AdCard extends FrameLayout {
    /**
     * Read by displayAd and by click listeners at tap time; subclasses also read it directly.
     */
    protected AdController adController;
    private CardView cardView;
    private View headerContainer;
    private View hideButton;
    private ImageView imageAdView;
    private IntegratedFollowAdView integratedFollowAdView;
    private IntegratedMatchAdView integratedMatchAdView;
    private OnAdCardHideListener onAdCardHideListener;
    /**
     * Returned by toString once an ad with a name has been shown; null until then.
     */
    private String description = null;

    public AdCard(Context context) {
        this(context, null);
    }

    /**
     * Goes through the overridable init(Context, AttributeSet), so a subclass can inflate its own
     * layout instead of ad_card.
     */
    public AdCard(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs);
    }

    /**
     * A card of its own layout (SearchAdCard's), with the default margins; it shows its ad in
     * displayAd().
     */
    public AdCard(Context context, @LayoutRes int layoutRes) {
        super(context, null, 0);
        // Skips the overridable init, so the given layout is used even in subclasses, and the
        // margins are always the default ones.
        init(context, layoutRes, true);
    }

    /**
     * A lookup returns null when the layout has no view with that id. Only cardView is
     * null-checked here; displayAd uses the other views without a check.
     */
    private void init(Context context, @LayoutRes int layoutRes, boolean useDefaultMargins) {
        inflate(context, layoutRes, this);

        cardView = findViewById(R.id.card_view);
        if (cardView != null) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
            // Default look: medium padding left and right, the card top/bottom margin above and
            // below, and rounded corners. Otherwise the card sits edge to edge with square
            // corners.
            if (useDefaultMargins) {
                Resources res = getContext().getResources();
                int hMargin = res.getDimensionPixelSize(R.dimen.padding_medium);
                int vMargin = res.getDimensionPixelSize(R.dimen.card_view_top_and_bottom_margin);
                mlp.setMargins(hMargin, vMargin, hMargin, vMargin);
                cardView.setRadius(res.getDimensionPixelSize(R.dimen.card_view_radius));
            } else {
                mlp.setMargins(0, 0, 0, 0);
                cardView.setRadius(0);
            }
            cardView.invalidate();
        }
        hideButton = findViewById(R.id.hide_container);
        headerContainer = findViewById(R.id.header_container);
        integratedFollowAdView = findViewById(R.id.integrated_follow_ad);
        integratedMatchAdView = findViewById(R.id.integrated_match_ad);
        imageAdView = findViewById(R.id.image_ad_view);
        // Stays hidden until displayAd finds an ad to show.
        setVisibility(View.GONE);
    }

    /**
     * description changes only when the ad has a name, so a nameless ad keeps the previous value.
     * The view tag gets the lowercased advertiser name: advertiser "Foo" gives "Advertisement,
     * foo".
     */
    private void setTagsForAd(AdzerkAd ad) {
        if (ad == null) return;
        String adName = ad.getAdName();
        if (adName != null) description = String.format("adName=%s", adName.toLowerCase());

        String advertiserName = ad.getAdvertiserName();
        if (advertiserName != null) {
            setTag(String.format("Advertisement, %s", advertiserName.toLowerCase()));
        }
    }

    private void showCouponAd(final CouponAdzerkAd ad) {
        // Swaps the regular layout for the coupon layout inside the same card.
        findViewById(R.id.default_container).setVisibility(View.GONE);
        findViewById(R.id.coupon_ad_container).setVisibility(View.VISIBLE);

        ((TextView) findViewById(R.id.header_text)).setText(ad.getCouponTitle());
        ((TextView) findViewById(R.id.content_text)).setText(ad.getContent());
        ((TextView) findViewById(R.id.writer_name)).setText(ad.getWriterName());
        ((TextView) findViewById(R.id.writer_title)).setText(ad.getMisc());

        // An image is set only when present, so a missing one leaves whatever drawable the view
        // already had.
        NativeAd.Image headerImage = ad.getHeaderImage();
        if (headerImage != null) {
            ((ImageView) findViewById(R.id.header_image)).setImageDrawable(headerImage.getDrawable());
        }

        NativeAd.Image footerImage = ad.getFooterImage();
        if (footerImage != null) {
            ((ImageView) findViewById(R.id.footer_image)).setImageDrawable(footerImage.getDrawable());
        }

        // The whole card is clickable. The link opens first, and the click is tracked only if a
        // controller is set at tap time.
        setOnClickListener(v -> {
            AdControllerKt.openAdLink(ad, ad.getClickThroughUrl(), getContext());
            if (adController != null) {
                adController.trackClick();
            }
        });
    }

    /**
     * Expects adController to be set. When the controller has no ad, it returns and leaves the
     * card's visibility unchanged. The first matching class branch wins, so an AdzerkImageAd is
     * drawn as an image only when it is also a ListTopperAd.
     */
    public void displayAd(final ImageLoader imageLoader, AppTheme theme) {
        final AdzerkAd ad = adController.getAd();
        if (ad == null) {
            return;
        }

        Timber.tag("visadcard").d("VISIBLE " + ad.getPlacement() + " " + ad.getAdConfigType());
        setTagsForAd(ad);
        // The card is shown before branching; the final else hides it again for ad classes not
        // handled here.
        setVisibility(VISIBLE);

        if (ad instanceof IntegratedAd) {
            headerContainer.setVisibility(GONE);
            // Web-view ads leave the embedded view without a controller. fromServerId maps unknown
            // server ids to WEB_VIEW, so those ads take this path too. The cast requires an
            // IntegratedMatchAdController.
            if (ad.getAdConfigType() != AdConfigType.WEB_VIEW) {
                integratedMatchAdView.setAdController((IntegratedMatchAdController) adController);
            }
        } else if (ad instanceof IntegratedFollowAd) {
            headerContainer.setVisibility(GONE);
            if (ad.getAdConfigType() != AdConfigType.WEB_VIEW) {
                // The controller must be an IntegratedAdController, or the cast throws.
                integratedFollowAdView.setAdController((IntegratedAdController) adController);
            }
        } else if (ad instanceof ListTopperAd) {
            headerContainer.setVisibility(VISIBLE);
            final ListTopperAd topperAd = (ListTopperAd) ad;

            // Calls the controller's hideAd(true) rather than this card's hideAd().
            hideButton.setOnClickListener(view -> {
                if (adController != null) {
                    adController.hideAd(true);
                }
            });

            ((TextView) findViewById(R.id.text)).setText(topperAd.getTitle());
            // The theme's cell text color wins; when the theme has none, the app's main text color
            // is used.
            int textColorInt = theme.getCellTextColor() != null ? theme
                    .getCellTextColor() : ContextUtil.getColorCompat(getContext(), R.color.main_text);
            ((TextView) findViewById(R.id.text)).setTextColor(textColorInt);

            final ImageView headerIcon = findViewById(R.id.header_icon);

            if (ad instanceof AdzerkImageAd) {
                // Only the three match-list day placements show the header and its icon. Any other
                // placement hides the whole header, hide button included.
                if (adController.getAdPlacement() == AdPlacement.MATCHLIST_YESTERDAY
                        || adController.getAdPlacement() == AdPlacement.MATCHLIST_TODAY
                        || adController.getAdPlacement() == AdPlacement.MATCHLIST_TOMORROW) {
                    Drawable headerImage = ((AdzerkImageAd) ad).getHeaderImage();
                    if (headerImage != null) {
                        headerIcon.setImageDrawable(headerImage);
                        headerIcon.setVisibility(VISIBLE);
                    } else {
                        headerIcon.setVisibility(GONE);
                    }
                } else {
                    headerContainer.setVisibility(GONE);
                }

                imageAdView.setImageDrawable(((AdzerkImageAd) ad).getMainImage());
                imageAdView.setVisibility(VISIBLE);
                // The listener goes on cardView rather than on the card itself, unlike in the
                // coupon layout.
                cardView.setOnClickListener(v -> {
                    AdControllerKt.openAdLink(ad, ad.getClickUrl(), getContext());
                    if (adController != null) {
                        adController.trackClick();
                    }
                });

            } else {
                // The URL is built from the topper's title image at ULTRA resolution. The icon's
                // visibility follows the load result: shown on success, hidden on error.
                imageLoader.load(new ImageRequest.Builder().addListener(new ImageRequestListener() {
                    @Override
                    public void onError() {
                        Timber.tag("visadcard").d("ERROR");
                        if(headerIcon != null) headerIcon.setVisibility(GONE);
                    }

                    @Override
                    public void onSuccess() {
                        Timber.tag("visadcard").d("SUCCESS");
                        if(headerIcon != null) headerIcon.setVisibility(VISIBLE);
                    }
                }).from(Util.getImageUrl(getContext(), topperAd.getTitleImageUrl(),
                        Util.ImageResolution.ULTRA)).into(headerIcon).forceLoading().build());
            }
        } else if (ad instanceof CouponAdzerkAd) {
            showCouponAd((CouponAdzerkAd) ad);
        } else {
            // For an unknown ad class the card is hidden again, although the tag and description
            // were already set above.
            setVisibility(GONE);
        }
    }

    /**
     * Shows the controller's ad in a card of its own layout (SearchAdCard); the default card shows its
     * ads through displayAd(imageLoader, theme).
     */
    public void displayAd() {
    }

    public AdController getAdController() {
        return adController;
    }

    public CardView getCardView() {
        return cardView;
    }

    /**
     * Only informs the listener; the card's own visibility is not changed here.
     */
    public void hideAd() {
        if (onAdCardHideListener != null) {
            onAdCardHideListener.onAdCardHidden(this);
        }
    }

    /**
     * Reads AdCard styleable attribute index 0 and falls back to default margins when it or attrs
     * is absent. The TypedArray is recycled before the layout is inflated. Subclasses override
     * this method to use another layout.
     */
    protected void init(Context context, AttributeSet attrs) {
        boolean useDefaultMargins = true;
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AdCard);
            useDefaultMargins = typedArray.getBoolean(0, true);
            typedArray.recycle();
        }
        init(context, R.layout.ad_card, useDefaultMargins);
    }

    public void setAdController(AdController adController) {
        this.adController = adController;
    }

    public void setOnAdCardHideListener(OnAdCardHideListener onAdCardHideListener) {
        this.onAdCardHideListener = onAdCardHideListener;
    }

    /**
     * Falls back to the default Object text until a named ad has been shown.
     */
    @Override
    public String toString() {
        return description == null ? super.toString() : description;
    }
}
