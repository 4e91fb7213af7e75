/*
 * Compose content that renders home-space items as a column of list rows. Unless the composer can
 * skip, it emits a layout node and sets its measure policy, composition locals, key hash and
 * modifier. It then filters the space items and draws one list item per kept entry, with an icon
 * chosen by type, a badge style and a remembered click action. A divider follows each row except
 * the last, and the replace groups and the node are closed in reverse order of opening.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import io.intercom.android.sdk.m5.home.data.Badge;
import io.intercom.android.sdk.m5.home.data.BadgeType;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.data.SpaceItem;
import io.intercom.android.sdk.m5.home.data.SpaceItemType;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeSpacesContent implements ThreeArgFunction {
    public final HomeCards.HomeSpacesData homeSpacesData;
    public final Function1 onItemClick;

    public HomeSpacesContent(HomeCards.HomeSpacesData homeSpacesData, Function1 function1) {
        this.homeSpacesData = homeSpacesData;
        this.onItemClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnContentScope columnScope = (ColumnContentScope) obj;
        ComposerHandle composer = (ComposerHandle) obj2;
        int intValue = ((Number) obj3).intValue();
        columnScope.getClass();
        Composer2 composerImpl;
        // The body is skipped only when bit 0 is clear, bit 4 is set and the composer reports
        // skipping; for example, a mask of 16 can skip, while 17 or 0 always renders.
        if ((intValue & 17) == 16 && (composerImpl = (Composer2) composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CellAlignment columnPolicy = ColumnLayout.measurePolicy(UiHelpers.startAlignment, SessionConfigHelper.VERTICAL_START, composer, 0);
            Composer2 composerImpl2 = (Composer2) composer;
            int hashCode = Long.hashCode(composerImpl2.compoundKeyHash);
            ComposeEntry compositionLocals = composerImpl2.currentCompositionLocalMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 wrapComposed = ComposeUtils.wrapComposed(composer, modifierCompanion);
            ComposeConstants.Companion.getClass();
            composerImpl2.startNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composerImpl2.inserting) {
                composerImpl2.createNode(LayoutNode.R);
            } else {
                composerImpl2.useNode();
            }
            ComposeHelpers2.updateRememberedValue(composer, columnPolicy, NodeSetters.setMeasurePolicy);
            ComposeHelpers2.updateRememberedValue(composer, compositionLocals, NodeSetters.setCompositionLocalMap);
            ComposeHelpers2.updateRememberedValue(composer, Integer.valueOf(hashCode), NodeSetters.setCompositeKeyHash);
            ComposeHelpers2.emitUnit(composer);
            ComposeHelpers2.updateRememberedValue(composer, wrapComposed, NodeSetters.setModifier);
            // An item is kept only when ArrayBuilder.contains finds its type among
            // SpaceItemType.values(). The kept list drives both the rows and the last-row check
            // below.
            Iterable iterable = (Iterable) this.homeSpacesData.getSpaceItems();
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                SpaceItemType type = ((SpaceItem) next).getType();
                SpaceItemType[] values = SpaceItemType.values();
                if (ArrayBuilder.contains(type, values)) {
                    arrayList.add(next);
                }
            }
            composerImpl2.startReplaceGroup(-1735936299);
            int i2 = 0;
            for (Object obj4 : arrayList) {
                int i3 = i2 + 1;
                // Guards the running index against int overflow before it is used.
                if (i2 < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                SpaceItem spaceItem = (SpaceItem) obj4;
                int iconRes;
                // Only MESSAGES, HELP and TICKETS have an icon; any other type leaves the lambda
                // through noWhenBranchMatched and returns null.
                switch (spaceItem.getType()) {
                    case MESSAGES:
                        iconRes = R.drawable.intercom_ic_messages_bold;
                        break;
                    case HELP:
                        iconRes = R.drawable.intercom_ic_article_list;
                        break;
                    case TICKETS:
                        iconRes = R.drawable.intercom_ic_ticket_list;
                        break;
                    default:
                        ErrorLogger.noWhenBranchMatched();
                        return null;
                }
                String label = spaceItem.getLabel();
                Badge badge = spaceItem.getBadge();
                // The badge defaults to none. PASSIVE gets the passive style, and UNREAD with a
                // label becomes a count; for example, label "3" gives CountBadge(3). A non-numeric
                // unread label makes parseInt throw NumberFormatException.
                BadgeStyle badgeStyle = SurfaceDefaults.noBadge;
                if (badge != null) {
                    if (badge.getBadgeType() == BadgeType.PASSIVE) {
                        badgeStyle = SurfaceDefaults.passiveBadge;
                    } else if (badge.getBadgeType() == BadgeType.UNREAD && badge.getLabel() != null) {
                        badgeStyle = new CountBadge(Integer.parseInt(badge.getLabel()));
                    }
                }
                Integer valueOf = Integer.valueOf(iconRes);
                composerImpl2.startReplaceGroup(-1302667345);
                // The click action is rebuilt only when the callback or the item changed, or when
                // nothing is remembered yet; otherwise the stored action is reused across
                // recompositions.
                boolean changed = composerImpl2.changed(this.onItemClick) | composerImpl2.changed(spaceItem);
                Object remembered = composerImpl2.rememberedValue();
                if (changed || remembered == ComposeRuntime.EMPTY) {
                    remembered = new SwitchedAction2(this.onItemClick, spaceItem, (byte) 14);
                    composerImpl2.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composerImpl2.end(false);
                Banner.listItem(null, valueOf, null, null, null, label, null, badgeStyle, onClick, composer, 0, 93);
                composerImpl2.startReplaceGroup(-1735917837);
                // With three items, dividers are drawn after indices 0 and 1 only, so no divider
                // follows the last row.
                if (i2 != arrayList.size() - 1) {
                    Banner.divider(6, 0, composer, AppHelpers3.paddingSymmetricDefault(androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0f), 16.0f, 0.0f, 2));
                }
                composerImpl2.end(false);
                i2 = i3;
            }
            // Closes the outer replace group first, then the node started above.
            composerImpl2.end(false);
            composerImpl2.end(true);
        }
        return Unit.INSTANCE;
    }
}
