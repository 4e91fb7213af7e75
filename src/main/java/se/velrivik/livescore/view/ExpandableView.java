/*
 * A frame container that shows or hides its expanded_content child and swaps the expand_icon arrow
 * to match. It inflates nothing itself, so the children with ids expanded_content, expand_icon,
 * title_container, line1 and line2 must already be among its descendants before any method that
 * looks them up runs. attachExpandedContent puts the caller's view into the holder and wires one
 * shared click listener to the icon, the title container or the whole view. Each click then runs
 * toggle, which flips the expanded flag through expand or collapse. attachExpandedContent leaves
 * the holder's visibility as it is; only expand and collapse change it.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import se.velrivik.livescore.R;

public class ExpandableView extends FrameLayout {
    /**
     * This one listener instance serves whichever view attachExpandedContent wires it to.
     */
    View.OnClickListener toggleClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            toggle();
        }
    };
    /**
     * Starts false; attachExpandedContent sets the icon to match this flag.
     */
    private boolean expanded = false;

    public ExpandableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableView(Context context) {
        super(context);
    }

    /**
     * Keeps the flag, the holder's visibility and the arrow icon in step. expand is the mirror
     * image.
     */
    private void collapse() {
        expanded = false;
        findViewById(R.id.expanded_content).setVisibility(View.GONE);
        ImageView expandIcon = (ImageView) findViewById(R.id.expand_icon);
        expandIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_expand_more_24px));
    }

    private void expand() {
        expanded = true;
        findViewById(R.id.expanded_content).setVisibility(View.VISIBLE);
        ImageView expandIcon = (ImageView) findViewById(R.id.expand_icon);
        expandIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_expand_less_24px));
    }

    public void attachExpandedContent(View expandedContent, boolean toggleOnlyViaIcon) {
        ViewGroup contentHolder = (ViewGroup) findViewById(R.id.expanded_content);

        // Clearing first means a repeat call replaces the earlier content instead of stacking a
        // second child.
        contentHolder.removeAllViews();
        contentHolder.addView(expandedContent);

        ImageView expandIcon = (ImageView) findViewById(R.id.expand_icon);
        expandIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                expanded ? R.drawable.ic_expand_less_24px : R.drawable.ic_expand_more_24px));
        expandIcon.setVisibility(View.VISIBLE);
        // With true, only the icon toggles. With false, the title container toggles when it
        // exists; otherwise a tap anywhere on this view toggles.
        if (toggleOnlyViaIcon) {
            expandIcon.setOnClickListener(toggleClickListener);
        } else {
            if (findViewById(R.id.title_container) != null) {
                findViewById(R.id.title_container).setOnClickListener(toggleClickListener);
            } else {
                this.setOnClickListener(toggleClickListener);
            }

        }
    }

    /**
     * Both text setters also make their line visible, whatever visibility the layout gave it.
     */
    public void setBody(String text) {
        ((TextView) findViewById(R.id.line2)).setText(text);
        findViewById(R.id.line2).setVisibility(View.VISIBLE);
    }

    public void setExpandedContent(View expandedContent) {
        attachExpandedContent(expandedContent, false);
    }

    public void setHeader(int resId) {
        ((TextView) findViewById(R.id.line1)).setText(resId);
        findViewById(R.id.line1).setVisibility(View.VISIBLE);
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public interface ExpandableViewListener {

    }
}
