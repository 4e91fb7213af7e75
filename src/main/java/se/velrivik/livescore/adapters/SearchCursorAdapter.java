/*
 * Binds rows of a search-result cursor into a list-item layout whose child views are cached once
 * per view. newView inflates the row through the parent class and stores its child views in a
 * ViewTag. bindView then reads columns by fixed index: 1 is the name, 2 a flag URI, 3 a drawable
 * resource id, 4 a "type/id" pair and 5 an optional label. The flag type from column 4 decides
 * whether the flag goes through Flags.loadFlag (type 3), goes through PicassoHelper (type 1) or is
 * hidden. Right-to-left handling is decided once, when the adapter is built.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.widget.ResourceCursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.Category;

public class SearchCursorAdapter extends ResourceCursorAdapter {

    /**
     * Holds the child views found once in newView, so that bindView can reuse them when a row view
     * is recycled instead of searching the hierarchy again.
     */
    protected static class ViewTag {
        protected ViewGroup parent;
        protected ImageView flag;
        protected TextView  itemName;
        protected TextView  itemLabel;
        protected ImageView secondaryImage;

        public ViewTag() {}
    }

    /**
     * Read once from the constructor's context, so every row of this adapter gets the same text
     * direction.
     */
    private boolean rtlLayout = false;

    public SearchCursorAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, layout, c, flags);
        rtlLayout = Util.isRtl(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = super.newView(context, cursor, parent);

        ViewTag tag = new ViewTag();

        tag.flag = (ImageView) view.findViewById(R.id.flag);
        tag.itemName = (TextView) view.findViewById(R.id.itemName);
        tag.itemLabel = (TextView) view.findViewById(R.id.item_label);
        tag.secondaryImage = (ImageView) view.findViewById(R.id.secondaryImage);

        tag.parent = parent;
        // bindView casts this tag back without checking, so it only works on views created by this
        // newView.
        view.setTag(tag);

        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final SearchCursorAdapter.ViewTag tag = (SearchCursorAdapter.ViewTag) view.getTag();

        // Stays -1 when column 4 is null, so neither flag branch matches and the flag is hidden.
        int flagType = -1;

        // Column 4 holds "<flag type>/<flag id>"
        String sourceId = getStringOrNull(cursor, 4);
        if (sourceId != null) {
            // For "3/42", flagType becomes 3. A value without "/" throws at idSplit[1], and a
            // non-numeric part throws NumberFormatException.
            String[] idSplit = sourceId.split("/");
            flagType = Integer.parseInt(idSplit[0]);
            Long.parseLong(idSplit[1]);
        }

        getItem(cursor.getPosition());

        // Flag
        tag.flag.setVisibility(View.VISIBLE);

        String flagUrl = getStringOrNull(cursor, 2);

        // For type 3, the flag URI must carry CATEGORY_ID and ID query parameters, while
        // COUNTRY_ID is optional. A missing required parameter reaches Long.parseLong as null and
        // throws NumberFormatException.
        if (flagUrl != null && flagType == 3) {
            Uri flagUri = Uri.parse(flagUrl);

            Category c = new Category();
            c.setId(Long.parseLong(flagUri.getQueryParameter("CATEGORY_ID")));

            String countryId = flagUri.getQueryParameter("COUNTRY_ID");
            if (countryId != null) {
                c.setCountryId(Long.parseLong(countryId));
            }

            long id = Long.parseLong(flagUri.getQueryParameter("ID"));
            // The built loader (bitmaps/Flags.loadFlag) has no counterpart of the older sixth argument.
            Flags.loadFlag(mContext, c, id, true, tag.flag);

        } else if (flagUrl != null && flagType == 1) {
            // For type 1, only the ID parameter is used, and Flags.getFlagUrl turns it into the
            // image address.
            Uri flagUri = Uri.parse(flagUrl);
            long id = Long.parseLong(flagUri.getQueryParameter("ID"));
            PicassoHelper.loadImage(mContext, Flags.getFlagUrl(id, true), tag.flag, true);
        } else {
            tag.flag.setVisibility(View.GONE);
        }

        // Visibility and colour are set on every bind because a recycled view may still hold
        // another row's state.
        tag.itemName.setVisibility(View.VISIBLE);
        tag.itemName.setTextColor(Util.getColor(context, R.color.secondary_text));
        tag.itemName.setText(getStringOrNull(cursor, 1));

        String secondaryString = getStringOrNull(cursor, 5);
        // An empty label is treated like a missing one, so no blank gap is left in the row.
        if (secondaryString == null || secondaryString.isEmpty()) {
            tag.itemLabel.setVisibility(View.GONE);
        } else {
            tag.itemLabel.setVisibility(View.VISIBLE);
            tag.itemLabel.setText(secondaryString);
            tag.itemLabel.setTextColor(Util.getColor(context, R.color.main_text_invert));
        }

        if (rtlLayout) {
            tag.itemName.setTextDirection(View.TEXT_DIRECTION_RTL);
            tag.itemLabel.setTextDirection(View.TEXT_DIRECTION_RTL);
        }

        tag.secondaryImage.setVisibility(View.VISIBLE);
        tag.secondaryImage.setColorFilter(Util.getColor(context, R.color.secondary_text));
        // Column 3 holds a drawable resource id for the trailing icon.
        tag.secondaryImage.setImageResource(getIntOrNull(cursor, 3));
    }

    /**
     * Returns null when the index is -1 or when the cursor throws while reading, for example for a
     * column index outside the cursor.
     */
    private static String getStringOrNull(Cursor cursor, int columnIndex) {
        String ret = null;
        if (columnIndex != -1) {
            try {
                ret = cursor.getString(columnIndex);
            } catch (Exception ex) {
                // NOOP
            }
        }

        return ret;
    }

    /**
     * Same contract as getStringOrNull, for integer columns.
     */
    private static Integer getIntOrNull(Cursor cursor, int columnIndex) {
        Integer ret = null;
        if (columnIndex != -1) {
            try {
                ret = cursor.getInt(columnIndex);
            } catch (Exception ex) {
                // NOOP
            }
        }

        return ret;
    }

    /**
     * Delegates to CursorAdapter, which returns the previous cursor without closing it.
     */
    @Override
    public Cursor swapCursor(Cursor c) {
        return super.swapCursor(c);
    }
}
