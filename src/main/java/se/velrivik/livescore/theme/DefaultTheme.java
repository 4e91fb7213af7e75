/*
 * Builds the theme with identifier "Default": after the superclass constructor, it sets four
 * primary and four accent shades, each read once from a fixed colour resource id through the given
 * context, so an id the context cannot resolve throws at construction.
 */
package se.velrivik.livescore.theme;

import android.content.Context;

public class DefaultTheme extends ForzaTheme {

    public DefaultTheme(Context context) {
        super(true);
        setIdentifier("Default");

        setPrimaryColor(context.getColor(2131100380));
        setPrimaryDarkColor(context.getColor(2131100381));
        setPrimaryLightColor(context.getColor(2131100385));
        setPrimaryExtraLightColor(context.getColor(2131100384));

        setAccentColor(context.getColor(2131099673));
        setAccentDarkColor((context.getColor(2131099674)));
        setAccentLightColor(context.getColor(2131099676));
        setAccentExtraLightColor(context.getColor(2131099675));
    }
}
