/*
 * Supplies Android typefaces from a family name, a FontWeight and a style, and implements many
 * callback and config interfaces with methods that do nothing or return fixed results. createNamed
 * appends a weight suffix to the family name and asks create for that typeface. It keeps the
 * result only if it differs from the platform defaults for the same style, and otherwise asks
 * create again with the bare family name. A suspend routine puts a temporary avatar banner into a
 * shared state cell with compare-and-set loops, waits, then clears it.
 */
package unnamed

import android.graphics.Rect
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.view.View
import io.intercom.android.sdk.models.Avatar
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext
import org.chromium.support_lib_boundary.SpeculativeLoadingConfigBoundaryInterface
import org.chromium.support_lib_boundary.SpeculativeLoadingParametersBoundaryInterface

class FallbackTypefaceHost : CoroutineContext.Key<CoroutineContext.Element>, TypefaceFactory, OffsetTranslator,
    MessageSocket, ScrollFeedback, SizedResourceFactory, PingHandler, ItemCountsListener, TickListener,
    LifecycleCallbacks, TransitionCallbacks, SessionCallbacks,
    SpeculativeLoadingConfigBoundaryInterface, SpeculativeLoadingParametersBoundaryInterface {

    constructor() {
        val entry = ConfigEntries.DEFAULT
        val state = RuntimeState.CURRENT
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun createNamed(family: OffsetMapping, fontWeight: FontWeight, style: Int): Typeface {
        var name = family.familyName
        // Weight buckets select a suffix such as "-light" for the family name
        val bucket = fontWeight.weight / 100
        // Weight 300 gives bucket 3 and "-light". Weight 700 gives bucket 7, which matches no
        // branch, so the name stays bare. Buckets 4, 6, 7, negative values and 11 upward add no
        // suffix.
        if (bucket >= 0 && bucket < 2) {
            name = name.plus("-thin")
        } else if (2 <= bucket && bucket < 4) {
            name = name.plus("-light")
        } else if (bucket != 4) {
            if (bucket == 5) {
                name = name.plus("-medium")
            } else if ((6 > bucket || bucket >= 8) && 8 <= bucket && bucket < 11) {
                name = name.plus("-black")
            }
        }
        var typeface: Typeface? = null
        // An empty name skips the lookup, which leaves typeface null and leads to the bare-name
        // fallback.
        if (name.length != 0) {
            val candidate = create(name, fontWeight, style)
            // The candidate is kept only if it differs both from the default typeface in the same
            // Android style and from the result of create with no name.
            if (candidate != Typeface.create(Typeface.DEFAULT, ArrowBackIcons.typefaceStyle(fontWeight, style))
                && candidate != create(null, fontWeight, style)
            ) {
                typeface = candidate
            }
        }
        if (typeface == null) {
            return create(family.familyName, fontWeight, style)
        }
        return typeface
    }

    companion object {
        @JvmStatic
        fun create(string: String?, fontWeight: FontWeight, style: Int): Typeface {
            // Only the plain case (style 0, Normal weight, no name) returns Typeface.DEFAULT
            // directly; any other weight or style goes through typefaceStyle.
            if (style == 0 && fontWeight == FontWeight.Normal && (string.isNullOrEmpty())) {
                return Typeface.DEFAULT
            }
            val androidStyle = ArrowBackIcons.typefaceStyle(fontWeight, style)
            return if (!string.isNullOrEmpty()) {
                Typeface.create(string, androidStyle)
            } else {
                Typeface.defaultFromStyle(androidStyle)
            }
        }
    }

    override fun createDefault(fontWeight: FontWeight, style: Int): Typeface {
        return create(null, fontWeight, style)
    }

    override fun cancel() {
    }

    override fun close(code: Int, reason: String?): Boolean {
        return false
    }

    override fun onPause() {
    }

    override fun onItemCounts(counts: PresentedItemCounts) {
    }

    override fun onResume() {
    }

    override fun getAdditionalHeaders(): MutableMap<String, String> {
        return hashMapOf()
    }

    override fun getMaxPrefetches(): Int {
        throw NullPointerException()
    }

    override fun getMaxPrerenders(): Int {
        throw NullPointerException()
    }

    override fun getNoVarySearchData(): InvocationHandler? {
        return null
    }

    override fun getPrefetchTTLSeconds(): Int {
        throw NullPointerException()
    }

    override fun getVariationsId(): Int? {
        return null
    }

    /**
     * Offsets pass through unchanged in both directions, so mapForward and mapBackward undo each
     * other.
     */
    override fun mapForward(offset: Int): Int {
        return offset
    }

    override fun handlePing(ping: Ping): Boolean {
        return false
    }

    override fun isJavaScriptEnabled(): Boolean {
        return false
    }

    override fun onReset() {
    }

    override fun onRelease() {
    }

    override fun onClear() {
    }

    override fun obtain(width: Int, height: Int): SizedResource {
        return EmptySizedResource()
    }

    override fun mapBackward(offset: Int): Int {
        return offset
    }

    override fun onScrollLimit(deviceId: Int, source: Int, axis: Int, isStart: Boolean) {
    }

    override fun onScrollProgress(deviceId: Int, source: Int, axis: Int, delta: Int) {
    }

    fun parameterLabel(method: Method, i: Int): String {
        // The index is zero-based, so i = 0 gives "parameter #1".
        return "parameter #${i + 1}"
    }

    override fun onTick(source: TickSource) {
    }

    override fun send(text: String?): Boolean {
        return false
    }

    fun setBoundsToDisplay(rect: Rect, view: View) {
        // The rect always starts at 0,0 and spans the full display size read from the view's
        // resources.
        val metrics: DisplayMetrics = view.resources.displayMetrics
        rect.set(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    @Throws(Throwable::class)
    fun invokeDefaultMethod(method: Method, declaringClass: Class<*>, proxy: Any?, args: Array<Any?>?): Any? {
        throw AssertionError()
    }

    fun isDefaultMethod(method: Method): Boolean {
        return false
    }

    // Shows the avatar banner for five seconds unless a banner is already showing.
    suspend fun showTemporaryAvatar(state: StateCell, avatar: Avatar, avatarFlag: Boolean, bannerFlag: Boolean) {
        // A banner whose mode is not NONE is left as it is, and nothing is scheduled.
        if ((state.value as ConversationState).banner.mode != AvatarMode.NONE) {
            return
        }
        // The loop rereads the state and retries when another writer changed it between the read
        // and compareAndSet, so a concurrent update is not overwritten with a stale copy.
        do {
            val current = state.value
            val conversation = current as ConversationState
            val avatarInfo = AvatarInfo(avatar, avatarFlag)
            val mode = AvatarMode.ADMIN
        } while (!state.compareAndSet(current, conversation.copy(banner = AvatarBanner(avatarInfo, bannerFlag, mode, 4))))
        // Suspends for 5000 ms before the banner is cleared.
        CoroutineLauncher2.delay(5000L)
        // After the wait, the clearing loop replaces whatever banner the state holds with an empty
        // one whose mode is NONE.
        do {
            val value = state.value
        } while (!state.compareAndSet(
                value,
                (value as ConversationState).copy(banner = AvatarBanner(null, false, AvatarMode.NONE, 7))
            )
        )
    }

    fun bind(target: BindTarget, position: Int, count: Int) {
    }

    constructor(flag: Boolean)

    constructor(value: Int)
}
