package se.velrivik.livescore.utils.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * View binding of layout list_header_divider, whose root is the header divider itself.
 */
public final class ListHeaderDividerBinding {

  @NonNull
  public final View header;

  private ListHeaderDividerBinding(@NonNull View header) {
    this.header = header;
  }

  @NonNull
  public static ListHeaderDividerBinding bind(@NonNull View rootView) {
    return new ListHeaderDividerBinding(rootView);
  }
}
