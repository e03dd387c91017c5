/*
 * Stand-in for the Mono for Android runtime (a host program that can't be had here): under
 * Robolectric, binds the native methods of the marker drag listener peer to its managed peer.
 */
package standin.mono;

import mono.org.osmdroid.views.overlay.Marker_OnMarkerDragListenerImplementor;

import org.osmdroid.views.overlay.Marker;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(Marker_OnMarkerDragListenerImplementor.class)
public class ShadowMarkerDragPeer {
	@RealObject private Marker_OnMarkerDragListenerImplementor peer;

	@Implementation
	protected void n_onMarkerDrag(Marker p0) {
		mono.android.Runtime.invoke(Marker_OnMarkerDragListenerImplementor.class, peer, "n_onMarkerDrag", p0);
	}

	@Implementation
	protected void n_onMarkerDragEnd(Marker p0) {
		mono.android.Runtime.invoke(Marker_OnMarkerDragListenerImplementor.class, peer, "n_onMarkerDragEnd", p0);
	}

	@Implementation
	protected void n_onMarkerDragStart(Marker p0) {
		mono.android.Runtime.invoke(Marker_OnMarkerDragListenerImplementor.class, peer, "n_onMarkerDragStart", p0);
	}
}
