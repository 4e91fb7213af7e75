/*
 * Draws the new-conversation call to action as a Compose column and opens a conversation when
 * asked. The column shows optional avatars, a button and an optional subtitle. Text, icon and
 * subtitle come from resources unless the state carries a Cta, and the text switches to another
 * resource when an open conversation exists. A PRIMARY button type gives a label with action; any
 * other type gives a themed action row. Each button gets a remembered NewConversationClickAction.
 * openNewConversation records the click metric and opens the existing conversation, the state's
 * source, or neither.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;

import io.intercom.android.sdk.models.OpenMessengerResponse;

import kotlin.jvm.functions.Function0;

public abstract class NewConversationCtaKt {
	static {
		OpenMessengerResponse.IconType type = OpenMessengerResponse.IconType.PAPER_PLANE;
		new OpenMessengerResponse.NewConversationData.Cta("Send us a message", "The team can help if needed", type);
		// touches the preview state so that its class gets initialized
		Object preview = TeamPresenceState.preview;
	}

	/**
	 * In changed, bits 0xe describe teamPresenceState, 0x30 describe showAvatars and 0x180
	 * describe buttonType. In each slot the lower bit means unchanged and the higher bit means
	 * changed. Bit 2 of defaults means showAvatars was omitted, and it then becomes true.
	 */
	public static final void renderNewConversationCta(TeamPresenceState teamPresenceState, boolean showAvatars, CtaButtonType buttonType, Composer composer, int changed, int defaults) {
		teamPresenceState.getClass();
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(-696298916);
		// The state slot is always compared, whatever changed already says: 4 marks it changed, 2
		// unchanged.
		int dirty = changed | (composerImpl.changed(teamPresenceState) ? 4 : 2);
		int showAvatarsDefault = defaults & 2;
		if (showAvatarsDefault != 0) {
			// A defaulted showAvatars gets 0x30, which includes the 16 bit the skip test looks
			// for, so it counts as unchanged.
			dirty |= 0x30;
		} else if ((changed & 0x30) == 0) {
			dirty |= composerImpl.changedBoolean(showAvatars) ? 32 : 16;
		}
		// The buttonType slot is compared unless the caller already filled it.
		int dirtyFlags = dirty;
		if ((changed & 0x180) == 0) {
			dirtyFlags |= composerImpl.changed(buttonType) ? 256 : 128;
		}
		CtaButtonType resolvedType;
		// 0x92 is 2 + 16 + 128: state unchanged, showAvatars unchanged, buttonType unchanged, and
		// the force bit 1 clear. Only then may the body be skipped.
		if ((dirtyFlags & 0x93) == 146 && composerImpl.getSkipping()) {
			composerImpl.skipToGroupEnd();
			// On a skip the default is not applied, so showAvatars stays as passed; the recompose
			// block also gets defaults and can apply it again.
			resolvedType = buttonType;
		} else {
			if (showAvatarsDefault != 0) {
				showAvatars = true;
			}
			resolvedType = buttonType;
			Context context = (Context) composerImpl.consume(ContextKey.localContext);
			View view = (View) composerImpl.consume(ContextKey.localView);
			ModifierCompanion modifier = ModifierCompanion.INSTANCE;
			Modifier2 columnModifier = AppHelpers3.paddingSymmetricDefault(androidx.compose.foundation.layout.b.e(modifier, 1.0F), 0.0F, 24.0F, 1);
			HorizontalAlignment alignment = Alignments.centerHorizontally;
			CellAlignment cellAlignment = RememberPointer.columnMeasurePolicy(UiHelpers.startAlignment, alignment, composerImpl, 48);
			// cachedPolicy holds the int hash of compoundKeyHash and is written to the node as its
			// composite key hash below.
			int cachedPolicy = Long.hashCode(composerImpl.compoundKeyHash);
			ComposeEntry composeEntry = composerImpl.currentCompositionLocalMap();
			Modifier2 wrapped = ComposeModifierUtils.wrapComposed(composerImpl, columnModifier);
			composerImpl.startReusableNode();
			// A layout node is created only while the composer is inserting; otherwise the
			// existing node is reused and the setNodeValue calls update it.
			if (composerImpl.inserting) {
				composerImpl.createNode(LayoutNode.R);
			} else {
				composerImpl.useNode();
			}
			ComposeHelpers2.setNodeValue(composerImpl, cellAlignment, NodeOperation.setMeasurePolicy);
			ComposeHelpers2.setNodeValue(composerImpl, composeEntry, NodeOperation.setResolvedCompositionLocals);
			ComposeHelpers2.setNodeValue(composerImpl, cachedPolicy, NodeOperation.setCompositeKeyHash);
			ComposeHelpers2.updateCompositeKeyHash(composerImpl);
			ComposeHelpers2.setNodeValue(composerImpl, wrapped, NodeOperation.setModifier);
			// Each optional part sits in its own replace group, so the groups around it line up
			// whether or not the part is emitted.
			composerImpl.startReplaceGroup(-937536771);
			if (showAvatars) {
				OutcomeCard.draw(6, 0, composerImpl, AppHelpers3.paddingValuesDefault(androidx.compose.foundation.layout.b.s(modifier, 100.0F), 0.0F, 0.0F, 0.0F, 16.0F, 7));
			}
			composerImpl.endGroup(false);
			OpenMessengerResponse.NewConversationData.Cta cta = teamPresenceState.newConversationCta;
			String text = StringResources.stringResource(composerImpl, 2131821221);
			Integer icon = 2131231048;
			Number subtitleRes = teamPresenceState.subtitleRes;
			composerImpl.startReplaceGroup(-937524289);
			// The subtitle resource is read in its own group on every pass, even when a Cta later
			// replaces it.
			String subtitle = StringResources.stringResource(composerImpl, subtitleRes.intValue());
			composerImpl.endGroup(false);
			// Example: a Cta whose icon has no resource replaces the text and subtitle but keeps
			// the default icon. A null Cta subtitle removes the subtitle line, because the check
			// before the subtitle text skips it.
			if (cta != null) {
				text = cta.getText();
				Integer ctaIcon = cta.getIcon().getIcon();
				if (ctaIcon != null) {
					icon = ctaIcon;
				}
				subtitle = cta.getSubtitle();
			}
			composerImpl.startReplaceGroup(-937511910);
			// An open conversation replaces the text again, overriding any Cta text.
			if (teamPresenceState.openConversation != null) {
				text = StringResources.stringResource(composerImpl, 2131821028);
			}
			composerImpl.endGroup(false);
			CtaButtonType primary = CtaButtonType.PRIMARY;
			NodeOperation empty = ComposerDefaults.empty;
			if (resolvedType == primary) {
				composerImpl.startReplaceGroup(1002117376);
				composerImpl.startReplaceGroup(-937500674);
				// The click action is rebuilt when the state slot is marked changed (bits 0xe
				// equal 4) or when the view or context instance differs. Otherwise the remembered
				// one is reused.
				boolean invalid = (dirtyFlags & 0xe) == 4 | (composerImpl.changedInstance(view) | composerImpl.changedInstance(context));
				Object remembered = composerImpl.rememberedValue();
				if (invalid || remembered == empty) {
					remembered = new NewConversationClickAction(teamPresenceState, view, context, (byte) 0);
					composerImpl.updateRememberedValue(remembered);
				}
				Function0 onClick = (Function0) remembered;
				composerImpl.endGroup(false);
				UiUtils.LabelWithAction(text, null, icon, onClick, composerImpl, 0, 2);
				composerImpl.endGroup(false);
			} else {
				composerImpl.startReplaceGroup(1002317295);
				composerImpl.startReplaceGroup(-1228695891);
				composerImpl.startReplaceGroup(159743073);
				// The theme is read three times, each in its own group. The reads give the
				// background, the content colour and the colour of a 1-wide border for the
				// secondary style.
				ProvidableLocal themeLocal = ThemeLocals.localTheme;
				ThemeValues theme = (ThemeValues) composerImpl.consume(themeLocal);
				composerImpl.endGroup(false);
				long background = theme.actionBackground.value;
				composerImpl.startReplaceGroup(159743073);
				ThemeValues theme2 = (ThemeValues) composerImpl.consume(themeLocal);
				composerImpl.endGroup(false);
				long content = theme2.onActionBackground.value;
				composerImpl.startReplaceGroup(159743073);
				ThemeValues theme3 = (ThemeValues) composerImpl.consume(themeLocal);
				composerImpl.endGroup(false);
				StrokeStyle border = BorderStrokes.create(1.0F, theme3.borderColor.value);
				SecondaryButtonStyle style = new SecondaryButtonStyle(background, content, border);
				composerImpl.endGroup(false);
				composerImpl.startReplaceGroup(-937492706);
				boolean invalid = (dirtyFlags & 0xe) == 4 | (composerImpl.changedInstance(view) | composerImpl.changedInstance(context));
				Object remembered = composerImpl.rememberedValue();
				if (invalid || remembered == empty) {
					remembered = new NewConversationClickAction(teamPresenceState, view, context, (byte) 1);
					composerImpl.updateRememberedValue(remembered);
				}
				Function0 onClick = (Function0) remembered;
				composerImpl.endGroup(false);
				AppUiUtils2.ActionItemRow(null, style, text, icon, onClick, composerImpl, 0);
				composerImpl.endGroup(false);
			}
			MiscUtils2.updateNodeProperties(composerImpl, androidx.compose.foundation.layout.b.g(modifier, 16.0F));
			composerImpl.startReplaceGroup(-937488887);
			if (subtitle != null) {
				composerImpl.startReplaceGroup(-989585502);
				TypographyValues typography = (TypographyValues) composerImpl.consume(TypographyLocals.localTypography);
				composerImpl.endGroup(false);
				// The subtitle uses the typography's body style with only its colour replaced.
				TextBlock2.Text(subtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
						TextStyleUtils.copy(typography.bodyStyle, UiComponents.colorFromLong(4285887861L), 0L, null, null, 0L, null, null, 0, 0L, null, null, 0, 16777214),
						composerImpl, 0, 0, 131070);
			}
			composerImpl.endGroup(false);
			composerImpl.endGroup(true);
		}
		// When a restart scope is returned, its block re-runs this function with the same
		// arguments, including the original changed and defaults masks.
		ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
		if (scopeUpdate != null) {
			scopeUpdate.block = new NewConversationCtaRecompose(teamPresenceState, showAvatars, resolvedType, changed, defaults);
		}
	}

	/**
	 * Records the click with the state's tracking place, context and id. It then opens the open
	 * conversation by id if one exists, otherwise the state's conversation source, otherwise a
	 * conversation with neither.
	 */
	public static final void openNewConversation(View view, Context context, TeamPresenceState teamPresenceState) {
		AppContainer.getInstance().getMetricTracker().clickedNewConversation(teamPresenceState.trackingPlace, teamPresenceState.trackingContext, teamPresenceState.trackingId);
		Context context2 = view.getContext();
		context2.getClass();
		Activity activity = IconCache.findActivity(context2);
		// The activity behind the view, when found, replaces the given context, so the launch
		// starts from an activity whenever the view has one.
		if (activity != null) {
			context = activity;
		}
		context.getClass();
		Integer flags;
		if (IconCache.findActivity(context) != null) {
			flags = null;
		} else {
			// Intent.FLAG_ACTIVITY_NEW_TASK, needed outside of an activity
			flags = 268435456;
		}
		OpenConversation openConversation = teamPresenceState.openConversation;
		if (openConversation != null) {
			ConversationLauncher.open(context, null, openConversation.conversationId, flags, 14);
			return;
		}
		ConversationSource source = teamPresenceState.conversationSource;
		if (source != null) {
			ConversationLauncher.open(context, source, null, flags, 22);
			return;
		}
		ConversationLauncher.open(context, null, null, flags, 30);
	}
}
