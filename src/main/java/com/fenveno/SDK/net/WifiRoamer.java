/*
 * Moves the device's Wi-Fi onto a chosen access point and reports Wi-Fi events to registered
 * Handlers. A BroadcastReceiver turns scan, supplicant and connectivity broadcasts into event
 * codes. An internal Handler then either forwards those codes to subscribers (NORMAL state) or
 * runs a scan, find and establish sequence (CONNECT state) until it sees a connection, a timeout
 * or an authentication error. Callers set the target with SetDeviceAP, and optionally
 * SetAdvanceSettings, and call Start before Connect so broadcasts reach the receiver; Stop
 * unregisters it. The remaining helpers use reflection for hotspot and static IP settings, and
 * NetworkInterface enumeration for local addresses.
 */
package com.fenveno.SDK.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class WifiRoamer
{
	/**
	 * In CONNECT, a Connect call is in progress: MessageHandler consumes scan results itself and
	 * waits for a connected, timeout or authentication-error code. In NORMAL, events are forwarded
	 * to subscribers.
	 */
	enum ROAMER_STATE
	{
		NONE,
		CONNECT,
		NORMAL
	}

	/**
	 * The static IP settings given through SetAdvanceSettings. Establish reads them only when it
	 * creates a new configuration and mIpAssignment is "STATIC".
	 */
	private String mIpAssignment;
	private String mIpAddr;
	private String mGateway;
	private String mDNS1;
	private String mDNS2;	
	/**
	 * Used only in log lines, to tell several roamers apart.
	 */
	private String mOwnerName = "";
	/**
	 * Target SSID without quotes. Connect and the CONNECT-state handler call equalsIgnoreCase on
	 * it, so SetDeviceAP must run before Connect.
	 */
	private String mDeviceSSID = null;
	private String mDevicePassword = null;
	private Context ActivityContext;
	/**
	 * Starts as NORMAL, so events that arrive before any Connect are forwarded to subscribers.
	 */
	private ROAMER_STATE mCurrentState = ROAMER_STATE.NORMAL;
	private WifiManager NativeWifiMgr;
	private ConnectivityManager NativeConnMgr;
	/**
	 * True from Connect until the target SSID appears in the scan results or the timeout fires.
	 * While it is true, only scan-result and timeout codes are acted on.
	 */
	private boolean mbSearching = false;
	private boolean mbDebugMode = true;
	/**
	 * Set by the receiver when the supplicant reports an authentication error, and cleared by
	 * Connect. The timeout branch reads it to choose which event to report.
	 */
	private boolean mbAuthenticatingError = false;
	/**
	 * Set when the supplicant reaches COMPLETED. In CONNECT state, a connected code is accepted
	 * only after this, so that an earlier association is not taken as success.
	 */
	private boolean mbAuthenticatingCompleted = false;
	/**
	 * Subscriber Handlers, one list per event code. PostMessage sends the code to each Handler in
	 * insertion order, and Register keeps duplicates out.
	 */
	private ArrayList<Handler> MQ_Connected = new ArrayList<Handler>();
	private ArrayList<Handler> MQ_Disconnect = new ArrayList<Handler>();
	private ArrayList<Handler> MQ_ScanResult = new ArrayList<Handler>();
	private ArrayList<Handler> MQ_AuthenticatingError = new ArrayList<Handler>();
	private ArrayList<Handler> MQ_ConnectTimeOut = new ArrayList<Handler>();
	/**
	 * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
	 * that constructs the roamer, and all state changes run on that thread.
	 */
	private MessageHandler MSGHandler = new MessageHandler();
	private MessageReceiver MSGReceiver = new MessageReceiver();

	// Event codes: 0xAE000001 authentication error, 0xAE000002 connected, 0xAE000004 disconnected,
	// 0xAE000008 connect timeout, 0xAE000010 scan results
	private class MessageHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			Log.i("[CommonApp]WifiRoamer", String.format("Roamer(%s) catch message : %#010X", mOwnerName, msg.what));

			// In NORMAL state only scan, connected and disconnected codes are forwarded. An
			// authentication-error code from the receiver falls through to the unknown-message log
			// here.
			if (mCurrentState == ROAMER_STATE.NORMAL)
			{
				if (msg.what == 0xAE000010)
				{
					PostMessage(msg.what);
				}
				else if (msg.what == 0xAE000002 || msg.what == 0xAE000004)
				{
					if (msg.what == 0xAE000002)
					{
						// getSSID returns a quoted name for UTF-8 SSIDs, so the quotes are
						// stripped; for example "\"MyAP\"" becomes MyAP.
						String connectedSSID = NativeWifiMgr.getConnectionInfo().getSSID().replaceAll("\"", "");
						Log.i("[CommonApp]WifiRoamer", String.format("NORMAL : %s", connectedSSID));
					}

					PostMessage(msg.what);
				}
				else
				{
					Log.e("[CommonApp]WifiRoamer", "Unknown Message in NORMAL state");
				}
			}
			else if (mCurrentState == ROAMER_STATE.CONNECT && !IsWifiApEnabled())
			{
				// The timeout code is excluded here so that it reaches the else branch even during
				// the search, which lets it end a search that never found the AP.
				if (mbSearching && msg.what != 0xAE000008)
				{
					if (msg.what == 0xAE000010)
					{
						Log.i("[CommonApp]WifiRoamer", String.format("Search AP (%s)....", mDeviceSSID));
						ScanResult sr = SearchAp(mDeviceSSID);

						if (sr == null)
						{
							// The AP is not yet visible, so a new scan is started. Its
							// SCAN_RESULTS_AVAILABLE broadcast yields another 0xAE000010, and the
							// search loops until the AP is found or the timeout fires.
							NativeWifiMgr.startScan();
						}
						else
						{
							// Found: the search is ended and scan results are unsubscribed before
							// Establish, so later scan broadcasts do not start it again. The
							// queued timeout stays pending until a connected or error code
							// arrives.
							mbSearching = false;
							Unregister(MSGHandler, 0xAE000010);
							MSGHandler.removeMessages(0xAE000010);
							Establish(sr);
						}
					}
					else
					{
						Log.e("[CommonApp]WifiRoamer", "Unknown Message in CONNECT state (Searching)");
					}
				}
				else
				{
					// A connected code counts only when the supplicant has completed, connectivity
					// reports CONNECTED and the SSID matches the target. Any other connected code,
					// for example one from the previous AP, is ignored and the wait goes on.
					if (msg.what == 0xAE000002)
					{
						String connectedSSID = NativeWifiMgr.getConnectionInfo().getSSID().replaceAll("\"", "");

						if (mbAuthenticatingCompleted && IsConnected() && mDeviceSSID.equalsIgnoreCase(connectedSSID))
						{
							Log.i("[CommonApp]WifiRoamer", String.format("AE_WIFI_CONNECTED : %s", connectedSSID));
							mCurrentState = ROAMER_STATE.NORMAL;
							// Cancels the pending timeout so that it cannot later report failure
							// after this success.
							MSGHandler.removeMessages(0xAE000008);
							PostMessage(msg.what);
						}
					}
					else if (msg.what == 0xAE000008)
					{
						// The timeout can fire while the search is still running, so the search
						// flag and the scan subscription are cleared as well. It reports an
						// authentication error instead of a timeout if the supplicant flagged one.
						mCurrentState = ROAMER_STATE.NORMAL;
						mbSearching = false;
						Unregister(MSGHandler, 0xAE000010);
						MSGHandler.removeMessages(0xAE000010);

						if (mbAuthenticatingError)
						{
							PostMessage(0xAE000001);
						}
						else
						{
							PostMessage(0xAE000008);
						}						
					}
					else if (msg.what == 0xAE000001)
					{
						// An authentication error ends the attempt at once and cancels the
						// timeout. The error flag stays set until the next Connect.
						mCurrentState = ROAMER_STATE.NORMAL;
						MSGHandler.removeMessages(0xAE000008);
						PostMessage(msg.what);
					}
					else
					{
						Log.e("[CommonApp]WifiRoamer", "Unknown Message in CONNECT state (Searched)");
					}					
				}
			}
		}
	}
	
	private class MessageReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			String act = intent.getAction();
			Log.i("[CommonApp]WifiRoamer", String.format("Receive broadcast (%s) : %s", mOwnerName, act));

			// The scan code goes through PostMessage and not straight to MSGHandler. MSGHandler
			// receives it only while Connect has it subscribed to scan results; otherwise only
			// external subscribers get it.
			if (act.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
			{
				PostMessage(0xAE000010);
			}
			else if (act.equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION))
			{
				SupplicantState ss = (SupplicantState)intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
				Log.i("[CommonApp]WifiRoamer", String.format("Supplicant (%#010X) state : %s", WifiRoamer.this.hashCode(), ss.toString()));

				// Every state is logged; only COMPLETED changes roamer state.
				switch (ss) {
				case COMPLETED:
					mbAuthenticatingCompleted = true;
					Log.i("[CommonApp]WifiRoamer", "COMPLETED");
					break;
				case DISCONNECTED:
					Log.i("[CommonApp]WifiRoamer", "DISCONNECTED");
					break;
				case DORMANT:
					Log.i("[CommonApp]WifiRoamer", "DORMANT");
					break;
				case FOUR_WAY_HANDSHAKE:
					Log.i("[CommonApp]WifiRoamer", "FOUR_WAY_HANDSHAKE");
					break;
				case GROUP_HANDSHAKE:
					Log.i("[CommonApp]WifiRoamer", "GROUP_HANDSHAKE");
					break;
				case INACTIVE:
					Log.i("[CommonApp]WifiRoamer", "INACTIVE");
					break;
				case INTERFACE_DISABLED:
					Log.i("[CommonApp]WifiRoamer", "INTERFACE_DISABLED");
					break;
				case INVALID:
					Log.i("[CommonApp]WifiRoamer", "INVALID");
					break;
				case SCANNING:
					Log.i("[CommonApp]WifiRoamer", "SCANNING");
					break;
				case UNINITIALIZED:
					Log.i("[CommonApp]WifiRoamer", "UNINITIALIZED");
					break;
				case ASSOCIATED:
					Log.i("[CommonApp]WifiRoamer", "ASSOCIATED");
					break;
				case ASSOCIATING:
					Log.i("[CommonApp]WifiRoamer", "ASSOCIATING");
					break;
				case AUTHENTICATING:
					Log.i("[CommonApp]WifiRoamer", "AUTHENTICATING");
					break;
				default:
					Log.i("[CommonApp]WifiRoamer", "Unknown");
					break;
				}

				// The extra defaults to -1 when it is absent, so only broadcasts that actually
				// carry ERROR_AUTHENTICATING set the flag.
				if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1) == WifiManager.ERROR_AUTHENTICATING)
				{
					Log.w("[CommonApp]WifiRoamer", "Authenticating error");
					mbAuthenticatingError = true;
					MSGHandler.sendEmptyMessage(0xAE000001);
				}
			}
			else if (act.equals(ConnectivityManager.CONNECTIVITY_ACTION))
			{
				// Reads the Wi-Fi network state whatever network the broadcast was about.
				// CONNECTED sends a connected code, CONNECTING sends nothing, and every other
				// state sends a disconnected code.
				NetworkInfo.State connState = NativeConnMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

				if (connState == NetworkInfo.State.CONNECTED)
				{
					MSGHandler.sendEmptyMessage(0xAE000002);
				}

				if (connState != NetworkInfo.State.CONNECTING && connState != NetworkInfo.State.CONNECTED)
				{
					MSGHandler.sendEmptyMessage(0xAE000004);
				}
			}
		}		
	}

	/**
	 * Only fetches the system services; no broadcasts arrive until Start registers the receiver.
	 */
	public WifiRoamer(Context context)
	{
		ActivityContext = context;
		NativeWifiMgr = (WifiManager)ActivityContext.getSystemService(Context.WIFI_SERVICE);
		NativeConnMgr = (ConnectivityManager)ActivityContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/**
	 * Returns the first scan result whose unquoted SSID equals the target exactly
	 * (case-sensitive), or null when none does or no scan has completed.
	 */
	private ScanResult SearchAp(String ssid)
	{
		ScanResult result = null;
		List<ScanResult> APlist = NativeWifiMgr.getScanResults();

		for (ScanResult sr : APlist)
		{
			if (sr.SSID.equals(ssid))
			{
				result = sr;
				break;
			}
		}

		return result;
	}

	/**
	 * Reuses a saved configuration whose quoted SSID matches and refreshes its key. Otherwise it
	 * builds a new one from the scan result's capabilities string, adds it, and then enables the
	 * network either way.
	 */
	private void Establish(ScanResult sr)
	{
		List<WifiConfiguration> cfgList = NativeWifiMgr.getConfiguredNetworks();
		WifiConfiguration wifiCfg = null;
		// Saved configurations store the SSID in double quotes, so the scan SSID is wrapped the
		// same way before comparing and storing.
		String ssid = "\"" + sr.SSID + "\"";

		if (cfgList != null)
		{
			for (WifiConfiguration wc : cfgList)
			{
				if (wc.SSID.equals(ssid))
				{
					Log.i("[CommonApp]WifiRoamer", "Configuration is existed");
					wifiCfg = wc;
					break;
				}
			}
		}

		if (wifiCfg == null)
		{
			wifiCfg = new WifiConfiguration();
			wifiCfg.SSID = ssid;
			// WifiConfiguration takes an ASCII passphrase wrapped in double quotes.
			wifiCfg.preSharedKey = "\"" + mDevicePassword + "\"";

			// It's an unsecured network
			boolean bAuthentication = false;

			// Set WPA2
			if (sr.capabilities.contains("WPA2"))
			{
				wifiCfg.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
				wifiCfg.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
				wifiCfg.status = WifiConfiguration.Status.ENABLED;
				bAuthentication = true;
			}
			else if(sr.capabilities.contains("WPA"))
			{
				wifiCfg.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
				wifiCfg.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
				wifiCfg.status = WifiConfiguration.Status.ENABLED;
				bAuthentication = true;
			}

			// Set PSK
			if (sr.capabilities.contains("PSK"))
			{
				wifiCfg.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
				bAuthentication = true;
			}

			// Set Cipher
			if (sr.capabilities.contains("TKIP"))
			{
				wifiCfg.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
				wifiCfg.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
				bAuthentication = true;
			}

			if(sr.capabilities.contains("CCMP"))
			{
				wifiCfg.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
				wifiCfg.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
				bAuthentication = true;
			}

			// Set EAP
			if(sr.capabilities.contains("EAP"))
			{
				wifiCfg.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.LEAP);
				wifiCfg.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
				bAuthentication = true;
			}

			// Set WEP
			if(sr.capabilities.contains("WEP"))
			{
				wifiCfg.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
				wifiCfg.wepKeys[0] = "\"" + mDevicePassword + "\"";
				wifiCfg.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
				wifiCfg.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
				wifiCfg.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
				wifiCfg.wepTxKeyIndex = 0;
				bAuthentication = true;
			}

			// No flag matched, as with capabilities "[ESS]": the network is treated as open, with
			// key management NONE and an empty WEP key.
			if (!bAuthentication)
			{
				wifiCfg.wepKeys[0] = "";
				wifiCfg.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
				wifiCfg.wepTxKeyIndex = 0;
			}

			// Set IP settings
			if (mIpAssignment != null && mIpAssignment.equals("STATIC") && !mIpAddr.isEmpty())
			{
				// On API 21 and later this creates the StaticIpConfiguration that SetIpAddress,
				// SetGateway and SetDNS fetch, so it has to run first.
				SetIpAssignment(wifiCfg, mIpAssignment);

				try
				{					
					// The prefix length is fixed at 24, which is the netmask 255.255.255.0.
					SetIpAddress(wifiCfg, InetAddress.getByName(mIpAddr), 24);
					
					if (!mGateway.isEmpty())
					{
						SetGateway(wifiCfg, InetAddress.getByName(mGateway));
					}
					
					if (!mDNS1.isEmpty() || !mDNS2.isEmpty())
					{
						InetAddress dns1Addr = null;
						InetAddress dns2Addr = null;
						
						if (!mDNS1.isEmpty()) dns1Addr = InetAddress.getByName(mDNS1);
						if (!mDNS2.isEmpty()) dns2Addr = InetAddress.getByName(mDNS2);
						SetDNS(wifiCfg, dns1Addr, dns2Addr);
					}
				}
				catch (UnknownHostException e)
				{
					e.printStackTrace();
				}
			}

			// addNetwork returns the new network id, or -1 when it fails.
			wifiCfg.networkId = NativeWifiMgr.addNetwork(wifiCfg);
		}
		else
		{
			// For a saved configuration only the passphrase is replaced; its security and IP
			// settings are kept.
			wifiCfg.preSharedKey = "\"" + mDevicePassword + "\"";
			NativeWifiMgr.updateNetwork(wifiCfg);
		}

		// Enable configuration
		NativeWifiMgr.enableNetwork(wifiCfg.networkId, true);
		Log.i("[CommonApp]WifiRoamer", String.format("Enable SSID : %s", wifiCfg.SSID));
	}

	/**
	 * Maps an event code to its subscriber list and sends the same code as an empty message to
	 * each Handler in that list.
	 */
	private void PostMessage(int msgID)
	{
		ArrayList<Handler> mq = null;

		if (msgID == 0xAE000001)
		{
			mq = MQ_AuthenticatingError;
		}
		else if (msgID == 0xAE000002)
		{
			mq = MQ_Connected;
		}
		else if (msgID == 0xAE000008)
		{
			mq = MQ_ConnectTimeOut;
		}
		else if (msgID == 0xAE000004)
		{
			mq = MQ_Disconnect;
		}
		else if (msgID == 0xAE000010)
		{
			mq = MQ_ScanResult;
		}

		if (mbDebugMode) Log.i("[CommonApp]WifiRoamer", String.format("Message queue count %d", mq.size()));

		for (Handler h : mq) {
			h.sendEmptyMessage(msgID);

			if (mbDebugMode) {
				Log.i("[CommonApp]WifiRoamer", String.format("Send message to %s in %s", h.toString(), mOwnerName));
			}
		}
	}

	public void Disconnect()
	{
		NativeWifiMgr.disconnect();
	}

	public void Dump()
	{
		Log.i("[CommonApp]WifiRoamer", "*** Dump data begin ***");
		Log.i("[CommonApp]WifiRoamer", String.format("Wi-Fi AP SSID : %s", GetWifiApSSID()));
		// The password is masked; only whether it exists is logged.
		Log.i("[CommonApp]WifiRoamer", String.format("Wi-Fi AP Password : %s", GetWifiApPassword() == null ? "null" : "******"));
		Log.i("[CommonApp]WifiRoamer", "*** Dump data end ***");
	}

	public WifiInfo GetConnectionInfo()
	{
		return NativeWifiMgr.getConnectionInfo();
	}

	public String GetMacAddress()
	{
		return NativeWifiMgr.getConnectionInfo().getMacAddress();
	}

	/**
	 * Returns the hardware address of the first interface that is not loopback, point-to-point or
	 * virtual and whose name passes VerifyInterfaceName, or "" if there is none.
	 */
	public String GetMacAddress6()
	{
		String result = "";

		try {
			Enumeration<NetworkInterface> enumInterfaces = NetworkInterface.getNetworkInterfaces();

			while (enumInterfaces.hasMoreElements())
			{
				NetworkInterface netInterface = enumInterfaces.nextElement();

				// VerifyInterfaceName accepts names that contain "lo", so the loopback check is
				// what keeps loopback out.
				if (netInterface.isLoopback() || netInterface.isPointToPoint() || netInterface.isVirtual()) continue;
				if (!VerifyInterfaceName(netInterface.getName()))  continue;

				byte[] mac = netInterface.getHardwareAddress();
				StringBuilder sb = new StringBuilder();

				for (int i = 0; i < mac.length; i++)
				{
					// %02X on a byte prints it unsigned, so a byte of -84 becomes AC. A colon
					// follows every byte except the last, giving for example 00:1A:2B:3C:4D:5E.
					sb.append(String.format("%02X%s", mac[i], ((i < mac.length - 1) ? ":" : "")));
				}

				result = sb.toString();
				break;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Reads the hotspot configuration through a hidden WifiManager method by reflection, and
	 * returns null when the reflective call fails.
	 */
	public String GetWifiApPassword()
	{
		String result = null;

		try
		{
			result = GetWifiApConfiguration().preSharedKey;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		return result;
	}

	public String GetWifiApSSID()
	{
		String result = null;

		try
		{
			result = GetWifiApConfiguration().SSID;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		return result;
	}

	public List<ScanResult> GetWirelessList()
	{
		return NativeWifiMgr.getScanResults();
	}

	/**
	 * The receiver acts only on scan, supplicant and connectivity actions. The debug-only actions
	 * and NETWORK_STATE_CHANGED produce just its log line.
	 */
	private IntentFilter GetBroadcastFilter()
	{
		IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		if (mbDebugMode)
		{
			filter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
			filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
			filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		}

		return filter;
	}

	/**
	 * An enabled hotspot counts as connected. Otherwise Wi-Fi must be on and the Wi-Fi network
	 * must be in the CONNECTED state.
	 */
	public boolean IsConnected()
	{
		boolean result = false;

		if (IsWifiApEnabled())
		{
			result = true;
		}
		else if (IsWifiEnabled())
		{
			NetworkInfo.State connState = NativeConnMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

			if (connState == NetworkInfo.State.CONNECTED)
			{
				result = true;
			}
		}

		return result;
	}

	public boolean IsPixproCamera(String ssid)
	{
		boolean result = false;

		// True only for a non-null SSID that contains the fixed marker substring; the match is
		// case-sensitive.
		if (ssid != null && ssid.contains("PIXPRO"))
		{
			result = true;
		}

		return result;
	}

	/**
	 * Calls the hidden isWifiApEnabled through reflection and returns false when the method is
	 * missing or fails.
	 */
	public boolean IsWifiApEnabled()
	{
		boolean result = false;

		try
		{
			Method isWifiApEnabledMethod = NativeWifiMgr.getClass().getMethod("isWifiApEnabled");
			result = (Boolean)isWifiApEnabledMethod.invoke(NativeWifiMgr);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		return result;
	}

	public boolean IsWifiEnabled()
	{
		return NativeWifiMgr.isWifiEnabled();
	}

	public void Scan()
	{
		NativeWifiMgr.startScan();
	}

	/**
	 * The values are read only when Establish creates a new configuration. Pass "" rather than
	 * null for any part that is not used.
	 */
	public void SetAdvanceSettings(String IpAssignment, String IpAddr, String gateway, String dns1, String dns2)
	{
		mIpAssignment = IpAssignment;
		mIpAddr = IpAddr;
		mGateway = gateway;
		mDNS1 = dns1;
		mDNS2 = dns2;
	}

	public void SetDeviceAP(String ssid, String password)
	{
		if (mbDebugMode)
		{
			Log.i("[CommonApp]WifiRoamer", String.format("SSID : %s", ssid));
		}

		mDeviceSSID = ssid;
		mDevicePassword = password;
	}

	public void SetOwnerName(String name)
	{
		mOwnerName = name;
	}

	/**
	 * Calls the hidden setWifiApEnabled by reflection, and returns false when the reflective call
	 * fails.
	 */
	public boolean SetWifiApEnabled(WifiConfiguration wifiConfig, boolean enabled)
	{
		boolean result = false;

		try
		{
			Method setWifiApEnabledMethod = NativeWifiMgr.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
			result = (Boolean)setWifiApEnabledMethod.invoke(NativeWifiMgr, wifiConfig, enabled);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		return result;
	}

	public boolean SetWifiEnabled(boolean enabled)
	{
		return NativeWifiMgr.setWifiEnabled(enabled);
	}

	public void Start()
	{
		// Must run before Connect: the CONNECT state depends on broadcasts reaching MSGReceiver.
		ActivityContext.registerReceiver(MSGReceiver, GetBroadcastFilter());
	}

	public void Stop()
	{
		// Must pair with Start; unregistering a receiver that was never registered throws
		// IllegalArgumentException.
		ActivityContext.unregisterReceiver(MSGReceiver);
	}

	public void Register(Handler handler, int ackEvent)
	{
		// Event codes share the high bits 0xAE000000, so masks combine with OR. For example,
		// 0xAE000012 & 0xAE000002 equals 0xAE000002 and subscribes to connected, while 0xAE000012
		// & 0xAE000004 equals 0xAE000000 and does not subscribe to disconnected.
		if (!MQ_AuthenticatingError.contains(handler) && (ackEvent & 0xAE000001) == 0xAE000001)
		{
			MQ_AuthenticatingError.add(handler);
		}

		if (!MQ_Connected.contains(handler) && (ackEvent & 0xAE000002) == 0xAE000002)
		{
			MQ_Connected.add(handler);
		}

		if (!MQ_ConnectTimeOut.contains(handler) && (ackEvent & 0xAE000008) == 0xAE000008)
		{
			MQ_ConnectTimeOut.add(handler);
		}

		if (!MQ_Disconnect.contains(handler) && (ackEvent & 0xAE000004) == 0xAE000004)
		{
			MQ_Disconnect.add(handler);
		}

		if (!MQ_ScanResult.contains(handler) && (ackEvent & 0xAE000010) == 0xAE000010)
		{
			MQ_ScanResult.add(handler);
		}
	}

	// Unregister the event message
	public void Unregister(Handler handler, int ackEvent) {
		// Uses the same mask test as Register; removing a Handler that is not in a list leaves the
		// list as it was.
		if ((ackEvent & 0xAE000001) == 0xAE000001) {
			MQ_AuthenticatingError.remove(handler);
		}

		if ((ackEvent & 0xAE000002) == 0xAE000002) {
			MQ_Connected.remove(handler);
		}

		if ((ackEvent & 0xAE000008) == 0xAE000008) {
			MQ_ConnectTimeOut.remove(handler);
		}

		if ((ackEvent & 0xAE000004) == 0xAE000004) {
			MQ_Disconnect.remove(handler);
		}

		if ((ackEvent & 0xAE000010) == 0xAE000010) {
			MQ_ScanResult.remove(handler);
		}
	}

	// Connect to the device
	public void Connect(long timeout) {
		Log.i("[CommonApp]WifiRoamer", "Start Connection Procedure... +");

		// A hotspot counts as connected, so success is reported at once without any scan.
		if (IsWifiApEnabled())
		{
			PostMessage(0xAE000002);
		}
		else
		{
			boolean bReConnect = true;

			// Already on the target SSID: success is reported and no new attempt is made.
			if (IsConnected())
			{
				String connectedSSID = NativeWifiMgr.getConnectionInfo().getSSID().replaceAll("\"", "");

				if (mDeviceSSID.equalsIgnoreCase(connectedSSID))
				{
					bReConnect = false;
					PostMessage(0xAE000002);
				}
			}

			if (bReConnect)
			{
				// The flags are reset before switching to CONNECT, so that leftovers from an
				// earlier attempt cannot cut this one short or confirm it early.
				mbSearching = true;
				mbAuthenticatingError = false;
				mbAuthenticatingCompleted = false;
				mCurrentState = ROAMER_STATE.CONNECT;
				// Subscribing MSGHandler routes the receiver's scan broadcasts to it. The
				// immediate scan code checks the cached results without waiting for a new scan,
				// and the timeout is in milliseconds.
				Register(MSGHandler, 0xAE000010);
				MSGHandler.sendEmptyMessage(0xAE000010);
				MSGHandler.sendEmptyMessageDelayed(0xAE000008, timeout);
			}
		}

		Log.i("[CommonApp]WifiRoamer", "Start Connection Procedure... -");
	}

	public InetAddress GetLocalIPAddr()
	{
		InetAddress result = null;
		
		// Returns null while Wi-Fi is off.
		if (NativeWifiMgr.isWifiEnabled())
		{
			DhcpInfo dhcpInfo = NativeWifiMgr.getDhcpInfo ();
			// ipAddress holds the first octet in its low byte and toByteArray is big-endian, so the
			// bytes are reversed first. toByteArray drops leading zeros, so an unset address (0)
			// ends in UnknownHostException and a null result.
			byte [] addrBytes = BigInteger.valueOf(Integer.reverseBytes(dhcpInfo.ipAddress)).toByteArray();
	        
			try {
				result = InetAddress.getByAddress(addrBytes);
			} catch (UnknownHostException e) {
				e.printStackTrace();
			}			
		}
		
		return result;
	}
	
	/**
	 * Walks the qualifying interfaces and their non-loopback IPv4 addresses. Each one overwrites
	 * result, so the value returned comes from the last one examined, and null is logged as a
	 * warning.
	 */
	public InetAddress GetBroadcastAddr() {
		InetAddress result = null;

		try {
			Enumeration<NetworkInterface> enumInterfaces = NetworkInterface.getNetworkInterfaces();

			while (enumInterfaces.hasMoreElements())
			{
				NetworkInterface netInterface = enumInterfaces.nextElement();

				if (netInterface.isLoopback() || netInterface.isPointToPoint() || netInterface.isVirtual()) continue;
				if (!VerifyInterfaceName(netInterface.getName()))  continue;

				Enumeration<InetAddress> enumAddr = netInterface.getInetAddresses();

				while (enumAddr.hasMoreElements())
				{
					InetAddress addr = enumAddr.nextElement();

					if (!addr.isLoopbackAddress() && addr.getAddress().length == 4)
					{
						NetworkInterface ni = NetworkInterface.getByInetAddress(addr);
						List<InterfaceAddress> ia = ni.getInterfaceAddresses();

						for (InterfaceAddress interfaceAddress : ia) {
							result = interfaceAddress.getBroadcast();

							if (result != null) {
								break;
							}
						}
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		if (result == null) {
			Log.w("[CommonApp]WifiRoamer", "Broadcast address is null");
		}

		return result;
	}
	
	/**
	 * Matches by substring, so "wlan0" and "swlan0" both pass while "rmnet0" fails. Each name
	 * tested is logged.
	 */
	private boolean VerifyInterfaceName(String InterfaceName) {
        boolean result = false;
        Log.i("[CommonApp]WifiRoamer", String.format("My name is %s", InterfaceName));
        
        if (InterfaceName.contains("ap0"))        result = true;
        if (InterfaceName.contains("eth0"))       result = true;
        if (InterfaceName.contains("lo"))         result = true;
        if (InterfaceName.contains("mon.wlan1"))  result = true;
        if (InterfaceName.contains("sit0"))       result = true;
        if (InterfaceName.contains("wlan0"))      result = true;
        if (InterfaceName.contains("wlan1"))      result = true;
        
        return result;
    }
	  
	/**
	 * On API 21 and later it sets the assignment enum inside IpConfiguration and writes it back,
	 * then makes sure a StaticIpConfiguration exists. Earlier versions set the field on
	 * WifiConfiguration directly.
	 */
	private void SetIpAssignment(WifiConfiguration wifiCfg, String ip)
	{
		try
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			{
				// Get IP configuration
				Method getIpCfgMethod = wifiCfg.getClass().getMethod("getIpConfiguration");
				Object ipConfig = getIpCfgMethod.invoke(wifiCfg);
				
				// Set IP assignment
				SetEnumField(ipConfig, "ipAssignment", ip);
				wifiCfg.getClass().getMethod("setIpConfiguration", ipConfig.getClass()).invoke(wifiCfg, ipConfig);
				
				// Get static IP configuration
				Method method = wifiCfg.getClass().getMethod("getStaticIpConfiguration");
				Object staticIpConfig = method.invoke(wifiCfg);
				
				// Create static IP configuration
								
				if (staticIpConfig == null)
				{
					// Created when it is missing, so that the later address, gateway and DNS
					// setters have an object to write into.
					Class<?> sicClass = Class.forName("android.net.StaticIpConfiguration");
					Constructor<?> sicConstructor = sicClass.getConstructor();
					staticIpConfig = sicConstructor.newInstance();			
					
					// Set static IP configuration
					method = wifiCfg.getClass().getMethod("setStaticIpConfiguration", staticIpConfig.getClass());
					method.invoke(wifiCfg, staticIpConfig);
				}
			}
			else
			{
				// Legacy API
				SetEnumField(wifiCfg, "ipAssignment", ip);
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The string must name a constant of the field's enum type, for example "STATIC". Enum.valueOf
	 * throws IllegalArgumentException for any other value, and callers do not catch it.
	 */
	private void SetEnumField(Object obj, String name, String value) throws IllegalAccessException, NoSuchFieldException {
		Field field = obj.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(obj, Enum.valueOf((Class<Enum>) field.getType(), value));
		field.setAccessible(false);
	}
	
	/**
	 * On API 21 and later it stores a LinkAddress in StaticIpConfiguration.ipAddress, which
	 * SetIpAssignment must already have created. Earlier versions replace the linkProperties
	 * address list with this single entry.
	 */
	private void SetIpAddress(WifiConfiguration wifiCfg, InetAddress ipaddr, int prefixLength) {
		try
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			{
				// Link Address
				Class<?> laClass = Class.forName("android.net.LinkAddress");
				Constructor<?> laConstructor = laClass.getConstructor(InetAddress.class, int.class);
				Object linkAddress = laConstructor.newInstance(ipaddr, prefixLength);
				
				Method method = wifiCfg.getClass().getMethod("getStaticIpConfiguration");
				Object staticIpConfig = method.invoke(wifiCfg);
				
				Field ipAddressField = staticIpConfig.getClass().getField("ipAddress");
				ipAddressField.set(staticIpConfig, linkAddress);
			}
			else
			{
				// Get target field: linkProperties
				Object linkProperties = GetField(wifiCfg, "linkProperties");
				
				// Set property
				if (linkProperties != null)
				{
					Class<?> laClass = Class.forName("android.net.LinkAddress");
					Constructor<?> laConstructor = laClass.getConstructor(InetAddress.class, int.class);
					Object linkAddress = laConstructor.newInstance(ipaddr, prefixLength);
					ArrayList mLinkAddresses = (ArrayList)GetDeclaredField(linkProperties, "mLinkAddresses");
					mLinkAddresses.clear();
					mLinkAddresses.add(linkAddress);				
				}
			}
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads a public field, including inherited ones; GetDeclaredField is used for private fields
	 * of the object's own class.
	 */
	private Object GetField(Object obj, String name) throws NoSuchFieldException, IllegalAccessException {
		Field f = obj.getClass().getField(name);
		return f.get(obj);
	}
	
	/**
	 * On API 21 and later it sets StaticIpConfiguration.gateway. Earlier versions replace every
	 * route in linkProperties with a single RouteInfo built from the gateway.
	 */
	private void SetGateway(WifiConfiguration wifiCfg, InetAddress gateway) {
		try
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			{
				Method method = wifiCfg.getClass().getMethod("getStaticIpConfiguration");
				Object staticIpConfig = method.invoke(wifiCfg);
				
				Field gatewayField = staticIpConfig.getClass().getField("gateway");
				gatewayField.set(staticIpConfig, gateway);
			}
			else
			{
				// Get target field: linkProperties
				Object linkProperties = GetField(wifiCfg, "linkProperties");
				
				// Set property	
				if (linkProperties != null)
				{
					Class<?> riClass = Class.forName("android.net.RouteInfo");
					Constructor<?> riConstructor = riClass.getConstructor(InetAddress.class);
					Object routeInfo = riConstructor.newInstance(gateway);
					ArrayList mRoutes = (ArrayList)GetDeclaredField(linkProperties, "mRoutes");
					mRoutes.clear();
					mRoutes.add(routeInfo);				
				}
			}
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}		        
	}
	
	/**
	 * The existing list is cleared and only non-null servers are added, so dns1 null with dns2 set
	 * leaves a single server.
	 */
	private void SetDNS(WifiConfiguration wifiCfg, InetAddress dns1, InetAddress dns2) {
		try
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			{
				Method method = wifiCfg.getClass().getMethod("getStaticIpConfiguration");
				Object staticIpConfig = method.invoke(wifiCfg);
								
				Field f = staticIpConfig.getClass().getDeclaredField("dnsServers");
				f.setAccessible(true);
				ArrayList<InetAddress> mDnses = (ArrayList<InetAddress>)f.get(staticIpConfig);
				
				mDnses.clear();
				if (dns1 != null) mDnses.add(dns1);
				if (dns2 != null) mDnses.add(dns2);
			}
			else
			{
				// Get target field: linkProperties
				Object linkProperties = GetField(wifiCfg, "linkProperties");
				
				// Set property
				if (linkProperties != null)
				{
					ArrayList<InetAddress> dnses = (ArrayList)GetDeclaredField(linkProperties, "mDnses");
					dnses.clear();
					if (dns1 != null) dnses.add(dns1);
					if (dns2 != null) dnses.add(dns2);
				}
			}
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}		        
	}
	
	private void UpdateAPState() {
		GetAPConnectionInfo();
	}
	
	private Object GetDeclaredField(Object obj, String name) throws NoSuchFieldException, IllegalAccessException, IllegalArgumentException {
		Field f = obj.getClass().getDeclaredField(name);
		f.setAccessible(true);		
		return f.get(obj);
	}
	
	/**
	 * Calls the hidden getWifiApConfiguration by reflection; the callers read fields from the
	 * result directly.
	 */
	private WifiConfiguration GetWifiApConfiguration() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException
	{
		Method getApConfigurationMethod = NativeWifiMgr.getClass().getMethod("getWifiApConfiguration");
		return (WifiConfiguration)getApConfigurationMethod.invoke(NativeWifiMgr);
	}
	 
	/**
	 * Parses the kernel ARP table, where each row is IP, HW type, Flags, HW address, Mask and
	 * Device. The header row's fourth token is not a MAC address, so the pattern check skips it.
	 */
	private ArrayList<Device> GetAPConnectionInfo() {
		ArrayList<Device> result = new ArrayList<Device>();
		BufferedReader br = null;

		try {
			br = new BufferedReader(new FileReader ("/proc/net/arp"));
			try {
				String dataLine = null;

				while ((dataLine = br.readLine()) != null){
					String[] token = dataLine.split(" +"); //separated by space
					//IP address HW type Flags HW address Mask Device
					//token[0] = IP address
					//token[1] = HW type
					//token[2] = Flags
					//token[3] = HW (MAC) address
					//token[4] = Mask
					//token[5] = Device name(interface name)
					
					if (token != null && token.length >= 4) {
						//MAC Address validation
						if (token[3].matches("..:..:..:..:..:..")) {
							result.add(new Device(token[0], token[3], token[5]));
							
	        				// isReachable can block for up to 1000 ms per entry, so a long table
	        				// makes this slow.
	        				if( InetAddress.getByName(token[0]).isReachable(1000)){
	        					result.add(new Device(token[0], token[3], token[5]));
	        				}	        				
					
						}//if (token[3].matches(...)
					} //if (token != null && token.length >= 4) {
				}      
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing in finally releases the file even when reading fails partway through.
			if(br != null) {
				try {
					br.close();
 				} catch (IOException e) {
					Log.e(this.getClass().toString(), e.getMessage());
				}
			}
		}

		return result;
	}
	
	/**
	 * Returns the IPv4 address of the wlan0, eth0 or ap0 interface.
	 */
	public InetAddress getIpAddress() {

		// Checks every interface whose display name contains wlan0, eth0 or ap0 and keeps the last
		// non-loopback IPv4 address found. Returns null if there is none or if enumeration fails.
		InetAddress myAddr = null;
		try {
			Enumeration<NetworkInterface> networkInterface = NetworkInterface
					.getNetworkInterfaces();
			while (networkInterface.hasMoreElements()) {
				
				NetworkInterface singleInterface = networkInterface.nextElement();
				
				Enumeration<InetAddress> IpAddresses = singleInterface
						.getInetAddresses();
				
				while (IpAddresses.hasMoreElements()) {
					InetAddress inetAddress = IpAddresses.nextElement();
					String interfacename= singleInterface.getDisplayName();
					
					if (!inetAddress.isLoopbackAddress()&&(interfacename.contains("wlan0")||interfacename.contains("eth0")||interfacename.contains("ap0"))) {
						if (inetAddress.getAddress().length == 4) {
							myAddr = inetAddress;
						}
					}
				}
			}
		} catch (SocketException e) {
			Log.e("[CommonApp]WifiRoamer", e.toString());
			myAddr = null;
		}

		return myAddr;
	}

	/**
	 * Finds the interface that holds the given address and returns its broadcast address, or null
	 * when enumeration throws SocketException.
	 */
	public static InetAddress getBroadcast(InetAddress inetAddr) {
		InetAddress iAddr=null;
		try {
			NetworkInterface netInterface = NetworkInterface.getByInetAddress(inetAddr);
			List<InterfaceAddress> addresses = netInterface.getInterfaceAddresses();

			// The loop keeps the broadcast of the last interface address that has one; IPv6
			// entries have none.
			for (InterfaceAddress interfaceAddress : addresses)
				if (interfaceAddress.getBroadcast() != null)
					iAddr = interfaceAddress.getBroadcast();

			Log.d("[CommonApp]WifiRoamer", "iAddr=" + iAddr);

		} catch (SocketException e) {

			e.printStackTrace();
			Log.d("[CommonApp]WifiRoamer","getBroadcast"+e.getMessage());
			 return null;
		}
		return iAddr;	
	}
}
