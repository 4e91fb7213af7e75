/*
 * Compose functions that emit UI nodes, followed by helpers for copying requests, sizing thread
 * pools, converting time zones, scheduling retries and building coroutine scopes. Each composable
 * opens a restart group and folds per-parameter change bits into a flags int. It then lets
 * composer.shouldExecute either run the body or skip to the group end, and on exit stores a block
 * holding its arguments in the returned scope. Node-emitting functions remember their factory,
 * create a node while inserting and reuse it otherwise, then push each value through updateNode.
 * EmptyState feeds a remembered action into ProvideFromHost, which searches three places in turn
 * for a host provider; copyRequest relies on copyFrom, which relies on putAll.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.node.LayoutNode;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.zone.ZoneRules;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.DateTimeArithmeticException;

/**
 * Abstract so that instances exist only as subclasses; the static members need no instance, while
 * withValue and resolve form a key/value chain whose base resolves nothing.
 */
public abstract class AppUtils2 {
    public static final void MetricsPanel(final String title, final float avgHeartrate, final float maxHeartrate, final float hrZone1, final float hrZone2, final float hrZone3, final float hrZone4, final float hrZone5, final List elevationPoints, final ComposableLambda onBackClick, Composer parentComposer, final int i) {
        Composer2 composer = (Composer2) parentComposer;
        composer.startRestartGroup(-1851426205);
        // Each parameter claims its own bit pair: the higher bit (4, 32, 256, ...) when the
        // composer reports a change, the lower one (2, 16, 128, ...) otherwise, OR-ed onto the
        // caller's flags in i. onBackClick gets no pair here, so its bits come only from i.
        final int n = i | (composer.changed(title) ? 4 : 2) | (composer.changed(avgHeartrate) ? 32 : 16) | (composer.changed(maxHeartrate) ? 256 : 128) | (composer.changed(hrZone1) ? 2048 : 1024) | (composer.changed(hrZone2) ? 16384 : 8192) | (composer.changed(hrZone3) ? 131072 : 65536) | (composer.changed(hrZone4) ? 1048576 : 524288) | (composer.changed(hrZone5) ? 8388608 : 4194304) | (composer.changedInstance(elevationPoints) ? 67108864 : 33554432);
        // The second argument is false only when the masked flags equal 306783378, which is every
        // lower bit set and no higher bit. If hrZone3 changed, 131072 replaces 65536, bit 65536
        // drops out of the masked value, the comparison fails and the body runs; the force bit 1
        // in i has the same effect.
        if (composer.shouldExecute(n & 1, (0x12492493 & n) != 306783378)) {
            composer.startDefaults();
            // The defaults section is empty, and it is jumped over when i carries bit 1 and the
            // composer is not skipping.
            if ((i & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The factory is created once, on the first composition when the slot still holds
            // EMPTY, and is stored so that later recompositions reuse the same instance.
            Object factory = composer.rememberedValue();
            if (factory == ComposeRuntime.EMPTY) {
                factory = new NodeFactory((byte) 15);
                composer.updateRememberedValue(factory);
            }
            Function0 function = (Function0) factory;
            // Only a VectorNodeApplier can host this node; throw null ends the branch with a
            // NullPointerException if invalidApplier returns normally.
            if (!(composer.applier instanceof VectorNodeApplier)) {
                ComposeHelpers.invalidApplier();
                throw null;
            }
            composer.startNode();
            // A new node is built from the factory only while inserting; on recomposition the
            // existing node at this position is reused and then updated.
            if (composer.inserting) {
                composer.createNode(function);
            } else {
                composer.useNode();
            }
            ComposeUtils.updateNode(composer, title, new PropertySetter((byte) 21));
            ComposeUtils.updateNode(composer, avgHeartrate, new PropertySetter((byte) 22));
            ComposeUtils.updateNode(composer, maxHeartrate, new PropertySetter((byte) 23));
            ComposeUtils.updateNode(composer, hrZone1, new PropertySetter((byte) 24));
            ComposeUtils.updateNode(composer, hrZone2, new PropertySetter((byte) 25));
            ComposeUtils.updateNode(composer, hrZone3, new PropertySetter((byte) 26));
            ComposeUtils.updateNode(composer, hrZone4, new PropertySetter((byte) 27));
            ComposeUtils.updateNode(composer, hrZone5, new PropertySetter((byte) 28));
            ComposeUtils.updateNode(composer, elevationPoints, new PropertySetter((byte) 6));
            // onBackClick is composed inside the node just started, so anything it emits becomes a
            // child. It receives the fixed flags 6 and must run before end(true) closes the node.
            onBackClick.invoke(composer, Integer.valueOf(6));
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope needs no restart block; otherwise the block captures every argument plus
        // the incoming i so the call can be replayed with the same values.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScopeUpdateBlock(title, avgHeartrate, maxHeartrate, hrZone1, hrZone2, hrZone3, hrZone4, hrZone5, elevationPoints, onBackClick, i);
        }
    }

    public static final void SettingsItem(final List historyData, final int i, final String subtitle, final PaintSource modifier, final float initialValue, final PaintSource colorScheme, final float strokeWidth, final float barWidthFraction, final int onPrimary, final int maxValue, final float horizontalPadding, final float normalStartPadding, final float selectedStartPadding, final float height, Composer parentComposer, final int i2) {
        Composer2 composer = (Composer2) parentComposer;
        composer.startRestartGroup(-1478270750);
        // Uses the same bit-pair scheme as MetricsPanel across the first ten parameters, ending at
        // 268435456/536870912; the last four parameters are tracked in the separate flag words
        // below.
        int n = i2 | (composer.changedInstance(historyData) ? 4 : 2) | (composer.changed(i) ? 32 : 16) | (composer.changed(subtitle) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024) | (composer.changed(initialValue) ? 16384 : 8192) | (composer.changed(colorScheme) ? 131072 : 65536) | (composer.changed(strokeWidth) ? 1048576 : 524288) | (composer.changed(barWidthFraction) ? 8388608 : 4194304) | (composer.changed(onPrimary) ? 67108864 : 33554432) | (composer.changed(maxValue) ? 536870912 : 268435456);
        // These words start fresh at 2/4 and do not include i2, so the state of the four trailing
        // parameters comes only from these changed calls.
        final int paddingFlags = (composer.changed(horizontalPadding) ? 4 : 2) | (composer.changed(normalStartPadding) ? 32 : 16) | (composer.changed(selectedStartPadding) ? 256 : 128);
        final int heightFlags = composer.changed(height) ? 2048 : 1024;
        // The body runs if either the main flags or the extra words show a change: with all four
        // trailing values unchanged, their bits sum to 2 + 16 + 128 + 1024 = 1170 under mask
        // 0x493.
        if (composer.shouldExecute(n & 1, (n & 0x12492493) != 306783378 || ((paddingFlags | heightFlags) & 0x493) != 1170)) {
            Object factory = composer.rememberedValue();
            // Cached like the factory in MetricsPanel, but with a different NodeFactory code, so
            // the two functions build different node kinds.
            if (factory == ComposeRuntime.EMPTY) {
                factory = new NodeFactory((byte) 16);
                composer.updateRememberedValue(factory);
            }
            Function0 function = (Function0) factory;
            if (!(composer.applier instanceof VectorNodeApplier)) {
                ComposeHelpers.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(function);
            } else {
                composer.useNode();
            }
            ComposeUtils.updateNode(composer, subtitle, new PropertySetter((byte) 12));
            ComposeUtils.updateNode(composer, historyData, new PropertySetter((byte) 13));
            // The int i, and further down maxValue and onPrimary, are wrapped in holder objects
            // before reaching their setters; maxValue goes into StrokeJoinMode and onPrimary into
            // StrokeCapMode.
            ComposeUtils.updateNode(composer, new PathFillMode(i), new PropertySetter((byte) 14));
            ComposeUtils.updateNode(composer, modifier, new PropertySetter((byte) 15));
            ComposeUtils.updateNode(composer, initialValue, new PropertySetter((byte) 16));
            ComposeUtils.updateNode(composer, colorScheme, new PropertySetter((byte) 17));
            ComposeUtils.updateNode(composer, strokeWidth, new PropertySetter((byte) 18));
            ComposeUtils.updateNode(composer, barWidthFraction, new PropertySetter((byte) 19));
            ComposeUtils.updateNode(composer, new StrokeJoinMode(maxValue), new PropertySetter((byte) 20));
            ComposeUtils.updateNode(composer, new StrokeCapMode(onPrimary), new PropertySetter((byte) 7));
            ComposeUtils.updateNode(composer, horizontalPadding, new PropertySetter((byte) 8));
            ComposeUtils.updateNode(composer, normalStartPadding, new PropertySetter((byte) 9));
            ComposeUtils.updateNode(composer, selectedStartPadding, new PropertySetter((byte) 10));
            ComposeUtils.updateNode(composer, height, new PropertySetter((byte) 11));
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block keeps i2 but not paddingFlags or heightFlags, which are recomputed from
            // changed calls on every run.
            scope.updateBlock = new PathRestartBlock(historyData, i, subtitle, modifier, initialValue, colorScheme, strokeWidth, barWidthFraction, onPrimary, maxValue, horizontalPadding, normalStartPadding, selectedStartPadding, height, i2);
        }
    }

    public static final void EmptyState(Composer parentComposer, final int i) {
        Composer2 composer = (Composer2) parentComposer;
        composer.startRestartGroup(-1357012904);
        // EmptyState has no parameters to compare, so its run condition is simply whether i
        // carries any flag.
        if (composer.shouldExecute(i & 1, i != 0)) {
            // Remembering the action keeps one instance across recompositions. Passing 6 makes
            // ProvideFromHost skip its own changedInstance check, because (6 & 6) != 0, and 6 &
            // 0xe is 6, not 4, so content counts as unchanged.
            Object action = composer.rememberedValue();
            if (action == ComposeRuntime.EMPTY) {
                action = new SimpleAction((byte) 11);
                composer.updateRememberedValue(action);
            }
            ProvideFromHost((Function0) action, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new EmptyStateBlock(i);
        }
    }

    public static final void ProvideFromHost(final Function0 content, Composer parentComposer, final int i) {
        Composer2 composer = (Composer2) parentComposer;
        composer.startRestartGroup(-2047119994);
        int n;
        // The function compares content itself only when the caller left bits 2 and 4 clear;
        // otherwise the caller's verdict in i is used as it stands.
        if ((i & 6) == 0) {
            n = (composer.changedInstance(content) ? 4 : 2) | i;
        } else {
            n = i;
        }
        boolean contentChanged = false;
        ScopeUpdateScope scope;
        FunctionRestartBlock block;
        // n & 3 equals 2 only when content reported unchanged and the force bit 1 is clear; a
        // changed content (4) leaves n & 3 at 0, so the body runs.
        if (composer.shouldExecute(n & 1, (n & 3) != 2)) {
            // Lookup order: the composition local first, then a tagged view up the hierarchy, then
            // a Context in the wrapper chain; each later step runs only if the earlier ones found
            // nothing.
            HostProvider provider = (HostProvider) composer.consume(LocalHostProvider.local);
            Context context = null;
            if (provider == null) {
                // Both branches open a replace group under distinct keys and share the end(false)
                // below, which keeps the slot layout of the two paths apart.
                composer.startReplaceGroup(-571362883);
                View view = (View) composer.consume(AndroidLocals.localView);
                // Walk up the view tree looking for a view tagged with a host provider
                while (true) {
                    if (view == null) {
                        provider = null;
                        break;
                    }
                    // A tag counts only if it is a HostProvider; any other object under this key
                    // is ignored and the walk moves up a level.
                    Object tag = view.getTag(2131362809);
                    if (tag instanceof HostProvider) {
                        provider = (HostProvider) tag;
                    } else {
                        provider = null;
                    }
                    if (provider != null) {
                        break;
                    }
                    // The walk stops at the first parent that is not a View, and provider is then
                    // left null.
                    ViewParent parent = ComposeUtils.getParentOf(view);
                    if (parent instanceof View) {
                        view = (View) parent;
                        continue;
                    }
                    view = null;
                }
            } else {
                composer.startReplaceGroup(-571365177);
            }
            composer.end(false);
            if (provider == null) {
                composer.startReplaceGroup(-571361040);
                // Fall back to the first context in the wrapper chain that is a host provider
                for (Context current = (Context) composer.consume(AndroidLocals.localContext); current instanceof ContextWrapper; current = ((ContextWrapper) current)
                        .getBaseContext()) {
                    // Only contexts that are ContextWrapper instances are tested, because the loop
                    // condition is checked first; the innermost non-wrapper base context is never
                    // examined.
                    if (current instanceof HostProvider) {
                        context = current;
                        break;
                    }
                }
                // Casting null is allowed, so when nothing was found provider stays null here.
                provider = (HostProvider) context;
            } else {
                composer.startReplaceGroup(-571365101);
            }
            composer.end(false);
            HostHandle value;
            // A provider must be a HostActivity, or the cast throws ClassCastException. With no
            // provider, or with a null hostHandle value, the function returns early and stores a
            // FunctionRestartBlock built with (byte) 0 instead of (byte) 1.
            if (provider == null || (value = (HostHandle) ((HostActivity) provider).hostHandle.getValue()) == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    block = new FunctionRestartBlock(content, i, (byte) 0);
                    scope.updateBlock = block;
                    return;
                }
                return;
            }
            // The callback is rebuilt when the handle instance changed or when content's field
            // holds the changed bit 4; n & 0xe isolates that three-bit field. contentChanged stays
            // false, so it never adds a reason.
            boolean invalid = composer.changedInstance(value) | ((n & 0xe) == 4 ? true : contentChanged);
            Object callback = composer.rememberedValue();
            if (invalid || callback == ComposeRuntime.EMPTY) {
                callback = new HostCallback(value, content, (byte) 12);
                composer.updateRememberedValue(callback);
            }
            // attach receives the handle, the content and the remembered callback, whose identity
            // changes only under the conditions above.
            HostEffects.attach(value, content, (Function1) callback, composer);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        block = new FunctionRestartBlock(content, i, (byte) 1);
        scope.updateBlock = block;
    }

    public static final void ScaffoldScreen(TopBarModel topBar, final Long snackbarMessage, final Modifier modifier, final Function0 content, Composer parentComposer, final int i) {
        Composer2 composer = (Composer2) parentComposer;
        composer.startRestartGroup(-1193469780);
        // modifier adds no pair here, so its slot (128/256) comes from i; content's pair sits at
        // 1024/2048.
        int n = i | (composer.changed(topBar) ? 4 : 2) | (composer.changed(snackbarMessage) ? 32 : 16) | (composer.changedInstance(content) ? 2048 : 1024);
        // The run test covers bit 1 plus the unchanged bits 2, 16, 128 and 1024, which sum to 1170
        // when nothing changed.
        if (composer.shouldExecute(n & 1, (n & 0x493) != 1170)) {
            ThemeValues theme = AppTheme.INSTANCE;
            // n >> 9 & 0xe moves content's pair from 1024/2048 down to 2/4, the first slot of
            // modalContainer's flags: a changed content gives 2048 >> 9 = 4. The top bar is a
            // composableLambda under key 1700012129 wrapping TopBarContent with topBar and
            // snackbarMessage.
            ComposeComponents.modalContainer(content, modifier, false, null, ColorHelpers.containerColors(AppTheme.colors(composer).containerColor, 0L, composer, 24576, 14), null, null, null,
                    ComposeLambdas.composableLambda(1700012129, true, new TopBarContent(topBar, snackbarMessage, (byte) 18), composer), composer, n >> 9 & 0xe | 0x6000030, 236);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LambdaHolder((byte) 8, i, content, modifier, topBar, snackbarMessage);
        }
    }

    public static final void ItemCard(final Stadium item, final Long averageDensity, final Modifier modifier, Composer parentComposer, final int i) {
        Composer2 composer = (Composer2) parentComposer;
        composer.startRestartGroup(192094177);
        // modifier's bits (128/256) again come only from i; the run test compares against 146,
        // which is 2 + 16 + 128.
        int n = i | (composer.changed(item) ? 4 : 2) | (composer.changed(averageDensity) ? 32 : 16);
        if (composer.shouldExecute(n & 1, (n & 0x93) != 146)) {
            // Builds the outer column with 12-unit spacing and start alignment; the policy, key
            // hash, local values and materialized modifier are gathered before the node starts and
            // applied right after it.
            SpacedArrangement arrangement = new SpacedArrangement(12.0F, true, new AlignmentFactory((byte) 0));
            HorizontalAlignment start = Alignments.columnStart;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(arrangement, start, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues localValues = composer.currentLocalValues();
            Modifier materialized = ComposeLambdas.materializeModifier(composer, modifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNode.R;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeUtils.updateNode(composer, columnPolicy, setMeasurePolicy);
            NodeSetter setLocalValues = NodeSetters.setLocalValues;
            ComposeUtils.updateNode(composer, localValues, setLocalValues);
            Integer hashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            ComposeUtils.updateNode(composer, hashValue, setKeyHash);
            ComposeUtils.syncNode(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            ComposeUtils.updateNode(composer, materialized, setModifier);
            List coordinates = item.coordinates;
            ModifierRoot root = ModifierRoot.INSTANCE;
            // The location preview appears only when coordinates holds exactly two entries, which
            // are passed as doubles through N and T. Null or any other size takes the empty group,
            // whose separate key keeps the two branches' slots apart.
            if (coordinates != null && coordinates.size() == 2) {
                composer.startReplaceGroup(11010200);
                LocationPreview.render(((Number) CollectionsKt.N(coordinates)).doubleValue(), ((Number) CollectionsKt.T(coordinates)).doubleValue(),
                        ModifierClips.clip(androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(Paddings.symmetric(root,
                        16.0F, 0.0F, 2), 1.0F), 160.0F), Shapes.rounded(12.0F)), composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(11274475);
                composer.end(false);
            }
            Modifier padded = Paddings.symmetric(root, 16.0F, 0.0F, 2);
            // The inner column for the texts uses 4-unit spacing and the padded modifier, and it
            // reuses the same node constructor and setters as the outer column.
            ColumnMeasurePolicy textColumnPolicy = ColumnPolicies.measurePolicy(new SpacedArrangement(4.0F, true, new AlignmentFactory((byte) 0)), start, composer, 6);
            int textKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues textLocalValues = composer.currentLocalValues();
            Modifier textMaterialized = ComposeLambdas.materializeModifier(composer, padded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.updateNode(composer, textColumnPolicy, setMeasurePolicy);
            ComposeUtils.updateNode(composer, textLocalValues, setLocalValues);
            CompositeKeys.applyKeyHash(textKeyHash, composer, setKeyHash, composer);
            ComposeUtils.updateNode(composer, textMaterialized, setModifier);
            String name = item.name;
            ThemeValues theme = AppTheme.INSTANCE;
            TextStyleToken titleStyle = ThemeValues.titleText;
            TextComposables.text(name, null, AppTheme.colors(composer).titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131066);
            // The row for the icon and subtitle uses 6-unit spacing and rowCenter alignment, with
            // fixed flags 54.
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(new SpacedArrangement(6.0F, true, new AlignmentFactory((byte) 0)), Alignments.rowCenter, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues rowLocalValues = composer.currentLocalValues();
            Modifier rowMaterialized = ComposeLambdas.materializeModifier(composer, root);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.updateNode(composer, rowPolicy, setMeasurePolicy);
            ComposeUtils.updateNode(composer, rowLocalValues, setLocalValues);
            CompositeKeys.applyKeyHash(rowKeyHash, composer, setKeyHash, composer);
            ComposeUtils.updateNode(composer, rowMaterialized, setModifier);
            IconRef icon = item.icon;
            // Each optional part opens a replace group keyed by whether it is present, so an icon
            // appearing or vanishing swaps the group instead of shifting the slots after it.
            if (icon == null) {
                composer.startReplaceGroup(1017764866);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1017764867);
                // The same placeholder painter is passed three times to rememberImagePainter,
                // together with the resolver's result for icon.kind.
                VectorPainter painter = CommonHelpers.rememberPainter(DefaultIcons.placeholder(), 0L, composer, 0, 2);
                ImageComposables.image(ImageLoaders.rememberImagePainter(IconMappings.resolver.invoke(icon.kind), painter, painter, painter, null, ScaleModes.defaultScale, composer, 12587584, 880), null,
                        androidx.compose.foundation.layout.b.o(root, 20.0F), null, null, 0.0F, null, composer, 440, 120);
                composer.end(false);
            }
            String subtitle = item.subtitle;
            if (subtitle == null) {
                composer.startReplaceGroup(1017959484);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1017959485);
                TextStyleToken bodyStyle = ThemeValues.bodyText;
                TextComposables.text(subtitle, null, AppTheme.colors(composer).subtitleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 131066);
                composer.end(false);
            }
            // The three end(true) calls close the row, then the text column, and, after the
            // details section, the outer column; their order must mirror the startReusableNode
            // calls.
            composer.end(true);
            composer.end(true);
            // The details card is clipped to a 12-radius rounded shape, filled with cardColor and
            // padded 16 on all sides.
            Modifier detailsModifier = Paddings.all(ComposeExtras.background(ModifierClips.clip(androidx.compose.foundation.layout.b.e(Paddings.symmetric(root, 16.0F, 0.0F, 2), 1.0F),
                    Shapes.rounded(12.0F)), AppTheme.colors(composer).cardColor, ComposeHelpers.defaultShape), 16.0F);
            Integer count = item.count;
            StadiumTypeCompanion typeCompanion = StadiumType.Companion;
            String typeName = item.typeName;
            // n << 9 & 0xe000 moves averageDensity's pair (16/32) up to the fifth slot of show: a
            // changed averageDensity gives 32 << 9 = 16384. typeName is mapped through
            // StadiumTypeCompanion.fromName first.
            DetailsSection.show(detailsModifier, count, StadiumTypeCompanion.fromName(typeName), item.details, averageDensity, composer, n << 9 & 0xe000, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScopeItemBlock((byte) 16, i, item, averageDensity, modifier, false);
        }
    }

    public static final void LoadingPlaceholder(final Modifier modifier, Composer parentComposer, final int i) {
        Composer2 composer = (Composer2) parentComposer;
        composer.startRestartGroup(-1227528145);
        // modifier is the only parameter and its flags are not recomputed here, so the test relies
        // on the caller's i alone.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            HorizontalAlignment center = Alignments.columnCenter;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(ComposeComponents.defaultArrangement, center, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues localValues = composer.currentLocalValues();
            Modifier materialized = ComposeLambdas.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.R);
            } else {
                composer.useNode();
            }
            ComposeUtils.updateNode(composer, columnPolicy, NodeSetters.setMeasurePolicy);
            ComposeUtils.updateNode(composer, localValues, NodeSetters.setLocalValues);
            ComposeUtils.updateNode(composer, keyHash, NodeSetters.setKeyHash);
            ComposeUtils.syncNode(composer);
            ComposeUtils.updateNode(composer, materialized, NodeSetters.setModifier);
            ModifierRoot root = ModifierRoot.INSTANCE;
            Modifier titleBar = androidx.compose.foundation.layout.b.s(androidx.compose.foundation.layout.b.g(root, 16.0F), 150.0F);
            ThemeValues theme = AppTheme.INSTANCE;
            // Shows three boxes tinted with placeholderColor, with two plain boxes between them;
            // each box is sized through the root modifier chain.
            Boxes.box(composer, ColorHelpers.placeholder(titleBar, true, AppTheme.colors(composer).placeholderColor, null, null, 60));
            Boxes.box(composer, androidx.compose.foundation.layout.b.g(root, 2.0F));
            Boxes.box(composer,
                    ColorHelpers.placeholder(androidx.compose.foundation.layout.b.s(androidx.compose.foundation.layout.b.g(root, 12.0F),
                    80.0F), true, AppTheme.colors(composer).placeholderColor, null, null, 60));
            Boxes.box(composer, androidx.compose.foundation.layout.b.g(root, 16.0F));
            Boxes.box(composer, ColorHelpers.placeholder(androidx.compose.foundation.layout.b.o(root, 24.0F), true, AppTheme.colors(composer).placeholderColor, null, null, 60));
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ModifierBlock(modifier, i, (byte) 12);
        }
    }

    /**
     * copyFrom gives the copy its own parameter map, so later edits to the copy's parameters do
     * not reach request; the other fields are assigned by reference.
     */
    public static final RequestUrl copyRequest(RequestConfig request) {
        RequestConfig copy = new RequestConfig();
        copyFrom(copy, request);
        return copy.build();
    }

    /**
     * A fresh config is filled from the URL string by RequestConfigParser.parseInto and then
     * built.
     */
    public static final RequestUrl buildRequest(String url) {
        RequestConfig config = new RequestConfig();
        RequestConfigParser.parseInto(config, url);
        return config.build();
    }

    public static ads_mobile_sdk.d61 createPairedRequest(Endpoint follower, Endpoint followed, boolean mutual) {
        return new ads_mobile_sdk.d61(followed, mutual);
    }

    public static String formatCode(int code, String message) {
        return StringCodes.combine(code, message);
    }

    public static void configurePool(ThreadPoolExecutor executor, int poolSize, ads_mobile_sdk.jr0 config) {
        FlagDurationCompanion durationCompanion = FlagDuration.COMPANION;
        // Keep-alive comes from the gad:thread_keep_alive_time flag, defaults to 10 seconds and is
        // applied in milliseconds.
        executor.setKeepAliveTime(FlagDuration.toMillis(((FlagDuration) config.a("gad:thread_keep_alive_time",
                FlagDefaults.duration(10, FlagTimeUnit.SECONDS, "gad:thread_keep_alive_time"), ads_mobile_sdk.ao.a)).rawValue), TimeUnit.MILLISECONDS);
        // Grow the maximum first so the core size never exceeds it
        if (poolSize > executor.getMaximumPoolSize()) {
            executor.setMaximumPoolSize(poolSize);
            executor.setCorePoolSize(poolSize);
            return;
        }
        // When the pool is not growing past the maximum, core is set first so the maximum never
        // drops below it. With core 4, max 4 and poolSize 2, core goes to 2 and then max to 2; in
        // the reverse order, setMaximumPoolSize(2) would throw IllegalArgumentException.
        executor.setCorePoolSize(poolSize);
        executor.setMaximumPoolSize(poolSize);
    }

    public static final void putAll(MutableStringMap destination, MutableStringMap source) {
        // Each source key is carried over with its whole value list through one appendAll call.
        for (Map.Entry entry : (Set<Map.Entry>) source.entries()) {
            destination.appendAll((String) entry.getKey(), (Iterable) entry.getValue());
        }
    }

    public static final void putIfAbsent(MutableStringMap destination, String key, String value) {
        // A key that is already present is left as it is, even if its values differ from value;
        // otherwise a single value is appended.
        if (!destination.contains(key)) {
            destination.append(key, value);
        }
    }

    public static Instant2 toStartOfDay(CalendarId day, ZoneIdHolder zone) {
        // atStartOfDay with a zone picks the earliest valid local time of that date, so on a day
        // whose midnight falls in a daylight-saving gap the result lies after midnight.
        Instant instant = day.date.atStartOfDay(zone.zoneId).toInstant();
        return InstantConverter.fromJavaInstant(instant);
    }

    public static long computeRetryDelay(boolean requiresAuth, int attempt, BackoffPolicy retryMode, long retryDelayMillis, long now, int queryParamsFieldNumber, boolean remoteMediator, long lastCheckedMillis, long elapsedAt, long connectTimeoutMillis, long dueAt) {
        // A set due time takes precedence when remoteMediator is true. With a nonzero
        // queryParamsFieldNumber it is raised to at least now + 900000 ms (15 minutes): now 0 and
        // dueAt 60000 return 900000.
        if (dueAt != Long.MAX_VALUE && remoteMediator) {
            if (queryParamsFieldNumber != 0) {
                long earliest = now + 900000L;
                if (dueAt < earliest) {
                    return earliest;
                }
            }
            return dueAt;
        }
        if (requiresAuth) {
            long delay;
            // Backoff grows linearly (delay × attempt) or doubles per attempt (scalb gives delay ×
            // 2^(attempt − 1)): delay 30000 at attempt 3 gives 90000 linear or 120000 exponential.
            if (retryMode == BackoffPolicy.LINEAR) {
                delay = retryDelayMillis * attempt;
            } else {
                // scalb works in floating point, so a huge result becomes infinity and the long
                // cast saturates at Long.MAX_VALUE, which the cap below still reduces.
                delay = (long) Math.scalb(retryDelayMillis, attempt - 1);
            }
            // Backoff delay is capped at five hours
            return now + (delay > 18000000L ? 18000000L : delay);
        }
        if (remoteMediator) {
            long next;
            // On this path the interval is lastCheckedMillis when queryParamsFieldNumber is zero,
            // otherwise connectTimeoutMillis.
            if (queryParamsFieldNumber == 0) {
                next = now + lastCheckedMillis;
            } else {
                next = now + connectTimeoutMillis;
            }
            // When the field is zero and elapsedAt differs from connectTimeoutMillis, the
            // difference is added: now 1000, lastChecked 500, connectTimeout 300 and elapsedAt 100
            // give 1500 + 200 = 1700.
            if (elapsedAt != connectTimeoutMillis && queryParamsFieldNumber == 0) {
                return connectTimeoutMillis - elapsedAt + next;
            }
            return next;
        }
        // A now of −1 yields Long.MAX_VALUE instead of a time; any other now simply has
        // lastCheckedMillis added.
        if (now == -1L) {
            return Long.MAX_VALUE;
        }
        return now + lastCheckedMillis;
    }

    public static final ZoneOffsetHolder toZoneOffset(Instant2 moment, ZoneIdHolder zone) {
        ZoneRules rules = zone.zoneId.getRules();
        Instant instant = Instant.ofEpochSecond(moment.epochSeconds, moment.nanos);
        // The offset is looked up for this exact instant, so zones with daylight saving give
        // different offsets at different times of year.
        ZoneOffset offset = rules.getOffset(instant);
        return new ZoneOffsetHolder(offset);
    }

    public static ScopedTask createScopedTask(String tag, TaskDispatcher dispatcher, ExceptionHandler exceptionHandler, int mask) {
        // Bit 2 of mask forces the dispatcher to null and bit 4 swaps in a
        // DefaultExceptionHandler; no other bit is read.
        TaskDispatcher resolvedDispatcher = (mask & 2) != 0 ? null : dispatcher;
        Function1 handler = (mask & 4) != 0 ? new DefaultExceptionHandler((byte) 16) : exceptionHandler;
        DispatcherHolder defaultDispatcher = DispatcherDefaults.DEFAULT;
        IoDispatcher io = IoDispatcher.INSTANCE;
        ScopeJob job = Jobs.supervisor();
        // The scope is built from IoDispatcher.INSTANCE and a fresh supervisor job, independent of
        // the dispatcher argument, and each call creates a new scope.
        TaskScope scope = ComposeExtras.createScope(kotlin.coroutines.e.c(io, job));
        return new ScopedTask(tag, resolvedDispatcher, handler, scope);
    }

    public static final FlowHandle callbackFlow(final Function2 block) {
        FlowBlock flowBlock = new FlowBlock(block, null, (byte) 5);
        // block is wrapped in a FlowBlock, then a FlowSource, and the result goes through
        // FlowBuffers.buffer with −2.
        return FlowBuffers.buffer(new FlowSource(flowBlock, (byte) 8), -2);
    }

    public static final void copyFrom(RequestConfig to, final RequestConfig from) {
        // Most fields are assigned directly, so pathSegments ends up as the same object in both
        // configs; user and password go through their setters.
        to.protocol = from.protocol;
        to.host = from.host;
        to.setUser(from.user);
        to.setPassword(from.password);
        to.port = from.port;
        to.pathSegments = from.pathSegments;
        // Only parameters gets a new ParameterMap, filled by putAll. parametersView is rebuilt
        // afterwards over that map so it reflects to's parameters, not from's.
        final ParameterMap parameters = new ParameterMap((byte) 5);
        putAll(parameters, from.parameters);
        to.parameters = parameters;
        to.parametersView = new ParameterView(parameters, (byte) 14);
        to.fragment = from.fragment;
        to.trailingQuery = from.trailingQuery;
    }

    // Multiplies two floats packed as the high and low halves of a long, component by component
    public static final long multiplyPackedFloats(final long v1, final long packedValue) {
        // Shifting right by 32 before the int cast keeps the upper half for x. For example, v1
        // packing (2.0, 3.0) and packedValue packing (4.0, 0.5) yields (8.0, 1.5).
        float x1 = Float.intBitsToFloat((int) (v1 >> 32));
        float x = Float.intBitsToFloat((int) (packedValue >> 32)) * x1;
        float y1 = Float.intBitsToFloat((int) (v1 & 0xffffffffL));
        float y = Float.intBitsToFloat((int) (packedValue & 0xffffffffL)) * y1;
        long xBits = Float.floatToRawIntBits(x);
        // Masking y's bits with 0xffffffffL stops the sign extension of a negative float's int
        // bits from overwriting x in the high half.
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }

    public static Instant2 toInstant2(LocalDateTimeHolder dateTime, ZoneIdHolder zoneId) {
        // atZone moves a local time that falls in a daylight-saving gap later by the gap length,
        // and uses the earlier offset when the time falls in an overlap.
        Instant instant = dateTime.dateTime.atZone(zoneId.zoneId).toInstant();
        return InstantConverter.fromJavaInstant(instant);
    }

    public static final LocalDateTimeHolder toLocalDateTime(Instant2 moment, ZoneIdHolder zone) {
        try {
            Instant instant = Instant.ofEpochSecond(moment.epochSeconds, moment.nanos);
            LocalDateTime time = LocalDateTime.ofInstant(instant, zone.zoneId);
            return new LocalDateTimeHolder(time);
        }
        catch (DateTimeException ex) {
            // Instants outside the supported range make ofEpochSecond or ofInstant throw
            // DateTimeException, which is wrapped in a DateTimeArithmeticException.
            throw new DateTimeArithmeticException(ex);
        }
    }

    public static void checkArgument(final boolean expression, final String errorMessage, final Object... errorMessageArgs) {
        // The message is formatted only on failure, so a passing check costs nothing beyond the
        // varargs array.
        if (!expression) {
            throw new IllegalArgumentException(String.format(errorMessage, errorMessageArgs));
        }
    }

    public AppUtils2 withValue(final ContextKey key, final Object value) {
        // A null value returns this unchanged instead of adding a link; otherwise the new
        // LinkedContext receives this, leaving the existing chain as it was.
        if (value != null) {
            return new LinkedContext(key, value, this);
        }
        return this;
    }

    public Object resolve(final ContextKey key) {
        // The base of a chain holds no entries, so every key resolves to null here.
        return null;
    }
}
