/*
 * A Function0 that runs one of three tasks, chosen by kind, on target and a long argument. Kind 0
 * sends a periodic ping on a connection and returns the interval. Kind 1 converts the argument to
 * a color and applies it to the window through an insets controller picked by SDK level. Any other
 * kind reads a load state and derives a new one that keeps only the media item whose id equals the
 * argument.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskInvoker implements Function0 {
    public final byte kind;
    public final Object target;
    public final long argument;

    public TaskInvoker(Object obj, long argument, byte kind) {
        this.kind = kind;
        this.target = obj;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int stateKind = -1;
        Object obj = null;
        switch (this.kind) {
            case 0: {
                PingConnection pingConnection = (PingConnection) this.target;
                long interval = this.argument;
                FrameWriter writer;
                int failedPing;
                // Connection state is read and updated under the connection's lock. The frame is
                // written after the lock is released, so a slow write does not hold it.
                synchronized (pingConnection) {
                    if (pingConnection.failed) {
                        // A failed connection, or one without a writer, sends nothing but still
                        // returns the interval.
                        return interval;
                    }
                    writer = pingConnection.writer;
                    if (writer == null) {
                        return interval;
                    }
                    // If the previous ping is still unanswered, its count is kept for the failure
                    // message. For example, sentPingCount 4 with awaitingPong true reports 3
                    // successful ping/pongs.
                    failedPing = pingConnection.awaitingPong ? pingConnection.sentPingCount : -1;
                    pingConnection.sentPingCount++;
                    pingConnection.awaitingPong = true;
                }
                if (failedPing != -1) {
                    PingConnection.fail(pingConnection, new SocketTimeoutException(HashHelper.finishWithInt(new StringBuilder("sent ping but didn't receive pong within ")
                            .append(pingConnection.pingIntervalMillis).append("ms (after "), failedPing - 1, " successful ping/pongs)")), null, 2);
                } else {
                    try {
                        // Opcode 9 is the WebSocket ping control frame.
                        writer.writeControlFrame(9, Ping.PAYLOAD);
                    } catch (IOException e) {
                        // A failed write fails the connection, and the interval is still returned.
                        PingConnection.fail(pingConnection, e, null, 2);
                    }
                }
                return interval;
            }
            case 1: {
                Window window = (Window) this.target;
                long value = this.argument;
                View decorView = window.getDecorView();
                ViewAnchor viewAnchor = new ViewAnchor(decorView);
                // The controller version depends on the API level: 35 and up, 30 to 34, or the
                // base controller below 30.
                int sdkInt = Build.VERSION.SDK_INT;
                (sdkInt >= 35 ? new InsetsControllerApi35(window, viewAnchor) : sdkInt >= 30 ? new InsetsControllerApi30(window, viewAnchor) : new InsetsControllerBase(window, viewAnchor)).applyAppearance(CouponsRenderer.convertColor(value));
                return Unit.INSTANCE;
            }
            default: {
                StateHolder stateHolder = (StateHolder) this.target;
                long itemId = this.argument;
                LoadState loadState = (LoadState) stateHolder.getValue();
                // stateKind stays -1 for a null state and becomes -2 for an unrecognised type.
                // Both go to reportUnexpected and return null.
                if (loadState != null) {
                    if (loadState instanceof Empty) {
                        stateKind = 0;
                    } else if (loadState instanceof InProgressState) {
                        stateKind = 1;
                    } else if (loadState instanceof CancelResult) {
                        stateKind = 2;
                    } else {
                        stateKind = loadState instanceof Loaded ? 3 : -2;
                    }
                }
                if (stateKind != 0) {
                    if (stateKind != 1) {
                        if (stateKind != 2) {
                            if (stateKind == 3) {
                                Object item;
                                try {
                                    // Finds the first item whose id matches. A miss throws
                                    // NoSuchElementException; the catch turns it into a Failure,
                                    // and the result becomes a CancelResult.
                                    Iterator it = ((Iterable) ((Collection2) ((Loaded) loadState).data).items).iterator();
                                    while (true) {
                                        if (!it.hasNext()) {
                                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                        }
                                        Object next = it.next();
                                        if (((MediaItem) next).id == itemId) {
                                            item = (MediaItem) next;
                                            break;
                                        }
                                    }
                                } catch (Throwable th) {
                                    item = new Failure(th);
                                }
                                // A found item becomes a new Loaded holding only that item; an
                                // error becomes a CancelResult carrying the error.
                                Throwable error = Outcome.exceptionOrNull(item);
                                if (error == null) {
                                    obj = new Loaded(item);
                                } else {
                                    obj = new CancelResult(error);
                                }
                            } else {
                                ErrorLogger.reportUnexpected();
                            }
                        } else {
                            // A cancelled state is returned unchanged.
                            obj = (CancelResult) loadState;
                        }
                    } else {
                        try {
                            Object previous = ((InProgressState) loadState).previous;
                            // With no previous data, obj stays null when it reaches
                            // exceptionOrNull.
                            if (previous != null) {
                                Iterator it = ((Iterable) ((Collection2) previous).items).iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                    }
                                    Object next = it.next();
                                    if (((MediaItem) next).id == itemId) {
                                        obj = (MediaItem) next;
                                        break;
                                    }
                                }
                            }
                        } catch (Throwable th) {
                            obj = new Failure(th);
                        }
                        Throwable error = Outcome.exceptionOrNull(obj);
                        if (error == null) {
                            obj = new InProgressState(obj);
                        } else {
                            obj = new CancelResult(error);
                        }
                    }
                } else {
                    // An Empty state maps to a fresh Empty with null content.
                    obj = new Empty(null);
                }
                return obj;
            }
        }
    }
}
