/*
 * Finds the sun.misc.Unsafe singleton by reflection, as a PrivilegedExceptionAction that can be
 * passed to AccessController.doPrivileged. It scans Unsafe's declared fields, makes each
 * accessible, reads it as a static field and returns the first value that is an Unsafe. Kinds 0
 * and 1 run the same scan and return null when nothing matches; any other kind throws
 * NoSuchFieldError instead.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFinder implements PrivilegedExceptionAction {
    /**
     * 0 or 1 returns null when no field matches; any other value throws.
     */
    public final byte kind;

    public UnsafeFinder(byte b) {
        this.kind = b;
    }

    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws IllegalAccessException {
        byte b = this.kind;
        Unsafe unsafe = null;
        int i = 0;
        switch (b) {
            case 0:
                // Fields are checked in getDeclaredFields order, which the JDK does not specify,
                // so the match is whichever qualifying field comes first there.
                Field[] declaredFields = Unsafe.class.getDeclaredFields();
                int length = declaredFields.length;
                while (true) {
                    if (i >= length) {
                        break;
                    } else {
                        Field field = declaredFields[i];
                        field.setAccessible(true);
                        // get(null) reads a static field; on an instance field it throws
                        // NullPointerException, which ends the scan.
                        Object obj = field.get(null);
                        if (Unsafe.class.isInstance(obj)) {
                            unsafe = Unsafe.class.cast(obj);
                            break;
                        } else {
                            i++;
                        }
                    }
                }
                return unsafe;
            case 1:
                Field[] declaredFields2 = Unsafe.class.getDeclaredFields();
                int length2 = declaredFields2.length;
                while (true) {
                    if (i >= length2) {
                        break;
                    } else {
                        Field field2 = declaredFields2[i];
                        field2.setAccessible(true);
                        Object obj2 = field2.get(null);
                        if (Unsafe.class.isInstance(obj2)) {
                            unsafe = Unsafe.class.cast(obj2);
                            break;
                        } else {
                            i++;
                        }
                    }
                }
                return unsafe;
            default:
                // Reading UnsafeHolder.instance before the scan initializes UnsafeHolder if it has
                // not been already.
                Unsafe unsafe3 = UnsafeHolder.instance;
                Field[] declaredFields3 = Unsafe.class.getDeclaredFields();
                int length3 = declaredFields3.length;
                while (true) {
                    if (i >= length3) {
                        // Running out of fields throws here rather than returning null as the
                        // other kinds do.
                        throw new NoSuchFieldError("the Unsafe");
                    }
                    Field field3 = declaredFields3[i];
                    field3.setAccessible(true);
                    Object obj3 = field3.get(null);
                    if (Unsafe.class.isInstance(obj3)) {
                        return Unsafe.class.cast(obj3);
                    }
                    i++;
                }
        }
    }
}
