package app.factory;

/** A pool built by DefaultFactory; bit 0 of mask means its factory was omitted, as Kotlin's default arguments pass it. */
public final class ObjectPool {
    public ObjectPool(Object factory, int mask, Object marker) {
    }
}
