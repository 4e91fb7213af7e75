/*
 * Draws a page indicator for a ViewPager in which each page's circle shows the bound team's result
 * in the match at the same index. A win, draw or loss gets its own colour and short letter, and an
 * upcoming match gets a white circle with "-". A live match is drawn as a pulsing circle that
 * keeps scheduling its own redraws. A stroked ring marks the current page. setViewPager registers
 * the view as the pager's page-change listener, and pager events update the page state and are
 * passed on to an optional listener. Taps on the outer thirds change the page, and horizontal
 * drags are forwarded as fake drags. setTeamMatches must be called before any draw that has a
 * bound adapter.
 */
package se.velrivik.livescore.multiball.screens.team_details.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.domain.Match;
import se.velrivik.livescore.domain.MatchStatus;
import se.velrivik.livescore.domain.Team;
import se.velrivik.livescore.domain.Winner;
import se.velrivik.livescore.domain.WinnerKt;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.view.PageIndicator;
import se.velrivik.livescore.view.ViewPagerCirclePageIndicator;

import static android.widget.LinearLayout.HORIZONTAL;
import static android.widget.LinearLayout.VERTICAL;

public class MatchFlipperFormIndicator extends View implements PageIndicator {

    /**
     * Direction of the live pulse; one value is shared by every live circle.
     */
    private enum OngoingAnimationDirection {
        BIGGER, SMALLER
    }

    /**
     * Its colour is overwritten for each circle in onDraw, depending on that match's result.
     */
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float radius;
    /**
     * Radius of the pulsing live circle, moved 1% per frame between minRadius and maxRadius.
     */
    private float animatedRadius;
    private float maxRadius;
    private float minRadius;
    private boolean centered;
    private boolean snap;
    /**
     * Time of the last delayed redraw that was posted, in milliseconds; it limits live redraws to
     * one per frame interval.
     */
    private long lastFrameTime;
    private int frameRate = 60;
    private OngoingAnimationDirection animationDirection = OngoingAnimationDirection.BIGGER;

    private final int winColor;
    private final int loseColor;
    private final int drawColor;

    /**
     * Page the pager reports during scrolling; it moves the ring when snap is off.
     */
    private int currentPage;
    /**
     * Page last selected; it positions the ring when snap is on.
     */
    private int selectedPage;
    private float pageOffset;
    /**
     * Latest pager scroll state, read by onPageSelected.
     */
    private int scrollState;
    private int orientation;
    /**
     * Pixel shift applied to the text baseline so each letter sits near the centre of its circle.
     */
    private int textOffset;

    private int touchSlop;
    private float lastTouchX = -1;
    private boolean isDragging;
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    private Team team;
    private List<Match> matches;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public MatchFlipperFormIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The result colours are loaded even in the layout editor. All other defaults are set only
     * outside it, so in edit mode the radius stays 0.
     */
    public MatchFlipperFormIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        winColor = ContextCompat.getColor(context, R.color.green);
        loseColor = ContextCompat.getColor(context, R.color.red);
        drawColor = ContextCompat.getColor(context, R.color.gray);

        //Load defaults from resources
        if (!isInEditMode()) {
            Resources res = getResources();
            final int defaultPageColor = Util.getColor(res, R.color.default_circle_indicator_page_color);
            final int defaultFillColor = Util.getColor(res, R.color.default_circle_indicator_fill_color);
            final int defaultOrientation = res.getInteger(R.integer.default_circle_indicator_orientation);
            final int defaultStrokeColor = Util.getColor(res, R.color.default_circle_indicator_stroke_color);
            final float defaultStrokeWidth = res.getDimension(R.dimen.default_circle_indicator_stroke_width);
            final float defaultRadius = res.getDimension(R.dimen.default_circle_indicator_radius);
            final boolean defaultCentered = res.getBoolean(R.bool.default_circle_indicator_centered);
            final boolean defaultSnap = res.getBoolean(R.bool.default_circle_indicator_snap);

            centered = defaultCentered;
            orientation = defaultOrientation;

            pagePaint.setStyle(Paint.Style.FILL);
            pagePaint.setColor(defaultPageColor);

            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(defaultStrokeColor);
            strokePaint.setStrokeWidth(defaultStrokeWidth);

            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(defaultFillColor);

            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.text_14));
            textPaint.setTextAlign(Paint.Align.CENTER);

            radius = defaultRadius;
            animatedRadius = defaultRadius;
            // The live pulse band here is 1.7 to 2.2 times the radius. Because animatedRadius
            // starts at the radius, below this band, it grows about 54 frames before it first
            // enters the band (1.01^54 ≈ 1.71).
            maxRadius = defaultRadius * 2.2f;
            minRadius = defaultRadius * 1.7f;

            snap = defaultSnap;

            //Retrieve styled attributes
            if (attrs != null) {
                // Styleable indexes 0 and 1 are read as the fill and stroke colours, falling back
                // to the resource defaults.
                TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.MatchFlipperFormIndicator);
                fillPaint.setColor(attributes.getColor(0, defaultFillColor));
                strokePaint.setColor(attributes.getColor(1, defaultStrokeColor));
                attributes.recycle();
            }

            touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
            // 3dp converted to pixels for the current display density.
            textOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, res.getDisplayMetrics());
        }
    }

    /**
     * If the team is the home side, only a HOME result counts as a win. Any other team is treated
     * as the away side and wins only on AWAY. Draws and undefined results return false.
     */
    private static boolean wonByTeam(Team team, Match match) {
        Winner winner = WinnerKt.getMatchWinner(match.getScore());
        return (match.getHomeTeam().getId() == team.getId() ? winner == Winner.HOME : winner == Winner.AWAY);
    }

    /**
     * matches.get(i) supplies the circle for pager page i, so the list order must follow the page
     * order.
     */
    public void setTeamMatches(Team team, List<Match> matches) {
        this.team = team;
        this.matches = matches;
        invalidate();
    }

    public int getFillColor() {
        return fillPaint.getColor();
    }

    public void setFillColor(int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    public int getOrientation() {
        return orientation;
    }

    public int getPageColor() {
        return pagePaint.getColor();
    }

    public void setPageColor(int pageColor) {
        pagePaint.setColor(pageColor);
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    /**
     * Resets the pulse to a narrower band than the constructor uses. For example, radius 10 gives
     * max 11 and min about 9.09.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        this.animatedRadius = radius;
        this.maxRadius = radius * 1.1f;
        this.minRadius = radius / 1.1f;
        invalidate();
    }

    public int getStrokeColor() {
        return strokePaint.getColor();
    }

    public void setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    public float getStrokeWidth() {
        return strokePaint.getStrokeWidth();
    }

    public void setStrokeWidth(float strokeWidth) {
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a pager with an adapter is bound.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }

        final int count = viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }

        // If the adapter has shrunk below the current page, the view jumps to the last page and
        // skips this frame; setCurrentItem invalidates, so the next frame draws.
        if (currentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }

        int width;
        int paddingStart;
        int paddingEnd;
        int paddingTop;
        // In vertical orientation the axes are swapped, so "width" holds the length along the long
        // axis.
        if (orientation == HORIZONTAL) {
            width = getWidth();
            paddingStart = getPaddingLeft();
            paddingEnd = getPaddingRight();
            paddingTop = getPaddingTop();
        } else {
            width = getHeight();
            paddingStart = getPaddingTop();
            paddingEnd = getPaddingBottom();
            paddingTop = getPaddingLeft();
        }

        // Each page takes three radii: one diameter plus a one-radius gap.
        float threeRadius = radius * 3;
        float shortOffset = paddingTop + radius;
        float longOffset = paddingStart + radius;
        // Example: 5 pages, radius 10 and 200px of inner length give paddingStart + 10 + 100 − 75
        // = paddingStart + 35.
        if (centered) {
            longOffset += ((width - paddingStart - paddingEnd) / 2.0f) - ((count * threeRadius) / 2.0f);
        }

        // Pulls the fill radius in by half the stroke width, so a stroke drawn on the same radius
        // would not extend past it.
        float dRadius = radius;
        if (strokePaint.getStrokeWidth() > 0) {
            dRadius -= strokePaint.getStrokeWidth() / 2.0f;
        }

        //Draw the result stats
        for (int iPage = 0; iPage < count; iPage++) {
            Match m;
            // When there are fewer matches than pages, drawing stops at the last match, and the
            // later pages get no circle or text. A null list is not caught here.
            try {
                m = matches.get(iPage);
            } catch (IndexOutOfBoundsException e) {
                break;
            }

            Winner winner;
            // A match that has not started is shown as undefined whatever its score says.
            if (m.getStatus() == MatchStatus.BEFORE) {
                winner = Winner.UNDEFINED;
            } else {
                winner = WinnerKt.getMatchWinner(m.getScore());
            }
            String draw = "";
            Boolean matchWonByTeam = null;
            // HOME and AWAY only record whether the bound team won; the circle colour and letter
            // are chosen just below. DRAW and UNDEFINED set their colour and text directly.
            switch (winner) {
                case HOME:
                    matchWonByTeam = m.getHomeTeam().getId() == team.getId();
                    textPaint.setColor(Color.WHITE);
                    break;
                case DRAW:
                    draw = getContext().getString(R.string.draw_short);
                    pagePaint.setColor(drawColor);
                    textPaint.setColor(Color.WHITE);
                    break;
                case AWAY:
                    matchWonByTeam = m.getAwayTeam().getId() == team.getId();
                    textPaint.setColor(Color.WHITE);
                    break;
                case UNDEFINED:
                    draw = "-";
                    pagePaint.setColor(Color.WHITE);
                    textPaint.setColor(Color.BLACK);
                default:
                    break;
            }
            if (matchWonByTeam != null) {
                if (matchWonByTeam) {
                    draw = getContext().getString(R.string.win_short);
                    pagePaint.setColor(winColor);
                } else {
                    draw = getContext().getString(R.string.loss_short);
                    pagePaint.setColor(loseColor);
                }
            }

            float horizontalCenter;
            float verticalCenter;
            // Example: page 2 with radius 10 is centred 60px past longOffset.
            horizontalCenter = (threeRadius * iPage) + longOffset;
            verticalCenter = shortOffset;

            if (orientation != HORIZONTAL) {
                float tmp = verticalCenter;
                verticalCenter = horizontalCenter;
                horizontalCenter = tmp;
            }

            // A fully transparent colour skips the circle, but the text is still drawn.
            if (pagePaint.getAlpha() > 0) {
                // A live match is coloured from its current score, white when level or unknown.
                if (m.getStatus() == MatchStatus.LIVE) {
                    // Live matches show only the pulsing circle, no result text
                    draw = "";
                    if ((winner == Winner.HOME || winner == Winner.AWAY)) {
                        if (wonByTeam(team, m)) {
                            pagePaint.setColor(winColor);
                        } else {
                            pagePaint.setColor(loseColor);
                        }
                    } else {
                        pagePaint.setColor(Color.WHITE);

                    }
                    canvas.drawCircle(horizontalCenter, verticalCenter, animatedRadius, pagePaint);
                    // The radius changes after each live circle is drawn. With two live matches,
                    // the second circle uses a radius one step on, and the pulse moves two steps
                    // per pass.
                    if (animatedRadius > maxRadius) {
                        animationDirection = OngoingAnimationDirection.SMALLER;
                    } else if (animatedRadius < minRadius) {
                        animationDirection = OngoingAnimationDirection.BIGGER;
                    }

                    if (animationDirection == OngoingAnimationDirection.BIGGER) {
                        animatedRadius *= 1.01f;
                    } else {
                        animatedRadius /= 1.01f;
                    }

                    // Posts the next redraw only when at least one frame interval has passed
                    // since the last one. Several live circles in one pass therefore post at most
                    // one delayed invalidate.
                    final long now = System.currentTimeMillis();
                    // 1000/frameRate is integer division, so 16 ms at 60.
                    if (lastFrameTime <= now - 1000/frameRate) {
                        postInvalidateDelayed(1000/frameRate);
                        lastFrameTime = now;
                    }
                } else {
                    // Circles that are not live use the stroke-adjusted fixed radius.
                    canvas.drawCircle(horizontalCenter, verticalCenter, dRadius, pagePaint);
                }
            }

            canvas.drawText(draw, horizontalCenter, verticalCenter + textOffset, textPaint);
        }

        //Draw stroked circle for selected item
        float indent = snap ? selectedPage : currentPage;
        // With snap on, the ring sits on selectedPage. Otherwise it follows the scroll: page 1 at
        // offset 0.5 with radius 10 gives an indent of 45px.
        if (!snap) {
            indent += pageOffset;
        }
        indent *= threeRadius;
        float cx, cy;
        if (orientation == HORIZONTAL) {
            cx = longOffset + indent; cy = shortOffset;
        } else {
            cx = shortOffset; cy = longOffset + indent;
        }
        // The ring is drawn one stroke width outside the normal circle radius.
        canvas.drawCircle(cx, cy, radius + strokePaint.getStrokeWidth(), strokePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In vertical orientation the long-axis measure is applied to the height.
        if (orientation == HORIZONTAL) {
            setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        } else {
            setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec));
        }
    }

    /**
     * An exact spec is used as given. Otherwise the length is count diameters plus (count − 1)
     * gaps of one radius, plus padding and 1px: 5 pages at radius 10 give 141 plus padding. With
     * no pager bound, the spec size is returned.
     */
    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = specSize;

        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = specSize;
        } else {
            //Calculate the width according the views count
            if (viewPager != null) {
                // Relies on the adapter that setViewPager required when the pager was bound.
                final int count = viewPager.getAdapter().getCount();
                result = (int) (getPaddingLeft() + getPaddingRight() + (count * 2 * radius) + (count - 1) * radius + 1);
                //Respect AT_MOST value if that was what is called for by measureSpec
                if (specMode == MeasureSpec.AT_MOST) {
                    result = Math.min(result, specSize);
                }
            }
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = specSize;
        } else {
            //Measure the height
            result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
            //Respect AT_MOST value if that was what is called for by measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;

        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Moves the ring continuously during a scroll when snap is off.
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();

        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Without snap, a selection made mid-scroll is left for onPageScrolled to apply.
        if (snap || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            selectedPage = position;
            invalidate();
        }

        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the SavedState written by onSaveInstanceState; only the page is restored, and
        // the selected page is set to match it.
        ViewPagerCirclePageIndicator.SavedState savedState = (ViewPagerCirclePageIndicator.SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPage = savedState.currentPage;
        selectedPage = currentPage;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        ViewPagerCirclePageIndicator.SavedState savedState = new ViewPagerCirclePageIndicator.SavedState(superState);
        savedState.currentPage = currentPage;
        return savedState;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Handling by the base View (a click listener, for example) takes precedence over paging.
        if (super.onTouchEvent(ev)) {
            return true;
        }
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
            return false;
        }

        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                lastTouchX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                // A drag starts only after the movement passes the touch slop. Until then
                // lastTouchX stays at the down position, so the slop is measured from where the
                // touch began.
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                final float x = ev.getX(activePointerIndex);
                final float deltaX = x - lastTouchX;

                if (!isDragging) {
                    if (Math.abs(deltaX) > touchSlop) {
                        isDragging = true;
                    }
                }

                if (isDragging) {
                    lastTouchX = x;
                    // Starts a fake drag on first use, then feeds each movement to the pager.
                    if (viewPager.isFakeDragging() || viewPager.beginFakeDrag()) {
                        viewPager.fakeDragBy(deltaX);
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A touch that never became a drag is a tap. halfWidth ± sixthWidth marks the
                // outer thirds: with width 300, x < 100 goes back a page and x > 200 goes forward.
                // A cancel in those zones is consumed without paging, and the middle third falls
                // through.
                if (!isDragging) {
                    final int count = viewPager.getAdapter().getCount();
                    final int width = getWidth();
                    final float halfWidth = width / 2f;
                    final float sixthWidth = width / 6f;

                    if ((currentPage > 0) && (ev.getX() < halfWidth - sixthWidth)) {
                        if (action != MotionEvent.ACTION_CANCEL) {
                            viewPager.setCurrentItem(currentPage - 1);
                        }
                        return true;
                    } else if ((currentPage < count - 1) && (ev.getX() > halfWidth + sixthWidth)) {
                        if (action != MotionEvent.ACTION_CANCEL) {
                            viewPager.setCurrentItem(currentPage + 1);
                        }
                        return true;
                    }
                }

                // Resets drag state and finishes any fake drag, so the pager settles on a page.
                isDragging = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (viewPager.isFakeDragging()) viewPager.endFakeDrag();
                break;

            // A new finger becomes the active pointer, and movement is measured from its position.
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = MotionEventCompat.getActionIndex(ev);
                lastTouchX = ev.getX(index);
                activePointerId = ev.getPointerId(index);
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = MotionEventCompat.getActionIndex(ev);
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // When the active finger lifts, tracking moves to the other of the first two
                    // pointers.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                }
                lastTouchX = ev.getX(ev.findPointerIndex(activePointerId));
                break;
        }

        // Every other event is consumed so the gesture keeps coming to this view.
        return true;
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        // The current page is updated at once, without waiting for the pager's callbacks.
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setOrientation(int orientation) {
        // Only LinearLayout's HORIZONTAL and VERTICAL are accepted; a change triggers a new
        // layout.
        switch (orientation) {
            case HORIZONTAL:
            case VERTICAL:
                this.orientation = orientation;
                requestLayout();
                break;

            default:
                throw new IllegalArgumentException("Orientation must be either HORIZONTAL or VERTICAL.");
        }
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager does nothing, which avoids adding the listener twice.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            //Clear us from the old pager.
            viewPager.removeOnPageChangeListener(this);
        }
        // The adapter must exist at binding, because measuring and touch handling read it without
        // a null check.
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }
}
