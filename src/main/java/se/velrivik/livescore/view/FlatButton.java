/*
 * A text button built by inflating button_flat into this frame. Its text takes the accent color of
 * the application's current theme, and its initial text comes from the first FlatButton styleable
 * attribute. Every constructor goes through init, so the layout, color and click state are set
 * however the view is created.
 */
package se.velrivik.livescore.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;

public class FlatButton extends FrameLayout {

    /**
     * The four-argument superclass constructor exists from API 21, hence the target annotation.
     */
    @TargetApi (21)
    public FlatButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public FlatButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public FlatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FlatButton(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.button_flat, this);
        // The application context must be the app's own application class, or this cast throws.
        setTextColor(((ForzaApplication) context.getApplicationContext()).getCurrentTheme().getAccentColor());

        // An empty listener still marks the view as clickable
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // attrs is null only from the code-only constructor, which leaves the text unset.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FlatButton);
            // Index 0 is the first FlatButton attribute. getString returns null when that
            // attribute is absent.
            setText(a.getString(0));
            a.recycle();
        }
    }

    private void setText(String text) {
        ((TextView) findViewById(R.id.text)).setText(text);
    }

    public void setTextColor(int color) {
        ((TextView) findViewById(R.id.text)).setTextColor(color);
    }

    public void setText(int res) {
        ((TextView) findViewById(R.id.text)).setText(res);
    }
}
