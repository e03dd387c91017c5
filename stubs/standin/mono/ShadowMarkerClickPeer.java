/*
 * Stand-in for the Mono for Android runtime (a host program that can't be had here): under
 * Robolectric, binds the native methods of the marker click listener peer to its managed peer.
 */
package standin.mono;

import mono.org.osmdroid.views.overlay.Marker_OnMarkerClickListenerImplementor;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(Marker_OnMarkerClickListenerImplementor.class)
public class ShadowMarkerClickPeer {
	@RealObject private Marker_OnMarkerClickListenerImplementor peer;

	@Implementation
	protected boolean n_onMarkerClick(Marker p0, MapView p1) {
		return (Boolean) mono.android.Runtime.invoke(Marker_OnMarkerClickListenerImplementor.class, peer, "n_onMarkerClick", p0, p1);
	}
}
