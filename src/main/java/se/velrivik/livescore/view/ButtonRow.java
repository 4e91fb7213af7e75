/*
 * RelativeLayout that inflates its child layout into itself when constructed. Callers can then set
 * up a single text action (the cta_dislike view) with its label, click listener and tag, and show
 * or hide the selection divider. Setting the action also makes the whole row visible.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ButtonRow extends RelativeLayout {

    public ButtonRow(Context _c, AttributeSet attrs) {
        super(_c, attrs);
        initView(_c, attrs);
    }

    private void initView(Context _c, AttributeSet attrs) {
        View.inflate(_c, 2131558450, this);
    }

    /**
     * Shows both the row and the text, and stores the label as the view's tag, so the tag equals
     * the shown text until a caller replaces it.
     */
    private void configurePrimaryText(TextView txt, String text, OnClickListener listener) {
        setVisibility(VISIBLE);

        txt.setVisibility(VISIBLE);
        txt.setText(text);
        txt.setOnClickListener(listener);
        txt.setTag(text);
    }

    public void setPrimaryActionResource(int text, OnClickListener listener, String tag) {
        setPrimaryAction(getContext().getString(text), listener);
        // This runs after setPrimaryAction, so the caller's tag replaces the label tag set by
        // configurePrimaryText.
        findViewById(se.velrivik.livescore.R.id.cta_dislike).setTag(tag);
    }

    public void setPrimaryAction(String text, OnClickListener listener) {
        configurePrimaryText((TextView) findViewById(se.velrivik.livescore.R.id.cta_dislike), text, listener);
    }

    public void setDividerVisibility(int visibility) {
        findViewById(se.velrivik.livescore.R.id.selection_divider).setVisibility(visibility);
    }

    /**
     * Changes only the label; visibility, listener and tag keep their current values.
     */
    public void setPrimaryActionText(int text) {
        ((TextView) findViewById(se.velrivik.livescore.R.id.cta_dislike)).setText(text);
    }

}
