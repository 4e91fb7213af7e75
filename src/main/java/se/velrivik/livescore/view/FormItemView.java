/*
 * Text view that shows one match result as a coloured, centred cell. The constructor stores the
 * result string, and updateAppearance derives the background, label and text colour from it. It
 * then sizes the view with a fixed width and end margin for a LinearLayout parent. The popup field
 * is only ever dismissed and cleared, when the view leaves its window.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class FormItemView extends AppCompatTextView {

    private String result;
    private PopupWindow popupWindow;

    public FormItemView(Context context, String result) {
        super(context);
        this.result = result;
        updateAppearance();
    }

    /**
     * Null gives a blank transparent cell. "W" and "L" match case-insensitively, and any other
     * non-null value, such as "D" or "", takes the third colour and label.
     */
    private void updateAppearance() {
        if (result == null) {
            setBackgroundColor(Color.TRANSPARENT);
            setText("");
        } else if (result.equalsIgnoreCase("W")) {
            setBackgroundColor(ContextCompat.getColor(getContext(), 2131099824));
            setText(2131953041);
        } else if (result.equalsIgnoreCase("L")) {
            setBackgroundColor(ContextCompat.getColor(getContext(), 2131099823));
            setText(2131952394);
        } else {
            setBackgroundColor(ContextCompat.getColor(getContext(), 2131099822));
            setText(2131951855);
        }
        setTextColor(ContextCompat.getColor(getContext(), 2131100068));
        setGravity(Gravity.CENTER);
        // Width comes from a dimension resource and height wraps the text; these params assume a
        // LinearLayout parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getContext().getResources().getDimensionPixelSize(2131165455), LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(getContext().getResources().getDimensionPixelSize(2131165915));
        setLayoutParams(params);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

}
