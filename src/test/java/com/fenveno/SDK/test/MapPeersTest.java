/*
 * Robolectric tests checking that the listener peer classes forward osmdroid map callbacks to
 * handlers registered by type name, and that each handler's return value flows back into the map.
 * setUp registers one recording handler for four peer type names and builds a fresh MapView. Each
 * test adds overlays, lays the map out at 400x400 centred on here, and drives events through the
 * overlay manager. It then compares the ordered method-and-argument records in calls against lists
 * built with call(...).
 */
package com.fenveno.SDK.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mono.android.TypeManager;
import mono.org.osmdroid.views.MapView_OnFirstLayoutListenerImplementor;
import mono.org.osmdroid.views.overlay.Marker_OnMarkerClickListenerImplementor;
import mono.org.osmdroid.views.overlay.Marker_OnMarkerDragListenerImplementor;
import mono.org.osmdroid.views.overlay.Polyline_OnClickListenerImplementor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.library.R;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapPeersTest {

	/**
	 * Kept as a constant because bindingFollowsTheMethodTable re-registers this same type name
	 * with altered method tables.
	 */
	private static final String DRAG = "Osmdroid.Views.Overlay.Marker+IOnMarkerDragListenerImplementor";

	/**
	 * One entry per handler invocation, in arrival order: the method name first, then the
	 * arguments exactly as passed.
	 */
	private final List<List<Object>> calls = new ArrayList<>();
	/**
	 * The value every registered handler returns. The lambda reads the field at call time, so
	 * setting it to false mid-test changes later answers.
	 */
	private boolean answer = true;
	private MapView map;
	/**
	 * Both the marker position and the map centre. A tap at the view's middle pixel, (200, 200),
	 * therefore lands on the marker.
	 */
	private final GeoPoint here = new GeoPoint(45.0, 9.0);

	@Before
	public void setUp() {
		// The same recording lambda serves all four type names, so calls interleaves callbacks
		// from different listeners in true order.
		for (String type : new String[] {
				"Osmdroid.Views.MapView+IOnFirstLayoutListenerImplementor",
				"Osmdroid.Views.Overlay.Marker+IOnMarkerClickListenerImplementor", DRAG,
				"Osmdroid.Views.Overlay.Polyline+IOnClickListenerImplementor" })
			TypeManager.registerHandler(type, (method, args) -> {
				// Copied into an ArrayList because the list from Arrays.asList is fixed-size and
				// add(0, ...) on it would throw UnsupportedOperationException.
				List<Object> call = new ArrayList<>(Arrays.asList(args));
				call.add(0, method);
				calls.add(call);
				return answer;
			});
		map = new MapView(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		map.onDetach();
	}

	/**
	 * Exact measure specs give the 0,0,400,400 bounds that the first-layout callback reports. The
	 * centre is set only after layout, then one draw into a 400x400 bitmap runs before any event
	 * is sent.
	 */
	private void layOut() {
		map.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
			View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		map.layout(0, 0, 400, 400);
		map.getController().setCenter(here);
		map.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
	}

	/**
	 * Single-pointer event at view pixel (x, y), with down time and event time both taken from one
	 * uptime reading and meta state 0.
	 */
	private MotionEvent at(int action, int x, int y) {
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
	}

	private Marker marker() {
		Marker marker = new Marker(map);
		marker.setPosition(here);
		map.getOverlays().add(marker);
		return marker;
	}

	/**
	 * The line runs along latitude 45 from longitude -60 to 80, so it passes through here (45, 9)
	 * and through the tapped middle pixel. Unlike marker(), it sets its click listener itself.
	 */
	private Polyline polyline() throws Throwable {
		Polyline line = new Polyline();
		line.setPoints(Arrays.asList(new GeoPoint(45.0, -60.0), new GeoPoint(45.0, 80.0)));
		line.setOnClickListener(new Polyline_OnClickListenerImplementor());
		map.getOverlays().add(line);
		return line;
	}

	/**
	 * Builds an expected record. List.equals compares element by element, so it matches the
	 * ArrayList stored in calls.
	 */
	private List<Object> call(Object... methodAndArgs) {
		return Arrays.asList(methodAndArgs);
	}

	@Test
	public void firstLayoutReachesHandler() throws Throwable {
		map.addOnFirstLayoutListener(new MapView_OnFirstLayoutListenerImplementor());
		layOut();
		// Exactly one first-layout call, carrying the map and its laid-out bounds.
		assertEquals(Arrays.asList(call("OnFirstLayout", map, 0, 0, 400, 400)), calls);
	}

	@Test
	public void markerClickReachesHandlerAndItsAnswerConsumesTheTap() throws Throwable {
		Marker marker = marker();
		marker.setOnMarkerClickListener(new Marker_OnMarkerClickListenerImplementor());
		layOut();
		// answer is still true, so the click handler's true makes onSingleTapConfirmed report the
		// tap as consumed.
		assertTrue(map.getOverlayManager().onSingleTapConfirmed(at(MotionEvent.ACTION_UP, 200, 200), map));
		assertEquals(Arrays.asList(call("OnMarkerClick", marker, map)), calls);
	}

	@Test
	public void markerDragReachesHandler() throws Throwable {
		Marker marker = marker();
		marker.setDraggable(true);
		marker.setOnMarkerDragListener(new Marker_OnMarkerDragListenerImplementor());
		layOut();
		// Long press on the marker starts the drag, the move to (240, 260) drags it, and the up
		// ends it. That gives the three calls below and a new position.
		map.getOverlayManager().onLongPress(at(MotionEvent.ACTION_DOWN, 200, 200), map);
		map.getOverlayManager().onTouchEvent(at(MotionEvent.ACTION_MOVE, 240, 260), map);
		map.getOverlayManager().onTouchEvent(at(MotionEvent.ACTION_UP, 240, 260), map);
		assertEquals(Arrays.asList(call("OnMarkerDragStart", marker), call("OnMarkerDrag", marker),
			call("OnMarkerDragEnd", marker)), calls);
		assertNotEquals(here, marker.getPosition());
	}

	@Test
	public void polylineClickReachesHandler() throws Throwable {
		Polyline line = polyline();
		layOut();
		assertTrue(map.getOverlayManager().onSingleTapConfirmed(at(MotionEvent.ACTION_UP, 200, 200), map));
		// The expected geo point comes from the same projection at the tapped pixel, so it matches
		// what the polyline passed.
		assertEquals(Arrays.asList(call("OnClick", line, map, map.getProjection().fromPixels(200, 200))), calls);
	}

	@Test
	public void handlerAnsweringFalseLeavesTheTapToTheOverlayBelow() throws Throwable {
		Polyline line = polyline();
		Marker marker = marker();
		marker.setOnMarkerClickListener(new Marker_OnMarkerClickListenerImplementor());
		layOut();
		// The marker was added after the polyline and is asked first, as the record order shows.
		// Both handlers now answer false, so the tap is offered to both and stays unconsumed.
		answer = false;
		assertFalse(map.getOverlayManager().onSingleTapConfirmed(at(MotionEvent.ACTION_UP, 200, 200), map));
		assertEquals(Arrays.asList(call("OnMarkerClick", marker, map),
			call("OnClick", line, map, map.getProjection().fromPixels(200, 200))), calls);
	}

	@Test
	public void bindingFollowsTheMethodTable() throws Throwable {
		// The peer's method table as a string. Dropping the n_onMarkerDragEnd line, up to and
		// including its newline, re-registers the type without that binding.
		String table = Marker_OnMarkerDragListenerImplementor.__md_methods;
		Marker marker = marker();
		marker.setDraggable(true);
		marker.setOnMarkerDragListener(new Marker_OnMarkerDragListenerImplementor());
		layOut();
		mono.android.Runtime.register(DRAG, Marker_OnMarkerDragListenerImplementor.class,
			table.replaceFirst("n_onMarkerDragEnd:[^\n]*\n", ""));
		try {
			map.getOverlayManager().onLongPress(at(MotionEvent.ACTION_DOWN, 200, 200), map);
			// An up after the long press ends the drag. With no binding for the end callback, the
			// call fails with UnsatisfiedLinkError.
			assertThrows(UnsatisfiedLinkError.class,
				() -> map.getOverlayManager().onTouchEvent(at(MotionEvent.ACTION_UP, 200, 200), map));
			// Changing every ")V:" return type to ")Z:" makes the table name signatures the class
			// lacks, so registration fails with NoSuchMethodError.
			assertThrows(NoSuchMethodError.class, () -> mono.android.Runtime.register(DRAG,
				Marker_OnMarkerDragListenerImplementor.class, table.replace(")V:", ")Z:")));
		} finally {
			// Restores the full table in finally, since the registration outlives this test.
			mono.android.Runtime.register(DRAG, Marker_OnMarkerDragListenerImplementor.class, table);
		}
		// Only the drag start reached the handler. The unbound end and the refused registration
		// recorded nothing.
		assertEquals(Arrays.asList(call("OnMarkerDragStart", marker)), calls);
	}

	@Test
	public void subclassOfPeerIsNotActivatedAsTheBaseType() throws Throwable {
		Marker marker = marker();
		// An anonymous subclass of the peer: the tap throws IllegalStateException and the handler
		// is never reached.
		marker.setOnMarkerClickListener(new Marker_OnMarkerClickListenerImplementor() {});
		layOut();
		assertThrows(IllegalStateException.class,
			() -> map.getOverlayManager().onSingleTapConfirmed(at(MotionEvent.ACTION_UP, 200, 200), map));
		assertTrue(calls.isEmpty());
	}

	@Test
	public void markerReadsOsmdroidResourcesThroughR() {
		Marker marker = marker();
		marker.setTitle("Camera");
		layOut();
		marker.showInfoWindow();
		// R here is osmdroid's library R; the info window's title view shows the marker's title.
		TextView title = marker.getInfoWindow().getView().findViewById(R.id.bubble_title);
		assertEquals("Camera", title.getText().toString());
	}
}
