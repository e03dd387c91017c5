/*
 * Checks lens, touch focus, live stream, file deletion and regeneration, card formatting, the
 * private profile and the default app name through AofCamManager. connect builds a Camera on a
 * chosen discovery port, captures once per argument before starting it, and connects through
 * CameraCommonTest.search; each test calls connect itself, so tearDown checks for null. All tests
 * but the last use port 5176. The last uses 5175, where these commands get no ack, so timeoutsPass
 * advances the main looper's clock until the manager's channel is idle again.
 */
package com.fenveno.SDK.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenveno.SDK.aofcameralib.AofCamManager;
import com.fenveno.SDK.aofcameralib.Aof_ParaInfo;
import com.fenveno.SDK.msgid.MsgId_User;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.camera.Camera;

/* Jobs 8-13 through AofCamManager against the camera stand-in: lens, focus, live view, files, card, profile, app name. */
@RunWith(RobolectricTestRunner.class)
public class CameraFilesProfileTest {
	static final String ADDR = Camera122Test.ADDR;

	Camera camera;
	AofCamManager manager;
	Camera122Test.Received app;

	/* a camera answering on the given discovery port (5176 common, 5175 the 122 protocol), its session booted */
	void connect(int discoveryPort, String... files) throws Exception {
		camera = new Camera(ADDR);
		camera.discoveryPort = discoveryPort;
		for (int i = 0; i < files.length; i++)
			camera.capture();
		camera.start();
		app = new Camera122Test.Received();
		manager = CameraCommonTest.search(app);
	}

	void connect() throws Exception {
		// The port that answers every command below with its own ack.
		connect(5176);
	}

	@After
	public void tearDown() {
		try {
			if (manager != null)
				manager.Aof_deAofCamManager();
		} finally {
			if (camera != null)
				camera.stop();
		}
	}

	/* the camera's file list as the app fetches it over HTTP */
	String fileList() throws Exception {
		// A stale list.xml is deleted first so read cannot return a list from an earlier fetch.
		File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dsc");
		new File(dir, "list.xml").delete();
		manager.Aof_CameraGetXML_FileList(dir.getPath(), "list.xml");
		return Camera122Test.read(new File(dir, "list.xml"), "</FILELIST>");
	}

	@Test
	public void lensZoomsStepsAndStops() throws Exception {
		connect();
		// Zoom codes answer as follows: 3 a tele step, 5 tele continuous, 7 stop, 6 wide
		// continuous, 4 a wide step, 1 plain OK. One tele step gives opt_cur_value 1 and
		// Current_Value 150; the wide step brings zoomStep back to 0, and code 1 after a tele step
		// leaves opt_cur_value 0.
		manager.Aof_CameraDSC_SetZoomStatus(3);
		app.await(MsgId_User.ACK_SETLENS_T_OK);
		Aof_ParaInfo zoom = manager.Aof_CameraGet_ParaInfo(5);
		assertEquals(1, zoom.zoomInfo.opt_cur_value);
		assertEquals(150, zoom.Current_Value);
		manager.Aof_CameraDSC_SetZoomStatus(5);
		app.await(MsgId_User.ACK_SETLENS_T_CONTINUE_OK);
		manager.Aof_CameraDSC_SetZoomStatus(7);
		app.await(MsgId_User.ACK_SETLENS_STOP_OK);
		manager.Aof_CameraDSC_SetZoomStatus(6);
		app.await(MsgId_User.ACK_SETLENS_W_CONTINUE_OK);
		manager.Aof_CameraDSC_SetZoomStatus(4);
		app.await(MsgId_User.ACK_SETLENS_W_OK);
		assertEquals(0, camera.zoomStep);
		manager.Aof_CameraDSC_SetZoomStatus(3);
		app.await(MsgId_User.ACK_SETLENS_T_OK);
		manager.Aof_CameraDSC_SetZoomStatus(1);
		app.await(MsgId_User.ACK_SETLENS_OK);
		assertEquals(0, manager.Aof_CameraGet_ParaInfo(5).zoomInfo.opt_cur_value);
	}

	@Test
	public void touchFocusMovesTheFocusPoint() throws Exception {
		connect();
		// (200, 700) is accepted with result 1; (1200, 700) fails, sets the result to -1 and
		// leaves the stored X at 200.
		manager.Aof_CameraDSC_SetTouchFocus(200, 700);
		app.await(MsgId_User.ACK_FOCUS_OK);
		assertEquals(200, manager.Aof_GetCameraFocus_Xvalue());
		assertEquals(700, manager.Aof_GetCameraFocus_Yvalue());
		assertEquals(1, manager.Aof_GetCameraFocus_Result());
		assertEquals(700, camera.focusY);
		manager.Aof_CameraDSC_SetTouchFocus(1200, 700); // off the live view's grid
		app.await(MsgId_User.ACK_FOCUS_FAIL);
		assertEquals(-1, manager.Aof_GetCameraFocus_Result());
		assertEquals(200, manager.Aof_GetCameraFocus_Xvalue());
	}

	@Test
	public void liveStreamTakesTheCamerasChoiceOrTheGivenOne() throws Exception {
		connect();
		// Explicit type, size and rate are taken as given; the no-argument form takes the camera's
		// choice, size 4194304; size 3 fails.
		manager.Aof_SetLvStream(1, 524288L, 15);
		app.await(MsgId_User.ACK_SET_LIVESTREAM_OK);
		assertEquals(1, camera.liveType);
		assertEquals(524288L, camera.liveSize);
		assertEquals(15, camera.liveFps);
		manager.Aof_SetLvStream();
		app.await(MsgId_User.ACK_SET_LIVESTREAM_OK);
		assertEquals(4194304L, camera.liveSize);
		manager.Aof_SetLvStream(1, 3L, 15); // a size the camera has not got
		app.await(MsgId_User.ACK_LIVESTREAM_FAIL);
	}

	@Test
	public void deletedFilesLeaveTheCamerasList() throws Exception {
		connect(5176, "1", "2", "3");
		// Indices refer to the current list: deleting 0 and 2 of three leaves one file, which is
		// then index 0.
		manager.Aof_CameraSetDeleteFile(new int[] {0, 2});
		app.await(MsgId_User.ACK_DELFILE_OK);
		manager.Aof_CameraSetDeleteFile(0);
		app.await(MsgId_User.ACK_DELFILE_OK);
		assertTrue(camera.files.isEmpty());
		assertFalse(fileList().contains("<FILE>"));
	}

	@Test
	public void regeneratedThumbnailsJoinTheCamerasList() throws Exception {
		connect(5176, "1", "2");
		// Type 1 adds a THM for files 0 and 1 and type 2 an SCN for file 1, so 2 + 2 + 1 = 5
		// files; index 9 fails.
		manager.Aof_CameraSetRegenThmScnFle(new int[] {0, 1}, 1);
		app.await(MsgId_User.ACK_REGENFILE_OK);
		manager.Aof_CameraSetRegenThmScnFle(1, 2);
		app.await(MsgId_User.ACK_REGENFILE_OK);
		String list = fileList();
		assertTrue(list.contains("AOF_0001.THM</PATH>"));
		assertTrue(list.contains("AOF_0002.THM</PATH>"));
		assertTrue(list.contains("AOF_0002.SCN</PATH>"));
		assertEquals(5, camera.files.size());
		manager.Aof_CameraSetRegenThmScnFle(9, 1); // no such file
		app.await(MsgId_User.ACK_REGENFILE_FAIL);
	}

	@Test
	public void formatEmptiesTheCard() throws Exception {
		connect(5176, "1", "2");
		manager.Aof_CameraFormatSD();
		app.await(MsgId_User.ACK_FORMATSD_OK);
		assertTrue(camera.files.isEmpty());
	}

	@Test
	public void aRecordingCameraAnswersBusy() throws Exception {
		// While recording, delete, format, power-off time and reset all answer busy; the file
		// stays and the power-off time stays 300.
		connect(5176, "1");
		manager.Aof_CameraSetRecordMode();
		app.await(MsgId_User.ACK_LIVESTREAM_OK);
		manager.Aof_CameraStartRecord();
		app.await(MsgId_User.ACK_REC_START_FINAL);
		manager.Aof_CameraSetDeleteFile(0);
		app.await(MsgId_User.ACK_DELFILE_BUSY);
		manager.Aof_CameraFormatSD();
		app.await(MsgId_User.ACK_FORMATSD_BUSY);
		manager.Aof_Camera_SetPrivateProfile(600);
		app.await(MsgId_User.ACK_POWEROFF_BUSY);
		manager.Aof_CameraDeviceReset();
		app.await(MsgId_User.ACK_RESET_BUSY);
		assertEquals(1, camera.files.size());
		assertEquals(300, manager.Aof_Camera_GetCurPowerOffValue());
	}

	@Test
	public void refusedDeleteFormatAndProfileAnswerFail() throws Exception {
		connect(5176, "1");
		// One missing index fails the whole delete; a locked card fails format, and 90 is not
		// among the camera's power-off times.
		manager.Aof_CameraSetDeleteFile(new int[] {0, 1}); // there is no second file
		app.await(MsgId_User.ACK_DELFILE_FAIL);
		assertEquals(1, camera.files.size());
		camera.cardLocked = true;
		manager.Aof_CameraFormatSD();
		app.await(MsgId_User.ACK_FORMATSD_FAIL);
		assertEquals(1, camera.files.size());
		manager.Aof_Camera_SetPrivateProfile(90); // not one of the camera's times
		app.await(MsgId_User.ACK_POWEROFF_FAIL);
		assertEquals(300, manager.Aof_Camera_GetCurPowerOffValue());
	}

	@Test
	public void aPasswordChangeWithAWrongOldCredentialIsRefused() throws Exception {
		connect();
		// With the SSID changed the camera refuses the change and the stored password stays
		// "12345678".
		camera.ssid = "AOFCAM_RENAMED"; // the profile the phone holds no longer names the camera
		manager.Aof_Camera_SetPrivateProfile("newpass99".getBytes());
		app.await(MsgId_User.ACK_PWDCHANGE_FAIL);
		assertEquals("12345678", manager.Aof_Camera_GetPassword());
	}

	@Test
	public void deviceResetEndsTheLink() throws Exception {
		connect();
		// Reset is acked and then the camera disconnects.
		manager.Aof_CameraDeviceReset();
		app.await(MsgId_User.ACK_RESET_OK);
		assertEquals(ADDR, app.await(MsgId_User.DEVICE_DISCONNECTED));
	}

	@Test
	public void privateProfileIsReadWithItsGetters() throws Exception {
		connect();
		// powerSaving changes after boot; after the profile fetch and its ack, the getter reads
		// 180.
		camera.powerSaving = 180; // changed on the camera since the session booted
		manager.Aof_Camera_GetPrivateProfile();
		app.await(MsgId_User.ACK_GET_PRIVATE_PROFILE_OK);
		assertEquals("AOFCAM_0102", manager.Aof_Camera_GetPrivateProfileData().ssid);
		assertEquals("12345678", manager.Aof_Camera_GetPassword());
		assertEquals(180, manager.Aof_Camera_GetCurPowerOffValue());
		assertEquals(0, manager.Aof_Camera_GetCurWifiOffValue());
		// The power-saving info has 4 items and shows "3 min" for 180.
		Aof_ParaInfo power = manager.Aof_Camera_GetPowerSavingInfo();
		assertEquals(4, power.item_count);
		assertEquals("3 min", power.Para_Content);
		assertEquals("Off", manager.Aof_Camera_GetWifiPowerSavingInfo().Para_Value_Content_List[0]);
	}

	@Test
	public void privateProfileSetsPasswordAndPowerOffTime() throws Exception {
		connect();
		// The combined set acks the password change before the power-off time; single sets after
		// that ack once each.
		manager.Aof_Camera_SetPrivateProfile("newpass99".getBytes(), 600);
		app.await(MsgId_User.ACK_PWDCHANGE_OK);
		app.await(MsgId_User.ACK_POWEROFF_OK);
		assertEquals("newpass99", manager.Aof_Camera_GetPassword());
		assertEquals(600, manager.Aof_Camera_GetCurPowerOffValue());
		manager.Aof_Camera_SetPrivateProfile("other-pass".getBytes());
		app.await(MsgId_User.ACK_PWDCHANGE_OK);
		manager.Aof_Camera_SetPrivateProfile(60);
		app.await(MsgId_User.ACK_POWEROFF_OK);
		assertEquals("other-pass", manager.Aof_Camera_GetPassword());
		assertEquals(60, camera.powerSaving);
	}

	@Test
	public void wifiPowerOffTimeIsSet() throws Exception {
		connect();
		// The Wi-Fi power-off set is acked with the same ACK_POWEROFF_OK as the power-off time.
		manager.Aof_Camera_SetPrivateProfileWifiPowerOff(300);
		app.await(MsgId_User.ACK_POWEROFF_OK);
		assertEquals(300, manager.Aof_Camera_GetCurWifiOffValue());
	}

	@Test
	public void defaultAppNameIsReadAndSet() throws Exception {
		connect();
		manager.Aof_CameraRequestDefaultAPPName();
		app.await(MsgId_User.ACK_GETAAR_OK);
		assertEquals("org.example.camera", manager.Aof_CameraGetAPPNameInTag());
		manager.Aof_CameraSetDefaultAPPName("org.example.viewer");
		app.await(MsgId_User.ACK_SETAAR_OK);
		assertEquals("org.example.viewer", camera.appName);
		manager.Aof_CameraRequestDefaultAPPName();
		app.await(MsgId_User.ACK_GETAAR_OK);
		assertEquals("org.example.viewer", manager.Aof_CameraGetAPPNameInTag());
	}

	@Test
	public void appNotifyReachesTheCameraAndFtpAccountIsKnown() throws Exception {
		connect();
		// The notice brings no ack, so the camera's appNotices list is polled for up to ten
		// seconds; the channel is idle afterwards.
		manager.Aof_Camera_SendAppNotify2DSC(7);
		long end = System.currentTimeMillis() + 10000;
		while (camera.appNotices.isEmpty() && System.currentTimeMillis() < end)
			Camera122Test.sleep(10);
		assertEquals(Long.valueOf(7), camera.appNotices.get(0));
		assertTrue(manager.Aof_CameraIsTCP_Idle());
		assertEquals("ftp0102", manager.Aof_CameraGetDSCFtpPassword());
		assertEquals(ADDR, manager.Aof_CameraGetDSCFtpIP());
	}

	/* a 122 camera: its channel hands these to the natives, which hold no session; their timeouts free it */
	@Test
	public void a122CamerasChannelRecoversFromTheseCommands() throws Exception {
		// Ten commands go out back to back, then three more each followed by timeoutsPass; a
		// capture afterwards still works, which shows the channel is free.
		connect(5175);
		manager.Aof_CameraDSC_SetZoomStatus(3);
		manager.Aof_CameraDSC_SetTouchFocus(200, 700);
		manager.Aof_SetLvStream();
		manager.Aof_CameraFormatSD();
		manager.Aof_Camera_SetPrivateProfile("newpass99".getBytes(), 600);
		manager.Aof_Camera_SetPrivateProfileWifiPowerOff(300);
		manager.Aof_CameraRequestDefaultAPPName();
		manager.Aof_CameraSetDefaultAPPName("org.example.viewer");
		manager.Aof_Camera_SendAppNotify2DSC(7);
		manager.Aof_CameraDeviceReset();
		timeoutsPass();
		manager.Aof_CameraSetDeleteFile(0);
		timeoutsPass();
		manager.Aof_CameraSetRegenThmScnFle(new int[] {0}, 1);
		timeoutsPass();
		manager.Aof_CameraCapture();
		app.await(MsgId_User.ACK_CAP_ACTION);
		app.await(MsgId_User.DSC_ACTION_CAP_FINAL);
		assertEquals(1, camera.files.size());
	}

	/**
	 * 200 ms later the channel must be busy; idleFor moves the main looper's clock 2.6 s ahead,
	 * running the delayed messages due in that span, then the channel is polled for up to ten
	 * seconds until idle.
	 */
	void timeoutsPass() {
		Camera122Test.sleep(200);
		assertFalse(manager.Aof_CameraIsTCP_Idle());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
		long end = System.currentTimeMillis() + 10000;
		while (!manager.Aof_CameraIsTCP_Idle() && System.currentTimeMillis() < end)
			Camera122Test.sleep(10);
		assertTrue(manager.Aof_CameraIsTCP_Idle());
	}
}
