/*
 * Stand-in part: the camera's "common" protocol front-end (see Camera). It answers CommonPackets on
 * its address's command port (WifiComPacket.commandPort, 9175) from the same Camera state as the
 * 122 side: after a session starts it asks for the phone's name (2001), then answers parameters
 * (1004, 1005), status (1002), key (1020), private profile (1022), firmware info (1029), date
 * (1003), modes (1001), GPS (1017), capture (1007) and record (1008), and tells the phone of the
 * camera's own changes (3001, 3002). An answer to 1001 names the app status it answers (mode or
 * session) in its header's infoID and the value in its index. Settings that only this protocol
 * reaches are kept here.
 */
package standin.camera;

import com.fenveno.SDK.aofcameralib.WifiComPacket;
import com.fenveno.SDK.constant_id.AofConstantsCmd;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CommonProtocol implements Camera.Listener
{
	public static final int VERSION = 40;
	/* the camera's own lists, as common flags, in the order of the 122 side's indexes */
	static final long[] WB = {1L, 2L, 4L, 16L, 8192L};
	static final long[] CAP_SIZE = {16384L, 1024L, 32L};
	static final long[] MOVIE_SIZE = {4194304L, 1L << 34, 1L << 33, 524288L, 262144L, 32768L, 65536L};
	static final int OP_SINGLE = 1, OP_MOVIE = 64, OP_BURST = 4096;

	/* settings only this protocol reaches: list ones hold value, count, items; mask ones value, available, visible */
	public final int[][] lists = new int[8][];
	public final long[][] masks = new long[19][];
	public final int[] plain = new int[33];
	public long loopRecord = 1, loopAvailable = 7, eisOn = 0;
	public String httpKey = "aofkey=0102";
	public String ftpPassword = "ftp0102";
	public String wifiPassword = "12345678";
	public int wifiSaving = 0;
	public String firmware = "FW1.02";
	public String phoneName = "";
	private int liveMode = AofConstantsCmd.OP_MODE_LIVE_CAPTURE;

	private final Camera camera;
	private final ServerSocket server;
	private final List<Socket> links = new CopyOnWriteArrayList<Socket>();

	CommonProtocol(Camera camera) throws IOException
	{
		this.camera = camera;
		lists[1] = new int[] {9, 19, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};
		lists[2] = new int[] {0, 6, 0, 1, 2, 3, 4, 5};
		lists[3] = new int[] {14, 5, 4, 8, 14, 24, 34};
		lists[4] = new int[] {1, 2, 1, 2};
		lists[6] = new int[] {0, 4, 0, 1, 2, 3};
		lists[7] = new int[] {0, 4, 0, 1, 2, 3};
		masks[9] = new long[] {2, 7, 7};
		masks[12] = new long[] {1, 7, 7};
		masks[14] = new long[] {0, 7, 7};
		masks[15] = new long[] {0, 0x3ff, 0x3ff};
		masks[16] = new long[] {0, 0xff, 0xff};
		masks[17] = new long[] {0, 7, 7};
		plain[32] = AofConstantsCmd.NIGHT_VIEW_OFF;
		server = new ServerSocket();
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress(InetAddress.getByName(camera.address), WifiComPacket.commandPort));
		camera.listeners.add(this);
		Thread t = new Thread("camera common " + camera.address)
		{
			@Override
			public void run()
			{
				accept();
			}
		};
		t.setDaemon(true);
		t.start();
	}

	/* the reply to a discovery query, as AofCamManager.DeviceRecognizing reads it */
	String discoveryReply()
	{
		return "AOFREPLY:" + camera.modelName + "," + camera.type + "," + camera.productName + "," + camera.address + ","
			+ camera.netMask + "," + camera.mac + "," + camera.mediaPort + "," + WifiComPacket.commandPort + ","
			+ camera.endianness + "," + camera.ssid;
	}

	void stop()
	{
		camera.listeners.remove(this);
		try
		{
			server.close();
		} catch (IOException e)
		{
			// closed already
		}
		dropLink();
	}

	void dropLink()
	{
		for (Socket s : links)
			close(s);
	}

	private void accept()
	{
		while (!server.isClosed())
		{
			try
			{
				final Socket s = server.accept();
				links.add(s);
				Thread t = new Thread("camera common link")
				{
					@Override
					public void run()
					{
						serve(s);
					}
				};
				t.setDaemon(true);
				t.start();
			} catch (IOException e)
			{
				return;
			}
		}
	}

	private void serve(Socket s)
	{
		try
		{
			CommonPacket p;
			while ((p = CommonPacket.read(s.getInputStream())) != null)
				if (!answer(s, p))
					break;
		} catch (IOException e)
		{
			// the phone went away
		}
		close(s);
	}

	private void close(Socket s)
	{
		links.remove(s);
		try
		{
			s.close();
		} catch (IOException e)
		{
			// closed already
		}
	}

	private void send(Socket s, CommonPacket p) throws IOException
	{
		p.version = VERSION;
		OutputStream out = s.getOutputStream();
		synchronized (s)
		{
			out.write(p.toBytes());
			out.flush();
		}
	}

	/* answers one command; false when the session ends */
	private boolean answer(Socket s, CommonPacket p) throws IOException
	{
		CommonPacket r = new CommonPacket(p.cmdid, AofConstantsCmd.ACK_SUCCESS);
		r.infoID = p.infoID;
		if (answerMore(s, p, r))
			return !s.isClosed();
		switch (p.cmdid)
		{
			case AofConstantsCmd.CMD_ID_SEND_APP_STATUS:
				if (p.has(AofConstantsCmd.APP_STATUS_ID_SESSION))
				{
					int session = p.one(AofConstantsCmd.APP_STATUS_ID_SESSION);
					r.synAck = AofConstantsCmd.ACK_SESSION_OK;
					r.infoID = AofConstantsCmd.APP_STATUS_ID_SESSION;
					r.index = session;
					send(s, r);
					if (session == WifiComPacket.cAppStatusIdSession.SESSION_STOP)
						return false;
					send(s, new CommonPacket(AofConstantsCmd.CMD_ID_GET_MOBILE_DEV_NAME, AofConstantsCmd.SYN_REQUEST));
					return true;
				}
				int mode = p.one(AofConstantsCmd.APP_STATUS_ID_MODE);
				r.synAck = ack(camera.changeMode(cameraMode(mode)), AofConstantsCmd.ACK_SESSION_OK, AofConstantsCmd.ACK_BUSY,
					AofConstantsCmd.ACK_SESSION_FAIL, AofConstantsCmd.ACK_SESSION_FAIL, AofConstantsCmd.ACK_SESSION_FAIL);
				if (r.synAck == AofConstantsCmd.ACK_SESSION_OK)
					liveMode = mode;
				r.infoID = AofConstantsCmd.APP_STATUS_ID_MODE;
				r.index = mode;
				send(s, mode == AofConstantsCmd.OP_MODE_PB_DSC ? status(r) : mode == AofConstantsCmd.OP_MODE_PB_MOBILE ? r : params(r));
				return true;
			case AofConstantsCmd.CMD_ID_GET_MOBILE_DEV_NAME:
				phoneName = p.text(WifiComPacket.cCMD_PARA_ID.APP_ID_DEV_NAME);
				return true;
			case AofConstantsCmd.CMD_ID_GET_DSC_PARM:
				send(s, params(r));
				return true;
			case AofConstantsCmd.CMD_ID_SET_DSC_PARM:
				r.synAck = setParam(p.infoID, p.longs(p.infoID)[0]);
				send(s, r.synAck == AofConstantsCmd.ACK_SUCCESS ? params(r) : r);
				return true;
			case AofConstantsCmd.CMD_ID_GET_DSC_STATUS:
				send(s, status(r));
				return true;
			case AofConstantsCmd.CMD_ID_GET_DSC_KEY:
				send(s, r.text(ShadowAofCameraController.KEY_ID, httpKey, 64)
					.text(ShadowAofCameraController.FTP_PASSWORD_ID, ftpPassword, 64));
				return true;
			case AofConstantsCmd.CMD_ID_GET_PRIVATE_PROFILE:
				send(s, r.text(WifiComPacket.cCMD_PARA_ID.SSID_TYPE_ID, camera.ssid, 32)
					.text(WifiComPacket.cCMD_PARA_ID.PASSWD_TYPE_ID, wifiPassword, 64)
					.ints(ShadowAofCameraController.POWER_SAVING_ID, camera.powerSaving, 4, 60, 180, 300, 600)
					.ints(ShadowAofCameraController.WIFI_SAVING_ID, wifiSaving, 3, 0, 300, 600));
				return true;
			case AofConstantsCmd.CMD_ID_GET_UPDATE_FW_INFOR:
				send(s, r.text(ShadowAofCameraController.FW_VERSION_ID, firmware, 16)
					.ints(ShadowAofCameraController.FW_FREE_SIZE_ID, camera.freeShots * 4));
				return true;
			case AofConstantsCmd.CMD_ID_SEND_DATE_TIME:
				camera.date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(p.one(WifiComPacket.cCMD_PARA_ID.APP_ID_TIME) * 1000L));
				send(s, r);
				return true;
			case AofConstantsCmd.CMD_ID_NOTIFY_APP_SYSTEM_MSG:
				if (p.has(AofConstantsCmd.APP_STATUS_ID_GPS))
				{
					int[] g = p.ints(AofConstantsCmd.APP_STATUS_ID_GPS);
					camera.gpsLongitude = g[0] + g[1] / 1e8;
					camera.gpsLatitude = g[2] + g[3] / 1e8;
				}
				send(s, r);
				return true;
			case AofConstantsCmd.CMD_ID_CAPTURE:
				if (p.one(WifiComPacket.cCMD_PARA_ID.CAP_STATUS_ID) == WifiComPacket.cCAP_STATUS_ID.CAPTURE_STOP)
					r.synAck = AofConstantsCmd.ACK_CAP_FINAL;
				else
					r.synAck = ack(camera.capture(), AofConstantsCmd.ACK_CAP_FINAL, AofConstantsCmd.ACK_CAP_BUSY,
						AofConstantsCmd.ACK_CAP_DISKFULL, AofConstantsCmd.ACK_CAP_FAIL, AofConstantsCmd.ACK_BATTERY_END_LEVEL);
				send(s, r);
				if (r.synAck == AofConstantsCmd.ACK_CAP_FINAL)
					camera.change("freePicNum", camera.freeShots);
				return true;
			case AofConstantsCmd.CMD_ID_MOVIE_RECORD:
				boolean start = p.one(WifiComPacket.cCMD_PARA_ID.REC_STATUS_ID) == AofConstantsCmd.RECORD_START;
				r.synAck = ack(start ? camera.startRecord() : camera.stopRecord(), AofConstantsCmd.ACK_REC_FINAL,
					AofConstantsCmd.ACK_REC_BUSY, AofConstantsCmd.ACK_REC_DISKFULL, AofConstantsCmd.ACK_REC_FAIL,
					AofConstantsCmd.ACK_BATTERY_END_LEVEL);
				send(s, r);
				if (!start && r.synAck == AofConstantsCmd.ACK_REC_FINAL)
					camera.change("maxRecTime", camera.maxRecTime);
				return true;
			default:
				r.synAck = AofConstantsCmd.ACK_NOT_SUPORT;
				send(s, r);
				return true;
		}
	}

	private static int ack(int result, int ok, int busy, int full, int fail, int batteryLow)
	{
		switch (result)
		{
			case Camera.OK: return ok;
			case Camera.BUSY: return busy;
			case Camera.FULL: return full;
			case Camera.BATTERY_LOW: return batteryLow;
			default: return fail;
		}
	}

	private static int cameraMode(int commonMode)
	{
		switch (commonMode)
		{
			case AofConstantsCmd.OP_MODE_LIVE_CAPTURE: return Camera.MODE_CAPTURE;
			case AofConstantsCmd.OP_MODE_LIVE_RECORD:
			case AofConstantsCmd.OP_MODE_LIVE_LOOP_RECORD: return Camera.MODE_MOVIE;
			case AofConstantsCmd.OP_MODE_PB_DSC:
			case AofConstantsCmd.OP_MODE_PB_MOBILE: return Camera.MODE_PLAYBACK;
			default: return -1;
		}
	}

	private int operatingMode()
	{
		if (cameraMode(liveMode) == camera.mode)
			return liveMode;
		return camera.mode == Camera.MODE_MOVIE ? AofConstantsCmd.OP_MODE_LIVE_RECORD
			: camera.mode == Camera.MODE_PLAYBACK ? AofConstantsCmd.OP_MODE_PB_DSC : AofConstantsCmd.OP_MODE_LIVE_CAPTURE;
	}

	private static int indexOf(long[] list, long value)
	{
		for (int i = 0; i < list.length; i++)
			if (list[i] == value)
				return i;
		return -1;
	}

	private static long available(long[] list)
	{
		long mask = 0;
		for (long v : list)
			mask |= v;
		return mask;
	}

	private int setParam(int id, long value)
	{
		synchronized (camera)
		{
			if (camera.recording)
				return AofConstantsCmd.ACK_BUSY;
			boolean movie = camera.mode == Camera.MODE_MOVIE;
			int result = Camera.OK;
			switch (id)
			{
				case 8: result = camera.set(movie ? "movieWB" : "capWB", indexOf(WB, value)); break;
				case 10: result = camera.set("capSize", indexOf(CAP_SIZE, value)); break;
				case 11: result = camera.set("movieSize", indexOf(MOVIE_SIZE, value)); break;
				case 13: result = camera.set(movie ? "movieFOV" : "capFOV", Long.numberOfTrailingZeros(value)); break;
				case 25: result = camera.set("capBurst", (int) value); break;
				case 18:
					if (value != OP_SINGLE && value != OP_MOVIE && value != OP_BURST)
						return AofConstantsCmd.ACK_FAIL;
					result = camera.changeMode(value == OP_MOVIE ? Camera.MODE_MOVIE : Camera.MODE_CAPTURE);
					if (result == Camera.OK)
						result = camera.set("capBurst", value == OP_BURST ? 1 : 0);
					break;
				case 1: case 2: case 3: case 4: case 6: case 7:
					int[] list = lists[id];
					for (int i = 2; i < list.length; i++)
						if (list[i] == value)
						{
							list[0] = (int) value;
							return AofConstantsCmd.ACK_SUCCESS;
						}
					return AofConstantsCmd.ACK_FAIL;
				case 9: case 12: case 14: case 15: case 16: case 17:
					long[] mask = masks[id];
					if (Long.bitCount(value) > 1 || (value & ~mask[1]) != 0 || (value == 0 && (id == 9 || id == 12)))
						return AofConstantsCmd.ACK_FAIL;
					mask[0] = value;
					return AofConstantsCmd.ACK_SUCCESS;
				case 26:
					if (Long.bitCount(value) != 1 || (value & ~loopAvailable) != 0)
						return AofConstantsCmd.ACK_FAIL;
					loopRecord = value;
					return AofConstantsCmd.ACK_SUCCESS;
				case 30:
					if (value != 0 && value != 1)
						return AofConstantsCmd.ACK_FAIL;
					eisOn = value;
					return AofConstantsCmd.ACK_SUCCESS;
				case 32:
					if (value != AofConstantsCmd.NIGHT_VIEW_OFF && value != AofConstantsCmd.NIGHT_VIEW_ON)
						return AofConstantsCmd.ACK_FAIL;
					plain[32] = (int) value;
					return AofConstantsCmd.ACK_SUCCESS;
				case 21:
				case 28:
					if (value < (id == 28 ? -1 : 0) || value > (id == 28 ? 10 : 3))
						return AofConstantsCmd.ACK_FAIL;
					plain[id] = (int) value;
					return AofConstantsCmd.ACK_SUCCESS;
				case 19: case 20: case 22: case 23: case 24: case 27: case 29:
					if (value != 0 && value != 1)
						return AofConstantsCmd.ACK_FAIL;
					plain[id] = (int) value;
					return AofConstantsCmd.ACK_SUCCESS;
				default:
					return AofConstantsCmd.ACK_NOT_SUPORT;
			}
			return result == Camera.OK ? AofConstantsCmd.ACK_SUCCESS : result == Camera.BUSY ? AofConstantsCmd.ACK_BUSY : AofConstantsCmd.ACK_FAIL;
		}
	}

	/* every parameter, each under its INFO_ID */
	private CommonPacket params(CommonPacket r)
	{
		synchronized (camera)
		{
			boolean movie = camera.mode == Camera.MODE_MOVIE;
			for (int id = 1; id < lists.length; id++)
				if (lists[id] != null)
					r.ints(id, lists[id]);
			r.ints(5, camera.zoom());
			focus(r);
			r.ints(8, (int) WB[movie ? camera.movieWB : camera.capWB], (int) available(WB), (int) available(WB));
			r.ints(10, (int) CAP_SIZE[camera.capSize], (int) available(CAP_SIZE), (int) available(CAP_SIZE));
			r.longs(11, MOVIE_SIZE[camera.movieSize], available(MOVIE_SIZE), available(MOVIE_SIZE));
			int fovMask = movie ? camera.movieFOVMask : camera.capFOVMask;
			r.ints(13, 1 << (movie ? camera.movieFOV : camera.capFOV), fovMask, fovMask);
			for (int id = 9; id <= 17; id++)
				if (masks[id] != null)
				{
					if (id == 14 || id == 15)
						r.longs(id, masks[id]);
					else
						r.ints(id, (int) masks[id][0], (int) masks[id][1], (int) masks[id][2]);
				}
			int op = movie ? OP_MOVIE : camera.capBurst == 1 ? OP_BURST : OP_SINGLE;
			r.ints(18, op, OP_SINGLE | OP_MOVIE | OP_BURST, OP_SINGLE | OP_MOVIE | OP_BURST);
			for (int id : new int[] {19, 20, 21, 22, 23, 24, 27, 28, 29, 32})
				r.ints(id, plain[id]);
			r.ints(25, camera.capBurst);
			r.longs(26, loopRecord, loopAvailable, loopAvailable);
			r.longs(30, 1, eisOn);
			return r;
		}
	}

	/* the status, each field under its DSC_STATUS_ID */
	private CommonPacket status(CommonPacket r)
	{
		synchronized (camera)
		{
			// The version, network, flash, storage and orientation fields are fixed, and both
			// G-sensor readings are always zero, where a real sensor reports what it measures.
			r.text(AofConstantsCmd.DSC_STATUS_ID_PROTOCOL_VER, "V1.00", 16);
			r.ints(AofConstantsCmd.DSC_STATUS_ID_OPERAT_MODE, operatingMode());
			r.ints(AofConstantsCmd.DSC_STATUS_ID_NETWORK_STATUS, WifiComPacket.cDSC_ID_NETWORK_STATUS.NET_ST_CONNECTED);
			r.ints(AofConstantsCmd.DSC_STATUS_ID_BATTERY_USAGE, camera.battery);
			r.ints(AofConstantsCmd.DSC_STATUS_ID_BATTERY_STATUS, camera.battery == 101 ? 1 : 0);
			r.ints(AofConstantsCmd.DSC_STATUS_ID_REMAINING_RECORD_TIME, camera.maxRecTime);
			r.ints(AofConstantsCmd.DSC_STATUS_ID_CAPTURE_NUMBEROFSHOTS, camera.freeShots);
			r.ints(AofConstantsCmd.DSC_STATUS_ID_FLASH_STATUS, WifiComPacket.cDSC_ID_FLASH_STATUS.FLASH_ST_READY);
			r.ints(AofConstantsCmd.DSC_STATUS_ID_STORAGE_TYPE, AofConstantsCmd.STORAGE_TYPE_SD);
			r.ints(AofConstantsCmd.DSC_STATUS_ID_EP_ORIENTATION, 0);
			r.longs(AofConstantsCmd.DSC_STATUS_ID_LIVE_STATUS, MOVIE_SIZE[camera.movieSize], 0);
			r.ints(AofConstantsCmd.DSC_STATUS_ID_TOTAL_RECORD_TIME, camera.recordingTime());
			r.ints(AofConstantsCmd.DSC_STATUS_ID_G_SENSOR_ACC, 0, 0, 0);
			r.ints(AofConstantsCmd.DSC_STATUS_ID_G_SENSOR_ANGLE, 0, 0, 0);
			return r;
		}
	}

	/* the camera's own changes, told to every connected phone */
	@Override
	public void changed(String name, int value)
	{
		CommonPacket n;
		switch (name)
		{
			case "battery":
				n = status(new CommonPacket(AofConstantsCmd.CMD_ID_NOTIFY_DSC_STATUS, AofConstantsCmd.SYN_NOTIFY));
				n.infoID = AofConstantsCmd.DSC_STATUS_ID_BATTERY_USAGE;
				break;
			case "freePicNum":
				n = status(new CommonPacket(AofConstantsCmd.CMD_ID_NOTIFY_DSC_STATUS, AofConstantsCmd.SYN_NOTIFY));
				n.infoID = AofConstantsCmd.DSC_STATUS_ID_CAPTURE_NUMBEROFSHOTS;
				break;
			case "maxRecTime":
				n = status(new CommonPacket(AofConstantsCmd.CMD_ID_NOTIFY_DSC_STATUS, AofConstantsCmd.SYN_NOTIFY));
				n.infoID = AofConstantsCmd.DSC_STATUS_ID_REMAINING_RECORD_TIME;
				break;
			default:
				n = params(new CommonPacket(AofConstantsCmd.CMD_ID_NOTIFY_DSC_PARA_CHANGE, AofConstantsCmd.SYN_NOTIFY));
				n.infoID = AofConstantsCmd.INFO_ID_FOV;
				break;
		}
		for (Socket s : links)
		{
			try
			{
				send(s, n);
			} catch (IOException e)
			{
				close(s);
			}
		}
	}

	/* the lens, focus, live view, file, card, reset, profile, app name and app notice commands */
	static final int[] POWER_TIMES = {60, 180, 300, 600};
	static final int[] WIFI_TIMES = {0, 300, 600};
	static final String DEFAULT_WIFI_PASSWORD = "12345678";
	static final int AAR_LENGTH = 128;

	/* answers one of these commands; false for any other */
	private boolean answerMore(final Socket s, CommonPacket p, CommonPacket r) throws IOException
	{
		switch (p.cmdid)
		{
			case AofConstantsCmd.CMD_ID_SET_LENS:
				// The zoom step changes at once, with no lens travel time, so the change notice
				// goes out before the answer.
				boolean moved = camera.lens(p.one(WifiComPacket.cCMD_PARA_ID.SET_LENS_ID)) == Camera.OK;
				if (moved)
				{
					CommonPacket n = params(new CommonPacket(AofConstantsCmd.CMD_ID_NOTIFY_DSC_PARA_CHANGE, AofConstantsCmd.SYN_NOTIFY));
					n.infoID = AofConstantsCmd.INFO_ID_ZOOM;
					tell(n);
				}
				r.synAck = moved ? AofConstantsCmd.ACK_LENS_OK : AofConstantsCmd.ACK_LENS_FAIL;
				break;
			case AofConstantsCmd.CMD_ID_TOUCH_FOCUS:
				int x = (int) p.longs(WifiComPacket.cCMD_PARA_ID.SET_FOCUS_X_ID)[0];
				int y = (int) p.longs(WifiComPacket.cCMD_PARA_ID.SET_FOCUS_Y_ID)[0];
				// Only the point and the result are kept; nothing focuses.
				r.synAck = camera.touchFocus(x, y) == Camera.OK ? AofConstantsCmd.ACK_SUCCESS : AofConstantsCmd.ACK_FAIL;
				focus(r);
				break;
			case AofConstantsCmd.CMD_ID_LIVE_STREAM:
				long[] size = p.longs(WifiComPacket.cCMD_PARA_ID.LIVESTREAM_RESOLUTION_ID);
				r.synAck = liveStream(p.one(WifiComPacket.cCMD_PARA_ID.LIVESTREAM_TYPE_ID), size[0], (int) size[1]);
				break;
			case AofConstantsCmd.CMD_ID_DEL_FILE:
				r.synAck = ack(camera.deleteFiles(p.ints(WifiComPacket.cCMD_PARA_ID.DEL_FILES_ID)), AofConstantsCmd.ACK_SUCCESS,
					AofConstantsCmd.ACK_BUSY, AofConstantsCmd.ACK_FAIL, AofConstantsCmd.ACK_FAIL, AofConstantsCmd.ACK_FAIL);
				break;
			case AofConstantsCmd.CMD_ID_REGEN_THM_SCN:
				r.synAck = ack(camera.regenerate(p.ints(WifiComPacket.cCMD_PARA_ID.REGEN_FILES_ID), p.one(WifiComPacket.cCMD_PARA_ID.REGEN_TYPE_ID)),
					AofConstantsCmd.ACK_SUCCESS, AofConstantsCmd.ACK_BUSY, AofConstantsCmd.ACK_FAIL, AofConstantsCmd.ACK_FAIL, AofConstantsCmd.ACK_FAIL);
				break;
			case AofConstantsCmd.CMD_ID_FORMAT_SD:
				/* while it records, the card is taken by that action */
				r.synAck = ack(camera.format(), AofConstantsCmd.ACK_SUCCESS, AofConstantsCmd.ACK_ACTION, AofConstantsCmd.ACK_FAIL,
					AofConstantsCmd.ACK_FAIL, AofConstantsCmd.ACK_FAIL);
				break;
			case AofConstantsCmd.CMD_ID_RESET:
				if (camera.recording)
				{
					r.synAck = AofConstantsCmd.ACK_BUSY;
					break;
				}
				/* the camera's Wi-Fi goes back to its defaults and restarts a moment after the answer, which ends the link */
				wifiPassword = DEFAULT_WIFI_PASSWORD;
				wifiSaving = 0;
				send(s, r);
				// Nothing restarts here: only this link closes, after 500 ms, and the command port
				// stays open for a new link at once.
				new Thread("camera Wi-Fi restart")
				{
					@Override
					public void run()
					{
						try
						{
							Thread.sleep(500);
						} catch (InterruptedException e)
						{
							// restart now
						}
						close(s);
					}
				}.start();
				return true;
			case AofConstantsCmd.CMD_ID_SET_PRIVATE_PROFILE:
				r.synAck = setProfile(p);
				profile(r);
				break;
			case AofConstantsCmd.CMD_ID_GET_NFC_AAR:
				r.text(WifiComPacket.cCMD_PARA_ID.AAR_TYPE_ID, camera.appName, AAR_LENGTH);
				break;
			case AofConstantsCmd.CMD_ID_SET_NFC_AAR:
				String name = p.text(WifiComPacket.cCMD_PARA_ID.AAR_TYPE_ID);
				r.synAck = name.isEmpty() ? AofConstantsCmd.ACK_FAIL : AofConstantsCmd.ACK_SUCCESS;
				if (!name.isEmpty())
					camera.appName = name;
				break;
			case AofConstantsCmd.CMD_ID_NOTIFY_APP_SYSTEM_MSG:
				if (!p.has(ShadowAofCameraController.APP_NOTIFY_ID))
					return false;
				camera.appNotices.add(p.longs(ShadowAofCameraController.APP_NOTIFY_ID)[0]);
				break;
			default:
				return false;
		}
		send(s, r);
		return true;
	}

	private CommonPacket focus(CommonPacket r)
	{
		synchronized (camera)
		{
			return r.ints(WifiComPacket.cCMD_PARA_ID.SET_FOCUS_X_ID, camera.focusX).ints(WifiComPacket.cCMD_PARA_ID.SET_FOCUS_Y_ID, camera.focusY)
				.ints(ShadowAofCameraController.FOCUS_RESULT_ID, camera.focusResult);
		}
	}

	/* the no-argument form (all zero) leaves the choice to the camera: its movie size */
	private int liveStream(int type, long size, int fps)
	{
		synchronized (camera)
		{
			// Only the choice is stored; no stream is sent on mediaPort or anywhere else.
			if (size == 0)
			{
				size = MOVIE_SIZE[camera.movieSize];
				fps = 30;
			}
			if (camera.mode == Camera.MODE_PLAYBACK || indexOf(MOVIE_SIZE, size) < 0)
				return AofConstantsCmd.ACK_FAIL;
			camera.liveType = type;
			camera.liveSize = size;
			camera.liveFps = fps;
			return AofConstantsCmd.ACK_SUCCESS;
		}
	}

	/* the header's infoID names the part: the password of the camera's own SSID, or one of the times */
	private int setProfile(CommonPacket p)
	{
		synchronized (camera)
		{
			if (camera.recording)
				return AofConstantsCmd.ACK_BUSY;
			switch (p.infoID)
			{
				case AofConstantsCmd.PRIVATE_PROFILE_TYPE_SSID_PASSWD:
					String password = p.text(WifiComPacket.cCMD_PARA_ID.PASSWD_TYPE_ID);
					if (!camera.ssid.equals(p.text(WifiComPacket.cCMD_PARA_ID.SSID_TYPE_ID)) || password.length() < 8 || password.length() > 63)
						return AofConstantsCmd.ACK_FAIL;
					wifiPassword = password;
					return AofConstantsCmd.ACK_SUCCESS;
				case AofConstantsCmd.PRIVATE_PROFILE_TYPE_POWER_SAVING_TIME:
					if (Arrays.binarySearch(POWER_TIMES, p.one(ShadowAofCameraController.POWER_SAVING_ID)) < 0)
						return AofConstantsCmd.ACK_FAIL;
					camera.powerSaving = p.one(ShadowAofCameraController.POWER_SAVING_ID);
					return AofConstantsCmd.ACK_SUCCESS;
				case AofConstantsCmd.PRIVATE_PROFILE_TYPE_WIFI_SAVING_TIME:
					if (Arrays.binarySearch(WIFI_TIMES, p.one(ShadowAofCameraController.WIFI_SAVING_ID)) < 0)
						return AofConstantsCmd.ACK_FAIL;
					wifiSaving = p.one(ShadowAofCameraController.WIFI_SAVING_ID);
					return AofConstantsCmd.ACK_SUCCESS;
				default:
					return AofConstantsCmd.ACK_FAIL;
			}
		}
	}

	/* the whole profile: SSID, password, and each time as value, count, items */
	private CommonPacket profile(CommonPacket r)
	{
		synchronized (camera)
		{
			return r.text(WifiComPacket.cCMD_PARA_ID.SSID_TYPE_ID, camera.ssid, 32).text(WifiComPacket.cCMD_PARA_ID.PASSWD_TYPE_ID, wifiPassword, 64)
				.ints(ShadowAofCameraController.POWER_SAVING_ID, times(camera.powerSaving, POWER_TIMES))
				.ints(ShadowAofCameraController.WIFI_SAVING_ID, times(wifiSaving, WIFI_TIMES));
		}
	}

	private static int[] times(int value, int[] items)
	{
		int[] v = new int[items.length + 2];
		v[0] = value;
		v[1] = items.length;
		System.arraycopy(items, 0, v, 2, items.length);
		return v;
	}

	/* a notice to every connected phone */
	private void tell(CommonPacket n)
	{
		for (Socket s : links)
		{
			try
			{
				send(s, n);
			} catch (IOException e)
			{
				close(s);
			}
		}
	}
}
