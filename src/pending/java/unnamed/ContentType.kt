/*
 * Models a media type as a type, a subtype and parameters. Equality ignores case in type and
 * subtype, compares the parameter lists in order and ignores fullString, which toString prints
 * before the parameters. matches checks this value against a pattern with * wildcards and hands
 * each pattern parameter to the private match.
 */
package unnamed

public class ContentType(
    public val type: String,
    public val subtype: String,
    public val fullString: String,
    public val parameters: List<ContentParameter>
) {
    /**
     * Derives fullString, so text and plain give text/plain.
     */
    public constructor(type: String, subtype: String, parameters: List<ContentParameter>) : this(
        type, subtype, "$type/$subtype", parameters
    )

    public fun matches(pattern: ContentType): Boolean {
        val basicMatch = (pattern.type == "*" || pattern.type.equals(type, ignoreCase = true)) &&
                (pattern.subtype == "*" || pattern.subtype.equals(subtype, ignoreCase = true))

        if (!basicMatch) return false

        // Every pattern parameter must be satisfied; extra parameters on this value are ignored.
        return pattern.parameters.all { parameter -> match(parameter) }
    }

    public fun getParameter(name: String): String? = parameters.find {
        it.attribute.equals(name, ignoreCase = true)
    }?.value

    public fun withCharset(charset: String): ContentType {
        // An equal charset returns this same instance; a different existing charset is kept and a
        // second one is appended.
        if (parameters.any { it.attribute.equals("charset", ignoreCase = true) && it.value.equals(charset, ignoreCase = true) }) {
            return this
        }

        return ContentType(type, subtype, fullString, parameters + ContentParameter("charset", charset))
    }

    override fun equals(other: Any?): Boolean = other is ContentType && type.equals(other.type, ignoreCase = true) &&
            subtype.equals(other.subtype, ignoreCase = true) && parameters == other.parameters

    override fun hashCode(): Int {
        // Lowercasing keeps the hash consistent with the case-insensitive equals.
        var result = type.lowercase().hashCode()
        result += 31 * result + subtype.lowercase().hashCode()
        result += 31 * parameters.hashCode()
        return result
    }

    override fun toString(): String {
        // The capacity adds three characters per parameter for "; " and =.
        return if (parameters.isEmpty()) fullString else buildString(
            fullString.length + parameters.sumOf { it.attribute.length + it.value.length + 3 }
        ) {
            append(fullString)

            for (parameter in parameters) {
                append("; ")
                append(parameter.attribute)
                append("=")

                val v = parameter.value
                // Empty values print as a quoted empty string; values already validly quoted, or
                // with no TokenChars character, print as they are; all others are quoted.
                if (v.isEmpty()) {
                    append(v.quote())
                } else if (v.isQuotedValid() || v.none { c -> c in TokenChars }) {
                    append(v)
                } else {
                    append(v.quote())
                }
            }
        }
    }

    private fun match(parameter: ContentParameter): Boolean {
        // Attribute * with value * accepts anything, even a type with no parameters; with another
        // value, any parameter holding that value matches.
        if (parameter.attribute == "*") {
            if (parameter.value == "*") return true

            return parameters.any { it.value.equals(parameter.value, ignoreCase = true) }
        } else {
            val foundValue = getParameter(parameter.attribute) ?: return false

            return when (val requiredValue = parameter.value) {
                "*" -> true
                else -> requiredValue.equals(foundValue, ignoreCase = true)
            }
        }
    }

    public companion object {
        public val WILDCARD: ContentType = ContentType("*", "*", emptyList())

        private fun String.isQuotedValid(): Boolean {
            // Accepts a double-quoted string whose inner quotes each follow an odd number of
            // backslashes, so "a\"b" passes and "a"b" fails.
            if (length < 2 || !startsWith('"') || last() != '"') return false

            var idx = 1
            while (true) {
                idx = indexOf('"', startIndex = idx)
                if (idx == lastIndex) break

                var backSlashCount = 0
                var i = idx - 1
                while (this[i] == '\\') {
                    backSlashCount++
                    i--
                }

                // An even count means the quote itself is unescaped.
                if (backSlashCount % 2 == 0) return false

                idx++
                if (idx >= length) break
            }

            return true
        }
    }
}
