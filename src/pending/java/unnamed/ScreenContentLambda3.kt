/*
 * Implements one four-argument composable lambda whose body is chosen by kind. items, first and
 * extra are cast to whatever that branch needs, and p1 to p4 are read as scope, entry or index,
 * composer and flag bits. Branches 0, 1, 2, 7, 9 and else draw the element at index of a list-like
 * holder, branches 4, 5, 6 and 8 draw a destination from a NavArguments entry, and branch 3
 * forwards a Block to MessageHeader. Callbacks follow one pattern: the value from impl.P is
 * replaced, and the new one handed to impl.m0, only when a change test passes or it equals
 * EmptyMarker.VALUE.
 */
package unnamed

import android.content.Context
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.models.Conversation
import java.util.Locale

/**
 * What items, first and extra hold depends on kind. Each branch casts them to its own types with
 * as, so a kind that does not match the stored values fails with a ClassCastException.
 */
class ScreenContentLambda3(
    @JvmField val items: Any?,
    @JvmField val first: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Byte,
) : ComposableContent4 {

    /**
     * Fixes kind to 5 and stores models in items, the Collector in first and the Sort in extra,
     * which is the layout branch 5 casts back.
     */
    constructor(
        viewsJsonResultModel: Collector,
        models: List<*>,
        onPlayerAttendanceClick: Sort,
    ) : this(models, viewsJsonResultModel, onPlayerAttendanceClick, 5)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Only branches 4 and 8 set this, and only after the view model's qualified class name is
        // non-null; every other branch returns Unit directly.
        var result: Unit? = null
        when (kind.toInt()) {
            0 -> {
                val item = p1 as ModifierScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val defaultsInvalid = (p4 as Number).toInt()
                val impl = composer as ComposerImpl
                // Change flags: 4/2 for the item scope, 32/16 for the index
                var flags = if ((defaultsInvalid and 6) == 0) {
                    defaultsInvalid or (if (impl.g(item)) 4 else 2)
                } else {
                    defaultsInvalid
                }
                // The index bits are filled in only when the caller left both bits of 0x30 clear;
                // otherwise the caller's bits are kept as they are.
                if ((defaultsInvalid and 0x30) == 0) {
                    flags = flags or (if (impl.e(index)) 32 else 16)
                }
                // Mask 0x93 keeps bits 1, 2, 16 and 128, and the second argument is false only
                // when exactly 2, 16 and 128 of them are set. With defaultsInvalid 0 and both
                // tests false, flags is 2 or 16 = 18, giving true; with defaultsInvalid 128 it
                // becomes 146, giving false.
                if (impl.S(flags and 1, (flags and 0x93) != 146)) {
                    val models = items as List<*>
                    val wrapper = models[index] as RequestWrapper
                    impl.c0(-265817384)
                    val request = wrapper.request
                    val options = wrapper.options
                    val paddingValues = first as PoolContext
                    // The content is built from first as PoolContext plus the request's key, the
                    // request and its options; branch 2 does the same with a
                    // ConversationLoaderHolder.
                    val rect = ContentScreens.rememberContent(paddingValues, request.key, request, options, impl, 0)
                    impl.c0(1515452409)
                    val onPlayerAttendanceClick = extra as Function1<Any?, Unit>
                    // Passes 0L and a final 1, where branch 2 passes the theme's contentColor and
                    // 0.
                    ContentRenderer.render(rect, 0L, onPlayerAttendanceClick, impl, 0, 1)
                    // There is one impl.q(false) for each impl.c0 in this branch, a pairing every
                    // branch keeps.
                    impl.q(false)
                    impl.q(false)
                } else {
                    impl.V()
                }
                return Unit
            }
            1 -> {
                val item = p1 as ModifierScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val defaultsInvalid = (p4 as Number).toInt()
                val maxHeight = extra as AppComponent
                val impl = composer as ComposerImpl
                var flags = if ((defaultsInvalid and 6) == 0) {
                    defaultsInvalid or (if (impl.g(item)) 4 else 2)
                } else {
                    defaultsInvalid
                }
                if ((defaultsInvalid and 0x30) == 0) {
                    flags = flags or (if (impl.e(index)) 32 else 16)
                }
                if (impl.S(flags and 1, (flags and 0x93) != 146)) {
                    val pair = items as List<*>
                    // Each element is a pair of an optional name string and a Locale.
                    val teamSeasonId = pair[index] as Pair<*, *>
                    impl.c0(-1605772840)
                    val teamName = teamSeasonId.first as String?
                    val locale = teamSeasonId.second as Locale
                    // The label is the locale's name written in that same locale, then passed
                    // through TextCase.capitalize.
                    val displayName = locale.getDisplayName(locale)
                    val seasonId = TextCase.capitalize(displayName)
                    // A row is selected when first equals the pair's name, so a null first also
                    // matches a null name.
                    val isSelectedBool = (first as String?) == teamName
                    // The two impl.g results are joined with a non-short-circuit or, so both
                    // inputs are always tested before SelectAction is rebuilt.
                    val changed = impl.g(maxHeight) or impl.g(teamName)
                    var rememberedValue = impl.P()
                    if (changed || rememberedValue === EmptyMarker.VALUE) {
                        rememberedValue = SelectAction(maxHeight, teamName, 1)
                        impl.m0(rememberedValue)
                    }
                    OptionRow.render(seasonId, isSelectedBool, rememberedValue as Function0<Unit>, impl, 0)
                    impl.q(false)
                } else {
                    impl.V()
                }
                return Unit
            }
            2 -> {
                val item = p1 as ModifierScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val defaultsInvalid = (p4 as Number).toInt()
                val impl = composer as ComposerImpl
                var flags = if ((defaultsInvalid and 6) == 0) {
                    defaultsInvalid or (if (impl.g(item)) 4 else 2)
                } else {
                    defaultsInvalid
                }
                if ((defaultsInvalid and 0x30) == 0) {
                    flags = flags or (if (impl.e(index)) 32 else 16)
                }
                if (impl.S(flags and 1, (flags and 0x93) != 146)) {
                    val display = items as List<*>
                    val req = display[index] as RequestWrapper
                    impl.c0(-1482858539)
                    val request = req.request
                    val options = req.options
                    // first is a ConversationLoaderHolder here, so the same kind of RequestWrapper
                    // list is resolved against a different holder than in branch 0.
                    val teamId = first as ConversationLoaderHolder
                    val text = ContentScreens.rememberContent(teamId, request.key, request, options, impl, 0)
                    impl.c0(506361072)
                    val onTeamClick = extra as Function1<Any?, Unit>
                    ContentRenderer.render(text, ThemeTokens.current(impl).contentColor, onTeamClick, impl, 0, 0)
                    impl.q(false)
                    impl.q(false)
                } else {
                    impl.V()
                }
                return Unit
            }
            3 -> {
                val item = p1 as Block
                val innerPadding = p2 as SizeSpec
                val composer = p3 as Composer
                val defaultsInvalid = (p4 as Number).toInt()
                // Repacks the flags: bits of 0x70 shift left by 9 into 0xE000, and bits of 0xE
                // stay put. For example, defaultsInvalid 0x7E becomes 0xE000 or 0xE = 0xE00E, and
                // all other bits are dropped.
                MessageHeader.render(item, items as QuickReplyContent, first as () -> Unit, extra as (String) -> Unit, innerPadding, composer, (defaultsInvalid shl 9 and 0xE000) or (defaultsInvalid and 0xE), 0)
                return Unit
            }
            4 -> {
                val navigator = first as Sort
                p1 as Unit2
                val entry = p2 as NavArguments
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val activity = items as Unit3
                val bundle = entry.bundle()
                // A missing bundle or a missing key reads as false.
                val launchedProgrammatically = bundle?.getBoolean("isLaunchedProgrammatically") ?: false
                // The config is the current value of Injector.get().data.configFlow, cast to
                // AppConfig and read again on every call of this branch.
                val config = Injector.get().data.configFlow.value as AppConfig
                val factory = ViewModelFactory(config, 0)
                val store = activity.store()
                val extras = DefaultExtras.of(activity)
                val resolver = ViewModelResolver(store, factory, extras)
                val viewModelClass = ClassRefs.of(Collector::class.java)
                val className = viewModelClass.qualifiedName()
                // A null qualified name takes the else path, leaving result null.
                if (className != null) {
                    // The key is the androidx ViewModelProvider default-key prefix plus the
                    // qualified class name, the same form branch 8 uses.
                    val viewModel = resolver.resolve(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as Collector
                    val impl = composer as ComposerImpl
                    impl.c0(-102146289)
                    var iconState = impl.P()
                    // The icon is chosen only inside this EmptyMarker.VALUE check, with no change
                    // test, unlike the callbacks in other branches.
                    if (iconState === EmptyMarker.VALUE) {
                        // Drawable picked from the navigation state and the launch mode
                        val iconRes = if (navigator.current() == null) 2131231004 else if (launchedProgrammatically) 2131231003 else 2131231000
                        iconState = IntState(iconRes)
                        impl.m0(iconState)
                    }
                    val icon = iconState as IntState
                    impl.q(false)
                    ThemedContent.show(
                        ThemeSource.INSTANCE.forActivity(activity),
                        ComposableLambdas.create(-1743507320, true, ScreenBody(viewModel, extra as HelpCenterArgs, navigator, activity, icon, 3), impl),
                        impl,
                        56,
                    )
                    impl.c0(-102098024)
                    var effect = impl.P()
                    if (effect === EmptyMarker.VALUE) {
                        // The effect block is created only on EmptyMarker.VALUE and then launched
                        // with a constant key.
                        effect = LaunchBlock(2, null, 4)
                        impl.m0(effect)
                    }
                    val effectBlock = effect as Function2<Any?, Any?, Any?>
                    impl.q(false)
                    Effects.launched(impl, "", effectBlock)
                    result = Unit
                } else {
                    ExceptionHelper.illegalArgument("Local and anonymous classes can not be ViewModels")
                }
                return result
            }
            5 -> {
                p1 as Unit2
                p2 as NavArguments
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val viewModel = first as Collector
                val list = items as List<*>
                val impl = composer as ComposerImpl
                impl.c0(-2112966782)
                val navigator = extra as Sort
                // impl.i(navigator) is the only change test for both callbacks, so NavigateAction
                // modes 1 and 2 are rebuilt together when the navigator changes, and not for a new
                // view model or list.
                val firstChanged = impl.i(navigator)
                var firstAction = impl.P()
                if (firstChanged || firstAction === EmptyMarker.VALUE) {
                    firstAction = NavigateAction(navigator, 1)
                    impl.m0(firstAction)
                }
                val onFirstAction = firstAction as Function1<Any?, Unit>
                impl.q(false)
                impl.c0(-2112960529)
                val secondChanged = impl.i(navigator)
                var secondAction = impl.P()
                if (secondChanged || secondAction === EmptyMarker.VALUE) {
                    secondAction = NavigateAction(navigator, 2)
                    impl.m0(secondAction)
                }
                val onSecondAction = secondAction as Function1<Any?, Unit>
                impl.q(false)
                ContentScreens.listScreen(viewModel, list, onFirstAction, onSecondAction, impl, 0)
                return Unit
            }
            6 -> {
                p1 as Unit2
                val entry = p2 as NavArguments
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val navigator = extra as Sort
                val context = first as Context
                val viewModel = items as Collector
                val bundle = entry.bundle()
                // A missing bundle or a missing "id" entry falls back to an empty id, which still
                // reaches DetailScreens.detailScreen.
                val id = bundle?.getString("id") ?: ""
                val impl = composer as ComposerImpl
                impl.c0(-2112929578)
                // ContextAction depends on both the view model and the context, so a change in
                // either builds a new one; NavigateAction mode 3 below depends on the navigator
                // alone.
                val contextChanged = impl.i(viewModel) or impl.i(context)
                var contextAction = impl.P()
                if (contextChanged || contextAction === EmptyMarker.VALUE) {
                    contextAction = ContextAction(viewModel, context, 0)
                    impl.m0(contextAction)
                }
                val onContextAction = contextAction as Function1<Any?, Unit>
                impl.q(false)
                impl.c0(-2112910168)
                val navigatorChanged = impl.i(navigator)
                var navigateAction = impl.P()
                if (navigatorChanged || navigateAction === EmptyMarker.VALUE) {
                    navigateAction = NavigateAction(navigator, 3)
                    impl.m0(navigateAction)
                }
                val onNavigate = navigateAction as Function1<Any?, Unit>
                impl.q(false)
                DetailScreens.detailScreen(viewModel, id, onContextAction, onNavigate, impl, 0)
                return Unit
            }
            7 -> {
                val item = p1 as ModifierScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val defaultsInvalid = (p4 as Number).toInt()
                val gameItemContent = extra as Function2<Any?, Any?, Unit>
                val impl = composer as ComposerImpl
                var flags = if ((defaultsInvalid and 6) == 0) {
                    defaultsInvalid or (if (impl.g(item)) 4 else 2)
                } else {
                    defaultsInvalid
                }
                if ((defaultsInvalid and 0x30) == 0) {
                    flags = flags or (if (impl.e(index)) 32 else 16)
                }
                if (impl.S(flags and 1, (flags and 0x93) != 146)) {
                    // items is a list of ArrayBackedListItem2, and the value of each one is drawn
                    // by ComposeUtils.swatch.
                    val item2 = (items as List<*>)[index] as ArrayBackedListItem2
                    val itemValue = item2.value
                    impl.c0(1705637060)
                    val adjustable = androidx.compose.foundation.layout.b.e(BaseModifier.EMPTY, 1.0f)
                    // LayoutConstants.segment receives the full-width modifier, the row index, the
                    // entry count from first as EntryCollection, and 4.
                    val layoutItemWidthFraction = LayoutConstants.segment(adjustable, index, (first as EntryCollection).size, 4)
                    val previewUiState2 = WidgetUiHelpers.style(0.0f, null, StyleDefaults.BASE, null, false, impl, 27)
                    val changed = impl.g(gameItemContent)
                    var rememberedValue = impl.P()
                    if (changed || rememberedValue === EmptyMarker.VALUE) {
                        // The click handler wraps extra in Lambda7 mode 4 and is rebuilt only when
                        // impl.g reports that extra changed.
                        rememberedValue = Lambda7(gameItemContent, 4)
                        impl.m0(rememberedValue)
                    }
                    ComposeUtils.swatch(itemValue, layoutItemWidthFraction, null, previewUiState2, rememberedValue as Function1<Any?, Unit>, IconCache.DEFAULT, impl, 196608, 4)
                    impl.q(false)
                } else {
                    impl.V()
                }
                return Unit
            }
            8 -> {
                p1 as Unit2
                p2 as NavArguments
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val launcher = extra as Launcher
                val activity = items as Unit3
                val navigator = first as Sort
                val impl = composer as ComposerImpl
                // The graph is read from AppLocals.COMPONENT through impl.k. The store owner is
                // LocalOwner.current(impl), or the activity itself when that is null.
                val graph = impl.k(AppLocals.COMPONENT) as AppGraph
                val owner = LocalOwner.current(impl) ?: activity
                val dependencies = graph.dependencies()
                // ViewModelFactory gets the graph's dependencies with mode 1, while branch 4
                // passes AppConfig with mode 0.
                val factory = ViewModelFactory(dependencies, 1)
                val store = owner.store()
                val extras = DefaultExtras.of(owner)
                val resolver = ViewModelResolver(store, factory, extras)
                val viewModelClass = ClassRefs.of(ScreenViewModel::class.java)
                val className = viewModelClass.qualifiedName()
                if (className != null) {
                    val viewModel = resolver.resolve(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as ScreenViewModel
                    // Each navigator callback below is rebuilt only when impl.i(navigator) is
                    // true. NavigateCallback modes 4 to 9 are cast to no-argument functions, and
                    // NavigateAction modes 5 to 8 to one-argument functions.
                    impl.c0(940847052)
                    val changed4 = impl.i(navigator)
                    var navigate4 = impl.P()
                    if (changed4 || navigate4 === EmptyMarker.VALUE) {
                        navigate4 = NavigateCallback(navigator, 4)
                        impl.m0(navigate4)
                    }
                    val onNavigate4 = navigate4 as Function0<Unit>
                    impl.q(false)
                    impl.c0(940864202)
                    val changed5 = impl.i(navigator)
                    var navigate5 = impl.P()
                    if (changed5 || navigate5 === EmptyMarker.VALUE) {
                        navigate5 = NavigateCallback(navigator, 5)
                        impl.m0(navigate5)
                    }
                    val onNavigate5 = navigate5 as Function0<Unit>
                    impl.q(false)
                    impl.c0(940881295)
                    val changed6 = impl.i(navigator)
                    var navigate6 = impl.P()
                    if (changed6 || navigate6 === EmptyMarker.VALUE) {
                        navigate6 = NavigateCallback(navigator, 6)
                        impl.m0(navigate6)
                    }
                    val onNavigate6 = navigate6 as Function0<Unit>
                    impl.q(false)
                    impl.c0(940895775)
                    val selectChanged6 = impl.i(navigator)
                    var select6 = impl.P()
                    if (selectChanged6 || select6 === EmptyMarker.VALUE) {
                        select6 = NavigateAction(navigator, 6)
                        impl.m0(select6)
                    }
                    val onSelect6 = select6 as Function1<Any?, Unit>
                    impl.q(false)
                    impl.c0(940913359)
                    val changed7 = impl.i(navigator)
                    var navigate7 = impl.P()
                    if (changed7 || navigate7 === EmptyMarker.VALUE) {
                        navigate7 = NavigateCallback(navigator, 7)
                        impl.m0(navigate7)
                    }
                    val onNavigate7 = navigate7 as Function0<Unit>
                    impl.q(false)
                    impl.c0(940921059)
                    val changed8 = impl.i(navigator)
                    var navigate8 = impl.P()
                    if (changed8 || navigate8 === EmptyMarker.VALUE) {
                        navigate8 = NavigateCallback(navigator, 8)
                        impl.m0(navigate8)
                    }
                    val onNavigate8 = navigate8 as Function0<Unit>
                    impl.q(false)
                    impl.c0(940960995)
                    val selectChanged7 = impl.i(navigator)
                    var select7 = impl.P()
                    if (selectChanged7 || select7 === EmptyMarker.VALUE) {
                        select7 = NavigateAction(navigator, 7)
                        impl.m0(select7)
                    }
                    val onSelect7 = select7 as Function1<Any?, Unit>
                    impl.q(false)
                    impl.c0(940942534)
                    val changed9 = impl.i(navigator)
                    var navigate9 = impl.P()
                    if (changed9 || navigate9 === EmptyMarker.VALUE) {
                        navigate9 = NavigateCallback(navigator, 9)
                        impl.m0(navigate9)
                    }
                    val onNavigate9 = navigate9 as Function0<Unit>
                    impl.q(false)
                    impl.c0(940957321)
                    val selectChanged8 = impl.i(navigator)
                    var select8 = impl.P()
                    if (selectChanged8 || select8 === EmptyMarker.VALUE) {
                        select8 = NavigateAction(navigator, 8)
                        impl.m0(select8)
                    }
                    val onSelect8 = select8 as Function1<Any?, Unit>
                    impl.q(false)
                    impl.c0(940937500)
                    // The launch action depends on launcher and activity instead of the navigator,
                    // and is built as ExternalAction mode 27.
                    val launchChanged = impl.i(launcher) or impl.i(activity)
                    var launch = impl.P()
                    if (launchChanged || launch === EmptyMarker.VALUE) {
                        launch = ExternalAction(launcher, activity, 27)
                        impl.m0(launch)
                    }
                    val onLaunch = launch as Function0<Unit>
                    impl.q(false)
                    impl.c0(940976796)
                    val selectChanged5 = impl.i(navigator)
                    var select5 = impl.P()
                    if (selectChanged5 || select5 === EmptyMarker.VALUE) {
                        select5 = NavigateAction(navigator, 5)
                        impl.m0(select5)
                    }
                    val onSelect5 = select5 as Function1<Any?, Unit>
                    impl.q(false)
                    // Callbacks are passed positionally in the order they were built, with
                    // onLaunch and then onSelect5 just before the composer.
                    MainScreen.render(
                        viewModel, onNavigate4, onNavigate5, onNavigate6, onSelect6, onNavigate7, onNavigate8,
                        onSelect7, onNavigate9, onSelect8, onLaunch, onSelect5, impl, 0,
                    )
                    impl.c0(940986683)
                    var effect = impl.P()
                    if (effect === EmptyMarker.VALUE) {
                        // Follows the same launch pattern as branch 4, with LaunchBlock mode 5.
                        effect = LaunchBlock(2, null, 5)
                        impl.m0(effect)
                    }
                    val effectBlock = effect as Function2<Any?, Any?, Any?>
                    impl.q(false)
                    Effects.launched(impl, "", effectBlock)
                    result = Unit
                } else {
                    ExceptionHelper.illegalArgument("Local and anonymous classes can not be ViewModels")
                }
                return result
            }
            9 -> {
                p1 as ModifierScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val defaultsInvalid = (p4 as Number).toInt()
                // Only the index bits are filled in here; the scope bits of 6 are never tested.
                val flags = if ((defaultsInvalid and 0x30) == 0) {
                    defaultsInvalid or (if ((composer as ComposerImpl).e(index)) 32 else 16)
                } else {
                    defaultsInvalid
                }
                // 0x91 keeps bits 1, 16 and 128, so impl.V() replaces drawing only when 16 and 128
                // are set, 1 is clear and impl.E() is true. Flags 144 with E() true goes to V(),
                // while 145 draws.
                if ((flags and 0x91) == 144 && (composer as ComposerImpl).E()) {
                    (composer as ComposerImpl).V()
                } else {
                    // A null entry from itemAt draws nothing, not even the divider.
                    val o768 = (items as QueryHolder).itemAt(index) as Conversation?
                    if (o768 != null) {
                        val onConversationClick = first as BoundLambda
                        val itemProperties = extra as Map<*, *>
                        // Conversations with a ticket draw a TicketRow with the mapped ticket and
                        // an unread flag; the others draw a ConversationRow.
                        if (o768.ticket != null) {
                            val impl = composer as ComposerImpl
                            impl.c0(-1068649010)
                            val modifier = androidx.compose.foundation.layout.b.e(BaseModifier.EMPTY, 1.0f)
                            impl.c0(796817636)
                            // The click handler pairs onConversationClick with the conversation in
                            // Lambda3 mode 0 (mode 1 in the other path) and is rebuilt when either
                            // change test passes.
                            val changed = impl.g(onConversationClick) or impl.i(o768)
                            var rememberedValue = impl.P()
                            if (changed || rememberedValue === EmptyMarker.VALUE) {
                                rememberedValue = Lambda3(onConversationClick, o768, 0)
                                impl.m0(rememberedValue)
                            }
                            val onClick = rememberedValue as () -> Unit
                            impl.q(false)
                            TicketRow.render(
                                androidx.compose.foundation.b.c(modifier, false, null, onClick, 15),
                                TicketMapper.map(o768.ticket),
                                ContentModifier(20.0f, 16.0f, 20.0f, 16.0f),
                                !o768.isRead,
                                impl,
                                384,
                                0,
                            )
                            impl.q(false)
                        } else {
                            val impl = composer as ComposerImpl
                            impl.c0(-1068147058)
                            val modifier = androidx.compose.foundation.layout.b.e(BaseModifier.EMPTY, 1.0f)
                            // The preview comes from extra, keyed by conversation id; a missing
                            // entry passes null.
                            val visitorMessagePreviewData = itemProperties[o768.id] as ArrayBackedListItem3?
                            val seasonId = ContentModifier(20.0f, 16.0f, 20.0f, 16.0f)
                            impl.c0(796839972)
                            val changed = impl.g(onConversationClick) or impl.i(o768)
                            var rememberedValue = impl.P()
                            if (changed || rememberedValue === EmptyMarker.VALUE) {
                                rememberedValue = Lambda3(onConversationClick, o768, 1)
                                impl.m0(rememberedValue)
                            }
                            val onClick = rememberedValue as () -> Unit
                            impl.q(false)
                            ConversationRow.render(o768, modifier, visitorMessagePreviewData, seasonId, false, onClick, impl, 3120, 16)
                            impl.q(false)
                        }
                        // Drawn after either row type, so every non-null conversation ends with a
                        // divider.
                        Banner.divider(6, 0, composer, PaddingHelpers.padding(BaseModifier.EMPTY, 20.0f, 0.0f, 2))
                    }
                }
                return Unit
            }
            else -> {
                p1 as ListItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val defaultsInvalid = (p4 as Number).toInt()
                val mutableState = items as ContentHolder
                // The entry comes from mutableState.items, and it is selected when index equals
                // the int value of teamScopeHolder.selection.index.
                val teamSeason = mutableState.items[index] as ContentSource
                val teamScopeHolder = first as Repository
                val isTeamLocalIndex = index == (teamScopeHolder.selection.index as IntState).intValue()
                val impl = composer as ComposerImpl
                impl.c0(714514166)
                var invalid = false
                // invalid depends on the 0x70 bits. With defaultsInvalid 0, (0 xor 0x30) = 48 >
                // 32, so impl.e(index) decides. With 0x20 the second test matches and invalid is
                // true. With 0x10 both tests fail and it stays false.
                if ((defaultsInvalid and 0x70 xor 0x30) > 32 && impl.e(index) || (defaultsInvalid and 0x30) == 32) {
                    invalid = true
                }
                val changed = impl.g(teamScopeHolder) or invalid
                val teamSeasons = extra as SelectionState
                var rememberedValue = impl.P()
                if (changed || rememberedValue === EmptyMarker.VALUE) {
                    // SelectItemAction captures index, the holder and extra as SelectionState. It
                    // is rebuilt when the holder changes or invalid is set, and a change in extra
                    // alone is not tested.
                    rememberedValue = SelectItemAction(index, teamScopeHolder, teamSeasons)
                    impl.m0(rememberedValue)
                }
                val onSelect = rememberedValue as Function1<Any?, Unit>
                impl.q(false)
                ErrorLayout.render(teamSeason, isTeamLocalIndex, onSelect, impl, 6)
                return Unit
            }
        }
    }
}
