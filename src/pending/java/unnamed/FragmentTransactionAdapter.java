/*
 * Pager adapter over a list of fragments. It collects the operations from destroyItem into one
 * transaction and commits that transaction in finishUpdate, so each update pass commits at most
 * once.
 */
package unnamed;

import android.database.DataSetObservable;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class FragmentTransactionAdapter extends PagerAdapterBase {

  public final HostFragmentManager fragmentManager;

  public FragmentOps transaction = null;
  public boolean isExecuting = false;
  public Fragment currentPrimary = null;
  public final ArrayList fragments;

  public FragmentTransactionAdapter(HostFragmentManager fm, ArrayList items) {
    new DataSetObservable();
    this.fragmentManager = fm;
    this.fragments = items;
  }

  @Override
  public final void destroyItem(Object object) {
      Fragment fragment = (Fragment) object;

      // The transaction is created lazily on the first destroy in a pass and reused until
      // finishUpdate clears it.
      FragmentOps transaction = this.transaction;
      if (transaction == null) {
          HostFragmentManager fm = this.fragmentManager;
          fm.getClass();
          transaction = new FragmentOps(fm);
          this.transaction = transaction;
      }

      HostFragmentManager fragmentManager = fragment.u;
      if (fragmentManager != null && fragmentManager != transaction.manager) {
          throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
      }

      // The operation is only queued here; it runs when finishUpdate commits. A destroyed fragment
      // also stops being the current primary.
      transaction.addOp(new FragmentOp(6, fragment));
      if (fragment == this.currentPrimary) {
          this.currentPrimary = null;
      }
  }

  @Override
  public final void finishUpdate() {
    FragmentOps transaction = this.transaction;
    if (transaction != null) {
      // isExecuting blocks a nested commit. If finishUpdate is reached again during commitNow, the
      // inner call skips the commit but still clears the field. The finally block resets the flag
      // even if the commit throws.
      if (!this.isExecuting) {
        try {
          this.isExecuting = true;
          transaction.commitNow();
        } finally {
          this.isExecuting = false;
        }
      }

      this.transaction = null;
    }
  }

}
