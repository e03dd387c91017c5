/*
 * Runs the session, mode, capture, record, parameter and status checks against a Camera whose
 * discovery port is 5176, for which the manager reports protocol type 0 and command port 9175.
 * search builds a manager without manual mode, starts it, waits until its thread is parked, then
 * searches and waits for the connect and the date ack; CameraFilesProfileTest reuses it. Received
 * and sleep come from Camera122Test. managerEnded tells tearDown that a test already released the
 * manager.
 */
package com.fenveno.SDK.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenveno.SDK.aofcameralib.AofCamManager;
import com.fenveno.SDK.aofcameralib.Aof_DeviceStatus;
import com.fenveno.SDK.aofcameralib.Aof_ParaInfo;
import com.fenveno.SDK.msgid.MsgId_User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.camera.Camera;

/* Jobs 3-7 through AofCamManager against the camera stand-in answering the common protocol. */
@RunWith(RobolectricTestRunner.class)
public class CameraCommonTest {
	/**
	 * The same address, so the broadcastIp set in search reaches this camera.
	 */
	static final String ADDR = Camera122Test.ADDR;

	Camera camera;
	AofCamManager manager;
	Camera122Test.Received app;
	boolean managerEnded;

	@Before
	public void setUp() throws Exception {
		camera = new Camera(ADDR);
		// The port has to be set before start.
		camera.discoveryPort = 5176;
		camera.start();
		app = new Camera122Test.Received();
		manager = search(app);
	}

	/* a manager that searched and found the camera, its session booted */
	static AofCamManager search(Camera122Test.Received app) {
		// Set here rather than in setUp, so every caller of search gets it.
		AofCamManager.broadcastIp = 0x0200007f; // 127.0.0.2, lowest byte first
		AofCamManager manager = new AofCamManager(RuntimeEnvironment.getApplication(), app);
		manager.start();
		while (manager.getState() != Thread.State.WAITING && manager.getState() != Thread.State.TIMED_WAITING)
			Camera122Test.sleep(10);
		// Without manual mode, the search alone finds the camera and boots its session.
		manager.Aof_DeviceSearching();
		assertEquals(ADDR, app.await(MsgId_User.DEVICE_CONNECTED));
		app.await(MsgId_User.ACK_SEND_DATETIME_OK);
		return manager;
	}

	@After
	public void tearDown() {
		// A manager released by the test itself is not released again.
		if (!managerEnded)
			manager.Aof_deAofCamManager();
		camera.stop();
	}

	@Test
	public void sessionBootsAndReportsHealth() {
		assertEquals(0, manager.Aof_GetWifiProtocolType());
		assertEquals("9175", manager.Aof_CameraGetDSCDeviceDataList().get(0).mCommandPort);
		assertTrue(manager.Aof_CameraIsBootupFinish());
		assertTrue(manager.Aof_CameraIsDSCReachable());
		assertTrue(manager.Aof_CameraIsTCP_Idle());
		// IsActived is false until Robolectric's connectivity service reports a connected Wi-Fi
		// network, and true at once afterwards, so it follows the phone's network state call by
		// call.
		assertFalse(manager.Aof_CameraIsActived());
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
			.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, true));
		assertTrue(manager.Aof_CameraIsActived());
		assertEquals("aofkey=0102", manager.Aof_CameraGetHttp_EncryptAccountPwd());
		assertEquals("FW1.02", manager.Aof_getFWVersion());
		assertEquals(40, manager.GetDSCProtocolVersion());
	}

	@Test
	public void pauseAndRestartOpenANewSession() {
		manager.Aof_PauseTCPSession();
		assertFalse(manager.Aof_CameraIsDSCReachable());
		manager.Aof_ReStartTCPSession();
		app.await(MsgId_User.DEVICE_CONNECTED);
		app.await(MsgId_User.ACK_SEND_DATETIME_OK);
		assertTrue(manager.Aof_CameraIsBootupFinish());
		assertEquals(0, manager.Aof_GetWifiProtocolType());
	}

	@Test
	public void stopEndsTheSessionThenReleasesTheCamera() {
		// app is also registered as the camera handler, and must see ACK_SESSION_STOP_OK before
		// DEVICE_DISCONNECTED, since await only looks past the last match.
		manager.Aof_CameraHandler_Register(app);
		manager.Aof_deAofCamManager();
		managerEnded = true;
		app.await(MsgId_User.ACK_SESSION_STOP_OK);
		assertEquals(ADDR, app.await(MsgId_User.DEVICE_DISCONNECTED));
		assertEquals(0, AofCamManager.Aof_GetDeviceCount());
	}

	@Test
	public void cameraDroppingTheLinkDisconnectsIt() {
		camera.dropLink();
		assertEquals(ADDR, app.await(MsgId_User.DEVICE_DISCONNECTED));
		assertEquals(0, AofCamManager.Aof_GetDeviceCount());
	}

	@Test
	public void modesChangeOnTheCamera() {
		manager.Aof_CameraSetRecordMode();
		app.await(MsgId_User.ACK_LIVESTREAM_OK);
		assertEquals(Camera.MODE_MOVIE, camera.mode);
		assertEquals(64, manager.Aof_GetCameraPara_value(18));
		manager.Aof_CameraSetCaptureMode();
		app.await(MsgId_User.ACK_LIVESTREAM_OK);
		assertEquals(Camera.MODE_CAPTURE, camera.mode);
		// Loop-record mode also leaves the camera in movie mode; in playback the status reports
		// OperatingMode 0x100, where the boot snapshot reports 8.
		manager.Aof_CameraSetLoopRecordMode();
		app.await(MsgId_User.ACK_LIVESTREAM_OK);
		assertEquals(Camera.MODE_MOVIE, camera.mode);
		manager.Aof_CameraEnterPlayback(1);
		app.await(MsgId_User.ACK_SESSION_PKMODE_OK);
		assertEquals(Camera.MODE_PLAYBACK, camera.mode);
		assertEquals(0x100, manager.Aof_CameraGetDSCStatus().OperatingMode);
	}

	@Test
	public void captureSendsTheGpsFirstAndCountsTheShot() {
		Context context = RuntimeEnvironment.getApplication();
		// Fine-location permission, an enabled GPS provider and a last fix of (45.25, 9.5) are set
		// up first; the capture sends that fix to the camera before the shot, and the camera's
		// free shots then drop from 500 to 499.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(45.25);
		fix.setLongitude(9.5);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

		manager.Aof_CameraCapture();
		app.await(MsgId_User.ACK_CAP_START_FINAL);
		assertEquals(45.25, camera.gpsLatitude, 1e-6);
		assertEquals(9.5, camera.gpsLongitude, 1e-6);
		assertEquals(499, camera.freeShots);
		app.await(MsgId_User.ACK_DSC_STATUS_CAPTURE_NUMBEROFSHOTS);
		assertEquals(499, manager.Aof_CameraGetCapNum());
	}

	@Test
	public void captureResultsOtherThanDone() {
		// No free shots gives an interrupt event followed by ACK_CAP_DISKFULL; setting the
		// camera's mode to movie directly makes the next capture fail.
		camera.freeShots = 0;
		manager.Aof_CameraCapture();
		app.await(MsgId_User.DSC_INTERRUPT_EVENT);
		app.await(MsgId_User.ACK_CAP_DISKFULL);
		camera.mode = Camera.MODE_MOVIE;
		manager.Aof_CameraCapture();
		app.await(MsgId_User.ACK_CAP_FAIL);
	}

	@Test
	public void recordStartsAndStopsAndRefusesWhatItCannotDo() {
		// Recording in capture mode fails; while recording, a second start, a mode change and a
		// parameter set each answer busy, and stopping leaves the camera in movie mode.
		manager.Aof_CameraStartRecord();
		app.await(MsgId_User.ACK_REC_FAIL);
		manager.Aof_CameraSetRecordMode();
		app.await(MsgId_User.ACK_LIVESTREAM_OK);
		manager.Aof_CameraStartRecord();
		app.await(MsgId_User.ACK_REC_START_FINAL);
		assertTrue(camera.recording);
		manager.Aof_CameraStartRecord();
		app.await(MsgId_User.ACK_REC_BUSY);
		manager.Aof_CameraSetCaptureMode();
		app.await(MsgId_User.ACK_SESSION_BUSY);
		manager.Aof_CameraSetDscPara(10, 1024);
		app.await(MsgId_User.ACK_SETPARA_BUSY);
		manager.Aof_CameraStopRecord();
		app.await(MsgId_User.ACK_REC_STOP_FINAL);
		assertFalse(camera.recording);
		assertEquals(Camera.MODE_MOVIE, camera.mode);
	}

	@Test
	public void eachParameterIsSetAndReadBack() {
		// Each row is {id, value}, and the ack awaited is ACK_PARANOTIFY_START | id, for {10,
		// 1024} ACK_PARANOTIFY_START | 10; 1L << 34 is 17179869184, a value beyond int range.
		long[][] sets = {{1, 12}, {2, 3}, {3, 24}, {4, 2}, {6, 2}, {7, 3}, {8, 4}, {9, 4}, {10, 1024}, {11, 1L << 34},
			{12, 2}, {13, 2}, {14, 2}, {15, 4}, {16, 1}, {17, 2}, {19, 1}, {20, 1}, {21, 2}, {22, 1}, {23, 1}, {24, 1},
			{25, 1}, {26, 2}, {27, 1}, {28, 3}, {29, 1}, {30, 1}, {32, 2}};
		for (long[] set : sets) {
			manager.Aof_CameraSetDscPara((int) set[0], set[1]);
			app.await(MsgId_User.ACK_PARANOTIFY_START | (int) set[0]);
			assertEquals("parameter " + set[0], set[1], manager.Aof_GetCameraPara_value((int) set[0]));
		}
		// The camera's capSize is 1 and capWB 2 after the sets.
		assertEquals(1, camera.capSize);
		assertEquals(2, camera.capWB);
		Aof_ParaInfo size = manager.Aof_CameraGet_ParaInfo(10);
		assertEquals(1024, size.Current_Value);
		assertEquals(3, size.item_count);
		assertEquals(19, manager.Aof_CameraGet_ParaInfo(1).item_count);
		Aof_ParaInfo lapse = manager.Aof_CameraGet_ParaInfo(7);
		// Parameter 7 was set to 3, and its current content is entry 3 of its content list.
		assertEquals(lapse.Para_Value_Content_List[3], lapse.Current_Content);
		assertArrayEquals(new String[] {"On"}, new Aof_ParaInfo(32, "Night View Setup", 3, 2, 2).Para_Support_Content_List);

		// Setting 18 to 64 switches the camera to movie mode and is acked with ACK_GET_DSCPARA_OK
		// rather than a parameter notify.
		manager.Aof_CameraSetDscPara(18, 64);
		app.await(MsgId_User.ACK_GET_DSCPARA_OK);
		assertEquals(64, manager.Aof_GetCameraPara_value(18));
		assertEquals(Camera.MODE_MOVIE, camera.mode);

		// 3 is refused for parameter 10, which keeps 1024.
		manager.Aof_CameraSetDscPara(10, 3);
		app.await(MsgId_User.ACK_SETPARA_FAIL);
		assertEquals(1024, manager.Aof_GetCameraPara_value(10));

		// Two FOV changes bring two notifies, and parameter 13 ends at 8.
		camera.change("capFOV", 2);
		camera.change("movieFOV", 3);
		app.await(MsgId_User.ACK_PARANOTIFY_FOV);
		app.await(MsgId_User.ACK_PARANOTIFY_FOV);
		assertEquals(8, manager.Aof_GetCameraPara_value(13));
	}

	@Test
	public void statusSnapshotAndCameraNotices() {
		// The snapshot as the session booted: battery 80, 500 shots, 3600 seconds, protocol
		// "V1.00", mode 8, storage type 1.
		Aof_DeviceStatus status = manager.Aof_CameraGetDSCStatus();
		assertEquals(80, status.BatteryUsage);
		assertEquals(500, status.CaptureNumber);
		assertEquals(3600, status.RemainingRecordTime);
		assertEquals("V1.00", status.ProtocolVersion);
		assertEquals(8, status.OperatingMode);
		assertEquals(1, status.StorageType);
		assertEquals(3600, manager.Aof_CameraGetMovieTime());

		// A battery change to 40 arrives here as a battery-usage notice.
		camera.change("battery", 40);
		app.await(MsgId_User.ACK_DSC_STATUS_BATTERY_USAGE);
		assertEquals(40, manager.Aof_CameraGetDSCStatus().BatteryUsage);
		camera.change("maxRecTime", 1200);
		app.await(MsgId_User.ACK_DSC_STATUS_REMAINING_RECORD_TIME);
		assertEquals(1200, manager.Aof_CameraGetMovieTime());
	}
}
