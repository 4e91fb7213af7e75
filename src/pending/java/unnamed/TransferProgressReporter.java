/*
 * Turns a single progress count into a record for source and publishes it to callback. Type 0
 * reports Uploading, with the count in the first amount and 0 in the second. Other types report
 * Downloading, with the count in the second amount. Every call returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class TransferProgressReporter {
    public final byte type;
    public final ClientConfig source;
    public final ProgressSink callback;

    public final Unit reportProgress(long value) {
        byte b = this.type;
        ProgressSink callback = this.callback;
        switch (b) {
            case 0:
                MetricsHelper.publish(callback, MetricsHelper.createRecord(this.source, TransferState.Uploading, value, 0L, 4));
                return Unit.INSTANCE;
            default:
                MetricsHelper.publish(callback, MetricsHelper.createRecord(this.source, TransferState.Downloading, 0L, value, 2));
                return Unit.INSTANCE;
        }
    }

    public TransferProgressReporter(ClientConfig clientConfig, ProgressSink progressSink, byte b) {
        this.type = b;
        this.source = clientConfig;
        this.callback = progressSink;
    }
}
