/*
 * Packs many small zero-argument actions into one Function0, with the branch chosen by the type
 * code fixed at construction. Each branch casts receiver to the class it expects. It then builds a
 * message string, runs a side effect and returns Unit, or builds and returns an object such as a
 * painter callback, Matrix, Canvas or video MediaFormat.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import com.google.accompanist.drawablepainter.DrawablePainter

class TaskLambda(
    val receiver: Any?,
    val type: Byte
) : ArityLambda(0), Function0<Any?> {
    /**
     * A receiver that does not match the class expected for its type code fails with
     * ClassCastException when invoked.
     */
    override fun invoke(): Any? = when (type.toInt()) {
        0 -> PainterDrawableCallback(receiver as DrawablePainter)
        1 -> {
            with(receiver as io.sentry.x7) {
                "variations header: ${c as ads_mobile_sdk.yr}, ${d as ads_mobile_sdk.ht}"
            }
        }
        2 -> "Creating Thread with priority offset ${receiver as Int}"
        3 -> {
            (receiver as ads_mobile_sdk.et0).a(ads_mobile_sdk.pu.CLOSE_BUTTON)
            Unit
        }
        4 -> "CSRB buildSdkCoreAdUrlResult: ${receiver as ads_mobile_sdk.fq}"
        5 -> {
            (receiver as ads_mobile_sdk.m6).a()
            Unit
        }
        6 -> StringFormatting.prefixed((receiver as ads_mobile_sdk.xu0).b, "Pre break glass URL result: ")
        7 -> "Call to initialize WorkManager failed: ${receiver as Exception}"
        8 -> {
            // Behaves like a lateinit read: a null G throws instead of yielding null.
            val container = (receiver as ads_mobile_sdk.cs0).G
                ?: throw UninitializedPropertyAccessException(
                    "lateinit property gmaWebViewContainer has not been initialized"
                )
            container.a
        }
        9 -> {
            (receiver as io.sentry.android.replay.c0).d.set(true)
            Unit
        }
        10 -> {
            Matrix().apply {
                // Scale factors come from the receiver's d, with c scaling x and d scaling y.
                val scale = (receiver as io.sentry.android.replay.screenshot.c).d
                preScale(scale.c, scale.d)
            }
        }
        // The canvas draws straight into the bitmap held in a.value, so drawing on it changes that
        // bitmap.
        11 -> Canvas(
            (receiver as io.sentry.android.replay.util.e).a.value as Bitmap
        )
        12 -> {
            // Builds the encoder's video format with width config.b, height config.c and frame
            // rate config.d; the bit rate is adjusted first.
            with(receiver as io.sentry.android.replay.video.d) {
                val config = c as io.sentry.android.replay.video.a
                val recorder = b as io.sentry.y6
                val mimeType = config.f
                var bitRate = config.e
                // try to get the bitRate supported by the device's encoder;
                // failures while querying the codec are logged and the bitRate is kept
                try {
                    // videoCapabilities is null for a non-video type, and the configured bit rate
                    // is then kept unchanged.
                    val capabilities =
                        (this.d as MediaCodec).codecInfo.getCapabilitiesForType(mimeType).videoCapabilities
                    if (capabilities != null && !capabilities.bitrateRange.contains(bitRate)) {
                        // clamp the bitRate in the range supported
                        recorder.logger.g(io.sentry.v5.DEBUG, "Encoder doesn't support the provided bitRate: $bitRate, the value will be clamped to the closest one")
                        // For example, with a supported range of 64000 to 20000000, a requested
                        // 40000000 becomes 20000000, and a value below the range becomes the lower
                        // bound.
                        bitRate = capabilities.bitrateRange.clamp(bitRate)
                    }
                } catch (e: Throwable) {
                    recorder.logger.e(io.sentry.v5.DEBUG, "Could not retrieve MediaCodec info", e)
                }

                val mediaFormat = MediaFormat.createVideoFormat(mimeType, config.b, config.c)
                // The Surface colour format means frames are fed through an input Surface rather
                // than byte buffers.
                mediaFormat.setInteger(
                    MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
                )
                mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
                mediaFormat.setFloat(MediaFormat.KEY_FRAME_RATE, config.d)
                // The key-frame interval is in seconds, so a key frame is requested every 6
                // seconds.
                mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 6)
                mediaFormat
            }
        }
        else -> (receiver as io.sentry.android.sqlite.c).a.count
    }

}
