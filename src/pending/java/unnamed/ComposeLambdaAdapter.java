/*
 * One Function2 type stands in for many unrelated callbacks: kind is fixed at construction and
 * picks a single branch of invoke, and the two captured fields carry that branch's inputs. Most
 * branches are composable bodies that take a composer and a changed-flags integer, and either emit
 * UI directly or pass their captured values on to another composable. The others are event
 * handlers: a calendar-event intent for a match, opening a URL with a fallback, applying a
 * filtered list-item update, and starting background work after a notification-permission check.
 * Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;

import androidx.compose.ui.node.LayoutNode;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.models.Part;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaAdapter implements Function2 {
    /**
     * Values 0 to 28 select their own case. Any other value runs the default branch.
     */
    public final byte kind;
    /**
     * What the two captured fields hold depends on kind. Each branch casts them to its own types,
     * so a kind paired with the wrong values throws ClassCastException when invoke runs.
     */
    public final Object captured2;
    public final Object captured1;

    /**
     * Always builds the ad-surface branch, kind 2, which reads captured1 as the presenter and
     * captured2 as the holder.
     */
    public ComposeLambdaAdapter(AdPresenter captured1, SyncStateHolder captured2) {
        this.kind = 2;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

    /**
     * The int parameter is not stored; only kind and the two captured values are kept.
     */
    public ComposeLambdaAdapter(byte kind, int unused, Object captured2, Object captured1) {
        this.kind = kind;
        this.captured2 = captured2;
        this.captured1 = captured1;
    }

    /**
     * Same as the constructor above except for argument order, with kind last and no ignored int.
     */
    public ComposeLambdaAdapter(Object captured2, Object captured1, byte kind) {
        this.kind = kind;
        this.captured2 = captured2;
        this.captured1 = captured1;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte kind = this.kind;
        // These are read once for all branches. modifier is the starting point for layout
        // modifiers, and empty is the marker rememberedValue returns for an unset slot, compared
        // by identity below.
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        ComposeConstant empty = ComposerCompanion.EMPTY;
        boolean defaultFlag = false;
        Object captured1 = this.captured1;
        Object captured2 = this.captured2;
        switch (kind) {
            case 0: {
                SyncStateHolder holder = (SyncStateHolder) captured2;
                Match match = (Match) captured1;
                Composer composerArg = (Composer) arg1;
                int changed = (Integer) arg2;
                // hasChanges is false only when the low two bits of changed are exactly 2, and
                // forced is the lowest bit. For example, changed 2 gives false and 0, so
                // shouldExecute may skip, while changed 3 gives true and 1. Several branches below
                // repeat this test.
                boolean hasChanges = (changed & 3) != 2 ? true : defaultFlag;
                int forced = changed & 1;
                ComposerImpl composer = (ComposerImpl) composerArg;
                // When this returns false, skipToGroupEnd keeps the composer's position in step
                // with the content emitted last time.
                if (composer.shouldExecute(forced, hasChanges)) {
                    VerticalAlignment alignment = Alignments.VERTICAL;
                    RowMeasurePolicy measurePolicy = RowPolicies.measurePolicy(UiHelpers.ROW_ARRANGEMENT, alignment, composer, 48);
                    // Folds the 64-bit compound key into the int that the node setter stores.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    Modifier materialized = ComposeModifiers.materialize(composer, modifier);
                    UiNode.COMPANION.getClass();
                    // The node has to be started, then created on first insertion or reused on
                    // later passes, before any setter below can write to it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.R);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, locals and key hash are written before commit, and the
                    // modifier after it, so this order must be kept.
                    NodeUpdater.set(composer, measurePolicy, ComposeConstant.SET_MEASURE_POLICY);
                    NodeUpdater.set(composer, localMap, ComposeConstant.SET_LOCAL_MAP);
                    NodeUpdater.set(composer, keyHash, ComposeConstant.SET_KEY_HASH);
                    NodeUpdater.commit(composer);
                    NodeUpdater.set(composer, materialized, ComposeConstant.SET_MODIFIER);
                    // The divider modifier passes modifier through layout.b.c with 0.8 and then
                    // layout.b.s with 1.0. The divider takes the outline colour of the current
                    // scheme.
                    Modifier dividerModifier = androidx.compose.foundation.layout.b.s(
                            androidx.compose.foundation.layout.b.c(modifier, 0.8F), 1.0F);
                    ColorScheme scheme = ColorTokens.SCHEME;
                    Dividers.horizontal(dividerModifier, 1.0F, ColorTokens.colors(composer).outline, composer, 54, 0);
                    // Adds an element sized with layout.b.s at 16 between the divider and the
                    // match card.
                    MiscUtils2.updateNodeProperties(composer, androidx.compose.foundation.layout.b.s(modifier, 16.0F));
                    // The card for the captured match is drawn last in the row, and end(true) then
                    // closes the node started above.
                    MatchCardContent.render(holder, match, null, composer, 0, 2);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = (Context) captured2;
                Locale locale = (Locale) captured1;
                Match match = (Match) arg1;
                // The match URL is the fixed prefix followed by the match id, and it ends the
                // event description.
                String matchUrl = HashHelper.withPrefix(match.id, "https://sports.example/match/");
                Resources resources = context.getResources();
                String title = MatchFormatter.title(match, resources, locale);
                Timestamp kickoff = match.kickoff;
                TimeSpanCompanion timeSpans = TimeSpan.COMPANION;
                // The event ends 105 minutes after kickoff.
                long duration = FootballUiUtils2.toDuration(105, TimeSpanUnit.MINUTES);
                ListBuilder details = ListBuilders.create();
                String label = match.label;
                // When the match has no single label, the value CollectionsKt.U returns for
                // match.labels is used. A null from either source leaves the label out of the
                // details.
                if (label == null) {
                    label = (String) CollectionsKt.U(match.labels);
                }
                if (label != null) {
                    details.add(label);
                }
                Number number = match.number;
                if (number != null) {
                    // The number is formatted through a string resource and added only when
                    // getString returns non-null.
                    String string = context.getString(2131821589, Integer.valueOf(number.intValue()));
                    if (string != null) {
                        details.add(string);
                    }
                }
                // Details are joined with an em dash separator. For example, header name Cup with
                // details Final gives the description "Cup, Final", a newline, then the URL. With
                // no details it is just "Cup", a newline and the URL.
                String joined = CollectionsKt.S(ListBuilders.build(details), " \u2014 ", null, null, 0, null, 62);
                StringBuilder builder = new StringBuilder();
                builder.append(match.header.name);
                if (joined.length() > 0) {
                    builder.append(", ".concat(joined));
                }
                String description = builder.append("\n".concat(matchUrl)).toString();
                // Opens the standard calendar event editor. Begin and end times are passed as
                // epoch milliseconds.
                Intent intent = new Intent("android.intent.action.EDIT");
                intent.setType("vnd.android.cursor.item/event");
                intent.putExtra("title", title);
                intent.putExtra("beginTime", kickoff.toEpochMillis());
                intent.putExtra("endTime", kickoff.plus(duration).toEpochMillis());
                intent.putExtra("description", description);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 2: {
                AdPresenter adPresenter = (AdPresenter) captured1;
                SyncStateHolder holder = (SyncStateHolder) captured2;
                Composer composerArg = (Composer) arg1;
                int changed = (Integer) arg2;
                boolean hasChanges = (changed & 3) != 2;
                int forced = changed & 1;
                ComposerImpl composer = (ComposerImpl) composerArg;
                if (composer.shouldExecute(forced, hasChanges)) {
                    // The two branches use different group keys so the composer can tell which one
                    // was emitted before. The not-ready branch still opens and closes an empty
                    // group so the group structure stays balanced.
                    if (adPresenter.isReady()) {
                        composer.startReplaceGroup(-164068815);
                        AppUtils3.DrawSurface(holder, adPresenter, androidx.compose.foundation.layout.b.e(modifier, 1.0F),
                                ComposeTextUtils.createThemeStyle(0L, 0L, 0L, DecodeException.DEFAULT, composer, 2047),
                                UiHelpers.defaultShape, composer, 384, 0);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-163869888);
                        composer.end(false);
                    }
                    // Runs whether or not the ad surface was drawn, applying the custom modifier
                    // built from TOKEN_20.
                    MiscUtils2.updateNodeProperties(composer,
                            ComposeModifiers.withCustomModifier(modifier, ComposeModifiers.TOKEN_20));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                FilterHolder filterHolder = (FilterHolder) captured2;
                ChangeHandler changeHandler = (ChangeHandler) captured1;
                int index = (Integer) arg1;
                LayoutItem item = (LayoutItem) arg2;
                // Items whose key is in the filter set are ignored. Otherwise the item is applied
                // at its index and a change signal is offered through tryEmit, whose result is not
                // read.
                if (!filterHolder.keys.contains(item.key)) {
                    changeHandler.update(index, item);
                    changeHandler.changes.tryEmit(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Modifier contentModifier = (Modifier) captured2;
                Function2 content = (Function2) captured1;
                Composer composer = (Composer) arg1;
                // Forwarding branch: arg2 is not read. The captured values and the composer go
                // straight to the composable, with flags from ChangedFlagsUtil.updateChangedFlags.
                // Most branches of this form pass 1, and a few pass 49 or 7.
                ModifierUtils.PaddedContent(contentModifier, content, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                AppComponent component = (AppComponent) captured2;
                Function0 onClick = (Function0) captured1;
                Composer composer = (Composer) arg1;
                // Same forwarding form, passing the app component and the click callback to the
                // language picker.
                ComposeUtils3.LanguagePicker(component, onClick, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                Modifier partModifier = (Modifier) captured2;
                Part part = (Part) captured1;
                Composer composer = (Composer) arg1;
                // Forwards the captured modifier and Part to the part renderer.
                CouponsRenderer.renderPart(partModifier, part, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 7: {
                Modifier attachmentModifier = (Modifier) captured2;
                BlockAttachment attachment = (BlockAttachment) captured1;
                Composer composer = (Composer) arg1;
                // Forwards the captured modifier and attachment to the attachment renderer.
                AttachmentRenderer.render(attachmentModifier, attachment, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                Modifier iconModifier = (Modifier) captured2;
                Modifier textModifier = (Modifier) captured1;
                Composer composerArg = (Composer) arg1;
                int changed = (Integer) arg2;
                boolean hasChanges = (changed & 3) != 2 ? true : defaultFlag;
                int forced = changed & 1;
                ComposerImpl composer = (ComposerImpl) composerArg;
                if (composer.shouldExecute(forced, hasChanges)) {
                    // Draws three icon-and-text pairs in a fixed order: transfer fee, appearances,
                    // then goals. The icons share iconModifier, and every text uses textModifier
                    // and the body style read below.
                    TextBlock.TextBlock(ComposableRowWidget.monetizationOnIcon(), "Transfer fee", iconModifier, 0L, composer, 432, 8);
                    String transferFee = StringResources.get(composer, 2131822040);
                    ColorTokens.SCHEME.getClass();
                    TextStyle style = ColorScheme.BODY;
                    TextBlock2.text(transferFee, textModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style,
                            composer, 48, 0, 131068);
                    TextBlock.TextBlock(ComposeContent.appearancesIcon(), "Appearances", iconModifier, 0L, composer, 432, 8);
                    TextBlock2.text(StringResources.get(composer, 2131820623), textModifier, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, style, composer, 48, 0, 131068);
                    TextBlock.TextBlock(FootballUiUtils2.getGoalIcon(), "Goals", iconModifier, 0L, composer, 432, 8);
                    TextBlock2.text(StringResources.get(composer, 2131820909), textModifier, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, style, composer, 48, 0, 131068);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                TabItem tabItem = (TabItem) captured2;
                Modifier tabModifier = (Modifier) captured1;
                Composer composer = (Composer) arg1;
                // Unlike most forwarding branches, this passes updateChangedFlags(49), with the
                // tab item first and the modifier second.
                CouponsRenderer.renderTab(tabItem, tabModifier, composer, ChangedFlagsUtil.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            case 10: {
                ContentDetails details = (ContentDetails) captured2;
                Modifier textModifier = (Modifier) captured1;
                Composer composer = (Composer) arg1;
                // Forwards the content details and text modifier to BigText.
                ModifierUtils.BigText(details, textModifier, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 11: {
                Modifier headerModifier = (Modifier) captured2;
                TextStyle style = (TextStyle) captured1;
                Composer composer = (Composer) arg1;
                // Passes updateChangedFlags(7) along with the header modifier and text style.
                ChatBody.tableHeader(headerModifier, style, composer, ChangedFlagsUtil.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 12: {
                AppConfig config = (AppConfig) captured2;
                ComposableLambdaImpl content = (ComposableLambdaImpl) captured1;
                Composer composer = (Composer) arg1;
                // Passes updateChangedFlags(49), with the config and composable content.
                IconSets.alertDialog(config, content, composer, ChangedFlagsUtil.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            case 13: {
                AppComponent component = (SyncStateHolder) captured2;
                Context context = (Context) captured1;
                String primaryUrl = (String) arg1;
                String fallbackUrl = (String) arg2;
                // Tries the first URL, then the second one if no app handled it.
                Object result;
                try {
                    ResultCompanion companion = Result.COMPANION;
                    // A throw here is recorded as a Failure instead of propagating, which lets the
                    // fallback attempt run. If this call succeeds, the fallback URL is never used.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(primaryUrl)));
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    ResultCompanion companion = Result.COMPANION;
                    result = new Failure(e);
                }
                if (Result.exceptionOrNull(result) != null) {
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl)));
                        result = Unit.INSTANCE;
                    } catch (Throwable e) {
                        ResultCompanion companion = Result.COMPANION;
                        result = new Failure(e);
                    }
                }
                // Non-null only when both attempts threw. The logged error is the fallback's,
                // because it replaced the first failure.
                Throwable error = Result.exceptionOrNull(result);
                if (error != null) {
                    component.getLogger().warn(
                            ResourceUtils.concatFour("No app found to handle URL: ", primaryUrl, " -> ", fallbackUrl), error);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Releasable releasable = (Releasable) captured2;
                TextValue value = (TextValue) captured1;
                Composer composer = (Composer) arg1;
                releasable.render(value, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 15: {
                ScopeHolder holder = (ScopeHolder) captured2;
                Context context = (Context) captured1;
                String text = (String) arg1;
                List images = (List) arg2;
                // Below API 33 notifications need no runtime permission, so the flag is true. From
                // API 33 on it is true only when checkSelfPermission returns 0, the granted value.
                boolean hasPermission = Build.VERSION.SDK_INT < 33
                        || PermissionCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0;
                // The text and images go to the launched task, and the permission result is stored
                // under holder.permissionKey right after the launch call returns.
                CoroutineLauncher2.launch(Renderer.scopeOf(holder), holder.dispatcher, null,
                        new CoroutineTask3(holder, text, images, null, (byte) 14), 2);
                holder.settings.put(holder.permissionKey, hasPermission);
                return Unit.INSTANCE;
            }
            case 16: {
                ApiClient client = (ApiClient) captured2;
                Function1 onSelect = (Function1) captured1;
                Composer composer = (Composer) arg1;
                IntercomUtils.BottomNavigationBar(client, onSelect, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 17: {
                ContentHolder contentHolder = (ContentHolder) captured2;
                Modifier rowModifier = (Modifier) captured1;
                Composer composer = (Composer) arg1;
                AppHelpers4.RenderCountsRow(contentHolder, rowModifier, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 18: {
                SyncStateHolder holder = (SyncStateHolder) captured2;
                Function1 onEvent = (Function1) captured1;
                Composer composer = (Composer) arg1;
                // Forwards the holder and event callback, passing updateChangedFlags(49).
                NotificationAndKeyUtils.SportsDataContent(holder, onEvent, composer, ChangedFlagsUtil.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            case 19: {
                Context context = (Context) captured2;
                MutableState openPhotos = (MutableState) captured1;
                Composer composerArg = (Composer) arg1;
                int changed = (Integer) arg2;
                boolean hasChanges = (changed & 3) != 2 ? true : defaultFlag;
                int forced = changed & 1;
                ComposerImpl composer = (ComposerImpl) composerArg;
                if (composer.shouldExecute(forced, hasChanges)) {
                    // The non-short-circuit | makes both checks run every time, even when the
                    // first already reports a change.
                    boolean invalid = composer.changedInstance(context) | composer.changed(openPhotos);
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt only when context or state changed, or on the first
                    // pass when the slot holds empty. Otherwise the stored one is reused, so the
                    // icon button gets the same callback across passes.
                    if (invalid || remembered == empty) {
                        remembered = new ShowAction(openPhotos, context);
                        composer.updateRememberedValue(remembered);
                    }
                    ComposeContent.iconButton((Function0) remembered, null, false, null, null, Renderer.iconContent,
                            composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ComposableWrapper wrapper = (ComposableWrapper) captured2;
                ParsedResourceHolder resource = (ParsedResourceHolder) captured1;
                Composer composer = (Composer) arg1;
                wrapper.render(resource, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 21: {
                ContextMenuHolder dataHolder = (ContextMenuHolder) captured2;
                ContextMenuState state = (ContextMenuState) captured1;
                Composer composerArg = (Composer) arg1;
                int changed = (Integer) arg2;
                boolean hasChanges = (changed & 3) != 2;
                int forced = changed & 1;
                ComposerImpl composer = (ComposerImpl) composerArg;
                if (composer.shouldExecute(forced, hasChanges)) {
                    boolean invalid = composer.changed(dataHolder);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        // Wraps a read of dataHolder's data in derived state. It is rebuilt only
                        // when dataHolder changes or the slot is empty, and render reads its
                        // current value.
                        remembered = RememberHelper.derivedStateOf(new ReceiverAction(0, dataHolder, ContextMenuHolder.class, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                (byte) 6));
                        composer.updateRememberedValue(remembered);
                    }
                    ContextMenuRenderer.render(state, (ContextMenuData) ((State) remembered).getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ContextMenuState state = (ContextMenuState) captured2;
                ContextMenuData data = (ContextMenuData) captured1;
                Composer composer = (Composer) arg1;
                // Forwards an already-resolved menu state and data, unlike case 21, which derives
                // the data itself.
                ContextMenuRenderer.render(state, data, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 23: {
                ChipRenderer renderer = (ChipRenderer) captured2;
                ItemModel item = (ItemModel) captured1;
                Composer composer = (Composer) arg1;
                renderer.render(item, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 24: {
                SessionHolder session = (SessionHolder) captured2;
                NavArguments arguments = (NavArguments) captured1;
                Composer composerArg = (Composer) arg1;
                int changed = (Integer) arg2;
                boolean hasChanges = (changed & 3) != 2;
                int forced = changed & 1;
                ComposerImpl composer = (ComposerImpl) composerArg;
                if (composer.shouldExecute(forced, hasChanges)) {
                    // Calls the session's navigator composable with the arguments, this composer
                    // and 0 as its flags.
                    session.navigator.invoke(arguments, composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Block block = (Block) captured2;
                Function0 onClick = (Function0) captured1;
                Composer composer = (Composer) arg1;
                BlockComposables.BlockContainer(block, onClick, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 26: {
                SelectableItemModel item = (SelectableItemModel) captured2;
                Modifier itemModifier = (Modifier) captured1;
                Composer composer = (Composer) arg1;
                AppHelpers4.RenderSelectableItem(item, itemModifier, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 27: {
                Function1 onTap = (Function1) captured2;
                SizeSource size = (SizeSource) captured1;
                Composer composerArg = (Composer) arg1;
                int changed = (Integer) arg2;
                boolean hasChanges = (changed & 3) != 2 ? true : defaultFlag;
                int forced = changed & 1;
                ComposerImpl composer = (ComposerImpl) composerArg;
                if (composer.shouldExecute(forced, hasChanges)) {
                    // Both the callback and the size source are checked, and a change to either
                    // rebuilds the click action below.
                    boolean invalid = composer.changed(onTap) | composer.changed(size);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new SizeChangeAction(onTap, size, (byte) 13);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    ContentModifier contentModifier = Dimens2.CONTENT_MODIFIER;
                    ColorScheme scheme = ColorTokens.SCHEME;
                    // Primary-coloured card. Case 28 draws the same card with secondary colours
                    // and its own remembered action.
                    ComposeSupport.renderSelectableCard(onClick, null, false, null,
                            Dimens2.colors(ColorTokens.colors(composer).primary, ColorTokens.colors(composer).onPrimary, composer, 12),
                            null, ChatBody.primaryButtonContent, composer, 805306368, 494);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Function1 onClick = (Function1) captured2;
                ItemRecord item = (ItemRecord) captured1;
                Composer composerArg = (Composer) arg1;
                int changed = (Integer) arg2;
                boolean hasChanges = (changed & 3) != 2;
                int forced = changed & 1;
                ComposerImpl composer = (ComposerImpl) composerArg;
                if (composer.shouldExecute(forced, hasChanges)) {
                    // The callback is checked with changed and the item with changedInstance, and
                    // a change to either rebuilds the click action.
                    boolean invalid = composer.changed(onClick) | composer.changedInstance(item);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new ClickAction(onClick, item, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClickAction = (Function0) remembered;
                    ContentModifier contentModifier = Dimens2.CONTENT_MODIFIER;
                    ColorScheme scheme = ColorTokens.SCHEME;
                    ComposeSupport.renderSelectableCard(onClickAction, null, false, null,
                            Dimens2.colors(ColorTokens.colors(composer).secondary, ColorTokens.colors(composer).onSecondary, composer, 12),
                            null, ChatBody.secondaryButtonContent, composer, 805306368, 494);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any kind outside 0 to 28 lands here, reading the captured values as a profile
                // and a card modifier.
                ExpertProfile profile = (ExpertProfile) captured2;
                Modifier cardModifier = (Modifier) captured1;
                Composer composer = (Composer) arg1;
                NotificationAndKeyUtils.UserProfileCard(profile, cardModifier, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
