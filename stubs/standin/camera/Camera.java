/*
 * Stand-in for the Wi-Fi camera (a device that can't be had here): a plain camera on a loopback
 * address of its own. Its state lives here, in plain fields, and every protocol front-end reads
 * and changes it through the operations below: Discovery (UDP 5175/5176), Protocol122 (the "122"
 * text protocol on its command port), HttpFiles (HTTP on port 80) and CommonProtocol (the common
 * protocol's packets on port 9175).
 */
package standin.camera;

import com.fenveno.SDK.aofcameralib.WifiComPacket;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

public class Camera
{
	/* results of an operation; each protocol front-end maps them to its own codes */
	public static final int OK = 0;
	public static final int BUSY = 1;
	public static final int FULL = 2;
	public static final int FAIL = 3;
	public static final int BATTERY_LOW = 4;

	/* modes */
	public static final int MODE_CAPTURE = 0;
	public static final int MODE_MOVIE = 1;
	public static final int MODE_PLAYBACK = 2;

	/* identity, as the discovery reply tells it */
	public final String address;
	public String modelName = "AOFCAM";
	public String type = "1";
	public String productName = "AofCamera";
	public String netMask = "255.0.0.0";
	public String mac = "0AF0C0A80102";
	public String ssid = "AOFCAM_0102";
	public int mediaPort = 554;
	public int commandPort122 = 9122;
	public String endianness = "1";
	/* the discovery port whose queries this camera answers: 5175 for the 122 protocol */
	public int discoveryPort = Discovery.PORT_122;

	/* state; sizes, white balance and FOV are indexes into the camera's own lists */
	public int mode = MODE_CAPTURE;
	public int capSize = 0;
	public int capBurst = 0;
	public int capWB = 0;
	public int capFOV = 0;
	public int capFOVMask = 15;
	public int movieSize = 0;
	public int movieWB = 0;
	public int movieFOV = 0;
	public int movieFOVMask = 15;
	public int freeShots = 500;
	public int maxRecTime = 3600;	/* seconds left on the card */
	public int battery = 80;		/* percent; 101 when on external power */
	public int powerSaving = 300;	/* seconds */
	public boolean recording = false;
	public long recordStart = 0;
	public String date = "";
	public double gpsLatitude = 0;
	public double gpsLongitude = 0;
	public String httpPassword = "CHECK_PASSWORD";	/* the password its HTTP check accepts */
	public final List<CameraFile> files = new ArrayList<CameraFile>();

	/* front-ends that pass the camera's own changes on to a connected phone */
	public interface Listener
	{
		void changed(String name, int value);
	}
	public final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

	public static class CameraFile
	{
		public final String path;
		public final byte[] data;
		public final String time;

		CameraFile(String path, byte[] data, String time)
		{
			this.path = path;
			this.data = data;
			this.time = time;
		}
	}

	private Discovery discovery;
	private Protocol122 protocol122;
	private HttpFiles http;
	CommonProtocol common;

	public Camera(String address)
	{
		this.address = address;
	}

	public void start() throws IOException
	{
		protocol122 = new Protocol122(this);
		http = new HttpFiles(this);
		common = new CommonProtocol(this);
		discovery = new Discovery(this);
	}

	public void stop()
	{
		if (discovery != null)
			discovery.stop();
		if (protocol122 != null)
			protocol122.stop();
		if (http != null)
			http.stop();
		if (common != null)
			common.stop();
	}

	/* the camera closes its link to the phone, as when it is switched off */
	public void dropLink()
	{
		protocol122.dropLink();
		common.dropLink();
	}

	public synchronized int capture()
	{
		int shots = (capBurst == 1) ? 3 : 1;
		if (recording)
			return BUSY;
		if (mode != MODE_CAPTURE)
			return FAIL;
		if (battery != 101 && battery < 5)
			return BATTERY_LOW;
		if (freeShots < shots)
			return FULL;
		// Each shot is a short text naming the GPS position, not image data as a real camera
		// writes.
		for (int i = 0; i < shots; i++)
			addFile("JPG", "shot at " + gpsLatitude + "," + gpsLongitude);
		freeShots -= shots;
		return OK;
	}

	public synchronized int startRecord()
	{
		if (mode != MODE_MOVIE)
			return FAIL;
		if (recording)
			return BUSY;
		if (battery != 101 && battery < 5)
			return BATTERY_LOW;
		if (maxRecTime <= 0)
			return FULL;
		recording = true;
		recordStart = System.currentTimeMillis();
		return OK;
	}

	public synchronized int stopRecord()
	{
		if (!recording)
			return FAIL;
		int seconds = recordingTime();
		recording = false;
		maxRecTime = Math.max(0, maxRecTime - seconds);
		// The movie file is written only at the stop and holds a line of text, not video.
		addFile("MP4", "movie of " + seconds + " s");
		return OK;
	}

	/* seconds since the recording started, 0 when not recording */
	public synchronized int recordingTime()
	{
		return recording ? (int) ((System.currentTimeMillis() - recordStart) / 1000) : 0;
	}

	public synchronized int changeMode(int newMode)
	{
		if (recording)
			return BUSY;
		if (newMode < MODE_CAPTURE || newMode > MODE_PLAYBACK)
			return FAIL;
		mode = newMode;
		return OK;
	}

	/* a setting asked for by the phone; refused when out of the camera's range */
	public synchronized int set(String name, int value)
	{
		if (recording)
			return BUSY;
		switch (name)
		{
			case "capSize": return (value >= 0 && value <= 2) ? ok(capSize = value) : FAIL;
			case "movieSize": return (value >= 0 && value <= 6) ? ok(movieSize = value) : FAIL;
			case "capWB": return (value >= 0 && value <= 4) ? ok(capWB = value) : FAIL;
			case "movieWB": return (value >= 0 && value <= 4) ? ok(movieWB = value) : FAIL;
			case "capFOV": return inMask(capFOVMask, value) ? ok(capFOV = value) : FAIL;
			case "movieFOV": return inMask(movieFOVMask, value) ? ok(movieFOV = value) : FAIL;
			case "capBurst": return (value == 0 || value == 1) ? ok(capBurst = value) : FAIL;
			default: return FAIL;
		}
	}

	/* a change made on the camera itself (its buttons, its battery): kept, then told to the phone */
	public void change(String name, int value)
	{
		synchronized (this)
		{
			switch (name)
			{
				case "battery": battery = value; break;
				case "freePicNum": freeShots = value; break;
				case "maxRecTime": maxRecTime = value; break;
				case "capFOV": capFOV = value; break;
				case "movieFOV": movieFOV = value; break;
				case "capFOVMask": capFOVMask = value; break;
				case "movieFOVMask": movieFOVMask = value; break;
				default: throw new IllegalArgumentException(name);
			}
		}
		for (Listener l : listeners)
			l.changed(name, value);
	}

	public synchronized CameraFile file(String path)
	{
		for (CameraFile f : files)
			if (f.path.equals(path))
				return f;
		return null;
	}

	private int ok(int stored)
	{
		return OK;
	}

	private static boolean inMask(int mask, int index)
	{
		return index >= 0 && index < 31 && ((mask >> index) & 1) == 1;
	}

	private void addFile(String ext, String content)
	{
		String path = String.format("/DCIM/100AOFCM/AOF_%04d.%s", files.size() + 1, ext);
		files.add(new CameraFile(path, content.getBytes(), date));
	}

	/* lens, focus, live view, card and app state that the common protocol's further commands reach */
	public static final int ZOOM_STEPS = 5;
	public int zoomStep = 0;
	public int focusX = 500;
	public int focusY = 500;
	public int focusResult = 0;
	public int liveType = 0;
	public long liveSize = 0;
	public int liveFps = 30;
	public boolean cardLocked = false;
	public String appName = "org.example.camera";
	public final List<Long> appNotices = new CopyOnWriteArrayList<Long>();

	/* type (optical), steps, digital steps, optical and digital position, magnification in hundredths */
	public synchronized int[] zoom()
	{
		int hundredths = 100 + zoomStep * 50;
		return new int[] {1, ZOOM_STEPS, 0, zoomStep, 0, hundredths / 100, hundredths % 100};
	}

	/* the lens actions 1..7: park, standby, tele, wide, tele and wide continued, stop */
	public synchronized int lens(int action)
	{
		if (mode == MODE_PLAYBACK || action < 1 || action > 7)
			return FAIL;
		if (action <= 2)
			zoomStep = 0;
		else if (action == 3 || action == 5)
			zoomStep = Math.min(ZOOM_STEPS - 1, zoomStep + 1);
		else if (action == 4 || action == 6)
			zoomStep = Math.max(0, zoomStep - 1);
		return OK;
	}

	/* a point on the 1000 x 1000 grid of the live view; the result is told in the focus answer */
	public synchronized int touchFocus(int x, int y)
	{
		if (mode == MODE_PLAYBACK || x < 0 || x > 1000 || y < 0 || y > 1000)
		{
			focusResult = WifiComPacket.cFocus_Result.FOCUS_POS_RESULT_FAIL;
			return FAIL;
		}
		focusX = x;
		focusY = y;
		focusResult = WifiComPacket.cFocus_Result.FOCUS_POS_RESULT_SUCCESS;
		return OK;
	}

	public synchronized int deleteFiles(int[] indexes)
	{
		if (recording)
			return BUSY;
		TreeSet<Integer> chosen = chosen(indexes);
		if (chosen == null)
			return FAIL;
		for (int i : chosen.descendingSet())
			files.remove(i);
		return OK;
	}

	/* writes each chosen file's thumbnail (1) or screennail (2) beside it, replacing an older one */
	public synchronized int regenerate(int[] indexes, int type)
	{
		if (recording)
			return BUSY;
		TreeSet<Integer> chosen = chosen(indexes);
		if (chosen == null || (type != 1 && type != 2))
			return FAIL;
		String ext = (type == 1) ? "THM" : "SCN";
		List<CameraFile> made = new ArrayList<CameraFile>();
		for (int i : chosen)
		{
			String path = files.get(i).path;
			made.add(new CameraFile(path.substring(0, path.lastIndexOf('.') + 1) + ext, (ext + " of " + path).getBytes(), date));
		}
		for (CameraFile f : made)
		{
			CameraFile old = file(f.path);
			if (old != null)
				files.set(files.indexOf(old), f);
			else
				files.add(f);
		}
		return OK;
	}

	public synchronized int format()
	{
		if (recording)
			return BUSY;
		if (cardLocked)
			return FAIL;
		// Only the list is emptied; freeShots and maxRecTime keep their values, whereas a real
		// format frees the card's space.
		files.clear();
		return OK;
	}

	/* the indexes into the file list, each once; null when one is outside it */
	private TreeSet<Integer> chosen(int[] indexes)
	{
		TreeSet<Integer> chosen = new TreeSet<Integer>();
		for (int i : indexes)
		{
			if (i < 0 || i >= files.size())
				return null;
			chosen.add(i);
		}
		return chosen;
	}
}
