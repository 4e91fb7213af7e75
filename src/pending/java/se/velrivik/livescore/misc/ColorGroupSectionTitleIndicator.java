/*
 * Section indicator that shows only the first character of a section title, coloured with the
 * current theme's text and primary colours in every constructor.
 */
package se.velrivik.livescore.misc;

import android.content.Context;
import android.util.AttributeSet;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.theme.ForzaTheme;

public class ColorGroupSectionTitleIndicator extends SectionTitleIndicator {

    @Override
    public void setSection(Object section) {
        // Sections must be Strings; any other type fails the cast.
        setSection((String) section);
    }

    public ColorGroupSectionTitleIndicator(Context context) {

        super(context);

        applyTheme(context);

    }

    public ColorGroupSectionTitleIndicator(Context context, AttributeSet attrs) {

        super(context, attrs);

        applyTheme(context);

    }

    public ColorGroupSectionTitleIndicator(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        applyTheme(context);

    }
    /**
     * Has no initializer, so the value assigned by applyTheme during construction is kept.
     */
    private ForzaTheme theme;


    private void applyTheme(Context context) {

        theme = ((ForzaApplication) context.getApplicationContext()).getThemeManager().getCurrentTheme();

        setIndicatorTextColor(theme.getTextColor());

        setIndicatorBackgroundColor(theme.getPrimaryColor());

    }

    public void setSection(String section) {
        // Needs a non-empty title; "Arsenal" shows as "A".
        setTitleText(section.charAt(0) + "");
    }

}
