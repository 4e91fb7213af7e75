/*
 * Wraps one of several UI callbacks as a zero-argument function, so a caller can keep a single
 * object type and run it later. A constructor stores a kind byte and up to five captured values in
 * untyped slots, and invoke switches on the kind and casts each slot back to the type that branch
 * expects. The slot each value lands in depends on the kind, so a constructor and its invoke
 * branch must agree on the order. Most branches run side effects and return Unit; kinds 5 and 6
 * return a new value, and kind 2 can return null.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import io.intercom.android.sdk.models.Attribute
import java.util.Locale

/** Deferred UI action; [kind] selects how the captured values are used when invoked. */
class DeferredAction : () -> Any? {
    /**
     * Selects the invoke branch; any value not matched by 0 to 9 falls through to the final
     * result-state branch.
     */
    val kind: Byte
    /**
     * The five slots hold values of any type; each branch casts them, so a value stored in the
     * wrong slot fails with a ClassCastException only when the action runs.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(value: String, onChange: (Any?) -> Unit, form: FormState, text: MutableState<String>, editing: MutableState<Boolean>) {
        // Kind 8 stores the new value in fourth, the callback in second and the form in first,
        // matching the casts in its invoke branch.
        kind = 8
        fourth = value
        second = onChange
        first = form
        third = text
        fifth = editing
    }

    /**
     * Kind 6 stores end in first and start in second, so DateRangeState still gets start before
     * end when the branch reads second before first.
     */
    constructor(start: Long?, end: Long?, range: IntRange?, option: DateFilterOption, locale: Locale) {
        kind = 6
        second = start
        first = end
        fourth = range
        fifth = option
        third = locale
    }

    /**
     * Unlike the next constructor, the third and fourth parameters here are taken in swapped
     * order, and the fifth must be a MutableState.
     */
    constructor(second: Any?, first: Any?, fourth: Any?, third: Any?, fifth: MutableState<*>, kind: Byte) {
        this.kind = kind
        this.second = second
        this.first = first
        this.fourth = fourth
        this.third = third
        this.fifth = fifth
    }

    constructor(second: Any?, first: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Byte) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Kind 2 holds the inputs for the record-audio permission flow in its invoke branch.
     */
    constructor(context: Context, activity: Activity?, onAllowed: () -> Unit, permissionHandler: PermissionHandler, rationaleVisible: MutableState<Boolean>) {
        kind = 2
        first = context
        second = activity
        third = onAllowed
        fourth = permissionHandler
        fifth = rationaleVisible
    }

    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                val match = second as Match
                val context = first as Context
                val locale = third as Locale
                val dateText = fourth as String
                val timeText = fifth as String
                // Builds the share text from the match title, then either the localized date and
                // time for a match that has not started or the first two score entries. For
                // example, scores [2, 1] give "Title: 2-1", followed by a blank line and the link.
                val link = StringOutlines.prefixed(match.id, "https://matchcenter.example/match/")
                val resources = context.resources
                val title = MatchFormatter.title(match, resources, locale)
                val builder = StringBuilder(title)
                if (match.status == MatchStatus.Before) {
                    builder.append("\n")
                    builder.append(context.getString(2131821569, "$dateText, $timeText"))
                } else {
                    val result = match.result
                    if (result != null) {
                        val scores = result.scores as List<*>?
                        if (scores != null) {
                            // Only indexes 0 and 1 are read, so a scores list with fewer than two
                            // entries throws here.
                            val home = (scores[0] as Number).toInt()
                            val away = (scores[1] as Number).toInt()
                            builder.append(": ")
                            builder.append("$home-$away")
                        }
                    }
                }
                ShareHelper.share(context, TextOutlines.join3(builder.toString(), "\n\n", link), ShareKind.Match)
                return Unit
            }
            1 -> {
                (second as PositionState).handle(first as () -> Unit, third as NameResolver, fourth as String, fifth as u86)
                return Unit
            }
            2 -> {
                val context = first as Context
                val activity = second as Activity?
                val onAllowed = third as () -> Unit
                val permissionHandler = fourth as PermissionHandler
                val rationaleVisible = fifth as MutableState<Boolean>
                // The permission counts as declared only if the app's own package lists it; a null
                // list or a missing package both count as not declared.
                val declared: Boolean = try {
                    val requestedPermissions = context.packageManager
                        .getPackageInfo(context.packageName, 4096).requestedPermissions
                    if (requestedPermissions != null) {
                        ArrayUtils.contains("android.permission.RECORD_AUDIO", requestedPermissions)
                    } else {
                        false
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                val state: Any
                if (!declared) {
                    state = PermissionNotDeclared
                } else {
                    val check = ContextPermissions.checkPermission(context, "android.permission.RECORD_AUDIO")
                    // A check result of 0 maps to granted and any other value except -1 maps to
                    // requestable; -1 asks the activity whether a rationale should be shown, and
                    // with no activity the answer is false.
                    state = if (check != -1) {
                        if (check == 0) PermissionGranted else PermissionRequestable
                    } else if (if (activity != null) ActivityPermissions.shouldShowRationale(activity, "android.permission.RECORD_AUDIO") else false) {
                        PermissionShowRationale
                    } else {
                        PermissionRequestable
                    }
                }
                // Granted and not-declared both run onAllowed directly. Requestable starts a
                // request, a rationale state shows the rationale, and any other state falls to
                // noMatch and returns null.
                if (state != PermissionGranted && state != PermissionNotDeclared) {
                    if (state == PermissionRequestable) {
                        permissionHandler.request("android.permission.RECORD_AUDIO")
                    } else {
                        if (state != PermissionShowRationale) {
                            WhenBranches.noMatch()
                            return null
                        }
                        rationaleVisible.value = true
                    }
                } else {
                    onAllowed.invoke()
                }
                return Unit
            }
            3 -> {
                val scope = second as CoroutineScope2
                val source = first as EventSource
                val repository = third as CalendarRepository
                val config = fourth as Config3
                val callback = fifth as (Any?) -> Unit
                ScopeLauncher.launch(scope, null, null, EventSourceTask(source, repository, config, callback, null, 1.toByte()), 3)
                return Unit
            }
            4 -> {
                val catalogState = second as State<*>
                val keyState = first as State<*>
                val root = third as ComposeRoot
                val scope = fourth as CoroutineScope2
                val session = fifth as PrefetchSession
                // The text is submitted, and the session task launched, only when the catalog, the
                // entry found for the current key and that entry's text are all non-null;
                // otherwise nothing happens.
                val catalog = catalogState.value as Catalog?
                if (catalog != null) {
                    val entry = CatalogLookup.find(catalog, keyState.value as CatalogKey?)
                    if (entry != null) {
                        val text = entry.text
                        if (text != null) {
                            root.submit(text)
                            ScopeLauncher.launch(scope, null, null, SessionTask(session, null, 8.toByte()), 3)
                        }
                    }
                }
                return Unit
            }
            5 -> {
                val formatter = second as DateFormatter
                val parser = first as DateParser
                val pattern = fourth as DatePattern
                val locale = third as Locale
                val textState = fifth as MutableState<*>
                // Non-empty text is parsed with the pattern's format and locale and then formatted
                // again, so the field is rewritten into the formatter's style; empty text yields
                // an empty edit.
                return TextEditFactory.create(
                    if ((textState.value as TextEdit).content.text.length > 0)
                        formatter.format(parser.parse((textState.value as TextEdit).content.text, pattern.format, locale), locale)
                    else ""
                )
            }
            6 -> {
                // The 0 passed in the fourth position is fixed for every range this kind builds.
                return DateRangeState(second as Long?, first as Long?, fourth as IntRange?, 0, fifth as DateFilterOption, third as Locale)
            }
            7 -> {
                val scope = second as CoroutineScope2
                val source = first as ScrollSource
                val text = fourth as String
                val key = third as ScrollKey
                val state = fifth as MutableState<*>
                ScopeLauncher.launch(scope, null, null, ScrollTask(source, text, key, state, null, 12.toByte()), 3)
                return Unit
            }
            8 -> {
                val value = fourth as String
                val onChange = second as (Any?) -> Unit
                val form = first as FormState
                val text = third as MutableState<String>
                val editing = fifth as MutableState<Boolean>
                // The text state is updated and editing switched off before onChange runs, so
                // observers of the form see the field already closed.
                text.value = value
                editing.value = false
                val attribute = form.attribute
                // Copies the attribute with its first seven components unchanged and only the
                // eighth replaced by the new value.
                onChange.invoke(
                    FormState.withAttribute(
                        form,
                        attribute.copy(
                            attribute.component1(), attribute.component2(), attribute.component3(), attribute.component4(),
                            attribute.component5(), attribute.component6(), attribute.component7(), value
                        )
                    )
                )
                return Unit
            }
            9 -> {
                val onError = second as (Any?) -> Unit
                val resources = first as Resources
                val form = third as FormState
                val onChange = fourth as (Any?) -> Unit
                // Input is trimmed first, so whitespace-only text takes the empty branch and
                // reports the same message as validator code 1.
                val text = ((fifth as MutableState<*>).value as String).trim()
                if (text.length == 0) {
                    val string = resources.getString(2131821243)
                    onError.invoke(string)
                } else {
                    val attribute: Attribute = form.attribute
                    val result = AttributeValidator.validate(text, attribute.renderType)
                    // Code 0 means valid: the error is cleared with an empty string before the
                    // updated form is passed to onChange. Codes 1 to 7 each map to their own
                    // message, and any other code reports an empty message without changing the
                    // form.
                    if (result == 0) {
                        onError.invoke("")
                        onChange.invoke(
                            FormState.withAttribute(
                                form,
                                attribute.copy(
                                    attribute.component1(), attribute.component2(), attribute.component3(), attribute.component4(),
                                    attribute.component5(), attribute.component6(), attribute.component7(), text
                                )
                            )
                        )
                    } else {
                        val message = when (result) {
                            1 -> resources.getString(2131821243)
                            2 -> resources.getString(2131821291)
                            3 -> resources.getString(2131821292)
                            4 -> resources.getString(2131821295)
                            5 -> resources.getString(2131821293)
                            6 -> resources.getString(2131821290)
                            7 -> resources.getString(2131821294)
                            else -> ""
                        }
                        onError.invoke(message)
                    }
                }
                return Unit
            }
            else -> {
                val state = second as State<*>
                val action = first as ThreeArgFunction
                val screen = third as ScreenName
                val value = fourth as ComparableValue
                val onBack = fifth as OnBackAction
                // The action and onBack run only when the current state is ResultReady; any other
                // or null state leaves the screen unchanged.
                val current = state.value as ResultState?
                if (current is ResultReady) {
                    action.invoke(current.data as ScreenItem, screen, value)
                    onBack.invoke()
                }
                return Unit
            }
        }
    }
}
