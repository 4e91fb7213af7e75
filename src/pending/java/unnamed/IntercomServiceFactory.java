/*
 * Lazily builds one of three Intercom SDK objects, chosen by kind: 0 yields the messenger base
 * URL, 1 creates and starts an IntercomService, and any other value builds a NetworkClient. The
 * URL comes from manifest metadata on the Application, preferring a custom host and otherwise
 * mapping the configured region to a regional domain. Cases 1 and 2 read collaborators from
 * IntercomSdk.instance() as well as from the held sdkHolder.
 */
package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.LocaleList;
import android.text.TextUtils;

import io.intercom.android.sdk.metrics.UnreadConversationsTracker;
import io.intercom.android.sdk.metrics.ops.OpsMetricTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class IntercomServiceFactory implements Function0 {
    /**
     * Selects the product in invoke: 0 for the URL, 1 for the service, any other value for the
     * network client.
     */
    public final byte kind;
    public final Application application;
    public final IntercomSdk sdkHolder;

    /**
     * The two-argument form always yields the URL branch (kind 0).
     */
    public IntercomServiceFactory(IntercomSdk intercomSdk, Application application) {
        this.kind = (byte) 0;
        this.sdkHolder = intercomSdk;
        this.application = application;
    }

    /**
     * Argument order differs from the other constructor; b picks the branch, so 1 gives the
     * service and any other non-zero value the client.
     */
    public IntercomServiceFactory(Application application, IntercomSdk intercomSdk, byte b) {
        this.kind = b;
        this.application = application;
        this.sdkHolder = intercomSdk;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.kind;
        // str starts empty; the URL branch overwrites it with the domain suffix and the client
        // branch uses it as the fallback session id.
        String str = "";
        Application application = this.application;
        IntercomSdk intercomSdk = this.sdkHolder;
        // Loop index for the locale scan in the client branch.
        int i = 0;
        switch (b) {
            case 0:
                AppLogger appLogger = AppUtils6.intercomLabel;
                AppCredentials credentials = intercomSdk.getAppCredentials();
                application.getClass();
                // Stays null when the package lookup fails or there is no metadata bundle, which
                // sends control to the region-based path.
                String string = null;
                try {
                    // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not
                    // filled in.
                    ApplicationInfo applicationInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), 128);
                    applicationInfo.getClass();
                    BaseBundle bundle = applicationInfo.metaData;
                    if (bundle != null) {
                        string = bundle.getString("io.intercom.android.sdk.host");
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // A failed first lookup is only printed; the second lookup below rethrows the
                    // same failure.
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(string)) {
                    // The custom host is concatenated right after the encoded app id with no
                    // separator, so any dot between them must come from the metadata value itself.
                    return "https://" + HostEncoder.encode(credentials.appId) + string + "/messenger/mobile/";
                }
                String encode = HostEncoder.encode(credentials.appId);
                ApplicationInfo applicationInfo2;
                try {
                    applicationInfo2 = application.getPackageManager().getApplicationInfo(application.getPackageName(), 128);
                } catch (PackageManager.NameNotFoundException e2) {
                    // Unlike the first lookup, a missing package here escapes as the checked
                    // NameNotFoundException, thrown without being declared.
                    throw sneakyThrow(e2);
                }
                applicationInfo2.getClass();
                BaseBundle bundle2 = applicationInfo2.metaData;
                // With no metadata the region reads as 0, which ends in the US default below.
                int i4 = bundle2 != null ? bundle2.getInt("io.intercom.android.sdk.server.region") : 0;
                // Region values are compared with integer resources, so the manifest value must
                // equal one of those resource values; AU and EU each get their own domain.
                if (i4 == application.getResources().getInteger(R.integer.intercom_au_messenger_region_value)) {
                    str = ".mobile-messenger.au.intercom.io";
                } else if (i4 == application.getResources().getInteger(R.integer.intercom_eu_messenger_region_value)) {
                    str = ".mobile-messenger.eu.intercom.io";
                } else if (i4 != application.getResources().getInteger(R.integer.intercom_us_messenger_region_value) && i4 != 0) {
                    appLogger.warn("Incorrect value for region is provided in AndroidManifest.xml file. Please use one of the available regions values from provided list. For more info on regions, please visit Intercom Android SDK documentation");
                    str = ".mobile-messenger.intercom.com";
                } else {
                    // Reached for the US value or 0; both log at info level and use the same
                    // domain as the wrong-value case.
                    appLogger.info("Defaulting to US region, since no explicit region was mentioned. For more info on regions, please visit Intercom Android SDK documentation");
                    str = ".mobile-messenger.intercom.com";
                }
                return "https://" + encode + str + "/messenger/mobile/";
            case 1:
                // The getClass calls below only force a NullPointerException when a collaborator
                // is null.
                AppCredentials credentials2 = intercomSdk.getAppCredentials();
                AppDataSource appDataSource = IntercomSdk.instance().dataSource;
                appDataSource.getClass();
                ConfigProvider configProvider = IntercomSdk.instance().configProvider;
                configProvider.getClass();
                OpsMetricTracker opsMetricTracker = IntercomSdk.instance().opsMetricTracker();
                AppStateStore appStateStore = IntercomSdk.instance().appStateStore();
                UnreadConversationsTracker unreadTracker = IntercomSdk.instance().unreadTracker();
                NetworkClient networkClient = (NetworkClient) intercomSdk.networkClient.getValue();
                MetricsGateway metricsGateway = intercomSdk.metricsGateway();
                Clock clock = IntercomSdk.instance().clock;
                clock.getClass();
                PushTokenStore pushTokenStore = IntercomSdk.instance().pushTokenStore;
                pushTokenStore.getClass();
                application.getClass();
                networkClient.getClass();
                metricsGateway.getClass();
                // EventRouter is built from the shared app state store, data source and unread
                // tracker.
                EventRouter eventRouter = new EventRouter(appStateStore, appDataSource, unreadTracker);
                AppConfig appConfig = (AppConfig) configProvider.get();
                // ConfigHolder is seeded with the config read now; the provider itself is also
                // handed to the service.
                ConfigHolder configHolder = new ConfigHolder();
                configHolder.config = appConfig;
                IntercomService intercomService = new IntercomService(application, credentials2, appDataSource, networkClient, metricsGateway, eventRouter, configHolder, configProvider, opsMetricTracker, appStateStore, clock, pushTokenStore);
                // start() runs before the service is returned, so callers receive it already
                // started.
                intercomService.start();
                return intercomService;
            default:
                // Builds the HTTP client: two-minute connect, read and write timeouts, a wrapped
                // socket factory, header interceptors, a user-agent network interceptor and an
                // optional disk cache.
                AppCredentials credentials3 = intercomSdk.getAppCredentials();
                AppDataSource appDataSource2 = IntercomSdk.instance().dataSource;
                appDataSource2.getClass();
                HostSettings hostSettings = IntercomSdk.instance().hostSettings;
                hostSettings.getClass();
                application.getClass();
                HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
                TimeUnit timeUnit = TimeUnit.MINUTES;
                httpClientBuilder.connectTimeout(2L, timeUnit);
                httpClientBuilder.readTimeout = Durations.of(2L, timeUnit);
                httpClientBuilder.writeTimeout = Durations.of(2L, timeUnit);
                httpClientBuilder.socketFactory(new SocketFactoryWrapper(SocketFactory.getDefault(), 46837266));
                // Interceptors are added in this order: the data-source one, the callback one,
                // then the device-header one further down.
                httpClientBuilder.interceptors.add(new AppInterceptor(appDataSource2, (byte) 1));
                httpClientBuilder.interceptors.add(new CallbackInterceptor(new FallbackTypefaceHost(0)));
                DeviceHeaders deviceHeaders = new DeviceHeaders(0);
                deviceHeaders.hostSettings = hostSettings;
                deviceHeaders.context = application;
                deviceHeaders.credentials = credentials3;
                long currentTimeMillis = System.currentTimeMillis();
                // Stored values win; otherwise fall back to the current time, an empty string and a derived id.
                Long createdAt = ((HostState) hostSettings.state.current()).createdAt;
                // For example, with no stored createdAt the header time is the moment this client
                // was built.
                deviceHeaders.createdAt = createdAt != null ? createdAt.longValue() : currentTimeMillis;
                String sessionId = ((HostState) hostSettings.state.current()).sessionId;
                deviceHeaders.sessionId = sessionId != null ? sessionId : str;
                // The default id is computed even when a stored device id replaces it.
                String defaultDeviceId = DeviceHeaders.defaultDeviceId(application, credentials3);
                String deviceId = ((HostState) hostSettings.state.current()).deviceId;
                deviceHeaders.deviceId = deviceId != null ? deviceId : defaultDeviceId;
                httpClientBuilder.interceptors.add(new AppInterceptor(deviceHeaders, (byte) 0));
                DeviceInfo forContext = DeviceInfo.Companion.forContext(application);
                String str5 = (String) forContext.manufacturer.getValue();
                String str6 = (String) forContext.model.getValue();
                String str7 = (String) forContext.osVersion.getValue();
                LocaleList locales = application.getResources().getConfiguration().getLocales();
                locales.getClass();
                // One language-country tag per configured locale in LocaleList order, e.g. en-US
                // and fr-FR; a locale with no country gives a tag ending in a bare dash, such as
                // en-.
                ArrayList arrayList = new ArrayList();
                int size = locales.size();
                while (i < size) {
                    Locale localeList = locales.get(i);
                    arrayList.add(localeList.getLanguage() + "-" + localeList.getCountry());
                    i++;
                }
                String localeTags = CollectionsKt.S(arrayList, ",", null, null, 0, null, 62);
                String appVersionName = AppUiUtils2.getAppVersionName(application);
                Random random = new Random();
                // Registered as a network interceptor rather than an application one; it takes
                // device, locale and version data plus its own Random.
                httpClientBuilder.networkInterceptors.add(new UserAgentInterceptor(str5, str6, str7, credentials3, localeTags, appVersionName, random));
                File cacheDir = application.getCacheDir();
                // With no cache directory the client has no cache; otherwise it caches up to
                // 10485760 bytes (10 MiB) under Intercom_SDK/HttpCache.
                if (cacheDir != null) {
                    httpClientBuilder.cache = new HttpCache(new File(cacheDir.getAbsolutePath(), "Intercom_SDK/HttpCache"), 10485760L);
                }
                return new NetworkClient(httpClientBuilder);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original exception propagates as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
