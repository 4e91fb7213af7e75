/*
 * Binds an item layout whose root is a FrameLayout holding a nested line button. bind finds that
 * child by id, hands it to SelectableFilterLineButtonBinding.bind, and stores the root twice, as
 * getRoot and as layout.
 */
package se.velrivik.livescore.screens.leader_boards.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import se.velrivik.livescore.screens.leader_boards.R;

public final class SelectableFilterLineItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SelectableFilterLineButtonBinding lineButton;

  @NonNull
  public final FrameLayout layout;

  private SelectableFilterLineItemBinding(@NonNull FrameLayout rootView,
      @NonNull SelectableFilterLineButtonBinding lineButton, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.lineButton = lineButton;
    this.layout = layout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableFilterLineItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left early only when the child is absent. Falling out of it reaches
    // the error path, which names the missing view from the id still held in id.
    missingId: {
      id = R.id.line_button;
      View lineButton = rootView.findViewById(id);
      if (lineButton == null) {
        break missingId;
      }
      SelectableFilterLineButtonBinding lineButtonBinding = SelectableFilterLineButtonBinding.bind(lineButton);

      // The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout layout = (FrameLayout) rootView;

      return new SelectableFilterLineItemBinding((FrameLayout) rootView, lineButtonBinding,
          layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
