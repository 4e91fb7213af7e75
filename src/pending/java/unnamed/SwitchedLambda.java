/*
 * Packs twenty-two numbered callbacks plus a default one into a single TriFunction class. The
 * constructor stores a byte kind and two captured objects, and invoke switches on kind to cast
 * those captures and its three arguments to the types that branch expects. Most branches are
 * composable bodies: they take a scope or navigation entry, a Composer and an int of change flags,
 * emit UI through the composer and return Unit.INSTANCE. Navigation branches read string arguments
 * from the entry's bundle; when one is missing they report it through NavErrors.missingArgument
 * and return null. Kind 15 instead computes a fling settle value from three floats, kind 16
 * returns a decorated Modifier2, and kind 17 attaches a typeface span to a Spannable.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.BaseBundle;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * All three fields are final, so the branch an instance runs and the objects it captured are fixed
 * when it is constructed.
 */
public final class SwitchedLambda implements TriFunction {
   /**
    * Selects the branch in invoke. Values 0 to 21 have their own case, and every other byte value,
    * negatives included, runs the default branch.
    */
   public final byte kind;
   /**
    * First captured object, whose type depends on kind, for example a ListenerSpec for kind 0 or a
    * Spannable for kind 17. A pairing that does not match fails with ClassCastException at the
    * cast in invoke.
    */
   public final Object state;
   /**
    * Second captured object, cast per branch like state. For kind 15 it is the Tab direction, and
    * for kind 17 it is the CaseDispatcher whose state holds the font cache.
    */
   public final Object extra;

   /**
    * Argument order differs from field order: state and extra come first and kind comes last.
    */
   public SwitchedLambda(Object state, Object extra, byte kind) {
      this.kind = kind;
      this.state = state;
      this.extra = extra;
   }

   /**
    * The three arguments mean different things per branch: receiver, Composer and boxed change
    * flags in composable branches, three Floats in kind 15, and a SpanStyle with start and end
    * indices in kind 17. Unboxing a null Integer or Float throws NullPointerException before any
    * work is done.
    */
   @Override
   public final Object invoke(Object first, Object second, Object third) {
      byte kind = this.kind;
      ModifierCompanion baseModifier = ModifierCompanion.INSTANCE;
      // empty is the sentinel that rememberedValue returns for a slot never written, so each
      // remember block below compares against it to decide whether to build a new value.
      NodeApplier empty = Content.EMPTY;
      Object extra = this.extra;
      Object state = this.state;
      switch (kind) {
         case 0: {
            ListenerSpec spec = (ListenerSpec) state;
            Function1 onChange = (Function1) extra;
            Scope scope = (Scope) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            // getClass on a null scope throws NullPointerException, so this line acts as a
            // non-null check on the receiver; the same pattern recurs on the first argument of
            // most branches.
            scope.getClass();
            // dirty is false only when the bits under mask 17 equal exactly 16: changed = 16 gives
            // false, while 0 or 17 give true. When impl.S returns false the body is replaced by
            // skipToGroupEnd.
            boolean dirty = (changed & 17) != 16;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.S(changed & 1, dirty)) {
               Modifier2 fillWidth = androidx.compose.foundation.layout.b.e(baseModifier, 1.0F);
               Spec shape = PositionUtils.spec(62);
               // The single | evaluates both changed calls on every pass. With ||, the second
               // comparison could be skipped, which would shift the composer's remembered
               // comparison slots.
               boolean invalid = impl.changed(spec) | impl.changed(onChange);
               Object action = impl.rememberedValue();
               // The action is rebuilt when spec or onChange differ from the last composition, or
               // on the first composition when the slot still holds empty. Otherwise the same
               // TaskAction is reused, so the surface receives a stable callback.
               if (invalid || action == empty) {
                  action = new TaskAction(spec, onChange, (byte) 17);
                  impl.updateRememberedValue(action);
               }

               // Renders a full-width switch surface that runs the remembered action, with its
               // content supplied as a composable lambda built around spec.
               UiHelpers.renderSwitchSurface((Function0) action, fillWidth, false, null, null, shape, null, null,
                  ComposableHelpers.composableLambda(-1845008645, true, new ComposeLambdaBody(spec, (byte) 3), impl), impl, 100663344, 220);
            } else {
               // skipToGroupEnd keeps the previously emitted content when this body is not rerun.
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            StateHolder2 expanded = (StateHolder2) state;
            ve8 padding = (ve8) extra;
            ModifierScope scope = (ModifierScope) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            scope.getClass();
            // When bits 1 and 2 are both clear, the caller passed no information about scope. The
            // scope is therefore compared here, and 4 (differs) or 2 (same) is or-ed in; for
            // example, changed = 0 with an unchanged scope becomes 2.
            if ((changed & 6) == 0) {
               changed |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
            }

            // Continuing that example, 2 & 19 is 2, not 18, so dirty is true. Only values whose
            // bits under mask 19 equal 18, such as 18 itself, give false.
            boolean dirty = (changed & 19) != 18;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.S(changed & 1, dirty)) {
               // The expanded flag is read from the state holder here, so this body depends on
               // that state. The item modifier is full width, takes the values from padding, and
               // adds 16 in the second slot of paddingMasked with mask 13.
               OptionalSection.render(
                  (Boolean) expanded.getValue(),
                  ModifierScope.itemModifier(scope,
                     Paddings.paddingMasked(Paddings.paddingValues(androidx.compose.foundation.layout.b.e(baseModifier, 1.0F), padding), 0.0F, 16.0F, 0.0F, 0.0F, 13),
                     null, 7),
                  false,
                  null,
                  impl,
                  384,
                  8
               );
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            Gender gender = (Gender) state;
            Function1 onSelect = (Function1) extra;
            Scope scope = (Scope) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            scope.getClass();
            boolean dirty = (changed & 17) != 16;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.S(changed & 1, dirty)) {
               // The row's measure policy, the current locals and a hash of impl.T are prepared
               // first, then written onto the node opened below.
               ValueHolderX policy = RowPolicies.measurePolicy(UiHelpers.rowPolicy, qt6.l, impl, 0);
               int keyHash = Long.hashCode(impl.T);
               CompositionLocalMap locals = impl.m();
               Modifier2 rowModifier = ComposableHelpers.wrapComposed(impl, baseModifier);
               ComposeNodeProvider.INSTANCE.getClass();
               // The node is created only while the composer is inserting, and reused through
               // useNode otherwise. The four ComposeUtils.update calls then write the measure
               // policy, composition locals, key hash and modifier onto it.
               impl.startReusableNode();
               if (impl.inserting) {
                  impl.createNode(LayoutNode.R);
               } else {
                  impl.useNode();
               }

               ComposeUtils.update(impl, policy, NodeApplier.setMeasurePolicy);
               ComposeUtils.update(impl, locals, NodeApplier.setCompositionLocals);
               ComposeUtils.update(impl, keyHash, NodeApplier.setKeyHash);
               ComposeUtils.syncKeyHash(impl);
               ComposeUtils.update(impl, rowModifier, NodeApplier.setModifier);
               // male is true only for Gender.Male and female only for Gender.Female, so any other
               // Gender value leaves both switches unchecked.
               boolean male = gender == Gender.Male;
               SwitchStyle maleStyle = SwitchStyles.create(false, impl, 3);
               // Each switch has its own remembered action, read from consecutive slots, and both
               // are rebuilt when onSelect changes. They differ only in the byte given to
               // EnumSelectionAction: 0 for the male switch, 1 for the female one.
               boolean maleInvalid = impl.changed(onSelect);
               Object onMale = impl.rememberedValue();
               if (maleInvalid || onMale == empty) {
                  onMale = new EnumSelectionAction(onSelect, (byte) 0);
                  impl.updateRememberedValue(onMale);
               }

               SwitchControl.show(male, (Function0) onMale, DensityUtils.maleLabel, null, false, null, null, maleStyle, null, null, impl, 384, 2808);
               // An 8-unit spacer separates the two switches inside the row.
               DividerHelper.spacer(impl, androidx.compose.foundation.layout.b.s(baseModifier, 8.0F));
               boolean female = gender == Gender.Female;
               SwitchStyle femaleStyle = SwitchStyles.create(false, impl, 3);
               boolean femaleInvalid = impl.changed(onSelect);
               Object onFemale = impl.rememberedValue();
               if (femaleInvalid || onFemale == empty) {
                  onFemale = new EnumSelectionAction(onSelect, (byte) 1);
                  impl.updateRememberedValue(onFemale);
               }

               SwitchControl.show(female, (Function0) onFemale, DensityUtils.femaleLabel, null, false, null, null, femaleStyle, null, null, impl, 384, 2808);
               impl.q(true);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            // Only the engine is taken from the captured CoroutineTarget; its isLoaded result
            // chooses which content is shown.
            Engine engine = ((CoroutineTarget) state).engine;
            Function1 onAction = (Function1) extra;
            NullableResult result = (NullableResult) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            result.getClass();
            // The flag for result is inferred as in kind 1, except that bit 8 chooses
            // changedInstance over changed. For example, changed = 8 is compared with
            // changedInstance, then 4 or 2 is or-ed in.
            if ((changed & 6) == 0) {
               changed |= ((changed & 8) == 0 ? ((ComposerImpl) composer).changed(result) : ((ComposerImpl) composer).changedInstance(result)) ? 4 : 2;
            }

            boolean dirty = (changed & 19) != 18;
            int skipFlag = changed & 1;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.S(skipFlag, dirty)) {
               // A loaded engine has its data read through the LazyHolder state and handed to
               // ResultViews.content. An unloaded one shows ResultViews.fallback with onAction,
               // and each path calls impl.c0 with its own constant first.
               boolean loaded = engine.isLoaded();
               if (loaded) {
                  impl.c0(1553991455);
                  LazyValue value = (LazyValue) ((LazyHolder) engine.state).getValue();
                  value.getClass();
                  // changed & 14 forwards only bits 1 to 3, the flags computed above for result.
                  ResultViews.content(result, ((LazyValueImpl) value).data, impl, changed & 14);
                  impl.q(false);
               } else {
                  if (loaded) {
                     throw ArcBuilderKt.groupError(1553990173, impl, false);
                  }

                  impl.c0(1553993668);
                  ResultViews.fallback(result, onAction, impl, changed & 14);
                  impl.q(false);
               }
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 4: {
            SourceState source = (SourceState) state;
            StateHolder2 items = (StateHolder2) extra;
            StatsSection section = (StatsSection) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            section.getClass();
            boolean dirty = (changed & 17) != 16;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.S(changed & 1, dirty)) {
               // Both derived states are remembered without keys. They are created on the first
               // composition and reused afterwards, so their readers keep the source and items
               // captured that first time.
               Object ready = impl.rememberedValue();
               if (ready == empty) {
                  ready = RememberHelper.derive(new StateReader(source, items));
                  impl.updateRememberedValue(ready);
               }

               StateHolder2 readyState = (StateHolder2) ready;
               Object flag = impl.rememberedValue();
               if (flag == empty) {
                  flag = RememberHelper.derive(new LazyPropertyReader(items, (byte) 7));
                  impl.updateRememberedValue(flag);
               }

               StateHolder2 flagState = (StateHolder2) flag;
               int groupKey;
               int stringRes;
               // Chooses one of three string resources. The first is used while readyState is
               // false, the second when ready and flagState is true, and the third when ready and
               // flagState is false. The paired groupKey goes into stringInGroup together with the
               // resource.
               if (!(Boolean) readyState.getValue()) {
                  groupKey = -1578283526;
                  stringRes = 2131821903;
               } else if ((Boolean) flagState.getValue()) {
                  groupKey = -1578281505;
                  stringRes = 2131820725;
               } else {
                  groupKey = -1578279620;
                  stringRes = 2131820742;
               }

               String text = ArcBuilderKt.stringInGroup(impl, groupKey, stringRes, impl, false);
               AppTheme.textStyles.getClass();
               // The chosen text is drawn in the label style, with every other text argument left
               // at its default.
               TextComponent.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.labelStyle, impl, 0, 0, 131070);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 5: {
            Section section = (Section) state;
            StateHolder2 seen = (StateHolder2) extra;
            Scope2 scope = (Scope2) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            scope.getClass();
            boolean dirty = (changed & 17) != 16;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.S(changed & 1, dirty)) {
               // The divider is drawn only for Section.News while seen holds false. Any other
               // section, or News once seen turns true, takes the else branch, which emits
               // nothing.
               if (section == Section.News && !(Boolean) seen.getValue()) {
                  impl.c0(400981693);
                  TextStyles styles = AppTheme.textStyles;
                  // The divider color comes from the theme's lines.divider entry.
                  Separator.line(null, AppTheme.colors(impl).lines.divider, 0L, null, impl, 0, 13);
                  impl.q(false);
               } else {
                  impl.c0(401076832);
                  impl.q(false);
               }
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 6: {
            ComposableTarget target = (ComposableTarget) state;
            Action2 navigator = (Action2) extra;
            NavArguments entry = (NavArguments) first;
            Composer composer = (Composer) second;
            ((Integer) third).getClass();
            entry.getClass();
            ComposerImpl impl = (ComposerImpl) composer;
            // The referrer is parsed only while the slot is still empty, so later compositions
            // reuse the first parsed value and no longer read the bundle.
            Object referrer = impl.rememberedValue();
            if (referrer == empty) {
               BaseBundle arguments = entry.arguments();
               // Each missing piece reports "No referrer provided" and returns null instead of
               // Unit, without writing the remembered slot.
               if (arguments == null) {
                  NavErrors.missingArgument("No referrer provided");
                  return null;
               }

               String name = arguments.getString("referrer");
               if (name == null) {
                  NavErrors.missingArgument("No referrer provided");
                  return null;
               }

               referrer = AlignmentKind.valueOf(name);
               if (referrer == null) {
                  NavErrors.missingArgument("No referrer provided");
                  return null;
               }

               impl.updateRememberedValue(referrer);
            }

            // The theme section is driven by the referrer and wraps a ContentHolder built from
            // target and navigator.
            UiHelpers.renderThemeSection(
               (AlignmentKind) referrer, ComposableHelpers.composableLambda(1761897795, true, new ContentHolder(target, navigator), impl), impl, 54
            );
            return Unit.INSTANCE;
         }
         case 7: {
            ComposableTarget target = (ComposableTarget) state;
            FooterContent footer = (FooterContent) extra;
            NavArguments entry = (NavArguments) first;
            Composer composer = (Composer) second;
            ((Integer) third).getClass();
            entry.getClass();
            // The whole screen is delegated to NotificationAndKeyUtils.screen with target and
            // footer; the entry is only checked for null.
            NotificationAndKeyUtils.screen(target, null, footer, composer, 0);
            return Unit.INSTANCE;
         }
         case 8: {
            CodedWriter host = (CodedWriter) state;
            Action2 navigator = (Action2) extra;
            NavArguments entry = (NavArguments) first;
            Composer composer = (Composer) second;
            ((Integer) third).getClass();
            entry.getClass();
            BaseBundle arguments = entry.arguments();
            if (arguments != null) {
               // A missing bundle or a missing "url" key falls through to "No url provided" and a
               // null result.
               String url = arguments.getString("url");
               if (url != null) {
                  Theme theme = Theme.Dark;
                  // visible is true whenever the sheet's visibility is anything other than
                  // Visibility.Hidden; it is passed to ThemeHolder together with Theme.Dark.
                  boolean visible = (Visibility) ((LazyHolderX) host.holder).sheet.visibility.getValue() != Visibility.Hidden;
                  ThemeHolder.INSTANCE.apply(theme, visible, composer, 390);
                  SharedUtils.openPage(0, ComposeTextUtils.defaultStyle(0L, 0L, 0L, null, composer, 4095), composer, navigator, null, url);
                  return Unit.INSTANCE;
               }
            }

            NavErrors.missingArgument("No url provided");
            return null;
         }
         case 9: {
            ComposableTarget target = (ComposableTarget) state;
            Action2 navigator = (Action2) extra;
            NavArguments entry = (NavArguments) first;
            Composer composer = (Composer) second;
            ((Integer) third).getClass();
            entry.getClass();
            BaseBundle arguments = entry.arguments();
            if (arguments != null) {
               // Arguments are read in a fixed order: referrer, type, id, then videoId, each check
               // nested in the previous one. A failure falls to the message after its enclosing
               // block. A missing videoId gives "provide video id", a missing id gives "provide
               // entity id", and a missing or unparsed type gives "provide entity type". A missing
               // bundle or referrer gives "provide matchId".
               String referrerName = arguments.getString("referrer");
               if (referrerName != null) {
                  AlignmentKind referrer = AlignmentKind.valueOf(referrerName);
                  if (referrer != null) {
                     BaseBundle typeArguments = entry.arguments();
                     if (typeArguments != null) {
                        String typeName = typeArguments.getString("type");
                        if (typeName != null) {
                           CategoryType.Companion.getClass();
                           CategoryType entityType = ActionTypeParser.parse(typeName);
                           if (entityType != null) {
                              BaseBundle idArguments = entry.arguments();
                              if (idArguments != null) {
                                 String idText = idArguments.getString("id");
                                 if (idText != null) {
                                    // Long.parseLong throws NumberFormatException for text that is
                                    // not a decimal long, so a malformed id ends the call with an
                                    // exception rather than a missingArgument report.
                                    long id = Long.parseLong(idText);
                                    ComparableLong entity;
                                    // Each CategoryType wraps the same number in its own type:
                                    // Team with id 42 builds TeamId(42), Tournament builds
                                    // MatchId, Player builds LongComparable and Match builds
                                    // LongId. Any other value calls Errors2.noBranchMatched and
                                    // returns null.
                                    switch (entityType) {
                                       case Team:
                                          entity = new TeamId(id);
                                          break;
                                       case Tournament:
                                          entity = new MatchId(id);
                                          break;
                                       case Player:
                                          entity = new LongComparable(id);
                                          break;
                                       case Match:
                                          entity = new LongId(id);
                                          break;
                                       default:
                                          Errors2.noBranchMatched();
                                          return null;
                                    }

                                    BaseBundle videoArguments = entry.arguments();
                                    if (videoArguments != null) {
                                       String videoIdText = videoArguments.getString("videoId");
                                       if (videoIdText != null) {
                                          long videoId = Long.parseLong(videoIdText);
                                          // The referrer picks the theme section, and VideoLambda
                                          // carries target, entity, videoId and navigator into its
                                          // content.
                                          UiHelpers.renderThemeSection(
                                             referrer,
                                             ComposableHelpers.composableLambda(1562603583, true, new VideoLambda(target, entity, videoId, navigator), composer),
                                             composer,
                                             48
                                          );
                                          return Unit.INSTANCE;
                                       }
                                    }

                                    NavErrors.missingArgument("provide video id");
                                    return null;
                                 }
                              }

                              NavErrors.missingArgument("provide entity id");
                              return null;
                           }
                        }
                     }

                     NavErrors.missingArgument("provide entity type");
                     return null;
                  }
               }
            }

            NavErrors.missingArgument("provide matchId");
            return null;
         }
         case 10: {
            ComposableTarget target = (ComposableTarget) state;
            Action2 navigator = (Action2) extra;
            NavArguments entry = (NavArguments) first;
            Composer composer = (Composer) second;
            ((Integer) third).getClass();
            entry.getClass();
            Modifier2 layoutModifier = ComposableHelpers.decorate(
               androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.b.e(baseModifier, 1.0F), 0.0F, 500.0F, 1), ComposableHelpers.defaultDecoration
            );
            ComposerImpl impl = (ComposerImpl) composer;
            boolean invalid = impl.changed(navigator);
            Object onRetry = impl.rememberedValue();
            // The retry action is rebuilt only when navigator changes; otherwise ErrorLayout
            // receives the same Function0 on each recomposition.
            if (invalid || onRetry == empty) {
               onRetry = new ActionThunk(navigator, (byte) 9);
               impl.updateRememberedValue(onRetry);
            }

            ErrorLayout.show(target, layoutModifier, null, (Function0) onRetry, impl, 0, 2);
            return Unit.INSTANCE;
         }
         case 11: {
            ComposableTarget target = (ComposableTarget) state;
            Action2 navigator = (Action2) extra;
            NavArguments entry = (NavArguments) first;
            Composer composer = (Composer) second;
            ((Integer) third).getClass();
            entry.getClass();
            BaseBundle arguments = entry.arguments();
            if (arguments != null) {
               // The id is read and parsed before the referrer. A missing id reports "No id
               // provided", while a missing referrer after a valid id reports "No referrer
               // provided".
               String idText = arguments.getString("id");
               if (idText != null) {
                  long id = Long.parseLong(idText);
                  LongIdCompanion idCompanion = LongId.Companion;
                  BaseBundle referrerArguments = entry.arguments();
                  if (referrerArguments != null) {
                     String referrerName = referrerArguments.getString("referrer");
                     if (referrerName != null) {
                        AlignmentKind referrer = AlignmentKind.valueOf(referrerName);
                        if (referrer != null) {
                           UiHelpers.renderThemeSection(
                              referrer, ComposableHelpers.composableLambda(-984488567, true, new RouteLambda(target, id, navigator), composer), composer, 48
                           );
                           return Unit.INSTANCE;
                        }
                     }
                  }

                  NavErrors.missingArgument("No referrer provided");
                  return null;
               }
            }

            NavErrors.missingArgument("No id provided");
            return null;
         }
         case 12: {
            ComposableTarget target = (ComposableTarget) state;
            Action2 navigator = (Action2) extra;
            NavArguments entry = (NavArguments) first;
            Composer composer = (Composer) second;
            ((Integer) third).getClass();
            entry.getClass();
            BaseBundle arguments = entry.arguments();
            if (arguments != null) {
               String typeName = arguments.getString("type");
               if (typeName != null) {
                  CategoryType.Companion.getClass();
                  // Type is parsed first, then id, then referrer. A missing type and a missing id
                  // both end at "No id provided".
                  CategoryType entityType = ActionTypeParser.parse(typeName);
                  BaseBundle idArguments = entry.arguments();
                  if (idArguments != null) {
                     String idText = idArguments.getString("id");
                     if (idText != null) {
                        long id = Long.parseLong(idText);
                        BaseBundle referrerArguments = entry.arguments();
                        if (referrerArguments != null) {
                           String referrerName = referrerArguments.getString("referrer");
                           if (referrerName != null) {
                              AlignmentKind referrer = AlignmentKind.valueOf(referrerName);
                              if (referrer != null) {
                                 // The current content lambda is taken from the composer here and
                                 // passed into StyledContentLambda along with the referrer.
                                 Function2 content = ComposableHelpers.currentContent(composer);
                                 UiHelpers.renderThemeSection(
                                    referrer,
                                    ComposableHelpers.composableLambda(
                                       -1093251156,
                                       true,
                                       new StyledContentLambda(entityType, target, id, navigator, content, referrer),
                                       composer
                                    ),
                                    composer,
                                    48
                                 );
                                 return Unit.INSTANCE;
                              }
                           }
                        }

                        NavErrors.missingArgument("No referrer provided");
                        return null;
                     }
                  }

                  NavErrors.missingArgument("No id provided");
                  return null;
               }
            }

            NavErrors.missingArgument("No id provided");
            return null;
         }
         case 13: {
            Controller controller = (Controller) state;
            Action2 navigator = (Action2) extra;
            NavArguments entry = (NavArguments) first;
            Composer composer = (Composer) second;
            ((Integer) third).getClass();
            entry.getClass();
            // Renders the selector items for controller with a default style and the navigator; no
            // bundle arguments are read.
            UiHelpers.renderSelectorItems(controller, ComposeTextUtils.defaultStyle(0L, 0L, 0L, null, composer, 4095), navigator, composer, 0);
            return Unit.INSTANCE;
         }
         case 14: {
            ComposableTarget target = (ComposableTarget) state;
            Action2 navigator = (Action2) extra;
            NavArguments entry = (NavArguments) first;
            Composer composer = (Composer) second;
            ((Integer) third).getClass();
            entry.getClass();
            BaseBundle arguments = entry.arguments();
            if (arguments != null) {
               String url = arguments.getString("url");
               if (url != null) {
                  AdStyle style = ComposeTextUtils.defaultStyle(0L, 0L, 0L, null, composer, 4095);
                  ComposerImpl impl = (ComposerImpl) composer;
                  // The single | runs both changedInstance(entry) and changed(target) on each
                  // pass, and the back action is rebuilt when either reports a difference.
                  boolean invalid = impl.changedInstance(entry) | impl.changed(target);
                  Object onBack = impl.rememberedValue();
                  if (invalid || onBack == empty) {
                     onBack = new TaskRunnable2(entry, target, (byte) 8);
                     impl.updateRememberedValue(onBack);
                  }

                  // The page is shown with the url, the default style, the remembered back action
                  // and the navigator.
                  SharedUtils.showPage(url, null, style, (Function0) onBack, navigator, impl, 0);
                  return Unit.INSTANCE;
               }
            }

            NavErrors.missingArgument("No url provided");
            return null;
         }
         case 15: {
            // Picks the settle target for a fling from the velocity and the current page fraction.
            ScoreSource pager = (ScoreSource) state;
            Tab direction = (Tab) extra;
            float velocity = (Float) first;
            float lowerBound = (Float) second;
            float upperBound = (Float) third;
            // forward starts from ButtonFactory.isForward for this velocity. It is inverted for
            // non-vertical pagers whose direction is anything other than Tab.Ltr, which swaps the
            // bound treated as ahead.
            boolean forward = ButtonFactory.isForward(pager, velocity);
            if (pager.layoutInfo().orientation != Config2.Vertical && direction != Tab.Ltr) {
               if (!forward) {
                  forward = true;
               } else {
                  forward = false;
               }
            }

            // offset is the scroll position in pages, set to 0 when pageSize is 0 so there is no
            // division by zero. fraction keeps only the part after the decimal point: offset 2.7
            // gives 0.7, and -1.3 gives -0.3.
            int pageSize = pager.layoutInfo().pageSize;
            float offset;
            if (pageSize == 0) {
               offset = 0.0F;
            } else {
               offset = ButtonFactory.currentOffset(pager) / pageSize;
            }

            float fraction = offset - (int) offset;
            Density density = pager.density;
            int snap;
            // snap classifies the fling: 0 when the speed is below 400 as converted by density.c0,
            // 1 for a positive velocity, and 2 for a negative one.
            if (Math.abs(velocity) < density.c0(400.0F)) {
               snap = 0;
            } else if (velocity > 0.0F) {
               snap = 1;
            } else {
               snap = 2;
            }

            // For a slow fling the position decides. Past half a page, meaning |fraction| above
            // 0.5, the result is upperBound when forward and lowerBound otherwise.
            if (DateFormatter.matches(snap, 0)) {
               if (Math.abs(fraction) > 0.5F) {
                  if (forward) {
                     lowerBound = upperBound;
                  }
               } else {
                  // Within half a page, a threshold applies: the smaller of density.c0(56) and
                  // half of pageSpan, divided by pageSpan. If that is 150 over a span of 1000, the
                  // threshold is 0.15. At or above it, upperBound is chosen only when not forward.
                  // Below it, the bound nearer zero wins, with upperBound taken on a tie.
                  float absOffset = Math.abs(offset);
                  Density thresholdDensity = pager.density;
                  UnitDensity defaults = DensityHolder.DEFAULT;
                  if (absOffset >= Math.abs(Math.min(thresholdDensity.c0(56.0F), pager.pageSpan() / 2.0F) / pager.pageSpan()) ? !forward
                        : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                     lowerBound = upperBound;
                  }
               }
            } else if (!DateFormatter.matches(snap, 1)) {
               if (!DateFormatter.matches(snap, 2)) {
                  lowerBound = 0.0F;
               }
            } else {
               lowerBound = upperBound;
            }

            return lowerBound;
         }
         case 16: {
            ScrollGateState gateState = (ScrollGateState) state;
            ScrollSink sink = (ScrollSink) extra;
            Modifier2 receiver = (Modifier2) first;
            Composer composer = (Composer) second;
            ((Integer) third).getClass();
            receiver.getClass();
            ComposerImpl impl = (ComposerImpl) composer;
            impl.c0(-1207046164);
            // The AtomicBoolean starts true and is remembered once. The same instance is handed to
            // both the NestedScrollGate and the pointer input handler.
            Object enabled = impl.rememberedValue();
            if (enabled == empty) {
               enabled = new AtomicBoolean(true);
               impl.updateRememberedValue(enabled);
            }

            AtomicBoolean enabledFlag = (AtomicBoolean) enabled;
            // The gate is remembered without keys, so it keeps the gateState and sink from the
            // first composition.
            Object connection = impl.rememberedValue();
            if (connection == empty) {
               connection = new NestedScrollGate(gateState, enabledFlag, sink);
               impl.updateRememberedValue(connection);
            }

            NestedScrollGate gate = (NestedScrollGate) connection;
            // Unit.INSTANCE is a constant key, so pointerInput never sees a key change. Only a new
            // handler instance, rebuilt when enabledFlag differs, alters it.
            Unit key = Unit.INSTANCE;
            boolean invalid = impl.changedInstance(enabledFlag);
            Object handler = impl.rememberedValue();
            if (invalid || handler == empty) {
               handler = new PointerInputHandler(enabledFlag, (byte) 2);
               impl.updateRememberedValue(handler);
            }

            // Pointer input is applied to the receiver first, then nested scroll wraps that
            // result, so the returned modifier carries both.
            Modifier2 gated = ComposableHelpers.nestedScroll(
               PointerInput.pointerInput(receiver, key, (PointerInputEventHandler) handler), gate, null
            );
            impl.q(false);
            return gated;
         }
         case 17: {
            Spannable spannable = (Spannable) state;
            CaseDispatcher dispatcher = (CaseDispatcher) extra;
            SpanStyle style = (SpanStyle) first;
            int start = (Integer) second;
            int end = (Integer) third;
            // Missing span attributes fall back to fixed values: FontWeight.i for a null weight, 0
            // for a null style and 65535 for a null synthesis.
            FontFamilies family = style.fontFamily;
            FontWeight weight = style.fontWeight;
            FontWeight resolvedWeight = weight == null ? FontWeight.i : weight;
            FontStyleValue fontStyle = style.fontStyle;
            int styleValue = fontStyle != null ? fontStyle.value : 0;
            TextDecorationValue synthesis = style.fontSynthesis;
            int synthesisValue = synthesis != null ? synthesis.value : 65535;
            FontCache cache = (FontCache) dispatcher.state;
            // The lookup goes through the resolver held by the dispatcher's FontCache, with
            // family, weight, style and synthesis as keys.
            FontResult resolved = ((FontResolver) cache.resolver).resolve(family, resolvedWeight, styleValue, synthesisValue);
            Typeface typeface;
            if (!(resolved instanceof FontResult)) {
               // Keep the pending result so it stays referenced while it loads.
               ResultHolder2 previous = cache.pending;
               // The new holder keeps a reference to the previous pending holder, and the typeface
               // used for now is read from the new holder.
               typeface = (cache.pending = new ResultHolder2(resolved, previous)).typeface();
            } else {
               Object value = resolved.value;
               // A resolved value must be non-null, since getClass throws NullPointerException on
               // null; the value is then cast to Typeface.
               value.getClass();
               typeface = (Typeface) value;
            }

            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
            // start..end does not take on the typeface.
            spannable.setSpan(new TypefaceSpan2(typeface), start, end, 33);
            return Unit.INSTANCE;
         }
         case 18: {
            NullableResult venue = (NullableResult) state;
            Long longValue = (Long) extra;
            zt1 column = (zt1) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            column.getClass();
            boolean dirty = (changed & 17) != 16;
            int skipFlag = changed & 1;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.S(skipFlag, dirty)) {
               ImageVector icon = AppUtils3.buildStadiumIcon();
               // The section always starts with a header built from a string resource and the
               // stadium icon.
               CoroutineBridge.header(StringLookup.string(impl, 2131821930), null, icon, null, impl, 0, 10);
               impl.c0(1624087561);
               // A CancelledResult venue shows stadium details from its data together with
               // longValue, and a SuccessResult shows a placeholder. Any other result leaves only
               // the header.
               if (venue instanceof CancelledResult) {
                  AppUtils2.stadiumDetails((Stadium) ((CancelledResult) venue).data, longValue,
                     Paddings.paddingMasked(androidx.compose.foundation.layout.b.e(baseModifier, 1.0F), 0.0F, 16.0F, 0.0F, 16.0F, 5), impl, 384);
               }

               impl.q(false);
               if (venue instanceof SuccessResult) {
                  Stadium stadium = (Stadium) ((SuccessResult) venue).previous;
                  AppUtils2.stadiumPlaceholder(Paddings.paddingMasked(androidx.compose.foundation.layout.b.e(baseModifier, 1.0F), 0.0F, 8.0F, 0.0F, 16.0F, 5), impl, 6);
               }
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 19: {
            StandingsRow row = (StandingsRow) state;
            StatsStyle style = (StatsStyle) extra;
            NullableResult result = (NullableResult) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            result.getClass();
            boolean dirty = (changed & 17) != 16;
            int skipFlag = changed & 1;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.S(skipFlag, dirty)) {
               DividerHelper.spacer(impl, androidx.compose.foundation.layout.b.s(baseModifier, 8.0F));
               // The result argument is only null-checked; an 8-unit spacer precedes the stats
               // values row for the captured row and style.
               StandingsUi.StatValuesRow(row, style, null, impl, 0);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 20: {
            List items = (List) state;
            Function1 onClick = (Function1) extra;
            zt1 column = (zt1) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            column.getClass();
            boolean dirty = (changed & 17) != 16;
            int skipFlag = changed & 1;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.S(skipFlag, dirty)) {
               ImageVector icon = IconCache.liveTv;
               if (icon == null) {
                  // Builds the icon once and caches it.
                  IconBuilder builder = new IconBuilder("Filled.LiveTv", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  FillRule fillRule = VectorDefaults.fillRule;
                  long color = ColorConstants.defaultColor;
                  SolidFill fill = new SolidFill(color);
                  PathCommands path = new PathCommands((byte) 3);
                  // Path coordinates lie in the 24 by 24 viewport declared when the builder was
                  // created.
                  path.moveTo(21.0F, 6.0F);
                  path.horizontalLineBy(-7.59F);
                  path.lineBy(3.29F, -3.29F);
                  path.lineTo(16.0F, 2.0F);
                  path.lineBy(-4.0F, 4.0F);
                  path.lineBy(-4.0F, -4.0F);
                  path.lineBy(-0.71F, 0.71F);
                  path.lineTo(10.59F, 6.0F);
                  path.lineTo(3.0F, 6.0F);
                  path.curveBy(-1.1F, 0.0F, -2.0F, 0.89F, -2.0F, 2.0F);
                  path.verticalLineBy(12.0F);
                  path.curveBy(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                  path.horizontalLineBy(18.0F);
                  path.curveBy(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                  path.lineTo(23.0F, 8.0F);
                  path.curveBy(0.0F, -1.11F, -0.9F, -2.0F, -2.0F, -2.0F);
                  ArcBuilderKt.closeAndMoveLine(path, 21.0F, 20.0F, 3.0F, 20.0F);
                  path.lineTo(3.0F, 8.0F);
                  path.horizontalLineBy(18.0F);
                  path.verticalLineBy(12.0F);
                  path.close();
                  path.moveTo(9.0F, 10.0F);
                  path.verticalLineBy(8.0F);
                  path.lineBy(7.0F, -4.0F);
                  path.close();
                  IconBuilder.addPath(builder, path.commands, 0, fill, 1.0F, null, 1.0F, 1.0F, 2, 1.0F);
                  icon = builder.build();
                  IconCache.liveTv = icon;
               }

               CoroutineBridge.header(StringLookup.string(impl, 2131822052), null, icon, null, impl, 0, 10);
               impl.c0(933585051);
               Iterable iterable = (Iterable) items;
               for (TextValue2 item : (Iterable<TextValue2>) iterable) {
                  // Each item sits in a movable group keyed by item.key.value, so its composition
                  // state follows the item when the list is reordered.
                  impl.startMovableGroup(-383506579, item.key.value);
                  ChangedFlagsUtil.item(item, Paddings.padding(baseModifier, 16.0F, 4.0F, 16.0F, 4.0F), onClick, impl, 0);
                  impl.q(false);
               }

               impl.q(false);
               // notes holds every non-null item.note in list order, recomputed only when items
               // differs; items with notes "a", null and "b" give ["a", "b"].
               boolean invalid = impl.changed(items);
               Object notes = impl.rememberedValue();
               if (invalid || notes == empty) {
                  ArrayList collected = new ArrayList<>();
                  notes = collected;
                  for (TextValue2 item : (Iterable<TextValue2>) iterable) {
                     String note = item.note;
                     if (note != null) {
                        collected.add(note);
                     }
                  }

                  impl.updateRememberedValue(notes);
               }

               List noteList = (List) notes;
               impl.c0(933599241);
               // Each note is drawn as a caption in the theme's secondary text color, with
               // symmetric padding of 16 and 4.
               for (String note : (List<String>) noteList) {
                  TextStyles styles = AppTheme.textStyles;
                  AppTheme.textStyles.getClass();
                  TextStyle captionStyle = TextStyles.captionStyle;
                  long textColor = AppTheme.colors(impl).textSecondary;
                  TextComponent.text(note, Paddings.paddingSymmetric(baseModifier, 16.0F, 4.0F), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, impl,
                     0, 0, 131064);
               }

               impl.q(false);
               // A 12-unit spacer closes the section after the notes.
               DividerHelper.spacer(impl, androidx.compose.foundation.layout.b.g(baseModifier, 12.0F));
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 21: {
            StateHolder2 entriesState = (StateHolder2) state;
            Function2 onClick = (Function2) extra;
            ModifierScope scope = (ModifierScope) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            scope.getClass();
            boolean dirty = (changed & 17) != 16;
            int skipFlag = changed & 1;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.S(skipFlag, dirty)) {
               // Nothing is emitted unless the state holds a CancelledResult. An empty entry list
               // then takes the empty branch, and a non-empty one gets a section header whose
               // click handler is remembered against onClick.
               NullableResult value = (NullableResult) entriesState.getValue();
               if (value instanceof CancelledResult) {
                  Logger2 entries = (Logger2) ((CancelledResult) value).data;
                  if (!entries.isEmpty()) {
                     impl.c0(88946924);
                     Modifier2 padded = Paddings.paddingMasked(ModifierCompanion.INSTANCE, 0.0F, 16.0F, 0.0F, 0.0F, 13);
                     boolean invalid = impl.changed(onClick);
                     Object handler = impl.rememberedValue();
                     if (invalid || handler == empty) {
                        handler = new ClickHandler(onClick, (byte) 18);
                        impl.updateRememberedValue(handler);
                     }

                     ComposableRowWidget.sectionHeader(entries, padded, (Function1) handler, impl, 48);
                     impl.q(false);
                  } else {
                     impl.c0(89133668);
                     impl.q(false);
                  }
               }
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            // Handles every kind outside 0 to 21.
            StateHolder2 links = (StateHolder2) state;
            Builder uriHandler = (Builder) extra;
            ModifierScope scope = (ModifierScope) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            scope.getClass();
            boolean dirty = (changed & 17) != 16;
            int skipFlag = changed & 1;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.S(skipFlag, dirty)) {
               // The links list is read from the state twice. When it is non-empty, it is shown
               // with a click function that forwards each clicked String to uriHandler.openUri.
               if (!((Collection) links.getValue()).isEmpty()) {
                  impl.c0(1904736951);
                  List value = (List) links.getValue();
                  Object open = impl.rememberedValue();
                  if (open == empty) {
                     // The bound function is remembered once without keys, so it keeps targeting
                     // the uriHandler captured on the first composition.
                     open = new BoundFunction1(1, uriHandler, Builder.class, "openUri", "openUri(Ljava/lang/String;)V", 0, (byte) 25);
                     impl.updateRememberedValue(open);
                  }

                  ClickFunction openUri = (ClickFunction) open;
                  ChangedFlagsUtil.links(
                     432,
                     impl,
                     Paddings.paddingMasked(ModifierCompanion.INSTANCE, 0.0F, 16.0F, 0.0F, 0.0F, 13),
                     value,
                     (Function1) openUri
                  );
                  impl.q(false);
               } else {
                  impl.c0(1904910179);
                  impl.q(false);
               }
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
