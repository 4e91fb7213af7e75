/*
 * Holds typed references to the views of the app_news_list layout: a RelativeLayout root with a
 * RecyclerView, a background image, a message box and a toolbar sub-layout. The inflate overloads
 * build the tree and hand it to bind. bind checks each required child in turn and returns a
 * binding only when all are present. Otherwise it throws with the resource name of the first one
 * missing.
 */
package se.velrivik.livescore.screens.app_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.app_news.R;
import se.velrivik.livescore.utils.uikit.databinding.ToolbarMainBinding;
import se.velrivik.livescore.view.BackgroundImageView;
import se.velrivik.livescore.view.MessageBox;

public final class AppNewsListBinding {
    private final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    public final BackgroundImageView backgroundImage;

    public final MessageBox messageBox;

    /**
     * Not a separate child view: bind fills it with the root itself, so it is the same object
     * getRoot returns.
     */
    public final RelativeLayout listContainer;

    public final ToolbarMainBinding toolbar;

    private AppNewsListBinding(RelativeLayout rootView, RecyclerView recyclerView,
                               BackgroundImageView backgroundImage, MessageBox messageBox,
                               RelativeLayout listContainer, ToolbarMainBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.backgroundImage = backgroundImage;
        this.messageBox = messageBox;
        this.listContainer = listContainer;
        this.toolbar = toolbar;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AppNewsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppNewsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never passed to the inflater. The view is attached by addView only
        // when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.app_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppNewsListBinding bind(View rootView) {
        int id;
        // Order of checks: recycler_view, background_image, message_box, then toolbar. The error
        // reports whichever of these fails first.
        id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.background_image;
            BackgroundImageView backgroundImage = (BackgroundImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage != null) {
                id = R.id.message_box;
                MessageBox messageBox = (MessageBox) ViewBindings.findChildViewById(rootView, id);
                if (messageBox != null) {
                    // No lookup here; the root is cast to RelativeLayout, so a root of another
                    // type fails with a ClassCastException rather than the missing-view error.
                    RelativeLayout listContainer = (RelativeLayout) rootView;
                    id = R.id.toolbar;
                    View toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);
                        return new AppNewsListBinding((RelativeLayout) rootView, recyclerView, backgroundImage,
                                messageBox, listContainer, binding_toolbar);
                    }
                }
            }
        }
        // id is updated before each lookup, so after a failed check it holds the ID that was not
        // found. Example: with message_box absent, id is R.id.message_box and the toolbar is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
