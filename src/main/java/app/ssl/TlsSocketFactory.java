/*
 * Wraps the platform's default SSL socket factory so that each socket it creates also has TLS 1.1
 * and 1.2 enabled when the default SSL context reports support for them. The constructor captures
 * the default factory and probes the supported protocols once. Every createSocket overload
 * delegates to the captured factory and passes the result through enableTls, while cipher-suite
 * queries are forwarded unchanged.
 */
package app.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Captured once at construction; each createSocket call and cipher-suite query delegates to
     * this reference.
     */
    public final SSLSocketFactory defaultFactory;

    // See if we need to enable TLS 1.1 or 1.2
    public final boolean tls11Enabled;
    /**
     * Each flag is true only if the default SSLContext listed that exact protocol among its
     * supported ones at construction; neither changes afterwards.
     */
    public final boolean tls12Enabled;


    public TlsSocketFactory() {
        defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();

        String[] protocols;
        try {
            SSLContext context = SSLContext.getDefault();
            SSLParameters parameters = context.getSupportedSSLParameters();
            protocols = parameters.getProtocols();
        } catch (NoSuchAlgorithmException e) {
            // With no default context the protocol list is empty, so both flags stay false and
            // enableTls adds no protocols.
            protocols = new String[]{};
        }

        boolean tls11 = false;
        boolean tls12 = false;
        // Matches are exact and case-sensitive; any other entry, such as TLSv1.3, leaves both
        // flags untouched.
        for (String protocol : protocols) {
            if (protocol.equals("TLSv1.1")) {
                tls11 = true;
            } else if (protocol.equals("TLSv1.2")) {
                tls12 = true;
            }
        }

        tls11Enabled = tls11;
        tls12Enabled = tls12;
    }


    /**
     * Unions the socket's currently enabled protocols with the supported ones flagged above, so
     * nothing already enabled is dropped. Example: with {TLSv1} enabled and both flags true, the
     * result is {TLSv1, TLSv1.1, TLSv1.2}. A HashSet holds the union, so the order passed to
     * setEnabledProtocols need not match the original order. A socket that is not an SSLSocket,
     * including null, is returned untouched.
     */
    public final Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket)socket;
            Set<String> currentEnabledProtocols = new HashSet<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            if (tls11Enabled) {
                currentEnabledProtocols.add("TLSv1.1");
            }
            if (tls12Enabled) {
                currentEnabledProtocols.add("TLSv1.2");
            }
            String[] newEnabledProtocols = currentEnabledProtocols.toArray(new String[]{});
            sslSocket.setEnabledProtocols(newEnabledProtocols);
        }

        return socket;
    }


    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an existing socket; autoClose is passed unchanged to the default
        // factory.
        return enableTls(defaultFactory.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Cipher suites are not altered; only the enabled protocols differ from the default
        // factory.
        return defaultFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return defaultFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTls(defaultFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return enableTls(defaultFactory.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(defaultFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(defaultFactory.createSocket(address, port, localAddress, localPort));
    }

}
