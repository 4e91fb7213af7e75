/*
 * Binds player_item_statistic_section, whose root is a single TextView: bind rejects null, casts
 * the root and exposes it both through getRoot and as sectionTitle. inflate builds it unattached,
 * adds it to parent when asked, and binds it.
 */
package se.velrivik.livescore.screens.entity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import se.velrivik.livescore.screens.entity.R;

public final class PlayerItemStatisticSectionBinding {
  private final TextView rootView;

  public final TextView sectionTitle;

  private PlayerItemStatisticSectionBinding(TextView rootView,
      TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
  }

  public TextView getRoot() {
    return rootView;
  }

  public static PlayerItemStatisticSectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_item_statistic_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayerItemStatisticSectionBinding bind(View rootView) {
    // There is no child lookup here that could fail first, so null is rejected explicitly before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView sectionTitle = (TextView) rootView;

    return new PlayerItemStatisticSectionBinding((TextView) rootView, sectionTitle);
  }
}
