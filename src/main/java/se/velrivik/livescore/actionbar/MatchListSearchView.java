/*
 * Search view themed from the application's current theme, with two callbacks. One fires when the
 * clear button is pressed and carries the query about to be cleared; the other fires on expand and
 * collapse. init runs from every constructor and restyles the children the appcompat SearchView
 * inflates, finding them by their ids.
 */
package se.velrivik.livescore.actionbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.theme.ForzaTheme;

public class MatchListSearchView extends SearchView {

    /**
     * One listener of each kind; setting a new one replaces the old, and null turns the callback
     * off.
     */
    private SearchClearedListener searchClearedListener;

    private SearchViewStatusChangeListener searchViewStatusChangeListener;

    public interface SearchClearedListener {
        void searchCleared(CharSequence query);
    }

    public interface SearchViewStatusChangeListener {
        void statusChange(boolean expanded);
    }

    public MatchListSearchView(Context context) {
        super(context);
        init(context);
    }

    public MatchListSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchListSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The theme may be null; the colour steps below are then skipped, but the drop-down
        // height, icon and clear listener are still set.
        ForzaTheme theme = ((ForzaApplication) context.getApplicationContext()).getCurrentTheme();

        SearchView.SearchAutoComplete mSearchSrcTextView = (SearchView.SearchAutoComplete) findViewById(R.id.search_src_text);
        if (mSearchSrcTextView != null) {
            // Lets the suggestion list size itself to its content rather than a fixed height.
            mSearchSrcTextView.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            if (theme != null) {
                mSearchSrcTextView.setTextColor(theme.getTextColor());
                mSearchSrcTextView.setHintTextColor(theme.getTextColor());
            }
        }

        ImageView searchIconPlate = (ImageView) findViewById(R.id.search_mag_icon);
        // The magnifier is replaced by the app's own drawable, tinted with SRC_IN so its opaque
        // pixels take the text colour.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.navigation_searchinput);
        if (searchIconPlate != null && drawable != null) {
            if (theme != null) {
                drawable.setColorFilter(theme.getTextColor(), PorterDuff.Mode.SRC_IN);
            }
            searchIconPlate.setImageDrawable(drawable);
        }

        ImageView searchClosePlate = (ImageView) findViewById(R.id.search_close_btn);
        if (searchClosePlate != null) {
            if (theme != null) {
                searchClosePlate.setColorFilter(theme.getTextColor(), PorterDuff.Mode.SRC_IN);
            }
            searchClosePlate.setOnTouchListener((v, event) -> {
                // Reports on ACTION_DOWN. The button's click fires on release and clears the text,
                // so at this point getQuery still holds the old query.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (searchClearedListener != null) {
                        searchClearedListener.searchCleared(getQuery());
                    }
                }
                // Returning false lets the button's normal touch and click handling run, so the
                // query is still cleared.
                return false;
            });
        }
    }

    @Override
    public void onActionViewCollapsed() {
        // super runs first, so the listener is told only after the view has collapsed.
        super.onActionViewCollapsed();
        if (searchViewStatusChangeListener != null) {
            searchViewStatusChangeListener.statusChange(false);
        }
    }

    @Override
    public void onActionViewExpanded() {
        // Likewise, the listener hears of the expansion only after super has expanded the view.
        super.onActionViewExpanded();
        if (searchViewStatusChangeListener != null) {
            searchViewStatusChangeListener.statusChange(true);
        }
    }

    public void setOnSearchClearedListener(SearchClearedListener searchClearedListener) {
        this.searchClearedListener = searchClearedListener;
    }

    public void setOnSearchViewStatusChangeListener(SearchViewStatusChangeListener searchViewStatusChangeListener) {
        this.searchViewStatusChangeListener = searchViewStatusChangeListener;
    }
}
