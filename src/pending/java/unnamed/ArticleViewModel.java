/*
 * View model for a help-center article screen. It seeds a mutable state flow with an empty article
 * state and exposes a read-only view of it. It builds each article URL with a theme parameter and
 * launches coroutine tasks on the default dispatcher pool inside its own scope, one to fetch the
 * article and one to submit feedback. The constructor may record an opened metric, depending on
 * the entry source, and always starts one task right away.
 */
package unnamed;

import io.intercom.android.sdk.metrics.MetricTracker;

public final class ArticleViewModel extends BaseState {
   public final HelpCenterApi repository;
   public final String helpCenterUrl;
   public final AppConfig helpCenterConfig;
   public final MetricTracker metricTracker;
   public final boolean isFromInbox;
   public final boolean isFromCollection;
   public final CoroutineDispatcherBase dispatcher;
   public final AppStateStore articleCache;
   public final LinkOpener openLinkHandler;
   public final FeedbackSender feedbackSender;
   public final boolean isDarkCapable;
   public final MutableValueFlow articleState;
   public final ValueFlow stateFlow;
   public String articleUrl;
   public String currentArticleId;

   public ArticleViewModel(HelpCenterApi repository, String helpCenterUrl, AppConfig helpCenterConfig, MetricTracker metricTracker, String source, boolean isFromInbox, boolean isFromCollection, AppStateStore articleCache, LinkOpener openLinkHandler, FeedbackSender feedbackSender, boolean isDarkCapable) {
      super();
      this.repository = repository;
      this.helpCenterUrl = helpCenterUrl;
      this.helpCenterConfig = helpCenterConfig;
      this.metricTracker = metricTracker;
      this.isFromInbox = isFromInbox;
      this.isFromCollection = isFromCollection;
      this.dispatcher = DispatcherPool.DEFAULT;
      this.articleCache = articleCache;
      this.openLinkHandler = openLinkHandler;
      this.feedbackSender = feedbackSender;
      this.isDarkCapable = isDarkCapable;
      // stateFlow on the next line wraps this same flow read-only, so observers see every update
      // made through articleState.
      this.articleState = ValueFlows.create(ArticleStateDefaults.EMPTY);
      this.stateFlow = FlowUtils.asReadOnly(this.articleState);
      this.articleUrl = "";
      this.currentArticleId = "";
      // No opened metric is sent for the sources collection_list and article. For api the context
      // is article; any other source gets no_context. Example: source inbox sends (inbox,
      // no_context).
      if (!source.equals("collection_list")) {
         if (!source.equals("article")) {
            metricTracker.openedNativeHelpCenter(source, !source.equals("api") ? "no_context" : "article");
         }
      }

      // Launches a ViewModelTask on the dispatcher in this view model's scope as soon as the
      // object is constructed.
      CoroutineLaunch.launch(ViewModelScopes.scopeOf(this), this.dispatcher, null, new ViewModelTask(this, null, (byte) 2), 2);
   }

   public final void loadArticle(String articleId) {
      this.currentArticleId = articleId;
      ThemeMode mode = ThemeSettings.currentMode;
      String theme = "dark";
      // Any mode other than DARK, SYSTEM or LIGHT is logged and the method returns without
      // publishing state or starting a fetch. currentArticleId has already been updated by then.
      switch (mode) {
      case DARK:
         break;
      case SYSTEM:
         // stays dark when isDarkCapable is set, otherwise falls through to the light theme
         if (this.isDarkCapable) {
            break;
         }
      case LIGHT:
         theme = "light";
         break;
      default:
         ErrorLogger.onNoBranchMatched();
         return;
      }

      StringBuilder builder = new StringBuilder();
      // Example: base URL base, id 42 and the light theme give base/articles/42?theme=light.
      SharedHelpers.appendAll(builder, this.helpCenterUrl, "/articles/", articleId, "?theme=");
      String url = builder.append(theme).toString();
      ArticleContent content = new ArticleContent(url, new ArticleRequest(articleId, null), LoadState.Loading, ReactionState.NONE, Notification.NO_NOTIFICATION);
      MutableValueFlow state = this.articleState;
      // The Loading state is published before the fetch is launched, so observers see loading at
      // once; the fetch task receives this same content object.
      state.updateState(null, content);
      ScopeHandle scope = ViewModelScopes.scopeOf(this);
      ArticleFetchTask task = new ArticleFetchTask(this, articleId, content, null);
      CoroutineLaunch.launch(scope, this.dispatcher, null, task, 2);
   }

   /**
    * Launches a feedback task in the view model scope and returns at once; reaction, articleId and
    * source pass to the task unchanged.
    */
   public final void submitFeedback(int reaction, String articleId, String source) {
      ScopeHandle scope = ViewModelScopes.scopeOf(this);
      FeedbackSubmitTask task = new FeedbackSubmitTask(this, articleId, reaction, source, null);
      CoroutineLaunch.launch(scope, this.dispatcher, null, task, 2);
   }
}
