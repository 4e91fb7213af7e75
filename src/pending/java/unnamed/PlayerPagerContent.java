/*
 * Draws a collapsible player screen as a composable lambda. The body is one box that holds a
 * header and, after it, a pager whose pages come from PagerPageContent. The header has a
 * background image, a gradient scrim, a title/subtitle/details row, a tab row and a top bar. The
 * background painter, the subtitle's reference and the tag id are all derived from the LoadState
 * in imageState, by branching on PlayerSubject, PrimarySubject or SecondarySubject. A remembered
 * CollapseState links the parts: its transition drives the header's offset and alpha animations,
 * its offset pads the pager, and its nestedScroll handler goes to the pager. The startNode/endNode
 * and group calls must stay balanced and in this order, because the composer matches them by
 * position.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import coil.compose.AsyncImagePainter;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A Compose content lambda called with a Composer and a changed-flags Integer. It holds every
 * input the screen needs as final fields set once in the constructor. Most fields are only
 * forwarded to child composables or to PagerPageContent; region and imageState are read directly
 * in invoke.
 */
public final class PlayerPagerContent implements Function2 {

    /**
     * Compared by identity with PlayerContext.National to get isNational. That flag picks the
     * title colour and is passed to the player painter.
     */
    public final PlayerContext region;
    /**
     * Used throughout invoke under the local name scope. It goes to the URL producers, the player
     * painter, ActionsLambdas and PagerPageContent.
     */
    public final DelegatingScope imageLoader;
    /**
     * Used only to build BackButtonLambdas for the top bar's navigation icon.
     */
    public final OnBackAction coroutineScope;
    /**
     * Used as pagerState. The same object is handed to both the tab row and the pager.
     */
    public final Repository navController;
    /**
     * Read once per composition to get the LoadState that drives the header. It is also forwarded
     * to PagerPageContent.
     */
    public final State imageState;
    /**
     * Iterated as PlayerTab values to build the tab titles in iteration order. It is also captured
     * by the tab click lambda and by PagerPageContent.
     */
    public final EntryCollection tabs;
    /**
     * Invoked only through TabClickLambdas and PagerPageContent, never directly here.
     */
    public final Function2 onTabSelected;
    /**
     * Forwarded unchanged to PagerPageContent, like headerContent, footerContent, pageStateHolder,
     * pageSelection and pagerSelection.
     */
    public final float spacing;
    public final Function2 headerContent;
    public final Function2 footerContent;
    public final State pageStateHolder;
    public final State pageSelection;
    public final State pagerSelection;

    /**
     * Takes MutableState arguments but stores them typed as State. This class itself calls only
     * getValue, and only on imageState; the other states are just passed on.
     */
    public PlayerPagerContent(PlayerContext region, DelegatingScope imageLoader, OnBackAction coroutineScope, Repository navController, MutableState imageState, EntryCollection tabs, Function2 onTabSelected, float spacing, Function2 headerContent, Function2 footerContent, MutableState pageStateHolder, MutableState pageSelection, MutableState pagerSelection) {
        this.region = region;
        this.imageLoader = imageLoader;
        this.coroutineScope = coroutineScope;
        this.navController = navController;
        this.imageState = imageState;
        this.tabs = tabs;
        this.onTabSelected = onTabSelected;
        this.spacing = spacing;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.pageStateHolder = pageStateHolder;
        this.pageSelection = pageSelection;
        this.pagerSelection = pagerSelection;
    }

    /**
     * Follows the Compose calling shape: obj is the Composer and obj2 holds the changed bit flags.
     * It returns Unit.INSTANCE after emitting or skipping the body. The failure branches, which
     * reach an error helper for an unknown load state or subject, return null instead.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Only the low two bits are tested. For example, changed = 2 gives shouldRun false and
        // forceFlag 0, so the composer may skip. changed = 3 gives shouldRun true and forceFlag 1.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        Composer2 composerImpl = (Composer2) composer;
        // When this returns false, the else branch calls skipToGroupEnd, which keeps the
        // previously emitted tree instead of rebuilding it.
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            LayoutAlignment topStart = Alignments.TOP_START;
            // The outer box aligns its children to the top start. The header box reuses the same
            // alignment.
            LayoutMeasurePolicy boxPolicy = BoxPolicies.of(topStart, false);
            // The compound key hash is boxed and stored on the node through SET_COMPOSITE_HASH.
            // Each later node computes its own hash the same way, just before it starts.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeEntry localMap = composerImpl.currentLocalMap();
            ModifierCompanion modifierBase = ModifierCompanion.INSTANCE;
            Modifier boxModifier = ComposeUtils.wrapComposed(composerImpl, modifierBase);
            ComposeConstants.Companion.getClass();
            // Opens the outer box node, which is closed by the final endNode before the else
            // branch. On first composition inserting is true and a new node is created from
            // LayoutNode's factory; on recomposition the existing node is reused.
            composerImpl.startNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory nodeFactory = LayoutNode.R;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // The measure policy, local map, composite hash and modifier are pushed onto the node
            // just started, in this order. Every later node repeats the same sequence.
            NodeSetter setPolicy = NodeOps.SET_MEASURE_POLICY;
            ComposeHelpers2.update(composerImpl, boxPolicy, setPolicy);
            NodeSetter setLocalMap = NodeOps.SET_LOCAL_MAP;
            ComposeHelpers2.update(composerImpl, localMap, setLocalMap);
            Integer keyHashBoxed = keyHash;
            NodeSetter setHash = NodeOps.SET_COMPOSITE_HASH;
            ComposeHelpers2.update(composerImpl, keyHashBoxed, setHash);
            ComposeHelpers2.emitUnit(composerImpl);
            NodeSetter setModifier = NodeOps.SET_MODIFIER;
            ComposeHelpers2.update(composerImpl, boxModifier, setModifier);
            WeakHashMap viewMap = InsetsHolder.viewMap;
            InsetsEntry statusBars = MiscUtils2.current(composerImpl).statusBars;
            DensityKey densityKey = ComposeKeys.LOCAL_DENSITY;
            DpCallback density = (DpCallback) composerImpl.consume(densityKey);
            // Status bar top inset, in pixels. It is added to the bar height converted from dp to
            // pixels.
            float statusBarTop = statusBars.getInsets().top;
            float barHeight = TopBarDefaults.BAR_HEIGHT;
            // Example: a 64 dp bar at density 2 is 128 px; with a 48 px inset, headerTop is 176
            // px.
            float headerTop = DecodeHelper.dpToPx(barHeight, composerImpl) + statusBarTop;
            // The collapse range is headerTop plus 48 dp in pixels. With the example above at
            // density 2 that is 96 + 176 = 272 px. The same 48 reappears in the collapsed offset
            // formula.
            CollapseState collapseState = ComposeUtils4.rememberCollapseState(DecodeHelper.dpToPx(48.0F, composerImpl) + headerTop, composerImpl, 0);
            State imageState = this.imageState;
            LoadState value = (LoadState) imageState.getValue();
            PlayerContext national = PlayerContext.National;
            // Identity comparison, so any other PlayerContext value counts as not national.
            boolean isNational = region == national;
            TransitionState transition = collapseState.transition;
            // One shape object is shared by the background image clip and the content column clip,
            // so both are clipped identically.
            MessageList bottomShape = Shapes.rounded(0.0F, 12.0F, 3);
            // The remember pattern used throughout: a fresh lambda is built only when
            // collapseState changed or the slot still holds the EMPTY sentinel of a first
            // composition. Each rememberedValue/updateRememberedValue pair uses the next slot in
            // order, so adding or removing one shifts every later slot.
            boolean collapseChanged = composerImpl.changed(collapseState);
            Object layoutCallback = composerImpl.rememberedValue();
            NodeOps empty = Content.EMPTY;
            if (collapseChanged || layoutCallback == empty) {
                layoutCallback = new CollapseLambdas(collapseState, (byte) 1);
                composerImpl.updateRememberedValue(layoutCallback);
            }
            // The header box's modifier carries the layout callback built from collapseState
            // (CollapseLambdas variant 1).
            Modifier headerModifier = MiscUtils3.withLayoutCallback(modifierBase, (Function1) layoutCallback);
            InsetsEntry statusBars2 = MiscUtils2.current(composerImpl).statusBars;
            DpCallback density2 = (DpCallback) composerImpl.consume(densityKey);
            float statusBarTop2 = statusBars2.getInsets().top;
            // The same bar-plus-inset height, converted back to dp for layout. Example: 176 px at
            // density 2 gives headerHeight 88 dp.
            float headerHeight = DecodeHelper.pxToDp(composerImpl, Dimensions.of(DecodeHelper.dpToPx(barHeight, composerImpl) + statusBarTop2));
            LayoutMeasurePolicy headerPolicy = BoxPolicies.of(topStart, false);
            int headerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeEntry headerLocalMap = composerImpl.currentLocalMap();
            Modifier headerMaterialized = ComposeUtils.wrapComposed(composerImpl, headerModifier);
            // Opens the header box, which is closed after the top bar is emitted.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers2.update(composerImpl, headerPolicy, setPolicy);
            ComposeHelpers2.update(composerImpl, headerLocalMap, setLocalMap);
            ProgramUtils.setCompositeHash(headerKeyHash, composerImpl, setHash, composerImpl);
            ComposeHelpers2.update(composerImpl, headerMaterialized, setModifier);
            // First child of the header box: a spacer whose modifier chain receives 1.0 and 350.
            // The 350 is the same constant used in the collapsed offset.
            MiscUtils2.spacer(composerImpl, androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(modifierBase, 1.0F), 350.0F));
            // This group wraps all painter selection and is closed before resultIndex is computed.
            // Every branch inside must open and close its own groups in matching pairs.
            composerImpl.startGroup(-1253348272);
            int loadKind;
            // Maps the state to an index: Idle 0, Loading 1, Failed 2, Success 3. A null value
            // gets -1 and an unknown subclass gets -2, and both fall through to the failure helper
            // below.
            if (value == null) {
                loadKind = -1;
            } else if (value instanceof LoadIdle) {
                loadKind = 0;
            } else if (value instanceof LoadLoading) {
                loadKind = 1;
            } else if (value instanceof LoadFailed) {
                loadKind = 2;
            } else if (value instanceof LoadSuccess) {
                loadKind = 3;
            } else {
                loadKind = -2;
            }
            DelegatingScope scope = this.imageLoader;
            LoadState resolved;
            // Idle skips all image work and resolves to LoadIdle holding null, so the background
            // later falls back to the resource painter.
            if (loadKind != 0) {
                LayoutSpec fallbackScale = ScaleModes.FALLBACK_SCALE;
                if (loadKind != 1) {
                    if (loadKind != 2) {
                        if (loadKind != 3) {
                            Failures.noWhenBranch();
                            return null;
                        }
                        // Success carries the subject. A null subject gets index -1 and, like an
                        // unknown subclass, ends in the unsupported branch.
                        HeaderSubject subject = (HeaderSubject) ((LoadSuccess) value).data;
                        int subjectKind;
                        if (subject == null) {
                            subjectKind = -1;
                        } else if (subject instanceof PlayerSubject) {
                            subjectKind = 0;
                        } else if (subject instanceof PrimarySubject) {
                            subjectKind = 1;
                        } else if (subject instanceof SecondarySubject) {
                            subjectKind = 2;
                        } else {
                            subjectKind = -2;
                        }
                        AsyncImagePainter painter;
                        if (subjectKind != 0) {
                            if (subjectKind != 1) {
                                if (subjectKind != 2) {
                                    // An empty group is opened and closed before reporting, so the
                                    // slot table sees a consistent group even on this path. The
                                    // message is the subject followed by " not supported".
                                    composerImpl.startGroup(653451123);
                                    composerImpl.closeGroup(false);
                                    Errors.unsupported(KotlinHelpers.concat(subject, " not supported"));
                                    return null;
                                }
                                // SecondarySubject branch. The outer group separates it from the
                                // other subject kinds, and the inner group wraps the URL and
                                // painter work; both are closed after the painter is built.
                                composerImpl.startGroup(653450210);
                                SecondarySubject secondary = (SecondarySubject) subject;
                                composerImpl.startGroup(760086789);
                                // The image loader comes from a composition local. Its identity is
                                // one of the keys that decide when the URL producer is rebuilt.
                                ImageLoaderHandle imageLoaderHandle = (ImageLoaderHandle) composerImpl.consume(ImageLocals.LOCAL_IMAGE_LOADER);
                                long id = secondary.id;
                                SubjectReference reference = secondary.reference;
                                SecondaryKey key = new SecondaryKey(id);
                                // The producer is rebuilt when the loader instance, scope or
                                // subject changes. Otherwise the remembered one is reused, so the
                                // load is not restarted on every recomposition.
                                boolean urlChanged = composerImpl.changedInstance(imageLoaderHandle) | composerImpl.changed(scope) | composerImpl.changed(scope) | composerImpl.changed(secondary);
                                Object urlProducer = composerImpl.rememberedValue();
                                if (urlChanged || urlProducer == empty) {
                                    urlProducer = new SuspendLambdas(imageLoaderHandle, scope, scope, secondary, null, (byte) 7);
                                    composerImpl.updateRememberedValue(urlProducer);
                                }
                                // The URL is produced asynchronously, keyed by SecondaryKey(id),
                                // with null as the initial value. Until the producer delivers, url
                                // is null and the outer painter has only its further painter
                                // arguments to draw from.
                                String url = (String) StateProducers.produce(null, key, (Function2) urlProducer, composerImpl, 6).getValue();
                                ImagePainter placeholder = AppUiUtils2.painterResource(2131231131, 0, composerImpl);
                                UrlBuilder secondaryImage = ImageUrls.SECONDARY_IMAGE;
                                Object secondaryUrl = secondaryImage.invoke(id);
                                ImagePainter secondaryPlaceholder = AppUiUtils2.painterResource(2131231131, 0, composerImpl);
                                UrlBuilder referenceImage = ImageUrls.REFERENCE_IMAGE;
                                // Three levels of rememberPainter. The outer one loads the
                                // produced url. Its further image arguments are painters for
                                // SECONDARY_IMAGE(id), and those in turn nest painters for
                                // REFERENCE_IMAGE(reference.id), with the same resource painter
                                // filling the remaining slots.
                                painter = ImagePainters.rememberPainter(url, placeholder,
                                        ImagePainters.rememberPainter(secondaryUrl, secondaryPlaceholder,
                                        ImagePainters.rememberPainter(referenceImage.invoke(reference.id), AppUiUtils2.painterResource(2131231131, 0, composerImpl), AppUiUtils2.painterResource(2131231131, 0, composerImpl),
                                        AppUiUtils2.painterResource(2131231131, 0, composerImpl), null, fallbackScale, composerImpl, 12587584, 880), null, null, fallbackScale, composerImpl,
                                        12583488, 888),
                                        ImagePainters.rememberPainter(secondaryImage.invoke(id), AppUiUtils2.painterResource(2131231131, 0, composerImpl),
                                        ImagePainters.rememberPainter(referenceImage.invoke(reference.id), AppUiUtils2.painterResource(2131231131, 0, composerImpl), AppUiUtils2.painterResource(2131231131, 0, composerImpl),
                                        AppUiUtils2.painterResource(2131231131, 0, composerImpl), null, fallbackScale, composerImpl, 12587584, 880), null, null, fallbackScale, composerImpl,
                                        12583488, 888), null, fallbackScale, composerImpl, 12587584, 880);
                                // Closes the inner and outer groups opened for this branch, in
                                // reverse order.
                                composerImpl.closeGroup(false);
                                composerImpl.closeGroup(false);
                            } else {
                                // PrimarySubject branch, with the same group pairing and
                                // URL-producer remember rule as the secondary branch. The producer
                                // is keyed by PrimaryKey(id).
                                composerImpl.startGroup(653449026);
                                PrimarySubject primary = (PrimarySubject) subject;
                                composerImpl.startGroup(1281194757);
                                ImageLoaderHandle imageLoaderHandle = (ImageLoaderHandle) composerImpl.consume(ImageLocals.LOCAL_IMAGE_LOADER);
                                long id = primary.id;
                                PrimaryKey key = new PrimaryKey(id);
                                boolean urlChanged = composerImpl.changedInstance(imageLoaderHandle) | composerImpl.changed(scope) | composerImpl.changed(primary);
                                Object urlProducer = composerImpl.rememberedValue();
                                if (urlChanged || urlProducer == empty) {
                                    urlProducer = new SuspendBlocks(imageLoaderHandle, scope, primary, null, (byte) 28);
                                    composerImpl.updateRememberedValue(urlProducer);
                                }
                                String url = (String) StateProducers.produce(null, key, (Function2) urlProducer, composerImpl, 6).getValue();
                                ImagePainter placeholder = AppUiUtils2.painterResource(2131231131, 0, composerImpl);
                                UrlBuilder primaryImage = ImageUrls.PRIMARY_IMAGE;
                                Object primaryUrl = primaryImage.invoke(id);
                                ImagePainter primaryPlaceholder = AppUiUtils2.painterResource(2131231131, 0, composerImpl);
                                ImagePainter primaryErrorPlaceholder = AppUiUtils2.painterResource(2131231131, 0, composerImpl);
                                UrlBuilder primaryAltImage = ImageUrls.PRIMARY_ALT_IMAGE;
                                // The outer painter loads the produced url. Its nested painters
                                // load PRIMARY_IMAGE(id), and each of those receives a simple
                                // painter for PRIMARY_ALT_IMAGE(id) as a further argument.
                                painter = ImagePainters.rememberPainter(url, placeholder,
                                        ImagePainters.rememberPainter(primaryUrl, primaryPlaceholder, primaryErrorPlaceholder, ImagePainters.rememberSimplePainter(0, 62, composerImpl, primaryAltImage.invoke(id)), null, fallbackScale, composerImpl, 12583488, 880),
                                        ImagePainters.rememberPainter(primaryImage.invoke(id), AppUiUtils2.painterResource(2131231131, 0, composerImpl), AppUiUtils2.painterResource(2131231131, 0, composerImpl),
                                        ImagePainters.rememberSimplePainter(0, 62, composerImpl, primaryAltImage.invoke(id)), null, fallbackScale, composerImpl, 12583488, 880), null, fallbackScale, composerImpl,
                                        12587584, 880);
                                composerImpl.closeGroup(false);
                                composerImpl.closeGroup(false);
                            }
                        } else {
                            // PlayerSubject branch. The painter is built by PlayerImages from the
                            // scope, the subject and isNational.
                            composerImpl.startGroup(653446887);
                            painter = PlayerImages.rememberPlayerPainter(scope, (PlayerSubject) subject, isNational, composerImpl);
                            composerImpl.closeGroup(false);
                        }
                        // Wraps the chosen painter so that resultIndex reads it back as Success
                        // data.
                        resolved = new LoadSuccess(painter);
                    } else {
                        // Failed passes through unchanged. It carries no painter, so the
                        // background falls back to the resource painter.
                        LoadFailed failed = (LoadFailed) value;
                        resolved = failed;
                        Throwable error = failed.error;
                    }
                } else {
                    // Loading may carry the subject already. If it does, the same per-subject
                    // painter logic runs; if it is null, the painter stays null.
                    Object data = ((LoadLoading) value).data;
                    AsyncImagePainter painter;
                    if (data != null) {
                        HeaderSubject subject = (HeaderSubject) data;
                        int subjectKind;
                        // There is no null check here because data was tested above; only an
                        // unknown subclass reaches the unsupported branch.
                        if (subject instanceof PlayerSubject) {
                            subjectKind = 0;
                        } else if (subject instanceof PrimarySubject) {
                            subjectKind = 1;
                        } else if (subject instanceof SecondarySubject) {
                            subjectKind = 2;
                        } else {
                            subjectKind = -2;
                        }
                        if (subjectKind != 0) {
                            if (subjectKind != 1) {
                                if (subjectKind != 2) {
                                    composerImpl.startGroup(653451123);
                                    composerImpl.closeGroup(false);
                                    Errors.unsupported(KotlinHelpers.concat(subject, " not supported"));
                                    return null;
                                }
                                composerImpl.startGroup(653450210);
                                SecondarySubject secondary = (SecondarySubject) subject;
                                SubjectReference reference = secondary.reference;
                                long id = secondary.id;
                                composerImpl.startGroup(760086789);
                                ImageLoaderHandle imageLoaderHandle = (ImageLoaderHandle) composerImpl.consume(ImageLocals.LOCAL_IMAGE_LOADER);
                                SecondaryKey key = new SecondaryKey(id);
                                boolean urlChanged = composerImpl.changedInstance(imageLoaderHandle) | composerImpl.changed(scope) | composerImpl.changed(scope) | composerImpl.changed(secondary);
                                Object urlProducer = composerImpl.rememberedValue();
                                if (urlChanged || urlProducer == empty) {
                                    urlProducer = new SuspendLambdas(imageLoaderHandle, scope, scope, secondary, null, (byte) 7);
                                    composerImpl.updateRememberedValue(urlProducer);
                                }
                                String url = (String) StateProducers.produce(null, key, (Function2) urlProducer, composerImpl, 6).getValue();
                                ImagePainter placeholder = AppUiUtils2.painterResource(2131231131, 0, composerImpl);
                                UrlBuilder secondaryImage = ImageUrls.SECONDARY_IMAGE;
                                Object secondaryUrl = secondaryImage.invoke(id);
                                ImagePainter secondaryPlaceholder = AppUiUtils2.painterResource(2131231131, 0, composerImpl);
                                UrlBuilder referenceImage = ImageUrls.REFERENCE_IMAGE;
                                painter = ImagePainters.rememberPainter(url, placeholder,
                                        ImagePainters.rememberPainter(secondaryUrl, secondaryPlaceholder,
                                        ImagePainters.rememberPainter(referenceImage.invoke(reference.id), AppUiUtils2.painterResource(2131231131, 0, composerImpl), AppUiUtils2.painterResource(2131231131, 0, composerImpl),
                                        AppUiUtils2.painterResource(2131231131, 0, composerImpl), null, fallbackScale, composerImpl, 12587584, 880), null, null, fallbackScale, composerImpl,
                                        12583488, 888),
                                        ImagePainters.rememberPainter(secondaryImage.invoke(id), AppUiUtils2.painterResource(2131231131, 0, composerImpl),
                                        ImagePainters.rememberPainter(referenceImage.invoke(reference.id), AppUiUtils2.painterResource(2131231131, 0, composerImpl), AppUiUtils2.painterResource(2131231131, 0, composerImpl),
                                        AppUiUtils2.painterResource(2131231131, 0, composerImpl), null, fallbackScale, composerImpl, 12587584, 880), null, null, fallbackScale, composerImpl,
                                        12583488, 888), null, fallbackScale, composerImpl, 12587584, 880);
                                composerImpl.closeGroup(false);
                                composerImpl.closeGroup(false);
                            } else {
                                composerImpl.startGroup(653449026);
                                PrimarySubject primary = (PrimarySubject) subject;
                                long id = primary.id;
                                composerImpl.startGroup(1281194757);
                                ImageLoaderHandle imageLoaderHandle = (ImageLoaderHandle) composerImpl.consume(ImageLocals.LOCAL_IMAGE_LOADER);
                                PrimaryKey key = new PrimaryKey(id);
                                boolean urlChanged = composerImpl.changedInstance(imageLoaderHandle) | composerImpl.changed(scope) | composerImpl.changed(primary);
                                Object urlProducer = composerImpl.rememberedValue();
                                if (urlChanged || urlProducer == empty) {
                                    urlProducer = new SuspendBlocks(imageLoaderHandle, scope, primary, null, (byte) 28);
                                    composerImpl.updateRememberedValue(urlProducer);
                                }
                                String url = (String) StateProducers.produce(null, key, (Function2) urlProducer, composerImpl, 6).getValue();
                                ImagePainter placeholder = AppUiUtils2.painterResource(2131231131, 0, composerImpl);
                                UrlBuilder primaryImage = ImageUrls.PRIMARY_IMAGE;
                                Object primaryUrl = primaryImage.invoke(id);
                                ImagePainter primaryPlaceholder = AppUiUtils2.painterResource(2131231131, 0, composerImpl);
                                ImagePainter primaryErrorPlaceholder = AppUiUtils2.painterResource(2131231131, 0, composerImpl);
                                UrlBuilder primaryAltImage = ImageUrls.PRIMARY_ALT_IMAGE;
                                painter = ImagePainters.rememberPainter(url, placeholder,
                                        ImagePainters.rememberPainter(primaryUrl, primaryPlaceholder, primaryErrorPlaceholder, ImagePainters.rememberSimplePainter(0, 62, composerImpl, primaryAltImage.invoke(id)), null, fallbackScale, composerImpl, 12583488, 880),
                                        ImagePainters.rememberPainter(primaryImage.invoke(id), AppUiUtils2.painterResource(2131231131, 0, composerImpl), AppUiUtils2.painterResource(2131231131, 0, composerImpl),
                                        ImagePainters.rememberSimplePainter(0, 62, composerImpl, primaryAltImage.invoke(id)), null, fallbackScale, composerImpl, 12583488, 880), null, fallbackScale, composerImpl,
                                        12587584, 880);
                                // Closes the two groups opened for this primary branch.
                                composerImpl.endGroup();
                                composerImpl.endGroup();
                            }
                        } else {
                            composerImpl.startGroup(653446887);
                            painter = PlayerImages.rememberPlayerPainter(scope, (PlayerSubject) subject, isNational, composerImpl);
                            composerImpl.endGroup();
                        }
                    } else {
                        painter = null;
                    }
                    // Loading with a null painter also makes the background use the fallback
                    // resource.
                    resolved = LoadLoading.of(painter);
                }
            } else {
                // Idle resolves to LoadIdle holding null.
                resolved = LoadIdle.of(null);
            }
            composerImpl.endGroup();
            // Index 0 reads the Success data and index 1 reads the Loading data; every other
            // result gives null.
            int resultIndex = KotlinHelpers.resultIndex(resolved);
            ImagePainter background = (ImagePainter) (resultIndex != 0 ? resultIndex != 1 ? null : ((LoadLoading) resolved).data : ((LoadSuccess) resolved).data);
            // The null and non-null cases open groups with different keys, so a switch between
            // them is treated as a structural change rather than a reused slot.
            if (background == null) {
                composerImpl.startGroup(-1253340857);
                background = AppUiUtils2.painterResource(2131231131, 0, composerImpl);
            } else {
                composerImpl.startGroup(-1253348452);
            }
            composerImpl.endGroup();
            // Converter used to animate the Dp offset.
            TypeConverter dpConverter = LayerUtils.DP_CONVERTER;
            // Current collapse value, read without observation while the transition is not settled
            Object offsetValue;
            if (!transition.isSettled()) {
                composerImpl.startGroup(1666573488);
                boolean transitionChanged = composerImpl.changed(transition);
                offsetValue = composerImpl.rememberedValue();
                if (transitionChanged || offsetValue == empty) {
                    // While the transition is moving, the value is read inside the current
                    // snapshot with its read observer saved. It is remembered until the transition
                    // object changes, so it stays fixed as the animation's start.
                    SnapshotHandle snapshot = ComposeHelpers2.currentSnapshot();
                    Function1 observer;
                    if (snapshot != null) {
                        observer = snapshot.readObserver();
                    } else {
                        observer = null;
                    }
                    SnapshotHandle previous = ComposeHelpers2.enterSnapshot(snapshot);
                    try {
                        offsetValue = transition.currentValue();
                    } finally {
                        // The finally block restores the previous snapshot even when currentValue
                        // throws.
                        ComposeHelpers2.exitSnapshot(snapshot, previous, observer);
                    }
                    composerImpl.updateRememberedValue(offsetValue);
                }
                composerImpl.endGroup();
            } else {
                // Settled branch: an empty group with a different key keeps the slot structure
                // distinct from the unsettled path, and the value is read directly every time.
                composerImpl.startGroup(1666827533);
                composerImpl.endGroup();
                offsetValue = transition.currentValue();
            }
            CollapseValue collapseValue = (CollapseValue) offsetValue;
            composerImpl.startGroup(-483807693);
            float offset;
            // COLLAPSED moves the content up by the part of the 350 block that should not stay
            // visible. Example: headerHeight 88 gives 88 + 48 - 350 = -214. EXPANDED gives 0.
            switch (collapseValue) {
                case COLLAPSED:
                    offset = headerHeight + 48.0F - 350.0F;
                    break;
                case EXPANDED:
                    offset = 0.0F;
                    break;
                default:
                    Failures.noWhenBranch();
                    return null;
            }
            composerImpl.endGroup();
            DpValue offsetStart = DpValue.of(offset);
            // Target value as derived state from the transition (TransitionLambdas variant 0). It
            // is remembered per transition and mapped through the same formula as the start value.
            boolean targetChanged = composerImpl.changed(transition);
            Object targetState = composerImpl.rememberedValue();
            if (targetChanged || targetState == empty) {
                targetState = StateUtils.derived(new TransitionLambdas(transition, (byte) 0));
                composerImpl.updateRememberedValue(targetState);
            }
            CollapseValue targetValue = (CollapseValue) ((State) targetState).getValue();
            composerImpl.startGroup(-483807693);
            float targetOffset;
            switch (targetValue) {
                case COLLAPSED:
                    targetOffset = headerHeight + 48.0F - 350.0F;
                    break;
                case EXPANDED:
                    targetOffset = 0.0F;
                    break;
                default:
                    Unreachable.fail();
                    return null;
            }
            composerImpl.endGroup();
            DpValue offsetTarget = DpValue.of(targetOffset);
            // Segment derived state (variant 1) is read only for its effect. getClass dereferences
            // the value, so a null segment raises NullPointerException.
            boolean segmentChanged = composerImpl.changed(transition);
            Object segmentState = composerImpl.rememberedValue();
            if (segmentChanged || segmentState == empty) {
                segmentState = StateUtils.derived(new TransitionLambdas(transition, (byte) 1));
                composerImpl.updateRememberedValue(segmentState);
            }
            ((TransitionSegment) ((State) segmentState).getValue()).getClass();
            composerImpl.startGroup(1954450884);
            // Tween spec with OFFSET_EASING, used only for the offset animation.
            TweenSpec offsetSpec = AnimationSpecs.tween(0, 0, Easings.OFFSET_EASING, 3);
            composerImpl.closeGroup(false);
            // Animates from offsetStart to offsetTarget on the transition. The result drives both
            // the background layer and the content column layer.
            TransitionAnimation offsetAnimation = TransitionUtils.animateValue(transition, offsetStart, offsetTarget, offsetSpec, dpConverter, composerImpl, 196608);
            Modifier fillModifier = androidx.compose.foundation.layout.b.f(modifierBase);
            BoxScopeHandle boxScope = BoxScopeHandle.INSTANCE;
            // The background image fills the box and matches the parent size, so its size follows
            // the other children instead of adding to it.
            Modifier matchedModifier = boxScope.matchParentSize(fillModifier);
            boolean offsetAnimChanged = composerImpl.changed(offsetAnimation);
            Object offsetLayer = composerImpl.rememberedValue();
            if (offsetAnimChanged || offsetLayer == empty) {
                // Layer lambda variant 0 reads offsetAnimation. It is rebuilt only when the
                // animation object changes.
                offsetLayer = new AnimationLambdas(offsetAnimation, (byte) 0);
                composerImpl.updateRememberedValue(offsetLayer);
            }
            // The layer is applied before the clip, so the clip shape follows the moved image.
            Modifier imageModifier = ClipUtils.clip(LayerUtils.withLayer(matchedModifier, (Function1) offsetLayer), bottomShape);
            // Holds the two gradient stops set after the image is drawn.
            Pair[] pairs = new Pair[2];
            long black = ColorValue.BLACK;
            // Black at 0.5 alpha, applied as a tint filter over the background painter. The image
            // is given the description "backgroundImage".
            long scrimColor = ColorValue.withAlpha(0.5F, black);
            TintFilter tint = new TintFilter(16, scrimColor);
            DecodeHelper.image(background, "backgroundImage", imageModifier, null, ScaleModes.IMAGE_SCALE, 0.0F, tint, composerImpl, 24632, 40);
            // Scrim spacer spanning headerHeight. Its vertical gradient runs from black at 0.2
            // alpha at position 0 to transparent at 0.7.
            Modifier scrimModifier = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.f(modifierBase), headerHeight);
            pairs[0] = Pairs.of(0.0F, ColorValue.box(ColorValue.withAlpha(0.2F, black)));
            pairs[1] = Pairs.of(0.7F, ColorValue.box(ColorValue.TRANSPARENT));
            MiscUtils2.spacer(composerImpl, TransitionUtils.background(scrimModifier, Alignments.verticalGradient(pairs), null, 6));
            TypeConverter floatConverter = LayerUtils.FLOAT_CONVERTER;
            Object alphaValue;
            // Same snapshot read pattern as the offset, repeated here for the alpha animation's
            // start value. The group keys match those used for the offset read.
            if (!transition.isSettled()) {
                composerImpl.startGroup(1666573488);
                boolean transitionChanged = composerImpl.changed(transition);
                alphaValue = composerImpl.rememberedValue();
                if (transitionChanged || alphaValue == empty) {
                    SnapshotHandle snapshot = ComposeHelpers2.currentSnapshot();
                    Function1 observer;
                    if (snapshot != null) {
                        observer = snapshot.readObserver();
                    } else {
                        observer = null;
                    }
                    SnapshotHandle previous = ComposeHelpers2.enterSnapshot(snapshot);
                    try {
                        alphaValue = transition.currentValue();
                    } finally {
                        ComposeHelpers2.exitSnapshot(snapshot, previous, observer);
                    }
                    composerImpl.updateRememberedValue(alphaValue);
                }
                composerImpl.endGroup();
            } else {
                composerImpl.startGroup(1666827533);
                composerImpl.endGroup();
                alphaValue = transition.currentValue();
            }
            CollapseValue alphaCollapse = (CollapseValue) alphaValue;
            composerImpl.startGroup(1028463590);
            float alpha;
            // COLLAPSED maps to alpha 0 and EXPANDED to alpha 1, so the row fades out as the
            // header collapses.
            switch (alphaCollapse) {
                case COLLAPSED:
                    alpha = 0.0F;
                    break;
                case EXPANDED:
                    alpha = 1.0F;
                    break;
                default:
                    Unreachable.fail();
                    return null;
            }
            composerImpl.endGroup();
            Float alphaStart = alpha;
            boolean alphaTargetChanged = composerImpl.changed(transition);
            Object alphaTargetState = composerImpl.rememberedValue();
            // Target (variant 2) and segment (variant 3) derived states mirror the offset ones,
            // each in its own remembered slot.
            if (alphaTargetChanged || alphaTargetState == empty) {
                alphaTargetState = StateUtils.derived(new TransitionLambdas(transition, (byte) 2));
                composerImpl.updateRememberedValue(alphaTargetState);
            }
            CollapseValue alphaTargetValue = (CollapseValue) ((State) alphaTargetState).getValue();
            composerImpl.startGroup(1028463590);
            float alphaTarget;
            switch (alphaTargetValue) {
                case COLLAPSED:
                    alphaTarget = 0.0F;
                    break;
                case EXPANDED:
                    alphaTarget = 1.0F;
                    break;
                default:
                    Unreachable.fail();
                    return null;
            }
            composerImpl.endGroup();
            Float alphaEnd = alphaTarget;
            boolean alphaSegmentChanged = composerImpl.changed(transition);
            Object alphaSegmentState = composerImpl.rememberedValue();
            if (alphaSegmentChanged || alphaSegmentState == empty) {
                alphaSegmentState = StateUtils.derived(new TransitionLambdas(transition, (byte) 3));
                composerImpl.updateRememberedValue(alphaSegmentState);
            }
            ((TransitionSegment) ((State) alphaSegmentState).getValue()).getClass();
            composerImpl.startGroup(1055340807);
            // Tween spec with ALPHA_EASING, used only for the alpha animation.
            TweenSpec alphaSpec = AnimationSpecs.tween(0, 0, ComposeSupport.ALPHA_EASING, 3);
            composerImpl.closeGroup(false);
            // Float alpha animation. It is used by the row layer and passed into the top bar title
            // lambda.
            TransitionAnimation alphaAnimation = TransitionUtils.animateValue(transition, alphaStart, alphaEnd, alphaSpec, floatConverter, composerImpl, 196608);
            // The content column is aligned to the bottom of the header box.
            Modifier headerAligned = boxScope.align(modifierBase, Alignments.BOTTOM);
            boolean contentOffsetChanged = composerImpl.changed(offsetAnimation);
            Object contentLayer = composerImpl.rememberedValue();
            if (contentOffsetChanged || contentLayer == empty) {
                // Layer lambda variant 1 reads the same offsetAnimation, so the content column
                // moves together with the background image.
                contentLayer = new AnimationLambdas(offsetAnimation, (byte) 1);
                composerImpl.updateRememberedValue(contentLayer);
            }
            Modifier contentModifier = ClipUtils.clip(LayerUtils.withLayer(headerAligned, (Function1) contentLayer), bottomShape);
            ColumnArrangement columnArrangement = Arrangements.COLUMN_TOP;
            HorizontalAlign startAlign = Alignments.START;
            // Opens the content column, which holds the text row, the details and the tab row. It
            // is closed after the tab row is emitted.
            ColumnPolicy columnPolicy = ColumnPolicies.of(columnArrangement, startAlign, composerImpl, 0);
            int columnKeyHash = Long.hashCode(ComposeSupport.currentKeyHash(composerImpl));
            ComposeEntry columnLocalMap = composerImpl.localMap();
            Modifier columnMaterialized = ComposeUtils.wrapComposed(composerImpl, contentModifier);
            composerImpl.startNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers2.update(composerImpl, columnPolicy, setPolicy);
            ComposeHelpers2.update(composerImpl, columnLocalMap, setLocalMap);
            ProgramUtils.setCompositeHash(columnKeyHash, composerImpl, setHash, composerImpl);
            ComposeHelpers2.update(composerImpl, columnMaterialized, setModifier);
            VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
            LayoutSpec rowArrangement = Arrangements.ROW_SPACED;
            // Horizontal padding of 16 around a modifier built from the base.
            Modifier rowPadding = LayoutUtils.paddingHorizontal(androidx.compose.foundation.layout.b.f(modifierBase), 16.0F, 0.0F, 2);
            boolean alphaAnimChanged = composerImpl.changed(alphaAnimation);
            Object alphaLayer = composerImpl.rememberedValue();
            if (alphaAnimChanged || alphaLayer == empty) {
                // Layer lambda variant 2 reads alphaAnimation, so this row fades as the header
                // collapses.
                alphaLayer = new AnimationLambdas(alphaAnimation, (byte) 2);
                composerImpl.updateRememberedValue(alphaLayer);
            }
            Modifier rowModifier = LayerUtils.withLayer(rowPadding, (Function1) alphaLayer);
            // Opens the row with spaced arrangement and vertical centring. It holds the text
            // column and the details.
            RowPolicy rowPolicy = RowPolicies.of(rowArrangement, centerVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(ComposeSupport.currentKeyHash(composerImpl));
            ComposeEntry rowLocalMap = composerImpl.localMap();
            Modifier rowMaterialized = ComposeUtils.wrapComposed(composerImpl, rowModifier);
            composerImpl.startNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers2.update(composerImpl, rowPolicy, setPolicy);
            ComposeHelpers2.update(composerImpl, rowLocalMap, setLocalMap);
            ProgramUtils.setCompositeHash(rowKeyHash, composerImpl, setHash, composerImpl);
            ComposeHelpers2.update(composerImpl, rowMaterialized, setModifier);
            // A weight of 1 lets the text column take the row's remaining width, leaving the rest
            // for the details.
            WeightModifier weight = new WeightModifier(1.0F, false);
            ColumnPolicy textPolicy = ColumnPolicies.of(columnArrangement, startAlign, composerImpl, 0);
            int textKeyHash = Long.hashCode(ComposeSupport.currentKeyHash(composerImpl));
            ComposeEntry textLocalMap = composerImpl.localMap();
            Modifier textMaterialized = ComposeUtils.wrapComposed(composerImpl, weight);
            // Opens the text column holding the title and the subtitle. It is closed right after
            // the subtitle.
            composerImpl.startNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers2.update(composerImpl, textPolicy, setPolicy);
            ComposeHelpers2.update(composerImpl, textLocalMap, setLocalMap);
            ProgramUtils.setCompositeHash(textKeyHash, composerImpl, setHash, composerImpl);
            ComposeHelpers2.update(composerImpl, textMaterialized, setModifier);
            // The title is drawn from the raw load state. Its colour comes from HeaderColors with
            // 255 and isNational.
            HeaderViews.title(value, HeaderColors.titleColor(255, composerImpl, isNational), null, null, composerImpl, 0);
            boolean valueChanged = composerImpl.changed(value);
            Object referenceState = composerImpl.rememberedValue();
            // Recomputed only when value changes. Success and Loading take the subject's
            // reference, Failed keeps its error and Idle yields null. A Loading state with null
            // data yields a LoadLoading holding null.
            if (valueChanged || referenceState == empty) {
                int stateKind = SwitchHelpers.loadStateIndex(value);
                if (stateKind != 0) {
                    if (stateKind != 1) {
                        if (stateKind != 2) {
                            if (stateKind != 3) {
                                Unreachable.fail();
                                return null;
                            }
                            HeaderSubject subject = (HeaderSubject) ((LoadSuccess) value).data;
                            int kind = SwitchHelpers.subjectIndex(subject);
                            SubjectReference reference;
                            if (kind != 0) {
                                if (kind != 1) {
                                    if (kind != 2) {
                                        Errors.unsupported(KotlinHelpers.concat(subject, " not supported"));
                                        return null;
                                    }
                                    reference = ((SecondarySubject) subject).reference;
                                    SecondarySubject.Companion.getClass();
                                    Long[] excludedIds = SecondarySubject.EXCLUDED_IDS;
                                    // A secondary reference whose id is in EXCLUDED_IDS is dropped
                                    // to null, so the subtitle gets no reference for that subject.
                                    if (ArrayUtils.contains(reference.id, excludedIds)) {
                                        reference = null;
                                    }
                                } else {
                                    reference = ((PrimarySubject) subject).reference;
                                }
                            } else {
                                reference = ((PlayerSubject) subject).reference;
                            }
                            referenceState = LoadSuccess.of(reference);
                        } else {
                            referenceState = LoadFailed.of(((LoadFailed) value).error);
                        }
                    } else {
                        Object data = ((LoadLoading) value).data;
                        SubjectReference reference;
                        if (data != null) {
                            HeaderSubject subject = (HeaderSubject) data;
                            int kind = SwitchHelpers.subjectIndex(subject);
                            if (kind == 0) {
                                reference = ((PlayerSubject) subject).reference;
                            } else if (kind == 1) {
                                reference = ((PrimarySubject) subject).reference;
                            } else {
                                if (kind != 2) {
                                    Errors.unsupported(KotlinHelpers.concat(subject, " not supported"));
                                    return null;
                                }
                                reference = ((SecondarySubject) subject).reference;
                                SecondarySubject.Companion.getClass();
                                Long[] excludedIds = SecondarySubject.EXCLUDED_IDS;
                                if (ArrayUtils.contains(reference.id, excludedIds)) {
                                    reference = null;
                                }
                            }
                        } else {
                            reference = null;
                        }
                        referenceState = LoadLoading.of(reference);
                    }
                } else {
                    referenceState = LoadIdle.of(null);
                }
                composerImpl.updateRememberedValue(referenceState);
            }
            LoadState referenceResult = (LoadState) referenceState;
            boolean tagChanged = composerImpl.changed(value);
            Object tagState = composerImpl.rememberedValue();
            // Tag id, built the same way as the reference. A null tag gives a null id, and the
            // result is unwrapped to a plain Long before it is stored.
            if (tagChanged || tagState == empty) {
                int stateKind = SwitchHelpers.loadStateIndex(value);
                LoadState tagResult;
                if (stateKind != 0) {
                    if (stateKind != 1) {
                        if (stateKind != 2) {
                            if (stateKind != 3) {
                                Unreachable.fail();
                                return null;
                            }
                            HeaderSubject subject = (HeaderSubject) ((LoadSuccess) value).data;
                            int kind = SwitchHelpers.subjectIndex(subject);
                            Long subjectTagId;
                            if (kind != 0) {
                                if (kind != 1) {
                                    if (kind != 2) {
                                        Errors.unsupported(KotlinHelpers.concat(subject, " not supported"));
                                        return null;
                                    }
                                    SubjectTag tag = ((SecondarySubject) subject).tag;
                                    if (tag != null) {
                                        subjectTagId = tag.id;
                                    } else {
                                        subjectTagId = null;
                                    }
                                } else {
                                    SubjectTag tag = ((PrimarySubject) subject).tag;
                                    if (tag != null) {
                                        subjectTagId = tag.id;
                                    } else {
                                        subjectTagId = null;
                                    }
                                }
                            } else {
                                SubjectTag tag = ((PlayerSubject) subject).tag;
                                if (tag != null) {
                                    subjectTagId = tag.id;
                                } else {
                                    subjectTagId = null;
                                }
                            }
                            tagResult = LoadSuccess.of(subjectTagId);
                        } else {
                            tagResult = LoadFailed.of(((LoadFailed) value).error);
                        }
                    } else {
                        Object data = ((LoadLoading) value).data;
                        Long subjectTagId;
                        if (data != null) {
                            HeaderSubject subject = (HeaderSubject) data;
                            int kind = SwitchHelpers.subjectIndex(subject);
                            if (kind != 0) {
                                if (kind != 1) {
                                    if (kind != 2) {
                                        Errors.unsupported(KotlinHelpers.concat(subject, " not supported"));
                                        return null;
                                    }
                                    SubjectTag tag = ((SecondarySubject) subject).tag;
                                    if (tag != null) {
                                        subjectTagId = tag.id;
                                    } else {
                                        subjectTagId = null;
                                    }
                                } else {
                                    SubjectTag tag = ((PrimarySubject) subject).tag;
                                    if (tag != null) {
                                        subjectTagId = tag.id;
                                    } else {
                                        subjectTagId = null;
                                    }
                                }
                            } else {
                                SubjectTag tag = ((PlayerSubject) subject).tag;
                                if (tag != null) {
                                    subjectTagId = tag.id;
                                } else {
                                    subjectTagId = null;
                                }
                            }
                        } else {
                            subjectTagId = null;
                        }
                        tagResult = LoadLoading.of(subjectTagId);
                    }
                } else {
                    tagResult = LoadIdle.of(null);
                }
                int tagIndex = KotlinHelpers.resultIndex(tagResult);
                // Success or Loading data is kept; Idle and Failed give null, so the remembered
                // tagId is null for them.
                tagState = (Long) (tagIndex != 0 ? tagIndex != 1 ? null : ((LoadLoading) tagResult).data : ((LoadSuccess) tagResult).data);
                composerImpl.updateRememberedValue(tagState);
            }
            Long tagId = (Long) tagState;
            ColorTokensType colorTokens = ColorTokens.INSTANCE;
            // The subtitle uses the palette's primaryText plus secondaryText at 0.3 alpha as its
            // two colours.
            HeaderViews.subtitle(referenceResult, tagId, ColorTokens.current(composerImpl).palette.primaryText, ColorValue.withAlpha(0.3F, ColorTokens.current(composerImpl).palette.secondaryText), composerImpl, 24576);
            // Closes the text column, so the details that follow sit in the row beside it.
            composerImpl.endNode();
            ViewState viewState = ViewStates.remember(composerImpl);
            // Details are placed in the row after the weighted text column, using a remembered
            // view state. The padding call receives 16 among its values.
            HeaderDetails.show(value, LayoutUtils.padding(modifierBase, 0.0F, 0.0F, 0.0F, 16.0F, 7), viewState, composerImpl);
            // Closes the row; the tab row follows inside the content column.
            composerImpl.endNode();
            composerImpl.startGroup(398881919);
            EntryCollection tabs;
            // Titles are collected in tab order. The size hint comes from CollectionUtils with 10
            // as the default.
            ArrayList tabTitles = new ArrayList<>(CollectionUtils.sizeOrDefault(tabs = this.tabs, 10));
            for (PlayerTab tab : (Iterable<PlayerTab>) tabs) {
                int groupKey;
                int titleRes;
                // Each tab resolves its string inside its own group key, so reordering tabs does
                // not mix up their remembered strings. Any other enum value throws.
                switch (tab) {
                    case Profile:
                        groupKey = -694393026;
                        titleRes = 2131822019;
                        break;
                    case Stats:
                        groupKey = -694391210;
                        titleRes = 2131821954;
                        break;
                    case Career:
                        groupKey = -694389609;
                        titleRes = 2131820678;
                        break;
                    default:
                        throw SwitchHelpers.unexpectedBranch(-694393821, composerImpl, false);
                }
                tabTitles.add(StringGroups.stringInGroup(composerImpl, groupKey, titleRes, composerImpl, false));
            }
            composerImpl.endGroup();
            EntryCollection tabCollection = LayoutUtils.toEntryCollection(tabTitles);
            Modifier tabRowPadding = LayoutUtils.padding(modifierBase, 0.0F, 8.0F, 0.0F, 0.0F, 13);
            // Built only on the first composition, with no change check. It keeps the tabs and
            // onTabSelected it saw first, even if later calls pass new ones.
            Object tabClick = composerImpl.rememberedValue();
            Function2 onTabSelected = this.onTabSelected;
            if (tabClick == empty) {
                tabClick = new TabClickLambdas(tabs, onTabSelected, (byte) 0);
                composerImpl.updateRememberedValue(tabClick);
            }
            Function1 tabClickHandler = (Function1) tabClick;
            Repository pagerState = this.navController;
            // The tab row and the pager share pagerState.
            PlayerTabs.tabRow(pagerState, tabCollection, tabRowPadding, tabClickHandler, composerImpl, 28032);
            // Closes the content column; the top bar is the next child of the header box.
            composerImpl.endNode();
            // The title lambda receives value and alphaAnimation, so the bar title can react to
            // the same fade that hides the header row.
            ComposableLambdaImpl title = ComposeUtils.rememberLambda(1367264942, true, new TitleLambdas(value, alphaAnimation, (byte) 9), composerImpl);
            ComposableLambdaImpl navigationIcon = ComposeUtils.rememberLambda(-338864660, true, new BackButtonLambdas(this.coroutineScope, (byte) 1), composerImpl);
            // The actions lambda receives the load state, the scope and the collapse transition.
            ComposableLambdaImpl actions = ComposeUtils.rememberLambda(1328455395, true, new ActionsLambdas(value, scope, transition, (byte) 3), composerImpl);
            float barPadding = TopBarDefaults.BAR_PADDING;
            long transparent = ColorValue.TRANSPARENT;
            ColorTokensType colorTokens2 = ColorTokens.INSTANCE;
            // Top bar with a transparent container colour; the palette's primaryText fills two of
            // its colour slots.
            FlingSettleKt.topBar(title, null, navigationIcon, actions, 0.0F, null, TopBarDefaults.colors(transparent, 0L, ColorTokens.current(composerImpl).palette.primaryText, 0L, ColorTokens.current(composerImpl).palette.primaryText, composerImpl, 42), null, composerImpl,
                    3462, 178);
            // Closes the header box; the pager below is the outer box's second child.
            composerImpl.endNode();
            FlingNestedScrollHandler nestedScroll = collapseState.nestedScroll;
            // The padding value is collapseState.offset converted from pixels to dp. Because it is
            // read during composition, the pager's padding follows the collapse offset.
            Modifier pagerModifier = LayoutUtils.padding(androidx.compose.foundation.layout.b.d(modifierBase), 0.0F, 0.0F, 0.0F, DecodeHelper.pxToDp(composerImpl, Dimensions.of(collapseState.offset)), 7);
            boolean pagerChanged = composerImpl.changed(collapseState);
            Object pagerLayer = composerImpl.rememberedValue();
            if (pagerChanged || pagerLayer == empty) {
                // Layer lambda variant 2 over collapseState. It is rebuilt only when the collapse
                // state object changes.
                pagerLayer = new CollapseLambdas(collapseState, (byte) 2);
                composerImpl.updateRememberedValue(pagerLayer);
            }
            // The pager gets the layered modifier, the string "player:pager", collapseState's
            // nestedScroll handler, and a remembered page lambda built from the forwarded fields.
            CompositionOwnerUtils2.pager(pagerState, androidx.compose.ui.platform.a.a(LayerUtils.withLayer(pagerModifier, (Function1) pagerLayer), "player:pager"), null, null, 1,
                    16.0F, null, null, false, null, nestedScroll, null, null,
                    ComposeUtils.rememberLambda(-312759877, true, new PagerPageContent(this.spacing, tabs, scope, this.headerContent, this.footerContent, imageState, this.pageStateHolder, onTabSelected, this.pageSelection, this.pagerSelection),
                    composerImpl), composerImpl, 221184, 24576, 14284);
            // Closes the outer box that was opened first.
            composerImpl.endNode();
        } else {
            // Reached when the composer reports no change needing work; the previous output stays
            // in place.
            composerImpl.skipToGroupEnd();
        }
        // The normal path returns Unit.INSTANCE, whether the body was emitted or skipped.
        return Unit.INSTANCE;
    }
}
