/*
 * Composable body that lays out an external-links card as a column: an optional title, then one
 * clickable row per link with its label and a trailing icon, with a divider between consecutive
 * rows. Each layout node is emitted by hand, and one node factory serves the column and all the
 * rows. Every group it opens is closed before it returns. Clicks use a ClickAction remembered per
 * link and context, so recomposition does not rebuild the handler while those stay equal.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.data.Link;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class HomeExternalLinksContent implements ThreeArgFunction {
    public final HomeCards.HomeExternalLinkData linkData;
    public final Context context;

    public HomeExternalLinksContent(HomeCards.HomeExternalLinkData linkData, Context context) {
        this.linkData = linkData;
        this.context = context;
    }

    @Override
    public final Object invoke(Object targetState, Object content, Object animatedVisibilityScope) {
        NodeSetter setModifier = NodeSetters.setModifier;
        NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
        NodeSetter setLocals = NodeSetters.setLocals;
        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
        ColumnScope AnimatedContent = (ColumnScope) targetState;
        Composer composer = (Composer) content;
        int $changed = ((Number) animatedVisibilityScope).intValue();
        AnimatedContent.getClass();
        // The body runs unless bit 4 of $changed is set, bit 0 is clear and the composer reports
        // it is skipping. For example, $changed = 16 with skipping on jumps to skipToGroupEnd.
        if ((($changed & 17) != 16) || !((Composer2) composer).getSkipping()) {
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            Composer2 composer2 = (Composer2) composer;
            int keyHash = Long.hashCode(composer2.compositeKeyHash);
            LocalMap locals = composer2.getCurrentLocals();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier materialized = ComposedModifiers.materialize(composer, modifier);
            // Node emission order: start a reusable node, create it while inserting or reuse the
            // existing one, set the measure policy, locals and key hash, init, then set the
            // modifier. The matching end(true) closes the node after all its children.
            composer2.startReusableNode();
            NodeFactory factory = LayoutNode.R;
            if (composer2.inserting) {
                composer2.node(factory);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
            NodeUpdater.set(composer, locals, setLocals);
            NodeUpdater.set(composer, keyHash, setKeyHash);
            NodeUpdater.initNode(composer);
            NodeUpdater.set(composer, materialized, setModifier);

            composer2.startReplaceableGroup(-433115947);
            String cardTitle = linkData.getCardTitle();
            // A null or blank title draws nothing, but the surrounding group is still started and
            // ended, so the group keys line up either way.
            if (cardTitle != null && !StringsKt.isBlank(cardTitle)) {
                HomeCards.HomeExternalLinkData hmm = linkData;
                composer2.startReplaceableGroup(-989585502);
                TypographySet textStyle = (TypographySet) composer2.consume(AlertDialogBaseCompositionlocals.local);
                composer2.end(false);
                String cardTitle1 = hmm.getCardTitle();
                Modifier paddingValues = PaddingKt.paddingValuesDefault(PaddingKt.paddingSymmetricDefault(modifier, 16.0f, 0.0f, 2), 0.0f, 12.0f, 0.0f, 4.0f, 5);
                // The title takes its style from bodyLarge in the typography read through
                // AlertDialogBaseCompositionlocals.local.
                TextBlock2.Text(cardTitle1, paddingValues, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle.bodyLarge, composer, 48, 0, 131068);
            }
            composer2.end(false);
            composer2.startReplaceableGroup(-433100991);
            Iterable links = linkData.getLinks();
            int index = 0;
            Iterator itInner = links.iterator();
            while (itInner.hasNext()) {
                Object obj = itInner.next();
                int i = index;
                index = index + 1;
                // index turns negative only after the int counter wraps past Integer.MAX_VALUE,
                // and that is the only case that reaches throwIndexOverflow.
                if (i < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                Link link = (Link) obj;
                Modifier linksItem = androidx.compose.foundation.layout.b.e(modifier, 1.0f);
                composer2.startReplaceableGroup(-626904077);
                boolean changed = composer2.changed(link);
                Context context = this.context;
                boolean changed2 = composer2.changedInstance(context);
                Object firstArg = composer2.rememberedValue();
                // The handler is rebuilt when the link or the context has changed, or when nothing
                // has been remembered yet at this slot. Otherwise the stored Function0 is reused.
                if ((changed | changed2) || firstArg == RememberSentinel.EMPTY) {
                    firstArg = new ClickAction(link, context, (byte) 14);
                    composer2.updateRememberedValue(firstArg);
                }
                Function0 f = (Function0) firstArg;
                composer2.end(false);
                Modifier modifier2 = PaddingKt.paddingSymmetric(androidx.compose.foundation.b.c(linksItem, false, null, f, 15), 16.0f, 12.0f);
                VerticalAlignment verticalback2 = Alignments.centerVertically;
                RowPolicy nested = RowLayout.measurePolicy(Arrangements.start, verticalback2, composer, 48);
                int changed3 = Long.hashCode(composer2.compositeKeyHash);
                LocalMap hmm3 = composer2.getCurrentLocals();
                Modifier class2 = ComposedModifiers.materialize(composer, modifier2);
                composer2.startReusableNode();
                if (composer2.inserting) {
                    composer2.node(factory);
                } else {
                    composer2.useNode();
                }
                NodeUpdater.set(composer, nested, setMeasurePolicy);
                NodeUpdater.set(composer, hmm3, setLocals);
                NodeUpdater.set(composer, changed3, setKeyHash);
                NodeUpdater.initNode(composer);
                NodeUpdater.set(composer, class2, setModifier);

                String textStyle2 = link.getLabel();
                TextBlock2.Text(textStyle2, new WeightModifier(1.0f, true), 0L, 0L, FontWeights.medium, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 1572864, 24960, 241596);
                Spacers.spacer(composer, androidx.compose.foundation.layout.b.s(modifier, 16.0f));
                Modifier helpers3 = androidx.compose.foundation.layout.b.o(modifier, 16.0f);
                // The icon is tinted with fontColorPrimary, read from AppColorsLocal inside its
                // own group.
                IconPainter springTransitionsClassBack = AppUiUtils2.loadPainterResource(2131231050, 0, composer);
                composer2.startReplaceableGroup(159743073);
                AppColors linksDataLabel = (AppColors) composer2.consume(AppColorsLocal.local);
                composer2.end(false);
                TextBlock.TextBlockImpl(springTransitionsClassBack, null, helpers3, linksDataLabel.fontColorPrimary, composer, 440, 0);
                // end(true) closes the row node opened by startReusableNode above, in the same way
                // as the column's end(true) at the bottom.
                composer2.end(true);
                composer2.startReplaceableGroup(-433061728);
                // Dividers go only between rows: with three links, i = 0 and i = 1 get one and i =
                // 2 does not. The links are fetched again here to get the size.
                if (i != linkData.getLinks().size() - 1) {
                    Modifier offsetPx = PaddingKt.paddingSymmetricDefault(androidx.compose.foundation.layout.b.e(modifier, 1.0f), 16.0f, 0.0f, 2);
                    OutcomeCard.Divider(6, 0, composer, offsetPx);
                }
                composer2.end(false);
            }
            composer2.end(false);
            // Closes the column node; the end(false) just before it closes the links group.
            composer2.end(true);
        } else {
            ((Composer2) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
