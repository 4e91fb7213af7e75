/*
 * Wraps the platform's default TLS socket factory and passes every socket that a createSocket
 * overload returns through enableTLSOnSocket before handing it back. Cipher suite queries go
 * straight to the wrapped factory. RemoteRequest installs a new instance on each HTTPS connection
 * to the API and image hosts.
 */
package se.velrivik.livescore.remote;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factory that enables the TLS protocol versions on every created socket.
 */
public class TlsSocketFactory extends SSLSocketFactory {

	/**
	 * setEnabledProtocols replaces a socket's whole list, so these three become its exact set; the
	 * platform throws IllegalArgumentException if it supports none of a name.
	 */
	public final static String[] TARGET_PROTOCOLS = new String[] { "TLSv1", "TLSv1.1", "TLSv1.2" };

	private SSLSocketFactory internalSSLSocketFactory;

	/**
	 * Creates the factory backed by a default TLS context.
	 * 
	 * @throws KeyManagementException
	 * @throws NoSuchAlgorithmException
	 */
	public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {

		// Passing nulls to init takes the platform's default key managers, trust managers and
		// random source, so certificate checking is the default one.
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(null, null, null);
		internalSSLSocketFactory = context.getSocketFactory();
    }

	/**
	 * Helper method to configure SSL/TLS versions
	 * 
	 * @param socket The socket to configure
	 * @return the Socket after mutation
	 */
	private Socket enableTLSOnSocket(Socket socket) {
		// A null or non-SSL socket is handed back as is.
		if (socket != null && (socket instanceof SSLSocket)) {
			((SSLSocket) socket).setEnabledProtocols(TARGET_PROTOCOLS);
		}
		return socket;
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		// This overload layers TLS over an already open socket s; with autoClose, closing the
		// returned socket also closes s.
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(s, host, port, autoClose));
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return internalSSLSocketFactory.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return internalSSLSocketFactory.getSupportedCipherSuites();
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port));
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port, localHost, localPort));
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port));
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(address, port, localAddress, localPort));
	}
}
