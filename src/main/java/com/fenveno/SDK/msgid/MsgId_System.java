/*
 * Holds int constants used as message ids; the class has no methods or state. The values form
 * bands: SYN_ and ACK_ results in 0xa001–0xa01a, plus ACK_SYSTEM_BUSY. Connection, device, Wi-Fi,
 * mode-change and command-queue events each have their own low band. Protocol-sync results sit in
 * 0xB000–0xB003 and wait_ timeouts in 0x1000–0x1024. Every value is a positive int and a
 * compile-time constant that Java inlines into callers, so changing one means recompiling each
 * class that reads it.
 */
package com.fenveno.SDK.msgid;

public class MsgId_System {
	public static final int SYN_REQUEST = 0xa001;
	public static final int SYN_HEARTBEAT = 0xa002;
	public static final int SYN_NOTIFY = 0xa003;

	/**
	 * The ACK_ codes fall in 0xa004–0xa019, just above the SYN_ codes 0xa001–0xa003.
	 * ACK_SYSTEM_BUSY, at 0x10000021, is far above ACK_MAX, so it lies outside any 0xa001..ACK_MAX
	 * range test.
	 */
	public static final int ACK_RESPONSE = 0xa004;
	public static final int ACK_BUSY = 0xa006;// DSC_ACK_RESULT::ACK_BUSY
	public static final int ACK_FAIL = 0xa007;// DSC_ACK_RESULT::ACK_FAIL
	public static final int ACK_SYSTEM_BUSY = 0x10000021;
	public static final int ACK_SUCCESS = 0xa005; // DSC_ACK_RESULT::ACK_SUCCESS
	public static final int ACK_ACTION = 0xa019;
	public static final int ACK_LENS_OK = 0xa016;
	public static final int ACK_LENS_BUSY = 0xa017;
	public static final int ACK_LENS_FAIL = 0xa018;
	public static final int ACK_SESSION_OK = 0xa008;
	public static final int ACK_SESSION_FAIL = 0xa009;
	/**
	 * ACK_MAX is one above the largest ACK_ value in this class, ACK_ACTION at 0xa019.
	 */
	public static final int ACK_MAX = 0xa01a;

	// event for cap rec mode change (Start & end)
	public static final int CAP_REC_MODE_CHANGE_START = 0x6000;
	public static final int CAP_REC_MODE_CHANGE_END = 0x6001;

	public static final int CMDQ_SEND_CMD2QUEUE = 0x7000;

	public static final int AOF_WIFI_CONNECTED = 0x5000;
	public static final int AOF_WIFI_DISCONNECTED = 0x5001;
	public static final int AOF_WIFI_CONNECTING_TIMEOUT = 0x5002;
	public static final int AOF_WIFI_SCAN_COMPLETED = 0x5003;
	
	// Protocol & APP sync
	public static final int AOF_WIFI_PROTOCOL_VERSION_STATUS = 0xB000;
	public static final int AOF_WIFI_PROTOCOL_DSC_APP_OK = 0xB000;
	public static final int AOF_WIFI_PROTOCOL_DSC_APP_MISMATCH = 0xB001;
	public static final int AOF_WIFI_PROTOCOL_MUST_UPDATE_APP = 0xB003;
	public static final int AOF_WIFI_PROTOCOL_MUST_UPDATE_DSC = 0xB002;

	public static final int ServerConnected = 0x100;
	public static final int ServerDisconnected = 0x101;

	/**
	 * The tcp_ and ftp_ failures, device_ events, AOF_WIFI_ events and mode-change events take the
	 * 0x2000, 0x3000, 0x4000, 0x5000 and 0x6000 bands in turn, so bits 12–15 of these values tell
	 * the groups apart.
	 */
	public static final int tcp_connect_fail = 0x2000;
	public static final int tcp_disconnected = 0x2001;
	public static final int ftp_connect_fail = 0x3000;

	public static final int device_connected = 0x4000;
	public static final int device_disconnected = 0x4001;

	// CmdQueue
	public static final int wait_sessionAckTimeout = 0x1000;
	public static final int wait_dscStatusTimeout = 0x1001;
	public static final int wait_dscParaTimeout = 0x1002;
	public static final int wait_setDscParaTimeout = 0x1005;
	public static final int wait_dscKeyTimeout = 0x1006;
	public static final int wait_touchFocusTimeout = 0x100b;
	public static final int wait_recordStopTimeout = 0x100a;
	public static final int wait_recordStartTimeout = 0x1009;
	public static final int wait_recordReadyTimeout = 0x1008;
	public static final int wait_ackSuccessTimeout = 0x1007;
	public static final int wait_CapAckTimeout = 0x1004;

	public static final int wait_AckResponseTimeout = 0x1003;

	public static final int wait_liveStreamTimeout = 0x100c;
	public static final int wait_setLensTimeout = 0x100d;
	public static final int wait_notifyAckTimeout = 0x100e;
	public static final int wait_notifyGpsAckTimeout = 0x100f;
	public static final int wait_notifyDiskFullAckTimeout = 0x1010;
	public static final int wait_notifyDiskFailAckTimeout = 0x1011;
	public static final int wait_regen_AckTimeout = 0x1012;

	public static final int wait_getprivateprofileTimeout = 0x1013;
	public static final int wait_setprivateprofileTimeout = 0x1014;
	public static final int wait_setNFCAARTimeout = 0x1015;
	public static final int wait_get_aar_AckTimeout = 0x1016;
	public static final int wait_set_aar_AckTimeout = 0x1017;
	public static final int wait_startSessionTimeout = 0x1018;
	public static final int wait_get_video_enc_attr_AckTimeout = 0x1019;
	public static final int wait_set_video_enc_attr_AckTimeout = 0x101a;
	public static final int wait_set_format_sd_AckTimeout = 0x101b;
	public static final int wait_set_resetwifi_AckTimeout = 0x101c;
	public static final int wait_get_update_fw_infor_AckTimeout = 0x101d;
	public static final int wait_set_delete_file_AckTimeout = 0x101e;
	public static final int wait_set_regen_thm_scn_file_AckTimeout = 0x101f;
	public static final int wait_queryRsltTimeout = 0x1020;
	public static final int wait_dateRsltTimeout = 0x1021;
	public static final int wait_gpsRsltTimeout = 0x1022;
	public static final int wait_RsltTimeout = 0x1023;
	public static final int wait_changeModeRsltTimeout = 0x1024;

}
