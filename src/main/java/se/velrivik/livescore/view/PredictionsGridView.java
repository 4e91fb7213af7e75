/*
 * Bridges a RecyclerView-style adapter into a GridView. setAdapter wraps it in a BaseAdapter that
 * asks it for the count, items and cell views, and it registers an observer on the adapter so each
 * change refreshes the grid. setExpanded only stores a flag that onMeasure reads, so the flag
 * takes effect at the next measure pass.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.livescore.adapters.PredictionsGridAdapter;

/**
 * The predictions screens' team grid. Expanded, it takes the height of all its rows, so that it
 * scrolls with the page around it rather than by itself. It shows a PredictionsGridAdapter's teams,
 * one cell each as the adapter draws them, and follows the adapter's changes.
 */
public class PredictionsGridView extends GridView {

    private boolean expanded;

    public PredictionsGridView(Context context) {
        super(context);
    }

    public PredictionsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setAdapter(final PredictionsGridAdapter adapter) {
        final BaseAdapter cells = new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                // Ids are positions, so an id follows the slot rather than the team when the list
                // changes.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return adapter.getItem(position, convertView, parent);
            }
        };
        // GridView has no per-range notifications, so every change, whatever its range, redraws
        // the whole grid.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                cells.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                cells.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                cells.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                cells.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                cells.notifyDataSetChanged();
            }
        });
        super.setAdapter(cells);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // MeasureSpec keeps its mode in the top two bits, so the largest size it can hold is
            // Integer.MAX_VALUE >> 2. AT_MOST with that size lets the grid measure every row
            // instead of fitting the height its parent offers.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            // Writing the measured height into the layout params keeps the full height for later
            // layout passes.
            getLayoutParams().height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
