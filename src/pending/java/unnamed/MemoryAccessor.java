/*
 * Wraps an Unsafe instance for typed reads and writes at raw offsets, with the typed accessors
 * left to subclasses. isAvailable checks by reflection that the Unsafe class exposes nine offset
 * and get/put methods. It returns true only when all nine are found. The variant byte changes only
 * which helper logs a failed check.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Accesses low-level memory information using an {@link Unsafe} instance */
public abstract class MemoryAccessor {
  /**
   * Typed getters take the offset first and the object second.
   */
  public abstract boolean getBoolean(long p0, Object p1);

  public abstract byte getByte(long p0, Object p1);

  public abstract double getDouble(long p0, Object p1);

  public abstract float getFloat(long p0, Object p1);

  public abstract boolean isAligned();

  /**
   * Argument order differs between setters: putBoolean, putDouble and putFloat take the object
   * first, but putByte takes the offset first.
   */
  public abstract void putBoolean(Object p0, long p1, boolean p2);

  public abstract void putByte(long p0, Object p1, byte p2);

  public abstract void putDouble(Object p0, long p1, double p2);

  public abstract void putFloat(Object p0, long p1, float p2);

  /**
   * 0 routes failure logging to UnsafeMemory; every other value routes it to UnsafeAccess.
   */
  public final byte variant;
  public final Unsafe unsafe;

  public MemoryAccessor(Unsafe unsafe, byte variant) {
    this.variant = variant;
    this.unsafe = unsafe;
  }

  /** Checks that the {@link Unsafe} instance offers every method this accessor relies on. */
  public boolean isAvailable() {
    byte var = this.variant;
    Unsafe unsafe = this.unsafe;
    // This stays null only when unsafe is null, and in that case the reflection below is never
    // reached.
    Class javaLangClass = unsafe != null ? unsafe.getClass() : null;
    switch (var) {
      case 0:
        if (unsafe != null) {
          try {
            Class objectClass = Object.class;
            Class intClass = int.class;
            Class longClass = long.class;
            Class fieldClass = Field.class;
            // getMethod throws NoSuchMethodException at the first missing signature, which ends
            // the check.
            javaLangClass.getMethod("objectFieldOffset", new Class[] {fieldClass});
            javaLangClass.getMethod("arrayBaseOffset", new Class[] {Class.class});
            javaLangClass.getMethod("arrayIndexScale", new Class[] {Class.class});
            javaLangClass.getMethod("getInt", new Class[] {objectClass, longClass});
            javaLangClass.getMethod("putInt", new Class[] {objectClass, longClass, intClass});
            javaLangClass.getMethod("getLong", new Class[] {objectClass, longClass});
            javaLangClass.getMethod("putLong", new Class[] {objectClass, longClass, longClass});
            javaLangClass.getMethod("getObject", new Class[] {objectClass, longClass});
            javaLangClass.getMethod("putObject", new Class[] {objectClass, longClass, objectClass});
            return true;
          } catch (Throwable e) {
            UnsafeMemory.logMissingMethod(e);
          }
        }

        return false;
      default:
        if (unsafe != null) {
          try {
            Class objectClass = Object.class;
            Class intClass = int.class;
            Class longClass = long.class;
            Class fieldClass = Field.class;
            javaLangClass.getMethod("objectFieldOffset", new Class[] {fieldClass});
            javaLangClass.getMethod("arrayBaseOffset", new Class[] {Class.class});
            javaLangClass.getMethod("arrayIndexScale", new Class[] {Class.class});
            javaLangClass.getMethod("getInt", new Class[] {objectClass, longClass});
            javaLangClass.getMethod("putInt", new Class[] {objectClass, longClass, intClass});
            javaLangClass.getMethod("getLong", new Class[] {objectClass, longClass});
            javaLangClass.getMethod("putLong", new Class[] {objectClass, longClass, longClass});
            javaLangClass.getMethod("getObject", new Class[] {objectClass, longClass});
            javaLangClass.getMethod("putObject", new Class[] {objectClass, longClass, objectClass});
            return true;
          } catch (Throwable e) {
            UnsafeAccess.logMissingMethod(e);
          }
        }

        return false;
    }
  }
}
