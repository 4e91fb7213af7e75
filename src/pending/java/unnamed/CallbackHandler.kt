/*
 * Receives the string results of WebView callbacks and routes them by kind. Kind 0 pulls a cache
 * id out of a JSON-like string and hands it to a prebid request. Any other kind passes the string
 * to an Intercom article activity's view model, stores it there, and updates that view model's
 * state only when the current state allows it.
 */
package unnamed

import android.webkit.ValueCallback

import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity

import java.util.regex.Pattern

public class CallbackHandler(@JvmField val target: Any?, @JvmField val kind: Byte) : ValueCallback<Any?> {

    public override fun onReceiveValue(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val request = target as org.prebid.mobile.c
                val json = value as String?
                var resultCacheId: String? = null
                if (json != null) {
                    // The result arrives as a quoted string whose inner quotes are
                    // backslash-escaped, so the pattern matches those escapes literally. For input
                    // text \"hb_cache_id\":[\"abc\"], group 1 is abc. The lazy group stops at the
                    // first closing escaped quote.
                    val cacheIdPattern: Pattern = Pattern.compile("\\\\\"hb_cache_id\\\\\":\\[\\\\\"(.*?)\\\\\"\\]")
                    val matcher = cacheIdPattern.matcher(json)
                    if (matcher.find() && matcher.groupCount() != 0) {
                        resultCacheId = matcher.group(1)
                    }
                }
                // Called on every path: it gets null when the value is null or the pattern finds
                // no match.
                request.a(resultCacheId)
            }

            else -> {
                val activity = target as IntercomArticleActivity
                val result = value as String
                val viewModel = activity.B()
                val normalized = result.T()
                val state = viewModel.m
                // The normalized string is stored before the state check, so it is kept even when
                // the state is not updated.
                viewModel.o = normalized
                // Only a gg0 state is rewritten. A state equal to jg0.a or an ig0 is left as is,
                // and any other state reaches ov9.d().
                val current = state.value as og0?
                if (current is gg0) {
                    state.m(null, gg0.a(current, null, null, lg0.a(current.d, if (viewModel.g) 8 else 0, null, 0, false, 14), null, 23))
                } else if (current != jg0.a && current !is ig0) {
                    ov9.d()
                }
            }
        }
    }
}
