/*
 * Keeps app configuration preferences. Static PreferenceKey constants name every stored value, and
 * the static block groups them into five name-to-key maps whose names are joined into allKeys. One
 * shared data store delegate is built with a migration. Each instance passes a CoroutineTask5 to
 * fv.D as soon as it is constructed. loadAppConfig returns the volatile cachedConfig when it is
 * already set. Otherwise it blocks on a RetryTask and reads that field again, so the field is
 * where the load hands its result to callers.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.Pair;

public final class AppConfigStore {
   public static final DefaultConfigs2 parser = new DefaultConfigs2();
   public static final Gson gson = new Gson();
   public static final Logger logger = AppUtils6.logger;
   /**
    * Each key wraps its raw preference name, and the same name string is used again as its map key
    * in the static block.
    */
   public static final PreferenceKey appNameKey = new PreferenceKey("app_name");
   public static final PreferenceKey appLocaleKey = new PreferenceKey("app_locale");
   public static final PreferenceKey helpCenterLocaleKey = new PreferenceKey("help_center_locale");
   public static final PreferenceKey appLauncherLogoUrlKey = new PreferenceKey("app_launcher_logo_url");
   public static final PreferenceKey appTeamGreetingKey = new PreferenceKey("app_team_greeting");
   public static final PreferenceKey helpCenterUrlKey = new PreferenceKey("help_center_url");
   public static final PreferenceKey hubConfigKey = new PreferenceKey("hub_config");
   public static final PreferenceKey appAttachmentSettingsKey = new PreferenceKey("app_attachment_settings");
   public static final PreferenceKey sessionIdKey = new PreferenceKey("session_id");
   public static final PreferenceKey appPrimaryColorKey = new PreferenceKey("app_primary_color");
   public static final PreferenceKey appSecondaryColorKey = new PreferenceKey("app_secondary_color");
   public static final PreferenceKey appRateLimitCountKey = new PreferenceKey("app_rate_limit_count");
   public static final PreferenceKey appUserUpdateCacheMaxAgeKey = new PreferenceKey("app_user_update_cache_max_age_ms");
   public static final PreferenceKey appRateLimitPeriodKey = new PreferenceKey("app_rate_limit_period_ms");
   public static final PreferenceKey appSoftResetTimeoutKey = new PreferenceKey("app_soft_reset_timeout_ms");
   public static final PreferenceKey newSessionThresholdKey = new PreferenceKey("new_session_threshold_ms");
   public static final PreferenceKey appInboundMessagesKey = new PreferenceKey("app_inbound_messages");
   public static final PreferenceKey appPrimaryColorDarkTextKey = new PreferenceKey("app_primary_color_render_dark_text");
   public static final PreferenceKey appSecondaryColorDarkTextKey = new PreferenceKey("app_secondary_color_render_dark_text");
   public static final PreferenceKey appAudioEnabledKey = new PreferenceKey("app_audio_enabled");
   public static final PreferenceKey appMetricsEnabledKey = new PreferenceKey("app_metrics_enabled");
   public static final PreferenceKey appReceivedFromServerKey = new PreferenceKey("app_received_from_server");
   public static final PreferenceKey appBackgroundRequestsEnabledKey = new PreferenceKey("app_background_requests_enabled");
   public static final PreferenceKey accessToTeammateEnabledKey = new PreferenceKey("access_to_teammate_enabled");
   public static final PreferenceKey helpCenterRequireSearchKey = new PreferenceKey("help_center_require_search");
   public static final PreferenceKey preventMultipleInboundConversationsKey = new PreferenceKey("prevent_multiple_inbound_conversations_enabled");
   public static final PreferenceKey hasOpenConversationsKey = new PreferenceKey("has_open_conversations");
   public static final PreferenceKey articleAutoReactionEnabledKey = new PreferenceKey("article_auto_reaction_enabled");
   public static final PreferenceKey appIdentityVerificationEnabledKey = new PreferenceKey("app_identity_verification_enabled");
   public static final PreferenceKey pushNotificationsBannerDismissedKey = new PreferenceKey("push_notifications_banner_dismissed");
   public static final PreferenceKey crashReportingEnabledKey = new PreferenceKey("crash_reporting_enabled");
   public static final PreferenceKey helpCenterUrlsKey = new PreferenceKey("help_center_urls");
   public static final PreferenceKey featuresKey = new PreferenceKey("features");
   /**
    * Each of these five maps pairs a raw preference name with its PreferenceKey; lookups by name
    * go through them, and their key sets feed allKeys.
    */
   public static final Map basicKeys;
   public static final Map colorKeys;
   public static final Map numericKeys;
   public static final Map booleanKeys;
   public static final Map urlKeys;
   /**
    * Holds the names from all five maps in insertion order: 9 from basicKeys, 3 from colorKeys, 4
    * from numericKeys, 14 from booleanKeys, then 2 from urlKeys. That is 32 names, because none
    * repeats across the maps.
    */
   public static final LinkedHashSet allKeys;
   public static final mn7 dataStoreDelegate;
   /**
    * Volatile so that a value written by the loading task on another thread is seen by
    * loadAppConfig without extra locking; it stays null until a load stores something.
    */
   public volatile ThemePrefs cachedConfig;
   /**
    * Volatile for the same cross-thread visibility as cachedConfig.
    */
   public volatile String cachedSessionId;
   public final ContextHolder context;
   public final zb2 scope;
   public final RequestQueue pendingRequests;

   static {
      basicKeys = MapUtils.mapOf(new Pair[]{new Pair<>("app_name", appNameKey), new Pair<>("app_locale", appLocaleKey), new Pair<>("help_center_locale", helpCenterLocaleKey), new Pair<>("app_launcher_logo_url", appLauncherLogoUrlKey), new Pair<>("app_team_greeting", appTeamGreetingKey), new Pair<>("help_center_url", helpCenterUrlKey), new Pair<>("hub_config", hubConfigKey), new Pair<>("app_attachment_settings", appAttachmentSettingsKey), new Pair<>("session_id", sessionIdKey)});
      // Groups primary colour, secondary colour and rate limit count under one map; the grouping
      // follows this map, not the key names.
      colorKeys = MapUtils.mapOf(new Pair[]{new Pair<>("app_primary_color", appPrimaryColorKey), new Pair<>("app_secondary_color", appSecondaryColorKey), new Pair<>("app_rate_limit_count", appRateLimitCountKey)});
      numericKeys = MapUtils.mapOf(new Pair[]{new Pair<>("app_user_update_cache_max_age_ms", appUserUpdateCacheMaxAgeKey), new Pair<>("app_rate_limit_period_ms", appRateLimitPeriodKey), new Pair<>("app_soft_reset_timeout_ms", appSoftResetTimeoutKey), new Pair<>("new_session_threshold_ms", newSessionThresholdKey)});
      booleanKeys = MapUtils.mapOf(new Pair[]{new Pair<>("app_inbound_messages", appInboundMessagesKey), new Pair<>("app_primary_color_render_dark_text", appPrimaryColorDarkTextKey), new Pair<>("app_secondary_color_render_dark_text", appSecondaryColorDarkTextKey), new Pair<>("app_audio_enabled", appAudioEnabledKey), new Pair<>("app_metrics_enabled", appMetricsEnabledKey), new Pair<>("app_received_from_server", appReceivedFromServerKey), new Pair<>("app_background_requests_enabled", appBackgroundRequestsEnabledKey), new Pair<>("access_to_teammate_enabled", accessToTeammateEnabledKey), new Pair<>("help_center_require_search", helpCenterRequireSearchKey), new Pair<>("prevent_multiple_inbound_conversations_enabled", preventMultipleInboundConversationsKey), new Pair<>("has_open_conversations", hasOpenConversationsKey), new Pair<>("article_auto_reaction_enabled", articleAutoReactionEnabledKey), new Pair<>("app_identity_verification_enabled", appIdentityVerificationEnabledKey), new Pair<>("push_notifications_banner_dismissed", pushNotificationsBannerDismissedKey)});
      urlKeys = MapUtils.mapOf(new Pair[]{new Pair<>("help_center_urls", helpCenterUrlsKey), new Pair<>("features", featuresKey)});
      // Each union keeps the left set's order and then appends the new names, so allKeys lists
      // basic, colour-map, numeric, boolean and url-map names in that order.
      allKeys = SetUtils.union(SetUtils.union(SetUtils.union(SetUtils.union(basicKeys.keySet(), (Iterable) colorKeys.keySet()), (Iterable) numericKeys.keySet()), (Iterable) booleanKeys.keySet()), (Iterable) urlKeys.keySet());
      ConfigMigration migration = new ConfigMigration((byte) 15);
      // One delegate per process, built from the data store name together with the migration, so
      // every instance shares the same backing store.
      dataStoreDelegate = new mn7("intercom_app_config_datastore", migration);
   }

   /**
    * Every field is assigned before the fv.D call so that the task and the lambda, which both
    * capture this, never see an unset context, scope or pendingRequests.
    */
   public AppConfigStore(ContextHolder context, zb2 scope, fh2 ioDispatcher) {
      this.context = context;
      this.scope = scope;
      this.pendingRequests = new RequestQueue();
      // The CoroutineTask5 and the LambdaDispatcher3 both receive this store; the final argument 2
      // is passed through unchanged.
      fv.D(scope, ioDispatcher, null, new CoroutineTask5(this, null, (byte) 0), 2).C0(new LambdaDispatcher3(this, (byte) 10));
   }

   /**
    * Returns null when no config was cached and the load either stored nothing or failed with an
    * exception other than an interruption.
    */
   public final ThemePrefs loadAppConfig() {
      ThemePrefs config = this.cachedConfig;
      // The fast path skips the blocking call entirely once any load has filled the cache.
      if (config != null) {
         return config;
      }
      ThemePrefs result = null;

      try {
         // never runs; lets the InterruptedException of the blocking load be caught below
         if (false) {
            throw new InterruptedException();
         }

         // The config is not returned by this call itself; the next line reads whatever the task
         // left in cachedConfig, which may still be null.
         hme.M(new RetryTask(this, null, (byte) 0));
         return this.cachedConfig;
      } catch (InterruptedException interrupted) {
         // Restores the interrupt flag that catching the exception cleared, so code further up
         // still sees the thread as interrupted, and then returns whatever partial cache exists.
         Thread.currentThread().interrupt();
         result = this.cachedConfig;
      } catch (Exception failure) {
         // The message prefix is combined with the failure's description; result stays null, so
         // callers get null here.
         logger.e(ErrorText.describe(failure, new StringBuilder("Failed to load AppConfig prefs: ")));
      }

      return result;
   }
}
