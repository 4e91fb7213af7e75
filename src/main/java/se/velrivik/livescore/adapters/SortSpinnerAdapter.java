/*
 * Feeds a spinner of SortBy orders. The closed spinner shows each order's getLabel in the text
 * view inside itemResource, while the open list shows getDropDownLabel in a row whose root is
 * itself the TextView. setDropDownViewResource is overridden to remember the resource, because
 * getDropDownView inflates rows itself rather than relying on the base class.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.appsflyer.R;

public class SortSpinnerAdapter extends ArrayAdapter<SortSpinnerAdapter.SortBy> {

    private LayoutInflater inflater;
    private int dropDownResource;
    private int itemResource;

    protected SortSpinnerAdapter() {
        super(null, 0);
    }

    /** The sort orders, each shown in itemResource (its TextView text), the open list as simple drop-down rows. */
    public SortSpinnerAdapter(Context context, int itemResource, SortBy[] sortOrders) {
        super(context, itemResource, sortOrders);
        this.inflater = LayoutInflater.from(context);
        this.itemResource = itemResource;
        // The call goes through the override, so dropDownResource is set; inflater is assigned
        // before it.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /** As above, the open list's rows in dropDownResource (its root a TextView). */
    public SortSpinnerAdapter(Context context, int itemResource, int dropDownResource, SortBy[] sortOrders) {
        this(context, itemResource, sortOrders);
        setDropDownViewResource(dropDownResource);
    }

    /**
     * Recycled rows are reused; the cast needs the drop-down layout's root to be a TextView.
     */
    @Override public View getDropDownView(int pos, View v, ViewGroup parent) {

        if (v == null) {
            v = inflater.inflate(dropDownResource, parent, false);
        }
        TextView lab = (TextView) v;

        SortSpinnerAdapter.SortBy sort = getItem(pos);
        String label = sort.getDropDownLabel(getContext());
        lab.setText(label);
        return v;
    }

    @Override public View getView(final int pos, View v, final ViewGroup parent) {
        if (v == null) {
            v = inflater.inflate(itemResource, parent, false);
        }
        TextView lab = (TextView) v.findViewById(R.id.text);

        SortSpinnerAdapter.SortBy sort = getItem(pos);
        String label = sort.getLabel(getContext());
        lab.setText(label);

        return v;
    }

    /**
     * Keeps its own copy so getDropDownView inflates the same layout the base class was given.
     */
    @Override public void setDropDownViewResource(int resource) {
        super.setDropDownViewResource(resource);
        dropDownResource = resource;
    }


    public interface SortBy {


        String getLabel(Context context);

        String getDropDownLabel(Context context);
    }
}
