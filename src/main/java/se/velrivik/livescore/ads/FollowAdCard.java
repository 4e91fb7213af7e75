/*
 * Card variant for follow ads, built from the ad_card_follow layout. init replaces the base setup
 * and keeps its own header, title and follow-ad view references. displayAd fills the title and
 * loads the header icon, and for detailed-list ads it hands the controller to the embedded follow
 * view.
 */
package se.velrivik.livescore.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import timber.log.Timber;

import se.velrivik.livescore.R;
import se.velrivik.livescore.ads.controllers.IntegratedAdController;
import se.velrivik.livescore.domain.AppTheme;
import se.velrivik.livescore.image_loader.ImageLoader;
import se.velrivik.livescore.image_loader.ImageRequest;
import se.velrivik.livescore.image_loader.ImageRequestListener;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.IntegratedFollowAd;

public class FollowAdCard extends AdCard {
    /**
     * Assigned by init while the AdCard constructor runs, before this class's field initializers;
     * adding initializers here would overwrite those values.
     */
    private View headerContainer;
    private TextView titleView;
    private IntegratedFollowAdView integratedFollowAdView;

    public FollowAdCard(Context context) {
        super(context);
    }

    public FollowAdCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void displayAd(final ImageLoader imageLoader, AppTheme theme) {
        // The controller's ad must be an IntegratedFollowAd, or the cast throws. With no ad, only
        // the follow view is hidden and the card's visibility is left as it was.
        final IntegratedFollowAd ad = (IntegratedFollowAd) adController.getAd();
        if (ad == null) {
            integratedFollowAdView.setVisibility(GONE);
            return;
        }

        if (titleView != null) {
            titleView.setText(ad.getTitle());
        }
        final ImageView headerIcon = findViewById(R.id.header_icon);

        // The icon's visibility follows the load result: hidden on error, shown on success.
        if (headerIcon != null) {
            imageLoader.load(new ImageRequest.Builder().from(Util.getImageUrl(getContext(), ad
                    .getTitleImageUrl(), Util.ImageResolution.ULTRA)).into(headerIcon).forceLoading().addListener(new ImageRequestListener() {
                @Override
                public void onError() {
                    Timber.tag("visadcard").d("ERROR");
                    headerIcon.setVisibility(GONE);
                }

                @Override
                public void onSuccess() {
                    Timber.tag("visadcard").d("SUCCESS");
                    headerIcon.setVisibility(VISIBLE);
                }
            }).build());
        }

        Timber.tag("visadcard").d("VISIBLE " + ad.getPlacement() + " " + ad.getAdConfigType());
        setVisibility(VISIBLE);
        if (headerContainer != null) {
            headerContainer.setVisibility(VISIBLE);
        }

        // Only DETAILED_LIST_INTEGRATED ads fill and refresh the embedded view. Every other type
        // hides it while the title header stays visible.
        if (ad.getAdConfigType() == AdConfigType.DETAILED_LIST_INTEGRATED) {
            integratedFollowAdView.setAdController((IntegratedAdController) adController);
            integratedFollowAdView.updateData();
        } else {
            integratedFollowAdView.setVisibility(GONE);
        }
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.ad_card_follow, this);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AdCard);
            boolean useDefaultMargins = typedArray.getBoolean(0, true);
            if (!useDefaultMargins) {
                CardView cardView = findViewById(R.id.card_view);
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
                mlp.setMargins(0, 0, 0, 0);
                // Start and end margins are zeroed too, because relative margins, when set, take
                // priority over left and right.
                mlp.setMarginStart(0);
                mlp.setMarginEnd(0);
                cardView.setRadius(0);
                requestLayout();
            }
            typedArray.recycle();
        }
        headerContainer = findViewById(R.id.header_container);
        // header_container must exist in the layout; its hide button is always hidden for follow
        // ads.
        titleView = headerContainer.findViewById(R.id.text);
        headerContainer.findViewById(R.id.hide_container).setVisibility(GONE);

        integratedFollowAdView = findViewById(R.id.integrated_follow_ad);
    }
}
