/*
 * Wraps an inflated row view so callers reach its two text children and its layout through final
 * fields. The static bind method finds both children under the given view, casts that view to a
 * LinearLayout and builds the binding through the private constructor. A missing child stops
 * binding with a NullPointerException.
 */
package se.velrivik.livescore.view.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.view.R;

public final class SelectableFilterLineItemBinding {
    // VIEW
    private final LinearLayout rootLayout;

    // CHILD_VIEWS
    public final TextView extraText;
    /**
     * Holds the same object as the root layout, because bind passes the cast view for both.
     */
    public final LinearLayout contentLayout;
    public final TextView subtitleView;

    // CONSTRUCTOR
    private SelectableFilterLineItemBinding(
        LinearLayout rootLayout,
        TextView titleView,
        LinearLayout contentLayout,
        TextView subtitleView
    ) {
        this.rootLayout = rootLayout;

        this.extraText = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
    }

    // CHILD_VIEW_GETTERS

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    // BINDER
    public static SelectableFilterLineItemBinding bind(View view) {
        // id always holds the last ID looked up, so on failure it names the first child that was
        // not found.
        int id;
        id = R.id.a;
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            // The cast runs only after the first child is found; a view that is not a LinearLayout
            // throws ClassCastException here.
            LinearLayout rootLayout = (LinearLayout)view;
            id = R.id.b;
            TextView subtitleView = ViewBindings.findChildViewById(view, id);
            if (subtitleView != null) {
                return new SelectableFilterLineItemBinding(
                    /*VIEW*/rootLayout,
                    titleView, rootLayout, subtitleView
                );
            }
        }

        // Report the first required child view that could not be found
        String missing = "Missing required view with ID: ";
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(missing + resourceName);
    }
}
