/*
 * Immutable record of a precision type, a valueMicros amount and a currency code.
 */
package unnamed

public data class AdValue(
    public val precisionType: PrecisionType,
    public val valueMicros: Long,
    public val currencyCode: String
)
