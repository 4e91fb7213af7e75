/*
 * Node in a list of waiting threads; the no-argument constructor records the current thread, and
 * the int constructor leaves it null, as in SENTINEL.
 */
package unnamed;

public final class WaiterNode {
    // 不记录线程的哨兵节点
    public static final WaiterNode SENTINEL = new WaiterNode(0);
    public volatile Thread waiter;
    public volatile WaiterNode next;

    public WaiterNode() {
        FutureSupport.atomicHelper.putThread(this, Thread.currentThread());
    }

    public WaiterNode(int i) {}
}
