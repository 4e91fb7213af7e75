/*
 * Both helpers cast the helper to k5 and pass d an mw0 that wraps qe8.ZERO, through vyc or hk7.
 */
package unnamed;

public interface ZeroValueHelper extends x03 {
    static void addZeroPosition(ZeroValueHelper helper) {
        qe8 zero = qe8.ZERO;
        ((k5)helper).d(new mw0(new vyc(zero)));
    }

    static void addZeroVelocity(ZeroValueHelper helper) {
        qe8 zero = qe8.ZERO;
        ((k5)helper).d(new mw0(new hk7(zero)));
    }
}
