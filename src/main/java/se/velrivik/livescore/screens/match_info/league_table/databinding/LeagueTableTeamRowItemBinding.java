package se.velrivik.livescore.screens.match_info.league_table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.match_info.league_table.R;

/**
 * Holds one team row. text1 to text7 map to column_one_text through column_seven_text, text8 to
 * row_extra_text, text9 to row_trailing_text and text10 to column_last_text. image1 to image4 map
 * to row_image_one through row_image_four. containerLayout is the root FrameLayout itself.
 */
public final class LeagueTableTeamRowItemBinding {
    public final FrameLayout containerLayout;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final LinearLayout infoLayout;
    public final LinearLayout teamLayout;
    public final TextView text1;
    public final TextView text10;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView text7;
    public final TextView text8;
    public final TextView text9;
    private final FrameLayout rootView;

    /**
     * After the root, arguments follow lookup order, not field order. Many share a type, so a
     * swapped argument compiles yet binds the wrong view. The root frame is passed twice.
     */
    private LeagueTableTeamRowItemBinding(FrameLayout frameLayout, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ImageView imageView, TextView textView6, TextView textView7, LinearLayout linearLayout2, TextView textView8, ImageView imageView2, ImageView imageView3, FrameLayout frameLayout2, TextView textView9, ImageView imageView4, TextView textView10) {
        this.rootView = frameLayout;
        this.text1 = textView;
        this.teamLayout = linearLayout;
        this.text2 = textView2;
        this.text3 = textView3;
        this.text4 = textView4;
        this.text5 = textView5;
        this.image1 = imageView;
        this.text6 = textView6;
        this.text7 = textView7;
        this.infoLayout = linearLayout2;
        this.text8 = textView8;
        this.image2 = imageView2;
        this.image3 = imageView3;
        this.containerLayout = frameLayout2;
        this.text9 = textView9;
        this.image4 = imageView4;
        this.text10 = textView10;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Runs sixteen lookups in a fixed order and throws NullPointerException at the first absent
     * id. i is set before each lookup so the message names that id.
     */
    public static LeagueTableTeamRowItemBinding bind(View view) {
        // The column_*_text ids are the same R.id values LeagueTableHeaderItemBinding looks up, so
        // renaming one affects both bindings.
        int i = R.id.column_one_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.team_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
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
                                i = R.id.row_image_one;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView != null) {
                                    i = R.id.column_six_text;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView6 != null) {
                                        i = R.id.column_seven_text;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView7 != null) {
                                            i = R.id.info_layout;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (linearLayout2 != null) {
                                                i = R.id.row_extra_text;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView8 != null) {
                                                    i = R.id.row_image_two;
                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                    if (imageView2 != null) {
                                                        i = R.id.row_image_three;
                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (imageView3 != null) {
                                                            // The root is cast here, after thirteen lookups
                                                            // succeed. A root other than FrameLayout throws
                                                            // ClassCastException at this point.
                                                            FrameLayout frameLayout = (FrameLayout) view;
                                                            // Three lookups remain after the cast. A missing
                                                            // row_trailing_text, row_image_four or
                                                            // column_last_text surfaces only once the root type
                                                            // has passed.
                                                            i = R.id.row_trailing_text;
                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView9 != null) {
                                                                i = R.id.row_image_four;
                                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                if (imageView4 != null) {
                                                                    i = R.id.column_last_text;
                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView10 != null) {
                                                                        return new LeagueTableTeamRowItemBinding(frameLayout, textView, linearLayout, textView2, textView3, textView4, textView5, imageView, textView6, textView7, linearLayout2, textView8, imageView2, imageView3, frameLayout, textView9, imageView4, textView10);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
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
     * viewGroup must be non-null when attachToParent is true. bind then checks the inflated root
     * for all sixteen ids.
     */
    public static LeagueTableTeamRowItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.league_table_team_row_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
