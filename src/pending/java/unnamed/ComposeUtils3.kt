/*
 * Groups static helpers behind one abstract class: Compose UI functions for a language picker, an
 * avatar row, a media capture box, icon buttons and checkable rows; vector icons built on first
 * use; AAC audio header parsing; and small utilities for bundles, file deletion, status names and
 * text. Each composable opens a restart group and folds its parameters' change state into a dirty
 * bit mask. It skips the body when nothing changed, otherwise emits its nodes, and at the end
 * stores a restart lambda holding its arguments. In MediaCaptureBox one remembered file-name state
 * is handed to the click, permission and capture-result handlers, and launchCapture writes it just
 * before the camera intent starts. parseAudioSpecificConfig reads through readSamplingFrequency
 * and the two lookup tables in the companion.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextPaint
import android.text.TextUtils
import androidx.compose.ui.node.LayoutNode
import androidx.core.content.FileProvider
import androidx.media3.common.ParserException
import io.intercom.android.sdk.models.Avatar
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Method
import java.util.Locale
import java.util.UUID

abstract class ComposeUtils3 : UtilityHost {

    companion object {
        @JvmField
        var cachedMethod: Method? = null

        @JvmField
        var cachedMethodResolved: Boolean = false

        /**
         * Icon cache: stays null until getArrowUpIcon first builds the vector, and that getter
         * returns the same instance on later calls. ageGatingIcon and checkCircleIcon work the
         * same way with their own getters.
         */
        @JvmField
        var arrowUpIcon: ImageVector? = null

        @JvmField
        var ageGatingIcon: ImageVector? = null

        @JvmField
        var checkCircleIcon: ImageVector? = null

        @JvmField
        var additionalIcon: ImageVector? = null

        /**
         * Indexed by the 4-bit sampling frequency index of an AAC header. Only 13 entries exist,
         * so readSamplingFrequency rejects indices 13 and 14 and treats 15 as an escape. Index 3
         * gives 48000 and index 4 gives 44100.
         */
        @JvmField
        val SAMPLING_FREQUENCIES = intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)

        /**
         * Maps the 4-bit channel configuration to a channel count, and -1 marks configurations
         * that parseAudioSpecificConfig refuses. For example 2 maps to 2 channels, 7 to 8, 11 to 7
         * and 8 to -1.
         */
        @JvmField
        val CHANNEL_CONFIG_MAP = intArrayOf(0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1)

        @JvmField
        val localValue = ProvidedLocal(LocalDefaultFactory(13.toByte()))

        @JvmField
        val composable975688178 = FilterSpec(975688178, false, StaticContentBodies(7.toByte()))

        @JvmField
        val composable1241432232 = FilterSpec(1241432232, false, SharedContentBodies(17.toByte()))

        @JvmField
        val composable43014785 = FilterSpec(43014785, false, CommonContentBodies(1.toByte()))

        @JvmField
        val composable298193697 = FilterSpec(298193697, false, CommonContentBodies(2.toByte()))

        @JvmField
        val composable916617876 = FilterSpec(916617876, false, PresetContentBodies(21.toByte()))

        @JvmField
        val composable49265619 = FilterSpec(49265619, false, PresetContentBodies(22.toByte()))

        @JvmField
        val composable1973927589 = FilterSpec(1973927589, false, DefaultContentBodies(0.toByte()))

        @JvmField
        val composable2126617086 = FilterSpec(2126617086, false, DefaultContentBodies(1.toByte()))

        @JvmField
        val composable542377160 = FilterSpec(542377160, false, DefaultContentBodies(20.toByte()))

        @JvmField
        val composableNeg806050456 = FilterSpec(-806050456, false, DefaultContentBodies(21.toByte()))

        @JvmField
        val composableNeg1281748890 = FilterSpec(-1281748890, false, DefaultContentBodies(22.toByte()))

        @JvmField
        val syncLock = Any()

        @JvmField
        val auxiliarySyncLock = Any()

        @JvmField
        val staticCallbacks = StaticLambdas(3.toByte())

        /**
         * Shows a scaffold listing the locales declared in an XML resource, with the stored
         * language tag passed along as the selection. closePanel goes to the close action content,
         * and viewModel goes to the list content.
         */
        @JvmStatic
        fun LanguagePicker(viewModel: AppComponent, closePanel: () -> Unit, composer: Composer?, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(943833599)
            // Each parameter gets a change slot: 4 or 32 means changed, 2 or 16 means unchanged,
            // and bit 0 of changed forces recomposition. With both parameters unchanged and no
            // force bit, the masked bits hold 18.
            val dirty = (if (composerImpl.changed(viewModel)) 4 else 2) or changed or (if (composerImpl.changedInstance(closePanel)) 32 else 16)
            // Mask 0x13 picks bit 0 and the unchanged bits of both slots. Only when it equals 18
            // is the second argument false, which lets shouldExecute skip the body.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val languageTag = LanguageSettings.getInstance().getLanguageTag()
                // An empty stored tag becomes null, so no locale is passed as selected.
                val selectedTag = languageTag.ifEmpty { null }

                val context = composerImpl.consume(AndroidLocals.CONTEXT) as Context
                // The locale list is parsed once and remembered, so later recompositions get the
                // stored list instead of reading the XML again.
                var locales = composerImpl.rememberedValue()
                if (locales === ComposerSentinel.EMPTY) {
                    val parser = context.resources.getXml(2132017161)
                    var elements: List<Pair<String, Map<String, String>>> = emptyList()
                    // Collects every start tag with its attributes until the end of the document.
                    do {
                        parser.next()
                        // Under XmlPullParser, event type 2 is START_TAG and the loop stops on 1,
                        // END_DOCUMENT. Every start tag is collected, whatever its name.
                        if (parser.eventType == 2) {
                            val attributes = (0 until parser.attributeCount).associate { parser.getAttributeName(it) to parser.getAttributeValue(it) }
                            elements = elements + Pair(parser.name, attributes)
                        }
                    } while (parser.eventType != 1)
                    // The resource parser is closed once the end of the document is reached.
                    parser.close()

                    // Only elements named locale are kept. One without a name attribute is dropped
                    // by mapNotNull, so no Locale is built from a missing value.
                    val localeElements = elements.filter { (name) -> name == "locale" }
                    val localeNames = localeElements.mapNotNull { it.second["name"] }
                    val localeOptions = localeNames.map { Pair(it, Locale.forLanguageTag(it)) }
                    locales = localeOptions
                    composerImpl.updateRememberedValue(locales)
                }
                // Unchecked cast: this remembered slot is only ever filled with the list of name
                // and Locale pairs built above.
                val localeList = locales as List<*>
                val backgroundColor = AppTheme.colors(composerImpl).backgroundColor
                // Both content lambdas are remembered under fixed keys. The list content captures
                // selectedTag, viewModel and the parsed locales, and the scaffold gets the theme's
                // background color.
                UiComponents.scaffold(null, ComposeRuntimeHelpers.rememberLambda(-509867581, true, CloseActionContent(closePanel, 3.toByte()), composerImpl), null, null, null, 0, backgroundColor, 0L, null, ComposeRuntimeHelpers.rememberLambda(-1850505010, true, LocaleListContent(selectedTag, viewModel, localeList, 1.toByte()), composerImpl), composerImpl, 805306416, 445)
            } else {
                composerImpl.skipToGroupEnd()
            }

            // endRestartGroup returns null when this group cannot be restarted. Otherwise the
            // stored lambda calls LanguagePicker again with the same arguments.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = RestartCallbacks(5.toByte(), changed, viewModel, closePanel)
            }
        }

        /**
         * Lays out up to three avatars in a row. The required center avatar is drawn at full size.
         * It is flanked by optional leading and trailing avatars, taken from the pair's first and
         * second and drawn at three quarters of that size with an offset.
         */
        @JvmStatic
        fun AvatarPairRow(modifier: Modifier?, avatar: Avatar, avatars: Pair<*, *>, size: Float, label: String?, composer: Composer?, changed: Int, defaults: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(957129373)
            val modifierDefaulted = defaults and 1
            var currentModifier = modifier
            // When bit 0 of defaults is set, the modifier slot is marked 6 and the modifier is not
            // compared. Otherwise it is compared only if the caller left that slot empty.
            val dirty = if (modifierDefaulted != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                changed or (if (composerImpl.changed(modifier)) 4 else 2)
            } else {
                changed
            }

            // Skipping needs mask 0x493 to equal 1170: the modifier, avatar and avatars slots
            // unchanged, no force bit, and bit 1024 in the size slot. That slot is never compared
            // here, so the 1024 bit can only come from the caller's changed value.
            val resultLabel: String?
            if (((dirty or (if (composerImpl.changedInstance(avatar)) 32 else 16) or (if (composerImpl.changedInstance(avatars)) 256 else 128)) and 0x493) == 1170 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                resultLabel = label
            } else {
                // A defaulted modifier becomes the root modifier. Root also seeds the size
                // modifiers of all three avatars.
                val root = ModifierRoot.INSTANCE
                if (modifierDefaulted != 0) {
                    currentModifier = root
                }
                // Worked example: size 40 gives avatarSize 30, overlap 7.5 and spacing 0.0625 × 40
                // − 7.5 = −5. The spacing equals −0.125 × size, so it is negative for any positive
                // size.
                val avatarSize = 0.75f * size
                val overlap = 0.25f * avatarSize
                val measurePolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(0.0625f * size - overlap, true, ArrangementAlignment(0.toByte())), UiDefaults.CENTER_VERTICALLY, composerImpl, 48)
                val keyHash = composerImpl.compoundKey.hashCode()
                val localMap = composerImpl.currentLocalMap()
                val materialized = ComposeRuntimeHelpers.materializeModifier(composerImpl, currentModifier)
                // Emits the row's layout node. Node creation or reuse has to happen between
                // startNode and the setters below, which push the measure policy, composition
                // locals, key hash and modifier into that node.
                composerImpl.startNode()

                if (composerImpl.inserting) {
                    composerImpl.createNode(LayoutNode.R)
                } else {
                    composerImpl.useNode()
                }

                NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.MEASURE_POLICY)
                NodeUpdater.set(composerImpl, localMap, NodeSetters.LOCAL_MAP)
                NodeUpdater.set(composerImpl, keyHash, NodeSetters.KEY_HASH)
                NodeUpdater.syncKeyHash(composerImpl)
                NodeUpdater.set(composerImpl, materialized, NodeSetters.MODIFIER)
                // Unchecked cast: a non-Avatar first element throws ClassCastException. Null skips
                // the leading avatar, but its replace group is still opened and closed so later
                // slot positions stay the same.
                val leadingAvatar = avatars.first as Avatar?
                composerImpl.startReplaceGroup(1213840539)
                val empty = ComposerSentinel.EMPTY
                if (leadingAvatar != null) {
                    val model = AvatarModel(leadingAvatar, false)
                    val sized = androidx.compose.foundation.layout.b.o(root, avatarSize)
                    composerImpl.startReplaceGroup(1012545465)
                    // The offset lambda is rebuilt only when either float changes. Its remembered
                    // slot sits inside its own replace group.
                    val invalid = composerImpl.changedFloat(avatarSize) or composerImpl.changedFloat(overlap)
                    var offset = composerImpl.rememberedValue()
                    if (invalid || offset === empty) {
                        offset = AvatarOffsetLambda(avatarSize, overlap, 0.toByte())
                        composerImpl.updateRememberedValue(offset)
                    }
                    composerImpl.endGroup(false)
                    SharedVisuals.avatarImage(ModifierExtensions.offsetBy(sized, offset as (Any?) -> Unit), model, null, false, 0L, null, composerImpl, 0, 60)
                }

                composerImpl.endGroup(false)
                // The center avatar is drawn whenever the body runs, at full size, and it is the
                // only one built with true as AvatarModel's second argument.
                SharedVisuals.avatarImage(androidx.compose.foundation.layout.b.o(root, size), AvatarModel(avatar, true), null, false, 0L, null, composerImpl, 0, 60)
                val trailingAvatar = avatars.second as Avatar?
                composerImpl.startReplaceGroup(1213869401)
                if (trailingAvatar != null) {
                    val model = AvatarModel(trailingAvatar, false)
                    val sized = androidx.compose.foundation.layout.b.o(root, avatarSize)
                    composerImpl.startReplaceGroup(1012574327)
                    val invalid = composerImpl.changedFloat(overlap) or composerImpl.changedFloat(avatarSize)
                    var offset = composerImpl.rememberedValue()
                    if (invalid || offset === empty) {
                        // Same pattern as the leading avatar, but the two floats are passed in the
                        // opposite order and with tag 1. That is the only difference between the
                        // trailing offset lambda and the leading one.
                        offset = AvatarOffsetLambda(overlap, avatarSize, 1.toByte())
                        composerImpl.updateRememberedValue(offset)
                    }
                    composerImpl.endGroup(false)
                    SharedVisuals.avatarImage(ModifierExtensions.offsetBy(sized, offset as (Any?) -> Unit), model, null, false, 0L, null, composerImpl, 0, 60)
                }

                composerImpl.endGroup(false)
                // Closes the row node opened by startNode. The true argument sets it apart from
                // the replace groups, which are closed with false.
                composerImpl.endGroup(true)
                // After composing, the restart lambda receives an empty label instead of the
                // passed one. When the body is skipped, it keeps the passed label.
                resultLabel = ""
            }

            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = AvatarPairRowRestart(currentModifier, avatar, avatars, size, resultLabel, changed, defaults)
            }
        }

        /**
         * Makes a box whose click can start a photo or video capture. The click handler gets
         * onDenial, both launchers and the shared file-name state, and the capture result handler
         * gets onReceiveValue with the folder and file name. A settings dialog is composed
         * whenever its remembered flag is true.
         */
        @JvmStatic
        fun MediaCaptureBox(modifier: Modifier?, type: MediaKind, onReceiveValue: (Any?) -> Unit, onDenial: () -> Unit, onCancel: () -> Unit, content: FilterSpec?, composer: Composer?, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-2022676727)
            // The modifier slot is forced to 6, and the type and content slots are not compared,
            // so their bits come only from changed. Each of the three callbacks gets a changed or
            // unchanged bit.
            val dirty = changed or 6 or (if (composerImpl.changedInstance(onReceiveValue)) 256 else 128) or (if (composerImpl.changedInstance(onDenial)) 2048 else 1024) or (if (composerImpl.changedInstance(onCancel)) 16384 else 8192)
            // Mask 0x12493 must equal 74898, meaning all six slots report unchanged and there is
            // no force bit, before the body is skipped.
            val resultModifier: Modifier?
            if ((0x12493 and dirty) == 74898 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val context = composerImpl.consume(AndroidLocals.CONTEXT) as Context
                composerImpl.startReplaceGroup(-845514337)
                // Remembered once and never reset here. It starts empty, launchCapture writes each
                // new target name into it, and the result, permission and click handlers all
                // receive it.
                var fileNameState = composerImpl.rememberedValue()
                val empty = ComposerSentinel.EMPTY
                if (fileNameState === empty) {
                    fileNameState = StateFactory.create("")
                    composerImpl.updateRememberedValue(fileNameState)
                }
                val fileName = fileNameState as MutableState<String>
                composerImpl.endGroup(false)

                // The folder name is compared with changed, so every handler built from it is
                // rebuilt when the type switches between video and photo.
                val folder = when (type) {
                    MediaKind.VIDEO -> "videos"
                    MediaKind.PHOTO -> "images"
                }

                val captureContract = CaptureResultContract(1.toByte())
                composerImpl.startReplaceGroup(-845504028)
                // (dirty and 0x380) == 256 is true only when onReceiveValue changed. The handler
                // is also rebuilt on a new context instance or folder.
                val resultInvalid = ((dirty and 0x380) == 256) or composerImpl.changedInstance(context) or composerImpl.changed(folder)
                var resultHandler = composerImpl.rememberedValue()
                if (resultInvalid || resultHandler === empty) {
                    resultHandler = CaptureResultHandler(onReceiveValue, context, folder, fileName)
                    composerImpl.updateRememberedValue(resultHandler)
                }
                composerImpl.endGroup(false)
                // The capture launcher has to exist before the permission and click handlers are
                // built, because both capture it.
                val captureLauncher = ActivityResults.rememberLauncher(captureContract, resultHandler as (Any?) -> Unit, composerImpl, 0)

                composerImpl.startReplaceGroup(-845473406)
                // Flag for the settings dialog. Besides being read below, it is handed to the
                // permission result handler and to both dialog actions.
                var dialogState = composerImpl.rememberedValue()
                if (dialogState === empty) {
                    dialogState = StateFactory.create(false)
                    composerImpl.updateRememberedValue(dialogState)
                }
                val showSettingsDialog = dialogState as MutableState<Boolean>
                composerImpl.endGroup(false)
                composerImpl.startReplaceGroup(-845471236)

                // The dialog's replace group is opened and closed even when the flag is false, so
                // the groups after it keep their positions.
                if (showSettingsDialog.value) {
                    val appName = context.applicationInfo.loadLabel(context.packageManager)
                        .toString()

                    // The app's label is put into the template under app_name before formatting.
                    val template = TemplateText.from(context, 2131821143)
                    template.put(appName, "app_name")

                    val message = template.format()
                        .toString()

                    val confirmText = ResourceStrings.load(composerImpl, 2131821223)
                    val dismissText = ResourceStrings.load(composerImpl, 2131821170)
                    val iconRes: Int? = 2131231001
                    composerImpl.startReplaceGroup(-845454121)
                    // (0xe000 and dirty) == 16384 is true only when onCancel changed, so a new
                    // onCancel rebuilds the dismiss action.
                    val dismissInvalid = (0xe000 and dirty) == 16384
                    var dismissAction = composerImpl.rememberedValue()
                    if (dismissInvalid || dismissAction === empty) {
                        dismissAction = DismissDialogAction(onCancel, showSettingsDialog, 1.toByte())
                        composerImpl.updateRememberedValue(dismissAction)
                    }
                    composerImpl.endGroup(false)

                    composerImpl.startReplaceGroup(-845450328)
                    val settingsInvalid = composerImpl.changedInstance(context)
                    var settingsAction = composerImpl.rememberedValue()
                    if (settingsInvalid || settingsAction === empty) {
                        // Rebuilt only when the context instance changes. It receives the dialog
                        // flag along with the context.
                        settingsAction = OpenSettingsAction(context, showSettingsDialog, 1.toByte())
                        composerImpl.updateRememberedValue(settingsAction)
                    }
                    composerImpl.endGroup(false)

                    UiComponents.permissionDialog(null, message, confirmText, dismissText, iconRes, dismissAction as () -> Unit, settingsAction as () -> Unit, composerImpl, 0)
                }

                composerImpl.endGroup(false)
                val permissionContract = PermissionResultContract(1.toByte())
                composerImpl.startReplaceGroup(-845437412)
                // The permission handler captures the capture launcher, so a new launcher rebuilds
                // it. It also receives the type, folder, file-name state and dialog flag.
                val permissionInvalid = composerImpl.changedInstance(context) or composerImpl.changed(folder) or composerImpl.changedInstance(captureLauncher)
                var permissionHandler = composerImpl.rememberedValue()
                if (permissionInvalid || permissionHandler === empty) {
                    permissionHandler = PermissionResultHandler(type, context, folder, captureLauncher, fileName, showSettingsDialog, 0.toByte())
                    composerImpl.updateRememberedValue(permissionHandler)
                }
                composerImpl.endGroup(false)
                val permissionLauncher = ActivityResults.rememberLauncher(permissionContract, permissionHandler as (Any?) -> Unit, composerImpl, 0)

                composerImpl.startReplaceGroup(-845427931)
                // (dirty and 0x1c00) == 2048 is true only when onDenial changed.
                val denialChanged = (dirty and 0x1c00) == 2048
                val clickInvalid = composerImpl.changedInstance(context) or denialChanged or composerImpl.changed(folder) or composerImpl.changedInstance(captureLauncher) or composerImpl.changedInstance(permissionLauncher)
                var clickHandler = composerImpl.rememberedValue()
                if (clickInvalid || clickHandler === empty) {
                    val handler = CaptureClickHandler(onDenial, context, permissionLauncher, type, folder, captureLauncher, fileName)
                    composerImpl.updateRememberedValue(handler)
                    clickHandler = handler
                }
                composerImpl.endGroup(false)

                resultModifier = ModifierRoot.INSTANCE
                val clickable = androidx.compose.foundation.b.c(resultModifier, false, null, clickHandler as () -> Unit, 15)
                // Box measure policy aligned to top start, with false as its second argument.
                // invokeBoxContent places the caller's content under the node emitted below.
                val measurePolicy = BoxPolicies.measurePolicy(UiDefaults.TOP_START, false)
                val keyHash = composerImpl.compoundKey.hashCode()
                val localMap = composerImpl.currentLocalMap()
                val materialized = ComposeRuntimeHelpers.materializeModifier(composerImpl, clickable)
                composerImpl.startNode()

                if (composerImpl.inserting) {
                    composerImpl.createNode(LayoutNode.R)
                } else {
                    composerImpl.useNode()
                }

                NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.MEASURE_POLICY)
                NodeUpdater.set(composerImpl, localMap, NodeSetters.LOCAL_MAP)
                NodeUpdater.set(composerImpl, keyHash, NodeSetters.KEY_HASH)
                NodeUpdater.syncKeyHash(composerImpl)
                NodeUpdater.set(composerImpl, materialized, NodeSetters.MODIFIER)
                ComposeHelpers.invokeBoxContent(6, content, composerImpl, true)
            }

            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = MediaCaptureBoxRestart(resultModifier, type, onReceiveValue, onDenial, onCancel, content, changed, 0.toByte())
            }
        }

        /**
         * Picks the extension from the type and builds a random UUID file name plus its URI. It
         * records the name in the shared state, then launches the camera intent with that URI as
         * the output. Each call uses a new random name.
         */
        @JvmStatic
        fun launchCapture(type: MediaKind, context: Context, folder: String, launcher: ResultLauncher, fileName: MutableState<String>) {
            val extension = when (type) {
                MediaKind.VIDEO -> ".mp4"
                MediaKind.PHOTO -> ".jpg"
            }
            val targetName = UUID.randomUUID()
                .toString() + extension
            val fileUri = createCaptureUri(context, targetName, folder)
            // The name is stored before launch, so the state already holds it whenever the capture
            // result arrives.
            fileName.value = targetName

            val intent = when (type) {
                MediaKind.VIDEO -> Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                MediaKind.PHOTO -> Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            }
            // "output" is the value of MediaStore.EXTRA_OUTPUT, which tells the capture app where
            // to write the photo or video.
            val captureIntent = intent.putExtra("output", fileUri)
            launcher.launch(captureIntent)
        }

        /**
         * Thin wrapper that draws a RoundedSurface with the circle style. modifier and enabled
         * take their defaults unless bit 0 of changed is set and the defaults are still valid.
         */
        @JvmStatic
        fun IconActionButton(icon: ResourceRef, contentDescription: String?, action: InteractionHandle, modifier: StyleModifier, enabled: Boolean, backgroundToken: Variant?, contentColor: Variant?, composer: Composer?, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(583948960)
            // The modifier and enabled slots are forced with 0x6c00, and the background slot is
            // left to changed. Icon, description, action and contentColor are compared.
            val dirty = changed or (if (composerImpl.changedInstance(icon)) 4 else 2) or (if (composerImpl.changed(contentDescription)) 32 else 16) or (if (composerImpl.changedInstance(action)) 256 else 128) or 0x6c00 or (if (composerImpl.changedInstance(contentColor)) 1048576 else 524288)
            var enabledValue = enabled
            val resolvedModifier: StyleModifier
            // Skips only when mask 0x92493 equals 599186, meaning all seven slots report unchanged
            // and there is no force bit.
            if ((0x92493 and dirty) == 599186 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                composerImpl.startDefaults()
                // Bit 0 of changed with valid defaults keeps the passed modifier and enabled.
                // Otherwise enabled becomes true and the modifier becomes the empty modifier,
                // whatever the caller passed.
                if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    resolvedModifier = modifier
                } else {
                    enabledValue = true
                    resolvedModifier = EmptyStyleModifier.INSTANCE
                }

                // Worked mapping for the call below: icon (0xe) and description (0x70) keep their
                // slots, action moves from 0x380 left by 9 to 0x70000, and contentColor moves from
                // 0x380000 right by 12 to 0x380. The constants 0xc00, 0x6000 and 0xd80000 fill the
                // background, style, modifier and enabled slots, so RoundedSurface does not
                // compare those four.
                composerImpl.endDefaults()
                // Remaps this call's changed bits onto the parameter slots of RoundedSurface.
                RoundedSurface(icon, contentDescription, contentColor, backgroundToken, IconButtonStyle.Circle, action, resolvedModifier, enabledValue, composerImpl,
                    ((dirty shl 9) and 0x70000) or ((dirty and 0xe) or 0x6000 or (dirty and 0x70) or ((dirty shr 12) and 0x380) or 0xc00) or 0xd80000)
            }

            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = IconActionButtonRestart(icon, contentDescription, action, resolvedModifier, enabledValue, backgroundToken, contentColor, changed)
            }
        }

        /**
         * Wraps the split parts in a StringListHolder, the same type toStringArray casts back to.
         */
        @JvmStatic
        fun fromString(value: String): StringListHolder {
            return StringListHolder(StringSplitting.split(value))
        }

        /**
         * Draws a full-row entry spaced with SPACE_BETWEEN. The label is on one side and, only
         * when isChecked, an accent-colored check icon with description Checked is on the other.
         * onToggle is passed into the row's modifier chain.
         */
        @JvmStatic
        fun CheckableRow(label: String, isChecked: Boolean, onToggle: () -> Unit, composer: Composer?, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1047679723)
            // Slots: label 4 or 2, isChecked 32 or 16, onToggle 256 or 128.
            val dirty = changed or (if (composerImpl.changed(label)) 4 else 2) or (if (composerImpl.changedBoolean(isChecked)) 32 else 16) or (if (composerImpl.changedInstance(onToggle)) 256 else 128)
            // Mask 0x93 equals 146 only when all three slots are unchanged and bit 0 is clear.
            // Then shouldExecute gets false as its second argument.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val arrangement = Arrangements.SPACE_BETWEEN
                val verticalAlignment = UiDefaults.CENTER_VERTICALLY
                val rowModifier = ModifierExtensions.padding(androidx.compose.foundation.b.c(androidx.compose.foundation.layout.b.e(ModifierRoot.INSTANCE, 1.0f), false, null, onToggle, 15), 16.0f)
                val measurePolicy = RowPolicies.rowMeasurePolicy(arrangement, verticalAlignment, composerImpl, 54)
                val keyHash = composerImpl.compoundKey.hashCode()
                val localMap = composerImpl.currentLocalMap()
                val materialized = ComposeRuntimeHelpers.materializeModifier(composerImpl, rowModifier)
                composerImpl.startNode()

                if (composerImpl.inserting) {
                    composerImpl.createNode(LayoutNode.R)
                } else {
                    composerImpl.useNode()
                }

                NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.MEASURE_POLICY)
                NodeUpdater.set(composerImpl, localMap, NodeSetters.LOCAL_MAP)
                NodeUpdater.set(composerImpl, keyHash, NodeSetters.KEY_HASH)
                NodeUpdater.syncKeyHash(composerImpl)
                NodeUpdater.set(composerImpl, materialized, NodeSetters.MODIFIER)
                // Forwards only the label's slot bits (dirty and 0xe) as the text call's changed
                // value.
                TextViews.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, dirty and 0xe, 0, 262142)
                // The two branches use different replace-group keys, so toggling swaps the icon's
                // slots instead of reusing them. The empty group keeps the group structure the
                // same in both states.
                if (isChecked) {
                    composerImpl.startReplaceGroup(-339259063)
                    val checkIcon = SharedVisuals.checkIcon()
                    IconViews.icon(checkIcon, "Checked", null, AppTheme.colors(composerImpl)
                        .accentColor, composerImpl, 48, 4)
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(-339128367)
                    composerImpl.endGroup(false)
                }

                // Closes the row node opened by startNode.
                composerImpl.endGroup(true)
            } else {
                composerImpl.skipToGroupEnd()
            }

            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = CheckableRowRestart(label, isChecked, onToggle, changed, 0.toByte())
            }
        }

        /**
         * Builds a styled box around an icon. The modifier chain runs in this order: default size
         * from style, the caller's modifier, an optional shaped background, a ripple tied to
         * action, the enabled flag, and on newer platforms a rounded clip. The icon is drawn by a
         * remembered content lambda.
         */
        @JvmStatic
        fun RoundedSurface(icon: ResourceRef, contentDescription: String?, contentColor: Variant?, background: Variant?, style: IconButtonStyle, action: InteractionHandle, modifier: StyleModifier, enabled: Boolean, composer: Composer?, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(104489556)
            // Each parameter is compared only when the caller left its slot at zero. A non-zero
            // slot, such as the ones IconActionButton passes for background, style, modifier and
            // enabled, is taken as given.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(icon)) 4 else 2) or changed
            } else {
                changed
            }

            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentDescription)) 32 else 16)
            }

            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(contentColor)) 256 else 128)
            }

            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(background)) 2048 else 1024)
            }

            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInt(style.ordinal)) 16384 else 8192)
            }

            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(action)) 131072 else 65536)
            }

            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 1048576 else 524288)
            }

            val finalDirty = if ((0xc00000 and changed) == 0) {
                dirty or (if (composerImpl.changedBoolean(enabled)) 8388608 else 4194304)
            } else {
                dirty
            }

            // Mask 0x492493 must equal 4793490, meaning all eight slots unchanged and no force
            // bit, before skipping.
            if ((finalDirty and 0x492493) == 4793490 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val root = EmptyStyleModifier.INSTANCE
                // A null background adds nothing. Otherwise the background uses the style's shape
                // with a solid fill built from the background variant.
                val backgroundModifier = if (background == null) {
                    root
                } else {
                    StyleModifiers.withBackground(root, ResourceRef(style.shape), SolidFill(VariantColor(background)), 2)
                }

                val sized = UiComponents.sized(root, style.defaultSize)
                    .then(modifier)
                    .then(backgroundModifier)
                val interactive = sized.then(RippleIndication(action, style.ripple))
                    .then(EnabledModifier(enabled))
                // The rounded clip is appended only on API level 31 and above. Older versions
                // append the empty modifier instead.
                val clipped = interactive.then(if (Build.VERSION.SDK_INT >= 31) {
                    ClippedEffect(RoundedCorners(style.cornerRadius))
                } else {
                    root
                })

                // Remembered under a fixed key, and captures contentColor, icon and
                // contentDescription for the centered content.
                val content = ComposeRuntimeHelpers.rememberLambda(841743538, true, RoundedSurfaceContent(contentColor, icon, contentDescription, 6.toByte()), composerImpl)
                StyledBox.render(clipped, BoxAlignments.CENTER, content, composerImpl, 384, 0)
            }

            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = RoundedSurfaceRestart(icon, contentDescription, contentColor, background, style, action, modifier, enabled, changed)
            }
        }

        /**
         * Adds the set-progress accessibility action to info when the node's config has no
         * DISABLED entry and its unmerged config holds a set-progress action.
         */
        @JvmStatic
        fun addSetProgressAction(info: SaverMap, node: SemanticsNode) {
            val config = node.getConfig()
            val disabledKey = SemanticsKeys.DISABLED
            // DISABLED is checked in getConfig(), while the action itself is read from
            // unmergedConfig.
            if (!config.entries.containsKey(disabledKey)) {
                val unmergedConfig = node.unmergedConfig
                val setProgressKey = SemanticsActionKeys.SET_PROGRESS
                val value = unmergedConfig.entries.get(setProgressKey)
                val action = value as AccessibilityAction?
                if (action != null) {
                    // Uses the platform id android.R.id.accessibilityActionSetProgress and the
                    // action's label. A null or missing action adds nothing.
                    info.addAction(NodeAction(null, android.R.id.accessibilityActionSetProgress, action.label, null))
                }
            }
        }

        /**
         * Appends a modifier element holding the two-argument callback to the end of the chain.
         */
        @JvmStatic
        fun withFunction2(modifier: Modifier, onAction: Function2<Any?, Any?, Unit>): Modifier {
            return modifier.then(Function2ModifierElement(onAction))
        }

        /**
         * Returns a new bundle with ad extras merged in. The source is deep-copied so the caller's
         * bundle is not written to, and a null source starts from an empty bundle.
         */
        @JvmStatic
        fun mergeBundles(source: Bundle?, extras: Bundle): Bundle {
            val copy = source?.deepCopy()
            var merged = copy ?: Bundle()
            // A copy flagged _newBundle is copied once more with the Bundle copy constructor
            // before the keys below are written.
            if (merged.getBoolean("_newBundle")) {
                merged = Bundle(merged)
            }

            merged.putInt("gw", 1)
            // mad_hac is copied even when it is absent from extras, which stores null under that
            // key.
            merged.putString("mad_hac", extras.getString("mad_hac"))
            // _ad is set only for a non-empty adJson; null and empty both leave it out.
            if (!TextUtils.isEmpty(extras.getString("adJson"))) {
                merged.putString("_ad", extras.getString("adJson"))
            }

            merged.putBoolean("_noRefresh", true)
            return merged
        }

        /**
         * Deletes everything below directory, depth first, but not directory itself. A directory
         * that cannot be listed because it is missing is ignored.
         */
        @JvmStatic
        fun deleteRecursively(fileStore: FileStore, directory: StoragePath) {
            val list: List<StoragePath>
            try {
                list = fileStore.list(directory)
            } catch (e: FileNotFoundException) {
                return
            }

            var firstError: IOException? = null
            for (child in list) {
                try {
                    // A subdirectory is emptied first, because its own delete runs right after.
                    if (fileStore.metadata(child).isDirectory) {
                        deleteRecursively(fileStore, child)
                    }

                    fileStore.delete(child, false)
                } catch (e: IOException) {
                    // Only the first failure is kept; the remaining children are still attempted
                    // and their errors dropped. A failing metadata call also lands here, which
                    // skips that child's delete.
                    if (firstError == null) {
                        firstError = e
                    }
                }
            }

            // Thrown only after the loop, so one failure does not stop the rest of the deletion.
            if (firstError != null) {
                throw firstError
            }
        }

        /**
         * Builds a single filled triangle the first time and caches it in arrowUpIcon.
         */
        @JvmStatic
        fun getArrowUpIcon(): ImageVector {
            val cached = arrowUpIcon
            if (cached != null) {
                return cached
            }

            val imageVectorBuilder = ImageVectorBuilder("ArrowUp", 10.0f, 5.0f, 10.0f, 5.0f, 0L, 0, false, 224)
            val fill = SolidColorBrush(ColorUtils.fromArgb(4278241363L))
            val nodes = ArrayList<PathNode>(32)
            // Path in a 10 by 5 viewport: it starts bottom-left at (0,5), rises to the apex at
            // (5,0), drops to (10,5), then runs horizontally back to x 0 and closes.
            nodes.add(PathMoveTo(0.0f, 5.0f))
            nodes.add(PathLineTo(5.0f, 0.0f))
            nodes.add(PathLineTo(10.0f, 5.0f))
            nodes.add(PathHorizontalTo(0.0f))
            nodes.add(PathClose.INSTANCE)
            ImageVectorBuilder.addPath(imageVectorBuilder, nodes, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)
            val imageVector = imageVectorBuilder.build()

            arrowUpIcon = imageVector
            return imageVector
        }

        /**
         * Builds three gradient-filled paths the first time and caches the result in
         * ageGatingIcon.
         */
        @JvmStatic
        fun getAgeGatingIcon(): ImageVector {
            // zero and one are the gradient stop positions shared by all three stop arrays.
            val one: Float = 1.0f
            val zero: Float = 0.0f
            val cached = ageGatingIcon
            if (cached != null) {
                return cached
            }

            val imageVectorBuilder = ImageVectorBuilder("IcBettingAgeGating", 54.0f, 62.0f, 54.0f, 62.0f, 0L, 0, false, 224)
            // The group opened here wraps all three paths and is closed by clearGroup before
            // build.
            imageVectorBuilder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, VectorDefaults.EMPTY_PATH)

            // Gradient start and end offsets are packed as two raw float bit patterns in one long.
            val firstStops = arrayOf(
                Pair(zero, ColorValue(ColorUtils.fromArgb(4287023503L))),
                Pair(one, ColorValue(ColorUtils.fromArgb(4280395029L)))
            )
            // For the first brush, the start packs 51.333 in the high 32 bits and 14.114 in the
            // low 32 bits, and the end packs 15.248 and -0.804. The and with 0xffffffffL keeps a
            // negative value's sign-extended bits out of the high half.
            val firstBrush = UiDefaults.linearGradient(firstStops,
                (51.333f.toRawBits().toLong() shl 32) or (14.114f.toRawBits().toLong() and 0xffffffffL),
                (15.248f.toRawBits().toLong() shl 32) or ((-0.804f).toRawBits().toLong() and 0xffffffffL))
            val firstNodes = ArrayList<PathNode>(32)
            // Relative commands: each coordinate is an offset from the previous point, not from
            // the viewport origin.
            firstNodes.add(PathRelativeMoveTo(38.962f, 13.024f))
            firstNodes.add(PathRelativeLineTo(5.75f, -6.302f))
            firstNodes.add(PathRelativeCurveTo(-8.017f, -1.452f, -13.704f, -4.408f, -16.09f, -5.649f))
            firstNodes.add(PathRelativeCurveTo(-0.139f, -0.072f, -0.266f, -0.139f, -0.385f, -0.2f))
            firstNodes.add(PathRelativeLineTo(-1.695f, -0.873f))
            firstNodes.add(PathRelativeVerticalTo(8.315f))
            firstNodes.add(PathRelativeCurveTo(2.551f, 1.284f, 6.8f, 3.251f, 12.42f, 4.709f))
            firstNodes.add(PathClose.INSTANCE)
            ImageVectorBuilder.addPath(imageVectorBuilder, firstNodes, 0, firstBrush, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)

            val secondStops = arrayOf(
                Pair(zero, ColorValue(ColorUtils.fromArgb(4287023503L))),
                Pair(one, ColorValue(ColorUtils.fromArgb(4279536138L)))
            )
            val secondBrush = UiDefaults.linearGradient(secondStops,
                (37.05f.toRawBits().toLong() shl 32) or (32.446f.toRawBits().toLong() and 0xffffffffL),
                (67.038f.toRawBits().toLong() shl 32) or (12.142f.toRawBits().toLong() and 0xffffffffL))
            val secondPath = PathNodeBuilder(3.toByte())
            secondPath.moveToRelative(49.698f, 7.381f)
            secondPath.curveToRelative(-0.604f, -0.049f, -1.197f, -0.11f, -1.782f, -0.179f)
            secondPath.lineToRelative(-21.551f, 23.618f)
            secondPath.lineToRelative(-8.706f, -8.336f)
            secondPath.lineToRelative(-5.111f, 5.339f)
            secondPath.lineToRelative(14.175f, 13.571f)
            secondPath.lineToRelative(18.968f, -20.787f)
            secondPath.curveToRelative(-0.139f, 10.502f, -3.546f, 19.277f, -10.135f, 26.089f)
            secondPath.curveToRelative(-3.534f, 3.656f, -7.127f, 5.785f, -9.012f, 6.751f)
            secondPath.verticalLineToRelative(8.038f)
            secondPath.lineToRelative(1.333f, -0.515f)
            secondPath.curveToRelative(0.263f, -0.101f, 6.525f, -2.565f, 12.726f, -8.862f)
            secondPath.curveToRelative(3.633f, -3.691f, 6.528f, -7.954f, 8.605f, -12.677f)
            secondPath.curveToRelative(2.577f, -5.86f, 3.881f, -12.42f, 3.881f, -19.494f)
            secondPath.verticalLineToRelative(-12.275f)
            secondPath.lineToRelative(-3.39f, -0.281f)
            secondPath.close()
            ImageVectorBuilder.addPath(imageVectorBuilder, secondPath.nodes, 0, secondBrush, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)

            val thirdStops = arrayOf(
                Pair(zero, ColorValue(ColorUtils.fromArgb(4287023503L))),
                Pair(one, ColorValue(ColorUtils.fromArgb(4280125203L)))
            )
            val thirdBrush = UiDefaults.linearGradient(thirdStops,
                (3.945f.toRawBits().toLong() shl 32) or (14.329f.toRawBits().toLong() and 0xffffffffL),
                (45.071f.toRawBits().toLong() shl 32) or (45.979f.toRawBits().toLong() and 0xffffffffL))
            val thirdPath = PathNodeBuilder(3.toByte())
            thirdPath.moveToRelative(26.546f, 53.447f)
            thirdPath.curveToRelative(-1.839f, -0.946f, -5.325f, -3.008f, -8.79f, -6.525f)
            thirdPath.curveToRelative(-6.875f, -6.982f, -10.363f, -16.064f, -10.363f, -26.985f)
            thirdPath.verticalLineToRelative(-5.565f)
            thirdPath.curveToRelative(8.998f, -1.267f, 15.665f, -4.295f, 19.153f, -6.054f)
            thirdPath.verticalLineToRelative(-8.318f)
            thirdPath.lineToRelative(-1.695f, 0.873f)
            thirdPath.curveToRelative(-0.116f, 0.061f, -0.246f, 0.127f, -0.385f, 0.2f)
            thirdPath.curveToRelative(-2.852f, 1.484f, -10.43f, 5.426f, -21.073f, 6.308f)
            thirdPath.lineToRelative(-3.39f, 0.281f)
            thirdPath.verticalLineToRelative(12.272f)
            thirdPath.curveToRelative(0.0f, 7.075f, 1.307f, 13.634f, 3.881f, 19.494f)
            thirdPath.curveToRelative(2.077f, 4.723f, 4.972f, 8.989f, 8.605f, 12.677f)
            thirdPath.curveToRelative(6.201f, 6.297f, 12.463f, 8.761f, 12.726f, 8.862f)
            thirdPath.lineToRelative(1.331f, 0.515f)
            thirdPath.verticalLineToRelative(-8.038f)
            thirdPath.close()
            ImageVectorBuilder.addPath(imageVectorBuilder, thirdPath.nodes, 0, thirdBrush, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)
            imageVectorBuilder.clearGroup()
            val imageVector = imageVectorBuilder.build()

            ageGatingIcon = imageVector
            return imageVector
        }

        /**
         * Builds the filled check-circle vector the first time and caches it in checkCircleIcon.
         */
        @JvmStatic
        fun getCheckCircleIcon(): ImageVector {
            val cached = checkCircleIcon
            if (cached != null) {
                return cached
            }

            val imageVectorBuilder = ImageVectorBuilder("Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidColorBrush(ColorValue.BLACK)
            // First subpath: a circle of radius 10 centered at (12,12) in a 24 by 24 viewport. It
            // is drawn from the top point (12,2) with one cubic and three reflective curves.
            val path = ComposeHelpers.startPathAt(12.0f, 2.0f)
            path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
            path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
            path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
            path.close()
            // Second subpath, the check mark: (10,17) to (5,12), up to (6.41,10.59), back to
            // (10,14.17), up to (17.59,6.58), across to (19,8), then down to (10,17).
            path.moveTo(10.0f, 17.0f)
            path.lineToRelative(-5.0f, -5.0f)
            path.lineToRelative(1.41f, -1.41f)
            path.lineTo(10.0f, 14.17f)
            path.lineToRelative(7.59f, -7.59f)
            path.lineTo(19.0f, 8.0f)
            path.lineToRelative(-9.0f, 9.0f)
            path.close()
            ImageVectorBuilder.addPath(imageVectorBuilder, path.nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 2, 1.0f)
            val imageVector = imageVectorBuilder.build()

            checkCircleIcon = imageVector
            return imageVector
        }

        /**
         * Unchecked casts: any StringSource other than StringListHolder, or values that are not a
         * Collection, throws ClassCastException.
         */
        @JvmStatic
        fun toStringArray(source: StringSource): Array<String> {
            val values = (source as StringListHolder).values as Collection<String>
            return values.toTypedArray()
        }

        /**
         * Returns the holder's ad only when it is an ads_mobile_sdk.x70. A null holder, a null ad
         * or another ad type gives null.
         */
        @JvmStatic
        fun getNativeAd(adPresenter: AdPresenter): ads_mobile_sdk.x70? {
            val holder = adPresenter.getHolder()
            val ad = holder?.getAd()
            if (ad is ads_mobile_sdk.x70) {
                return ad
            }
            return null
        }

        /**
         * Creates a RectTracker on the first call and stores it in RectTracker.instance. Later
         * calls return that stored instance.
         */
        @JvmStatic
        fun getInstance(): RectTracker {
            var tracker = RectTracker.instance
            if (tracker == null) {
                tracker = RectTracker()
                Rect()
                RectTracker.instance = tracker
            }
            return tracker
        }

        /**
         * Reads the AAC sampling frequency as a 4-bit index into SAMPLING_FREQUENCIES, or as
         * escape value 15 followed by the frequency as a 24-bit number.
         */
        @JvmStatic
        @Throws(ParserException::class)
        fun readSamplingFrequency(reader: BitReader): Int {
            val frequencyIndex = reader.readBits(4)
            if (frequencyIndex == 15) {
                // The escape needs 24 more bits, and fewer remaining bits is reported as
                // insufficient header data.
                if (reader.bitsLeft() < 24) {
                    throw ParserException.a(null, "AAC header insufficient data")
                }

                return reader.readBits(24)
            }

            // Indices 13 and 14 have no table entry and are rejected.
            if (frequencyIndex >= 13) {
                throw ParserException.a(null, "AAC header wrong Sampling Frequency Index")
            }

            return SAMPLING_FREQUENCIES[frequencyIndex]
        }

        /**
         * Maps a status code to its constant name. Codes without a name, such as 1, 9, 11 or 12,
         * fall to the else branch.
         */
        @JvmStatic
        fun statusCodeToString(code: Int): String {
            return when (code) {
                -1 -> "SUCCESS_CACHE"
                0 -> "SUCCESS"
                2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
                3 -> "SERVICE_DISABLED"
                4 -> "SIGN_IN_REQUIRED"
                5 -> "INVALID_ACCOUNT"
                6 -> "RESOLUTION_REQUIRED"
                7 -> "NETWORK_ERROR"
                8 -> "INTERNAL_ERROR"
                10 -> "DEVELOPER_ERROR"
                13 -> "ERROR"
                14 -> "INTERRUPTED"
                15 -> "TIMEOUT"
                16 -> "CANCELED"
                17 -> "API_NOT_CONNECTED"
                18 -> "DEAD_CLIENT"
                19 -> "REMOTE_EXCEPTION"
                20 -> "CONNECTION_SUSPENDED_DURING_CALL"
                21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
                22 -> "RECONNECTION_TIMED_OUT"
                else -> {
                    // The builder's capacity is the 21 characters of the prefix plus the code's
                    // digits and sign. For -42 that is 3 + 21 = 24.
                    val length = code.toString().length
                    StringBuilding.appendInt(StringBuilder(length + 21), "unknown status code: ", code)
                }
            }
        }

        /**
         * Points at fileName inside folder, under the external cache directory or, when that is
         * null, the internal cache. Only the folder is created here, not the file.
         */
        @JvmStatic
        fun createCaptureUri(context: Context, fileName: String, folder: String): Uri {
            val externalCacheDir = context.externalCacheDir
            val baseDir = externalCacheDir ?: context.cacheDir
            val folderDir = File(baseDir, folder)
            // The mkdir result is ignored. An existing folder is simply reused, and only one
            // directory level is created.
            folderDir.mkdir()
            val target = File(folderDir, fileName)
            return FileProvider.b(0, context, FileProviderAuthority.of(context))
                .c(target)
        }

        /**
         * Builds a pair from the first two elements; any further elements are ignored.
         */
        @JvmStatic
        fun firstTwoAsPair(list: ArrayList<*>): Pair<Any?, Any?> {
            return when (list.size) {
                0 -> Pair(null, null)
                // A single element goes into second, leaving first null.
                1 -> Pair(null, list[0])
                else -> Pair(list[0], list[1])
            }
        }

        /**
         * Appends a modifier element holding the one-argument callback to the end of the chain.
         */
        @JvmStatic
        fun withFunction1(modifier: Modifier, onAction: Function1<Any?, Unit>): Modifier {
            return modifier.then(Function1ModifierElement(onAction))
        }

        /**
         * Parses an AAC AudioSpecificConfig: object type, sampling frequency and channel
         * configuration, then the type-specific fields when parseExtensions is set. It returns the
         * sample rate, channel count and codec string. Null comes back only for channel
         * configuration 0 with parseExtensions set.
         */
        @JvmStatic
        @Throws(ParserException::class)
        fun parseAudioSpecificConfig(reader: BitReader, parseExtensions: Boolean): AacConfig? {
            var audioObjectType = reader.readBits(5)
            // 31 escapes to a 6-bit extension, so type = 32 + the next 6 bits; 31 followed by 0
            // gives 32.
            if (audioObjectType == 31) {
                audioObjectType = reader.readBits(6) + 32
            }
            var sampleRate = readSamplingFrequency(reader)
            var channelConfiguration = reader.readBits(4)
            // The codec string uses the type read first, before any SBR or PS extension replaces
            // it; type 2 gives mp4a.40.2.
            val codecs = StringBuilding.concatInt(audioObjectType, "mp4a.40.")
            // Types 5 and 29 carry an extension sampling frequency, which replaces the one read
            // above, followed by the underlying object type. Only type 22 reads its channel
            // configuration again.
            if (audioObjectType == 5 || audioObjectType == 29) {
                sampleRate = readSamplingFrequency(reader)
                val extensionObjectType = reader.readBits(5)
                audioObjectType = if (extensionObjectType == 31) reader.readBits(6) + 32 else extensionObjectType
                if (audioObjectType == 22) {
                    channelConfiguration = reader.readBits(4)
                }
            }

            // Types 1 to 4, 6, 7, 17 and 19 to 23 pass, and any other type throws.
            if (parseExtensions) {
                if (audioObjectType != 1 && audioObjectType != 2 && audioObjectType != 3 && audioObjectType != 4 && audioObjectType != 6 && audioObjectType != 7 && audioObjectType != 17) {
                    when (audioObjectType) {
                        19, 20, 21, 22, 23 -> {
                        }
                        else -> throw ParserException.b("Unsupported audio object type: " + audioObjectType)
                    }
                }

                // A set frameLengthFlag is only logged, not rejected.
                if (reader.readBit()) {
                    Logging.warn("AacUtil", "Unexpected frameLengthFlag = 1")
                }

                // When the depends-on-core-coder bit is set, its 14-bit core coder delay is
                // skipped.
                if (reader.readBit()) {
                    reader.skipBits(14)
                }

                val extensionFlag = reader.readBit()
                // Channel configuration 0 returns null here. With parseExtensions false, the same
                // value reaches the table instead and gives 0 channels.
                if (channelConfiguration == 0) {
                    io.sentry.i2.j()
                    return null
                }

                // Types 6 and 20 carry a 3-bit layer number, which is skipped.
                if (audioObjectType == 6 || audioObjectType == 20) {
                    reader.skipBits(3)
                }

                // With extensionFlag set, type 22 skips 16 bits and types 17, 19, 20 and 23 skip 3
                // bits. One more bit is then skipped for every type.
                if (extensionFlag) {
                    if (audioObjectType == 22) {
                        reader.skipBits(16)
                    }

                    if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                        reader.skipBits(3)
                    }

                    reader.skipBits(1)
                }

                // Types 17 and 19 to 23 read a 2-bit epConfig; values 2 and 3 throw, while 0 and 1
                // pass.
                when (audioObjectType) {
                    17, 19, 20, 21, 22, 23 -> {
                        val epConfig = reader.readBits(2)
                        if (epConfig == 2 || epConfig == 3) {
                            throw ParserException.b("Unsupported epConfig: " + epConfig)
                        }
                    }
                    else -> {
                    }
                }
            }

            // Configurations 8 to 10, 13 and 15 map to -1 and throw; 7 gives 8 channels and 11
            // gives 7.
            val channelCount = CHANNEL_CONFIG_MAP[channelConfiguration]
            if (channelCount == -1) {
                throw ParserException.a(null, null)
            }

            val config = AacConfig()
            config.sampleRateHz = sampleRate
            config.channelCount = channelCount
            config.codecs = codecs
            return config
        }

        /**
         * Sets the paint alpha from a 0 to 1 fraction. NaN leaves the paint untouched, and other
         * values are clamped to [0, 1] and scaled to 0 to 255. Example: 0.5 gives 127.5, rounded
         * to 128, and 1.7 clamps to 1 and gives 255.
         */
        @JvmStatic
        fun setTextAlpha(textPaint: TextPaint, alpha: Float) {
            if (!alpha.isNaN()) {
                var clamped = alpha
                if (clamped < 0.0f) {
                    clamped = 0.0f
                }
                textPaint.alpha = Math.round((if (clamped > 1.0f) 1.0f else clamped) * 255.0f)
            }
        }

        /**
         * Limits text to 5000 characters; input of 5000 or fewer is returned as the same object.
         */
        @JvmStatic
        fun truncateTo5000(sequence: CharSequence): CharSequence {
            if (sequence.length <= 5_000) {
                return sequence
            }

            // Cuts one character earlier so a surrogate pair is not split.
            if (Character.isHighSurrogate(sequence[5_000 - 1]) && Character.isLowSurrogate(sequence[5_000])) {
                // Example: 5001 characters with a high surrogate at index 4999 and its low
                // surrogate at 5000 return the first 4999.
                return CharSequenceUtils.take(sequence, 5_000 - 1)
            }

            return CharSequenceUtils.take(sequence, 5_000)
        }
    }
}
