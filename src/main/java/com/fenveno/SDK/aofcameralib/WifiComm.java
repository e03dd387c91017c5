/*
 * Bridges an app and a Wi-Fi camera: a worker thread with its own Looper sends commands through
 * the shared AofCameraController singleton, tracks each pending request in wifiCtl, and turns
 * camera replies into message ids for registered Android handlers. Most sender methods call the
 * controller, record a wait state in wifiCtl.tcpState and the command kind in
 * wifiCtl.wifi_cur_state, then post a delayed timeout message to WifiThreadHandler. Replies come
 * back through onResponseFromCamera, which removes the matching timeout, sets tcpState back to
 * tcp_idle and calls an rx_ method that maps the status to a MsgId_User id. Those ids are posted
 * to WifiThreadHandler, whose handleMessage first copies every message to all registered listeners
 * and then clears tcpState for timeouts. start() must run before any sender is used, because
 * WifiThreadHandler is created in run().
 */
package com.fenveno.SDK.aofcameralib;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.fenveno.SDK.constant_id.AofConstantsCmd;
import com.fenveno.SDK.msgid.MsgId_System;
import com.fenveno.SDK.msgid.MsgId_User;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Runs as its own thread: run() builds the Looper that backs WifiThreadHandler, so all timeouts
 * and listener forwarding are handled on this thread. It also receives controller callbacks as an
 * AofCameraInterface subscriber, which the constructor registers.
 */
public class WifiComm extends Thread implements AofCameraInterface {

    private final static String LOG_TAG = "[CommonApp]WifiComm";

    /**
     * Connection stages for wifi_status; in this class only WifiReset writes it, setting it back
     * to wifi_status_idle.
     */
    public static final int wifi_status_idle = 0x0000;
    public static final int wifi_status_UDP_connected = 0x0001;
    public static final int wifi_status_TCP_connected = 0x0002;
    public static final int wifi_status_DSC_connected = 0x0003;

    /**
     * Values for wifiCtl.tcpState. tcp_idle means no request is waiting for a reply, and every
     * other value names the reply a sender is waiting for. IsTCP_Idle, GetPrivateProfile and
     * GetDSC_HttpKey test against tcp_idle, and each timeout case in cWifiHandler writes tcp_idle
     * back.
     */
    public static final int tcp_idle = 0x0000;
    public static final int tcp_wait_sessionAck = 0x0001;
    public static final int tcp_wait_dscStatus = 0x0002;
    public static final int tcp_wait_dscPara = 0x0003;
    public static final int tcp_wait_AckResponse = 0x0004;
    public static final int tcp_wait_datetime = 0x0005;
    public static final int tcp_wait_livemode = 0x0006;
    public static final int tcp_wait_cap_ack = 0x0007;
    public static final int tcp_wait_setDspPara = 0x0008;
    public static final int tcp_wait_dscKey = 0x0009;
    public static final int tcp_wait_ackSuccess = 0x000a;
    public static final int tcp_wait_rec_ack = 0x000b;
    public static final int tcp_wait_touchFocus = 0x000c;
    public static final int tcp_wait_liveStream = 0x000d;
    public static final int tcp_wait_setLens = 0x000e;
    public static final int tcp_wait_notifyAck = 0x000f;
    public static final int tcp_wait_regen_ack = 0x0010;
    public static final int tcp_wait_get_aar_ack = 0x0011;
    public static final int tcp_wait_set_aar_ack = 0x0012;
    public static final int tcp_wait_getprivateprofile_ack = 0x0013;
    public static final int tcp_wait_setprivateprofile_ack = 0x0014;
    public static final int tcp_wait_startSession = 0x0015;
    public static final int tcp_wait_get_video_enc_attr_ack = 0x0016;
    public static final int tcp_wait_set_video_enc_attr_ack = 0x0017;
    public static final int tcp_wait_get_update_fw_infor = 0x0018;

    /**
     * Values for wifiCtl.tcp_status, which IsDscPhoneConnected reads. SetStartSession also writes
     * tcp_connected into tcpState, where its value 1 equals tcp_wait_sessionAck.
     */
    public static final int tcp_disconnected = 0;
    public static final int tcp_connected = 1;

    public int wifi_status = wifi_status_idle;
    /**
     * True while a session is treated as open. ARI_StartUpCmd sets it from the startSession
     * result, and WifiCommStop uses it to decide whether to send the stop-session command before
     * clearing it.
     */
    public boolean wifiTCP_connected = false;
    /**
     * Shared request state. The constructor creates it, so senders and reply handlers can use it
     * without a null check once the object exists.
     */
    public cwifiControl wifiCtl = null;

    /**
     * Counts WatchDogCounter calls since the last camera callback. onResponseFromCamera zeroes it
     * on every reply or camera request, so a value that keeps growing means nothing has arrived
     * from the camera.
     */
    private int mWatchDogOfConnection = 0;

    // for Message handler
    private Looper mylooper = null;
    /**
     * Listeners that get a copy of every message the worker handler processes, plus the direct
     * SendOutMessage notices. The constructor adds the first one. Duplicates are not filtered, so
     * a handler registered twice receives each message twice.
     */
    private ArrayList<Handler> mMsgHandlerList = new ArrayList<Handler>();

    /**
     * Singleton that actually sends the commands. The constructor fills it in and subscribes this
     * object to its callbacks.
     */
    public AofCameraController mAofCameraController = null;
    /**
     * Parameter id of the last SetDscPara call. rx_CMD_ID_SET_DSC_PARM uses it to name the changed
     * parameter, because that handler does not take the id from the reply's obj.
     */
    private int mInfoID = 0;
    /**
     * RECORD_START or RECORD_STOP from the last record sender. One reply id serves both commands,
     * so rx_CMD_ID_MOVIE_RECORD uses this field to choose the start or stop final id.
     */
    private int mRecStatus = 0;
    /**
     * Chooses the chained start-up. It starts true and is not reassigned in this class, so each
     * reply handler that tests it together with bapp_bootup continues the chain while booting.
     */
    private boolean bootOnSequential = true;

    private Looper mLooper;
    /**
     * Handler on the worker thread's Looper. It stays null until run() has executed, so any sender
     * or SendMessageToHandler call made before then throws a NullPointerException.
     */
    public android.os.Handler WifiThreadHandler;
    /**
     * Camera being driven. Its mServerAddr is the start-session address and is stamped into the
     * obj of every message sent to listeners.
     */
    public AofCamera targetDevice;
    /**
     * Set by SetGPS2DSC to request a capture once the camera acknowledges an app notification.
     * That acknowledgement or a wait_notifyAckTimeout clears it, so each request starts at most
     * one capture.
     */
    private boolean Capturing = false;

    /**
     * Values for wifiCtl.wifi_cur_state, the kind of the last command sent.
     * rx_CMD_ID_SEND_APP_STATUS and rx_CMD_ID_SET_LENS read it to turn a plain success status into
     * a specific message id. The delete, regenerate, format and reset senders store some of these
     * values into tcpState instead. Those values are nonzero, so IsTCP_Idle stays false until the
     * reply or the timeout.
     */
    public static final int wifi_cur_set_start_session       =0x01f4;
    public static final int wifi_cur_set_stop_session        =0x01f5;
    public static final int wifi_cur_get_dsc_status          =0x01f6;
    public static final int wifi_cur_get_dsc_para            =0x01f7;
    public static final int wifi_cur_set_dsc_para            =0x01f8;
    public static final int wifi_cur_send_date_time          =0x01f9; /*Send Date/Time info to DSC*/
    public static final int wifi_cur_set_live_mode           =0x01fa; /*Change between Record and Capture mode.*/
    public static final int wifi_cur_set_dsc_pb_mode         =0x01fb; /*Enter DSC playback mode.*/
    public static final int wifi_cur_set_start_pb_dsc        =0x01fc;
    public static final int wifi_cur_set_download_mode       =0x01fd; /*Enter download file mode.*/
    public static final int wifi_cur_set_start_download_file =0x01fe;
    public static final int wifi_cur_set_stop_download_file  =0x01ff;
    public static final int wifi_cur_get_is_record_ready     =0x0200;
    public static final int wifi_cur_set_delete_file         =0x0201; /*Delete files from DSC internal storage.*/
    public static final int wifi_cur_set_pb_mobile_mode      =0x0202; /*Enter mobile playback mode.*/
    public static final int wifi_cur_set_touch_focus         =0x0203;
    public static final int wifi_cur_set_start_live_stream   =0x0204;
    public static final int wifi_cur_get_thumbnail           =0x0205;
    public static final int wifi_cur_set_lens_standby        =0x0206; /*Set lens in standby mode.*/
    public static final int wifi_cur_set_lens_park           =0x0207; /*Set lens in park mode.*/
    public static final int wifi_cur_send_notify_msg         =0x0208;
    public static final int wifi_cur_set_format_sd           =0x0209; /*Format Media Drive.*/
    public static final int wifi_cur_set_reset_wifi          =0x020a; /*Reset DSC WiFi.*/

    public static final int wifi_cur_get_is_capture_ready    =0x0210;
    public static final int wifi_cur_set_dsc_cap_op_mode     =0x020b;
    public static final int wifi_cur_is_capture_ready        =0x020d;
    public static final int wifi_cur_set_start_capture       =0x020e; /*Send Start capture to DSC.*/
    public static final int wifi_cur_set_stop_capture        =0x020f; /*Send Stop Capture to DSC.*/
    public static final int wifi_cur_set_start_record        =0x0211; /*Send Start Record to DSC.*/
    public static final int wifi_cur_set_stop_record         =0x0212; /*Send Stop Record to DSC.*/
    public static final int wifi_cur_set_regen_thm_scn_files =0x0215; /*Regenerate thumbnail or screennail files.*/

    /**
     * rx_CMD_ID_SEND_APP_STATUS sets this after a stop-session success. A later success ack then
     * no longer matches wifi_cur_set_stop_session and is ignored.
     */
    public static final int wifi_cur_stop_session_finish     =0x0214; /*Stop session finished.*/

    /**
     * States for the lens movements chosen by SetLens. rx_CMD_ID_SET_LENS maps each one to its own
     * success id.
     */
    public static final int wifi_cur_set_lens_tele           =0x0216;
    public static final int wifi_cur_set_lens_wide           =0x0217;
    public static final int wifi_cur_set_lens_tele_cont      =0x0218;
    public static final int wifi_cur_set_lens_wide_cont      =0x0219;
    public static final int wifi_cur_set_lens_stop           =0x021a;

    /**
     * Worker-thread handler that first sends each message out to listeners and then reacts to it.
     * Every timeout case puts tcpState back to tcp_idle, so senders guarded by the idle check can
     * run again.
     */
    public class cWifiHandler extends android.os.Handler {

        @Override
        public void handleMessage(android.os.Message msg){

            // Listeners see every message before any state below changes. This includes timeout
            // ids and the MsgId_User ids that the rx_ methods post through SendMessageToHandler.
            SendOutMessage(msg); // send out message to registered topics(listeners)

            switch(msg.what){
                // A server-connected message runs the whole start-up again, including startSession
                // and, with bootOnSequential, the full reply chain.
                case MsgId_System.ServerConnected:
                    ARI_StartUpCmd();
                    break;
                // Timeout cases only clear the wait state and log. The listeners already got the
                // timeout id above, and that is how they learn a command went unanswered.
                case MsgId_System.wait_sessionAckTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP wait session Ack Timeout !");
                }
                break;

                case MsgId_System.wait_dscStatusTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP command DSC status Timeout !");
                }
                break;

                case MsgId_System.wait_dscParaTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP command Timeout 1!");
                }
                break;

                case MsgId_System.wait_AckResponseTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP command Timeout 2!");
                }
                break;

                case MsgId_System.wait_CapAckTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP command Timeout 3!");
                }
                break;

                case MsgId_System.wait_setDscParaTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP command Timeout 4!");
                }
                break;

                case MsgId_System.wait_dscKeyTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP command Timeout 5!");
                }
                break;

                case MsgId_System.wait_ackSuccessTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP command Timeout 6!");
                }
                break;

                // A record-ready timeout only frees the wait state, without a log line.
                case MsgId_System.wait_recordReadyTimeout:
                    wifiCtl.tcpState = tcp_idle;
                    break;

                case MsgId_System.wait_recordStartTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP command Timeout 7!");
                }
                break;

                case MsgId_System.wait_recordStopTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP command Timeout 8!");
                }
                break;

                case MsgId_System.wait_touchFocusTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP command Timeout 9!");
                }
                break;

                case MsgId_System.wait_liveStreamTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP command Timeout 10!");
                }
                break;

                case MsgId_System.wait_setLensTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP command Timeout 11!");
                }
                break;

                // wait_notifyAckTimeout also drops a pending GPS-triggered capture, then shares
                // the idle reset with the GPS, disk-full and disk-fail notify timeouts.
                case MsgId_System.wait_notifyAckTimeout: // app notify timeout, falls through
                    Capturing=false;
                case MsgId_System.wait_notifyGpsAckTimeout:
                case MsgId_System.wait_notifyDiskFullAckTimeout:
                case MsgId_System.wait_notifyDiskFailAckTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP command Timeout 17!");
                }
                break;

                case MsgId_System.wait_regen_AckTimeout:
                    wifiCtl.tcpState = tcp_idle;
                    break;

                case MsgId_System.wait_getprivateprofileTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP command Timeout 12!");
                }
                break;

                case MsgId_System.wait_setprivateprofileTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP command Timeout 13!");
                }
                break;

                case MsgId_System.wait_setNFCAARTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP command Timeout 14!");
                }
                break;

                // NFC AAR, format and Wi-Fi-reset timeouts share one reset and log line.
                case MsgId_System.wait_get_aar_AckTimeout:
                case MsgId_System.wait_set_aar_AckTimeout:
                case MsgId_System.wait_set_format_sd_AckTimeout:
                case MsgId_System.wait_set_resetwifi_AckTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP command Timeout 15!");
                }
                break;

                // A start-session timeout also tells listeners directly with
                // MsgId_System.tcp_disconnected.
                // onCameraSystemMessage sends the same id when the camera reports -1.
                case MsgId_System.wait_startSessionTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    SendOutMessage(MsgId_System.tcp_disconnected);
                    Log.d(LOG_TAG,"TCP command StartSession Timeout !");
                }
                break;

                case MsgId_System.wait_get_video_enc_attr_AckTimeout:
                case MsgId_System.wait_set_video_enc_attr_AckTimeout:
                // The two video-encoder timeouts and the firmware-info timeout share one reset and
                // log line.
                case MsgId_System.wait_get_update_fw_infor_AckTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP command Timeout 16!");
                }
                break;

                // A delete timeout is reported as a failure. ACK_DELFILE_FAIL is posted back to
                // this same handler, and on its next pass that id goes to the listeners, so they
                // get the same id as for a failure reported by the camera.
                case MsgId_System.wait_set_delete_file_AckTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    SendMessageToHandler(MsgId_User.ACK_DELFILE_FAIL);
                    Log.d(LOG_TAG,"TCP command(CMD_ID_DEL_FILE) Timeout !");
                }
                break;

                case MsgId_System.wait_set_regen_thm_scn_file_AckTimeout: {
                    wifiCtl.tcpState = tcp_idle;
                    Log.d(LOG_TAG,"TCP command(CMD_ID_REGEN_THM_SCN) Timeout !");
                }
                break;

                // Ids without a case here, including all MsgId_User ids posted by the rx_ methods,
                // are only forwarded to listeners.
                default:
                    break;
            }
        }
    }

    /**
     * Thread body. It prepares a Looper, creates WifiThreadHandler on it, starts the camera
     * session, then blocks in loop() until WifiCommStop quits mylooper. Start-up runs before
     * loop(), so the timeouts and posts it queues are handled only once the loop begins.
     */
    @Override
    public void run() {

        android.os.Looper.prepare();

        mylooper = android.os.Looper.myLooper();
        WifiThreadHandler = new cWifiHandler();
        Log.i("TTTT", "ARI_StartUpCmd();");
        ARI_StartUpCmd();
        android.os.Looper.loop();

    }

    /**
     * The session command itself is not sent here. Only the state is set and a 2500 ms session
     * timeout (wait_startSessionTimeout) is armed, which a session ack cancels.
     */
    public void SetStartSession() {
        android.os.Message msg;
        wifiCtl.tcpState = tcp_connected;
        wifiCtl.wifi_cur_state = wifi_cur_set_start_session;
        msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_startSessionTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }
    /**
     * Sends the stop command, then records wifi_cur_set_stop_session so a success ack reports
     * ACK_SESSION_STOP_OK. It arms no timeout and leaves tcpState as it was. WifiCommStop calls it
     * while the session flag is still set.
     */
    public void SetStopSession() {
        int result = mAofCameraController.stopSession();
        // SocketCheckStatus only logs socket errors. The state updates that follow run whatever
        // the result was, here and in every other sender.
        SocketCheckStatus(result);
        wifiCtl.wifi_cur_state = wifi_cur_set_stop_session;

    }
    /**
     * The reply arrives through onResponseFromCamera. The wait_dscStatusTimeout timeout resets
     * tcpState if it does not arrive within 2500 ms.
     */
    public void GetDscStatus() {

        /*Get the current capabilities of the DSC.*/
        int result = mAofCameraController.getDSCStatus();
        SocketCheckStatus(result);
        wifiCtl.tcpState = tcp_wait_dscStatus;
        wifiCtl.wifi_cur_state = wifi_cur_get_dsc_status;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_dscStatusTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);

    }

    /**
     * Requests one parameter, or all of them with INFO_ID_ALL. The reply removes
     * wait_dscParaTimeout and, during start-up, continues with GetDscStatus.
     * rx_CMD_ID_SET_DSC_PARM also calls it to re-read everything after a capture-operating-mode
     * change.
     */
    public void GetDscPara(int infoID) {
        /*Get mentioned DSC parameter info*/
        int result = mAofCameraController.getDSCParam(infoID);
        SocketCheckStatus(result);
        wifiCtl.tcpState = tcp_wait_dscPara;
        wifiCtl.wifi_cur_state = wifi_cur_get_dsc_para;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_dscParaTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);

    }

    /**
     * Passes one parameter to its controller setter, then waits for the CMD_ID_SET_DSC_PARM reply
     * under wait_setDscParaTimeout. mInfoID is stored before sending because the reply handler
     * uses it to name the changed parameter.
     */
    public void SetDscPara(int infoID, long value) {
        /*Sets mentioned parameter on the DSC*/
        int result =0;
        mInfoID = infoID;
        // Most setters take an int, so the cast truncates value: 0x100000005L becomes 5. The
        // capture size, movie size, color filter, scene, loop record and EIS setters get the full
        // long. An id with no case sends nothing and leaves result at 0, yet the wait state and
        // timeout below are still set, so only the timeout clears them.
        switch (infoID) {
            case AofConstantsCmd.INFO_ID_EV:
                result = mAofCameraController.setEv((int) value);
                break;
            case AofConstantsCmd.INFO_ID_ISO:
                result = mAofCameraController.setISO((int) value);
                break;
            case AofConstantsCmd.INFO_ID_SHUTTER:
                result =mAofCameraController.setShutter((int) value);
                break;
            case AofConstantsCmd.INFO_ID_APERTURE:
                result = mAofCameraController.setAperture((int) value);
                break;
            case AofConstantsCmd.INFO_ID_PERIOD_CAP:
                result = mAofCameraController.setPeriodCap((int) value);
                break;
            case AofConstantsCmd.INFO_ID_TIME_LAPSE_REC:
                result = mAofCameraController.setTimeLapseRec((int) value);
                break;
            case AofConstantsCmd.INFO_ID_WB:
                result = mAofCameraController.setWhiteBalanceMode((int) value);
                break;
            case AofConstantsCmd.INFO_ID_FLASH:
                result = mAofCameraController.setFlash((int) value);
                break;
            case AofConstantsCmd.INFO_ID_CAPTURE_SIZE:
                result = mAofCameraController.setImageSize(value);
                break;
            case AofConstantsCmd.INFO_ID_MOVIE_SIZE:
                result = mAofCameraController.setVideoSize(value);
                break;
            case AofConstantsCmd.INFO_ID_IMG_QUALITY:
                result = mAofCameraController.setImgQuality((int) value);
                break;
            case AofConstantsCmd.INFO_ID_FOV:
                result = mAofCameraController.setFov((int) value);
                break;
            case AofConstantsCmd.INFO_ID_COLOR_FILTER:
                result =mAofCameraController.setColorFilter(value);
                break;
            case AofConstantsCmd.INFO_ID_SCENE:
                result =mAofCameraController.setScene(value);
                break;
            case AofConstantsCmd.INFO_ID_CAP_MODE:
                result= mAofCameraController.setCapMode((int) value);
                break;
            case AofConstantsCmd.INFO_ID_SELF_CAP_MODE:
                result = mAofCameraController.setSelfCapMode((int) value);
                break;
            case AofConstantsCmd.INFO_ID_CAP_OP_MODE:
                result =mAofCameraController.setCapOpMode((int) value);
                break;
            case AofConstantsCmd.INFO_ID_BLINK:
                result =mAofCameraController.setBlink((int) value);
                break;
            case AofConstantsCmd.INFO_ID_ASCN:
                result =mAofCameraController.setAscn((int) value);
                break;
            case AofConstantsCmd.INFO_ID_CS_ASPECT_RATIO:
                result =mAofCameraController.setAspectRatio((int) value);
                break;
            case AofConstantsCmd.INFO_ID_FACE_DETECT:
                result =mAofCameraController.setFaceDetect((int) value);
                break;
            case AofConstantsCmd.INFO_ID_SAVE_RAW:
                result =mAofCameraController.setSaveRaw((int) value);
                break;
            case AofConstantsCmd.INFO_ID_ANIMAL_CAP:
                result =mAofCameraController.setAinmalCap((int) value);
                break;
            case AofConstantsCmd.INFO_ID_BURST_CAPTURE:
                result =mAofCameraController.setBurstCapture((int) value);
                break;
            case AofConstantsCmd.INFO_ID_LOOP_RECORD:
                result =mAofCameraController.LoopRecordCamera(value);
                break;
            case AofConstantsCmd.INFO_ID_MOTION_DETECT:
                result =mAofCameraController.setMotionDetect((int) value);
                break;
            case AofConstantsCmd.INFO_ID_UNFOLD_MODE:
                result =mAofCameraController.setUnfoldMode((int) value);
                break;
            case AofConstantsCmd.INFO_ID_NOTIFY_G_SENSOR:
                result =mAofCameraController.setGSensorNotification((int) value);
                break;
            case AofConstantsCmd.INFO_ID_EIS_MODE:
                result =mAofCameraController.setEIS(value);
                break;
            case AofConstantsCmd.INFO_ID_MOVIE_NIGHT_VIEW:
                result =mAofCameraController.setNightView((int) value);
                break;
            default:
                break;
        }
        SocketCheckStatus(result);
        wifiCtl.tcpState = tcp_wait_setDspPara;
        wifiCtl.wifi_cur_state = wifi_cur_set_dsc_para;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_setDscParaTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);

    }

    /**
     * Only INFO_ID_ZOOM sends anything. Unlike SetDscPara, this leaves tcpState untouched and arms
     * timeout wait_dscParaTimeout.
     */
    public void SetDscPara_Zoom(int infoID, int type, int opt_step,int dig_step,int opt_curr_value,int dig_curr_value,int magnification_integer,int magnification_decimal) {
        /*Sets mentioned parameter on the DSC*/

        int result =0;
        switch (infoID) {
            case AofConstantsCmd.INFO_ID_ZOOM:
                // All seven zoom values reach setZoom unchanged, with no range checks here.
                result = mAofCameraController.setZoom(type, opt_step, dig_step, opt_curr_value, dig_curr_value, magnification_integer, magnification_decimal);
                break;
            default:
                break;
        }
        SocketCheckStatus(result);
        wifiCtl.wifi_cur_state = wifi_cur_set_dsc_para;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_dscParaTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);

    }

    /**
     * Sends the phone clock and waits for CMD_ID_SEND_DATE_TIME. That reply ends the start-up by
     * clearing bapp_bootup, whatever its status.
     */
    public void SendDateTime() {
        /*Send Date/Time info to DSC*/
        int result =mAofCameraController.setDateTime();
        SocketCheckStatus(result);
        wifiCtl.tcpState=tcp_wait_ackSuccess;
        wifiCtl.wifi_cur_state = wifi_cur_send_date_time;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_ackSuccessTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }

    /**
     * The three live-mode senders differ only in the controller call. Each waits under
     * wait_sessionAckTimeout. Their capture, record or loop-record mode reply is routed to
     * rx_CMD_ID_SEND_APP_STATUS, which reports ACK_LIVESTREAM_OK on success because wifi_cur_state
     * is wifi_cur_set_live_mode.
     */
    public void SetLiveModeCapture() {
        int result = mAofCameraController.setCaptureMode();
        SocketCheckStatus(result);
        wifiCtl.tcpState = tcp_wait_sessionAck;
        wifiCtl.wifi_cur_state = wifi_cur_set_live_mode;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_sessionAckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }
    public void SetLiveModeRecord(){
        int result =  mAofCameraController.setRecordMode();
        SocketCheckStatus(result);
        wifiCtl.wifi_cur_state = wifi_cur_set_live_mode;
        wifiCtl.tcpState = tcp_wait_sessionAck;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_sessionAckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }
    public void SetLiveModeLoopRecord(){
        int result = mAofCameraController.setRecordLoopMode();
        SocketCheckStatus(result);
        wifiCtl.wifi_cur_state = wifi_cur_set_live_mode;
        wifiCtl.tcpState = tcp_wait_sessionAck;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_sessionAckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }
    /**
     * The three camera playback senders share wifi_cur_set_dsc_pb_mode, so a success ack handled
     * by rx_CMD_ID_SEND_APP_STATUS yields ACK_SESSION_PKMODE_OK for any of them.
     */
    public void SetPbDscMode(){
        /*Enter DSC playback mode.*/
        int result =  mAofCameraController.setDSCPlaybackMode();
        SocketCheckStatus(result);
        wifiCtl.wifi_cur_state = wifi_cur_set_dsc_pb_mode;
        wifiCtl.tcpState = tcp_wait_sessionAck;

        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_sessionAckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);

    }

    public void SetPbDscModeMovie() {
        /*Send Enter playback mode to DSC and request video data*/
        int result = mAofCameraController.setDSCPlaybackModeMovie();
        SocketCheckStatus(result);
        wifiCtl.wifi_cur_state = wifi_cur_set_dsc_pb_mode;
        wifiCtl.tcpState = tcp_wait_sessionAck;

        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_sessionAckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);

    }
    public void SetPbDscModeStill(){
        /*Send Enter playback mode to DSC and request photo data*/
        int result = mAofCameraController.setDSCPlaybackModeStill();
        SocketCheckStatus(result);
        wifiCtl.wifi_cur_state = wifi_cur_set_dsc_pb_mode;
        wifiCtl.tcpState = tcp_wait_sessionAck;

        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_sessionAckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }
    /**
     * When the command goes out with result 0, listeners get ACK_SESSION_PKMODE_OK at once,
     * without waiting for the camera. tcpState is not changed here. No reply branch removes
     * wait_AckResponseTimeout, so that id reaches listeners after 2500 ms and resets tcpState,
     * unless the Looper has quit by then.
     */
    public void SetPbMobileMode(){
        wifiCtl.wifi_cur_state = wifi_cur_set_pb_mobile_mode;

        /*Set Camera in playback mode to view images on mobile.*/
        int result =mAofCameraController.setMobilePlaybackMode();
        SocketCheckStatus(result);

        if(result==0)
            SendOutMessage(MsgId_User.ACK_SESSION_PKMODE_OK);

        wifiCtl.wifi_cur_state = wifi_cur_set_pb_mobile_mode;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_AckResponseTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }

    /**
     * Sends no command; it only marks the download-mode state and waits. A success ack in this
     * state maps to ACK_SESSION_PKMODE_OK. Since no reply branch removes wait_AckResponseTimeout,
     * tcpState returns to idle when it fires 2500 ms later.
     */
    public void SetDownloadMode(){
		/*Set Camera in Download mode to download images on mobile.*/
        wifiCtl.wifi_cur_state = wifi_cur_set_download_mode;
        wifiCtl.tcpState = tcp_wait_sessionAck;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_AckResponseTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }
    /**
     * Deletes every listed file with one command. file_list must not be null, because its length
     * is read. The 5000 ms timeout is twice the usual 2500 ms and ends in ACK_DELFILE_FAIL if the
     * camera stays silent.
     */
    public void SetDeleteFle(int[] file_list){
		/*Delete photo/video files*/
        int result = mAofCameraController.deleteFile(file_list,file_list.length);
        SocketCheckStatus(result);
        wifiCtl.tcpState = wifi_cur_set_delete_file;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_set_delete_file_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 5000);
    }
	
    /**
     * Single-file form. It wraps the index in a one-element array, so index 7 becomes {7} with
     * length 1, then follows the same path as the list form.
     */
    public void SetDeleteFle(int file_indx){
		/*Delete photo/video files*/
        int[] file_list={file_indx};
        int result = mAofCameraController.deleteFile(file_list,file_list.length);
        SocketCheckStatus(result);
        wifiCtl.tcpState = wifi_cur_set_delete_file;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_set_delete_file_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 5000);
    }
	
    /**
     * Asks the camera to rebuild thumbnail or screennail files of the given regen_type. The reply
     * goes to rx_CMD_ID_REGEN_THM_SCN, and a missing reply only resets tcpState and logs.
     */
    public void SetRegenThmScnFle(int[] file_list,int regen_type){
		/*Set regenerate thumbnail or screennail photo/video files*/
        int result = mAofCameraController.regenThumbnail(file_list,file_list.length,regen_type);
        SocketCheckStatus(result);
        wifiCtl.tcpState = wifi_cur_set_regen_thm_scn_files;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_set_regen_thm_scn_file_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }
	
    /**
     * Wraps one index into a one-element array, in the same way as the single-file delete.
     */
    public void SetRegenThmScnFle(int file_indx,int regen_type){
		/*Set regenerate thumbnail or screennail photo/video files*/
        int[] file_list={file_indx};
        int result = mAofCameraController.regenThumbnail(file_list,file_list.length,regen_type);
        SocketCheckStatus(result);
        wifiCtl.tcpState = wifi_cur_set_regen_thm_scn_files;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_set_regen_thm_scn_file_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }

    /**
     * The coordinates go to the camera unchanged, and the CMD_ID_TOUCH_FOCUS reply removes
     * wait_touchFocusTimeout. rx_CMD_ID_SEND_APP_STATUS also calls this with 500,500 when a
     * success ack arrives while wifi_cur_state is still wifi_cur_set_touch_focus.
     */
    public void SetTouchFocus(int x_pos,int y_pos){
		/*Set Touch Focus, DSC take AF action in the x_pos,y_pos*/
        int result = mAofCameraController.setTouchFocus(x_pos,y_pos);
        SocketCheckStatus(result);
        wifiCtl.wifi_cur_state = wifi_cur_set_touch_focus;
        wifiCtl.tcpState = tcp_wait_touchFocus;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_touchFocusTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }
	
    /**
     * No tcpState change and no timeout are used for lens commands. Only wifi_cur_state is set, so
     * the lens ack can pick the matching result. Ids outside 1 to 7 leave the previous state in
     * place.
     */
    public void SetLens(int LensModeId){
        /*Set lens mode*/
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
            case AofConstantsCmd.LENS_STOP:
                wifiCtl.wifi_cur_state = wifi_cur_set_lens_stop;
                break;
            default:
                break;
        }

        SocketCheckStatus(result);
    }
    /**
     * Formats the camera's media drive. rx_CMD_ID_SET_FORMAT_SD reports the reply, and the timeout
     * only resets tcpState and logs.
     */
    public void SetFormatSD(){
		/*Format Media Drive*/
        int result = mAofCameraController.formatSDCard();
        SocketCheckStatus(result);
        wifiCtl.tcpState = wifi_cur_set_format_sd;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_set_format_sd_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }
    /**
     * The reset reply is matched by rx_CMD_ID_RESET_WIFI: ACK_BUSY, ACK_FAIL and success each have
     * their own id.
     */
    public void SetResetWifi(){
		/*Reset Wifi on Camera, After that the connection will be lost.*/
        int result = mAofCameraController.resetCamera();
        SocketCheckStatus(result);
        wifiCtl.tcpState = wifi_cur_set_reset_wifi;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_set_resetwifi_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }
    /**
     * Answers the camera's CMD_ID_GET_MOBILE_DEV_NAME request. Because the camera asked for it,
     * this sets no wait state and no timeout.
     */
    public void SendMobileDeviceName(){
        int result = mAofCameraController.sendMobileDeviceName();
        SocketCheckStatus(result);
    }

    /**
     * Fires a capture and waits for CMD_ID_CAPTURE, whose status values rx_CMD_ID_CAPTURE maps to
     * capture ids. rx_CMD_ID_NOTIFY_APP_SYSTEM_MSG also calls it for the capture requested by
     * SetGPS2DSC.
     */
    public void SetStartCapture(){

        Log.i(LOG_TAG, "%%%% SetStartCapture()");

		/*Set start capture*/
        int result =mAofCameraController.captureImage();
        SocketCheckStatus(result);
        wifiCtl.tcpState = tcp_wait_cap_ack;
        wifiCtl.wifi_cur_state = wifi_cur_set_start_capture;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_CapAckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);

    }

    /**
     * Stop uses the same wait state and timeout as start; only wifi_cur_state tells the two apart.
     */
    public void SetStopCapture(){
		/*Set stop capture*/
        int result = mAofCameraController.stopCaptureImage();

        SocketCheckStatus(result);
        wifiCtl.tcpState = tcp_wait_cap_ack;
        wifiCtl.wifi_cur_state = wifi_cur_set_stop_capture;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_CapAckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);

    }
    /**
     * Any selection other than PB_SEL_CAMERA is treated as phone playback.
     */
    public void EnterPlayback(int camera_phone_sel){
        if(camera_phone_sel == AofConstantsCmd.PB_SEL_CAMERA)//to select SetPbDscMode() or SetPbMobileMode()
            SetPbDscMode();
        else
            SetPbMobileMode();
    }
    /**
     * With the camera selected, mode 0 is general camera playback, 1 is movie and 2 is still. Any
     * other mode sends nothing, while a phone selection ignores mode.
     */
    public void EnterPlayback(int camera_phone_sel,int mode){
        if(camera_phone_sel == AofConstantsCmd.PB_SEL_CAMERA) {//to select DSC playback or SetPbMobileMode()
            if (mode == 0)
                SetPbDscMode();
            else if (mode == 1)
                SetPbDscModeMovie();
            else if (mode == 2)
                SetPbDscModeStill();
        }else
            SetPbMobileMode();
    }

    /**
     * mRecStatus is set before the command goes out, so the success reply is reported as a start.
     */
    public void SetStartRecord(){
        mRecStatus = AofConstantsCmd.RECORD_START;

		/*Set start record*/
        int result = mAofCameraController.startRecording();
        SocketCheckStatus(result);
        wifiCtl.wifi_cur_state = wifi_cur_set_start_record;
        wifiCtl.tcpState =  tcp_wait_rec_ack;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_recordStartTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);

    }
    /**
     * Stop counterpart of SetStartRecord. The same record reply removes its wait_recordStopTimeout
     * together with the start timeout.
     */
    public void SetStopRecord(){
        mRecStatus = AofConstantsCmd.RECORD_STOP;

		/*Set stop record*/
        int result = mAofCameraController.stopRecording();
        SocketCheckStatus(result);
        wifiCtl.wifi_cur_state = wifi_cur_set_stop_record;
        wifiCtl.tcpState =  tcp_wait_rec_ack;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_recordStopTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);

    }

    public void SendHeartBeat(){
    }

    /**
     * Goes through SetDscPara, so mInfoID becomes INFO_ID_CAP_OP_MODE. A success reply then
     * triggers a full GetDscPara(INFO_ID_ALL) instead of a change notice.
     */
    public void SetDSC_CAP_OPERAT_MODE(int mode){
        SetDscPara(AofConstantsCmd.INFO_ID_CAP_OP_MODE, mode);
    }

    public void SetStopDscProcedure(){
    }
    /**
     * Same command, wait state and timeout as GetNFC_AAR. The reply goes to rx_CMD_ID_GET_NFC_AAR.
     */
    public void GetDefaultAPPName(){
		/*Get NFC APP name*/
        int result = mAofCameraController.getNfcAAR();
        SocketCheckStatus(result);
        wifiCtl.tcpState = tcp_wait_get_aar_ack;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_get_aar_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }

    /**
     * Same command, wait state and timeout as SetNFC_AAR.
     */
    public void SetDefaultAPPName(String packag_name){
		/*Set NFC APP name*/
        int result = mAofCameraController.setNfcAAR(packag_name);
        SocketCheckStatus(result);
        wifiCtl.tcpState = tcp_wait_set_aar_ack;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_set_aar_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }
    public void SendAck2DSC_DscStatus(){
    }
    public void SendAck2DSC_SystemMsg(){
    }
    public void SendAck2DSC_ParaChange(){
    }

    /**
     * tcpState is not changed. Only the wait_notifyAckTimeout timeout is armed, and it also
     * disarms a pending GPS-triggered capture.
     */
    public void SendAppNotify2DSC(int msgid){
        /* Send APP notification message to DSC*/
        int result = mAofCameraController.appNotify(msgid);
        SocketCheckStatus(result);
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_notifyAckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);

    }

    public void EnterLiveView(){
        int result=1;
        if(result == 1) {
            SetLiveModeCapture();
        } else {
            SetLiveModeRecord();
        }
    }

    /**
     * Delegates to SetStartSession, so it sets the same state and arms the same 2500 ms timeout.
     */
    public void ReStartSession(){

        SetStartSession();

    }

    /**
     * Each call adds one. With a call every second, for example, a value of 5 means about five
     * seconds without any camera callback.
     */
    public void WatchDogCounter() {
        mWatchDogOfConnection++;
    }
    public int WatchDogValue(){
        return mWatchDogOfConnection;
    }
    public void WatchDogReset(){
        mWatchDogOfConnection=0;
    }
    /**
     * True only when wifiCtl.tcp_status equals tcp_connected; tcpState plays no part in this.
     */
    public boolean IsDscPhoneConnected(){
        if(wifiCtl.tcp_status == tcp_connected) return true;
        else return false;
    }

    private void StopTcpThread(){
    }
    /**
     * Tears down in order: stop the session while the socket is believed open, clear the flag,
     * drop all listeners, then quit the Looper so run() returns. Looper.quit discards the pending
     * timeout messages, so none of them is handled afterwards.
     */
    public void WifiCommStop(){
        if(wifiTCP_connected)   {
            //disconnect socket
            SetStopSession();
            wifiTCP_connected = false;
        }
        StopTcpThread();
        WifiMsgHandler_RemoveAll();
        if(mylooper!=null)
            mylooper.quit();
    }
    //--- dsc status compare for UI update ---
    public void Copy_dsc_status(AofDSCStatus src, AofDSCStatus dst){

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
        dst.setLiveMovieDetails(src.getLiveMovieSize(), src.getLiveMovieType());
        dst.setSensorAccXYZ(src.getSensorAccX(), src.getSensorAccY(), src.getSensorAccZ());
        dst.setSensorAngles(src.getHorizontalAngle(), src.getVerticalAngle(), src.getHeightAngle());

    }

    // --- dsc parameter together ---
    public void Copy_dsc_para_At(AofWiFiInfo src, AofWiFiInfo dst, int info_id) {

        switch (info_id) {
            case AofConstantsCmd.INFO_ID_ALL:
                Copy_dsc_para(src, dst);
                break;
            case AofConstantsCmd.INFO_ID_EV:
                dst.ev.value = src.ev.value;
                dst.ev.count = src.ev.count;
                // The array length comes from dst. With 16 items in dst and 20 in src, only the
                // first 16 are copied. With 20 in dst and 16 in src, System.arraycopy throws
                // IndexOutOfBoundsException.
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
            // Zoom has no items list, so its seven scalars and its reserved array are copied.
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
            // White balance and the option groups after it carry available, value and visible
            // fields instead of value, count and items.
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
            // INFO_ID_BLINK copies seven capture flags at once, blink through burst_cap, not just
            // blink. The single-flag ids below copy one field each.
            case AofConstantsCmd.INFO_ID_BLINK:
                dst.blink      = src.blink;
                dst.ascn       = src.ascn;
                dst.cs_aspectratio   = src.cs_aspectratio;
                Log.i("CCCC",String.format("%% cs_aspectratio:%d",dst.cs_aspectratio));
                dst.face_detect= src.face_detect;
                dst.save_raw   = src.save_raw;
                dst.animal_cap = src.animal_cap;
                dst.burst_cap  = src.burst_cap;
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

    /**
     * Full copy of infoID and every group that Copy_dsc_para_At handles, in the same order. As
     * there, array lengths come from dst, so each src array must be at least as long.
     */
    public void Copy_dsc_para(AofWiFiInfo src, AofWiFiInfo dst){

        dst.infoID = src.infoID;

        dst.ev.value = src.ev.value;
        dst.ev.count = src.ev.count;
        System.arraycopy(src.ev.items, 0, dst.ev.items, 0,  dst.ev.items.length);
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


        dst.blink      = src.blink;
        dst.ascn       = src.ascn;
        dst.cs_aspectratio   = src.cs_aspectratio;
        dst.face_detect= src.face_detect;
        dst.save_raw   = src.save_raw;
        dst.animal_cap = src.animal_cap;
        dst.burst_cap  = src.burst_cap;

        dst.loop_record.available = src.loop_record.available;
        dst.loop_record.value = src.loop_record.value;
        dst.loop_record.visible = src.loop_record.visible;
        System.arraycopy(src.loop_record.reserved, 0, dst.loop_record.reserved, 0, dst.loop_record.reserved.length);
        dst.motion_detect = src.motion_detect;
        dst.unfold_mode = src.unfold_mode;
        dst.notify_g_sensor = src.notify_g_sensor;
    }

    /**
     * Each handler is called on its own Looper's thread, not on the worker thread, because
     * messages reach it through Handler.sendMessage.
     */
    public void WifiMsgHandler_Register(android.os.Handler handler){
        mMsgHandlerList.add(handler);
    }

    public void WifiMsgHandler_RemoveAll(){
        mMsgHandlerList.clear();
    }

    /**
     * Out-of-range indexes are ignored. A removal shifts every later listener down by one index.
     */
    public void WifiMsgHandler_RemoveIndex(int indx){
        if((indx>=0)&&(indx<mMsgHandlerList.size()))
            mMsgHandlerList.remove(indx);
    }

    /**
     * Removes the first equal entry. A handler that is not in the list leaves it unchanged.
     */
    public void WifiMsgHandler_RemoveObj(android.os.Handler hand){
        try {
            mMsgHandlerList.remove(hand);
        }catch( Exception e ) {
            Log.i("AAAA","Remove handler error !!");
        }
    }

    /**
     * Builds a separate Message for each listener from that listener's own handler, because one
     * Message can be queued only once. copyFrom brings over what, arg1, arg2, obj and data. obj is
     * then replaced with the camera's server address, so listeners always get the address, never
     * the original obj.
     */
    private void SendOutMessage(Message msg) {
        int i;
        Message msgOut;
        for(i=0;i<mMsgHandlerList.size();i++){
            msgOut = mMsgHandlerList.get(i).obtainMessage(msg.what);
            msgOut.copyFrom(msg);
            msgOut.obj = targetDevice.mServerAddr;
            mMsgHandlerList.get(i).sendMessage(msgOut);
        }
    }
    /**
     * Id-only form used for direct notices: arg1 and arg2 stay 0 and obj is the server address. It
     * runs on the calling thread and does not pass through the worker handler.
     */
    private void SendOutMessage(int msgId) {
        int i;
        Message msgOut;
        for(i=0;i<mMsgHandlerList.size();i++){
            msgOut = mMsgHandlerList.get(i).obtainMessage(msgId);
            msgOut.obj = targetDevice.mServerAddr;
            mMsgHandlerList.get(i).sendMessage(msgOut);
        }
    }

    /**
     * Posts the id to the worker handler instead of to listeners directly. handleMessage then
     * forwards it, so listeners see these ids in the order they were posted. Requires
     * WifiThreadHandler to exist, that is, run() has started.
     */
    public void SendMessageToHandler(int msg_index)
    {
        android.os.Message msg = new android.os.Message();

        msg.what = msg_index;
        msg.obj = targetDevice.mServerAddr;
        WifiThreadHandler.sendMessage(msg);
    }
    /**
     * The obj given here is seen by handleMessage. SendOutMessage then replaces it with the server
     * address before the listeners get their copy.
     */
    public void SendMessageToHandler(int msg_index, Object obj)
    {
        android.os.Message msg = new android.os.Message();

        msg.what = msg_index;
        msg.obj=obj;
        WifiThreadHandler.sendMessage(msg);
    }

    /**
     * Resets the connection flags and the wait state only. Pending timeout messages, listeners and
     * the Looper stay as they are, so a queued timeout can still arrive and log.
     */
    public void WifiReset(){
        wifi_status = wifi_status_idle;
        wifiTCP_connected = false;
        wifiCtl.tcpState=tcp_idle;
    }

    /**
     * Marks a capture as pending, then sends the GPS fix. No wait state or timeout is set here;
     * the capture itself starts when rx_CMD_ID_NOTIFY_APP_SYSTEM_MSG gets a success status.
     */
    public void SetGPS2DSC(AofCameraController.AofGPSInfo gps)
    {
        Capturing=true;
        int result = mAofCameraController.setGpsInfo(gps);
        SocketCheckStatus(result);
    }

    /**
     * When another request is pending, this logs, sends nothing and arms no timeout. During
     * start-up that ends the chain early: Get_Update_FW_Infor and SendDateTime follow only from
     * this command's reply, so bapp_bootup then stays true.
     */
    public void GetPrivateProfile(){
        if (wifiCtl.tcpState!=tcp_idle) {
            Log.e(LOG_TAG, "TCP socket is not idle for get private profile command sending !\n");
        }else {
            int result = mAofCameraController.getDSCPrivateProfile();
            SocketCheckStatus(result);
            wifiCtl.tcpState = tcp_wait_getprivateprofile_ack;
            android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_getprivateprofileTimeout);
            WifiThreadHandler.sendMessageDelayed(msg, 2500);
        }
    }

    /**
     * This sends two separate commands, the password and then the power-saving time. Each arms
     * timeout wait_setprivateprofileTimeout, and the one removeMessages call on the first reply
     * clears all of them.
     */
    public void SetPrivateProfile(byte[] password, int power_saving_time) {
        SetPrivateProfile(password);
        SetPrivateProfile(power_saving_time);
        wifiCtl.tcpState = tcp_wait_setprivateprofile_ack;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_setprivateprofileTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }

    /**
     * Decodes both byte arrays as UTF-8. Every Java platform supports that charset, so the catch
     * blocks do not run and both strings are non-null for non-null input.
     */
    public void SetPrivateProfile(byte[] ssid,byte[] password){
        String strSSID = null;
        try {strSSID = new String(ssid, "UTF-8");} catch (UnsupportedEncodingException e) {e.printStackTrace();}
        String strPassWd = null;
        try {strPassWd = new String(password, "UTF-8"); } catch (UnsupportedEncodingException e) { e.printStackTrace();}
        int result = mAofCameraController.setDSCPassword(strSSID,strPassWd);
        SocketCheckStatus(result);
        wifiCtl.tcpState = tcp_wait_setprivateprofile_ack;

        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_setprivateprofileTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }

    /**
     * Changes only the password. The SSID sent is whatever
     * AofCameraController.mAofPrivateProfile.ssid holds at the time of the call.
     */
    public void SetPrivateProfile(byte[] password){

        String strSSID = AofCameraController.mAofPrivateProfile.ssid;
        String strPassWd = null;
        try {strPassWd = new String(password, "UTF-8"); } catch (UnsupportedEncodingException e) { e.printStackTrace();}
        int result = mAofCameraController.setDSCPassword(strSSID,strPassWd);
        SocketCheckStatus(result);
        wifiCtl.tcpState = tcp_wait_setprivateprofile_ack;

        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_setprivateprofileTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }

    /**
     * Sends the power-saving time. rx_CMD_ID_SET_PRIVATE_PROFILE matches the reply by its cmd_type
     * and reports it with the POWEROFF ids.
     */
    public void SetPrivateProfile(int power_saving_time){

        int result = mAofCameraController.powerOffCamera(power_saving_time);
        SocketCheckStatus(result);
        wifiCtl.tcpState = tcp_wait_setprivateprofile_ack;

        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_setprivateprofileTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }

    /**
     * The Wi-Fi saving time uses the private-profile wait state and timeout. A success reply of
     * type PRIVATE_PROFILE_TYPE_WIFI_SAVING_TIME is reported as ACK_POWEROFF_OK, the same id as
     * the power-saving time.
     */
    public void SetPrivateProfileWifi(int wifi_saving_time){

        int result = mAofCameraController.wifiPowerOffCamera(wifi_saving_time);
        SocketCheckStatus(result);
        wifiCtl.tcpState = tcp_wait_setprivateprofile_ack;

        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_setprivateprofileTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }

    /**
     * Same command, wait state and timeout as SetDefaultAPPName.
     */
    public void SetNFC_AAR(String package_name){
        int result = mAofCameraController.setNfcAAR(package_name);
        SocketCheckStatus(result);
        wifiCtl.tcpState = tcp_wait_set_aar_ack;

        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_set_aar_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }

    public void GetNFC_AAR(){
        int result = mAofCameraController.getNfcAAR();
        SocketCheckStatus(result);
        wifiCtl.tcpState = tcp_wait_get_aar_ack;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_get_aar_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }

    /**
     * The two video-encoder requests and the firmware-info query share one timeout case in
     * cWifiHandler, which resets tcpState and logs the same line for all three.
     */
    public void GetVideo_ENC_Attr(){
        int result = mAofCameraController.getVideoEncAttr();
        SocketCheckStatus(result);
        wifiCtl.tcpState = tcp_wait_get_video_enc_attr_ack;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_get_video_enc_attr_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }

    public void SetVideo_ENC_Attr(int bit_rate){
        int result = mAofCameraController.setVideoEncAttr(bit_rate);
        SocketCheckStatus(result);
        wifiCtl.tcpState = tcp_wait_set_video_enc_attr_ack;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_set_video_enc_attr_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }

    public void Get_Update_FW_Infor(){
        int result = mAofCameraController.getUpdateFWInfo();
        SocketCheckStatus(result);
        wifiCtl.tcpState = tcp_wait_get_update_fw_infor;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_get_update_fw_infor_AckTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }
	
    public void Set_Start_Update_FW(){
    }

    public void Set_FW_Upload_Finish(){
    }

    /**
     * The no-argument form sends 0 for type, size and fps.
     */
    public void Set_Live_Stream(){
        int result = mAofCameraController.setLiveStream(0,0L,0);
        SocketCheckStatus(result);
        wifiCtl.tcpState = tcp_wait_liveStream;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_liveStreamTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }
    public void Set_Live_Stream(int mov_type,long mov_size,int mov_fps){
        int result = mAofCameraController.setLiveStream(mov_type,mov_size,mov_fps);
        SocketCheckStatus(result);
        wifiCtl.tcpState = tcp_wait_liveStream;
        android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_liveStreamTimeout);
        WifiThreadHandler.sendMessageDelayed(msg, 2500);
    }

    /**
     * Same idle guard as GetPrivateProfile. A pending request makes it log and skip, which during
     * start-up also stops the chain at this step.
     */
    public void GetDSC_HttpKey() {

        if (wifiCtl.tcpState!=tcp_idle) {
            Log.e(LOG_TAG, "TCP socket is not idle for get DSC Http key command sending !\n");
        }
        else {
            int result = mAofCameraController.getDSCKey();
            SocketCheckStatus(result);
            wifiCtl.tcpState = tcp_wait_dscKey;
            android.os.Message msg = WifiThreadHandler.obtainMessage(MsgId_System.wait_dscKeyTimeout);
            WifiThreadHandler.sendMessageDelayed(msg, 2500);
        }
    }

    public boolean IsTCP_Idle(){
        if(wifiCtl.tcpState == tcp_idle) return true;
        else return false;
    }

    public int GetAppProtocolVersion(){
        return mAofCameraController.GetAppProtocolVersion();
    }

    public  int GetDSCProtocolVersion(){
        return mAofCameraController.GetDSCProtocolVersion();
    }

    /**
     * Packs the IEEE 754 bits in little-endian order. 1.0f has bits 0x3F800000 and becomes {0x00,
     * 0x00, 0x80, 0x3F}.
     */
    public byte[] float2byte(float value){
        int i =  Float.floatToIntBits(value);
        byte[] data = {(byte) (i & 0xFF),
                (byte) ((i >> 8) & 0xFF),
                (byte) ((i >> 16) & 0xFF),
                (byte) ((i >> 24) & 0xFF)};
        return data;
    }

    /**
     * Reverse of float2byte, reading four bytes from offset. The masks remove the sign extension
     * that shifting a byte adds, so byte 0x80 at offset+1 gives 0x8000 and not 0xFFFF8000.
     * offset+3 must be inside the array.
     */
    public float byte2float(byte[] data, int offset){
        int bits = ((data[0+offset] & 0xff) | ((data[1+offset] << 8) & 0xff00)
                | ((data[2+offset] << 16) & 0xff0000) | ((data[3+offset] << 24) & 0xff000000));
        return Float.intBitsToFloat(bits);
    }

    /**
     * Little-endian 32-bit read: {0x01, 0x02, 0x00, 0x00} at offset 0 gives 0x0201, which is 513.
     * A top byte of 0x80 or more gives a negative int, so {0, 0, 0, 0x80} gives Integer.MIN_VALUE.
     */
    public int byte2int(byte[] bRefArr,int offset){
        int mask = 0xff ;
        int temp = 0;
        int res = 0;

        res   = ( bRefArr[0+offset] & mask);
        temp  = ((bRefArr[1+offset] & mask)<<8);
        res   = res | temp;
        temp  = ((bRefArr[2+offset] & mask)<<16);
        res   = res | temp;
        temp  = ((bRefArr[3+offset] & mask)<<24);
        res   = res | temp;

        return res;
    }
    
    /**
     * Little-endian write, the inverse of byte2int: 513 becomes {0x01, 0x02, 0x00, 0x00}. Each
     * byte cast keeps only the low eight bits of its shift.
     */
    public byte[] int2byte(int ref){
        byte[] data={(byte) (ref),
                (byte) ((ref >> 8)),
                (byte) ((ref >> 16)),
                (byte) ((ref >> 24))};
        return data;
    }
    
    /**
     * UTF-8 is supported on every Java platform, so the IllegalStateException path does not run in
     * practice.
     */
    public String byte2string(byte[] bytearr)
    {
        try {
            return new String(bytearr, "UTF-8");
        }catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
    
    /**
     * Uses the platform default charset rather than naming one.
     */
    public byte[] string2byte(String str){
        return str.getBytes();
    }

    /**
     * Handles session and mode acks. Refused, failure and busy statuses map directly, and success
     * is read through wifi_cur_state. These ids go straight to listeners through SendOutMessage on
     * the calling thread, not through the worker handler that most other rx_ methods use.
     */
    public void rx_CMD_ID_SEND_APP_STATUS(int status, Object obj){
        switch(status){
            case AofConstantsCmd.SESSION_REFUSED:
                SendOutMessage(MsgId_User.ACK_SESSION_REFUSED);
                break;
            case AofConstantsCmd.RESPONSE_FAILURE:
                SendOutMessage(MsgId_User.ACK_SESSION_FAIL);
                break;
            case AofConstantsCmd.RESPONSE_SUCCESS:
                switch(wifiCtl.wifi_cur_state){
                    case wifi_cur_set_start_session:
                        SendOutMessage(MsgId_User.ACK_SESSION_START_OK);
                        break;
                    case wifi_cur_set_stop_session:
                        // Moving to wifi_cur_stop_session_finish makes a repeated success ack fall
                        // into the default case.
                        wifiCtl.wifi_cur_state = wifi_cur_stop_session_finish;
                        SendOutMessage(MsgId_User.ACK_SESSION_STOP_OK);
                        break;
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
                        SetTouchFocus(500,500);
                        break;
                    // A success in any other state, for example after a capture, record or lens
                    // command, reports nothing here.
                    default:
                        break;
                }
                break;
            case AofConstantsCmd.RESPONSE_BUSY:
                SendOutMessage(MsgId_User.ACK_SESSION_BUSY);
                break;
            default:
                break;
        }
    }

    /**
     * On success it reports the status and clears bcap_rec_finish. During start-up the next step,
     * GetDSC_HttpKey, is posted to the worker handler, so it runs on the worker thread after this
     * reply has been handled.
     */
    public void rx_CMD_ID_GET_DSC_STATUS(int status, Object obj){
        switch(status){
            case AofConstantsCmd.RESPONSE_FAILURE:
                SendMessageToHandler(MsgId_User.ACK_GET_DSCSTATE_FAIL);
                break;
            case AofConstantsCmd.RESPONSE_SUCCESS:
                SendMessageToHandler(MsgId_User.ACK_GET_DSCSTATE_OK);
                if(wifiCtl.bcap_rec_finish)
                    wifiCtl.bcap_rec_finish = false;
                break;
            default:
                break;
        }
        // With booleans, & evaluates both sides but has the same truth table as &&, so both flags
        // must be true.
        if(wifiCtl.bapp_bootup&bootOnSequential) {
            WifiThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    GetDSC_HttpKey();
                }
            });
        }
    }

    /**
     * Only success is reported, and a failure posts no id. The start-up chain still moves on to
     * GetDscStatus, which is called directly on the current thread rather than posted.
     */
    public void rx_CMD_ID_GET_DSC_PARM(int status, Object obj){
        switch(status){
            case AofConstantsCmd.RESPONSE_SUCCESS:
                SendMessageToHandler(MsgId_User.ACK_GET_DSCPARA_OK);
                if(wifiCtl.bcap_rec_finish)
                    wifiCtl.bcap_rec_finish = false;
                break;
            default:
                break;
        }
        if(wifiCtl.bapp_bootup&bootOnSequential) {
            GetDscStatus();
        }
    }

    /**
     * obj must carry the key as a String, or the cast throws. Only the key's arrival is logged.
     * Start-up continues with GetPrivateProfile, posted to the worker handler in the same way as
     * the key request.
     */
    public void rx_CMD_ID_GET_DSC_KEY(int status, Object obj){
        switch(status){
            case AofConstantsCmd.RESPONSE_FAILURE:
                SendMessageToHandler(MsgId_User.ACK_GET_KEY_FAIL);
                break;
            case AofConstantsCmd.RESPONSE_SUCCESS: {
                String key = (String) obj;
                if (key != null) {
                    key.getBytes();
                    Log.i("TTTT", "get key received");
                }
                SendMessageToHandler(MsgId_User.ACK_GET_KEY_OK);
            }
            break;
            default:
                break;
        }
        if(wifiCtl.bapp_bootup&bootOnSequential) {
            WifiThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    GetPrivateProfile();
                }
            });
        }
    }

    public void rx_CMD_ID_SEND_DATE_TIME(int status, Object obj){
        switch(status){
            case AofConstantsCmd.RESPONSE_FAILURE:
                SendMessageToHandler(MsgId_User.ACK_SEND_DATETIME_FAIL);
                break;
            case AofConstantsCmd.RESPONSE_SUCCESS:
                SendMessageToHandler(MsgId_User.ACK_SEND_DATETIME_OK);
                break;
            default:
                break;
        }
        // date/time is the last step of the start-up sequence
        wifiCtl.bapp_bootup = false;
    }

    public void rx_CMD_ID_GET_MOBILE_HEARTBEAT(int status, Object obj){
        SendHeartBeat();
    }

    /**
     * Maps each capture status to a listener id through the worker handler. RESPONSE_DISKFULL and
     * RESPONSE_DISK_FULL are separate statuses with separate ids. Unknown statuses post nothing.
     */
    public void rx_CMD_ID_CAPTURE(int status, Object obj){
        switch(status){
            case AofConstantsCmd.RESPONSE_FAILURE:
                SendMessageToHandler(MsgId_User.ACK_CAP_FAIL);
                break;
            case AofConstantsCmd.RESPONSE_SUCCESS:
                SendMessageToHandler(MsgId_User.ACK_CAP_START_FINAL);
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
                // Statuses RESPONSE_DISKFULL to RESPONSE_FLASH_NOT_READY send the shared id
                // DSC_INTERRUPT_EVENT first, followed by a specific id, except
                // RESPONSE_FLASH_NOT_READY, which only logs after it.
                SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
                SendMessageToHandler(MsgId_User.ACK_CAP_DISKFULL);
                break;
            case AofConstantsCmd.RESPONSE_LENS_ERROR:
                SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
                SendMessageToHandler(MsgId_User.ACK_CAP_LENS_ERROR);
                break;
            case AofConstantsCmd.RESPONSE_NOT_SUPORT:
                SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
                SendMessageToHandler(MsgId_User.ACK_NOT_SUPORT);
                break;
            case AofConstantsCmd.RESPONSE_DISK_PROTECT:
                SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
                SendMessageToHandler(MsgId_User.ACK_DISK_PROTECT);
                break;
            case AofConstantsCmd.RESPONSE_DISK_FULL:
                SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
                SendMessageToHandler(MsgId_User.ACK_DISK_FULL);
                break;
            case AofConstantsCmd.RESPONSE_NAND_FULL:
                SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
                SendMessageToHandler(MsgId_User.ACK_NAND_FULL);
                break;
            case AofConstantsCmd.RESPONSE_MAX_FOLDER:
                SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
                SendMessageToHandler(MsgId_User.ACK_MAX_FOLDER);
                break;
            case AofConstantsCmd.RESPONSE_BATTERY_END_LEVEL:
                SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
                SendMessageToHandler(MsgId_User.DSC_ERR_BATTERY_END_LEVEL);
                break;
            case AofConstantsCmd.RESPONSE_FLASH_NOT_READY:
                SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
                Log.e(LOG_TAG, "capture RESPONSE_FLASH_NOT_READY");
                break;
            default:
                break;
        }
    }

    /**
     * The start-up chain (while bapp_bootup and bootOnSequential are both true) runs in this
     * order: mobile device name, GetDscPara(INFO_ID_ALL), GetDscStatus, GetDSC_HttpKey,
     * GetPrivateProfile, then Get_Update_FW_Infor and SendDateTime. Each step starts from the
     * reply handler of the one before it, so only one query is in flight at a time.
     */
    public void rx_CMD_ID_GET_MOBILE_DEV_NAME(int status, Object obj){
        switch(status){
            case AofConstantsCmd.RESPONSE_SUCCESS:
                SendMobileDeviceName();
                break;
            default:
                break;
        }
        if(wifiCtl.bapp_bootup&bootOnSequential) {
            GetDscPara(AofConstantsCmd.INFO_ID_ALL);
        }
    }

    /**
     * Same mapping scheme as rx_CMD_ID_CAPTURE, with record ids for fail, in-progress, busy,
     * ready, disk-full and lens error. The disk-protect, full, NAND, folder, not-supported and
     * battery ids are the same as for capture.
     */
    public void rx_CMD_ID_MOVIE_RECORD(int status, Object obj){
        switch(status){
            case AofConstantsCmd.RESPONSE_FAILURE:
                SendMessageToHandler(MsgId_User.ACK_REC_FAIL);
                break;
            case AofConstantsCmd.RESPONSE_SUCCESS:
                // The reply does not say whether it answers start or stop, so mRecStatus from the
                // last sender decides. RECORD_START gives ACK_REC_START_FINAL, and any other value
                // gives the stop id.
                if(mRecStatus == AofConstantsCmd.RECORD_START) //start
                    SendMessageToHandler(MsgId_User.ACK_REC_START_FINAL);
                else //stop
                    SendMessageToHandler(MsgId_User.ACK_REC_STOP_FINAL);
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
                SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
                SendMessageToHandler(MsgId_User.ACK_REC_DISKFULL);
                break;
            case AofConstantsCmd.RESPONSE_LENS_ERROR:
                SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
                SendMessageToHandler(MsgId_User.ACK_REC_LENS_ERROR);
                break;
            case AofConstantsCmd.RESPONSE_NOT_SUPORT:
                SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
                SendMessageToHandler(MsgId_User.ACK_NOT_SUPORT);
                break;
            case AofConstantsCmd.RESPONSE_DISK_PROTECT:
                SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
                SendMessageToHandler(MsgId_User.ACK_DISK_PROTECT);
                break;
            case AofConstantsCmd.RESPONSE_DISK_FULL:
                SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
                SendMessageToHandler(MsgId_User.ACK_DISK_FULL);
                break;
            case AofConstantsCmd.RESPONSE_NAND_FULL:
                SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
                SendMessageToHandler(MsgId_User.ACK_NAND_FULL);
                break;
            case AofConstantsCmd.RESPONSE_MAX_FOLDER:
                SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
                SendMessageToHandler(MsgId_User.ACK_MAX_FOLDER);
                break;
            case AofConstantsCmd.RESPONSE_BATTERY_END_LEVEL:
                SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
                SendMessageToHandler(MsgId_User.DSC_ERR_BATTERY_END_LEVEL);
                break;
            case AofConstantsCmd.RESPONSE_FLASH_NOT_READY:
                SendMessageToHandler(MsgId_User.DSC_INTERRUPT_EVENT);
                Log.e(LOG_TAG, "capture RESPONSE_FLASH_NOT_READY");
                break;
            default:
                break;
        }
    }

    /**
     * Busy is matched against ACK_BUSY, while failure, success and in-progress use RESPONSE_
     * codes.
     */
    public void rx_CMD_ID_TOUCH_FOCUS(int status, Object obj){
        switch(status){
            case AofConstantsCmd.ACK_BUSY:
                SendMessageToHandler(MsgId_User.ACK_FOCUS_BUSY);
                break;
            case AofConstantsCmd.RESPONSE_FAILURE:
                SendMessageToHandler(MsgId_User.ACK_FOCUS_FAIL);
                break;
            case AofConstantsCmd.RESPONSE_SUCCESS:
                SendMessageToHandler(MsgId_User.ACK_FOCUS_OK);
                break;
            case AofConstantsCmd.RESPONSE_IN_PROGRESS:
                SendMessageToHandler(MsgId_User.ACK_FOCUS_ACTION);
                break;
            default:
                break;
        }
    }

    /**
     * Failure is matched as ACK_FAIL. Any status other than that and success is only logged.
     */
    public void rx_CMD_ID_LIVE_STREAM(int status, Object obj){
        switch(status){
            case AofConstantsCmd.ACK_FAIL:
                SendMessageToHandler(MsgId_User.ACK_LIVESTREAM_FAIL);
                break;
            case AofConstantsCmd.RESPONSE_SUCCESS:
                SendMessageToHandler(MsgId_User.ACK_SET_LIVESTREAM_OK);
                break;
            default:
                Log.e(LOG_TAG, "CMD_ID_LIVE_STREAM with error status(" + status + ")");
                break;
        }
    }

    /**
     * On success, the id is chosen by the wifi_cur_state that SetLens set, and park and standby
     * share ACK_SETLENS_OK. If SetLens left an older state in place, the success reports that
     * state's id, or nothing.
     */
    public void rx_CMD_ID_SET_LENS(int status, Object obj){
        Log.i("AAAA", "set lens ack status : " + status);
        switch(status){
            case AofConstantsCmd.RESPONSE_FAILURE:
                SendMessageToHandler(MsgId_User.ACK_SETLENS_FAIL);
                break;
            case AofConstantsCmd.RESPONSE_SUCCESS:
                switch (wifiCtl.wifi_cur_state) {
                    case wifi_cur_set_lens_park:
                    case wifi_cur_set_lens_standby:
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
                    default:
                        break;
                }
                break;
            case AofConstantsCmd.RESPONSE_BUSY:
                SendMessageToHandler(MsgId_User.ACK_SETLENS_BUSY);
                break;
            default:
                break;
        }
    }

    public void rx_CMD_ID_NOTIFY_DSC_STATUS(int status, Object obj){
        SendAck2DSC_DscStatus();
    }

    public void rx_CMD_ID_NOTIFY_DSC_SYSTEM_MSG(int status, Object obj){
    }

    /**
     * The camera's message number is reused as the message id. A value equal to one of the
     * MsgId_System timeout ids would also make handleMessage reset tcpState.
     */
    public void rx_CMD_ID_NOTIFY_DSC_SYSTEM_MSG(int status, int msg){
        switch(status){
            case AofConstantsCmd.SYN_NOTIFY:
                Log.i("UUUU", "rx_CMD_ID_NOTIFY_DSC_SYSTEM_MSG msg:" + msg);
                SendMessageToHandler(msg);
                break;
            default:
                break;
        }
    }

    public void rx_CMD_ID_NOTIFY_APP_SYSTEM_MSG(int status, Object obj){
        switch(status){
            case AofConstantsCmd.RESPONSE_SUCCESS:
                // capture requested after GPS info was sent
                if(Capturing){
                    // Cleared before SetStartCapture, so one notify success starts exactly one
                    // capture.
                    Capturing = false;
                    SetStartCapture();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A parameter-change notice from the camera is answered with SendAck2DSC_ParaChange only for
     * SYN_NOTIFY.
     */
    public void rx_CMD_ID_NOTIFY_DSC_PARA_CHANGE(int status, Object obj){
        switch(status){
            case AofConstantsCmd.SYN_NOTIFY:
                SendAck2DSC_ParaChange();
                break;
            default:
                break;
        }
    }

    /**
     * For a success reply, INFO_ID_CAP_OP_MODE (capture operating mode) triggers a full re-read
     * with GetDscPara(INFO_ID_ALL). Any other parameter reports a message id with the parameter
     * number in the low bits. For example, mInfoID 3 gives 0xa0000a03.
     */
    public void rx_CMD_ID_SET_DSC_PARM(int status, Object obj){
        switch(status){
            case AofConstantsCmd.ACK_BUSY:
                SendMessageToHandler(MsgId_User.ACK_SETPARA_BUSY);
                break;
            case AofConstantsCmd.RESPONSE_FAILURE:
                SendMessageToHandler(MsgId_User.ACK_SETPARA_FAIL);
                break;
            case AofConstantsCmd.RESPONSE_SUCCESS: {
                AofWiFiInfo src_param = (AofWiFiInfo) obj;
                if (mInfoID == AofConstantsCmd.INFO_ID_CAP_OP_MODE) {
                    GetDscPara(AofConstantsCmd.INFO_ID_ALL);
                } else {
                    SendMessageToHandler(MsgId_User.ACK_PARANOTIFY_START | mInfoID);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * The NFC AAR reply handlers match busy, fail and action as ACK_ codes and success as
     * RESPONSE_SUCCESS. Any other status is dropped.
     */
    public void rx_CMD_ID_SET_NFC_AAR(int status, Object obj){
        switch(status){
            case AofConstantsCmd.ACK_BUSY:
                SendMessageToHandler(MsgId_User.ACK_SETAAR_BUSY);
                break;
            case AofConstantsCmd.ACK_FAIL:
                SendMessageToHandler(MsgId_User.ACK_SETAAR_FAIL);
                break;
            case AofConstantsCmd.ACK_ACTION:
                SendMessageToHandler(MsgId_User.ACK_SETAAR_ACTION);
                break;
            case AofConstantsCmd.RESPONSE_SUCCESS:
                SendMessageToHandler(MsgId_User.ACK_SETAAR_OK);
                break;
            default:
                break;
        }
    }

    public void rx_CMD_ID_GET_NFC_AAR(int status, Object obj){
        switch(status){
            case AofConstantsCmd.ACK_BUSY:
                SendMessageToHandler(MsgId_User.ACK_GETAAR_BUSY);
                break;
            case AofConstantsCmd.ACK_FAIL:
                SendMessageToHandler(MsgId_User.ACK_GETAAR_FAIL);
                break;
            case AofConstantsCmd.ACK_ACTION:
                SendMessageToHandler(MsgId_User.ACK_GETAAR_ACTION);
                break;
            case AofConstantsCmd.RESPONSE_SUCCESS:
                SendMessageToHandler(MsgId_User.ACK_GETAAR_OK);
                break;
            default:
                break;
        }
    }

    /**
     * Busy, fail and action are ACK_ codes here, so a RESPONSE_FAILURE reply gives no id, but the
     * start-up step below still runs.
     */
    public void rx_CMD_ID_GET_PRIVATE_PROFILE(int status, Object obj){
        switch(status){
            case AofConstantsCmd.ACK_BUSY:
                SendMessageToHandler(MsgId_User.ACK_GET_PRIVATE_PROFILE_BUSY);
                break;
            case AofConstantsCmd.ACK_FAIL:
                SendMessageToHandler(MsgId_User.ACK_GET_PRIVATE_PROFILE_FAIL);
                break;
            case AofConstantsCmd.ACK_ACTION:
                SendMessageToHandler(MsgId_User.ACK_GET_PRIVATE_PROFILE_ACTION);
                break;
            case AofConstantsCmd.RESPONSE_SUCCESS:
                SendMessageToHandler(MsgId_User.ACK_GET_PRIVATE_PROFILE_OK);
                break;
            default:
                break;
        }
        // These two are sent back to back, so the firmware query is still pending when
        // SendDateTime overwrites tcpState with tcp_wait_ackSuccess. Both timeouts stay armed, and
        // each reply removes only its own.
        if(wifiCtl.bapp_bootup&bootOnSequential) {
            Get_Update_FW_Infor();
            SendDateTime();
        }
    }

    /**
     * A null obj means the reply type is unknown, so nothing is reported. Otherwise each status
     * maps by cmd_type: the SSID/password type to the PWDCHANGE ids, the power-saving time to the
     * POWEROFF ids, and other types to the generic private-profile ids. The Wi-Fi saving-time type
     * is named only under success.
     */
    public void rx_CMD_ID_SET_PRIVATE_PROFILE(int status, Object obj){
        if(obj != null) {
            AofPrivateProfile private_profile = (AofPrivateProfile) obj;
            switch (status) {
                case AofConstantsCmd.ACK_BUSY:
                    switch (private_profile.cmd_type) {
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
                    switch (private_profile.cmd_type) {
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
                case AofConstantsCmd.RESPONSE_FAILURE:
                    switch (private_profile.cmd_type) {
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
                case AofConstantsCmd.RESPONSE_SUCCESS:
                    switch (private_profile.cmd_type) {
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
                default:
                    break;
            }
        }
    }

    public void rx_CMD_ID_GET_VIDEO_ENC_ATTR(int status, Object obj){
    }

    public void rx_CMD_ID_SET_VIDEO_ENC_ATTR(int status, Object obj){
    }

    /**
     * An in-progress status is reported as ACK_FORMATSD_BUSY.
     */
    public void rx_CMD_ID_SET_FORMAT_SD(int status, Object obj){
        switch(status){
            case AofConstantsCmd.RESPONSE_FAILURE:
                SendMessageToHandler(MsgId_User.ACK_FORMATSD_FAIL);
                break;
            case AofConstantsCmd.RESPONSE_SUCCESS:
                SendMessageToHandler(MsgId_User.ACK_FORMATSD_OK);
                break;
            case AofConstantsCmd.RESPONSE_IN_PROGRESS:
                SendMessageToHandler(MsgId_User.ACK_FORMATSD_BUSY);
                break;
            default:
                break;
        }
    }

    public void rx_CMD_ID_RESET_WIFI(int status, Object obj){
        switch(status){
            case AofConstantsCmd.ACK_BUSY:
                SendMessageToHandler(MsgId_User.ACK_RESET_BUSY);
                break;
            case AofConstantsCmd.ACK_FAIL:
                SendMessageToHandler(MsgId_User.ACK_RESET_FAIL);
                break;
            case AofConstantsCmd.RESPONSE_SUCCESS:
                SendMessageToHandler(MsgId_User.ACK_RESET_OK);
                break;
            default:
                break;
        }
    }

    public void rx_CMD_ID_GET_UPDATE_FW_INFOR(int status, Object obj){
    }

    /**
     * Delete replies use RESPONSE_ codes for all four statuses, including busy.
     */
    public void rx_CMD_ID_DEL_FILE(int status, Object obj){
        switch(status){
            case AofConstantsCmd.RESPONSE_FAILURE:
                SendMessageToHandler(MsgId_User.ACK_DELFILE_FAIL);
                break;
            case AofConstantsCmd.RESPONSE_SUCCESS:
                SendMessageToHandler(MsgId_User.ACK_DELFILE_OK);
                break;
            case AofConstantsCmd.RESPONSE_IN_PROGRESS:
                SendMessageToHandler(MsgId_User.ACK_DELFILE_ACTION);
                break;
            case AofConstantsCmd.RESPONSE_BUSY:
                SendMessageToHandler(MsgId_User.ACK_DELFILE_BUSY);
                break;
            default:
                break;
        }
    }

    /**
     * Regenerate replies use ACK_ codes for busy, fail and action.
     */
    public void rx_CMD_ID_REGEN_THM_SCN(int status, Object obj){
        switch(status){
            case AofConstantsCmd.ACK_BUSY:
                SendMessageToHandler(MsgId_User.ACK_REGENFILE_BUSY);
                break;
            case AofConstantsCmd.ACK_FAIL:
                SendMessageToHandler(MsgId_User.ACK_REGENFILE_FAIL);
                break;
            case AofConstantsCmd.ACK_ACTION:
                SendMessageToHandler(MsgId_User.ACK_REGENFILE_ACTION);
                break;
            case AofConstantsCmd.RESPONSE_SUCCESS:
                SendMessageToHandler(MsgId_User.ACK_REGENFILE_OK);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCameraDiscovered(AofCameraDevice deviceInfo) {
    }

    @Override
    public void onResponseFromCamera(int cmdId, int status, Object obj) {
        WatchDogReset();
        // cancel the matching timeout, free the TCP state and dispatch the response
        switch (cmdId) {
            // Session-start and mode-change acks share one path. Both the wait_sessionAckTimeout mode
            // timeout and the wait_startSessionTimeout session timeout are removed, because either
            // may be pending.
            case AofConstantsCmd.CMD_ID_SEND_APP_STATUS:
            case AofConstantsCmd.CMD_ID_SET_DSC_PLAY_MODE:
                WifiThreadHandler.removeMessages(MsgId_System.wait_sessionAckTimeout);
                WifiThreadHandler.removeMessages(MsgId_System.wait_startSessionTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_SEND_APP_STATUS(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_GET_DSC_STATUS:
                WifiThreadHandler.removeMessages(MsgId_System.wait_dscStatusTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_GET_DSC_STATUS(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_SEND_DATE_TIME:
                WifiThreadHandler.removeMessages(MsgId_System.wait_ackSuccessTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_SEND_DATE_TIME(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_GET_DSC_PARM:
                WifiThreadHandler.removeMessages(MsgId_System.wait_dscParaTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_GET_DSC_PARM(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_SET_DSC_PARM:
                WifiThreadHandler.removeMessages(MsgId_System.wait_setDscParaTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_SET_DSC_PARM(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_CAPTURE:
                WifiThreadHandler.removeMessages(MsgId_System.wait_CapAckTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_CAPTURE(status, obj);
                break;
            // A record reply cancels wait_recordStartTimeout and wait_recordStopTimeout together,
            // because the reply does not say which request it answers. wait_recordReadyTimeout is
            // removed as well.
            case AofConstantsCmd.CMD_ID_MOVIE_RECORD:
                // wait_recordReadyTimeout is cleared here too, so no record-related timeout
                // survives a record reply.
                WifiThreadHandler.removeMessages(MsgId_System.wait_recordReadyTimeout);
                WifiThreadHandler.removeMessages(MsgId_System.wait_recordStartTimeout);
                WifiThreadHandler.removeMessages(MsgId_System.wait_recordStopTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_MOVIE_RECORD(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_LIVE_STREAM:
                WifiThreadHandler.removeMessages(MsgId_System.wait_liveStreamTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_LIVE_STREAM(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_DEL_FILE:
                WifiThreadHandler.removeMessages(MsgId_System.wait_set_delete_file_AckTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_DEL_FILE(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_TOUCH_FOCUS:
                WifiThreadHandler.removeMessages(MsgId_System.wait_touchFocusTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_TOUCH_FOCUS(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_SET_LENS:
                WifiThreadHandler.removeMessages(MsgId_System.wait_setLensTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_SET_LENS(status, obj);
                break;
            // App notifications never set tcpState, so only their timeout is removed.
            case AofConstantsCmd.CMD_ID_NOTIFY_APP_SYSTEM_MSG:
                WifiThreadHandler.removeMessages(MsgId_System.wait_notifyAckTimeout);
                rx_CMD_ID_NOTIFY_APP_SYSTEM_MSG(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_FORMAT_SD:
                WifiThreadHandler.removeMessages(MsgId_System.wait_set_format_sd_AckTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_SET_FORMAT_SD(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_RESET:
                WifiThreadHandler.removeMessages(MsgId_System.wait_set_resetwifi_AckTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_RESET_WIFI(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_GET_DSC_KEY:
                WifiThreadHandler.removeMessages(MsgId_System.wait_dscKeyTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_GET_DSC_KEY(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_REGEN_THM_SCN:
                WifiThreadHandler.removeMessages(MsgId_System.wait_set_regen_thm_scn_file_AckTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_REGEN_THM_SCN(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_GET_PRIVATE_PROFILE:
                WifiThreadHandler.removeMessages(MsgId_System.wait_getprivateprofileTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_GET_PRIVATE_PROFILE(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_SET_PRIVATE_PROFILE:
                WifiThreadHandler.removeMessages(MsgId_System.wait_setprivateprofileTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_SET_PRIVATE_PROFILE(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_GET_NFC_AAR:
                WifiThreadHandler.removeMessages(MsgId_System.wait_get_aar_AckTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_GET_NFC_AAR(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_SET_NFC_AAR:
                WifiThreadHandler.removeMessages(MsgId_System.wait_set_aar_AckTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_SET_NFC_AAR(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_GET_VIDEO_ENC_ATTR:
                WifiThreadHandler.removeMessages(MsgId_System.wait_get_video_enc_attr_AckTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_GET_VIDEO_ENC_ATTR(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_SET_VIDEO_ENC_ATTR:
                WifiThreadHandler.removeMessages(MsgId_System.wait_set_video_enc_attr_AckTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_SET_VIDEO_ENC_ATTR(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_GET_UPDATE_FW_INFOR:
                WifiThreadHandler.removeMessages(MsgId_System.wait_get_update_fw_infor_AckTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_GET_UPDATE_FW_INFOR(status, obj);
                break;
            // Requests and notices that the camera starts (device name, heartbeat, parameter,
            // status and system messages) have no timeout and leave tcpState alone.
            case AofConstantsCmd.CMD_ID_GET_MOBILE_DEV_NAME:
                rx_CMD_ID_GET_MOBILE_DEV_NAME(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_GET_MOBILE_HEARTBEAT:
                rx_CMD_ID_GET_MOBILE_HEARTBEAT(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_NOTIFY_DSC_PARA_CHANGE:
                rx_CMD_ID_NOTIFY_DSC_PARA_CHANGE(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_NOTIFY_DSC_STATUS:
                rx_CMD_ID_NOTIFY_DSC_STATUS(status, obj);
                break;
            case AofConstantsCmd.CMD_ID_NOTIFY_DSC_SYSTEM_MSG:
                rx_CMD_ID_NOTIFY_DSC_SYSTEM_MSG(status, obj);
                break;
            // Mode-change replies remove only wait_sessionAckTimeout, the timeout their senders
            // arm, then reuse the session-ack mapping.
            case AofConstantsCmd.CMD_ID_SET_CAPTURE_MODE:
            case AofConstantsCmd.CMD_ID_SET_RECORD_MODE:
            case AofConstantsCmd.CMD_ID_SET_LOOPRECORD_MODE:
                WifiThreadHandler.removeMessages(MsgId_System.wait_sessionAckTimeout);
                wifiCtl.tcpState = tcp_idle;
                rx_CMD_ID_SEND_APP_STATUS(status, obj);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCameraParamChange(AofWiFiInfo wifiInfo, int id) {
        // Adds id to ACK_PARANOTIFY_START, where rx_CMD_ID_SET_DSC_PARM uses a bitwise OR.
        // wifiInfo is not read.
        SendMessageToHandler(MsgId_User.ACK_PARANOTIFY_START + id);
    }

    @Override
    public void onCameraStatusChange(AofDSCStatus dscStatus, int id) {
        // Status changes are reported as ACK_GET_DSC_STATUS plus id. dscStatus itself is not
        // forwarded.
        SendMessageToHandler(MsgId_User.ACK_GET_DSC_STATUS + id);
    }

    /**
     * A message of -1 bypasses the worker thread and goes straight to listeners as
     * MsgId_System.tcp_disconnected. Any other value is treated as a camera system message id and
     * re-posted as is.
     */
    @Override
    public void onCameraSystemMessage(int msg) {
        if (msg == -1) {
            Message MsgOut = new Message();
            MsgOut.what = MsgId_System.tcp_disconnected;
            SendOutMessage(MsgOut);
        } else {
            rx_CMD_ID_NOTIFY_DSC_SYSTEM_MSG(AofConstantsCmd.SYN_NOTIFY, msg);
        }
    }

    /**
     * This runs on the worker thread from run(), and again if ServerConnected arrives. The GPS fix
     * passed to startSession has -255.0 for all three coordinates. With bootOnSequential false,
     * all start-up queries are fired at once with no timeouts and no tcpState tracking. With it
     * true (the default), the reply chain drives them instead.
     */
    public void ARI_StartUpCmd() {
        // wifiTCP_connected and bapp_bootup are raised before startSession, so the chained reply
        // handlers run in start-up mode. Only a response of exactly 0 triggers the parallel
        // queries, while any response of 0 or more counts as connected, so a response of 1 marks
        // the link up without any queries.
        wifiTCP_connected = true;
        Log.d(LOG_TAG, "Start up....");
        wifiCtl.bapp_bootup = true;
        String ip = targetDevice.mServerAddr;
        AofCameraController.AofGPSInfo gpsInfo = mAofCameraController.new AofGPSInfo(-255.0, -255.0, -255.0);
        int response = mAofCameraController.startSession(gpsInfo, ip);
        // Build.MODEL, the device model string, is given to the controller as the phone's name.
        mAofCameraController.setDeviceName(Build.MODEL);
        if (response == 0 && !bootOnSequential) {
            mAofCameraController.getDSCParam(0);
            mAofCameraController.getDSCStatus();
            mAofCameraController.getDSCKey();
            mAofCameraController.getDSCPrivateProfile();
            mAofCameraController.getUpdateFWInfo();
            mAofCameraController.setDateTime();
        }
        if (response >= 0) {
            wifiTCP_connected = true;
        } else {
            wifiTCP_connected = false;
        }
        Log.i(LOG_TAG, "WifiComm wifiTCP_connected:" + wifiTCP_connected);
    }

    /**
     * Logs only errors inside the SOCKET_EMIN to SOCKET_EMAX range. Other non-zero results are
     * silent and nothing is returned, so callers carry on either way.
     */
    public void SocketCheckStatus(int errno){
        /*
          errno is -999~-876
         */
        if( (errno >= AofConstantsCmd.SOCKET_EMIN)&&(errno <= AofConstantsCmd.SOCKET_EMAX)) {
            Log.i(LOG_TAG, "SocketCheckStatus errno:" + errno);
        }

    }

    /**
     * Shared request state: tcpState for the pending reply, wifi_cur_state for reading success
     * acks, and the start-up and capture-finish flags.
     */
    public class cwifiControl{
        
        cwifiControl()
        {
        }
        
        public int wifi_cur_state;
        /**
         * Cleared on every successful status or parameter reply; nothing in this class sets it to
         * true.
         */
        public boolean bcap_rec_finish = false;
        /**
         * True from construction and again at every ARI_StartUpCmd. The date/time reply clears it,
         * which ends the chained start-up.
         */
        public   boolean bapp_bootup=true;

        public  int tcpState=tcp_idle;
        /**
         * Starts as tcp_disconnected; this class only reads it, in IsDscPhoneConnected.
         */
        public int tcp_status=tcp_disconnected;
    }

    /**
     * Builds the shared state, registers msghandler as the first listener and subscribes to the
     * controller singleton. Callbacks may arrive from then on, but WifiThreadHandler exists only
     * once start() has run run(), so the thread must be started before replies or senders use it.
     */
    public WifiComm(AofCamera device,android.os.Handler msghandler){

        Capturing=false;
        wifiCtl = new cwifiControl();
        targetDevice = device;
        mMsgHandlerList.add(msghandler);

        // The field's initialiser is null, so the singleton is always fetched here.
        if(mAofCameraController==null)
            mAofCameraController = AofCameraController.getInstance();

        mAofCameraController.subscribe(this);

    }

}
