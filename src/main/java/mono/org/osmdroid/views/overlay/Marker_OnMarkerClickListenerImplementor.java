/*
 * Lets a .NET handler answer osmdroid marker clicks. Loading the class registers n_onMarkerClick
 * with the Mono runtime, and the constructor activates the managed peer. onMarkerClick passes the
 * marker and map view to the native method and returns its boolean unchanged.
 */
package mono.org.osmdroid.views.overlay;

public class Marker_OnMarkerClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		org.osmdroid.views.overlay.Marker.OnMarkerClickListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onMarkerClick:(Lorg/osmdroid/views/overlay/Marker;Lorg/osmdroid/views/MapView;)Z:GetOnMarkerClick_Lorg_osmdroid_views_overlay_Marker_Lorg_osmdroid_views_MapView_Handler:Osmdroid.Views.Overlay.Marker/IOnMarkerClickListenerInvoker, OsmdroidAndroidBinding\n" +
			"";
		mono.android.Runtime.register ("Osmdroid.Views.Overlay.Marker+IOnMarkerClickListenerImplementor, OsmdroidAndroidBinding, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", Marker_OnMarkerClickListenerImplementor.class, __md_methods);
	}
	
	public Marker_OnMarkerClickListenerImplementor () throws java.lang.Throwable
	{
		super ();
		if (getClass () == Marker_OnMarkerClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("Osmdroid.Views.Overlay.Marker+IOnMarkerClickListenerImplementor, OsmdroidAndroidBinding, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}
	

	/**
	 * The result comes straight from the managed handler; nothing here changes it or supplies a
	 * default.
	 */
	public boolean onMarkerClick (org.osmdroid.views.overlay.Marker p0, org.osmdroid.views.MapView p1)
	{
		return n_onMarkerClick (p0, p1);
	}
	
	private native boolean n_onMarkerClick (org.osmdroid.views.overlay.Marker p0, org.osmdroid.views.MapView p1);


	/**
	 * The list is created on first use, so a peer that never receives references allocates none;
	 * duplicates are kept, since ArrayList allows them.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
	
	private java.util.ArrayList refList;
}
