/*
 * Exposes theme name, override, mode and scale as flows derived from the settings store, and
 * writes theme changes back to it. themeNameState is the shared root: it replays one distinct
 * value, and the name, override and scale flows all derive from it. Construction immediately
 * launches three coroutines on the default dispatcher within scope.
 */
package unnamed

class ThemeSettingsModel(
    val scope: AppServices,
    themeStore: Holder,
    themeV2Store: Holder,
) {
    val themeNameState: ForwardingFlow
    val themeNameFlow: ValueStream
    val themeOverrideFlow: ValueStream
    val themeSetting: StateStream
    val themeStateFlow: StateStream
    val themeScaleFlow: StateStream

    init {
        val state = scope.settingsStore.state
        val projection = StateProjection(state, 15)
        // Shared with a replay of 1, so a late collector, including updateThemeName's firstValue,
        // gets the latest selection.
        themeNameState = HttpResponseUtils.shareReplay(
            MetadataUtil.distinct(MappedSettingFlow(projection, 10)),
            scope,
            MapsUtil.started(),
            1,
        )
        themeNameFlow = MetadataUtil.distinct(SearchEventJob(themeNameState, 0))
        themeOverrideFlow = MetadataUtil.distinct(FlowOperators.transformLatest(themeNameState, ThemeOverride(2, scope, null)))
        themeSetting = themeStore.value as StateStream
        val combinedFlow = FlowOperators.transformLatest(themeNameFlow, ThemeWrite(null, themeStore, themeV2Store, this))
        val initialMode = SealedMode.initial
        // Until the combined flow emits, the state holds SealedMode.initial. The scale state
        // starts at 1.0.
        themeStateFlow = HttpResponseUtils.toState(combinedFlow, scope, MapsUtil.started(), initialMode)
        val scaleSource = SearchEventJob(themeNameState, 1)
        val initialScale: Float = 1.0f
        themeScaleFlow = HttpResponseUtils.toState(scaleSource, scope, MapsUtil.started(), initialScale)

        val dispatcher = Dispatching.defaultDispatcher
        ScopeLauncher.launch(scope, dispatcher, null, ThemeRefresh(scope, themeStore, null, 6), 2)
        ScopeLauncher.launch(scope, dispatcher, null, ThemeObserve(this, themeStore, themeV2Store, null, 29), 2)
        ScopeLauncher.launch(scope, dispatcher, null, ThemeAgent(this, null, 15), 2)
    }

    /**
     * The store is updated from the selection read beforehand. An analytics event fires only when
     * the name changes: going from "a" to "b" logs new "b" and old "a".
     */
    suspend fun updateThemeName(fbColor: String, switchMode: Boolean): Any? {
        val store = scope.settingsStore
        val selection = RuntimeHelpers.firstValue(themeNameState) as ThemeSelection
        store.update(ThemeUpdateBlock(selection, fbColor, null, 16))
        // With switchMode set, a SelectedMode is moved to PendingMode.
        if (selection.mode is SelectedMode && switchMode) {
            ModeWriter.setMode(store, PendingMode)
        }
        if (fbColor != selection.name) {
            val analytics = scope.analytics
            val oldName = selection.name
            analytics.tracker.logEvent(
                "ThemeV3Changed",
                MapUtils.fromPairs(
                    Pair("new_theme_name", fbColor),
                    Pair("old_theme_name", oldName),
                ),
            )
        }
        return Unit
    }

    // Reconciles the stored theme mode with the theme name delivered remotely
    suspend fun refreshTheme(): Any? {
        val store = scope.settingsStore
        val remoteName = (CommonFunctions.awaitFirst(scope.remoteTheme) as RemoteTheme).themeName
        val selection = (ThemeSnapshots.load(scope) as ThemeSnapshot).selection
        val mode = selection.mode
        // A DefaultMode with a remote name applies that name and records SelectedMode with the
        // previous name. Once the remote name becomes null, SelectedMode restores that saved name
        // and returns to DefaultMode, and PendingMode just returns to DefaultMode. Every other
        // combination leaves the store unchanged.
        if (mode !is DefaultMode || remoteName == null) {
            if (mode is SelectedMode && remoteName == null) {
                updateThemeName(mode.name, false)
                ModeWriter.setMode(store, DefaultMode)
                return Unit
            }
            if (mode is PendingMode && remoteName == null) {
                ModeWriter.setMode(store, DefaultMode)
                return Unit
            }
            return Unit
        }
        updateThemeName(remoteName, false)
        ModeWriter.setMode(store, SelectedMode(selection.name))
        return Unit
    }
}
