/*
 * Draws the stat columns of a standings table with Jetpack Compose and also holds a set of
 * standalone static helpers. StandingsEffect starts an effect keyed on the standings state and
 * navigation arguments, then draws themed content. StatLabelsRow and StatValuesRow both walk the
 * same StatRowData.columns list, so each header cell lines up with the value cell under it. Single
 * cells are drawn by StatLabel and StatValueText, and goal differences are signed by
 * formatGoalDiff. The other static methods cover time zones, language tags, moving the work
 * database, Bundle list writes, lifecycle-bound repetition, power-of-two rounding, file URIs and a
 * soccer icon that is built once and cached in the only static field.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.compose.ui.node.LayoutNode;

import com.google.android.gms.internal.measurement.zzsi;

import java.io.File;
import java.text.NumberFormat;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class StandingsUi {
    /**
     * Stays null until the first getSportsSoccerIcon call, which builds the icon and stores it
     * here; later calls return this same instance.
     */
    public static bi5 sportsSoccerIcon;

    public static final void StandingsEffect(zt1 scope, NavArguments navArguments, StandingsState standingsState, StandingsViewModel standingsViewModel, Function1 firstCallback, Function1 secondCallback, o12 composer, int changed) {
        xt4 composerImpl = (xt4) composer;
        composerImpl.e0(-771698376);
        int dirty;
        // Each parameter owns a three-bit slot in changed. When a slot's low bits are zero, the
        // caller did not know whether the value changed, so the composer is asked and the answer
        // is recorded as 4 (different) or 2 (same).
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(navArguments) ? 32 : 16;
        }
        // For standingsState, bit 0x200 in the caller's mask picks composerImpl.i instead of
        // composerImpl.g as the comparison used for this slot.
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composerImpl.g(standingsState) : composerImpl.i(standingsState)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.i(standingsViewModel) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.i(firstCallback) ? 16384 : 8192;
        }
        // The sixth parameter, secondCallback, uses the 0x30000 slot and is folded in here rather
        // than in its own if block.
        int allDirty = (0x30000 & changed) == 0 ? dirty | (composerImpl.i(secondCallback) ? 131072 : 65536) : dirty;
        // 0x12493 masks bit 0 plus the low "same" bit of all six slots, and 74898 is 0x12492,
        // which is 2 + 16 + 128 + 1024 + 8192 + 65536. So the body is skipped only when every
        // parameter reported unchanged and bit 0 is clear.
        if (composerImpl.S(allDirty & 1, (0x12493 & allDirty) != 74898)) {
            // A null navArguments still opens and closes a group, keyed differently, so the group
            // structure stays balanced while nothing is drawn.
            if (navArguments != null) {
                composerImpl.c0(1293950781);
                // The callbacks are passed through m29.C. Those results, not the raw callbacks, go
                // into the effect block and its invalidation check.
                jq7 firstState = m29.C(firstCallback, composerImpl);
                jq7 secondState = m29.C(secondCallback, composerImpl);
                // The state counts as changed when its slot holds exactly 256 (known different),
                // or when bit 0x200 is set and the composer reports a change. The three other
                // inputs are always checked against the composer.
                boolean invalid = ((allDirty & 0x380) == 256 || (allDirty & 0x200) != 0 && composerImpl.i(standingsState)) | composerImpl.g(firstState) | composerImpl.i(navArguments) | composerImpl.g(secondState);
                // The stored block is reused unless an input changed or the slot still holds the
                // m12.a marker, which means nothing was stored yet.
                Object effect = composerImpl.P();
                if (invalid || effect == m12.a) {
                    o7 block = new o7(standingsState, navArguments, firstState, secondState, null, (byte) 25);
                    composerImpl.m0(block);
                    effect = block;
                }
                // The effect is keyed on standingsState and navArguments, so a new pair of values
                // restarts it with the block chosen above.
                vp2.v(standingsState, navArguments, (Function2) effect, composerImpl);
                // The mask passed on is rebuilt for ThemedContent's own slots. Shifting allDirty
                // right by 3 and masking with 0xe moves navArguments' bits from 0x30 into slot 0.
                // Shifting by 6 and masking with 0x70 moves standingsViewModel's bits from 0xc00
                // into slot 1. The 0x180 marks the content lambda as stable.
                ClientUtils.ThemedContent(navArguments, standingsViewModel, lbe.S(-2050060477, true, new wr(navArguments, scope, (byte) 24), composerImpl), composerImpl,
                        allDirty >> 6 & 0x70 | (allDirty >> 3 & 0xe | 0x180));
                composerImpl.q(false);
            } else {
                composerImpl.c0(1294885834);
                composerImpl.q(false);
            }
        } else {
            composerImpl.V();
        }
        // The restart lambda captures the caller's original changed value, so a recomposition
        // replays this call with the same mask.
        lj9 restartScope = composerImpl.u();
        if (restartScope != null) {
            restartScope.d = new pha(scope, navArguments, standingsState, standingsViewModel, firstCallback, secondCallback, changed);
        }
    }

    public static final void StatLabelsRow(rj7 modifier, StatRowData rowData, o12 composer, int changed) {
        b02 setModifier = ix9.d;
        b02 setCompositeKeyHash = ix9.g;
        b02 setLocals = ix9.e_2;
        b02 setMeasurePolicy = ix9.f;
        vy0 verticalAlignment = qt6.m;
        rowData.getClass();
        xt4 composerImpl = (xt4) composer;
        composerImpl.e0(490316767);
        // The 6 marks the modifier slot as settled. Only rowData's slot (32 or 16) is actually
        // compared.
        int dirty = changed | 6 | (composerImpl.g(rowData) ? 32 : 16);
        rj7 resolvedModifier;
        // 18 is 2 + 16. Since the modifier slot always contributes 2 under mask 0x13, the body is
        // skipped only when rowData is unchanged and bit 0 is clear.
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            resolvedModifier = oj7.a;
            rj7 rowModifier = androidx.compose.foundation.layout.b.t(androidx.compose.foundation.layout.b.c(resolvedModifier, 1.0F), 0.0F,
                    rowData.padding, 1);
            // Row spacing and the padding passed to b.t both come from rowData, so one StatRowData
            // gives labels and values the same horizontal layout.
            float spacing = rowData.spacing;
            vt9 rowPolicy = rt9.a(new od0(spacing, true, new kd0((byte) 0)), verticalAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            zo8 locals = composerImpl.m();
            rj7 materializedRow = lbe.O(composerImpl, rowModifier);
            h12.Ro.getClass();
            composerImpl.g0();
            boolean inserting = composerImpl.S;
            ur5 nodeFactory = LayoutNode.R;
            if (inserting) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            y99.v(composerImpl, rowPolicy, setMeasurePolicy);
            y99.v(composerImpl, locals, setLocals);
            s7d.v(keyHash, composerImpl, setCompositeKeyHash, composerImpl);
            y99.v(composerImpl, materializedRow, setModifier);
            composerImpl.c0(-329773659);
            // Columns are iterated in list order, and each one opens its own inner cell with
            // 8-unit spacing. The same order in StatValuesRow keeps headers aligned with values.
            Iterator iterator = rowData.columns.iterator();
            while (true) {
                lv4 columnIterator = (lv4) iterator;
                if (!columnIterator.hasNext()) {
                    break;
                }
                StatColumn column = (StatColumn) columnIterator.next();
                vt9 cellPolicy = rt9.a(new od0(8.0F, true, new kd0((byte) 0)), verticalAlignment, composerImpl, 54);
                int cellKeyHash = Long.hashCode(composerImpl.T);
                zo8 cellLocals = composerImpl.m();
                rj7 materializedCell = lbe.O(composerImpl, resolvedModifier);
                h12.Ro.getClass();
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.p0();
                }
                y99.v(composerImpl, cellPolicy, setMeasurePolicy);
                y99.v(composerImpl, cellLocals, setLocals);
                s7d.v(cellKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                y99.v(composerImpl, materializedCell, setModifier);
                switch (column) {
                    case Played:
                        composerImpl.c0(-1799513954);
                        // Defaults 6 sets bits 2 and 4, giving a 28-wide cell with the default
                        // label style. Played and PlayedAndGoalsDiff use the same string resource
                        // for this header.
                        StatLabel(q39.C(composerImpl, 2131821764), null, composerImpl, 0, 6);
                        composerImpl.q(false);
                        break;
                    case Pts:
                        {
                            composerImpl.c0(-1798842060);
                            String label = q39.C(composerImpl, 2131821803);
                            ColorTokens.INSTANCE.getClass();
                            // Defaults 2 keeps the narrow 28 width but applies the explicit points
                            // style in place of the default label style.
                            StatLabel(label, ThemeTextStyles.pointsLabelStyle, composerImpl, 0, 2);
                            composerImpl.q(false);
                            break;
                        }
                    case PlayedAndGoalsDiff:
                        composerImpl.c0(-1799400680);
                        StatLabel(q39.C(composerImpl, 2131821764), null, composerImpl, 0, 6);
                        // The "+/-" header is a literal, not a resource, and sits above the value
                        // produced by formatGoalDiff.
                        StatLabel("+/-", null, composerImpl, 6, 6);
                        composerImpl.q(false);
                        break;
                    // The three headers follow the order in which StatValuesRow writes wins, draws
                    // and losses.
                    case Wdl:
                        composerImpl.c0(-1799263040);
                        StatLabel(q39.C(composerImpl, 2131822090), null, composerImpl, 0, 6);
                        StatLabel(q39.C(composerImpl, 2131820749), null, composerImpl, 0, 6);
                        StatLabel(q39.C(composerImpl, 2131821468), null, composerImpl, 0, 6);
                        composerImpl.q(false);
                        break;
                    case Goals:
                        composerImpl.c0(-1799039592);
                        StatLabel(q39.C(composerImpl, 2131820896), null, composerImpl, 0, 6);
                        StatLabel(q39.C(composerImpl, 2131820892), null, composerImpl, 0, 6);
                        StatLabel("+/-", null, composerImpl, 6, 6);
                        composerImpl.q(false);
                        break;
                    case Form:
                        composerImpl.c0(-1798670599);
                        // Defaults 4 leaves bit 2 clear, so the cell is 96 wide. That matches the
                        // 96-wide form container drawn under it in StatValuesRow.
                        StatLabel(q39.C(composerImpl, 2131820881), null, composerImpl, 48, 4);
                        composerImpl.q(false);
                        break;
                    default:
                        // Any column not listed above ends the call by throwing the result of
                        // ny4.x.
                        throw ny4.x(1327424264, composerImpl, false);
                }
                composerImpl.q(true);
            }
            // The inner group and then the row node are closed, in reverse order of opening.
            composerImpl.q(false);
            composerImpl.q(true);
        } else {
            composerImpl.V();
            resolvedModifier = modifier;
        }
        lj9 restartScope = composerImpl.u();
        if (restartScope != null) {
            restartScope.d = new wr((byte) 26, changed, resolvedModifier, rowData);
        }
    }

    // Default bits: 2 selects the narrow width, 4 selects the default label style.
    public static final void StatLabel(String text, qlb style, o12 composer, int changed, int defaults) {
        // Worked cases: defaults 6 gives width 28 and labelStyle; defaults 2 gives width 28 with
        // the given style; defaults 4 gives width 96 and labelStyle.
        float width = (defaults & 2) != 0 ? 28.0F : 96.0F;
        qlb textStyle;
        if ((defaults & 4) != 0) {
            ColorTokens.INSTANCE.getClass();
            textStyle = ThemeTextStyles.labelStyle;
        } else {
            textStyle = style;
        }
        // Each label sits in a fixed-width box so a header and the value below it share one width.
        rj7 boxModifier = androidx.compose.foundation.layout.b.v(androidx.compose.foundation.layout.b.s(oj7.a, width), null, 1);
        h77 boxPolicy = c41.c(qt6.g, false);
        xt4 composerImpl = (xt4) composer;
        int keyHash = Long.hashCode(composerImpl.T);
        zo8 locals = composerImpl.m();
        rj7 materializedBox = lbe.O(composer, boxModifier);
        h12.Ro.getClass();
        xt4 nodeComposer = (xt4) composer;
        nodeComposer.g0();
        if (nodeComposer.S) {
            nodeComposer.l(LayoutNode.R);
        } else {
            nodeComposer.p0();
        }
        y99.v(composer, boxPolicy, ix9.f);
        y99.v(composer, locals, ix9.e_2);
        y99.v(composer, keyHash, ix9.g);
        y99.q(composer);
        y99.v(composer, materializedBox, ix9.d);
        // Uppercasing uses Locale.ROOT, so the result does not change with the device language.
        String upperText = text.toUpperCase(Locale.ROOT);
        upperText.getClass();
        ThemeTextStyles textStyles = ColorTokens.INSTANCE;
        // The text color always comes from the theme's mutedText. Only the style varies between
        // callers.
        ukb.b(upperText, null, ColorTokens.colors(composer).mutedText, 0L, null, 0L, new hgb(3), 0L, 0, false, 1, 0, null, textStyle, composer, 0, 24576, 113658);
        nodeComposer.q(true);
    }

    public static final void StatValuesRow(StandingsRow standingsRow, StatRowData rowData, rj7 modifier, o12 composer, int changed) {
        b02 setModifier = ix9.d;
        b02 setCompositeKeyHash = ix9.g;
        b02 setLocals = ix9.e_2;
        b02 setMeasurePolicy = ix9.f;
        vy0 verticalAlignment = qt6.m;
        standingsRow.getClass();
        // Played is read once before the composer group because the Played and PlayedAndGoalsDiff
        // cases both format it.
        int played = standingsRow.played;
        xt4 composerImpl = (xt4) composer;
        composerImpl.e0(-159858171);
        // 0x180 marks the modifier slot as settled without comparing it. Only standingsRow (4 or
        // 2) and rowData (32 or 16) are checked.
        int dirty = changed | (composerImpl.g(standingsRow) ? 4 : 2) | (composerImpl.g(rowData) ? 32 : 16) | 0x180;
        rj7 resolvedModifier;
        // 146 is 2 + 16 + 128, so the body is skipped only when both data parameters report
        // unchanged and bit 0 is clear.
        if (composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            // All counts in the row go through this one NumberFormat, so digits and grouping
            // follow what NumberFormatProvider supplies.
            NumberFormat numberFormat = NumberFormatProvider.rememberNumberFormat(composerImpl);
            oj7 emptyModifier = oj7.a;
            rj7 rowModifier = androidx.compose.foundation.layout.b.t(androidx.compose.foundation.layout.b.c(emptyModifier, 1.0F), 0.0F,
                    rowData.padding, 1);
            float spacing = rowData.spacing;
            vt9 rowPolicy = rt9.a(new od0(spacing, true, new kd0((byte) 0)), verticalAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            zo8 locals = composerImpl.m();
            rj7 materializedRow = lbe.O(composerImpl, rowModifier);
            h12.Ro.getClass();
            composerImpl.g0();
            boolean inserting = composerImpl.S;
            ur5 nodeFactory = LayoutNode.R;
            if (inserting) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            y99.v(composerImpl, rowPolicy, setMeasurePolicy);
            y99.v(composerImpl, locals, setLocals);
            s7d.v(keyHash, composerImpl, setCompositeKeyHash, composerImpl);
            y99.v(composerImpl, materializedRow, setModifier);
            composerImpl.c0(-235898380);
            Iterator iterator = rowData.columns.iterator();
            while (true) {
                lv4 columnIterator = (lv4) iterator;
                if (!columnIterator.hasNext()) {
                    break;
                }
                StatColumn column = (StatColumn) columnIterator.next();
                // Every value cell repeats the header cell's 8-unit spacing and alignment, so each
                // column width matches its label.
                vt9 cellPolicy = rt9.a(new od0(8.0F, true, new kd0((byte) 0)), verticalAlignment, composerImpl, 54);
                int cellKeyHash = Long.hashCode(composerImpl.T);
                zo8 cellLocals = composerImpl.m();
                rj7 materializedCell = lbe.O(composerImpl, emptyModifier);
                h12.Ro.getClass();
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.p0();
                }
                y99.v(composerImpl, cellPolicy, setMeasurePolicy);
                y99.v(composerImpl, cellLocals, setLocals);
                s7d.v(cellKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                y99.v(composerImpl, materializedCell, setModifier);
                switch (column) {
                    case Played:
                        {
                            composerImpl.c0(-1202127417);
                            String playedText = numberFormat.format(Integer.valueOf(played));
                            playedText.getClass();
                            // Mask 6 sets bit 4 in StatValueText, so the default value style is
                            // used.
                            StatValueText(playedText, null, composerImpl, 6);
                            composerImpl.q(false);
                            break;
                        }
                    case Pts:
                        {
                            composerImpl.c0(-1201421857);
                            String pointsText = numberFormat.format(Integer.valueOf(standingsRow.points));
                            pointsText.getClass();
                            ColorTokens.INSTANCE.getClass();
                            // Mask 2 leaves bit 4 clear, so the explicit points style is kept.
                            StatValueText(pointsText, ThemeTextStyles.pointsValueStyle, composerImpl, 2);
                            composerImpl.q(false);
                            break;
                        }
                    case PlayedAndGoalsDiff:
                        {
                            composerImpl.c0(-1202016468);
                            String playedText = numberFormat.format(Integer.valueOf(played));
                            playedText.getClass();
                            StatValueText(playedText, null, composerImpl, 6);
                            // The goal difference carries an explicit plus sign when positive, for
                            // example 10 for and 7 against shows "+3".
                            StatValueText(formatGoalDiff(standingsRow, numberFormat), null, composerImpl, 6);
                            composerImpl.q(false);
                            break;
                        }
                    case Wdl:
                        {
                            composerImpl.c0(-1201861716);
                            String winsText = numberFormat.format(Integer.valueOf(standingsRow.wins));
                            winsText.getClass();
                            StatValueText(winsText, null, composerImpl, 6);
                            String drawsText = numberFormat.format(Integer.valueOf(standingsRow.draws));
                            drawsText.getClass();
                            StatValueText(drawsText, null, composerImpl, 6);
                            String lossesText = numberFormat.format(Integer.valueOf(standingsRow.losses));
                            lossesText.getClass();
                            StatValueText(lossesText, null, composerImpl, 6);
                            composerImpl.q(false);
                            break;
                        }
                    case Goals:
                        {
                            composerImpl.c0(-1201643259);
                            String goalsForText = numberFormat.format(Integer.valueOf(standingsRow.goalsFor));
                            goalsForText.getClass();
                            StatValueText(goalsForText, null, composerImpl, 6);
                            String goalsAgainstText = numberFormat.format(Integer.valueOf(standingsRow.goalsAgainst));
                            goalsAgainstText.getClass();
                            StatValueText(goalsAgainstText, null, composerImpl, 6);
                            StatValueText(formatGoalDiff(standingsRow, numberFormat), null, composerImpl, 6);
                            composerImpl.q(false);
                            break;
                        }
                    case Form:
                        {
                            composerImpl.c0(-1201245157);
                            // The form strip is 96 wide, the same width as the Form header cell.
                            rj7 formModifier = androidx.compose.foundation.layout.b.s(emptyModifier, 96.0F);
                            vt9 formPolicy = rt9.a(new od0(4.0F, true, new kd0((byte) 0)), qt6.l, composerImpl, 6);
                            int formKeyHash = Long.hashCode(composerImpl.T);
                            zo8 formLocals = composerImpl.m();
                            rj7 materializedForm = lbe.O(composerImpl, formModifier);
                            composerImpl.g0();
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.p0();
                            }
                            y99.v(composerImpl, formPolicy, setMeasurePolicy);
                            y99.v(composerImpl, formLocals, setLocals);
                            s7d.v(formKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                            y99.v(composerImpl, materializedForm, setModifier);
                            // A null form list is replaced with hr3.a before it is indexed.
                            List form = standingsRow.form;
                            if (form == null) {
                                form = hr3.a;
                            }
                            j67 formItems = hs1.A(form);
                            composerImpl.c0(1112229503);
                            // Always five badges; missing results are passed as null.
                            for (int index = 0; index < 5; index++) {
                                MatchUiHelper.renderResultBadge((ResultBadgeData) CollectionsKt.P(index, formItems), null, 16.0F, n39.D(12), null, composerImpl, 3456, 18);
                            }
                            // This closes the badge group and the form container opened above,
                            // before the switch's case ends.
                            ny4.A(composerImpl, false, true, false);
                            break;
                        }
                    default:
                        throw ny4.x(-1285704157, composerImpl, false);
                }
                composerImpl.q(true);
            }
            composerImpl.q(false);
            composerImpl.q(true);
            // When the body runs, the restart lambda captures oj7.a. When skipped, it captures the
            // modifier that was passed in.
            resolvedModifier = emptyModifier;
        } else {
            composerImpl.V();
            resolvedModifier = modifier;
        }
        lj9 restartScope = composerImpl.u();
        if (restartScope != null) {
            restartScope.d = new n6((byte) 13, changed, standingsRow, rowData, resolvedModifier);
        }
    }

    public static final void StatValueText(String text, qlb style, o12 composer, int changed) {
        qlb textStyle;
        // Bit 4 of changed picks the default value style. Otherwise the given style is used, and
        // every cell here is 28 wide.
        if ((changed & 4) != 0) {
            ColorTokens.INSTANCE.getClass();
            textStyle = ThemeTextStyles.valueStyle;
        } else {
            textStyle = style;
        }
        rj7 boxModifier = androidx.compose.foundation.layout.b.v(androidx.compose.foundation.layout.b.s(oj7.a, 28.0F), null, 1);
        h77 boxPolicy = c41.c(qt6.g, false);
        xt4 composerImpl = (xt4) composer;
        int keyHash = Long.hashCode(composerImpl.T);
        zo8 locals = composerImpl.m();
        rj7 materializedBox = lbe.O(composer, boxModifier);
        h12.Ro.getClass();
        xt4 nodeComposer = (xt4) composer;
        nodeComposer.g0();
        if (nodeComposer.S) {
            nodeComposer.l(LayoutNode.R);
        } else {
            nodeComposer.p0();
        }
        y99.v(composer, boxPolicy, ix9.f);
        y99.v(composer, locals, ix9.e_2);
        y99.v(composer, keyHash, ix9.g);
        y99.q(composer);
        y99.v(composer, materializedBox, ix9.d);
        // Values go through the same Locale.ROOT uppercasing as labels, so localized number text
        // is uppercased too.
        String upperText = text.toUpperCase(Locale.ROOT);
        upperText.getClass();
        ThemeTextStyles textStyles = ColorTokens.INSTANCE;
        ukb.b(upperText, null, ColorTokens.colors(composer).mutedText, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, textStyle, composer, 0, 24576, 114682);
        nodeComposer.q(true);
    }

    public static final String formatGoalDiff(StandingsRow standingsRow, NumberFormat numberFormat) {
        // The difference is taken as a plain int subtraction of the two counts.
        int diff = standingsRow.goalsFor - standingsRow.goalsAgainst;
        // Only a positive difference gets a "+" prefix. Zero shows as the bare formatted 0. A
        // negative value gets no prefix here and keeps whatever sign the NumberFormat writes, for
        // example 4 against 6 gives the formatted -2.
        return ny4.m(diff > 0 ? "+" : "", numberFormat.format(Integer.valueOf(diff)));
    }

    public static kl3 toDuration(int value, pl3 unit, String ignored) {
        // The third argument is not read. Conversion from value and unit is left to xfc.m0.
        long rawValue = xfc.m0(value, unit);
        return new kl3(rawValue);
    }

    public static ads_mobile_sdk.va createAdHolder(yh status, String message, int code) {
        // Status and message are dereferenced first, so a null for either fails before the holder
        // is built.
        status.getClass();
        message.getClass();
        return new ads_mobile_sdk.va(status, message, code);
    }

    public static boolean isEmulator() {
        // From API 31 the check uses the fingerprint and hardware strings. Older releases only
        // test whether the device name starts with "generic".
        if (Build.VERSION.SDK_INT >= 31) {
            String fingerprint = Build.FINGERPRINT;
            return fingerprint.contains("generic") || fingerprint.contains("emulator") || Build.HARDWARE.contains("ranchu");
        }
        return Build.DEVICE.startsWith("generic");
    }

    public static ads_mobile_sdk.va createAdHolderOrDefault(yh status, String message, int defaults) {
        // The third argument is a defaults mask, not a code. Bit 1 replaces the status with
        // NOT_STARTED and bit 2 replaces the message with an empty string.
        if ((defaults & 1) != 0) {
            status = yh.NOT_STARTED;
        }
        if ((defaults & 2) != 0) {
            message = "";
        }
        // The code passed on is always 0, whatever mask was given.
        return StandingsUi.createAdHolder(status, message, 0);
    }

    public static void requireNonNull(Object value, String message) {
        if (value != null) {
            return;
        }
        // Only reached for a null value. The message is then handed to kdd.d.
        kdd.d(message);
    }

    public static LanguageTag toLanguageTag(String s) {
        s.getClass();
        // The scan looks for the first index whose character changes when lowercased. Characters
        // 'A' to 'Z' ('[' follows 'Z') gain 32, other ASCII is kept as is, and anything else goes
        // through Character.toLowerCase.
        int length = s.length();
        int index = 0;
        // Find the first character that lowercasing would change.
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            }
            char c = s.charAt(index);
            if (('A' <= c && c < '[' ? (char) (c + 32)
                    : c >= '\0' && c < '\u0080' ? c : Character.toLowerCase(c)) != c) {
                break;
            }
            index++;
        }
        // When nothing changes, index is -1 and the original string is used without building a
        // copy.
        if (index != -1) {
            StringBuilder builder = new StringBuilder(s.length());
            // The prefix before the first changed character is copied unchanged. For "en-US",
            // index is 3, "en-" is copied, and the loop appends "us", giving "en-us".
            builder.append(s, 0, index);
            int last = s.length() - 1;
            // The loop runs from index through the last character inclusive and exits on equality
            // rather than a bounds check.
            if (index <= last) {
                while (true) {
                    int ch = s.charAt(index);
                    if (65 <= ch && ch < 91) {
                        ch += 32;
                        ch = (char) ch;
                    } else if (ch < 0 || ch >= 128) {
                        ch = Character.toLowerCase((char) ch);
                    }
                    builder.append((char) ch);
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
            s = builder.toString();
        }
        // The lookup uses the lowercased string. A miss builds a new LanguageTag that is not put
        // into CACHE here.
        LanguageTag cached = (LanguageTag) LanguageTag.CACHE.get(s);
        return cached == null ? new LanguageTag(s, 0) : cached;
    }

    public static xsb systemTimeZone() {
        ZoneId zoneId = ZoneId.systemDefault();
        zoneId.getClass();
        // A zone that is already a ZoneOffset is wrapped directly with that offset.
        if (zoneId instanceof ZoneOffset) {
            Object companion = hfc.Companion;
            ZoneOffset offset = (ZoneOffset) zoneId;
            new hfc(offset);
            return new ve4(offset);
        }
        // If getRules throws ArrayIndexOutOfBoundsException, fixedOffset stays false and the zone
        // takes the plain xsb path.
        boolean fixedOffset = false;
        try {
            fixedOffset = zoneId.getRules().isFixedOffset();
        } catch (ArrayIndexOutOfBoundsException e) {
            // treated as not a fixed offset
        }
        xsb timeZone;
        if (fixedOffset) {
            Object companion = hfc.Companion;
            // For a region zone whose rules are fixed, normalized() yields a ZoneOffset, so the
            // cast holds. The ve4 itself still wraps the original zoneId.
            ZoneId normalized = zoneId.normalized();
            normalized.getClass();
            ZoneOffset offset = (ZoneOffset) normalized;
            new hfc(offset);
            timeZone = new ve4(zoneId);
        } else {
            // Zones with changing offsets, such as those with daylight saving, end up here.
            timeZone = new xsb(zoneId);
        }
        return timeZone;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static final bi5 getSportsSoccerIcon() {
        bi5 cached = StandingsUi.sportsSoccerIcon;
        // The icon is built once. Later calls return the cached instance stored in
        // sportsSoccerIcon.
        if (cached != null) {
            return cached;
        }
        // The builder uses a 24 by 24 size and viewport, and every path coordinate below lies
        // inside that square.
        ai5 builder = new ai5("Filled.SportsSoccer", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        hr3 defaults = vhc.a;
        tpa fill = new tpa(us1.b);
        gc0 path = s7d.e(12.0F, 2.0F);
        path.m(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
        path.n(0.0F, 5.52F, 4.48F, 10.0F, 10.0F, 10.0F);
        path.y(10.0F, -4.48F, 10.0F, -10.0F);
        path.m(22.0F, 6.48F, 17.52F, 2.0F, 12.0F, 2.0F);
        path.l();
        path.v(13.0F, 5.3F);
        path.u(1.35F, -0.95F);
        path.n(1.82F, 0.56F, 3.37F, 1.76F, 4.38F, 3.34F);
        path.u(-0.39F, 1.34F);
        path.u(-1.35F, 0.46F);
        path.t(13.0F, 6.7F);
        path.B(5.3F);
        path.l();
        path.v(9.65F, 4.35F);
        path.t(11.0F, 5.3F);
        path.C(1.4F);
        path.t(7.01F, 9.49F);
        path.t(5.66F, 9.03F);
        path.t(5.27F, 7.69F);
        path.m(6.28F, 6.12F, 7.83F, 4.92F, 9.65F, 4.35F);
        path.l();
        path.v(7.08F, 17.11F);
        path.u(-1.14F, 0.1F);
        path.m(4.73F, 15.81F, 4.0F, 13.99F, 4.0F, 12.0F);
        path.n(0.0F, -0.12F, 0.01F, -0.23F, 0.02F, -0.35F);
        path.u(1.0F, -0.73F);
        path.t(6.4F, 11.4F);
        path.u(1.46F, 4.34F);
        path.t(7.08F, 17.11F);
        path.l();
        path.v(14.5F, 19.59F);
        path.m(13.71F, 19.85F, 12.87F, 20.0F, 12.0F, 20.0F);
        path.y(-1.71F, -0.15F, -2.5F, -0.41F);
        path.u(-0.69F, -1.49F);
        path.t(9.45F, 17.0F);
        path.s(5.11F);
        path.u(0.64F, 1.11F);
        path.t(14.5F, 19.59F);
        path.l();
        path.v(14.27F, 15.0F);
        path.r(9.73F);
        path.u(-1.35F, -4.02F);
        path.t(12.0F, 8.44F);
        path.u(3.63F, 2.54F);
        path.t(14.27F, 15.0F);
        path.l();
        path.v(18.06F, 17.21F);
        path.u(-1.14F, -0.1F);
        path.u(-0.79F, -1.37F);
        path.u(1.46F, -4.34F);
        path.u(1.39F, -0.47F);
        path.u(1.0F, 0.73F);
        path.m(19.99F, 11.77F, 20.0F, 11.88F, 20.0F, 12.0F);
        path.m(20.0F, 13.99F, 19.27F, 15.81F, 18.06F, 17.21F);
        path.l();
        // The finished path is added with a solid fill from us1.b and full opacity before the
        // vector is built and cached.
        ai5.b(builder, path.a, 0, fill, 1.0F, null, 1.0F, 1.0F, 2, 1.0F);
        return StandingsUi.sportsSoccerIcon = builder.c();
    }

    /**
     * Does nothing unless a database named androidx.work.workdb exists at the default database
     * path.
     */
    public static final void migrateWorkDatabase(Context context) {
        context.getClass();
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        databasePath.getClass();
        if (databasePath.exists()) {
            tt6.d().a(fvc.b(), "Migrating WorkDatabase to the no-backup directory");
            File defaultDatabasePath = context.getDatabasePath("androidx.work.workdb");
            defaultDatabasePath.getClass();
            // The target is a file with the same name under the no-backup files directory.
            File noBackupFilesDir = new File(context.getNoBackupFilesDir(), "androidx.work.workdb");
            noBackupFilesDir.getClass();
            String[] suffixes = fvc.a();
            int capacity = t07.a(suffixes.length);
            // The map's initial capacity is the value derived by t07.a from the suffix count, but
            // never less than 16.
            int initialCapacity = capacity < 16 ? 16 : capacity;
            Map migrations = new LinkedHashMap<>(initialCapacity);
            // Each suffix from fvc.a() maps a companion file next to the database to the
            // same-named file in the no-backup directory.
            for (String suffix : suffixes) {
                migrations.put(new File(defaultDatabasePath.getPath() + suffix), new File(noBackupFilesDir.getPath() + suffix));
            }
            // u07.k adds the main database pair to the suffix pairs, so the database file is moved
            // together with its companions.
            for (Map.Entry entry : (Set<Map.Entry>) u07.k(migrations, new Pair<>(defaultDatabasePath, noBackupFilesDir)).entrySet()) {
                File source = (File) entry.getKey();
                File destination = (File) entry.getValue();
                // Missing sources are skipped, so a suffix file that was never created causes no
                // error.
                if (source.exists()) {
                    // An existing destination only triggers a warning log. The rename still goes
                    // ahead.
                    if (destination.exists()) {
                        tt6.d().g(fvc.b(), "Over-writing contents of " + destination);
                    }
                    // A failed rename is only logged. The source stays where it is and the loop
                    // moves on to the next pair.
                    String message = source.renameTo(destination) ? "Migrated " + source + "to " + destination
                            : "Renaming " + source + " to " + destination + " failed";
                    tt6.d().a(fvc.b(), message);
                }
            }
        }
    }

    public static final void putParcelableList(Bundle bundle, String key, List list) {
        list.getClass();
        // A list that is already an ArrayList is passed straight on. Any other List is copied into
        // a new ArrayList, because the Bundle call takes an ArrayList.
        ArrayList arrayList = list instanceof ArrayList ? ((ArrayList) list) : new ArrayList(list);
        bundle.putParcelableArrayList(key, arrayList);
    }

    public static final void putStringList(Bundle bundle, String key, List list) {
        list.getClass();
        ArrayList arrayList = list instanceof ArrayList ? ((ArrayList) list) : new ArrayList(list);
        bundle.putStringArrayList(key, arrayList);
    }

    /**
     * INITIALIZED is rejected through kd0.p. DESTROYED returns Unit at once. Any other state runs
     * the block through xfc.D.
     */
    public static final Object repeatOnLifecycle(xp5 lifecycle, gj6 state, Function2 block, fc2 continuation) {
        if (state == gj6.INITIALIZED) {
            kd0.p("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.");
            return null;
        }
        if (lifecycle.K() == gj6.DESTROYED) {
            return Unit.INSTANCE;
        }
        Object result = xfc.D(new m10(lifecycle, state, block, null, (byte) 3), continuation);
        // The suspension marker is passed through so the caller suspends; any finished result is
        // turned into Unit.
        return result == qh2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static final Object repeatOnLifecycleOwner(oj6 owner, gj6 state, Function2 block, fc2 continuation) {
        // The owner only supplies its lifecycle; all checks happen in repeatOnLifecycle.
        xp5 lifecycle = owner.m();
        Object result = StandingsUi.repeatOnLifecycle(lifecycle, state, block, continuation);
        return result == qh2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    // Smallest power of two not below the value, at least 4.
    public static int nextPowerOfTwo(int value) {
        // Subtracting 1 first keeps exact powers of two in place. The shifts then copy the highest
        // set bit into every lower bit.
        int bits = value - 1;
        bits |= bits >>> 1;
        bits |= bits >>> 2;
        bits |= bits >>> 4;
        bits |= bits >>> 8;
        bits |= bits >>> 16;
        // Worked cases: 5 becomes 4 (binary 100), smears to 7, and returns 8. Inputs 0 to 4 end up
        // below 4 and return 4, since 0 becomes -1, which is negative.
        if (bits < 4) {
            return 4;
        }
        // Adding 1 to an all-ones low pattern gives the next power of two. Inputs above 2^30 smear
        // to Integer.MAX_VALUE, and this step wraps that to Integer.MIN_VALUE.
        bits++;
        return bits;
    }

    public static final File uriToFile(Uri uri) throws zzsi {
        // Only a URI whose scheme is exactly "file" is accepted. Any other scheme, or none, throws
        // zzsi.
        if (!"file".equals(uri.getScheme())) {
            throw new zzsi("Scheme must be \'file\'");
        }
        // A query or authority that is empty counts as absent, so only a non-empty one is
        // rejected.
        if (!TextUtils.isEmpty(uri.getQuery())) {
            throw new zzsi("Did not expect uri to have query");
        }
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            throw new zzsi("Did not expect uri to have authority");
        }
        // The File is built from the URI's path alone, once scheme, query and authority have
        // passed the checks.
        return new File(uri.getPath());
    }
}
