/*
 * Static helpers used from both Java and Kotlin: Play services Task combining and awaiting, small
 * file operations, packed-float arithmetic, serial descriptor resolution, HTTP response decoding,
 * undispatched coroutine start-up, and two composable functions. The Task helpers share one path.
 * whenAllList and the await functions attach one shared listener to every task on
 * ThreadPool.listenerExecutor, then resultOf turns a finished task into a value or an exception.
 * The three decodeResponse* entry points each send a request and then pass the result through the
 * private decodeResponse, differing only in request and decoder tag. classifyJsonNode calls
 * resolveReference to see through contextual and inline descriptors before it picks a map key
 * mode.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue

import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.node.LayoutNode

import com.zenromex.client.core.UnpackError
import com.google.android.gms.tasks.Task

import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.text.Charsets

import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException

object TaskFileUtils {
    /**
     * With no tasks, returns an already completed task holding an empty list instead of waiting.
     * Otherwise it waits on all tasks through whenAllList and chains a continuation on
     * ThreadPool.continuationExecutor. That continuation is built from the original task list, so
     * it can look back at each task once the combined task finishes.
     */
    @JvmStatic
    fun whenAllSuccess(vararg tasksArray: Task<*>): Task<*> {
        if (tasksArray.isEmpty())
            return completedTask(Collections.emptyList<Any>())

        val tasks: List<Task<*>> = Arrays.asList(*tasksArray)
        if (tasks.isEmpty()) return completedTask(Collections.emptyList<Any>())

        // The same list goes to whenAllList and to the continuation, so both see the tasks in
        // argument order.
        return whenAllList(tasks)!!.g(
            ThreadPool.continuationExecutor,
            RolloutAssignmentsState(tasks, 3.toByte())
        )
    }

    /**
     * Expects a finished task. A successful task yields its result, which may be null. Otherwise a
     * CancellationException is thrown when task.i() is true, and in every other case the task's
     * exception is wrapped in an ExecutionException.
     */
    @JvmStatic
    @Throws(ExecutionException::class)
    fun resultOf(task: Task<*>): Any? {
        if (task.isSuccessful) return task.result
        if (task.i()) {
            throw CancellationException("Task is already canceled")
        }
        throw ExecutionException(task.exception)
    }

    /**
     * Returns silently for any non-null argument. For null it builds the message from the name, so
     * checkNotNull(null, "tasks") passes "tasks must not be null" to NullChecks.throwNullPointer.
     */
    @JvmStatic
    fun checkNotNull(arg: Any?, str: String) {
        if (arg != null) return
        NullChecks.throwNullPointer(str + " must not be null")
    }

    @JvmStatic
    fun appendLocation(kind: Int, location: CodeLocation, builder: StringBuilder): Boolean {
        if (kind - 1 != 0 || location === CodeLocation.EMPTY) return false // unknown location. do nothing.
        builder.append(location.className())
        builder.append('.')
        builder.append(location.methodName())
        builder.append(':')
        builder.append(location.lineNumber())
        return true
    }

    @JvmStatic
    fun packFloats(v0: Float, v1: Float): Long {
        val i0 = java.lang.Float.floatToRawIntBits(v0).toLong()
        val i1 = java.lang.Float.floatToRawIntBits(v1).toLong()
        // The raw bits of v0 go in the high 32 bits and those of v1 in the low 32. The mask is
        // needed because toLong sign-extends. Without it, -1f (0xBF800000) would become
        // 0xFFFFFFFFBF800000 and wipe out the high half. Example: packFloats(1f, 2f) =
        // 0x3F80000040000000. Raw bits keep NaN payloads intact.
        return (i0 shl 32) or (i1 and 0xFFFFFFFFL)
    }

    /**
     * Adds one header item for the tournament to the lazy list scope, followed by one item per
     * standing row. The header content gets onSwitchAllCompetitions, and each row gets
     * onCompetitionSelect along with the grid state and overview model. The ComposableBlock keys
     * are fixed integers, so they must stay stable for recomposition to match slots.
     */
    @JvmStatic
    fun composeTournamentItems(
        gridState: GridState,
        scope: ListContentScope,
        item: TournamentSection,
        overviewModel: OverviewModel,
        onSwitchAllCompetitions: (Any?) -> Unit,
        onCompetitionSelect: (Any?) -> Unit,
        colors: Navigator,
        animatedVisibility: ComposableBlock,
        animatedVisibilityScope: VisibilityScope
    ) {
        val tournament = ListItemType.Tournament
        val competitionId = item.id

        // The header key wraps the competition id. Two sections with the same id would produce the
        // same key.
        val header = tournament.key(TournamentId(competitionId))
        val headerContent = HeaderContent(
            animatedVisibilityScope,
            item,
            colors,
            onSwitchAllCompetitions,
            6.toByte()
        )
        scope.item(header, tournament, ComposableBlock(1205610246, true, headerContent))

        val standingLines = item.rows
        // The two per-index factories are built over the same rows list that supplies the item
        // count, so an index always points into that list.
        val standingKey = RowKeyLambdas(4.toByte())
        val ranksImpl = standingLines.size
        val contentType = RowKeyFactory(standingKey, standingLines, 5.toByte())
        val key = RowTypeFactory(standingLines, 4.toByte())
        val standingItemContent = StandingRowContent(
            standingLines,
            animatedVisibilityScope,
            item,
            onCompetitionSelect,
            animatedVisibility,
            gridState,
            overviewModel
        )
        // The item count is rows.size. An empty rows list emits only the header.
        scope.items(ranksImpl, contentType, key, ComposableBlock(2039820996, true, standingItemContent))
    }

    /**
     * A composable in compiled form. It collects change bits for each parameter and skips the
     * whole body when nothing changed. Otherwise it remembers a thumbnail flow and derives the
     * load state for the given index. When that state is empty it returns without emitting any
     * layout. Else it emits a column containing a row with the thumbnail and title, a divider,
     * three clickable menu rows and a bottom inset spacer. The rememberedValue calls read slots in
     * a fixed order, so adding, removing or reordering one shifts every later slot.
     */
    @JvmStatic
    fun drawVideoThumbnail(
        navigateToVideo: SyncStateHolder,
        images: VideoEntry,
        index: Long,
        urlTemplate: VideoCallbacks,
        colour: UiComposer,
        value: Int
    ) {
        val composer: UiComposerImpl = colour as UiComposerImpl
        composer.startGroup(-70922848)
        // Each parameter gets a 3-bit slot: navigateToVideo in 0xe, images in 0x70, index in 0x380
        // and urlTemplate in 0x1c00. A changed parameter sets 4, 32, 256 or 2048, and an unchanged
        // one sets 2, 16, 128 or 1024. Example: with value 0 and only images changed, value2 =
        // 2|32|128|1024 = 1186.
        var value2 = (if ((composer.changed(navigateToVideo)))
            4
        else
            2) or value
        value2 = value2 or if ((composer.changed(images)))
            32
        else
            16
        value2 = value2 or if ((composer.changedLong(index)))
            256
        else
            128
        value2 = value2 or if ((composer.changedInstance(urlTemplate)))
            2048
        else
            1024
        // The second argument is false only when every slot reads unchanged and bit 0 is clear.
        // With value 0 and nothing changed, value2 = 2+16+128+1024 = 1170, and 1170 and 0x493 is
        // 1170. In that case shouldExecute may take the skip branch at the end.
        if (composer.shouldExecute(value2 and 1, (value2 and 0x493) != 1170)) {
            val uiStateFlow = composer.consume(AppLocals.localSettings) as AppSettings
            val collectAsStateWithLifecycle = composer.consume(LayoutLocals.localDirection) as DirectionMode
            val context = composer.consume(AndroidLocals.localContext) as Context
            val empty = ComposerConstants.EMPTY
            // This slot has no change check, so the ContextAction is built on the first pass and
            // reused afterwards.
            var previous = composer.rememberedValue()
            if (previous === empty) {
                previous = ContextAction(context, 5.toByte())
                composer.updateRememberedValue(previous)
            }
            val onSwitchAllCompetitions = previous as Function1<*, *>
            // The navigateToVideo slot is passed on to rememberNavigator. It is also compared with
            // 4 below to see whether that parameter changed.
            val holderFlags = value2 and 0xe
            val animatedVisibility = NavigationUtils.rememberNavigator(navigateToVideo, composer, holderFlags)
            val invalid = composer.changed(uiStateFlow)
            val imagesFlags = value2 and 0x70
            // The thumbnail flow is rebuilt when the settings object changes or the images slot
            // reads changed (32). A change to index alone keeps the same flow.
            val cannotSplit = invalid or (imagesFlags == 32)
            var finish = composer.rememberedValue()
            if (cannotSplit || finish === empty) {
                finish = AppUtils.createThumbnailFlow(
                    navigateToVideo,
                    navigateToVideo.uiModel().settings.value as PlayerSettings,
                    ThumbnailRequest(
                        AppLocals.resolve(uiStateFlow.primary),
                        uiStateFlow.secondary,
                        null,
                        VideoMapper.toSource(images)
                    ),
                    null,
                    null,
                    RequestLambdas(28.toByte()),
                    28
                )
                composer.updateRememberedValue(finish)
            }
            // The flow is subscribed as state here. The derived state below reads from this
            // collected value, not from the flow directly.
            val videoIds = ComposeUtils.collectAsState(finish as ValueFlow, composer, 0)
            // (value2 and 0x380) == 256 means index changed on this pass.
            val indexInvalid = (value2 and 0x380) == 256
            var currentVideoId = composer.rememberedValue()
            if (indexInvalid || currentVideoId === empty) {
                // Built on the first pass and again whenever index changes.
                currentVideoId = StateUtils.derivedState(StateLambdas(videoIds, index, 2.toByte()))
                composer.updateRememberedValue(currentVideoId)
            }
            val videoState = currentVideoId as DerivedState

            // Nothing to show yet: leave the group without emitting any layout.
            if ((videoState.value as LoadState) is EmptyState) {
                val scope = composer.endGroup()
                if (scope != null) {
                    // The restart block records the original value, not value2, so a later
                    // re-invocation recomputes the change bits itself. Tag 1 marks this early-exit
                    // path, as opposed to tag 2 at the end.
                    scope.updateBlock = ThumbnailRestart(
                        navigateToVideo,
                        images,
                        index,
                        urlTemplate,
                        value,
                        1.toByte()
                    )
                }
                return
            }

            // Outer column
            val columnPolicy = ColumnPolicies.measurePolicy(ComposeUtils.arrangementTop, Alignments.start, composer, 0)
            // The key hash, local map and materialized modifier are read before startNode, so they
            // describe the parent position they belong to.
            val onCached = composer.keyHash.hashCode()
            val currentPosition = composer.localMap()
            val root = ModifierRoot.empty
            val modifier = ModifierUtils.materialize(composer, root)
            composer.startNode()
            val inserting = composer.inserting
            val nodeFactory = LayoutNode.R
            // On the first composition a new node comes from the factory. On later passes the
            // existing node is reused, and the setters below refresh its measure policy, locals,
            // key hash and modifier.
            if (inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            UpdaterUtils.set(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setLocalMap
            UpdaterUtils.set(composer, currentPosition, setLocalMap)
            val keyHash: Int = onCached
            val setKeyHash = NodeSetters.setKeyHash
            UpdaterUtils.set(composer, keyHash, setKeyHash)
            UpdaterUtils.applyKeyHash(composer)
            val setModifier = NodeSetters.setModifier
            UpdaterUtils.set(composer, modifier, setModifier)

            // Thumbnail row
            val centerVertically = Alignments.centerVertically
            // The row has 16 padding on every side and centers its children vertically. It is a
            // separate node nested inside the column.
            val rowPadding = PaddingUtils.paddingAll(root, 16.0f)
            val rowPolicy = RowPolicies.measurePolicy(ComposeUtils.arrangementStart, centerVertically, composer, 48)
            val onCached2 = composer.keyHash.hashCode()
            val currentPosition2 = composer.localMap()
            val modifier2 = ModifierUtils.materialize(composer, rowPadding)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            UpdaterUtils.set(composer, rowPolicy, setMeasurePolicy)
            UpdaterUtils.set(composer, currentPosition2, setLocalMap)
            MiscUtils.setKeyHash(onCached2, composer, setKeyHash, composer)
            UpdaterUtils.set(composer, modifier2, setModifier)

            val thumbnailState = videoState.value as LoadState
            val placeholderIcon = AppIcons.videoPlaceholder()
            val painter: VectorPainter =
                AppUtils.rememberVectorPainter(placeholderIcon, AppTheme.colors(composer).iconTint, composer, 0, 0)
            // Kind 0 takes the video from a ReadyState and kind 1 from a StaleState. Any other
            // kind gives null, so the image has no URL and falls back to the vector placeholder,
            // which is passed for both painter slots. The thumbnail is clipped to a 10-rounded
            // shape at a 16:9 ratio (1.7777778).
            val thumbnailKind = StateKinds.kindOf(thumbnailState)
            val thumbnailVideo = (if (thumbnailKind != 0) {
                if (thumbnailKind != 1) null else (thumbnailState as StaleState).video
            } else {
                (thumbnailState as ReadyState).video
            }) as VideoInfo?
            ImageComposables.image(
                ImageLoaders.rememberPainter(
                    thumbnailVideo?.thumbnailUrl(),
                    painter,
                    painter,
                    null,
                    null,
                    null,
                    composer,
                    576,
                    1016
                ),
                "Video thumbnail",
                Backgrounds.background(
                    CommonUtils.clip(
                        SizeModifiers.aspectRatio(
                            androidx.compose.foundation.layout.b.g(root, 80.0f),
                            1.7777778f
                        ),
                        Shapes.rounded(10.0f)
                    ),
                    AppTheme.colors(composer).placeholder,
                    ShapeDefaults.rectangle
                ),
                null,
                ScaleModes.crop,
                0.0f,
                null,
                composer,
                24632,
                104
            )

            // The title uses the same kind-to-video mapping as the thumbnail. Without a video it
            // shows an empty string.
            val titleState = videoState.value as LoadState
            val titleKind = StateKinds.kindOf(titleState)
            val titleVideo = (if (titleKind != 0) {
                if (titleKind != 1) null else (titleState as StaleState).video
            } else {
                (titleState as ReadyState).video
            }) as VideoInfo?
            val syntheticTypeParam = titleVideo?.title() ?: ""
            // The shimmer is on whenever the state is not a ReadyState. A StaleState therefore
            // shows its older title under a shimmer.
            val playerState =
                Shimmer.placeholder(
                    androidx.compose.foundation.layout.b.e(
                        PaddingUtils.padding(root, 8.0f, 0.0f, 0.0f, 0.0f, 14),
                        1.0f
                    ),
                    (videoState.value as LoadState) !is ReadyState,
                    AppTheme.colors(composer).placeholder,
                    null,
                    null,
                    60
                )
            val textColor = AppTheme.colors(composer).textPrimary
            TextComposables.text(
                syntheticTypeParam,
                playerState,
                textColor,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                2,
                0,
                null,
                Typography.caption,
                composer,
                0,
                24576,
                114680
            )
            // Closes the row node. The divider that follows belongs to the outer column.
            composer.end(true)
            ContentUtils.divider(null, 0.5f, AppTheme.colors(composer).divider, composer, 48, 1)

            // Menu rows
            val functionChanged = composer.changed(onSwitchAllCompetitions)
            // The open action is rebuilt when the remembered ContextAction instance differs or the
            // urlTemplate slot reads changed (2048).
            val callbacksFlags = value2 and 0x1c00
            val openInvalid = functionChanged or (callbacksFlags == 2048)
            var openAction = composer.rememberedValue()
            val selectedState = videoState
            if (openInvalid || openAction === empty) {
                openAction = ExternalOpenAction(selectedState, onSwitchAllCompetitions, urlTemplate, 29.toByte())
                composer.updateRememberedValue(openAction)
            }
            val openRow = androidx.compose.foundation.b.c(root, false, null, openAction as Function0<*>, 15)
            SharedHelpers.menuRow(VideoMenu.primaryIcon, openRow, null, VideoMenu.primaryLabel, null, null, composer, 24582, 492)

            // The entry action depends on images, navigateToVideo and urlTemplate. It reads their
            // slot bits only, with no extra composer.changed call.
            val entryInvalid = (imagesFlags == 32) or (holderFlags == 4) or (callbacksFlags == 2048)
            var entryAction = composer.rememberedValue()
            if (entryInvalid || entryAction === empty) {
                val newEntryAction = EntryAction(urlTemplate, selectedState, navigateToVideo, images, 12.toByte())
                composer.updateRememberedValue(newEntryAction)
                entryAction = newEntryAction
            }
            val entryRow = androidx.compose.foundation.b.c(root, false, null, entryAction as Function0<*>, 15)
            SharedHelpers.menuRow(VideoMenu.secondaryIcon, entryRow, null, VideoMenu.secondaryLabel, null, null, composer, 24582, 492)

            // The navigate action also watches the navigator instance and the layout direction.
            // The direction is compared by its ordinal, so only a switch between enum values
            // triggers a rebuild.
            val navigateInvalid = composer.changed(animatedVisibility) or
                    composer.changedInt(collectAsStateWithLifecycle.ordinal) or
                    (imagesFlags == 32) or
                    (callbacksFlags == 2048)
            var navigateAction = composer.rememberedValue()
            if (navigateInvalid || navigateAction === empty) {
                val newNavigateAction = NavigateAction(
                    selectedState,
                    animatedVisibility,
                    collectAsStateWithLifecycle,
                    images,
                    urlTemplate,
                    10.toByte()
                )
                composer.updateRememberedValue(newNavigateAction)
                navigateAction = newNavigateAction
            }
            val navigateRow = androidx.compose.foundation.b.c(root, false, null, navigateAction as Function0<*>, 15)
            SharedHelpers.menuRow(VideoMenu.tertiaryIcon, navigateRow, null, VideoMenu.tertiaryLabel, null, null, composer, 24582, 492)

            // The spacer takes the bottom window insets as its size. It is the last child of the
            // column closed next.
            Spacers.spacer(composer, ModifierUtils.insetsPadding(root, ModifierUtils.bottomInsets))
            composer.end(true)
        } else {
            // Skip path: nothing is emitted or remembered, and the existing slots are left in
            // place.
            composer.skipToGroupEnd()
        }
        // Registering the restart block lets the recomposer call this function again with the same
        // arguments once state it read becomes invalid.
        val notifyParent = composer.endGroup()
        if (notifyParent != null) {
            notifyParent.updateBlock =
                ThumbnailRestart(navigateToVideo, images, index, urlTemplate, value, 2.toByte())
        }
    }

    /**
     * Converts with TypedValue.COMPLEX_UNIT_DIP, which scales by the display density. With density
     * 2.625, 16 dp gives 42 px.
     */
    @JvmStatic
    fun dpToPx(
        dp: Float,
        context: Context
    ): Float {

        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            displayMetrics
        )
    }

    /**
     * Returns null when either name is null or empty. Otherwise it makes sure path/dirName exists
     * as a directory, without removing a plain file at that spot because forceFile is false. It
     * then returns a File for fileName inside it. The file itself is not created.
     */
    @JvmStatic
    fun ensureNestedFile(path: File, dirName: String?, fileName: String?): File? {
        val empty = TextUtils.isEmpty(dirName)
        var directory: File? = null
        if (!empty && !TextUtils.isEmpty(fileName)) {
            if (!TextUtils.isEmpty(dirName)) {
                directory = File(path, dirName)
                ensureDirectory(directory, false)
            }
            return File(directory, fileName)
        }
        return null
    }

    /**
     * With forceFile, a plain file sitting at path is deleted first so mkdirs can create a
     * directory there. Without it, an existing file counts as present and mkdirs is not attempted.
     */
    @JvmStatic
    fun ensureDirectory(path: File, forceFile: Boolean) {
        if (forceFile && path.exists() && !path.isDirectory) {
            path.delete()
        }
        if (!path.exists()) {
            path.mkdirs()
        }
    }

    /**
     * Deletes depth first, since a directory can only be deleted once it is empty. A path that
     * does not exist counts as success.
     */
    @JvmStatic
    fun deleteRecursively(path: File): Boolean {
        if (path.exists()) {
            val listFiles = path.listFiles()
            var validatePath = true
            if (listFiles != null) {
                var z = validatePath
                // The recursive call sits on the left of a non-short-circuit and, so every child
                // is attempted even after an earlier one failed.
                for (file in listFiles) {
                    z = (file != null && deleteRecursively(file)) and z
                }
                validatePath = z
            }
            // The directory's own delete still runs when a child failed. The result is true only
            // if every child and the directory itself were deleted. For a plain file listFiles is
            // null, so only the file's own delete counts.
            if (!path.delete() || !validatePath) {
                return false
            }
        }
        return true
    }

    /**
     * Opening the stream creates or truncates the target. On API 34 and later the file is marked
     * read-only after opening, and the write still goes through the already open stream. Any
     * IOException makes the result false. The stream is closed quietly in every case, including
     * when the constructor failed and os is still null.
     */
    @JvmStatic
    fun writeBytesToFile(target: File, content: ByteArray): Boolean {
        var os: FileOutputStream? = null
        return try {
            os = FileOutputStream(target)
            if (Build.VERSION.SDK_INT >= 34) {
                target.setReadOnly()
            }
            os.write(content)
            os.flush()
            true
        } catch (ignore: IOException) {
            false
        } finally {
            IoUtils.closeQuietly(os)
        }
    }

    /**
     * Shoelace formula on the first three (x, y) pairs, taken as an absolute value. Example:
     * (0,0), (4,0), (0,3) gives 4*3 * 0.5 = 6. Fewer than six values returns 0, and extra values
     * are ignored.
     */
    @JvmStatic
    fun triangleArea(points: FloatArray): Float {
        if (points.size < 6) return 0f
        val x0 = points[0]
        val y0 = points[1]
        val x1 = points[2]
        val y1 = points[3]
        val x2 = points[4]
        val y2 = points[5]
        val area = (x1 * y2 + (y0 * x2 + x0 * y1) - y1 * x2 - y0 * x1 - x0 * y2) * 0.5f
        return if (area < 0f) -area else area
    }

    /**
     * On a thread whose looper is named GoogleApiHandler, it reports through Logger3.fail and
     * returns null instead of blocking. When task.j() is true, the result is read at once.
     * Otherwise one LatchCallback is registered through task.e, task.c and task.a on the listener
     * executor. The calling thread then waits until that callback releases its latch, and resultOf
     * turns the outcome into a value or throws.
     */
    @JvmStatic
    fun awaitTaskBlocking(task: Task<*>): Any? {
        AppUtils.logNotSupported("Must not be called on the main application thread")

        val myLooper = Looper.myLooper()
        if (myLooper != null) {
            val name = myLooper.thread.name
            if (Objects.equals(name, "GoogleApiHandler")) {
                Logger3.fail("Must not be called on GoogleApiHandler thread.")
                return null
            }
        }
        AppUtils.requireNonNull(task, "Task must not be null")
        if (task.j()) {
            return resultOf(task)
        }
        val latchCallback = LatchCallback(1.toByte())
        val executor = ThreadPool.listenerExecutor
        task.e(executor, latchCallback)
        task.c(executor, latchCallback)
        task.a(executor, latchCallback)
        latchCallback.latch.await()
        return resultOf(task)

    }

    /**
     * Follows the same steps as awaitTaskBlocking, but the wait is bounded. An interrupt during
     * await propagates as InterruptedException, and a latch that is not released within the
     * timeout gives a TimeoutException.
     */
    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    fun awaitTaskTimeout(
        task: Task<*>,
        timeout: Long,
        unit: TimeUnit
    ): Any? {
        AppUtils.logNotSupported("Must not be called on the main application thread")

        val myLooper = Looper.myLooper()
        if (myLooper != null) {
            val name = myLooper.thread.name
            if (Objects.equals(name, "GoogleApiHandler")) {
                Logger3.fail("Must not be called on GoogleApiHandler thread.")
                return null
            }
        }
        AppUtils.requireNonNull(task, "Task must not be null")
        AppUtils.requireNonNull(unit, "TimeUnit must not be null")
        if (task.j()) {
            return resultOf(task)
        }
        val latchCallback = LatchCallback(1.toByte())
        val executor = ThreadPool.listenerExecutor
        task.e(executor, latchCallback)
        task.c(executor, latchCallback)
        task.a(executor, latchCallback)
        if (!latchCallback.latch.await(timeout, unit)) {
            throw TimeoutException("Timed out waiting for Task")
        }
        return resultOf(task)
    }

    /**
     * The registry and callable are handed to ActionHost, and the registry is returned right after
     * execute. With an executor that runs work inline, the action may already have run by then.
     */
    @JvmStatic
    fun submitCallable(callable: Callable<*>, executor: Executor): TaskRegistry {
        AppUtils.requireNonNull(executor, "Executor must not be null")
        val taskRegistry = TaskRegistry()
        executor.execute(ActionHost(taskRegistry, callable, 19.toByte()))
        return taskRegistry
    }

    /**
     * Looks through wrapper descriptors. A contextual descriptor is looked up in the registry and,
     * if found, resolved again, so chains of contextual types unwind fully. If no serializer is
     * registered, the contextual descriptor itself is returned. An inline descriptor recurses into
     * its single element 0. All other kinds are returned unchanged.
     */
    @JvmStatic
    fun resolveReference(
        descriptorMutations: SerializersRegistry,
        routeNode: SerialDescriptor
    ): SerialDescriptor {
        return if (routeNode.kind() == ContextualKind.instance) {
            val paramConstraints =
                ContextualLookup.resolve(
                    descriptorMutations,
                    routeNode
                )
                    ?: return routeNode
            resolveReference(descriptorMutations, paramConstraints)
        } else if (routeNode.isInline) {
            resolveReference(
                descriptorMutations,
                routeNode.elementAt(0)
            )
        } else routeNode
    }

    /**
     * Wraps the block in a SuspendBlockWrapper and returns whatever flow.execute produces for it.
     */
    @JvmStatic
    suspend fun runInCoroutine(
        flow: ScopeRunner,
        block: Function2<*, *, *>
    ): Any? {
        return flow.execute(SuspendBlockWrapper(block, null, 3.toByte()))
    }

    /**
     * Returns a registry that already holds the exception, so listeners attached later see a
     * failed task.
     */
    @JvmStatic
    fun failedTask(exception: Exception): TaskRegistry {
        val taskRegistry = TaskRegistry()
        taskRegistry.setException(exception)
        return taskRegistry
    }

    /**
     * Returns a registry that already holds the result. whenAllList uses it with null for empty
     * input.
     */
    @JvmStatic
    fun completedTask(result: Any?): TaskRegistry {
        val taskRegistry = TaskRegistry()
        taskRegistry.setResult(result)
        return taskRegistry
    }

    /**
     * Inverse layout of packFloats. The high half is x and the low half is y, each is multiplied
     * by 0.5, and both are repacked. Example: packFloats(3f, -8f) becomes packFloats(1.5f, -4f).
     * The low-half mask again stops the sign extension of a negative y.
     */
    @JvmStatic
    fun halveFloatPacked(packed: Long): Long {
        val x = java.lang.Float.intBitsToFloat((packed shr 32).toInt()) * 0.5f
        val y = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt()) * 0.5f
        val xBits = java.lang.Float.floatToRawIntBits(x).toLong()
        val yBits = java.lang.Float.floatToRawIntBits(y).toLong()
        return (xBits shl 32) or (yBits and 0xFFFFFFFFL)
    }

    /**
     * Sends a RequestSpec tagged 10 and decodes it with decoder tag 1. The sibling functions below
     * differ only in request type and tags.
     */
    @JvmStatic
    suspend fun decodeResponseBody(
        client: HttpClient,
        streamConfig: Long
    ): Result<Any?> {
        val result = client.send(RequestSpec(10.toByte(), streamConfig))
        return decodeResponse(result, 1.toByte())
    }

    @JvmStatic
    @JvmOverloads
    fun readUtf8String(rawSource: ByteSource, charset: Charset = Charsets.UTF_8): String? {
        // The request size doubles (1, 2, 4, ...) until request returns false, pulling everything
        // available into the buffer before the size is read.
        var requested = 1L
        while (rawSource.request(requested)) {
            requested *= 2L
        }

        val buffer = rawSource.buffer()
        val byteCount = rawSource.buffer().size
        var result: String? = null
        // byteCount must fit in an Int, because both the String constructor and readByteArray take
        // Int lengths.
        if (byteCount >= 0L && byteCount <= 2147483647L) {
            if (buffer.size < byteCount) {
                throw EOFException("Buffer contains less bytes then required (byteCount: $byteCount, size: ${buffer.size})")
            }
            // An empty buffer yields "" rather than null.
            if (byteCount == 0L) {
                result = ""
            } else if (!buffer.exhausted()) {
                // Fast path: the head segment holds the whole string.
                val head = buffer.head!!
                // The fast path applies only when the head segment alone holds all byteCount
                // bytes. Otherwise readCount stays 0 and no bytes are skipped.
                val data = head.data
                val pos = head.pos
                val readCount: Int
                val fastString: String?
                if (head.limit - pos >= byteCount) {
                    readCount = byteCount.toInt()
                    fastString = String(data, pos, readCount, charset)
                } else {
                    readCount = 0
                    fastString = null
                }
                if (readCount != 0) {
                    if (readCount < 0) {
                        Logger3.fail("Returned negative read bytes count")
                        return result
                    }
                    if (readCount > head.size()) {
                        Logger3.fail("Returned too many bytes")
                        return result
                    }
                    // Skipping consumes the bytes already decoded by the fast path. Without the
                    // fast path, readByteArray copies and consumes them instead.
                    buffer.skip(readCount)
                }
                // Slow path: copy the bytes out of the buffer.
                result = fastString ?: String(AppUtils.readByteArray(buffer, byteCount.toInt()), charset)
            } else {
                // On this branch and on the failure branches above, result stays null, so null is
                // returned if the Logger3 call comes back.
                Logger3.failEmpty("Buffer is empty")
            }
        } else {
            Logger3.failOutOfRange("byteCount ($byteCount) is not within the range [0..2147483647)")
        }
        return result
    }

    /**
     * Rebuilds the derived store only when recyclerViewState changes by the composer's comparison,
     * or on first use. A different joinAdapterCache or state lambda on a later pass is ignored
     * until then.
     */
    @JvmStatic
    fun rememberMapped(
        joinAdapterCache: KeyedStore,
        recyclerViewState: Any?,
        state: Function0<*>,
        resId: UiComposer
    ): KeyedStore {
        val billingViewModel = resId as UiComposerImpl

        val invalid = billingViewModel
            .changed(recyclerViewState)

        var onKeyEvent = billingViewModel
            .rememberedValue()
        if ((invalid || (onKeyEvent === ComposerConstants.EMPTY))) {

            onKeyEvent = joinAdapterCache
                .derive(
                    recyclerViewState,
                    FunctionAdapter(state, 6.toByte())
                )
            billingViewModel.updateRememberedValue(onKeyEvent)
        }
        return onKeyEvent as KeyedStore
    }

    /**
     * Built once per slot from the current scope owner and entry. Later passes return the same
     * function even if either of them changes.
     */
    @JvmStatic
    fun rememberScopedFunction(
        sheetAnimationState: VideoEntry,
        adHideRecheckHandler: UiComposer
    ): Function2<*, *, *> {
        val ownerLocal = ScopeLocals.localOwner
        val composer = adHideRecheckHandler as UiComposerImpl
        val scopeOwner = composer.consume(ownerLocal) as ScopeOwner
        var onActionState = composer
            .rememberedValue()
        if (onActionState === ComposerConstants.EMPTY) {

            onActionState =
                ScopedLambdas(
                    scopeOwner,
                    sheetAnimationState,
                    29.toByte()
                )
            composer.updateRememberedValue(onActionState)
        }
        return onActionState as Function2<*, *, *>
    }

    /**
     * Runs the block on the current thread, with the coroutine as its continuation and no
     * dispatch. A SuspendLambdaBase is invoked directly. Any other block goes through
     * CoroutineStarts.invokeWithoutDispatch.
     */
    @JvmStatic
    fun runUndispatched(
        coroutine: ScopeCoroutine,
        catchException: Boolean,
        receiver: Any?,
        block: Function2<*, *, *>
    ): Any? {
        val result: Any? = try {
            if (block is SuspendLambdaBase) {
                @Suppress("UNCHECKED_CAST")
                (block as Function2<Any?, Any?, Any?>).invoke(receiver, coroutine)
            } else {
                CoroutineStarts.invokeWithoutDispatch(block, receiver, coroutine)
            }
        } catch (exception: DispatchException) {
            // The value read from a DispatchException is reported to afterFailure and rethrown,
            // bypassing the completion logic below.
            val cause = exception.a
            coroutine.afterFailure(CompletedFailure(cause, false))
            throw cause
        } catch (exception: Throwable) {
            // Any other throwable becomes a failed result, so it passes through makeCompleting
            // like a normal outcome.
            CompletedFailure(
                exception,
                false
            )
        }
        // A suspended block returns the marker at once. Completion then happens later through the
        // continuation.
        if (result !== COROUTINE_SUSPENDED) {
            val state = coroutine.makeCompleting(result)
            // A pending state means completion has to wait for something else, so the caller also
            // gets the suspension marker.
            if (state !== JobStates.pending) {
                coroutine.onCompleted()
                if (state is CompletedFailure) {
                    // The only case that avoids rethrowing the final failure is catchException
                    // false with a TimeoutCancellationException whose a field is this coroutine.
                    // In that case the block's own result is returned, or its own cause thrown.
                    if (!catchException) {
                        val cause = state.cause
                        if (cause is TimeoutCancellationException) {
                            if (cause.a === coroutine) {
                                if (result is CompletedFailure) {
                                    throw result.cause
                                }
                                return result
                            }
                        }
                    }
                    throw state.cause
                }
                // On success the completion state is unboxed into the plain result value.
                return JobStates.unbox(state)
            }
        }
        return COROUTINE_SUSPENDED

    }

    /**
     * Polymorphic kinds map to POLY_OBJ and lists to LIST. For a map, the key descriptor is
     * resolved first. A primitive or enum key gives MAP, and any other key gives LIST when
     * allowComplexKeys is set, otherwise an exception. All remaining kinds give OBJ. Example: a
     * String-keyed map gives MAP.
     */
    @JvmStatic
    fun classifyJsonNode(
        descriptorMutations: JsonFormat,
        routeNode: SerialDescriptor
    ): JsonWriteMode {
        val kind = routeNode.kind()
        return when {
            kind is PolymorphicKind -> {
                JsonWriteMode.POLY_OBJ
            }

            kind == StructureKinds.list -> {
                JsonWriteMode.LIST
            }

            kind == StructureKinds.map -> {
                val descriptor2 =
                    routeNode.elementAt(0)
                val descriptor3 =
                    resolveReference(
                        descriptorMutations.registry,
                        descriptor2
                    )
                val keyKind = descriptor3.kind()
                if (keyKind !is PrimitiveKind && keyKind != EnumKind.instance) {
                    if (!descriptorMutations.config.allowComplexKeys) {
                        throw SharedHelpers.invalidKeyKind(
                            descriptor3
                        )
                    }
                    JsonWriteMode.LIST
                } else {
                    JsonWriteMode.MAP
                }
            }

            else -> {
                JsonWriteMode.OBJ
            }
        }
    }

    @JvmStatic
    suspend fun decodeResponseFormat(
        client: HttpClient,
        streamConfig: Long
    ): Result<Any?> {
        val result = client.send(TaskTimeout(17.toByte(), streamConfig))
        return decodeResponse(result, 2.toByte())
    }

    @JvmStatic
    suspend fun decodeResponseStream(
        client: HttpClient,
        streamConfig: Long
    ): Result<Any?> {
        val result = client.send(TaskTimeout(16.toByte(), streamConfig))
        return decodeResponse(result, 3.toByte())
    }

    private suspend fun decodeResponse(
        result: Result<Any?>,
        decoderKind: Byte
    ): Result<Any?> {
        if (result.isFailure) return result

        // Inside runCatching, anything thrown, including the UnpackError, becomes a failed Result.
        // mapCatching then extracts the envelope payload, and a failing cast becomes a failure
        // too. A failed input result is returned unchanged before any decoding.
        return runCatching {
            val response = result.getOrThrow() as ApiResponse
            try {
                // A missing content type is treated as an error and is wrapped below like any
                // decode failure.
                val contentType = ResponseHeaders.contentType(response)
                    ?: throw IllegalStateException("No content type specified")
                // A binary content type is decoded straight into a ResponseEnvelope. A text type
                // is read as UTF-8 and decoded on Formats.decodeContext by a TextDecodeTask
                // carrying the decoder tag. Any other type is rejected.
                if (contentType.matches(Formats.binaryType())) {
                    val bytes = BodyReader.readBytes(response)
                    Formats.decodeBinary(bytes, ResponseEnvelope.serializer())
                } else {
                    if (!contentType.matches(ContentTypes.text)) {
                        throw IllegalStateException("Unsupported content type")
                    }
                    val text = ContentUtils.readText(response, Charsets.UTF_8)
                    val context: CoroutineContext = Formats.decodeContext()
                    CommonUtils.withContext(context, TextDecodeTask(text, null, decoderKind))
                }
            } catch (throwable: Throwable) {
                // The response is printed and the trace logged before wrapping, so the original
                // cause stays inside the UnpackError.
                println("Can't deserialize response: $response")
                throwable.printStackTrace()
                throw UnpackError(response, throwable)
            }
        }.mapCatching { (it as ResponseEnvelope).payload }
    }

    @JvmStatic
    fun whenAllList(tasks: List<Task<*>?>?): TaskRegistry? {
        // Null or empty input gives a completed task with a null result. whenAllSuccess handles
        // its own empty case with an empty list instead.
        if (tasks.isNullOrEmpty()) {
            return completedTask(null)
        }
        // All elements are checked before any listener is attached, so a null element leaves the
        // other tasks untouched.
        for (task in tasks) {
            if (task == null) {
                NullChecks.throwNullPointer("null tasks are not accepted")
                return null
            }
        }

        val taskRegistry = TaskRegistry()
        // A single CountdownListener sized to the task count is shared by every task. Each task
        // registers it through e, c and a on the listener executor, and the registry returned here
        // is what the listener completes.
        val listener = CountdownListener(tasks.size, taskRegistry)
        @Suppress("UNCHECKED_CAST")
        for (element in tasks as List<Task<*>>) {
            val thread = ThreadPool.listenerExecutor
            element.e(thread, listener)
            element.c(thread, listener)
            element.a(thread, listener)
        }
        return taskRegistry
    }

}
