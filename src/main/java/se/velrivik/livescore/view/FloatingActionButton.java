/*
 * Draws a round button filled with the theme's accent colour and a shadow, with an optional icon
 * centred on it and tinted with the accent text colour. The constructor reads the icon from styled
 * attributes, and setColor and setDrawable change the colour or icon later. onLayout records the
 * first layout bounds. onTouchEvent uses those bounds to darken the fill while a press stays
 * inside the button and to restore it when the press ends or moves outside.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.StyleableIds;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.theme.ForzaTheme;

public class FloatingActionButton extends View {

    /**
     * Created here but not read by any method in this class.
     */
    private final Interpolator interpolator;
    private final Paint fillPaint;
    private final Paint iconPaint;
    private int color;
    private Bitmap icon;

    private boolean pressed = false;
    private Rect pressedBounds;
    private int initialLeft = -1;
    private int initialRight = -1;
    private int initialTop = -1;
    private int initialBottom = -1;
    private float initialY = -1;
    private ForzaTheme theme;
    private float screenHeight = -1;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray attributeArray = getContext().obtainStyledAttributes(attrs,StyleableIds.FloatingActionButton);

        interpolator = new AccelerateDecelerateInterpolator();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


        theme = ((ForzaApplication) getContext().getApplicationContext()).getThemeHelper().getCurrentTheme();


        color = theme.getAccentColor();

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);

        // The shadow lies outside the drawn circle, so onDraw uses a radius smaller than half the
        // width to leave room for it.
        fillPaint.setShadowLayer(getContext().getResources().getDimension(R.dimen.floating_action_button_shadow_radius),
                getContext().getResources().getDimension(R.dimen.floating_action_button_shadow_dx),
                getContext().getResources().getDimension(R.dimen.floating_action_button_shadow_dy),
                Color.argb(100, 0, 0, 0));

        iconPaint.setColor(theme.getAccentTextColor());
        // SRC_IN keeps each icon pixel's alpha and replaces its colour, so any icon shape is drawn
        // in the accent text colour.
        iconPaint.setColorFilter(new PorterDuffColorFilter(theme.getAccentTextColor(), PorterDuff.Mode.SRC_IN));
        // Index 0 is the first entry of the styleable array; the cast needs a BitmapDrawable and
        // fails with a ClassCastException for any other drawable type.
        final Drawable d = attributeArray.getDrawable(0);
        if(d != null) {
            icon = ((BitmapDrawable) d).getBitmap();
        }
        setWillNotDraw(false);
        // Software rendering is used so the paint's shadow layer is drawn around the circle.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        screenHeight = size.y;

        attributeArray.recycle();
    }

    /**
     * Lowers the HSV value to 80%, leaving hue and saturation unchanged; for example a value of
     * 0.5 becomes 0.4.
     */
    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f; // 20% darker
        color = Color.HSVToColor(hsv);
        return color;
    }

    /**
     * Becomes the resting colour, and presses darken it from here on.
     */
    public void setColor(int color) {
        this.color = color;
        fillPaint.setColor(this.color);
        invalidate();
    }

    /**
     * d must be a non-null BitmapDrawable; only its bitmap is kept, and onDraw draws it through
     * iconPaint, which applies the same tint.
     */
    public void setDrawable(Drawable d) {
        ForzaLogger.log("fab", "SET:" + Integer.toHexString(theme.getAccentTextColor()));
        d.setColorFilter(theme.getAccentTextColor(), PorterDuff.Mode.SRC_IN);
        this.icon = ((BitmapDrawable) d).getBitmap();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 130 px wide view the centre is at 65 and the radius is 130 / 2.6 = 50, so there is
        // a 15 px margin for the shadow.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, (float) (getWidth() / 2.6), fillPaint);
        if(icon != null)
            canvas.drawBitmap(icon, (getWidth() - icon.getWidth()) / 2, (getHeight() - icon.getHeight()) / 2, iconPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // -1 marks "not yet recorded", so only the first layout is stored and later layouts or
        // moves do not shift the pressed area.
        if(initialLeft == -1) {
            initialLeft = left;
            initialRight = right;
            initialTop = top;
            initialBottom = bottom;
        }
        if(initialY == -1) {
            initialY = getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Non-clickable buttons keep their colour, but the event is still passed to the base
        // class.
        if(isClickable()) {
            final int c;
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                c = color;
            } else {
                c = darkenColor(color);
                // Rebuilt on every event other than UP or CANCEL, so it is never null by the time a MOVE is tested.
                pressedBounds = new Rect(initialLeft, initialTop, initialRight, initialBottom);
            }
            final int toColor;
            // Touch coordinates are relative to the view, so adding initialLeft and initialTop
            // converts them to the same frame as pressedBounds; with bounds (100,200,230,330) a
            // move to x=150 tests 250, which is outside, so the resting colour comes back.
            if (event.getAction() == MotionEvent.ACTION_MOVE && !pressedBounds.contains(initialLeft + (int) event.getX(), initialTop + (int) event.getY())) {
                toColor = color;
            } else {
                toColor = c;
            }
            fillPaint.setColor(toColor);
            invalidate();
        }
        // The base class still handles click detection and returns whether the event was consumed.
        return super.onTouchEvent(event);
    }
}
