/*
 * Shared base for popup menus. It works out how wide a menu list must be and forwards item clicks
 * to the menu that owns the adapter. Subclasses handle anchoring, offsets, width, modality and
 * dismissal. Expanding or collapsing item action views is always declined, and initForMenu does
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements ShowableMenu, MenuHandler, AdapterView.OnItemClickListener {
	public Rect epicenterBounds;

	// Returns the widest measured item width, capped at maxWidth.
	public static int measureMenuWidth(ListAdapter listAdapter, Context context, int maxWidth) {
		// Both specs use mode 0, which is unspecified in MeasureSpec, so each item reports its
		// natural size.
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
		int count = listAdapter.getCount();
		int maxMeasuredWidth = 0;
		int itemType = 0;
		FrameLayout frameLayout = null;
		View listItemView = null;
		for (int i2 = 0; i2 < count; i2++) {
			int itemViewType = listAdapter.getItemViewType(i2);
			// A view is reused only across items of the same view type. When the type changes, the
			// old view is dropped so the adapter builds a fresh one.
			if (itemViewType != itemType) {
				listItemView = null;
				itemType = itemViewType;
			}
			// One FrameLayout is the parent for every getView call. It is created lazily, so an
			// empty adapter creates none and returns 0.
			if (frameLayout == null) {
				frameLayout = new FrameLayout(context);
			}
			listItemView = listAdapter.getView(i2, listItemView, frameLayout);
			listItemView.measure(widthMeasureSpec, heightMeasureSpec);
			int measuredWidth = listItemView.getMeasuredWidth();
			// Returns early once any item reaches the cap, because no later item can raise the
			// result. For example, maxWidth 300 and an item 320 wide give 300.
			if (measuredWidth >= maxWidth) {
				return maxWidth;
			}
			if (measuredWidth > maxMeasuredWidth) {
				maxMeasuredWidth = measuredWidth;
			}
		}
		return maxMeasuredWidth;
	}

	@Override
	public final boolean collapseItemActionView(MenuEntry item) {
		return false;
	}

	@Override
	public final boolean expandItemActionView(MenuEntry item) {
		return false;
	}

	@Override
	public final void initForMenu(Context context, MenuModel menu) {
	}

	public void onItemsChanged(MenuModel menu) {
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
		// A header or footer wrapper is unwrapped to reach the menu adapter. The item still comes
		// from the outer adapter, so the position counts any headers.
		MenuListAdapter menuAdapter = listAdapter instanceof HeaderViewListAdapter
				? (MenuListAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter()
				: (MenuListAdapter) listAdapter;
		// Cascading menus pass 4 as the last argument of performItemAction, and all other menus
		// pass 0.
		menuAdapter.menu.performItemAction((MenuItem) listAdapter.getItem(position), this, !(this instanceof CascadingMenu) ? 0 : 4);
	}

	public abstract void setAnchorView(View anchor);

	public abstract void setForceShowIcon(boolean flag);

	public abstract void setHorizontalOffset(int i);

	public abstract void setVerticalOffset(int i);

	public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

	public abstract void setModal(boolean z);

	public abstract void setWidth(int i);
}
