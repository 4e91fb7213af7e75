/*
 * Recycler view with a vertical linear layout manager that forwards scroll events to one optional
 * callback object and gives a stored item click listener to its adapter. The listener and the
 * adapter can be set in either order: setting the adapter hands it the stored listener, and
 * setting the listener hands it to the current adapter. scrollTo has no effect.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.livescore.adapters.BaseListAdapter;
import se.velrivik.livescore.adapters.RecyclerItemClickListener;

public class ForzaRecyclerView extends RecyclerView {

    /**
     * Receives the vertical delta of each scroll, view-level scroll-position changes, and
     * scroll-state changes.
     */
    public interface ScrollCallbacks {
        public void onScrolledBy(int scrolledBy);
        public void onScrollChanged2(int l, int t, int oldl, int oldt);
        public void onStateChanged(RecyclerView recyclerView, int newState);

    }

    private RecyclerItemClickListener onItemClickListener;
    /**
     * At most one callback object is held; setting a new one replaces the previous one, and null
     * stops forwarding.
     */
    private ScrollCallbacks callbacks;

    public ForzaRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ForzaRecyclerView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // This runs after the superclass constructor, so it replaces any layout manager already
        // created from XML attributes.
        setLayoutManager(new LinearLayoutManager(getContext()));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(callbacks != null)
                    callbacks.onStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only dy is forwarded; horizontal deltas are dropped.
                if(callbacks != null)
                    callbacks.onScrolledBy(dy);

            }
        });

        // The recycler gets the chance to take focus before its children do.
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Calls to scrollTo have no effect; moving the list has to go through scrollBy,
        // scrollToPosition or smooth scrolling.
        return;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(callbacks != null)
            callbacks.onScrollChanged2(l, t, oldl, oldt);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Adapters that are not a BaseListAdapter are set without the listener.
        if(onItemClickListener != null && adapter instanceof BaseListAdapter) {
            ((BaseListAdapter) adapter).setOnItemClickListener(onItemClickListener);
        }
        super.setAdapter(adapter);
    }

    public void setCallbacks(ScrollCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setOnItemClickListener(RecyclerItemClickListener listener) {
        onItemClickListener = listener;
        // This cast is unconditional, so a current adapter of another type throws
        // ClassCastException, whereas setAdapter checks the type first.
        BaseListAdapter adapter = (BaseListAdapter) getAdapter();
        if(adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
    }
}
