/*
 * Team search view that switches its text field to plain text without suggestions and reports
 * expand and collapse to one optional listener. init runs from every constructor and finds the
 * appcompat query field by its id, skipping the change if the field is absent.
 */
package se.velrivik.livescore.actionbar;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;

import se.velrivik.livescore.R;

public class SetupTeamSearchView extends SearchView {

    private SearchViewStatusChangeListener searchViewStatusChangeListener;

    /**
     * Called with true after the view expands and with false after it collapses.
     */
    public interface SearchViewStatusChangeListener {
        void statusChange(boolean expanded);
    }

    public SetupTeamSearchView(Context context) {
        super(context);
        init(context);
    }

    public SetupTeamSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SetupTeamSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) findViewById(R.id.search_src_text);
        if (searchAutoComplete != null) {
            // This sets the field's input type to plain text with the no-suggestions flag.
            searchAutoComplete.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
    }

    @Override
    public void onActionViewCollapsed() {
        // super runs first, so the listener is told only after the collapse has been handled.
        super.onActionViewCollapsed();
        if (searchViewStatusChangeListener != null) {
            searchViewStatusChangeListener.statusChange(false);
        }
    }

    @Override
    public void onActionViewExpanded() {
        super.onActionViewExpanded();
        if (searchViewStatusChangeListener != null) {
            searchViewStatusChangeListener.statusChange(true);
        }
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setOnSearchViewStatusChangeListener(SearchViewStatusChangeListener setupSearchViewStatusChangeListener) {
        this.searchViewStatusChangeListener = setupSearchViewStatusChangeListener;
    }
}
