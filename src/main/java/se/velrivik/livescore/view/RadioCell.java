/*
 * A row layout whose setters fill child views found by id (text, subtext, right text, icon and
 * flag) and show the optional ones when they get content. Each setter looks the child up and casts
 * it, so the row must hold children with those ids and types.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;

public class RadioCell extends LinearLayout {

    protected RadioCell(Context context) {
        super(context);
    }

    /**
     * Makes the right text visible each time it is set; nothing here hides it again.
     */
    public void setRightText(String rightText) {
        findViewById(R.id.righttext).setVisibility(VISIBLE);
        ((TextView) findViewById(R.id.righttext)).setText(rightText);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        setBackgroundResource(R.drawable.selector_pressable);
    }


    /**
     * A null drawable clears the image but leaves the icon's visibility as it was. A non-null one
     * is always tinted with cell_icon_tint.
     */
    private void setIcon(Drawable resource) {
        ((ImageView) findViewById(R.id.icon)).setImageDrawable(resource);
        if (resource != null) {
            ((ImageView) findViewById(R.id.icon)).setColorFilter(Util.getColor(getContext(),
                    R.color.cell_icon_tint), PorterDuff.Mode.SRC_IN);
            findViewById(R.id.icon).setVisibility(VISIBLE);
        }
    }

    public void setImageResource(int icon) {
        // Uses the same default tint that setIcon applies.
        setIconResource(icon, Util.getColor(getContext(), R.color.cell_icon_tint));
    }

    public void setIconResource(int icon, int color) {
        ((ImageView) findViewById(R.id.icon)).setImageResource(icon);
        // Resource ids of 0 or below are treated as no icon. The image is still set, but the view
        // is neither made visible nor tinted.
        if(icon > 0) {
            findViewById(R.id.icon).setVisibility(VISIBLE);
            ((ImageView) findViewById(R.id.icon)).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setText(int text) {
        ((TextView) findViewById(R.id.text)).setText(text);
    }

    public void setText(String text) {
        ((TextView) findViewById(R.id.text)).setText(text);
    }

    /**
     * Setting subtext always makes it visible, through either overload.
     */
    public void setSubText(String text) {
        findViewById(R.id.subtext).setVisibility(VISIBLE);
        ((TextView) findViewById(R.id.subtext)).setText(text);
    }

    public void setSubText(int text) {
        findViewById(R.id.subtext).setVisibility(VISIBLE);
        ((TextView) findViewById(R.id.subtext)).setText(text);
    }

    /**
     * Changes only the colour; visibility is left alone.
     */
    public void setSubTextColor(int color) {
        ((TextView) findViewById(R.id.subtext)).setTextColor(color);
    }

    /**
     * A null bitmap clears the image but does not hide a flag view that was shown before.
     */
    public void setFlag(Bitmap flag) {
        ((ImageView) findViewById(R.id.flag)).setImageBitmap(flag);
        if (flag != null) {
            findViewById(R.id.flag).setVisibility(VISIBLE);
        }
    }


    /**
     * Hands out the flag view directly, so changes made through it bypass setFlag's visibility
     * handling.
     */
    public ImageView getFlagImageView() {
        return ((ImageView) findViewById(R.id.flag));

    }
}
