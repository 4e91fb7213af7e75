/*
 * Binds to one ViewPager at a time as its page change listener, keeps the selected page in
 * currentPage and redraws when it changes. Every pager event is passed on to the optional listener
 * set through setOnPageChangeListener. onMeasure asks for the full offered width and one circle's
 * height, onDraw reads the page count from the adapter at draw time, and the saved state restores
 * currentPage after the view is recreated. setCurrentItem needs a bound pager; the other methods
 * work unbound, and onDraw then draws nothing.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager indicator drawing one circle per page in a centred row: the pages as faint circles,
 * the current page filled (ThemeDetailsActivity's screenshot pager). Its SavedState carries the
 * current page (MatchFlipperFormIndicator saves and restores its page through it too).
 */
public class ViewPagerCirclePageIndicator extends View implements PageIndicator {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;
    private int currentPage;

    public ViewPagerCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 4 dp in pixels, for example 8 px at a density of 2, and it sets both the
        // view's height and the spacing of the circles.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(0x66FFFFFF);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager again returns here, so the indicator is never added to it as a
        // listener twice.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            // The indicator starts at the pager's current page rather than the first.
            currentPage = viewPager.getCurrentItem();
        }
        invalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll progress is only passed on; the filled circle jumps on onPageSelected rather than
        // sliding during a swipe.
        if (pageListener != null) {
            pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cast drops the diameter's fraction and the extra pixel makes up for it: a 4.25 px
        // radius gives 8 + paddings + 1.
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom() + 1;
        // The width takes whatever size the parent's spec gives. The height is the circle row, cut
        // to an AT_MOST limit or replaced by an EXACTLY size.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // Centres are 3 radii apart; the row is centred between the paddings.
        float step = radius * 3;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // With 3 pages, an 8 px radius (a 24 px step) and 200 px between zero paddings, x starts
        // at 100 - 24 = 76, so the centres fall at 76, 100 and 124.
        float x = getPaddingLeft() + width / 2f - (count - 1) * step / 2f;
        // Each circle's top touches the top padding.
        float y = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x + i * step, y, radius, i == currentPage ? fillPaint : pagePaint);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Only the indicator's page comes back; the pager is not moved, and a later
        // onPageSelected, or binding a different pager, overwrites it.
        currentPage = savedState.currentPage;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.currentPage = currentPage;
        return savedState;
    }

    /** The indicator's saved state: the current page. */
    public static class SavedState extends BaseSavedState {
        public int currentPage;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Fields are read in the order writeToParcel writes them, after the superclass's
            // state.
            currentPage = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPage);
        }

        /**
         * Android finds a parcel's creator through the field named CREATOR, so this field is what
         * rebuilds the saved state.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
