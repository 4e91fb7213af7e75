/*
 * Contract for reporting four insets, with start and end depending on layout direction.
 */
package unnamed;

public interface InsetMeasure {

    float getTopInset();

    float getStartInset(TextLayoutDirection layoutDirection);

    float getEndInset(TextLayoutDirection layoutDirection);

    float getBottomInset();
}
