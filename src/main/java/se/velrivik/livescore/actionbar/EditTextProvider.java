/*
 * Edit button for the action bar: an all-caps, themed text view with id R.id.edit and no text
 * until setTextResource is called.
 */
package se.velrivik.livescore.actionbar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;

public class EditTextProvider extends BaseTextProvider {

    public EditTextProvider(Context context) {
        super(context, 0);
    }

    @Override
    public View onCreateActionView() {
        View view = super.onCreateActionView();
        TextView textview = (TextView) view;
        // Reapplies the style and then the theme text colour, so the colour stays on top of the
        // style's.
        Util.setTextAppearance(getContext(), layout, R.style.LiveScore_Text_Medium_Body);
        textview.setTextColor(theme.getTextColor());
        textview.setAllCaps(true);
        textview.setId(R.id.edit);
        return view;
    }
}
