/*
 * Discovers cameras on the Wi-Fi network and gives the app one "current" camera to control.
 * `instantiate` builds the manager and starts it as its own thread. `run()` then creates the
 * internal handler on a Looper, registers it with the WifiRoamer and, unless manual mode is set,
 * starts a Broadcast discovery thread once Wi-Fi is connected. Discovery replies are parsed by
 * `DeviceRecognizing` or `DeviceRecognizing122` into static fields, and `CheckInDevice` turns each
 * reply from a new address into an AofCamera in `DeviceList`. `AofCams` is the camera that nearly
 * every Aof_Camera* wrapper acts on. User-facing events are copied to every registered outside
 * Handler, and almost all state is static, so it is shared by every instance until
 * `Aof_deAofCamManager` tears it down.
 */
package com.fenveno.SDK.aofcameralib;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.fenveno.SDK.msgid.MsgId_System;
import com.fenveno.SDK.msgid.MsgId_User;
import com.fenveno.SDK.net.WifiRoamer;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class AofCamManager extends Thread{
	private static final String LOG_TAG = "AofCamManager";
	/**
	 * Created in `run()` on the manager's own looper thread, so it stays null until `run()`
	 * executes; a Broadcast thread or camera built from it before then receives null.
	 */
	private static cMsgHandler mMsgHandler = null;
	/**
	 * The single shared discovery sender; it is set back to null whenever discovery is stopped, so
	 * the next start builds a fresh thread instead of restarting a finished one.
	 */
	private static Broadcast broadcastThread = null;
	
	/**
	 * Refreshed each time discovery is started; it is left null when the address lookup throws.
	 */
	public static InetAddress broadcastAddr;
	/**
	 * All 32 bits set, which `getBroadcastAddress` turns into the four bytes of 255.255.255.255.
	 */
	public static int broadcastIp = 0xffffffff;
	
 	/**
 	 * The camera the Aof_Camera* wrappers act on; it is set when the first camera is checked in,
 	 * and it is repointed to the list head or null when a camera is removed.
 	 */
 	public static AofCamera AofCams = null;
 	/**
 	 * Check-in, check-out and release paths lock on this list while they add or remove cameras.
 	 */
 	public static ArrayList<AofCamera> DeviceList = new ArrayList<AofCamera>();
 	/**
 	 * Rebuilt from `DeviceList` by `Aof_CameraGetDSCDeviceDataList`; callers get this shared
 	 * object back, so each later call overwrites what they hold.
 	 */
 	public static ArrayList<AofCameraData> DeviceDataList = new ArrayList<AofCameraData>();

 	/**
 	 * Kept equal to the list size after each change, and used as the DeviceID of a newly added
 	 * camera.
 	 */
 	public static int DeviceCount = 0;
 	private static Context mainContext;
 	
 	/**
 	 * Outside handlers that receive a private copy of each forwarded message.
 	 */
 	private static ArrayList<Handler> MessageOutHandlers = new ArrayList<Handler>();
 	
 	/**
 	 * True only while `Aof_deAofCamManager` runs, so discovery replies arriving during teardown
 	 * cannot add cameras.
 	 */
 	private static boolean isEndingManager = false;
 	/*Device property*/
 	private static String mModelName, mType, mProductName, mIP, mNetMask, mMAC;
 	/**
 	 * These static fields hold the latest parsed reply and persist between replies, so a reply
 	 * missing trailing fields keeps the previous device's values.
 	 */
 	private static String mMediaPort, mCommandPort, mEndianness;
 	private static String mDSCSSID = "";
 	
 	/**
 	 * `DeviceRecognizing` parses only packets containing this marker, and `DeviceRecognizing122`
 	 * skips a leading token that matches it.
 	 */
 	public static String aofReply = "AOFREPLY"; //DSC first MSG
 	
 	/*wifi setting*/
 	private WifiManager mWifi = null;
	/**
	 * Source of Wi-Fi state, hotspot mode and connection events; several public methods call it
	 * without a null check.
	 */
	private WifiRoamer mWifiRoamer;
	/**
	 * Captured in `run()` so teardown can quit the loop and let the thread end.
	 */
	private Looper mylooper = null;
	/**
	 * When true, neither `run()` nor the Wi-Fi-connected event starts discovery; the app must call
	 * `Aof_StartCamManager` or `Aof_DeviceSearching`.
	 */
	private boolean mbManaulMode = false;
	/**
	 * Reference-counted lock acquired in each constructor and released once in teardown; Android
	 * needs it held for the app to receive multicast packets.
	 */
	private WifiManager.MulticastLock mMultiCast;
	private static AofCamManager mInstance = null;
 	
 	/**
 	 * This constructor records itself as the retained instance but neither starts the thread nor
 	 * registers an outside handler; the caller must call `start()` so `run()` creates the internal
 	 * handler.
 	 */
 	public AofCamManager(Context context){
 		isEndingManager = false;
 		mainContext = context;
 		
 		mWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
 		mMultiCast = mWifi.createMulticastLock("just some tag text");
 		mMultiCast.setReferenceCounted(true);
 		mMultiCast.acquire();
 		
 		// The list is static, so building a manager discards any cameras still listed from an
 		// earlier one.
 		DeviceList.clear();
 		mWifiRoamer=new WifiRoamer(context);
 		mInstance = this;
 	}
 	
 	/**
 	 * Registers the outside handler but does not set `mInstance`; `instantiate` does that.
 	 */
 	public AofCamManager(Context context, Handler msghandler){
 		isEndingManager = false;
 		mainContext = context;
 		
 		mWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
 		mMultiCast = mWifi.createMulticastLock("just some tag text");
 		mMultiCast.setReferenceCounted(true);
 		mMultiCast.acquire();
 		
 		DeviceList.clear();
 		mWifiRoamer=new WifiRoamer(context);
 		
 		MsgHandler_Register(msghandler);
 	}
 	
 	/**
 	 * Creates and starts the manager only on the first call; later calls return the existing
 	 * instance and ignore both arguments, so their handler is not registered.
 	 */
 	public static AofCamManager instantiate(Context context, Handler msghandler){
 		if (mInstance == null){
 			mInstance = new AofCamManager(context, msghandler);
 			mInstance.start();
 		}
 		return mInstance;
 	}
 	
 	/**
 	 * Returns null until a manager has been created.
 	 */
 	public static AofCamManager getRetainInstance(){
 		return mInstance;
 	}
 	
 	/**
 	 * Resolves the broadcast address, creates a Broadcast thread only if none exists, and starts
 	 * it only while it is still in state NEW. A Java thread can be started just once, so repeated
 	 * calls while a scan is running have no effect.
 	 */
 	private void CreateBraodcastThread(){
 		Log.i(LOG_TAG, "run CreateBraodcastThread()");
		try {
			broadcastAddr = getBroadcastAddress(); 
		} catch (IOException e) {
			// Discovery still starts; the address is simply left null.
			broadcastAddr = null;
		}
		if (broadcastThread == null) {	
			Log.i(LOG_TAG, "Create broadcastThread");
			broadcastThread = new Broadcast(mMsgHandler, mWifiRoamer.IsWifiApEnabled());
		}
		if (broadcastThread.getState() == Thread.State.NEW)
			broadcastThread.start();
 	}
 
 	@Override
	public void run() {
 		Looper.prepare();	
 		mylooper = Looper.myLooper();
 		mMsgHandler = new cMsgHandler();
 		
 			if (mWifiRoamer != null) {
 			    // The same mask value is passed to `Unregister` in teardown, so the two must stay
 			    // in step.
 			    mWifiRoamer.Register(mMsgHandler, 0xAE00001F);
 				mWifiRoamer.Start();
 			}
		  
 		// If Wi-Fi is already connected, discovery starts now; otherwise it waits for the
 		// connected event handled in `cMsgHandler`.
 		if (!mbManaulMode) {
 			//auto start wifi connect process
			if (mWifiRoamer.IsConnected()){
				CreateBraodcastThread();
			}	
 		}
		
		Looper.loop();
	}
 	
	/**
	 * Receives both camera session events, which carry the device address in `msg.obj`, and roamer
	 * Wi-Fi events. Wi-Fi events are renamed to user IDs before the forwarding test at the end, so
	 * the same message object is what outside handlers see.
	 */
	private class cMsgHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {

			case MsgId_System.ServerDisconnected:	
				Log.i(LOG_TAG, "Device request disconnecting ! Stop device !!");
				Aof_StopDevice((String) msg.obj);
		    	break;
		    	
			case MsgId_System.tcp_connect_fail:	
				Log.i(LOG_TAG, "Device disconnected ! Chectout device !!");
				ReleaseDevice((String) msg.obj);
		    	break;
		    	
			case MsgId_System.tcp_disconnected:	
				Log.i(LOG_TAG, "Device disconnected ! Chectout device !!");
				ReleaseDevice((String) msg.obj);
		    	break;		    	
		    	
			// Discovery starts only in auto mode and only when no thread exists; because
			// StopAllDevices nulls the thread, a reconnect after a drop restarts scanning.
			case 0xAE000002: // wifi connected
				msg.what = MsgId_User.AOF_WIFI_CONNECTED;				
				if (!mbManaulMode && broadcastThread == null) {
				   Log.i(LOG_TAG, "cMsgHandler AOF_WIFI_CONNECTED CreateBraodcastThread()");
				   CreateBraodcastThread();
				}
				break;
				
			case 0xAE000004:
				msg.what = MsgId_User.AOF_WIFI_DISCONNECTED;	
				// Without a phone hotspot, losing Wi-Fi stops discovery and releases every camera;
				// in hotspot mode the cameras are kept.
				if (!mWifiRoamer.IsWifiApEnabled()) {
				    StopAllDevices();
				}				
				break;
				
			case 0xAE000008:	
				msg.what = MsgId_User.AOF_WIFI_CONNECTING_TIMEOUT;	
				break;				

			case 0xAE000010:	
				msg.what = MsgId_User.AOF_WIFI_SCAN_COMPLETED;	
				break;				
			}
			
			/*send message out when its highest bit is set*/
			if ((msg.what & Integer.MIN_VALUE) != 0){
			   SendOutMessage(msg);
			}
		}
  	}
 	
 	protected static void DeviceRecognizing(String pkt){
 		if( pkt.contains(aofReply) ){

			String[] fields = pkt.split(":");
			String[] param = (fields.length > 1) ? fields[1].split(",") : new String[0];
			for( int j=0; j<param.length; j++){
				switch(j){
					case 0: mModelName = param[j];break;
					case 1: mType = param[j];break;
					case 2: mProductName = param[j];break;
					case 3: mIP = param[j];break;
					case 4: mNetMask = param[j];break;
					case 5: mMAC = param[j];break;
					case 6: mMediaPort = param[j];break;
					case 7: mCommandPort = param[j];break;
					case 8: mEndianness = param[j];break;
					case 9: mDSCSSID = param[j];break;
				}
			}
		}
		/*generate AofCamera object if it is new device founded*/
		AofCamera newCamera = CheckInDevice(mIP);
 		
		// Only a reply from an unknown address gets here; duplicates return null and do nothing.
		// The camera is filled in, announced with its IP, and then its command session is opened.
		if (newCamera != null){
			Message msg = new Message();
			Log.i(LOG_TAG, "Type 1 ! New device found !!!!!");
				
			newCamera.mServerAddr = mIP;
			newCamera.mMAC = mMAC;
			newCamera.mModelName = mModelName;
			newCamera.mType = mType;
			newCamera.mProductName = mProductName;
			newCamera.mNetMask = mNetMask;
			newCamera.mMediaPort = mMediaPort;
			newCamera.mCommandPort = mCommandPort;
			newCamera.mEndianness = mEndianness;
			newCamera.mDSCSSID = mDSCSSID;
			
			msg.what = MsgId_User.DEVICE_CONNECTED;				
			msg.obj = mIP;
			SendOutMessage(msg);
				
			// Opens the session that `Aof_ReStartTCPSession` uses for protocol types other than 1.
			newCamera.WifiCommandStart();	
		}
 	} 	
 	
 	/**
 	 * Mode 0 splits on colon and comma, so "AOFREPLY:M1,T1" yields AOFREPLY, M1, T1, and the
 	 * marker token is skipped. Other modes split on comma and newline. StringTokenizer drops empty
 	 * tokens, so an empty field moves later values up one position.
 	 */
 	protected static void DeviceRecognizing122(String pkt, char mode){
 		StringTokenizer st;
		/* Get data in UDP PKT*/
		if (mode == 0){ //first mode
		    st = new StringTokenizer(pkt, ":,");			    	
		}else{
			st = new StringTokenizer(pkt, ",\n");
		}
		
		if (st.hasMoreTokens()){
			mModelName = st.nextToken();
			// `matches` treats the token as a regular expression tested against the marker; a
			// plain token matches only when it equals "AOFREPLY".
			if (aofReply.matches(mModelName)){
				if (st.hasMoreTokens()){
					mModelName = st.nextToken();
				}
			}
			
			if (st.hasMoreTokens()){
				mType = st.nextToken();
			}
			if (st.hasMoreTokens()){
				mProductName = st.nextToken();
			}
			if (st.hasMoreTokens()){
				mIP = st.nextToken();
			}
			if (st.hasMoreTokens()){
				mNetMask = st.nextToken();
			}
			if (st.hasMoreTokens()){
				mMAC = st.nextToken();
			}
			if (st.hasMoreTokens()){
				mMediaPort = st.nextToken();
			}
			if (st.hasMoreTokens()){
				mCommandPort = st.nextToken();
			}
			if (st.hasMoreTokens()){
				mEndianness = st.nextToken();
			}
			if (st.hasMoreTokens()){
				mDSCSSID = st.nextToken();
			}		
		}
		
		/*generate AofCamera object if it is new device founded*/
		AofCamera newCamera = CheckInDevice(mIP);
 		
		if (newCamera != null){
			Message msg = new Message();
			Log.i(LOG_TAG, "Type 2 ! New device found !!!!!");
				
			newCamera.mServerAddr = mIP;
			newCamera.mMAC = mMAC;
			newCamera.mModelName = mModelName;
			newCamera.mType = mType;
			newCamera.mProductName = mProductName;
			newCamera.mNetMask = mNetMask;
			newCamera.mMediaPort = mMediaPort;
			newCamera.mCommandPort = mCommandPort;
			newCamera.mEndianness = mEndianness;
			newCamera.mDSCSSID = mDSCSSID;
		
			msg.what = MsgId_User.DEVICE_CONNECTED;				
			msg.obj = mIP;
			SendOutMessage(msg);
			
			// Stops discovery once a new camera of this protocol is found, before its command
			// session opens.
			broadcastThread.BroadcastStop();
			newCamera.WifiCommandStart122();			
		}
 	}
 	
 	/**
 	 * Returns a new camera only when the address is not listed and teardown is not running;
 	 * otherwise it returns null. DeviceID is the list size at insertion, so the third camera added
 	 * gets 3. `AofCams` is set here only for the first camera of an empty list.
 	 */
 	protected static AofCamera CheckInDevice(String addr){
 		AofCamera newDev = null;
 		
 		if (!isEndingManager){
		    synchronized (DeviceList){
			    if (!DeviceList.isEmpty()){
				    for (AofCamera cam : DeviceList){
					    if (cam.mServerAddr.equals(addr)){
							return newDev;
					    }
				    }
			        /*generate AofCamera object*/
				    DeviceList.add(new AofCamera(mainContext, mMsgHandler));
				    // IDs come from the current size rather than a running counter.
				    DeviceCount = DeviceList.size();
				    newDev = DeviceList.get(DeviceCount-1);
				    newDev.DeviceID = DeviceCount;
		        }else{
					/*generate AofCamera object*/
					DeviceList.add(new AofCamera(mainContext, mMsgHandler));
					DeviceCount = 1;
					newDev = DeviceList.get(0);
					newDev.DeviceID = DeviceCount;
					AofCams = newDev;
				}
			}
		}
 		
 		return newDev;
 	}
 	
	/**
	 * Matches cameras by their host address string and announces the disconnect. It then removes
	 * the camera without calling `deAofCamera` and repoints `AofCams` to the list head, or to
	 * null. The break right after remove stops the for-each iterator, which would otherwise throw
	 * ConcurrentModificationException.
	 */
	protected static void CheckOutDevice(InetAddress addr){
		Message msg = new Message();
		boolean find_dev = false;
		
		synchronized (DeviceList){
			if (!DeviceList.isEmpty()){
				for (AofCamera cam : DeviceList){
					if (cam.mServerAddr.equals(addr.getHostAddress())){
						msg.what = MsgId_User.DEVICE_DISCONNECTED;
						msg.obj = cam.mServerAddr;
						SendOutMessage(msg);
						
						/*remove device if the device is no stream back*/
						DeviceList.remove(cam);
						DeviceCount = DeviceList.size();
						
						find_dev = true;
						break;
					}
				}
				
				if (find_dev){
					if (DeviceCount > 0){
						AofCams = DeviceList.get(0);
					}else{
						AofCams = null;
						Log.i(LOG_TAG, "CheckOutDevice 2 AofCams = null");
					}
				}
		    }else{
		    	Log.i(LOG_TAG, "CheckOutDevice 1 AofCams = null");
		    	AofCams = null;
		    }
		}
	}
 	
	/**
	 * Reads the live list size rather than `DeviceCount`.
	 */
	public static int Aof_GetDeviceCount(){
 		return DeviceList.size();
 	}
 	
 	/*stop camera session and release device*/
 	protected void CameraStop(){
		if (AofCams != null){
			Log.i(LOG_TAG, "CameraStop AofCams = null");
    		AofCams.deAofCamera();
    		AofCams = null;
    	}
 	}
 	
	/**
	 * Unlike CheckOutDevice, it releases the camera before announcing and removing it. An unknown
	 * address is a no-op, and the break after remove is needed for the same iterator reason.
	 */
	protected void ReleaseDevice(String addr){
		Message msg = new Message();
		synchronized (DeviceList){
			if (!DeviceList.isEmpty()){
				for (AofCamera cam : DeviceList){
					if (cam.mServerAddr.equals(addr)){
						/*release device*/
					    cam.deAofCamera();
					    
					    msg.what = MsgId_User.DEVICE_DISCONNECTED;
						msg.obj = addr;
						SendOutMessage(msg);				    
					    
						/*remove device if the device is no stream back*/
					    DeviceList.remove(cam);
						
					    DeviceCount = DeviceList.size();	    
					    if (DeviceCount>0){
							AofCams = DeviceList.get(0);
						}else{
							AofCams = null;
							Log.i(LOG_TAG, "ReleaseDevice AofCams = null");
						}
						break;
					}
				}
		    }
		}
	}
	
	/**
	 * In hotspot mode scanning keeps running, so other cameras can still be found after one stops.
	 */
	public void Aof_StopDevice(String addr){
		if (!mWifiRoamer.IsWifiApEnabled()){
		    if (broadcastThread != null){
		        /*stop UDP broadcasting*/
    		    broadcastThread.BroadcastStop();
		    	broadcastThread = null;
		    }
		}
		ReleaseDevice(addr);
	}
	
 	protected void AllDeviceStopSession(){
		for (AofCamera cam : DeviceList){
			/*stop viewfinder */
    		cam.CameraStopSession();
		}
 	}
	
	/**
	 * Stops discovery only when there is no hotspot, then releases and forgets every camera.
	 */
	protected void StopAllDevices(){	
		if (!mWifiRoamer.IsWifiApEnabled()){
		    if (broadcastThread != null){
		        /*stop UDP broadcasting*/
    		    broadcastThread.BroadcastStop();
		    	broadcastThread = null;
		    }
		}
		ReleaseAllDevices();
	}	

	/**
	 * One Message is reused across the loop; this works because `SendOutMessage` copies it for
	 * each handler before its fields change again.
	 */
	private void ReleaseAllDevices(){
		Message msg = new Message();
		synchronized (DeviceList){
			for (AofCamera cam : DeviceList){
				/*close command socket*/
				msg.what = MsgId_User.DEVICE_DISCONNECTED;
	    		msg.obj = cam.mServerAddr;
	    		SendOutMessage(msg);	    		
	    		cam.deAofCamera();
			}
		    DeviceList.clear();
		    DeviceCount = 0;
		    Log.i(LOG_TAG, "ReleaseAllDevices");
		}
	}
	
	/**
	 * Like StopAllDevices, but the cameras stay listed with only their TCP side closed, so
	 * `Aof_ReStartTCPSession` can reopen them.
	 */
	private void StopAllDevicesTCP(){
		if (!mWifiRoamer.IsWifiApEnabled()){
		    if (broadcastThread != null){
		        /*stop UDP broadcasting*/
    		    broadcastThread.BroadcastStop();
		    	broadcastThread = null;
		    }
		}
		ReleaseAllDevicesTCP();
	}	

	private void ReleaseAllDevicesTCP(){
		synchronized (DeviceList){
			for (AofCamera cam : DeviceList){
				/*close command socket*/
	    		cam.deAofCameraTCP();		    		
			}
		}
	}
	
	/**
	 * The ending flag is set first so late discovery replies cannot add cameras mid-teardown. Then
	 * the multicast lock is released, scanning stops, sessions and devices are released, and the
	 * roamer is stopped and unregistered with the same mask used in `run()`. Quitting the looper
	 * lets `run()` return; the flag is then cleared and outside handlers dropped.
	 */
	public void Aof_deAofCamManager(){
 		isEndingManager = true;
 		mMultiCast.release();
		if (broadcastThread != null){
			/*stop UDP broadcasting*/
		    Log.d(LOG_TAG, "Start UDP closing !");
		    broadcastThread.BroadcastStop();
		    broadcastThread = null;
	        Log.d(LOG_TAG, "UDP closed !");
		}
	    AllDeviceStopSession();
		ReleaseAllDevices();
	    mWifiRoamer.Stop();
	    mWifiRoamer.Unregister(mMsgHandler, 0xAE00001F);
	
	    if (mylooper != null){
	    	mylooper.quit();
	    }
	    isEndingManager = false;
	    MessageOutHandlers.clear();
	}
	
	/**
	 * In station mode, byte k takes bits 8k to 8k+7 of `broadcastIp`, so the all-ones value gives
	 * 255 in each of the four bytes. In hotspot mode the roamer supplies the address.
	 */
	protected InetAddress getBroadcastAddress() throws IOException {
		if (!mWifiRoamer.IsWifiApEnabled()){
	    	/// 255.255.255.255
	    	int broadcast = broadcastIp;
	    	byte[] quads = new byte[4];
	    	for (int k = 0; k < 4; k++)
	    	    quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
	    	return InetAddress.getByAddress(quads);
		}else{
			return mWifiRoamer.GetBroadcastAddr();
		}
	}
	
	/**
	 * False with no current camera, otherwise the camera's own reachability answer.
	 */
	private boolean CameraConnected(){
    	boolean isReachable = false;
		if (AofCams != null){
    		isReachable = AofCams.CameraIsDSCReachable();
    	}
    	
    	return isReachable;
	}
	
 	/**
 	 * Needs both a Wi-Fi connection and a reachable current camera.
 	 */
 	protected boolean CameraIsActived(){
 		return (mWifiRoamer.IsConnected() && CameraConnected());
 	}
 	
 	public boolean Aof_CameraIsActived(){
 		return CameraIsActived();
 	}
 	
 	public void Aof_PauseTCPSession(){
 		StopAllDevicesTCP();
 	}
 	
 	/**
 	 * Sends `DEVICE_CONNECTED` with no address once per listed camera. It then reopens each
 	 * session, choosing the 122 variant for protocol type 1 and the other variant for any other
 	 * type.
 	 */
 	public void Aof_ReStartTCPSession(){
 		Log.i(LOG_TAG, "Aof_ReStartTCPSession 1");
 		for (AofCamera cam : DeviceList){
 			Message msg = new Message();
 			msg.what = MsgId_User.DEVICE_CONNECTED;
 			SendOutMessage(msg);
 			Log.i(LOG_TAG, "Aof_ReStartTCPSession 2");
 			if (cam.GetWifiProtocolType() == 1)
 				cam.WifiCommandStart122();
 			else
 				cam.WifiCommandStart();
 		}
 	}
 	
 	public void Aof_SendConnectedMsg(){
 		Message msg = new Message();
		msg.what = MsgId_User.DEVICE_CONNECTED;
		SendOutMessage(msg);
 	}
 	
 	/**
 	 * Read only by `run()` and the Wi-Fi-connected event, so setting it after discovery has
 	 * started does not stop a running scan.
 	 */
 	public void Aof_EnableManualMode(boolean Flag){
 		mbManaulMode = Flag;
 	}
 	
 	/**
 	 * Has no effect while a Broadcast thread already exists.
 	 */
 	public void Aof_StartCamManager(){
 		Log.i(LOG_TAG, "Aof_StartCamManager CreateBraodcastThread");
 		CreateBraodcastThread();
 	} 
 	
 	/**
 	 * Duplicates are not filtered, so a handler registered twice gets every message twice.
 	 */
 	public static void MsgHandler_Register(Handler handler){
 		MessageOutHandlers.add(handler);
 	} 
 	
	/**
	 * `remove(Object)` drops only the first occurrence of the handler.
	 */
	public static void MsgHandler_UnRegister(Handler handler){
		synchronized (MessageOutHandlers){
		    try{
		        MessageOutHandlers.remove(handler);
		    }catch (Exception e){
			    Log.d(LOG_TAG, "Remove handler error !!");
			}
		}
	} 
	
	public static void MsgHandler_RemoveAll(){
		MessageOutHandlers.clear();
	}
	
	/**
	 * Out-of-range indexes are ignored.
	 */
	protected static void MsgHandler_RemoveIndex(int indx){
		if ((indx >= 0) && (indx < MessageOutHandlers.size())){
		    MessageOutHandlers.remove(indx);
		}
	}
	
	/**
	 * A Message can sit in only one queue, so each handler gets one obtained from itself, with
	 * `copyFrom` carrying over `what`, the args, `obj` and data. An empty handler list sends
	 * nothing.
	 */
	private static void SendOutMessage(Message outMsg){
		Message msg;
		for(int i=0; i< MessageOutHandlers.size(); i++){
			// each handler gets its own copy of the message
			msg = MessageOutHandlers.get(i).obtainMessage(outMsg.what);
			msg.copyFrom(outMsg);
			MessageOutHandlers.get(i).sendMessage(msg);
		}   		
	}
	
	/**
	 * This wrapper and those that follow forward to the current camera only. With no camera they
	 * do nothing or return a default such as 0, -1, false or null.
	 */
	public void Aof_CameraEnterPlayback(int camera_phone_sel){
		if (AofCams != null){
		    AofCams.CameraEnterPlayback(camera_phone_sel);	
		}
	}
	
	public void Aof_CameraSetCaptureMode(){
		if (AofCams != null){
		    AofCams.CameraSetCaptureMode();
		}		
	}
	
	public void Aof_CameraSetRecordMode(){
		if (AofCams != null){
		    AofCams.CameraSetRecordMode();
		}
	}
	
	public void Aof_CameraSetLoopRecordMode(){
		if (AofCams != null){
		    AofCams.CameraSetLoopRecordMode();
		}
	}
	
	public void Aof_CameraCapture(){
		if (AofCams != null){
		    AofCams.CameraCapture();
		}
	}
	
	public void Aof_CameraStopCapture(){	
		if (AofCams != null){
		    AofCams.CameraStopCapture();
		}			
	}
	
	public void Aof_CameraStartRecord(){
		if (AofCams != null){
		    AofCams.CameraStartRecord();
		}
	}
	
	public void Aof_CameraStopRecord(){
		if (AofCams != null){
		    AofCams.CameraStopRecord();	
		}
	}
	
	public int Aof_CameraGetCapNum(){
		int cap_num = 0; 
		if (AofCams != null){
		    cap_num = AofCams.CameraGetCapNum();
		}
		return cap_num;
	}
	
	public int Aof_CameraGetMovieTime(){
		int movie_time = 0; 
		if (AofCams != null){
			movie_time = AofCams.CameraGetMovieTime();
		}
		return movie_time;		
	}	
	
	/**
	 * Builds a snapshot by fetching the camera's status once per field; it returns null when there
	 * is no camera.
	 */
	public Aof_DeviceStatus Aof_CameraGetDSCStatus(){	
		Aof_DeviceStatus status = null;
		if (AofCams != null){
			status = new Aof_DeviceStatus();
			status.BatteryStatus      = AofCams.CameraGetDSCStatus().getBatteryStatus();
			status.BatteryUsage       = AofCams.CameraGetDSCStatus().getBatteryUsage();
			status.CaptureNumber      = AofCams.CameraGetDSCStatus().getCaptureNumber();
			status.RemainingRecordTime= AofCams.CameraGetDSCStatus().getRemainingRecordTime();
			status.RecordingTime      = AofCams.CameraGetDSCStatus().getRecordingTime();
			status.Orientation        = AofCams.CameraGetDSCStatus().getDscOrientation();
			status.StorageType        = AofCams.CameraGetDSCStatus().getStorageType();
			status.ProtocolVersion    = AofCams.CameraGetDSCStatus().getProtocolVersion();
			status.OperatingMode      = AofCams.CameraGetDSCStatus().getOperatingMode();
			status.HorizontalAngle    = AofCams.CameraGetDSCStatus().getHorizontalAngle();
			status.HeightAngle        = AofCams.CameraGetDSCStatus().getHeightAngle();
			status.VerticalAngle      = AofCams.CameraGetDSCStatus().getVerticalAngle();
			status.SensorAccX         = AofCams.CameraGetDSCStatus().getSensorAccX();
			status.SensorAccY         = AofCams.CameraGetDSCStatus().getSensorAccY();
			status.SensorAccZ         = AofCams.CameraGetDSCStatus().getSensorAccZ();
			status.FlashStatus        = AofCams.CameraGetDSCStatus().getFlashStatus();
			status.Eis_Depression     = AofCams.CameraGetDSCStatus().getEis_Depression();
			status.Eis_Margin     	  = AofCams.CameraGetDSCStatus().getEis_Margin();
		}
		return status;
	}
	
	public void Aof_CameraReStartSession(){
		if (AofCams != null){
			Log.i(LOG_TAG, "Aof_CameraReStartSession");
			AofCams.CameraReStartSession();
		}
	}
	
	public void Aof_CameraSetDscPara(int para_id, long value){
		if (AofCams != null){
		    AofCams.CameraSetDscPara(para_id, value);
		}
	}	

	protected boolean CameraIsDscPhoneConnected(){
		boolean Connected = false;
		if (AofCams != null){
			Connected = AofCams.CameraIsDscPhoneConnected();
		}
		return Connected;
	}
	
	public boolean Aof_CameraIsDSCReachable(){
		boolean isReachable = false;
		if (AofCams != null){
			isReachable = AofCams.CameraIsDSCReachable();
		}
		return isReachable;		
	}
	
// Zoom in/Zoom out
	
	public void Aof_CameraDSC_SetZoomStatus(int mode){
		if (AofCams != null){
			AofCams.CameraDSC_SetZoomStatus(mode);
		}
	}	

// Touch focus
	
	public void Aof_CameraDSC_SetTouchFocus(int x_pos, int y_pos){
		if (AofCams != null){
			 AofCams.CameraDSC_SetTouchFocus(x_pos, y_pos);
		}
	}
	
	public long Aof_GetCameraPara_value( int para_id){
		long para_value = 0;
		if (AofCams != null){
			para_value = AofCams.GetCameraPara_value(para_id);
		}
		return para_value;
	}
	
	public void Aof_CameraHandler_Register(Handler handler){
		if (AofCams != null){
		    AofCams.CameraHandler_Register(handler);
		}
	}

	public void Aof_CameraHandler_RemoveAll(){
		if (AofCams != null){
		    AofCams.CameraHandler_RemoveAll();
		}
	}
	
	protected void Aof_CameraHandler_RemoveIndx(int indx){
		if (AofCams != null){
		    AofCams.CameraHandler_RemoveIndx(indx);
		}
	}
	
	public void Aof_CameraHandler_RemoveObj( Handler handler){
		if (AofCams != null){
		    AofCams.CameraHandler_RemoveObj(handler);
		}
	}	
	
	public String Aof_CameraGetHttp_EncryptAccountPwd(){
		String encrypt_str_result = null;
		
		if (AofCams != null){
			encrypt_str_result = AofCams.CameraGetHttp_EncryptURL();			
		}	
		return encrypt_str_result;
	}
	
	public String Aof_CameraGetHttp_URL(String full_filepath){
		String url_str_result = null;
		Aof_CameraGetDSCDeviceDataList();
		String encrypt_str = (AofCams != null) ? AofCams.CameraGetHttp_EncryptURL() : null;
		int total_size = DeviceDataList.size();
		if (AofCams != null && total_size>0){
			AofCameraData camData = DeviceDataList.get(0);
			url_str_result = "http://" + camData.mServerAddr + full_filepath + "?usr=dscuser&pwd=HTTP_PASSWORD&" + encrypt_str;
		}
		return url_str_result;
	}	

	public String Aof_CameraGetHttp_URL_Prefix(){
		String url_str_result = null;
		Aof_CameraGetDSCDeviceDataList();
		if (AofCams != null){
			AofCams.CameraGetHttp_EncryptURL();
			int total_size = DeviceDataList.size();
			if (total_size>0){
				AofCameraData camData = DeviceDataList.get(0);
				url_str_result = "http://" + camData.mServerAddr;
			}
		}
		return url_str_result;
	}
	
	/**
	 * The query part of the download URL without a leading "?", for callers that build the rest
	 * themselves.
	 */
	public String Aof_CameraGetHttp_URL_Postfix(){
		String url_str_result = null;
		Aof_CameraGetDSCDeviceDataList();
		String encrypt_str = (AofCams != null) ? AofCams.CameraGetHttp_EncryptURL() : null;
		int total_size = DeviceDataList.size();
		if (AofCams != null && total_size>0){
			url_str_result = "usr=dscuser&pwd=HTTP_PASSWORD&" + encrypt_str; 
		}
		return url_str_result;				
	}
	
	/**
	 * Builds the file-list request with custom=1 and hands it, with the destination, to
	 * `GetXMLFileList`; nothing happens without a camera.
	 */
	public void Aof_CameraGetXML_FileList(String dest_dir, String dest_filename){
		String url_str_result = null;
		Aof_CameraGetDSCDeviceDataList();
		String encrypt_str = (AofCams != null) ? AofCams.CameraGetHttp_EncryptURL() : null;
		int total_size = DeviceDataList.size();
		if (AofCams != null && total_size>0){
			AofCameraData camData = DeviceDataList.get(0);
			url_str_result = "http://" + camData.mServerAddr + "/?custom=1&usr=dscuser&pwd=HTTP_PASSWORD&" + encrypt_str;
			AofCams.GetXMLFileList(url_str_result, dest_dir, dest_filename); 				
		}
	}
	
	/**
	 * Same request shape, plus `CHKPWDONLY=1` and a different fixed account.
	 */
	public void Aof_CameraCheckHttpPwd(String dest_dir, String dest_filename){		
		String url_str_result = null;
		Aof_CameraGetDSCDeviceDataList();
		String encrypt_str = (AofCams != null) ? AofCams.CameraGetHttp_EncryptURL() : null;
		int total_size = DeviceDataList.size();
		if (AofCams != null && total_size>0){
			AofCameraData camData = DeviceDataList.get(0);
			url_str_result = "http://" + camData.mServerAddr + "/?CHKPWDONLY=1&custom=1&usr=aofuser&pwd=CHECK_PASSWORD&" + encrypt_str;
			AofCams.GetXMLFileList(url_str_result, dest_dir, dest_filename); 				
		}		
	}

	public void Aof_CameraRequestDefaultAPPName(){
		if (AofCams != null){		
			AofCams.CameraRequestDefaultAPPName();
		}
	}
	
	public void Aof_CameraSetDefaultAPPName(String app_name){
		if (AofCams != null){		
			AofCams.CameraSetDefaultAPPName(app_name);
		}
	}
	
	public String Aof_CameraGetAPPNameInTag(){
		String app_name = null;
		if (AofCams != null){
			app_name = AofCams.CameraGetAPPNameInTag();
		}
		return app_name;
	}
	
	/*FTP account information*/
	public String Aof_CameraGetDSCFtpAccount(){
		return "aofuser";
	}	

	/**
	 * Unlike the wrappers above, this method and the next dereference `AofCams` directly, so call
	 * them only while a camera is present.
	 */
	public String Aof_CameraGetDSCFtpPassword(){
		return AofCams.CameraGetFtp_EncryptPwd();
	}

	public String Aof_CameraGetDSCFtpIP(){
		return AofCams.CameraGetFtpIP();
	}
	
	/**
	 * Copies each listed camera's identity fields into new data objects in list order, so entry 0
	 * corresponds to `DeviceList` entry 0.
	 */
	public ArrayList<AofCameraData> Aof_CameraGetDSCDeviceDataList(){
		AofCamera cam;
		AofCameraData camData;
		DeviceDataList.clear();
		int total_size = DeviceList.size();
		for (int i=0; i<total_size; i++){
			cam = DeviceList.get(i);
			
			camData = new AofCameraData();
			camData.mServerAddr  = cam.mServerAddr;
			camData.mMAC         = cam.mMAC;
			camData.mModelName   = cam.mModelName;
			camData.mType        = cam.mType;
			camData.mProductName = cam.mProductName;
			camData.mNetMask     = cam.mNetMask;
			camData.mMediaPort   = cam.mMediaPort;
			camData.mCommandPort = cam.mCommandPort;
			camData.mEndianness  = cam.mEndianness;
			camData.mDSCSSID     = cam.mDSCSSID;
			camData.DeviceID     = cam.DeviceID;
			
			DeviceDataList.add(camData);
		}
		return DeviceDataList;
	}
	
	public Aof_ParaInfo Aof_CameraGet_ParaInfo(int para_id){
		Aof_ParaInfo para_info = null;
		if (AofCams != null){
		    para_info = AofCams.CameraGet_ParaInfo(para_id);
		}
		return para_info;
	}
	
	public boolean Aof_CameraIsTCP_Idle(){
		boolean rlt = false;
		if (AofCams != null){
		    rlt = AofCams.CameraIsTCP_Idle();
		}
		return rlt;	
	}
	
	public void Aof_CameraFormatSD(){
		if (AofCams != null){
		    AofCams.CameraFormatSD();
		}		
	}
	
	public void Aof_CameraDeviceReset(){
		if (AofCams != null){
		    AofCams.CameraResetWifi();
		}		
	}

	public void Aof_Camera_GetPrivateProfile(){
		if (AofCams != null){
		    AofCams.Camera_GetPrivateProfile();
		}		
	}
	
	public AofPrivateProfile Aof_Camera_GetPrivateProfileData(){
		AofPrivateProfile rlt = null;
		if (AofCams != null){
		    rlt = AofCams.Camera_GetPrivateProfileData();
		}		
		return rlt;
	}

	public void Aof_Camera_SetPrivateProfile(byte[] password, int power_saving_time){
		if (AofCams != null){
		    AofCams.Camera_SetPrivateProfile(password, power_saving_time);
		}			
	}
	
	public void Aof_Camera_SetPrivateProfile(byte[] password){
		if (AofCams != null){
		    AofCams.Camera_SetPrivateProfile(password);
		}			
	}	
	
	public void Aof_Camera_SetPrivateProfile(int power_saving_time){
		if (AofCams != null){
		    AofCams.Camera_SetPrivateProfile(power_saving_time);
		}			
	}

	public void Aof_Camera_SetPrivateProfileWifiPowerOff(int power_saving_time){
		if (AofCams != null){
		    AofCams.Camera_SetPrivateProfileWifi(power_saving_time);
		}			
	}

	public String Aof_Camera_GetPassword(){
		String rlt = null;
		if (AofCams != null){
			rlt = AofCams.Camera_GetPassword();
		}
		return rlt;			
	}

	public int Aof_Camera_GetCurPowerOffValue(){
		int rlt = -1;
		if (AofCams != null){
			rlt = AofCams.Camera_GetCurPowerOffValue();
		}
		return rlt;			
	}
	
	public int Aof_Camera_GetCurWifiOffValue(){
		int rlt = -1;
		if (AofCams != null){
			rlt = AofCams.Camera_GetCurWifiOffValue();
		}
		return rlt;			
	}	
	
	public Aof_ParaInfo Aof_Camera_GetPowerSavingInfo(){
		Aof_ParaInfo para_info = null;
		if (AofCams != null){
		    para_info = AofCams.Camera_GetPowerSavingInfo();
		}
		return para_info;	
	}
	
	public Aof_ParaInfo Aof_Camera_GetWifiPowerSavingInfo(){
		Aof_ParaInfo para_info = null;
		if (AofCams != null){
		    para_info = AofCams.Camera_GetWifiPowerSavingInfo();
		}
		return para_info;	
	}
	
	public boolean Aof_CameraIsBootupFinish(){
		boolean rlt = false;
		if (AofCams != null){
			rlt = AofCams.IsCameraBootFinish();
		}
		return rlt;			
	}	
	
	public void Aof_CameraSetDeleteFile(int []file_list){
		if (AofCams != null){
			AofCams.Camera_SetDeleteFile(file_list);
		}
	}	
    
	public void Aof_CameraSetDeleteFile(int file_indx){
		if (AofCams != null){
			AofCams.Camera_SetDeleteFile(file_indx);
		}
	}	
	
	public void Aof_CameraSetRegenThmScnFle(int []file_list, int regen_type){
		if (AofCams != null){
			AofCams.Camera_SetRegenThmScnFle(file_list, regen_type);
		}
	}

	public void Aof_CameraSetRegenThmScnFle(int file_indx, int regen_type){
		if (AofCams != null){
			AofCams.Camera_SetRegenThmScnFle(file_indx, regen_type);
		}
	}	
	
	public String Aof_getModelName(){
		String rlt = null;
		if (AofCams != null){
			rlt = AofCams.mModelName;
		}
		return rlt;
	}

	/**
	 * Returns the product name from the most recent parsed reply, not from `AofCams`.
	 */
	public String Aof_getProductName(){
		return mProductName;
	}

	public String Aof_getMacName(){
		// Strips colons and stores the result back into the shared field, so "AA:BB" becomes
		// "AABB". It requires at least one parsed reply, because `mMAC` starts null.
		mMAC = mMAC.replaceAll(":","");
	    return mMAC;
	}
	
	public String Aof_getSSID(){
		// Taken from the latest reply; it stays empty until a reply carries a tenth field.
		return mDSCSSID;
	}		
	
	public int Aof_GetCameraFocus_Xvalue(){
		int rlt = -1;
		if (AofCams != null){
			rlt = AofCams.GetCameraFocus_Xvalue();
		}
		return rlt;		
	}
	
	public int Aof_GetCameraFocus_Yvalue(){
		int rlt = -1;
		if (AofCams != null){
			rlt = AofCams.GetCameraFocus_Yvalue();
		}
		return rlt;		
	}
	
	public int Aof_GetCameraFocus_Result(){
		int rlt = -1;
		if (AofCams != null){
			rlt = AofCams.GetCameraFocus_Result();
		}
		return rlt;		
	}	
	
	/* PUBLIC WIFI ACCESS FUNCTIONS */
	public InetAddress Aof_getBroadcastAddr(){
		return mWifiRoamer.GetBroadcastAddr(); 
	}

	public String Aof_getConnectedBSSID(){
		return mWifiRoamer.GetConnectionInfo().getBSSID();
	}
	
	public String Aof_getConnectedSSID(){
		// The roamer's SSID may come wrapped in double quotes; they are removed, so a quoted Cam
		// becomes Cam.
		return (mWifiRoamer.GetConnectionInfo().getSSID()).replaceAll("\"","");
	}
	
	public String Aof_getMACAddress(){
		return mWifiRoamer.GetMacAddress();
	}
	
	public String Aof_getWifiApPassword(){
		return mWifiRoamer.GetWifiApPassword();
	}
	
	public String Aof_getWifiApSSID(){
		return mWifiRoamer.GetWifiApSSID();
	}	
	
	public boolean Aof_isWifiApEnabled(){
		return mWifiRoamer.IsWifiApEnabled();
	}	
	
	public boolean Aof_isWifiEnabled(){
		return mWifiRoamer.IsWifiEnabled();
	}	

	public boolean Aof_setWifiEnabled(boolean enabled){
		return mWifiRoamer.SetWifiEnabled(enabled);
	}	
	
	public void Aof_Connect(String ssid, String pwd, long sec){
		// The target access point must be set before `Connect`, which receives `sec` unchanged.
		mWifiRoamer.SetDeviceAP(ssid, pwd);
		mWifiRoamer.Connect(sec);
	}	
	
	public void Aof_setLocalIP(String IPAddr){
		// Switches the roamer to static addressing with the given address and fixed values for the
		// other settings.
		mWifiRoamer.SetAdvanceSettings("STATIC",IPAddr,"172.16.0.254","172.16.0.254","");
	}
	
	/**
	 * Unlike `CreateBraodcastThread`, this always begins a fresh scan: a running thread is stopped
	 * and replaced. It ignores manual mode.
	 */
	public void Aof_DeviceSearching(){
		
		try {
			broadcastAddr = getBroadcastAddress(); 
		} catch (IOException e) {
			broadcastAddr = null;
		}
		
		if (broadcastThread == null){
			broadcastThread = new Broadcast(mMsgHandler, mWifiRoamer.IsWifiApEnabled());
			broadcastThread.start();
		}else{
			broadcastThread.BroadcastStop();
			broadcastThread = new Broadcast(mMsgHandler, mWifiRoamer.IsWifiApEnabled());
			broadcastThread.start();
		}
	}
	
	public void Aof_IsDeviceConnected(String mac){
		// Colons are removed before comparing with each camera's stored MAC. At most one
		// `DEVICE_CONNECTED` without an address is sent, and none when nothing matches.
		String dest_mac = mac.replace(":","");
		
		for (AofCamera cam:DeviceList){
			if (cam.mMAC.equals(dest_mac)){
				Message msg = new Message();
				msg.what = MsgId_User.DEVICE_CONNECTED;
				SendOutMessage(msg);
				break;
			}
		}
	}	
	
	public boolean Aof_IsManualMode(){
		return mbManaulMode;
	}
	
	public String GetDownloadUrl_XML(int latest_count){
		String rlt = null;
		if (AofCams != null){
			rlt = AofCams.GetDownloadUrl_XML(latest_count);
		}
		return rlt;
	}
	
	public String GetDownloadUrl(String srcfilepath){
		String rlt = null;
		if (AofCams != null){
			rlt = AofCams.GetDownloadUrl(srcfilepath);
		}
		return rlt;		
	}

	public byte Aof_GetWifiProtocolType(){
		// Defaults to 0 with no camera, a value `Aof_ReStartTCPSession` treats as the non-122
		// protocol.
		byte rlt = 0;
		if (AofCams != null){
			rlt = AofCams.GetWifiProtocolType();
		}
		return rlt;		
	}

	public void Aof_Camera_SendAppNotify2DSC(int msgid){
		if (AofCams != null){
			AofCams.Camera_SendAppNotify2DSC(msgid);
		}		
	}
	
	public String GetDeleteUrl(String srcfilepath){
		String rlt = null;
		if (AofCams != null){
			rlt = AofCams.GetDeleteUrl(srcfilepath);
		}
		return rlt;		
	}
	
	public int GetAppProtocolVersion(){
		int rlt = 0;
		if (AofCams != null){
			rlt = AofCams.GetAppProtocolVersion();
		}
		return rlt;		
	}
	
	public int GetDSCProtocolVersion(){
		int rlt = 0;
		if (AofCams != null){
			rlt = AofCams.GetDSCProtocolVersion();
		}
		return rlt;
	}
	
	public String Aof_getFWVersion(){
		String rlt = null;
		if (AofCams != null){
			rlt = AofCams.Aof_getFWVersion();
		}
		return rlt;		
	}	
	
	//Movie high low stream
	public void Aof_SetLvStream(){
		if (AofCams != null){
			AofCams.SetLvStream();
		}
	}
	
	public void Aof_SetLvStream(int  mov_type, long mov_size, int mov_fps){
		if (AofCams != null){
			AofCams.SetLvStream(mov_type, mov_size, mov_fps);
		}
	}	
}
