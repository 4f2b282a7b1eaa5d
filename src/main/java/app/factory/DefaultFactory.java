/*
 * Supplies a default ObjectPool built from fixed constructor arguments.
 */
package app.factory;

public abstract class DefaultFactory {
    public static final ObjectPool createDefault() {
        return new ObjectPool(null, 1, null);
    }
}
