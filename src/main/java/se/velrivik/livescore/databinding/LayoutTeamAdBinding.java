package se.velrivik.livescore.databinding;

import android.view.View;
import android.view.ViewGroup;

import se.velrivik.livescore.R;

/**
 * The views of layout_team_ad (a team page card) that a card fills: the cell container and the
 * placeholder shown until the cells are in.
 */
public final class LayoutTeamAdBinding {

    public final ViewGroup container;
    public final View placeholder;

    private LayoutTeamAdBinding(ViewGroup container, View placeholder) {
        this.container = container;
        this.placeholder = placeholder;
    }

    public static LayoutTeamAdBinding bind(View rootView) {
        return new LayoutTeamAdBinding(rootView.findViewById(R.id.container), rootView.findViewById(R.id.placeholder));
    }
}
