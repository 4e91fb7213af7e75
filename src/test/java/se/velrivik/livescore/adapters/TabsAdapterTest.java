/*
 * Drives TabsAdapter by hand through the pager calls startUpdate, instantiateItem, destroyItem and
 * finishUpdate inside a FragmentActivity, whose container gets a generated id so fragments can be
 * added to it. It checks the tab count and type, the fragment's tag and arguments, and that
 * destroying and recreating position 1 gives back the same fragment.
 */
package se.velrivik.livescore.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.velrivik.livescore.common.PagerSlidingTabStrip;

/**
 * The theme details pager's pages (one dot tab per screenshot): each page's fragment is made from
 * its tab's class and arguments and tagged "<prefix>:<position>"; a page shown again gets the same
 * fragment back instead of a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsAdapterTest {

    /**
     * Public and static with a no-argument constructor, so the fragment manager can recreate it
     * from its class.
     */
    public static class PageFragment extends Fragment {
    }

    @Test
    public void pagesAreTaggedFragmentsOfTheirTabsAndComeBackOnReturn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // Fragment transactions add to a container by id, so the container needs one.
        container.setId(View.generateViewId());
        activity.setContentView(container);

        TabsAdapter adapter = new TabsAdapter("theme_details", activity);
        for (String url : new String[] {"a.png", "b.png"}) {
            Bundle args = new Bundle();
            args.putString("SCREENSHOT", url);
            adapter.addDotTab(PageFragment.class, args);
        }
        assertEquals(2, adapter.getCount());
        assertEquals(PagerSlidingTabStrip.TabType.DOT, adapter.getTabType(1));

        // finishUpdate commits the pending transaction, so findFragmentByTag can see the new
        // fragment.
        adapter.startUpdate(container);
        Fragment second = (Fragment) adapter.instantiateItem(container, 1);
        adapter.finishUpdate(container);
        assertSame(second, activity.getSupportFragmentManager().findFragmentByTag("theme_details:1"));
        assertEquals("b.png", second.getArguments().getString("SCREENSHOT"));

        // After destroyItem, instantiating position 1 again must return the same instance, so the
        // fragment stays in the manager under its tag.
        adapter.destroyItem(container, 1, second);
        adapter.finishUpdate(container);
        Object again = adapter.instantiateItem(container, 1);
        adapter.finishUpdate(container);
        assertSame(second, again);
    }
}
