/*
 * Wraps a tournament ad card whose root is a FrameLayout and that has no bound children. inflate
 * builds the view from the layout resource and passes it to bind, which rejects a null view and
 * casts the rest.
 */
package se.velrivik.livescore.screens.entity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.velrivik.livescore.screens.entity.R;

public final class TournamentAdCardBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootView() {
    return rootView;
  }

  @NonNull
  public static final TournamentAdCardBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    } else {
      return new TournamentAdCardBinding((FrameLayout)view);
    }
  }

  @NonNull
  public static TournamentAdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.tournament_ad_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  private TournamentAdCardBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }
}
