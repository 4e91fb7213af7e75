/*
 * Two composable content lambdas share this class, and the kind byte picks between them. Any
 * non-zero kind draws a full-width surface shaped by LOCAL_CONFIG, with a kind-0 instance holding
 * the same state, callbacks and actions as its content. Kind 0 emits a padded layout node with a
 * "Select time" title, the time picker for state, and a full-width node. That node holds a done
 * button calling onDone and a confirm button whose handler is remembered from state, actions and
 * onTimeSelected. Both kinds skip all work when the composer allows it.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectTimeContentFunction2 implements Function2 {
   /**
    * 0 selects the picker body; any other value selects the surface wrapper.
    */
   public final byte kind;
   public final ClockModel state;
   public final Function0 onDone;
   public final AnyAnnotation actions;
   public final Function1 onTimeSelected;

   public SelectTimeContentFunction2(ClockModel state, Function0 onDone, AnyAnnotation actions, Function1 onTimeSelected, byte kind) {
      this.kind = kind;
      this.state = state;
      this.onDone = onDone;
      this.actions = actions;
      this.onTimeSelected = onTimeSelected;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)first;
            Composer2 skipCheck;
            // The body is skipped only when the low two bits of the changed flags equal 2 and the
            // composer reports skipping. With flags 2 (2 & 3 = 2) it may skip; with 3 or 0 it
            // always composes.
            if ((((Number)second).intValue() & 3) == 2 && (skipCheck = (Composer2)composer).getSkipping()) {
               skipCheck.skipToGroupEnd();
            } else {
               Modifier padded = AppHelpers3.paddingAll(modifier, 24.0F);
               Alignment verticalAlignment = SessionConfigHelper.VERTICAL_CENTER;
               MultiMeasureLayout rowPolicy = RememberPointer.measurePolicy(UiHelpers.startAlignment, verticalAlignment, composer, 48);
               Composer2 keyComposer = (Composer2)composer;
               int keyHash = Long.hashCode(keyComposer.compoundKeyHash);
               ComposeEntry localMap = keyComposer.currentLocalMap();
               Modifier materialized = ComposeUtils.wrapComposed(composer, padded);
               ComposeConstants.COMPANION.getClass();
               Composer2 nodeComposer = (Composer2)composer;
               // Each layout node follows the same order. Start a reusable node, create it when
               // inserting or else reuse it, set measure policy, local map and key hash, apply,
               // then set the modifier. The second node reuses the same factory and the four
               // setters.
               nodeComposer.startReusableNode();
               boolean inserting = nodeComposer.inserting;
               NodeFactory factory = LayoutNode.R;
               if (inserting) {
                  nodeComposer.createNode(factory);
               } else {
                  nodeComposer.useNode();
               }

               NodeSetter setMeasurePolicy = PreferencesSerializer.IDENTITY_C;
               Upd.set(composer, rowPolicy, setMeasurePolicy);
               NodeSetter setLocalMap = PreferencesSerializer.IDENTITY_B;
               Upd.set(composer, localMap, setLocalMap);
               Integer boxedKeyHash = keyHash;
               NodeSetter setKeyHash = PreferencesSerializer.IDENTITY_D;
               Upd.set(composer, boxedKeyHash, setKeyHash);
               Upd.apply(composer);
               NodeSetter setModifier = PreferencesSerializer.IDENTITY_A;
               Upd.set(composer, materialized, setModifier);
               ContentBlockScopeImpl.text("Select time", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                     ((Typography)nodeComposer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).titleStyle, composer, 6, 0, 131070);
               CommonUtils.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, 24.0F));
               ClockModel state = this.state;
               // The picker and the confirm handler below capture the same ClockModel, so the
               // handler works on the state the picker shows.
               ClockUtils.timePicker(state, null, null, 0, composer, 0);
               CommonUtils.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, 24.0F));
               Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
               ColumnPolicy buttonRowPolicy = ColumnKt.measurePolicy(UiHelpers.defaultArrangement, SessionConfigHelper.DEFAULT_HORIZONTAL, composer, 6);
               int buttonRowKeyHash = Long.hashCode(nodeComposer.compoundKeyHash);
               ComposeEntry buttonRowLocalMap = nodeComposer.currentLocalMap();
               Modifier buttonRowModifier = ComposeUtils.wrapComposed(composer, fullWidth);
               nodeComposer.startReusableNode();
               if (nodeComposer.inserting) {
                  nodeComposer.createNode(factory);
               } else {
                  nodeComposer.useNode();
               }

               Upd.set(composer, buttonRowPolicy, setMeasurePolicy);
               Upd.set(composer, buttonRowLocalMap, setLocalMap);
               Upd.set(composer, buttonRowKeyHash, setKeyHash);
               Upd.apply(composer);
               Upd.set(composer, buttonRowModifier, setModifier);
               ContentBlock doneContent = ComposableSingletons.doneContent;
               Button.render(this.onDone, null, false, null, null, null, doneContent, composer, 805306368, 510);
               CommonUtils.spacer(composer, androidx.compose.foundation.layout.b.s(modifier, 8.0F));
               // The confirm handler is remembered inside its own replace group, which end(false)
               // closes before the confirm button renders.
               nodeComposer.startReplaceGroup(1567839311);
               boolean stateChanged = nodeComposer.changedInstance(state);
               AnyAnnotation actions = this.actions;
               boolean actionsChanged = stateChanged | nodeComposer.changed(actions);
               Function1 onTimeSelected = this.onTimeSelected;
               boolean changed = actionsChanged | nodeComposer.changed(onTimeSelected);
               Object remembered = nodeComposer.rememberedValue();
               // A new MultiTask of kind 7 is built when state, actions or onTimeSelected changed,
               // or when the slot still holds EMPTY on first composition. Otherwise the earlier
               // instance is reused as the confirm button's handler.
               if (changed || remembered == ComposerCompanion.EMPTY) {
                  remembered = new MultiTask(state, actions, onTimeSelected, (byte)7);
                  nodeComposer.updateRememberedValue(remembered);
               }

               Function0 onConfirm = (Function0)remembered;
               nodeComposer.end(false);
               Button.render(onConfirm, null, false, null, null, null, ComposableSingletons.confirmContent, composer, 805306368, 510);
               // These two end(true) calls close the button-row node and then the outer node, the
               // reverse of the order they were opened. Dropping either leaves the node groups
               // unbalanced.
               nodeComposer.end(true);
               nodeComposer.end(true);
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)first;
            Composer2 skipCheck;
            if ((((Number)second).intValue() & 3) == 2 && (skipCheck = (Composer2)composer).getSkipping()) {
               skipCheck.skipToGroupEnd();
            } else {
               ProvidableCompositionLocal configLocal = LocalsHolder.LOCAL_CONFIG;
               // The shape comes from the LocalConfig consumed through LOCAL_CONFIG, so it follows
               // whatever config is provided above this composable.
               MessageList shape = ((LocalConfig)((Composer2)composer).consume(configLocal)).shape;
               Modifier fillWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
               Function1 onTimeSelected = this.onTimeSelected;
               // The surface content is a kind-0 instance built from this instance's state,
               // onDone, actions and onTimeSelected, passed through rememberValueHolder.
               SurfaceKt.surface(fillWidth, shape, 0L, 0L, 6.0F, 0.0F, null,
                     ComposeUtils.rememberValueHolder(-1066676752, true, new SelectTimeContentFunction2(this.state, this.onDone, this.actions, onTimeSelected, (byte)0), composer),
                     composer, 12607494, 108);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
