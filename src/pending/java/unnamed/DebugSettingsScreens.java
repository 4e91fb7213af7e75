/*
 * Builds a debug settings screen as Compose UI from one ThreeArgFunction class whose invoke picks
 * a body by screenIndex. The default branch lays out a vertically scrolling column, inset by the
 * window padding that arrives as the scope argument. It fills that column with cards whose
 * contents are new instances of this class with indices 0 to 3, plus two ModifierSection blocks.
 * Indices 0 to 3 each draw one section: locale overrides, ad settings with targeting data, a
 * single flag debug switch, and notification tools. Every branch reads state from the shared
 * DebugViewModel and passes remembered callback objects built around it to the rows. All branches
 * rely on the composer's positional slots, so the order of remember calls and group starts and
 * ends must stay the same between compositions.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Composable body selected by screenIndex; the same three fields serve every branch. A value
 * outside 0 to 3 falls through to the default branch, which is the only branch that reads the
 * scope argument.
 */
public final class DebugSettingsScreens implements ThreeArgFunction {

    /**
     * Chooses the branch in invoke: 0 draws the locale rows, 1 the ads settings, 2 the flag debug
     * switch, 3 the notification tools, and any other value the whole screen.
     */
    public final byte screenIndex;
    /**
     * Source of every flow, setting and callback target used below; callbacks remembered with
     * composer.changed(viewModel) are rebuilt whenever a different view model instance is passed
     * in.
     */
    public final DebugViewModel viewModel;
    /**
     * Applied to section rows and headers; the default branch forwards it unchanged into the
     * nested instances and ModifierSection blocks, while its own column is built on emptyModifier
     * instead.
     */
    public final UiModifier modifier;

    /**
     * Takes modifier first; the constructor at the end of the class takes viewModel first and
     * stores the same three fields, so the two differ only in parameter order.
     */
    public DebugSettingsScreens(UiModifier modifier, DebugViewModel viewModel, byte screenIndex) {
        this.screenIndex = screenIndex;
        this.modifier = modifier;
        this.viewModel = viewModel;
    }

    /**
     * Called by the Compose runtime with a scope, the composer and the changed-flags integer;
     * emits UI into the composer, or skips to the group end when the flags allow it, and returns
     * Unit in every branch.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // Fields are copied into locals once, so every branch reads the same values for the length
        // of this call.
        byte screenIndex = this.screenIndex;
        UiModifier modifier = this.modifier;
        // Sentinel that rememberedValue returns for a slot not yet written; every remember block
        // below compares against it by identity.
        ComposeNodeOps empty = ComposerConstants.EMPTY;
        // Factory handed to createNode whenever the composer is inserting new nodes instead of
        // reusing old ones.
        NodeConstructor nodeConstructor = LayoutNode.R;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        DebugViewModel viewModel = this.viewModel;
        // Read only in branch 2, where it leaves the result identical to the plain comparison the
        // other branches use.
        boolean skipDefault = false;
        switch (screenIndex) {
            case 0:
                {
                    int changed = (Integer) changedArg;
                    // Masks bits 0 and 4 of the flags; the body may be skipped only when exactly
                    // bit 4 remains, e.g. changed 16 gives 16 and may skip, while 17 or 0 forces a
                    // run. shouldExecute makes the final call with bit 0.
                    boolean shouldRun = (changed & 0x11) != 16;
                    UiComposerImpl composer = (UiComposerImpl) (UiComposer) composerArg;
                    if (composer.shouldExecute(changed & 1, shouldRun)) {
                        // Top-arranged, start-aligned column holding the two locale override rows.
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(ComposeKit.arrangementTop, Alignments.start, composer, 0);
                        // Folds the 64-bit compound key to an int by XORing its two halves, e.g.
                        // 0x100000002L gives 1 ^ 2 = 3.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ComposeRuntime.materializeModifier(composer, emptyModifier);
                        // Opens a node slot: a new layout node is created while inserting,
                        // otherwise the existing one is reused. The endGroup(true) after the
                        // country row closes it.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        // These four setters target the node just created or reused, so they must
                        // follow the createNode or useNode choice and come before any child row.
                        NodeUpdater.set(composer, columnPolicy, ComposeNodeOps.setMeasurePolicy);
                        NodeUpdater.set(composer, localMap, ComposeNodeOps.setLocalMap);
                        NodeUpdater.set(composer, keyHash, ComposeNodeOps.setKeyHash);
                        NodeUpdater.finishKeyHash(composer);
                        NodeUpdater.set(composer, materialized, ComposeNodeOps.setModifier);
                        // Collects the locale flow into state, so a new emission recomposes this
                        // section and refreshes both the language tag and the country name read
                        // below.
                        StateValue localeState = ComposeKit.collectAsState(viewModel.localeSettings().localeFlow, composer, 0);
                        // Shows the BCP 47 tag of the current locale, e.g. English in the United
                        // States reads en-US.
                        String languageTag = ((LocaleInfo) localeState.getValue()).locale.toLanguageTag();
                        // The language row counts as overridden whenever AppLocales.current() is
                        // non-empty, independent of the value in the locale flow.
                        boolean languageOverridden = !AppLocales.current().isEmpty();
                        // Each callback sits in its own slot and is rebuilt only when the view
                        // model instance changes, so rows receive a stable object across
                        // recompositions. changed and rememberedValue must both run every time in
                        // this order, because slots are matched by position.
                        boolean changedLanguageSetter = composer.changed(viewModel);
                        Object languageSetter = composer.rememberedValue();
                        if (changedLanguageSetter || languageSetter == empty) {
                            // The byte argument selects the behaviour inside ViewModelSetter; this
                            // row passes 15 and the country row passes 0.
                            languageSetter = new ViewModelSetter(viewModel, (byte) 15);
                            composer.updateRememberedValue(languageSetter);
                        }
                        Function1 onLanguageChange = (Function1) languageSetter;
                        boolean changedLanguageReset = composer.changed(viewModel);
                        Object languageReset = composer.rememberedValue();
                        if (changedLanguageReset || languageReset == empty) {
                            // Reset callbacks use ViewModelReset with their own bytes, 0 here and
                            // 1 for the country row.
                            languageReset = new ViewModelReset(viewModel, (byte) 0);
                            composer.updateRememberedValue(languageReset);
                        }
                        Function0 onLanguageReset = (Function0) languageReset;
                        UiModifier rowModifier = this.modifier;
                        // Passes the label, the current tag, a description of what the override
                        // affects, the overridden flag, the shared row modifier and both
                        // callbacks; the final int is a flags argument for this call.
                        DebugWidgets.overrideRow("App language", languageTag, "UI, requests, analytics, Intercom, DevCycle, promo", languageOverridden, rowModifier,
                                onLanguageChange, onLanguageReset, composer, 24966);
                        // The displayed country comes from the collected locale state, while the
                        // overridden flag comes from the stored override read next, so these two
                        // can come from different sources.
                        String countryName = ((LocaleInfo) localeState.getValue()).countryName;
                        LocaleSettings localeSettings = viewModel.localeSettings();
                        // Reads the delegated property at index 2 of LocaleSettings.properties
                        // through its delegate; null means no country override is stored.
                        String countryOverride = (String) localeSettings.countryOverride.getValue(localeSettings, LocaleSettings.properties[2]);
                        String countryCode;
                        if (countryOverride != null) {
                            countryCode = countryOverride.toUpperCase(Locale.ROOT);
                        } else {
                            countryCode = null;
                        }
                        // countryCode is used only to derive this flag; the row itself shows
                        // countryName, not the upper-cased code.
                        boolean countryOverridden = countryCode != null;
                        boolean changedCountrySetter = composer.changed(viewModel);
                        Object countrySetter = composer.rememberedValue();
                        if (changedCountrySetter || countrySetter == empty) {
                            countrySetter = new ViewModelSetter(viewModel, (byte) 0);
                            composer.updateRememberedValue(countrySetter);
                        }
                        Function1 onCountryChange = (Function1) countrySetter;
                        boolean changedCountryReset = composer.changed(viewModel);
                        Object countryReset = composer.rememberedValue();
                        if (changedCountryReset || countryReset == empty) {
                            countryReset = new ViewModelReset(viewModel, (byte) 1);
                            composer.updateRememberedValue(countryReset);
                        }
                        DebugWidgets.overrideRow("Country", countryName, "Requests, ads gating, themes, DevCycle, analytics, Intercom, About", countryOverridden,
                                rowModifier, onCountryChange, (Function0) countryReset, composer, 24582);
                        // Closes the column node opened above, after both rows have been emitted
                        // as its children.
                        composer.endGroup(true);
                    } else {
                        // Nothing relevant changed, so the runtime keeps the content emitted last
                        // time for this section.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Node setters are hoisted into locals because this branch opens three kinds
                    // of nodes: the header row, the targeting column, and one row for each
                    // targeting entry.
                    NodeSetter setModifier = ComposeNodeOps.setModifier;
                    NodeSetter setKeyHash = ComposeNodeOps.setKeyHash;
                    NodeSetter setLocalMap = ComposeNodeOps.setLocalMap;
                    NodeSetter setMeasurePolicy = ComposeNodeOps.setMeasurePolicy;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 0x11) != 16;
                    // Bit 0 of the flags is passed to shouldExecute alongside the mask test.
                    int executeFlag = changed & 1;
                    UiComposerImpl composer = (UiComposerImpl) (UiComposer) composerArg;
                    if (composer.shouldExecute(executeFlag, shouldRun)) {
                        // Header row with the title at one end and the action button at the other,
                        // vertically centred, materialized with the shared modifier.
                        RowPolicy headerPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ComposeRuntime.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, headerPolicy, setMeasurePolicy);
                        NodeUpdater.set(composer, localMap, setLocalMap);
                        // Key hash goes through KeyHashUpdater here, whereas branch 0 and the
                        // default branch use NodeUpdater.set followed by finishKeyHash.
                        KeyHashUpdater.update(keyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, materialized, setModifier);
                        TextKit.text("Ads", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.heading, composer, 6, 0, 131070);
                        // Remembered once with no key, because StaticAction captures no view
                        // model; it is never rebuilt after the first composition.
                        Object adsAction = composer.rememberedValue();
                        if (adsAction == empty) {
                            adsAction = new StaticAction((byte) 15);
                            composer.updateRememberedValue(adsAction);
                        }
                        ComposeActions.button((Function0) adsAction, null, false, null, null, null, null, DebugContents.adsButtonLabel, composer, 805306368, 510);
                        // Closes the header row, so the switches and fields that follow are
                        // siblings of that row inside the card, not children of it.
                        composer.endGroup(true);
                        // One collected settings state feeds every derived value below; each
                        // derived state wraps a StateSelector over this same state, told apart
                        // only by its byte.
                        MutableStateValue adsSettings = ComposeKit.collectAsState(viewModel.adsDebugState().settings, composer, 0);
                        Object debugDerived = composer.rememberedValue();
                        if (debugDerived == empty) {
                            // Created on first composition only and not keyed on the view model or
                            // on adsSettings, so later compositions reuse the object built the
                            // first time.
                            debugDerived = DerivedKit.derivedState(new StateSelector(adsSettings, (byte) 12));
                            composer.updateRememberedValue(debugDerived);
                        }
                        StateValue debugState = (StateValue) debugDerived;
                        Object logsDerived = composer.rememberedValue();
                        if (logsDerived == empty) {
                            logsDerived = DerivedKit.derivedState(new StateSelector(adsSettings, (byte) 18));
                            composer.updateRememberedValue(logsDerived);
                        }
                        StateValue logsState = (StateValue) logsDerived;
                        boolean debugEnabled = (Boolean) debugState.getValue();
                        // Padding 16 on the first axis and 0 on the second, applied to
                        // emptyModifier after b.e; the same chain is rebuilt for each switch row
                        // on every composition.
                        UiModifier debugModifier = Paddings.paddingSymmetricDefaults(androidx.compose.foundation.layout.b.e(emptyModifier, 1.0F), 16.0F, 0.0F, 2);
                        boolean changedDebug = composer.changed(viewModel);
                        Object debugSetter = composer.rememberedValue();
                        if (changedDebug || debugSetter == empty) {
                            debugSetter = new ViewModelSetter(viewModel, (byte) 11);
                            composer.updateRememberedValue(debugSetter);
                        }
                        // Every switch row repeats four steps: read its derived Boolean, build its
                        // modifier, remember a ViewModelSetter keyed on the view model, then draw.
                        // The setter bytes run 11, 12, 13, 14, 1, 2, 3 down the list.
                        DebugWidgets.switchRow("Debug", debugEnabled, debugModifier, (Function1) debugSetter, composer, 390);
                        boolean logsEnabled = (Boolean) logsState.getValue();
                        UiModifier logsModifier = Paddings.paddingSymmetricDefaults(androidx.compose.foundation.layout.b.e(emptyModifier, 1.0F), 16.0F, 0.0F, 2);
                        boolean changedLogs = composer.changed(viewModel);
                        Object logsSetter = composer.rememberedValue();
                        if (changedLogs || logsSetter == empty) {
                            logsSetter = new ViewModelSetter(viewModel, (byte) 12);
                            composer.updateRememberedValue(logsSetter);
                        }
                        DebugWidgets.switchRow("Logs enabled", logsEnabled, logsModifier, (Function1) logsSetter, composer, 390);
                        Object subscriptionDerived = composer.rememberedValue();
                        if (subscriptionDerived == empty) {
                            subscriptionDerived = DerivedKit.derivedState(new StateSelector(adsSettings, (byte) 19));
                            composer.updateRememberedValue(subscriptionDerived);
                        }
                        // Casting the derived value to Boolean throws ClassCastException if the
                        // selector yields any other type; the same holds for each switch below.
                        boolean hasSubscription = (Boolean) ((StateValue) subscriptionDerived).getValue();
                        UiModifier subscriptionModifier = Paddings.paddingSymmetricDefaults(androidx.compose.foundation.layout.b.e(emptyModifier, 1.0F), 16.0F, 0.0F, 2);
                        boolean changedSubscription = composer.changed(viewModel);
                        Object subscriptionSetter = composer.rememberedValue();
                        if (changedSubscription || subscriptionSetter == empty) {
                            subscriptionSetter = new ViewModelSetter(viewModel, (byte) 13);
                            composer.updateRememberedValue(subscriptionSetter);
                        }
                        DebugWidgets.switchRow("Has subscription", hasSubscription, subscriptionModifier, (Function1) subscriptionSetter, composer, 390);
                        Object consentDerived = composer.rememberedValue();
                        if (consentDerived == empty) {
                            consentDerived = DerivedKit.derivedState(new StateSelector(adsSettings, (byte) 20));
                            composer.updateRememberedValue(consentDerived);
                        }
                        boolean hasConsent = (Boolean) ((StateValue) consentDerived).getValue();
                        UiModifier consentModifier = Paddings.paddingSymmetricDefaults(androidx.compose.foundation.layout.b.e(emptyModifier, 1.0F), 16.0F, 0.0F, 2);
                        boolean changedConsent = composer.changed(viewModel);
                        Object consentSetter = composer.rememberedValue();
                        if (changedConsent || consentSetter == empty) {
                            consentSetter = new ViewModelSetter(viewModel, (byte) 14);
                            composer.updateRememberedValue(consentSetter);
                        }
                        DebugWidgets.switchRow("Has user consent", hasConsent, consentModifier, (Function1) consentSetter, composer, 390);
                        Object bannerDerived = composer.rememberedValue();
                        if (bannerDerived == empty) {
                            bannerDerived = DerivedKit.derivedState(new StateSelector(adsSettings, (byte) 21));
                            composer.updateRememberedValue(bannerDerived);
                        }
                        boolean bannerEnabled = (Boolean) ((StateValue) bannerDerived).getValue();
                        UiModifier bannerModifier = Paddings.paddingSymmetricDefaults(androidx.compose.foundation.layout.b.e(emptyModifier, 1.0F), 16.0F, 0.0F, 2);
                        boolean changedBanner = composer.changed(viewModel);
                        Object bannerSetter = composer.rememberedValue();
                        if (changedBanner || bannerSetter == empty) {
                            bannerSetter = new ViewModelSetter(viewModel, (byte) 1);
                            composer.updateRememberedValue(bannerSetter);
                        }
                        DebugWidgets.switchRow("Banner ads enabled", bannerEnabled, bannerModifier, (Function1) bannerSetter, composer, 390);
                        Object nativeDerived = composer.rememberedValue();
                        if (nativeDerived == empty) {
                            nativeDerived = DerivedKit.derivedState(new StateSelector(adsSettings, (byte) 7));
                            composer.updateRememberedValue(nativeDerived);
                        }
                        boolean nativeEnabled = (Boolean) ((StateValue) nativeDerived).getValue();
                        UiModifier nativeModifier = Paddings.paddingSymmetricDefaults(androidx.compose.foundation.layout.b.e(emptyModifier, 1.0F), 16.0F, 0.0F, 2);
                        boolean changedNative = composer.changed(viewModel);
                        Object nativeSetter = composer.rememberedValue();
                        if (changedNative || nativeSetter == empty) {
                            nativeSetter = new ViewModelSetter(viewModel, (byte) 2);
                            composer.updateRememberedValue(nativeSetter);
                        }
                        DebugWidgets.switchRow("Native ads enabled", nativeEnabled, nativeModifier, (Function1) nativeSetter, composer, 390);
                        Object customDerived = composer.rememberedValue();
                        if (customDerived == empty) {
                            customDerived = DerivedKit.derivedState(new StateSelector(adsSettings, (byte) 8));
                            composer.updateRememberedValue(customDerived);
                        }
                        boolean customEnabled = (Boolean) ((StateValue) customDerived).getValue();
                        UiModifier customModifier = Paddings.paddingSymmetricDefaults(androidx.compose.foundation.layout.b.e(emptyModifier, 1.0F), 16.0F, 0.0F, 2);
                        boolean changedCustom = composer.changed(viewModel);
                        Object customSetter = composer.rememberedValue();
                        if (changedCustom || customSetter == empty) {
                            customSetter = new ViewModelSetter(viewModel, (byte) 3);
                            composer.updateRememberedValue(customSetter);
                        }
                        DebugWidgets.switchRow("Custom ads enabled", customEnabled, customModifier, (Function1) customSetter, composer, 390);
                        Object requestTimeoutDerived = composer.rememberedValue();
                        if (requestTimeoutDerived == empty) {
                            requestTimeoutDerived = DerivedKit.derivedState(new StateSelector(adsSettings, (byte) 9));
                            composer.updateRememberedValue(requestTimeoutDerived);
                        }
                        // The derived value is treated as a Number and converted with longValue,
                        // so any boxed numeric type works; a non-numeric value would throw
                        // ClassCastException.
                        Long requestTimeout = ((Number) ((StateValue) requestTimeoutDerived).getValue()).longValue();
                        long defaultRequestTimeout = AdTimeouts.adRequestTimeout;
                        DurationUnitKind seconds = DurationUnitKind.SECONDS;
                        // The default shown beside the field is the configured AdTimeouts value
                        // converted with DurationUnitKind.SECONDS, the same unit the field label
                        // names.
                        Long requestTimeoutDefault = Durations.toLong(defaultRequestTimeout, seconds);
                        // Number fields use paddingSymmetric with 4 on the second axis, unlike the
                        // switch rows' paddingSymmetricDefaults with 0.
                        UiModifier requestTimeoutModifier = Paddings.paddingSymmetric(androidx.compose.foundation.layout.b.e(emptyModifier, 1.0F), 16.0F, 4.0F);
                        boolean changedRequestTimeout = composer.changed(viewModel);
                        Object requestTimeoutSetter = composer.rememberedValue();
                        if (changedRequestTimeout || requestTimeoutSetter == empty) {
                            requestTimeoutSetter = new ViewModelSetter(viewModel, (byte) 4);
                            composer.updateRememberedValue(requestTimeoutSetter);
                        }
                        // All five duration fields follow this pattern: current long value,
                        // default converted from AdTimeouts in seconds, padded modifier, and
                        // setter bytes 4 to 9 in order.
                        DebugWidgets.numberField("Ad Request Timeout (seconds)", requestTimeout, requestTimeoutDefault, requestTimeoutModifier, (Function1) requestTimeoutSetter, composer, 3078);
                        Object prebidTimeoutDerived = composer.rememberedValue();
                        if (prebidTimeoutDerived == empty) {
                            prebidTimeoutDerived = DerivedKit.derivedState(new StateSelector(adsSettings, (byte) 10));
                            composer.updateRememberedValue(prebidTimeoutDerived);
                        }
                        Long prebidTimeout = ((Number) ((StateValue) prebidTimeoutDerived).getValue()).longValue();
                        Long prebidTimeoutDefault = Durations.toLong(AdTimeouts.prebidTimeout, seconds);
                        UiModifier prebidTimeoutModifier = Paddings.paddingSymmetric(androidx.compose.foundation.layout.b.e(emptyModifier, 1.0F), 16.0F, 4.0F);
                        boolean changedPrebidTimeout = composer.changed(viewModel);
                        Object prebidTimeoutSetter = composer.rememberedValue();
                        if (changedPrebidTimeout || prebidTimeoutSetter == empty) {
                            prebidTimeoutSetter = new ViewModelSetter(viewModel, (byte) 5);
                            composer.updateRememberedValue(prebidTimeoutSetter);
                        }
                        DebugWidgets.numberField("Prebid Request Timeout (seconds)", prebidTimeout, prebidTimeoutDefault, prebidTimeoutModifier, (Function1) prebidTimeoutSetter, composer, 3078);
                        Object refreshDerived = composer.rememberedValue();
                        if (refreshDerived == empty) {
                            refreshDerived = DerivedKit.derivedState(new StateSelector(adsSettings, (byte) 11));
                            composer.updateRememberedValue(refreshDerived);
                        }
                        Long refreshInterval = ((Number) ((StateValue) refreshDerived).getValue()).longValue();
                        Long refreshIntervalDefault = Durations.toLong(AdTimeouts.refreshInterval, seconds);
                        UiModifier refreshModifier = Paddings.paddingSymmetric(androidx.compose.foundation.layout.b.e(emptyModifier, 1.0F), 16.0F, 4.0F);
                        boolean changedRefresh = composer.changed(viewModel);
                        Object refreshSetter = composer.rememberedValue();
                        if (changedRefresh || refreshSetter == empty) {
                            refreshSetter = new ViewModelSetter(viewModel, (byte) 6);
                            composer.updateRememberedValue(refreshSetter);
                        }
                        DebugWidgets.numberField("Refresh Interval (seconds)", refreshInterval, refreshIntervalDefault, refreshModifier, (Function1) refreshSetter, composer, 3078);
                        Object prefetchDerived = composer.rememberedValue();
                        if (prefetchDerived == empty) {
                            prefetchDerived = DerivedKit.derivedState(new StateSelector(adsSettings, (byte) 13));
                            composer.updateRememberedValue(prefetchDerived);
                        }
                        Long prefetchInterval = ((Number) ((StateValue) prefetchDerived).getValue()).longValue();
                        Long prefetchIntervalDefault = Durations.toLong(AdTimeouts.prefetchInterval, seconds);
                        UiModifier prefetchModifier = Paddings.paddingSymmetric(androidx.compose.foundation.layout.b.e(emptyModifier, 1.0F), 16.0F, 4.0F);
                        boolean changedPrefetch = composer.changed(viewModel);
                        Object prefetchSetter = composer.rememberedValue();
                        if (changedPrefetch || prefetchSetter == empty) {
                            prefetchSetter = new ViewModelSetter(viewModel, (byte) 7);
                            composer.updateRememberedValue(prefetchSetter);
                        }
                        DebugWidgets.numberField("Prefetch Interval (seconds)", prefetchInterval, prefetchIntervalDefault, prefetchModifier, (Function1) prefetchSetter, composer, 3078);
                        Object retryDerived = composer.rememberedValue();
                        if (retryDerived == empty) {
                            retryDerived = DerivedKit.derivedState(new StateSelector(adsSettings, (byte) 14));
                            composer.updateRememberedValue(retryDerived);
                        }
                        Long retryInterval = ((Number) ((StateValue) retryDerived).getValue()).longValue();
                        Long retryIntervalDefault = Durations.toLong(AdTimeouts.retryInterval, seconds);
                        UiModifier retryModifier = Paddings.paddingSymmetric(androidx.compose.foundation.layout.b.e(emptyModifier, 1.0F), 16.0F, 4.0F);
                        boolean changedRetry = composer.changed(viewModel);
                        Object retrySetter = composer.rememberedValue();
                        if (changedRetry || retrySetter == empty) {
                            retrySetter = new ViewModelSetter(viewModel, (byte) 8);
                            composer.updateRememberedValue(retrySetter);
                        }
                        DebugWidgets.numberField("Opportunity Retry Interval (seconds)", retryInterval, retryIntervalDefault, retryModifier, (Function1) retrySetter, composer, 3078);
                        Object webTimeoutDerived = composer.rememberedValue();
                        if (webTimeoutDerived == empty) {
                            webTimeoutDerived = DerivedKit.derivedState(new StateSelector(adsSettings, (byte) 15));
                            composer.updateRememberedValue(webTimeoutDerived);
                        }
                        Long webTimeout = ((Number) ((StateValue) webTimeoutDerived).getValue()).longValue();
                        Long webTimeoutDefault = Durations.toLong(AdTimeouts.webLoadTimeout, seconds);
                        UiModifier webTimeoutModifier = Paddings.paddingSymmetric(androidx.compose.foundation.layout.b.e(emptyModifier, 1.0F), 16.0F, 4.0F);
                        boolean changedWebTimeout = composer.changed(viewModel);
                        Object webTimeoutSetter = composer.rememberedValue();
                        if (changedWebTimeout || webTimeoutSetter == empty) {
                            webTimeoutSetter = new ViewModelSetter(viewModel, (byte) 9);
                            composer.updateRememberedValue(webTimeoutSetter);
                        }
                        DebugWidgets.numberField("Web Ad Load Timeout (seconds)", webTimeout, webTimeoutDefault, webTimeoutModifier, (Function1) webTimeoutSetter, composer, 3078);
                        Object visibleFractionDerived = composer.rememberedValue();
                        if (visibleFractionDerived == empty) {
                            visibleFractionDerived = DerivedKit.derivedState(new StateSelector(adsSettings, (byte) 16));
                            composer.updateRememberedValue(visibleFractionDerived);
                        }
                        // This field reads its value as a float rather than a long, so both its
                        // value and its default are Floats.
                        Float visibleFraction = ((Number) ((StateValue) visibleFractionDerived).getValue()).floatValue();
                        // The default is a literal here instead of a value read from AdTimeouts.
                        Float visibleFractionDefault = 0.01F;
                        UiModifier visibleFractionModifier = Paddings.paddingSymmetric(androidx.compose.foundation.layout.b.e(emptyModifier, 1.0F), 16.0F, 4.0F);
                        boolean changedVisibleFraction = composer.changed(viewModel);
                        Object visibleFractionSetter = composer.rememberedValue();
                        if (changedVisibleFraction || visibleFractionSetter == empty) {
                            visibleFractionSetter = new ViewModelSetter(viewModel, (byte) 10);
                            composer.updateRememberedValue(visibleFractionSetter);
                        }
                        DebugWidgets.numberField("Min Visible Fraction", visibleFraction, visibleFractionDefault, visibleFractionModifier, (Function1) visibleFractionSetter, composer, 3462);
                        // Second node in this card: a start-aligned column for targeting data,
                        // materialized with the shared modifier.
                        ColumnPolicy targetingPolicy = ColumnPolicies.columnPolicy(ComposeKit.arrangementTop, Alignments.start, composer, 0);
                        int targetingKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap targetingLocalMap = composer.currentLocalMap();
                        UiModifier targetingMaterialized = ComposeRuntime.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, targetingPolicy, setMeasurePolicy);
                        NodeUpdater.set(composer, targetingLocalMap, setLocalMap);
                        KeyHashUpdater.update(targetingKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, targetingMaterialized, setModifier);
                        TextStyleSpec subheadingStyle = TextStyles.subheading;
                        // Subheading gets 8 of symmetric padding on the second axis; it is emitted
                        // even when the targeting list is empty.
                        TextKit.text("Targeting data:", Paddings.paddingSymmetricDefaults(emptyModifier, 0.0F, 8.0F, 1), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, subheadingStyle, composer, 54, 0, 131068);
                        // Collects the same settings flow a second time into its own slot; the
                        // targeting list below is derived from this state, not from adsSettings.
                        MutableStateValue targetingSettings = ComposeKit.collectAsState(viewModel.adsDebugState().settings, composer, 0);
                        Object targetingDerived = composer.rememberedValue();
                        if (targetingDerived == empty) {
                            targetingDerived = DerivedKit.derivedState(new StateSelector(targetingSettings, (byte) 17));
                            composer.updateRememberedValue(targetingDerived);
                        }
                        StateValue targetingState = (StateValue) targetingDerived;
                        // A replace group around the loop keeps the varying number of entry rows
                        // in their own slot range, so adding or removing entries does not shift
                        // slots outside it.
                        composer.startReplaceGroup(1285311878);
                        // Every element must be a Pair of two Strings or the casts throw; an empty
                        // list draws no entry rows.
                        for (Pair pair : (List<Pair>) targetingState.getValue()) {
                            String key = (String) pair.getFirst();
                            String value = (String) pair.getSecond();
                            // Each entry gets its own start-arranged, top-aligned row node, so the
                            // label and value sit side by side.
                            RowPolicy entryPolicy = RowPolicies.rowPolicy(ComposeKit.arrangementStart, Alignments.top, composer, 0);
                            int entryKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalMap entryLocalMap = composer.currentLocalMap();
                            UiModifier entryMaterialized = ComposeRuntime.materializeModifier(composer, emptyModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, entryPolicy, setMeasurePolicy);
                            NodeUpdater.set(composer, entryLocalMap, setLocalMap);
                            KeyHashUpdater.update(entryKeyHash, composer, setKeyHash, composer);
                            NodeUpdater.set(composer, entryMaterialized, setModifier);
                            // The key is drawn with a trailing colon and space, e.g. key "age"
                            // shows "age: ", followed by the value as separate content.
                            String label = key + ": ";
                            TextKit.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.label, composer, 0, 0, 131070);
                            // The value is passed through a TextContent lambda into
                            // SelectionKit.selectionContainer rather than drawn with TextKit.text
                            // directly.
                            SelectionKit.selectionContainer(null, ComposeRuntime.composableLambda(130104758, true, new TextContent(value, (byte) 1), composer), composer, 48);
                            // Closes this entry's row node before the next pair is processed.
                            composer.endGroup(true);
                        }
                        // Closes the replace group that wraps the loop; it must come before the
                        // column is closed, mirroring the order they were opened.
                        composer.endGroup(false);
                        // Closes the targeting column node.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int changed = (Integer) changedArg;
                    // skipDefault is false, so this evaluates exactly like the plain check in the
                    // other branches.
                    boolean shouldRun = (changed & 0x11) != 16 ? true : skipDefault;
                    int executeFlag = changed & 1;
                    UiComposerImpl composer = (UiComposerImpl) (UiComposer) composerArg;
                    if (composer.shouldExecute(executeFlag, shouldRun)) {
                        // The state is seeded once from the stored debug flag and not re-read from
                        // the settings on later compositions, so after the first pass the switch
                        // shows this local state.
                        Object devCycleRemembered = composer.rememberedValue();
                        if (devCycleRemembered == empty) {
                            devCycleRemembered = StateKit.mutableState(viewModel.devCycleSettings().debugEnabled);
                            composer.updateRememberedValue(devCycleRemembered);
                        }
                        StateValue devCycleState = (MutableStateValue) devCycleRemembered;
                        boolean devCycleDebug = (Boolean) devCycleState.getValue();
                        // The toggle callback receives both the view model and the local state,
                        // and is keyed only on the view model.
                        boolean changedSetter = composer.changed(viewModel);
                        Object setter = composer.rememberedValue();
                        if (changedSetter || setter == empty) {
                            setter = new ViewModelStateSetter(viewModel, devCycleState, (byte) 21);
                            composer.updateRememberedValue(setter);
                        }
                        Function1 onToggle = (Function1) setter;
                        // No node is opened in this branch, so no endGroup is needed; the switch
                        // emits straight into the card that hosts this content.
                        DebugWidgets.switchRow("Debug DevCycle", devCycleDebug, this.modifier, onToggle, composer, 390);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int executeFlag = changed & 1;
                    UiComposerImpl composer = (UiComposerImpl) (UiComposer) composerArg;
                    if (composer.shouldExecute(executeFlag, shouldRun)) {
                        // Android Context read from the composition local; it feeds the text field
                        // content lambda, one button action and the fetch action below.
                        Context context = (Context) composer.consume(CompositionLocals.localContext);
                        // Collected so that a new notification value recomposes this section and
                        // refreshes displayText.
                        StateValue notificationState = ComposeKit.collectAsState(viewModel.notificationState(), composer, 0);
                        TextStyleSpec headingStyle = TextStyles.heading;
                        TextKit.text("Notifications", this.modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 54,
                                0, 131068);
                        // Padding 16 on the first axis, then an extra paddingSidesDefaults pass;
                        // the fetch row below uses the same chain.
                        UiModifier fieldModifier = Paddings.paddingSidesDefaults(Paddings.paddingSymmetricDefaults(emptyModifier, 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 8.0F, 7);
                        String displayText = ((NotificationInfo) notificationState.getValue()).displayText;
                        // Custom text style with an 8 sp size for the field.
                        TextStyleSpec fieldStyle = new TextStyleSpec(0L, Units.sp(8), null, 0L, null, 0, 0L, 16777213);
                        // Remembered once with no key, since StaticConsumer captures nothing from
                        // this scope.
                        Object valueConsumer = composer.rememberedValue();
                        if (valueConsumer == empty) {
                            valueConsumer = new StaticConsumer((byte) 5);
                            composer.updateRememberedValue(valueConsumer);
                        }
                        // Shows displayText, with the label from DebugContents and a content
                        // lambda built from the context and the collected notification state.
                        TextFieldKit.textField(0, 0, 807100848, 0, 8387976, composer, null, null, fieldModifier, null, null, fieldStyle, null, displayText,
                                (Function1) valueConsumer, DebugContents.notificationFieldLabel, ComposeRuntime.composableLambda(-1442053535, true, new ContextStateContent(context, notificationState, (byte) 19), composer),
                                null, false, true);
                        // Coroutine scope stored in this slot, created once with an empty
                        // coroutine context and reused afterwards.
                        Object scopeRemembered = composer.rememberedValue();
                        if (scopeRemembered == empty) {
                            scopeRemembered = ComposeActions.createCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
                            composer.updateRememberedValue(scopeRemembered);
                        }
                        UiCoroutineScope scopeForAction = (UiCoroutineScope) scopeRemembered;
                        UiModifier scopeButtonModifier = Paddings.paddingSymmetricDefaults(emptyModifier, 16.0F, 0.0F, 2);
                        // changedInstance compares by identity, so the action is rebuilt only if a
                        // different scope object appears in the slot.
                        boolean changedScope = composer.changedInstance(scopeForAction);
                        Object scopeAction = composer.rememberedValue();
                        if (changedScope || scopeAction == empty) {
                            scopeAction = new ScopeAction(scopeForAction, (byte) 0);
                            composer.updateRememberedValue(scopeAction);
                        }
                        ComposeActions.button((Function0) scopeAction, scopeButtonModifier, false, null, null, null, null, DebugContents.scopeButtonLabel, composer, 805306416, 508);
                        UiModifier contextButtonModifier = Paddings.paddingSymmetricDefaults(emptyModifier, 16.0F, 0.0F, 2);
                        // Same identity check for the context, so a new Context instance yields a
                        // new ContextAction.
                        boolean changedContext = composer.changedInstance(context);
                        Object contextAction = composer.rememberedValue();
                        if (changedContext || contextAction == empty) {
                            contextAction = new ContextAction(context, (byte) 6);
                            composer.updateRememberedValue(contextAction);
                        }
                        ComposeActions.button((Function0) contextAction, contextButtonModifier, false, null, null, null, null, DebugContents.contextButtonLabel, composer, 805306416, 508);
                        UiModifier rowModifier = Paddings.paddingSidesDefaults(Paddings.paddingSymmetricDefaults(emptyModifier, 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 8.0F, 7);
                        // Row with the fetch button and its result spread apart and vertically
                        // centred.
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ComposeRuntime.materializeModifier(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, rowPolicy, ComposeNodeOps.setMeasurePolicy);
                        NodeUpdater.set(composer, localMap, ComposeNodeOps.setLocalMap);
                        NodeUpdater.set(composer, keyHash, ComposeNodeOps.setKeyHash);
                        NodeUpdater.finishKeyHash(composer);
                        NodeUpdater.set(composer, materialized, ComposeNodeOps.setModifier);
                        // Two independent nullable states: resultState supplies the text drawn
                        // under the button, while pendingState is only handed to the action.
                        Object resultRemembered = composer.rememberedValue();
                        if (resultRemembered == empty) {
                            resultRemembered = StateKit.mutableState(null);
                            composer.updateRememberedValue(resultRemembered);
                        }
                        StateValue resultState = (MutableStateValue) resultRemembered;
                        Object pendingRemembered = composer.rememberedValue();
                        if (pendingRemembered == empty) {
                            pendingRemembered = StateKit.mutableState(null);
                            composer.updateRememberedValue(pendingRemembered);
                        }
                        MutableStateValue pendingState = (MutableStateValue) pendingRemembered;
                        // A second coroutine scope, separate from the one used by the earlier
                        // button, owned by this row.
                        Object rowScopeRemembered = composer.rememberedValue();
                        if (rowScopeRemembered == empty) {
                            rowScopeRemembered = ComposeActions.createCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
                            composer.updateRememberedValue(rowScopeRemembered);
                        }
                        UiCoroutineScope rowScope = (UiCoroutineScope) rowScopeRemembered;
                        // Non-short-circuit | makes both changedInstance calls run every time,
                        // because each reads and updates its own slot; with || a true first result
                        // would skip the second call and shift every later slot.
                        boolean changedRowAction = composer.changedInstance(rowScope) | composer.changedInstance(context);
                        Object rowAction = composer.rememberedValue();
                        if (changedRowAction || rowAction == empty) {
                            rowAction = new ScopedContextAction(rowScope, pendingState, resultState, context, (byte) 5);
                            composer.updateRememberedValue(rowAction);
                        }
                        ComposeActions.button((Function0) rowAction, null, false, null, null, null, null, DebugContents.fetchButtonLabel, composer, 805306368, 510);
                        // A null result draws nothing, but both branches still open and close a
                        // replace group with different keys, so the slots stay balanced whichever
                        // branch runs.
                        String value = (String) resultState.getValue();
                        if (value == null) {
                            composer.startReplaceGroup(1483690849);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(1483690850);
                            TextKit.text(value, Paddings.paddingSymmetricDefaults(emptyModifier, 16.0F, 0.0F, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    TextStyles.caption, composer, 48, 0, 131068);
                            composer.endGroup(false);
                        }
                        // Closes the row node opened above.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Only this branch uses scope, and it must be an InsetPadding or the cast
                    // throws.
                    InsetPadding insets = (InsetPadding) scope;
                    UiComposer composerHandle = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // When neither bit 1 nor bit 2 is set, the insets are compared here: bit 2
                    // (value 4) marks them changed, bit 1 (value 2) marks them the same.
                    if ((changed & 6) == 0) {
                        changed |= ((UiComposerImpl) composerHandle).changed(insets) ? 4 : 2;
                    }
                    // May skip only when the masked bits equal 18, bits 1 and 4. For example,
                    // changed 16 with equal insets becomes 18 and may skip, while changed insets
                    // give 20, masked to 16, so the body runs.
                    boolean shouldRun = (changed & 0x13) != 18;
                    int executeFlag = changed & 1;
                    UiComposerImpl composer = (UiComposerImpl) composerHandle;
                    if (composer.shouldExecute(executeFlag, shouldRun)) {
                        // Vertical scroll comes first, then padding from the insets added to
                        // zeros, then 16 on every side; the scroll state comes from
                        // rememberScrollState, so the position survives recomposition.
                        UiModifier scrollModifier = Paddings.paddingAll(Paddings.paddingValues(ComposeRuntime.verticalScroll(emptyModifier, ComposeRuntime.rememberScrollState(composer), null, true, true),
                                PaddingMath.add(insets, 0.0F, 0.0F, 0.0F, 0.0F, composer, 7)), 16.0F);
                        // Column children are spaced 8 apart and aligned to the start.
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(new SpacedArrangement(8.0F, true, new ArrangementAlignment((byte) 0)), Alignments.start, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ComposeRuntime.materializeModifier(composer, scrollModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, columnPolicy, ComposeNodeOps.setMeasurePolicy);
                        NodeUpdater.set(composer, localMap, ComposeNodeOps.setLocalMap);
                        NodeUpdater.set(composer, keyHash, ComposeNodeOps.setKeyHash);
                        NodeUpdater.finishKeyHash(composer);
                        NodeUpdater.set(composer, materialized, ComposeNodeOps.setModifier);
                        // Cards run top to bottom: locale (index 0), ads (1), flag debug switch
                        // (2), ModifierSection 0, notifications (3), a heading, then
                        // ModifierSection 1. Each content lambda gets a fixed constant key at its
                        // call site.
                        ComposeKit.card(null, null, CardDefaultsKit.colors(0L, composer, 1), null, null,
                                ComposeRuntime.composableLambda(454363696, true, new DebugSettingsScreens(viewModel, modifier, (byte) 0), composer), composer, 196608, 27);
                        ComposeKit.card(null, null, CardDefaultsKit.colors(0L, composer, 1), null, null,
                                ComposeRuntime.composableLambda(-435218009, true, new DebugSettingsScreens(modifier, viewModel, (byte) 1), composer), composer, 196608, 27);
                        ComposeKit.card(null, null, CardDefaultsKit.colors(0L, composer, 1), null, null,
                                ComposeRuntime.composableLambda(849844520, true, new DebugSettingsScreens(modifier, viewModel, (byte) 2), composer), composer, 196608, 27);
                        ComposeKit.card(null, null, CardDefaultsKit.colors(0L, composer, 1), null, null,
                                ComposeRuntime.composableLambda(2134907049, true, new ModifierSection(modifier, (byte) 0), composer), composer, 196608, 27);
                        ComposeKit.card(null, null, CardDefaultsKit.colors(0L, composer, 1), null, null,
                                ComposeRuntime.composableLambda(-874997718, true, new DebugSettingsScreens(viewModel, modifier, (byte) 3), composer), composer, 196608, 27);
                        TextStyleSpec headingStyle = TextStyles.heading;
                        // The heading sits directly in the column between two cards, ahead of the
                        // last ModifierSection card.
                        TextKit.text("DevCycle Flags Overrides", Paddings.paddingSymmetricDefaults(emptyModifier, 0.0F, 8.0F, 1), 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, headingStyle, composer, 54, 0, 131068);
                        ComposeKit.card(null, null, CardDefaultsKit.colors(0L, composer, 1), null, null,
                                ComposeRuntime.composableLambda(410064811, true, new ModifierSection(modifier, (byte) 1), composer), composer, 196608, 27);
                        // Spacer padded on every side by the bottom inset after the last card, so
                        // its height is twice that inset.
                        SpacerKit.spacer(composer, Paddings.paddingAll(emptyModifier, insets.bottom()));
                        // Closes the scrolling column node.
                        composer.endGroup(true);
                    } else {
                        // Skipped composition keeps the whole column and its cards as they were
                        // last emitted.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Stores the same fields as the first constructor but takes viewModel first; the default
     * branch uses this form for indices 0 and 3.
     */
    public DebugSettingsScreens(DebugViewModel viewModel, UiModifier modifier, byte screenIndex) {
        this.screenIndex = screenIndex;
        this.viewModel = viewModel;
        this.modifier = modifier;
    }
}
