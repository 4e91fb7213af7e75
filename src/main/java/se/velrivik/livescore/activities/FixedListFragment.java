package se.velrivik.livescore.activities;

/**
 * The list fragment the header and switch list fragments build on: the tracked RecyclerView list
 * fragment, so the hosts that take a ForzaListFragment (common/ListFragmentActivity) take them too.
 */
public abstract class FixedListFragment extends ForzaListFragment {
}
