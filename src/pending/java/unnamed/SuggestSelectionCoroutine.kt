/*
 * Asks the platform TextClassifier to suggest a selection around a range, using the helper's
 * locales, and returns the suggested bounds packed into a TextUtils2. Without a classification,
 * either below Android S or when none comes back, the helper applies the selection directly.
 * Otherwise the classify result is written to selectionState.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.sync.withLock

suspend fun TextClassifier.suggestSelectionRange(text: CharSequence,
                                                 range: TextUtils2,
                                                 selectionHelper: SelectionHelper): TextUtils2 {
    var builder = TextSelection.Request.Builder(text, range.start, range.end)
            .setDefaultLocales(selectionHelper.locales())
    // setIncludeTextClassification exists only from API 31 (S).
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        builder.setIncludeTextClassification(true)
    }

    var selection = suggestSelection(builder.build())
    var selection2 = TextUtils2(MiscUtils.packRange(selection.selectionStartIndex, selection.selectionEndIndex))

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || selection.textClassification == null) {
        selectionHelper.apply(text, selection2, this)
    } else {
        val nullableTextClassification = selection.textClassification
        var resolvedResult = selectionHelper.classify(text, selection2, nullableTextClassification!!)
        // The mutex serializes this write to selectionState with other holders of the same lock.
        selectionHelper.mutex.withLock {
            selectionHelper.selectionState.value = resolvedResult
        }
    }

    return selection2
}
