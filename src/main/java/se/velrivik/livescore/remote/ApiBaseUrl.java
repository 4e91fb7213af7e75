package se.velrivik.livescore.remote;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * The one setting that points every API host the app names at another server, e.g. the local
 * stand-in in stubs/server: the system property {@code api.base.url} (such as
 * http://127.0.0.1:8089). Without it the code's own hosts stay.
 */
public final class ApiBaseUrl {

    public static final String PROPERTY = "api.base.url";

    private ApiBaseUrl() {
    }

    /** The setting when it is given, else the code's own url. */
    public static String or(String url) {
        String base = System.getProperty(PROPERTY);
        return base == null || base.isEmpty() ? url : base.replaceAll("/+$", "");
    }

    /** Sends each request to the setting's scheme, host and port, keeping its path and query. */
    public static Interceptor interceptor() {
        return chain -> {
            HttpUrl base = HttpUrl.parse(or(""));
            if (base == null) {
                return chain.proceed(chain.request());
            }
            HttpUrl url = chain.request().url().newBuilder()
                    .scheme(base.scheme()).host(base.host()).port(base.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        };
    }
}
