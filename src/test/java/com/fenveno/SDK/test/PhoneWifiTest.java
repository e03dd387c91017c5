/*
 * Tests AofCamManager joining a camera's access point while the test supplies Wi-Fi state, scan
 * results and broadcasts through Robolectric shadows. The manager runs its own thread with a
 * looper and passes events to the app's main-looper handler, which records each msg.what in
 * events. setUp waits until that thread's looper is running before enabling manual mode. The tests
 * then call Aof_Connect and send broadcasts, checking the stored WifiConfiguration and the event
 * codes. Two tests drive WifiRoamer on its own.
 */
package com.fenveno.SDK.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.IpConfiguration;
import android.net.NetworkInfo;
import android.net.StaticIpConfiguration;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;

import com.fenveno.SDK.aofcameralib.AofCamManager;
import com.fenveno.SDK.msgid.MsgId_User;
import com.fenveno.SDK.net.WifiRoamer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

/** Joining a camera's access point; the test plays Android: scan results and Wi-Fi broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class PhoneWifiTest {
	private static final String SSID = "AOFCAM";
	private static final int AUTHENTICATION_ERROR = 0xAE000001;

	/**
	 * Appended in handleMessage, which runs only while the test idles the main looper, so it
	 * changes only inside those idle calls.
	 */
	private final List<Integer> events = new ArrayList<Integer>();
	private Application app;
	private WifiManager wifi;
	private ConnectivityManager conn;
	private AofCamManager manager;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		conn = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Wi-Fi starts disconnected, so Aof_Connect does not find the phone already joined unless
		// a test sets CONNECTED itself.
		setWifi(NetworkInfo.DetailedState.DISCONNECTED);
		manager = new AofCamManager(app, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				events.add(msg.what);
			}
		});
		manager.start();
		// Once run() has registered for Wi-Fi events, manual mode keeps discovery from starting.
		Field looperField = AofCamManager.class.getDeclaredField("mylooper");
		looperField.setAccessible(true);
		while (looperField.get(manager) == null) Thread.sleep(5);
		CountDownLatch looping = new CountDownLatch(1);
		new Handler((Looper) looperField.get(manager)).post(looping::countDown);
		assertTrue(looping.await(5, TimeUnit.SECONDS));
		manager.Aof_EnableManualMode(true);
	}

	@After
	public void tearDown() throws Exception {
		// The manager's thread is stopped, then joined for up to 5 seconds so it does not outlive
		// the test.
		manager.Aof_deAofCamManager();
		manager.join(5000);
	}

	@Test
	public void joinsWpa2AccessPointAndReportsConnected() throws Exception {
		WifiConfiguration cfg = connectTo("[WPA2-PSK-CCMP][ESS]");
		// "[WPA2-PSK-CCMP]" in the capabilities yields a quoted key with RSN, WPA_PSK and CCMP
		// enabled.
		assertEquals("\"secret99\"", cfg.preSharedKey);
		assertTrue(cfg.allowedProtocols.get(WifiConfiguration.Protocol.RSN));
		assertTrue(cfg.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));
		assertTrue(cfg.allowedPairwiseCiphers.get(WifiConfiguration.PairwiseCipher.CCMP));
		assertTrue(shadowOf(wifi).isNetworkEnabled(cfg.networkId));

		app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)); // Android's scan ends as the phone joins
		androidJoins();
		awaitEvent(MsgId_User.AOF_WIFI_CONNECTED);
		// Advancing the main looper 31 s passes the 30000 ms connect timeout. The sleep and second
		// idle then let any late message arrive, and the list below shows no timeout event.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(MsgId_User.AOF_WIFI_SCAN_COMPLETED, MsgId_User.AOF_WIFI_CONNECTED), events);
	}

	@Test
	public void wrongPasswordReportsAuthenticationError() throws Exception {
		connectTo("[WPA2-PSK-CCMP][ESS]");
		// Supplicant falling to DISCONNECTED with ERROR_AUTHENTICATING must produce
		// AUTHENTICATION_ERROR.
		Intent intent = supplicant(SupplicantState.DISCONNECTED);
		intent.putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING);
		app.sendBroadcast(intent);
		awaitEvent(AUTHENTICATION_ERROR);
	}

	@Test
	public void absentAccessPointTimesOutAndStopsSearching() throws Exception {
		shadowOf(wifi).setScanResults(Collections.<ScanResult>emptyList());
		manager.Aof_Connect(SSID, "secret99", 30000);
		// No AP is visible, so moving the looper 30 s reaches the timeout. Offering the AP
		// afterwards stores no configuration, showing that the search stopped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		awaitEvent(MsgId_User.AOF_WIFI_CONNECTING_TIMEOUT);

		offerAccessPoint("[ESS]");
		app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(wifi.getConfiguredNetworks().isEmpty());
	}

	@Test
	public void openNetworkIsConfiguredWithoutKey() throws Exception {
		WifiConfiguration cfg = connectTo("[ESS]");
		// "[ESS]" with no security tags is configured with key management NONE.
		assertTrue(cfg.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
		assertFalse(cfg.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));
		assertTrue(shadowOf(wifi).isNetworkEnabled(cfg.networkId));
	}

	@Test
	public void lossAfterConnectReportsDisconnected() throws Exception {
		connectTo("[WPA2-PSK-CCMP][ESS]");
		androidJoins();
		awaitEvent(MsgId_User.AOF_WIFI_CONNECTED);
		setWifi(NetworkInfo.DetailedState.DISCONNECTED);
		// After a successful join, a CONNECTIVITY_ACTION showing Wi-Fi disconnected must produce
		// the disconnected event.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		awaitEvent(MsgId_User.AOF_WIFI_DISCONNECTED);
	}

	@Test
	public void connectWhileOnThatSsidReportsConnectedAtOnce() throws Exception {
		// Already connected to SSID: the connected event comes at once and no network
		// configuration is added.
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID(SSID);
		shadowOf(wifi).setConnectionInfo(info);
		setWifi(NetworkInfo.DetailedState.CONNECTED);
		manager.Aof_Connect(SSID, "secret99", 30000);
		awaitEvent(MsgId_User.AOF_WIFI_CONNECTED);
		assertTrue(wifi.getConfiguredNetworks().isEmpty());
	}

	@Test
	public void localIpIsStoredAsStaticConfiguration() throws Exception {
		manager.Aof_setLocalIP("172.16.0.10");
		WifiConfiguration cfg = connectTo("[WPA2-PSK-CCMP][ESS]");
		assertEquals(IpConfiguration.IpAssignment.STATIC, cfg.getIpConfiguration().getIpAssignment());
		StaticIpConfiguration ip = cfg.getStaticIpConfiguration();
		assertEquals("172.16.0.10/24", ip.getIpAddress().toString());
		assertEquals(InetAddress.getByName("172.16.0.254"), ip.getGateway());
		assertEquals(Arrays.asList(InetAddress.getByName("172.16.0.254")), ip.getDnsServers());
	}

	@Test
	public void scanReportsCompletion() {
		List<Integer> scans = new ArrayList<Integer>();
		// The roamer is driven alone. Register ties a handler to the code it sends; one Scan plus
		// an idle gives exactly one message with that code, and the list holds the offered AP.
		WifiRoamer roamer = new WifiRoamer(app);
		roamer.Register(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				scans.add(msg.what);
			}
		}, 0xAE000010);
		roamer.Start();
		offerAccessPoint("[ESS]");
		roamer.Scan();
		shadowOf(Looper.getMainLooper()).idle();
		roamer.Stop();
		assertEquals(Arrays.asList(0xAE000010), scans);
		assertEquals(SSID, roamer.GetWirelessList().get(0).SSID);
	}

	@Test
	public void wifiSwitchAndSoftAp() {
		// Wi-Fi is enabled by default here; the switch goes through WifiManager, and the soft AP
		// stays off.
		assertTrue(manager.Aof_isWifiEnabled());
		manager.Aof_setWifiEnabled(false);
		assertFalse(manager.Aof_isWifiEnabled());
		assertFalse(manager.Aof_isWifiApEnabled());

		WifiConfiguration ap = new WifiConfiguration();
		ap.SSID = "PHONE-AP";
		ap.preSharedKey = "appass12";
		// The AP configuration is set directly on WifiManager, and the manager reads SSID and key
		// back from it.
		wifi.setWifiApConfiguration(ap);
		assertEquals("PHONE-AP", manager.Aof_getWifiApSSID());
		assertEquals("appass12", manager.Aof_getWifiApPassword());
	}

	@Test
	public void macAndLocalIpAddresses() throws Exception {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("02:11:22:33:44:55");
		shadowOf(wifi).setConnectionInfo(info);
		assertEquals("02:11:22:33:44:55", manager.Aof_getMACAddress());

		DhcpInfo dhcp = new DhcpInfo();
		dhcp.ipAddress = 0x0500007F; // 127.0.0.5, first octet in the low byte
		shadowOf(wifi).setDhcpInfo(dhcp);
		assertEquals(InetAddress.getByName("127.0.0.5"), new WifiRoamer(app).GetLocalIPAddr());
	}

	/** Offers the camera's AP in the scan results, connects through the manager, returns the stored configuration. */
	private WifiConfiguration connectTo(String capabilities) {
		// Idling after Aof_Connect runs the manager's main-looper work. Exactly one network must
		// then be stored, its SSID wrapped in double quotes.
		offerAccessPoint(capabilities);
		manager.Aof_Connect(SSID, "secret99", 30000);
		shadowOf(Looper.getMainLooper()).idle();
		List<WifiConfiguration> configured = wifi.getConfiguredNetworks();
		assertEquals(1, configured.size());
		assertEquals("\"" + SSID + "\"", configured.get(0).SSID);
		return configured.get(0);
	}

	private void offerAccessPoint(String capabilities) {
		// One scan result: the camera's SSID, a fixed BSSID, signal level -40 and frequency 2437
		// MHz.
		shadowOf(wifi).setScanResults(Arrays.asList(ShadowScanResult.newInstance(SSID, "02:00:00:00:00:01", capabilities, -40, 2437)));
	}

	/** What Android sends once the phone has joined the AP. */
	private void androidJoins() {
		// Connection info is set before the broadcasts, so the manager sees SSID when supplicant
		// COMPLETED and CONNECTIVITY_ACTION arrive.
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID(SSID);
		shadowOf(wifi).setConnectionInfo(info);
		app.sendBroadcast(supplicant(SupplicantState.COMPLETED));
		setWifi(NetworkInfo.DetailedState.CONNECTED);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	private static Intent supplicant(SupplicantState state) {
		Intent intent = new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
		// The cast picks the putExtra(String, Parcelable) overload, so EXTRA_NEW_STATE holds a
		// SupplicantState.
		intent.putExtra(WifiManager.EXTRA_NEW_STATE, (Parcelable) state);
		return intent;
	}

	private void setWifi(NetworkInfo.DetailedState state) {
		// The network is always marked available, and marked connected only for the CONNECTED
		// state.
		shadowOf(conn).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
			state, ConnectivityManager.TYPE_WIFI, 0, true, state == NetworkInfo.DetailedState.CONNECTED));
	}

	/** Idles the main looper until the app's handler has the code; the manager's own thread forwards it. */
	private void awaitEvent(int code) throws InterruptedException {
		// Up to 500 rounds of idle plus a 10 ms sleep, about 5 s in all. The manager's thread
		// posts asynchronously, so one idle may come too early.
		for (int i = 0; i < 500 && !events.contains(code); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// %#010x prints the missing code as 0x and eight hex digits, next to the codes that did
		// arrive.
		assertTrue(String.format("%#010x in %s", code, events), events.contains(code));
	}
}
