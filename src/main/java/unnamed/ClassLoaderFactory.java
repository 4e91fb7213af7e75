/*
 * Builds an Android DelegateLastClassLoader that prefers the given path over the parent loader;
 * preload does nothing.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderFactory {
    public static DelegateLastClassLoader createClassLoader(ClassLoader classLoader, String str) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    public static void preload() {
    }
}
