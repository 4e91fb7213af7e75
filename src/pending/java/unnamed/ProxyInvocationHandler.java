/*
 * Invocation handler for dynamic service proxies. Object methods run on the handler itself, and
 * methods the platform bypasses are handed to the platform. Every other method is parsed once into
 * a ProxiedMethod, cached per Method in the factory's methodCache, and then invoked with a new
 * ProxiedCall. When several threads make the first call to the same method at once, they share a
 * single parse through a lock object placed in the cache.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ProxyInvocationHandler implements InvocationHandler {
    public final ServiceProxyFactory proxyCache;
    public final Class serviceClass;
    public final Object[] emptyArgs;

    public ProxyInvocationHandler(ServiceProxyFactory proxyCache, Class cls) {
        this.proxyCache = proxyCache;
        this.serviceClass = cls;
        this.emptyArgs = new Object[0];
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] objArr) throws Throwable {
        Class cls = this.serviceClass;
        // equals, hashCode and toString run against this handler rather than the proxy.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, objArr);
        }
        // Null arguments, as for a no-argument method, become the shared empty array.
        Object[] args = objArr == null ? this.emptyArgs : objArr;
        PlatformHooks platform = Platforms.current;
        if (platform.shouldBypass(method)) {
            return platform.invokeProxy(method, cls, proxy, args);
        }
        ServiceProxyFactory factory = this.proxyCache;
        while (true) {
            // An entry is either a parsed ProxiedMethod or a plain lock object while some thread
            // is still parsing.
            Object cached = factory.methodCache.get(method);
            ProxiedMethod proxiedMethod = null;
            if (cached instanceof ProxiedMethod) {
                proxiedMethod = (ProxiedMethod) cached;
            } else {
                if (cached == null) {
                    // claim the slot with a lock object while the method is parsed
                    Object lock = new Object();
                    synchronized (lock) {
                        cached = factory.methodCache.putIfAbsent(method, lock);
                        if (cached == null) {
                            try {
                                proxiedMethod = ProxiedMethod.parse(factory, cls, method);
                            } catch (Throwable e) {
                                // On failure the lock entry is removed so a later call can try
                                // again, and the error propagates to the caller.
                                factory.methodCache.remove(method);
                                throw e;
                            }
                            // The lock is replaced while it is still held, so any thread waiting
                            // on it sees the parsed method once it gets in.
                            factory.methodCache.put(method, proxiedMethod);
                        }
                    }
                }
                if (proxiedMethod == null) {
                    // another thread is parsing; wait for it and retry if it failed
                    synchronized (cached) {
                        Object resolved = factory.methodCache.get(method);
                        if (resolved == null) {
                            continue;
                        }
                        proxiedMethod = (ProxiedMethod) resolved;
                    }
                }
            }
            return proxiedMethod.invoke(new ProxiedCall(proxiedMethod.requestFactory, proxy, args, proxiedMethod.callFactory, proxiedMethod.converter), args);
        }
    }
}
