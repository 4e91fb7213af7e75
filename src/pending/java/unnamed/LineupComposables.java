/*
 * Builds a match's referee lineup and draws it with Compose. groupByRole turns MatchDetails into
 * LineupData, which holds the Main referee and the other officials in displayOrder. HeaderSection
 * draws a lambda body for that data on a themed surface. RefereeList draws the main referee with a
 * photo and statistics, then the others. PersonRow, RoleLabel, PhotoCard and StatRow draw the
 * parts. Each composable opens a restart group, builds dirty bits from its arguments, lets the
 * composer skip its body, and registers a block that calls it again on recomposition.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.node.LayoutNode;

import coil.compose.AsyncImagePainter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class LineupComposables {

    /**
     * Sets the order of the non-main officials. Main and Unknown are not listed, so they never
     * reach otherReferees, and a listed role that has no referee in the match is simply left out.
     */
    public static final List displayOrder = bs1.i(new RefereeRole[]{RefereeRole.Assistant1, RefereeRole.Assistant2,
            RefereeRole.FourthOfficial, RefereeRole.Var, RefereeRole.AssistantVar});

    public static final void HeaderSection(LineupData viewModel, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(2049187148);
        // Bit 4 marks a changed viewModel and bit 2 an unchanged one, merged with the caller's
        // bits. S gets bit 1 and whether dirty & 0x13 differs from 18. For example, an unchanged
        // viewModel (2) plus 16 from the caller gives 18, so the second argument is false and the
        // body may be skipped through V().
        int dirty = (composerImpl.g(viewModel) ? 4 : 2) | changed;
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            AppTheme theme = Themes.theme;
            // The surface color comes from the theme's cardBackground, and the content is a
            // ComposeLambdaBody over viewModel, wrapped by lbe.S under a fixed key.
            gq5.c(modifier, null, q23.u(Themes.colors(composerImpl).cardBackground, 0L, composerImpl, 24576, 14), null,
                    null, lbe.S(-996919398, true, new ComposeLambdaBody(viewModel, (byte) 11), composerImpl),
                    composerImpl, 196614, 26);
        } else {
            composerImpl.V();
        }
        RecomposeScopeImpl scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            // On recomposition the scope reruns this section through LineupSectionBlock with kind
            // 0. It keeps the original changed value, not the computed dirty bits.
            scopeUpdate.d = new LineupSectionBlock(viewModel, modifier, changed, (byte) 0);
        }
    }

    public static final void RefereeList(LineupData viewModel, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(1326409498);
        int dirty = (composerImpl.g(viewModel) ? 4 : 2) | changed;
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier padded = s31.c0(modifier, 16.0F, 8.0F, 16.0F, 16.0F);
            xt1 columnPolicy = vt1.a(new od0(8.0F, true, new kd0((byte) 0)), qt6.o, composerImpl, 6);
            // Emits one layout node. The key hash, local values and materialized modifier are read
            // first, then g0 starts the node. While inserting, l creates the node; otherwise p0
            // reuses it. The setters after that write the measure policy, locals, key hash and
            // modifier, and every node in this file follows the same order.
            int hashCode = Long.hashCode(composerImpl.T);
            zo8 locals = composerImpl.m();
            Modifier materialized = lbe.O(composerImpl, padded);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(LayoutNode.R);
            } else {
                composerImpl.p0();
            }
            y99.v(composerImpl, columnPolicy, ix9.f);
            y99.v(composerImpl, locals, ix9.e_2);
            y99.v(composerImpl, hashCode, ix9.g);
            y99.q(composerImpl);
            y99.v(composerImpl, materialized, ix9.d);
            MatchReferee mainReferee = viewModel.mainReferee;
            // Each branch opens and closes its own group with a distinct key, so the slot table
            // stays aligned when mainReferee switches between null and non-null.
            if (mainReferee == null) {
                composerImpl.c0(-1233326054);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1233326053);
                PersonRow(mainReferee.info, mainReferee.role(), true, null, composerImpl, 384);
                RefereeStatistics statistics = mainReferee.info.statistics;
                // Statistics without any values are not shown
                if (statistics == null || statistics.primary == null && statistics.secondary == null) {
                    statistics = null;
                }
                if (statistics == null) {
                    composerImpl.c0(764890237);
                    composerImpl.q(false);
                } else {
                    composerImpl.c0(764890238);
                    PhotoCard(statistics, null, composerImpl, 0);
                    composerImpl.q(false);
                }
                composerImpl.q(false);
            }
            composerImpl.c0(-1702342699);
            // The list must be an ArrayList, as groupByRole builds it. These officials are drawn
            // without a photo, in the order stored there.
            for (MatchReferee other : (ArrayList<MatchReferee>) viewModel.otherReferees) {
                PersonRow(other.info, other.role(), false, null, composerImpl, 384);
            }
            composerImpl.q(false);
            // q(true) closes the column node opened above, after its inner groups are closed.
            composerImpl.q(true);
        } else {
            composerImpl.V();
        }
        RecomposeScopeImpl scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new LineupSectionBlock(viewModel, modifier, changed, (byte) 1);
        }
    }

    public static final void PhotoCard(RefereeStatistics stats, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(744508643);
        // 0x30 is always set for the modifier argument, so the passed modifier never affects
        // skipping. When the body runs, the modifier is replaced by the companion modifier below.
        int dirty = (composerImpl.g(stats) ? 4 : 2) | changed | 0x30;
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            oj7 companion = oj7.a;
            Modifier clipped = fv.j(androidx.compose.foundation.layout.b.e(companion, 1.0F), ct9.b(8.0F));
            AppTheme theme = Themes.theme;
            sm2.f(s31.Z(xfc.x(clipped, Themes.colors(composerImpl).panelBackground, xkd.j), 16.0F),
                    new od0(4.0F, true, new kd0((byte) 0)), null, null, 2, 0,
                    lbe.S(1446166408, true, new ComposeLambdaBody(stats, (byte) 12), composerImpl), composerImpl,
                    1597488, 44);
            // The restart block receives this default modifier, so a rerun draws the card the same
            // way whatever modifier the caller gave.
            modifier = companion;
        } else {
            composerImpl.V();
        }
        RecomposeScopeImpl scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new LambdaDispatcher((byte) 14, changed, stats, modifier);
        }
    }

    public static final void PersonRow(RefereeInfo ref, RefereeRole role, boolean withPhoto, Modifier modifier,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(1169037128);
        // ref sets bit 4 or 2, the role ordinal sets bit 32 or 16, and 0xc00 is always set for the
        // later arguments. S's second argument is false only when dirty & 0x493 equals 1170, which
        // needs ref and role marked unchanged and bit 128 from changed.
        int dirty = changed | (composerImpl.g(ref) ? 4 : 2) | (composerImpl.e(role.ordinal()) ? 32 : 16) | 0xc00;
        Modifier resultModifier;
        if (composerImpl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            oj7 companion = oj7.a;
            Modifier rowModifier = s31.b0(androidx.compose.foundation.layout.b.e(companion, 1.0F), 0.0F, 4.0F, 1);
            vy0 centerVertically = qt6.m;
            vt9 rowPolicy = rt9.a(gq5.c_2, centerVertically, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            zo8 locals = composerImpl.m();
            Modifier materialized = lbe.O(composerImpl, rowModifier);
            composerImpl.g0();
            boolean inserting = composerImpl.S;
            ur5 nodeConstructor = LayoutNode.R;
            if (inserting) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            b02 setMeasurePolicy = ix9.f;
            y99.v(composerImpl, rowPolicy, setMeasurePolicy);
            b02 setLocals = ix9.e_2;
            y99.v(composerImpl, locals, setLocals);
            Integer keyHash = hashCode;
            b02 setKeyHash = ix9.g;
            y99.v(composerImpl, keyHash, setKeyHash);
            y99.q(composerImpl);
            b02 setModifier = ix9.d;
            y99.v(composerImpl, materialized, setModifier);
            // With withPhoto, the row starts with an image of size 56 loaded from refereePhoto for
            // ref.id, with the same vector placeholder in all three placeholder slots. An 8-unit
            // spacer follows before the text.
            if (withPhoto) {
                composerImpl.c0(-1074943023);
                long id = ref.id;
                VectorPainter placeholder = l49.A(p31.n(), composerImpl);
                AsyncImagePainter photo = q49.A(ImageUrls.refereePhoto.invoke(id), placeholder, placeholder,
                        placeholder, null, ua2.g, composerImpl, 12587584, 880);
                bt9 circle = ct9.a;
                avd.b(photo, null,
                        xfc.x(androidx.compose.foundation.layout.b.o(q39.A(companion, 1.0F, circle, false, 0L, 0L, 28),
                                56.0F), us1.e, circle), null, null, 0.0F, null, composerImpl, 56, 120);
                o39.a(composerImpl, androidx.compose.foundation.layout.b.s(companion, 8.0F));
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1074623010);
                composerImpl.q(false);
            }
            // Weight 1 lets the text column take the width left after the photo.
            hb6 weight = new hb6(1.0F, true);
            xt1 columnPolicy = vt1.a(gq5.e, qt6.o, composerImpl, 0);
            int columnHashCode = Long.hashCode(composerImpl.T);
            zo8 columnLocals = composerImpl.m();
            Modifier columnModifier = lbe.O(composerImpl, weight);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            y99.v(composerImpl, columnPolicy, setMeasurePolicy);
            y99.v(composerImpl, columnLocals, setLocals);
            NodeOutlines.setKeyHash(columnHashCode, composerImpl, setKeyHash, composerImpl);
            y99.v(composerImpl, columnModifier, setModifier);
            String nameText = ref.displayName;
            String last = ref.lastName;
            String first = ref.firstName;
            // Name choice: displayName if set; otherwise "first last" when both parts exist;
            // otherwise the last name, then the first name, then an empty string. For example,
            // firstName "Ana" with lastName null gives "Ana".
            if (nameText == null) {
                if (first != null && last != null) {
                    nameText = Outlines.concat(first, " ", last);
                } else {
                    nameText = null;
                }
                if (nameText == null) {
                    if (last == null) {
                        if (first == null) {
                            nameText = "";
                        } else {
                            nameText = first;
                        }
                    } else {
                        nameText = last;
                    }
                }
            }
            AppTheme theme = Themes.theme;
            long textColor = Themes.colors(composerImpl).textPrimary;
            qlb bodyStyle = AppTheme.bodyStyle;
            resultModifier = companion;
            ukb.b(nameText, null, textColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, bodyStyle, composerImpl, 0,
                    24960, 110586);
            // dirty & 0x70 passes the role's change bits into RoleLabel's second slot, so
            // RoleLabel does not compare role again. The region slot bits are zero, so RoleLabel
            // compares region itself.
            RoleLabel(ref.region, role, null, composerImpl, dirty & 0x70);
            composerImpl.q(true);
            // Closes the text column, then the row.
            composerImpl.q(true);
        } else {
            composerImpl.V();
            // When the body is skipped, the caller's modifier is kept for the restart block.
            resultModifier = modifier;
        }
        RecomposeScopeImpl scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ContentWrapper(ref, role, withPhoto, resultModifier, changed, (byte) 7);
        }
    }

    public static final void StatRow(long color, String title, String subtitle, Modifier modifier, Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(210238327);
        // Each of the four arguments adds its own pair of bits: color 4 or 2, title 32 or 16,
        // subtitle 256 or 128, and modifier 2048 or 1024.
        int dirty = changed | (composerImpl.f(color) ? 4 : 2) | (composerImpl.g(title) ? 32 : 16)
                | (composerImpl.g(subtitle) ? 256 : 128) | (composerImpl.g(modifier) ? 2048 : 1024);
        if (composerImpl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            xt1 columnPolicy = vt1.a(gq5.e, qt6.o, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            zo8 locals = composerImpl.m();
            Modifier materialized = lbe.O(composerImpl, modifier);
            composerImpl.g0();
            boolean inserting = composerImpl.S;
            ur5 nodeConstructor = LayoutNode.R;
            if (inserting) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            b02 setMeasurePolicy = ix9.f;
            y99.v(composerImpl, columnPolicy, setMeasurePolicy);
            b02 setLocals = ix9.e_2;
            y99.v(composerImpl, locals, setLocals);
            Integer keyHash = hashCode;
            b02 setKeyHash = ix9.g;
            y99.v(composerImpl, keyHash, setKeyHash);
            y99.q(composerImpl);
            b02 setModifier = ix9.d;
            y99.v(composerImpl, materialized, setModifier);
            // Inside the column, a row with 4-unit spacing holds the color-tinted icon and the
            // title.
            vt9 rowPolicy = rt9.a(new od0(4.0F, true, new kd0((byte) 0)), qt6.m, composerImpl, 54);
            int rowHashCode = Long.hashCode(composerImpl.T);
            zo8 rowLocals = composerImpl.m();
            oj7 companion = oj7.a;
            Modifier rowModifier = lbe.O(composerImpl, companion);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            y99.v(composerImpl, rowPolicy, setMeasurePolicy);
            y99.v(composerImpl, rowLocals, setLocals);
            NodeOutlines.setKeyHash(rowHashCode, composerImpl, setKeyHash, composerImpl);
            y99.v(composerImpl, rowModifier, setModifier);
            bi5 icon = p34.E();
            d01 tint = new d01(5, color);
            avd.a(icon, null, androidx.compose.foundation.layout.b.o(companion, 20.0F), null, tint, composerImpl, 432,
                    56);
            AppTheme theme = Themes.theme;
            qlb bodyStyle = AppTheme.bodyStyle;
            // dirty >> 3 & 0xe moves the title's bits into the text call's first slot. The
            // subtitle uses dirty >> 6 in the same way.
            ukb.b(title, null, Themes.colors(composerImpl).textPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    bodyStyle, composerImpl, dirty >> 3 & 0xe, 0, 131066);
            // Closes the row, so the subtitle is laid out below it in the column.
            composerImpl.q(true);
            qlb captionStyle = AppTheme.captionStyle;
            ukb.b(subtitle, null, Themes.colors(composerImpl).textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, captionStyle, composerImpl, dirty >> 6 & 0xe, 0, 131066);
            composerImpl.q(true);
        } else {
            composerImpl.V();
        }
        RecomposeScopeImpl scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new StatRowBlock(color, title, subtitle, modifier, changed);
        }
    }

    public static final void RoleLabel(Region3 region, RefereeRole role, Modifier modifier, Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-987183210);
        int dirty;
        // An argument is compared only when the caller left its bits at zero. Bits already passed
        // in, as PersonRow does for role, are used as they are.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.g(region) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // 0x180 is always set for the modifier slot.
        int dirty2 = ((changed & 0x30) == 0 ? dirty | (composerImpl.e(role.ordinal()) ? 32 : 16) : dirty) | 0x180;
        Modifier resultModifier;
        if (composerImpl.S(dirty2 & 1, (dirty2 & 0x93) != 146)) {
            String roleName = null;
            String regionName = region != null ? region.name : null;
            int groupKey;
            int stringId;
            // Each role reads its string inside its own group key. Unknown opens an empty group
            // and leaves roleName null, and any other value throws through BranchErrors.
            switch (role) {
                case Main:
                    groupKey = -1683840679;
                    stringId = 2131821815;
                    roleName = Outlines.groupedString(composerImpl, groupKey, stringId, composerImpl, false);
                    break;
                case Assistant1:
                    groupKey = -1683838932;
                    stringId = 2131821575;
                    roleName = Outlines.groupedString(composerImpl, groupKey, stringId, composerImpl, false);
                    break;
                case Assistant2:
                    groupKey = -1683836596;
                    stringId = 2131821576;
                    roleName = Outlines.groupedString(composerImpl, groupKey, stringId, composerImpl, false);
                    break;
                case FourthOfficial:
                    groupKey = -1683834137;
                    stringId = 2131821578;
                    roleName = Outlines.groupedString(composerImpl, groupKey, stringId, composerImpl, false);
                    break;
                case Var:
                    groupKey = -1683832188;
                    stringId = 2131821580;
                    roleName = Outlines.groupedString(composerImpl, groupKey, stringId, composerImpl, false);
                    break;
                case AssistantVar:
                    groupKey = -1683830034;
                    stringId = 2131821577;
                    roleName = Outlines.groupedString(composerImpl, groupKey, stringId, composerImpl, false);
                    break;
                case Unknown:
                    composerImpl.c0(-659053751);
                    composerImpl.q(false);
                    break;
                default:
                    throw BranchErrors.noWhenBranch(-1683841050, composerImpl, false);
            }
            // The region and role names are joined into one caption with a bullet separator. The
            // caption is built before the row node opens.
            String text = CollectionsKt.S(pe0.z(new String[]{regionName, roleName}), " \u2022 ", null, null, 0, null,
                    62);
            vy0 centerVertically = qt6.m;
            vt9 rowPolicy = rt9.a(gq5.c_2, centerVertically, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            zo8 locals = composerImpl.m();
            oj7 companion = oj7.a;
            Modifier materialized = lbe.O(composerImpl, companion);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(LayoutNode.R);
            } else {
                composerImpl.p0();
            }
            y99.v(composerImpl, rowPolicy, ix9.f);
            y99.v(composerImpl, locals, ix9.e_2);
            y99.v(composerImpl, hashCode, ix9.g);
            y99.q(composerImpl);
            y99.v(composerImpl, materialized, ix9.d);
            // The region image is drawn only when region is present. It is 20 units in size, with
            // 4 units of end padding, and its URL comes from region.id.
            if (region == null) {
                composerImpl.c0(20387471);
                composerImpl.q(false);
            } else {
                composerImpl.c0(20387472);
                VectorPainter placeholder = n39.Q(m99.G(), 0L, composerImpl, 0, 2);
                avd.b(q49.A(ImageUrls.regionImage.invoke(region.id), placeholder, placeholder, placeholder, null,
                        ua2.g, composerImpl, 12587584, 880), null,
                        androidx.compose.foundation.layout.b.o(s31.d0(companion, 0.0F, 0.0F, 4.0F, 0.0F, 11), 20.0F),
                        null, null, 0.0F, null, composerImpl, 440, 120);
                composerImpl.q(false);
            }
            AppTheme theme = Themes.theme;
            long textColor = Themes.colors(composerImpl).textSecondary;
            ukb.b(text, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, AppTheme.captionStyle,
                    composerImpl, 0, 0, 131066);
            composerImpl.q(true);
            resultModifier = companion;
        } else {
            composerImpl.V();
            resultModifier = modifier;
        }
        RecomposeScopeImpl scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new SwitchLambda((byte) 11, changed, region, role, resultModifier);
        }
    }

    /**
     * Uses linear scans. The main referee is the first one with role Main, or null. For each role
     * in displayOrder, only the first referee with that role is kept, so duplicates are dropped.
     * For example, [Assistant1 a, Main m, Assistant1 b, Var v] gives main m and others [a, v]; an
     * empty list gives null and an empty list.
     */
    public static final LineupData groupByRole(MatchDetails details) {
        List referees = details.referees;
        Iterator iterator = ((Iterable) referees).iterator();
        Object element;
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }
            element = iterator.next();
        } while (((MatchReferee) element).role() != RefereeRole.Main);
        MatchReferee mainReferee = (MatchReferee) element;
        Iterable order = (Iterable) LineupComposables.displayOrder;
        ArrayList others = new ArrayList<>();
        for (RefereeRole role : (Iterable<RefereeRole>) order) {
            Iterator candidates = ((Iterable) referees).iterator();
            Object candidate;
            do {
                if (!candidates.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = candidates.next();
            } while (((MatchReferee) candidate).role() != role);
            MatchReferee match = (MatchReferee) candidate;
            if (match != null) {
                others.add(match);
            }
        }
        return new LineupData(mainReferee, others);
    }
}
