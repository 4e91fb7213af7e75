/*
 * Turns Android styled text into the TextSpan model. The text is copied once, with each URL span's
 * range wrapped in a clickable link. Bold, italic, underline, strikethrough, colour and
 * monospace-code spans are then laid over it as styles by their source offsets. A CharSequence
 * that is not Spanned comes out as unstyled text. The two regexes match line breaks and code tags.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

object SpannedTextConverter {
    /**
     * Matches <br>, <br/> or <br /> in any case, a CRLF pair, or a lone CR or LF. CRLF is listed
     * before the single-character class, so it is matched as one break.
     */
    val lineBreakRegex = "<br\\s*/?>|\\r\\n|[\\r\\n]".toRegex(RegexOption.IGNORE_CASE)
    /**
     * Matches an opening or closing code tag in any case, with optional attributes. Group 1 holds
     * "/" for a closing tag, and a quoted attribute value may contain '>'.
     */
    val codeTagRegex = "<(/?)code(?:\\s+(?:\"[^\"]*\"|'[^']*'|[^\"'>])*)?>".toRegex(RegexOption.IGNORE_CASE)

    /**
     * Converts a [Spanned] (Android view markup) to a [TextSpan]
     * which preserves specific formatting, including monospace code segments.
     *
     * @param spanned The text to convert.
     * @param context Android Context handed to the click handler of each URL span.
     * @param baseStyle The style used for links.
     * @param codeBackground The background color used for monospace (code) spans.
     */
    fun spannedToAnnotated(
        spanned: CharSequence,
        context: Context,
        baseStyle: TextSpanStyle?,
        codeBackground: Long
    ): TextSpan {
        // Input without spans has nothing to style, so its text is copied as is.
        if (spanned !is Spanned) {
            val builder = TextSpanBuilder()
            builder.append(spanned.toString())
            return builder.build()
        }

        val builder = TextSpanBuilder()

        // Collect all span types we care about
        val styleSpans = spanned.getSpans(0, spanned.length, StyleSpan::class.java)
        val underlineSpans = spanned.getSpans(0, spanned.length, UnderlineSpan::class.java)
        val strikethroughSpans = spanned.getSpans(0, spanned.length, StrikethroughSpan::class.java)
        val colorSpans = spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java)
        // Only a family exactly equal to "monospace" counts as code.
        val codeSpans = spanned.getSpans(0, spanned.length, TypefaceSpan::class.java).filter {
            it.family == "monospace"
        }
        val urlSpans = spanned.getSpans(0, spanned.length, URLSpan::class.java)

        // The text is appended in order: the gap before each URL span as plain text, then the
        // span's own text inside a link. This keeps builder offsets equal to source offsets, which
        // the style loops rely on, provided the URL spans come in order and do not overlap.
        var lastEnd = 0

        // First, handle the text structure and URLs
        for (span in urlSpans) {
            val url = UrlClickHandler(span, context, 3.toByte())
            val linkInfo = ClickableLink("url", LinkStyles(baseStyle, null, null, null), url)
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)

            if (start > lastEnd) {
                builder.append(spanned.subSequence(lastEnd, start).toString())
            }
            val tag = builder.pushLink(linkInfo)
            // finally pops the link even if append throws, keeping each push paired with its pop.
            try {
                builder.append(spanned.subSequence(start, end).toString())
            } finally {
                builder.pop(tag)
            }

            lastEnd = end
        }

        // Add any remaining text after the last URL
        if (lastEnd < spanned.length) {
            // With no URL spans, lastEnd is still 0, so the whole text is appended here.
            builder.append(spanned.subSequence(lastEnd, spanned.length).toString())
        }

        // Now apply all other styles
        for (span in styleSpans) {
            // Offsets are taken from the source text. Style values other than BOLD, ITALIC and
            // BOLD_ITALIC, such as NORMAL, add nothing.
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            when (span.style) {
                Typeface.BOLD -> builder.addStyle(
                    TextSpanStyle(fontWeight = FontWeights.bold),
                    start,
                    end
                )
                Typeface.ITALIC -> builder.addStyle(
                    TextSpanStyle(fontStyle = FontStyleValue(1)),
                    start,
                    end
                )
                Typeface.BOLD_ITALIC -> builder.addStyle(
                    TextSpanStyle(
                        fontWeight = FontWeights.bold,
                        fontStyle = FontStyleValue(1)
                    ),
                    start,
                    end
                )
            }
        }

        // Underline, strikethrough and colour spans each become one style over the span's full
        // source range.
        for (span in underlineSpans) {
            builder.addStyle(
                TextSpanStyle(textDecoration = TextDecorations.underline),
                spanned.getSpanStart(span),
                spanned.getSpanEnd(span)
            )
        }

        for (span in strikethroughSpans) {
            builder.addStyle(
                TextSpanStyle(textDecoration = TextDecorations.lineThrough),
                spanned.getSpanStart(span),
                spanned.getSpanEnd(span)
            )
        }

        for (span in colorSpans) {
            builder.addStyle(
                TextSpanStyle(color = ColorConversions.intToColorLong(span.foregroundColor)),
                spanned.getSpanStart(span),
                spanned.getSpanEnd(span)
            )
        }

        // Apply the code background and monospace family from TypefaceSpan(monospace)
        for (span in codeSpans) {
            // Code spans get both the monospace family and the given background colour.
            builder.addStyle(
                TextSpanStyle(
                    fontFamily = FontFamilies.MONOSPACE,
                    background = codeBackground
                ),
                spanned.getSpanStart(span),
                spanned.getSpanEnd(span)
            )
        }

        return builder.build()
    }

    /**
     * Links are underlined, and code spans use the default code background from ColorUtils.
     */
    fun spannedToAnnotatedWithDefaults(
        spanned: Spanned,
        context: Context
    ): TextSpan {
        return spannedToAnnotated(
            spanned,
            context,
            TextSpanStyle(textDecoration = TextDecorations.underline),
            ColorUtils.defaultCodeBackground
        )
    }
}
