/*
 * Hosts a page as a floating card inside a MultiShrinkScroller over a dimmed window. onCreate
 * builds the layout, fades in a translucent black scrim and keeps the scroller invisible until a
 * theme is applied. applyTheme tints the header, animates the status bar colour, passes the
 * colours to the onPrimaryColorChanged and onIconColorChanged hooks, and then reveals the
 * scroller, whose header entrance runs at most once. Taps on the top strip or the background, and
 * back, all end in scroller.dismiss(). After a restore, the saved theme colour is rebuilt into a
 * theme and the scroller is set straight to full screen.
 */
package se.velrivik.livescore.activities.follow;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.activities.misc.TouchPointManager;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.SchedulingUtils;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.theme.ThemeHelper;
import se.velrivik.livescore.utils.ViewUtil;
import se.velrivik.livescore.view.MultiShrinkScroller;

public class ForzaFloatingActivity extends LsFragmentActivity {

    public interface FloatingTouchEventListener {
        boolean onFloatingTouch(MotionEvent event);
    }

    private static final int scrimColor = Color.argb(200, 0, 0, 0);

    protected MultiShrinkScroller scroller;
    protected ImageView logoImage;
    protected ForzaTheme contentPalette;

    private TextView titleView;
    private boolean restored;
    /**
     * Guards animateHeaderIn so the entrance scroll runs at most once. It starts true after a
     * restore, so a restored page skips the entrance.
     */
    protected boolean revealed;
    private ColorDrawable backgroundDrawable;

    protected int primaryDarkColor;
    private ThemeHelper themeHelper;
    private int layoutMode;
    /**
     * Package-private so FloatingFollowDetailsActivity can set it in its constructor. It must hold
     * its value before onCreate, which passes it to scroller.initialize.
     */
    boolean scrollFlag;
    private boolean transitionDone;
    MultiShrinkScroller.MultiShrinkScrollerListener scrollerListener;

    private void onTopClicked(View v) {
        scroller.dismiss();
    }

    private void onBackgroundClicked(View v) {
        scroller.dismiss();
    }

    /**
     * Runs from revealScroller's pre-draw callback and passes layoutMode != 4 to
     * scrollUpForEntrance.
     */
    private void animateHeaderIn() {
        if (this.revealed) {
            return;
        }
        this.revealed = true;
        this.scroller.scrollUpForEntrance(this.layoutMode != 4);
    }

    /**
     * Ignores a null or empty title and a missing scroller.
     */
    private void setScrollerTitle(String title) {
        if (!TextUtils.isEmpty(title) && scroller != null) {
            scroller.setTitle(title);
        }
    }

    /**
     * The colour the last status bar animation ended on. It starts at 0, which is
     * Color.TRANSPARENT, the same colour clearStatusBarColor sets in onCreate.
     */
    private int currentStatusBarColor;
    private void updateStatusBarColor() {
        if (scroller == null) return;
        int newColor;
        // A value of 0 or less means no scroll is left before the card fills the screen, so the
        // bar takes primaryDarkColor; otherwise it stays transparent over the scrim.
        int statusBarColor = scroller.getScrollNeededToBeFullScreen();
        if (statusBarColor <= 0) {
            newColor = primaryDarkColor;
        } else {
            newColor = Color.TRANSPARENT;
        }

        // ArgbEvaluator blends each colour channel separately. The field is updated at once, so a
        // second call made during this animation starts from this call's target colour.
        ObjectAnimator colorChange = ObjectAnimator.ofInt(this.getWindow(), "statusBarColor", new int[]{currentStatusBarColor, newColor});
        colorChange.setDuration(150);
        colorChange.setEvaluator(new ArgbEvaluator());
        colorChange.start();
        currentStatusBarColor = newColor;
    }

    /**
     * Records the raw screen position of every ACTION_DOWN in the TouchPointManager singleton
     * before normal dispatch; other actions pass straight through.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            TouchPointManager.getInstance().setPoint((int) ev.getRawX(), (int) ev.getRawY());
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Calling overridePendingTransition(0, 0) after super.finish() turns off the system exit
     * animation.
     */
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * While an overlay is showing, back gets the default handling. Otherwise the scroller
     * dismisses the card, but only while transitionDone is false. With no scroller, back again
     * gets the default handling.
     */
    public void onBackPressed() {
        if (isShowingOverlay()) {
            super.onBackPressed();
        } else {
            if (scroller != null) {
                if (!transitionDone) scroller.dismiss();
            } else {
                super.onBackPressed();
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_floating);
        scroller = findViewById(R.id.scroller);
        clearStatusBarColor();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        themeHelper = getForzaApplication().getThemeHelper();
        logoImage = findViewById(R.id.img_logo);
        titleView = findViewById(R.id.title);

        View tapToCloseTop = findViewById(R.id.tap_to_close_top);
        if (scroller != null) {
            tapToCloseTop.setOnClickListener(this::onTopClicked);
        }

        View background = findViewById(R.id.background);
        if (background != null) {
            background.setOnClickListener(this::onBackgroundClicked);
        }
        ViewUtil.addRectangularOutlineProvider(findViewById(R.id.header_container), getResources());
        getSupportActionBar().setTitle(null);
        // set proper toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.addView(getLayoutInflater().inflate(R.layout.toolbar_collapsed_close_button,null));

        restored = savedInstanceState != null;
        // A restored page counts as already revealed, so animateHeaderIn does nothing and the
        // restore block below sets the scroll directly.
        revealed = restored;
        backgroundDrawable = new ColorDrawable(scrimColor);

        backgroundDrawable.setAlpha(0);
        getWindow().setBackgroundDrawable(backgroundDrawable);
        scroller.initialize(scrollerListener, this.layoutMode == 4, scrollFlag);
        scroller.setVisibility(View.INVISIBLE);
        setScrollerTitle("UNKNOWN");

        // On the first pre-draw, fades the scrim in. It goes to full alpha when layoutMode is 4,
        // otherwise to 255 times the starting transparent-height ratio: a ratio of 0.4 gives (int)
        // 102.0 = 102. A restore uses duration 0, so the scrim jumps to its level.
        SchedulingUtils.runOnNextPreDraw(scroller, true, new Runnable() {
            public void run() {
                if (!revealed || restored) {
                    float scrimAlpha = layoutMode == 4 ? 1F :
                            ForzaFloatingActivity.this.scroller.getStartingTransparentHeightRatio();
                    int duration = restored ? 0 : getResources().getInteger(android.R.integer.config_shortAnimTime);
                    ObjectAnimator.ofInt(backgroundDrawable, "alpha", new int[]{0, (int) (255F * scrimAlpha)})
                            .setDuration(duration)
                            .start();
                }
            }
        });

        // The saved "theme_color" uses 0 to mean no colour. A revealed page is made visible
        // already scrolled to full screen.
        if (savedInstanceState != null) {
            final int themeColor = savedInstanceState.getInt("theme_color", 0);
            SchedulingUtils.runOnNextPreDraw(scroller, false,
                    new Runnable() {
                        public void run() {
                            if (ForzaFloatingActivity.this.revealed) {
                                ForzaFloatingActivity.this.scroller.setVisibility(View.VISIBLE);
                                ForzaFloatingActivity.this.scroller.setScroll(
                                        ForzaFloatingActivity.this.scroller.getScrollNeededToBeFullScreen());
                            }
                            if (themeColor != 0) {
                                // generateThemeForColor runs on the computation scheduler, but
                                // blockingGet makes this pre-draw callback wait for the result.
                                // setContentPalette then applies the theme with icon colours.
                                setContentPalette(
                                        Single.fromCallable(() -> generateTheme(themeColor))
                                                .subscribeOn(Schedulers.computation())
                                                .blockingGet()
                                );
                            }
                        }

                        private ForzaTheme generateTheme(int themeColor) throws Exception {
                            return themeHelper.generateThemeForColor(themeColor);
                        }
                    });
        }
    }

    public void setContentPalette(ForzaTheme contentPalette) {
        this.contentPalette = contentPalette;
        this.applyTheme(contentPalette, true);
    }

    /**
     * Both the title view and the scroller get the text. When a scroller exists, title must be
     * non-null, because toString() is called on it.
     */
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
        if (scroller != null) {
            scroller.setTitle(title.toString());
        }
    }

    /**
     * primaryDarkColor is set before updateStatusBarColor because that method reads it.
     * revealScroller runs last, so the scroller becomes visible only after it is tinted.
     */
    public void applyTheme(ForzaTheme theme, boolean applyColorIfAvailable) {
        contentPalette = theme;
        ForzaLogger.logDebugWithTag("fireaccent", theme.toString());
        int color = theme.getPrimaryColor();
        scroller.setHeaderTintColor(theme);
        primaryDarkColor = theme.getPrimaryDarkColor();
        updateStatusBarColor();
        onPrimaryColorChanged(color);

        // getIconColor() returns an object here, so the null check stops the unboxing into
        // onIconColorChanged(int) from throwing when a theme has no icon colour.
        if (theme.getIconColor() != null && applyColorIfAvailable) {
            onIconColorChanged(theme.getIconColor());
        }
        revealScroller();
    }

    protected void onPrimaryColorChanged(int color) {

    }

    protected void onIconColorChanged(int iconColor) {

    }

    protected void clearStatusBarColor() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    // simple revealing animation for the scroller
    protected void revealScroller() {
        // Visibility changes now, but the header entrance waits for the next pre-draw, when the
        // scroller has been laid out.
        if (scroller != null) {
            scroller.setVisibility(View.VISIBLE);
            SchedulingUtils.runOnNextPreDraw(scroller, false,
                    new Runnable() {
                        public void run() {
                            animateHeaderIn();
                        }
                    });
        }
    }

}
