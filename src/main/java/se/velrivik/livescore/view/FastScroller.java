/*
 * A vertical drag strip that scrolls a RecyclerView in proportion to where the user touches, and
 * that follows the list when it scrolls by other means. init inflates section_indicator into this
 * view to get the handle and the text bubble, and setRecyclerView registers ScrollListener on the
 * list. A press on or to the right of the handle claims the gesture and fades the bubble in. Each
 * press or move then places the handle, scrolls the list and asks the adapter, which must
 * implement BubbleTextGetter, for the bubble text. Release or cancel fades the bubble out. The
 * view height from onSizeChanged is the scale in both directions.
 */
package se.velrivik.livescore.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.livescore.R;

public class FastScroller extends LinearLayout {
    private final ScrollListener scrollListener = new ScrollListener();
    /**
     * Zero until the first layout pass reports a size.
     */
    private int height;
    private View handle;
    private TextView bubble;
    private RecyclerView recyclerView;
    /**
     * The fade that is currently running, or null. The fade-out's listener clears it when the fade
     * ends or is cancelled.
     */
    private ObjectAnimator bubbleAnimator = null;


    public FastScroller(Context context) {
        super(context);
        init(context);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setClipChildren(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.section_indicator, this, true);
        bubble = (TextView) findViewById(R.id.fastscroller_bubble);
        handle = findViewById(R.id.fastscroller_handle);
        // The bubble stays hidden until the first press, so the visibility check in ACTION_DOWN
        // shows it.
        bubble.setVisibility(INVISIBLE);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            // MOVE events only arrive after ACTION_DOWN returned true, so the x check there gates
            // the whole drag.
            case MotionEvent.ACTION_MOVE:
                setPosition(event.getY());
                setRecyclerViewPosition(event.getY());
                return true;
            case MotionEvent.ACTION_DOWN:
                // Returning false leaves presses to the left of the handle unclaimed, so they
                // reach other views.
                if (event.getX() < handle.getX()) return false;
                // Cancelling a fade-out runs its cancel callback, which sets the bubble INVISIBLE,
                // so the check below fades the bubble in again.
                if (bubbleAnimator != null) {
                    bubbleAnimator.cancel();
                }
                if (bubble.getVisibility() == INVISIBLE) {
                    showBubble();
                }
                handle.setSelected(true);
                // setPosition must run before setRecyclerViewPosition, because that method reads
                // the handle's new y.
                setPosition(event.getY());
                setRecyclerViewPosition(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                handle.setSelected(false);
                hideBubble();
                return true;
            case MotionEvent.ACTION_CANCEL:
                handle.setSelected(false);
                hideBubble();
                return true;
        }
        return super.onTouchEvent(event);
    }


    /**
     * The handle is centred on y and kept inside the view; the bubble's bottom sits at y. Example:
     * with height 1000, handle 100 and y 980, the handle gets 930, clamped to 900. A bubble 80
     * high at y 50 gets -30, clamped to 0, and its maximum is 870.
     */
    private void setPosition(float y) {
        int bubbleHeight = bubble.getHeight();
        int handleHeight = handle.getHeight();
        int yDir = height - handleHeight;
        handle.setY(clamp(0, yDir, (int) (y - handleHeight / 2)));
        bubble.setY(clamp(0, height - bubbleHeight - handleHeight / 2, (int) (y - bubbleHeight)));
    }

    private void setRecyclerViewPosition(float y) {
        if (recyclerView != null) {
            int itemCount = recyclerView.getAdapter().getItemCount();
            float proportion;
            // The proportion is 0 with the handle at the top, 1 when its bottom is within 5 px of
            // the view's bottom, and y over the height otherwise. Example: 200 items, height 1000
            // and y 250 give position 50. A proportion of 1 gives 200, clamped to 199.
            if (handle.getY() == 0) {
                proportion = 0f;
            } else if (handle.getY() + handle.getHeight() >= height - 5) {
                proportion = 1f;
            } else {
                proportion = y / (height);
            }
            int targetPos = clamp(0, itemCount - 1, (int) (proportion * (itemCount)));

            recyclerView.scrollToPosition(targetPos);
            // The adapter must implement BubbleTextGetter, or this cast throws.
            String bubbleText = ((BubbleTextGetter) recyclerView.getAdapter()).getBubbleText(targetPos);
            bubble.setText(bubbleText);
        }
    }



    public void setBubbleColor(int color) {
        if (null != bubble) {
            // SRC_IN keeps the background drawable's shape but fills it with the given color.
            bubble.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }



    /**
     * Takes min and max before value. When max is below min, the result is max.
     */
    private int clamp(int min, int max, int value) {
        return Math.min(Math.max(min, value), max);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void showBubble() {
        AnimatorSet animatorSet = new AnimatorSet();
        bubble.setVisibility(VISIBLE);
        if (bubbleAnimator != null) bubbleAnimator.cancel();
        bubbleAnimator = ObjectAnimator.ofFloat(bubble, "alpha", 0f, 1f).setDuration(100);
        bubbleAnimator.start();
    }

    /**
     * Both callbacks hide the bubble and clear the animator, so an interrupted fade-out leaves the
     * bubble INVISIBLE rather than half-faded.
     */
    private void hideBubble() {
        if (bubbleAnimator != null) bubbleAnimator.cancel();
        bubbleAnimator = ObjectAnimator.ofFloat(bubble, "alpha", 1f, 0f).setDuration(100);
        bubbleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                bubble.setVisibility(INVISIBLE);
                bubbleAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                bubble.setVisibility(INVISIBLE);
                bubbleAnimator = null;
            }
        });
        bubbleAnimator.start();
    }

    /**
     * Supplies the bubble text for an adapter position already clamped to the item range.
     */
    public interface BubbleTextGetter {
        String getBubbleText(int position);
    }

    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            View topView = FastScroller.this.recyclerView.getChildAt(0);
            int topViewPos = FastScroller.this.recyclerView.getChildLayoutPosition(topView);
            int childCount = FastScroller.this.recyclerView.getChildCount();
            int endPos = topViewPos + childCount - 1;
            int itemCount = FastScroller.this.recyclerView.getAdapter().getItemCount();
            // The top of the list snaps to 0. When the last item is visible, the handle snaps to
            // the last item; otherwise the top item's position is used.
            int targetPos = topViewPos == 0 ? 0 : endPos == itemCount - 1 ? itemCount - 1 : topViewPos;
            // Example: 100 items with 10 visible from position 40 give a target of 40 and a
            // proportion of 0.4, so the handle is centred at 0.4 of the height.
            float proportion = (float) targetPos / itemCount;
            setPosition(height * proportion);
        }
    }
}
