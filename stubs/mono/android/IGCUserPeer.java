/*
 * Stand-in for the Mono for Android runtime (a host program that can't be had here):
 * the interface every Java peer of a managed object implements.
 */
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
