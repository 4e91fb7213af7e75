/*
 * Holds typed references to the views of the app_news_details layout: a LinearLayout root with a
 * toolbar sub-layout and a WebView. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by ID, wraps the toolbar view in its own
 * ToolbarMainBinding, and throws naming the first view it cannot find.
 */
package se.velrivik.livescore.screens.app_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.app_news.R;
import se.velrivik.livescore.utils.uikit.databinding.ToolbarMainBinding;

public final class AppNewsDetailsBinding {
    private final LinearLayout rootView;

    public final ToolbarMainBinding toolbar;

    public final WebView webView;

    private AppNewsDetailsBinding(LinearLayout rootView, ToolbarMainBinding toolbar,
                                  WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppNewsDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppNewsDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view by hand below. Passing true
        // with a null parent reaches addView on null.
        View root = inflater.inflate(R.layout.app_news_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppNewsDetailsBinding bind(View rootView) {
        int id;
        id = R.id.toolbar;
        View toolbar = ViewBindings.findChildViewById(rootView, id);
        // Lookups are nested in a fixed order: toolbar first, then web_view. Only a tree holding
        // both yields a binding.
        if (toolbar != null) {
            ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);
            id = R.id.web_view;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                return new AppNewsDetailsBinding((LinearLayout) rootView, binding_toolbar, webView);
            }
        }
        // id still holds the last ID looked up, so it names the missing view. Example: if toolbar
        // is found but web_view is absent, id is R.id.web_view and the message carries that
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
