package se.velrivik.livescore.screens.match_info.league_table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.match_info.league_table.R;

/**
 * Holds the header row views. label1 to label7 map to column_one_text through column_seven_text,
 * label8 to header_extra_text, and label9 to column_last_text. containerLayout is the root
 * FrameLayout itself.
 */
public final class LeagueTableHeaderItemBinding {
    public final FrameLayout containerLayout;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    private final FrameLayout rootView;

    /**
     * Arguments are positional and nearly all TextView, so reordering them compiles but swaps
     * views silently. The root FrameLayout is passed twice, as rootView and as containerLayout.
     */
    private LeagueTableHeaderItemBinding(FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, FrameLayout frameLayout2, TextView textView8, TextView textView9) {
        this.rootView = frameLayout;
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
        this.label4 = textView4;
        this.label5 = textView5;
        this.label6 = textView6;
        this.label7 = textView7;
        this.containerLayout = frameLayout2;
        this.label8 = textView8;
        this.label9 = textView9;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks ids up in a fixed order and throws at the first absent one. i is set before each
     * lookup, so the message names the missing id. The root is cast to FrameLayout only after
     * seven lookups succeed.
     */
    public static LeagueTableHeaderItemBinding bind(View view) {
        int i = R.id.column_one_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.column_two_text;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.column_three_text;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.column_four_text;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = R.id.column_five_text;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView5 != null) {
                            i = R.id.column_six_text;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView6 != null) {
                                i = R.id.column_seven_text;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView7 != null) {
                                    FrameLayout frameLayout = (FrameLayout) view;
                                    i = R.id.header_extra_text;
                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView8 != null) {
                                        i = R.id.column_last_text;
                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView9 != null) {
                                            return new LeagueTableHeaderItemBinding(frameLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, frameLayout, textView8, textView9);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With attachToParent true, viewGroup must be non-null because the inflated view is added to
     * it before binding.
     */
    public static LeagueTableHeaderItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.league_table_header_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
