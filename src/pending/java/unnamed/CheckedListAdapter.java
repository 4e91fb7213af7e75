/*
 * Adapts a CharSequence array for a dialog list, showing each item in ArrayAdapter's text1 view
 * and checking rows whose dialog checkedItems flag is set.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class CheckedListAdapter extends ArrayAdapter {
    public final DialogState dialog;
    public final AlertController$RecycleListView listView;

    public CheckedListAdapter(DialogState dialog, ContextThemeWrapper context, int resource, CharSequence[] items, AlertController$RecycleListView listView) {
        super(context, resource, android.R.id.text1, items);
        this.dialog = dialog;
        this.listView = listView;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        boolean[] checkedItems = dialog.checkedItems;
        // Only checks rows and never unchecks them; a null array skips this step, and an array
        // shorter than items throws at the first row past its end.
        if (checkedItems != null && checkedItems[position]) {
            listView.setItemChecked(position, true);
        }
        return view;
    }
}
