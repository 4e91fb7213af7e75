/*
 * Provides an abstract base whose lookups e, f, g and j are derived from two index functions that
 * subclasses supply, plus a companion of static helpers. The helpers follow and unfollow entities
 * and log analytics events, build four vector icons once and keep them in companion fields, and
 * build JSON error messages and exceptions. They also gzip streams and batches of files, pick
 * cached HTTP responses by ETag, parse LEB128 values, OBUs and HEIC box headers, and emit several
 * composable screens. The largest helper, measureStaggeredGrid, turns per-lane first indices and
 * offsets plus a scroll delta into measured, positioned items. It leans on indexOfMax, indexOfMin,
 * maxInRange, offsetAll and lanesMisaligned throughout and re-enters itself at most once, always
 * with canRestart false. Follow changes always run the service call before logging, so a call that
 * throws logs nothing.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.util.SparseIntArray
import android.view.InputEvent
import androidx.compose.ui.node.LayoutNode
import io.intercom.android.sdk.models.Avatar
import io.ktor.client.plugins.cache.InvalidCacheStateException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.Buffer
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.util.zip.GZIPOutputStream
import kotlinx.serialization.json.JsonDecodingException
import kotlinx.serialization.json.JsonEncodingException

/**
 * Subclasses supply nextIndex and previousIndex, and both are read as returning -1 when no
 * neighbour exists in that direction. e and f take a step only when a second step in the same
 * direction also exists, while g and j pass the first step through unchanged. The callback hooks
 * have empty bodies, so a subclass overrides only the ones it needs. The suspend members and
 * onNavigationEvent are left to each subclass.
 */
public abstract class AppHelpers : w6a {

    /**
     * Returns the next position only when that position has a successor of its own. Take
     * nextIndex(p) = p + 1 up to 4 and -1 after that: e(2) returns 3. e(3) finds 4, sees that
     * nextIndex(4) is -1 and returns -1.
     */
    override fun e(position: Int): Int {
        val navigateToChild = this.nextIndex(position)
        if (navigateToChild == -1) return -1
        return if (this.nextIndex(navigateToChild) == -1) -1 else navigateToChild
    }

    public open fun extraCallback(callbackName: String) {}

    public open fun extraCallbackWithResult(callbackName: String) {}

    /**
     * Mirror of e built on previousIndex. Take previousIndex(p) = p - 1 down to 0 and -1 below
     * that: f(2) returns 1, but f(1) returns -1 because position 0 has nothing before it.
     */
    override fun f(position: Int): Int {
        val prevSibling = this.previousIndex(position)
        if (prevSibling == -1) return -1
        return if (this.previousIndex(prevSibling) == -1) -1 else prevSibling
    }

    /**
     * Unlike f and e, g and j return the neighbour even when it is the last one in its direction.
     */
    override fun g(position: Int): Int = this.previousIndex(position)

    override fun j(position: Int): Int = this.nextIndex(position)

    public open fun onActivityResized(extras: Bundle) {}

    public open fun onMessageChannelReady() {}

    public open fun onPostMessage(message: String) {}

    public open fun onRelationshipValidationResult(uri: Uri) {}

    public abstract suspend fun loadSuspend(): Any?

    public abstract fun nextIndex(position: Int): Int

    public abstract fun previousIndex(position: Int): Int

    public abstract suspend fun handleUriInputEvent(uri: Uri, event: InputEvent): Any?

    public abstract suspend fun validateUriSuspend(uri: Uri): Any?

    public abstract fun onNavigationEvent(navigationEvent: Int)

    public companion object {
        // Each cache field starts null. Its icon function fills it on the first call and returns
        // the same object on every later call, so the path data is built again only if the field
        // is set back to null.
        @JvmField
        var facebookIconCache: bi5? = null

        @JvmField
        var instagramIconCache: bi5? = null

        @JvmField
        var notificationAddIconCache: bi5? = null

        @JvmField
        var openInNewIconCache: bi5? = null

        // Prefers first whenever it is present, so two non-null arguments return first. Only when
        // both are null is a message passed to kdd.d, after which null is returned.
        @JvmStatic
        fun firstNonNull(first: Any?, second: Any?): Any? {
            if (first != null) return first
            if (second != null) return second
            kdd.d("Both parameters are null")
            return null
        }

        @JvmStatic
        suspend fun followSuspend(service: FollowService, entity: Followable, analytics: Analytics, context: FollowContext) {
            // Sends the ym4 request built with flag byte 0, then records the follow event. If
            // perform throws, trackFollowEvent is never reached. unfollowSuspend has the same
            // shape with flag byte 1.
            service.perform(ym4(entity, null, 0.toByte()))
            trackFollowEvent(analytics, entity, true, context)
        }

        @JvmStatic
        suspend fun setFollowState(service: FollowService, entity: Followable, newState: Boolean, analytics: Analytics, context: FollowContext) {
            // true goes to followSuspend and false to unfollowSuspend. Each branch suspends until
            // the service call and the tracking have both finished, then returns.
            if (newState) {
                followSuspend(service, entity, analytics, context)
                return
            }
            if (!newState) {
                unfollowSuspend(service, entity, analytics, context)
                return
            }
            ov9.d()
        }

        @JvmStatic
        fun launchFollowUpdate(scope: oec, entity: Followable, newState: Boolean, context: FollowContext) {
            // Non-suspending entry point. It builds a gv1 block from scope, entity, newState and
            // context, hands it to fv.D together with the same scope, and returns without waiting
            // for that block.
            fv.D(scope, null, null, gv1(scope, entity, newState, context, null, 1.toByte()), 3)
        }

        @JvmStatic
        fun buildJsonErrorMessage(message: String, path: String?, hint: String?, input: String?, offset: Int): String {
            // Each part is appended only when it applies: the offset prefix needs offset >= 0,
            // path and hint must not be blank, and input must be non-null, so an empty input still
            // adds its line. Example: message "Expected quote", path "$.a", no hint, input "{x}"
            // and offset 5 give "Unexpected JSON token at offset 5: Expected quote at path: $.a"
            // followed by a new line and "JSON input: {x}".
            val sb = StringBuilder()
            if (offset >= 0) sb.append("Unexpected JSON token at offset $offset: ")
            sb.append(message)
            if (!path.isNullOrBlank()) sb.append(" at path: $path")
            if (!hint.isNullOrBlank()) sb.append("\n${hint}")
            if (input != null) sb.append("\nJSON input: $input")
            return sb.toString()
        }

        @JvmStatic
        fun originRect(bounds: tb3): fc3 {
            val end = bounds.s(gq5.h0(0L))
            return fc3(0L, end)
        }

        @JvmStatic
        fun facebookIcon(): bi5 {
            val cached = facebookIconCache
            if (cached != null) return cached
            // One filled path on a 24 by 24 canvas named Facebook. The path starts at (24,
            // 12.0001) and is built from path.m and path.t commands, then path.l closes it. Its
            // command list path.a goes to ai5.b with the fill. builder.a is called before the path
            // and builder.d after it, and the object from builder.c is cached and returned.
            val builder = ai5("Facebook", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
            builder.a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, vhc.a)
            val fill = tpa(vp2.j(4285887861L))
            val path = s7d.e(24.0f, 12.0001f)
            path.m(24.0f, 5.3727f, 18.6274f, 0.0001f, 12.0f, 0.0001f)
            path.m(5.3726f, 0.0001f, -0.0f, 5.3727f, -0.0f, 12.0001f)
            path.m(-0.0f, 17.9896f, 4.3882f, 22.9541f, 10.125f, 23.8543f)
            path.t(10.125f, 15.4689f)
            path.t(7.0781f, 15.4689f)
            path.t(7.0781f, 12.0001f)
            path.t(10.125f, 12.0001f)
            path.t(10.125f, 9.3564f)
            path.m(10.125f, 6.3489f, 11.9166f, 4.6876f, 14.6576f, 4.6876f)
            path.m(15.9701f, 4.6876f, 17.3437f, 4.922f, 17.3437f, 4.922f)
            path.t(17.3437f, 7.8751f)
            path.t(15.8306f, 7.8751f)
            path.m(14.34f, 7.8751f, 13.875f, 8.8002f, 13.875f, 9.7501f)
            path.t(13.875f, 12.0001f)
            path.t(17.2031f, 12.0001f)
            path.t(16.6711f, 15.4689f)
            path.t(13.875f, 15.4689f)
            path.t(13.875f, 23.8543f)
            path.m(19.6118f, 22.9541f, 24.0f, 17.9896f, 24.0f, 12.0001f)
            path.l()
            ai5.b(builder, path.a, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)
            builder.d()
            val type = builder.c()
            facebookIconCache = type
            return type
        }

        @JvmStatic
        fun instagramIcon(): bi5 {
            val cached = instagramIconCache
            if (cached != null) return cached
            // Three shapes are added in order, each through its own ai5.b call with the same fill
            // value. The outline has two closed sub-paths, the second begun by outline.v at (12,
            // 0.0001). The lens has two closed loops. The dot is written as an explicit list of
            // ql8, nl8 and ml8.c elements rather than through a path object. builder.d and
            // builder.c follow only after all three are added.
            val builder = ai5("Instagram", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
            builder.a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, vhc.a)
            val outlineFill = tpa(vp2.j(4285887861L))
            val outline = s7d.e(12.0f, 2.1611f)
            outline.m(15.2063f, 2.1611f, 15.5859f, 2.1751f, 16.8469f, 2.2314f)
            outline.m(18.0188f, 2.2829f, 18.6516f, 2.4798f, 19.0734f, 2.6439f)
            outline.m(19.6313f, 2.8595f, 20.0344f, 3.122f, 20.4516f, 3.5392f)
            outline.m(20.8734f, 3.9611f, 21.1313f, 4.3595f, 21.3469f, 4.9173f)
            outline.m(21.5109f, 5.3392f, 21.7078f, 5.9767f, 21.7594f, 7.1439f)
            outline.m(21.8156f, 8.4095f, 21.8297f, 8.7892f, 21.8297f, 11.9907f)
            outline.m(21.8297f, 15.197f, 21.8156f, 15.5767f, 21.7594f, 16.8376f)
            outline.m(21.7078f, 18.0095f, 21.5109f, 18.6423f, 21.3469f, 19.0642f)
            outline.m(21.1312f, 19.622f, 20.8687f, 20.0251f, 20.4516f, 20.4423f)
            outline.m(20.0297f, 20.8642f, 19.6312f, 21.122f, 19.0734f, 21.3376f)
            outline.m(18.6516f, 21.5017f, 18.0141f, 21.6986f, 16.8469f, 21.7501f)
            outline.m(15.5812f, 21.8064f, 15.2016f, 21.8204f, 12.0f, 21.8204f)
            outline.m(8.7937f, 21.8204f, 8.4141f, 21.8064f, 7.1531f, 21.7501f)
            outline.m(5.9812f, 21.6986f, 5.3484f, 21.5017f, 4.9266f, 21.3376f)
            outline.m(4.3688f, 21.122f, 3.9656f, 20.8595f, 3.5484f, 20.4423f)
            outline.m(3.1266f, 20.0204f, 2.8688f, 19.622f, 2.6531f, 19.0642f)
            outline.m(2.4891f, 18.6423f, 2.2922f, 18.0048f, 2.2406f, 16.8376f)
            outline.m(2.1844f, 15.572f, 2.1703f, 15.1923f, 2.1703f, 11.9907f)
            outline.m(2.1703f, 8.7845f, 2.1844f, 8.4048f, 2.2406f, 7.1439f)
            outline.m(2.2922f, 5.972f, 2.4891f, 5.3392f, 2.6531f, 4.9173f)
            outline.m(2.8688f, 4.3595f, 3.1312f, 3.9564f, 3.5484f, 3.5392f)
            outline.m(3.9703f, 3.1173f, 4.3688f, 2.8595f, 4.9266f, 2.6439f)
            outline.m(5.3484f, 2.4798f, 5.9859f, 2.2829f, 7.1531f, 2.2314f)
            outline.m(8.4141f, 2.1751f, 8.7937f, 2.1611f, 12.0f, 2.1611f)
            outline.l()
            outline.v(12.0f, 0.0001f)
            outline.m(8.7422f, 0.0001f, 8.3344f, 0.0142f, 7.0547f, 0.0704f)
            outline.m(5.7797f, 0.1267f, 4.9031f, 0.3329f, 4.1438f, 0.6282f)
            outline.m(3.3516f, 0.9376f, 2.6813f, 1.3454f, 2.0156f, 2.0157f)
            outline.m(1.3453f, 2.6814f, 0.9375f, 3.3517f, 0.6281f, 4.1392f)
            outline.m(0.3328f, 4.9033f, 0.1266f, 5.7751f, 0.0703f, 7.0501f)
            outline.m(0.0141f, 8.3345f, -0.0f, 8.7423f, -0.0f, 12.0001f)
            outline.m(-0.0f, 15.2579f, 0.0141f, 15.6657f, 0.0703f, 16.9454f)
            outline.m(0.1266f, 18.2204f, 0.3328f, 19.097f, 0.6281f, 19.8564f)
            outline.m(0.9375f, 20.6486f, 1.3453f, 21.3189f, 2.0156f, 21.9845f)
            outline.m(2.6813f, 22.6501f, 3.3516f, 23.0626f, 4.1391f, 23.3673f)
            outline.m(4.9031f, 23.6626f, 5.775f, 23.8689f, 7.05f, 23.9251f)
            outline.m(8.3297f, 23.9814f, 8.7375f, 23.9954f, 11.9953f, 23.9954f)
            outline.m(15.2531f, 23.9954f, 15.6609f, 23.9814f, 16.9406f, 23.9251f)
            outline.m(18.2156f, 23.8689f, 19.0922f, 23.6626f, 19.8516f, 23.3673f)
            outline.m(20.6391f, 23.0626f, 21.3094f, 22.6501f, 21.975f, 21.9845f)
            outline.m(22.6406f, 21.3189f, 23.0531f, 20.6486f, 23.3578f, 19.8611f)
            outline.m(23.6531f, 19.097f, 23.8594f, 18.2251f, 23.9156f, 16.9501f)
            outline.m(23.9719f, 15.6704f, 23.9859f, 15.2626f, 23.9859f, 12.0048f)
            outline.m(23.9859f, 8.747f, 23.9719f, 8.3392f, 23.9156f, 7.0595f)
            outline.m(23.8594f, 5.7845f, 23.6531f, 4.9079f, 23.3578f, 4.1486f)
            outline.m(23.0625f, 3.3517f, 22.6547f, 2.6814f, 21.9844f, 2.0157f)
            outline.m(21.3188f, 1.3501f, 20.6484f, 0.9376f, 19.8609f, 0.6329f)
            outline.m(19.0969f, 0.3376f, 18.225f, 0.1314f, 16.95f, 0.0751f)
            outline.m(15.6656f, 0.0142f, 15.2578f, 0.0001f, 12.0f, 0.0001f)
            outline.l()
            ai5.b(builder, outline.a, 0, outlineFill, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)
            val lensFill = tpa(vp2.j(4285887861L))
            val lens = s7d.e(12.0f, 5.8361f)
            lens.m(8.5969f, 5.8361f, 5.8359f, 8.597f, 5.8359f, 12.0001f)
            lens.m(5.8359f, 15.4032f, 8.5969f, 18.1642f, 12.0f, 18.1642f)
            lens.m(15.4031f, 18.1642f, 18.1641f, 15.4032f, 18.1641f, 12.0001f)
            lens.m(18.1641f, 8.597f, 15.4031f, 5.8361f, 12.0f, 5.8361f)
            lens.l()
            lens.v(12.0f, 15.9986f)
            lens.m(9.7922f, 15.9986f, 8.0016f, 14.2079f, 8.0016f, 12.0001f)
            lens.m(8.0016f, 9.7923f, 9.7922f, 8.0017f, 12.0f, 8.0017f)
            lens.m(14.2078f, 8.0017f, 15.9984f, 9.7923f, 15.9984f, 12.0001f)
            lens.m(15.9984f, 14.2079f, 14.2078f, 15.9986f, 12.0f, 15.9986f)
            lens.l()
            ai5.b(builder, lens.a, 0, lensFill, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)
            val dotFill = tpa(vp2.j(4285887861L))
            val dot = arrayListOf(
                ql8(19.8469f, 5.5923f),
                nl8(19.8469f, 6.3891f, 19.2f, 7.0313f, 18.4078f, 7.0313f),
                nl8(17.6109f, 7.0313f, 16.9687f, 6.3844f, 16.9687f, 5.5923f),
                nl8(16.9687f, 4.7954f, 17.6156f, 4.1532f, 18.4078f, 4.1532f),
                nl8(19.2f, 4.1532f, 19.8469f, 4.8001f, 19.8469f, 5.5923f),
                ml8.c
            )
            ai5.b(builder, dot, 0, dotFill, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)
            builder.d()
            val type = builder.c()
            instagramIconCache = type
            return type
        }

        @JvmStatic
        fun notificationAddIcon(): bi5 {
            val cached = notificationAddIconCache
            if (cached != null) return cached
            // One gc0 path holds three sub-paths, each ended by path.l, with the next begun by
            // path.v. No builder.a and builder.d pair surrounds it. ai5.b gets 1.0f, 2 and 1.0f as
            // its last three arguments, where the first two icons pass 0.0f, 0 and 4.0f.
            val builder = ai5("Outlined.NotificationAdd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val emptyClip = vhc.a
            val fill = tpa(us1.b)
            val path = gc0(3.toByte())
            path.v(16.0f, 14.0f)
            path.C(3.0f)
            path.r(8.0f)
            path.C(-7.0f)
            path.n(0.0f, -2.21f, 1.79f, -4.0f, 4.0f, -4.0f)
            path.n(0.85f, 0.0f, 1.64f, 0.26f, 2.28f, 0.72f)
            path.u(1.43f, -1.43f)
            path.n(-0.64f, -0.51f, -1.39f, -0.88f, -2.21f, -1.09f)
            path.B(3.5f)
            path.m(13.5f, 2.67f, 12.83f, 2.0f, 12.0f, 2.0f)
            path.y(-1.5f, 0.67f, -1.5f, 1.5f)
            path.C(0.7f)
            path.m(7.91f, 4.86f, 6.0f, 7.21f, 6.0f, 10.0f)
            path.C(7.0f)
            path.r(4.0f)
            path.C(2.0f)
            path.s(16.0f)
            path.C(-2.0f)
            path.s(-2.0f)
            path.C(-3.0f)
            path.r(16.0f)
            path.l()
            path.v(12.0f, 22.0f)
            path.n(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.s(-4.0f)
            path.m(10.0f, 21.1f, 10.9f, 22.0f, 12.0f, 22.0f)
            path.l()
            path.v(24.0f, 8.0f)
            path.s(-3.0f)
            path.B(5.0f)
            path.s(-2.0f)
            path.C(3.0f)
            path.s(-3.0f)
            path.C(2.0f)
            path.s(3.0f)
            path.C(3.0f)
            path.s(2.0f)
            path.C(-3.0f)
            path.s(3.0f)
            path.B(8.0f)
            path.l()
            ai5.b(builder, path.a, 0, fill, 1.0f, null, 1.0f, 1.0f, 2, 1.0f)
            val type = builder.c()
            notificationAddIconCache = type
            return type
        }

        @JvmStatic
        fun openInNewIcon(): bi5 {
            val cached = openInNewIconCache
            if (cached != null) return cached
            // Built the same way as notificationAddIcon, except that the eighth builder argument
            // is true where the other three icons pass false. The path has two sub-paths, started
            // at (18, 19) and (14, 4).
            val builder = ai5("AutoMirrored.Rounded.OpenInNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
            val emptyClip = vhc.a
            val fill = tpa(us1.b)
            val path = gc0(3.toByte())
            path.v(18.0f, 19.0f)
            path.r(6.0f)
            path.n(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
            path.B(6.0f)
            path.n(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
            path.s(5.0f)
            path.n(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            path.y(-0.45f, -1.0f, -1.0f, -1.0f)
            path.r(5.0f)
            path.n(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.C(14.0f)
            path.n(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.s(14.0f)
            path.n(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.C(-6.0f)
            path.n(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            path.y(-1.0f, 0.45f, -1.0f, 1.0f)
            path.C(5.0f)
            path.n(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
            path.l()
            path.v(14.0f, 4.0f)
            path.n(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            path.s(2.59f)
            path.u(-9.13f, 9.13f)
            path.n(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
            path.n(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
            path.t(19.0f, 6.41f)
            path.B(9.0f)
            path.n(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            path.y(1.0f, -0.45f, 1.0f, -1.0f)
            path.B(4.0f)
            path.n(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            path.s(-5.0f)
            path.n(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            path.l()
            ai5.b(builder, path.a, 0, fill, 1.0f, null, 1.0f, 1.0f, 2, 1.0f)
            val type = builder.c()
            openInNewIconCache = type
            return type
        }

        @JvmStatic
        @Throws(IOException::class)
        fun gzipToFile(input: InputStream, file: File) {
            // Copies through an 8192-byte buffer. A read of 0 ends the loop just as end of stream
            // (-1) does. The input stream is left open for the caller to close.
            val buffer = ByteArray(8192)
            var output: GZIPOutputStream? = null
            try {
                // The raw FileOutputStream is passed with the file to io.sentry.p.e, and the gzip
                // stream is layered over what that returns. If construction throws, output stays
                // null and the finally block gets null.
                output = GZIPOutputStream(io.sentry.p.e(FileOutputStream(file), file))
                while (true) {
                    val read = input.read(buffer)
                    if (read <= 0) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                // finish writes the remaining compressed data and the gzip trailer before ov1.w
                // receives the stream in the finally block, which runs whether or not copying
                // succeeded.
                output.finish()
            } finally {
                ov1.w(output)
            }
        }

        @JvmStatic
        fun indexOfMax(values: IntArray): Int {
            // Finds the first index holding the largest value, because later ties fail the strict
            // comparison. [3, 7, 7, 1] gives 1, and an empty array gives -1. An array made only of
            // Int.MIN_VALUE also gives -1, since no value is ever above the starting max.
            var index = -1
            var max = Int.MIN_VALUE
            for (k in values.indices) {
                val value = values[k]
                if (max < value) {
                    index = k
                    max = value
                }
            }
            return index
        }

        @JvmStatic
        fun indexOfMin(values: IntArray): Int {
            // Finds the first index of the smallest value, but entries equal to Int.MIN_VALUE are
            // never chosen, and neither are entries equal to Int.MAX_VALUE, which fail the strict
            // comparison. [5, 2, 2] gives 1, [Int.MIN_VALUE, 4] gives 1, and an empty array gives
            // -1. A -1 entry is a valid minimum here, and the grid re-measure step depends on
            // that.
            var index = -1
            var min = Int.MAX_VALUE
            for (k in values.indices) {
                val value = values[k]
                if (-2147483647 <= value && value < min) {
                    index = k
                    min = value
                }
            }
            return index
        }

        @JvmStatic
        fun throwTrailingComma(lexer: u2, endTokenType: String): Nothing {
            val message = "Trailing comma before the end of JSON $endTokenType"
            // The position handed to lexer.p is one less than lexer.b, together with the message
            // and a hint that names the allowTrailingComma builder option.
            lexer.p(
                lexer.b - 1, message,
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them."
            )
            // Reached only if lexer.p returns; the throw satisfies the declared Nothing return
            // type.
            throw NullPointerException()
        }

        @JvmStatic
        fun throwTrailingCommaInObject(lexer: u2): Nothing {
            // Fixes the end-token word to "object", which gives the message "Trailing comma before
            // the end of JSON object".
            throwTrailingComma(lexer, "object")
        }

        @JvmStatic
        fun rememberImeState(composer: o12): jq7 {
            val xt = composer as xt4
            xt.c0(-1867236611)
            xt.c0(-137398301)
            // The jq7 holder is created with m29.z(null) only while the slot still holds m12.a,
            // which happens on the first composition. Later compositions read the same holder
            // back, so the previous ImeState survives from one composition to the next.
            var stored = xt.P()
            if (stored == m12.a) {
                stored = m29.z(null)
                xt.m0(stored)
            }
            val state = stored as jq7
            xt.q(false)
            val density = xt.k(d32.h) as pb3
            val insetsHolders = xtc.w
            val bottom = o39.u(xt).c.e().d
            val ime = o39.u(xt).c
            val navigation = o39.u(xt).e
            // overlap is the ime bottom minus the navigation bottom, never below 0. An ime bottom
            // of 320 against a navigation bottom of 48 gives 272. An ime bottom of 0 against 48
            // gives 0.
            val difference = ime.e().d - navigation.e().d
            val overlap = if (difference < 0) 0 else difference
            val visible = bottom > 0
            val settled = o39.u(xt).s == o39.u(xt).r
            val animating = !settled
            // threshold is 2.0f converted through density.c0. Worked case of the closing rule:
            // previous bottom 300, current 250 and a threshold of 5.5 give 50 >= 5.5, so closing
            // is true. With no previous state the difference is 0 - bottom, which is negative for
            // a visible inset, so closing is false.
            val threshold = density.c0(2.0f)
            // Not visible counts as closing; while animating, a drop of at least 2dp means it is closing
            val closing: Boolean = if (visible) {
                if (!settled) {
                    val value = state.value as ImeState?
                    (if (value != null) value.bottom else 0) - bottom >= threshold
                } else {
                    false
                }
            } else {
                true
            }
            val imeState = ImeState(animating, bottom, visible, closing, overlap)
            // Storing the new value here makes it the previous value that the next composition
            // compares against.
            state.value = imeState
            val result = m29.C(imeState, xt)
            xt.q(false)
            return result
        }

        // Reads an unsigned LEB128 value of at most 8 bytes
        @JvmStatic
        fun readLeb128(buffer: ByteBuffer): Int {
            var value = 0
            // Seven payload bits come from each byte, low group first, and a clear top bit ends
            // the value. Bytes 0xE5, 0x8E, 0x26 give 101 + (14 shl 7) + (38 shl 14) = 624485. Once
            // the buffer has no bytes left, get throws BufferUnderflowException, which parseObus
            // catches.
            for (k in 0 until 8) {
                val next = buffer.get().toInt()
                value = value or ((next and 0x7f) shl (k * 7))
                if ((next and 0x80) == 0) {
                    return value
                }
            }
            return value
        }

        @JvmStatic
        fun toMatchRows(matches: List<*>): ArrayList<MatchRow> {
            // Every element must be a Match, or the cast throws. The label is chosen in this
            // order: title, then the last entry of titles, then number as an Int, otherwise an
            // EmptyMatchLabel. Example: a null title and titles ["A", "B"] give TextMatchLabel
            // with "B". Every label carries the match's ref id and its status converted through
            // MatchStatuses.from.
            val rows = ArrayList<MatchRow>(matches.size)
            for (item in matches) {
                val match = item as Match
                val id = match.ref.id
                val status = MatchStatuses.from(match.status)
                val title = match.title
                val alternative = match.titles.lastOrNull() as String?
                val number = match.number
                rows.add(
                    MatchRow(
                        match,
                        if (title != null) TextMatchLabel(id, status, title)
                        else if (alternative != null) TextMatchLabel(id, status, alternative)
                        else if (number != null) NumberMatchLabel(id, status, number.toInt())
                        else EmptyMatchLabel(id, status)
                    )
                )
            }
            return rows
        }

        @JvmStatic
        fun maxInRange(values: IntArray, range: Long): Int {
            // range packs the start index in its high 32 bits and the exclusive end in its low 32
            // bits, the same layout context.a returns for item spans. (1 shl 32) or 3 covers
            // values[1] and values[2]. An empty range returns Int.MIN_VALUE.
            val end = (range and 0xffffffffL).toInt()
            var max = Int.MIN_VALUE
            for (k in (range shr 32).toInt() until end) {
                max = Math.max(max, values[k])
            }
            return max
        }

        @JvmStatic
        fun measureStaggeredGrid(context: ig6, scrollDelta: Int, firstIndices: IntArray, firstOffsets: IntArray, canRestart: Boolean): lg6? {
            // Returns null only when a non-empty pass ends with an empty offsets array, after
            // fv7.p(); every other path returns an lg6. Per lane, indices and offsets hold the
            // first item index and that lane's offset into it. Items are measured through
            // provider.c0. Lane placement is recorded with lanes.t, using -2 for items wider than
            // one lane and the start lane otherwise, and gap arrays are recorded with lanes.s. A
            // restart calls lanes.q and re-enters once with canRestart false.
            val slots = context.d
            val scope = context.g
            val lookahead = scope.b
            val pinned = context.b
            val afterPadding = context.k
            val spacing = context.l
            val previousItems = context.o
            val vertical = context.f
            val state = context.a
            val laneCount = context.s
            val mainAxisSize = context.h
            val beforePadding = context.j
            val provider = context.q
            val constraints = context.e
            val lanes = context.r
            val itemList = context.c
            val itemCount = itemList.a()
            val itemSource = itemList.b
            var delta = scrollDelta
            // With no items or no lanes, control goes to the empty result at the end, which
            // returns firstIndices and firstOffsets themselves rather than copies.
            if (itemCount > 0 && laneCount != 0) {
                // Working copies, so the fill below and any restart never write into the caller's
                // arrays.
                val indices = firstIndices.copyOf()
                val offsets = firstOffsets.copyOf()
                // Move every lane back to an item that may start in it
                var lane = indices.size - 1
                if (lane >= 0) {
                    // Walks the lanes from last to first. A lane's index is replaced by
                    // lanes.h(index, lane) until it is below itemCount and lanes.e accepts it for
                    // that lane. If an accepted item gets -2 from lanes.l, each later lane up to
                    // the current one that repeats the item is moved on with lanes.h, and the item
                    // is recorded at the first lane holding it. nextLane is fixed before that
                    // jump, so the walk still continues from the lane below the original one.
                    alignLoop@ while (true) {
                        val nextLane = lane - 1
                        while (true) {
                            val item = indices[lane]
                            if (item < itemCount && lanes.e(item, lane)) {
                                val current = indices[lane]
                                if (current >= 0) {
                                    itemList.b.y.E(current)
                                    if (lanes.l(current) == -2) {
                                        var firstLane = 0
                                        while (true) {
                                            if (firstLane >= indices.size) {
                                                firstLane = -1
                                                break
                                            }
                                            if (indices[firstLane] == current) {
                                                break
                                            }
                                            firstLane++
                                        }
                                        var other = firstLane + 1
                                        if (other <= lane) {
                                            while (true) {
                                                if (indices[other] == current) {
                                                    indices[other] = lanes.h(current, other)
                                                }
                                                if (other == lane) {
                                                    break
                                                }
                                                other++
                                            }
                                        }
                                        lane = firstLane
                                    }
                                    lanes.t(current, lane)
                                }
                                if (nextLane < 0) {
                                    break@alignLoop
                                }
                                lane = nextLane
                                break
                            }
                            indices[lane] = lanes.h(indices[lane], lane)
                        }
                    }
                }
                // Applies the scroll delta and then the leading padding. Offsets [10, 0] with
                // delta 30 and beforePadding 8 become [-20, -30] and then [-28, -38]. The padding
                // is added back once the backward fill ends.
                offsetAll(offsets, -delta)
                // One wd0 deque per lane, each created with 16, collects the measured items that
                // end up in that lane, in item order.
                val laneItems = Array(laneCount) { wd0<ng6>(16) }
                val minOffset = -beforePadding
                offsetAll(offsets, minOffset)
                var hiddenBefore = false
                // Fill backwards while a lane starts below its first item
                outerFill@ while (true) {
                    val count = indices.size
                    var scan = 0
                    scanLoop@ while (true) {
                        var spans: IntArray? = null
                        var target: Int
                        if (scan < count) {
                            val item = indices[scan]
                            // A lane needs no earlier item when its offset is at least
                            // max(-spacing, 0), which is 0 for any non-negative spacing, or when
                            // its first index is already 0 or below.
                            if (offsets[scan] >= Math.max(-spacing, 0) || item <= 0) {
                                scan++
                                continue@scanLoop
                            }
                            // The lane with the largest first index steps back first. Lanes
                            // holding a different item are raised to that lane's offset when they
                            // sit below it, so the item stepped back to is laid against one common
                            // edge.
                            target = indexOfMax(indices)
                            val targetItem = indices[target]
                            for (other in offsets.indices) {
                                if (indices[other] != indices[target]) {
                                    val otherOffset = offsets[other]
                                    val targetOffset = offsets[target]
                                    if (otherOffset < targetOffset) {
                                        offsets[other] = targetOffset
                                    }
                                }
                            }
                            // A negative result from lanes.h means this lane has nothing earlier.
                            // The loop then falls through to the clamp below with target still
                            // set. Otherwise the earlier item is measured over its whole span, and
                            // each lane in the span gets it as first index, with offset = item
                            // size + largest offset in the span + that lane's stored gap. Example:
                            // size 100, largest offset -30 and gap 0 give 70.
                            val previous = lanes.h(targetItem, target)
                            if (previous >= 0) {
                                val span = context.a(itemList, previous, target)
                                val end = (span and 0xffffffffL).toInt()
                                var start = (span shr 32).toInt()
                                val width = end - start
                                lanes.t(previous, if (width != 1) -2 else start)
                                val measured = provider.c0(previous, span)
                                val maxOffset = maxInRange(offsets, span)
                                if (width != 1) {
                                    spans = lanes.k(previous)
                                }
                                while (start < end) {
                                    indices[start] = previous
                                    val gap = if (spans == null) 0 else spans[start]
                                    offsets[start] = measured.n() + maxOffset + gap
                                    // hiddenBefore is set when the new offset is at most
                                    // -mainAxisSize.
                                    if (mainAxisSize + offsets[start] <= 0) {
                                        hiddenBefore = true
                                    }
                                    start++
                                }
                                continue@outerFill
                            }
                        } else {
                            target = -1
                        }
                        // Only lane 0 is tested. If it sits below minOffset, every lane shifts up
                        // by the difference and delta shrinks by the same amount. With minOffset
                        // -8 and offsets[0] at -20 the shift is 12, so delta 30 becomes 18.
                        val firstOffset = offsets[0]
                        if (firstOffset < minOffset) {
                            val shift = minOffset - firstOffset
                            offsetAll(offsets, shift)
                            delta -= shift
                        }
                        offsetAll(offsets, beforePadding)
                        // When no lane needed to step back, the reference lane becomes the first
                        // lane whose index is 0, or -1 if no lane holds item 0. A reference of -1
                        // rules out the restart check.
                        if (target == -1) {
                            target = 0
                            while (true) {
                                if (target >= indices.size) {
                                    target = -1
                                    break
                                }
                                if (indices[target] == 0) {
                                    break
                                }
                                target++
                            }
                        }
                        // This restart needs canRestart, and the nested call receives false, so at
                        // most one extra pass runs. That pass starts after lanes.q with every lane
                        // at index -1 and every offset equal to the reference lane's offset.
                        if (target != -1 && lanesMisaligned(indices, context, offsets, target) && canRestart) {
                            lanes.q()
                            val resetIndices = IntArray(indices.size) { -1 }
                            val resetOffsets = IntArray(offsets.size) { offsets[target] }
                            return measureStaggeredGrid(context, delta, resetIndices, resetOffsets, false)
                        }
                        val lastIndices = indices.copyOf()
                        val laneTotal = offsets.size
                        // laneEnds starts as each lane's negated offset and grows as items are
                        // appended. maxEnd is mainAxisSize + afterPadding, floored at 0.
                        // visibleStart is minOffset + spacing.
                        val laneEnds = IntArray(laneTotal) { -offsets[it] }
                        val visibleStart = minOffset + spacing
                        var maxEnd = mainAxisSize + afterPadding
                        if (maxEnd < 0) {
                            maxEnd = 0
                        }
                        // Re-measure the items already in the lanes
                        var current = indexOfMin(lastIndices)
                        var placed = 0
                        while (current != -1 && placed < laneCount) {
                            val item = lastIndices[current]
                            var nextItem = Int.MAX_VALUE
                            var nextLaneIndex = -1
                            for (other in lastIndices.indices) {
                                val candidate = lastIndices[other]
                                if (item + 1 <= candidate && candidate < nextItem) {
                                    nextItem = candidate
                                    nextLaneIndex = other
                                }
                            }
                            placed++
                            if (item >= 0) {
                                val span = context.a(itemList, item, current)
                                val measured = provider.c0(item, span)
                                val end = (span and 0xffffffffL).toInt()
                                val start = (span shr 32).toInt()
                                val width = end - start
                                lanes.t(item, if (width != 1) -2 else start)
                                val maxOffset = maxInRange(laneEnds, span)
                                // For an item spanning several lanes, each covered lane gets a gap
                                // equal to the span's largest end minus that lane's own end, so
                                // every lane in the span continues from one line. Ends [100, 140]
                                // give gaps [40, 0], and both ends become item size + 140. An
                                // existing array from lanes.k is reused when there is one.
                                val gaps: IntArray? = if (width != 1) {
                                    lanes.k(item) ?: IntArray(laneCount)
                                } else {
                                    null
                                }
                                for (k in start until end) {
                                    if (gaps != null) {
                                        gaps[k] = maxOffset - laneEnds[k]
                                    }
                                    laneEnds[k] = measured.n() + maxOffset
                                    lastIndices[k] = item
                                    laneItems[k].addLast(measured)
                                }
                                // Items that start before visibleStart and also end at or before
                                // it get l = false. The trim step later drops items with l false
                                // from the front of their deque. This step also sets hiddenBefore.
                                if (maxOffset < visibleStart && laneEnds[start] <= visibleStart) {
                                    measured.l = false
                                    hiddenBefore = true
                                }
                                if (width != 1) {
                                    lanes.s(gaps, item)
                                    placed = laneCount
                                    current = nextLaneIndex
                                    continue
                                }
                                current = nextLaneIndex
                            } else {
                                current = nextLaneIndex
                            }
                        }
                        // Fill forwards until every lane reaches the end of the viewport
                        fillLoop@ while (true) {
                            var check = 0
                            checkLoop@ while (true) {
                                needItem@ do {
                                    if (check >= laneTotal) {
                                        for (k in 0 until laneCount) {
                                            if (!laneItems[k].isEmpty()) {
                                                break@needItem
                                            }
                                        }
                                    } else {
                                        val end = laneEnds[check]
                                        if (end >= maxEnd && end > 0) {
                                            check++
                                            continue@checkLoop
                                        }
                                    }
                                    val shortestLane = indexOfMin(laneEnds)
                                    val next = pe0.L(lastIndices) + 1
                                    if (next < itemCount) {
                                        val span = context.a(itemList, next, shortestLane)
                                        val end = (span and 0xffffffffL).toInt()
                                        val start = (span shr 32).toInt()
                                        val width = end - start
                                        lanes.t(next, if (width != 1) -2 else start)
                                        val measured = provider.c0(next, span)
                                        val maxOffset = maxInRange(laneEnds, span)
                                        val gaps: IntArray? = if (width != 1) {
                                            lanes.k(next) ?: IntArray(laneCount)
                                        } else {
                                            null
                                        }
                                        for (k in start until end) {
                                            if (gaps != null) {
                                                gaps[k] = maxOffset - laneEnds[k]
                                            }
                                            lastIndices[k] = next
                                            laneEnds[k] = measured.n() + maxOffset
                                            laneItems[k].addLast(measured)
                                        }
                                        // lanes.s gets null gaps for a single-lane item and the
                                        // computed array otherwise. Unlike the re-measure step, an
                                        // item marked hidden here does not set hiddenBefore.
                                        lanes.s(gaps, next)
                                        if (maxOffset < visibleStart && laneEnds[start] <= visibleStart) {
                                            measured.l = false
                                        }
                                        continue@fillLoop
                                    }
                                } while (false)
                                // Drop leading items that are no longer visible
                                for (k in 0 until laneCount) {
                                    val deque = laneItems[k]
                                    // A deque's last item is never dropped. Each dropped item's
                                    // size plus its gap for this lane is subtracted from the
                                    // lane's offset. The lane's first index then becomes the new
                                    // head's index, or -1 if the deque is empty.
                                    while (deque.a() > 1 && !deque.first().l) {
                                        val removed = deque.removeFirst()
                                        val gaps: IntArray? = if (removed.f != 1) lanes.k(removed.a) else null
                                        offsets[k] -= removed.n() + (if (gaps == null) 0 else gaps[k])
                                    }
                                    val head = deque.j()
                                    indices[k] = if (head != null) head.a else -1
                                }
                                // Once the final item sits in any lane, the trailing spacing is
                                // removed from every lane end.
                                for (index in lastIndices) {
                                    if (index == itemCount - 1) {
                                        offsetAll(laneEnds, -spacing)
                                        break
                                    }
                                }
                                var checkLane = 0
                                var settledDelta = 0
                                // If any lane end reaches mainAxisSize, delta is kept as
                                // settledDelta. Otherwise shortfall is mainAxisSize minus the
                                // largest end; offsets drop and ends rise by that amount, and
                                // earlier items are prepended while any lane offset stays below
                                // beforePadding. Example: mainAxisSize 800 and a largest end of
                                // 650 give a shortfall of 150.
                                while (true) {
                                    if (checkLane >= laneTotal) {
                                        // Content ends before the viewport: scroll back and fill before
                                        val shortfall = mainAxisSize - laneEnds[indexOfMax(laneEnds)]
                                        offsetAll(offsets, -shortfall)
                                        offsetAll(laneEnds, shortfall)
                                        var misaligned = false
                                        prependLoop@ while (true) {
                                            val size = offsets.size
                                            var k = 0
                                            while (true) {
                                                if (k < size) {
                                                    if (offsets[k] >= beforePadding) {
                                                        k++
                                                        continue
                                                    }
                                                    // The lane with the lowest offset gets the next
                                                    // earlier item. If the lane with the largest first
                                                    // index has an equal offset, that lane is used
                                                    // instead. If those two lanes have different
                                                    // offsets, misaligned is set.
                                                    var lowest = indexOfMin(offsets)
                                                    val highest = indexOfMax(indices)
                                                    if (lowest != highest) {
                                                        if (offsets[lowest] == offsets[highest]) {
                                                            lowest = highest
                                                        } else {
                                                            misaligned = true
                                                        }
                                                    }
                                                    var anchor = indices[lowest]
                                                    // A lane without a first item asks lanes.h starting
                                                    // from itemCount.
                                                    if (anchor == -1) {
                                                        anchor = itemCount
                                                    }
                                                    val previous = lanes.h(anchor, lowest)
                                                    if (previous >= 0) {
                                                        val span = context.a(itemList, previous, lowest)
                                                        val end = (span and 0xffffffffL).toInt()
                                                        var start = (span shr 32).toInt()
                                                        val width = end - start
                                                        lanes.t(previous, if (width != 1) -2 else start)
                                                        val measured = provider.c0(previous, span)
                                                        val maxOffset = maxInRange(offsets, span)
                                                        val gaps: IntArray? = if (width != 1) lanes.k(previous) else null
                                                        while (start < end) {
                                                            // Prepending an item over lanes whose offsets are
                                                            // not all equal to the span's maximum also sets
                                                            // misaligned.
                                                            if (offsets[start] != maxOffset) {
                                                                misaligned = true
                                                            }
                                                            laneItems[start].addFirst(measured)
                                                            indices[start] = previous
                                                            val gap = if (gaps == null) 0 else gaps[start]
                                                            offsets[start] = measured.n() + maxOffset + gap
                                                            start++
                                                        }
                                                        continue@prependLoop
                                                    }
                                                    // When nothing earlier exists, misalignment, whether
                                                    // from the flag or from lanesMisaligned, triggers
                                                    // the one allowed restart from reset lanes. Without
                                                    // canRestart the current layout is kept.
                                                    if ((misaligned || lanesMisaligned(indices, context, offsets, lowest)) && canRestart) {
                                                        lanes.q()
                                                        val resetIndices = IntArray(indices.size) { -1 }
                                                        val resetOffsets = IntArray(offsets.size) { offsets[lowest] }
                                                        return measureStaggeredGrid(context, delta, resetIndices, resetOffsets, false)
                                                    }
                                                    settledDelta = delta
                                                } else {
                                                    settledDelta = delta
                                                }
                                                // This is reached when every lane already met
                                                // beforePadding. If a prepend set misaligned, the
                                                // restart here keeps the current indices and offsets
                                                // instead of resetting them.
                                                if (misaligned && canRestart) {
                                                    lanes.q()
                                                    return measureStaggeredGrid(context, settledDelta, indices, offsets, false)
                                                }
                                                // Example: settledDelta 40 and shortfall 150 give
                                                // delta 190. If the lowest offset is then -30, delta
                                                // becomes 160, offsets rise by 30 and ends fall by
                                                // 30, so no lane offset stays negative.
                                                delta = settledDelta + shortfall
                                                val lowestOffset = offsets[indexOfMin(offsets)]
                                                if (lowestOffset < 0) {
                                                    delta += lowestOffset
                                                    offsetAll(laneEnds, lowestOffset)
                                                    offsetAll(offsets, -lowestOffset)
                                                }
                                                break@prependLoop
                                            }
                                        }
                                        break
                                    }
                                    if (laneEnds[checkLane] >= mainAxisSize) {
                                        settledDelta = delta
                                        break
                                    }
                                    checkLane++
                                }
                                // The scroll request comes from state.w's value when not looking
                                // ahead and state.a is true. Otherwise it comes from state.o.
                                val scrolled: Float = if (!lookahead.X() && state.a) {
                                    ((state.w.c_2 as a30).b.value as Number).toFloat()
                                } else {
                                    state.o
                                }
                                // delta is consumed when the rounded request has the same sign as
                                // delta and at least its magnitude; otherwise the request itself
                                // is consumed. A request of 50.4 with delta 30 consumes 30.0. A
                                // request of 20.0 with delta 30 consumes 20.0. A request of -10.0
                                // with delta 30 consumes -10.0.
                                val consumed: Float = if (Integer.signum(Math.round(scrolled)) == Integer.signum(delta)
                                    && Math.abs(Math.round(scrolled)) >= Math.abs(delta)
                                ) {
                                    delta.toFloat()
                                } else {
                                    scrolled
                                }
                                val remaining = scrolled - consumed
                                val lookingAhead = lookahead.X()
                                var overscroll = 0.0f
                                // Overscroll is reported only while looking ahead, when delta ran
                                // past settledDelta and none of the request remains. Example:
                                // delta 190, settledDelta 40 and remaining 0 give 150.
                                if (lookingAhead && delta > settledDelta && remaining <= 0.0f) {
                                    overscroll = (delta - settledDelta).toFloat() + remaining
                                }
                                // startOffsets holds the negated offsets and serves as each lane's
                                // running placement position in the steps below.
                                val startOffsets = offsets.copyOf()
                                for (k in startOffsets.indices) {
                                    startOffsets[k] = -startOffsets[k]
                                }
                                // When the leading padding exceeds the spacing, each lane's first
                                // index and offset move past items that fit entirely inside the
                                // offset. The deque's last item and an offset of 0 stop this.
                                // Example: offset 120 with items of 50 and 80 consumes the 50,
                                // leaving offset 70 at the second item, which is the last.
                                if (beforePadding > spacing) {
                                    for (k in 0 until laneCount) {
                                        val deque = laneItems[k]
                                        val size = deque.a()
                                        var position = 0
                                        while (position < size) {
                                            val measured = deque[position]
                                            val gaps = lanes.k(measured.a)
                                            val extent = measured.n() + (if (gaps == null) 0 else gaps[k])
                                            if (position == deque.size - 1) {
                                                break
                                            }
                                            val offset = offsets[k]
                                            if (offset == 0 || offset < extent) {
                                                break
                                            }
                                            offsets[k] = offset - extent
                                            position++
                                            indices[k] = deque[position].a
                                        }
                                    }
                                }
                                val paddingSum = beforePadding + afterPadding
                                // The main-axis size is pe0.L(laneEnds) plus both paddings, passed
                                // through h82 with the constraints. The cross size is read from
                                // the constraints through f82.
                                var width: Int = if (vertical) {
                                    f82.i(constraints)
                                } else {
                                    h82.g(pe0.L(laneEnds) + paddingSum, constraints)
                                }
                                var height = if (vertical) h82.f(pe0.L(laneEnds) + paddingSum, constraints) else f82.h(constraints)
                                // Example: main size 800, mainAxisSize 780, beforePadding 16 and
                                // afterPadding 24 give min(800, 780) - 16 + 24 = 788.
                                val mainExtent = Math.min(if (vertical) height else width, mainAxisSize) - beforePadding + afterPadding
                                // Pinned items before the visible ones
                                var pinnedOffset = startOffsets[0]
                                val pinnedBefore = pinned.a
                                var before: MutableList<ng6>? = null
                                // Walks the pinned list from its end. An item is skipped when a
                                // relevant lane head's index is not above it: any lane for an item
                                // whose lanes.l value is -1 or -2, otherwise its own lane. An
                                // empty deque counts as -1. Kept items are stacked upward from
                                // startOffsets[0], so heights 40 then 30 starting at 0 land at -40
                                // and -70.
                                beforeLoop@ for (p in pinned.b - 1 downTo 0) {
                                    val pinnedItem = pinnedBefore[p]
                                    val itemLane = lanes.l(pinnedItem)
                                    if (itemLane == -2 || itemLane == -1) {
                                        for (k in 0 until laneCount) {
                                            val head = laneItems[k].j()
                                            if ((if (head != null) head.a else -1) <= pinnedItem) {
                                                continue@beforeLoop
                                            }
                                        }
                                    } else {
                                        val head = laneItems[itemLane].j()
                                        if ((if (head != null) head.a else -1) <= pinnedItem) {
                                            continue
                                        }
                                    }
                                    val span = context.a(itemList, pinnedItem, 0)
                                    if (before == null) {
                                        before = ArrayList()
                                    }
                                    val measured = provider.c0(pinnedItem, span)
                                    pinnedOffset -= measured.n()
                                    measured.o(pinnedOffset, 0, mainExtent)
                                    before.add(measured)
                                }
                                val beforeList: List<ng6> = before ?: hr3.a
                                var total = 0
                                for (k in 0 until laneCount) {
                                    total += laneItems[k].c
                                }
                                val visible = ArrayList<ng6>(total)
                                // Position the lane items in index order
                                placeLoop@ while (true) {
                                    for (k in 0 until laneCount) {
                                        if (!laneItems[k].isEmpty()) {
                                            var minItem = Int.MAX_VALUE
                                            var minLane = -1
                                            for (m in 0 until laneCount) {
                                                val head = laneItems[m].j()
                                                val index = if (head != null) head.a else Int.MAX_VALUE
                                                if (minItem > index) {
                                                    minItem = index
                                                    minLane = m
                                                }
                                            }
                                            val measured = laneItems[minLane].removeFirst()
                                            val itemLane = measured.e
                                            if (itemLane != minLane) {
                                                continue@placeLoop
                                            }
                                            // Packs the start lane e in the high 32 bits and e + f
                                            // in the low 32 bits, the layout maxInRange reads.
                                            val span = (itemLane.toLong() shl 32) or ((measured.f + itemLane).toLong() and 0xffffffffL)
                                            val offset = maxInRange(startOffsets, span)
                                            val crossOffset = (slots.b as IntArray)[minLane]
                                            if (measured.m + offset >= minOffset && offset <= maxEnd) {
                                                measured.o(offset, crossOffset, mainExtent)
                                                visible.add(measured)
                                            }
                                            val spanEnd = (span and 0xffffffffL).toInt()
                                            for (s in (span shr 32).toInt() until spanEnd) {
                                                startOffsets[s] = measured.n() + offset
                                            }
                                            continue@placeLoop
                                        }
                                    }
                                    // Extra items and pinned items after the visible ones are
                                    // stacked from lane 0's running position.
                                    var cursor = startOffsets[0]
                                    val lastVisible = visible.lastOrNull()
                                    val lastIndex = if (lastVisible != null) lastVisible.a else -1
                                    // While looking ahead, keep the items after the last visible one
                                    var extra: ArrayList<ng6>? = null
                                    extraBlock@ do {
                                        // Runs only while looking ahead with a non-empty
                                        // previousItems. It finds the first previous item whose
                                        // index is above the last visible index. It then measures
                                        // every index from that one up to min(last previous index,
                                        // itemCount - 1), skipping indices already measured. Each
                                        // uses the lane of the matching previous item, or 0 if
                                        // there is none, and is stacked from cursor. If any
                                        // condition fails, extra ends up null.
                                        if (lookahead.X() && previousItems != null) {
                                            val collection = previousItems
                                            if (!collection.isEmpty()) {
                                                var position = previousItems.size - 1
                                                var firstAfter: ng6?
                                                while (true) {
                                                    if (-1 >= position) {
                                                        firstAfter = null
                                                        break
                                                    }
                                                    if ((previousItems[position] as ng6).a > lastIndex
                                                        && (position == 0 || (previousItems[position - 1] as ng6).a <= lastIndex)
                                                    ) {
                                                        firstAfter = previousItems[position] as ng6
                                                        break
                                                    }
                                                    position--
                                                }
                                                val lastPrevious = previousItems.last() as ng6
                                                if (firstAfter != null) {
                                                    var index = firstAfter.a
                                                    val limit = Math.min(lastPrevious.a, itemCount - 1)
                                                    if (index <= limit) {
                                                        extra = null
                                                        while (true) {
                                                            addBlock@ do {
                                                                if (extra != null) {
                                                                    for (x in 0 until extra.size) {
                                                                        if (extra[x].a == index) {
                                                                            break@addBlock
                                                                        }
                                                                    }
                                                                }
                                                                if (extra == null) {
                                                                    extra = ArrayList()
                                                                }
                                                                val size = collection.size
                                                                var x = 0
                                                                var match: Any? = null
                                                                while (true) {
                                                                    if (x >= size) {
                                                                        match = null
                                                                        break
                                                                    }
                                                                    match = previousItems[x]
                                                                    if ((match as ng6).a == index) {
                                                                        break
                                                                    }
                                                                    x++
                                                                }
                                                                val previous = match as ng6?
                                                                val itemLane = if (previous != null) previous.e else 0
                                                                val measured = provider.c0(index, context.a(itemList, index, itemLane))
                                                                extra.add(measured)
                                                                val crossOffsets = slots.b as IntArray
                                                                measured.o(cursor, if (crossOffsets.size > itemLane) crossOffsets[itemLane] else 0, mainExtent)
                                                                cursor = measured.n() + cursor
                                                            } while (false)
                                                            if (index == limit) {
                                                                break@extraBlock
                                                            }
                                                            index++
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        extra = null
                                    } while (false)
                                    // Pinned items after the visible ones
                                    val pinnedAfter = pinned.a
                                    val pinnedSize = pinned.b
                                    var after: MutableList<ng6>? = null
                                    // Skipped pinned items are those at or past itemCount, those
                                    // already in extra, and those a lane already reaches. That
                                    // lane is their own lane, or any lane for an item whose
                                    // lanes.l value is -1 or -2. The rest are stacked from cursor
                                    // at cross offset 0.
                                    afterLoop@ for (p in 0 until pinnedSize) {
                                        val pinnedItem = pinnedAfter[p]
                                        if (pinnedItem < itemCount) {
                                            if (extra != null) {
                                                for (x in 0 until extra.size) {
                                                    if (extra[x].a == pinnedItem) {
                                                        continue@afterLoop
                                                    }
                                                }
                                            }
                                            val itemLane = lanes.l(pinnedItem)
                                            if (itemLane == -2 || itemLane == -1) {
                                                for (index in lastIndices) {
                                                    if (index >= pinnedItem) {
                                                        continue@afterLoop
                                                    }
                                                }
                                            } else if (lastIndices[itemLane] >= pinnedItem) {
                                                continue
                                            }
                                            val span = context.a(itemList, pinnedItem, 0)
                                            if (after == null) {
                                                after = ArrayList()
                                            }
                                            val measured = provider.c0(pinnedItem, span)
                                            measured.o(cursor, 0, mainExtent)
                                            cursor = measured.n() + cursor
                                            after.add(measured)
                                        }
                                    }
                                    val afterList: List<ng6> = after ?: hr3.a
                                    // The final order is pinned-before items, visible items, extra
                                    // items, then pinned-after items.
                                    val allItems = ArrayList<ng6>()
                                    allItems.addAll(beforeList)
                                    allItems.addAll(visible)
                                    if (extra != null) {
                                        allItems.addAll(extra)
                                    }
                                    allItems.addAll(afterList)
                                    val layoutInfo = state.t
                                    val consumedPixels = consumed.toInt()
                                    val coroutineSource = provider.c.c
                                    val itemProvider = context.q
                                    val isVertical = context.f
                                    val lanesCount = context.s
                                    val isLookingAhead = lookahead.X()
                                    val reverse = context.n
                                    if (offsets.size != 0) {
                                        // minFirstOffset is the smallest lane offset. An empty
                                        // offsets array skips the report and ends in fv7.p() and a
                                        // null return.
                                        var minFirstOffset = offsets[0]
                                        val lastLane = offsets.size - 1
                                        if (1 <= lastLane) {
                                            var k = 1
                                            while (true) {
                                                val value = offsets[k]
                                                if (minFirstOffset > value) {
                                                    minFirstOffset = value
                                                }
                                                if (k == lastLane) {
                                                    break
                                                }
                                                k++
                                            }
                                        }
                                        layoutInfo.d(
                                            consumedPixels, width, height, allItems, coroutineSource, itemProvider, isVertical, isLookingAhead,
                                            lanesCount, reverse, minFirstOffset, pe0.L(laneEnds) + paddingSum, context.m, context.p
                                        )
                                        if (!lookahead.X()) {
                                            val approachSize = state.t.b()
                                            // When not looking ahead, and unless nr5.a matches the
                                            // packed size from state.t.b() against 0L, width and
                                            // height grow to at least its high and low halves
                                            // within the constraints. If that changes the main
                                            // size, every item gets r set to the new size and t
                                            // set to h plus the new size.
                                            if (!nr5.a(approachSize, 0L)) {
                                                val oldMain = if (vertical) height else width
                                                width = h82.g(Math.max(width, (approachSize shr 32).toInt()), constraints)
                                                height = h82.f(Math.max(height, (approachSize and 0xffffffffL).toInt()), constraints)
                                                val newMain = if (vertical) height else width
                                                if (newMain != oldMain) {
                                                    for (x in 0 until allItems.size) {
                                                        val measured = allItems[x]
                                                        measured.r = newMain
                                                        measured.t = measured.h + newMain
                                                    }
                                                }
                                            }
                                        }
                                        var endLane = 0
                                        var moreAfter = false
                                        // moreAfter is true when some lane ends past mainAxisSize,
                                        // or when all lanes fit but none holds the final item. It
                                        // is false only when every lane fits and the last item has
                                        // been reached.
                                        endCheck@ while (true) {
                                            if (endLane >= laneTotal) {
                                                for (index in lastIndices) {
                                                    if (index >= itemCount - 1) {
                                                        moreAfter = false
                                                        break@endCheck
                                                    }
                                                }
                                            } else if (laneEnds[endLane] <= mainAxisSize) {
                                                endLane++
                                                continue
                                            }
                                            moreAfter = true
                                            break
                                        }
                                        val placementOffset = context.i
                                        val measureScope = scope
                                        val placeable = j77.a0(measureScope, width, height, p01(context, allItems, placementOffset, measureScope, 2.toByte()))
                                        // The packed size puts width in the high 32 bits and
                                        // height in the low 32 bits.
                                        return lg6(
                                            indices, offsets, consumed, placeable, overscroll, moreAfter, context.f, hiddenBefore,
                                            context.d, itemSource.y, measureScope, itemCount, visible,
                                            (width.toLong() shl 32) or (height.toLong() and 0xffffffffL), minOffset, maxEnd,
                                            context.j, context.k, context.l, context.m
                                        )
                                    }
                                    fv7.p()
                                    return null
                                }
                            }
                        }
                    }
                }
            }
            // Empty result. The layout info is reported with zero consumed scroll, zero offsets
            // and no items. The placeable size comes from the constraints, widened by the approach
            // size when not looking ahead. The returned lg6 has no visible items and zero consumed
            // scroll and overscroll.
            var width = f82.k(constraints)
            var height = f82.j(constraints)
            val layoutInfo = state.t
            val emptyItems = ArrayList<ng6>()
            val coroutineSource = provider.c.c
            val itemProvider = context.q
            val lanesCount = context.s
            layoutInfo.d(0, width, height, emptyItems, coroutineSource, itemProvider, context.f, lookahead.X(), lanesCount, context.n, 0, 0, context.m, context.p)
            if (!lookahead.X()) {
                val approachSize = state.t.b()
                if (!nr5.a(approachSize, 0L)) {
                    width = h82.g((approachSize shr 32).toInt(), constraints)
                    height = h82.f((approachSize and 0xffffffffL).toInt(), constraints)
                }
            }
            val placeable = j77.a0(scope, width, height, n76(6.toByte()))
            val isVertical = context.f
            val noItems = hr3.a
            val minWidth = f82.k(constraints)
            // Packs f82.k in the high half and f82.j in the low half, the constraint values read
            // before any approach adjustment.
            val size = (f82.j(constraints).toLong() and 0xffffffffL) or (minWidth.toLong() shl 32)
            val padBefore = context.j
            val padAfter = context.k
            val gap = context.l
            val resolvedSlots = context.d
            val keyIndexMap = itemSource.y
            val remeasure = context.m
            return lg6(
                firstIndices, firstOffsets, 0.0f, placeable, 0.0f, false, isVertical, false, resolvedSlots, keyIndexMap, scope,
                itemCount, noItems, size, -padBefore, mainAxisSize + padAfter, padBefore, padAfter, gap, remeasure
            )
        }

        @JvmStatic
        fun lanesMisaligned(indices: IntArray, context: ig6, offsets: IntArray, lane: Int): Boolean {
            val lanes = context.r
            // Returns true in three cases. First, a lane with no earlier item (lanes.h gives -1)
            // has an offset different from the reference lane's. Second, a lane that still has an
            // earlier item, the reference lane included, has an offset at or above the
            // reference's. Third, lanes.l(0) names a lane other than 0 and is neither -1 nor -2.
            // Example: offsets [0, 12], reference lane 0, and lane 1 with no earlier item give
            // true.
            for (k in indices.indices) {
                if (lanes.h(indices[k], k) == -1 && offsets[k] != offsets[lane]) {
                    return true
                }
            }
            for (k in indices.indices) {
                if (lanes.h(indices[k], k) != -1 && offsets[k] >= offsets[lane]) {
                    return true
                }
            }
            val firstLane = lanes.l(0)
            return firstLane != 0 && firstLane != -1 && firstLane != -2
        }

        @JvmStatic
        fun truncateAroundIndex(json: CharSequence, errorIndex: Int): CharSequence {
            // Inputs shorter than 200 characters come back unchanged, so the markers below appear
            // only for longer text.
            if (json.length < 200) return json

            // -1 means no position is known, so only the last 60 characters are kept, after a
            // "....." marker.
            if (errorIndex == -1) {
                val endIndex = json.length - 60
                if (endIndex <= 0) return json
                return "....." + json.subSequence(endIndex, json.length).toString()
            }

            // Otherwise the window runs from 30 before the index to 30 after it, clamped to the
            // text, with a "....." marker on each side that was cut. For a 500-character text,
            // index 100 gives characters 70 to 129 with markers on both sides. Index 10 starts at
            // -20, so it keeps characters 0 to 39 with no leading marker.
            val startIndex = errorIndex - 30
            val endIndex = errorIndex + 30
            val prefix = if (startIndex <= 0) "" else "....."
            val suffix = if (endIndex >= json.length) "" else "....."

            return StringBuilder(prefix)
                .append(json.subSequence(startIndex.coerceAtLeast(0), endIndex.coerceAtMost(json.length)).toString())
                .append(suffix)
                .toString()
        }

        @JvmStatic
        fun truncateForDisplay(json: String): CharSequence {
            return truncateAroundIndex(json, -1)
        }

        @JvmStatic
        fun nonFiniteNumberMessage(key: String?, value: Number): String {
            val sb = StringBuilder()
            // With key "x" and NaN the message is "Unexpected special floating-point value NaN
            // with key x. " followed by the fixed explanation. Without a key, only ". " follows
            // the value.
            sb.append("Unexpected special floating-point value ").append(value)
            if (key != null) sb.append(" with key ").append(key).append(". ") else sb.append(". ")
            sb.append("By default, non-finite floating point values are prohibited because they do not conform JSON specification.")
            return sb.toString()
        }

        @JvmStatic
        fun toolbarRow(content: yx1, composer: o12, changed: Int) {
            val xt = composer as xt4
            xt.e0(622304394)
            // Only changed decides skipping, because content is never checked through xt here.
            // 0x13 keeps bits 0, 1 and 4, and 18 is bits 1 and 4. The body is therefore skipped
            // only when changed has bits 1 and 4 set and bit 0 clear, and xt.E() returns true.
            if ((changed and 0x13) == 18 && xt.E()) {
                xt.V()
            } else {
                val alignment = qt6.m
                val modifier = s31.b0(
                    androidx.compose.foundation.layout.b.g(
                        lbe.d0(xfc.x(androidx.compose.foundation.layout.b.e(oj7.a, 1.0f), us1.b, xkd.j), lbe.o_2),
                        56.0f
                    ), 16.0f, 0.0f, 2
                )
                val measurePolicy = rt9.a(gq5.i, alignment, xt, 54)
                val hash = xt.T.hashCode()
                val locals = xt.m()
                val materialized = lbe.O(xt, modifier)
                xt.g0()
                // xt.S selects xt.l(LayoutNode.R) or xt.p0(). y99.v then writes the measure
                // policy, locals, hash and materialized modifier in that order, with y99.q between
                // hash and modifier. The other composables here repeat this sequence.
                if (xt.S) {
                    xt.l(LayoutNode.R)
                } else {
                    xt.p0()
                }
                y99.v(xt, measurePolicy, ix9.f)
                y99.v(xt, locals, ix9.e_2)
                y99.v(xt, hash, ix9.g)
                y99.q(xt)
                y99.v(xt, materialized, ix9.d)
                content.invoke(yt9.a, xt, 54)
                xt.q(true)
            }
            // When present, the restart scope gets an oj block holding content and changed, so the
            // function can be run again with the same arguments.
            val restartScope = xt.u()
            if (restartScope != null) {
                restartScope.d = oj(content, changed, 2.toByte())
            }
        }

        @JvmStatic
        fun offsetAll(values: IntArray, delta: Int) {
            for (k in values.indices) {
                values[k] += delta
            }
        }

        // The float goes in the high 32 bits, the two flags in the low bits
        @JvmStatic
        fun packFloatFlags(value: Float, first: Boolean, second: Boolean): Long {
            // Example: 1.0f has raw bits 0x3F800000, so value 1.0f with first true and second
            // false gives 0x3F80000000000001. With both flags true the low bits are 3.
            return (((if (first) 1L else 0L) or (if (second) 2L else 0L)) and 0xffffffffL) or (value.toRawBits().toLong() shl 32)
        }

        @JvmStatic
        fun packFloatFlag(value: Float, first: Boolean): Long {
            return packFloatFlags(value, first, false)
        }

        @JvmStatic
        fun gzipFiles(directory: File, files: ArrayList<*>) {
            // Each entry must be a ya1, or the cast throws. A null stream from sessionFile.b()
            // writes nothing. Otherwise the stream is compressed into a file named sessionFile.c
            // inside directory, and ov1.w receives the stream in every case. An IOException
            // affects only its own entry, so later entries are still processed.
            for (entry in files) {
                val sessionFile = entry as ya1
                var stream: InputStream? = null
                try {
                    stream = sessionFile.b()
                    if (stream != null) {
                        val name: String = when (sessionFile.a) {
                            0 -> sessionFile.c
                            else -> sessionFile.c
                        }
                        gzipToFile(stream, File(directory, name))
                    }
                } catch (e: IOException) {
                    // A file that fails to compress is skipped
                } finally {
                    ov1.w(stream)
                }
            }
        }

        @JvmStatic
        fun emptyState(
            title: String, modifier: rj7, subtitle: String?, icon: Int?, action: Function2<Any?, Any?, Any?>?,
            composer: o12, changed: Int, defaults: Int
        ) {
            val xt = composer as xt4
            xt.e0(728499887)
            var flags: Int
            // Each parameter has a 3-bit slot in flags: title uses bits 0-2, modifier 0x30,
            // subtitle 0x180, icon 0xc00 and action 0x6000. A slot is filled only when changed
            // left it 0, with the higher value when xt.g or xt.i returns true. A defaulted
            // subtitle or action is forced to 0x180 or 0x6000, whose low bit matches the unchanged
            // pattern.
            if ((changed and 6) == 0) {
                flags = (if (xt.g(title)) 4 else 2) or changed
            } else {
                flags = changed
            }
            if ((changed and 0x30) == 0) {
                flags = flags or (if (xt.g(modifier)) 32 else 16)
            }
            val subtitleDefault = defaults and 4
            var subtitleText: String? = subtitle
            if (subtitleDefault != 0) {
                flags = flags or 0x180
            } else if ((changed and 0x180) == 0) {
                flags = flags or (if (xt.g(subtitle)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                flags = flags or (if (xt.g(icon)) 2048 else 1024)
            }
            val actionDefault = defaults and 0x10
            var actionContent: Function2<Any?, Any?, Any?>? = action
            if (actionDefault != 0) {
                flags = flags or 0x6000
            } else if ((changed and 0x6000) == 0) {
                flags = flags or (if (xt.i(action)) 16384 else 8192)
            }
            // 0x2493 tests bits 0, 1, 4, 7, 10 and 13, and 9362 is 2 + 16 + 128 + 1024 + 8192. The
            // body is skipped only when every slot holds its lower value and bit 0 is clear, and
            // xt.E() is true.
            if ((flags and 0x2493) == 9362 && xt.E()) {
                xt.V()
            } else {
                // Defaulted subtitle and action become null only when the body runs. On the skip
                // path they keep the passed values, and those values are what the restart block
                // captures.
                if (subtitleDefault != 0) {
                    subtitleText = null
                }
                if (actionDefault != 0) {
                    actionContent = null
                }
                val columnModifier = s31.Z(modifier, 24.0f).j(androidx.compose.foundation.layout.b.c)
                val horizontal = qt6.p
                val measurePolicy = vt1.a(gq5.g_2, horizontal, xt, 54)
                val hash = xt.T.hashCode()
                val locals = xt.m()
                val materialized = lbe.O(xt, columnModifier)
                xt.g0()
                if (xt.S) {
                    xt.l(LayoutNode.R)
                } else {
                    xt.p0()
                }
                y99.v(xt, measurePolicy, ix9.f)
                y99.v(xt, locals, ix9.e_2)
                y99.v(xt, hash, ix9.g)
                y99.q(xt)
                y99.v(xt, materialized, ix9.d)
                xt.c0(-1239346792)
                val base = oj7.a
                // The icon, sized 32 and followed by a 16 spacer, appears only for a non-null id.
                // pm2.K turns the id into the painter argument, and the tint comes from colors.i.a
                // of the ct5.a local.
                if (icon != null) {
                    val painter = pm2.K(icon.toInt(), 0, xt)
                    xt.c0(159743073)
                    val colors = xt.k(ct5.a) as bt5
                    xt.q(false)
                    val tint = colors.i.a
                    eg5.b(painter, null, androidx.compose.foundation.layout.b.o(base, 32.0f), tint, xt, 440, 0)
                    o39.a(xt, androidx.compose.foundation.layout.b.g(base, 16.0f))
                }
                xt.q(false)
                val titleStyle = vo2.S(xt).c
                ukb.b(
                    title, null, vo2.F(xt).h.a, 0L, null, 0L, hgb(3), 0L, 0, false, 0, 0, null, titleStyle, xt, flags and 0xe, 0,
                    130042
                )
                xt.c0(-1239330006)
                if (subtitleText != null) {
                    o39.a(xt, androidx.compose.foundation.layout.b.g(base, 6.0f))
                    val subtitleStyle = vo2.S(xt).d
                    ukb.b(subtitleText, null, vo2.F(xt).h.a, 0L, null, 0L, hgb(3), 0L, 0, false, 0, 0, null, subtitleStyle, xt, 0, 0, 130042)
                }
                xt.q(false)
                xt.c0(-1239320186)
                // The action is invoked after a 16 spacer, with xt and 0 as its arguments.
                if (actionContent != null) {
                    o39.a(xt, androidx.compose.foundation.layout.b.g(base, 16.0f))
                    actionContent.invoke(xt, 0)
                }
                xt.q(false)
                xt.q(true)
            }
            val restartScope = xt.u()
            if (restartScope != null) {
                // The restart block receives subtitleText and actionContent, which are null on the
                // body path when defaulted and are the passed values on the skip path.
                restartScope.d = qr3(title, modifier, subtitleText, icon, actionContent, changed, defaults)
            }
        }

        @JvmStatic
        fun trackFollowEvent(analytics: Analytics, entity: Followable, newState: Boolean, context: FollowContext) {
            val analyticsTracker = analytics.tracker
            val entityId = entity.id

            // Each entity type gets its own event name and id key. Ids are sent as entityId.value
            // converted to a string, together with context.value. Any other type passes through to
            // ov9.d() and logs nothing.
            when (entity) {
                is Team -> {
                    val eventName = if (newState) "FollowTeam" else "UnfollowTeam"
                    val params = u07.e(
                        Pair("team_id", entityId.value.toString()),
                        Pair("context", context.value)
                    )
                    analyticsTracker.logEvent(eventName, params)
                }
                is Tournament -> {
                    // gender is the value of xfc.N applied to the tournament's gender.
                    val gender = xfc.N(entity.gender).value
                    val eventName = if (newState) "FollowTournament" else "UnfollowTournament"
                    val params = u07.e(
                        Pair("tournament_id", entityId.value.toString()),
                        Pair("gender", gender),
                        Pair("context", context.value)
                    )
                    analyticsTracker.logEvent(eventName, params)
                }
                is Player -> {
                    // A player's team ids are joined with commas, so a null or empty team list
                    // sends an empty team_ids value.
                    val teamIds = entity.teams?.map { it.id } ?: emptyList()
                    val eventName = if (newState) "FollowPlayer" else "UnfollowPlayer"
                    val params = u07.e(
                        Pair("player_id", entityId.value.toString()),
                        Pair("team_ids", teamIds.joinToString(",")),
                        Pair("context", context.value)
                    )
                    analyticsTracker.logEvent(eventName, params)
                }
                is Match -> {
                    val eventName = if (newState) "FollowMatch" else "UnfollowMatch"
                    val params = u07.e(
                        Pair("match_id", entityId.value.toString()),
                        Pair("context", context.value)
                    )
                    analyticsTracker.logEvent(eventName, params)
                }
                else -> ov9.d()
            }
        }

        @JvmStatic
        suspend fun validateCachedResponse(requestData: od5, currentBodyResponse: ae5, responseAllowsBody: ys4): ae5 {
            // A null result from responseAllowsBody throws InvalidCacheStateException naming
            // requestData.url, so callers never get null back.
            val cachedBodyResponse = responseAllowsBody.invoke(requestData, currentBodyResponse) as ae5?
            if (cachedBodyResponse == null) {
                val url = requestData.url
                throw InvalidCacheStateException("The entry for url: $url was removed from cache")
            }

            // Only the sizes of the two vp2.v0 lists are compared. A mismatch logs a warning
            // through hb5.a and the cached response is still returned, while lists of equal size
            // pass silently.
            val contentEncodings = vp2.v0(cachedBodyResponse).size
            val receivedEncodings = vp2.v0(currentBodyResponse).size

            if (contentEncodings != receivedEncodings) {
                hb5.a.warn("Vary header mismatch on cached response for ${requestData.url}. Received 304 Not Modified with Vary: ${vp2.v0(currentBodyResponse)} but cached response has Vary: ${vp2.v0(cachedBodyResponse)}. According to RFC 9110 §15.4.5 and RFC 9111 §4.1, the server must include the full Vary header in 304 responses. Proceeding with cached response despite Vary mismatch. Consider reporting this issue to the server maintainers.")
            }

            return cachedBodyResponse
        }

        @JvmStatic
        fun createEncodingException(key: String?, value: Number): JsonEncodingException {
            // Pairs the non-finite message with a hint naming allowSpecialFloatingPointValues.
            return JsonEncodingException(nonFiniteNumberMessage(key, value), "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'")
        }

        @JvmStatic
        fun findMatchingEtagResponse(candidates: List<*>, currentBodyResponse: ae5, getHeaders: Function1<Any?, Any?>): Any? {
            val headers = currentBodyResponse.a()
            val hasEtag = headers.contains("ETag")
            var matchedCandidate: Any? = null

            // When the response has neither ETag nor Last-Modified and there is exactly one
            // candidate, that candidate is returned only if it also lacks both headers; otherwise
            // the result is null. Several candidates in that situation reach the lookup below,
            // find no ETag and return null.
            if (!hasEtag && !headers.contains("Last-Modified") && candidates.size == 1) {
                val candidate = candidates.first()
                val candidateHeaders = getHeaders(candidate) as x25
                if (!candidateHeaders.contains("ETag") && !candidateHeaders.contains("Last-Modified")) {
                    return candidate
                }
                return null
            }

            // A response without an ETag, for example one with only Last-Modified, matches
            // nothing.
            val targetEtag = currentBodyResponse.a().get("ETag") ?: return null

            // Candidates without an ETag are skipped. Both ETags are parsed through pm2.L and
            // compared through as1.c and .a, and the first candidate whose result is
            // tic.NOT_MODIFIED is returned. A candidate whose parse or comparison throws is
            // skipped.
            for (candidate in candidates) {
                val candidateEtag = (getHeaders(candidate) as x25).get("ETag") ?: continue

                try {
                    if (pm2.L(candidateEtag).a(as1.c(pm2.L(targetEtag))) != tic.NOT_MODIFIED) {
                        continue
                    }
                    matchedCandidate = candidate
                } catch (e: Throwable) {
                    // An unparsable ETag does not match
                    continue
                }
                break
            }

            return matchedCandidate
        }

        @JvmStatic
        fun createEncodingExceptionForNumber(value: Number): JsonEncodingException {
            return createEncodingException(null, value)
        }

        @JvmStatic
        fun sniffHeic(input: l64, requireMotionBox: Boolean): Boolean {
            // Each pass reads an 8-byte box header. If input.d fails at any read the result is
            // false, so running out of data before a match means no match.
            val scratch = hk8(16)
            var firstBox = true
            while (true) {
                scratch.J(8)
                if (!input.d(scratch.a, 0, 8, true)) {
                    return false
                }
                var boxSize = scratch.B()
                val boxType = scratch.m()
                val headerSize: Int
                // A size field of 1 means a 64-bit size follows, which makes the header 16 bytes.
                if (boxSize == 1L) {
                    if (!input.d(scratch.a, 8, 8, true)) {
                        return false
                    }
                    scratch.L(16)
                    boxSize = scratch.F()
                    headerSize = 16
                } else {
                    headerSize = 8
                }
                val header = headerSize.toLong()
                // A size smaller than its header, including 0, is rejected.
                if (boxSize < header) {
                    return false
                }
                var payload = (boxSize - header).toInt()
                if (firstBox) {
                    // 'ftyp' box with the 'heic' major brand
                    if (boxType != 1718909296 || payload < 8) {
                        return false
                    }
                    // The 4-byte major brand is read after the first box's header. The payload
                    // must hold at least 8 bytes for this check to run.
                    scratch.J(4)
                    input.o(scratch.a, 0, 4)
                    if (scratch.m() != 1751476579) {
                        return false
                    }
                    // Without requireMotionBox, a matching brand returns true at once. With it,
                    // the rest of the first box is handed to input.f, which is the payload less
                    // the 4 brand bytes already read, and the scan continues.
                    if (requireMotionBox) {
                        payload -= 4
                        input.f(payload)
                        firstBox = false
                        continue
                    }
                } else if (boxType != 1836086884) {
                    // Skip every box until 'mpvd'
                    if (payload != 0) {
                        input.f(payload)
                    }
                    continue
                }
                return true
            }
        }

        // Splits the buffer into OBUs: the type from the header byte, the size from LEB128 when present
        @JvmStatic
        fun parseObus(data: ByteBuffer): ArrayList<h68> {
            // The read-only view has its own position, so the caller's buffer position is left as
            // it was.
            val readOnly = data.asReadOnlyBuffer()
            val units = ArrayList<h68>()
            while (readOnly.hasRemaining()) {
                val header = readOnly.duplicate()
                var type = 0
                var size = 0
                try {
                    val first = readOnly.get().toInt()
                    // Example: header byte 0x12 gives type (0x12 shr 3) and 0xf = 2. Bit 2 is
                    // clear, so no extension byte is skipped. Bit 1 is set, so a LEB128 size
                    // follows. Without bit 1 the unit runs to the end of the buffer.
                    type = (first shr 3) and 0xf
                    if (((first shr 2) and 1) != 0) {
                        readOnly.get()
                    }
                    if (((first shr 1) and 1) != 0) {
                        size = readLeb128(readOnly)
                    } else {
                        size = readOnly.remaining()
                    }
                } catch (e: BufferUnderflowException) {
                    return units
                }
                if (readOnly.position() + size > readOnly.limit()) {
                    break
                }
                (header as Buffer).limit(readOnly.position())
                // payload is a duplicate limited to size bytes, so it shares content with the
                // input rather than copying it.
                val payload = readOnly.duplicate()
                (payload as Buffer).limit(readOnly.position() + size)
                units.add(h68(payload, type))
                (readOnly as Buffer).position(readOnly.position() + size)
            }
            return units
        }

        @JvmStatic
        fun createInvalidMapKeyException(descriptor: vba): JsonEncodingException {
            // The message quotes descriptor.a() as the type name and descriptor.e() as its kind.
            // The hint names allowStructuredMapKeys.
            val message = "Value of type '" + descriptor.a() + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" + descriptor.e() + "'"
            descriptor.a()
            return JsonEncodingException(message, "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.")
        }

        @JvmStatic
        fun startsWith(data: ByteArray, prefix: ByteArray?): Boolean {
            // A null prefix or data shorter than the prefix gives false. An empty prefix gives
            // true. Example: data [1, 2, 3] with prefix [1, 2] gives true, and with prefix [2]
            // gives false.
            if (prefix != null && data.size >= prefix.size) {
                for (k in prefix.indices) {
                    if (data[k] != prefix[k]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun listItem(
            headlineContent: Function2<Any?, Any?, Any?>, modifier: rj7, leadingContent: Function2<Any?, Any?, Any?>?,
            supportingContent: Function2<Any?, Any?, Any?>?, trailingContent: Function2<Any?, Any?, Any?>?, colors: hn6?,
            composer: o12, changed: Int, defaults: Int
        ) {
            val xt = composer as xt4
            xt.e0(487133126)
            // modifierFlags fills the modifier slot with 32 or 16 from xt.g, and headline's slot
            // comes only from changed. 0x180 is always set. Defaults bit 8 turns this into 0xd80
            // (0x180 plus 0xc00), bit 0x10 sets 0x6000, and bit 0x20 sets 0x30000. Any slot not
            // defaulted and left 0 in changed gets its higher or lower value from xt.i.
            val modifierFlags = (if (xt.g(modifier)) 32 else 16) or changed
            var flags = modifierFlags or 0x180
            val leadingDefault = defaults and 8
            var leading = leadingContent
            if (leadingDefault != 0) {
                flags = modifierFlags or 0xd80
            } else if ((changed and 0xc00) == 0) {
                flags = flags or (if (xt.i(leadingContent)) 2048 else 1024)
            }
            val supportingDefault = defaults and 0x10
            var supporting = supportingContent
            if (supportingDefault != 0) {
                flags = flags or 0x6000
            } else if ((changed and 0x6000) == 0) {
                flags = flags or (if (xt.i(supportingContent)) 16384 else 8192)
            }
            val trailingDefault = defaults and 0x20
            var trailing = trailingContent
            if (trailingDefault != 0) {
                flags = flags or 0x30000
            } else if ((0x30000 and changed) == 0) {
                flags = flags or (if (xt.i(trailingContent)) 131072 else 65536)
            }
            // 0x6c80000 sets bits 19, 22, 23, 25 and 26, so the slots tested at bits 19, 22 and 25
            // always match. The second argument to xt.S is true whenever bit 0 is set or any of
            // bits 1, 4, 7, 10, 13 and 16 is missing.
            val allFlags = flags or 0x6c80000
            var itemColors: hn6?
            if (xt.S(allFlags and 1, (0x2492493 and allFlags) != 38347922)) {
                xt.X()
                if ((changed and 1) != 0 && !xt.B()) {
                    xt.V()
                    itemColors = colors
                } else {
                    if (leadingDefault != 0) {
                        leading = null
                    }
                    if (supportingDefault != 0) {
                        supporting = null
                    }
                    if (trailingDefault != 0) {
                        trailing = null
                    }
                    in6.a
                    val theme = xt.k(kt1.a) as ht1
                    itemColors = theme.f0
                    // The default colors are built once and stored in theme.f0, so later calls
                    // reuse that hn6. Three of the nine values are combined through us1.c with
                    // co6.d, co6.f and co6.h.
                    if (itemColors == null) {
                        val container = kt1.d(theme, co6.a)
                        val headline = kt1.d(theme, co6.i)
                        val leadingColor = kt1.d(theme, co6.k)
                        val overline = kt1.d(theme, co6.m)
                        val supportingColor = kt1.d(theme, co6.n)
                        val trailingColor = kt1.d(theme, co6.q)
                        val disabledHeadline = kt1.d(theme, co6.c)
                        val disabledHeadlineColor = us1.c(co6.d, disabledHeadline)
                        val disabledLeading = kt1.d(theme, co6.e)
                        val disabledLeadingColor = us1.c(co6.f, disabledLeading)
                        val disabledTrailing = kt1.d(theme, co6.g)
                        val disabledTrailingColor = us1.c(co6.h, disabledTrailing)
                        itemColors = hn6(
                            container, headline, leadingColor, overline, supportingColor, trailingColor,
                            disabledHeadlineColor, disabledLeadingColor, disabledTrailingColor
                        )
                        theme.f0 = itemColors
                    }
                }
                xt.r()
                // Each slot is wrapped with ln6 and a distinct byte: 0 for headline, 2 for
                // leading, 1 for supporting and 3 for trailing. A null optional slot yields a null
                // lambda. Present and absent slots use different c0 keys.
                val headline = lbe.S(629852750, true, ln6(itemColors, headlineContent, 0.toByte()), xt)
                val leadingLambda: yx1?
                if (leading == null) {
                    xt.c0(-510713870)
                    xt.q(false)
                    leadingLambda = null
                } else {
                    xt.c0(-510713869)
                    leadingLambda = lbe.S(-1291211644, true, ln6(itemColors, leading, 2.toByte()), xt)
                    xt.q(false)
                }
                xt.c0(-510395686)
                xt.q(false)
                val supportingLambda: yx1?
                if (supporting == null) {
                    xt.c0(-510083888)
                    xt.q(false)
                    supportingLambda = null
                } else {
                    xt.c0(-510083887)
                    supportingLambda = lbe.S(449548451, true, ln6(itemColors, supporting, 1.toByte()), xt)
                    xt.q(false)
                }
                val trailingLambda: yx1?
                if (trailing == null) {
                    xt.c0(-509666659)
                    xt.q(false)
                    trailingLambda = null
                } else {
                    xt.c0(-509666658)
                    trailingLambda = lbe.S(1946411067, true, ln6(itemColors, trailing, 3.toByte()), xt)
                    xt.q(false)
                }
                // The n76(15) block is created once and kept in the slot. It is then passed to
                // o9a.b with true, and the caller's modifier is joined through .j.
                var semantics = xt.P()
                if (semantics == m12.a) {
                    semantics = n76(15.toByte())
                    xt.m0(semantics)
                }
                val semanticsBlock = semantics as Function1<*, *>
                val itemModifier = o9a.b(oj7.a, true, semanticsBlock).j(modifier)
                in6.a
                k5b.a(
                    itemModifier, jga.c(co6.b, xt), itemColors!!.a, itemColors.b, 0.0f, 0.0f, null,
                    lbe.S(1192488737, true, oy2(supportingLambda, trailingLambda, headline, null, leadingLambda, 5.toByte()), xt), xt, 12804096, 64
                )
            } else {
                xt.V()
                itemColors = colors
            }
            val restartScope = xt.u()
            if (restartScope != null) {
                // The restart block captures leading, supporting and trailing after any defaults
                // were nulled, and itemColors as resolved rather than the colors argument.
                restartScope.d = jn6(headlineContent, modifier, leading, supporting, trailing, itemColors, changed, defaults)
            }
        }

        @JvmStatic
        fun createSpan(owner: h4, start: Int, end: Int): ej5 {
            return ej5(owner, start, end)
        }

        @JvmStatic
        fun listItemLayout(
            leading: Function2<Any?, Any?, Any?>?, trailing: Function2<Any?, Any?, Any?>?, headline: yx1,
            overline: Function2<Any?, Any?, Any?>?, supporting: Function2<Any?, Any?, Any?>?, composer: o12, changed: Int
        ) {
            val xt = composer as xt4
            xt.e0(-61277522)
            // leading uses 4 or 2 in bits 0-2, trailing 32 or 16, overline 2048 or 1024 and
            // supporting 16384 or 8192, all from xt.i. Headline's bits 6-8 come only from changed.
            // The comparison with 9362 fails only when bits 1, 4, 7, 10 and 13 are set and bit 0
            // is clear.
            val flags = changed or (if (xt.i(leading)) 4 else 2) or (if (xt.i(trailing)) 32 else 16) or
                (if (xt.i(overline)) 2048 else 1024) or (if (xt.i(supporting)) 16384 else 8192)
            if (xt.S(flags and 1, (flags and 0x2493) != 9362)) {
                var stored = xt.P()
                val empty = m12.a
                if (stored == empty) {
                    stored = qn6()
                    xt.m0(stored)
                }
                val layoutState = stored as qn6
                // Missing optional slots fall back to gz1.a through gz1.d, so the list passed to
                // p34.w always has five entries in a fixed order, with headline first.
                val slots = p34.w(
                    bs1.i(
                        *arrayOf<Function2<*, *, *>>(
                            headline, overline ?: gz1.a, supporting ?: gz1.b, leading ?: gz1.c, trailing ?: gz1.d
                        )
                    )
                )
                // The xm7 measure policy is built once around the remembered qn6 and reused on
                // later compositions.
                var policy = xt.P()
                if (policy == empty) {
                    policy = xm7(layoutState)
                    xt.m0(policy)
                }
                val measurePolicy = policy as h77
                val hash = xkd.x(xt)
                val locals = xt.m()
                val materialized = lbe.O(xt, oj7.a)
                xt.g0()
                if (xt.S) {
                    xt.l(LayoutNode.R)
                } else {
                    xt.p0()
                }
                y99.v(xt, measurePolicy, ix9.f)
                y99.v(xt, locals, ix9.e_2)
                val setHash = ix9.g
                // The hash is written only while inserting, or when the stored slot value differs
                // from it.
                if (xt.S || xt.P() != hash) {
                    ny4.y(hash, xt, hash, setHash)
                }
                y99.v(xt, materialized, ix9.d)
                s7d.u(0, slots, xt, true)
            } else {
                xt.V()
            }
            val restartScope = xt.u()
            if (restartScope != null) {
                restartScope.d = eq(leading, trailing, headline, overline, supporting, changed, 13.toByte())
            }
        }

        @JvmStatic
        fun throwNonFiniteNumber(lexer: u2, value: Number): Nothing {
            u2.q(lexer, nonFiniteNumberMessage(null, value), 0, "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'", 2)
            throw NullPointerException()
        }

        @JvmStatic
        fun sectionHeader(modifier: rj7, title: String, key: String, onSeeAll: Function1<Any?, Any?>, composer: o12, changed: Int) {
            val xt = composer as xt4
            xt.e0(-635122177)
            // modifier takes 4 or 2, title 32 or 16, key 256 or 128 and onSeeAll 2048 or 1024.
            // 0x493 tests bits 0, 1, 4, 7 and 10 against 1170, which is bits 1, 4, 7 and 10, so
            // skipping needs all four lower values, bit 0 clear and xt.E() true.
            val flags = changed or (if (xt.g(modifier)) 4 else 2) or (if (xt.g(title)) 32 else 16) or
                (if (xt.g(key)) 256 else 128) or (if (xt.i(onSeeAll)) 2048 else 1024)
            if ((flags and 0x493) == 1170 && xt.E()) {
                xt.V()
            } else {
                val columnModifier = s31.b0(modifier, 16.0f, 0.0f, 2)
                val horizontal = qt6.p
                val measurePolicy = vt1.a(gq5.e, horizontal, xt, 48)
                val hash = xt.T.hashCode()
                val locals = xt.m()
                val materialized = lbe.O(xt, columnModifier)
                xt.g0()
                if (xt.S) {
                    xt.l(LayoutNode.R)
                } else {
                    xt.p0()
                }
                y99.v(xt, measurePolicy, ix9.f)
                y99.v(xt, locals, ix9.e_2)
                y99.v(xt, hash, ix9.g)
                y99.q(xt)
                y99.v(xt, materialized, ix9.d)
                val titleStyle = vo2.S(xt).f
                // (flags shr 3) and 0xe moves title's slot into the first-parameter position of
                // ukb.b, so a title value of 32 becomes 4.
                ukb.b(
                    title, null, vo2.F(xt).h.b, 0L, null, 0L, hgb(3), 0L, 0, false, 0, 0, null, titleStyle, xt, (flags shr 3) and 0xe, 0,
                    130042
                )
                val base = oj7.a
                o39.a(xt, androidx.compose.foundation.layout.b.g(base, 4.0f))
                xt.c0(-1680452222)
                // The click lambda is rebuilt when onSeeAll's slot equals 2048 or key's slot
                // equals 256, which are the values chosen when xt.i or xt.g returned true. It is
                // also rebuilt when nothing is stored yet. Otherwise the stored sn1 is reused.
                val inputsChanged = (if ((flags and 0x1c00) == 2048) 1 else 0) or (if ((flags and 0x380) == 256) 1 else 0)
                var stored = xt.P()
                if (inputsChanged != 0 || stored == m12.a) {
                    stored = sn1(onSeeAll, key, 1.toByte())
                    xt.m0(stored)
                }
                val onClick = stored as Function0<*>
                xt.q(false)
                val clickable = androidx.compose.foundation.b.c(base, false, null, onClick, 15)
                val label = q39.C(xt, 2131821410)
                // The label style is vo2.S(xt).f copied through qlb.a with bo4.l. The other
                // arguments are passed as 0, null or 0L, with 16777211 as the last.
                val labelStyle = qlb.a(vo2.S(xt).f, 0L, 0L, bo4.l, null, 0L, null, null, 0, 0L, null, null, 0, 16777211)
                ukb.b(label, clickable, vo2.F(xt).c, 0L, null, 0L, hgb(3), 0L, 0, false, 0, 0, null, labelStyle, xt, 0, 0, 130040)
                xt.q(true)
            }
            val restartScope = xt.u()
            if (restartScope != null) {
                restartScope.d = ec(modifier, title, key, onSeeAll, changed, 19.toByte())
            }
        }

        @JvmStatic
        fun loggerFor(source: mt4): n07 {
            return n07(mt4::class.java.simpleName, 2.toByte())
        }

        @JvmStatic
        fun provideContentStyle(color: Long, style: h5c, content: Function2<Any?, Any?, Any?>, composer: o12, changed: Int) {
            val xt = composer as xt4
            xt.e0(-285397024)
            // color takes 4 or 2 from xt.f and content takes 256 or 128 from xt.i, while style's
            // slot comes only from changed. 0x93 tests bits 0, 1, 4 and 7 against 146, so the
            // comparison is false only when both checked slots took their lower values, changed
            // sets bit 4 and bit 0 is clear. gd9.g receives flags and 0x38e, which keeps bits 1-3
            // and 7-9.
            val flags = changed or (if (xt.f(color)) 4 else 2) or (if (xt.i(content)) 256 else 128)
            if (xt.S(flags and 1, (flags and 0x93) != 146)) {
                gd9.g(color, j5c.a(style, xt), content, xt, flags and 0x38e)
            } else {
                xt.V()
            }
            val restartScope = xt.u()
            if (restartScope != null) {
                restartScope.d = rv(color, style, content, changed, 2.toByte())
            }
        }

        @JvmStatic
        suspend fun unfollowSuspend(service: FollowService, entity: Followable, analytics: Analytics, context: FollowContext) {
            // Same order as followSuspend with flag byte 1. The service call must finish before
            // the unfollow event is logged.
            service.perform(ym4(entity, null, 1.toByte()))
            trackFollowEvent(analytics, entity, false, context)
        }

        @JvmStatic
        fun avatarToolbar(avatar: Avatar, name: String, subtitle: String, onClick: Function0<*>, composer: o12, changed: Int) {
            val xt = composer as xt4
            xt.e0(-554464404)
            // avatar takes 32 or 16, name 256 or 128, subtitle 2048 or 1024 and onClick 16384 or
            // 8192. Slot 0 comes only from changed. The skip test uses the same 0x2493 and 9362
            // pair as emptyState.
            val flags = changed or (if (xt.i(avatar)) 32 else 16) or (if (xt.g(name)) 256 else 128) or
                (if (xt.g(subtitle)) 2048 else 1024) or (if (xt.i(onClick)) 16384 else 8192)
            if ((flags and 0x2493) == 9362 && xt.E()) {
                xt.V()
            } else {
                val alignment = qt6.m
                val base = oj7.a
                val modifier = s31.b0(
                    androidx.compose.foundation.layout.b.g(
                        lbe.d0(xfc.x(androidx.compose.foundation.layout.b.e(base, 1.0f), us1.b, xkd.j), lbe.m),
                        56.0f
                    ), 16.0f, 0.0f, 2
                )
                val rowPolicy = rt9.a(gq5.i, alignment, xt, 54)
                val hash = xt.T.hashCode()
                val locals = xt.m()
                val materialized = lbe.O(xt, modifier)
                xt.g0()
                val inserting = xt.S
                val constructor = LayoutNode.R
                if (inserting) {
                    xt.l(constructor)
                } else {
                    xt.p0()
                }
                val setPolicy = ix9.f
                y99.v(xt, rowPolicy, setPolicy)
                val setLocals = ix9.e_2
                y99.v(xt, locals, setLocals)
                val boxedHash: Int = hash
                val setHash = ix9.g
                y99.v(xt, boxedHash, setHash)
                y99.q(xt)
                val setModifier = ix9.d
                y99.v(xt, materialized, setModifier)
                // A second row node sits inside the first. It holds the avatar and a column with
                // the texts, and its policy, locals, hash and modifier are written with the same
                // setters as the outer node.
                val innerPolicy = rt9.a(gq5.c_2, alignment, xt, 48)
                val innerHash = xt.T.hashCode()
                val innerLocals = xt.m()
                val innerModifier = lbe.O(xt, base)
                xt.g0()
                if (xt.S) {
                    xt.l(constructor)
                } else {
                    xt.p0()
                }
                y99.v(xt, innerPolicy, setPolicy)
                y99.v(xt, innerLocals, setLocals)
                s7d.v(innerHash, xt, setHash, xt)
                y99.v(xt, innerModifier, setModifier)
                val textColor = us1.e
                // (flags shr 3) and 0xe moves avatar's slot to position 0 for ufd.f, with 0x1b0
                // added as fixed bits. name and subtitle use shr 6 and shr 9 the same way, so a
                // name value of 256 becomes 4.
                ufd.f(avatar, textColor, 32.0f, xt, ((flags shr 3) and 0xe) or 0x1b0, 0)
                val textModifier = s31.b0(base, 8.0f, 0.0f, 2)
                val columnPolicy = vt1.a(gq5.e, qt6.o, xt, 0)
                val columnHash = xt.T.hashCode()
                val columnLocals = xt.m()
                val columnModifier = lbe.O(xt, textModifier)
                xt.g0()
                if (xt.S) {
                    xt.l(constructor)
                } else {
                    xt.p0()
                }
                y99.v(xt, columnPolicy, setPolicy)
                y99.v(xt, columnLocals, setLocals)
                s7d.v(columnHash, xt, setHash, xt)
                y99.v(xt, columnModifier, setModifier)
                xt.c0(-989585502)
                val typographyLocal = nw5.a
                val typography = xt.k(typographyLocal) as mw5
                xt.q(false)
                ukb.b(name, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, typography.f, xt, ((flags shr 6) and 0xe) or 0x180, 0, 131066)
                xt.c0(-2145802837)
                // A blank subtitle, whether empty or all spaces, emits no second text line.
                if (!subtitle.isBlank()) {
                    xt.c0(-989585502)
                    val subtitleTypography = xt.k(typographyLocal) as mw5
                    xt.q(false)
                    ukb.b(
                        subtitle, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleTypography.g, xt,
                        ((flags shr 9) and 0xe) or 0x180, 0, 131066
                    )
                }
                ny4.A(xt, false, true, true)
                // The trailing icon is made clickable with onClick and uses the same textColor as
                // both text lines.
                eg5.b(
                    pm2.K(2131231004, 0, xt), q39.C(xt, 2131821051),
                    androidx.compose.foundation.b.c(base, false, null, onClick, 15), textColor, xt, 3080, 0
                )
                xt.q(true)
            }
            val restartScope = xt.u()
            if (restartScope != null) {
                restartScope.d = ec(13.toByte(), changed, avatar, name, subtitle, onClick)
            }
        }

        @JvmStatic
        fun packFlags(value: Float, first: Boolean, second: Boolean): Long {
            return packFloatFlags(value, first, second)
        }

        @JvmStatic
        fun buildJsonMessage(message: String, path: String?, hint: String?, input: String?): String {
            return buildJsonErrorMessage(message, path, hint, input, -1)
        }

        @JvmStatic
        fun nonFiniteMessage(key: String?, value: Number): String {
            return nonFiniteNumberMessage(key, value)
        }

        // Totals of all frames, frames over 16 ms and frames over 700 ms
        @JvmStatic
        fun frameMetrics(arrays: Array<SparseIntArray?>?): vr4 {
            var total = 0
            var slow = 0
            var frozen = 0
            // Only the first array is read, and a null outer array or null first element gives all
            // zeros. A key above 700 counts in both later totals. Example: {10: 50, 20: 5, 800: 1}
            // gives total 56, slow 6 and frozen 1.
            val array = if (arrays != null) arrays[0] else null
            if (array != null) {
                for (k in 0 until array.size()) {
                    val key = array.keyAt(k)
                    val value = array.valueAt(k)
                    total += value
                    if (key > 700) {
                        frozen += value
                    }
                    if (key > 16) {
                        slow += value
                    }
                }
            }
            return vr4(total, slow, frozen)
        }

        @JvmStatic
        fun listItemHeight(
            density: xx5, leadingHeight: Int, trailingHeight: Int, headlineHeight: Int, overlineHeight: Int,
            supportingHeight: Int, lineCount: Int, verticalPadding: Int, constraints: Long
        ): Int {
            // The floor is co6.l for one line, co6.s for two and co6.p otherwise, converted
            // through density.p0.
            val minHeight = if (lineCount == 1) co6.l else if (lineCount == 2) co6.s else co6.p
            // The content height is the tallest of leading, trailing and the stacked headline,
            // overline and supporting heights, plus verticalPadding. Example: leading 40, trailing
            // 24 and a stack of 20 + 0 + 16 = 36 give 40 + 16 = 56. The result is the largest of
            // that, the floor and f82.j(constraints), capped at f82.h(constraints).
            val height = Math.max(
                Math.max(f82.j(constraints), density.p0(minHeight)),
                Math.max(leadingHeight, Math.max(headlineHeight + overlineHeight + supportingHeight, trailingHeight)) + verticalPadding
            )
            val maxHeight = f82.h(constraints)
            if (height > maxHeight) {
                return maxHeight
            }
            return height
        }

        @JvmStatic
        fun toLongArray(value: Serializable?): LongArray? {
            // An IntArray is widened into a new LongArray. A LongArray is returned as the same
            // instance. Null or any other type gives null.
            if (value is IntArray) {
                val result = LongArray(value.size)
                for (k in value.indices) {
                    result[k] = value[k].toLong()
                }
                return result
            }
            if (value is LongArray) {
                return value
            }
            return null
        }

        @JvmStatic
        fun createDecodingException(lexer: u2, message: String, offset: Int, path: String?, hint: String?, input: CharSequence): JsonDecodingException {
            // The input text is included only when lexer.a.n is true, and then only the window
            // around offset chosen by truncateAroundIndex.
            val result = if (lexer.a.n) truncateAroundIndex(input, offset).toString() else null
            return JsonDecodingException(buildJsonErrorMessage(message, path, hint, result, offset))
        }

        @JvmStatic
        fun createDecodingExceptionMessage(message: String): JsonDecodingException {
            // With no path, hint or input and offset -1, the message is the bare text with no
            // offset prefix.
            return JsonDecodingException(buildJsonErrorMessage(message, null, null, null, -1))
        }

        @JvmStatic
        suspend fun runScoped(source: q09, target: whb) {
            xfc.D(bo2(source, target, null, 8.toByte()))
        }

        @JvmStatic
        fun elementModifier(source: fj3, first: Int, second: Int, key: du3?, defaults: Int): rj7 {
            // Defaults bit 4 replaces second with 0, bit 8 replaces key with null, and bit 0x20
            // makes enabled false. Example: defaults 0x24 passes value 0, keeps key and disables
            // the element.
            val value = if ((defaults and 4) != 0) 0 else second
            val resolvedKey = if ((defaults and 8) != 0) null else key
            val enabled = (defaults and 0x20) == 0
            val element = aj3(source, first, value, resolvedKey, enabled)
            return lbe.p(oj7.a, element)
        }
    }
}
