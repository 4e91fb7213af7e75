/*
 * Binds one team row of the league table. inflate builds the view from league_table_team_row_item,
 * and bind finds sixteen children under a FrameLayout root: ten text views, four image views and
 * two LinearLayouts. It stores them in final fields. Lookups run in a fixed order and stop at the
 * first null, throwing a NullPointerException that names that id, so every one of these ids must
 * stay present in the layout.
 */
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
 * Holds one team row. containerLayout is the root FrameLayout itself.
 */
public final class LeagueTableTeamRowItemBinding {
    public final FrameLayout containerLayout;
    /**
     * bind casts each found child to ImageView, so a view of another type under one of these ids
     * throws ClassCastException.
     */
    public final ImageView rowImageOne;
    public final ImageView rowImageTwo;
    public final ImageView rowImageThree;
    public final ImageView rowImageFour;
    /**
     * infoLayout and teamLayout are LinearLayout containers found by id like the text views; both
     * are required for binding.
     */
    public final LinearLayout infoLayout;
    public final LinearLayout teamLayout;
    public final TextView columnOneText;
    public final TextView columnLastText;
    public final TextView columnTwoText;
    public final TextView columnThreeText;
    public final TextView columnFourText;
    public final TextView columnFiveText;
    public final TextView columnSixText;
    public final TextView columnSevenText;
    public final TextView rowExtraText;
    public final TextView rowTrailingText;
    private final FrameLayout rootView;

    /**
     * Eighteen parameters in lookup order, not field order, with rootView first and
     * containerLayout fifteenth; bind passes the root view for both. Many share the TextView or
     * ImageView type, so a swapped argument would compile and put text in the wrong column.
     */
    private LeagueTableTeamRowItemBinding(FrameLayout rootView, TextView columnOneText, LinearLayout teamLayout, TextView columnTwoText, TextView columnThreeText, TextView columnFourText, TextView columnFiveText, ImageView rowImageOne, TextView columnSixText, TextView columnSevenText, LinearLayout infoLayout, TextView rowExtraText, ImageView rowImageTwo, ImageView rowImageThree, FrameLayout containerLayout, TextView rowTrailingText, ImageView rowImageFour, TextView columnLastText) {
        this.rootView = rootView;
        this.columnOneText = columnOneText;
        this.teamLayout = teamLayout;
        this.columnTwoText = columnTwoText;
        this.columnThreeText = columnThreeText;
        this.columnFourText = columnFourText;
        this.columnFiveText = columnFiveText;
        this.rowImageOne = rowImageOne;
        this.columnSixText = columnSixText;
        this.columnSevenText = columnSevenText;
        this.infoLayout = infoLayout;
        this.rowExtraText = rowExtraText;
        this.rowImageTwo = rowImageTwo;
        this.rowImageThree = rowImageThree;
        this.containerLayout = containerLayout;
        this.rowTrailingText = rowTrailingText;
        this.rowImageFour = rowImageFour;
        this.columnLastText = columnLastText;
    }

    /**
     * Returns the same object as containerLayout.
     */
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup first sets i to its id, so on the failure path i always names the view that was
     * missing.
     */
    public static LeagueTableTeamRowItemBinding bind(View view) {
        int i = R.id.column_one_text;
        // findChildViewById searches the view's children and their descendants, so the root itself
        // is never matched by these ids.
        TextView columnOneText = (TextView) ViewBindings.findChildViewById(view, i);
        if (columnOneText != null) {
            i = R.id.team_layout;
            LinearLayout teamLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (teamLayout != null) {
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
                                i = R.id.row_image_one;
                                // The first image view is looked up between column five and column
                                // six, matching its place in the constructor's parameter order.
                                ImageView rowImageOne = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (rowImageOne != null) {
                                    i = R.id.column_six_text;
                                    TextView columnSixText = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (columnSixText != null) {
                                        i = R.id.column_seven_text;
                                        TextView columnSevenText = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (columnSevenText != null) {
                                            i = R.id.info_layout;
                                            // infoLayout follows column seven; if it is missing, i
                                            // is R.id.info_layout and the message names it.
                                            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (infoLayout != null) {
                                                i = R.id.row_extra_text;
                                                TextView rowExtraText = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (rowExtraText != null) {
                                                    i = R.id.row_image_two;
                                                    ImageView rowImageTwo = (ImageView) ViewBindings.findChildViewById(view, i);
                                                    if (rowImageTwo != null) {
                                                        i = R.id.row_image_three;
                                                        ImageView rowImageThree = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (rowImageThree != null) {
                                                            // The root is cast to FrameLayout only after
                                                            // thirteen lookups succeed, so a missing earlier
                                                            // child is reported before any ClassCastException
                                                            // from a root of another type.
                                                            FrameLayout containerLayout = (FrameLayout) view;
                                                            i = R.id.row_trailing_text;
                                                            // Lookups after the cast continue with the trailing
                                                            // text, the fourth image and the last column, in
                                                            // that order.
                                                            TextView rowTrailingText = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (rowTrailingText != null) {
                                                                i = R.id.row_image_four;
                                                                ImageView rowImageFour = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                if (rowImageFour != null) {
                                                                    i = R.id.column_last_text;
                                                                    TextView columnLastText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (columnLastText != null) {
                                                                        // All sixteen children were found; containerLayout
                                                                        // is passed in both the first and fifteenth
                                                                        // positions.
                                                                        return new LeagueTableTeamRowItemBinding(containerLayout, columnOneText, teamLayout, columnTwoText, columnThreeText, columnFourText, columnFiveText, rowImageOne, columnSixText, columnSevenText, infoLayout, rowExtraText, rowImageTwo, rowImageThree, containerLayout, rowTrailingText, rowImageFour, columnLastText);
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
        // Example: if row_image_two is absent, the first eleven lookups pass and i is
        // R.id.row_image_two. getResourceName yields a package:id/row_image_two style name, which
        // ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LeagueTableTeamRowItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false, so layout params come from viewGroup when it is
        // non-null. It then adds the row to viewGroup only if attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.league_table_team_row_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
