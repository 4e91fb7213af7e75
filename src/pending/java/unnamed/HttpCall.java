/*
 * Cloneable HTTP call that runs synchronously through execute or asynchronously through enqueue
 * with a callback. It can be cancelled and exposes its request.
 */
package unnamed;

public interface HttpCall extends Cloneable {
  void cancel();
  
  void enqueue(ResponseCallback paramResponseCallback);
  
  HttpResponse execute();
  
  boolean isCanceled();
  
  HttpRequest request();
}
