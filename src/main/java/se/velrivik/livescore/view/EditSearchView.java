/*
 * A white, single-line text field whose key presses go to an optional listener before the normal
 * text-field handling. Every constructor ends in applyDefaults, so the view looks the same however
 * it is created.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import se.velrivik.livescore.R;

/**
 * Single-line search field that lets a listener intercept key presses before the default handling.
 */
public class EditSearchView extends AppCompatEditText {
    /**
     * This is null until setOnSearchKeyListener is called. While it is null, every key goes
     * straight to the default handling.
     */
    private OnSearchKeyListener searchKeyListener;

    public EditSearchView(Context context) {
        super(context, null);
        applyDefaults();
    }

    public EditSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaults();
    }

    public EditSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDefaults();
    }

    private void applyDefaults() {
        setBackgroundColor(Color.WHITE);
        setHintTextColor(ContextCompat.getColor(getContext(), R.color.cell_icon_tint));
        setSingleLine(true);
        setMaxLines(1);
        setLines(1);
    }

    public void setOnSearchKeyListener(OnSearchKeyListener searchKeyListener) {
        this.searchKeyListener = searchKeyListener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the listener returns true, the method stops here and the superclass never sees that
        // key, for example an Enter press the listener has already handled.
        if (searchKeyListener != null && searchKeyListener.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Return true to consume the key, or false to let the text field process it as usual.
     */
    public interface OnSearchKeyListener {
        boolean onKeyDown(int keyCode, KeyEvent event);
    }
}
