/*
 * Supplies a view pager's pages as fragments, reusing one fragment per position through a tag made
 * of prefix and position. instantiateItem and destroyItem queue add, attach and detach steps on
 * one shared transaction that finishUpdate commits and runs, so these calls belong between the
 * pager's startUpdate and finishUpdate. setPrimaryItem turns the menu and user-visible hint on for
 * the current page only.
 */
package se.velrivik.livescore.adapters;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;

import se.velrivik.livescore.misc.ForzaLogger;

/**
 * Finds its {@link Fragment}s by a tag made of a prefix and the page position.
 *
 */
public abstract class ForzaFragmentPageAdapter extends FragmentPagerAdapter {

  private final FragmentManager fragmentManager;
  private FragmentTransaction currentTransaction = null;
  private Fragment currentPrimaryItem = null;
  private String tagPrefix;

  public ForzaFragmentPageAdapter(FragmentManager fm, String tagPrefix) {
    super(fm);
    fragmentManager = fm;
    this.tagPrefix = tagPrefix;
  }

  /**
   * With prefix "stats" and position 2 the tag is "stats:2"; two adapters sharing one fragment
   * manager need different prefixes.
   */
  public String makeFragmentTag(int position) {
    // Make sure we have a uniqe key per tab
    return tagPrefix + ":" + position;
  }

  /**
   * Return the Fragment associated with a specified position.
   */
  @Override
  public abstract Fragment getItem(int position);

  /**
   * Nothing to do here, because the transaction is opened lazily on first use.
   */
  @Override
  public void startUpdate(ViewGroup container) {
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    if (currentTransaction == null) {
      currentTransaction = fragmentManager.beginTransaction();
    }

    final String tag = makeFragmentTag(position);

    // Do we already have this fragment?
    Fragment fragment = fragmentManager.findFragmentByTag(tag);
    if (fragment != null) {
      ForzaLogger.logDebugWithTag("FragmentPagerAdapter", "Attaching item #" + position + ": f=" + fragment);
      // A fragment that was detached earlier is reattached, so its view is rebuilt without a new
      // instance.
      currentTransaction.attach(fragment);
    } else {
      fragment = getItem(position);
      ForzaLogger.logDebugWithTag("FragmentPagerAdapter", "Adding item #" + position + ": f=" + fragment);
      currentTransaction.add(container.getId(), fragment, makeFragmentTag(position));

    }
    // New pages start with menu and hint off until setPrimaryItem selects them.
    if (fragment != currentPrimaryItem) {
      fragment.setMenuVisibility(false);
      fragment.setUserVisibleHint(false);
    }

    return fragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    if (currentTransaction == null) {
      currentTransaction = fragmentManager.beginTransaction();
    }
    // Detached rather than removed, so the fragment stays findable by its tag when the page comes
    // back.
    currentTransaction.detach((Fragment) object);
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment) object;
    if (fragment != currentPrimaryItem) {
      if (currentPrimaryItem != null) {
        currentPrimaryItem.setMenuVisibility(false);
        currentPrimaryItem.setUserVisibleHint(false);
      }
      if (fragment != null) {
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
      }
      currentPrimaryItem = fragment;
    }
  }

  @Override
  public void finishUpdate(ViewGroup container) {
    if (currentTransaction != null) {
      // Allowing state loss avoids an exception when the commit comes after the host saved its
      // state; executing at once makes the new fragment views exist before the pager checks them.
      currentTransaction.commitAllowingStateLoss();
      currentTransaction = null;
      fragmentManager.executePendingTransactions();
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return ((Fragment) object).getView() == view;
  }

  @Override
  public Parcelable saveState() {
    // No pager state is kept, so pages are found again only through their tags.
    return null;
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {
  }
}
