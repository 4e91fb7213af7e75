/*
 * A header list fragment whose adapter shows checkable items and offers a select-all toggle. The
 * subclass supplies the adapter through createAdapter, which onActivityCreated calls before the
 * superclass setup. Header and footer views passed to addExtraView go to that adapter. A single
 * check from the adapter and a select-all both report each changed item through
 * notifyActivityAboutItemCheck. Both also refresh the host's select-all button when the activity
 * implements SelectAllHeaderButton.
 */
package se.velrivik.livescore.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import se.velrivik.livescore.activities.settings.SelectAllHeaderButton;
import se.velrivik.livescore.adapters.BaseCheckboxListAdapter;
import se.velrivik.livescore.misc.ForzaLogger;

public abstract class SelectAllHeaderListFragment<T extends BaseCheckboxListAdapter<V>, V> extends HeaderListFragment implements
    BaseCheckboxListAdapter.OnItemCheckedListener<V> {
  private T adapter;

  /** Set by the setup guide's steps (select-all offered, setup styling, the toolbar's button shown); nothing in the app reads them. */
  protected boolean selectAllEnabled;
  protected boolean setupMode;
  protected boolean showSelectAllButton = true;

  public SelectAllHeaderListFragment(int i_layout_listview, int i_layout_header) {
    super(i_layout_listview, i_layout_header);
  }

  protected SelectAllHeaderListFragment(int i_layout) {
    super(i_layout);
  }

  @Override
  protected void addExtraView(boolean b_footer, View vw) {
    ForzaLogger.logDebugWithTag("setups", "Add extra: " + b_footer);
    if (b_footer) {
      adapter.addFooterView(vw);

    } else {
      adapter.addHeaderView(vw);

    }

  }

  public boolean areAllItemsChecked() {
    // Reads through getListAdapter, so it needs the list adapter already set, which
    // onActivityCreated does.
    return ((BaseCheckboxListAdapter<V>) getListAdapter()).areAllChecked();
  }

  protected abstract T createAdapter();

  public T getAdapter() {
    return adapter;
  }

  @Override
  public void onActivityCreated(Bundle args) {
    // Created before super.onActivityCreated so the adapter is not null during the superclass's
    // setup. It is then installed as the list adapter and as the source of check callbacks.
    adapter = createAdapter();
    super.onActivityCreated(args);
    setListAdapter(adapter);
    adapter.setOnItemCheckedListener(this);
  }

  protected abstract void notifyActivityAboutItemCheck(V v_checked_item, boolean b_checked);

  public void onClickSelectAll() {

    BaseCheckboxListAdapter<V> a_adapter = (BaseCheckboxListAdapter<V>) getListAdapter();
    // If every item is already checked, all get unchecked; otherwise all get checked. With 3 items
    // and 2 checked, all 3 end up checked and each one is reported to the subclass.
    boolean b_check_all = !areAllItemsChecked();
    for (V item_to_add : a_adapter.getData()) {
      a_adapter.setItemChecked(item_to_add, b_check_all);
      notifyActivityAboutItemCheck(item_to_add, b_check_all);

    }
    updateSelectAllButton();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onItemChecked(V v_item, boolean b_checked) {
    updateSelectAllButton();
    notifyActivityAboutItemCheck(v_item, b_checked);
  }

  protected void updateSelectAllButton() {
    boolean b_all_items_checked = areAllItemsChecked();

    // When the host activity does not implement SelectAllHeaderButton, nothing is updated.
    if (getActivity() instanceof SelectAllHeaderButton) {
      ((SelectAllHeaderButton) getActivity()).selectSelectAllButton(b_all_items_checked);
    }
  }
}
