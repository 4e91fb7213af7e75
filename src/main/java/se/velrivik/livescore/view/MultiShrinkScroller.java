package se.velrivik.livescore.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import se.velrivik.livescore.R;
import se.velrivik.livescore.theme.ForzaTheme;

/**
 * Scroll container of the floating screens (layout activity_general_floating). Its content starts
 * below a transparent top area (tap_to_close_top) and scrolls up until the header fills the
 * screen; dismiss slides it down and closes the activity that hosts it.
 */
public class MultiShrinkScroller extends ScrollView {

    public interface MultiShrinkScrollerListener {
    }

    private View transparentTop;
    private View header;
    private Toolbar toolbar;

    public MultiShrinkScroller(Context context) {
        super(context);
    }

    public MultiShrinkScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiShrinkScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A full-screen start drops the transparent top, so the header starts at the top of the
     * screen.
     */
    public void initialize(MultiShrinkScrollerListener listener, boolean fullScreen, boolean scrollFlag) {
        transparentTop = findViewById(R.id.tap_to_close_top);
        header = findViewById(R.id.header_container);
        toolbar = findViewById(R.id.toolbar);
        if (fullScreen) {
            transparentTop.getLayoutParams().height = 0;
            transparentTop.requestLayout();
        }
    }

    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    public void setHeaderTintColor(ForzaTheme theme) {
        header.setBackgroundColor(theme.getPrimaryColor());
    }

    /**
     * Part of the scroller's height that the transparent top takes at scroll 0.
     */
    public float getStartingTransparentHeightRatio() {
        if (getHeight() == 0) {
            return 0F;
        }
        return transparentTop.getHeight() / (float) getHeight();
    }

    /**
     * Scroll left before the transparent top is gone; 0 or less means the content fills the
     * screen.
     */
    public int getScrollNeededToBeFullScreen() {
        return transparentTop.getHeight() - getScrollY();
    }

    public void setScroll(int scroll) {
        scrollTo(0, scroll);
    }

    /**
     * Slides the scroller up from below the screen into place; without animation it just shows.
     */
    public void scrollUpForEntrance(boolean animate) {
        if (!animate) {
            setTranslationY(0F);
            return;
        }
        setTranslationY(getHeight());
        animate().translationY(0F)
                .setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime))
                .start();
    }

    /**
     * Slides the scroller down off the screen, then finishes the hosting activity.
     */
    public void dismiss() {
        animate().translationY(getHeight())
                .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Activity activity = findActivity(getContext());
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                })
                .start();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
