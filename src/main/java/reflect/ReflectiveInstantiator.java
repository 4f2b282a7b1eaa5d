package reflect;

import java.io.ObjectInputStream;
import java.lang.reflect.Method;

/**
 * Creates instances through the non-public ObjectInputStream.newInstance(Class, boolean). The
 * method is looked up once and reused, and every failure is rethrown as ObjenesisException.
 */
public class ReflectiveInstantiator implements org.objenesis.instantiator.ObjectInstantiator {
	private final Object[] arguments = new Object[] { null, Boolean.FALSE };
	private final Method method;
	
	public ReflectiveInstantiator(Class clazz) {
		arguments[0] = clazz;
		try {
			final Class[] PARAMETERS = new Class[] { Class.class, boolean.class };
			method = ObjectInputStream.class.getDeclaredMethod("newInstance", PARAMETERS);
			method.setAccessible(true);
		} catch (RuntimeException e) {
			throw new org.objenesis.ObjenesisException(e);
		} catch (NoSuchMethodException e) {
			throw new org.objenesis.ObjenesisException(e);
		}
	}
	
	@Override
	public Object newInstance() {
		try {
			return method.invoke(null, arguments);
		} catch (Exception e) {
			throw new org.objenesis.ObjenesisException(e);
		}
	}
}
