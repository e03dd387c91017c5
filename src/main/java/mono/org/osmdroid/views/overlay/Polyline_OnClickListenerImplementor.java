/*
 * Routes osmdroid polyline clicks to a .NET handler. Loading the class registers n_onClick with
 * the Mono runtime, and the constructor activates the managed peer for this exact class. onClick
 * passes the polyline, map view and GeoPoint through and returns the managed boolean.
 */
package mono.org.osmdroid.views.overlay;

public class Polyline_OnClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		org.osmdroid.views.overlay.Polyline.OnClickListener
{
	public static final String __md_methods;
	static {
		// Holds one entry, for n_onClick, whose JNI signature takes three objects and returns Z, a
		// boolean.
		__md_methods = 
			"n_onClick:(Lorg/osmdroid/views/overlay/Polyline;Lorg/osmdroid/views/MapView;Lorg/osmdroid/util/GeoPoint;)Z:GetOnClick_Lorg_osmdroid_views_overlay_Polyline_Lorg_osmdroid_views_MapView_Lorg_osmdroid_util_GeoPoint_Handler:Osmdroid.Views.Overlay.Polyline/IOnClickListenerInvoker, OsmdroidAndroidBinding\n" +
			"";
		mono.android.Runtime.register ("Osmdroid.Views.Overlay.Polyline+IOnClickListenerImplementor, OsmdroidAndroidBinding, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", Polyline_OnClickListenerImplementor.class, __md_methods);
	}
	
	public Polyline_OnClickListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Comparing getClass means only a direct instance triggers activation here; subclass
		// instances skip it.
		if (getClass () == Polyline_OnClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("Osmdroid.Views.Overlay.Polyline+IOnClickListenerImplementor, OsmdroidAndroidBinding, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}
	

	public boolean onClick (org.osmdroid.views.overlay.Polyline p0, org.osmdroid.views.MapView p1, org.osmdroid.util.GeoPoint p2)
	{
		return n_onClick (p0, p1, p2);
	}
	
	private native boolean n_onClick (org.osmdroid.views.overlay.Polyline p0, org.osmdroid.views.MapView p1, org.osmdroid.util.GeoPoint p2);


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
	
	/**
	 * Null until monodroidAddReference first runs; its entries stay strongly reachable from this
	 * object until they are cleared.
	 */
	private java.util.ArrayList refList;
}
