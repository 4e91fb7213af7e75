package se.velrivik.livescore.activities.follow;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.kodein.di.TypesKt;
import org.kodein.di.DKodein;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.view.FollowCardContainer;

/**
 * Base for follow-detail screens: puts a FollowCardContainer into the floating layout of
 * ForzaFloatingActivity and records theme colors for subclasses.
 */
public abstract class FloatingFollowDetailsActivity extends ForzaFloatingActivity {

    protected ForzaApplication app;
    private DKodein kodein;
    protected FollowCardContainer followCardContainer;
    protected int primaryColor;
    protected PhoneServicesSettings phoneServicesSettings;
    protected Context context;
    protected View contentView;
    protected View notificationView;
    protected LayoutInflater layoutInflater;
    protected View backButtonView;
    private boolean notificationsEnabled;

    // The members below are those the page subclasses (multiball player and tournament pages) use.
    /** The subclass's cards go here, after the notification row. */
    protected ViewGroup container;
    public ViewGroup adContainer;
    protected View progressView;
    protected ImageView followButton;
    protected LayoutInflater inflater;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    /** The header's colour until a page's own theme is applied. */
    protected int headerColor;
    /** True once the page was started before (recreated, or back from a page it opened). */
    protected boolean isRestarting;
    protected FollowingStatus followingStatus = FollowingStatus.NOT_FOLLOWED;

    public FloatingFollowDetailsActivity() {
    }

    /**
     * notificationsEnabled adds the notification row (the tournament page passes true, the player
     * page false); scrollFlag is handed on to the scroller as ForzaFloatingActivity.scrollFlag,
     * the base's other flag that nothing else sets.
     */
    public FloatingFollowDetailsActivity(boolean notificationsEnabled, boolean scrollFlag) {
        this.notificationsEnabled = notificationsEnabled;
        this.scrollFlag = scrollFlag;
    }

    protected boolean shouldTrackPageView() {
        return true;
    }

    /**
     * super.onCreate must run first because it sets the content view; every findViewById below
     * depends on that layout.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRestarting = savedInstanceState != null;

        app = (ForzaApplication) getApplication();
        kodein = KodeinKt.getDirectKodein(this);
        context = this;
        layoutInflater = getLayoutInflater();
        contentView = findViewById(R.id.favourite_content_layout);
        followCardContainer = new FollowCardContainer(this);
        followCardContainer.setId(R.id.followCardContainer);
        phoneServicesSettings = kodein.Instance(TypesKt.TT(PhoneServicesSettings.class), null);

        ViewGroup cardContainer = findViewById(R.id.cardContainer);
        cardContainer.addView(followCardContainer);

        if (notificationsEnabled) {
            // Inflated against followCardContainer for its layout params but not attached, so the
            // explicit addView below adds it exactly once.
            notificationView = layoutInflater.inflate(R.layout.cellview_info_notification, followCardContainer, false);

            followCardContainer.addView(notificationView);

            // The row stays in the hierarchy even when the phone's notification function is off;
            // it is only hidden.
            if (!phoneServicesSettings.getState().isNotificationFunctionEnabled()) {
                notificationView.setVisibility(View.GONE);
            }
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        backButtonView = findViewById(R.id.btn_back);

        container = followCardContainer;
        adContainer = findViewById(R.id.ad_container);
        progressView = findViewById(R.id.progress);
        followButton = findViewById(R.id.follow_button);
        inflater = layoutInflater;
        headerColor = app.getThemeHelper().getDefaultFollowTheme().getPrimaryColor();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isRestarting = true;
    }

    /** Shows the follow button (hidden until a page knows its follow state) in that state. */
    protected void setFollowed(boolean followed) {
        if (followButton != null) {
            followButton.setVisibility(View.VISIBLE);
            followButton.setImageResource(followed ? R.drawable.ic_following : R.drawable.ic_follow);
        }
    }

    @Override
    protected void onPrimaryColorChanged(int primaryColor) {
        super.onPrimaryColorChanged(primaryColor);
        this.primaryColor = primaryColor;
    }

    @Override
    protected void onIconColorChanged(int iconColor) {
        // Uses followCardContainer, which only exists once this class's onCreate has run.
        followCardContainer.setIconColor(iconColor);
    }

    @Override
    protected boolean usesCurrentTheme() {
        return false;
    }

}
