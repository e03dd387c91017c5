package com.fenveno.SDK.example;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenveno.SDK.aofcameralib.AofCamManager;
import com.fenveno.SDK.aofcameralib.Aof_DeviceStatus;
import com.fenveno.SDK.aofcameralib.Aof_ParaInfo;
import com.fenveno.SDK.msgid.MsgId_User;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.camera.Camera;

/**
 * The app's part, with the camera stand-in on 127.0.0.2: find the camera, then capture, record,
 * set the picture size, read the status and a parameter, and fetch the file list, each step
 * started by the message that ends the one before. Run it with
 * mvn -q test -Dtest=CameraExample
 * (in a network namespace of its own: unshare -n sh -c 'ip link set lo up && mvn ...').
 */
@RunWith(RobolectricTestRunner.class)
public class CameraExample {
	/* the discovery port the camera answers on: 5175 speaks the 122 protocol, 5176 the common one */
	static final int CAMERA_DISCOVERY_PORT = Integer.getInteger("camera.discoveryPort", 5175);

	final Map<Integer, String> names = new HashMap<Integer, String>();
	final File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dsc");
	AofCamManager manager;
	volatile boolean done = false;

	@Test
	public void run() throws Exception {
		for (Field f : MsgId_User.class.getFields())
			names.put(f.getInt(null), f.getName());

		Camera camera = new Camera("127.0.0.2");
		camera.discoveryPort = CAMERA_DISCOVERY_PORT;
		camera.start();
		AofCamManager.broadcastIp = 0x0200007f; // 127.0.0.2, lowest byte first
		manager = AofCamManager.instantiate(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				onMessage(msg);
			}
		});
		// the manager's thread makes its handler first; search once it waits on its looper
		while (manager.getState() != Thread.State.WAITING && manager.getState() != Thread.State.TIMED_WAITING)
			Thread.sleep(10);
		manager.Aof_DeviceSearching();

		long end = System.currentTimeMillis() + 30000;
		while (!done && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		manager.Aof_deAofCamManager();
		camera.stop();
		assertTrue("the example did not finish", done);
	}

	void onMessage(Message msg) {
		String name = names.containsKey(msg.what) ? names.get(msg.what) : Integer.toHexString(msg.what);
		System.out.println(name + " " + msg.obj);
		switch (CAMERA_DISCOVERY_PORT == 5176 ? commonStep(msg.what) : msg.what) {
			case MsgId_User.ACK_SEND_DATETIME_OK: // the session is ready
				manager.Aof_CameraCapture();
				break;
			case MsgId_User.DSC_ACTION_CAP_FINAL:
				System.out.println("  free shots: " + manager.Aof_CameraGetCapNum());
				manager.Aof_CameraSetRecordMode();
				break;
			case MsgId_User.ACK_LIVESTREAM_OK: // in record mode
				manager.Aof_CameraStartRecord();
				break;
			case MsgId_User.ACK_REC_START_FINAL:
				manager.Aof_CameraStopRecord();
				break;
			case MsgId_User.DSC_ACTION_REC_FINAL:
				System.out.println("  seconds left to record: " + manager.Aof_CameraGetMovieTime());
				manager.Aof_CameraSetDscPara(10, 1024L); // picture size
				break;
			case MsgId_User.ACK_PARANOTIFY_ALL:
				Aof_DeviceStatus status = manager.Aof_CameraGetDSCStatus();
				System.out.println("  status: battery " + status.BatteryUsage + "%, free shots " + status.CaptureNumber
					+ ", seconds left " + status.RemainingRecordTime + ", mode " + status.OperatingMode);
				Aof_ParaInfo size = manager.Aof_CameraGet_ParaInfo(10);
				System.out.println("  ParaInfo " + size.Para_ID + " " + size.Para_Content + ": " + size.Current_Value);
				manager.Aof_CameraGetXML_FileList(dir.getPath(), "filelist.xml");
				new Thread() {
					public void run() {
						printFileList(new File(dir, "filelist.xml"));
					}
				}.start();
				break;
		}
	}

	/* the common camera ends these steps with its status notices and the parameter's own ack */
	static int commonStep(int what) {
		switch (what) {
			case MsgId_User.ACK_DSC_STATUS_CAPTURE_NUMBEROFSHOTS: return MsgId_User.DSC_ACTION_CAP_FINAL;
			case MsgId_User.ACK_DSC_STATUS_REMAINING_RECORD_TIME: return MsgId_User.DSC_ACTION_REC_FINAL;
			case MsgId_User.ACK_PARANOTIFY_CAPTURE_SIZE: return MsgId_User.ACK_PARANOTIFY_ALL;
			default: return what;
		}
	}

	/* the download tells nobody when it is done: wait for the whole list */
	void printFileList(File f) {
		try {
			for (int i = 0; i < 500; i++) {
				String s = f.exists() ? new String(Files.readAllBytes(f.toPath()), "UTF-8") : "";
				if (s.contains("</FILELIST>")) {
					System.out.print("  " + f + ":\n" + s);
					break;
				}
				Thread.sleep(20);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		done = true;
	}
}
