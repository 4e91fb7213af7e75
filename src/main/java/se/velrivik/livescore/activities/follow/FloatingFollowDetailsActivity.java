package se.velrivik.livescore.activities.follow;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

    protected boolean shouldTrackPageView() {
        return true;
    }

    /**
     * super.onCreate must run first because it sets the content view; every findViewById below
     * depends on that layout.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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
