package se.velrivik.livescore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for a RecyclerView, used by the older edit screens (activities/matchlist/EditFragment):
 * added to the list as item decoration, touch listener and scroll listener at once. A drag starts on a
 * touch inside the row's handle view (setViewHandleId) or, with setDragOnLongpress, on a long press
 * anywhere on the row; the row follows the finger and, on release, the listener gets the row's old
 * position and the position of the row it was dropped over.
 */
public class DragSortRecycler extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    /** Told the old and new adapter position of a dropped row. */
    public interface OnItemMovedListener {
        void onItemMoved(int from, int to);
    }

    private final GestureDetector longPressDetector;
    private int viewHandleId = -1;
    private boolean dragOnLongpress;
    private OnItemMovedListener moveListener;
    private int dragStopItemPos = -1;
    private boolean dragEnabled = true;
    private boolean hasHeader;

    private RecyclerView recyclerView;
    private View draggedView;
    private int draggedPosition = RecyclerView.NO_POSITION;
    private float touchStartY;
    private float lastTouchY;
    private boolean longPressed;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            // A scroll under a dragged row moves the row's place; the offset keeps it under the finger.
            if (draggedView != null) {
                touchStartY -= dy;
                draggedView.setTranslationY(lastTouchY - touchStartY);
            }
        }
    };

    public DragSortRecycler(Context context) {
        longPressDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                longPressed = true;
            }
        });
    }

    public void setViewHandleId(int id) {
        viewHandleId = id;
    }

    public void setDragOnLongpress(boolean dragOnLongpress) {
        this.dragOnLongpress = dragOnLongpress;
    }

    /**
     * The position where a drag stops: a row is not dropped across it (a row above stays above,
     * one at or below stays at or below); -1, the start value, sets no bound. The calendar's edit
     * screen sets it past its teams, so teams and competitions keep their own sections.
     */
    public void setDragStopItemPos(int position) {
        dragStopItemPos = position;
    }

    /** While off, no row starts a drag (the favourite lists allow it in their own order only). */
    public void setDragIsEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** The list's first row is a header: it is not dragged and nothing is dropped above it. */
    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public void setOnItemMovedListener(OnItemMovedListener listener) {
        moveListener = listener;
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The dragged row draws itself, moved by its translation; nothing else is drawn.
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        recyclerView = rv;
        if (dragOnLongpress) {
            longPressDetector.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                longPressed = false;
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && isOverHandle(child, e)) {
                    startDrag(rv, child, e.getY());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (draggedView == null && longPressed) {
                    View pressed = rv.findChildViewUnder(e.getX(), e.getY());
                    if (pressed != null) {
                        startDrag(rv, pressed, e.getY());
                    }
                }
                return draggedView != null;
            default:
                return draggedView != null;
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (draggedView == null) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                lastTouchY = e.getY();
                draggedView.setTranslationY(lastTouchY - touchStartY);
                break;
            case MotionEvent.ACTION_UP:
                finishDrag(rv, e.getX(), e.getY(), true);
                break;
            case MotionEvent.ACTION_CANCEL:
                finishDrag(rv, e.getX(), e.getY(), false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean isOverHandle(View child, MotionEvent e) {
        if (viewHandleId == -1) {
            return false;
        }
        View handle = child.findViewById(viewHandleId);
        if (handle == null || handle.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect handleRect = new Rect();
        handle.getDrawingRect(handleRect);
        if (recyclerView != null) {
            recyclerView.offsetDescendantRectToMyCoords(handle, handleRect);
        }
        return handleRect.contains((int) e.getX(), (int) e.getY());
    }

    private void startDrag(RecyclerView rv, View child, float y) {
        int position = rv.getChildAdapterPosition(child);
        if (!dragEnabled || position == RecyclerView.NO_POSITION || (hasHeader && position == 0)) {
            return;
        }
        draggedView = child;
        draggedPosition = position;
        touchStartY = y;
        lastTouchY = y;
        child.setAlpha(0.7f);
        rv.getParent().requestDisallowInterceptTouchEvent(true);
    }

    private void finishDrag(RecyclerView rv, float x, float y, boolean drop) {
        View dragged = draggedView;
        int from = draggedPosition;
        draggedView = null;
        draggedPosition = RecyclerView.NO_POSITION;
        longPressed = false;
        dragged.setTranslationY(0);
        dragged.setAlpha(1f);
        if (!drop || moveListener == null) {
            return;
        }
        View target = rv.findChildViewUnder(x, y);
        int to = target != null ? rv.getChildAdapterPosition(target) : RecyclerView.NO_POSITION;
        if (to != RecyclerView.NO_POSITION && dragStopItemPos >= 0) {
            to = from < dragStopItemPos ? Math.min(to, dragStopItemPos - 1) : Math.max(to, dragStopItemPos);
        }
        if (hasHeader && to == 0) {
            to = 1;
        }
        if (to != RecyclerView.NO_POSITION && to != from) {
            moveListener.onItemMoved(from, to);
        }
    }
}
