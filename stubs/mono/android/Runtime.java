/*
 * Stand-in for the Mono for Android runtime (a host program that can't be had here):
 * registration of a Java peer class with its managed type and method table.
 */
package mono.android;

public class Runtime
{
	public static void register (String managedType, java.lang.Class nativeClass, String methods)
	{
	}
}
