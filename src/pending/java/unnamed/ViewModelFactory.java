/*
 * Factory that builds an ArticleViewModel and returns it as a BaseState. It keeps its constructor
 * arguments, and on each create it pulls the app state store, config, metric tracker and API
 * client from the AppContainer singleton. A new ApiService is built from the client and store on
 * every call, so each view model gets its own instance.
 */
package unnamed;

import io.intercom.android.sdk.metrics.MetricTracker;

import java.util.Objects;

public final class ViewModelFactory implements ViewModelCreator {
    public final DispatchingLambda config;
    public final String conversationId;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final boolean isPreview;
    public final HelpCenterApi repository;
    public final String title;

    public ViewModelFactory(HelpCenterApi helpCenterApi, String conversationId, String title, boolean isLoading, boolean isEnabled, DispatchingLambda config, boolean isPreview) {
        this.repository = helpCenterApi;
        this.conversationId = conversationId;
        this.title = title;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.config = config;
        this.isPreview = isPreview;
    }

    @Override
    public final BaseState create(Class cls) {
        AppStateStore appStateStore = AppContainer.instance().appStateStore();
        Object object = AppContainer.instance().appConfigProvider.get();
        // Throws NullPointerException if the config provider returns null.
        Objects.requireNonNull(object);
        AppConfig appConfig = (AppConfig) object;
        MetricTracker metricTracker = AppContainer.instance().metricTracker();
        ApiClient apiClient = AppContainer.instance().apiModule.client();
        // The API client must be non-null before it is wrapped in an ApiService.
        Objects.requireNonNull(apiClient);
        ApiService apiService = new ApiService(apiClient, appStateStore);
        boolean z = this.isPreview;
        DispatchingLambda config = this.config;
        // The captured config and isPreview are passed last, in that order, after the store and
        // service.
        return new ArticleViewModel(this.repository, this.conversationId, appConfig, metricTracker, this.title, this.isLoading, this.isEnabled, appStateStore, apiService, config, z);
    }
}
