/*
 * Builds one endpoint on demand under a path segment taken from apiClient, with the kind byte
 * choosing the branch. Most kinds go through HttpResponseUtils.createEndpoint with the path, a
 * serializer for the response and a fetch or mapping object that carries its own byte selector. A
 * few kinds construct a dedicated endpoint class instead. No state is kept between calls, so each
 * invoke runs the selected construction again from the two stored components.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class EndpointFactory implements Function0 {
    /**
     * Selects the branch in invoke: values 0 to 28 each have their own case, and any other value,
     * negative ones included, falls to the statistics endpoint.
     */
    public final byte kind;
    public final ScreenComponents screenComponents;
    public final ApiClient apiClient;

    public EndpointFactory(ScreenComponents screenComponents, ApiClient apiClient, byte kind) {
        this.kind = kind;
        this.screenComponents = screenComponents;
        this.apiClient = apiClient;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        ApiClient apiClient = this.apiClient;
        ScreenComponents screenComponents = this.screenComponents;
        switch (kind) {
            // Kinds 0 and 9 both use the calendar segment but differ in serializer and fetch
            // object, so the same path yields differently typed endpoints.
            case 0:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("calendar"), CalendarData.Companion.serializer(), new FetchLeaderboardCall(screenComponents, null, (byte) 5));
            // Kinds 1, 2, 3, 11, 12 and 13 skip createEndpoint and construct their own endpoint
            // class from the components and the path.
            case 1:
                return new PlayerEndpoint(screenComponents, apiClient.path("player"));
            case 2:
                return new CouponEndpoint(screenComponents, apiClient.path("coupon"));
            case 3:
                return new ExpertCouponEndpoint(screenComponents, apiClient.path("expert_coupon"));
            case 4:
                // Kinds 4 and 7 share the Collection2 serializer under different segments, and
                // their fetch objects differ in both class and byte.
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("news"), Collection2.Companion.serializer(), new FetchSuspendLambda(screenComponents, null, (byte) 1));
            case 5:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("playerTransfers"), TransfersResponse.Companion.serializer(), new FetchSuspendLambda(screenComponents, null, (byte) 3));
            case 6:
                // The MatchId serializer is wrapped in zd0 with selector 1 before it is handed to
                // createEndpoint.
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("popularMatches"), new zd0(MatchId.Companion.serializer(), (byte) 1), new FetchLeaderboardCall(screenComponents, null, (byte) 4));
            case 7:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("videos"), Collection2.Companion.serializer(), new FetchLeaderboardCall(screenComponents, null, (byte) 7));
            case 8:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("rankings"), ts2.i(Ranking.Companion.serializer()), new FetchSuspendLambda(screenComponents, null, (byte) 4));
            case 9:
                // ts2.k combines the MatchId serializer with a ts2.i-wrapped TextValue2 serializer
                // for this calendar response.
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("calendar"), ts2.k(MatchId.Companion.serializer(), ts2.i(TextValue2.Companion.serializer())), new FetchLeaderboardCall(screenComponents, null, (byte) 6));
            case 10:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("odds_markets"), ts2.i(OddsMarket.Companion.serializer()), new FetchSuspendLambda(screenComponents, null, (byte) 2));
            case 11:
                return new MatchEndpoint(screenComponents, apiClient.path("match"));
            case 12:
                return new TournamentEndpoint(screenComponents, apiClient.path("tournament"));
            case 13:
                return new TeamEndpoint(screenComponents, apiClient.path("team"));
            case 14:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("playable"), ts2.i(TeamScope.Companion.serializer()), new FetchSuspendLambda(screenComponents, null, (byte) 0));
            case 15:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("date"), ts2.i(TeamScope.Companion.serializer()), new FetchLeaderboardCall(screenComponents, null, (byte) 0));
            // Kinds 16 and 17 request the same details segment with the TeamScope serializer and
            // differ only in the third argument: a FetchLeaderboardCall for 16 and a DetailsMapper
            // with selector 2 for 17. Kinds 19 and 20 repeat this pattern for ExpertCoupon, with
            // FetchListCall and selector 3.
            case 16:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("details"), TeamScope.Companion.serializer(), new FetchLeaderboardCall(screenComponents, null, (byte) 1));
            case 17:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("details"), TeamScope.Companion.serializer(), new DetailsMapper((byte) 2));
            case 18:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("available"), ts2.i(ExpertCoupon.Companion.serializer()), new SuspendTask(screenComponents, null, (byte) 7));
            case 19:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("details"), ExpertCoupon.Companion.serializer(), new FetchListCall(screenComponents, null, (byte) 0));
            case 20:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("details"), ExpertCoupon.Companion.serializer(), new DetailsMapper((byte) 3));
            case 21:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("profile"), ExpertProfile.Companion.serializer(), new FetchListCall(screenComponents, null, (byte) 1));
            // Kinds 22, 24 to 27 and the default all use FetchStatsCall and tell their work apart
            // by its byte selector.
            case 22:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("short"), Match.Companion.serializer(), new FetchStatsCall(screenComponents, null, (byte) 4));
            case 23:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("tvListings"), ts2.i(TextValue2.Companion.serializer()), new FetchLeaderboardCall(screenComponents, null, (byte) 3));
            case 24:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("unavailablePlayers"), UnavailablePlayers.Companion.serializer(), new FetchStatsCall(screenComponents, null, (byte) 7));
            case 25:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("details"), MatchDetails.Companion.serializer(), new FetchStatsCall(screenComponents, null, (byte) 0));
            case 26:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("periods"), ts2.i(RangeValue.Companion.serializer()), new FetchStatsCall(screenComponents, null, (byte) 2));
            case 27:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("lineups"), Lineups.Companion.serializer(), new FetchStatsCall(screenComponents, null, (byte) 1));
            // Lineups and predicted lineups share the Lineups serializer but use different fetch
            // objects.
            case 28:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("predicted_lineups"), Lineups.Companion.serializer(), new FetchListCall(screenComponents, null, (byte) 2));
            default:
                return HttpResponseUtils.createEndpoint(screenComponents, apiClient.path("statistics"), StatisticsData.Companion.serializer(), new FetchStatsCall(screenComponents, null, (byte) 6));
        }
    }
}
