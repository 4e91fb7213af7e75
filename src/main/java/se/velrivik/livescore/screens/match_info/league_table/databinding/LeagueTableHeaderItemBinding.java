/*
 * Binds the header row of the league table: inflate creates the view from
 * league_table_header_item, and bind looks up its nine text views by id under a FrameLayout root
 * and stores them in final fields. If any lookup returns null, bind stops and throws a
 * NullPointerException naming that id's resource, so a layout edit that removes or renames one of
 * these ids breaks binding at runtime.
 */
package se.velrivik.livescore.screens.match_info.league_table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.match_info.league_table.R;

/**
 * Holds the header row views. containerLayout is the root FrameLayout itself.
 */
public final class LeagueTableHeaderItemBinding {
    public final FrameLayout containerLayout;
    public final TextView columnOneText;
    public final TextView columnTwoText;
    public final TextView columnThreeText;
    public final TextView columnFourText;
    public final TextView columnFiveText;
    public final TextView columnSixText;
    public final TextView columnSevenText;
    public final TextView headerExtraText;
    public final TextView columnLastText;
    private final FrameLayout rootView;

    /**
     * Parameters come in a different order from the field declarations, with containerLayout
     * ninth. bind must pass its arguments in exactly this order, since most share the TextView
     * type and a swap would still compile.
     */
    private LeagueTableHeaderItemBinding(FrameLayout rootView, TextView columnOneText, TextView columnTwoText, TextView columnThreeText, TextView columnFourText, TextView columnFiveText, TextView columnSixText, TextView columnSevenText, FrameLayout containerLayout, TextView headerExtraText, TextView columnLastText) {
        this.rootView = rootView;
        this.columnOneText = columnOneText;
        this.columnTwoText = columnTwoText;
        this.columnThreeText = columnThreeText;
        this.columnFourText = columnFourText;
        this.columnFiveText = columnFiveText;
        this.columnSixText = columnSixText;
        this.columnSevenText = columnSevenText;
        this.containerLayout = containerLayout;
        this.headerExtraText = headerExtraText;
        this.columnLastText = columnLastText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Checks ids one at a time in column order, assigning each to i just before its lookup so that
     * i always holds the id that failed.
     */
    public static LeagueTableHeaderItemBinding bind(View view) {
        int i = R.id.column_one_text;
        TextView columnOneText = (TextView) ViewBindings.findChildViewById(view, i);
        if (columnOneText != null) {
            i = R.id.column_two_text;
            TextView columnTwoText = (TextView) ViewBindings.findChildViewById(view, i);
            if (columnTwoText != null) {
                i = R.id.column_three_text;
                TextView columnThreeText = (TextView) ViewBindings.findChildViewById(view, i);
                if (columnThreeText != null) {
                    i = R.id.column_four_text;
                    TextView columnFourText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (columnFourText != null) {
                        i = R.id.column_five_text;
                        TextView columnFiveText = (TextView) ViewBindings.findChildViewById(view, i);
                        if (columnFiveText != null) {
                            i = R.id.column_six_text;
                            TextView columnSixText = (TextView) ViewBindings.findChildViewById(view, i);
                            if (columnSixText != null) {
                                i = R.id.column_seven_text;
                                TextView columnSevenText = (TextView) ViewBindings.findChildViewById(view, i);
                                if (columnSevenText != null) {
                                    // The root is cast after the seven column lookups succeed, so
                                    // a missing column reports its id before a wrong root type
                                    // could raise ClassCastException.
                                    FrameLayout containerLayout = (FrameLayout) view;
                                    i = R.id.header_extra_text;
                                    TextView headerExtraText = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (headerExtraText != null) {
                                        i = R.id.column_last_text;
                                        TextView columnLastText = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (columnLastText != null) {
                                            return new LeagueTableHeaderItemBinding(containerLayout, columnOneText, columnTwoText, columnThreeText, columnFourText, columnFiveText, columnSixText, columnSevenText, containerLayout, headerExtraText, columnLastText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if column_three_text is missing, the first two lookups pass and i is left at
        // R.id.column_three_text. getResourceName turns it into a package:id/column_three_text
        // style name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LeagueTableHeaderItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so that attachment is decided here; addView runs only when
        // attachToParent is true, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.league_table_header_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
