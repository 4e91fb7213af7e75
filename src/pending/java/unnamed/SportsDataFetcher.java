/*
 * Deferred loader that, when invoked, fetches one kind of sports data through
 * HttpResponseUtils.load. It passes the screen components, an API endpoint, a serializer for the
 * response and a call object built from the screen components.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SportsDataFetcher implements Function0 {
	public final byte kind;
	public final ScreenComponents screenComponents;
	public final ApiClient apiClient;

	public SportsDataFetcher(ScreenComponents screenComponents, ApiClient apiClient, byte kind) {
		this.kind = kind;
		this.screenComponents = screenComponents;
		this.apiClient = apiClient;
	}

	@Override
	public final Object invoke() {
		// kind selects the endpoint: 0 player_statistics, 1 standings, 2 leaderboards, 3 details,
		// 4 fixtures, 5 teams; any other value also loads standings.
		switch (this.kind) {
			case 0:
				return HttpResponseUtils.load(this.screenComponents, this.apiClient.endpoint("player_statistics"), PlayerStatistics.Companion.serializer(), new FetchStatsCall(this.screenComponents, null, (byte) 3));
			case 1:
				// Kind 1 and the default branch share endpoint and serializer but differ in the
				// call object: FetchStatsCall with 5 here, FetchListCall with 10 in the default
				// branch.
				return HttpResponseUtils.load(this.screenComponents, this.apiClient.endpoint("standings"), ComposeUtils5.createDescriptorWrapper(ComparableItem.Companion.serializer()), new FetchStatsCall(this.screenComponents, null, (byte) 5));
			case 2:
				return HttpResponseUtils.load(this.screenComponents, this.apiClient.endpoint("leaderboards"), Leaderboard.Companion.serializer(), new FetchLeaderboardCall(this.screenComponents, null, (byte) 2));
			case 3:
				return HttpResponseUtils.load(this.screenComponents, this.apiClient.endpoint("details"), Tournament.Companion.serializer(), new FetchStatsCall(this.screenComponents, null, (byte) 8));
			case 4:
				// Cases 1, 4, 5 and the default wrap the element serializer with
				// createDescriptorWrapper, while 0, 2 and 3 pass it directly.
				return HttpResponseUtils.load(this.screenComponents, this.apiClient.endpoint("fixtures"), ComposeUtils5.createDescriptorWrapper(Match.Companion.serializer()), new FetchListCall(this.screenComponents, null, (byte) 9));
			case 5:
				return HttpResponseUtils.load(this.screenComponents, this.apiClient.endpoint("teams"), ComposeUtils5.createDescriptorWrapper(Team.Companion.serializer()), new FetchListCall(this.screenComponents, null, (byte) 11));
			default:
				return HttpResponseUtils.load(this.screenComponents, this.apiClient.endpoint("standings"), ComposeUtils5.createDescriptorWrapper(ComparableItem.Companion.serializer()), new FetchListCall(this.screenComponents, null, (byte) 10));
		}
	}
}
