package se.velrivik.livescore.activities.match;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.livescore.adapters.RecyclerItemClickListener;

/**
 * A tap on a row of the lineup tab's list (bench, injured and suspended players) opens that
 * player's page; the pitch header is no player.
 */
class LineupItemClickListener implements RecyclerItemClickListener {

    private final LineupFragment fragment;

    LineupItemClickListener(LineupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Object item = fragment.adapter != null ? fragment.adapter.getItem(position) : null;
        if (item instanceof se.velrivik.livescore.legacy.api.model.entities.Player) {
            fragment.openPlayerProfile((se.velrivik.livescore.legacy.api.model.entities.Player) item);
        }
    }
}
