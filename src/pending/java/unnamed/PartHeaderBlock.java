/*
 * A three-argument composable callback with two rendering modes, chosen by constructor. Variant 0
 * walks a list of items and emits one toggleable badge per item. Each badge gets a click handler
 * that is remembered until the callbacks or the item change. Variant 1 emits a column that shows a
 * conversation part's blocks with the participant's forename and avatar. Below them it emits a
 * full-width clickable row holding a divider and a resource label. Both variants skip work when
 * the composer reports that nothing changed, and both tint with groupColor.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.models.Part;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PartHeaderBlock implements ThreeArgFunction {
    public final byte variant;
    /**
     * The four Object fields are reused per variant: variant 0 stores the item list, selection
     * callback, change callback and jq7 state; variant 1 stores the Part, title string, Pair array
     * and Context.
     */
    public final Object part;
    public final Object title;
    public final Object pairs;
    public final Object context;
    public final long groupColor;

    /**
     * Builds variant 1; the arguments are stored as given, and the avatar is checked only when
     * invoke runs.
     */
    public PartHeaderBlock(Part part, String title, Pair[] pairs, Context context, long groupColor) {
        this.variant = 1;
        this.part = part;
        this.title = title;
        this.pairs = pairs;
        this.context = context;
        this.groupColor = groupColor;
    }

    /**
     * Builds variant 0; the jq7 state lands in the context field and the two callbacks in title
     * and pairs.
     */
    public PartHeaderBlock(List items, Function1 onItemSelected, Function1 onItemChanged, long groupColor, jq7 state) {
        this.variant = 0;
        this.part = items;
        this.title = onItemSelected;
        this.pairs = onItemChanged;
        this.groupColor = groupColor;
        this.context = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte variant = this.variant;
        Object context = this.context;
        Object pairs = this.pairs;
        Object title = this.title;
        Object part = this.part;
        // m12.a is the empty-slot marker: a remembered value equal to it means nothing has been
        // stored yet, so the value must be created.
        ix9 empty = m12.a;
        switch (variant) {
            case 0: {
                o12 composer = (o12) p2;
                int flags = ((Number) p3).intValue();
                xt4 skipped;
                // Work is skipped only when the flag bits under 0x11 equal 16 and the composer's
                // E() confirms skipping is allowed; otherwise the body runs.
                if ((flags & 0x11) == 16 && (skipped = (xt4) composer).E()) {
                    skipped.V();
                } else {
                    Iterable items = (Iterable) (List) part;
                    Function1 onItemSelected = (Function1) title;
                    Function1 onItemChanged = (Function1) pairs;
                    jq7 state = (jq7) context;
                    // Badges are emitted in list order, one per element; an empty list emits
                    // nothing but still returns Unit.
                    for (Object element : items) {
                        ListItem item = (ListItem) element;
                        String text = item.getLabel().a(composer);
                        int icon = ChatBody.iconOf(item);
                        String subtitle;
                        // Only a MessagesItem with a non-empty subtitle shows one; an empty
                        // subtitle and any other item type both become null.
                        if (!(item instanceof MessagesItem) || (subtitle = ((MessagesItem) item).subtitle).length() == 0) {
                            subtitle = null;
                        }
                        // Items that are not FlaggedItem are treated as unflagged.
                        boolean flagged = item instanceof FlaggedItem ? ((FlaggedItem) item).flagged : false;
                        boolean selected = item.isSelected();
                        xt4 composerImpl = (xt4) composer;
                        // Opens a group keyed 1730714714, closed by the q(false) after the click
                        // handler, so the remembered handler sits in the same slot on every pass.
                        composerImpl.c0(1730714714);
                        // Using | instead of || makes all three g checks run on every pass, even
                        // after the first one reports a change.
                        boolean changed = composerImpl.g(onItemSelected) | composerImpl.g(item) | composerImpl.g(onItemChanged);
                        Object remembered = composerImpl.P();
                        // A new TrackingActions (code 2) is built and stored with m0 when any of
                        // the callbacks or the item changed, or on first composition; otherwise
                        // the stored one is reused.
                        if (changed || remembered == empty) {
                            remembered = new TrackingActions(state, onItemSelected, item, onItemChanged, (byte) 2);
                            composerImpl.m0(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composerImpl.q(false);
                        // The badge is always shown with the trailing options set to true and the
                        // remembered handler as its click action; 12779520 and 8 are the flag
                        // masks passed along unchanged.
                        AppUtils8.toggleableBadge(text, selected, icon, null, subtitle, true, flagged, true, onClick, this.groupColor, composerImpl, 12779520, 8);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                o12 composer = (o12) p2;
                int flags = ((Number) p3).intValue();
                xt4 skipped;
                if ((flags & 0x11) == 16 && (skipped = (xt4) composer).E()) {
                    skipped.V();
                } else {
                    Part partValue = (Part) part;
                    String titleText = (String) title;
                    Pair[] pairValues = (Pair[]) pairs;
                    Context contextValue = (Context) context;
                    ld0 arrangement = gq5.e;
                    // The outer column uses arrangement gq5.e with alignment qt6.o.
                    xt1 columnPolicy = vt1.a(arrangement, qt6.o, composer, 0);
                    xt4 composerImpl = (xt4) composer;
                    // The node setup captures the composer's hash, the current local map and the
                    // materialized modifier before g0 starts the node.
                    int hashCode = Long.hashCode(composerImpl.T);
                    zo8 localMap = composerImpl.m();
                    oj7 modifier = oj7.a;
                    rj7 materialized = lbe.O(composer, modifier);
                    composerImpl.g0();
                    ur5 factory = LayoutNode.R;
                    // When S is set, a new node is created from the LayoutNode factory; otherwise
                    // p0 reuses the existing one.
                    if (composerImpl.S) {
                        composerImpl.l(factory);
                    } else {
                        composerImpl.p0();
                    }
                    // The measure policy, local map, hash and modifier are written through their
                    // setters in this order, and q runs between the hash and the modifier; the row
                    // below repeats the same sequence.
                    b02 setMeasurePolicy = ix9.f;
                    y99.v(composer, columnPolicy, setMeasurePolicy);
                    b02 setLocalMap = ix9.e_2;
                    y99.v(composer, localMap, setLocalMap);
                    Integer hash = hashCode;
                    b02 setHash = ix9.g;
                    y99.v(composer, hash, setHash);
                    y99.q(composer);
                    b02 setModifier = ix9.d;
                    y99.v(composer, materialized, setModifier);
                    List<Block> blocks = partValue.getBlocks();
                    String forename = partValue.getParticipant().getForename();
                    // requireNonNull throws if the participant has no avatar, so a Part without
                    // one fails here instead of rendering.
                    ks0 avatar = new ks0(Objects.requireNonNull(partValue.getParticipant().getAvatar()), false);
                    // The theme is read inside a group keyed 159743073; the bubble uses the
                    // theme's h.a color.
                    composerImpl.c0(159743073);
                    dm3 themeLocal = ct5.a;
                    bt5 theme = (bt5) composerImpl.k(themeLocal);
                    composerImpl.q(false);
                    long bubbleColor = theme.h.a;
                    rj7 weighted = zt1.a(modifier);
                    composerImpl.c0(453790434);
                    // The semantics lambda built from the pairs is rebuilt only when the pair
                    // array changes, or on first composition.
                    boolean pairsChanged = composerImpl.i(pairValues);
                    Object remembered = composerImpl.P();
                    if (pairsChanged || remembered == empty) {
                        remembered = new e09(pairValues, (byte) 2);
                        composerImpl.m0(remembered);
                    }
                    Function1 semantics = (Function1) remembered;
                    composerImpl.q(false);
                    // The blocks are drawn with the forename, title, avatar and bubble color; the
                    // modifier is the weighted modifier plus the remembered semantics and 12-unit
                    // padding.
                    lt8.e(blocks, forename, titleText, avatar, bubbleColor, s31.Z(s31.y(weighted, semantics), 12.0F), composer, 0);
                    // The clickable row spans the full width and is painted with the theme's g.a
                    // color in shape xkd.j.
                    rj7 fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                    composerImpl.c0(159743073);
                    bt5 rowTheme = (bt5) composerImpl.k(themeLocal);
                    composerImpl.q(false);
                    rj7 background = xfc.x(fullWidth, rowTheme.g.a, xkd.j);
                    composerImpl.c0(453809685);
                    // The click handler (un8, code 2) is rebuilt when either the Context or the
                    // Part changes.
                    boolean clickChanged = composerImpl.i(contextValue) | composerImpl.i(partValue);
                    Object rememberedClick = composerImpl.P();
                    if (clickChanged || rememberedClick == empty) {
                        rememberedClick = new un8(contextValue, partValue, (byte) 2);
                        composerImpl.m0(rememberedClick);
                    }
                    Function0 onClick = (Function0) rememberedClick;
                    composerImpl.q(false);
                    // 15 is the default-mask argument passed to the clickable helper, along with
                    // the remembered handler.
                    rj7 clickable = androidx.compose.foundation.b.c(background, false, null, onClick, 15);
                    uy0 centered = qt6.p;
                    // The row centers its children on alignment qt6.p; 48 is the flag mask passed
                    // to the policy call.
                    xt1 rowPolicy = vt1.a(arrangement, centered, composer, 48);
                    int rowHashCode = Long.hashCode(composerImpl.T);
                    zo8 rowLocalMap = composerImpl.m();
                    rj7 rowMaterialized = lbe.O(composer, clickable);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(factory);
                    } else {
                        composerImpl.p0();
                    }
                    y99.v(composer, rowPolicy, setMeasurePolicy);
                    y99.v(composer, rowLocalMap, setLocalMap);
                    y99.v(composer, rowHashCode, setHash);
                    y99.q(composer);
                    y99.v(composer, rowMaterialized, setModifier);
                    // The divider is 90% of the row width and aligned with the same centered
                    // alignment; 14-unit spacers sit before and after the label.
                    vo2.i(0, 0, composer, androidx.compose.foundation.layout.b.e(modifier, 0.9F).j(new e95(centered)));
                    o39.a(composer, androidx.compose.foundation.layout.b.g(modifier, 14.0F));
                    String label = q39.C(composer, 2131821413);
                    composerImpl.c0(-989585502);
                    mw5 typography = (mw5) composerImpl.k(nw5.a);
                    composerImpl.q(false);
                    qlb textStyle = typography.e;
                    // The label is colored with groupColor and uses the typography's e style; the
                    // remaining arguments are zeroed, null or false, and 131066 marks which of
                    // them are defaults.
                    ukb.b(label, null, this.groupColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
                    o39.a(composer, androidx.compose.foundation.layout.b.g(modifier, 14.0F));
                    // The first q(true) closes the row node and the second closes the outer
                    // column, so removing one would leave a node open.
                    composerImpl.q(true);
                    composerImpl.q(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
