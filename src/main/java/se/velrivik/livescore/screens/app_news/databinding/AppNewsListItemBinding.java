/*
 * Holds typed references to the views of one news list row: a LinearLayout root with a header
 * divider sub-layout, a content frame and a title TextView. There is no inflate method, so callers
 * must inflate the row themselves and pass its root to bind. bind finds header, then
 * content_frame, then title_text, and throws naming the first one it cannot find.
 */
package se.velrivik.livescore.screens.app_news.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.app_news.R;
import se.velrivik.livescore.utils.uikit.databinding.ListHeaderDividerBinding;

public final class AppNewsListItemBinding {
    private final LinearLayout rootView;

    public final ListHeaderDividerBinding header;

    public final FrameLayout contentFrame;

    /**
     * Same object as rootView: bind assigns the cast root here rather than looking up a child.
     */
    public final LinearLayout container;

    public final TextView titleText;

    private AppNewsListItemBinding(LinearLayout rootView, ListHeaderDividerBinding header,
                                   FrameLayout contentFrame, LinearLayout container,
                                   TextView titleText) {
        this.rootView = rootView;
        this.header = header;
        this.contentFrame = contentFrame;
        this.container = container;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppNewsListItemBinding bind(View rootView) {
        int id;
        id = R.id.header;
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            // The header child is wrapped in its own ListHeaderDividerBinding, so its inner views
            // are reached through header rather than directly.
            ListHeaderDividerBinding binding_header = ListHeaderDividerBinding.bind(header);
            id = R.id.content_frame;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame != null) {
                // Casting the root means a root that is not a LinearLayout throws
                // ClassCastException. This cast also fixes the type used for rootView.
                LinearLayout container = (LinearLayout) rootView;
                id = R.id.title_text;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    return new AppNewsListItemBinding((LinearLayout) rootView, binding_header, contentFrame, container, titleText);
                }
            }
        }
        // id is left at the ID whose lookup returned null. Example: header and content_frame found
        // but title_text absent gives a message with title_text's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
