/*
 * Holds a set of unrelated static helpers in the companion of an abstract class whose constructor
 * checks a 32-byte key. The helpers cover file and stream handling, hex conversion, HTTP response
 * logging, notification-settings updates, a reflective call that bypasses overrides, a snapshot
 * apply loop, and many Jetpack Compose UI functions. Each composable follows one protocol. It
 * opens a restart group and builds a dirty bitmask from the caller's changed flags plus the
 * composer's own change checks. It skips when nothing relevant changed, and otherwise emits layout
 * nodes and calls child composables with remapped flags. Last, it stores a restart block that
 * holds its arguments so the composer can rerun it alone.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.KeyEvent
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.node.LayoutNode
import coil.compose.AsyncImagePainter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.models.Part
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.invoke.MethodHandles
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Subclasses supply isReady. The class keeps no instance fields of its own, so every companion
 * helper below can be called without an instance.
 */
abstract class ComposableRowWidget {

    /**
     * Rejects any key that is not exactly 32 bytes before KeyMaterial sees it, so a 16-byte or
     * 33-byte array throws InvalidKeyException and nothing is registered.
     */
    constructor(bs: ByteArray) {
        if (bs.size != 32) {
            throw InvalidKeyException("The key length in bytes must be 32.")
        }
        KeyMaterial.accept(bs)
    }

    /**
     * Skips both the length check and KeyMaterial.accept, for subclasses that are built without
     * key bytes.
     */
    constructor()

    abstract fun isReady(): Boolean

    companion object {

        /**
         * Null until invokeSpecial first runs. After that it holds the opened private
         * Lookup(Class, int) constructor, so the reflective lookup and setAccessible happen only
         * once.
         */
        @JvmField
        var lookupConstructor: Constructor<*>? = null

        @JvmField
        var spareIcon: VectorIcon? = null

        /**
         * Holds the icon built by outlinedMonetizationOnIcon. It is null until the first call and
         * holds the same instance for every call after that.
         */
        @JvmField
        var monetizationOnIcon: VectorIcon? = null

        @JvmStatic
        @Throws(IOException::class)
        fun createParentDirectories(file: File) {
            // canonicalFile resolves a relative name and any ".." first, so "out/a.txt" gives the
            // absolute "out" directory. parentFile is null only for a filesystem root, and then
            // nothing is created.
            val parentFile = file.canonicalFile.parentFile
            if (parentFile != null) {
                // The Boolean result of mkdirs is ignored on purpose. It is false when the
                // directory already exists, so the isDirectory check below decides success
                // instead.
                parentFile.mkdirs()
                // isDirectory is true both for a directory that already existed and for one just
                // created. It is false if creation failed or if a plain file sits at that path.
                if (!parentFile.isDirectory) {
                    // The failure goes to IoErrors.unableToCreate with the file and the message
                    // prefix. The return after it ends the method if that call comes back.
                    IoErrors.unableToCreate(file, "Unable to create parent directories of ")
                    return
                }
            }
        }

        @JvmStatic
        fun hexToBytes(s: String): ByteArray? {
            // Odd-length input cannot pair into bytes, so it goes to the error at the end. Even
            // length gives half as many bytes: for example, "0aff" gives 2 bytes.
            if (s.length % 2 == 0) {
                val size = s.length / 2
                val bytes = ByteArray(size)
                for (index in 0 until size) {
                    val offset = index * 2
                    // Character.digit accepts both cases and returns -1 for anything outside 0-9,
                    // a-f and A-F. So "0A" and "0a" both decode to 10, while "0g" reaches the
                    // error branch.
                    val high = Character.digit(s[offset], 16)
                    val low = Character.digit(s[offset + 1], 16)
                    if (high == -1 || low == -1) {
                        ErrorSupport.illegalArgument("input is not hexadecimal")
                        return null
                    }
                    // Combines the high and low nibbles: "7f" gives 7*16+15 = 127. "ff" gives 255,
                    // which toByte stores as -1, so the sign of the stored byte is not meaningful.
                    bytes[index] = (high * 16 + low).toByte()
                }
                return bytes
            }
            // Only reached for odd length. The null return matters only if
            // ErrorSupport.illegalArgument comes back instead of throwing.
            ErrorSupport.illegalArgument("Expected a string of even length")
            return null
        }

        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            // Each byte becomes exactly two characters, so the final length is known in advance
            // and the builder never grows.
            val builder = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                // Masking with 0xff undoes sign extension. Byte -1 becomes 255, giving 'f' then
                // 'f', and byte 10 gives "0a" with its leading zero, so hexToBytes reads the
                // output back to the same bytes.
                val value = b.toInt() and 0xff
                builder.append("0123456789abcdef"[value / 16])
                builder.append("0123456789abcdef"[value % 16])
            }
            return builder.toString()
        }

        @JvmStatic
        fun setFollowing(settings: NotificationSettings, target: FollowTarget, follow: Boolean): NotificationSettings {
            // Rebuilds settings only when membership actually changes. Following an id that is
            // already present, or unfollowing one that is absent, returns the same settings
            // instance unchanged.
            val ids = settings.followedIds
            if (follow && !ids.contains(target.getId())) {
                // Copies settings with only the followed-id collection replaced, here by the old
                // ids plus the target id. The other slots pass null so copyDefault keeps their
                // values.
                return NotificationSettings.copyDefault(settings, null, ids + target.getId(), null, null, null, null, null, 1007)
            }
            if (!follow && ids.contains(target.getId())) {
                // Mirror of the follow case: the copy carries the ids minus the target id, and
                // nothing else changes.
                return NotificationSettings.copyDefault(settings, null, ids - target.getId(), null, null, null, null, null, 1007)
            }
            return settings
        }

        /** Packs the alt, ctrl, meta and shift states of [event] into bit flags 1, 2, 4 and 8. */
        @JvmStatic
        fun keyModifierFlags(event: KeyEvent): Int {
            // Each modifier key sets its own bit, so the flags combine. For example, Ctrl plus
            // Shift gives 2 or 8 = 10, and no modifiers gives 0.
            return (if (event.isAltPressed) 1 else 0) or (if (event.isCtrlPressed) 2 else 0) or
                (if (event.isMetaPressed) 4 else 0) or (if (event.isShiftPressed) 8 else 0)
        }

        @JvmStatic
        fun outlinedMonetizationOnIcon(): VectorIcon {
            // A cached instance is returned without rebuilding. Every call after the first
            // therefore shares one VectorIcon object.
            val cached = monetizationOnIcon
            if (cached != null) {
                return cached
            }
            val builder = VectorIconBuilder("Outlined.MonetizationOn", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidBrush(ColorValue.ICON_FILL)
            // The first subpath starts at (12, 2) and its curves pass through (2, 12), (12, 22)
            // and (22, 12). That traces a circle of radius 10 around the 24-unit viewport's
            // centre.
            val path = ComposeSupport.startPath(12.0f, 2.0f)
            path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
            path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
            path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
            path.close()
            // The second subpath is a circle of radius 8 around the same centre, starting at (12,
            // 20), so the two outlines form a ring.
            path.moveTo(12.0f, 20.0f)
            path.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
            path.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f)
            path.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
            path.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f)
            path.close()
            // The third subpath traces the symbol drawn inside the ring from absolute and relative
            // segments. It is closed before the path is added.
            path.moveTo(12.31f, 11.14f)
            path.curveToRelative(-1.77f, -0.45f, -2.34f, -0.94f, -2.34f, -1.67f)
            path.curveToRelative(0.0f, -0.84f, 0.79f, -1.43f, 2.1f, -1.43f)
            path.curveToRelative(1.38f, 0.0f, 1.9f, 0.66f, 1.94f, 1.64f)
            path.horizontalLineToRelative(1.71f)
            path.curveToRelative(-0.05f, -1.34f, -0.87f, -2.57f, -2.49f, -2.97f)
            path.lineTo(13.23f, 5.0f)
            path.lineTo(10.9f, 5.0f)
            path.verticalLineToRelative(1.69f)
            path.curveToRelative(-1.51f, 0.32f, -2.72f, 1.3f, -2.72f, 2.81f)
            path.curveToRelative(0.0f, 1.79f, 1.49f, 2.69f, 3.66f, 3.21f)
            path.curveToRelative(1.95f, 0.46f, 2.34f, 1.15f, 2.34f, 1.87f)
            path.curveToRelative(0.0f, 0.53f, -0.39f, 1.39f, -2.1f, 1.39f)
            path.curveToRelative(-1.6f, 0.0f, -2.23f, -0.72f, -2.32f, -1.64f)
            path.lineTo(8.04f, 14.33f)
            path.curveToRelative(0.1f, 1.7f, 1.36f, 2.66f, 2.86f, 2.97f)
            path.lineTo(10.9f, 19.0f)
            path.horizontalLineToRelative(2.34f)
            path.verticalLineToRelative(-1.67f)
            path.curveToRelative(1.52f, -0.29f, 2.72f, -1.16f, 2.73f, -2.77f)
            path.curveToRelative(-0.01f, -2.2f, -1.9f, -2.96f, -3.66f, -3.42f)
            path.close()
            // All three subpaths go into the builder as one path with the solid icon fill and full
            // alpha.
            VectorIconBuilder.addPath(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 2, 1.0f)
            val icon = builder.build()
            // The icon is cached only after it is fully built, so the field is never seen holding
            // a half-built icon.
            monetizationOnIcon = icon
            return icon
        }

        /**
         * Registers a snapshot apply observer and advances the global snapshot each time
         * the observer signals that the global snapshot has pending changes.
         */
        @JvmStatic
        suspend fun runGlobalSnapshotObserver() {
            // The channel carries wake-up signals from the observer to this loop. The
            // AtomicBoolean is shared with SnapshotChangeObserver so the two sides agree on
            // whether a signal is already queued.
            val channel = UiPrimitives.createChannel(1, 6, null)
            val queued = AtomicBoolean(false)
            val observer = SnapshotChangeObserver(queued, channel, 28.toByte())
            // applyObservers is replaced by a new collection under SnapshotState.lock rather than
            // changed in place. Code that reads it under the same lock sees either the old
            // collection or the new one.
            synchronized(SnapshotState.lock) {
                SnapshotState.applyObservers = SnapshotState.applyObservers + observer
            }
            // The global snapshot advances once right after registration, so changes made before
            // the observer existed are applied and can still produce a signal.
            SnapshotState.advanceGlobal()
            // The handle is disposed in the outer finally. The observer is therefore removed
            // whether the loop ends normally, throws, or its coroutine is cancelled.
            val registration = ObserverHandle(observer, 18.toByte())
            try {
                try {
                    val iterator = ChannelItemIterator(channel)
                    // hasNext suspends until a signal arrives or the channel closes, so the loop
                    // costs nothing while no snapshot changes are applied.
                    while (iterator.hasNext()) {
                        iterator.next() as Unit
                        // The shared flag is cleared before the modified set is checked. A change
                        // the observer sees after this point meets a false flag rather than a
                        // stale true one.
                        queued.set(false)
                        val hasChanges: Boolean
                        synchronized(SnapshotState.lock) {
                            // The modified set is read under the same lock used for registration.
                            // A null or empty set means there is nothing to apply, and the advance
                            // is skipped.
                            val modified = SnapshotState.globalSnapshot.modified
                            hasChanges = modified != null && modified.isNotEmpty()
                        }
                        if (hasChanges) {
                            SnapshotState.advanceGlobal()
                        }
                    }
                } catch (e: Throwable) {
                    // On any failure, including cancellation, the channel is cancelled with that
                    // cause and the throwable is rethrown unchanged. When the loop ends normally,
                    // the cancel below runs with a null cause instead.
                    ImageComposables.cancelConsumed(channel, e)
                    throw e
                }
                channel.cancel(null)
            } finally {
                registration.dispose()
            }
        }

        @JvmStatic
        fun actionButtonColors(composer: ComposerImpl): ButtonColorSet {
            // Every color comes from the theme through the composer at call time, so the set
            // follows theme changes during recomposition.
            val primary = AppTheme.colors(composer).primary
            val onPrimary = AppTheme.colors(composer).onPrimary
            val transparent = ColorValue.TRANSPARENT
            val outline = AppTheme.colors(composer).palette.outline
            // The border is 1.5 wide in the palette's outline color, the same color passed as the
            // outline entry of the set.
            val stroke = UiPrimitives.borderStroke(1.5f, AppTheme.colors(composer).palette.outline)
            return ButtonColorSet(primary, onPrimary, null, transparent, outline, stroke)
        }

        /** Invokes [method] on [target] bypassing overrides, through a Lookup with full access to [declaringClass]. */
        @JvmStatic
        @Throws(Throwable::class)
        fun invokeSpecial(method: Method, declaringClass: Class<*>, target: Any?, args: Array<Any?>): Any? {
            // The constructor is resolved and made accessible only on the first call, and later
            // calls read it back from lookupConstructor.
            var constructor = lookupConstructor
            if (constructor == null) {
                constructor = MethodHandles.Lookup::class.java.getDeclaredConstructor(
                    Class::class.java,
                    Int::class.javaPrimitiveType
                )
                constructor.isAccessible = true
                lookupConstructor = constructor
            }
            // The mode -1 sets every access-mode bit, giving a Lookup with full access to
            // declaringClass. unreflectSpecial then ties the call to declaringClass's own
            // implementation of method, so an override in target's class is not dispatched to.
            return (constructor!!.newInstance(declaringClass, -1) as MethodHandles.Lookup)
                .unreflectSpecial(method, declaringClass)
                .bindTo(target)
                .invokeWithArguments(*args)
        }

        @JvmStatic
        fun appendHeader(appendable: Appendable, key: String, value: String) {
            // Writes one line per header, for example "-> Accept: text/html" followed by a
            // newline.
            appendable.append("-> $key: $value").append('\n')
        }

        @JvmStatic
        fun appendHeaders(appendable: Appendable, headers: Set<*>, sanitizers: ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            val entries = headers.toList().sortedWith(EntryComparator(16.toByte())) as List<Map.Entry<*, *>>
            for (entry in entries) {
                val key = entry.key as String
                val values = entry.value as List<*>
                val iterator = sanitizers.iterator()
                // Each entry is written only when sanitizers is empty. Any element in it makes the
                // first entry throw the exception built by InlineSupport.unexpectedElement, and
                // with no headers at all the list is never checked.
                if (iterator.hasNext()) {
                    throw InlineSupport.unexpectedElement(iterator)
                }
                // Multiple values for one key are joined into one line: ["gzip", "br"] becomes
                // "gzip; br".
                appendHeader(appendable, key, values.joinToString("; "))
            }
        }

        @JvmStatic
        suspend fun logResponseBody(logger: ResponseLogger, response: HttpResponseData) {
            val builder = StringBuilder()
            // Any failure while reading or formatting the body is swallowed. Whatever text was
            // already appended is still logged, so a read error never stops the log call.
            try {
                appendResponseBody(builder, ContentTypes.of(response), response.rawContent())
            } catch (e: Throwable) {
            }
            // Trimming removes the surrounding whitespace and newlines of the assembled block
            // before it goes to the logger.
            val text = builder.toString().trim()
            logger.log(text)
        }

        @JvmStatic
        fun appendResponseInfo(builder: StringBuilder, response: HttpResponseData, level: LoggingLevel, sanitizers: ArrayList<*>) {
            // The info and headers checks are independent. A level that enables both writes the
            // three status lines first and then the header section.
            if (level.getInfo()) {
                builder.append("RESPONSE: " + response.status())
                builder.append('\n')
                builder.append("METHOD: " + response.call().request().getMethod())
                builder.append('\n')
                builder.append("FROM: " + response.call().request().getUrl())
                builder.append('\n')
            }
            if (level.getHeaders()) {
                builder.append("COMMON HEADERS")
                builder.append('\n')
                // The headers section reuses appendHeaders, so the same sorting and the
                // empty-sanitizers rule apply.
                appendHeaders(builder, response.headers().entries(), sanitizers)
            }
        }

        @JvmStatic
        fun setSubscriptionsMuted(settings: NotificationSettings, ids: Set<*>, mute: Boolean): NotificationSettings {
            val prefs = settings.subscriptionPrefs
            val muted = prefs.mutedIds
            val updated: Set<*>
            if (mute) {
                // Muting adds the ids as a set union, so ids already muted are not duplicated.
                // Unmuting below subtracts them, and ids that were not muted are ignored.
                updated = SetOps.union(muted, ids)
                val instance = FirebaseCrashlytics.getInstance()
                // A breadcrumb naming the affected ids is logged to Crashlytics each time, even if
                // the union leaves the muted set unchanged.
                instance.log("[\uD83D\uDD14] Subscription(s) muted: " + ComposeNodeSupport.joinToLog(ids))
            } else {
                updated = SetOps.subtract(muted, ids)
                val instance = FirebaseCrashlytics.getInstance()
                instance.log("[\uD83D\uDD14] Subscription(s) unmuted: " + ComposeNodeSupport.joinToLog(ids))
            }
            // Only the muted-id set of the nested SubscriptionPrefs is replaced. The surrounding
            // settings copy changes nothing but that nested prefs object.
            return NotificationSettings.copyDefault(
                settings, null, null,
                SubscriptionPrefs.copyDefault(prefs, 0, false, false, null, null, null, updated, 63),
                null, null, null, null, 991
            )
        }

        @JvmStatic
        fun removeLast(list: ItemList): Any? {
            // Reads and removes the last element, so the list shrinks by one and the removed
            // element is returned.
            if (!list.isEmpty()) {
                val index = list.size - 1
                val item = list.get(index)
                list.removeAt(index)
                return item
            }
            // An empty list goes to ListErrors.noSuchElement. The null return matters only if that
            // call comes back.
            ListErrors.noSuchElement("List is empty.")
            return null
        }

        @JvmStatic
        fun deleteQuietly(file: File) {
            try {
                // If immediate deletion fails, for example while another handle keeps the file
                // open, the file is queued for deletion when the JVM exits. Any exception from
                // either call is ignored.
                if (!file.delete()) {
                    file.deleteOnExit()
                }
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun isNewerVersion(version: AppVersion, other: AppVersion, comparison: VersionComparison): Boolean {
            val major = version.major
            val otherMajor = other.major
            // The major numbers decide alone when they differ. For example, major 3 against major
            // 2 is newer no matter what follows.
            if (major > otherMajor) {
                return true
            }
            if (major < otherMajor) {
                return false
            }
            // Equal majors defer to CommonOps.isGreaterBy on the remaining parts, using the given
            // comparison.
            return CommonOps.isGreaterBy(version.rest, other.rest, comparison)
        }

        @JvmStatic
        fun setSubscriptionsSelected(settings: NotificationSettings, ids: Set<*>, selected: Boolean): NotificationSettings {
            val prefs = settings.subscriptionPrefs
            val selectedIds = prefs.selectedIds
            // Works like setSubscriptionsMuted but edits the selected-id set, with a union when
            // selected and a subtraction otherwise, and logs nothing.
            return NotificationSettings.copyDefault(
                settings, null, null,
                SubscriptionPrefs.copyDefault(
                    prefs, 0, false, false, null,
                    if (selected) SetOps.union(selectedIds, ids) else SetOps.subtract(selectedIds, ids),
                    null, null, 111
                ),
                null, null, null, null, 991
            )
        }

        @JvmStatic
        fun constraintFor(spec: LayoutSpec, mode: FillMode): Int {
            // A fixed size is returned as is, whatever the mode. Other specs map FILL to
            // Int.MIN_VALUE and FIT to Int.MAX_VALUE, so callers can tell these apart from real
            // sizes.
            if (spec is FixedSize) {
                return spec.size
            }
            return when (mode) {
                FillMode.FILL -> Int.MIN_VALUE
                FillMode.FIT -> Int.MAX_VALUE
                else -> {
                    // Any other mode is reported through WhenSupport.noWhenBranchMatched. The 0
                    // below is returned only if that call comes back.
                    WhenSupport.noWhenBranchMatched()
                    0
                }
            }
        }

        @JvmStatic
        fun writeBytes(file: File, bytes: ByteArray) {
            // With an empty options array the mode set never contains APPEND. Each call therefore
            // opens the file for overwrite and replaces its whole contents.
            val options = arrayOfNulls<WriteMode>(0)
            val modes = ImmutableSets.copyOf(options)
            val closer = ResourceCloser()
            try {
                val append = modes.contains(WriteMode.APPEND)
                val stream: OutputStream = io.sentry.p.d(file, FileOutputStream(file, append), append)
                // The stream is registered with the closer before any write, so it is closed even
                // when write or flush fails.
                closer.stack.addFirst(stream)
                stream.write(bytes)
                stream.flush()
            } catch (e: Throwable) {
                try {
                    // The first failure is recorded on the closer before it is rethrown.
                    // IOException and RuntimeException pass through unchanged, other checked
                    // throwables are wrapped in RuntimeException, and an Error is rethrown as is.
                    closer.thrown = e
                    if (e is IOException) {
                        throw e
                    }
                    if (e is RuntimeException) {
                        throw e
                    }
                    if (e !is Error) {
                        throw RuntimeException(e)
                    }
                    throw e
                } finally {
                    // On the failure path the closer runs in this finally. On success it runs
                    // after the try block, so the stream is closed exactly once on either path.
                    closer.close()
                }
            }
            closer.close()
        }

        @JvmStatic
        fun valueRow(
            modifier: Modifier?, title: String, iconRes: Int, value: String?, showValue: Boolean, loading: Boolean,
            onClick: () -> Unit, valueColor: Long, composer: Composer, changed: Int
        ) {
            // changed packs three bits per parameter starting at bit 1, with bit 0 as a force
            // flag. Parameter 0 uses mask 6, parameter 1 mask 0x30, and so on. When the caller
            // left a slot at 0, the composer compares the value itself and stores 4 for changed or
            // 2 for unchanged.
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(955883181)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInt(iconRes)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(value)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(showValue)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(loading)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedLong(valueColor)) 8388608 else 4194304)
            }
            // Skips only when the force bit is clear and all eight slots show the unchanged value
            // 2. Those bits add up to 0x492492, and the composer must also allow skipping.
            if ((0x492493 and dirty) == 4793490 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // The modifier's slot moves from bits 1-3 to bits 4-6 through the shift by 3,
                // because modifier is the second argument of twoSlotRow. The leading lambda shows
                // the value and the trailing one handles click, icon, title and color.
                ComposeWidgets.twoSlotRow(
                    ComposeLambdas.rememberLambda(-415284443, true, ValueRowLeading(value, loading, showValue), composerImpl),
                    modifier,
                    ComposeLambdas.rememberLambda(1598560935, true, ValueRowTrailing(onClick, iconRes, title, valueColor), composerImpl),
                    composerImpl, ((dirty shl 3) and 0x70) or 0x186, 0
                )
            }
            // The restart block keeps every argument plus the caller's original changed bits, so a
            // rerun repeats the same comparisons.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ValueRowRestart(modifier, title, iconRes, value, showValue, loading, onClick, valueColor, changed)
            }
        }

        @JvmStatic
        fun grayscaleImage(url: String, description: String, colored: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-538688650)
            // This function does not honour the caller's slot bits. It always asks the composer
            // about all four arguments and ORs the results in.
            val dirty = changed or (if (composerImpl.changed(url)) 4 else 2) or (if (composerImpl.changed(description)) 32 else 16) or
                (if (composerImpl.changedBoolean(colored)) 256 else 128) or (if (composerImpl.changed(modifier)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val context = composerImpl.consume(AndroidLocals.context) as Context
                val request = ImageRequestBuilder(context)
                request.data = url
                request.prepare()
                // The Coil request is built from the current context, and the painter is
                // remembered inside the composition, so recomposing does not restart the load.
                val painter: AsyncImagePainter = AsyncPainters.rememberAsyncPainter(
                    request.build(), ImageLoaders.forContext(context), null, null, null, 0, null, composerImpl, 0, 124
                )
                val matrix = ColorMatrices.identity()
                // Saturation 1 keeps the image's colors and 0 removes them. The flag therefore
                // switches between a full-color and a grey rendering of the same image.
                ColorMatrices.setSaturation(matrix, if (colored) 1.0f else 0.0f)
                ImageComposables.image(
                    painter, description, modifier, null, null, 0.0f, MatrixColorFilter(matrix), composerImpl,
                    (dirty and 0x70) or ((dirty shr 3) and 0x380), 56
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = RestartCallbacks(url, description, colored, modifier, changed, 1.toByte())
            }
        }

        @JvmStatic
        fun clickableValueRow(
            modifier: Modifier?, title: String, iconRes: Int, value: String?, showValue: Boolean, loading: Boolean,
            onClick: () -> Unit, enabled: Boolean, composer: Composer, changed: Int
        ) {
            // Same eight-slot dirty scheme as valueRow, but the last slot tracks enabled instead
            // of a value color. This function lays out its own row instead of delegating.
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1007952458)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInt(iconRes)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(value)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(showValue)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(loading)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(enabled)) 8388608 else 4194304)
            }
            if ((0x492493 and dirty) == 4793490 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val rowModifier = androidx.compose.foundation.layout.b.e(modifier, 1.0f)
                composerImpl.startReplaceGroup(-1310319816)
                // The onClick slot sits at bits 19-21, and the value 1048576 is 4 shifted into
                // that slot. So the remembered click action is rebuilt only when onClick changed
                // or nothing was remembered yet.
                val clickChanged = (0x380000 and dirty) == 1048576
                var clickAction = composerImpl.rememberedValue()
                if (clickChanged || clickAction === ComposerConstants.EMPTY) {
                    clickAction = ClickAction(onClick, 9.toByte())
                    composerImpl.updateRememberedValue(clickAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onRowClick = clickAction as () -> Unit
                composerImpl.endGroup(false)
                // The click handler and the enabled flag are applied before the 16 padding, so the
                // padded area responds to touches too.
                val paddedModifier = Paddings.all(androidx.compose.foundation.b.c(rowModifier, enabled, null, onRowClick, 14), 16.0f)
                val rowPolicy = RowPolicies.rowMeasurePolicy(SharedComposables.spaceBetween, Alignments.centerVertically, composerImpl, 54)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = ComposeLambdas.materialize(composerImpl, paddedModifier)
                // A layout node is created when the composer is inserting and reused otherwise.
                // Its measure policy, composition locals, key hash and modifier are then set, and
                // the matching endGroup(true) closes it.
                composerImpl.startReusableNode()
                if (composerImpl.isInserting) {
                    composerImpl.createNode(LayoutNode.R)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.updateNode(composerImpl, rowPolicy, ComposeNodeSupport.SET_MEASURE_POLICY)
                ComposeUtils.updateNode(composerImpl, locals, ComposeNodeSupport.SET_LOCALS)
                ComposeUtils.updateNode(composerImpl, keyHash, ComposeNodeSupport.SET_KEY_HASH)
                ComposeUtils.initNode(composerImpl)
                ComposeUtils.updateNode(composerImpl, materialized, ComposeNodeSupport.SET_MODIFIER)
                composerImpl.startReplaceGroup(1463397389)
                val textColor: Long
                // Enabled rows read their content color from the color scheme. Disabled rows use
                // ColorValue.DISABLED, and the same color tints the trailing icon below.
                if (enabled) {
                    composerImpl.startReplaceGroup(159743073)
                    val scheme = composerImpl.consume(MaterialLocals.colorScheme) as AppColorScheme
                    composerImpl.endGroup(false)
                    textColor = scheme.content.value
                } else {
                    textColor = ColorValue.DISABLED
                }
                composerImpl.endGroup(false)
                // The title's slot moves from bits 4-6 to bits 1-3 by the shift right by 3, since
                // title is the text function's first argument.
                TextComposables.text(
                    title, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                    (dirty shr 3) and 0xe, 0, 262138
                )
                val empty = EmptyModifier.INSTANCE
                // The trailing slot follows a fixed order. A loading row always shows the spinner,
                // a non-null value shows a badge only when showValue is true, and every other case
                // falls back to the icon.
                if (loading) {
                    composerImpl.startReplaceGroup(-1879184113)
                    ProgressIndicators.spinner(6, 0, composerImpl, Paddings.all(empty, 4.0f))
                    composerImpl.endGroup(false)
                } else if (value != null && showValue) {
                    composerImpl.startReplaceGroup(-1878791622)
                    // The value's slot at bits 10-12 shifts right by 6 into bits 4-6, which is the
                    // text slot of badgeLabel. The 6 marks badgeLabel's modifier slot.
                    badgeLabel(((dirty shr 6) and 0x70) or 6, composerImpl, empty, value)
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(-1879033081)
                    val iconModifier = androidx.compose.foundation.layout.b.o(empty, 16.0f)
                    IconComposables.icon(
                        PainterResources.painter(iconRes, (dirty shr 6) and 0xe, composerImpl), title, iconModifier, textColor,
                        composerImpl, 0x188 or (dirty and 0x70), 0
                    )
                    composerImpl.endGroup(false)
                }
                composerImpl.endGroup(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ClickableRowRestart(modifier, title, iconRes, value, showValue, loading, onClick, enabled, changed)
            }
        }

        @JvmStatic
        fun avatarStatusRow(image: AvatarImage, status: ItemStatus, onClick: (Any?) -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(844921748)
            val dirty = changed or (if (composerImpl.changed(image)) 4 else 2) or (if (composerImpl.changedInstance(status)) 32 else 16) or
                (if (composerImpl.changedInstance(onClick)) 256 else 128) or (if (composerImpl.changed(modifier)) 2048 else 1024)
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val centerVertically = Alignments.centerVertically
                val paddedModifier = Paddings.each(androidx.compose.foundation.layout.b.e(modifier, 1.0f), 8.0f, 16.0f, 16.0f, 8.0f)
                val rowPolicy = RowPolicies.rowMeasurePolicy(SharedComposables.start, centerVertically, composerImpl, 48)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = ComposeLambdas.materialize(composerImpl, paddedModifier)
                composerImpl.startReusableNode()
                if (composerImpl.isInserting) {
                    composerImpl.createNode(LayoutNode.R)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.updateNode(composerImpl, rowPolicy, ComposeNodeSupport.SET_MEASURE_POLICY)
                ComposeUtils.updateNode(composerImpl, locals, ComposeNodeSupport.SET_LOCALS)
                ComposeUtils.updateNode(composerImpl, keyHash, ComposeNodeSupport.SET_KEY_HASH)
                ComposeUtils.initNode(composerImpl)
                ComposeUtils.updateNode(composerImpl, materialized, ComposeNodeSupport.SET_MODIFIER)
                val painter: AsyncImagePainter = ImagePainters.avatarPainter(image, composerImpl)
                val label = image.label
                // The item click is rebuilt when either onClick or image changed, because the
                // remembered action captures both.
                val clickChanged = ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4)
                var itemClick = composerImpl.rememberedValue()
                if (clickChanged || itemClick === ComposerConstants.EMPTY) {
                    itemClick = ItemClick(onClick, image, 1.toByte())
                    composerImpl.updateRememberedValue(itemClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onItemClick = itemClick as () -> Unit
                val empty = EmptyModifier.INSTANCE
                ImageComposables.image(
                    painter, label,
                    AvatarModifiers.avatar(androidx.compose.foundation.b.c(empty, false, null, onItemClick, 15), 24.0f, ColorValue.TRANSPARENT),
                    null, null, 0.0f, null, composerImpl, 8, 120
                )
                val timestamp = status.timestamp()
                // The timestamp is converted to the current time zone before formatting. The date
                // text takes the weighted remaining width, which keeps the status caption at the
                // row's end.
                val dateText = ComposeUtils.formatDate(DateTimes.toLocal(timestamp, TimeZones.current()), false, composerImpl, 3504, 0)
                val bodyStyle = AppTypography.bodyStyle
                TextComposables.text(
                    dateText, Paddings.withDefaults(empty, 8.0f, 0.0f, 0.0f, 0.0f, 14).then(WeightModifier(1.0f, true)),
                    0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 0, 0, 131068
                )
                // Each status branch opens its own replace group, even when empty. A status that
                // switches type therefore replaces the caption group instead of reusing it.
                val statusText: String?
                if (status is NoStatus) {
                    composerImpl.startReplaceGroup(605443533)
                    composerImpl.endGroup(false)
                    statusText = null
                } else if (status is TextStatus) {
                    composerImpl.startReplaceGroup(-534657963)
                    composerImpl.endGroup(false)
                    statusText = status.text
                } else {
                    if (status !is FormattedStatus) {
                        // Any status type other than these three stops composition with the
                        // exception built by ComposeErrors.unexpectedBranch.
                        throw ComposeErrors.unexpectedBranch(-534659783, composerImpl, false)
                    }
                    composerImpl.startReplaceGroup(-534657154)
                    statusText = ComposeResources.stringWithArgs(2131821588, arrayOf<Any?>(status.argument), composerImpl)
                    composerImpl.endGroup(false)
                }
                // A null status text draws no caption. A present one gets caption style, secondary
                // text color and a 4 leading padding.
                if (statusText == null) {
                    composerImpl.startReplaceGroup(605555040)
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(605555041)
                    val captionStyle = AppTypography.captionStyle
                    val secondaryText = AppTheme.colors(composerImpl).secondaryText
                    TextComposables.text(
                        statusText, Paddings.withDefaults(empty, 4.0f, 0.0f, 0.0f, 0.0f, 14), secondaryText, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null, captionStyle, composerImpl, 48, 0, 131064
                    )
                    composerImpl.endGroup(false)
                }
                composerImpl.endGroup(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = IndexedRestart(image, status, onClick, modifier, changed, 17.toByte())
            }
        }

        @JvmStatic
        fun settingRow(
            title: String, enabled: Boolean, iconRes: Int, modifier: Modifier?, value: String?, showValue: Boolean,
            loading: Boolean, clickable: Boolean, onClick: () -> Unit, valueColor: Long, composer: Composer, changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1015144426)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(enabled)) 32 else 16)
            }
            // The modifier slot is always set to 0xc00, so the incoming modifier is never
            // compared.
            var dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.changedInt(iconRes)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirtyAll = dirtyAll or (if (composerImpl.changed(value)) 16384 else 8192)
            }
            val showValueDefault = defaults and 0x20
            if (showValueDefault != 0) {
                // An omitted showValue gets a fixed slot value with no comparison, because its
                // value will come from the default rather than from the argument.
                dirtyAll = dirtyAll or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composerImpl.changedBoolean(showValue)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composerImpl.changedBoolean(loading)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composerImpl.changedBoolean(clickable)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composerImpl.changedInstance(onClick)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composerImpl.changedLong(valueColor)) 536870912 else 268435456)
            }
            var showValueResolved = showValue
            val resolvedModifier: Modifier?
            if ((0x12492493 and dirtyAll) == 306783378 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                composerImpl.startDefaults()
                // Defaults are skipped only when bit 0 of changed is set and the composer reports
                // the stored defaults as still valid. Otherwise showValue falls back to true when
                // omitted, and the modifier used below becomes EmptyModifier whatever was passed.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    resolvedModifier = modifier
                } else {
                    showValueResolved = if (showValueDefault != 0) true else showValueResolved
                    resolvedModifier = EmptyModifier.INSTANCE
                }
                composerImpl.endDefaults()
                if (clickable) {
                    composerImpl.startReplaceGroup(-1365464858)
                    val shifted = dirtyAll shr 3
                    // Slots are remapped to clickableValueRow's order. Title goes from bits 1-3 to
                    // 4-6, modifier from 10-12 to 1-3, value from 13-15 to 10-12, and enabled from
                    // 4-6 to 22-24 by the shift left by 18.
                    clickableValueRow(
                        resolvedModifier, title, iconRes, value, showValueResolved, loading, onClick, enabled, composerImpl,
                        (shifted and 0x1c00) or
                            (((dirtyAll shr 9) and 0xe) or ((dirtyAll shl 3) and 0x70) or (dirtyAll and 0x380)) or
                            (shifted and 0xe000) or (shifted and 0x70000) or
                            ((dirtyAll shr 6) and 0x380000) or ((dirtyAll shl 18) and 0x1c00000)
                    )
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(-1365149557)
                    val shifted = dirtyAll shr 3
                    val shiftedMore = dirtyAll shr 6
                    // For valueRow the same first six moves apply. valueColor then moves from bits
                    // 28-30 down to 22-24 through the shift right by 6, so valueRow sees the
                    // color's change state.
                    valueRow(
                        resolvedModifier, title, iconRes, value, showValueResolved, loading, onClick, valueColor, composerImpl,
                        ((dirtyAll shr 9) and 0xe) or ((dirtyAll shl 3) and 0x70) or (dirtyAll and 0x380) or
                            (shifted and 0x1c00) or (shifted and 0xe000) or (shifted and 0x70000) or
                            (shiftedMore and 0x380000) or (shiftedMore and 0x1c00000)
                    )
                    composerImpl.endGroup(false)
                }
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart block stores the resolved modifier and showValue, with the original
                // changed and defaults masks, so a rerun starts from the values actually used.
                scope.block = SettingRowRestart(
                    title, enabled, iconRes, resolvedModifier, value, showValueResolved, loading, clickable, onClick,
                    valueColor, changed, defaults
                )
            }
        }

        @JvmStatic
        fun bouncingIcon(icon: VectorIcon, modifier: Modifier?, color: Long, bouncing: Boolean, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1689849822)
            val dirty = changed or (if (composerImpl.changed(icon)) 4 else 2) or 0x30 or
                (if (composerImpl.changedLong(color)) 256 else 128) or (if (composerImpl.changedBoolean(bouncing)) 2048 else 1024)
            val resolvedModifier: Modifier?
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    resolvedModifier = modifier
                } else {
                    resolvedModifier = EmptyModifier.INSTANCE
                }
                composerImpl.endDefaults()
                // An infinite transition moves the value from 0 to 1 over 450 ms and then back in
                // reverse, forever, while this composable stays in composition.
                val hop = Animations.animateFloat(
                    Animations.rememberInfiniteTransition("var-ball", composerImpl, 0), 0.0f, 1.0f,
                    AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(450, 0, Easings.LINEAR, 2), RepeatBehavior.Reverse, 0L, 4),
                    "var-ball-hop", composerImpl, 29112, 0
                )
                val floatValue: Float
                // When bouncing is false the offset stays at 0, but the transition above still
                // runs because it is created in both cases.
                if (bouncing) {
                    floatValue = (hop.state.value as Number).toFloat()
                } else {
                    floatValue = 0.0f
                }
                val tint = TintFilter(5, color)
                val sizedModifier = androidx.compose.foundation.layout.b.o(resolvedModifier, 24.0f)
                // The graphics-layer block is remembered and rebuilt whenever the float changes.
                // Each animation frame therefore gets a layer block carrying the new offset.
                val offsetChanged = composerImpl.changedFloat(floatValue)
                var layer = composerImpl.rememberedValue()
                if (offsetChanged || layer === ComposerConstants.EMPTY) {
                    layer = OffsetLayer(floatValue)
                    composerImpl.updateRememberedValue(layer)
                }
                @Suppress("UNCHECKED_CAST")
                ImageComposables.icon(
                    icon, null, ComposeWidgets.graphicsLayer(sizedModifier, layer as (Any?) -> Unit), null, tint, composerImpl,
                    (dirty and 0xe) or 0x30, 56
                )
            } else {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = BouncingIconRestart(icon, resolvedModifier, color, bouncing, changed)
            }
        }

        @JvmStatic
        fun outlinedTextField(
            value: String, onValueChange: (Any?) -> Unit, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
            textStyle: TextStyleSpec?, label: ((Any?, Any?) -> Unit)?, placeholder: ((Any?, Any?) -> Unit)?,
            trailing: ((Any?, Any?) -> Unit)?, transform: TextTransform?, keyboardOptions: KeyboardOptionsSpec?,
            keyboardActions: KeyboardActionsSpec?, singleLine: Boolean, maxLines: Int, minLines: Int,
            interactionSource: InteractionSourceHandle?, shape: ShapeSpec?, colors: FieldColors?,
            contentPadding: PaddingSpec?, composer: Composer, changed: Int, changed1: Int, defaults: Int
        ) {
            var style = textStyle
            var maxLinesValue = maxLines
            var minLinesValue = minLines
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(967048125)
            // value and the three flags that follow are always compared. onValueChange and
            // readOnly respect the caller's slot bits.
            val dirtyStart = (if (composerImpl.changed(value)) 4 else 2) or changed
            var dirty = (if ((changed and 0x30) == 0) dirtyStart or (if (composerImpl.changedInstance(onValueChange)) 32 else 16) else dirtyStart) or
                (if (composerImpl.changed(modifier)) 256 else 128) or (if (composerImpl.changedBoolean(enabled)) 2048 else 1024)
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(readOnly)) 16384 else 8192)
            }
            val dirtyWithDefaults = 0x190000 or dirty
            val placeholderDefault = defaults and 0x100
            val notChangedFlag = 33554432
            val dirtyFirst: Int
            var placeholderValue: ((Any?, Any?) -> Unit)?
            if (placeholderDefault != 0) {
                // An omitted placeholder gets fixed slot bits without a comparison, since its
                // default of null is applied only when defaults are computed.
                dirtyFirst = dirty or 0x6190000
                placeholderValue = placeholder
            } else {
                placeholderValue = placeholder
                dirtyFirst = dirtyWithDefaults or (if (composerImpl.changedInstance(placeholder)) 67108864 else 33554432)
            }
            val dirtySecondBase = changed1 or 0x36
            val keyboardOptionsDefault = defaults and 0x1000
            val dirtySecondStart: Int
            var keyboardOptionsValue: KeyboardOptionsSpec?
            if (keyboardOptionsDefault != 0) {
                // The same handling applies to keyboardOptions: omitted means fixed bits now and
                // KeyboardOptionsSpec.DEFAULT later.
                dirtySecondStart = changed1 or 0x1b6
                keyboardOptionsValue = keyboardOptions
            } else {
                keyboardOptionsValue = keyboardOptions
                dirtySecondStart = dirtySecondBase or (if (composerImpl.changed(keyboardOptions)) 256 else 128)
            }
            var dirtySecond = dirtySecondStart or 0xc00
            if ((changed1 and 0x6000) == 0) {
                dirtySecond = dirtySecond or (if (composerImpl.changedBoolean(singleLine)) 16384 else 8192)
            }
            if ((0x30000 and changed1) == 0) {
                // maxLines is compared only when it was passed explicitly. Otherwise its slot is
                // marked unchanged, because the default derives from singleLine.
                dirtySecond = dirtySecond or (if ((defaults and 0x8000) == 0 && composerImpl.changedInt(maxLinesValue)) 131072 else 65536)
            }
            val minLinesDefault = defaults and 0x10000
            var dirtySecondAll = (if (minLinesDefault != 0) dirtySecond or 0x180000 else dirtySecond or (if (composerImpl.changedInt(minLinesValue)) 1048576 else 524288)) or
                0xc00000 or (if ((defaults and 0x40000) == 0 && composerImpl.changed(shape)) 67108864 else notChangedFlag) or 0x10000000
            val styleResolved: TextStyleSpec?
            val transformResolved: TextTransform?
            val keyboardActionsResolved: KeyboardActionsSpec?
            val interactionSourceResolved: InteractionSourceHandle?
            val shapeResolved: ShapeSpec?
            val colorsResolved: FieldColors?
            val contentPaddingResolved: PaddingSpec?
            if ((dirtyFirst and 0x12492493) == 306783378 && (dirtySecondAll and 0x12492493) == 306783378 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                styleResolved = style
                transformResolved = transform
                keyboardActionsResolved = keyboardActions
                interactionSourceResolved = interactionSource
                shapeResolved = shape
                colorsResolved = colors
                contentPaddingResolved = contentPadding
            } else {
                composerImpl.startDefaults()
                val transformValue: TextTransform?
                val firstFlags: Int
                val secondFlags: Int
                val shapeValue: ShapeSpec?
                val colorsValue: FieldColors?
                val interactionValue: InteractionSourceHandle?
                val paddingValue: PaddingSpec?
                val actionsValue: KeyboardActionsSpec?
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    // Clearing bits 16-18 drops the slot bits of the argument there, so they are
                    // not carried into the flags built below.
                    firstFlags = dirtyFirst and 0x70000.inv()
                    if ((defaults and 0x8000) != 0) {
                        dirtySecondAll = dirtySecondAll and 0x70000.inv()
                    }
                    transformValue = transform
                    actionsValue = keyboardActions
                    interactionValue = interactionSource
                    paddingValue = contentPadding
                    secondFlags = (if ((defaults and 0x40000) != 0) dirtySecondAll and 0xf1ffffff.toInt() else dirtySecondAll) and 0x8fffffff.toInt()
                    shapeValue = shape
                    colorsValue = colors
                } else {
                    // When defaults are computed, style comes from the local text style and
                    // actions from KeyboardActionsSpec.DEFAULT. Transform comes from
                    // TransformDefaults.NONE, colors from the values below and padding is 8 on
                    // every side, whatever was passed for these six.
                    val localStyle = composerImpl.consume(TextComposables.localStyle) as TextStyleSpec
                    firstFlags = dirtyFirst and 0x70000.inv()
                    if (placeholderDefault != 0) {
                        placeholderValue = null
                    }
                    val defaultTransform = TransformDefaults.NONE
                    keyboardOptionsValue = if (keyboardOptionsDefault != 0) KeyboardOptionsSpec.DEFAULT else keyboardOptionsValue
                    actionsValue = KeyboardActionsSpec.DEFAULT
                    if ((defaults and 0x8000) != 0) {
                        // An omitted maxLines becomes 1 for a single-line field and Int.MAX_VALUE
                        // otherwise, so a multi-line field has no line limit by default.
                        maxLinesValue = if (singleLine) 1 else Int.MAX_VALUE
                        dirtySecondAll = dirtySecondAll and 0x70000.inv()
                    }
                    minLinesValue = if (minLinesDefault != 0) 1 else minLinesValue
                    composerImpl.startReplaceGroup(1299414973)
                    val remembered = composerImpl.rememberedValue()
                    style = localStyle
                    // The interaction source is reused from the remembered slot when one exists,
                    // and a new one comes from ComposeSupport.rememberInteractionSource otherwise.
                    interactionValue = (if (remembered === ComposerConstants.EMPTY) ComposeSupport.rememberInteractionSource(composerImpl) else remembered) as InteractionSourceHandle
                    composerImpl.endGroup(false)
                    if ((defaults and 0x40000) != 0) {
                        composerImpl.startReplaceGroup(-474718694)
                        val shapes = composerImpl.consume(ShapeLocals.shapes) as ShapeSet
                        composerImpl.endGroup(false)
                        // An omitted shape becomes the theme's small shape, and its slot bits are
                        // cleared because the value no longer comes from the caller.
                        shapeValue = shapes.small
                        dirtySecondAll = dirtySecondAll and 0xf1ffffff.toInt()
                    } else {
                        shapeValue = shape
                    }
                    val baseColors = FieldColorDefaults.colors(composerImpl, 6)
                    val hint = Animations.fieldColors(composerImpl).hint
                    val disabledHint = Animations.fieldColors(composerImpl).hint
                    // Disabled text is the onBackground color at 38% alpha. The container, border
                    // and indicator entries are all transparent, and the hint and disabled hint
                    // use the same field hint color.
                    val disabledText = ColorValue.copyAlpha(0.38f, Animations.fieldColors(composerImpl).onBackground.value)
                    colorsValue = FieldColors.copyDefault(
                        baseColors, Animations.fieldColors(composerImpl).onBackground.value,
                        Animations.fieldColors(composerImpl).onBackground.value, disabledText,
                        Animations.fieldColors(composerImpl).transparent, Animations.fieldColors(composerImpl).transparent,
                        Animations.fieldColors(composerImpl).transparent, Animations.fieldColors(composerImpl).transparent,
                        0L, null, hint, disabledHint, 0L, -6392
                    )
                    val padding = PaddingValuesSpec(8.0f, 8.0f, 8.0f, 8.0f)
                    secondFlags = dirtySecondAll and 0x8fffffff.toInt()
                    paddingValue = padding
                    transformValue = defaultTransform
                }
                styleResolved = style
                keyboardActionsResolved = actionsValue
                interactionSourceResolved = interactionValue
                colorsResolved = colorsValue
                contentPaddingResolved = paddingValue
                composerImpl.endDefaults()
                var textColor = styleResolved!!.color()
                // 16L marks an unspecified color in the style
                if (textColor == 16L) {
                    if (enabled) {
                        // Only an unspecified style color is replaced, and which replacement
                        // depends on enabled. A style with its own color keeps it in both states.
                        textColor = colorsValue!!.textColor
                    } else {
                        textColor = colorsValue!!.disabledTextColor
                    }
                }
                // Only the color is merged onto the resolved style. The other TextStyleSpec
                // arguments are empty values, so every other property of the style is kept.
                val mergedStyle = styleResolved.merge(TextStyleSpec(textColor, 0L, null, 0L, null, 0, 0L, 16777214))
                composerImpl.startReplaceGroup(1299454039)
                composerImpl.endGroup(false)
                val containerColor: Long
                if (enabled) {
                    containerColor = colorsValue!!.containerColor
                } else {
                    containerColor = colorsValue!!.disabledContainerColor
                }
                // The background with the container color and shape is applied to the caller's
                // modifier before the sizing call, which takes 280 and 40.
                val fieldModifier = androidx.compose.foundation.layout.b.a(
                    BackgroundModifiers.background(modifier, containerColor, shapeValue), 280.0f, 40.0f
                )
                // The cursor is a solid brush in the cursor color of the resolved colors.
                val cursorBrush = SolidBrush(colorsValue.cursorColor)
                transformResolved = transformValue
                shapeResolved = shapeValue
                // The decoration lambda captures the label, placeholder, trailing content, colors,
                // padding and shape. The inner text field itself receives only the style, options
                // and line limits.
                val decoration = ComposeLambdas.rememberLambda(
                    491720992, true,
                    TextFieldDecoration(
                        value, enabled, singleLine, transformResolved, interactionValue, label, placeholderValue,
                        trailing, colorsValue, paddingValue, shapeResolved
                    ),
                    composerImpl
                )
                val shiftedFlags = secondFlags shl 12
                BasicTextFields.field(
                    value, onValueChange, fieldModifier, enabled, readOnly, mergedStyle, keyboardOptionsValue, actionsValue,
                    singleLine, maxLinesValue, minLinesValue, transformResolved, null, interactionValue, cursorBrush,
                    decoration, composerImpl,
                    (firstFlags and 0xfc7e) or (0x380000 and shiftedFlags) or 0xc00000 or (0xe000000 and shiftedFlags) or
                        (shiftedFlags and 0x70000000),
                    ((secondFlags shr 18) and 0xe) or 0x30c30, 4096
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart block records the resolved style, options, line limits, source,
                // shape, colors and padding. A restarted call therefore works with those resolved
                // values instead of the originals.
                scope.block = TextFieldRestart(
                    value, onValueChange, modifier, enabled, readOnly, styleResolved, label, placeholderValue, trailing,
                    transformResolved, keyboardOptionsValue, keyboardActionsResolved, singleLine, maxLinesValue,
                    minLinesValue, interactionSourceResolved, shapeResolved, colorsResolved, contentPaddingResolved,
                    changed, changed1, defaults
                )
            }
        }

        @JvmStatic
        fun snappingList(
            anchorState: ListAnchorState, modifier: Modifier, scrollState: ListScrollState?, contentPadding: PaddingValuesSpec,
            itemSpacing: Float, snapSpacing: SnapSpacing, flingBehavior: FlingBehaviorSpec?, userScrollEnabled: Boolean,
            overscroll: OverscrollHandle?, content: (Any?) -> Unit, composer: Composer, changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-578931208)
            val dirty = changed or (if (composerImpl.changed(anchorState)) 4 else 2) or (if (composerImpl.changed(modifier)) 32 else 16) or 0x16406080
            val dirty1: Int
            if (composerImpl.changedInstance(content)) {
                dirty1 = 4
            } else {
                dirty1 = 2
            }
            var scrollEnabled = true
            val overscrollResolved: OverscrollHandle?
            val flingResolved: FlingBehaviorSpec?
            val scrollStateResolved: ListScrollState?
            if (composerImpl.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 3) != 2)) {
                composerImpl.startDefaults()
                val empty = ComposerConstants.EMPTY
                val flags: Int
                // Valid stored defaults keep the passed scroll state, fling behavior, scroll flag
                // and overscroll. Otherwise these are rebuilt below and scrollEnabled stays true
                // whatever was passed.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    flags = dirty and 0x8e3ffc7f.toInt()
                    scrollStateResolved = scrollState
                    flingResolved = flingBehavior
                    scrollEnabled = userScrollEnabled
                    overscrollResolved = overscroll
                } else {
                    val inputs = arrayOfNulls<Any>(0)
                    val saver = ListScrollState.SAVER
                    val initialChanged = composerImpl.changedInt(0) or composerImpl.changedInt(0)
                    var initial = composerImpl.rememberedValue()
                    if (initialChanged || initial === empty) {
                        initial = InitialListState(5.toByte())
                        composerImpl.updateRememberedValue(initial)
                    }
                    @Suppress("UNCHECKED_CAST")
                    scrollStateResolved = ComposeResources.rememberSaved(inputs, saver, initial as () -> Any?, composerImpl, 0) as ListScrollState
                    val decay = FlingDefaults.decay(composerImpl)
                    val decayChanged = composerImpl.changed(decay)
                    var fling = composerImpl.rememberedValue()
                    // The fling behavior is rebuilt only when the decay spec from FlingDefaults
                    // changes, so the same object is kept across ordinary recompositions.
                    if (decayChanged || fling === empty) {
                        fling = DecayFling(decay)
                        composerImpl.updateRememberedValue(fling)
                    }
                    flingResolved = fling as DecayFling
                    overscrollResolved = OverscrollDefaults.effect(composerImpl)
                    flags = dirty and 0x8e3ffc7f.toInt()
                }
                composerImpl.endDefaults()
                val orientation = ScrollOrientation.Vertical
                val spacing = snapSpacing.spacing()
                val stateFlags = (flags and 0xe) or 0x1b0
                // The anchorState slot decides whether the snap behavior is rebuilt. A slot of 4
                // (changed) forces it, 2 (unchanged) skips it, and an empty slot asks the composer
                // to compare anchorState.
                val snapChanged = (((stateFlags and 0xe) xor 6) > 4 && composerImpl.changed(anchorState)) || (stateFlags and 6) == 4
                var snap = composerImpl.rememberedValue()
                if (snapChanged || snap === empty) {
                    snap = SnapBehavior(CapturedCallback(contentPadding, anchorState, snapSpacing))
                    composerImpl.updateRememberedValue(snap)
                }
                // The list is always vertical. The snap behavior captures the content padding,
                // anchor state and snap spacing, and the spacing between items comes from
                // snapSpacing.spacing().
                ListLayouts.lazyList(
                    scrollStateResolved, orientation, snap as SnapBehavior, modifier, contentPadding, flingResolved,
                    scrollEnabled, overscrollResolved, itemSpacing, spacing, content, composerImpl,
                    ((flags shl 6) and 0x1c00) or 0x30c36030, (dirty1 shl 3) and 0x70
                )
            } else {
                composerImpl.skipToGroupEnd()
                scrollStateResolved = scrollState
                flingResolved = flingBehavior
                scrollEnabled = userScrollEnabled
                overscrollResolved = overscroll
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = PagerListRestart(
                    anchorState, modifier, scrollStateResolved, contentPadding, itemSpacing, snapSpacing, flingResolved,
                    scrollEnabled, overscrollResolved, content, changed
                )
            }
        }

        @JvmStatic
        fun blockContainer(modifier: Modifier?, block: Block, textColor: Long, text: String, composer: Composer, changed: Int) {
            var resolvedModifier = modifier
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1519911583)
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(block)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedLong(textColor)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(text)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val bubbleShape = BubbleStyles.shape(composerImpl)
                val content = ComposeLambdas.rememberLambda(-46303019, true, BlockContent(block, textColor, text, 1.toByte()), composerImpl)
                resolvedModifier = EmptyModifier.INSTANCE
                // Only the modifier's slot bits pass to the container. The bubble shape and the
                // remembered content lambda carrying the block, color and text do the rest.
                LayoutSpec.container(resolvedModifier, bubbleShape, content, composerImpl, (dirty and 0xe) or 0x180, 0)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = BlockRestart(resolvedModifier, block, textColor, text, changed, 1.toByte())
            }
        }

        @JvmStatic
        fun primaryItemList(
            list: PrimaryList, contentPadding: PaddingValuesSpec, modifier: Modifier, onItemClick: (Any?) -> Unit,
            onSecondaryClick: (Any?) -> Unit, onItemShown: (Any?) -> Unit, composer: Composer, changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-609813803)
            val dirty = changed or (if (composerImpl.changed(list)) 4 else 2) or (if (composerImpl.changed(contentPadding)) 32 else 16) or
                (if (composerImpl.changedInstance(onItemClick)) 2048 else 1024) or
                (if (composerImpl.changedInstance(onSecondaryClick)) 16384 else 8192) or
                (if (composerImpl.changedInstance(onItemShown)) 131072 else 65536)
            // The mask checks the force bit and the slots of list, contentPadding, onItemClick,
            // onSecondaryClick and onItemShown. Modifier is never compared here.
            if (composerImpl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val items = SharedComposables.collectState(list.items, composerImpl, 0)
                val header = ComposeLambdas.rememberLambda(-897480492, true, PrimaryListHeader(list, 0.toByte()), composerImpl)
                val shifted = dirty shl 3
                animatedItemList(
                    list, items, contentPadding, modifier, onItemClick, onSecondaryClick, onItemShown, false, header, composerImpl,
                    (dirty and 0xe) or 0x6000000 or (shifted and 0x380) or 0xc00 or (0xe000 and shifted) or
                        (0x70000 and shifted) or (shifted and 0x380000),
                    64
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ListRestart(list, contentPadding, modifier, onItemClick, onSecondaryClick, onItemShown, changed, 3.toByte())
            }
        }

        @JvmStatic
        fun secondaryItemList(
            list: SecondaryList, contentPadding: PaddingValuesSpec, modifier: Modifier, onItemClick: (Any?) -> Unit,
            onSecondaryClick: (Any?) -> Unit, onItemShown: (Any?) -> Unit, composer: Composer, changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-500572959)
            val dirty = changed or (if (composerImpl.changed(list)) 4 else 2) or (if (composerImpl.changed(contentPadding)) 32 else 16) or
                (if (composerImpl.changedInstance(onItemClick)) 2048 else 1024) or
                (if (composerImpl.changedInstance(onSecondaryClick)) 16384 else 8192) or
                (if (composerImpl.changedInstance(onItemShown)) 131072 else 65536)
            if (composerImpl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val items = SharedComposables.collectState(list.items, composerImpl, 0)
                val header = ComposeLambdas.rememberLambda(1165733792, true, SecondaryListHeader(list, 0.toByte()), composerImpl)
                val shifted = dirty shl 3
                animatedItemList(
                    list, items, contentPadding, modifier, onItemClick, onSecondaryClick, onItemShown, false, header, composerImpl,
                    (dirty and 0xe) or 0x6000000 or (shifted and 0x380) or 0xc00 or (0xe000 and shifted) or
                        (0x70000 and shifted) or (shifted and 0x380000),
                    64
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ListRestart(list, contentPadding, modifier, onItemClick, onSecondaryClick, onItemShown, changed, 4.toByte())
            }
        }

        @JvmStatic
        fun animatedItemList(
            model: ListModel, items: StateValue, contentPadding: PaddingValuesSpec, modifier: Modifier,
            onItemClick: (Any?) -> Unit, onSecondaryClick: (Any?) -> Unit, onItemShown: (Any?) -> Unit,
            animate: Boolean, header: ComposableLambda, composer: Composer, changed: Int, defaults: Int
        ) {
            var animateValue = animate
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1251128185)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(model)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(items)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onItemClick)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSecondaryClick)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onItemShown)) 1048576 else 524288)
            }
            val animateDefault = defaults and 0x40
            if (animateDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(animateValue)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(header)) 67108864 else 33554432)
            }
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2492493) != 38347922)) {
                // When the 0x40 defaults bit is set, animate is true regardless of the argument.
                if (animateDefault != 0) {
                    animateValue = true
                }
                // The produced state starts as an empty list with index -1 before the differ
                // returns its first result.
                val initial = Pair(EmptyItems.INSTANCE, -1)
                val current = items.value as List<*>
                // The differ captures items and animate, so it is rebuilt when either slot reports
                // a change, the animate slot holding 8388608 or the items slot holding 32.
                val differChanged = ((0x1c00000 and dirty) == 8388608) or ((dirty and 0x70) == 32)
                var differ = composerImpl.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (differChanged || differ === empty) {
                    differ = ItemDiffer(items, animateValue, null)
                    composerImpl.updateRememberedValue(differ)
                }
                @Suppress("UNCHECKED_CAST")
                val produced = StateProducers.produce(initial, current, differ as (Any?, Any?) -> Any?, composerImpl, 70).value as Pair<*, *>
                val shownItems = produced.first as List<*>
                // The second part of the produced pair is the index to scroll to. It also serves
                // as the key of the launched effect, so each new index restarts the scroll.
                val scrollIndex = (produced.second as Number).toInt()
                val listScroll = ListScrollDefaults.remember(0, composerImpl, 0, 3)
                val scrollKey: Int = scrollIndex
                // The effect is rebuilt when the index or the list state object changes, so it
                // always targets the current list state.
                val effectChanged = composerImpl.changedInt(scrollIndex) or composerImpl.changed(listScroll)
                var effect = composerImpl.rememberedValue()
                if (effectChanged || effect === empty) {
                    effect = ScrollToIndexEffect(scrollIndex, listScroll, null)
                    composerImpl.updateRememberedValue(effect)
                }
                @Suppress("UNCHECKED_CAST")
                AnimationSpecs.launchedEffect(composerImpl, scrollKey, effect as (Any?, Any?) -> Any?)
                val centerHorizontally = Alignments.centerHorizontally
                // The item content is rebuilt when the shown list, model, header or any of the
                // three callbacks changes, because the lambda captures all of them.
                val contentChanged = composerImpl.changed(shownItems) or ((0x380000 and dirty) == 1048576) or ((dirty and 0xe) == 4) or
                    ((0x70000 and dirty) == 131072) or ((0xe000 and dirty) == 16384) or ((0xe000000 and dirty) == 67108864)
                var listContent = composerImpl.rememberedValue()
                if (contentChanged || listContent === empty) {
                    val created = ListContent(shownItems, onItemShown, model, onSecondaryClick, onItemClick, header, 2.toByte())
                    composerImpl.updateRememberedValue(created)
                    listContent = created
                }
                @Suppress("UNCHECKED_CAST")
                UiPrimitives.lazyColumn(
                    modifier, listScroll, contentPadding, null, centerHorizontally, null, false, null,
                    listContent as (Any?) -> Unit, composerImpl, ((dirty shr 9) and 0xe) or 0x30000 or (dirty and 0x380), 472
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = AnimatedListRestart(
                    model, items, contentPadding, modifier, onItemClick, onSecondaryClick, onItemShown, animateValue, header,
                    changed, defaults
                )
            }
        }

        @JvmStatic
        fun matchRow(match: MatchInfo, modifier: Modifier, onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1340906337)
            val dirty = changed or (if (composerImpl.changed(match)) 4 else 2) or (if (composerImpl.changed(modifier)) 32 else 16) or
                (if (composerImpl.changedInstance(onClick)) 256 else 128)
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val center = SharedComposables.center
                val centerHorizontally = Alignments.centerHorizontally
                // The remembered click action is rebuilt when match or onClick changed, because it
                // captures both to report this match.
                val clickChanged = ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256)
                var matchClick = composerImpl.rememberedValue()
                if (clickChanged || matchClick === ComposerConstants.EMPTY) {
                    matchClick = MatchClick(onClick, match, 1.toByte())
                    composerImpl.updateRememberedValue(matchClick)
                }
                @Suppress("UNCHECKED_CAST")
                val columnModifier = Paddings.symmetric(
                    androidx.compose.foundation.b.c(modifier, false, null, matchClick as () -> Unit, 15), 16.0f, 8.0f
                )
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(center, centerHorizontally, composerImpl, 54)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = ComposeLambdas.materialize(composerImpl, columnModifier)
                composerImpl.startReusableNode()
                val inserting = composerImpl.isInserting
                val nodeFactory = LayoutNode.R
                if (inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val measureSetter = ComposeNodeSupport.SET_MEASURE_POLICY
                ComposeUtils.updateNode(composerImpl, columnPolicy, measureSetter)
                val localsSetter = ComposeNodeSupport.SET_LOCALS
                ComposeUtils.updateNode(composerImpl, locals, localsSetter)
                val boxedHash: Int = keyHash
                val hashSetter = ComposeNodeSupport.SET_KEY_HASH
                ComposeUtils.updateNode(composerImpl, boxedHash, hashSetter)
                ComposeUtils.initNode(composerImpl)
                val modifierSetter = ComposeNodeSupport.SET_MODIFIER
                ComposeUtils.updateNode(composerImpl, materialized, modifierSetter)
                val centerVertically = Alignments.centerVertically
                val empty = EmptyModifier.INSTANCE
                val rowModifier = androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.b.e(empty, 1.0f), 0.0f, 24.0f, 1)
                val rowPolicy = RowPolicies.rowMeasurePolicy(SharedComposables.start, centerVertically, composerImpl, 48)
                val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
                val rowLocals = composerImpl.currentCompositionLocalMap()
                val rowMaterialized = ComposeLambdas.materialize(composerImpl, rowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.isInserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.updateNode(composerImpl, rowPolicy, measureSetter)
                ComposeUtils.updateNode(composerImpl, rowLocals, localsSetter)
                ComposeSupport.updateKeyHash(rowKeyHash, composerImpl, hashSetter, composerImpl)
                ComposeUtils.updateNode(composerImpl, rowMaterialized, modifierSetter)
                val homeTeam = match.homeTeam
                val contextKey = AndroidLocals.context
                val resources: Resources = (composerImpl.consume(contextKey) as Context).resources
                val localeKey = LocaleLocals.key
                // Team names are resolved from the context's resources and the current locale, so
                // they follow language changes.
                val homeName = TeamDisplay.name(homeTeam, resources, LocaleLocals.current(localeKey, composerImpl))
                if (!(1.0f > 0.0)) {
                    LayoutErrors.require("invalid weight; must be greater than zero")
                }
                // Both names take weight 1. The home and away names share the space left beside
                // the score boxes equally, each limited by the line and overflow arguments passed.
                val weight = WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val primaryText = AppTheme.colors(composerImpl).primaryText
                val endAlign = TextAlignValue(6)
                val titleStyle = AppTypography.titleStyle
                TextComposables.text(
                    homeName, weight, primaryText, 0L, null, 0L, endAlign, 0L, 2, false, 1, 0, null, titleStyle, composerImpl,
                    0, 24960, 109560
                )
                val score = match.score
                val values = score?.values
                // A match without a score passes null, and scoreBoxes then shows a question mark
                // on both sides.
                scoreBoxes(48, composerImpl, Paddings.symmetricDefaults(empty, 8.0f, 0.0f, 2), values)
                val awayTeam = match.awayTeam
                val awayResources: Resources = (composerImpl.consume(contextKey) as Context).resources
                val awayName = TeamDisplay.name(awayTeam, awayResources, LocaleLocals.current(localeKey, composerImpl))
                if (!(1.0f > 0.0)) {
                    LayoutErrors.require("invalid weight; must be greater than zero")
                }
                TextComposables.text(
                    awayName, WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                    AppTheme.colors(composerImpl).primaryText, 0L, null, 0L, TextAlignValue(5), 0L, 2, false, 1, 0, null,
                    titleStyle, composerImpl, 0, 24960, 109560
                )
                composerImpl.endGroup(true)
                val kickoff = ComposeUtils.formatDate(match.kickoffTime, true, composerImpl, 3120, 4)
                // The caption is the competition name and the formatted kickoff time joined by " -
                // ".
                TextComposables.text(
                    InlineSupport.join3(match.competition.name, " - ", kickoff), null, AppTheme.colors(composerImpl).secondaryText,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, AppTypography.captionStyle, composerImpl, 0, 0, 131066
                )
                composerImpl.endGroup(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = MatchRowRestart(match, modifier, onClick, changed, 0.toByte())
            }
        }

        @JvmStatic
        fun partContainer(modifier: Modifier, part: Part, text: String, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-746207954)
            // All three arguments are always compared. The body is skipped only when none changed
            // and the composer allows a skip.
            if ((((if (composerImpl.changed(modifier)) 4 else 2) or changed or (if (composerImpl.changedInstance(part)) 32 else 16) or
                    (if (composerImpl.changed(text)) 256 else 128)) and 0x93) == 146 && composerImpl.skipping()
            ) {
                composerImpl.skipToGroupEnd()
            } else {
                LayoutSpec.container(
                    Paddings.symmetric(modifier, 14.0f, 12.0f), BubbleStyles.shape(composerImpl),
                    ComposeLambdas.rememberLambda(2124316578, true, PartContent(part, text, 11.toByte()), composerImpl),
                    composerImpl, 384, 0
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = PartRestart(modifier, part, text, changed, 0.toByte())
            }
        }

        @JvmStatic
        fun circleLabel(
            text: String, modifier: Modifier, borderColor: Long, borderWidth: Float, background: Long,
            fontWeight: FontWeightSpec?, textColor: Long, fontSize: Long, composer: Composer, changed: Int
        ) {
            var textColorValue = textColor
            var fontSizeValue = fontSize
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-881315304)
            val dirty = changed or (if (composerImpl.changed(text)) 4 else 2) or (if (composerImpl.changed(modifier)) 32 else 16) or
                (if (composerImpl.changedLong(borderColor)) 256 else 128) or (if (composerImpl.changedFloat(borderWidth)) 2048 else 1024) or
                (if (composerImpl.changedLong(background)) 16384 else 8192) or (if (composerImpl.changed(fontWeight)) 131072 else 65536) or
                0x480000
            if ((0x492493 and dirty) == 4793490 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startDefaults()
                val flags: Int
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    flags = dirty and 0xfe07ffff.toInt()
                } else {
                    textColorValue = ColorMath.contentColorFor(background)
                    composerImpl.startReplaceGroup(-989585502)
                    val typography = composerImpl.consume(TypographyLocals.typography) as TypographySet
                    composerImpl.endGroup(false)
                    fontSizeValue = typography.body.span.fontSize
                    flags = dirty and 0xfe07ffff.toInt()
                }
                composerImpl.endDefaults()
                composerImpl.startReplaceGroup(-474718694)
                val shapes = composerImpl.consume(ShapeLocals.shapes) as ShapeSet
                composerImpl.endGroup(false)
                val shape = shapes.small
                val stroke = UiPrimitives.borderStroke(borderWidth, borderColor)
                // Modifiers are applied in order: border, clip to the small shape, background,
                // then the two size calls with 44. The background is drawn inside the clip and so
                // follows the rounded outline.
                val boxModifier = androidx.compose.foundation.layout.b.g(
                    androidx.compose.foundation.layout.b.s(
                        BackgroundModifiers.background(
                            ClipModifiers.clip(ComposeWidgets.border(modifier, stroke.width, stroke.brush, shape), shape),
                            background, UiPrimitives.rectangleShape
                        ),
                        44.0f
                    ),
                    44.0f
                )
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = ComposeLambdas.materialize(composerImpl, boxModifier)
                composerImpl.startReusableNode()
                if (composerImpl.isInserting) {
                    composerImpl.createNode(LayoutNode.R)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.updateNode(composerImpl, boxPolicy, ComposeNodeSupport.SET_MEASURE_POLICY)
                ComposeUtils.updateNode(composerImpl, locals, ComposeNodeSupport.SET_LOCALS)
                ComposeUtils.updateNode(composerImpl, keyHash, ComposeNodeSupport.SET_KEY_HASH)
                ComposeUtils.initNode(composerImpl)
                ComposeUtils.updateNode(composerImpl, materialized, ComposeNodeSupport.SET_MODIFIER)
                val empty = EmptyModifier.INSTANCE
                val center = Alignments.center
                // The text is aligned to the centre of the box, with the resolved color, size and
                // weight.
                TextComposables.text(
                    text, BoxScopeImpl.INSTANCE.align(empty, center), textColorValue, fontSizeValue, fontWeight, 0L, null, 0L,
                    0, false, 0, 0, null, null, composerImpl, (flags and 0xe) or ((flags shl 3) and 0x380000), 0, 262056
                )
                composerImpl.endGroup(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = CircleLabelRestart(text, modifier, borderColor, borderWidth, background, fontWeight, textColorValue, fontSizeValue, changed)
            }
        }

        @JvmStatic
        fun varReviewCard(screen: MatchScreenModel, item: VarEventItem, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(700390703)
            val dirty = (if (composerImpl.changed(screen)) 4 else 2) or changed or (if (composerImpl.changed(item)) 32 else 16)
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val details = SharedComposables.collectState(screen.details, composerImpl, 0)
                val features = (SharedComposables.collectState(screen.session.config().featureFlags as FlagSource, composerImpl, 0).value as AppConfig).features
                // The toggle is looked up by key in the collected feature config, so a change in
                // remote config recomposes this card.
                val toggle = features.toggles.get("match_report_var_review") as FeatureToggle?
                val state = details.value as LoadState
                if (state is LoadedState) {
                    val matchDetails = state.data as MatchDetails
                    val empty = EmptyModifier.INSTANCE
                    val fullWidth = androidx.compose.foundation.layout.b.e(empty, 1.0f)
                    val boxModifier = Paddings.symmetric(
                        TintModifiers.tinted(fullWidth, AppTheme.colors(composerImpl).secondaryText, false, true), 16.0f, 16.0f
                    )
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposeLambdas.materialize(composerImpl, boxModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.isInserting) {
                        composerImpl.createNode(LayoutNode.R)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.updateNode(composerImpl, boxPolicy, ComposeNodeSupport.SET_MEASURE_POLICY)
                    ComposeUtils.updateNode(composerImpl, locals, ComposeNodeSupport.SET_LOCALS)
                    ComposeUtils.updateNode(composerImpl, keyHash, ComposeNodeSupport.SET_KEY_HASH)
                    ComposeUtils.initNode(composerImpl)
                    ComposeUtils.updateNode(composerImpl, materialized, ComposeNodeSupport.SET_MODIFIER)
                    // The sponsored section is shown when no toggle exists or when a restricted toggle matches this match.
                    var showSection = true
                    if (toggle != null) {
                        val keys = CommonOps.keysOf(matchDetails.match)
                        var matched = false
                        // A toggle that exists but is not restricted leaves matched false. The
                        // plain decision card is then shown rather than the sponsored section.
                        if (toggle.restricted) {
                            val rules = toggle.rules
                            val competitions = rules.competitions
                            val teams = rules.teams
                            matched = competitions.matches(keys.competitionId) || teams.matches(keys.homeTeamId) ||
                                teams.matches(keys.awayTeamId) || rules.regions.matches(keys.regionId)
                        }
                        showSection = matched
                    }
                    if (!showSection) {
                        composerImpl.startReplaceGroup(-385573820)
                        // defaults 24 includes the 0x10 bit, so varDecisionCard treats sponsor as
                        // omitted and shows no sponsor styling.
                        varDecisionCard(screen, item.event, matchDetails.homeTeam, matchDetails.awayTeam, null, null, composerImpl, dirty and 0xe, 24)
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startReplaceGroup(-385963304)
                        // The header carries the toggle's label, which is null when no toggle
                        // exists, along with the item.
                        val header = SectionHeader(HeaderLabel(toggle?.label), item)
                        val matchHeader = MatchHeaders.fromKeys(CommonOps.keysOf(matchDetails.match))
                        ListLayouts.reviewSection(
                            screen, header, androidx.compose.foundation.layout.b.e(empty, 1.0f), matchHeader,
                            ComposeLambdas.rememberLambda(1930197548, true, ReviewContent(screen, item, matchDetails, 7.toByte()), composerImpl),
                            composerImpl, (dirty and 0xe) or 0x6180
                        )
                        composerImpl.endGroup(false)
                    }
                    composerImpl.endGroup(true)
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = CapturedCallback(20.toByte(), changed, screen, item)
            }
        }

        @JvmStatic
        fun varDecisionCard(
            screen: MatchScreenModel, event: VarEvent, homeTeam: Team, awayTeam: Team, modifier: Modifier?,
            sponsor: SponsorStyle?, composer: Composer, changed: Int, defaults: Int
        ) {
            var team: Team? = homeTeam
            val otherTeam = awayTeam
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1832143630)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(screen)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(event)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(homeTeam)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(awayTeam)) 2048 else 1024)
            }
            var flags = dirty or 0x6000
            val sponsorDefault = defaults and 0x10
            var sponsorValue: SponsorStyle?
            if (sponsorDefault != 0) {
                // An omitted sponsor gets fixed slot bits here and is set to null once the body
                // runs.
                flags = 0x36000 or dirty
                sponsorValue = sponsor
            } else if ((0x30000 and changed) == 0) {
                sponsorValue = sponsor
                flags = flags or (if (composerImpl.changed(sponsor)) 131072 else 65536)
            } else {
                sponsorValue = sponsor
            }
            val resolvedModifier: Modifier?
            if (composerImpl.shouldExecute(flags and 1, (0x12493 and flags) != 74898)) {
                if (sponsorDefault != 0) {
                    sponsorValue = null
                }
                val teamId = event.teamId
                val playerId = event.playerId
                // The event's team id picks the home team, the away team, or null when it matches
                // neither. That null removes the accent, the team name and the logo below.
                if (teamId != homeTeam.id) {
                    if (teamId == awayTeam.id) {
                        team = otherTeam
                    } else {
                        team = null
                    }
                }
                val accent: Long
                // The accent is the team color at 20% alpha. It becomes transparent when there is
                // no team, the team color is unspecified, or a sponsor style is present.
                if (team != null) {
                    val teamColor = ImagePainters.teamColor(team)
                    var color: ColorValue? = ColorValue(teamColor)
                    if (ColorCompare.equals(teamColor, ColorValue.UNSPECIFIED)) {
                        color = null
                    }
                    if (color != null) {
                        if (sponsorValue != null) {
                            color = null
                        }
                        if (color != null) {
                            accent = ColorValue.copyAlpha(0.2f, color.value)
                        } else {
                            accent = ColorValue.TRANSPARENT
                        }
                    } else {
                        accent = ColorValue.TRANSPARENT
                    }
                } else {
                    accent = ColorValue.TRANSPARENT
                }
                // Accent, background and content colors are each animated, so a change of sponsor
                // or team fades instead of switching at once.
                val accentState = ColorAnimations.animate(accent, null, "var-accent", composerImpl, 384, 10)
                val sponsorBackground: ColorValue?
                if (sponsorValue != null) {
                    sponsorBackground = sponsorValue.backgroundColor
                } else {
                    sponsorBackground = null
                }
                val background: Long
                if (sponsorBackground == null) {
                    composerImpl.startReplaceGroup(246582689)
                    background = AppTheme.colors(composerImpl).cardBackground
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(246581604)
                    composerImpl.endGroup(false)
                    background = sponsorBackground.value
                }
                val backgroundState = ColorAnimations.animate(background, null, "var-background", composerImpl, 384, 10)
                val sponsorContent: ColorValue?
                if (sponsorValue != null) {
                    sponsorContent = sponsorValue.contentColor
                } else {
                    sponsorContent = null
                }
                val content: Long
                if (sponsorContent == null) {
                    composerImpl.startReplaceGroup(246587163)
                    content = AppTheme.colors(composerImpl).primaryText
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(246586264)
                    composerImpl.endGroup(false)
                    content = sponsorContent.value
                }
                val contentState = ColorAnimations.animate(content, null, "var-content", composerImpl, 384, 10)
                val empty = EmptyModifier.INSTANCE
                // The card has a 2 shadow, is clipped to a radius-12 rounded shape, and filled
                // with the animated background color.
                val cardModifier = BackgroundModifiers.background(
                    ClipModifiers.clip(
                        ComposeResources.shadow(androidx.compose.foundation.layout.b.e(empty, 1.0f), 2.0f, Shapes.rounded(12.0f), false, 0L, 0L, 28),
                        Shapes.rounded(12.0f)
                    ),
                    (backgroundState.value as ColorValue).value, UiPrimitives.rectangleShape
                )
                // A horizontal gradient from transparent to the accent is drawn over the
                // background. The accent therefore shows only toward one side of the card.
                val gradientColors = arrayOfNulls<ColorValue>(2)
                val transparent = ColorValue.TRANSPARENT
                gradientColors[0] = ColorValue(transparent)
                val accentColor = accentState.value as ColorValue
                gradientColors[1] = accentColor
                val boxModifier = Paddings.symmetric(
                    UiAndIoHelpers.animateContentSize(
                        BackgroundModifiers.brushBackground(cardModifier, Alignments.horizontalGradient(ListFactory.of(gradientColors)), null, 6),
                        null, 3
                    ),
                    16.0f, 12.0f
                )
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = ComposeLambdas.materialize(composerImpl, boxModifier)
                composerImpl.startReusableNode()
                val inserting = composerImpl.isInserting
                val nodeFactory = LayoutNode.R
                if (inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val measureSetter = ComposeNodeSupport.SET_MEASURE_POLICY
                ComposeUtils.updateNode(composerImpl, boxPolicy, measureSetter)
                val localsSetter = ComposeNodeSupport.SET_LOCALS
                ComposeUtils.updateNode(composerImpl, locals, localsSetter)
                val boxedHash: Int = keyHash
                val hashSetter = ComposeNodeSupport.SET_KEY_HASH
                ComposeUtils.updateNode(composerImpl, boxedHash, hashSetter)
                ComposeUtils.initNode(composerImpl)
                val modifierSetter = ComposeNodeSupport.SET_MODIFIER
                ComposeUtils.updateNode(composerImpl, materialized, modifierSetter)
                // The inner column spaces its children 8 apart. They are an optional sponsor logo,
                // then the row with the image, text and icon.
                val columnSpacing = SpacedArrangement(8.0f, true, ErrorSupport(0.toByte()))
                val startHorizontally = Alignments.startHorizontally
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(columnSpacing, startHorizontally, composerImpl, 6)
                val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap()
                val columnMaterialized = ComposeLambdas.materialize(composerImpl, empty)
                composerImpl.startReusableNode()
                if (composerImpl.isInserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.updateNode(composerImpl, columnPolicy, measureSetter)
                ComposeUtils.updateNode(composerImpl, columnLocals, localsSetter)
                ComposeSupport.updateKeyHash(columnKeyHash, composerImpl, hashSetter, composerImpl)
                ComposeUtils.updateNode(composerImpl, columnMaterialized, modifierSetter)
                val logoUri: Uri?
                if (sponsorValue != null) {
                    logoUri = sponsorValue.logoUri
                } else {
                    logoUri = null
                }
                // Only a sponsor with a logo URI adds the wobbling logo. Without it, an empty
                // replace group keeps the group structure the same.
                if (logoUri == null) {
                    composerImpl.startReplaceGroup(-1660736075)
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(-1660736074)
                    wobblingSponsorImage(logoUri, androidx.compose.foundation.layout.b.e(empty, 1.0f), composerImpl, 48)
                    composerImpl.endGroup(false)
                }
                val centerVertically = Alignments.centerVertically
                val rowModifier = androidx.compose.foundation.layout.b.e(empty, 1.0f)
                val rowPolicy = RowPolicies.rowMeasurePolicy(SharedComposables.start, centerVertically, composerImpl, 48)
                val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
                val rowLocals = composerImpl.currentCompositionLocalMap()
                val rowMaterialized = ComposeLambdas.materialize(composerImpl, rowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.isInserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.updateNode(composerImpl, rowPolicy, measureSetter)
                ComposeUtils.updateNode(composerImpl, rowLocals, localsSetter)
                ComposeSupport.updateKeyHash(rowKeyHash, composerImpl, hashSetter, composerImpl)
                ComposeUtils.updateNode(composerImpl, rowMaterialized, modifierSetter)
                // The player's photo is shown only with a sponsor and a known player. Otherwise a
                // 40-size icon is drawn, tinted with the animated content color.
                if (sponsorValue != null && playerId != null) {
                    composerImpl.startReplaceGroup(-302941275)
                    ImageComposables.image(
                        TeamDisplay.photo(playerId, composerImpl), null,
                        ClipModifiers.clip(androidx.compose.foundation.layout.b.o(empty, 40.0f), Shapes.circle),
                        null, null, 0.0f, null, composerImpl, 48, 120
                    )
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(-302691198)
                    val varIcon = VarIcons.varIcon()
                    val iconColor = (contentState.value as ColorValue).value
                    val tint = TintFilter(5, iconColor)
                    ImageComposables.icon(varIcon, null, androidx.compose.foundation.layout.b.o(empty, 40.0f), null, tint, composerImpl, 432, 56)
                    composerImpl.endGroup(false)
                }
                val textColumnModifier = Paddings.symmetricDefaults(WeightModifier(1.0f, true), 8.0f, 0.0f, 2)
                val textColumnPolicy = ColumnPolicies.columnMeasurePolicy(SharedComposables.top, startHorizontally, composerImpl, 0)
                val textColumnKeyHash = composerImpl.compoundKeyHash.hashCode()
                val textColumnLocals = composerImpl.currentCompositionLocalMap()
                val textColumnMaterialized = ComposeLambdas.materialize(composerImpl, textColumnModifier)
                composerImpl.startReusableNode()
                if (composerImpl.isInserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.updateNode(composerImpl, textColumnPolicy, measureSetter)
                ComposeUtils.updateNode(composerImpl, textColumnLocals, localsSetter)
                ComposeSupport.updateKeyHash(textColumnKeyHash, composerImpl, hashSetter, composerImpl)
                ComposeUtils.updateNode(composerImpl, textColumnMaterialized, modifierSetter)
                val outcome = event.outcome()
                val outcomeCases = VarOutcomeMappings.`$SwitchMap$unnamed$VarOutcome`
                val titleRes: Int
                // The title string depends on the outcome mapped through the switch table. Values
                // outside 1-8 go to WhenSupport.noWhenBranchMatched.
                when (outcomeCases[outcome.ordinal]) {
                    1 -> titleRes = 2131822075
                    2 -> titleRes = 2131822077
                    3 -> titleRes = 2131822079
                    4 -> titleRes = 2131822080
                    5 -> titleRes = 2131822081
                    6 -> titleRes = 2131822074
                    7 -> titleRes = 2131822076
                    8 -> titleRes = 2131822078
                    else -> {
                        WhenSupport.noWhenBranchMatched()
                        return
                    }
                }
                val title = ComposeResources.string(composerImpl, titleRes)
                val headingStyle = AppTypography.headingStyle
                TextComposables.text(
                    title, null, (contentState.value as ColorValue).value, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    headingStyle, composerImpl, 0, 0, 131066
                )
                val teamName: String?
                if (team == null) {
                    composerImpl.startReplaceGroup(-363275122)
                    composerImpl.endGroup(false)
                    teamName = null
                } else {
                    composerImpl.startReplaceGroup(-704455213)
                    val resources: Resources = (composerImpl.consume(AndroidLocals.context) as Context).resources
                    teamName = TeamDisplay.name(team, resources, LocaleLocals.current(LocaleLocals.key, composerImpl))
                    composerImpl.endGroup(false)
                }
                val playerName: String?
                if (playerId == null) {
                    composerImpl.startReplaceGroup(-363215323)
                    composerImpl.endGroup(false)
                    playerName = null
                } else {
                    composerImpl.startReplaceGroup(-363215322)
                    // The player name is read from the collected player state when it is loaded or
                    // refreshing. Any other state, or no state, leaves it null.
                    val playerIdValue = playerId.toLong()
                    val playerState = ComposeUtils.collectPlayer(screen, playerIdValue, composerImpl, flags and 0xe).value as LoadState?
                    val data: Any?
                    if (playerState != null) {
                        if (playerState is LoadedState) {
                            data = playerState.data
                        } else if (playerState is RefreshingState) {
                            data = playerState.data
                        } else {
                            data = null
                        }
                    } else {
                        data = null
                    }
                    val player = data as PlayerInfo?
                    playerName = if (player != null) ComposeUtils.displayName(player) else null
                    composerImpl.endGroup(false)
                }
                // Null names are dropped before joining. With both names the subtitle is "team •
                // player", with one it is that name alone, and with none the row is not drawn.
                val subtitle = ArrayOps.nonNulls(arrayOf(teamName, playerName)).joinToString(" \u2022 ")
                if (subtitle.length > 0) {
                    composerImpl.startReplaceGroup(-362924108)
                    val subtitlePolicy = RowPolicies.rowMeasurePolicy(
                        SpacedArrangement(4.0f, true, ErrorSupport(0.toByte())), centerVertically, composerImpl, 54
                    )
                    val subtitleKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val subtitleLocals = composerImpl.currentCompositionLocalMap()
                    val subtitleMaterialized = ComposeLambdas.materialize(composerImpl, empty)
                    composerImpl.startReusableNode()
                    if (composerImpl.isInserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.updateNode(composerImpl, subtitlePolicy, measureSetter)
                    ComposeUtils.updateNode(composerImpl, subtitleLocals, localsSetter)
                    ComposeSupport.updateKeyHash(subtitleKeyHash, composerImpl, hashSetter, composerImpl)
                    ComposeUtils.updateNode(composerImpl, subtitleMaterialized, modifierSetter)
                    if (team == null) {
                        composerImpl.startReplaceGroup(109297203)
                        composerImpl.endGroup(false)
                    } else {
                        val id = team.id
                        val linked = team.linked
                        val useLinked = team.useLinked
                        composerImpl.startReplaceGroup(109297204)
                        // With useLinked the linked team's id supplies both URLs. Otherwise this
                        // team's id is used with the secondary and fallback URL builders.
                        val primaryUrl = if (useLinked) LogoUrls.primaryUrl.invoke(linked.id) as String else LogoUrls.secondaryUrl.invoke(id) as String
                        val painter: VectorPainter = ImagePainters.placeholder(team, composerImpl)
                        val fallbackUrl = if (useLinked) LogoUrls.secondaryUrl.invoke(linked.id) as String else LogoUrls.fallbackUrl.invoke(id) as String
                        val fallbackPainter: VectorPainter = ImagePainters.placeholder(team, composerImpl)
                        val errorPainter: VectorPainter = ImagePainters.placeholder(team, composerImpl)
                        val scale = ContentScales.crop
                        ImageComposables.image(
                            RemotePainters.remember(
                                primaryUrl, painter,
                                RemotePainters.remember(fallbackUrl, fallbackPainter, errorPainter, null, null, scale, composerImpl, 12583488, 888),
                                null, null, scale, composerImpl, 12582976, 888
                            ),
                            null, androidx.compose.foundation.layout.b.o(empty, 20.0f), null, null, 0.0f, null, composerImpl, 440, 120
                        )
                        composerImpl.endGroup(false)
                    }
                    val titleStyle = AppTypography.titleStyle
                    TextComposables.text(
                        subtitle, null, (contentState.value as ColorValue).value, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composerImpl, 0, 0, 131066
                    )
                    // The first call closes the subtitle row node, and the second ends its replace
                    // group.
                    composerImpl.endGroup(true)
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(-362414406)
                    composerImpl.endGroup(false)
                }
                composerImpl.endGroup(true)
                val outcomeIcon: VectorIcon
                // The icon table mirrors the title table: outcomes 1 and 2 share one icon, as do 3
                // and 4, and as do 7 and 8.
                when (outcomeCases[event.outcome().ordinal]) {
                    1, 2 -> outcomeIcon = Paddings.confirmedIcon()
                    3, 4 -> outcomeIcon = ReviewIcons.overturnedIcon()
                    5 -> outcomeIcon = CardIcons.cardIcon()
                    6 -> outcomeIcon = CancelIcons.cancelledIcon()
                    7, 8 -> outcomeIcon = VarIcons.varIcon()
                    else -> {
                        WhenSupport.noWhenBranchMatched()
                        return
                    }
                }
                // The icon bounces only when no sponsor style is present, and it always uses the
                // animated content color.
                bouncingIcon(outcomeIcon, null, (contentState.value as ColorValue).value, sponsorValue == null, composerImpl, 0)
                // Closes the three layout nodes still open: the row, the column and the outer box.
                NodeGroups.endNodes(composerImpl, true, true, true)
                // The restart block records EmptyModifier as the modifier, so the passed modifier
                // is not kept for a rerun.
                resolvedModifier = empty
            } else {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = DecisionCardRestart(screen, event, homeTeam, awayTeam, resolvedModifier, sponsorValue, changed, defaults)
            }
        }

        @JvmStatic
        fun matchCard(match: MatchInfo, highlighted: Boolean, modifier: Modifier, onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(2090046138)
            val dirty = (if (composerImpl.changed(match)) 4 else 2) or changed or (if (composerImpl.changedBoolean(highlighted)) 32 else 16) or
                (if (composerImpl.changedInstance(onClick)) 2048 else 1024)
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                SharedComposables.card(
                    modifier, null, UiAndIoHelpers.cardColors(AppTheme.colors(composerImpl).surface, 0L, composerImpl, 24576, 14),
                    null, null,
                    ComposeLambdas.rememberLambda(886637576, true, MatchCardContent(highlighted, match, onClick, 1.toByte()), composerImpl),
                    composerImpl, 196614, 26
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = RestartCallbacks(match, highlighted, modifier, onClick, changed)
            }
        }

        @JvmStatic
        fun feedCard(item: FeedItem, modifier: Modifier, onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1351210827)
            val dirty = changed or (if (composerImpl.changed(item)) 4 else 2) or (if (composerImpl.changedInstance(onClick)) 256 else 128)
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                SharedComposables.card(
                    modifier, null, UiAndIoHelpers.cardColors(AppTheme.colors(composerImpl).surface, 0L, composerImpl, 24576, 14),
                    null, null,
                    ComposeLambdas.rememberLambda(1310740263, true, CardContent(item, onClick, 6.toByte()), composerImpl),
                    composerImpl, 196614, 26
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = CardRestart(0.toByte(), changed, item, modifier, onClick)
            }
        }

        @JvmStatic
        fun scoreBoxes(changed: Int, composer: Composer, modifier: Modifier, scores: List<*>?) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(941186756)
            val dirty = changed or (if (composerImpl.changed(scores)) 4 else 2)
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowMeasurePolicy(SharedComposables.start, centerVertically, composerImpl, 48)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = ComposeLambdas.materialize(composerImpl, modifier)
                composerImpl.startReusableNode()
                val inserting = composerImpl.isInserting
                val nodeFactory = LayoutNode.R
                if (inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val measureSetter = ComposeNodeSupport.SET_MEASURE_POLICY
                ComposeUtils.updateNode(composerImpl, rowPolicy, measureSetter)
                val localsSetter = ComposeNodeSupport.SET_LOCALS
                ComposeUtils.updateNode(composerImpl, locals, localsSetter)
                val boxedHash: Int = keyHash
                val hashSetter = ComposeNodeSupport.SET_KEY_HASH
                ComposeUtils.updateNode(composerImpl, boxedHash, hashSetter)
                ComposeUtils.initNode(composerImpl)
                val modifierSetter = ComposeNodeSupport.SET_MODIFIER
                ComposeUtils.updateNode(composerImpl, materialized, modifierSetter)
                val center = Alignments.center
                val empty = EmptyModifier.INSTANCE
                val homeBoxModifier = androidx.compose.foundation.layout.b.a(empty, 24.0f, 24.0f)
                val homeColor: Long
                // Colors follow the comparison of scores[0] and scores[1]. With [2, 1] home is
                // positive and away negative, and with [1, 1] or null scores both are neutral.
                if (scores != null && (scores[0] as Number).toInt() > (scores[1] as Number).toInt()) {
                    composerImpl.startReplaceGroup(-1508696672)
                    homeColor = AppTheme.colors(composerImpl).palette.positive
                    composerImpl.endGroup(false)
                } else if (scores != null && (scores[0] as Number).toInt() < (scores[1] as Number).toInt()) {
                    composerImpl.startReplaceGroup(-1508694592)
                    homeColor = AppTheme.colors(composerImpl).palette.negative
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(-1508693249)
                    homeColor = AppTheme.colors(composerImpl).palette.neutral
                    composerImpl.endGroup(false)
                }
                val circle = Shapes.circle
                val homeBackground = BackgroundModifiers.background(homeBoxModifier, homeColor, circle)
                val homePolicy = BoxPolicies.boxMeasurePolicy(center, false)
                val homeKeyHash = composerImpl.compoundKeyHash.hashCode()
                val homeLocals = composerImpl.currentCompositionLocalMap()
                val homeMaterialized = ComposeLambdas.materialize(composerImpl, homeBackground)
                composerImpl.startReusableNode()
                if (composerImpl.isInserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.updateNode(composerImpl, homePolicy, measureSetter)
                ComposeUtils.updateNode(composerImpl, homeLocals, localsSetter)
                ComposeSupport.updateKeyHash(homeKeyHash, composerImpl, hashSetter, composerImpl)
                ComposeUtils.updateNode(composerImpl, homeMaterialized, modifierSetter)
                // Both texts start as "?" and are replaced only when scores is present, so an
                // unknown score shows a question mark in each circle.
                var awayText = "?"
                val homeText: String
                if (scores != null) {
                    homeText = (scores[0] as Number).toInt().toString()
                } else {
                    homeText = "?"
                }
                val titleStyle = AppTypography.titleStyle
                TextComposables.text(
                    homeText, null, AppTheme.colors(composerImpl).palette.onBadge, 0L, null, 0L, TextAlignValue(3), 0L, 0, false,
                    0, 0, null, titleStyle, composerImpl, 0, 0, 130042
                )
                composerImpl.endGroup(true)
                // The spacer separates the home and away circles.
                Spacers.spacer(composerImpl, androidx.compose.foundation.layout.b.s(empty, 8.0f))
                val awayBoxModifier = androidx.compose.foundation.layout.b.a(empty, 24.0f, 24.0f)
                val awayColor: Long
                if (scores != null && (scores[1] as Number).toInt() > (scores[0] as Number).toInt()) {
                    composerImpl.startReplaceGroup(523314178)
                    awayColor = AppTheme.colors(composerImpl).palette.positive
                    composerImpl.endGroup(false)
                } else if (scores != null && (scores[1] as Number).toInt() < (scores[0] as Number).toInt()) {
                    composerImpl.startReplaceGroup(523316258)
                    awayColor = AppTheme.colors(composerImpl).palette.negative
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(523317601)
                    awayColor = AppTheme.colors(composerImpl).palette.neutral
                    composerImpl.endGroup(false)
                }
                val awayBackground = BackgroundModifiers.background(awayBoxModifier, awayColor, circle)
                val awayPolicy = BoxPolicies.boxMeasurePolicy(center, false)
                val awayKeyHash = composerImpl.compoundKeyHash.hashCode()
                val awayLocals = composerImpl.currentCompositionLocalMap()
                val awayMaterialized = ComposeLambdas.materialize(composerImpl, awayBackground)
                composerImpl.startReusableNode()
                if (composerImpl.isInserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.updateNode(composerImpl, awayPolicy, measureSetter)
                ComposeUtils.updateNode(composerImpl, awayLocals, localsSetter)
                ComposeSupport.updateKeyHash(awayKeyHash, composerImpl, hashSetter, composerImpl)
                ComposeUtils.updateNode(composerImpl, awayMaterialized, modifierSetter)
                if (scores != null) {
                    val text = (scores[1] as Number).toInt().toString()
                    awayText = text
                }
                TextComposables.text(
                    awayText, null, AppTheme.colors(composerImpl).palette.onBadge, 0L, null, 0L, TextAlignValue(3), 0L, 0, false,
                    0, 0, null, titleStyle, composerImpl, 0, 0, 130042
                )
                composerImpl.endGroup(true)
                composerImpl.endGroup(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ScoreBoxesRestart(scores, modifier, changed)
            }
        }

        @JvmStatic
        fun wobblingSponsorImage(uri: Uri, modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1173041511)
            val dirty = (if (composerImpl.changedInstance(uri)) 4 else 2) or changed
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val wobble = Animations.animateFloat(
                    Animations.rememberInfiniteTransition("var-sponsor", composerImpl, 0), -2.0f, 2.0f,
                    AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(1200, 0, Easings.LINEAR, 2), RepeatBehavior.Reverse, 0L, 4),
                    "var-sponsor-wobble", composerImpl, 29064, 0
                )
                // The layer block is rebuilt only when the animated state object changes. Each
                // frame then reads the current value through that state rather than needing a new
                // block.
                val wobbleChanged = composerImpl.changed(wobble)
                var layer = composerImpl.rememberedValue()
                if (wobbleChanged || layer === ComposerConstants.EMPTY) {
                    layer = WobbleLayer(wobble, 2.toByte())
                    composerImpl.updateRememberedValue(layer)
                }
                @Suppress("UNCHECKED_CAST")
                UriImages.image(
                    uri, null, ComposeWidgets.graphicsLayer(modifier, layer as (Any?) -> Unit), ContentScales.fit, composerImpl,
                    (dirty and 0xe) or 0x180030
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = CapturedCallback(21.toByte(), changed, uri, modifier)
            }
        }

        @JvmStatic
        fun badgeLabel(changed: Int, composer: Composer, modifier: Modifier, text: String) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1917800334)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(text)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startReplaceGroup(159743073)
                val scheme = composerImpl.consume(MaterialLocals.colorScheme) as AppColorScheme
                composerImpl.endGroup(false)
                val background = scheme.badgeBackground
                // A dark badge background gets ColorValue.ICON_FILL text, and a light one gets
                // ColorValue.CONTRAST, which keeps the label readable on either.
                val textColor = if (!ColorMath.isLight(background)) ColorValue.ICON_FILL else ColorValue.CONTRAST
                ComposeWidgets.surface(
                    modifier, background, 0L,
                    ComposeLambdas.rememberLambda(-1370135743, true, BadgeText(text, textColor, 0.toByte()), composerImpl),
                    composerImpl, (dirty and 0xe) or 0xc00, 4
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = BadgeRestart(modifier, text, changed)
            }
        }

        @JvmStatic
        fun describeFileOperation(file: File, other: File?, reason: String?): String {
            val builder = StringBuilder(file.toString())
            if (other != null) {
                builder.append(" -> $other")
            }
            if (reason != null) {
                builder.append(": " + reason)
            }
            return builder.toString()
        }

        @JvmStatic
        suspend fun appendResponseBody(builder: StringBuilder, contentType: ContentType?, body: ByteChannel) {
            builder.append("BODY Content-Type: $contentType")
            builder.append('\n')
            builder.append("BODY START")
            builder.append('\n')
            // The charset comes from the content type when one exists and names a charset, and
            // UTF-8 is used in every other case.
            val charset: Charset = (if (contentType != null) CharsetLookup.of(contentType) else null) ?: Charsets.UTF_8
            var text: String? = null
            try {
                val packet = UiAndIoHelpers.readRemaining(body)
                // The whole remaining body is read before decoding, so the channel is used up
                // after this call.
                text = PacketText.readText(packet as PacketData, charset, 2)
            } catch (e: Throwable) {
            }
            builder.append(text ?: "[response body omitted]").append("\nBODY END")
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Exception) {
                }
            }
        }

        @JvmStatic
        fun containsPoint(bounds: Bounds, x: Float, y: Float): Boolean {
            val left = bounds.left
            if (x <= bounds.right && left <= x) {
                val top = bounds.top
                if (y <= bounds.bottom && top <= y) {
                    return true
                }
            }
            return false
        }
    }
}
