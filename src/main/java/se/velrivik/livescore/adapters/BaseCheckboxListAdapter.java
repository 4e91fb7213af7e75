/*
 * Adds a checkbox to each row of the shared list adapter. The checked state lives in a set of
 * items rather than in the row views, so it survives view reuse. Binding copies each item's state
 * from the set onto its checkbox and then hands the rest of the row to the subclass's
 * bindItemView. A user toggle writes back into the set, redraws the list and tells the optional
 * listener. setData empties the set, so checks never carry over to new data.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import se.velrivik.livescore.R;

public abstract class BaseCheckboxListAdapter<V> extends BaseListAdapter<V> implements CompoundButton.OnCheckedChangeListener {

    protected String trackingValue;
    /**
     * Membership follows V's equals and hashCode, so two equal items share one checked state.
     */
    private Set<V> checkedItems = new HashSet<>();

    protected OnItemCheckedListener<V> onItemCheckedListener;

    public BaseCheckboxListAdapter(Context context, int viewResourceId, String trackingValue) {
        super(context, viewResourceId);
        this.trackingValue = trackingValue;
    }

    public void setItemChecked(V item, boolean value) {
        if (value) {
            checkedItems.add(item);
        } else {
            checkedItems.remove(item);
        }
        // Redraws every row, since the changed item's position is not looked up here.
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder<V> createViewHolder(View view, int viewType) {
        CheckboxViewTag<V> holder = createCheckboxViewTag(view);
        holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        return holder;
    }

    @Override
    public int getItemViewTypeInternal(int position) {
        // Every row uses the one normal view type, so no subclass row is laid out as a header.
        return NORMAL_VIEW_TYPE;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag is the row holder, put there during binding, which lets a shared listener find
        // the row's current item.
        final BaseViewHolder holder = (BaseViewHolder) buttonView.getTag();
        final V item = getItem(holder.getLayoutPosition());
        setItemChecked(item, isChecked);

        // Runs after the set is updated, so isChecked and getSelectedItems already reflect the
        // change when the listener is called.
        if (onItemCheckedListener != null) {
            onItemCheckedListener.onItemChecked(item, isChecked);
        }
    }

    @Override
    public void setData(Collection<V> data) {
        // Cleared before the new data arrives, so items from the old list are never counted as
        // checked.
        checkedItems.clear();
        super.setData(data);
    }

    public void setOnItemCheckedListener(OnItemCheckedListener<V> onItemCheckedListener) {
        this.onItemCheckedListener = onItemCheckedListener;
    }

    @Override
    protected void updateItemViewAndViewHolder(View view, final V item, final BaseViewHolder<V> holder, ViewGroup parent) {
        final CheckboxViewTag<V> tag = (CheckboxViewTag<V>) holder;
        if (tag.checkBox != null) {
            // The holder is set as the tag again on every bind, because a reused checkbox may
            // belong to a different position than before.
            tag.checkBox.setTag(holder);
            // The listener is detached while the saved state is restored. Otherwise binding would
            // call onCheckedChanged, telling the outside listener and redrawing the whole list
            // from inside a bind.
            tag.checkBox.setOnCheckedChangeListener(null);
            tag.checkBox.setChecked(isChecked(item));
            tag.checkBox.setOnCheckedChangeListener(this);
            tag.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick((RecyclerView) tag.parentGroup, view, tag.getLayoutPosition());
                    }
                }
            });
            if (tag.cellContainer != null) {
                // Tapping anywhere in the cell toggles the checkbox, which goes through
                // onCheckedChanged just as a direct tap would, and then reports the click.
                tag.cellContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        tag.checkBox.toggle();
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick((RecyclerView) tag.parentGroup, view, tag.getLayoutPosition());
                        }
                    }
                });
            }
        }
        bindItemView(view, item, tag, parent);
    }

    protected abstract CheckboxViewTag<V> createCheckboxViewTag(View view);

    protected abstract void bindItemView(View view, final V item, final CheckboxViewTag<V> tag, ViewGroup parent);


    /**
     * Returns true on empty data, because the loop never finds an unchecked item.
     */
    public boolean areAllChecked() {
        for (V item : getData()) {
            if (!isChecked(item)) {
                return false;
            }
        }
        return true;
    }

    public boolean isChecked(V item) {
        return checkedItems.contains(item);
    }

    /** Checks or unchecks each of the items, then redraws the list once. */
    public void setItemsChecked(Collection<V> items, boolean value) {
        if (value) {
            checkedItems.addAll(items);
        } else {
            checkedItems.removeAll(items);
        }
        notifyDataSetChanged();
    }

    /** The checked items, in the list's order. */
    public List<V> getSelectedItems() {
        // Walks the current data rather than the set, so checked items no longer in the list are
        // left out. For example, with data A, B, C and B and C checked, the result is [B, C].
        List<V> selected = new ArrayList<>();
        for (V item : getData()) {
            if (isChecked(item)) {
                selected.add(item);
            }
        }
        return selected;
    }

    protected static class CheckboxViewTag<V> extends BaseViewHolder<V> {
        protected CheckBox checkBox;

        public CheckboxViewTag(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemCheckedListener<V> {
        void onItemChecked(V item, boolean value);
    }

}
