// Stand-in for libAofCameraController, the maker's native library behind AofCameraController's
// native methods, which can't be had. A Robolectric shadow binds the natives that the jobs call:
// startSessionJNI connects to the camera's address on WifiComPacket.commandPort, each command goes
// out as a CommonPacket, and a reader thread turns the camera's answers, requests and notices into
// the controller's private RJNI* callbacks, filling AofWiFiInfo, AofDSCStatus and AofPrivateProfile
// through their own private Init and set methods. Callbacks run on the looper of the thread that
// started the session, in the order the camera sent them; a link that closes while the session is
// up reaches RJNIOnCameraSystemMessage(-1).
package standin.camera;

import android.os.Handler;
import android.os.Looper;

import com.fenveno.SDK.aofcameralib.AofCameraController;
import com.fenveno.SDK.aofcameralib.AofDSCStatus;
import com.fenveno.SDK.aofcameralib.AofPrivateProfile;
import com.fenveno.SDK.aofcameralib.AofWiFiInfo;
import com.fenveno.SDK.aofcameralib.WifiComPacket;
import com.fenveno.SDK.constant_id.AofConstantsCmd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

@Implements(AofCameraController.class)
public class ShadowAofCameraController {
	/** The phone side's protocol version, sent in every header. */
	public static final int APP_PROTOCOL_VERSION = 40;
	/** Element ids of answers that have none of their own in WifiComPacket. */
	public static final int KEY_ID = 0, FTP_PASSWORD_ID = WifiComPacket.cCMD_PARA_ID.PASSWD_TYPE_ID;
	public static final int POWER_SAVING_ID = 1, WIFI_SAVING_ID = 2, FW_VERSION_ID = 1, FW_FREE_SIZE_ID = 2;
	public static final int SYSTEM_MESSAGE_ID = 1;
	/** Commands whose callers read the camera's plain busy, fail or action ack as it came (0: all three). */
	private static final int[][] RAW_ACKS = {
		{1005, AofConstantsCmd.ACK_BUSY}, {1009, AofConstantsCmd.ACK_FAIL}, {1014, AofConstantsCmd.ACK_BUSY},
		{1019, AofConstantsCmd.ACK_BUSY}, {1019, AofConstantsCmd.ACK_FAIL}, {1023, AofConstantsCmd.ACK_BUSY},
		{1023, AofConstantsCmd.ACK_ACTION}, {1021, 0}, {1022, 0}, {1024, 0}, {1025, 0}};

	@RealObject
	private AofCameraController real;
	private volatile Session session;
	private String deviceName = "";

	private class Session extends Thread {
		final Socket socket = new Socket();
		final Handler callbacks;
		volatile boolean stopping;
		boolean versionKnown;

		Session(Looper looper) {
			callbacks = new Handler(looper);
			setDaemon(true);
		}

		@Override
		public void run() {
			try {
				CommonPacket p;
				while ((p = CommonPacket.read(socket.getInputStream())) != null)
					deliver(p);
			} catch (IOException e) {
				// the link broke; told below like a closed one
			}
			close();
			if (!stopping)
				post("RJNIOnCameraSystemMessage", new Class<?>[] {int.class}, -1);
		}

		void deliver(CommonPacket p) {
			if (!versionKnown) {
				versionKnown = true;
				post("RJNIOnCameraDscProtocolVersion", new Class<?>[] {int.class}, p.version);
			}
			switch (p.cmdid) {
				case AofConstantsCmd.CMD_ID_NOTIFY_DSC_PARA_CHANGE:
					post("RJNIOnCameraParamChange", new Class<?>[] {AofWiFiInfo.class, int.class}, wifiInfo(p), p.infoID);
					return;
				case AofConstantsCmd.CMD_ID_NOTIFY_DSC_STATUS:
					post("RJNIOnCameraStatusChange", new Class<?>[] {AofDSCStatus.class, int.class}, dscStatus(p), p.infoID);
					return;
				case AofConstantsCmd.CMD_ID_NOTIFY_DSC_SYSTEM_MSG:
					post("RJNIOnCameraSystemMessage", new Class<?>[] {int.class}, p.one(SYSTEM_MESSAGE_ID));
					return;
				case AofConstantsCmd.CMD_ID_GET_UPDATE_FW_INFOR:
					post("RJNIGetUpdateFWInfo", new Class<?>[] {byte[].class, int.class}, p.elements.get(FW_VERSION_ID), p.one(FW_FREE_SIZE_ID));
					break;
				case AofConstantsCmd.CMD_ID_GET_DSC_KEY:
					post("RJNIOnCameraGetFtpPwd", new Class<?>[] {String.class}, p.text(FTP_PASSWORD_ID));
					break;
				default:
					break;
			}
			int cmd = p.cmdid;
			Object data = null;
			if (cmd == AofConstantsCmd.CMD_ID_SEND_APP_STATUS && p.infoID == AofConstantsCmd.APP_STATUS_ID_MODE)
				cmd = modeCommand(p.index);
			switch (cmd) {
				case 1002:
				case 10003:
					data = p.has(AofConstantsCmd.DSC_STATUS_ID_OPERAT_MODE) ? dscStatus(p) : null;
					break;
				case 1004:
				case 1005:
				case 10001:
				case 10002:
				case 10005:
					data = p.elements.isEmpty() ? null : wifiInfo(p);
					break;
				case 1020:
					data = p.text(KEY_ID);
					break;
				case 1022:
					data = p.elements.isEmpty() ? null : privateProfile(p);
					break;
				default:
					data = moreData(this, cmd, p);
					break;
			}
			int status = p.synAck == WifiComPacket.cREQ_RPLY.SYN_REQUEST ? 0 : errCode(cmd, p.synAck);
			post("RJNIOnResponseFromCamera", new Class<?>[] {int.class, int.class, Object.class}, cmd, status, data);
		}

		void post(final String name, final Class<?>[] types, final Object... args) {
			callbacks.post(new Runnable() {
				@Override
				public void run() {
					call(real, name, types, args);
				}
			});
		}

		void close() {
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}

	/** The ids that AofCameraController and WifiComm give the answers to each mode change (a 1001
	 *  answer whose header infoID is APP_STATUS_ID_MODE, the mode in its index). */
	private static int modeCommand(int mode) {
		switch (mode) {
			case AofConstantsCmd.OP_MODE_LIVE_CAPTURE: return AofConstantsCmd.CMD_ID_SET_CAPTURE_MODE;
			case AofConstantsCmd.OP_MODE_LIVE_RECORD: return AofConstantsCmd.CMD_ID_SET_RECORD_MODE;
			case AofConstantsCmd.OP_MODE_PB_DSC: return AofConstantsCmd.CMD_ID_SET_DSC_PLAY_MODE;
			case AofConstantsCmd.OP_MODE_PB_MOBILE: return AofConstantsCmd.CMD_ID_SET_MOBILE_PLAY_MODE;
			case AofConstantsCmd.OP_MODE_LIVE_LOOP_RECORD: return AofConstantsCmd.CMD_ID_SET_LOOPRECORD_MODE;
			default: return AofConstantsCmd.CMD_ID_SEND_APP_STATUS;
		}
	}

	/** The camera's ack as the rx_* handlers of WifiComm read it: 0, a RESPONSE_* code or the raw ack. */
	static int errCode(int cmd, int ack) {
		for (int[] raw : RAW_ACKS)
			if (raw[0] == cmd && (raw[1] == ack || (raw[1] == 0 && (ack == AofConstantsCmd.ACK_BUSY
					|| ack == AofConstantsCmd.ACK_FAIL || ack == AofConstantsCmd.ACK_ACTION))))
				return ack;
		switch (ack) {
			case AofConstantsCmd.ACK_SUCCESS: case AofConstantsCmd.ACK_RESPONSE: case AofConstantsCmd.ACK_SESSION_OK:
			case AofConstantsCmd.ACK_CAP_FINAL: case AofConstantsCmd.ACK_REC_FINAL: case AofConstantsCmd.ACK_LENS_OK:
				return AofConstantsCmd.RESPONSE_SUCCESS;
			case AofConstantsCmd.ACK_SESSION_REFUSED: return AofConstantsCmd.SESSION_REFUSED;
			case AofConstantsCmd.ACK_ACTION: return AofConstantsCmd.RESPONSE_IN_PROGRESS;
			case AofConstantsCmd.ACK_BUSY: case AofConstantsCmd.ACK_CAP_BUSY: case AofConstantsCmd.ACK_REC_BUSY:
			case AofConstantsCmd.ACK_LENS_BUSY:
				return AofConstantsCmd.RESPONSE_BUSY;
			case AofConstantsCmd.ACK_CAP_READY: case AofConstantsCmd.ACK_REC_READY: return AofConstantsCmd.RESPONSE_READY;
			case AofConstantsCmd.ACK_CAP_DISKFULL: case AofConstantsCmd.ACK_REC_DISKFULL: return AofConstantsCmd.RESPONSE_DISKFULL;
			case AofConstantsCmd.ACK_CAP_LENS_ERROR: case AofConstantsCmd.ACK_REC_LENS_ERROR: case AofConstantsCmd.ACK_LENS_ERROR:
				return AofConstantsCmd.RESPONSE_LENS_ERROR;
			case AofConstantsCmd.ACK_NOT_SUPORT: return AofConstantsCmd.RESPONSE_NOT_SUPORT;
			case AofConstantsCmd.ACK_DISK_PROTECT: return AofConstantsCmd.RESPONSE_DISK_PROTECT;
			case AofConstantsCmd.ACK_DISK_FULL: return AofConstantsCmd.RESPONSE_DISK_FULL;
			case AofConstantsCmd.ACK_NAND_FULL: return AofConstantsCmd.RESPONSE_NAND_FULL;
			case AofConstantsCmd.ACK_MAX_FOLDER: return AofConstantsCmd.RESPONSE_MAX_FOLDER;
			case AofConstantsCmd.ACK_BATTERY_END_LEVEL: return AofConstantsCmd.RESPONSE_BATTERY_END_LEVEL;
			case AofConstantsCmd.ACK_FLASH_NOT_READY: return AofConstantsCmd.RESPONSE_FLASH_NOT_READY;
			default: return AofConstantsCmd.RESPONSE_FAILURE;
		}
	}

	private static Object call(Object target, String name, Class<?>[] types, Object... args) {
		try {
			Method m = target.getClass().getDeclaredMethod(name, types);
			m.setAccessible(true);
			return m.invoke(target, args);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(name, e);
		}
	}

	private static final Class<?>[] LIST = {int.class, int.class, int[].class, byte[].class};
	private static final Class<?>[] MASK32 = {int.class, int.class, int.class, byte[].class};
	private static final Class<?>[] MASK64 = {long.class, long.class, long.class, byte[].class};

	/** Parameters: lists are value, count, items; masks are value, available, visible. */
	static AofWiFiInfo wifiInfo(CommonPacket p) {
		AofWiFiInfo w = new AofWiFiInfo(p.infoID, p.one(19), p.one(20), p.one(21), p.one(22), p.one(23), p.one(24),
			p.one(25), p.one(27), p.one(28), p.one(29));
		String[] lists = {null, "InitEV", "InitISO", "InitShutter", "InitAperture", null, "InitPeriod_Cap", "InitTimeElapse"};
		for (int id = 1; id < lists.length; id++)
			if (lists[id] != null && p.has(id))
				list(w, lists[id], p.ints(id), 16);
		if (p.has(33))
			list(w, "InitResAspectRatioInfo", p.ints(33), 8);
		if (p.has(5)) {
			int[] z = p.ints(5);
			call(w, "InitZoom", new Class<?>[] {int.class, int.class, int.class, int.class, int.class, int.class, int.class, byte[].class},
				z[0], z[1], z[2], z[3], z[4], z[5], z[6], new byte[12]);
		}
		String[] masks = {"InitWB", "InitFlash", "InitCap_Size", "InitMov_Size", "InitImgQuality", "InitFov", "InitColorFilter",
			"InitScene", "InitCap_Mode", "InitSelfCapMode", "InitCapOpMode"};
		for (int id = 8; id <= 18; id++) {
			if (!p.has(id))
				continue;
			if (id == 11 || id == 14 || id == 15) {
				long[] m = p.longs(id);
				call(w, masks[id - 8], MASK64, m[1], m[2], m[0], new byte[24]);
			} else {
				int[] m = p.ints(id);
				call(w, masks[id - 8], MASK32, m[1], m[2], m[0], new byte[20]);
			}
		}
		if (p.has(26)) {
			long[] m = p.longs(26);
			call(w, "InitLoopRecord", MASK64, m[1], m[2], m[0], new byte[24]);
		}
		if (p.has(30)) {
			long[] e = p.longs(30);
			call(w, "setEis", new Class<?>[] {long.class, long.class}, e[0], e[1]);
		}
		if (p.has(31))
			call(w, "InitOIS", new Class<?>[] {int.class}, p.one(31));
		if (p.has(32))
			call(w, "SetNightViewValue", new Class<?>[] {int.class}, p.one(32));
		if (p.has(34))
			call(w, "setSupportListInfo", new Class<?>[] {long.class}, p.longs(34)[0]);
		if (p.has(WifiComPacket.cCMD_PARA_ID.SET_FOCUS_X_ID))
			focus(w, p);
		return w;
	}

	private static void list(Object target, String init, int[] v, int reserved) {
		int[] items = new int[v.length - 2];
		System.arraycopy(v, 2, items, 0, items.length);
		call(target, init, LIST, v[0], v[1], items, new byte[reserved]);
	}

	/** Status: one element per DSC_STATUS_ID; live status is size and type, both longs. */
	static AofDSCStatus dscStatus(CommonPacket p) {
		long[] live = p.has(15) ? p.longs(15) : new long[2];
		int[] acc = p.has(17) ? p.ints(17) : new int[3];
		int[] angle = p.has(18) ? p.ints(18) : new int[3];
		AofDSCStatus s = new AofDSCStatus((short) p.one(8), (short) p.one(9), (short) p.one(14), p.one(16), live[0], live[1],
			(short) p.one(13), p.one(12), p.one(11), p.one(10), p.one(7), p.one(6), p.text(5), acc[0], acc[1], acc[2]);
		s.setSensorAngles(angle[0], angle[1], angle[2]);
		if (p.has(19)) {
			int[] eis = p.ints(19);
			call(s, "setEisStateValue", new Class<?>[] {long.class, long.class}, (long) eis[0], (long) eis[1]);
		}
		return s;
	}

	static AofPrivateProfile privateProfile(CommonPacket p) {
		try {
			Constructor<AofPrivateProfile> c = AofPrivateProfile.class.getDeclaredConstructor(String.class, String.class, int.class, int.class);
			c.setAccessible(true);
			int[] power = p.ints(POWER_SAVING_ID), wifi = p.ints(WIFI_SAVING_ID);
			AofPrivateProfile profile = c.newInstance(p.text(WifiComPacket.cCMD_PARA_ID.SSID_TYPE_ID),
				p.text(WifiComPacket.cCMD_PARA_ID.PASSWD_TYPE_ID), power.length > 0 ? power[0] : 0, wifi.length > 0 ? wifi[0] : 0);
			profile.cmd_type = p.infoID;
			if (power.length >= 2)
				list(profile, "InitPowerSavingTime", power, 16);
			if (wifi.length >= 2)
				list(profile, "InitWifiSavingTime", wifi, 16);
			return profile;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private int send(CommonPacket p) {
		Session s = session;
		if (s == null || !s.socket.isConnected() || s.socket.isClosed())
			return AofConstantsCmd.SOCKET_ENOTCONN;
		p.version = APP_PROTOCOL_VERSION;
		try {
			OutputStream out = s.socket.getOutputStream();
			synchronized (s.socket) {
				out.write(p.toBytes());
				out.flush();
			}
			return 0;
		} catch (IOException e) {
			return AofConstantsCmd.SOCKET_EPIPE;
		}
	}

	private static CommonPacket command(int cmdid) {
		return new CommonPacket(cmdid, WifiComPacket.cREQ_RPLY.SYN_REQUEST);
	}

	/** GPS as cGPS holds it: integer part and eight decimal digits of longitude, latitude, altitude. */
	private static int[] gps(double longitude, double latitude, double altitude) {
		double[] v = {longitude, latitude, altitude};
		int[] out = new int[6];
		for (int i = 0; i < 3; i++) {
			out[2 * i] = (int) v[i];
			out[2 * i + 1] = (int) (long) ((v[i] - (long) v[i]) * 100000000L);
		}
		return out;
	}

	@Implementation
	protected int startSessionJNI(double longitude, double latitude, double altitude, String mDSCSSID) {
		if (session != null) {
			session.stopping = true;
			session.close();
		}
		Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
		Session s = new Session(looper);
		try {
			s.socket.connect(new InetSocketAddress(mDSCSSID, WifiComPacket.commandPort), 3000);
		} catch (IOException e) {
			return AofConstantsCmd.SOCKET_ECONNREFUSED;
		}
		session = s;
		s.start();
		return send(command(AofConstantsCmd.CMD_ID_SEND_APP_STATUS)
			.ints(AofConstantsCmd.APP_STATUS_ID_SESSION, WifiComPacket.cAppStatusIdSession.SESSION_START)
			.ints(AofConstantsCmd.APP_STATUS_ID_GPS, gps(longitude, latitude, altitude)));
	}

	@Implementation
	protected int stopSessionJNI() {
		if (session == null)
			return AofConstantsCmd.SOCKET_ENOTCONN;
		session.stopping = true;
		return send(command(AofConstantsCmd.CMD_ID_SEND_APP_STATUS)
			.ints(AofConstantsCmd.APP_STATUS_ID_SESSION, WifiComPacket.cAppStatusIdSession.SESSION_STOP));
	}

	@Implementation
	protected int setDeviceNameJNI(String param) {
		deviceName = param;
		return 0;
	}

	/** The answer to the camera's 2001 request. */
	@Implementation
	protected int sendMobileDeviceNameJNI() {
		CommonPacket p = new CommonPacket(AofConstantsCmd.CMD_ID_GET_MOBILE_DEV_NAME, AofConstantsCmd.ACK_RESPONSE);
		return send(p.text(WifiComPacket.cCMD_PARA_ID.APP_ID_DEV_NAME, deviceName, 64));
	}

	@Implementation
	protected int getDSCParamJNI(int paraid) {
		CommonPacket p = command(AofConstantsCmd.CMD_ID_GET_DSC_PARM);
		p.infoID = paraid;
		return send(p);
	}

	@Implementation
	protected int getDSCStatusJNI() {
		return send(command(AofConstantsCmd.CMD_ID_GET_DSC_STATUS));
	}

	@Implementation
	protected int getDSCKeyJNI() {
		return send(command(AofConstantsCmd.CMD_ID_GET_DSC_KEY));
	}

	@Implementation
	protected int getDSCPrivateProfileJNI() {
		return send(command(AofConstantsCmd.CMD_ID_GET_PRIVATE_PROFILE));
	}

	@Implementation
	protected int getUpdateFWInfoJNI() {
		return send(command(AofConstantsCmd.CMD_ID_GET_UPDATE_FW_INFOR));
	}

	@Implementation
	protected int setDateTimeJNI() {
		return send(command(AofConstantsCmd.CMD_ID_SEND_DATE_TIME)
			.ints(WifiComPacket.cCMD_PARA_ID.APP_ID_TIME, (int) (System.currentTimeMillis() / 1000)));
	}

	private int setMode(int mode) {
		return send(command(AofConstantsCmd.CMD_ID_SEND_APP_STATUS).ints(AofConstantsCmd.APP_STATUS_ID_MODE, mode));
	}

	@Implementation
	protected int setCaptureModeJNI() {
		return setMode(AofConstantsCmd.OP_MODE_LIVE_CAPTURE);
	}

	@Implementation
	protected int setRecordModeJNI() {
		return setMode(AofConstantsCmd.OP_MODE_LIVE_RECORD);
	}

	@Implementation
	protected int setRecordLoopModeJNI() {
		return setMode(AofConstantsCmd.OP_MODE_LIVE_LOOP_RECORD);
	}

	@Implementation
	protected int setDSCPlaybackModeJNI() {
		return setMode(AofConstantsCmd.OP_MODE_PB_DSC);
	}

	@Implementation
	protected int setMobilePlaybackModeJNI() {
		return setMode(AofConstantsCmd.OP_MODE_PB_MOBILE);
	}

	/** GPS goes to the camera as an app notice (1017); its answer lets WifiComm start the capture. */
	@Implementation
	protected int setGpsInfoJNI(double longitude, double latitude, double altitude) {
		return send(command(AofConstantsCmd.CMD_ID_NOTIFY_APP_SYSTEM_MSG)
			.ints(AofConstantsCmd.APP_STATUS_ID_GPS, gps(longitude, latitude, altitude)));
	}

	@Implementation
	protected int captureImageJNI() {
		return send(command(AofConstantsCmd.CMD_ID_CAPTURE)
			.ints(WifiComPacket.cCMD_PARA_ID.CAP_STATUS_ID, WifiComPacket.cCAP_STATUS_ID.CAPTURE_START));
	}

	@Implementation
	protected int stopCaptureImageJNI() {
		return send(command(AofConstantsCmd.CMD_ID_CAPTURE)
			.ints(WifiComPacket.cCMD_PARA_ID.CAP_STATUS_ID, WifiComPacket.cCAP_STATUS_ID.CAPTURE_STOP));
	}

	@Implementation
	protected int startRecordingJNI() {
		return send(command(AofConstantsCmd.CMD_ID_MOVIE_RECORD)
			.ints(WifiComPacket.cCMD_PARA_ID.REC_STATUS_ID, AofConstantsCmd.RECORD_START));
	}

	@Implementation
	protected int stopRecordingJNI() {
		return send(command(AofConstantsCmd.CMD_ID_MOVIE_RECORD)
			.ints(WifiComPacket.cCMD_PARA_ID.REC_STATUS_ID, AofConstantsCmd.RECORD_STOP));
	}

	/** One parameter set (1005): the header's infoID names it, its element carries the value as a long. */
	private int setParam(int infoID, long value) {
		CommonPacket p = command(AofConstantsCmd.CMD_ID_SET_DSC_PARM).longs(infoID, value);
		p.infoID = infoID;
		return send(p);
	}

	@Implementation protected int setEVJNI(int param) { return setParam(1, param); }
	@Implementation protected int setISOJNI(int param) { return setParam(2, param); }
	@Implementation protected int setShutterJNI(int param) { return setParam(3, param); }
	@Implementation protected int setApertureJNI(int param) { return setParam(4, param); }
	@Implementation protected int setPeriodCapJNI(int param) { return setParam(6, param); }
	@Implementation protected int setTimeLapseRecJNI(int param) { return setParam(7, param); }
	@Implementation protected int setWhiteBalanceModeJNI(long param) { return setParam(8, param); }
	@Implementation protected int setFlashJNI(int param) { return setParam(9, param); }
	@Implementation protected int setImageSizeJNI(long param) { return setParam(10, param); }
	@Implementation protected int setVideoSizeJNI(long param) { return setParam(11, param); }
	@Implementation protected int setImgQualityJNI(int param) { return setParam(12, param); }
	@Implementation protected int setFovJNI(int param) { return setParam(13, param); }
	@Implementation protected int setColorFilterJNI(long param) { return setParam(14, param); }
	@Implementation protected int setSceneJNI(long param) { return setParam(15, param); }
	@Implementation protected int setCapModeJNI(int param) { return setParam(16, param); }
	@Implementation protected int setSelfCapModeJNI(int param) { return setParam(17, param); }
	@Implementation protected int setCapOpModeJNI(int param) { return setParam(18, param); }
	@Implementation protected int setBlinkJNI(int param) { return setParam(19, param); }
	@Implementation protected int setAscnJNI(int param) { return setParam(20, param); }
	@Implementation protected int setAspectRatioJNI(int param) { return setParam(21, param); }
	@Implementation protected int setFaceDetectJNI(int param) { return setParam(22, param); }
	@Implementation protected int setSaveRawJNI(int param) { return setParam(23, param); }
	@Implementation protected int setAinmalCapJNI(int param) { return setParam(24, param); }
	@Implementation protected int setBurstCaptureJNI(int param) { return setParam(25, param); }
	@Implementation protected int LoopRecordCameraJNI(long param) { return setParam(26, param); }
	@Implementation protected int setMotionDetectJNI(int param) { return setParam(27, param); }
	@Implementation protected int setUnfoldModeJNI(int param) { return setParam(28, param); }
	@Implementation protected int setGSensorNotificationJNI(int param) { return setParam(29, param); }
	@Implementation protected int setEISJNI(long param) { return setParam(30, param); }
	@Implementation protected int setNightViewJNI(int param) { return setParam(32, param); }

	/** Lens, focus, live view, files, card, reset, profile set, app name and app notices. */
	public static final int APP_NOTIFY_ID = 1, FOCUS_RESULT_ID = 1015;

	/** The answers' data of these commands; a focus answer also updates the parameters held. */
	private static Object moreData(Session s, int cmd, final CommonPacket p) {
		switch (cmd) {
			case AofConstantsCmd.CMD_ID_TOUCH_FOCUS:
				if (p.has(WifiComPacket.cCMD_PARA_ID.SET_FOCUS_X_ID))
					s.callbacks.post(new Runnable() {
						@Override
						public void run() {
							if (AofCameraController.mAofWiFiInfo != null)
								focus(AofCameraController.mAofWiFiInfo, p);
						}
					});
				return null;
			case AofConstantsCmd.CMD_ID_SET_PRIVATE_PROFILE:
				return p.elements.isEmpty() ? null : privateProfile(p);
			case AofConstantsCmd.CMD_ID_GET_NFC_AAR:
				return p.has(WifiComPacket.cCMD_PARA_ID.AAR_TYPE_ID) ? p.text(WifiComPacket.cCMD_PARA_ID.AAR_TYPE_ID) : null;
			default:
				return null;
		}
	}

	private static void focus(AofWiFiInfo w, CommonPacket p) {
		call(w, "InitSetFocus", new Class<?>[] {int.class, int.class, int.class}, p.one(WifiComPacket.cCMD_PARA_ID.SET_FOCUS_X_ID),
			p.one(WifiComPacket.cCMD_PARA_ID.SET_FOCUS_Y_ID), p.one(FOCUS_RESULT_ID));
	}

	@Implementation
	protected int setLensJNI(int param) {
		return send(command(AofConstantsCmd.CMD_ID_SET_LENS).ints(WifiComPacket.cCMD_PARA_ID.SET_LENS_ID, param));
	}

	@Implementation
	protected int setTouchFocusJNI(long param1, long param2) {
		return send(command(AofConstantsCmd.CMD_ID_TOUCH_FOCUS).longs(WifiComPacket.cCMD_PARA_ID.SET_FOCUS_X_ID, param1)
			.longs(WifiComPacket.cCMD_PARA_ID.SET_FOCUS_Y_ID, param2));
	}

	/** Type, then the size and frame rate under the resolution id; all zero asks for the camera's own choice. */
	@Implementation
	protected int setLiveStreamJNI(int param0, long param1, int param2) {
		return send(command(AofConstantsCmd.CMD_ID_LIVE_STREAM).ints(WifiComPacket.cCMD_PARA_ID.LIVESTREAM_TYPE_ID, param0)
			.longs(WifiComPacket.cCMD_PARA_ID.LIVESTREAM_RESOLUTION_ID, param1, param2));
	}

	/** The files are indexes into the camera's file list; the header's count says how many. */
	@Implementation
	protected int deleteFileJNI(int[] filePathList, int fileCount) {
		CommonPacket p = command(AofConstantsCmd.CMD_ID_DEL_FILE).ints(WifiComPacket.cCMD_PARA_ID.DEL_FILES_ID, Arrays.copyOf(filePathList, fileCount));
		p.count = fileCount;
		return send(p);
	}

	@Implementation
	protected int regenThumbnailJNI(int[] filePathList, int fileCount, int onErrorMode) {
		CommonPacket p = command(AofConstantsCmd.CMD_ID_REGEN_THM_SCN).ints(WifiComPacket.cCMD_PARA_ID.REGEN_TYPE_ID, onErrorMode)
			.ints(WifiComPacket.cCMD_PARA_ID.REGEN_FILES_ID, Arrays.copyOf(filePathList, fileCount));
		p.count = fileCount;
		return send(p);
	}

	@Implementation
	protected int formatSDCardJNI() {
		return send(command(AofConstantsCmd.CMD_ID_FORMAT_SD));
	}

	@Implementation
	protected int resetCameraJNI() {
		return send(command(AofConstantsCmd.CMD_ID_RESET));
	}

	/** One part of the private profile (1023); the header's infoID names it, as the answer's cmd_type. */
	private int setProfile(int type, CommonPacket p) {
		p.infoID = type;
		return send(p);
	}

	/** Its callers hand in the SSID of the profile held and the new password. */
	@Implementation
	protected int setDSCPasswordJNI(String oldPassword, String newPassword) {
		return setProfile(AofConstantsCmd.PRIVATE_PROFILE_TYPE_SSID_PASSWD, command(AofConstantsCmd.CMD_ID_SET_PRIVATE_PROFILE)
			.text(WifiComPacket.cCMD_PARA_ID.SSID_TYPE_ID, oldPassword, 32).text(WifiComPacket.cCMD_PARA_ID.PASSWD_TYPE_ID, newPassword, 64));
	}

	@Implementation
	protected int powerOffCameraJNI(int powerType) {
		return setProfile(AofConstantsCmd.PRIVATE_PROFILE_TYPE_POWER_SAVING_TIME,
			command(AofConstantsCmd.CMD_ID_SET_PRIVATE_PROFILE).ints(POWER_SAVING_ID, powerType));
	}

	@Implementation
	protected int wifiPowerOffCameraJNI(int powerType) {
		return setProfile(AofConstantsCmd.PRIVATE_PROFILE_TYPE_WIFI_SAVING_TIME,
			command(AofConstantsCmd.CMD_ID_SET_PRIVATE_PROFILE).ints(WIFI_SAVING_ID, powerType));
	}

	@Implementation
	protected int getNfcAARJNI() {
		return send(command(AofConstantsCmd.CMD_ID_GET_NFC_AAR));
	}

	@Implementation
	protected int setNfcAARJNI(String param) {
		return send(command(AofConstantsCmd.CMD_ID_SET_NFC_AAR).text(WifiComPacket.cCMD_PARA_ID.AAR_TYPE_ID, param, CommonProtocol.AAR_LENGTH));
	}

	/** An app notice goes out as 1017, like the GPS, with the message under its own element. */
	@Implementation
	protected int appNotifyJNI(long param) {
		return send(command(AofConstantsCmd.CMD_ID_NOTIFY_APP_SYSTEM_MSG).longs(APP_NOTIFY_ID, param));
	}
}
