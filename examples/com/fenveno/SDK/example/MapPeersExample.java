/*
 * Registers a printing handler with TypeManager for each of four listener implementor type names,
 * then builds an osmdroid MapView holding a polyline and a draggable marker whose listeners are
 * those implementors. It then lays the map out, draws it once and sends it a tap, a long-press
 * drag and a second tap, so osmdroid calls the listeners. Each handler prints the short type name,
 * the method and its arguments, and answers true. The printed tap results and the marker's final
 * position show what osmdroid made of those answers.
 */
package com.fenveno.SDK.example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mono.android.TypeManager;
import mono.org.osmdroid.views.MapView_OnFirstLayoutListenerImplementor;
import mono.org.osmdroid.views.overlay.Marker_OnMarkerClickListenerImplementor;
import mono.org.osmdroid.views.overlay.Marker_OnMarkerDragListenerImplementor;
import mono.org.osmdroid.views.overlay.Polyline_OnClickListenerImplementor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The map listener peers under their host: plays the Mono runtime's host part (a handler for each
 * managed type), then lets osmdroid call the peers. Run: mvn -q test -Dtest=MapPeersExample
 */
@RunWith(RobolectricTestRunner.class)
public class MapPeersExample {

	/**
	 * Views, markers and polylines print as their simple class name only, which keeps the output
	 * free of instance hashes; everything else goes through String.valueOf, so a null argument
	 * prints as "null".
	 */
	private static String show(Object arg) {
		return arg instanceof View || arg instanceof Marker || arg instanceof Polyline
			? arg.getClass().getSimpleName() : String.valueOf(arg);
	}

	@Test
	public void run() throws Throwable {
		// The lambda captures type, so each handler labels its output with the text after the last
		// dot: "Osmdroid.Views.MapView+IOnFirstLayoutListenerImplementor" prints as
		// "MapView+IOnFirstLayoutListenerImplementor".
		for (String type : new String[] {
				"Osmdroid.Views.MapView+IOnFirstLayoutListenerImplementor",
				"Osmdroid.Views.Overlay.Marker+IOnMarkerClickListenerImplementor",
				"Osmdroid.Views.Overlay.Marker+IOnMarkerDragListenerImplementor",
				"Osmdroid.Views.Overlay.Polyline+IOnClickListenerImplementor" })
			TypeManager.registerHandler(type, (method, args) -> {
				List<String> shown = new ArrayList<>();
				for (Object arg : args)
					shown.add(show(arg));
				System.out.println(type.substring(type.lastIndexOf('.') + 1) + " handler: " + method + shown);
				// Every call gets true back, whatever the method.
				return true;
			});

		MapView map = new MapView(RuntimeEnvironment.getApplication());
		map.addOnFirstLayoutListener(new MapView_OnFirstLayoutListenerImplementor());
		GeoPoint center = new GeoPoint(45.0, 9.0);
		Polyline line = new Polyline();
		// The line runs along latitude 45 from longitude -60 to 80, so it passes through the
		// center (45, 9) where the marker also sits.
		line.setPoints(java.util.Arrays.asList(new GeoPoint(45.0, -60.0), new GeoPoint(45.0, 80.0)));
		line.setOnClickListener(new Polyline_OnClickListenerImplementor());
		map.getOverlays().add(line);
		Marker marker = new Marker(map);
		marker.setPosition(center);
		marker.setDraggable(true);
		marker.setOnMarkerClickListener(new Marker_OnMarkerClickListenerImplementor());
		marker.setOnMarkerDragListener(new Marker_OnMarkerDragListenerImplementor());
		map.getOverlays().add(marker);

		// An exact 400x400 measure and layout gives the map a size, so after centering, the point
		// (45, 9) falls on pixel (200, 200), where the taps below are sent; the map is drawn once
		// into a bitmap of the same size before any touch.
		map.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
			View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		map.layout(0, 0, 400, 400);
		map.getController().setCenter(center);
		map.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));

		// The marker was added after the polyline and sits at (200, 200), so this first tap is
		// reported as the marker's.
		System.out.println("osmdroid got back for the marker tap: "
			+ map.getOverlayManager().onSingleTapConfirmed(event(MotionEvent.ACTION_UP, 200, 200), map));
		// Long press on the draggable marker, then a move and an up at (300, 320): 100 px right
		// and 120 px down; the new position is printed next.
		map.getOverlayManager().onLongPress(event(MotionEvent.ACTION_DOWN, 200, 200), map);
		map.getOverlayManager().onTouchEvent(event(MotionEvent.ACTION_MOVE, 300, 320), map);
		map.getOverlayManager().onTouchEvent(event(MotionEvent.ACTION_UP, 300, 320), map);
		System.out.println("marker dragged to " + marker.getPosition());
		// Same pixel as the first tap, but the marker has been dragged away, so what remains under
		// it there is the polyline.
		System.out.println("osmdroid got back for the polyline tap: "
			+ map.getOverlayManager().onSingleTapConfirmed(event(MotionEvent.ACTION_UP, 200, 200), map));
		map.onDetach();
	}

	/**
	 * Down time and event time are both the current uptime and meta state is 0; each call obtains
	 * a fresh event.
	 */
	private static MotionEvent event(int action, int x, int y) {
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
	}
}
