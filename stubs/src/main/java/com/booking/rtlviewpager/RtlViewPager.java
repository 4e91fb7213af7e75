// Stand-in for com.booking:rtlviewpager (not served): a ViewPager whose pages run right to left when
// the layout direction is RTL. The adapter is wrapped so that page i is shown at position
// count-1-i; getAdapter returns the adapter that was set and the current item is given in the
// adapter's own positions.
package com.booking.rtlviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * No override for adding page change listeners exists here, so in RTL those listeners get the
 * reversed pager positions; the library's RtlViewPager converts them back to the adapter's own
 * positions.
 */
public class RtlViewPager extends ViewPager {
    private PagerAdapter original;

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected boolean isRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        original = adapter;
        super.setAdapter(adapter != null && isRtl() ? new Reversed(adapter) : adapter);
        if (adapter != null && isRtl()) super.setCurrentItem(adapter.getCount() - 1, false);
    }

    @Override
    public PagerAdapter getAdapter() {
        return original;
    }

    private int convert(int position) {
        if (original == null || !isRtl()) return position;
        return original.getCount() - 1 - position;
    }

    @Override
    public int getCurrentItem() {
        return convert(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(convert(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(convert(item), smoothScroll);
    }

    private static final class Reversed extends PagerAdapter {
        private final PagerAdapter delegate;

        Reversed(PagerAdapter delegate) {
            this.delegate = delegate;
            delegate.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        private int reverse(int position) {
            return delegate.getCount() - 1 - position;
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return delegate.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return delegate.instantiateItem(container, reverse(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            delegate.destroyItem(container, reverse(position), object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            delegate.setPrimaryItem(container, reverse(position), object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            delegate.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            delegate.finishUpdate(container);
        }

        @Override
        public int getItemPosition(Object object) {
            int position = delegate.getItemPosition(object);
            return position < 0 ? position : reverse(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return delegate.getPageTitle(reverse(position));
        }

        @Override
        public float getPageWidth(int position) {
            return delegate.getPageWidth(reverse(position));
        }
    }
}
