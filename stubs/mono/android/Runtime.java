/*
 * Stand-in for the Mono for Android runtime (a host program that can't be had here):
 * registration of a Java peer class with its managed type and method table, and the binding of
 * the peer's native methods to the managed methods that the table names.
 */
package mono.android;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class Runtime
{
	private static final Map<Class<?>, String> managedTypes = new HashMap<> ();
	private static final Map<Class<?>, Map<String, String>> methodTables = new HashMap<> ();

	/**
	 * Each line of methods is name:JNI signature:connector:invoker type; the named native method
	 * of nativeClass (Robolectric leaves it non-native) is bound to the managed method that the
	 * connector gets (GetOnClick_...Handler gets OnClick). A line that names no method of that
	 * signature fails as RegisterNatives does.
	 */
	public static void register (String managedType, java.lang.Class nativeClass, String methods)
	{
		Map<String, String> table = new HashMap<> ();
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			String[] parts = line.split (":");
			if (!declares (nativeClass, parts [0], parts [1]))
				throw new NoSuchMethodError (nativeClass.getName () + "." + parts [0] + parts [1]);
			// Unlike the real runtime, which calls the connector for the delegate it binds, this
			// only keeps the connector's name between "Get" and its first '_'.
			table.put (parts [0], parts [2].substring (3, parts [2].indexOf ('_')));
		}
		synchronized (methodTables) {
			managedTypes.put (nativeClass, managedType);
			methodTables.put (nativeClass, table);
		}
	}

	private static boolean declares (Class<?> nativeClass, String name, String signature)
	{
		for (Method m : nativeClass.getDeclaredMethods ())
			if (m.getName ().equals (name)
					&& MethodType.methodType (m.getReturnType (), m.getParameterTypes ()).toMethodDescriptorString ().equals (signature))
				return true;
		return false;
	}

	/**
	 * Calls the native method name of nativeClass on peer: the managed method that the class's
	 * table binds it to, on the managed peer that TypeManager.Activate made for peer.
	 */
	public static java.lang.Object invoke (Class<?> nativeClass, java.lang.Object peer, String name, java.lang.Object... args)
	{
		String managedMethod, managedType;
		synchronized (methodTables) {
			Map<String, String> table = methodTables.get (nativeClass);
			managedMethod = table == null ? null : table.get (name);
			managedType = managedTypes.get (nativeClass);
		}
		if (managedMethod == null)
			throw new UnsatisfiedLinkError (nativeClass.getName () + "." + name);
		TypeManager.Handler handler = TypeManager.managedPeer (peer);
		if (handler == null)
			throw new IllegalStateException ("no managed " + managedType + " for " + peer.getClass ().getName ());
		return handler.invoke (managedMethod, args);
	}
}
