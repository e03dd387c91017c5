/*
 * Lets a .NET handler receive osmdroid's first-layout callback. Loading the class registers the
 * native method table with the Mono runtime, and the constructor then activates the matching
 * managed peer. onFirstLayout passes its view and four ints straight to n_onFirstLayout. refList
 * keeps any Java objects given to monodroidAddReference reachable for as long as this object is.
 */
package mono.org.osmdroid.views;

public class MapView_OnFirstLayoutListenerImplementor
	implements
		mono.android.IGCUserPeer,
		org.osmdroid.views.MapView.OnFirstLayoutListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onFirstLayout:(Landroid/view/View;IIII)V:GetOnFirstLayout_Landroid_view_View_IIIIHandler:Osmdroid.Views.MapView/IOnFirstLayoutListenerInvoker, OsmdroidAndroidBinding\n" +
			"";
		mono.android.Runtime.register ("Osmdroid.Views.MapView+IOnFirstLayoutListenerImplementor, OsmdroidAndroidBinding, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", MapView_OnFirstLayoutListenerImplementor.class, __md_methods);
	}
	
	public MapView_OnFirstLayoutListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Activation runs only when this exact class is constructed; an instance of a subclass
		// skips this call.
		if (getClass () == MapView_OnFirstLayoutListenerImplementor.class)
			mono.android.TypeManager.Activate ("Osmdroid.Views.MapView+IOnFirstLayoutListenerImplementor, OsmdroidAndroidBinding, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}
	

	public void onFirstLayout (android.view.View p0, int p1, int p2, int p3, int p4)
	{
		n_onFirstLayout (p0, p1, p2, p3, p4);
	}
	
	private native void n_onFirstLayout (android.view.View p0, int p1, int p2, int p3, int p4);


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
