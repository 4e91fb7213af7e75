/*
 * Implements one two-argument callback whose behaviour is chosen by a byte tag fixed at
 * construction, so a single class can serve as many different lambdas. Each instance holds two
 * captured objects. invoke casts them and its own two arguments to the types the chosen case
 * expects, then either emits Compose UI through the passed composer or runs a non-UI action such
 * as adjusting a float holder, attaching and logging a string, or rendering a text selection. Most
 * UI cases either forward to another composable with a fixed changed-flags value, or test the low
 * bits of the changed argument and skip the whole group when the composer allows it. Case 4 writes
 * to its captured holder; otherwise no case assigns to the fields, which are final.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.node.LayoutNode;

import coil.compose.AsyncImagePainter;

import com.zenromex.user.SubscriptionManager;

import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.models.EmptyState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Shared two-argument lambda body; {@code kind} selects which captured body runs.
 */
public final class ComposableLambdaDispatcher implements Function2 {

   /**
    * Selects the branch in invoke. Because it is a byte, any value outside 0 to 28, negative ones
    * included, falls to the default thumbnail branch.
    */
   public final byte kind;
   /**
    * First captured object. Its runtime type must match the cast in the case chosen by kind, or
    * invoke throws ClassCastException before doing any work.
    */
   public final Object captured1;
   /**
    * Second captured object, cast in the same way. Several cases (0, 16, 26) read it as a
    * Function0 callback.
    */
   public final Object captured2;


   /**
    * The int parameter is not stored. Only kind and the two captured objects are kept.
    */
   public ComposableLambdaDispatcher(byte kind, int unused,
                              Object captured1, Object captured2) {
      super();
      this.kind = kind;
      this.captured1 = captured1;
      this.captured2 = captured2;
   }

   /**
    * Every branch returns Unit.INSTANCE. Kinds 0 to 28 have their own case, and any other byte value,
    * negative ones included, runs the default branch.
    */
   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      byte currentKind = this.kind;
      // Values used by several cases are read once, before the switch. sizes feeds cases 15 and
      // 25, layoutNodeFactory feeds the node-emitting cases 16 and 26, companion is the base
      // modifier in cases 16, 18 and 26, and empty is the sentinel that marks an unfilled
      // remembered slot in cases 7, 16 and 18.
      SizeConstants sizes = SizeConstants.INSTANCE;
      LayoutNodeFactory layoutNodeFactory = LayoutNode.R;
      PreferencesSerializer empty = ComposeRuntime.a;
      ModifierCompanion companion = ModifierCompanion.INSTANCE;
      // These nulls are fallbacks: variantHolder when case 25 has no variant, selection when case
      // 20 has no range, and team when case 16 has no selected state.
      VariantHolder variantHolder = null;
      TextUtils2 selection = null;
      Team team = null;
      // invalidFlag stays false, so "(changed & 3) != 2 ? true : invalidFlag" gives the same
      // result as the plain comparison used in cases 7, 16, 18 and 26.
      boolean invalidFlag = false;
      Object captured2Value = this.captured2;
      Object captured1Value = this.captured1;
      switch (currentKind) {
         case 0: {
            MatchStatus isTall = (MatchStatus) captured1Value;
            Function0 onClick = (Function0) captured2Value;
            o12 composer = (o12) firstArg;
            int changed = (Integer) secondArg;
            // readyToExecute is false only when the low two bits of changed equal 2. For example,
            // changed 6 gives 6 & 3 = 2, so false; changed 5 gives 1, so true, and skipCheckBits
            // is 1.
            boolean readyToExecute = (changed & 3) != 2 ? true : invalidFlag;
            int skipCheckBits = changed & 1;
            Composer2 composer2 = (Composer2) composer;
            // When shouldExecute returns false, skipToGroupEnd skips the whole group and no top
            // bar content is emitted on this pass.
            if (composer2.shouldExecute(skipCheckBits, readyToExecute)) {
               // The title and navigation slots are remembered composable lambdas under fixed
               // keys. Each key must stay the same between compositions for the stored instance to
               // be found again.
               yx1 composableLambda = ForzaComposeUtils.rememberValueHolder(1779382693, true, new ContentLambda2(isTall, (byte) 4), composer2);
               yx1 composableLambda2 = ForzaComposeUtils.rememberValueHolder(-2043244957, true, new ActionLambda(onClick, (byte) 18), composer2);
               tp4 colorTokens = ColorTokens.INSTANCE;
               // The scheme's primary colour is passed both as the first colour and again as the
               // second argument to xub.c, and onSurface is passed as the fifth.
               long color = ColorTokens.colorScheme(composer2).primary;
               float defaultElevation = xub.a;
               long color2 = ColorTokens.colorScheme(composer2).onSurface;
               FlingSettleKt.TopAppBar(composableLambda, null, composableLambda2, null, 0.0F, null, xub.c(color, ColorTokens.colorScheme(composer2).primary, 0L, 0L, color2, composer2, 44), null, composer2, 390, 186);
            } else {
               composer2.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            jwa state = (jwa) captured1Value;
            OnBackAction onBackAction = (OnBackAction) captured2Value;
            o12 composer = (o12) firstArg;
            int changed = (Integer) secondArg;
            boolean readyToExecute = (changed & 3) != 2 ? true : invalidFlag;
            int skipCheckBits = changed & 1;
            Composer2 composer2 = (Composer2) composer;
            if (composer2.shouldExecute(skipCheckBits, readyToExecute)) {
               // Builds the same top bar as case 0, but the title comes from the captured state
               // and the navigation slot from onBackAction.
               yx1 composableLambda = ForzaComposeUtils.rememberValueHolder(1671827288, true, new StateLambda(state, (byte) 8), composer2);
               yx1 composableLambda2 = ForzaComposeUtils.rememberValueHolder(-1720219430, true, new ComposeLambdaDispatcher2(onBackAction, (byte) 2), composer2);
               tp4 colorTokens = ColorTokens.INSTANCE;
               long color = ColorTokens.colorScheme(composer2).primary;
               float defaultElevation = xub.a;
               long color2 = ColorTokens.colorScheme(composer2).onSurface;
               FlingSettleKt.TopAppBar(composableLambda, null, composableLambda2, null, 0.0F, null, xub.c(color, ColorTokens.colorScheme(composer2).primary, 0L, 0L, color2, composer2, 44), null, composer2, 390, 186);
            } else {
               composer2.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            ComposeRoot composeRoot = (ComposeRoot) captured1Value;
            ChangeHandlers changeHandlers = (ChangeHandlers) captured2Value;
            ChangeRecord record = (ChangeRecord) firstArg;
            String value = (String) secondArg;
            // Calling getClass() on both arguments makes a null record or null value throw
            // NullPointerException before anything is attached or logged.
            record.getClass();
            value.getClass();
            // The string is attached to the root first. The logger then receives the record's name
            // and value together with the new string.
            composeRoot.attach(value);
            changeHandlers.host.getLogger().log(record.name, record.value, value);
            return Unit.INSTANCE;
         }
         case 3: {
            SyncStateHolder syncStateHolder = (SyncStateHolder) captured1Value;
            yx1 composableLambda4 = (yx1) captured2Value;
            o12 composer = (o12) firstArg;
            ((Integer) secondArg).getClass();
            // secondArg is only null-checked and must be an Integer. The changed flags passed on
            // are the fixed result of updateChangedFlags(49), not the incoming value.
            AppUtils4.NewsScreen(syncStateHolder, composableLambda4, composer, ChangedFlagsUtil.updateChangedFlags(49));
            return Unit.INSTANCE;
         }
         case 4: {
            FloatHolder floatHolder = (FloatHolder) captured1Value;
            FloatFunction floatFunction = (FloatFunction) captured2Value;
            float floatValue = (Float) firstArg;
            ((Float) secondArg).getClass();
            // The function is applied to the difference from the stored value, and the result is
            // added back. For example, with 10 stored and 14 incoming the difference is 4; if the
            // function maps 4 to 2, the stored value becomes 12. secondArg must be a non-null
            // Float but is otherwise unused.
            float existing = floatHolder.value;
            floatHolder.value = floatFunction.apply(floatValue - existing) + existing;
            return Unit.INSTANCE;
         }
         case 5: {
            OffsetAnimator offsetAnimator = (OffsetAnimator) captured1Value;
            OffsetState offsetState = (OffsetState) captured2Value;
            ScrollTarget scrollTarget = (ScrollTarget) firstArg;
            r68 activeOffset = (r68) secondArg;
            scrollTarget.getClass();
            // The animator receives the offset read from activeOffset, paired with the target,
            // before scrollIntoView is requested on that target.
            offsetAnimator.update(offsetState, new OffsetResult(activeOffset.a, scrollTarget));
            scrollTarget.scrollIntoView();
            return Unit.INSTANCE;
         }
         case 6: {
            HomeCards.HomeSpacesData homeSpacesData = (HomeCards.HomeSpacesData) captured1Value;
            Function1 function1 = (Function1) captured2Value;
            o12 composer = (o12) firstArg;
            ((Integer) secondArg).getClass();
            // Forwards the captured spaces data and callback with fixed changed flags; the
            // incoming Integer is only null-checked.
            SpacesCard.render(homeSpacesData, function1, composer, ChangedFlagsUtil.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 7: {
            TabOption selectedTab = (TabOption) captured1Value;
            Function1 onTabSelected = (Function1) captured2Value;
            o12 composer = (o12) firstArg;
            int changed = (Integer) secondArg;
            boolean readyToExecute = (changed & 3) != 2;
            int skipCheckBits = changed & 1;
            Composer2 composer2 = (Composer2) composer;
            if (composer2.shouldExecute(skipCheckBits, readyToExecute)) {
               // Draws one radio control for every entry of TabOption, in the order getEntries
               // returns them. A tab is selected only if it is the same instance as the captured
               // selection.
               for (TabOption tab : (Iterable<TabOption>) TabOption.getEntries()) {
                  boolean selected = selectedTab == tab;
                  tp4 colorTokens = ColorTokens.INSTANCE;
                  long color = ColorTokens.colorScheme(composer2).typography.color;
                  // The non-short-circuit | makes both changed checks run on every pass. The click
                  // action is rebuilt only if onTabSelected or the tab's ordinal changed, or if
                  // the slot still holds the empty sentinel; otherwise the stored action is
                  // reused.
                  boolean changesPresent = composer2.changed(onTabSelected) | composer2.changed(tab.ordinal());
                  Object rememberedValue = composer2.rememberedValue();
                  if (changesPresent || rememberedValue == empty) {
                     rememberedValue = new SwitchedAction2(onTabSelected, tab, (byte) 15);
                     composer2.updateRememberedValue(rememberedValue);
                  }

                  // The label slot is a remembered lambda built from the tab. The click action is
                  // the remembered value cast to Function0.
                  RadioControl.Render(selected, (Function0) rememberedValue, null, false, ForzaComposeUtils.rememberValueHolder(-840539661, true, new ComposeLambdaDispatcher2(tab, (byte) 11), composer2), 0L, color, composer2, 24576, 364);
               }
            } else {
               composer2.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 8: {
            String line1 = (String) captured1Value;
            yx1 composableLambda3 = (yx1) captured2Value;
            o12 composer = (o12) firstArg;
            ((Integer) secondArg).getClass();
            // Forwards the captured text and content lambda with fixed changed flags.
            ComposeUtils.renderLabel(line1, composableLambda3, composer, ChangedFlagsUtil.updateChangedFlags(49));
            return Unit.INSTANCE;
         }
         case 9: {
            StatusUi statusUi = (StatusUi) captured1Value;
            GlanceStatusStyle glanceStatusStyle = (GlanceStatusStyle) captured2Value;
            o12 composer = (o12) firstArg;
            ((Integer) secondArg).getClass();
            // Forwards the status and style with fixed changed flags; the incoming Integer is only
            // null-checked.
            AppUtils9.renderMatchStatus(statusUi, glanceStatusStyle, composer, ChangedFlagsUtil.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 10: {
            Instant2 dateLabel = (Instant2) captured1Value;
            GlanceStatusStyle glanceStatusStyle = (GlanceStatusStyle) captured2Value;
            o12 composer = (o12) firstArg;
            ((Integer) secondArg).getClass();
            // Uses the same style type as case 9 but renders a date header from the captured
            // instant.
            AppUtils9.renderDateHeader(dateLabel, glanceStatusStyle, composer, ChangedFlagsUtil.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 11: {
            SubscriptionManager subscriptionManager = (SubscriptionManager) captured1Value;
            Modifier2 modifier = (Modifier2) captured2Value;
            o12 composer = (o12) firstArg;
            ((Integer) secondArg).getClass();
            // Forwards the subscription manager and modifier with fixed changed flags.
            SearchUiHelpers.SubscriptionContent(subscriptionManager, modifier, composer, ChangedFlagsUtil.updateChangedFlags(49));
            return Unit.INSTANCE;
         }
         case 12: {
            Instant2 dateLabel = (Instant2) captured1Value;
            Modifier2 modifier = (Modifier2) captured2Value;
            o12 composer = (o12) firstArg;
            ((Integer) secondArg).getClass();
            // Passes the captured instant and modifier to the optional error text with fixed
            // changed flags.
            SearchUiHelpers.OptionalErrorText(dateLabel, modifier, composer, ChangedFlagsUtil.updateChangedFlags(49));
            return Unit.INSTANCE;
         }
         case 13: {
            DragState dragState = (DragState) captured1Value;
            Function1 function1 = (Function1) captured2Value;
            o12 composer = (o12) firstArg;
            ((Integer) secondArg).getClass();
            // Forwards the drag state and callback with fixed changed flags.
            SharedHelpers.OptionSection(dragState, function1, composer, ChangedFlagsUtil.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 14: {
            Modifier2 modifier = (Modifier2) captured1Value;
            ArrayList arrayList = (ArrayList) captured2Value;
            o12 composer = (o12) firstArg;
            ((Integer) secondArg).getClass();
            // The list is handed over as captured. The cast only checks that it is an ArrayList,
            // not what its elements are.
            SharedUtils.TeamPresenceRow(modifier, arrayList, composer, ChangedFlagsUtil.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 15: {
            IconSpec icon = (IconSpec) captured1Value;
            yx1 composableLambda2 = (yx1) captured2Value;
            o12 composer = (o12) firstArg;
            int changed = (Integer) secondArg;
            boolean readyToExecute = (changed & 3) != 2 ? true : invalidFlag;
            int skipCheckBits = changed & 1;
            Composer2 composer2 = (Composer2) composer;
            if (composer2.shouldExecute(skipCheckBits, readyToExecute)) {
               // The container's font spec is built from sizes after the default transform, plus
               // the icon's value. The captured lambda is wrapped as remembered content under a
               // fixed key.
               ContainerLayout.render(FontSpec.create(ComposeUtils.withDefaultTransform(sizes), icon.value, null, 6), 0, 0, ForzaComposeUtils.rememberValueHolder(586409233, true, new ContentLambda(composableLambda2, (byte) 3), composer2), composer2, 3072, 6);
            } else {
               composer2.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 16: {
            Function0 onDismiss = (Function0) captured2Value;
            jwa spaceState = (jwa) captured1Value;
            o12 composer = (o12) firstArg;
            int changed = (Integer) secondArg;
            boolean readyToExecute = (changed & 3) != 2;
            int skipCheckBits = changed & 1;
            Composer2 composer2 = (Composer2) composer;
            if (composer2.shouldExecute(skipCheckBits, readyToExecute)) {
               // The click handler is remembered and replaced only when onDismiss changes or the
               // slot is empty, so recomposition otherwise keeps the same instance.
               boolean changesPresent = composer2.changed(onDismiss);
               Object rememberedValue = composer2.rememberedValue();
               if (changesPresent || rememberedValue == empty) {
                  rememberedValue = new SwitchedAction(onDismiss, (byte) 0);
                  composer2.updateRememberedValue(rememberedValue);
               }

               // The clickable modifier built from the remembered handler is padded with the
               // values 16 and 12 before the colours and sizing are applied.
               Modifier2 modifier2 = AppHelpers3.paddingSymmetric(androidx.compose.foundation.b.c(companion, false, null, (Function0) rememberedValue, 15), 16.0F, 12.0F);
               tp4 colorTokens = ColorTokens.INSTANCE;
               Modifier2 modifier3 = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(FootballUiUtils2.withColor(CoroutineLauncher2.applyColor(modifier2, ColorTokens.extraColors(composer2).accent), ColorTokens.colorScheme(composer2).secondary, DecodeException.ARROW_BACK_ICON), 1.0F), 48.0F, 0.0F, 2);
               h77 measurePolicy = ComposeDefaults.resolveOverride(SessionConfigHelper.TOP_START, false);
               // The long composition key is folded to an int with Long.hashCode before it is
               // stored on the node.
               int compositeKeyHash = Long.hashCode(composer2.compositionKey);
               ComposeEntry compositionLocalMap = composer2.currentCompositionLocalMap();
               Modifier2 modifier4 = ForzaComposeUtils.wrapComposed(composer2, modifier3);
               NodeDefaults.INSTANCE.getClass();
               // Emit the layout node: create it when inserting, otherwise reuse it
               composer2.startReusableNode();
               if (composer2.inserting) {
                  composer2.createNode(layoutNodeFactory);
               } else {
                  composer2.useNode();
               }

               // The measure policy, local map and key hash are set before commitNode, and the
               // modifier after it. Case 26 uses the same order.
               ComposeHelpers2.updateNode(composer2, measurePolicy, PreferencesSerializer.SET_MEASURE_POLICY);
               ComposeHelpers2.updateNode(composer2, compositionLocalMap, PreferencesSerializer.SET_LOCAL_MAP);
               ComposeHelpers2.updateNode(composer2, compositeKeyHash, PreferencesSerializer.SET_KEY_HASH);
               ComposeHelpers2.commitNode(composer2);
               ComposeHelpers2.updateNode(composer2, modifier4, PreferencesSerializer.SET_MODIFIER);
               // A null state value leaves selectedTeam null (the local team), which takes the
               // empty branch.
               SelectedTeamState selectedState = (SelectedTeamState) spaceState.getValue();
               Team selectedTeam = selectedState != null ? selectedState.team : team;
               if (selectedTeam == null) {
                  // The two branches use adjacent replace-group keys, so the composer can tell
                  // which one was emitted and swap it when a team appears or disappears.
                  composer2.startReplaceGroup(-1721655947);
                  composer2.endGroup(false);
               } else {
                  composer2.startReplaceGroup(-1721655946);
                  Modifier2 badgeModifier = androidx.compose.foundation.layout.b.e(companion, 1.0F);
                  PaddingSpec badgePadding = new PaddingSpec(8.0F, 8.0F, 8.0F, 8.0F);
                  ColorTokens.INSTANCE.getClass();
                  TextStyleSpec titleStyle = tp4.i;
                  // The subtitle copies the base style with only the colour changed to
                  // onSurfaceVariant.
                  TextStyleSpec subtitleStyle = TextStyleSpec.copy(tp4.j, ColorTokens.colorScheme(composer2).onSurfaceVariant, 0L, null, null, 0L, null, null, 0, 0L, null, null, 0, 16777214);
                  TeamBadgeStyle badgeStyle = new TeamBadgeStyle(32.0F, titleStyle, TeamBadgeDefaults.DEFAULT, subtitleStyle);
                  yx1 placeholder = TeamBadgeSlots.DEFAULT_PLACEHOLDER;
                  // Draws the badge at size 32 with 8 padding on every side, the fixed placeholder
                  // slot and the fixed layout.
                  TeamBadge.render(selectedTeam, badgeModifier, badgePadding, 32.0F, badgeStyle, BadgeLayout.DEFAULT, placeholder, composer2, 1805744, 0);
                  composer2.endGroup(false);
               }

               // endGroup(true) closes the reusable node opened above. It runs after either team
               // branch.
               composer2.endGroup(true);
            } else {
               composer2.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 17: {
            AdLoaderWrapper adLoaderWrapper = (AdLoaderWrapper) captured1Value;
            Function1 function1 = (Function1) captured2Value;
            o12 composer = (o12) firstArg;
            ((Integer) secondArg).getClass();
            AppUtils7.SearchScreen(adLoaderWrapper, function1, composer, ChangedFlagsUtil.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 18: {
            TriStateHolder triStateHolder = (TriStateHolder) captured1Value;
            jq7 mutableState = (jq7) captured2Value;
            o12 composer = (o12) firstArg;
            int changed = (Integer) secondArg;
            boolean readyToExecute = (changed & 3) != 2;
            int skipCheckBits = changed & 1;
            Composer2 composer2 = (Composer2) composer;
            if (composer2.shouldExecute(skipCheckBits, readyToExecute)) {
               // Three outcomes, each in its own replace group: a 24-sized spinner while the
               // search is in progress, a clear button when the text is non-empty, otherwise the
               // search icon with the "Search" label.
               if ((TeamSearchState) triStateHolder.selection.getValue() == TeamSearchState.InProgress) {
                  composer2.startReplaceGroup(1054983932);
                  Modifier2 indicatorModifier = androidx.compose.foundation.layout.b.o(companion, 24.0F);
                  tp4 colorTokens = ColorTokens.INSTANCE;
                  ProgressIndicator.render(indicatorModifier, ColorTokens.colorScheme(composer2).onSurface, 2.0F, 0L, 0, 0.0F, composer2, 390, 56);
                  composer2.endGroup(false);
               } else if (((CharSequence)mutableState.getValue()).length() > 0) {
                  composer2.startReplaceGroup(1054990492);
                  // Remembered with no change key, so the clear action is built only while the
                  // slot holds the empty sentinel and then reused.
                  Object rememberedValue = composer2.rememberedValue();
                  if (rememberedValue == empty) {
                     rememberedValue = new ScrollHelper(mutableState, (byte) 11);
                     composer2.updateRememberedValue(rememberedValue);
                  }

                  ComposeContent.renderButton((Function0)rememberedValue, null, false, null, null, IconCache.CLEAR_ICON, composer2, 1572870, 62);
                  composer2.endGroup(false);
               } else {
                  composer2.startReplaceGroup(1054999281);
                  bi5 clearIcon = ComposeHelpers2.getSearchIcon();
                  tp4 colorTokens = ColorTokens.INSTANCE;
                  TextBlock.TextBlock(clearIcon, "Search", null, ColorTokens.colorScheme(composer2).onSurface, composer2, 48, 4);
                  composer2.endGroup(false);
               }
            } else {
               composer2.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 19: {
            ImageTarget imageTarget = (ImageTarget) captured1Value;
            Drawable drawable = (Drawable) captured2Value;
            o12 composer = (o12) firstArg;
            ((Integer) secondArg).getClass();
            // Hands the captured drawable to the target's own render with fixed changed flags.
            imageTarget.render(drawable, composer, ChangedFlagsUtil.updateChangedFlags(49));
            return Unit.INSTANCE;
         }
         case 20: {
            kjb selectionController = (kjb)captured1Value;
            CoroutineScope2 scope = (CoroutineScope2)captured2Value;
            ShareTarget shareTarget = (ShareTarget)firstArg;
            Context context = (Context)secondArg;
            // Reads the active flag and the top span's text; spanText is null when there is no top
            // span.
            boolean active = selectionController.h();
            TextSpan topSpan = selectionController.k();
            String spanText = topSpan != null ? topSpan.text : null;
            TextUtils2 range = selectionController.v;
            if (range != null) {
               // The packed range keeps its start in the high 32 bits and its end in the low 32
               // bits. Each is mapped through the offset mapping and then repacked. For example,
               // packed (3L << 32) | 7 gives start 3 and end 7 before mapping. With no range,
               // selection stays null.
               long oldRange = range.packed;
               a78 offsetMapping = selectionController.b;
               selection = new TextUtils2(MiscUtils.packRange(offsetMapping.o((int)(oldRange >> 32)), offsetMapping.o((int)(oldRange & 4294967295L))));
            }

            // The last argument bundles the controller, scope and context into one action, so the
            // renderer can call back into the controller.
            SelectionRenderer.render(shareTarget, context, active, spanText, selection, selectionController.i, new MultiActionFunction(selectionController, scope, context, (byte)13));
            return Unit.INSTANCE;
         }
         case 21: {
            RenderSpec renderSpec = (RenderSpec)captured1Value;
            yx1 composableLambda = (yx1)captured2Value;
            o12 composer = (o12)firstArg;
            int changed = (Integer)secondArg;
            boolean readyToExecute = (changed & 3) != 2 ? true : invalidFlag;
            int skipCheckBits = changed & 1;
            Composer2 composer2 = (Composer2)composer;
            if (composer2.shouldExecute(skipCheckBits, readyToExecute)) {
               // Resolves the default style for the captured spec and renders the content lambda
               // themed with it.
               CoroutineLauncher2.renderThemed(ThemeComponents.DefaultStyleLocal.resolve(renderSpec), composableLambda, composer2, 8);
            } else {
               composer2.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 22: {
            Modifier2 modifier = (Modifier2)captured1Value;
            DetailItem detailItem = (DetailItem)captured2Value;
            o12 composer = (o12)firstArg;
            ((Integer)secondArg).getClass();
            // Forwards the modifier and detail item with fixed changed flags.
            AppUtils9.renderDetailRow(modifier, detailItem, composer, ChangedFlagsUtil.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 23: {
            sqb ticketState = (sqb)captured1Value;
            Modifier2 modifier = (Modifier2)captured2Value;
            o12 composer = (o12)firstArg;
            ((Integer)secondArg).getClass();
            // Forwards the ticket state and modifier with fixed changed flags.
            TicketTimelineCard.render(ticketState, modifier, composer, ChangedFlagsUtil.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 24: {
            EmptyState emptyState = (EmptyState)captured1Value;
            Modifier2 modifier = (Modifier2)captured2Value;
            o12 composer = (o12)firstArg;
            ((Integer)secondArg).getClass();
            // Forwards the empty-state model and modifier with fixed changed flags.
            ComposeUtils.renderEmptyState(emptyState, modifier, composer, ChangedFlagsUtil.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 25: {
            Variant superHub = (Variant)captured1Value;
            IconHolder calendarIcon = (IconHolder)captured2Value;
            o12 composer = (o12)firstArg;
            Composer2 composer2;
            // The && short-circuits, so composer2 is assigned and isSkipping is asked only when
            // the low two bits equal 2. Skipping needs both conditions. The else branch uses the
            // uncast composer.
            if ((((Integer)secondArg).intValue() & 3) == 2 && (composer2 = (Composer2)composer).isSkipping()) {
               composer2.skipToGroupEnd();
            } else {
               // The icon is drawn with an empty label and padding scaled to 24. A null variant
               // passes variantHolder, which is null.
               UiHelpersKt.LabeledIcon(calendarIcon, "", ComposeUtils.withScaledPadding(sizes, 24.0F), 0, superHub != null ? new VariantHolder(new VariantValue(superHub)) : variantHolder, composer, 32816, 8);
            }

            return Unit.INSTANCE;
         }
         case 26: {
            Function0 onClick = (Function0) captured2Value;
            String builderContent = (String) captured1Value;
            o12 composer = (o12) firstArg;
            int changed = (Integer) secondArg;
            boolean readyToExecute = (changed & 3) != 2;
            int skipCheckBits = changed & 1;
            Composer2 composer2 = (Composer2) composer;
            if (composer2.shouldExecute(skipCheckBits, readyToExecute)) {
               // Emits a full-width node box in the same sequence as case 16, but with no click
               // handler on the box itself.
               Modifier2 modifier2 = androidx.compose.foundation.layout.b.e(companion, 1.0F);
               h77 measurePolicy = ComposeDefaults.resolveOverride(SessionConfigHelper.TOP_START, false);
               int compositeKeyHash = Long.hashCode(composer2.compositionKey);
               ComposeEntry compositionLocalMap = composer2.currentCompositionLocalMap();
               Modifier2 modifier3 = ForzaComposeUtils.wrapComposed(composer2, modifier2);
               NodeDefaults.INSTANCE.getClass();
               // Emit the layout node: create it when inserting, otherwise reuse it
               composer2.startReusableNode();
               if (composer2.inserting) {
                  composer2.createNode(layoutNodeFactory);
               } else {
                  composer2.useNode();
               }

               ComposeHelpers2.updateNode(composer2, measurePolicy, PreferencesSerializer.SET_MEASURE_POLICY);
               ComposeHelpers2.updateNode(composer2, compositionLocalMap, PreferencesSerializer.SET_LOCAL_MAP);
               ComposeHelpers2.updateNode(composer2, compositeKeyHash, PreferencesSerializer.SET_KEY_HASH);
               ComposeHelpers2.commitNode(composer2);
               ComposeHelpers2.updateNode(composer2, modifier3, PreferencesSerializer.SET_MODIFIER);
               // The inner card is aligned to the centre end and receives onClick. Its border uses
               // onSurface, and its content is a remembered label built from the captured string.
               Modifier2 alignedModifier = IconSource.INSTANCE.align(companion, SessionConfigHelper.CENTER_END);
               PaddingSpec defaultPadding = Dimens2.DEFAULT_PADDING;
               tp4 colorTokens = ColorTokens.INSTANCE;
               ComposeSupport.renderSelectableCard(onClick, alignedModifier, false, null, Dimens2.createBorder(0L, ColorTokens.colorScheme(composer2).onSurface, composer2, 13), null, ForzaComposeUtils.rememberValueHolder(-291630961, true, new LabelLambda(builderContent, (byte) 3), composer2), composer2, 805306368, 492);
               composer2.endGroup(true);
            } else {
               composer2.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 27: {
            Modifier2 modifier = (Modifier2)captured1Value;
            ErrorState errorState = (ErrorState)captured2Value;
            o12 composer = (o12)firstArg;
            ((Integer)secondArg).getClass();
            // Forwards the modifier and error state with fixed changed flags.
            SharedHelpers.ErrorBanner(modifier, errorState, composer, ChangedFlagsUtil.updateChangedFlags(385));
            return Unit.INSTANCE;
         }
         case 28: {
            TreeMatch treeMatch = (TreeMatch)captured1Value;
            Modifier2 modifier = (Modifier2)captured2Value;
            o12 composer = (o12)firstArg;
            ((Integer)secondArg).getClass();
            // Forwards the match and modifier with fixed changed flags.
            ComposeUtils.renderKeyValue(treeMatch, modifier, composer, ChangedFlagsUtil.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         default: {
            // Reached for any kind other than 0 to 28. captured1 must be an AsyncImagePainter or
            // the cast throws.
            AsyncImagePainter painter = (AsyncImagePainter)captured1Value;
            Modifier2 modifier = (Modifier2)captured2Value;
            o12 composer = (o12)firstArg;
            ((Integer)secondArg).getClass();
            WidgetUiHelpers.showThumbnailPlaceholder(painter, modifier, composer, ChangedFlagsUtil.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Takes kind last and skips the unused int of the first constructor; the fields are assigned
    * directly.
    */
   public ComposableLambdaDispatcher(Object captured1, Object captured2, byte kind) {
      this.kind = kind;
      this.captured1 = captured1;
      this.captured2 = captured2;
   }

   /**
    * The Function0 is stored as captured2, which is where cases 0, 16 and 26 read their click or
    * dismiss callback.
    */
   public ComposableLambdaDispatcher(Function0 function, Object captured1, byte kind) {
      this.kind = kind;
      this.captured2 = function;
      this.captured1 = captured1;
   }
}
