/*
 * Concrete subclass that adds nothing to BaseDateTimeUtils.
 */
package unnamed;

public final class DefaultDateTimeUtils extends BaseDateTimeUtils {
}
