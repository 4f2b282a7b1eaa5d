/*
 * Contract for TLS socket helpers: whether one is usable, whether a socket fits, reading the
 * selected protocol and configuring the hostname and protocols.
 */
package app.net;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Socket adapter.
 */
public interface SocketAdapter {
    boolean isSupported();
    boolean matchesSocket(SSLSocket sslSocket);
    String getSelectedProtocol(SSLSocket sslSocket);
    void configureSocket(SSLSocket sslSocket, String hostname, List protocolList);
}
