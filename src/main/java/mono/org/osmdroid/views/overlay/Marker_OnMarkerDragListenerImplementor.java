/*
 * Forwards the three osmdroid marker drag callbacks to a .NET handler. When the class loads, the
 * static block registers a three-entry method table with the Mono runtime, one line per native
 * method; the constructor then activates the managed peer. Each public drag method hands its
 * marker to the matching native method and returns nothing. refList holds extra Java objects
 * strongly until monodroidClearReferences empties it.
 */
package mono.org.osmdroid.views.overlay;

public class Marker_OnMarkerDragListenerImplementor
	implements
		mono.android.IGCUserPeer,
		org.osmdroid.views.overlay.Marker.OnMarkerDragListener
{
	public static final String __md_methods;
	static {
		// Each entry pairs a native method name and its JNI signature with a managed handler
		// getter and invoker type; the trailing empty string closes the concatenation.
		__md_methods = 
			"n_onMarkerDrag:(Lorg/osmdroid/views/overlay/Marker;)V:GetOnMarkerDrag_Lorg_osmdroid_views_overlay_Marker_Handler:Osmdroid.Views.Overlay.Marker/IOnMarkerDragListenerInvoker, OsmdroidAndroidBinding\n" +
			"n_onMarkerDragEnd:(Lorg/osmdroid/views/overlay/Marker;)V:GetOnMarkerDragEnd_Lorg_osmdroid_views_overlay_Marker_Handler:Osmdroid.Views.Overlay.Marker/IOnMarkerDragListenerInvoker, OsmdroidAndroidBinding\n" +
			"n_onMarkerDragStart:(Lorg/osmdroid/views/overlay/Marker;)V:GetOnMarkerDragStart_Lorg_osmdroid_views_overlay_Marker_Handler:Osmdroid.Views.Overlay.Marker/IOnMarkerDragListenerInvoker, OsmdroidAndroidBinding\n" +
			"";
		mono.android.Runtime.register ("Osmdroid.Views.Overlay.Marker+IOnMarkerDragListenerImplementor, OsmdroidAndroidBinding, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", Marker_OnMarkerDragListenerImplementor.class, __md_methods);
	}
	
	public Marker_OnMarkerDragListenerImplementor () throws java.lang.Throwable
	{
		super ();
		if (getClass () == Marker_OnMarkerDragListenerImplementor.class)
			mono.android.TypeManager.Activate ("Osmdroid.Views.Overlay.Marker+IOnMarkerDragListenerImplementor, OsmdroidAndroidBinding, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}
	

	public void onMarkerDrag (org.osmdroid.views.overlay.Marker p0)
	{
		n_onMarkerDrag (p0);
	}
	
	private native void n_onMarkerDrag (org.osmdroid.views.overlay.Marker p0);


	public void onMarkerDragEnd (org.osmdroid.views.overlay.Marker p0)
	{
		n_onMarkerDragEnd (p0);
	}
	
	private native void n_onMarkerDragEnd (org.osmdroid.views.overlay.Marker p0);


	public void onMarkerDragStart (org.osmdroid.views.overlay.Marker p0)
	{
		n_onMarkerDragStart (p0);
	}
	
	private native void n_onMarkerDragStart (org.osmdroid.views.overlay.Marker p0);


	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list but keeps it allocated, and does nothing if no reference was ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
	
	private java.util.ArrayList refList;
}
