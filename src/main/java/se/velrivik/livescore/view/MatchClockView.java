/*
 * Builds the match clock by inflating its layout into this frame. It then prepares two tinted
 * copies of the same circle drawable, one from the current theme and one from resources.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.theme.ForzaTheme;

//the main clock with background and minutes
public class MatchClockView extends FrameLayout {

    /**
     * Circle tinted with the theme accent colour; SRC_ATOP recolours only the drawable's opaque
     * pixels, so its shape is kept.
     */
    private Drawable progressDrawable;
    /**
     * Second circle from the same resource, tinted with the full-time goals colour so the two can
     * be shown distinctly.
     */
    private Drawable goalsDrawable;

    public MatchClockView(Context context) {
        super(context);
        initialize(context);
    }

    public MatchClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public MatchClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public MatchClockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    private void initialize(Context context) {
        // Inflating comes first because the findViewById lookups below find the clock background
        // and minutes views only once the layout is attached to this frame.
        View.inflate(context, R.layout.match_clock, this);

        ForzaApplication forzaApplication = (ForzaApplication) context.getApplicationContext();
        MatchClockBackground clockBackground = (MatchClockBackground) findViewById(R.id.match_clock_background);
        TextView minutes = (TextView) findViewById(R.id.match_minutes);

        ForzaTheme currentTheme = forzaApplication.getCurrentTheme();
        forzaApplication.getRemoteService();

        progressDrawable = ContextCompat.getDrawable(context, R.drawable.circle_24dp);
        progressDrawable.setColorFilter(currentTheme.getAccentColor(), PorterDuff.Mode.SRC_ATOP);
        goalsDrawable = ContextCompat.getDrawable(context, R.drawable.circle_24dp);
        goalsDrawable.setColorFilter(Util.getColor(context, R.color.full_time_goals_bg), PorterDuff.Mode.SRC_ATOP);
    }

}
