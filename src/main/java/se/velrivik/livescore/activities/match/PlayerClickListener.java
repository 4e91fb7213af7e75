package se.velrivik.livescore.activities.match;

import android.view.View;

import se.velrivik.livescore.legacy.api.model.entities.Player;

/** A tap on a player on the lineup tab's pitch opens his page. */
class PlayerClickListener implements View.OnClickListener {

    private final LineupFragment fragment;
    private final Player player;

    PlayerClickListener(LineupFragment fragment, Player player) {
        this.fragment = fragment;
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        fragment.openPlayerProfile(player);
    }
}
