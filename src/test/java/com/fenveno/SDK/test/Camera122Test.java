package com.fenveno.SDK.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenveno.SDK.aofcameralib.AofCamManager;
import com.fenveno.SDK.aofcameralib.AofCameraData;
import com.fenveno.SDK.msgid.MsgId_User;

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
	static final String ADDR = "127.0.0.2";

	/* what an app handler got: the code and the camera's address */
	static class Received extends Handler {
		final List<int[]> codes = new CopyOnWriteArrayList<int[]>();
		final List<Object> objs = new CopyOnWriteArrayList<Object>();
		int seen = 0;

		Received() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			objs.add(msg.obj);
			codes.add(new int[] { msg.what });
		}

		/* waits for the next message with this code and returns its obj */
		Object await(int what) {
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
			fail("no message " + Integer.toHexString(what));
			return null;
		}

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
		AofCamManager.broadcastIp = 0x0200007f; // 127.0.0.2, lowest byte first
		app = new Received();
		manager = new AofCamManager(RuntimeEnvironment.getApplication(), app);
		manager.start();
		while (manager.getState() != Thread.State.WAITING && manager.getState() != Thread.State.TIMED_WAITING)
			sleep(10);
		manager.Aof_DeviceSearching();
		assertEquals(ADDR, app.await(MsgId_User.DEVICE_CONNECTED));
		app.await(MsgId_User.ACK_SEND_DATETIME_OK);
	}

	@After
	public void tearDown() {
		manager.Aof_deAofCamManager();
		camera.stop();
	}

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

		// a second search: the camera's reply is read again, but it is not checked in twice
		camera.ssid = "AOFCAM_AGAIN";
		manager.Aof_DeviceSearching();
		long end = System.currentTimeMillis() + 10000;
		while (!"AOFCAM_AGAIN".equals(manager.Aof_getSSID()) && System.currentTimeMillis() < end)
			sleep(10);
		assertEquals("AOFCAM_AGAIN", manager.Aof_getSSID());
		assertEquals(1, app.count(MsgId_User.DEVICE_CONNECTED));
		assertEquals(1, AofCamManager.Aof_GetDeviceCount());
		assertEquals("AOFCAM_0102", manager.Aof_CameraGetDSCDeviceDataList().get(0).mDSCSSID);
	}
}
