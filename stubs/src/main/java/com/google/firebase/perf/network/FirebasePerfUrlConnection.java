// Stand-in for com.google.firebase:firebase-perf (not served): the URL-connection instrumentation entry
// points. Without the Performance Monitoring backend there is nothing to record, so the connection is
// handed back as it is and the stream is opened directly.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
