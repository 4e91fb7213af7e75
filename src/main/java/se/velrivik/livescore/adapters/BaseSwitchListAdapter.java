/*
 * Backs a list whose rows each carry an on/off switch, keeping the checked state in a set of items
 * rather than in the row views. Binding a row sets its switch from that set while the listener is
 * detached, tints thumb and track by state, and then reattaches this adapter as listener. A user
 * toggle goes through onCheckedChanged into checkItem, which updates the set and redraws every
 * row, and then reaches the optional OnItemCheckedListener. Replacing the data with setData clears
 * all checks.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.appsflyer.R;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import logging.Logger;
import se.velrivik.livescore.activities.home.AdapterViewType;
import se.velrivik.livescore.utils.android.ColorKt;

public abstract class BaseSwitchListAdapter<V> extends BaseListAdapter<V> implements CompoundButton.OnCheckedChangeListener {

  protected String sourceName;
  /**
   * Membership depends on the items' equals and hashCode, so checking an item twice keeps one
   * entry.
   */
  Set<V> checkedItems = new HashSet<V>();
  private final int accentColor;
  private final int accentColorFaded;
  private final int secondaryColor;
  private final int uncheckedTrackColor;

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // The switch's tag is the view holder set in createViewHolder, so its current layout position
    // picks the item.
    V item = getItem(((BaseViewHolder) compoundButton.getTag()).getLayoutPosition());
    checkItem(item, isChecked);

    // The outside listener runs after the set has changed, so isItemChecked already gives the new
    // state there.
    if (onItemCheckedListener != null) {
      onItemCheckedListener.onItemChecked(item, isChecked);
    }
  }

  protected OnItemCheckedListener<V> onItemCheckedListener;

  public BaseSwitchListAdapter(Context context, int layoutResourceId, String sourceName) {
    super(context, layoutResourceId);
    this.sourceName = sourceName;
    accentColor = theme.getAccentColor();
    // Accent colour at half opacity, used for the track of checked switches.
    accentColorFaded = ColorKt.setOpacityForRGB(theme.getAccentColor(), 0.5f);
    secondaryColor = context.getColor(R.color.secondary_text_color_faded);
    uncheckedTrackColor = context.getColor(R.color.forza_ui_unchecked_switch_track);
    thumbDrawable = ContextCompat.getDrawable(getContext(), R.drawable.abc_switch_thumb_material);
  }

  private Drawable thumbDrawable;

  /**
   * Returns true on empty data, as the loop then finds nothing unchecked.
   */
  public boolean areAllItemsChecked() {
    for (V item : getData()) {
      if (!isItemChecked(item)) {
        return false;
      }
    }
    return true;
  }

  public void checkItem(V item, boolean isChecked) {
    if (isChecked) {
      checkedItems.add(item);
    } else {
      checkedItems.remove(item);
    }
    // Rebinds every row so that switch states and tints match the set.
    notifyDataSetChanged();
  }

  /**
   * Changes the set in bulk and redraws once, not once per item.
   */
  public void checkItems(Collection<V> items, boolean isChecked) {
    Logger.log("CHECK ITEMS");
    if (isChecked) {
      checkedItems.addAll(items);
    } else {
      checkedItems.removeAll(items);
    }
    notifyDataSetChanged();
  }

  @Override
  protected BaseViewHolder<V> createViewHolder(View view, int viewType) {
    SwitchViewTag<V> vh = createSwitchTag(view);
    vh.switchView = (SwitchCompat) view.findViewById(R.id.checkbox);
    if (vh.switchView != null) {
      vh.switchView.setTag(vh);

      // Rows are still bound and tagged when the switch is hidden; the comparison ignores case.
      if (sourceName.equalsIgnoreCase("NotificationFragment")) {
        vh.switchView.setVisibility(View.GONE);
      } else vh.switchView.setVisibility(View.VISIBLE);

    }
    return vh;
  }

  protected abstract BaseSwitchListAdapter.SwitchViewTag<V> createSwitchTag(View view);

  @Override
  public int getItemViewTypeInternal(int position) {
    return AdapterViewType.NORMAL_VIEW_TYPE.getId();
  }

  public boolean isItemChecked(V item) {
    return checkedItems.contains(item);
  }

  @Override
  public void setData(Collection<V> items) {
    // Checks from the old data must not carry over to items in the new data.
    checkedItems.clear();
    super.setData(items);
  }

  public void setOnItemCheckedListener(OnItemCheckedListener<V> onItemCheckedListener) {
    this.onItemCheckedListener = onItemCheckedListener;
  }

  protected abstract void updateItemViewAndTag(View view, V item, SwitchViewTag<V> tag, ViewGroup parent);

  @Override
  protected void updateItemViewAndViewHolder(View view, V item, BaseViewHolder<V> viewHolder, ViewGroup parent) {
    final SwitchViewTag<V> tag = (SwitchViewTag<V>) viewHolder;

    if (tag.switchView != null) {
      // Without detaching first, setChecked would call onCheckedChanged, which would update the
      // set and redraw all rows in the middle of binding.
      tag.switchView.setOnCheckedChangeListener(null);
      tag.switchView.setChecked(isItemChecked(item));

      if (isItemChecked(item)) {
        // SRC_ATOP tints only the drawable's painted pixels, so the shape stays and only the
        // colour changes.
        tag.switchView.getThumbDrawable().setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        tag.switchView.getTrackDrawable().setColorFilter(accentColorFaded, PorterDuff.Mode.SRC_ATOP);
      } else {
        tag.switchView.setChecked(false);
        ColorFilter currentFilter = tag.switchView.getThumbDrawable().getColorFilter();
        tag.switchView.getThumbDrawable().setColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP);
        tag.switchView.setChecked(isItemChecked(item));
        tag.switchView.getTrackDrawable().setColorFilter(uncheckedTrackColor, PorterDuff.Mode.SRC_ATOP);
      }
      // Reattached only after the state is set, so from here on only real toggles reach
      // onCheckedChanged.
      tag.switchView.setOnCheckedChangeListener(this);
      if (tag.clickableView != null) {
        tag.clickableView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Toggling fires onCheckedChanged through the listener attached above, so a click on
            // the row acts like a click on the switch.
            tag.switchView.toggle();
          }
        });
      }
    }
    updateItemViewAndTag(view, item, tag, parent);
  }

  public interface OnItemCheckedListener<V> {
    void onItemChecked(V item, boolean checked);
  }

  /**
   * View holder carrying the row's switch; the switch is found under the id checkbox and stays
   * null for layouts without one.
   */
  public static class SwitchViewTag<V> extends BaseListAdapter.BaseViewHolder<V> {

    public SwitchCompat switchView;

    public SwitchViewTag(View view) {
      super(view);
    }

  }

}
