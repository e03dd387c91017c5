/*
 * Controls one camera over a text-line TCP protocol and reports every outcome to a list of Android
 * Handlers as MsgId message ids. run turns the calling thread into a Looper thread, creates
 * cWifiHandler as WifiThreadHandler and starts a SocketClientThread; a ServerConnected message
 * then triggers StartUpCmd and the first status query. Text commands go through SendCommand, which
 * refuses non-forced commands unless wifiCtl.tcpState is tcp_idle; each sender then sets a wait
 * state and arms a delayed timeout on WifiThreadHandler, and handling that timeout puts tcpState
 * back to idle. Lines given to CommandInterpreter cancel that timeout, are dispatched by tcpState
 * and are turned into listener ids by the rx_ methods, while other operations go through
 * AofCameraController and come back through the on... callbacks. Parsed values are written into
 * the static mAofWiFiInfo, mAofDSCStatus and mAofPrivateProfile objects of AofCameraController,
 * which the constructor replaces.
 */
package com.fenveno.SDK.aofcameralib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.fenveno.SDK.constant_id.AofConstantsCmd;
import com.fenveno.SDK.msgid.MsgId_System;
import com.fenveno.SDK.msgid.MsgId_User;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * The class also receives AofCameraController callbacks, because the constructor subscribes it.
 * Fields such as wifiCtl, WifiThreadHandler, targetDevice and wifiTCP_connected, and the wifi_cur_
 * and other tcp_wait_ constants used below, are inherited from WifiComm.
 */
public class WifiComm122 extends WifiComm{

	private static final String LOG_TAG = "[CommonApp]WifiComm122";
	private Looper mLooper;
	/**
	 * Counts WatchDogCounter calls since the last reset. Every line given to CommandInterpreter
	 * and every onResponseFromCamera callback sets it back to 0, so a growing value means nothing
	 * has arrived from the camera since the last reset.
	 */
	private int mWatchDogOfConnection = 0;
	/**
	 * Looper of the thread running run, stored so WifiCommStop can quit it. It stays null until
	 * run has called Looper.prepare, and WifiCommStop skips the quit in that case.
	 */
	private Looper mylooper = null;

	/**
	 * Created inside run after Looper.prepare, so it runs on that thread. It processes the delayed
	 * timeout messages and the ids posted by SendMessageToHandler in a single queue order.
	 */
	public class cWifiHandler extends Handler{

		@Override
		public void handleMessage(Message msg) {
			// Every message is first copied to all listeners, including user ids posted through
			// SendMessageToHandler and each timeout id. The switch below only adds local side
			// effects, and ids it does not list fall into default.
			SendOutMessage(msg);
			
			switch (msg.what) {
			case MsgId_System.ServerConnected:
				// StartUpCmd sends "app query". If tcpState is not tcp_idle at that moment, the
				// query is refused and wifiTCP_connected ends up false.
				StartUpCmd();
				break;

			case MsgId_System.wait_sessionAckTimeout:
				// Each wait timeout returns tcpState to tcp_idle, because SendCommand refuses
				// every non-forced command while another state is stored. Without these resets,
				// one lost reply would block all later text commands.
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"TCP wait session Ack Timeout !");
				break;

			case MsgId_System.wait_dscStatusTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"TCP command DSC status Timeout !");
				break;

			case MsgId_System.wait_dscParaTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"TCP command Timeout 1!");
				break;

			case MsgId_System.wait_AckResponseTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"TCP command Timeout 2!");
				break;

			case MsgId_System.wait_CapAckTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"TCP command Timeout 3!");
				break;

			case MsgId_System.wait_setDscParaTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"TCP command Timeout 4!");
				break;

			case MsgId_System.wait_dscKeyTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"TCP command Timeout 5!");
				break;

			case MsgId_System.wait_ackSuccessTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"TCP command Timeout 6!");
				break;

			case MsgId_System.wait_recordReadyTimeout:
				wifiCtl.tcpState = tcp_idle;
				break;

			case MsgId_System.wait_recordStartTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"TCP command Timeout 7!");
				break;

			case MsgId_System.wait_recordStopTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"TCP command Timeout 8!");
				break;

			case MsgId_System.wait_touchFocusTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"TCP command Timeout 9!");
				break;

			case MsgId_System.wait_liveStreamTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"TCP command Timeout 10!");
				break;

			case MsgId_System.wait_setLensTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"TCP command Timeout 11!");
				break;

			case MsgId_System.wait_notifyAckTimeout:
			// These notify-ack timeouts only log. SendAppNotify2DSC arms them without changing
			// tcpState, so there is no state to reset.
			case MsgId_System.wait_notifyGpsAckTimeout:
			case MsgId_System.wait_notifyDiskFullAckTimeout:
			case MsgId_System.wait_notifyDiskFailAckTimeout:
				Log.d(LOG_TAG,"TCP command Timeout 17!");
				break;

			case MsgId_System.wait_regen_AckTimeout:
				wifiCtl.tcpState = tcp_idle;
				break;

			case MsgId_System.wait_getprivateprofileTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"TCP command Timeout 12!");
				break;

			case MsgId_System.wait_setprivateprofileTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"TCP command Timeout 13!");
				break;

			case MsgId_System.wait_setNFCAARTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"TCP command Timeout 14!");
				break;

			case MsgId_System.wait_get_aar_AckTimeout:
			case MsgId_System.wait_set_aar_AckTimeout:
			case MsgId_System.wait_set_format_sd_AckTimeout:
			case MsgId_System.wait_set_resetwifi_AckTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"TCP command Timeout 15!");
				break;

			case MsgId_System.wait_startSessionTimeout:
				wifiCtl.tcpState = tcp_idle;
				// A session-start timeout also tells listeners through tcp_disconnected, the same id
				// onCameraSystemMessage sends for -1.
				SendOutMessage(MsgId_System.tcp_disconnected);
				Log.d(LOG_TAG,"TCP command StartSession Timeout !");
				break;

			case MsgId_System.wait_get_video_enc_attr_AckTimeout:
			case MsgId_System.wait_set_video_enc_attr_AckTimeout:
			case MsgId_System.wait_get_update_fw_infor_AckTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"TCP command Timeout 16!");
				break;

			case MsgId_System.wait_set_delete_file_AckTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG, "TCP command(CMD_ID_DEL_FILE) Timeout !");
				break;

			case MsgId_System.wait_set_regen_thm_scn_file_AckTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG, "TCP command(CMD_ID_REGEN_THM_SCN) Timeout !");
				break;
				
			case MsgId_System.wait_queryRsltTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"Query result Timeout !");
				break;
				
			case MsgId_System.wait_dateRsltTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"Date result Timeout !");
				break;
				
			case MsgId_System.wait_gpsRsltTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"GPS result Timeout !");
				break;
				
			case MsgId_System.wait_RsltTimeout:
				wifiCtl.tcpState = tcp_idle;
				Log.d(LOG_TAG,"Wait result Timeout !");
				break;
				
			case MsgId_System.wait_changeModeRsltTimeout:
				wifiCtl.tcpState = tcp_idle;
				// PB_State 2 records that the mode change timed out. CommandInterpreter sets 1
				// instead when a playback mode change is confirmed.
				PB_State = 2;
				Log.d(LOG_TAG,"changeMode result Timeout !");
				break;

			default:
				break;
			}
		}
	}

	// TCP states
	public static final int tcp_idle = 0;
	/**
	 * These values are stored in wifiCtl.tcpState together with wait states inherited from
	 * WifiComm, such as tcp_wait_dscPara and tcp_wait_rec_ack. CommandInterpreter switches on
	 * whichever one is stored to decide what an incoming line means.
	 */
	public static final int tcp_wait_query_data = 1;
	public static final int tcp_wait_query_rslt = 2;
	public static final int tcp_wait_date_rslt = 3;
	public static final int tcp_wait_gps_rslt = 4;
	public static final int tcp_wait_cap_rslt = 5;
	public static final int tcp_wait_chgMode_rslt = 6;

	/**
	 * Listener handlers; the constructor adds the one it receives first. SendOutMessage iterates
	 * the list by index, and a handler registered twice receives every message twice.
	 */
	private ArrayList<Handler> mMsgHandlerList = new ArrayList<Handler>();
	/**
	 * Parameter id of the last SetDscPara call. CommandInterpreter overwrites it from the result
	 * text, and rx_CMD_ID_SET_DSC_PARM uses it to choose between a full re-read and a
	 * single-parameter notification.
	 */
	private int mInfoID = 0;
	/**
	 * Set to RECORD_START or RECORD_STOP before the record command is sent, so the same "rslt"
	 * reply can be reported as either a start or a stop.
	 */
	private int mRecStatus = 0;
	/**
	 * Stays 0 until a mode change finishes. It becomes 1 after a confirmed playback mode change
	 * and 2 after a mode-change timeout.
	 */
	public byte PB_State = 0;

	/**
	 * Available and visible bitmasks that GET_DSC_STATUS reports for the active mode's settings;
	 * the inactive mode's settings get 0 for both. Each pair holds the same flags, and for sizes
	 * and white balance each mask is the OR of exactly the values the conversion tables below map.
	 */
	final int cs_available = AofConstantsCmd.CS_R_14M | AofConstantsCmd.CS_R_10M | AofConstantsCmd.CS_R_5M;
	final int cs_visible = AofConstantsCmd.CS_R_14M | AofConstantsCmd.CS_R_10M | AofConstantsCmd.CS_R_5M;
	final long mov_available = AofConstantsCmd.MOV_FULL_HD_FPS30 | AofConstantsCmd.MOV_1280x960_FPS50 | AofConstantsCmd.MOV_1280x960_FPS30 | AofConstantsCmd.MOV_HD_FPS60 | AofConstantsCmd.MOV_HD_FPS30 | AofConstantsCmd.MOV_WGA_FPS60 | AofConstantsCmd.MOV_WGA_FPS120;
	final long mov_visible = AofConstantsCmd.MOV_FULL_HD_FPS30 | AofConstantsCmd.MOV_1280x960_FPS50 | AofConstantsCmd.MOV_1280x960_FPS30 | AofConstantsCmd.MOV_HD_FPS60 | AofConstantsCmd.MOV_HD_FPS30 | AofConstantsCmd.MOV_WGA_FPS60 | AofConstantsCmd.MOV_WGA_FPS120;
	final int wb_available = AofConstantsCmd.WB_AUTO | AofConstantsCmd.WB_DAYLIGHT | AofConstantsCmd.WB_CLOUDY | AofConstantsCmd.WB_CWF | AofConstantsCmd.WB_WATER;
	final int wb_visible = AofConstantsCmd.WB_AUTO | AofConstantsCmd.WB_DAYLIGHT | AofConstantsCmd.WB_CLOUDY | AofConstantsCmd.WB_CWF | AofConstantsCmd.WB_WATER;
	final int op_available = AofConstantsCmd.DSC_CAP_OP_MODE_P | AofConstantsCmd.DSC_CAP_OP_MODE_CONT;
	final int op_visible = AofConstantsCmd.DSC_CAP_OP_MODE_P | AofConstantsCmd.DSC_CAP_OP_MODE_CONT;

	/**
	 * Created and started in run. SendCommand and StopTcpThread post to its clientThreadHandler,
	 * so neither may be called before run has created it.
	 */
	private SocketClientThread TCPclientThread = null;
	
	/**
	 * Each new instance replaces the three static state objects in AofCameraController with fresh
	 * zeroed ones. Code that still holds the previous objects no longer sees the updates written
	 * here.
	 */
	public WifiComm122(AofCamera device, Handler msghandler){
		super(device, msghandler);
		wifiCtl = new cwifiControl();
		targetDevice = device;
		mMsgHandlerList.add(msghandler);
		if (mAofCameraController == null) {
			mAofCameraController = AofCameraController.getInstance();
		}

		AofCameraController.mAofWiFiInfo = new AofWiFiInfo(0,0,0,0,0,0,0,0,0,0,0);
		AofCameraController.mAofDSCStatus = new AofDSCStatus((short)0,(short)0,(short)0,0L,0L,0L,(short)1,0L,0L,0L,0L,0L,null,0,0,0);
		AofCameraController.mAofPrivateProfile = new AofPrivateProfile();

		// Counts and masks are cleared so that every option list starts empty until a status or
		// parameter reply fills it.
		AofCameraController.mAofWiFiInfo.ev.count = 0;
		AofCameraController.mAofWiFiInfo.color_filter.visible = AofCameraController.mAofWiFiInfo.color_filter.available = 0;
		AofCameraController.mAofWiFiInfo.aperture.count= 0;
		AofCameraController.mAofWiFiInfo.eis.selectable = 0;
		AofCameraController.mAofWiFiInfo.flash.visible = AofCameraController.mAofWiFiInfo.flash.available = 0;
		AofCameraController.mAofWiFiInfo.iso.count=0;
		AofCameraController.mAofWiFiInfo.loop_record.visible = AofCameraController.mAofWiFiInfo.loop_record.available = 0;
		
		AofCameraController.mAofWiFiInfo.self_cap_mode.visible=AofCameraController.mAofWiFiInfo.self_cap_mode.available=0;
		AofCameraController.mAofWiFiInfo.shutter.count=0;
		AofCameraController.mAofWiFiInfo.time_lapse.count=0;

		// Subscribing routes the controller's on... callbacks to this instance.
		mAofCameraController.subscribe(this);
	}

	@Override
	public void WifiReset(){
		wifi_status=wifi_status_idle;
		wifiTCP_connected=false;
		wifiCtl.tcpState = tcp_idle;
	}

	/**
	 * A fresh Message is obtained for each listener because one Message object can sit in only one
	 * queue. copyFrom copies what, arg1, arg2, obj and data; obj is then replaced by
	 * targetDevice.mServerAddr, so listeners always see the camera address rather than the
	 * original obj.
	 */
	private void SendOutMessage(Message msg){
		for (int i=0; i<mMsgHandlerList.size(); i++) {
			Message msgOut = mMsgHandlerList.get(i).obtainMessage(msg.what);
			msgOut.copyFrom(msg);
			msgOut.obj = targetDevice.mServerAddr;
			mMsgHandlerList.get(i).sendMessage(msgOut);
		}
	}

	/**
	 * The same fan-out for a bare id: arg1 and arg2 stay 0, and obj carries the camera address.
	 */
	private void SendOutMessage(int msgId){
		for (int i=0; i<mMsgHandlerList.size(); i++) {
			Message msgOut = mMsgHandlerList.get(i).obtainMessage(msgId);
			msgOut.obj = targetDevice.mServerAddr;
			mMsgHandlerList.get(i).sendMessage(msgOut);
		}
	}

	/**
	 * Posts to this object's own handler instead of the listeners. The id therefore passes through
	 * cWifiHandler and reaches listeners in order with any timeout messages. It needs
	 * WifiThreadHandler, which run creates.
	 */
	@Override
	public void SendMessageToHandler(int msg_index) {
		Message msg = new Message();
		msg.what = msg_index;
		msg.obj = targetDevice.mServerAddr;
		WifiThreadHandler.sendMessage(msg);
	}

	/**
	 * The obj set here is replaced by the camera address when cWifiHandler forwards the message
	 * through SendOutMessage.
	 */
	@Override
	public void SendMessageToHandler(int msg_index, Object obj) {
		Message msg = new Message();
		msg.what = msg_index;
		msg.obj = obj;
		WifiThreadHandler.sendMessage(msg);
	}

	@Override
	public void run(){
		// Looper.prepare must come before the handler is created, because an Android Handler binds
		// to the looper of the thread that constructs it.
		Looper.prepare();
		mylooper = Looper.myLooper();
		WifiThreadHandler = new cWifiHandler();
		Log.i("TTTT", "StartUpCmd();");
		// StartUpCmd runs once the TCP thread is ready
		TCPclientThread = new SocketClientThread(this);
		// The TCP thread is started only after WifiThreadHandler exists, so the handler is in
		// place before any TCP activity begins.
		TCPclientThread.start();
		TCPclientThread.EnableTCP();
		
		// Blocks here, processing messages, until WifiCommStop quits mylooper.
		Looper.loop();
	}
	
	@Override
	public void SetStartSession(){

	}

	@Override
	public void SetStopSession(){
		// Sends nothing. The stored state only makes a later RESPONSE_SUCCESS in
		// rx_CMD_ID_SEND_APP_STATUS report ACK_SESSION_STOP_OK.
		wifiCtl.wifi_cur_state = wifi_cur_set_stop_session;
	}

	@Override
	public void GetDscStatus(){

	}

	@Override
	public void GetDscPara(int infoID) {
		
		// The request goes through AofCameraController, not SendCommand, so tcpState does not hold
		// it back. SocketCheckStatus only logs the returned code when it is a socket error.
		int result = mAofCameraController.getDSCParam(infoID);
		SocketCheckStatus(result);
		
		// wifi_cur_get_dsc_para is what makes a later query result send ACK_PARANOTIFY_ALL. The
		// 2.5 s timeout restores tcp_idle if no reply arrives.
		wifiCtl.tcpState = tcp_wait_dscPara;
		wifiCtl.wifi_cur_state = wifi_cur_get_dsc_para;
		Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_dscParaTimeout);
        WifiThreadHandler.sendMessageDelayed(msg,2500L);
	}

	@Override
	public void SetDscPara(int infoID, long value) {
		String cmdStr = "";
		mInfoID = infoID;

		// Example: INFO_ID_WB with WB_CLOUDY converts to index 2. In any op mode other than movie,
		// cmdStr becomes "app capWB 2"; in movie mode it becomes "app movieWB 2". An infoID
		// outside the cases below leaves cmdStr empty, and SendCommand then sends only the line
		// ending.
		int rlt_dv122_value = covertValue_CommonToDV122(infoID, value);
		
		// True for every op mode except DSC_CAP_OP_MODE_MOVIE, so continuous mode also uses the
		// cap variants.
		boolean isCapMode = (AofCameraController.mAofWiFiInfo.cap_op_mode.value != AofConstantsCmd.DSC_CAP_OP_MODE_MOVIE)?true:false;
		switch (infoID) {
		case AofConstantsCmd.INFO_ID_CAPTURE_SIZE:
			cmdStr = "app capSize "+rlt_dv122_value;
			break;
		case AofConstantsCmd.INFO_ID_MOVIE_SIZE:
			cmdStr = "app movieSize "+rlt_dv122_value;
			break;
		case AofConstantsCmd.INFO_ID_WB:
			
			if(isCapMode)
				cmdStr = "app capWB "+rlt_dv122_value;
			else
				cmdStr = "app movieWB "+rlt_dv122_value;
			
			break;
		case AofConstantsCmd.INFO_ID_FOV:
			if(isCapMode){
				cmdStr = "app capFOV "+rlt_dv122_value;
			}else{
				cmdStr = "app movieFOV "+rlt_dv122_value;
			}
			break;
		case AofConstantsCmd.INFO_ID_CAP_OP_MODE:
			// This case reads the raw value, not the converted index. CONT gives "app capBurst 1",
			// P gives "app capBurst 0", and any other value, including movie mode, leaves cmdStr
			// empty.
			if(value == AofConstantsCmd.DSC_CAP_OP_MODE_CONT)
				cmdStr = "app capBurst 1";
			else if(value == AofConstantsCmd.DSC_CAP_OP_MODE_P)
				cmdStr = "app capBurst 0";
			break;
		// BURST_CAPTURE has no conversion case, so the value passes through unchanged; a value of
		// 1 gives "app capBurst 1".
		case AofConstantsCmd.INFO_ID_BURST_CAPTURE:
			cmdStr = "app capBurst "+rlt_dv122_value;
			break;
		}

		// Logs only if the converted index happens to fall in the socket error range; the command
		// is sent either way.
		SocketCheckStatus(rlt_dv122_value);

		// The 2.5 s wait_setDscParaTimeout is armed only if the command was queued. If the send is
		// refused because a command is pending, nothing is retried.
		if(SendCommand(cmdStr, false)){
			// In tcp_wait_setDspPara, CommandInterpreter reads the "rslt" reply and, on code 0,
			// re-queries the status.
			wifiCtl.tcpState = tcp_wait_setDspPara;
			wifiCtl.wifi_cur_state = wifi_cur_set_dsc_para;
			Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_setDscParaTimeout);
			WifiThreadHandler.sendMessageDelayed(msg,2500L);
		} else {
			Log.e(LOG_TAG, "Set DSC Parameter fail ..");
		}
	}

	@Override
	public void SetDscPara_Zoom(int infoID, int type, int opt_step, int dig_step, int opt_curr_value, int dig_curr_value, int magnification_integer, int magnification_decimal) {
		// result stays 0 for any id other than INFO_ID_ZOOM, so nothing is requested and nothing
		// is logged.
		int result = 0;

		switch (infoID) {
			case AofConstantsCmd.INFO_ID_ZOOM:
				result = mAofCameraController.setZoom(type, opt_step, dig_step, opt_curr_value, dig_curr_value, magnification_integer, magnification_decimal);
				break;
		}
		SocketCheckStatus(result);
		// Unlike GetDscPara, this leaves tcpState unchanged, so text commands are not blocked. The
		// 2.5 s dscPara timeout still sets tcpState to tcp_idle when it fires.
		wifiCtl.wifi_cur_state = wifi_cur_set_dsc_para;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_dscParaTimeout);
        WifiThreadHandler.sendMessageDelayed(msg1,2500L);
	}

	@Override
	public void SendDateTime(){
		Date mDate = new Date();
		// The pattern gives a four-digit year, month and day separated by slashes, then a comma
		// and space, then 24-hour hours, minutes and seconds. The camera receives it after "app
		// date ".
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd, HH:mm:ss");
		String dateStr = dateFormat.format(mDate);
	
		String DateCmd = "app date "+dateStr;
		SendCommand(DateCmd, false);
		// The wait state and timeout are set even when SendCommand refused the command, unlike the
		// other text senders. The date result is then awaited until the 2.5 s timeout.
		wifiCtl.tcpState = tcp_wait_date_rslt;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_dateRsltTimeout);
        WifiThreadHandler.sendMessageDelayed(msg1,2500L);

	}

	@Override
	public void SetLiveModeCapture(){
		// Mode 0 is sent for capture, 1 for record and 2 for playback. wifi_cur_state changes only
		// if the command was queued, and CommandInterpreter reads it after the change-mode result.
		if(SetDscMode((byte) 0))
			wifiCtl.wifi_cur_state = wifi_cur_set_live_mode;
	}

	@Override
	public void SetLiveModeRecord(){
		if(SetDscMode((byte) 1))
			wifiCtl.wifi_cur_state = wifi_cur_set_live_mode;
	}

	@Override
	public void SetLiveModeLoopRecord(){

	}

	@Override
	public void SetPbDscMode(){
		
		// wifi_cur_set_dsc_pb_mode makes the change-mode result skip the status query and set
		// PB_State to 1.
		if(SetDscMode((byte) 2))
			wifiCtl.wifi_cur_state = wifi_cur_set_dsc_pb_mode;
	}

	@Override
	public void SetPbMobileMode(){

	}

	@Override
	public void SetDownloadMode(){
		// Sends nothing itself. tcp_wait_query_data makes the next non-notification line be parsed
		// as a status reply, and the 2.5 s AckResponseTimeout resets tcpState if none comes.
		wifiCtl.wifi_cur_state = wifi_cur_set_download_mode;
		wifiCtl.tcpState = tcp_wait_query_data;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_AckResponseTimeout);
		WifiThreadHandler.sendMessageDelayed(msg1,2500L);

	}

	@Override
	public void SetDeleteFle(int[] file_list){
		
		// Deletion goes through the controller, not the text channel. The 2.5 s delete timeout
		// later sets tcpState back to tcp_idle.
		int result = mAofCameraController.deleteFile(file_list, file_list.length);
		SocketCheckStatus(result);
		wifiCtl.tcpState = wifi_cur_set_delete_file;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_set_delete_file_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg1,2500L);
	}

	@Override
	public void SetDeleteFle(int file_indx){
		// Wraps the index in a one-element array, so the same controller call serves both single
		// and multiple files.
		int[] file_list = {file_indx};
		
		int result  = mAofCameraController.deleteFile(file_list, file_list.length);
		SocketCheckStatus(result);
		wifiCtl.tcpState = wifi_cur_set_delete_file;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_set_delete_file_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg1,2500L);
	}

	@Override
	public void SetRegenThmScnFle(int[] file_list, int regen_type){
		
		// Follows the same controller-plus-timeout pattern as deletion, passing regen_type through
		// unchanged.
		int result  = mAofCameraController.regenThumbnail(file_list, file_list.length, regen_type);
		SocketCheckStatus(result);
		wifiCtl.tcpState = wifi_cur_set_regen_thm_scn_files;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_set_regen_thm_scn_file_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg1,2500L);
	}

	@Override
	public void SetRegenThmScnFle(int file_indx, int regen_type){
		int[] file_list = {file_indx};
		
		int result  = mAofCameraController.regenThumbnail(file_list, file_list.length, regen_type);
		SocketCheckStatus(result);
		wifiCtl.tcpState = wifi_cur_set_regen_thm_scn_files;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_set_regen_thm_scn_file_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg1,2500L);
	}

	@Override
	public void SetTouchFocus(int x_pos, int y_pos){
		
		// A success reply that reaches rx_CMD_ID_SEND_APP_STATUS while wifi_cur_state is
		// wifi_cur_set_touch_focus calls this method again with 500, 500. That call sets the same
		// state again.
		int result = mAofCameraController.setTouchFocus(x_pos, y_pos);
		SocketCheckStatus(result);
		wifiCtl.wifi_cur_state = wifi_cur_set_touch_focus;
		wifiCtl.tcpState = tcp_wait_touchFocus;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_touchFocusTimeout);
        WifiThreadHandler.sendMessageDelayed(msg1,2500L);

	}

	@Override
	public void SetLens(int LensModeId){
		// The controller call is made before the state is recorded, and rx_CMD_ID_SET_LENS picks
		// its success id from that state. A lens mode not listed leaves wifi_cur_state unchanged,
		// and no timeout is armed for lens commands.
		int result = mAofCameraController.setLens(LensModeId);		
		switch(LensModeId){
			case AofConstantsCmd.LENS_PARK:
				wifiCtl.wifi_cur_state = wifi_cur_set_lens_park;
				break;
			case AofConstantsCmd.LENS_TO_STANDBY_POSITION:
				wifiCtl.wifi_cur_state = wifi_cur_set_lens_standby;
				break;
			case AofConstantsCmd.LENS_TELE:
				wifiCtl.wifi_cur_state = wifi_cur_set_lens_tele;
				break;
			case AofConstantsCmd.LENS_WIDE:
				wifiCtl.wifi_cur_state = wifi_cur_set_lens_wide;
				break;
			case AofConstantsCmd.LENS_TELE_CONTINUE:
				wifiCtl.wifi_cur_state = wifi_cur_set_lens_tele_cont;
				break;
			case AofConstantsCmd.LENS_WIDE_CONTINUE:
				wifiCtl.wifi_cur_state = wifi_cur_set_lens_wide_cont;
				break;
			}
		SocketCheckStatus(result);
	}

	@Override
	public void SetFormatSD(){
		
		// As with the other controller commands, the result is only logged, and the 2.5 s timeout
		// returns tcpState to tcp_idle.
		int result = mAofCameraController.formatSDCard();
		SocketCheckStatus(result);
		wifiCtl.tcpState = wifi_cur_set_format_sd;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_set_format_sd_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg1,2500L);

	}

	@Override
	public void SetResetWifi(){
		
		// The reply to this controller call is reported by rx_CMD_ID_RESET_WIFI.
		int result  = mAofCameraController.resetCamera();
		SocketCheckStatus(result);
		wifiCtl.tcpState = wifi_cur_set_reset_wifi;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_set_resetwifi_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg1,2500L);
	}

	@Override
	public void SendMobileDeviceName(){

	}

	@Override
	public void SetStartCapture(){

		// CommandInterpreter handles the result line in its tcp_wait_cap_rslt case. A code of 0
		// there queries the status, and the query result then sends DSC_ACTION_CAP_FINAL because
		// wifi_cur_state is wifi_cur_set_start_capture.
		String cmdStr = "app cap";
		
		if(SendCommand(cmdStr, false)) {
			wifiCtl.tcpState = tcp_wait_cap_rslt;
			wifiCtl.wifi_cur_state = wifi_cur_set_start_capture;
			Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_RsltTimeout);
			// 600000 ms is ten minutes, the longest wait armed here apart from the one-hour
			// stop-record wait.
			WifiThreadHandler.sendMessageDelayed(msg1,600000L);
		}
	}

	@Override
	public void SetStopCapture(){
		
		// Stopping goes through the controller and waits in tcp_wait_cap_ack. The 2.5 s CapAck
		// timeout returns tcpState to tcp_idle.
		int result = mAofCameraController.stopCaptureImage();
		SocketCheckStatus(result);
		wifiCtl.tcpState = tcp_wait_cap_ack;
		wifiCtl.wifi_cur_state = wifi_cur_set_stop_capture;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_CapAckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg1,2500L);
	}

	@Override
	public void EnterPlayback(int camera_phone_sel){
		// Any selector other than PB_SEL_CAMERA goes to SetPbMobileMode.
		if(camera_phone_sel == AofConstantsCmd.PB_SEL_CAMERA)
			SetPbDscMode();
		else
			SetPbMobileMode();
	}

	public void WaitPlaybackModeComplete(){

	}

	@Override
	public void SetStartRecord(){
		// mRecStatus tells rx_CMD_ID_MOVIE_RECORD whether a success reply belongs to a start
		// (RECORD_START) or a stop (RECORD_STOP).
		mRecStatus = AofConstantsCmd.RECORD_START;
		String cmdStr = "app record 1";
		boolean response = SendCommand(cmdStr, false);
		// retry until the TCP channel accepts the command
		while(!response){
			try {
				// Polls every 20 ms with no upper limit, so the call returns only after tcpState
				// has gone back to tcp_idle through a reply or a timeout. An interrupt just prints
				// its trace, and the polling continues.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			response = SendCommand(cmdStr, false);
		}

		// response is always true after the loop, so this branch always runs.
		if(response){	
			wifiCtl.wifi_cur_state = wifi_cur_set_start_record;
			wifiCtl.tcpState = tcp_wait_rec_ack;
			Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_recordStartTimeout);
	        WifiThreadHandler.sendMessageDelayed(msg1,2500L);
		}
	}

	@Override
	public void SetStopRecord(){
		mRecStatus = AofConstantsCmd.RECORD_STOP;
		String cmdStr = "app record 0";
		boolean response = false;
		response = SendCommand(cmdStr, false);
		// 3600000 ms is one hour. Unlike a start, a refused stop is not retried; mRecStatus stays
		// RECORD_STOP and no timeout is armed.
		if(response){
			wifiCtl.wifi_cur_state = wifi_cur_set_stop_record;
			wifiCtl.tcpState = tcp_wait_rec_ack;
			Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_recordStopTimeout);
	        WifiThreadHandler.sendMessageDelayed(msg1, 3600000L);
		}
	}

	@Override
	public void SendHeartBeat(){
	}

	@Override
	public void SetDSC_CAP_OPERAT_MODE(int mode){
		
		// Routes through SetDscPara, so mInfoID becomes INFO_ID_CAP_OP_MODE. The reply is matched
		// by the capBurst branch of CommandInterpreter, which replaces mInfoID with
		// INFO_ID_BURST_CAPTURE.
		SetDscPara(AofConstantsCmd.INFO_ID_CAP_OP_MODE, mode);
	}

	@Override
	public void SetStopDscProcedure(){
	}

	@Override
	public void GetDefaultAPPName(){
		
		// Same request as GetNFC_AAR; both wait in tcp_wait_get_aar_ack under the get-AAR timeout.
		int result = mAofCameraController.getNfcAAR();
		SocketCheckStatus(result);
		wifiCtl.tcpState = tcp_wait_get_aar_ack;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_get_aar_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg1,2500L);
	}

	@Override
	public void SetDefaultAPPName(String packag_name){
		
		int result = mAofCameraController.setNfcAAR(packag_name);
		SocketCheckStatus(result);
		wifiCtl.tcpState = tcp_wait_set_aar_ack;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_set_aar_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg1,2500L);
	}

	@Override
	public void SendAck2DSC_DscStatus(){

	}

	@Override
	public void SendAck2DSC_SystemMsg(){

	}

	@Override
	public void SendAck2DSC_ParaChange(){

	}

	@Override
	public void SendAppNotify2DSC(int msgid){
		
		// tcpState is not touched, so text commands are not blocked, and the notify timeout only
		// logs.
		int result = mAofCameraController.appNotify(msgid);
		SocketCheckStatus(result);
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_notifyAckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg1,2500L);
	}

	@Override
	public void EnterLiveView(){
		// bcapture is always true here, so this always enters capture live view.
		boolean bcapture = true;
		if(bcapture)
			SetLiveModeCapture();
		else
			SetLiveModeRecord();

	}

	@Override
	public void ReStartSession(){
		// SetStartSession has an empty body in this class, so this sends nothing.
		SetStartSession();
	}

	@Override
	public void WatchDogCounter() {
		mWatchDogOfConnection++;
	}

	@Override
	public int WatchDogValue() {
		return mWatchDogOfConnection;
	}
	
	@Override
	public void WatchDogReset() {
		mWatchDogOfConnection = 0;
	}
	
	@Override
	public boolean IsDscPhoneConnected() {
		// Compares wifiCtl.tcp_status with tcp_connected; this class never assigns tcp_status.
		// wifiTCP_connected, which StartUpCmd sets, is a separate flag.
		return (wifiCtl.tcp_status == tcp_connected);
	}
	
	private void StopTcpThread() {
		// TcpStop is posted rather than called, so it runs on the TCP thread after any sends
		// already queued there.
		TCPclientThread.clientThreadHandler.post(new Runnable(){
			@Override
			public void run() {
				TCPclientThread.TcpStop();
			}
		});
	}
	
	@Override
	public void WifiCommStop(){
		
		if(wifiTCP_connected) {
			wifiTCP_connected=false;
		}
		
		// The TCP stop is posted before the looper is quit. Looper.quit makes loop return without
		// handling pending messages, so queued timeouts and ids are dropped.
		StopTcpThread();
		
		if(mylooper!=null)
			mylooper.quit();
		
		// WifiReset runs last, so tcpState and wifi_status end at idle even though the dropped
		// timeouts never fire.
		WifiReset();
	}	

	@Override
	public void Copy_dsc_status(AofDSCStatus src,AofDSCStatus dst) {
		
		// Copies field by field through setters, so dst stays the same object for anyone holding
		// it. Movie size and type move together through one setter.
		dst.setProtocolVersion(src.getProtocolVersion());
		dst.setOperatingMode(src.getOperatingMode());
		dst.setNetStatus(src.getNetStatus());
		dst.setBatteryUsage(src.getBatteryUsage());
		dst.setBatteryStatus(src.getBatteryStatus());
		dst.setRemainingRecordTime(src.getRemainingRecordTime());
		dst.setCaptureNumber(src.getCaptureNumber());
		dst.setFlashStatus(src.getFlashStatus());
		dst.setStorageType(src.getStorageType());
		dst.setDscOrientation(src.getDscOrientation());
		dst.setRecordingTime(src.getRecordingTime());
		dst.setLiveMovieDetails(src.getLiveMovieSize(),src.getLiveMovieType());

		dst.setSensorAccXYZ(src.getSensorAccX(), src.getSensorAccY(), src.getSensorAccZ());
		dst.setSensorAngles(src.getHorizontalAngle(), src.getVerticalAngle(), src.getHeightAngle());
	}

	@Override
	public void Copy_dsc_para_At(AofWiFiInfo src,AofWiFiInfo dst, int info_id) {
		// Copies only the group that belongs to info_id; INFO_ID_ALL delegates to Copy_dsc_para,
		// and an unknown id copies nothing. Each arraycopy uses dst's array length, so the src
		// arrays must be at least as long, or System.arraycopy throws IndexOutOfBoundsException.
		switch(info_id){

			case AofConstantsCmd.INFO_ID_ALL:
				Copy_dsc_para(src, dst);
				break; 
			case AofConstantsCmd.INFO_ID_EV:
				dst.ev.value = src.ev.value;
				dst.ev.count = src.ev.count;
				System.arraycopy(src.ev.items, 0, dst.ev.items, 0, dst.ev.items.length);
				System.arraycopy(src.ev.reserved, 0, dst.ev.reserved, 0, dst.ev.reserved.length);
				break; 
			case AofConstantsCmd.INFO_ID_ISO:
				dst.iso.value = src.iso.value;
				dst.iso.count = src.iso.count;
				System.arraycopy(src.iso.items, 0, dst.iso.items, 0, dst.iso.items.length);
				System.arraycopy(src.iso.reserved, 0, dst.iso.reserved, 0, dst.iso.reserved.length);
				break; 
			case AofConstantsCmd.INFO_ID_SHUTTER:
				dst.shutter.value = src.shutter.value;
				dst.shutter.count = src.shutter.count;
				System.arraycopy(src.shutter.items, 0, dst.shutter.items, 0, dst.shutter.items.length);
				System.arraycopy(src.shutter.reserved, 0, dst.shutter.reserved, 0, dst.shutter.reserved.length);
				break; 
			case AofConstantsCmd.INFO_ID_APERTURE:
				dst.aperture.value = src.aperture.value;
				dst.aperture.count = src.aperture.count;
				System.arraycopy(src.aperture.items, 0, dst.aperture.items, 0, dst.aperture.items.length);
				System.arraycopy(src.aperture.reserved, 0, dst.aperture.reserved, 0, dst.aperture.reserved.length);
				break; 
			case AofConstantsCmd.INFO_ID_ZOOM:
				dst.zoom.dig_curr_value = src.zoom.dig_curr_value;
				dst.zoom.dig_step = src.zoom.dig_step;
				dst.zoom.opt_curr_value = src.zoom.opt_curr_value;
				dst.zoom.opt_step = src.zoom.opt_step;
				dst.zoom.magnification_integer = src.zoom.magnification_integer;
				dst.zoom.magnification_decimal = src.zoom.magnification_decimal;
				dst.zoom.type = src.zoom.type;
				System.arraycopy(src.zoom.reserved, 0, dst.zoom.reserved, 0, dst.zoom.reserved.length);
				break; 
			case AofConstantsCmd.INFO_ID_PERIOD_CAP:
				dst.period_cap.value = src.period_cap.value;
				dst.period_cap.count = src.period_cap.count;
				System.arraycopy(src.period_cap.items, 0, dst.period_cap.items, 0, dst.period_cap.items.length);
				System.arraycopy(src.period_cap.reserved, 0, dst.period_cap.reserved, 0, dst.period_cap.reserved.length);
				break; 
			case AofConstantsCmd.INFO_ID_TIME_LAPSE_REC:
				dst.time_lapse.value = src.time_lapse.value;
				dst.time_lapse.count = src.time_lapse.count;
				System.arraycopy(src.time_lapse.items, 0, dst.time_lapse.items, 0, dst.time_lapse.items.length);
				System.arraycopy(src.time_lapse.reserved, 0, dst.time_lapse.reserved, 0, dst.time_lapse.reserved.length);
				break; 
			case AofConstantsCmd.INFO_ID_WB:
				dst.wb.available = src.wb.available;
				dst.wb.value = src.wb.value;
				dst.wb.visible = src.wb.visible;
				System.arraycopy(src.wb.reserved, 0, dst.wb.reserved, 0, dst.wb.reserved.length);
				break; 
			case AofConstantsCmd.INFO_ID_FLASH:
				dst.flash.available = src.flash.available;
				dst.flash.value = src.flash.value;
				dst.flash.visible = src.flash.visible;
				System.arraycopy(src.flash.reserved, 0, dst.flash.reserved, 0, dst.flash.reserved.length);
				break; 
			case AofConstantsCmd.INFO_ID_CAPTURE_SIZE:
				dst.cap_size.available = src.cap_size.available;
				dst.cap_size.value = src.cap_size.value;
				dst.cap_size.visible = src.cap_size.visible;
				System.arraycopy(src.cap_size.reserved, 0, dst.cap_size.reserved, 0, dst.cap_size.reserved.length);
				break; 
			case AofConstantsCmd.INFO_ID_MOVIE_SIZE:
				dst.mov_size.available = src.mov_size.available;
				dst.mov_size.value = src.mov_size.value;
				dst.mov_size.visible = src.mov_size.visible;
				System.arraycopy(src.mov_size.reserved, 0, dst.mov_size.reserved, 0, dst.mov_size.reserved.length);
				break; 
			case AofConstantsCmd.INFO_ID_IMG_QUALITY:
				dst.img_quality.available = src.img_quality.available;
				dst.img_quality.value = src.img_quality.value;
				dst.img_quality.visible = src.img_quality.visible;
				System.arraycopy(src.img_quality.reserved, 0, dst.img_quality.reserved, 0, dst.img_quality.reserved.length);
				break; 
			case AofConstantsCmd.INFO_ID_FOV:
				dst.fov.available = src.fov.available;
				dst.fov.value = src.fov.value;
				dst.fov.visible = src.fov.visible;
				System.arraycopy(src.fov.reserved, 0, dst.fov.reserved, 0, dst.fov.reserved.length);
				break; 
			case AofConstantsCmd.INFO_ID_COLOR_FILTER:
				dst.color_filter.available = src.color_filter.available;
				dst.color_filter.value = src.color_filter.value;
				dst.color_filter.visible = src.color_filter.visible;
				System.arraycopy(src.color_filter.reserved, 0, dst.color_filter.reserved, 0, dst.color_filter.reserved.length);
				break; 
			case AofConstantsCmd.INFO_ID_SCENE:
				dst.scene.available = src.scene.available;
				dst.scene.value = src.scene.value;
				dst.scene.visible = src.scene.visible;
				System.arraycopy(src.scene.reserved, 0, dst.scene.reserved, 0, dst.scene.reserved.length);
				break; 
			case AofConstantsCmd.INFO_ID_CAP_MODE:
				dst.cap_mode.available = src.cap_mode.available;
				dst.cap_mode.value = src.cap_mode.value;
				dst.cap_mode.visible = src.cap_mode.visible;
				System.arraycopy(src.cap_mode.reserved, 0, dst.cap_mode.reserved, 0, dst.cap_mode.reserved.length);
				break; 
				
			case AofConstantsCmd.INFO_ID_SELF_CAP_MODE:
				dst.self_cap_mode.available = src.self_cap_mode.available;
				dst.self_cap_mode.value = src.self_cap_mode.value;
				dst.self_cap_mode.visible = src.self_cap_mode.visible;
				System.arraycopy(src.self_cap_mode.reserved, 0, dst.self_cap_mode.reserved, 0, dst.self_cap_mode.reserved.length);
				break;
				
			case AofConstantsCmd.INFO_ID_CAP_OP_MODE:
				dst.cap_op_mode.available = src.cap_op_mode.available;
				dst.cap_op_mode.value = src.cap_op_mode.value;
				dst.cap_op_mode.visible = src.cap_op_mode.visible;
				System.arraycopy(src.cap_op_mode.reserved, 0, dst.cap_op_mode.reserved, 0, dst.cap_op_mode.reserved.length);
				break; 
				
			// BLINK copies blink together with the single-value flags ascn through burst_cap, each
			// of which also has its own case below.
			case AofConstantsCmd.INFO_ID_BLINK:
				dst.blink = src.blink;
				dst.ascn = src.ascn;
				dst.cs_aspectratio = src.cs_aspectratio;
				// %% prints a literal percent sign, so the log reads "% cs_aspectratio:" followed
				// by the number.
				Log.i("CCCC", String.format("%% cs_aspectratio:%d",dst.cs_aspectratio));
				dst.face_detect = src.face_detect;
				dst.save_raw = src.save_raw;
				dst.animal_cap = src.animal_cap;
				dst.burst_cap = src.burst_cap;
				break; 
				
			case AofConstantsCmd.INFO_ID_ASCN:
				dst.ascn = src.ascn;
				break; 
				
			case AofConstantsCmd.INFO_ID_CS_ASPECT_RATIO:
				dst.cs_aspectratio = src.cs_aspectratio;
				break; 
				
			case AofConstantsCmd.INFO_ID_FACE_DETECT:
				dst.face_detect = src.face_detect;
				break; 
				
			case AofConstantsCmd.INFO_ID_SAVE_RAW:
				dst.save_raw = src.save_raw;
				break; 
			case AofConstantsCmd.INFO_ID_ANIMAL_CAP:
				dst.animal_cap = src.animal_cap;
				break; 
			case AofConstantsCmd.INFO_ID_BURST_CAPTURE:
				dst.burst_cap = src.burst_cap;
				break; 
				
			case AofConstantsCmd.INFO_ID_LOOP_RECORD:
				dst.loop_record.available = src.loop_record.available;
				dst.loop_record.value = src.loop_record.value;
				dst.loop_record.visible = src.loop_record.visible;
				System.arraycopy(src.loop_record.reserved, 0, dst.loop_record.reserved, 0, dst.loop_record.reserved.length);
				break; 
				
			case AofConstantsCmd.INFO_ID_MOTION_DETECT:
				dst.motion_detect = src.motion_detect;
				break; 
			case AofConstantsCmd.INFO_ID_UNFOLD_MODE:
				dst.unfold_mode = src.unfold_mode;
				break; 
			case AofConstantsCmd.INFO_ID_NOTIFY_G_SENSOR:
				dst.notify_g_sensor = src.notify_g_sensor;
				break; 
			default:
				break;
		}
	}

	@Override
	public void Copy_dsc_para(AofWiFiInfo src,AofWiFiInfo dst) {
		// Copies every group that Copy_dsc_para_At handles one by one, plus infoID, which no
		// single-id case copies. The arrays follow the same rule of copying dst's length.
		dst.infoID = src.infoID;

		dst.ev.value = src.ev.value;
		dst.ev.count = src.ev.count;
		System.arraycopy(src.ev.items, 0, dst.ev.items, 0, dst.ev.items.length);
		System.arraycopy(src.ev.reserved, 0, dst.ev.reserved, 0, dst.ev.reserved.length);

		dst.iso.value = src.iso.value;
		dst.iso.count = src.iso.count;
		System.arraycopy(src.iso.items, 0, dst.iso.items, 0, dst.iso.items.length);
		System.arraycopy(src.iso.reserved, 0, dst.iso.reserved, 0, dst.iso.reserved.length);

		dst.shutter.value = src.shutter.value;
		dst.shutter.count = src.shutter.count;
		System.arraycopy(src.shutter.items, 0, dst.shutter.items, 0, dst.shutter.items.length);
		System.arraycopy(src.shutter.reserved, 0, dst.shutter.reserved, 0, dst.shutter.reserved.length);

		dst.aperture.value = src.aperture.value;
		dst.aperture.count = src.aperture.count;
		System.arraycopy(src.aperture.items, 0, dst.aperture.items, 0, dst.aperture.items.length);
		System.arraycopy(src.aperture.reserved, 0, dst.aperture.reserved, 0, dst.aperture.reserved.length);

		dst.zoom.dig_curr_value = src.zoom.dig_curr_value;
		dst.zoom.dig_step = src.zoom.dig_step;
		dst.zoom.opt_curr_value = src.zoom.opt_curr_value;
		dst.zoom.opt_step = src.zoom.opt_step;
		dst.zoom.magnification_integer = src.zoom.magnification_integer;
		dst.zoom.magnification_decimal = src.zoom.magnification_decimal;
		dst.zoom.type = src.zoom.type;
		System.arraycopy(src.zoom.reserved, 0, dst.zoom.reserved, 0, dst.zoom.reserved.length);

		dst.period_cap.value = src.period_cap.value;
		dst.period_cap.count = src.period_cap.count;
		System.arraycopy(src.period_cap.items, 0, dst.period_cap.items, 0, dst.period_cap.items.length);
		System.arraycopy(src.period_cap.reserved, 0, dst.period_cap.reserved, 0, dst.period_cap.reserved.length);


		dst.time_lapse.value = src.time_lapse.value;
		dst.time_lapse.count = src.time_lapse.count;
		System.arraycopy(src.time_lapse.items, 0, dst.time_lapse.items, 0, dst.time_lapse.items.length);
		System.arraycopy(src.time_lapse.reserved, 0, dst.time_lapse.reserved, 0, dst.time_lapse.reserved.length);

		dst.wb.available = src.wb.available;
		dst.wb.value = src.wb.value;
		dst.wb.visible = src.wb.visible;
		System.arraycopy(src.wb.reserved, 0, dst.wb.reserved, 0, dst.wb.reserved.length);

		dst.flash.available = src.flash.available;
		dst.flash.value = src.flash.value;
		dst.flash.visible = src.flash.visible;
		System.arraycopy(src.flash.reserved, 0, dst.flash.reserved, 0, dst.flash.reserved.length);

		dst.cap_size.available = src.cap_size.available;
		dst.cap_size.value = src.cap_size.value;
		dst.cap_size.visible = src.cap_size.visible;
		System.arraycopy(src.cap_size.reserved, 0, dst.cap_size.reserved, 0, dst.cap_size.reserved.length);

		dst.mov_size.available = src.mov_size.available;
		dst.mov_size.value = src.mov_size.value;
		dst.mov_size.visible = src.mov_size.visible;
		System.arraycopy(src.mov_size.reserved, 0, dst.mov_size.reserved, 0, dst.mov_size.reserved.length);


		dst.img_quality.available = src.img_quality.available;
		dst.img_quality.value = src.img_quality.value;
		dst.img_quality.visible = src.img_quality.visible;
		System.arraycopy(src.img_quality.reserved, 0, dst.img_quality.reserved, 0, dst.img_quality.reserved.length);

		dst.fov.available = src.fov.available;
		dst.fov.value = src.fov.value;
		dst.fov.visible = src.fov.visible;
		System.arraycopy(src.fov.reserved, 0, dst.fov.reserved, 0, dst.fov.reserved.length);

		dst.color_filter.available = src.color_filter.available;
		dst.color_filter.value = src.color_filter.value;
		dst.color_filter.visible = src.color_filter.visible;
		System.arraycopy(src.color_filter.reserved, 0, dst.color_filter.reserved, 0, dst.color_filter.reserved.length);

		dst.scene.available = src.scene.available;
		dst.scene.value = src.scene.value;
		dst.scene.visible = src.scene.visible;
		System.arraycopy(src.scene.reserved, 0, dst.scene.reserved, 0, dst.scene.reserved.length);

		dst.cap_mode.available = src.cap_mode.available;
		dst.cap_mode.value = src.cap_mode.value;
		dst.cap_mode.visible = src.cap_mode.visible;
		System.arraycopy(src.cap_mode.reserved, 0, dst.cap_mode.reserved, 0, dst.cap_mode.reserved.length);

		dst.self_cap_mode.available = src.self_cap_mode.available;
		dst.self_cap_mode.value = src.self_cap_mode.value;
		dst.self_cap_mode.visible = src.self_cap_mode.visible;
		System.arraycopy(src.self_cap_mode.reserved, 0, dst.self_cap_mode.reserved, 0, dst.self_cap_mode.reserved.length);

		dst.cap_op_mode.available = src.cap_op_mode.available;
		dst.cap_op_mode.value = src.cap_op_mode.value;
		dst.cap_op_mode.visible = src.cap_op_mode.visible;
		System.arraycopy(src.cap_op_mode.reserved, 0, dst.cap_op_mode.reserved, 0, dst.cap_op_mode.reserved.length);

		dst.blink = src.blink;
		dst.ascn = src.ascn;
		dst.cs_aspectratio = src.cs_aspectratio;
		dst.face_detect = src.face_detect;
		dst.save_raw = src.save_raw;
		dst.animal_cap = src.animal_cap;
		dst.burst_cap = src.burst_cap;

		dst.loop_record.available = src.loop_record.available;
		dst.loop_record.value = src.loop_record.value;
		dst.loop_record.visible = src.loop_record.visible;
		System.arraycopy(src.loop_record.reserved, 0, dst.loop_record.reserved, 0, dst.loop_record.reserved.length);


		dst.motion_detect = src.motion_detect;
		dst.unfold_mode = src.unfold_mode;
		dst.notify_g_sensor = src.notify_g_sensor;
	}

	@Override
	public void WifiMsgHandler_Register(Handler handler){

		// There is no duplicate check. Adding the same handler twice doubles its messages, and
		// removing it by object takes out only one copy.
		mMsgHandlerList.add(handler);
	}

	@Override
	public void WifiMsgHandler_RemoveAll() {
		mMsgHandlerList.clear();
	}
	
	@Override
	public void WifiMsgHandler_RemoveIndex(int indx) {
		// An index out of range is ignored instead of throwing.
		if ((indx>=0) && (indx<mMsgHandlerList.size())) {
			mMsgHandlerList.remove(indx);
		}
	}
	
	@Override
	public void WifiMsgHandler_RemoveObj(Handler handler) {

		try{
			// ArrayList.remove(Object) removes the first equal entry and returns false when none
			// is found, so removing an absent handler does nothing.
			mMsgHandlerList.remove(handler);
		}catch(Exception e){
			Log.i("AAAA", "Remove handler error !!");

		}
	}


	@Override
	public void SetGPS2DSC(AofCameraController.AofGPSInfo gps) {
		// A latitude of -255 is replaced by 255 for both coordinates. The passed object itself is
		// changed, so the caller sees the new values.
		if (gps.latitude == -255) {
			gps.latitude = 255;
			gps.longitude = 255;
		}
		// %f prints six decimals in the default locale, so 255 and 255 give "app GPS 255.000000,
		// 255.000000". Locales with a comma as the decimal separator change that text.
		String cmdStr = "app GPS "+String.format("%f, %f", gps.latitude, gps.longitude);

		if (SendCommand(cmdStr, false)) {
			// When the GPS result arrives, CommandInterpreter calls SetStartCapture, so a GPS send
			// is always followed by a capture request.
			wifiCtl.tcpState = tcp_wait_gps_rslt;
			Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_gpsRsltTimeout);
			WifiThreadHandler.sendMessageDelayed(msg1, 2500L);
		}
	}

	@Override
	public void GetPrivateProfile() {

	}

	
	@Override
	public void SetPrivateProfile(byte [] password, int power_saving_time) {

	}
	
	@Override
	public void SetPrivateProfile(byte [] ssid, byte [] password) {

	}
	
	@Override
	public void SetPrivateProfile(byte [] password) {
		
		// The SSID is taken unchanged from the current profile, so only the password changes.
		String strSSID = AofCameraController.mAofPrivateProfile.ssid;
		String strPassWd = null;
		try {
			// UTF-8 is a charset every Java platform must support, so this catch is not expected
			// to run; if it did, strPassWd would stay null.
			strPassWd = new String(password, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		int result = mAofCameraController.setDSCPassword(strSSID, strPassWd);
		SocketCheckStatus(result);
		wifiCtl.tcpState = tcp_wait_setprivateprofile_ack;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_setprivateprofileTimeout);
        WifiThreadHandler.sendMessageDelayed(msg1,2500L);
	}

	@Override
	public void SetPrivateProfile(int power_saving_time) {
		
		// Power-saving and Wi-Fi saving times go through separate controller calls but share
		// tcp_wait_setprivateprofile_ack and its timeout. rx_CMD_ID_SET_PRIVATE_PROFILE tells the
		// replies apart by cmd_type.
		int result = mAofCameraController.powerOffCamera(power_saving_time);
		SocketCheckStatus(result);
		wifiCtl.tcpState = tcp_wait_setprivateprofile_ack;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_setprivateprofileTimeout);
        WifiThreadHandler.sendMessageDelayed(msg1,2500L);
	}

	@Override
	public void SetPrivateProfileWifi(int wifi_saving_time) {
		
		int result = mAofCameraController.wifiPowerOffCamera(wifi_saving_time);
		SocketCheckStatus(result);
		wifiCtl.tcpState = tcp_wait_setprivateprofile_ack;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_setprivateprofileTimeout);
        WifiThreadHandler.sendMessageDelayed(msg1,2500L);
	}

	@Override
	public void SetNFC_AAR(String package_name) {
		
		// Same request and wait as SetDefaultAPPName.
		int result = mAofCameraController.setNfcAAR(package_name);
		SocketCheckStatus(result);
		wifiCtl.tcpState = tcp_wait_set_aar_ack;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_set_aar_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg1,2500L);
	}

	@Override
	public void GetNFC_AAR() {
		
		int result = mAofCameraController.getNfcAAR();
		SocketCheckStatus(result);
		wifiCtl.tcpState = tcp_wait_get_aar_ack;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_get_aar_AckTimeout);
		WifiThreadHandler.sendMessageDelayed(msg1,2500L);
	}

	@Override
	public void GetVideo_ENC_Attr() {
		
		// rx_CMD_ID_GET_VIDEO_ENC_ATTR has an empty body here, so the 2.5 s timeout is what
		// returns tcpState to tcp_idle.
		int result = mAofCameraController.getVideoEncAttr();
		SocketCheckStatus(result);
		wifiCtl.tcpState = tcp_wait_get_video_enc_attr_ack;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_get_video_enc_attr_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg1,2500L);
	}

	@Override
	public void SetVideo_ENC_Attr(int bit_rate) {
		
		int result = mAofCameraController.setVideoEncAttr(bit_rate);
		SocketCheckStatus(result);
		wifiCtl.tcpState = tcp_wait_set_video_enc_attr_ack;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_set_video_enc_attr_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg1,2500L);
	}

	@Override
	public void Get_Update_FW_Infor() {
		
		// Sends nothing; it only blocks text commands until the 2.5 s timeout resets tcpState.
		wifiCtl.tcpState = tcp_wait_get_update_fw_infor;
		Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_get_update_fw_infor_AckTimeout);
		WifiThreadHandler.sendMessageDelayed(msg1,2500L);

	}

	@Override
	public void Set_Start_Update_FW() {

	}

	@Override
	public void Set_FW_Upload_Finish() {

	}
	
	/**
	 * float to byte[4]
	 */
	@Override
	public byte[] float2byte(float value) {
		// Little-endian order: the low byte comes first. 1.0f has the bits 0x3F800000 and becomes
		// {0x00, 0x00, 0x80, 0x3F}.
		int iValue = Float.floatToIntBits(value);
		return new byte[] { (byte) (iValue & 0xFF),
				(byte) ((iValue >> 8) & 0xFF), (byte) ((iValue >> 16) & 0xFF),
				(byte) ((iValue >> 24) & 0xFF) };
	}
	
	/**
	 * byte[4] to float
	 */
	@Override
	public float byte2float(byte[] b, int index) {
		int l;
		// Each mask after an OR clears the sign extension that a negative byte brings in, and the
		// compound |= narrows the long back to int. {0x00, 0x00, 0x80, 0x3F} rebuilds 0x3F800000,
		// which is 1.0f. Reads b[index] to b[index+3], so the array needs four bytes from index
		// on.
		l = b[index + 0];
		l &= 0xff;
		l |= ((long) b[index + 1] << 8);
		l &= 0xffff;
		l |= ((long) b[index + 2] << 16);
		l &= 0xffffff;
		l |= ((long) b[index + 3] << 24);
		return Float.intBitsToFloat(l);
	}
	
	/*
	 *byte[4]->int
	 */
	@Override
	public int byte2int(byte[] data, int index) {
		int[] a = new int[4];
		// & 0xFF turns each signed byte into 0..255 before shifting; {0x01, 0x02, 0x00, 0x00}
		// gives 0x0201, which is 513.
		a[0] = data[index+0] & 0xFF;
		a[1] = data[index+1] & 0xFF;
		a[2] = data[index+2] & 0xFF;
		a[3] = data[index+3] & 0xFF;

		return a[0] | (a[1] << 8) | (a[2] << 16) | (a[3] << 24);
	}
	
	/*
	 * int -> byte[4]
	 */
	@Override
	public byte[] int2byte(int data) {
		byte[] b = new byte[4];

		// Casting to byte keeps the low eight bits of each shift, so 513 becomes {0x01, 0x02,
		// 0x00, 0x00}, the inverse of byte2int.
		b[0] = (byte) data;
		b[1] = (byte) (data >> 8);
		b[2] = (byte) (data >> 16);
		b[3] = (byte) (data >> 24);
		return b;
	}
	
	/*
	 * bytearray -> string 
	 */
	@Override
	public String byte2string(byte[] bytearr) {
		String str;
		try {
			// UnsupportedEncodingException cannot arise for UTF-8 on a standard platform, so it is
			// wrapped as an unchecked exception. Decoding uses the whole array, trailing zero
			// bytes included.
			str = new String(bytearr, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return str;
	}

	@Override
	public void rx_CMD_ID_SEND_APP_STATUS(int status, Object obj){
	// Success picks its id from wifi_cur_state, failure always reports ACK_SESSION_FAIL, and other
	// statuses send nothing. These ids go straight to listeners through SendOutMessage, bypassing
	// WifiThreadHandler, so they can arrive ahead of ids still queued there.
	switch (status) {
		case AofConstantsCmd.RESPONSE_SUCCESS:
			switch (wifiCtl.wifi_cur_state) {
			
			case wifi_cur_set_start_session:
				SendOutMessage(MsgId_User.ACK_SESSION_START_OK);
				break;
				
			// A stop-session success moves the state to wifi_cur_stop_session_finish before
			// listeners are told.
			case wifi_cur_set_stop_session:
				wifiCtl.wifi_cur_state = wifi_cur_stop_session_finish;
				SendOutMessage(MsgId_User.ACK_SESSION_STOP_OK);
				break;
				
			// CommandInterpreter reaches this case after the status query that follows a live-mode
			// change, so ACK_LIVESTREAM_OK comes after the mode is set and the status refreshed.
			case wifi_cur_set_live_mode:
				SendOutMessage(MsgId_User.ACK_LIVESTREAM_OK);
				break;
				
			case wifi_cur_set_dsc_pb_mode:
			case wifi_cur_set_download_mode:
				SendOutMessage(MsgId_User.ACK_SESSION_PKMODE_OK);
				break;
				
			case wifi_cur_set_pb_mobile_mode:
				SendOutMessage(MsgId_User.ACK_SESSION_PKMODE_OK);
				break;
				
			case wifi_cur_set_touch_focus:
				// In state wifi_cur_set_touch_focus a success re-sends the touch focus at 500, 500.
				SetTouchFocus(500, 500);
				break;
			}
			break;
			
		case AofConstantsCmd.RESPONSE_FAILURE:
			SendOutMessage(MsgId_User.ACK_SESSION_FAIL);
			break;
		}
	}
	
public void GET_DSC_STATUS(String device_Status){  
	int capSize=0;
	int capBurst=0;
	int capWB=0;
	int capFOV=0;
	int capFOVMask=0;
	int movieSize=0;
	int movieWB=0;
	int movieFOV=0;
	int movieFOVMask=0;
	int recording=0;
	
	// Reads the status reply as key/value pairs split on = and , and takes values by position, not
	// by key. With "k1=1,k2=0" the tokens are k1, 1, k2, 0, so each block skips a key and parses
	// the next token. The order is: capture size, burst, capture WB, capture FOV and its mask,
	// movie size, movie WB, movie FOV and its mask, free pictures, maximum record time, mode,
	// battery, power saving, recording flag, recording time.
	StringTokenizer tokenizer = new StringTokenizer(device_Status, "=,");
	
	// Missing trailing pairs leave their variables at 0 and skip their updates. StringTokenizer
	// drops empty tokens, so an empty value such as "k=,k2=3" shifts every later field by one. A
	// non-numeric value throws NumberFormatException out of this method.
	if (tokenizer.hasMoreTokens()) {
		tokenizer.nextToken();
		if (tokenizer.hasMoreTokens()) {
			capSize = Integer.parseInt(tokenizer.nextToken());
		}
	}
	if (tokenizer.hasMoreTokens()) {
		tokenizer.nextToken();
		if (tokenizer.hasMoreTokens()) {
			capBurst = Integer.parseInt(tokenizer.nextToken());
			// The burst flag is stored now, and its local copy is also used by the mode block
			// below.
			UpdateWifInfo(AofConstantsCmd.INFO_ID_BURST_CAPTURE, capBurst, 0, 0);
		}
	}
	
	if (tokenizer.hasMoreTokens()) {
		tokenizer.nextToken();
		if (tokenizer.hasMoreTokens()) {
			capWB = Integer.parseInt(tokenizer.nextToken());
		}
	}
	
	if (tokenizer.hasMoreTokens()) {
		tokenizer.nextToken();
		if (tokenizer.hasMoreTokens()) {
			capFOV = Integer.parseInt(tokenizer.nextToken());
		}
	}
	
	if (tokenizer.hasMoreTokens()) {
		tokenizer.nextToken();
		if (tokenizer.hasMoreTokens()) {
			capFOVMask = Integer.parseInt(tokenizer.nextToken());
		}
	}

	if (tokenizer.hasMoreTokens()) {
		tokenizer.nextToken();
		if (tokenizer.hasMoreTokens()) {
			movieSize = Integer.parseInt(tokenizer.nextToken());
		}
	}
	
	if (tokenizer.hasMoreTokens()) {
		tokenizer.nextToken();
		if (tokenizer.hasMoreTokens()) {
			movieWB = Integer.parseInt(tokenizer.nextToken());
		}
	}
	
	if (tokenizer.hasMoreTokens()) {
		tokenizer.nextToken();
		if (tokenizer.hasMoreTokens()) {
			movieFOV = Integer.parseInt(tokenizer.nextToken());
		}
	}
	
	if (tokenizer.hasMoreTokens()) {
		tokenizer.nextToken();
		if (tokenizer.hasMoreTokens()) {
			movieFOVMask = Integer.parseInt(tokenizer.nextToken());
		}
	}
	
	if (tokenizer.hasMoreTokens()) {
		tokenizer.nextToken();
		if (tokenizer.hasMoreTokens()) {
			int freePicNum = Integer.parseInt(tokenizer.nextToken());
			AofCameraController.mAofDSCStatus.setCaptureNumber(freePicNum);
		}
	}
	
	if (tokenizer.hasMoreTokens()) {
		tokenizer.nextToken();
		if (tokenizer.hasMoreTokens()) {
			int maxRecTime = Integer.parseInt(tokenizer.nextToken());
			AofCameraController.mAofDSCStatus.setRemainingRecordTime(maxRecTime);
		}
	}

	if (tokenizer.hasMoreTokens()) {
		tokenizer.nextToken();
		if (tokenizer.hasMoreTokens()) {
			int mode = Integer.parseInt(tokenizer.nextToken());
			
			// Mode 2 keeps the stored op mode and only uses it to choose which settings are live;
			// the other modes set the op mode first. The conversion maps 1 to movie, 3 to
			// continuous and anything else to P. So mode 0 with burst 1 becomes continuous, while
			// mode 4, for example, becomes P but still takes the movie branch below.
			if(mode != 2){
				if(mode == 0 && capBurst == 1)				// single capture with burst on is reported as mode 3
					mode = 3;
				UpdateWifInfo(AofConstantsCmd.INFO_ID_CAP_OP_MODE, covertValue_DV122ToCommon(AofConstantsCmd.INFO_ID_CAP_OP_MODE, mode), op_available, op_visible);
				
				// Any mode other than 0 and 3 uses the movie values: movie size, FOV and WB become
				// live with their masks, and capture size gets masks of 0. The else branch does
				// the reverse.
				if(mode != 0 && mode != 3){
					UpdateWifInfo(AofConstantsCmd.INFO_ID_CAPTURE_SIZE, covertValue_DV122ToCommon(AofConstantsCmd.INFO_ID_CAPTURE_SIZE, capSize), 0, 0);
					UpdateWifInfo(AofConstantsCmd.INFO_ID_MOVIE_SIZE, covertValue_DV122ToCommon(AofConstantsCmd.INFO_ID_MOVIE_SIZE, movieSize), mov_available, mov_visible);
					UpdateWifInfo(AofConstantsCmd.INFO_ID_FOV, covertValue_DV122ToCommon(AofConstantsCmd.INFO_ID_FOV, movieFOV), movieFOVMask, movieFOVMask);
					UpdateWifInfo(AofConstantsCmd.INFO_ID_WB, covertValue_DV122ToCommon(AofConstantsCmd.INFO_ID_WB, movieWB), wb_available, wb_visible);
				}else{
					UpdateWifInfo(AofConstantsCmd.INFO_ID_CAPTURE_SIZE, covertValue_DV122ToCommon(AofConstantsCmd.INFO_ID_CAPTURE_SIZE, capSize), cs_available, cs_visible);
					UpdateWifInfo(AofConstantsCmd.INFO_ID_MOVIE_SIZE, covertValue_DV122ToCommon(AofConstantsCmd.INFO_ID_MOVIE_SIZE, movieSize), 0, 0);
					UpdateWifInfo(AofConstantsCmd.INFO_ID_FOV, covertValue_DV122ToCommon(AofConstantsCmd.INFO_ID_FOV, capFOV), capFOVMask, capFOVMask);
					UpdateWifInfo(AofConstantsCmd.INFO_ID_WB, covertValue_DV122ToCommon(AofConstantsCmd.INFO_ID_WB, capWB), wb_available, wb_visible);
				}
			}else if(AofCameraController.mAofWiFiInfo.cap_op_mode.value == AofConstantsCmd.DSC_CAP_OP_MODE_MOVIE){
				UpdateWifInfo(AofConstantsCmd.INFO_ID_CAPTURE_SIZE, covertValue_DV122ToCommon(AofConstantsCmd.INFO_ID_CAPTURE_SIZE, capSize), 0, 0);
				UpdateWifInfo(AofConstantsCmd.INFO_ID_MOVIE_SIZE, covertValue_DV122ToCommon(AofConstantsCmd.INFO_ID_MOVIE_SIZE, movieSize), mov_available, mov_visible);
				UpdateWifInfo(AofConstantsCmd.INFO_ID_FOV, covertValue_DV122ToCommon(AofConstantsCmd.INFO_ID_FOV, movieFOV), movieFOVMask, movieFOVMask);
				UpdateWifInfo(AofConstantsCmd.INFO_ID_WB, covertValue_DV122ToCommon(AofConstantsCmd.INFO_ID_WB, movieWB), wb_available, wb_visible);
			}else{
				UpdateWifInfo(AofConstantsCmd.INFO_ID_CAPTURE_SIZE, covertValue_DV122ToCommon(AofConstantsCmd.INFO_ID_CAPTURE_SIZE, capSize), cs_available, cs_visible);
				UpdateWifInfo(AofConstantsCmd.INFO_ID_MOVIE_SIZE, covertValue_DV122ToCommon(AofConstantsCmd.INFO_ID_MOVIE_SIZE, movieSize), 0, 0);
				UpdateWifInfo(AofConstantsCmd.INFO_ID_FOV, covertValue_DV122ToCommon(AofConstantsCmd.INFO_ID_FOV, capFOV), capFOVMask, capFOVMask);
				UpdateWifInfo(AofConstantsCmd.INFO_ID_WB, covertValue_DV122ToCommon(AofConstantsCmd.INFO_ID_WB, capWB), wb_available, wb_visible);
			}
		}
	}
	
	if (tokenizer.hasMoreTokens()) {
		tokenizer.nextToken();
		if (tokenizer.hasMoreTokens()) {
			int battery = Integer.parseInt(tokenizer.nextToken());
			
			// A battery value of 101 only marks the battery as charging and leaves the stored
			// usage as it was. Any other value is stored as the usage, with the status set to
			// discharging.
			if(battery==101){
				AofCameraController.mAofDSCStatus.setBatteryStatus((short)AofConstantsCmd.BATTERY_CHARGING);
			}else{
				AofCameraController.mAofDSCStatus.setBatteryStatus((short)AofConstantsCmd.BATTERY_DISCHARGE);
				AofCameraController.mAofDSCStatus.setBatteryUsage((short)battery);
			}
			
		}
	}
	
	if (tokenizer.hasMoreTokens()) {
		tokenizer.nextToken();
		if (tokenizer.hasMoreTokens()) {
			int powerSaving = Integer.parseInt(tokenizer.nextToken());
			AofCameraController.mAofPrivateProfile.power_saving_time.value = powerSaving;
			// The count is cleared, so no list of choices accompanies the stored value.
			AofCameraController.mAofPrivateProfile.power_saving_time.count = 0;
		}
	}
	
	if (tokenizer.hasMoreTokens()) {
		tokenizer.nextToken();
		if (tokenizer.hasMoreTokens()) {
			recording = Integer.parseInt(tokenizer.nextToken());
		}
	}
	
	if (tokenizer.hasMoreTokens()) {
		tokenizer.nextToken();
		if (tokenizer.hasMoreTokens()) {
			int rectime = Integer.parseInt(tokenizer.nextToken());
			// The recording flag is read before the time, so a flag of 0 stores -1 instead of the
			// reported time.
			if (recording==0){
				AofCameraController.mAofDSCStatus.setRecordingTime(-1);
			} else {
				AofCameraController.mAofDSCStatus.setRecordingTime(rectime);
			}
		}
	}
	
	// Posted after every field is stored, so a listener that reads the shared status on this id
	// sees the new values.
	SendMessageToHandler(MsgId_User.ACK_GET_DSCSTATE_OK);
	if(wifiCtl.bcap_rec_finish){
		wifiCtl.bcap_rec_finish=false;
	}

}

	@Override
	public void rx_CMD_ID_GET_DSC_PARM(int status, Object obj) {
		switch(status) {
				case AofConstantsCmd.RESPONSE_SUCCESS: 
					SendMessageToHandler(MsgId_User.ACK_GET_DSCPARA_OK);
						if(wifiCtl.bcap_rec_finish){
							wifiCtl.bcap_rec_finish=false;
						}
				break;
		}
		boolean bapp_bootup = wifiCtl.bapp_bootup;
	
	}

	@Override
	public void rx_CMD_ID_GET_DSC_KEY(int status, Object obj) {
	
		switch(status) {
			case AofConstantsCmd.RESPONSE_SUCCESS:
			
				// On success, obj must be a non-null String; anything else throws before the
				// listener id is sent.
				String key = (String)obj;
				byte[] keydata = key.getBytes();
				Log.i("TTTT", "get key");
				SendMessageToHandler(MsgId_User.ACK_GET_KEY_OK); 
				break;
				
			case AofConstantsCmd.RESPONSE_FAILURE:
				SendMessageToHandler(MsgId_User.ACK_GET_KEY_FAIL);
				break;

		}
		boolean bapp_bootup = wifiCtl.bapp_bootup;	
	
	}

	@Override
	public void rx_CMD_ID_SET_DSC_PARM(int status, Object obj){	
	
		switch(status){
			case AofConstantsCmd.RESPONSE_SUCCESS:
				
				// A confirmed op-mode change (id 18) re-reads all parameters, since other settings
				// depend on the mode. Other ids are reported as ACK_PARANOTIFY_START | id; for id
				// 10 that is ACK_PARANOTIFY_CAPTURE_SIZE.
				if(mInfoID == AofConstantsCmd.INFO_ID_CAP_OP_MODE)
					GetDscPara(AofConstantsCmd.INFO_ID_ALL);
				else
					SendMessageToHandler(MsgId_User.ACK_PARANOTIFY_START|mInfoID);
				break;
				
			case AofConstantsCmd.ACK_BUSY:
				SendMessageToHandler(MsgId_User.ACK_SETPARA_BUSY);
				break;
				
			case AofConstantsCmd.RESPONSE_FAILURE:
				SendMessageToHandler(MsgId_User.ACK_SETPARA_FAIL);
				break;
		}
	
	}

	@Override
	public void rx_CMD_ID_SEND_DATE_TIME(int status, Object obj){
	
		// bapp_bootup is cleared whatever the status, so the next query result no longer triggers
		// SendDateTime. This ends the start-up chain of query, result and date.
		wifiCtl.bapp_bootup = false;
		
		switch(status){
			case AofConstantsCmd.RESPONSE_SUCCESS:
				SendMessageToHandler(MsgId_User.ACK_SEND_DATETIME_OK);
				break;
				
			case AofConstantsCmd.RESPONSE_FAILURE:
				SendMessageToHandler(MsgId_User.ACK_SEND_DATETIME_FAIL);
				break;
			}
	}

	@Override
	public void rx_CMD_ID_GET_MOBILE_HEARTBEAT(int status, Object obj) {
	
	}

	@Override
	public void rx_CMD_ID_CAPTURE(int status, Object obj){
		
		// Maps each camera status to one listener id. Statuses not listed send nothing, and
		// flash-not-ready is only logged. CommandInterpreter feeds this method from the "rslt"
		// codes of the capture reply.
		switch(status) {
			case AofConstantsCmd.RESPONSE_SUCCESS:
				SendMessageToHandler(MsgId_User.ACK_CAP_START_FINAL);
				break;
			
			case AofConstantsCmd.RESPONSE_FAILURE:
				SendMessageToHandler(MsgId_User.ACK_CAP_FAIL);
				break;

			case AofConstantsCmd.RESPONSE_IN_PROGRESS:
				SendMessageToHandler(MsgId_User.ACK_CAP_ACTION);
				break;
								
			case AofConstantsCmd.RESPONSE_BUSY:
				SendMessageToHandler(MsgId_User.ACK_CAP_BUSY);
				break;
				
			case AofConstantsCmd.RESPONSE_READY:
				SendMessageToHandler(MsgId_User.ACK_CAP_READY);
				break;
						
			case AofConstantsCmd.RESPONSE_DISKFULL:
				SendMessageToHandler(MsgId_User.ACK_CAP_DISKFULL);
				break;
				
			case AofConstantsCmd.RESPONSE_LENS_ERROR:
				SendMessageToHandler(MsgId_User.ACK_CAP_LENS_ERROR);
				break;
				
			case AofConstantsCmd.RESPONSE_NOT_SUPORT:
				SendMessageToHandler(MsgId_User.ACK_NOT_SUPORT);
				break;
				
			case AofConstantsCmd.RESPONSE_DISK_PROTECT:
				SendMessageToHandler(MsgId_User.ACK_DISK_PROTECT);
			break;
				
			case AofConstantsCmd.RESPONSE_DISK_FULL:
				SendMessageToHandler(MsgId_User.ACK_DISK_FULL);
				break;
							
			case AofConstantsCmd.RESPONSE_NAND_FULL:
				SendMessageToHandler(MsgId_User.ACK_NAND_FULL);
				break;
				
			case AofConstantsCmd.RESPONSE_MAX_FOLDER:
				SendMessageToHandler(MsgId_User.ACK_MAX_FOLDER);
				break;

			case AofConstantsCmd.RESPONSE_BATTERY_END_LEVEL:
				SendMessageToHandler(MsgId_User.DSC_ERR_BATTERY_END_LEVEL);
				break;
				
			case AofConstantsCmd.RESPONSE_FLASH_NOT_READY://Flash not ready.
			{	
				Log.e(LOG_TAG, "capture RESPONSE_FLASH_NOT_READY");
				break;
			}	
		}
	}

	@Override
	public void rx_CMD_ID_GET_MOBILE_DEV_NAME(int status, Object obj) {
		switch(status) {
		// Only a SYN_REQUEST status is acted on; other statuses are ignored.
		case AofConstantsCmd.SYN_REQUEST:
			SendMobileDeviceName();
			if(wifiCtl.bapp_bootup){
				GetDscStatus();
			}
			break;
	}
	}

	@Override
	public void rx_CMD_ID_MOVIE_RECORD(int status, Object obj){
		switch(status) {
			case AofConstantsCmd.RESPONSE_SUCCESS:
				// mRecStatus, set by SetStartRecord or SetStopRecord, chooses between the start
				// and stop final ids.
				if(mRecStatus==AofConstantsCmd.RECORD_START)
					SendMessageToHandler(MsgId_User.ACK_REC_START_FINAL);
				else
					SendMessageToHandler(MsgId_User.ACK_REC_STOP_FINAL);
					break;
				
			case AofConstantsCmd.RESPONSE_FAILURE:
				SendMessageToHandler(MsgId_User.ACK_REC_FAIL);
				break;
		
			case AofConstantsCmd.RESPONSE_IN_PROGRESS:
				SendMessageToHandler(MsgId_User.ACK_REC_ACTION);
				break;
				
			case AofConstantsCmd.RESPONSE_BUSY:
				SendMessageToHandler(MsgId_User.ACK_REC_BUSY);
				break;
		
			case AofConstantsCmd.RESPONSE_READY:
				SendMessageToHandler(MsgId_User.ACK_REC_READY);
				break;
					
			case AofConstantsCmd.RESPONSE_DISKFULL:
				SendMessageToHandler(MsgId_User.ACK_REC_DISKFULL);
				break;
			
			case AofConstantsCmd.RESPONSE_LENS_ERROR:
				SendMessageToHandler(MsgId_User.ACK_REC_LENS_ERROR);
				break;
			
			case AofConstantsCmd.RESPONSE_NOT_SUPORT:	
				SendMessageToHandler(MsgId_User.ACK_NOT_SUPORT);
				break;
					
			case AofConstantsCmd.RESPONSE_DISK_PROTECT:
				SendMessageToHandler(MsgId_User.ACK_DISK_PROTECT);
				break;
						
			case AofConstantsCmd.RESPONSE_DISK_FULL:	
				SendMessageToHandler(MsgId_User.ACK_DISK_FULL);
				break;
							
			case AofConstantsCmd.RESPONSE_NAND_FULL:	
				SendMessageToHandler(MsgId_User.ACK_NAND_FULL);
				break;

			case AofConstantsCmd.RESPONSE_MAX_FOLDER:
				SendMessageToHandler(MsgId_User.ACK_MAX_FOLDER);
				break;

			case AofConstantsCmd.RESPONSE_BATTERY_END_LEVEL:
				SendMessageToHandler(MsgId_User.DSC_ERR_BATTERY_END_LEVEL);
				break;
			
			case AofConstantsCmd.RESPONSE_FLASH_NOT_READY://Flash not ready.
			{	
				Log.e(LOG_TAG, "capture RESPONSE_FLASH_NOT_READY");
				break;
			}
				
		}
	}

	@Override
	public void rx_CMD_ID_TOUCH_FOCUS(int status, Object obj) {
		// Four statuses map to focus ids; any other status sends nothing.
		switch(status) {
			case AofConstantsCmd.RESPONSE_FAILURE:
				SendMessageToHandler(MsgId_User.ACK_FOCUS_FAIL);
				break;				
			case AofConstantsCmd.RESPONSE_SUCCESS:
				SendMessageToHandler(MsgId_User.ACK_FOCUS_OK);
				break;	
			case AofConstantsCmd.RESPONSE_IN_PROGRESS:
				SendMessageToHandler(MsgId_User.ACK_FOCUS_ACTION);
				break;
			case AofConstantsCmd.ACK_BUSY:
				SendMessageToHandler(MsgId_User.ACK_FOCUS_BUSY);
				break;				
		}
	
	}

	@Override
	public void rx_CMD_ID_LIVE_STREAM(int status, Object obj) {

	}

	@Override
	public void rx_CMD_ID_SET_LENS(int status, Object obj) {
		switch(status){
		case AofConstantsCmd.RESPONSE_SUCCESS:

			// The lens result is chosen from the state SetLens stored. Lens mode 2 (state
			// wifi_cur_set_lens_standby) has no case here, so its success sends no message.
			switch(wifiCtl.wifi_cur_state){
				case wifi_cur_set_lens_park:
					SendMessageToHandler(MsgId_User.ACK_SETLENS_OK);
					break;
				case wifi_cur_set_lens_tele:
					SendMessageToHandler(MsgId_User.ACK_SETLENS_T_OK);
					break;							
				case wifi_cur_set_lens_wide:
					SendMessageToHandler(MsgId_User.ACK_SETLENS_W_OK);
					break;	
				case wifi_cur_set_lens_tele_cont:
					SendMessageToHandler(MsgId_User.ACK_SETLENS_T_CONTINUE_OK);
					break;
				case wifi_cur_set_lens_wide_cont:
					SendMessageToHandler(MsgId_User.ACK_SETLENS_W_CONTINUE_OK);
					break;	
				case wifi_cur_set_lens_stop:
					SendMessageToHandler(MsgId_User.ACK_SETLENS_STOP_OK);
					break;														
				}
				break;
			// An in-progress lens move is reported to listeners as ACK_SETLENS_BUSY.
			case AofConstantsCmd.RESPONSE_IN_PROGRESS:
				SendMessageToHandler(MsgId_User.ACK_SETLENS_BUSY);
				break;		
			case AofConstantsCmd.RESPONSE_FAILURE:
				SendMessageToHandler(MsgId_User.ACK_SETLENS_FAIL);
				break;

		}
	
	}

	@Override
	public void rx_CMD_ID_NOTIFY_DSC_STATUS(int status, Object obj) {
	
		SendAck2DSC_DscStatus();
	
	}

	@Override
	public void rx_CMD_ID_NOTIFY_DSC_SYSTEM_MSG(int status, Object obj) {

	}

	@Override
	public void rx_CMD_ID_NOTIFY_DSC_SYSTEM_MSG(int status, int msg) {
		// The int msg is used directly as the listener message id, and only SYN_NOTIFY passes it
		// on. onCameraSystemMessage routes every value except -1 here.
		switch(status){
			case AofConstantsCmd.SYN_NOTIFY:
				Log.i("UUUU", "rx_CMD_ID_NOTIFY_DSC_SYSTEM_MSG msg:"+msg);
				SendMessageToHandler(msg);
				break;
			}
	}

	@Override
	public void rx_CMD_ID_NOTIFY_APP_SYSTEM_MSG(int status, Object obj) {

	}

	@Override
	public void rx_CMD_ID_NOTIFY_DSC_PARA_CHANGE(int status, Object obj) {
		switch(status){
			case AofConstantsCmd.SYN_NOTIFY:
				SendAck2DSC_ParaChange();
				break;
		}
	}

	@Override
	public void rx_CMD_ID_SET_NFC_AAR(int status, Object obj) {
		// AAR replies use the ACK_ status constants for busy, failure and action, and
		// RESPONSE_SUCCESS for success.
		switch(status){
			case AofConstantsCmd.RESPONSE_SUCCESS:
				SendMessageToHandler(MsgId_User.ACK_SETAAR_OK);
			break;
			case AofConstantsCmd.ACK_BUSY:
				SendMessageToHandler(MsgId_User.ACK_SETAAR_BUSY);		
				break;	
			case AofConstantsCmd.ACK_FAIL:
				SendMessageToHandler(MsgId_User.ACK_SETAAR_FAIL);
				break;	
			case AofConstantsCmd.ACK_ACTION:
				SendMessageToHandler(MsgId_User.ACK_SETAAR_ACTION);
				break;	
		}
	}

	@Override
	public void rx_CMD_ID_GET_NFC_AAR(int status, Object obj) {
		switch(status){
			case AofConstantsCmd.RESPONSE_SUCCESS:
				SendMessageToHandler(MsgId_User.ACK_GETAAR_OK);		
			break;
			case AofConstantsCmd.ACK_BUSY:
				SendMessageToHandler(MsgId_User.ACK_GETAAR_BUSY);
				break;	
			case AofConstantsCmd.ACK_FAIL:
				SendMessageToHandler(MsgId_User.ACK_GETAAR_FAIL);
				break;	
			case AofConstantsCmd.ACK_ACTION:
				SendMessageToHandler(MsgId_User.ACK_GETAAR_ACTION);
				break;	
		}
	}


	@Override
	public void rx_CMD_ID_GET_PRIVATE_PROFILE(int status, Object obj) {
		// Reports only the reply status; the profile data in obj is not read here.
		switch(status){
			case AofConstantsCmd.RESPONSE_SUCCESS:
				SendMessageToHandler(MsgId_User.ACK_GET_PRIVATE_PROFILE_OK);
				break;
			case AofConstantsCmd.ACK_BUSY:
				SendMessageToHandler(MsgId_User.ACK_GET_PRIVATE_PROFILE_BUSY);
				break;	
			case AofConstantsCmd.ACK_FAIL:
				SendMessageToHandler(MsgId_User.ACK_GET_PRIVATE_PROFILE_FAIL);
				break;	
			case AofConstantsCmd.ACK_ACTION:
				SendMessageToHandler(MsgId_User.ACK_GET_PRIVATE_PROFILE_ACTION);
				break;	
		}
	boolean bapp_bootup = wifiCtl.bapp_bootup;
	}

	@Override
	public void rx_CMD_ID_SET_PRIVATE_PROFILE(int status, Object obj) {
		// A null obj returns without any listener message, because cmd_type is needed to pick the
		// id family.
		if (obj==null) {
			return;
		}
		AofPrivateProfile private_profile = (AofPrivateProfile)obj;
		int cmd_type = private_profile.cmd_type;
		switch(status){
			case AofConstantsCmd.RESPONSE_SUCCESS:
				// Success distinguishes password, power-saving and Wi-Fi saving replies. The
				// failure, busy and action branches below have no Wi-Fi saving case, so those
				// replies take the default generic ids.
				switch(cmd_type){
					case AofConstantsCmd.PRIVATE_PROFILE_TYPE_SSID_PASSWD:
						SendMessageToHandler(MsgId_User.ACK_PWDCHANGE_OK);
					break;
					case AofConstantsCmd.PRIVATE_PROFILE_TYPE_POWER_SAVING_TIME:
						SendMessageToHandler(MsgId_User.ACK_POWEROFF_OK);
					break;
					case AofConstantsCmd.PRIVATE_PROFILE_TYPE_WIFI_SAVING_TIME:
						SendMessageToHandler(MsgId_User.ACK_POWEROFF_OK);
					break;
					default:
						SendMessageToHandler(MsgId_User.ACK_SET_PRIVATE_PROFILE_OK);
					break;
				}
				break;
				
			case AofConstantsCmd.RESPONSE_FAILURE:
				switch(cmd_type){
					case AofConstantsCmd.PRIVATE_PROFILE_TYPE_SSID_PASSWD:
						SendMessageToHandler(MsgId_User.ACK_PWDCHANGE_FAIL);
					break;
					case AofConstantsCmd.PRIVATE_PROFILE_TYPE_POWER_SAVING_TIME:
						SendMessageToHandler(MsgId_User.ACK_POWEROFF_FAIL);
					break;
					default:
						SendMessageToHandler(MsgId_User.ACK_SET_PRIVATE_PROFILE_FAIL);
					break;
				}
				break;		
			case AofConstantsCmd.ACK_BUSY:
				switch(cmd_type){
					case AofConstantsCmd.PRIVATE_PROFILE_TYPE_SSID_PASSWD:
						SendMessageToHandler(MsgId_User.ACK_PWDCHANGE_BUSY);
					break;
					case AofConstantsCmd.PRIVATE_PROFILE_TYPE_POWER_SAVING_TIME:
						SendMessageToHandler(MsgId_User.ACK_POWEROFF_BUSY);
					break;
					default:
						SendMessageToHandler(MsgId_User.ACK_SET_PRIVATE_PROFILE_BUSY);
					break;
				}
				break;	
			case AofConstantsCmd.ACK_ACTION:
				switch(cmd_type){
					case AofConstantsCmd.PRIVATE_PROFILE_TYPE_SSID_PASSWD:
						SendMessageToHandler(MsgId_User.ACK_PWDCHANGE_ACTION);
					break;
					case AofConstantsCmd.PRIVATE_PROFILE_TYPE_POWER_SAVING_TIME:
						SendMessageToHandler(MsgId_User.ACK_POWEROFF_ACTION);
					break;
					default:
						SendMessageToHandler(MsgId_User.ACK_SET_PRIVATE_PROFILE_ACTION);
					break;
				}
				break;

		}
	
	}

	@Override
	public void rx_CMD_ID_GET_VIDEO_ENC_ATTR(int status, Object obj) {

	}

	@Override
	public void rx_CMD_ID_SET_VIDEO_ENC_ATTR(int status, Object obj) {

	}

	@Override
	public void rx_CMD_ID_SET_FORMAT_SD(int status, Object obj) {
		switch(status){
			case AofConstantsCmd.RESPONSE_SUCCESS:
				SendMessageToHandler(MsgId_User.ACK_FORMATSD_OK);
				break;
			case AofConstantsCmd.RESPONSE_FAILURE:
				SendMessageToHandler(MsgId_User.ACK_FORMATSD_FAIL);		
				break;	
			// Formatting that is still in progress is reported as ACK_FORMATSD_BUSY.
			case AofConstantsCmd.RESPONSE_IN_PROGRESS:
				SendMessageToHandler(MsgId_User.ACK_FORMATSD_BUSY);		
				break;	
		}

	}

	@Override
	public void rx_CMD_ID_RESET_WIFI(int status, Object obj) {
		switch(status){
			case AofConstantsCmd.RESPONSE_SUCCESS:
				SendMessageToHandler(MsgId_User.ACK_RESET_OK);
				break;
			case AofConstantsCmd.ACK_BUSY:
				SendMessageToHandler(MsgId_User.ACK_RESET_BUSY);		
				break;	
			case AofConstantsCmd.ACK_FAIL:
				SendMessageToHandler(MsgId_User.ACK_RESET_FAIL);		
				break;	
		}
	}

	@Override
	public void rx_CMD_ID_GET_UPDATE_FW_INFOR(int status, Object obj) {
		
	}

	@Override
	public void rx_CMD_ID_DEL_FILE(int status, Object obj) {
		// Deletion replies use the ACK_ constants for busy, action and failure; other statuses
		// send nothing.
		switch(status){
			case AofConstantsCmd.RESPONSE_SUCCESS:
				SendMessageToHandler(MsgId_User.ACK_DELFILE_OK);
				break;
			case AofConstantsCmd.ACK_BUSY:
				SendMessageToHandler(MsgId_User.ACK_DELFILE_BUSY);
				break;
			case AofConstantsCmd.ACK_ACTION:
				SendMessageToHandler(MsgId_User.ACK_DELFILE_ACTION);
				break;
			case AofConstantsCmd.ACK_FAIL:
				SendMessageToHandler(MsgId_User.ACK_DELFILE_FAIL);
				break;
		}
	}
	
	@Override
	public void rx_CMD_ID_REGEN_THM_SCN(int status, Object obj) {
		switch(status){
			case AofConstantsCmd.RESPONSE_SUCCESS:
				SendMessageToHandler(MsgId_User.ACK_REGENFILE_OK);
				break;
			case AofConstantsCmd.ACK_BUSY:
				SendMessageToHandler(MsgId_User.ACK_REGENFILE_BUSY);
				break;
			case AofConstantsCmd.ACK_ACTION:
				SendMessageToHandler(MsgId_User.ACK_REGENFILE_ACTION);
				break;
			case AofConstantsCmd.ACK_FAIL:
				SendMessageToHandler(MsgId_User.ACK_REGENFILE_FAIL);
				break;
		}
	}

	@Override
	public void onCameraDiscovered(AofCameraDevice deviceInfo) {
		
	}
	
	@Override
	public void onResponseFromCamera(int cmdId, int status, Object obj) {
		// Only resets the watchdog; cmdId, status and obj are not used here.
		WatchDogReset();
	}
	
	@Override
	public void onCameraParamChange(AofWiFiInfo wifiInfo, int id) {
		// The message id is the base plus the parameter id; for example id 13 gives
		// ACK_PARANOTIFY_START + 13 = ACK_PARANOTIFY_FOV, the id the FOV notifications use.
		SendMessageToHandler(MsgId_User.ACK_PARANOTIFY_START + id);
	}

	@Override
	public void onCameraStatusChange(AofDSCStatus dscStatus, int id) {
		// Uses the same base-plus-id scheme as parameter changes, with ACK_GET_DSC_STATUS as the
		// base.
		SendMessageToHandler(MsgId_User.ACK_GET_DSC_STATUS + id);
	}

	@Override
	public void onCameraSystemMessage(int msg) {
		// 0xFFFFFFFF is -1 as an int. It goes to listeners as tcp_disconnected; every other value is
		// passed on as a system message.
		if (msg==0xFFFFFFFF) {
			Message message = new Message();
			message.what = MsgId_System.tcp_disconnected;
			SendOutMessage(message);
		} else {
			rx_CMD_ID_NOTIFY_DSC_SYSTEM_MSG(AofConstantsCmd.SYN_NOTIFY, msg);
		}
	}

	@Override
	public void SocketCheckStatus(int errno) {
		// Logs only codes inside SOCKET_EMIN..SOCKET_EMAX. Callers continue and arm their timeouts
		// whatever the result.
		if (errno >= AofConstantsCmd.SOCKET_EMIN && errno <= AofConstantsCmd.SOCKET_EMAX) {
			Log.i(LOG_TAG, "SocketCheckStatus errno:" + errno);
		}
	}

	// Only one command may be pending unless force_cmd is set
	private boolean SendCommand(String str, boolean force_cmd) {
		// A command goes out only while tcpState is tcp_idle, unless force_cmd is set. A true
		// result means the send was queued on the TCP thread's handler, not that the bytes were
		// written or answered. The text gets "\r\n" appended, so "app cap" goes out as 7 + 2 = 9
		// bytes.
		if (wifiCtl.tcpState != tcp_idle && !force_cmd) {
			Log.d(LOG_TAG, "TCP command sending is not allowed ! cmd: " + str);
			return false;
		}
		String cmdStr = str + "\r\n";
		// getBytes uses the platform default charset. The buffer and length are final, so the
		// posted Runnable can capture them.
		final byte[] buf = cmdStr.getBytes();
		final int length = buf.length;
		// Posting makes the socket write happen on the TCP thread, and sends there run in posting
		// order.
		TCPclientThread.clientThreadHandler.post(new Runnable(){
			@Override
			public void run() {
				TCPclientThread.ClientSendMessage(buf, length);
			}
		});
		return true;
	}

	private boolean QueryStatus() {
		// The data line arrives in tcp_wait_query_data and is parsed by GET_DSC_STATUS; a result
		// line then follows in tcp_wait_query_rslt. The 15 s timeout here covers only the wait for
		// the data line.
		boolean response = SendCommand("app query", false);
		if (response) {
			wifiCtl.tcpState = tcp_wait_query_data;
			Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_dscStatusTimeout);
			WifiThreadHandler.sendMessageDelayed(msg1, 15000L);
			return true;
		}
		return false;
	}

	public void StartUpCmd() {
		// wifiTCP_connected is set true first and stays true only if the query was queued. A
		// refusal because another command is pending marks the link as not connected.
		wifiTCP_connected = true;
		boolean response = QueryStatus();
		if (response) {
			wifiTCP_connected = true;
		} else {
			wifiTCP_connected = false;
		}
		Log.i(LOG_TAG, "WifiComm122 wifiTCP_connected:" + wifiTCP_connected);
	}

	private boolean SetDscMode(byte mode) {
		// (int) mode makes the byte print as a number, so mode 2 gives "app changeMode 2".
		String cmdStr = "app changeMode " + (int) mode;
		boolean response = SendCommand(cmdStr, false);
		if (response) {
			// Like a query, a mode change gets 15 s before wait_changeModeRsltTimeout resets tcpState
			// and sets PB_State to 2.
			wifiCtl.tcpState = tcp_wait_chgMode_rslt;
			Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_changeModeRsltTimeout);
			WifiThreadHandler.sendMessageDelayed(msg1, 15000L);
			return true;
		}
		return false;
	}

	// Handles unsolicited "dv ..." notifications; returns false if the string is not one
	private boolean NotifyInterpreter(String cmdStr) {
		boolean handled = true;
		String notifyStr = "";
		// With "=" as the delimiter, "dv battery=57" splits into "dv battery" and "57". The value
		// is then stored as battery usage with the status set to discharging, and two ids are
		// sent. String.matches needs the whole token to match, and these patterns contain no
		// special characters, so they act as exact comparisons.
		StringTokenizer tokenizer = new StringTokenizer(cmdStr, "=");
		if (tokenizer.hasMoreTokens()) {
			notifyStr = tokenizer.nextToken();
		}

		if (notifyStr.matches("dv status")) {
			if (tokenizer.hasMoreTokens()) {
				int notifyValue = Integer.parseInt(tokenizer.nextToken());
				// Each status value maps to a listener id or a log line. Values not listed, such
				// as 10, are ignored, but the notification still counts as handled and gets its
				// ack.
				switch (notifyValue) {
					case 1:
						SendMessageToHandler(MsgId_User.DSC_ERR_BATTERY_END_LEVEL);
						break;
					case 2:
						SendMessageToHandler(MsgId_User.DSC_ERR_DISK_FULL);
						break;
					case 3:
						Log.i(LOG_TAG, "NotifyInterpreter dv status : number full");
						break;
					case 4:
						SendMessageToHandler(MsgId_User.DSC_ERR_CARD_IS_NOT_FORMAT);
						break;
					case 5:
						Log.i(LOG_TAG, "NotifyInterpreter dv status : unknown format");
						break;
					case 6:
						SendMessageToHandler(MsgId_User.DSC_ERR_DISK_FAIL);
						break;
					case 7:
						SendMessageToHandler(MsgId_User.DSC_MSG_POWER_OFF);
						break;
					case 8:
						Log.i(LOG_TAG, "NotifyInterpreter dv status : card remove");
						break;
					case 9:
						Log.i(LOG_TAG, "NotifyInterpreter dv status : in recording");
						break;
					case 11:
						SendMessageToHandler(MsgId_User.DSC_ERR_SLOW_CARD);
						break;
					case 12:
						SendMessageToHandler(MsgId_User.DSC_ERR_BATTERY_TEMPER);
						break;
					case 13:
						SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
						SendMessageToHandler(MsgId_User.DSC_ERR_TIME_LIMIT);
						SendMessageToHandler(MsgId_User.DSC_ACTION_REC_FINAL);
						// Status 13 also ends a pending stop-record. tcpState returns to idle and
						// the one-hour wait_recordStopTimeout is cancelled, since the reply it
						// guarded will not come.
						wifiCtl.tcpState = tcp_idle;
						WifiThreadHandler.removeMessages(MsgId_System.wait_recordStopTimeout);
						break;
					case 14:
						SendMessageToHandler(MsgId_User.DSC_ERR_POWER_SAVING);
						break;
					default:
						break;
				}
			}
		} else if (notifyStr.matches("dv freePicNum")) {
			if (tokenizer.hasMoreTokens()) {
				int notifyValue = Integer.parseInt(tokenizer.nextToken());
				AofCameraController.mAofDSCStatus.setCaptureNumber(notifyValue);
				SendMessageToHandler(MsgId_User.ACK_DSC_STATUS_CAPTURE_NUMBEROFSHOTS);
			}
		} else if (notifyStr.matches("dv battery")) {
			if (tokenizer.hasMoreTokens()) {
				int notifyValue = Integer.parseInt(tokenizer.nextToken());
				if (notifyValue == 101) {
					AofCameraController.mAofDSCStatus.setBatteryStatus((short)AofConstantsCmd.BATTERY_CHARGING);
					SendMessageToHandler(MsgId_User.ACK_DSC_STATUS_BATTERY_STATUS);
				} else {
					AofCameraController.mAofDSCStatus.setBatteryStatus((short)AofConstantsCmd.BATTERY_DISCHARGE);
					AofCameraController.mAofDSCStatus.setBatteryUsage((short)notifyValue);
					SendMessageToHandler(MsgId_User.ACK_DSC_STATUS_BATTERY_STATUS);
					SendMessageToHandler(MsgId_User.ACK_DSC_STATUS_BATTERY_USAGE);
				}
			}
		} else if (notifyStr.matches("dv maxRecTime")) {
			if (tokenizer.hasMoreTokens()) {
				int notifyValue = Integer.parseInt(tokenizer.nextToken());
				AofCameraController.mAofDSCStatus.setRemainingRecordTime(notifyValue);
				SendMessageToHandler(MsgId_User.ACK_DSC_STATUS_REMAINING_RECORD_TIME);
			}
		} else if (notifyStr.matches("dv capFOV") || notifyStr.matches("dv movieFOV")) {
			if (tokenizer.hasMoreTokens()) {
				int notifyValue = Integer.parseInt(tokenizer.nextToken());
				// Capture and movie FOV notifications both write the same fov value, converted to
				// the common flag; an unknown index stores 0.
				AofCameraController.mAofWiFiInfo.fov.value = (int) covertValue_DV122ToCommon(AofConstantsCmd.INFO_ID_FOV, notifyValue);
				SendMessageToHandler(MsgId_User.ACK_PARANOTIFY_FOV);
			}
		} else if (notifyStr.matches("dv capFOVMask") || notifyStr.matches("dv movieFOVMask")) {
			if (tokenizer.hasMoreTokens()) {
				int notifyValue = Integer.parseInt(tokenizer.nextToken());
				// A mask notification replaces both available and visible with the same bits.
				AofCameraController.mAofWiFiInfo.fov.available = notifyValue;
				AofCameraController.mAofWiFiInfo.fov.visible = notifyValue;
				SendMessageToHandler(MsgId_User.ACK_PARANOTIFY_FOV);
			}
		} else {
			handled = false;
		}
		return handled;
	}

	// Result code is the number after the last '='
	private int checkCmdRsltCode(String response) {
		// "...=0" gives 0. If there is no '=', lastIndexOf returns -1, substring(0) is the whole
		// text and parseInt throws NumberFormatException, as it does for any non-numeric tail.
		int pos = response.lastIndexOf("=");
		String subString = response.substring(pos + 1);
		return Integer.parseInt(subString);
	}

	public void CommandInterpreter(String cmdStr) {
		// The watchdog is reset first, so any line, even one ignored below, counts as contact.
		WatchDogReset();
		// The heartbeat request must equal "dv heartBeat" exactly. It is answered with a forced
		// send, so the reply goes out even while another command awaits its result.
		if (cmdStr.matches("dv heartBeat")) {
			SendCommand("app heartBeat 1", true);
			return;
		}
		// Heartbeat results are dropped before logging and before the notification check.
		if (cmdStr.contains("dv heartBeat rslt")) {
			return;
		}

		Log.d(LOG_TAG, "Interprete received command: " + cmdStr);
		if (NotifyInterpreter(cmdStr)) {
			String ack_str = "app ack_sts";
			// The ack is forced for the same reason, since a notification can arrive in the middle
			// of any wait state.
			SendCommand(ack_str, true);
			return;
		}

		// Lines arriving in tcp_idle, or in a state without a case here, are only logged.
		switch (wifiCtl.tcpState) {
			case tcp_wait_query_data:
			{
				WifiThreadHandler.removeMessages(MsgId_System.wait_dscStatusTimeout);
				WifiThreadHandler.removeMessages(MsgId_System.wait_startSessionTimeout);
				// The query data is followed by a separate result line, so the state moves to
				// tcp_wait_query_rslt with a new 2.5 s timeout instead of returning to idle.
				wifiCtl.tcpState = tcp_wait_query_rslt;
				GET_DSC_STATUS(cmdStr);
				Message msg1 = WifiThreadHandler.obtainMessage(MsgId_System.wait_queryRsltTimeout);
				WifiThreadHandler.sendMessageDelayed(msg1, 2500L);
				break;
			}
			case tcp_wait_query_rslt:
				WifiThreadHandler.removeMessages(MsgId_System.wait_queryRsltTimeout);
				wifiCtl.tcpState = tcp_idle;
				// The branches are checked in order, so while bapp_bootup is set the date is sent
				// and wifi_cur_state is not consulted. Any line is accepted as the query result;
				// its text is not examined.
				if (wifiCtl.bapp_bootup) {
					SendDateTime();
				} else if (wifiCtl.wifi_cur_state == wifi_cur_set_live_mode) {
					SendMessageToHandler(MsgId_User.ACK_GET_DSC_STATUS);
					rx_CMD_ID_SEND_APP_STATUS(AofConstantsCmd.RESPONSE_SUCCESS, null);
				} else if (wifiCtl.wifi_cur_state == wifi_cur_set_start_capture) {
					SendMessageToHandler(MsgId_User.ACK_GET_DSC_STATUS);
					SendMessageToHandler(MsgId_User.DSC_ACTION_CAP_FINAL);
				} else if (wifiCtl.wifi_cur_state == wifi_cur_get_dsc_para) {
					// After a parameter read or a confirmed set, ACK_PARANOTIFY_ALL goes out
					// before the status id.
					SendMessageToHandler(MsgId_User.ACK_PARANOTIFY_ALL);
					SendMessageToHandler(MsgId_User.ACK_GET_DSC_STATUS);
				} else if (wifiCtl.wifi_cur_state == wifi_cur_set_stop_record) {
					// After a confirmed stop, the follow-up query ends in DSC_ACTION_REC_FINAL,
					// which follows the ACK_REC_STOP_FINAL already sent.
					SendMessageToHandler(MsgId_User.DSC_ACTION_REC_FINAL);
				}
				break;
			case tcp_wait_date_rslt:
				// Any line in this state counts as a successful date result; its content is not
				// checked.
				WifiThreadHandler.removeMessages(MsgId_System.wait_dateRsltTimeout);
				wifiCtl.tcpState = tcp_idle;
				rx_CMD_ID_SEND_DATE_TIME(AofConstantsCmd.RESPONSE_SUCCESS, null);
				break;
			case tcp_wait_gps_rslt:
				WifiThreadHandler.removeMessages(MsgId_System.wait_gpsRsltTimeout);
				wifiCtl.tcpState = tcp_idle;
				// This is the GPS-result state, and a capture is started only after that result
				// arrives.
				SetStartCapture();
				break;
			case tcp_wait_cap_rslt:
				// A GPS result can still arrive while the capture result is awaited. It only
				// cancels wait_gpsRsltTimeout and keeps waiting in tcp_wait_cap_rslt under
				// wait_RsltTimeout.
				if (cmdStr.contains("dv GPS rslt")) {
					Log.i(LOG_TAG, "get GPS result ...");
					WifiThreadHandler.removeMessages(MsgId_System.wait_gpsRsltTimeout);
					break;
				}
				WifiThreadHandler.removeMessages(MsgId_System.wait_RsltTimeout);
				wifiCtl.tcpState = tcp_idle;
				// Code 0 reports in-progress and starts a status query whose result then sends
				// DSC_ACTION_CAP_FINAL. Codes 1, 2, 3 and 10 are passed on as the statuses shown,
				// and any other code, such as 7, is reported as RESPONSE_FAILURE.
				switch (checkCmdRsltCode(cmdStr)) {
					case 0:
						QueryStatus();
						rx_CMD_ID_CAPTURE(AofConstantsCmd.RESPONSE_IN_PROGRESS, null);
						break;
					case 1:
						rx_CMD_ID_CAPTURE(AofConstantsCmd.RESPONSE_BATTERY_END_LEVEL, null);
						break;
					case 2:
						rx_CMD_ID_CAPTURE(AofConstantsCmd.RESPONSE_DISK_FULL, null);
						break;
					case 3:
						rx_CMD_ID_CAPTURE(AofConstantsCmd.ACK_MAX_FOLDER, null);
						break;
					case 10:
						rx_CMD_ID_CAPTURE(AofConstantsCmd.RESPONSE_BUSY, null);
						break;
					default:
						rx_CMD_ID_CAPTURE(AofConstantsCmd.RESPONSE_FAILURE, null);
						break;
				}
				break;
			case tcp_wait_chgMode_rslt:
				// Other lines in this state are ignored. The state and timeout stay in place until
				// the change-mode result arrives or its 15 s timeout fires.
				if (cmdStr.contains("dv changeMode rslt")) {
					WifiThreadHandler.removeMessages(MsgId_System.wait_changeModeRsltTimeout);
					wifiCtl.tcpState = tcp_idle;
					// After a playback mode change (wifi_cur_set_dsc_pb_mode) no query is sent.
					// PB_State is set to 1 and the app-status path reports completion instead.
					if (wifiCtl.wifi_cur_state != wifi_cur_set_dsc_pb_mode) {
						QueryStatus();
					} else {
						PB_State = 1;
						rx_CMD_ID_SEND_APP_STATUS(AofConstantsCmd.RESPONSE_SUCCESS, null);
					}
				}
				break;
			case tcp_wait_setDspPara:
			{
				// The result text names the parameter, so mInfoID is taken from the reply rather
				// than from the request. An unrecognised line, or any nonzero code, counts as
				// failure.
				wifiCtl.tcpState = tcp_idle;
				WifiThreadHandler.removeMessages(MsgId_System.wait_setDscParaTimeout);
				boolean cmd_state = false;
				if (cmdStr.contains("dv capWB rslt") || cmdStr.contains("dv movieWB rslt")) {
					mInfoID = AofConstantsCmd.INFO_ID_WB;
					if (checkCmdRsltCode(cmdStr) == 0) {
						cmd_state = true;
					}
				} else if (cmdStr.contains("dv capSize rslt")) {
					mInfoID = AofConstantsCmd.INFO_ID_CAPTURE_SIZE;
					if (checkCmdRsltCode(cmdStr) == 0) {
						cmd_state = true;
					}
				} else if (cmdStr.contains("dv movieSize rslt")) {
					mInfoID = AofConstantsCmd.INFO_ID_MOVIE_SIZE;
					if (checkCmdRsltCode(cmdStr) == 0) {
						cmd_state = true;
					}
				} else if (cmdStr.contains("dv capFOV rslt") || cmdStr.contains("dv movieFOV rslt")) {
					mInfoID = AofConstantsCmd.INFO_ID_FOV;
					if (checkCmdRsltCode(cmdStr) == 0) {
						cmd_state = true;
					}
				} else if (cmdStr.contains("dv capBurst rslt")) {
					mInfoID = AofConstantsCmd.INFO_ID_BURST_CAPTURE;
					if (checkCmdRsltCode(cmdStr) == 0) {
						cmd_state = true;
					}
				}
				if (cmd_state) {
					// On success the status is re-queried with wifi_cur_get_dsc_para, so the query
					// result sends ACK_PARANOTIFY_ALL with the camera's new values instead of
					// echoing the requested one.
					wifiCtl.wifi_cur_state = wifi_cur_get_dsc_para;
					QueryStatus();
				} else {
					rx_CMD_ID_SET_DSC_PARM(AofConstantsCmd.RESPONSE_FAILURE, null);
				}
				break;
			}
			case tcp_wait_rec_ack:
				wifiCtl.tcpState = tcp_idle;
				// Both record timeouts are removed because either one may be armed, depending on
				// whether a start or a stop is pending.
				WifiThreadHandler.removeMessages(MsgId_System.wait_recordStartTimeout);
				WifiThreadHandler.removeMessages(MsgId_System.wait_recordStopTimeout);
				// Code 0 means success. For a stop (RECORD_STOP) the status is also re-queried,
				// since the remaining record time and recording time change.
				switch (checkCmdRsltCode(cmdStr)) {
					case 0:
						rx_CMD_ID_MOVIE_RECORD(AofConstantsCmd.RESPONSE_SUCCESS, null);
						if (mRecStatus == AofConstantsCmd.RECORD_STOP) {
							QueryStatus();
						}
						break;
					case 1:
						rx_CMD_ID_MOVIE_RECORD(AofConstantsCmd.RESPONSE_BATTERY_END_LEVEL, null);
						break;
					case 2:
						rx_CMD_ID_MOVIE_RECORD(AofConstantsCmd.RESPONSE_DISK_FULL, null);
						break;
					case 3:
						rx_CMD_ID_MOVIE_RECORD(AofConstantsCmd.ACK_MAX_FOLDER, null);
						break;
					case 10:
						rx_CMD_ID_MOVIE_RECORD(AofConstantsCmd.RESPONSE_BUSY, null);
						break;
					// Code 11 sends the slow-card and interrupt ids directly instead of a record
					// status.
					case 11:
						SendMessageToHandler(MsgId_User.DSC_ERR_SLOW_CARD);
						SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
						break;
					default:
						rx_CMD_ID_MOVIE_RECORD(AofConstantsCmd.RESPONSE_FAILURE, null);
						break;
				}
				break;
			default:
				break;
		}
		Log.d(LOG_TAG, "Interprete command completed!!! -> " + cmdStr);
	}

	/**
	 * Writes one setting into the shared mAofWiFiInfo. Value, available and visible are narrowed
	 * to int for every group except movie size, which keeps the long flags.
	 */
	private void UpdateWifInfo(int info_id, long value, long available, long visible) {
		switch (info_id) {
			case AofConstantsCmd.INFO_ID_WB:
				AofCameraController.mAofWiFiInfo.wb.available = (int) available;
				AofCameraController.mAofWiFiInfo.wb.visible = (int) visible;
				AofCameraController.mAofWiFiInfo.wb.value = (int) value;
				break;
			case AofConstantsCmd.INFO_ID_CAPTURE_SIZE:
				AofCameraController.mAofWiFiInfo.cap_size.available = (int) available;
				AofCameraController.mAofWiFiInfo.cap_size.visible = (int) visible;
				AofCameraController.mAofWiFiInfo.cap_size.value = (int) value;
				// The aspect ratio follows the capture size only when available is nonzero,
				// meaning the capture settings are the live ones. 5M and 14M give 1, 10M gives 3,
				// and any other value leaves it unchanged.
				if (available != 0L) {
					switch (AofCameraController.mAofWiFiInfo.cap_size.value) {
						case AofConstantsCmd.CS_R_5M:
						case AofConstantsCmd.CS_R_14M:
							AofCameraController.mAofWiFiInfo.cs_aspectratio = 1;
							break;
						case AofConstantsCmd.CS_R_10M:
							AofCameraController.mAofWiFiInfo.cs_aspectratio = 3;
							break;
						default:
							break;
					}
				}
				break;
			case AofConstantsCmd.INFO_ID_MOVIE_SIZE:
				AofCameraController.mAofWiFiInfo.mov_size.available = available;
				AofCameraController.mAofWiFiInfo.mov_size.visible = visible;
				AofCameraController.mAofWiFiInfo.mov_size.value = value;
				// For live movie settings, the two 1280x960 sizes give 1 and every other size
				// gives 3.
				if (available != 0L) {
					if (value == AofConstantsCmd.MOV_1280x960_FPS50 || value == AofConstantsCmd.MOV_1280x960_FPS30) {
						AofCameraController.mAofWiFiInfo.cs_aspectratio = 1;
					} else {
						AofCameraController.mAofWiFiInfo.cs_aspectratio = 3;
					}
				}
				break;
			case AofConstantsCmd.INFO_ID_FOV:
				AofCameraController.mAofWiFiInfo.fov.available = (int) available;
				AofCameraController.mAofWiFiInfo.fov.visible = (int) visible;
				AofCameraController.mAofWiFiInfo.fov.value = (int) value;
				break;
			case AofConstantsCmd.INFO_ID_CAP_OP_MODE:
				AofCameraController.mAofWiFiInfo.cap_op_mode.available = (int) available;
				AofCameraController.mAofWiFiInfo.cap_op_mode.visible = (int) visible;
				AofCameraController.mAofWiFiInfo.cap_op_mode.value = (int) value;
				break;
			case AofConstantsCmd.INFO_ID_BURST_CAPTURE:
				// Burst stores only the value; available and visible are not used.
				AofCameraController.mAofWiFiInfo.burst_cap = (int) value;
				break;
			default:
				break;
		}
	}

	// Maps a common bit-flag value to the DV122 index; unknown values pass through
	private int covertValue_CommonToDV122(int info_id, long value) {
		// Example: INFO_ID_CAPTURE_SIZE with CS_R_5M gives 2. Ids without a case, such as
		// INFO_ID_BURST_CAPTURE, and values not listed return the value cast to int, which keeps
		// only its low 32 bits. CAP_OP_MODE maps P to 0 and movie to 1, while continuous passes
		// through unchanged.
		int rlt = (int) value;
		switch (info_id) {
			case AofConstantsCmd.INFO_ID_WB:
				if (value == AofConstantsCmd.WB_AUTO) {
					rlt = 0;
				} else if (value == AofConstantsCmd.WB_DAYLIGHT) {
					rlt = 1;
				} else if (value == AofConstantsCmd.WB_CLOUDY) {
					rlt = 2;
				} else if (value == AofConstantsCmd.WB_CWF) {
					rlt = 3;
				} else if (value == AofConstantsCmd.WB_WATER) {
					rlt = 4;
				}
				break;
			case AofConstantsCmd.INFO_ID_CAPTURE_SIZE:
				if (value == AofConstantsCmd.CS_R_14M) {
					rlt = 0;
				} else if (value == AofConstantsCmd.CS_R_10M) {
					rlt = 1;
				} else if (value == AofConstantsCmd.CS_R_5M) {
					rlt = 2;
				}
				break;
			case AofConstantsCmd.INFO_ID_MOVIE_SIZE:
				if (value == AofConstantsCmd.MOV_FULL_HD_FPS30) {
					rlt = 0;
				} else if (value == AofConstantsCmd.MOV_1280x960_FPS50) {
					rlt = 1;
				} else if (value == AofConstantsCmd.MOV_1280x960_FPS30) {
					rlt = 2;
				} else if (value == AofConstantsCmd.MOV_HD_FPS60) {
					rlt = 3;
				} else if (value == AofConstantsCmd.MOV_HD_FPS30) {
					rlt = 4;
				} else if (value == AofConstantsCmd.MOV_WGA_FPS60) {
					rlt = 5;
				} else if (value == AofConstantsCmd.MOV_WGA_FPS120) {
					rlt = 6;
				}
				break;
			case AofConstantsCmd.INFO_ID_FOV:
				if (value == AofConstantsCmd.FOV_ULTRA_WIDE) {
					rlt = 0;
				} else if (value == AofConstantsCmd.FOV_MEDIUM) {
					rlt = 1;
				} else if (value == AofConstantsCmd.FOV_NARROW) {
					rlt = 2;
				} else if (value == AofConstantsCmd.FOV_CROP) {
					rlt = 3;
				}
				break;
			case AofConstantsCmd.INFO_ID_CAP_OP_MODE:
				if (value == AofConstantsCmd.DSC_CAP_OP_MODE_P) {
					rlt = 0;
				} else if (value == AofConstantsCmd.DSC_CAP_OP_MODE_MOVIE) {
					rlt = 1;
				}
				break;
			default:
				break;
		}
		return rlt;
	}

	// Maps a DV122 index to the common bit-flag value
	private long covertValue_DV122ToCommon(int info_id, int value) {
		// The reverse of covertValue_CommonToDV122: index 2 for CAPTURE_SIZE gives CS_R_5M.
		// Unknown indexes and ids return 0L, except for CAP_OP_MODE, where 1 gives movie, 3 gives
		// continuous and every other index gives P.
		long rlt = 0L;
		switch (info_id) {
			case AofConstantsCmd.INFO_ID_WB:
				switch (value) {
					case 0:
						rlt = AofConstantsCmd.WB_AUTO;
						break;
					case 1:
						rlt = AofConstantsCmd.WB_DAYLIGHT;
						break;
					case 2:
						rlt = AofConstantsCmd.WB_CLOUDY;
						break;
					case 3:
						rlt = AofConstantsCmd.WB_CWF;
						break;
					case 4:
						rlt = AofConstantsCmd.WB_WATER;
						break;
					default:
						break;
				}
				break;
			case AofConstantsCmd.INFO_ID_CAPTURE_SIZE:
				switch (value) {
					case 0:
						rlt = AofConstantsCmd.CS_R_14M;
						break;
					case 1:
						rlt = AofConstantsCmd.CS_R_10M;
						break;
					case 2:
						rlt = AofConstantsCmd.CS_R_5M;
						break;
					default:
						break;
				}
				break;
			case AofConstantsCmd.INFO_ID_MOVIE_SIZE:
				switch (value) {
					case 0:
						rlt = AofConstantsCmd.MOV_FULL_HD_FPS30;
						break;
					case 1:
						rlt = AofConstantsCmd.MOV_1280x960_FPS50;
						break;
					case 2:
						rlt = AofConstantsCmd.MOV_1280x960_FPS30;
						break;
					case 3:
						rlt = AofConstantsCmd.MOV_HD_FPS60;
						break;
					case 4:
						rlt = AofConstantsCmd.MOV_HD_FPS30;
						break;
					case 5:
						rlt = AofConstantsCmd.MOV_WGA_FPS60;
						break;
					case 6:
						rlt = AofConstantsCmd.MOV_WGA_FPS120;
						break;
					default:
						break;
				}
				break;
			case AofConstantsCmd.INFO_ID_FOV:
				switch (value) {
					case 0:
						rlt = AofConstantsCmd.FOV_ULTRA_WIDE;
						break;
					case 1:
						rlt = AofConstantsCmd.FOV_MEDIUM;
						break;
					case 2:
						rlt = AofConstantsCmd.FOV_NARROW;
						break;
					case 3:
						rlt = AofConstantsCmd.FOV_CROP;
						break;
					default:
						break;
				}
				break;
			case AofConstantsCmd.INFO_ID_CAP_OP_MODE:
				if (value == 1) {
					rlt = AofConstantsCmd.DSC_CAP_OP_MODE_MOVIE;
				} else if (value == 3) {
					rlt = AofConstantsCmd.DSC_CAP_OP_MODE_CONT;
				} else {
					rlt = AofConstantsCmd.DSC_CAP_OP_MODE_P;
				}
				break;
			default:
				break;
		}
		return rlt;
	}
}
