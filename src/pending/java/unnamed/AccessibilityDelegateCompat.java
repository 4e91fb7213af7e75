/*
 * Wraps a platform View.AccessibilityDelegate and forwards each accessibility callback to it,
 * converting node info and node providers between the platform types and this program's wrapper
 * types. Action handling draws on three sources in order: custom actions stored in a view tag,
 * then the wrapped delegate, then activation of a clickable span looked up through a second view
 * tag. The paired AccessibilityBridge is built from this instance in the constructor, so the two
 * stay tied for the object's life.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeProvider;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AccessibilityDelegateCompat {
    /**
     * Shared platform delegate used by the no-argument constructor, so wrappers created that way
     * forward to stock platform behaviour.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate delegate;
    /**
     * Created in the constructor with a reference back to this wrapper and never reassigned.
     */
    public final AccessibilityBridge compatHelper;

    public AccessibilityDelegateCompat(View.AccessibilityDelegate delegate) {
        this.delegate = delegate;
        this.compatHelper = new AccessibilityBridge(this);
    }

    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return this.delegate.dispatchPopulateAccessibilityEvent(host, event);
    }

    /**
     * Returns null when the wrapped delegate supplies no provider; otherwise the platform provider
     * is wrapped in a ServiceHub with kind 10.
     */
    public ServiceHub getAccessibilityNodeProvider(View host) {
        AccessibilityNodeProvider provider = this.delegate.getAccessibilityNodeProvider(host);
        if (provider != null) {
            return new ServiceHub(provider, (byte)10);
        }
        return null;
    }

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        this.delegate.onInitializeAccessibilityEvent(host, event);
    }

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        // The platform delegate works on the raw node, so the wrapper is unwrapped before
        // forwarding.
        this.delegate.onInitializeAccessibilityNodeInfo(host, info.unwrap());
    }

    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        this.delegate.onPopulateAccessibilityEvent(host, event);
    }

    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return this.delegate.onRequestSendAccessibilityEvent(host, child, event);
    }

    /**
     * Only the first custom action with a matching id runs, and its result decides whether the
     * wrapped delegate is still asked.
     */
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // view tag holding the custom accessibility actions
        List actions = (List)host.getTag(2131362897);
        if (actions == null) {
            // A missing tag counts as having no custom actions rather than as an error.
            actions = Collections.EMPTY_LIST;
        }
        boolean performed = false;
        for (int i = 0; i < actions.size(); i++) {
            AccessibilityActionCompat actionCompat = (AccessibilityActionCompat)actions.get(i);
            if (actionCompat.getId() == action) {
                performed = actionCompat.perform(host, args);
                break;
            }
        }
        if (!performed) {
            performed = this.delegate.performAccessibilityAction(host, action, args);
        }
        // The span fallback runs only when neither the custom actions nor the delegate handled the
        // action, the id matches this one constant, and arguments were passed; a missing span id
        // defaults to -1.
        if (!performed && action == 2131361805 && args != null) {
            int spanId = args.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
            // view tag holding weak references to clickable spans by id
            SparseArray spanRefs = (SparseArray)host.getTag(2131362898);
            if (spanRefs != null) {
                Reference reference = (WeakReference)spanRefs.get(spanId);
                if (reference != null) {
                    ClickableSpan span = (ClickableSpan)reference.get();
                    if (span != null) {
                        // The span is clicked only if it is still among the spans of the view's
                        // current accessibility text, so a span that was garbage-collected or
                        // removed from the text yields false rather than a stale click.
                        ClickableSpan[] spans = NodeInfoCompat.getSpans(host.createAccessibilityNodeInfo().getText());
                        for (int i = 0; spans != null && i < spans.length; i++) {
                            if (span.equals(spans[i])) {
                                span.onClick(host);
                                return true;
                            }
                        }
                    }
                }
            }
            // Reached when the tag, the reference, the span or a matching span in the current text
            // is missing.
            return false;
        }
        return performed;
    }

    public void sendAccessibilityEvent(View host, int eventType) {
        this.delegate.sendAccessibilityEvent(host, eventType);
    }

    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        this.delegate.sendAccessibilityEventUnchecked(host, event);
    }

    public AccessibilityDelegateCompat() {
        this(DEFAULT_DELEGATE);
    }
}
