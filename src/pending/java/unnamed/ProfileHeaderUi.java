/*
 * Composable header: a column holding a spacer, then a row with either a formatted
 * name-and-company title beside an avatar or a placeholder spacer, plus an optional clickable
 * action icon, then an optional animated linear progress bar. All displayed state comes from
 * HeaderUiState, and onTryClick fires only from the action icon. When the composer provides a
 * restart scope, it receives a block built from the same flags and arguments, used to restart this
 * function on recomposition.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ProfileHeaderUi {
   public static final void ProfileHeader(HeaderUiState ui, Function0 onTryClick, Modifier2 modifier, ComposerApi composer, int flags) {
      // ui and onTryClick must not be null; getClass throws on null.
      ui.getClass();
      onTryClick.getClass();
      Composer2 it = (Composer2)composer;
      it.startRestartGroup(-295801747);
      // Merges the caller's flags with per-argument change bits (4/2, 32/16, 256/128); 146 after
      // mask 147 means all three are unchanged and no run is forced, and the body is skipped only
      // if the composer also allows skipping.
      if (((flags | (it.changed(ui) ? 4 : 2) | (it.changedInstance(onTryClick) ? 32 : 16) | (it.changed(modifier) ? 256 : 128)) & 147) == 146 && it.getSkipping()) {
         it.skipToGroupEnd();
      } else {
         // The outer column's policy, locals, key hash and modifier are set in that order right
         // after its node is created or reused.
         CellAlignment measurePolicy = RememberPointer.columnMeasurePolicy(UiHelpers.startAlignment, SessionConfigHelper.VERTICAL_START, it, 0);
         int cm = Long.hashCode(it.compoundKeyHash);
         ComposeEntry ln = it.currentCompositionLocalMap();
         Modifier2 modifiers = ComposedModifiers.wrapComposed(it, modifier);
         ComposeConstants.DEFAULT.getClass();
         it.startReusableNode();
         boolean inserting = it.inserting;
         NodeFactory nodeFactory = LayoutNode.R;
         // createNode runs on first composition and useNode reattaches the existing node on
         // recomposition; the same pattern repeats for the row and the title.
         if (inserting) {
            it.createNode(nodeFactory);
         } else {
            it.useNode();
         }

         NodeSetter setMeasurePolicy = PreferencesSerializer.SET_MEASURE_POLICY;
         ComposeUtils.set(it, measurePolicy, setMeasurePolicy);
         NodeSetter setLocals = PreferencesSerializer.SET_COMPOSITION_LOCALS;
         ComposeUtils.set(it, ln, setLocals);
         Integer hashCodeBoxed = cm;
         NodeSetter setKeyHash = PreferencesSerializer.SET_COMPOSITE_KEY_HASH;
         ComposeUtils.set(it, hashCodeBoxed, setKeyHash);
         ComposeUtils.applyUpdate(it);
         NodeSetter setModifier = PreferencesSerializer.SET_MODIFIER;
         ComposeUtils.set(it, modifiers, setModifier);
         ModifierCompanion companion = ModifierCompanion.INSTANCE;
         MiscUtils2.Spacer(it, androidx.compose.foundation.layout.b.g(companion, 16.0F));
         VerticalBias centerAlignment = SessionConfigHelper.HORIZONTAL_CENTER;
         Modifier2 rowModifier = androidx.compose.foundation.layout.b.e(AppHelpers3.paddingSymmetric(companion, 16.0F, 0.0F, 2), 1.0F);
         RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(UiHelpers.fillModifier, centerAlignment, it, 54);
         int rowHash = Long.hashCode(it.compoundKeyHash);
         ComposeEntry rowLocals = it.currentCompositionLocalMap();
         Modifier2 rowModifiers = ComposedModifiers.wrapComposed(it, rowModifier);
         it.startReusableNode();
         if (it.inserting) {
            it.createNode(nodeFactory);
         } else {
            it.useNode();
         }

         ComposeUtils.set(it, rowPolicy, setMeasurePolicy);
         ComposeUtils.set(it, rowLocals, setLocals);
         ProgramUtils.setValueAndApply(rowHash, it, setKeyHash, it);
         ComposeUtils.set(it, rowModifiers, setModifier);
         // Row content depends on the state type: NamedHeaderState gets avatar and title,
         // EmptyHeaderState gets a spacer, and any other type throws the error built by
         // ErrorThrower.
         if (ui instanceof NamedHeaderState) {
            it.startReplaceGroup(359789399);
            // The string resource is filled through its "name" and "company" placeholders before
            // formatting; the company also supplies the avatar colour.
            TemplateFormatter formatter = TemplateFormatter.from((Context)it.consume(ContextKey.CONTEXT), 2131821283);
            NamedHeaderState named = (NamedHeaderState)ui;
            Company company = named.company;
            formatter.put(named.name, "name");
            formatter.put(company.name, "company");
            CharSequence title = formatter.format();
            RowPolicy titlePolicy = RowPolicies.rowMeasurePolicy(UiHelpers.rowPolicy, centerAlignment, it, 48);
            int titleHash = Long.hashCode(it.compoundKeyHash);
            ComposeEntry titleLocals = it.currentCompositionLocalMap();
            Modifier2 titleModifiers = ComposedModifiers.wrapComposed(it, companion);
            it.startReusableNode();
            if (it.inserting) {
               it.createNode(nodeFactory);
            } else {
               it.useNode();
            }

            ComposeUtils.set(it, titlePolicy, setMeasurePolicy);
            ComposeUtils.set(it, titleLocals, setLocals);
            ProgramUtils.setValueAndApply(titleHash, it, setKeyHash, it);
            ComposeUtils.set(it, titleModifiers, setModifier);
            Renderer.Avatar(named.avatar, ColorUtils.fromInt(company.brandColor), 0.0F, it, 0, 4);
            MiscUtils2.Spacer(it, androidx.compose.foundation.layout.b.s(companion, 8.0F));
            String text = title.toString();
            long fontSize = ChangedFlagsUtil.sp(14);
            TextWeight weight = TextWeight.STRONG;
            // The title uses the named state's content colour at 14 sp with strong weight.
            TextBlock2.Text(text, null, named.colors.content, fontSize, weight, 0L, null, 0L, 2, false, 1, 0, null, null, it, 1597440, 24960, 241578);
            // Closes the title node, then the replace group of the named branch.
            it.endGroup(true);
            it.endGroup(false);
         } else {
            if (!(ui instanceof EmptyHeaderState)) {
               throw ErrorThrower.unexpectedState(1535625002, it, false);
            }

            it.startReplaceGroup(360834719);
            // A spacer takes the title's place.
            MiscUtils2.Spacer(it, androidx.compose.foundation.layout.b.s(companion, 1.0F));
            it.endGroup(false);
         }

         it.startReplaceGroup(1535664197);
         // The action icon appears only when the state asks for it, tinted with the content colour
         // and made clickable through onTryClick.
         if (ui.isActionVisible()) {
            PainterRef icon = AppUiUtils2.painterResource(2131231004, 0, it);
            String description = StringResources.stringResource(it, 2131821051);
            long tint = ui.getColors().content;
            TextBlock.TextBlockImpl(icon, description, androidx.compose.foundation.b.c(companion, false, null, onTryClick, 15), tint, it, 8, 0);
         }

         it.endGroup(false);
         // Closes the row node; the column stays open for the progress bar.
         it.endGroup(true);
         it.startReplaceGroup(-1116807584);
         ProgressState progress = ui.getProgress();
         it.startReplaceGroup(-1116806075);
         // The bar is shown only when progress is visible, and its value is animated with a tween
         // of 200.
         if (progress.visible) {
            MiscUtils2.Spacer(it, androidx.compose.foundation.layout.b.g(companion, 16.0F));
            AnimatedState state = Animations.animateFloat(progress.value, ColorUtils.tween(200, 0, null, 6), null, it, 48, 28);
            // The track is one of two fixed colours, chosen by whether the background is dark.
            long trackColor = CouponsRenderer.isDark(ui.getColors().background) ? ColorUtils.fromInt(1728053247) : ColorUtils.fromInt(1291845632);
            SurveyUiColors colors = ui.getColors();
            long background = colors.background;
            long indicatorColor = colors.accent;
            int stability = ColorValue.STABILITY;
            // An indicator in the background colour would be invisible, so a translucent variant is used.
            if (ColorCompare.equalsImpl0(background, indicatorColor) && ColorCompare.equalsImpl0(background, ColorValue.WHITE)) {
               indicatorColor = ColorUtils.fromLong(3439329279L);
            } else if (ColorCompare.equalsImpl0(background, indicatorColor) && ColorCompare.equalsImpl0(background, ColorValue.BLACK)) {
               indicatorColor = ColorUtils.fromLong(2147483648L);
            }

            Modifier2 progressModifier = androidx.compose.foundation.layout.b.e(companion, 1.0F);
            it.startReplaceGroup(1535712593);
            boolean stateChanged = it.changed(state);
            Object progressProvider = it.rememberedValue();
            PreferencesSerializer empty = ComposeRuntime.EMPTY;
            // The progress provider is rebuilt only when the animated state object changes.
            if (stateChanged || progressProvider == empty) {
               progressProvider = new LazyProvider(state, (byte)17);
               it.updateRememberedValue(progressProvider);
            }

            Function0 progressValue = (Function0)progressProvider;
            // The draw callback takes no inputs, so it is built once and reused for the rest of
            // the composition.
            Object drawCallback = ErrorThrower.startGroupRemembered(1535720630, it, false);
            if (drawCallback == empty) {
               drawCallback = new ValidatorFunction((byte)3);
               it.updateRememberedValue(drawCallback);
            }

            Function1 onDraw = (Function1)drawCallback;
            it.endGroup(false);
            ProgressIndicators.linear(progressValue, progressModifier, indicatorColor, trackColor, 2, 0.0F, onDraw, it, 1769520, 0);
         }

         ResourceUtils.recordBooleans(it, false, false, true);
      }

      ScopeUpdate scope = it.endRestartGroup();
      if (scope != null) {
         scope.block = new ComposeContentLambda3((byte)18, flags, ui, onTryClick, modifier, false);
      }

   }
}
