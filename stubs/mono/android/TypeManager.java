/*
 * Stand-in for the Mono for Android runtime (a host program that can't be had here):
 * activation of the managed peer of a Java object.
 */
package mono.android;

public class TypeManager
{
	public static void Activate (String typeName, String sig, java.lang.Object instance, java.lang.Object[] parameterList)
	{
	}
}
