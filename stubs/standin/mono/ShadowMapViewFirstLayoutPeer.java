/*
 * Stand-in for the Mono for Android runtime (a host program that can't be had here): under
 * Robolectric, binds the native methods of the first-layout listener peer to its managed peer.
 */
package standin.mono;

import mono.org.osmdroid.views.MapView_OnFirstLayoutListenerImplementor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(MapView_OnFirstLayoutListenerImplementor.class)
public class ShadowMapViewFirstLayoutPeer {
	@RealObject private MapView_OnFirstLayoutListenerImplementor peer;

	@Implementation
	protected void n_onFirstLayout(android.view.View p0, int p1, int p2, int p3, int p4) {
		mono.android.Runtime.invoke(MapView_OnFirstLayoutListenerImplementor.class, peer, "n_onFirstLayout", p0, p1, p2, p3, p4);
	}
}
