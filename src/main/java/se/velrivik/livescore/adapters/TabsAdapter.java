/*
 * Keeps an ordered list of tab descriptions that both a view pager and a tab strip read by
 * position. The pager gets the count and page titles from this list, and gets new pages by
 * instantiating each tab's fragment class with its arguments. The strip reads icons, icon colours,
 * subtitles, descriptions and tab types. Adding or removing a tab shifts positions, and each
 * change notifies the pager unless the caller turns that off.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import se.velrivik.livescore.common.PagerSlidingTabStrip;

public class TabsAdapter extends ForzaFragmentPageAdapter implements PagerSlidingTabStrip.IconTabProvider {

  private Context context;
  private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
  /**
   * Per-position icon colours from setPageColor, fixed at six slots; later positions have none.
   */
  private int[] iconResIds = new int[6];


  @Override
  public int getIconResource(int position) {
    // Text and dot tabs carry 0 here.
    return tabs.get(position).iconResId;
  }

  @Override
  public int getIconColor(int position) {
    // Positions without a slot get 0.
    if (iconResIds.length > position) return iconResIds[position];
    else return 0;
  }


  public static final class TabInfo {

    /**
     * Instantiated by getItem whenever the base adapter finds no fragment under the page's tag.
     */
    private final Class<?> fragmentClass;
    private final Bundle arguments;
    private String title;
    private String subtitle;
    private String description;
    private int iconResId;

    /**
     * Null for text tabs; dot and icon tabs set it.
     */
    private PagerSlidingTabStrip.TabType tabType;

    TabInfo(String title, String subtitle, String description, int iconResId, Class<?> fragmentClass, Bundle arguments, PagerSlidingTabStrip.TabType tabType) {
      this.title = title;
      this.subtitle = subtitle;
      this.description = description;
      this.iconResId = iconResId;
      this.fragmentClass = fragmentClass;
      this.arguments = arguments;
      this.tabType = tabType;
    }

    public PagerSlidingTabStrip.TabType getType() {
      return tabType;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public void setSubTitle(String subtitle) {
      this.subtitle = subtitle;
    }

    public void setContentDescription(String description) {
      this.description = description;
    }
  }

  /** A text tab with a subtitle (a day's weekday) and a description read out for it (its date). */
  public void addTab(String title, String subtitle, String description, Class<?> clss, Bundle args) {
    TabInfo info = new TabInfo(title, subtitle, description, 0, clss, args, null);
    tabs.add(info);
    notifyDataSetChanged();
  }

  public void addDotTab(Class<?> clss, Bundle args) {
    TabInfo info = new TabInfo("", "", "", 0, clss, args, PagerSlidingTabStrip.TabType.DOT);
    tabs.add(info);
    notifyDataSetChanged();
  }

  public void addIconTab(String tabString, int resId, Class<?> clss, Bundle args) {
    // The given string becomes the tab's description, while the title and subtitle stay empty.
    TabInfo info = new TabInfo("", "", tabString, resId, clss, args, PagerSlidingTabStrip.TabType.ICON);
    tabs.add(info);
    notifyDataSetChanged();
  }

  /**
   * The name the tab's page is registered under (LsViewPagerFragment.getPageTitle; MatchInfoFragment
   * finds its pages by it to refresh them).
   */
  public void addTab(String title, Class<?> clss, Bundle args, boolean notify) {
    // A text tab: the title is shown; the tab strip is told by the caller when notify is false.
    TabInfo info = new TabInfo(title, "", "", 0, clss, args, null);
    tabs.add(info);
    if (notify) notifyDataSetChanged();
  }

  /** A text tab, the tab strip told at once. */
  public void addTab(String title, Class<?> clss, Bundle args) {
    addTab(title, clss, args, true);
  }

  public String getTabTitle(int position) {
    // Returns the fragment tag rather than the shown title, e.g. prefix "matches" and position 1
    // give "matches:1".
    return makeFragmentTag(position);
  }

  public CharSequence getTabDescription(int position) {
    return tabs.get(position).description;
  }

  public CharSequence getTabSubtitle(int position) {
    return tabs.get(position).subtitle;
  }

  public TabsAdapter(String tagPrefix, FragmentActivity activity) {
    super(activity.getSupportFragmentManager(), tagPrefix);
    context = activity;
  }

  public TabsAdapter(String tagPrefix, Fragment fragment) {
    // Pages go in the fragment's child manager, so they belong to that fragment; the activity
    // serves as context.
    super(fragment.getChildFragmentManager(), tagPrefix);
    context = fragment.getActivity();
  }


  @Override
  public int getCount() {
    return tabs.size();
  }

  @Override
  public Fragment getItem(int position) {
    TabInfo info = getTabInfo(position);
    // Called only for a position whose fragment isn't in the manager yet; the class name and
    // arguments come from the tab.
    return Fragment.instantiate(context, info.fragmentClass.getName(), info.arguments);

  }

  @Override
  public CharSequence getPageTitle(int position) {
    return tabs.get(position).title;
  }

  public TabInfo getTabInfo(int position) {
    return tabs.get(position);
  }

  public PagerSlidingTabStrip.TabType getTabType(int position) {
    return tabs.get(position).getType();
  }

  public void setPageColor(int position, int color) {
    if (iconResIds.length > position) {
      // Negative positions and positions past the six slots are ignored.
      if (position > -1) iconResIds[position] = color;
    }
  }

  /** Drops the tab at the position (the player page drops its rumours tab when there are none). */
  public void removeTab(int position) {
    // Tabs after this one move down one position.
    tabs.remove(position);
    notifyDataSetChanged();
  }
}
