/*
 * Runnable that carries out one of three steps on a shared UploadConnection, chosen by the action
 * byte fixed at construction. Action 0 closes and clears the connection's channel. Action 1 closes
 * the request's channel, then disconnects and clears the HTTP connection. Any other value requeues
 * the connection's task and posts a new open-connection step through connection.post.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.channels.Channel;

public final class ConnectionCloser implements Runnable {
    public final byte action;
    public final UploadConnection connection;

    public ConnectionCloser(UploadConnection connection, byte action) {
        this.action = action;
        this.connection = connection;
    }

    @Override
    public final void run() {
        byte action = this.action;
        UploadConnection connection = this.connection;
        switch (action) {
            case 0: {
                Channel channel = connection.channel;
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The field is cleared even when close threw, so a repeated action 0 finds
                    // null and does nothing.
                    connection.channel = null;
                }
                return;
            }
            case 1: {
                CronetUploadRequest request = connection.request;
                if (request != null) {
                    try {
                        request.closeChannel();
                    } catch (IOException e) {
                        String null1 = "";
                        String null2 = "Exception when closing OutputChannel";
                        io.sentry.android.core.w1.c(null1, null2, e);
                    }
                }
                // The HTTP connection is still disconnected when closing the request's channel
                // failed, because that exception is caught and only reported.
                HttpURLConnection urlConnection = connection.urlConnection;
                if (urlConnection != null) {
                    urlConnection.disconnect();
                    // Clearing the field makes a second action 1 skip the disconnect.
                    connection.urlConnection = null;
                }
                return;
            }
            default: {
                // The task is back on the pending list before the ExecutorTask is posted under the
                // label fireOpenConnection.
                connection.pending.add(connection.task);
                ConnectionTask task = new ConnectionTask(connection, (byte) 1);
                connection.post(new ExecutorTask(connection, task, (byte) 1), "fireOpenConnection");
            }
        }
    }
}
