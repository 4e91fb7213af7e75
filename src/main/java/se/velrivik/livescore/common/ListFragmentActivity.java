/*
 * Hosts one fragment, given at construction, inside R.id.container of the list_fragment_activity
 * layout and adds it when the activity is created. When that fragment is a ForzaListFragment it is
 * also kept as listFragment, so setListAdapter can pass adapters on to it.
 */
package se.velrivik.livescore.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;
import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.ForzaListFragment;
import se.velrivik.livescore.activities.LsFragmentActivity;

public class ListFragmentActivity extends LsFragmentActivity {

  protected ForzaListFragment listFragment;

  private final Fragment fragment;

  public ListFragmentActivity(ForzaListFragment listFragment) {

    this.listFragment = listFragment;
    this.fragment = listFragment;
  }

  /** A list of the other kind (activities/NotifiableListFragment: ChooseCountryActivity's countries). */
  public ListFragmentActivity(Fragment fragment) {
    // With this constructor listFragment stays null, so setListAdapter only works for instances
    // built with the ForzaListFragment constructor.
    this.fragment = fragment;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.list_fragment_activity);

    FragmentTransaction t = getSupportFragmentManager().beginTransaction();
    t.add(R.id.container, fragment);
    // commit schedules the add rather than running it at once, so the fragment is attached after
    // this call returns.
    t.commit();
  }

  public void setListAdapter(RecyclerView.Adapter<?> adapter) {
    listFragment.setListAdapter(adapter);
  }

  public static abstract class SimpleListFragment extends ListFragment {

    private int layoutResource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // A zero layoutResource falls back to ListFragment's default view. Otherwise the layout is
      // inflated with no parent, so its root's layout params from XML are not applied.
      if (layoutResource == 0) {
        return super.onCreateView(inflater, container, savedInstanceState);
      }
      return View.inflate(getActivity(), layoutResource, null);
    }

  }
}
