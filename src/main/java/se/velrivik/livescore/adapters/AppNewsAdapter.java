/*
 * Shows app news items as one headline per row, built on the shared list adapter. createViewHolder
 * looks up the headline's text view once for each row view, and updateItemViewAndViewHolder fills
 * it each time an item is bound.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.model.remote.old_entities.AppNews;

public class AppNewsAdapter extends BaseListAdapter<AppNews> {

    public AppNewsAdapter(Context context, int viewResourceId) {
        super(context, viewResourceId);
    }

    @Override
    protected void updateItemViewAndViewHolder(View view, AppNews item, BaseViewHolder<AppNews> holder, ViewGroup parent) {
        // The cast holds because createViewHolder below only ever returns an AppNewsViewHolder.
        final AppNewsViewHolder appNewsHolder = (AppNewsViewHolder) holder;
        appNewsHolder.headlineView.setText(item.getHeadline());

        // Both branches set the typeface because row views are reused. Setting only bold would
        // leave a recycled row bold after it later shows a read item.
        if (item.isRead()) {
            appNewsHolder.headlineView.setTypeface(null, Typeface.NORMAL);
        } else {
            appNewsHolder.headlineView.setTypeface(null, Typeface.BOLD);
        }

    }

    @Override
    protected BaseViewHolder<AppNews> createViewHolder(View view, int viewType) {
        AppNewsViewHolder holder = new AppNewsViewHolder(view);
        holder.headlineView = (TextView) view.findViewById(R.id.text);
        return holder;
    }

    private static class AppNewsViewHolder extends BaseViewHolder<AppNews> {
        TextView headlineView;

        public AppNewsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
