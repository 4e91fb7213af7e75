/*
 * Builds a navigation graph. invoke receives a NavGraphBuilder, registers all of its destinations
 * in one pass, and returns Unit. Each destination pairs a route pattern with a content lambda
 * wrapped in a FilterSpec, and most lambdas capture rootNavigator together with an Action2 built
 * from tabNavigator and told apart by a byte kind. Registration goes through ov1.addComposable,
 * ov1.addComposableWithArgs, ImageModifiers.addNamedDestination or ov1.addDialogDestination,
 * depending on the route. The remaining fields each feed only a few routes: preferences goes to
 * onboarding, homeRoute and matchRoute go to the calendar root, adsRoute goes to the full table
 * and video routes, config goes to video, and adsManager goes to the full-screen ad.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavigationRoutes implements Function1 {
    public final oec rootNavigator;
    public final Sort tabNavigator;
    public final HomeRoute homeRoute;
    public final FilterSpec matchRoute;
    public final OrientationController adsRoute;
    public final AppConfig config;
    public final z21 adsManager;
    public final jq7 preferences;

    public NavigationRoutes(oec rootNavigator, Sort tabNavigator, HomeRoute homeRoute, FilterSpec matchRoute, OrientationController adsRoute, AppConfig config, z21 adsManager, jq7 preferences) {
        this.rootNavigator = rootNavigator;
        this.tabNavigator = tabNavigator;
        this.homeRoute = homeRoute;
        this.matchRoute = matchRoute;
        this.adsRoute = adsRoute;
        this.config = config;
        this.adsManager = adsManager;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke(Object builder) {
        // Throws ClassCastException unless the argument is a NavGraphBuilder; the getClass call on
        // the next line then rejects null with NullPointerException.
        NavGraphBuilder navGraph = (NavGraphBuilder) builder;
        navGraph.getClass();

        jq7 mutableState;
        // The state reader (kind 5) and the deferred action (kind 12) both capture the preferences
        // field, and only the onboarding destination uses them.
        StateReaderFunction stateReader = new StateReaderFunction(mutableState = this.preferences, (byte) 5);

        Sort sort;
        oec target;
        DeferredAction3 deferredAction = new DeferredAction3(sort = this.tabNavigator, target = this.rootNavigator, mutableState, (byte) 12);

        // A null rootNavigator fails here with NullPointerException, before any destination is
        // registered.
        target.getClass();

        AlignmentKind screen = AlignmentKind.StartupGuide;
        // In the addComposable calls the route pattern is the third argument. OnboardingContent
        // kind 1 receives the StartupGuide screen, both navigators and the onboarding state.
        ov1.addComposable(navGraph,
                "Welcome",
                "onboarding",
                null,
                null,
                new OnboardingContent(screen, sort, stateReader, target, deferredAction, (byte) 1),
                508);

        // A null homeRoute fails here with NullPointerException.
        HomeRoute route = this.homeRoute;
        route.getClass();

        oec navTarget;
        String destination = RouteDestination.root.getDestination();
        // The route comes from RouteDestination.root. TaskRunner kind 6 combines the navigator,
        // homeRoute and matchRoute.
        ov1.addComposable(navGraph,
                ScreenRoute.Calendar.getDestination(),
                destination,
                null,
                null,
                new TaskRunner(navTarget = target, route, this.matchRoute, sort, (byte) 6),
                508);

        // Action2 kinds 0 to 23 are each created once in this method. This kind-18 instance is
        // shared by both rankings routes, which differ only in RankingsContent kind: 0 for team
        // and 1 for tournament.
        Action2 action = new Action2(sort, (byte) 18);
        RankingsContent rankingsContent = new RankingsContent(navTarget, action, (byte) 0);
        // Every addComposableWithArgs call here passes 254 last when both in5 slots are null and
        // 230 when they are filled. addComposable pairs 508 with null slots and 460 with filled
        // ones, so keep the last int in step with the arguments.
        ov1.addComposableWithArgs(navGraph,
                "rankings/team/{id}?referrer={referrer}",
                null,
                null,
                null,
                null,
                null,
                new FilterSpec(-253059379, true, rankingsContent),
                254);

        // No two FilterSpecs in this method share a first int, and every one of them passes true
        // as its second argument.
        rankingsContent = new RankingsContent(navTarget, action, (byte) 1);
        ov1.addComposableWithArgs(navGraph,
                "rankings/tournament/{id}?referrer={referrer}",
                null,
                null,
                null,
                null,
                null,
                new FilterSpec(-1818420938, true, rankingsContent),
                254);

        // in5 kinds 19 and 20 fill the fourth and fifth arguments. Across the method, each in5
        // kind from 17 to 29 is used once.
        action = new Action2(sort, (byte) 19);
        in5 argument = new in5((byte) 19);
        in5 argument1 = new in5((byte) 20);
        RouteContentRenderer renderer = new RouteContentRenderer(navTarget, action, (byte) 2);
        ov1.addComposableWithArgs(navGraph,
                "categorizedTransfers/{category}?referrer={referrer}",
                null,
                argument,
                argument1,
                null,
                null,
                new FilterSpec(291571981, true, renderer),
                230);

        // The news promo route wraps SimpleLambda kind 1, built over tabNavigator, in
        // SwitchedLambda kind 7 instead of using an Action2.
        SimpleLambda simple = new SimpleLambda(sort, (byte) 1);
        SwitchedLambda switched = new SwitchedLambda(navTarget, simple, (byte) 7);
        ImageModifiers.addNamedDestination(navGraph,
                "newsFeaturePromo",
                new FilterSpec(-1626573796, true, switched));

        // The newsSettings content captures only rootNavigator.
        ComposeLambda3 compose = new ComposeLambda3(navTarget, (byte) 12);
        ImageModifiers.addNamedDestination(navGraph,
                "newsSettings?referrer={referrer}",
                new FilterSpec(-2110884983, true, compose));

        // The settings content takes tabNavigator directly rather than an Action2.
        ov1.addComposable(navGraph,
                ".",
                "settings",
                null,
                null,
                new MultiLambda2(navTarget, sort, (byte) 20),
                508);

        action = new Action2(sort, (byte) 20);
        switched = new SwitchedLambda(navTarget, action, (byte) 6);
        ImageModifiers.addNamedDestination(navGraph,
                "followMenu?referrer={referrer}",
                new FilterSpec(-523610641, true, switched));

        action = new Action2(sort, (byte) 21);
        renderer = new RouteContentRenderer(navTarget, action, (byte) 7);
        ov1.addComposableWithArgs(navGraph,
                "search?referrer={referrer}",
                null,
                null,
                null,
                null,
                null,
                new FilterSpec(961534340, true, renderer),
                254);

        action = new Action2(sort, (byte) 22);
        // The match route is the only addComposable call that is given in5 values, kinds 21 and
        // 22.
        ov1.addComposable(navGraph,
                ".",
                "match/{id}?referrer={referrer}&tab={tab}",
                new in5((byte) 21),
                new in5((byte) 22),
                new MultiLambda2(navTarget, action, (byte) 19),
                460);

        action = new Action2(sort, (byte) 23);
        argument = new in5((byte) 17);
        argument1 = new in5((byte) 18);
        renderer = new RouteContentRenderer(navTarget, action, (byte) 1);
        ov1.addComposableWithArgs(navGraph,
                "team/{id}?referrer={referrer}&invite={invite}&tab={tab}",
                null,
                argument,
                argument1,
                null,
                null,
                new FilterSpec(-1760972295, true, renderer),
                230);

        action = new Action2(sort, (byte) 0);
        argument = new in5((byte) 25);
        argument1 = new in5((byte) 26);
        renderer = new RouteContentRenderer(navTarget, action, (byte) 9);
        ov1.addComposableWithArgs(navGraph,
                "tournament/{id}?tab={tab}&referrer={referrer}",
                null,
                argument,
                argument1,
                null,
                null,
                new FilterSpec(986447749, true, renderer),
                230);

        action = new Action2(sort, (byte) 1);
        argument = new in5((byte) 27);
        argument1 = new in5((byte) 28);
        renderer = new RouteContentRenderer(navTarget, action, (byte) 10);
        ov1.addComposableWithArgs(navGraph,
                "stadium/{id}?referrer={referrer}",
                null,
                argument,
                argument1,
                null,
                null,
                new FilterSpec(600530097, true, renderer),
                230);

        action = new Action2(sort, (byte) 2);
        argument = new in5((byte) 29);
        // The full table route pairs in5 kind 29 with EmptyArgs kind 0 instead of a second in5,
        // and its SheetRoute also captures adsRoute.
        EmptyArgs emptyArgs = new EmptyArgs((byte) 0);

        OrientationController orientation;
        SheetRoute sheetRoute = new SheetRoute(orientation = this.adsRoute, navTarget, action, (byte) 0);
        ov1.addComposableWithArgs(navGraph,
                "tournamentFullTable/{id}?name={name}&referrer={referrer}",
                null,
                argument,
                emptyArgs,
                null,
                null,
                new FilterSpec(16111670, true, sheetRoute),
                230);

        action = new Action2(sort, (byte) 3);
        argument = new in5((byte) 23);
        argument1 = new in5((byte) 24);
        renderer = new RouteContentRenderer(navTarget, action, (byte) 8);
        ov1.addComposableWithArgs(navGraph,
                "player/{id}?tab={tab}&context={context}&referrer={referrer}",
                null,
                argument,
                argument1,
                null,
                null,
                new FilterSpec(1346854013, true, renderer),
                230);

        action = new Action2(sort, (byte) 4);
        switched = new SwitchedLambda(navTarget, action, (byte) 11);
        ImageModifiers.addNamedDestination(navGraph,
                "matchMenu/{id}?referrer={referrer}",
                new FilterSpec(1712731997, true, switched));

        action = new Action2(sort, (byte) 5);
        switched = new SwitchedLambda(navTarget, action, (byte) 12);
        ImageModifiers.addNamedDestination(navGraph,
                "notificationsMenu/{type}/{id}?referrer={referrer}",
                new FilterSpec(-882537088, true, switched));

        action = new Action2(sort, (byte) 6);
        // The video route is a dialog whose argument spec is ArgBuilder(3). ComposeLambda2 kind 5
        // also captures adsRoute and config.
        ArgBuilder argSpec = new ArgBuilder(3);

        ComposeLambda2 compose2 = new ComposeLambda2(orientation, navTarget, action, this.config, (byte) 5);
        ov1.addDialogDestination(navGraph,
                "video/onefootball/{reference}",
                argSpec,
                new FilterSpec(1587896182, true, compose2),
                6);

        action = new Action2(sort, (byte) 7);
        switched = new SwitchedLambda(navTarget, action, (byte) 9);
        ImageModifiers.addNamedDestination(navGraph,
                "videoMenu/{type}/{id}?videoId={videoId}&referrer={referrer}",
                new FilterSpec(-35143149, true, switched));

        // The full-screen ad content captures adsManager.writer in place of rootNavigator.
        CodedWriter codedWriter = this.adsManager.writer;
        action = new Action2(sort, (byte) 8);
        switched = new SwitchedLambda(codedWriter, action, (byte) 8);
        ImageModifiers.addNamedDestination(navGraph,
                "fullScreenAd/{url}",
                new FilterSpec(-1112228137, true, switched));

        action = new Action2(sort, (byte) 9);
        // The bottom-sheet ad content captures only its Action2 and no navigator.
        compose = new ComposeLambda3(action, (byte) 11);
        ImageModifiers.addNamedDestination(navGraph,
                "bottomSheetAd/{url}",
                new FilterSpec(666378960, true, compose));

        action = new Action2(sort, (byte) 10);
        switched = new SwitchedLambda(navTarget, action, (byte) 14);
        ImageModifiers.addNamedDestination(navGraph,
                "betBuilderAd/{url}?epochDays={epochDays}",
                new FilterSpec(2032998028, true, switched));

        action = new Action2(sort, (byte) 11);
        renderer = new RouteContentRenderer(navTarget, action, (byte) 6);
        ov1.addComposableWithArgs(navGraph,
                "all_coupons",
                null,
                null,
                null,
                null,
                null,
                new FilterSpec(412713596, true, renderer),
                254);

        action = new Action2(sort, (byte) 12);
        renderer = new RouteContentRenderer(navTarget, action, (byte) 5);
        ov1.addComposableWithArgs(navGraph,
                "coupon/{id}?referrer={referrer}",
                null,
                null,
                null,
                null,
                null,
                new FilterSpec(700771702, true, renderer),
                254);

        action = new Action2(sort, (byte) 13);
        renderer = new RouteContentRenderer(navTarget, action, (byte) 3);
        ov1.addComposableWithArgs(navGraph,
                "expert_coupon/{id}?referrer={referrer}",
                null,
                null,
                null,
                null,
                null,
                new FilterSpec(1069313600, true, renderer),
                254);

        action = new Action2(sort, (byte) 14);
        renderer = new RouteContentRenderer(navTarget, action, (byte) 4);
        ov1.addComposableWithArgs(navGraph,
                "expert_profile/{id}?referrer={referrer}",
                null,
                null,
                null,
                null,
                null,
                new FilterSpec(-1354505977, true, renderer),
                254);

        action = new Action2(sort, (byte) 15);
        compose = new ComposeLambda3(action, (byte) 13);
        // dialogAd is the only dialog with a null argument spec, and it passes 14 where the other
        // two dialogs pass 6.
        ov1.addDialogDestination(navGraph,
                "dialogAd/{url}",
                null,
                new FilterSpec(-599681509, true, compose),
                14);

        action = new Action2(sort, (byte) 16);
        // The age gating dialog receives the controller fetched from rootNavigator at
        // graph-building time, not the navigator itself.
        Controller controller = navTarget.getController();
        argSpec = new ArgBuilder(4);
        switched = new SwitchedLambda(controller, action, (byte) 13);

        ov1.addDialogDestination(navGraph,
                "bettingAgeGating",
                argSpec,
                new FilterSpec(1911763824, true, switched),
                6);

        action = new Action2(sort, (byte) 17);
        switched = new SwitchedLambda(navTarget, action, (byte) 10);
        ImageModifiers.addNamedDestination(navGraph,
                "notificationPermissionRationale",
                new FilterSpec(-1481156522, true, switched));

        return Unit.INSTANCE;
    }
}
