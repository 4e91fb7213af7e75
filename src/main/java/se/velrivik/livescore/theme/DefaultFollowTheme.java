/*
 * Builds the theme with identifier "DefaultFollow": after the superclass constructor, it sets four
 * primary and four accent shades, each read once from a fixed colour resource id through the given
 * context, so an id the context cannot resolve throws at construction.
 */
package se.velrivik.livescore.theme;

import android.content.Context;

public class DefaultFollowTheme extends ForzaTheme {
    public DefaultFollowTheme(Context context) {
        super(true);
        setIdentifier("DefaultFollow");

        setPrimaryColor(context.getColor(2131099787));
        setPrimaryDarkColor(context.getColor(2131099788));
        setPrimaryLightColor(context.getColor(2131099790));
        setPrimaryExtraLightColor(context.getColor(2131099789));

        setAccentColor(context.getColor(2131099783));
        setAccentDarkColor((context.getColor(2131099784)));
        setAccentLightColor(context.getColor(2131099786));
        setAccentExtraLightColor(context.getColor(2131099785));
    }

}
