/*
 * Removes the RecyclerView child at an index. When a view exists there, it is first passed to
 * RecyclerView.F and its animation is cleared.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewChildRemover {
    public final RecyclerView recyclerView;

    public RecyclerViewChildRemover(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void removeChildAt(int index) {
        RecyclerView rv = this.recyclerView;
        View child = rv.getChildAt(index);
        if (child != null) {
            RecyclerView.F(child);
            ItemAdapter adapter = rv.l;
            child.clearAnimation();
        }
        // Removal still runs when no child exists at the index.
        rv.removeViewAt(index);
    }
}
