/*
 * Text view that, at draw time, can swap its text for a shorter replacement string. Setting a
 * replacement turns shortening on. During each draw, if the last laid-out line is ellipsized, the
 * replacement is set as the text, optionally in bold, and the view records that it was ellipsized.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import se.velrivik.livescore.misc.Util;

public class AdaptiveTextView extends AppCompatTextView{

    /**
     * Text shown instead of the current text when shortening triggers. It is wrapped in bold
     * markup when bold is set.
     */
    private String replacement;
    /**
     * Only stored and returned; onDraw never reads it.
     */
    private String original;
    /**
     * Set to true the first time an ellipsis triggers the swap; nothing in this class sets it back
     * to false.
     */
    private boolean ellipsized = false;
    protected boolean shortenIfNecessary = false;
    protected boolean bold;

    public AdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isEllipsized() {
        return ellipsized;
    }

    public void setReplacement(String replacement) {
        // Also enables shortening, and invalidate schedules a draw in which onDraw checks for
        // ellipsis.
        shortenIfNecessary = true;
        this.replacement = replacement;
        invalidate();
    }

    public String getOriginal() {
        return original;
    }

    public String getReplacement() {
        return replacement;
    }

    @Override
    protected void onDraw(Canvas c) {

        if (shortenIfNecessary && getLayout() != null && replacement != null) {
            // An empty replacement replaces the text unconditionally, even when nothing is
            // ellipsized.
            if (getText() == null || replacement.length() <= 0) {
                if(bold) {
                    // In bold mode the replacement goes through HTML conversion, so any markup
                    // characters inside it are parsed rather than shown as typed.
                    setText(Util.htmlToSpanned(String.format("<b>%s</b>", replacement)));
                } else {
                    setText(replacement);
                }
            } else if (getLayout().getEllipsisCount(getLayout().getLineCount() - 1) > 0) {
                ellipsized = true;
                if(bold) {
                    setText(Util.htmlToSpanned(String.format("<b>%s</b>", replacement)));
                } else {
                    setText(replacement);
                }
            }
        }
        // The superclass draws whatever text the checks above left in place.
        super.onDraw(c);
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setShortenIfNecessary(boolean shortenIfNecessary) {
        this.shortenIfNecessary = shortenIfNecessary;
    }
}
