/*
 * Stand-in for the Mono for Android runtime (a host program that can't be had here): under
 * Robolectric, binds the native methods of the polyline click listener peer to its managed peer.
 */
package standin.mono;

import mono.org.osmdroid.views.overlay.Polyline_OnClickListenerImplementor;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(Polyline_OnClickListenerImplementor.class)
public class ShadowPolylineClickPeer {
	@RealObject private Polyline_OnClickListenerImplementor peer;

	@Implementation
	protected boolean n_onClick(Polyline p0, MapView p1, GeoPoint p2) {
		return (Boolean) mono.android.Runtime.invoke(Polyline_OnClickListenerImplementor.class, peer, "n_onClick", p0, p1, p2);
	}
}
