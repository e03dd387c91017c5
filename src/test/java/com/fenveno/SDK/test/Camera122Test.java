package com.fenveno.SDK.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenveno.SDK.aofcameralib.AofCamManager;
import com.fenveno.SDK.aofcameralib.AofCameraData;
import com.fenveno.SDK.aofcameralib.Broadcast;
import com.fenveno.SDK.aofcameralib.Aof_DeviceStatus;
import com.fenveno.SDK.aofcameralib.Aof_ParaInfo;
import com.fenveno.SDK.msgid.MsgId_User;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.camera.Camera;

/* Jobs 1-7, 10 and 14 through AofCamManager against the camera stand-in speaking the 122 protocol. */
@RunWith(RobolectricTestRunner.class)
public class Camera122Test {
	/**
	 * Shared with the other test classes as Camera122Test.ADDR; the broadcastIp value set with it
	 * must name the same address.
	 */
	static final String ADDR = "127.0.0.2";

	/* what an app handler got: the code and the camera's address */
	static class Received extends Handler {
		/**
		 * codes and objs stay index-aligned: entry i of each comes from the same message, which
		 * await relies on when it returns objs.get(i).
		 */
		final List<int[]> codes = new CopyOnWriteArrayList<int[]>();
		final List<Object> objs = new CopyOnWriteArrayList<Object>();
		/**
		 * Index just past the last message await matched; earlier messages are never matched
		 * again, so awaiting one code twice needs two such messages. count ignores it.
		 */
		int seen = 0;

		Received() {
			// Bound to the main looper, so messages wait in its queue until await or count idles
			// it.
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			// obj is appended before the code, so any index await finds in codes already has its
			// obj.
			objs.add(msg.obj);
			codes.add(new int[] { msg.what });
		}

		/* waits for the next message with this code and returns its obj */
		Object await(int what) {
			// Ten seconds in all; each pass idles the main looper, scans from seen onward and
			// sleeps 10 ms. Example: codes A, B, A with seen 0: await(A) returns objs[0] and sets
			// seen to 1; a second await(A) skips to index 2, returns objs[2] and sets seen to 3.
			long end = System.currentTimeMillis() + 10000;
			while (System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idle();
				for (int i = seen; i < codes.size(); i++) {
					if (codes.get(i)[0] == what) {
						seen = i + 1;
						return objs.get(i);
					}
				}
				sleep(10);
			}
			// fail throws AssertionError, so null is never actually returned.
			fail("no message " + Integer.toHexString(what));
			return null;
		}

		/**
		 * Idles the looper once, then counts every message with this code since the handler was
		 * made, regardless of seen.
		 */
		int count(int what) {
			shadowOf(Looper.getMainLooper()).idle();
			int n = 0;
			for (int[] c : codes)
				n += (c[0] == what) ? 1 : 0;
			return n;
		}
	}

	Camera camera;
	AofCamManager manager;
	Received app;

	@Before
	public void setUp() throws Exception {
		camera = new Camera(ADDR);
		camera.start();
		// broadcastIp is static, so it is set before the manager exists and holds for every
		// manager in this run.
		AofCamManager.broadcastIp = 0x0200007f; // 127.0.0.2, lowest byte first
		app = new Received();
		manager = new AofCamManager(RuntimeEnvironment.getApplication(), app);
		// Manual mode is set before start; here the session is opened by Aof_StartCamManager,
		// while the other test classes use Aof_DeviceSearching.
		manager.Aof_EnableManualMode(true);
		manager.start();
		// The manager is a Thread; waiting until it is WAITING or TIMED_WAITING means its looper
		// is up before any call posts to it.
		while (manager.getState() != Thread.State.WAITING && manager.getState() != Thread.State.TIMED_WAITING)
			sleep(10);
		manager.Aof_StartCamManager();
		// DEVICE_CONNECTED carries the camera's address as obj; ACK_SEND_DATETIME_OK then marks
		// the session ready, and both arrive before any test runs.
		assertEquals(ADDR, app.await(MsgId_User.DEVICE_CONNECTED));
		app.await(MsgId_User.ACK_SEND_DATETIME_OK);
	}

	@After
	public void tearDown() {
		// The camera is stopped in finally even if releasing the manager throws; manager is null
		// when a test already released it.
		try {
			if (manager != null)
				manager.Aof_deAofCamManager();
		} finally {
			camera.stop();
		}
	}

	/**
	 * Turns InterruptedException into a RuntimeException so tests and helpers can sleep without
	 * declaring it.
	 */
	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void discoveryChecksTheCameraInOnce() {
		assertEquals(1, AofCamManager.Aof_GetDeviceCount());
		AofCameraData data = manager.Aof_CameraGetDSCDeviceDataList().get(0);
		assertEquals(ADDR, data.mServerAddr);
		assertEquals("AOFCAM", data.mModelName);
		assertEquals("9122", data.mCommandPort);
		assertEquals("AOFCAM", manager.Aof_getModelName());
		assertEquals("AofCamera", manager.Aof_getProductName());
		assertEquals("0AF0C0A80102", manager.Aof_getMacName());
		assertEquals("AOFCAM_0102", manager.Aof_getSSID());
		assertEquals(1, manager.Aof_GetWifiProtocolType());

		// A second start while discovery runs, and a separate Broadcast enabled then stopped at
		// once, must leave the one checked-in device as it was.
		manager.Aof_StartCamManager(); // discovery has started already
		Broadcast idle = new Broadcast(app, false);
		idle.EnableBraodcast();
		idle.BroadcastStop();

		// a second search: the camera's reply is read again, but it is not checked in twice
		camera.ssid = "AOFCAM_AGAIN";
		// After the SSID change a new search is polled for up to ten seconds until the manager's
		// SSID getter shows the new reply; even so DEVICE_CONNECTED is counted once, the device
		// count stays 1 and the device record keeps the first SSID.
		manager.Aof_DeviceSearching();
		long end = System.currentTimeMillis() + 10000;
		while (!"AOFCAM_AGAIN".equals(manager.Aof_getSSID()) && System.currentTimeMillis() < end)
			sleep(10);
		assertEquals("AOFCAM_AGAIN", manager.Aof_getSSID());
		assertEquals(1, app.count(MsgId_User.DEVICE_CONNECTED));
		assertEquals(1, AofCamManager.Aof_GetDeviceCount());
		assertEquals("AOFCAM_0102", manager.Aof_CameraGetDSCDeviceDataList().get(0).mDSCSSID);
	}

	@Test
	public void managerSendsToEveryAppHandlerAndEndsWithTheCameraReleased() {
		Received second = new Received();
		// The registration is static: second receives the manager's messages too, each with the
		// camera's address.
		AofCamManager.MsgHandler_Register(second);
		manager.Aof_CameraCapture();
		app.await(MsgId_User.ACK_CAP_ACTION);
		assertEquals(ADDR, second.await(MsgId_User.ACK_CAP_ACTION));
		AofCamManager.MsgHandler_UnRegister(second);

		// second was unregistered first, so only app sees DEVICE_DISCONNECTED; manager is nulled
		// so tearDown does not release it again.
		manager.Aof_deAofCamManager();
		manager = null;
		assertEquals(ADDR, app.await(MsgId_User.DEVICE_DISCONNECTED));
		assertEquals(0, AofCamManager.Aof_GetDeviceCount());
		assertEquals(0, second.count(MsgId_User.DEVICE_DISCONNECTED));
	}

	@Test
	public void sessionBootsPausesRestartsAndReportsALostLink() {
		assertTrue(manager.Aof_CameraIsDSCReachable());
		assertTrue(manager.Aof_CameraIsBootupFinish());
		assertTrue(manager.Aof_CameraIsTCP_Idle());
		assertFalse(camera.date.isEmpty());

		// Pausing makes the camera unreachable; restarting goes through DEVICE_CONNECTED and the
		// date ack again, as at boot.
		manager.Aof_PauseTCPSession();
		assertFalse(manager.Aof_CameraIsDSCReachable());
		manager.Aof_ReStartTCPSession();
		app.await(MsgId_User.DEVICE_CONNECTED);
		app.await(MsgId_User.ACK_SEND_DATETIME_OK);
		assertTrue(manager.Aof_CameraIsDSCReachable());
		assertEquals(1, manager.Aof_GetWifiProtocolType());

		// After dropLink the manager reports the disconnect and drops the device; the URL getters
		// then return null, and the file-list and password-check calls with no camera pass as long
		// as they return without throwing.
		camera.dropLink();
		assertEquals(ADDR, app.await(MsgId_User.DEVICE_DISCONNECTED));
		assertEquals(0, AofCamManager.Aof_GetDeviceCount());
		assertNull(manager.Aof_CameraGetHttp_URL("/DCIM/1.JPG"));
		assertNull(manager.Aof_CameraGetHttp_URL_Postfix());
		String dir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
		manager.Aof_CameraGetXML_FileList(dir, "list.xml");
		manager.Aof_CameraCheckHttpPwd(dir, "check.xml");
	}

	@Test
	public void modesChangeOnTheCamera() {
		// Parameter 18 reads 64 after switching to movie mode and 1 after switching back to
		// capture, as the camera reports it.
		manager.Aof_CameraSetRecordMode();
		app.await(MsgId_User.ACK_LIVESTREAM_OK);
		assertEquals(Camera.MODE_MOVIE, camera.mode);
		assertEquals(64, manager.Aof_GetCameraPara_value(18));

		manager.Aof_CameraSetCaptureMode();
		app.await(MsgId_User.ACK_LIVESTREAM_OK);
		assertEquals(Camera.MODE_CAPTURE, camera.mode);
		assertEquals(1, manager.Aof_GetCameraPara_value(18));

		manager.Aof_CameraEnterPlayback(1);
		app.await(MsgId_User.ACK_SESSION_PKMODE_OK);
		assertEquals(Camera.MODE_PLAYBACK, camera.mode);
	}

	@Test
	public void captureAndRecordChangeTheCounters() {
		// The camera starts with 500 free shots, so one capture leaves 499 and one file.
		manager.Aof_CameraCapture();
		app.await(MsgId_User.ACK_CAP_ACTION);
		app.await(MsgId_User.DSC_ACTION_CAP_FINAL);
		assertEquals(499, manager.Aof_CameraGetCapNum());
		assertEquals(1, camera.files.size());

		manager.Aof_CameraSetRecordMode();
		app.await(MsgId_User.ACK_LIVESTREAM_OK);
		manager.Aof_CameraStartRecord();
		app.await(MsgId_User.ACK_REC_START_FINAL);
		assertTrue(camera.recording);
		// Moving recordStart back two seconds makes the recording two seconds long without
		// waiting: remaining record time goes from 3600 to 3598.
		camera.recordStart -= 2000; // two seconds of film
		manager.Aof_CameraStopRecord();
		app.await(MsgId_User.ACK_REC_STOP_FINAL);
		app.await(MsgId_User.DSC_ACTION_REC_FINAL);
		assertEquals(3598, manager.Aof_CameraGetMovieTime());
		assertEquals(2, camera.files.size());
	}

	@Test
	public void refusedCaptureAndRecordReportBusyFullAndFail() {
		// Each refusal has its own ack: no free shots gives ACK_DISK_FULL, recording in capture
		// mode ACK_REC_FAIL, capturing in movie mode ACK_CAP_FAIL, and a second start or a capture
		// while recording the busy acks.
		camera.freeShots = 0;
		manager.Aof_CameraCapture();
		app.await(MsgId_User.ACK_DISK_FULL);

		manager.Aof_CameraStartRecord(); // still in capture mode
		app.await(MsgId_User.ACK_REC_FAIL);

		manager.Aof_CameraSetRecordMode();
		app.await(MsgId_User.ACK_LIVESTREAM_OK);
		manager.Aof_CameraCapture(); // in movie mode
		app.await(MsgId_User.ACK_CAP_FAIL);
		manager.Aof_CameraStartRecord();
		app.await(MsgId_User.ACK_REC_START_FINAL);
		manager.Aof_CameraStartRecord();
		app.await(MsgId_User.ACK_REC_BUSY);
		manager.Aof_CameraCapture();
		app.await(MsgId_User.ACK_CAP_BUSY);
		assertTrue(camera.recording);
	}

	@Test
	public void parametersAreSetReadAndChangedByTheCamera() {
		// Setting parameter 10 to 1024 makes the camera's capSize 1, and the manager then reads
		// 1024 back both as the value and in its ParaInfo.
		manager.Aof_CameraSetDscPara(10, 1024L);
		app.await(MsgId_User.ACK_PARANOTIFY_ALL);
		assertEquals(1, camera.capSize);
		assertEquals(1024L, manager.Aof_GetCameraPara_value(10));
		Aof_ParaInfo size = manager.Aof_CameraGet_ParaInfo(10);
		assertEquals(10, size.Para_ID);
		assertEquals(1024L, size.Current_Value);

		// The same set followed at once by a capture: the capture is refused while the set awaits
		// its notify, so 300 ms later there is still no file.
		manager.Aof_CameraSetDscPara(10, 1024L);
		manager.Aof_CameraCapture(); // refused: the size is still pending
		app.await(MsgId_User.ACK_PARANOTIFY_ALL);
		sleep(300);
		assertEquals(0, camera.files.size());

		// 2048 is not a size the camera offers: the set fails and capSize stays 1.
		manager.Aof_CameraSetDscPara(10, 2048L); // a size the camera has not got
		app.await(MsgId_User.ACK_SETPARA_FAIL);
		assertEquals(1, camera.capSize);

		// A capFOV change to 2 on the camera arrives as a FOV notify, after which parameter 13
		// reads 4.
		camera.change("capFOV", 2);
		app.await(MsgId_User.ACK_PARANOTIFY_FOV);
		assertEquals(4L, manager.Aof_GetCameraPara_value(13));
	}

	@Test
	public void statusAndCameraNotifications() throws Exception {
		Aof_DeviceStatus status = manager.Aof_CameraGetDSCStatus();
		assertEquals(3, status.BatteryStatus);
		assertEquals(80, status.BatteryUsage);
		assertEquals(500, status.CaptureNumber);
		assertEquals(3600, status.RemainingRecordTime);
		assertEquals(-1, status.RecordingTime);

		// Battery 101 on the camera arrives as a battery-status notice and BatteryStatus goes from
		// 3 to 1.
		camera.change("battery", 101);
		app.await(MsgId_User.ACK_DSC_STATUS_BATTERY_STATUS);
		assertEquals(1, manager.Aof_CameraGetDSCStatus().BatteryStatus);
		camera.change("freePicNum", 42);
		app.await(MsgId_User.ACK_DSC_STATUS_CAPTURE_NUMBEROFSHOTS);
		assertEquals(42, manager.Aof_CameraGetCapNum());

		// a line that reaches the phone in two reads
		Field link = Camera.class.getDeclaredField("protocol122");
		// Reflection reaches the camera's private protocol122 object and its current socket, so
		// raw bytes can be written to the phone: "dv freePicNum=41\n" is split over two writes 300
		// ms apart, and the manager has to join them before it parses the count.
		link.setAccessible(true);
		Object protocol = link.get(camera);
		Field current = protocol.getClass().getDeclaredField("current");
		current.setAccessible(true);
		OutputStream out = ((Socket) current.get(protocol)).getOutputStream();
		out.write("dv freePic".getBytes());
		out.flush();
		sleep(300);
		out.write("Num=41\n".getBytes());
		out.flush();
		app.await(MsgId_User.ACK_DSC_STATUS_CAPTURE_NUMBEROFSHOTS);
		assertEquals(41, manager.Aof_CameraGetCapNum());
	}

	@Test
	public void fileListPasswordCheckAndUrls() throws Exception {
		// Two captures, so files 0 and 1 exist; path is the older one and newest the later one.
		manager.Aof_CameraCapture();
		app.await(MsgId_User.DSC_ACTION_CAP_FINAL);
		String path = camera.files.get(0).path;
		manager.Aof_CameraCapture();
		app.await(MsgId_User.DSC_ACTION_CAP_FINAL);
		String newest = camera.files.get(1).path;

		File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dsc");
		// The list is written in the background; read polls the file until its closing tag
		// appears.
		manager.Aof_CameraGetXML_FileList(dir.getPath(), "list.xml");
		assertTrue(read(new File(dir, "list.xml"), "</FILELIST>").contains("<PATH>" + path + "</PATH>"));
		manager.Aof_CameraCheckHttpPwd(dir.getPath(), "check.xml");
		assertTrue(read(new File(dir, "check.xml"), "</CHKPWD>").contains("<RESULT>OK</RESULT>"));

		assertEquals("http://" + ADDR, manager.Aof_CameraGetHttp_URL_Prefix());
		assertEquals("http://" + ADDR + "/:sda1:.xml:Sub", manager.GetDownloadUrl_XML(0));
		assertEquals("http://" + ADDR + path + ".delete.chipsipcmd", manager.GetDeleteUrl(path));
		assertEquals(ADDR, manager.Aof_CameraGetDSCFtpIP());
		InputStream in = new URL(manager.GetDownloadUrl(path)).openStream();
		assertArrayEquals(camera.files.get(0).data, readAll(in));

		// The latest=1 query lists only the newest file, not the older one.
		String latest = new String(readAll(new URL(manager.Aof_CameraGetHttp_URL_Prefix() + "/?custom=1&latest=1&").openStream()), "UTF-8");
		assertTrue(latest.contains("<PATH>" + newest + "</PATH>"));
		assertFalse(latest.contains("<PATH>" + path + "</PATH>"));
		// The first delete answers 200 and removes the file from the list; a second delete of the
		// same path answers 404.
		assertEquals(200, ((HttpURLConnection) new URL(manager.GetDeleteUrl(path)).openConnection()).getResponseCode());
		String list = new String(readAll(new URL(manager.GetDownloadUrl_XML(0)).openStream()), "UTF-8");
		assertFalse(list.contains("<PATH>" + path + "</PATH>"));
		assertTrue(list.contains("<PATH>" + newest + "</PATH>"));
		assertEquals(404, ((HttpURLConnection) new URL(manager.GetDeleteUrl(path)).openConnection()).getResponseCode());
	}

	@Test
	public void cameraHandlerGetsTheCamerasMessagesUntilRemoved() {
		Received raw = new Received();
		// The camera handler gets the camera's messages with its address as obj; after RemoveObj a
		// further capture still reaches app, but raw's count stays 1.
		manager.Aof_CameraHandler_Register(raw);
		manager.Aof_CameraCapture();
		assertEquals(ADDR, raw.await(MsgId_User.ACK_CAP_ACTION));
		raw.await(MsgId_User.DSC_ACTION_CAP_FINAL);

		manager.Aof_CameraHandler_RemoveObj(raw);
		manager.Aof_CameraCapture();
		app.await(MsgId_User.ACK_CAP_ACTION);
		app.await(MsgId_User.DSC_ACTION_CAP_FINAL);
		assertEquals(1, raw.count(MsgId_User.ACK_CAP_ACTION));
	}

	/* the download runs in the background and tells nobody: wait until the file is whole */
	static String read(File f, String end) throws Exception {
		// Polls every 20 ms for up to ten seconds, rereading the whole file each time, since it
		// may exist only in part; returns once end appears.
		long until = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < until) {
			if (f.exists()) {
				String s = new String(readAll(new FileInputStream(f)), "UTF-8");
				if (s.contains(end))
					return s;
			}
			sleep(20);
		}
		fail("no " + f);
		return null;
	}

	/**
	 * Copies in 1024-byte chunks until read returns 0 or -1, then closes the stream.
	 */
	static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		for (int n; (n = in.read(buf)) > 0; )
			out.write(buf, 0, n);
		in.close();
		return out.toByteArray();
	}
}
