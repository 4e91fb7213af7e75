/*
 * Tests whether an SSL socket is supported and builds an adapter for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket sslSocket);

    SslSocketAdapter buildSocketAdapter(SSLSocket sslSocket) throws NoSuchMethodException;
}
