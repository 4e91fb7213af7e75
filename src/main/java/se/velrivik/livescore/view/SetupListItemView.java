/*
 * A FrameLayout row that behaves as a Checkable by delegating checked state to a child CheckBox
 * with id checkbox, so a tap anywhere on the row toggles it. Child views are looked up on first
 * access and then cached, so the layout must already be inflated into this view.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import se.velrivik.livescore.R;

public class SetupListItemView extends FrameLayout implements View.OnClickListener, Checkable {
    private CheckBox checkBox = null;
    private TextView textView = null;
    private ImageView imageView = null;

    /**
     * Each constructor registers the row as its own click listener, which routes taps to toggle.
     */
    private void initView() {
        setOnClickListener(this);
    }

    public SetupListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public SetupListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SetupListItemView(Context context) {
        super(context);
        initView();
    }

    CheckBox getCheckBox() {
        // A null lookup is not cached, so the search repeats on the next call.
        if (checkBox == null) {
            checkBox = findViewById(R.id.checkbox);
        }
        return checkBox;
    }

    ImageView getImageView() {
        if (imageView == null) {
            imageView = findViewById(R.id.image);
        }
        return imageView;
    }

    TextView getTextView() {
        if (textView == null) {
            textView = findViewById(R.id.text);
        }
        return textView;
    }

    @Override
    public boolean isChecked() {
        return getCheckBox().isChecked();
    }


    @Override
    public void onClick(View v) {
        toggle();
    }

    @Override
    public void setChecked(boolean checked) {
        getCheckBox().setChecked(checked);
    }

    /**
     * The listener sits on the CheckBox, so it fires for row taps, toggle and setChecked alike.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        getCheckBox().setOnCheckedChangeListener(listener);
    }

    @Override
    public void toggle() {
        getCheckBox().toggle();
    }

}
