/*
 * Page indicator for a ViewPager that draws one circle per page with a match, coloured and
 * labelled by the bound team's result, plus a stroke ring marking the current page. setViewPager
 * registers this view as a page-change listener. The pager callbacks then update currentPage,
 * positionOffset and snapPage, which onDraw reads together with the team and matches from setData.
 * Ongoing matches get a pulsing circle whose radius onDraw changes on each draw, kept going by
 * posting delayed redraws. Touches either fake-drag the pager or, for a tap outside a middle band,
 * step one page left or right.
 */
package se.velrivik.livescore.view;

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

import se.velrivik.livescore.extensions.MatchUtil;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.Match;

public class MatchFlipperFormIndicator extends View implements PageIndicator {
    /**
     * Result colours are resolved once in the constructor, even in edit mode, and reused by onDraw
     * for won, lost and drawn circles.
     */
    private final int winColor;
    private final int loseColor;
    private final int drawColor;
    /**
     * A value of 0 lays circles along the x axis, and any other value lays them along the y axis;
     * setOrientation accepts only 0 and 1.
     */
    private int orientation;
    private float radius;
    /**
     * Pulsing radius for ongoing matches. It is one value for every ongoing circle, changed by 1%
     * on each draw and turned back once it passes minRadius or maxRadius.
     */
    private float currentRadius;
    private float maxRadius;
    private float minRadius;
    private OngoingAnimationDirection animationDirection;
    private boolean centered;
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;
    /**
     * currentPage follows scrolling. snapPage changes only in onPageSelected and on restore, and
     * marks where the ring sits when snap is true.
     */
    private int currentPage;
    private int snapPage;
    /**
     * Fraction scrolled past currentPage, taken from onPageScrolled; it moves the ring between
     * pages when snap is false.
     */
    private float positionOffset;
    private int scrollState;
    private boolean snap;
    /**
     * -1 means no pointer is tracked; it is set on down events and reset on up or cancel.
     */
    private int activePointerId;
    private float lastTouchX;
    private int touchSlop;
    /**
     * Becomes true once a move exceeds touchSlop and stays true until up or cancel, so later small
     * moves keep dragging.
     */
    private boolean isDragging;
    /**
     * Frames per second used to space pulse redraws: integer 1000 / 60 gives a 16 ms delay.
     */
    private int frameRate;
    private long lastAnimationTime;
    /**
     * Offset of the label baseline below the circle centre: 3 dp converted to pixels in the
     * constructor.
     */
    private int textPadding;
    private List<Match> matches;
    private Team team;
    private enum OngoingAnimationDirection {
        BIGGER, SMALLER
    }

    public MatchFlipperFormIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchFlipperFormIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        activePointerId = -1;
        lastTouchX = -1;
        frameRate = 60;
        animationDirection = OngoingAnimationDirection.BIGGER;

        winColor = ContextCompat.getColor(context, 2131099824);
        loseColor = ContextCompat.getColor(context, 2131099823);
        drawColor = ContextCompat.getColor(context, 2131099822);

        // Layout-editor previews stop here, so the paints, radius (0) and touch slop keep their
        // field defaults.
        if (isInEditMode()) {
            return;
        }

        //Load the default values from resources
        Resources res = getResources();
        int defaultPageColor = Util.getColor(res, 2131099744);
        int defaultFillColor = Util.getColor(res, 2131099743);
        int defaultOrientation = res.getInteger(2131427335);
        int defaultStrokeColor = Util.getColor(res, 2131099925);
        float defaultStrokeWidth = res.getDimension(2131165331);
        float defaultRadius = res.getDimension(2131165330);
        boolean defaultCentered = res.getBoolean(2131034116);
        boolean defaultSnap = res.getBoolean(2131034117);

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
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(2131165913));
        // Align.CENTER centres each label horizontally on its circle's x coordinate.
        textPaint.setTextAlign(Paint.Align.CENTER);

        radius = defaultRadius;
        currentRadius = defaultRadius;
        // The pulse swings between radius / 1.1 and radius * 1.1, the same range setRadius uses.
        // currentRadius starts at the radius and grows first. setRadius later replaces this
        // range.
        maxRadius = radius * 1.1f;
        minRadius = radius / 1.1f;
        snap = defaultSnap;

        if (attrs != null) {
            //Styled attributes override the default fill and stroke colors
            TypedArray array = getContext().obtainStyledAttributes(attrs, se.velrivik.livescore.R.styleable.MatchFlipperFormIndicator);
            fillPaint.setColor(array.getColor(0, defaultFillColor));
            strokePaint.setColor(array.getColor(1, defaultStrokeColor));
            // The TypedArray must not be read after recycle, so both colours are read first.
            array.recycle();
        }

        ViewConfiguration configuration = ViewConfiguration.get(context);
        // A move must exceed this paging slop before onTouchEvent starts a fake drag.
        touchSlop = configuration.getScaledPagingTouchSlop();
        textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                                                      res.getDisplayMetrics());
    }

    /** The team whose form the circles show, and its matches in page order (MatchFlipper.setData). */
    public void setData(Team team, List<Match> matches) {
        this.team = team;
        this.matches = matches;
        // Only redraws. onDraw reads matches by page index, and pages beyond the list's size get
        // no circle.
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
     * Sets the radius of the circles drawn for each item in the pager.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        // Also resets the pulse to the new radius, so any ongoing animation restarts from it.
        currentRadius = radius;
        // Example: radius 10 gives a pulse range of about 9.09 to 11.
        maxRadius = radius * 1.1f;
        minRadius = radius / 1.1f;
        invalidate();
    }

    public int getStrokeColor() {
        return strokePaint.getColor();
    }

    /**
     * Sets the color of the stroke ring drawn around the selected page marker.
     */
    public void setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    public float getStrokeWidth() {
        return strokePaint.getStrokeWidth();
    }

    /**
     * Sets the width of the stroke ring drawn around the selected page marker. The page markers shrink by half
     * this width.
     */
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

        // When the page count has dropped to currentPage or below, the pager is moved to the last
        // page and this frame is skipped; setCurrentItem's invalidate brings the next draw.
        if (currentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }

        // The long axis is the one the circles run along; the short axis runs across it.
        int longSize;
        int longPaddingBefore;
        int longPaddingAfter;
        int shortPaddingBefore;
        if (orientation == 0) {
            longSize = getWidth();
            longPaddingBefore = getPaddingLeft();
            longPaddingAfter = getPaddingRight();
            shortPaddingBefore = getPaddingTop();
        } else {
            longSize = getHeight();
            longPaddingBefore = getPaddingTop();
            longPaddingAfter = getPaddingBottom();
            shortPaddingBefore = getPaddingLeft();
        }

        // Each page takes three radii along the long axis: a circle 2r wide plus a gap of r.
        final float threeRadius = radius * 3;
        final float shortOffset = shortPaddingBefore + radius;
        float longOffset = longPaddingBefore + radius;
        // Centering places the whole row, count * 3r long, midway between the paddings. Example:
        // width 300, no padding, radius 10 and 5 pages give longOffset 10 + 150 - 75 = 85, so
        // centres fall at 85, 115, 145, 175 and 205.
        if (centered) {
            longOffset += ((longSize - longPaddingBefore - longPaddingAfter) / 2.0f) - ((count * threeRadius) / 2.0f);
        }

        float dX;
        float dY;

        // Static circles shrink by half the stroke width; with radius 10 and stroke 2 they are
        // drawn at radius 9.
        float pageFillRadius = radius;
        if (strokePaint.getStrokeWidth() > 0) {
            pageFillRadius -= strokePaint.getStrokeWidth() / 2.0f;
        }

        //Draw the filled circles according to the current scroll
        for (int iLoop = 0; iLoop < count; iLoop++) {

            Match match;

            // Drawing stops at the first page without a match. setData must already have supplied
            // a non-null list once a pager is bound.
            try {
                match = matches.get(iLoop);
            } catch (IndexOutOfBoundsException out) {
                break;
            }

            MatchUtil.setWinnerIfNoneAvailable(match);

            String title = "";
            String text = "";

            // Three states: true means a win, false a loss, and null a draw or an unknown result.
            // Home and away wins become true or false by comparing the home team with the bound
            // team.
            Boolean isTeamWinner = null;

            // The paints are reused for every circle, so colours are set per match, here and in
            // the win or loss step below.
            if (match.getWinner() != null) {
                switch (match.getWinner()) {
                    case HOME_TEAM:
                        isTeamWinner = match.getHomeTeam().equals(team);
                        textPaint.setColor(Color.WHITE);
                        break;
                    case AWAY_TEAM:
                        // An away win counts as a win whenever the bound team is not the home
                        // team.
                        isTeamWinner = !match.getHomeTeam().equals(team);
                        textPaint.setColor(Color.WHITE);
                        break;
                    case DRAW:
                        isTeamWinner = null;
                        title = getContext().getString(2131951855);
                        pagePaint.setColor(drawColor);
                        textPaint.setColor(Color.WHITE);
                        break;
                    case NOT_AVAILABLE:
                        isTeamWinner = null;
                        title = "-";
                        pagePaint.setColor(0xFFFFFFFF);
                        textPaint.setColor(Color.BLACK);
                        break;
                }
            } else {
                pagePaint.setColor(0xFFFFFFFF);
            }

            // Only home or away wins reach here; this picks the win or loss label and colour.
            if (isTeamWinner != null) {
                if (isTeamWinner) {
                    title = getContext().getString(2131953041);
                    pagePaint.setColor(winColor);
                } else {
                    title = getContext().getString(2131952394);
                    pagePaint.setColor(loseColor);
                }
            }

            // Example: longOffset 85, radius 10 and page 2 give 85 + 60 = 145 along the long axis.
            // In vertical orientation that value becomes y.
            dX = longOffset + (iLoop * threeRadius);
            if (orientation == 0) {
                dY = shortOffset;
            } else {
                dY = dX;
                dX = shortOffset;
            }
            // Only paint fill if not completely transparent
            if (pagePaint.getAlpha() > 0) {
                if (match.isMatchOngoing()) {
                    // Ongoing matches get a pulsing circle and no result label
                    if (match.getTeamLeading(team) != null) {
                        if (match.getTeamLeading(team)) {
                            pagePaint.setColor(winColor);
                        } else {
                            pagePaint.setColor(loseColor);
                        }
                    } else {
                        pagePaint.setColor(0xFFFFFFFF);
                    }
                    canvas.drawCircle(dX, dY, currentRadius, pagePaint);

                    // Direction flips only after the radius passes a bound, so it overshoots by up
                    // to 1%. With radius 10 it grows by 1% per draw until it exceeds 11, then
                    // shrinks until it drops below about 9.09.
                    if (currentRadius > maxRadius) {
                        animationDirection = OngoingAnimationDirection.SMALLER;
                    } else if (currentRadius < minRadius) {
                        animationDirection = OngoingAnimationDirection.BIGGER;
                    }
                    if (animationDirection == OngoingAnimationDirection.BIGGER) {
                        currentRadius *= 1.01f;
                    } else {
                        currentRadius /= 1.01f;
                    }
                    final long now = System.currentTimeMillis();
                    // Posts at most one delayed redraw per 16 ms interval. This keeps the pulse
                    // running only while an ongoing match is drawn; draws inside the interval post
                    // nothing.
                    if (lastAnimationTime <= now - 1000 / frameRate) {
                        postInvalidateDelayed(1000 / frameRate);
                        lastAnimationTime = now;
                    }
                } else {
                    canvas.drawCircle(dX, dY, pageFillRadius, pagePaint);
                    text = title;
                }
            } else {
                // With a fully transparent fill, only the label is drawn.
                text = title;
            }

            // The label baseline sits textPadding below the circle centre, whatever the
            // orientation.
            canvas.drawText(text, dX, dY + textPadding, textPaint);
        }

        //Draw the selected circle
        float cx = (snap ? snapPage : currentPage) * threeRadius;
        // With snap off the ring slides with the scroll: page 2 at offset 0.5 with radius 10 puts
        // it 2 * 30 + 0.5 * 30 = 75 px along.
        if (!snap) {
            //Paint the position offset
            cx += positionOffset * threeRadius;
        }
        if (orientation == 0) {
            dX = longOffset + cx;
            dY = shortOffset;
        } else {
            dY = longOffset + cx;
            dX = shortOffset;
        }

        // The ring's radius is the full radius plus one stroke width, drawn as an outline around
        // the shrunken page circles.
        canvas.drawCircle(dX, dY, radius + strokePaint.getStrokeWidth(), strokePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (orientation == 0) {
            setMeasuredDimension(measureLength(widthMeasureSpec), measureThickness(heightMeasureSpec));
        } else {
            setMeasuredDimension(measureThickness(widthMeasureSpec), measureLength(heightMeasureSpec));
        }
    }

    /**
     * Determines the size of this view along its orientation
     *
     * @param measureSpec A measureSpec packed into an int
     * @return The size of the view, honoring constraints from measureSpec
     */
    private int measureLength(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = specSize;
        } else {
            //Measure the length
            if (viewPager == null) {
                result = specSize;
            } else {
                // The length fits count circles of 2r, count - 1 gaps of r, and 1 px. Example: 5
                // pages, radius 10 and no padding give 100 + 40 + 1 = 141. The adapter is present
                // because setViewPager refuses a pager without one.
                final int count = viewPager.getAdapter().getCount();
                result = (int) (getPaddingLeft() + getPaddingRight()
                        + (count * 2 * radius) + (count - 1) * radius + 1);
                if (specMode == MeasureSpec.AT_MOST) {
                    //Respect AT_MOST value if that was what is called for by measureSpec
                    result = Math.min(result, specSize);
                }
            }
        }
        return result;
    }

    /**
     * Determines the size of this view across its orientation
     *
     * @param measureSpec A measureSpec packed into an int
     * @return The size of the view, honoring constraints from measureSpec
     */
    private int measureThickness(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = specSize;
        } else {
            //Measure the thickness
            result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
            //Respect AT_MOST value if that was what is called for by measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                // Example: radius 10 with no padding gives 21 px, reduced to the AT_MOST limit if
                // that is smaller.
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Stored for onPageSelected, which ignores selections made during a scroll unless snap is
        // on.
        scrollState = state;

        // Each callback updates local state first and then forwards to the listener given to
        // setOnPageChangeListener.
        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position plus offset places the ring between pages when snap is off.
        currentPage = position;
        this.positionOffset = positionOffset;
        invalidate();

        if (pageListener != null) {
            pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // When not snapping, a selection during a drag or settle is left to onPageScrolled, which
        // already updates currentPage.
        if (snap || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            snapPage = position;
            invalidate();
        }

        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The state is read as ViewPagerCirclePageIndicator.SavedState, the type
        // onSaveInstanceState below writes; both page fields take the saved currentPage.
        ViewPagerCirclePageIndicator.SavedState savedState = (ViewPagerCirclePageIndicator.SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPage = snapPage = savedState.currentPage;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final ViewPagerCirclePageIndicator.SavedState ss = new ViewPagerCirclePageIndicator.SavedState(superState);
        ss.currentPage = currentPage;
        return ss;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If the base View consumes the event, none of the paging logic below runs.
        if (super.onTouchEvent(ev)) {
            return true;
        }
        // Returning false here also declines the rest of the gesture.
        if ((viewPager == null) || (viewPager.getAdapter() == null) || (viewPager.getAdapter().getCount() == 0)) {
            return false;
        }

        final int action = ev.getAction();

        // Masking strips the pointer index bits, so multi-touch down and up events match the cases
        // below.
        switch (action & MotionEventCompat.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                lastTouchX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE: {
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                final float x = ev.getX(activePointerIndex);
                // lastTouchX advances only while dragging, so before the slop is exceeded deltaX
                // keeps growing from the down position.
                final float deltaX = x - lastTouchX;

                if (!isDragging) {
                    if (Math.abs(deltaX) > touchSlop) {
                        isDragging = true;
                    }
                }

                if (isDragging) {
                    lastTouchX = x;
                    // Moves are forwarded only once the pager is in a fake drag, which the first
                    // forwarded move starts.
                    if (viewPager.isFakeDragging() || viewPager.beginFakeDrag()) {
                        viewPager.fakeDragBy(deltaX);
                    }
                }

                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A tap outside a middle band a third of the width wide steps one page. Example:
                // width 300 gives halfWidth 150 and clickWidth 50, so x < 100 goes back and x >
                // 200 goes forward.
                if (!isDragging) {
                    final int count = viewPager.getAdapter().getCount();
                    final int width = getWidth();
                    final float halfWidth = width / 2f;
                    final float clickWidth = width / 6f;

                    if (currentPage > 0) {
                        if (ev.getX() < halfWidth - clickWidth) {
                            // A cancel inside a tap zone still consumes the event but leaves the
                            // page unchanged.
                            if (action != MotionEvent.ACTION_CANCEL) {
                                viewPager.setCurrentItem(currentPage - 1);
                            }
                            return true;
                        }
                    }

                    if (currentPage < count - 1) {
                        if (ev.getX() > halfWidth + clickWidth) {
                            if (action != MotionEvent.ACTION_CANCEL) {
                                viewPager.setCurrentItem(currentPage + 1);
                            }
                            return true;
                        }
                    }
                }

                // Ends the gesture and any fake drag that the moves started.
                isDragging = false;
                activePointerId = -1;
                if (viewPager.isFakeDragging()) {
                    viewPager.endFakeDrag();
                }
                break;

            // A new finger becomes the tracked pointer, and deltaX restarts from its position.
            case MotionEventCompat.ACTION_POINTER_DOWN: {
                final int index = MotionEventCompat.getActionIndex(ev);
                lastTouchX = ev.getX(index);
                activePointerId = ev.getPointerId(index);
                break;
            }

            case MotionEventCompat.ACTION_POINTER_UP:
                final int pointerIndex = MotionEventCompat.getActionIndex(ev);
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // When the tracked finger lifts, tracking moves to pointer index 1 if index 0
                    // lifted, otherwise to index 0.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                }
                lastTouchX = ev.getX(ev.findPointerIndex(activePointerId));
                break;
        }

        return true;
    }

    public void setCentered(boolean centered) {
        // Centering only affects drawing, so it invalidates; orientation changes call
        // requestLayout because the measured size depends on them.
        this.centered = centered;
        invalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        // currentPage is set here directly as well as through the pager's callbacks.
        currentPage = item;

        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Only one listener is forwarded to; a later call replaces the previous one.
        pageListener = listener;
    }

    public void setOrientation(int orientation) {
        // onMeasure and onDraw treat 0 as horizontal and any other value as vertical; only 0 and 1
        // are accepted here.
        switch (orientation) {
            case 0:
            case 1:
                this.orientation = orientation;
                requestLayout();
                break;

            default:
                throw new IllegalArgumentException("Orientation must be either HORIZONTAL or VERTICAL.");
        }
    }


    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager returns early, so this view is not registered twice as its
        // listener.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            //Clear us from the old pager
            viewPager.removeOnPageChangeListener(this);
        }
        // measureLength reads the adapter's count, so a pager without an adapter is refused.
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    public void setSnap(boolean snap) {
        // With snap on, the ring jumps to the selected page instead of following the scroll
        // offset.
        this.snap = snap;
        invalidate();
    }
}
