/*
 * Debug editor for a ForzaTheme. onCreate takes the theme from saved state or from the launching
 * intent's THEME extra and fills container with one row per colour plus an image row, each tagged
 * with its title. Colour rows show an alpha percent and six hex digits, and text watchers recolour
 * the row's swatch on each edit. The image row opens a content picker, whose result path reaches
 * the row through pendingFileCallback in onActivityResult. Back press writes every row into the
 * theme by title tag, stores it on an AsyncTask and finishes once storing is done.
 */
package se.velrivik.livescore.activities.settings;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.appsflyer.R;

import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.theme.ForzaTheme;

/**
 * Row titles double as view tags. onBackPressed finds each row by the same string passed to
 * addColorRow in onCreate, so a title must be changed in both places together.
 */
public class ThemeDebugSettingsActivity extends LsFragmentActivity {

    private ForzaTheme theme;
    private ViewGroup container;

    public ThemeDebugSettingsActivity() {
        super(2131559580);
    }

    /**
     * Converts a percent string of 0 to 100 into two hex digits of alpha. For example, "100" gives
     * 255.0 and "FF", and "40" gives 102 and "66". It throws on text that is not a number.
     */
    private String percentToHex(String percent) {
        Integer p = Integer.parseInt(percent);
        float f = p * 2.55f;
        p = Math.round(f);
        return String.format("%02X", p);
    }

    /**
     * Builds "#AARRGGBB" from a percent of 0 to 100 and six hex digits. An empty, partial or
     * invalid field (e.g. four hex digits, which parseColor would read as an opaque RRGGBB with
     * the alpha pair as red) gives the colour the row's swatch shows, the last valid one entered.
     */
    private int readColor(View row) {
        // Appending "" turns the Editable into a String for the regex checks below.
        String percent = ((EditText) row.findViewById(R.id.transparency_edittext)).getText() + "";
        String hex = ((EditText) row.findViewById(R.id.hex_edittext)).getText() + "";
        // These checks run before percentToHex and Color.parseColor, which would throw on such
        // text. The over-100 check also keeps alpha at two digits: "101" would round to 258, which
        // is "102", giving a nine-digit colour.
        if (!hex.matches("[0-9A-Fa-f]{6}") || !percent.matches("\\d{1,3}") || Integer.parseInt(percent) > 100) {
            // The cast holds because addColorRow and updateRowColor set the swatch only with
            // setBackgroundColor, which gives a ColorDrawable.
            return ((ColorDrawable) row.findViewById(R.id.selected_color).getBackground()).getColor();
        }
        String alpha = percentToHex(percent);

        // For example, percent "40" and hex "1A2B3C" give "#661A2B3C".
        int color = Color.parseColor("#" + alpha + hex);
        return color;
    }

    /**
     * Returns the path stored as the image view's tag by addImageRow or by the picker callback. It
     * may be null when the theme had no image.
     */
    private String readImagePath(View row) {
        ImageView imageview = row.findViewById(R.id.selected_image);
        String path = (String) imageview.getTag();
        return path;
    }

    /**
     * Inverse of percentToHex, rounded. For example, alpha 128 gives 50.2 and "50", and "50"
     * converts back to alpha 128.
     */
    private String alphaToPercent(int alpha) {
        Float f = alpha / 255f;
        int p = Math.round(f * 100f);

        return Integer.toString(p);
    }

    private void addColorRow(String title, int color) {
        final View row = getLayoutInflater().inflate(2131559581, container, false);
        row.setTag(title);
        TextView titleTv = (TextView) row.findViewById(R.id.title);
        titleTv.setText(title);
        // The swatch is set first so readColor always has a colour to fall back on.
        row.findViewById(R.id.selected_color).setBackgroundColor(color);

        ((EditText) row.findViewById(R.id.transparency_edittext)).setText(alphaToPercent(Color.alpha(color)));
        ((EditText) row.findViewById(R.id.transparency_edittext)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateRowColor(row);
            }
        });

        ((EditText) row.findViewById(R.id.hex_edittext)).setText(String.format("%06X", 0xFFFFFF & color));
        ((EditText) row.findViewById(R.id.hex_edittext)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateRowColor(row);
            }
        });

        container.addView(row);
    }

    private void addImageRow(String title, String imagePath) {
        final View row = getLayoutInflater().inflate(2131559582, container, false);
        row.setTag(title);
        TextView titleTv = (TextView) row.findViewById(R.id.title);
        titleTv.setText(title);

        row.findViewById(R.id.pick_image_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each click replaces the pending callback, so a picker result goes to the row
                // clicked last.
                pendingFileCallback = new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String value) {
                        ((ImageView) row.findViewById(R.id.selected_image)).setImageDrawable(Drawable.createFromPath(value));
                        // The tag, not the drawable, is what readImagePath saves into the theme.
                        row.findViewById(R.id.selected_image).setTag(value);
                    }

                };
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 1 is the one onActivityResult checks before handing the path to
                // pendingFileCallback.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
            }
        });

        ((ImageView) row.findViewById(R.id.selected_image)).setImageDrawable(Drawable.createFromPath(imagePath));
        row.findViewById(R.id.selected_image).setTag(imagePath);

        container.addView(row);
    }

    private void updateRowColor(View row) {
        try {
            // readColor already falls back on text it rejects. The catch keeps any other exception
            // from the swatch update from breaking typing.
            row.findViewById(R.id.selected_color).setBackgroundColor(readColor(row));
        } catch (Exception e) {
            // Ignore incomplete or invalid input while the user is typing
        }
    }

    /**
     * Set by the image row's click listener and left in place after use, so a later picker result
     * calls it again.
     */
    private ValueCallback<String> pendingFileCallback;

    /**
     * Resolves a picked content URI to a file path through the MediaStore DATA column. A null URI,
     * a missing column or an empty result gives null. When the resolver returns no cursor, the
     * URI's own path is used, and the cursor is closed on every path out.
     */
    @SuppressWarnings("deprecation")
    public String getPathFromUri(Uri contentUri) {
        if (contentUri == null) {
            return null;
        }
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            try {
                int column_index = cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA);
                if (column_index < 0 || !cursor.moveToFirst()) {
                    return null;
                }
                String returnString = cursor.getString(column_index);
                return returnString;
            } finally {
                cursor.close();
            }
        } else {
            return contentUri.getPath();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or unrelated results are ignored, and pendingFileCallback is left untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                String filePath = getPathFromUri(data.getData());
                if (pendingFileCallback != null) {
                    pendingFileCallback.onReceiveValue(filePath);
                }
            }
        }
    }

    /**
     * Does not call super, so the screen stays open until the theme has been stored. Every row is
     * read back by its title tag, including rows the user never edited.
     */
    @Override
    public void onBackPressed() {

        // A row left empty or partial saves the colour its swatch shows (readColor).
        theme.setPrimaryColor(readColor(container.findViewWithTag("Primary Color")));
        theme.setPrimaryDarkColor(readColor(container.findViewWithTag("Primary Dark Color")));
        theme.setPrimaryLightColor(readColor(container.findViewWithTag("Primary Light Color")));
        theme.setPrimaryExtraLightColor(readColor(container.findViewWithTag("Primary Extra Light Color")));

        theme.setAccentColor(readColor(container.findViewWithTag("Accent Color")));
        theme.setAccentDarkColor(readColor(container.findViewWithTag("Accent Dark Color")));
        theme.setAccentLightColor(readColor(container.findViewWithTag("Accent Light Color")));
        theme.setAccentExtraLightColor(readColor(container.findViewWithTag("Accent Extra Light Color")));

        theme.setTextColor(readColor(container.findViewWithTag("Text Color")));
        theme.setSecondaryTextColor(readColor(container.findViewWithTag("Secondary Text Color")));
        theme.setDisabledTextColor(readColor(container.findViewWithTag("Disabled Text Color")));
        theme.setDividerTextColor(readColor(container.findViewWithTag("Divider Text Color")));

        theme.setAccentTextColor(readColor(container.findViewWithTag("Accent Text Color")));
        theme.setAccentSecondaryTextColor(readColor(container.findViewWithTag("Accent Secondary Text Color")));
        theme.setAccentDisabledTextColor(readColor(container.findViewWithTag("Accent Disabled Text Color")));
        theme.setAccentDividerTextColor(readColor(container.findViewWithTag("Accent Divider Text Color")));

        theme.setMatchlistTextColor(readColor(container.findViewWithTag("Text Matchlist Color")));
        theme.setMatchlistSecondaryTextColor(readColor(container.findViewWithTag("Matchlist Secondary Text Color")));
        theme.setMatchlistDisabledTextColor(readColor(container.findViewWithTag("Matchlist Disabled Text Color")));
        theme.setMatchlistDividerTextColor(readColor(container.findViewWithTag("Matchlist Divider Text Color")));

        theme.setMatchlistFavouriteHeaderBg(readColor(container.findViewWithTag("Favourite Header BG")));
        theme.setMainBackgroundColor(readColor(container.findViewWithTag("Main Background Color")));
        theme.setCellBackgroundColor(readColor(container.findViewWithTag("Cell Background Color")));

        theme.setSectionHeaderDividerColor(readColor(container.findViewWithTag("Section Header Divider Color")));

        // Saves the last path chosen for the image row, or the original one if nothing was picked.
        theme.setBackgroundImagePath(readImagePath(container.findViewWithTag("Background Image")));

        // storeTheme runs off the main thread, and finish() runs in onPostExecute on the main
        // thread only after storing completes.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                getForzaApplication().getThemeHelper().storeTheme(theme);

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                finish();
            }
        }.execute();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the theme object under the same key onCreate checks first. The object changes only
        // in onBackPressed, so edits still in the text fields are not part of it.
        outState.putSerializable("THEME", theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is checked before the intent, so a recreated activity keeps the theme it
        // saved rather than the one it was launched with. Having neither source stops with an
        // exception.
        if (savedInstanceState != null) {
            theme = (ForzaTheme) savedInstanceState.getSerializable("THEME");
        } else if (getIntent() != null && getIntent().getExtras() != null) {
            theme = (ForzaTheme) getIntent().getSerializableExtra("THEME");
        } else {
            throw new RuntimeException("No theme, need a theme!");
        }

        container = (ViewGroup) findViewById(io.intercom.android.sdk.R.id.container);
        // Clears whatever the layout placed in container, so the rows below are its only children.
        container.removeAllViews();

        addColorRow("Primary Color", theme.getPrimaryColor());
        addColorRow("Primary Dark Color", theme.getPrimaryDarkColor());
        addColorRow("Primary Light Color", theme.getPrimaryLightColor());
        addColorRow("Primary Extra Light Color", theme.getPrimaryExtraLightColor());
        addColorRow("Accent Color", theme.getAccentColor());
        addColorRow("Accent Dark Color", theme.getAccentDarkColor());
        addColorRow("Accent Light Color", theme.getAccentLightColor());
        addColorRow("Accent Extra Light Color", theme.getAccentExtraLightColor());

        addColorRow("Text Color", theme.getTextColor());
        addColorRow("Secondary Text Color", theme.getSecondaryTextColor());
        addColorRow("Disabled Text Color", theme.getDisabledTextColor());
        addColorRow("Divider Text Color", theme.getDividerTextColor());

        addColorRow("Accent Text Color", theme.getAccentTextColor());
        addColorRow("Accent Secondary Text Color", theme.getAccentSecondaryTextColor());
        addColorRow("Accent Disabled Text Color", theme.getAccentDisabledTextColor());
        addColorRow("Accent Divider Text Color", theme.getAccentDividerTextColor());

        addColorRow("Text Matchlist Color", theme.getMatchlistTextColor());
        addColorRow("Matchlist Secondary Text Color", theme.getMatchlistSecondaryTextColor());
        addColorRow("Matchlist Disabled Text Color", theme.getMatchlistDisabledTextColor());
        addColorRow("Matchlist Divider Text Color", theme.getMatchlistDividerTextColor());

        // A null favourite header colour falls back to 0, which shows as percent "0" and hex
        // "000000".
        addColorRow("Favourite Header BG", theme.getMatchlistFavouriteHeaderBg() != null ? theme.getMatchlistFavouriteHeaderBg() : 0);

        // These three rows fall back to app colour resources when the theme value is null, so
        // saving writes those colours into the theme.
        addColorRow("Main Background Color", theme.getMainBackgroundColor() != null ? theme.getMainBackgroundColor() : getColor(2131100206));
        addColorRow("Cell Background Color", theme.getCellBackgroundColor() != null ? theme.getCellBackgroundColor() : getColor(2131100205));

        addColorRow("Section Header Divider Color", theme.getSectionHeaderDividerColor() != null ? theme.getSectionHeaderDividerColor() : getColor(2131100405));

        addImageRow("Background Image", theme.getBackgroundImagePath());

    }
}
