/*
 * Runnable for socket timeouts whose type chooses the action. Type 0 resets the holder if it has
 * the empty placeholder socket and otherwise closes the socket with code 4001, then resets the
 * timer in both cases. Any other type cancels the timeout and clears the holder's timeoutTask.
 */
package unnamed;

public final class SocketTimeoutTask implements Runnable {
   public final byte type;
   public final SocketHolder socket;

   public SocketTimeoutTask(SocketHolder socket, byte type) {
      this.type = type;
      this.socket = socket;
   }

   @Override
   public final void run() {
      byte type = this.type;
      SocketHolder socket = this.socket;
      switch (type) {
         case 0: {
            WebSocket webSocket = socket.webSocket;
            if (webSocket == SocketHolder.EMPTY_SOCKET) {
               socket.reset();
            } else {
               webSocket.close(4001, "Socket timed out");
            }

            socket.timer.resetState();
            return;
         }
         default:
            socket.cancelTimeout();
            socket.timeoutTask = null;
            return;
      }
   }
}
