/*
 * Base RecyclerView adapter whose setHasStableIds ignores its argument and always turns stable ids
 * on.
 */
package se.velrivik.livescore.adapters;

import android.support.v7.widget.RecyclerView;

public abstract class CursorRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

	@Override
    public void setHasStableIds (boolean hasStableIds) {
		super.setHasStableIds(true);
    }
	
}
