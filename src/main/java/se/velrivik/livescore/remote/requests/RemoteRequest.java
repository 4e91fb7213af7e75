/*
 * Performs one blocking HTTP exchange for the legacy requests. execute asks the subclass for a
 * JSON body: none means GET, some means POST. createConnection adds the API headers and any stored
 * validators for the URL. A JSON 2xx answer saves new validators and gives a reader. A 304, a 5xx
 * or another 3xx gives none, while a 4xx or a non-JSON 2xx throws IOException. The server's Date
 * header goes to RemoteService, and the subclass's handleResponse then builds the result.
 */
package se.velrivik.livescore.remote.requests;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import se.velrivik.livescore.Constants;
import se.velrivik.livescore.analytics.AnalyticsEngine;
import se.velrivik.livescore.analytics.crashlytics.Crashlytics;
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.old_entities.Etag;
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache;
import se.velrivik.livescore.remote.ApiBaseUrl;
import se.velrivik.livescore.remote.Host;
import se.velrivik.livescore.remote.RemoteConstant;
import se.velrivik.livescore.remote.RemoteService;
import se.velrivik.livescore.remote.TlsSocketFactory;
import se.velrivik.livescore.sql.EtagDao;
import se.velrivik.livescore.utils.locale.CountryHelper;

@Deprecated
abstract class RemoteRequest<O> {

    /**
     * The package name, a slash, then the installed version name.
     */
    private final String userAgent;
    private final String urlEndpoint;
    private final String postContentType;
    private final Host host;
    /**
     * When true, stored validators for the full URL are sent, and a JSON 2xx answer's ETag and
     * Last-Modified are saved; the two-argument constructor chain keeps it true.
     */
    private boolean useEtags;
    /**
     * Applied after the default headers, so an entry with the same name, such as setAcceptHeader's
     * Accept, replaces the default value.
     */
    private Map<String, String> customHeaders = new HashMap<>();
    /**
     * Holds what createConnection found stored for this URL, then the fresh entry built from a
     * JSON 2xx answer.
     */
    private Etag etag;


    /**
     * Defaults to the main API host with ETags on.
     */
    RemoteRequest(Context context, String urlEndpoint) {
        this(context, Host.FOOTBALL_ADDICTS, urlEndpoint);

    }

    private RemoteRequest(Context context, Host host, String urlEndpoint) {
        this(context, host, urlEndpoint, true);
    }

    RemoteRequest(Context context, Host host, String urlEndpoint, boolean useEtags) {
        // Kept if the package lookup fails, giving a User-Agent of
        // "se.velrivik.livescore/UNKNOWN".
        String versionName = "UNKNOWN";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        this.userAgent = "se.velrivik.livescore" + "/" + versionName;
        this.urlEndpoint = urlEndpoint;
        this.useEtags = useEtags;

        this.host = host;
        this.postContentType = "application/json";

    }

    /** The Accept header this request sends instead of the API's versioned one. */
    void setAcceptHeader(String accept) {
        customHeaders.put("Accept", accept);
    }

    /**
     * Subclasses return the POST body; this null default makes execute send a GET.
     */
    String buildJsonString() throws IOException {
        return null;
    }

    /**
     * Reached for 5xx and for 3xx codes other than 304. It throws nothing, so execute goes on to
     * handleResponse with a null reader. Package-private, as AppPushRegistrationsRequest overrides it.
     */
    void handleError(int responseCode, String responseMessage) {
    }

    abstract O handleResponse(InputStreamReader reader) throws IOException;

    private HttpURLConnection createConnection(UserIdCache userIdCache, CountryHelper countryHelper,EtagDao etagDao) throws IOException {
        String fullUrl;
        URL url;
        HttpURLConnection connection;
        // Only the main API and image hosts are built here; any other host, such as CUSTOM or the
        // news host, fails with IOException before anything is sent.
        switch (host) {
            case FOOTBALL_ADDICTS:
            case IMAGES:
                // execute rebuilds the same expression as the key it saves validators under, so
                // lookup and save agree for one request.
                fullUrl = ApiBaseUrl.or(host.url) + urlEndpoint;
                url = new URL(fullUrl);
                // Wrapped by Firebase Performance's URL connection instrumentation so that the
                // library records the request.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(fullUrl).openConnection());
                if ("https".equalsIgnoreCase(url.getProtocol())) {
                	try {
						((HttpsURLConnection)connection).setSSLSocketFactory(new TlsSocketFactory());
					} catch (KeyManagementException | NoSuchAlgorithmException e) {
						// If the TLS factory cannot be built, the error is only printed and the
						// connection keeps its default socket factory.
						e.printStackTrace();
					}
                }
                connection.setConnectTimeout(RemoteConstant.CONNECT_TIMEOUT_MS);
                connection.setReadTimeout(RemoteConstant.READ_TIMEOUT_MS);
                // This is the default Accept; a value set through setAcceptHeader overwrites it in
                // the custom header loop below.
                connection.setRequestProperty("Accept", "application/vnd.livescore_app.api.v4.android+json");
                connection.setRequestProperty("Accept-Language", Locale.getDefault().getLanguage());
                connection.setRequestProperty("User-Agent", this.userAgent);
                connection.setRequestProperty("X-Client-Locale", countryHelper.getLocaleString()); //Todo failure handling

                // Because gzip is requested explicitly, execute checks Content-Encoding itself to
                // unwrap the body.
                connection.setRequestProperty("Accept-Encoding", "gzip");
                // X-Device goes out only in non-debug builds and only for a non-empty device name.
                if (!Constants.DEBUG){
                    String device = Build.DEVICE;
                    if (device != null && !device.isEmpty()){
                        connection.setRequestProperty("X-Device", device);
                    }
                }


                String userId = userIdCache.getId();
                // The user id header is left out while no id is cached or it is empty.
                if (userId != null && !userId.isEmpty()){
                    connection.setRequestProperty("X-Forza-User-ID", userId);
                }

                for(String key : customHeaders.keySet()) {
                    connection.setRequestProperty(key, customHeaders.get(key));
                }

                if (this.useEtags) {
                    etag = etagDao.findByUrl(fullUrl);
                    // Both validators are optional; a stored entry holding neither adds no
                    // conditional header.
                    if (etag != null) {
                        if (etag.getModified() != null) {
                            connection.setRequestProperty("If-Modified-Since", etag.getModified());
                        }
                        if (etag.getEtag() != null) {
                            connection.setRequestProperty("If-None-Match", etag.getEtag());
                        }
                    }
                }
                break;
            default:
                throw new IOException("Wrong host " + host);
        }


        return connection;
    }

    //GET will use this
    private HttpURLConnection createGetConnection(UserIdCache userIdCache, CountryHelper countryHelper, EtagDao etagDao) throws IOException {
        HttpURLConnection connection = createConnection(userIdCache,countryHelper,etagDao);
        connection.setRequestMethod("GET");
        return connection;
    }

    //POST will use this
    private HttpURLConnection createPostConnection(UserIdCache userIdCache, CountryHelper countryHelper, EtagDao etagDao) throws IOException {
        HttpURLConnection connection = createConnection(userIdCache,countryHelper,etagDao);
        // Method, output flags and body headers must be set before writePostData opens the output
        // stream.
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setUseCaches(false);
        connection.setRequestProperty("Content-Type", this.postContentType);
        connection.setRequestProperty("Content-Encoding", "utf-8");
        return connection;
    }

    private void putEtag(EtagDao etagDao, Etag etag) {
        etagDao.save(etag);
    }

    private byte[] writePostData(HttpURLConnection connection, String json) throws IOException {
        byte[] bytes = json.getBytes("utf-8");
        // Must come before getOutputStream; the length counts UTF-8 bytes, so the 3-character body
        // aé1 gives 4.
        connection.setFixedLengthStreamingMode(bytes.length);
        BufferedOutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
        outputStream.write(bytes);
        outputStream.close();
        // Returned so that execute can log the body size.
        return bytes;
    }


    public O execute(Crashlytics crashlytics, AnalyticsEngine analyticsEngine, EtagDao etagDao, RemoteService remoteService, UserIdCache userIdCache, CountryHelper countryHelper) throws IOException {

        InputStreamReader stream = null;
        HttpURLConnection connection;
        //POST
        String json = buildJsonString();
        byte[] postBytes = null;
        if (json != null) {
            connection = createPostConnection(userIdCache, countryHelper, etagDao);
            // The body is written before getResponseCode, which sends the request and waits for
            // the status line.
            postBytes = writePostData(connection, json);
            //GET
        } else {
            connection = createGetConnection(userIdCache, countryHelper, etagDao);
        }
        //Todo streamline this log
        ForzaLogger.logDebugWithTag("HTTP_INTERCEPTOR-RemoteRequest", connection.getRequestMethod() + " -> " + connection.getURL().toString() + (postBytes != null ? " " + postBytes.length + "b" : ""));
        // Blocks within the connect and read timeouts set in createConnection; an IOException here
        // propagates to the caller.
        int responseCode = connection.getResponseCode();
        String responseMessage = connection.getResponseMessage();

        //Handle response
        if ((responseCode >= 200) && (responseCode < 300)) {
            // The same key expression that createConnection used for the lookup.
            String fullUrl = ApiBaseUrl.or(host.url) + urlEndpoint;
            //Gets 2xx response from webservice and gets stream with data to parse
            ForzaLogger.logDebugWithTag("HTTP_INTERCEPTOR-RemoteRequest", urlEndpoint + " -> " + responseCode + " - " + responseMessage);

            String encoding = connection.getHeaderField("Content-Encoding") != null ? connection.getHeaderField("Content-Encoding") : "none";
            String contentType = connection.getHeaderField("Content-Type");

            // The check uses contains, so application/json with a charset suffix passes; a missing
            // Content-Type counts as wrong.
            if (contentType != null && contentType.contains(RemoteConstant.RESPONSE_CONTENT_TYPE)) {

                // Validators are saved before the body is parsed, so they are stored even if
                // parsing later fails; an answer with neither header still saves an empty entry
                // for the URL.
                if (this.useEtags) {
                    etag = new Etag();
                    etag.setUrl(fullUrl);
                    String etagString = connection.getHeaderField("ETag");
                    if (etagString != null) {
                        etag.setEtag(etagString);
                    }
                    String lastModifiedString = connection.getHeaderField("Last-Modified");
                    if (lastModifiedString != null) {
                        etag.setModified(lastModifiedString);
                    }
                    putEtag(etagDao, etag);
                }


                // Only the exact value gzip is unwrapped; anything else is read as UTF-8.
                if ("gzip".equals(encoding)) {

                    stream = new InputStreamReader(new GZIPInputStream(connection.getInputStream()));
                } else {

                    stream = new InputStreamReader(connection.getInputStream(), "utf-8");
                }

            } else {
                String errorMessage = "Wrong content type: " + contentType;
                // Only main API failures set Crashlytics keys and send a non-fatal event, but
                // every host throws.
                if (host == Host.FOOTBALL_ADDICTS) {
                    crashlytics.setString("context", "remoterequest");
                    crashlytics.setString("url", urlEndpoint);
                    crashlytics.setInt("response code", responseCode);
                    analyticsEngine.track(new NonFatalError(new Throwable(errorMessage)));
                }
                connection.disconnect();
                throw new IOException(errorMessage);
            }
        } else if ((responseCode >= 400) && (responseCode < 500)) {
            ForzaLogger.logDebugWithTag("HTTP_INTERCEPTOR-RemoteRequest", urlEndpoint + " -> " + responseCode + " - " + responseMessage);
            connection.disconnect();
            // Throws with the code and reason, for example "404 - Not Found", before any Date
            // handling.
            throw new IOException(responseCode + " - " + responseMessage);
        } else if (responseCode == 304) {
            // stream stays null, so handleResponse gets no reader and the subclass decides what
            // "not modified" returns; ThemeDescriptionsRequest returns an empty list.
            ForzaLogger.logDebugWithTag("HTTP_INTERCEPTOR-RemoteRequest", urlEndpoint + " -> " + responseCode + " - " + responseMessage);
            // Do nothing
        } else {
            ForzaLogger.logErrorWithTag("HTTP_INTERCEPTOR-RemoteRequest", urlEndpoint + " -> " + responseCode + " - " + responseMessage);
            this.handleError(responseCode, responseMessage);
        }

        // Taken for 2xx, 300 and 304 answers; a 5xx or another 3xx leaves the server date
        // unchanged.
        if (((responseCode >= 200) && (responseCode <= 300)) || responseCode == 304) {
            String dateHeader = connection.getHeaderField("Date");
            ForzaLogger.logDebugWithTag("matchs", getClass().getSimpleName() + " dateheader: " + dateHeader);
            if (dateHeader != null) {
                // Parsed in a US locale so the English day and month names of the HTTP date match.
                DateFormat dateFormat = new SimpleDateFormat("E, dd MMM yyyy kk:mm:ss z", Locale.US);
                try {
                    Date serverDate = dateFormat.parse(dateHeader);
                    remoteService.putServerDate(serverDate);
                } catch (ParseException e) {
                    connection.disconnect();
                    // An unparseable Date fails the whole request even after a good 2xx, and the
                    // body is never parsed.
                    throw new IOException("Invalid date value " + dateHeader + "\n" + e.getMessage());
                }
            }
        }

        try {
            // Reached for every status that did not throw, with a reader only for a JSON 2xx.
            return this.handleResponse(stream);
        } finally {
            // The finally block closes the reader and disconnects whether parsing returns or
            // throws.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            connection.disconnect();
        }

    }


}
