/*
 * Stand-in for the Mono for Android runtime (a host program that can't be had here):
 * activation of the managed peer of a Java object, from the handler that the host registered for
 * its managed type.
 */
package mono.android;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class TypeManager
{
	/** The managed side of a peer: receives each bound call by its managed method name. */
	public interface Handler
	{
		java.lang.Object invoke (String method, java.lang.Object[] args);
	}

	private static final Map<String, Handler> handlers = new HashMap<> ();
	private static final Map<java.lang.Object, Handler> peers = new WeakHashMap<> ();

	/** The host's part: the handler for a managed type, named with or without its assembly. */
	public static synchronized void registerHandler (String typeName, Handler handler)
	{
		handlers.put (typeName (typeName), handler);
	}

	/**
	 * Ignores sig and parameterList, so no managed constructor runs, unlike the real Activate.
	 */
	public static synchronized void Activate (String typeName, String sig, java.lang.Object instance, java.lang.Object[] parameterList)
	{
		Handler handler = handlers.get (typeName (typeName));
		if (handler == null)
			throw new IllegalStateException ("managed type not loaded: " + typeName);
		peers.put (instance, handler);
	}

	static synchronized Handler managedPeer (java.lang.Object instance)
	{
		return peers.get (instance);
	}

	private static String typeName (String assemblyQualifiedName)
	{
		return assemblyQualifiedName.split (",") [0].trim ();
	}
}
