package se.velrivik.livescore.view.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.view.R;

/**
 * Binding for a filter button with primary and secondary text. bind accepts only a LinearLayout
 * root.
 */
public final class SelectableFilterLineButtonBinding {
    private final LinearLayout rootView;

    public final TextView primaryText;

    public final LinearLayout container;

    public final TextView secondaryText;

    private SelectableFilterLineButtonBinding(LinearLayout rootView, TextView primaryText,
                                              LinearLayout container, TextView secondaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.container = container;
        this.secondaryText = secondaryText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SelectableFilterLineButtonBinding bind(View rootView) {
        int id;
        id = R.id.primary_text;
        TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (primaryText != null) {
            // container is the root itself, so only the two text views can be missing.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.secondary_text;
            TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText != null) {
                return new SelectableFilterLineButtonBinding((LinearLayout) rootView, primaryText, container,
                        secondaryText);
            }
        }
        // id still holds whichever lookup failed, primary_text or secondary_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
