/*
 * Resolves a font source whose URI uses the systemfont scheme by creating a typeface from the
 * URI's authority, turning it into a Font and applying any variation settings. Every other case
 * returns null: another scheme, no authority, a typeface equal to the default one, a failed
 * conversion or a failed rebuild with the settings.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Objects;

public final class SystemFontResolverApi31 extends SystemFontResolver {
    @Override
    public final Font resolveFont(FontSource fontSource) {
        Uri uri = fontSource.uri;
        String authority = Objects.equals(uri.getScheme(), "systemfont") ? uri.getAuthority() : null;
        String str = fontSource.variationSettings;
        if (authority != null) {
            Typeface typefaceCreate = Typeface.create(authority, 0);
            Typeface typefaceCreate2 = Typeface.create(Typeface.DEFAULT, 0);
            // A typeface equal to the default is treated as not found and yields null.
            if (typefaceCreate != null && !typefaceCreate.equals(typefaceCreate2)) {
                Font fontFromTypeface = TypefaceFontHelper.fromTypeface(typefaceCreate);
                if (fontFromTypeface == null) {
                    return null;
                }
                if (TextUtils.isEmpty(str)) {
                    return fontFromTypeface;
                }
                // The builder copies the font and applies the settings string; an IOException is
                // logged and becomes null.
                try {
                    return new Font.Builder(fontFromTypeface).setFontVariationSettings(str).build();
                } catch (IOException e) {
                    io.sentry.android.core.w1.d("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                    return null;
                }
            }
            return null;
        }
        return null;
    }
}
