/*
 * Names app screens and entry points, each with a display string from getValue. getEntries returns
 * one entries object built from values() when the class initializes.
 */
package unnamed;

public enum ScreenName {
   /**
    * Ordinals follow declaration order, so inserting or reordering constants shifts the ordinal of
    * every constant after the change.
    */
   Home("Home"),
   Settings("Settings"),
   Following("Following"),
   /**
    * Constant names and values often differ; for example, MatchPage holds "Match Info" and
    * Transfers holds "Player Transfers". Code that matches by string must therefore use getValue,
    * not name().
    */
   MatchPage("Match Info"),
   MatchInfoPlayoffTree("Match Info - Playoff Tree"),
   MatchInfoTables("Match Info - Tables"),
   MatchInfoEventList("Match Info - Event List"),
   MatchInfoMedia("Match Info - Media"),
   MatchInfoLineups("Match Info - Lineups"),
   MatchInfoStadiumSnippet("Match Info - Stadium Snippet"),
   PlayerStatisticsOverview("Player Statistics - Overview"),
   PlayerStatisticsSnippet("Player Statistics - Event List Snippet"),
   PlayerPage("Player Info"),
   TeamPage("Team Page"),
   TournamentPage("Tournament Page"),
   TournamentFullTable("Tournament Full Table"),
   UserProfile("User Profile"),
   NikeTab("Nike Tab"),
   WorldCup("World Cup"),
   WorldCupHubMatches("World Cup Hub - Matches Snippet"),
   WorldCupHubStadiums("World Cup Hub - Stadiums Snippet"),
   WorldCupHubPlayerStats("World Cup Hub - Player Stats"),
   WorldCupCountriesComparison("World Cup - Countries Comparison"),
   WorldCupStadiumsList("World Cup Stadiums List"),
   MatchesStadium("Fixtures - Stadium"),
   Calendar("Calendar"),
   Search("Search"),
   SearchTab("Search Tab"),
   PlayerOfTheMatch("Player of the Match"),
   CalendarCoupon("Calendar - Coupon"),
   MatchesTeam("Fixtures - Team"),
   MatchesTournament("Fixtures - Tournament"),
   PushNotification("Push Notification"),
   AppleWatch("Apple Watch"),
   Spotlight("Spotlight"),
   Widget("Widget"),
   SharedLink("Shared Link"),
   PlayoffTree("Playoff Tree"),
   PreviousMeetings("Previous Meetings"),
   MatchFlipper("Match Flipper"),
   AllCoupons("All Coupons"),
   Coupon("Coupon"),
   ExpertCoupon("Expert Coupon"),
   CouponAnalysisButton("Coupon Analysis - Button"),
   CouponAnalysisHeader("Coupon Analysis - Header"),
   WebsiteLink("Website Link"),
   LiveActivity("Live Activity"),
   Feed("Feed"),
   /**
    * Some values run words together, such as LegendTab and DailyNews, while most use spaces.
    * Strings are returned exactly as written here.
    */
   LegendTab("LegendTab"),
   AppIcons("AppIcons"),
   Quiz("Quiz"),
   DailyNews("DailyNews"),
   StartupGuide("StartupGuide"),
   DeepLink("DeepLink"),
   CloseAd("CloseAd"),
   VideoGalleryTeam("Video Gallery - Team"),
   VideoGalleryTournament("Video Gallery - Tournament"),
   Media("Media"),
   TeamPageSnippet("Team Page - Snippet"),
   TournamentPageSnippet("Tournament Page - Snippet"),
   TeamPageOverview("Team - Overview"),
   TeamPageTables("Team - Tables"),
   TeamPageSquad("Team - Squad"),
   TournamentPageOverview("Tournament - Overview"),
   TournamentPageTables("Tournament - Tables"),
   TournamentPagePlayerStats("Tournament - Player Statistics"),
   PlayerPageProfile("Player - Profile"),
   PlayerPageStats("Player - Statistics"),
   PlayerPageCareer("Player - Career"),
   Rankings("Rankings"),
   ClubOnboarding("Club Onboarding"),
   Transfers("Player Transfers"),
   News("News"),
   /**
    * Default is declared last, so it has the highest ordinal.
    */
   Default("Default");
   /**
    * values() returns a new array on every call, so the entries are built once here and getEntries
    * hands out the same object each time.
    */
   private static final endCode ENTRIES;
   /**
    * Set only by the constructor; nothing checks that two constants hold different strings.
    */
   private final String value;

   static {
      ENTRIES = MethodUtils.createEnumEntries(values());
   }

   private ScreenName(String value) {
      this.value = value;
   }

   public static endCode getEntries() {
      return ENTRIES;
   }

   public final String getValue() {
      return this.value;
   }
}
