/*
 * Defers building a real SocketAdapter until a socket that the factory accepts arrives, then
 * forwards protocol reads and socket configuration to it. obtainDelegate creates the delegate at
 * most once under the object lock and caches it, so later calls reuse the adapter built for the
 * first matching socket. Until a socket has matched, getSelectedProtocol returns null and
 * configureSocket does nothing.
 */
package app.net;

import java.util.List;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;

public final class LazySocketAdapter implements SocketAdapter {
    private SocketAdapter delegate;
    private final SocketAdapterFactory socketAdapterFactory;

    public LazySocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        Intrinsics.checkNotNullParameter(socketAdapterFactory, "socketAdapterFactory");
        this.socketAdapterFactory = socketAdapterFactory;
    }

    /**
     * Synchronized so that two threads reaching this at the same time cannot both create a
     * delegate.
     */
    private final synchronized SocketAdapter obtainDelegate(SSLSocket socket) {
        // Once the delegate is set, it is returned for any socket, including ones the factory
        // would not match.
        if (delegate == null && socketAdapterFactory.matchesSocket(socket)) {
            delegate = socketAdapterFactory.createAdapter(socket);
        }
        return delegate;
    }

    @Override
    public boolean isSupported() {
        // Always true, because whether a socket fits is decided per socket through the factory.
        return true;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        return socketAdapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        SocketAdapter obtainDelegate = obtainDelegate(sslSocket);
        return obtainDelegate == null ? null : obtainDelegate.getSelectedProtocol(sslSocket);
    }

    @Override
    public void configureSocket(SSLSocket sslSocket, String hostname, List protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SocketAdapter obtainDelegate = obtainDelegate(sslSocket);
        if (obtainDelegate != null) {
            obtainDelegate.configureSocket(sslSocket, hostname, protocols);
        }
    }

    public interface SocketAdapterFactory {
        boolean matchesSocket(SSLSocket socket);
        SocketAdapter createAdapter(SSLSocket socket);
    }
}
