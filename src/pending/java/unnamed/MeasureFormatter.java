/*
 * Formats temperatures and other measures for the default locale with Android ICU's MeasureFormat.
 * formatTemperature picks Fahrenheit or Celsius through usesFahrenheit and then formats the value
 * with no fraction digits through formatMeasure.
 */
package unnamed;

import android.icu.text.MeasureFormat;
import android.icu.text.NumberFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class MeasureFormatter {

	/**
	 * Index 0 is up, and each following entry turns 45 degrees clockwise, eight in all.
	 */
	public static final List arrowSymbols = ListFactory.listOf(new String[]{"↑", "↗", "→", "↘", "↓", "↙", "←", "↖"});

	public static boolean usesFahrenheit() {
		Set<String> fahrenheitCountries = ChannelManager.setOf(new String[]{"US", "LR", "MM"});
		Locale locale = Locale.getDefault();
		String countryCode = locale.getCountry();
		// Locale.ROOT keeps the upper-casing free of locale-specific rules; a locale with no
		// country gives an empty code, which falls back to Celsius.
		String upperCase = countryCode.toUpperCase(Locale.ROOT);

		return fahrenheitCountries.contains(upperCase);
	}

	public static String formatTemperature(float celsius) {
		if (usesFahrenheit()) {
			// For example, 25 °C becomes 25·9/5 + 32 = 77 °F.
			float fahrenheit = celsius * 9.0f / 5.0f + 32.0f;
			MeasureUnit fahrenheitUnit = MeasureUnit.FAHRENHEIT;

			return formatMeasure(fahrenheit, fahrenheitUnit, 0);
		}
		MeasureUnit celsiusUnit = MeasureUnit.CELSIUS;

		return formatMeasure(celsius, celsiusUnit, 0);
	}

	public static String formatMeasure(Number number, MeasureUnit unit, int maxFractionDigits) {
		Locale locale = Locale.getDefault();
		NumberFormat numberFormat = NumberFormat.getInstance(locale);
		numberFormat.setMaximumFractionDigits(maxFractionDigits);
		// A minimum of 0 drops trailing zeros, so 3 with maxFractionDigits 2 prints as 3, not
		// 3.00.
		numberFormat.setMinimumFractionDigits(0);

		Locale formatLocale = Locale.getDefault();
		MeasureFormat measureFormat = MeasureFormat.getInstance(formatLocale, MeasureFormat.FormatWidth.SHORT, numberFormat);
		String formatted = measureFormat.format(new Measure(number, unit));
		return formatted;
	}
}
