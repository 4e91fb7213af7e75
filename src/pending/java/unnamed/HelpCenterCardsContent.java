/*
 * Renders the help center card for a home screen as a Compose lambda taking a scope, composer and
 * flags. It emits a column holding a clickable card box with a title row and icon, then an
 * optional column of suggested article rows, then an optional footer of team presence items.
 * Whether the card is prominent decides its padding, background tint and header spacing. Click
 * handlers and the article effect are remembered in the composer and rebuilt only when the
 * tracker, context or articles change. Every group or node start is closed by a matching end, and
 * that pairing must be kept when editing.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.data.SuggestedArticle;
import io.intercom.android.sdk.metrics.MetricTracker;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HelpCenterCardsContent implements ThreeArgFunction {
   public final boolean showHelpCenter;
   public final HomeCards.HomeHelpCenterData helpCenterData;
   public final MetricTracker metricTracker;
   public final Context context;
   public final boolean showFooter;
   /**
    * Passed unchanged to the team presence row, which is drawn only when showHelpCenter and
    * showFooter are both true.
    */
   public final ArrayList footerItems;

   public HelpCenterCardsContent(boolean showHelpCenter, HomeCards.HomeHelpCenterData helpCenterData, MetricTracker metricTracker, Context context, boolean showFooter, ArrayList footerItems) {
      this.showHelpCenter = showHelpCenter;
      this.helpCenterData = helpCenterData;
      this.metricTracker = metricTracker;
      this.context = context;
      this.showFooter = showFooter;
      this.footerItems = footerItems;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
      NodeSetter setModifier = NodeSlots.SET_MODIFIER;
      NodeSetter setKeyHash = NodeSlots.SET_KEY_HASH;
      NodeSetter setLocals = NodeSlots.SET_LOCALS;
      NodeSetter setPolicy = NodeSlots.SET_POLICY;
      Composer composer = (Composer) composerArg;
      int flags = ((Number) flagsArg).intValue();
      RowAlignment centerVertically = Alignments.CENTER_VERTICALLY;
      ComposerImpl skipCheck;
      // Bit 0x10 set and bit 0x1 clear lets the call skip; for example flags 16 masks to 16 and
      // skips when the composer is skipping, while flags 17 masks to 17 and always redraws.
      if ((flags & 0x11) == 16 && (skipCheck = (ComposerImpl) composer).getSkipping()) {
         skipCheck.skipToGroupEnd();
      } else {
         HomeCards.HomeHelpCenterData helpCenterData = this.helpCenterData;
         boolean showHelpCenter = this.showHelpCenter;
         // The card is drawn in its highlighted form unless there is nothing to show in it
         int prominent = !showHelpCenter && helpCenterData.getSuggestedArticles().isEmpty() ? 0 : 1;
         VerticalArrangement top = Arrangements.TOP;
         ColumnAlignment start = Alignments.START;
         // Outer column, top arranged and start aligned; the card, the articles and the footer
         // stack inside it.
         ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
         ComposerImpl composerImpl = (ComposerImpl) composer;
         int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
         LocalValueMap locals = composerImpl.currentCompositionLocalMap();
         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         UiModifier columnModifier = ModifierMaterializer.materialize(composer, modifier);
         // Every node here is emitted in one fixed order: read key hash, locals and modifier,
         // start the reusable node, create it while inserting or reuse the existing one otherwise,
         // then set policy, locals and key hash, run updateNode, and set the modifier last.
         composerImpl.startReusableNode();
         boolean inserting = composerImpl.inserting;
         LayoutNodeFactory nodeFactory = LayoutNode.R;
         if (inserting) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         NodeUpdater.set(composer, columnPolicy, setPolicy);
         NodeUpdater.set(composer, locals, setLocals);
         NodeUpdater.set(composer, keyHash, setKeyHash);
         NodeUpdater.updateNode(composer);
         NodeUpdater.set(composer, columnModifier, setModifier);
         // Prominent cards get 8 on three sides and 0 on the fourth; plain cards get no padding.
         UiModifier cardPadding = PaddingModifiers.paddingValues(modifier, prominent != 0 ? 8.0F : 0.0F, prominent != 0 ? 8.0F : 0.0F, prominent != 0 ? 8.0F : 0.0F, 0.0F);
         // Each startReplaceGroup is closed by end(false) right after its reads, keeping group
         // keys balanced whichever branch runs.
         composerImpl.startReplaceGroup(-474718694);
         ShapeSet shapes = (ShapeSet) composerImpl.consume(ShapeLocals.LOCAL_SHAPES);
         composerImpl.end(false);
         UiModifier clipped = ClipModifiers.clip(cardPadding, shapes.cardShape);
         // Opens before the branch and closes after it, so the prominent and plain paths leave the
         // same group depth.
         composerImpl.startReplaceGroup(343614556);
         long backgroundColor;
         if (prominent != 0) {
            composerImpl.startReplaceGroup(159743073);
            ThemeValues theme = (ThemeValues) composerImpl.consume(ThemeLocals.LOCAL_THEME);
            composerImpl.end(false);
            // Uses the theme accent at alpha 0.05 as a light tint; plain cards stay transparent.
            backgroundColor = ColorValue.withAlpha(0.05F, theme.accent.value);
         } else {
            backgroundColor = ColorValue.TRANSPARENT;
         }

         composerImpl.end(false);
         UiModifier background = Extensions.background(clipped, backgroundColor, Shapes.RECTANGLE);
         composerImpl.startReplaceGroup(343623299);
         MetricTracker metricTracker = this.metricTracker;
         boolean trackerChanged = composerImpl.changedInstance(metricTracker);
         Context context = this.context;
         boolean clickInvalid = trackerChanged | composerImpl.changedInstance(context);
         Object clickAction = composerImpl.rememberedValue();
         NodeSlots empty = SlotMarkers.EMPTY;
         // Rebuilds the click action only when the tracker or context instance changed or nothing
         // is stored yet; otherwise the remembered action is reused across recompositions.
         if (clickInvalid || clickAction == empty) {
            clickAction = new TrackerAction(metricTracker, context, (byte) 9);
            composerImpl.updateRememberedValue(clickAction);
         }

         Function0 onClick = (Function0) clickAction;
         composerImpl.end(false);
         // The whole card, after clip and background, becomes clickable with the remembered
         // action.
         UiModifier clickable = androidx.compose.foundation.b.c(background, false, null, onClick, 15);
         // The box sits inside the outer column and holds the header row.
         BoxLayoutPolicy boxPolicy = BoxLayouts.rememberBoxPolicy(Alignments.TOP_START, false);
         int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
         LocalValueMap boxLocals = composerImpl.currentCompositionLocalMap();
         UiModifier boxModifier = ModifierMaterializer.materialize(composer, clickable);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         NodeUpdater.set(composer, boxPolicy, setPolicy);
         NodeUpdater.set(composer, boxLocals, setLocals);
         NodeUpdater.set(composer, boxKeyHash, setKeyHash);
         NodeUpdater.updateNode(composer);
         NodeUpdater.set(composer, boxModifier, setModifier);
         // Full width header; prominent cards use 8 and 12 for the two padding values, plain cards
         // 16 and 20.
         UiModifier headerPadding = PaddingModifiers.paddingSymmetric(androidx.compose.foundation.layout.b.e(modifier, 1.0F), prominent != 0 ? 8.0F : 16.0F,
                 prominent != 0 ? 12.0F : 20.0F);
         // Space-between arrangement puts the title at the start and the icon at the end of the
         // row.
         RowLayoutPolicy headerPolicy = RowPolicies.rowPolicy(Arrangements.SPACE_BETWEEN, centerVertically, composer, 54);
         int headerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
         LocalValueMap headerLocals = composerImpl.currentCompositionLocalMap();
         UiModifier headerModifier = ModifierMaterializer.materialize(composer, headerPadding);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         NodeUpdater.set(composer, headerPolicy, setPolicy);
         NodeUpdater.set(composer, headerLocals, setLocals);
         NodeUpdater.set(composer, headerKeyHash, setKeyHash);
         NodeUpdater.updateNode(composer);
         NodeUpdater.set(composer, headerModifier, setModifier);
         TextComponent.text(StringResources.stringResource(composer, 2131821211), null, 0L, 0L, FontWeights.TITLE_WEIGHT, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0,
                 262078);
         // The same drawable id that loads the painter is passed, as a string, to the icon
         // modifier.
         UiModifier iconModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.b.o(modifier, 16.0F),
                 String.valueOf(2131230992));
         PainterRef painter = PainterResources.loadPainterResource(2131230992, 0, composer);
         composerImpl.startReplaceGroup(159743073);
         ThemeValues iconTheme = (ThemeValues) composerImpl.consume(ThemeLocals.LOCAL_THEME);
         composerImpl.end(false);
         IconComponent.icon(painter, null, iconModifier, iconTheme.iconTint, composer, 56, 0);
         // The first end closes the header row and the second the clickable box; both are node
         // groups, so end(true).
         composerImpl.end(true);
         composerImpl.end(true);
         List<SuggestedArticle> suggestedArticles = helpCenterData.getSuggestedArticles();
         composerImpl.startReplaceGroup(343677646);
         // The articles column exists only when there is at least one article, so an empty list
         // adds no node and no effect.
         if (!suggestedArticles.isEmpty()) {
            ColumnLayoutPolicy articlesPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
            int articlesKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap articlesLocals = composerImpl.currentCompositionLocalMap();
            UiModifier articlesModifier = ModifierMaterializer.materialize(composer, modifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
               composerImpl.createNode(nodeFactory);
            } else {
               composerImpl.useNode();
            }

            NodeUpdater.set(composer, articlesPolicy, setPolicy);
            NodeUpdater.set(composer, articlesLocals, setLocals);
            NodeUpdater.set(composer, articlesKeyHash, setKeyHash);
            NodeUpdater.updateNode(composer);
            NodeUpdater.set(composer, articlesModifier, setModifier);
            composerImpl.startReplaceGroup(-562735656);
            if (!suggestedArticles.isEmpty()) {
               composerImpl.startReplaceGroup(-562730931);
               // The effect is recreated when the tracker or the article list instance changes,
               // and is launched with the constant key "".
               boolean effectInvalid = composerImpl.changedInstance(metricTracker) | composerImpl.changedInstance(suggestedArticles);
               Object effect = composerImpl.rememberedValue();
               if (effectInvalid || effect == empty) {
                  effect = new CoroutineTask(metricTracker, suggestedArticles, null, (byte) 28);
                  composerImpl.updateRememberedValue(effect);
               }

               Function2 articlesEffect = (Function2) effect;
               composerImpl.end(false);
               Effects.launchedEffect(composer, "", articlesEffect);
            }

            composerImpl.end(false);
            composerImpl.startReplaceGroup(-562721858);
            // index counts rows so the top spacer is placed once; a negative value means the count
            // wrapped past Integer.MAX_VALUE, and the overflow helper is called instead of
            // continuing.
            int index = 0;
            for (SuggestedArticle article : suggestedArticles) {
               int nextIndex = index + 1;
               if (index < 0) {
                  CollectionErrors.throwIndexOverflow();
                  throw null;
               }

               composerImpl.startReplaceGroup(-562722027);
               // Only the first row is preceded by a spacer of height 4; every row is followed by
               // a spacer of height 16.
               if (index == 0) {
                  Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, 4.0F));
               }

               composerImpl.end(false);
               UiModifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
               composerImpl.startReplaceGroup(-1193385195);
               // Each row keeps its own remembered click action, rebuilt when the tracker, the
               // article or the context changes; article is checked with changed, the others by
               // instance.
               boolean articleInvalid = composerImpl.changedInstance(metricTracker) | composerImpl.changed(article) | composerImpl.changedInstance(context);
               Object articleAction = composerImpl.rememberedValue();
               if (articleInvalid || articleAction == empty) {
                  articleAction = new MultiTask(metricTracker, article, context, (byte) 26);
                  composerImpl.updateRememberedValue(articleAction);
               }

               Function0 onArticleClick = (Function0) articleAction;
               composerImpl.end(false);
               // Modifier order is full width, clickable, padding, then the text "suggested
               // article", so the padded area lies inside the click target.
               UiModifier rowModifier = androidx.compose.ui.platform.a.a(PaddingModifiers.paddingValuesDefault(androidx.compose.foundation.b.c(fullWidth, false,
                       null, onArticleClick, 15), 16.0F, 4.0F, 0.0F, 4.0F, 4), "suggested article");
               RowLayoutPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.ROW_START, centerVertically, composer, 48);
               int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
               LocalValueMap rowLocals = composerImpl.currentCompositionLocalMap();
               UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
               composerImpl.startReusableNode();
               if (composerImpl.inserting) {
                  composerImpl.createNode(nodeFactory);
               } else {
                  composerImpl.useNode();
               }

               NodeUpdater.set(composer, rowPolicy, setPolicy);
               NodeUpdater.set(composer, rowLocals, setLocals);
               NodeUpdater.set(composer, rowKeyHash, setKeyHash);
               NodeUpdater.updateNode(composer);
               NodeUpdater.set(composer, rowMaterialized, setModifier);
               // Weight 1 with fill lets the title take the width the chevron leaves.
               WeightModifier weight = new WeightModifier(1.0F, true);
               TextComponent.text(article.getTitle(), weight, 0L, 0L, FontWeights.BODY_WEIGHT, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 1572864,
                       24960, 241596);
               ArrowIcons.chevron(PaddingModifiers.paddingSymmetricDefault(modifier, 20.0F, 0.0F, 2), composer, 6);
               // Closes the row node; the trailing spacer sits in the articles column between
               // rows.
               composerImpl.end(true);
               Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, 16.0F));
               index = nextIndex;
            }

            // Closes the loop group, then the articles column node.
            composerImpl.end(false);
            composerImpl.end(true);
         }

         composerImpl.end(false);
         composerImpl.startReplaceGroup(343756010);
         // The footer needs both flags; its divider appears only when article rows sit above it.
         if (showHelpCenter && this.showFooter) {
            composerImpl.startReplaceGroup(343758146);
            if (!suggestedArticles.isEmpty()) {
               Dividers.divider(6, 0, composer, PaddingModifiers.paddingSymmetricDefault(modifier, 16.0F, 0.0F, 2));
            }

            composerImpl.end(false);
            SharedUtils.TeamPresenceRow(null, this.footerItems, composer, 0);
         }

         composerImpl.end(false);
         // Closes the outer column node opened at the start of the card.
         composerImpl.end(true);
      }

      return Unit.INSTANCE;
   }
}
