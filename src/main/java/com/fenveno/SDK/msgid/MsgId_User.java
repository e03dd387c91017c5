/*
 * Defines int message ids split into four bands by their top hex digit: 0x8 for Wi-Fi events and
 * status acks, 0x9 for DSC action, message and error events, 0xa for command acknowledgements, and
 * 0xB for device join events. Most 0xa000xxxx groups keep the operation in bits 8–15 and the
 * result in the low byte, so related constants differ only in those bits. The class holds only
 * compile-time constants, which Java inlines into callers, so changing a value means recompiling
 * every user.
 */
package com.fenveno.SDK.msgid;

public class MsgId_User {

	/**
	 * Session acks use 0xa0000001–0xa0000007 without gaps: START_OK 01, LIVEMODE_OK 02, PKMODE_OK
	 * 03, STOP_OK 04, BUSY 05, FAIL 06, REFUSED 07. ACK_SESSION_FAIL here (0xa0000006) differs
	 * from MsgId_System.ACK_SESSION_FAIL (0xa009), so the class qualifier matters.
	 */
	public static final int ACK_SESSION_START_OK = 0xa0000001; // ACK_SESSION_START_OK
	public static final int ACK_SESSION_REFUSED = 0xa0000007; // ACK_SESSION_REFUSED
	
	public static final int ACK_SESSION_BUSY = 0xa0000005; // ACK_SESSION_BUSY
	public static final int ACK_SESSION_STOP_OK = 0xa0000004;
	public static final int ACK_SESSION_FAIL = 0xa0000006; // ACK_SESSION_FAIL
	public static final int ACK_SESSION_PKMODE_OK = 0xa0000003; // ACK_SESSION_PKMODE_OK
	public static final int ACK_SESSION_LIVEMODE_OK = 0xa0000002; // ACK_SESSION_LIVEMODE_OK

	// AOF_WIFI event notification
	public static final int AOF_WIFI_CONNECTED = 0x80002001;
	public static final int AOF_WIFI_DISCONNECTED = 0x80002002;
	public static final int AOF_WIFI_CONNECTING_TIMEOUT = 0x80002003;
	public static final int AOF_WIFI_SCAN_COMPLETED = 0x80002004;
	
	// WiFi listener_mode_client_join
	public static final int DEVICE_CONNECTED = 0xB0001001;
	public static final int DEVICE_DISCONNECTED = 0xB0001002;

	/**
	 * ACK_GET_DSC_STATUS is 0x80001000, and the per-item status ids follow at
	 * 0x80001005–0x80001013 with no gaps. So, for example, ACK_DSC_STATUS_BATTERY_USAGE minus
	 * ACK_GET_DSC_STATUS is 8.
	 */
	public static final int ACK_GET_DSC_STATUS = 0x80001000;
	public static final int ACK_DSC_STATUS_PROTOCOL_VER = 0x80001005;
	public static final int ACK_DSC_STATUS_OPERAT_MODE = 0x80001006;
	public static final int ACK_DSC_STATUS_NETWORK_STATUS = 0x80001007;
	public static final int ACK_DSC_STATUS_BATTERY_USAGE = 0x80001008;
	public static final int ACK_DSC_STATUS_BATTERY_STATUS = 0x80001009;
	public static final int ACK_DSC_STATUS_REMAINING_RECORD_TIME = 0x8000100a;
	public static final int ACK_DSC_STATUS_CAPTURE_NUMBEROFSHOTS = 0x8000100b;
	public static final int ACK_DSC_STATUS_FLASH_STATUS = 0x8000100c;
	public static final int ACK_DSC_STATUS_STORAGE_TYPE = 0x8000100d;
	public static final int ACK_DSC_STATUS_EP_ORIENTATION = 0x8000100e;
	public static final int ACK_DSC_STATUS_LIVE_STATUS = 0x8000100f;
	public static final int ACK_DSC_STATUS_TOTAL_RECORD_TIME = 0x80001010;
	public static final int ACK_DSC_STATUS_G_SENSOR_ACC = 0x80001011;
	public static final int ACK_DSC_STATUS_G_SENSOR_ANGLE = 0x80001012;
	public static final int ACK_DSC_STATUS_ID_EIS_INFO = 0x80001013;


	/**
	 * Capture acks use low bytes 01–08 under 0xa00005xx: READY 01, BUSY 02, DISKFULL 03,
	 * LENS_ERROR 04, START_FINAL 05, STOP_FINAL 06, FAIL 07, ACTION 08. The record group below
	 * uses the same low bytes under 0xa00006xx, so every matching pair differs by 0x100, as in
	 * ACK_REC_BUSY minus ACK_CAP_BUSY.
	 */
	public static final int ACK_CAP_START_FINAL = 0xa0000505; // ACK_CAP_START_FINAL
	public static final int ACK_CAP_STOP_FINAL = 0xa0000506; // ACK_CAP_STOP_FINAL
	public static final int ACK_CAP_BUSY = 0xa0000502; // ACK_CAP_BUSY
	public static final int ACK_CAP_DISKFULL = 0xa0000503; // ACK_CAP_DISKFULL
	public static final int ACK_CAP_ACTION = 0xa0000508; // ACK_CAP_ACTION
	public static final int ACK_CAP_FAIL = 0xa0000507; // ACK_CAP_FAIL
	public static final int ACK_CAP_LENS_ERROR = 0xa0000504; // ACK_CAP_LENS_ERROR
	public static final int ACK_CAP_READY = 0xa0000501; // ACK_CAP_READY

	public static final int ACK_REC_START_FINAL = 0xa0000605; // ACK_REC_START_FINAL
	public static final int ACK_REC_STOP_FINAL = 0xa0000606; // ACK_REC_STOP_FINAL

	public static final int ACK_REC_BUSY = 0xa0000602; // ACK_REC_BUSY
	public static final int ACK_REC_DISKFULL = 0xa0000603; // ACK_REC_DISKFULL
	public static final int ACK_REC_ACTION = 0xa0000608; // ACK_REC_ACTION
	public static final int ACK_REC_FAIL = 0xa0000607; // ACK_REC_FAIL
	public static final int ACK_REC_LENS_ERROR = 0xa0000604; // ACK_REC_LENS_ERROR
	public static final int ACK_REC_READY = 0xa0000601; // ACK_REC_READY

	/**
	 * Focus acks follow OK 01, FAIL 02, BUSY 03, ACTION 04 under 0xa00007xx, the same result order
	 * the AAR groups and the 0xa00010xx runs use.
	 */
	public static final int ACK_FOCUS_OK = 0xa0000701;
	public static final int ACK_FOCUS_FAIL = 0xa0000702;
	public static final int ACK_FOCUS_BUSY = 0xa0000703;
	public static final int ACK_FOCUS_ACTION = 0xa0000704;

	/**
	 * The general errors fill 0xa0000f01–0xa0000f05; NAND_FULL is 04 and DISK_FULL is 03, the
	 * opposite of their declaration order.
	 */
	public static final int ACK_NOT_SUPORT = 0xa0000f01; // ACK_NOT_SUPORT
	public static final int ACK_DISK_PROTECT = 0xa0000f02; // ACK_DISK_PROTECT
	public static final int ACK_NAND_FULL = 0xa0000f04; // ACK_NAND_FULL
	public static final int ACK_DISK_FULL = 0xa0000f03; // ACK_DISK_FULL
	public static final int ACK_MAX_FOLDER = 0xa0000f05; // ACK_MAX_FOLDER

	/**
	 * DSCPARA (0x02), DSCSTATE (0x01), KEY (0x03) and SEND_DATETIME (0x04) share one low-byte
	 * layout: OK 01, FAIL 02, BUSY 03, RESPONSE 04. The value in brackets is the second-lowest
	 * byte of each group.
	 */
	public static final int ACK_GET_DSCPARA_RESPONSE = 0xa0000204; // ACK_GET_DSCPARA_RESPONSE
	public static final int ACK_GET_DSCPARA_OK = 0xa0000201; // ACK_GET_DSCPARA_OK
	public static final int ACK_GET_DSCPARA_FAIL = 0xa0000202; // ACK_GET_DSCPARA_FAIL
	public static final int ACK_GET_DSCPARA_BUSY = 0xa0000203; // ACK_GET_DSCPARA_BUSY

	public static final int ACK_GET_DSCSTATE_RESPONSE = 0xa0000104; // ACK_GET_DSCSTATE_RESPONSE
	public static final int ACK_GET_DSCSTATE_OK = 0xa0000101; // ACK_GET_DSCSTATE_OK
	public static final int ACK_GET_DSCSTATE_FAIL = 0xa0000102; // ACK_GET_DSCSTATE_FAIL
	public static final int ACK_GET_DSCSTATE_BUSY = 0xa0000103; // ACK_GET_DSCSTATE_BUSY

	public static final int ACK_GET_KEY_RESPONSE = 0xa0000304;
	public static final int ACK_GET_KEY_OK = 0xa0000301;
	public static final int ACK_GET_KEY_FAIL = 0xa0000302;
	public static final int ACK_GET_KEY_BUSY = 0xa0000303;

	/**
	 * SETPARA uses 0xa0000dxx with BUSY at 02 and FAIL at 03, the reverse of the FAIL 02, BUSY 03
	 * order of the other groups.
	 */
	public static final int ACK_SETPARA_BUSY = 0xa0000d02;
	public static final int ACK_SETPARA_FAIL = 0xa0000d03;

	/**
	 * The lens acks fill 0xa0000901–0xa0000908: OK 01, T_OK 02, W_OK 03, T_CONTINUE_OK 04,
	 * W_CONTINUE_OK 05, STOP_OK 06, FAIL 07, BUSY 08.
	 */
	public static final int ACK_SETLENS_OK = 0xa0000901;
	public static final int ACK_SETLENS_BUSY = 0xa0000908;
	public static final int ACK_SETLENS_FAIL = 0xa0000907;
	public static final int ACK_SETLENS_STOP_OK = 0xa0000906;

	public static final int ACK_SETLENS_W_CONTINUE_OK = 0xa0000905;
	public static final int ACK_SETLENS_T_CONTINUE_OK = 0xa0000904;
	public static final int ACK_SETLENS_W_OK = 0xa0000903;
	public static final int ACK_SETLENS_T_OK = 0xa0000902;

	/**
	 * SETAAR (0xa0000bxx) and GETAAR (0xa0000cxx) each order their codes OK 01, FAIL 02, BUSY 03,
	 * ACTION 04.
	 */
	public static final int ACK_SETAAR_OK = 0xa0000b01;
	public static final int ACK_SETAAR_BUSY = 0xa0000b03;
	public static final int ACK_SETAAR_FAIL = 0xa0000b02;
	public static final int ACK_SETAAR_ACTION = 0xa0000b04;

	public static final int ACK_GETAAR_OK = 0xa0000c01;
	public static final int ACK_GETAAR_BUSY = 0xa0000c03;
	public static final int ACK_GETAAR_FAIL = 0xa0000c02;
	public static final int ACK_GETAAR_ACTION = 0xa0000c04;

	/**
	 * The 0xa00010xx band is cut into runs of four consecutive ids, each ordered OK, FAIL, BUSY,
	 * ACTION: GET_PRIVATE_PROFILE 01–04, SET_PRIVATE_PROFILE 05–08, PWDCHANGE 09–0c, POWEROFF
	 * 0d–10. The first value past these runs is 0xa0001011.
	 */
	public static final int ACK_PWDCHANGE_OK = 0xa0001009;
	public static final int ACK_PWDCHANGE_BUSY = 0xa000100b;
	public static final int ACK_PWDCHANGE_FAIL = 0xa000100a;
	public static final int ACK_PWDCHANGE_ACTION = 0xa000100c;

	public static final int ACK_POWEROFF_OK = 0xa000100d;
	public static final int ACK_POWEROFF_BUSY = 0xa000100f;
	public static final int ACK_POWEROFF_FAIL = 0xa000100e;
	public static final int ACK_POWEROFF_ACTION = 0xa0001010;

	public static final int ACK_GET_PRIVATE_PROFILE_OK = 0xa0001001;
	public static final int ACK_GET_PRIVATE_PROFILE_BUSY = 0xa0001003;
	public static final int ACK_GET_PRIVATE_PROFILE_FAIL = 0xa0001002;
	public static final int ACK_GET_PRIVATE_PROFILE_ACTION = 0xa0001004;

	public static final int ACK_SET_PRIVATE_PROFILE_OK = 0xa0001005;
	public static final int ACK_SET_PRIVATE_PROFILE_BUSY = 0xa0001007;
	public static final int ACK_SET_PRIVATE_PROFILE_FAIL = 0xa0001006;
	public static final int ACK_SET_PRIVATE_PROFILE_ACTION = 0xa0001008;

	/**
	 * The live-stream acks are OK 01, FAIL 02 and SET_OK 03 under 0xa00008xx.
	 */
	public static final int ACK_LIVESTREAM_OK = 0xa0000801; // ACK_LIVESTREAM_OK
	public static final int ACK_LIVESTREAM_FAIL = 0xa0000802; // ACK_LIVESTREAM_FAIL

	public static final int ACK_SET_LIVESTREAM_OK = 0xa0000803; // ACK_SET_LIVESTREAM_OK

	public static final int ACK_SEND_DATETIME_OK = 0xa0000401; // ACK_SEND_DATETIME_OK
	public static final int ACK_SEND_DATETIME_BUSY = 0xa0000403;
	public static final int ACK_SEND_DATETIME_FAIL = 0xa0000402;
	public static final int ACK_SEND_DATETIME_RESPONSE = 0xa0000404;

	/**
	 * The PARANOTIFY ids span 0xa0000a00–0xa0000a1e. START and ALL are the same value, so only one
	 * can be a case label, and each low byte 0x01–0x1e names one parameter. Subtracting
	 * ACK_PARANOTIFY_START gives that index: ZOOM is 0xa0000a05 − 0xa0000a00 = 5. The signed
	 * subtraction is exact because both values lie in the same negative range.
	 */
	public static final int ACK_PARANOTIFY_START = 0xa0000a00; // ACK_PARANOTIFY_START
	public static final int ACK_PARANOTIFY_ALL = 0xa0000a00; // ACK_PARANOTIFY_ALL
	public static final int ACK_PARANOTIFY_EV = 0xa0000a01; // ACK_PARANOTIFY_EV
	public static final int ACK_PARANOTIFY_APERTURE = 0xa0000a04; // ACK_PARANOTIFY_APERTURE
	public static final int ACK_PARANOTIFY_ZOOM = 0xa0000a05; // ACK_PARANOTIFY_ZOOM
	public static final int ACK_PARANOTIFY_PERIOD_CAP = 0xa0000a06; // ACK_PARANOTIFY_PERIOD_CAP
	public static final int ACK_PARANOTIFY_TIME_LAPSE_REC = 0xa0000a07; // ACK_PARANOTIFY_TIME_LAPSE_REC
	public static final int ACK_PARANOTIFY_WB = 0xa0000a08; // ACK_PARANOTIFY_WB
	public static final int ACK_PARANOTIFY_FLASH = 0xa0000a09; // ACK_PARANOTIFY_FLASH
	public static final int ACK_PARANOTIFY_CAPTURE_SIZE = 0xa0000a0a; // ACK_PARANOTIFY_CAPTURE_SIZE
	public static final int ACK_PARANOTIFY_MOVIE_SIZE = 0xa0000a0b; // ACK_PARANOTIFY_MOVIE_SIZE
	public static final int ACK_PARANOTIFY_IMG_QUALITY = 0xa0000a0c; // ACK_PARANOTIFY_IMG_QUALITY
	public static final int ACK_PARANOTIFY_FOV = 0xa0000a0d; // ACK_PARANOTIFY_FOV
	public static final int ACK_PARANOTIFY_SCENE = 0xa0000a0f; // ACK_PARANOTIFY_SCENE
	public static final int ACK_PARANOTIFY_COLOR_FILTER = 0xa0000a0e; // ACK_PARANOTIFY_COLOR_FILTER
	public static final int ACK_PARANOTIFY_SELF_CAP_MODE = 0xa0000a11; // ACK_PARANOTIFY_SELF_CAP_MODE
	public static final int ACK_PARANOTIFY_CAP_OP_MODE = 0xa0000a12; // ACK_PARANOTIFY_CAP_OP_MODE
	public static final int ACK_PARANOTIFY_CAP_MODE = 0xa0000a10; // ACK_PARANOTIFY_CAP_MODE
	public static final int ACK_PARANOTIFY_ASCN = 0xa0000a14; // ACK_PARANOTIFY_ASCN
	public static final int ACK_PARANOTIFY_BLINK = 0xa0000a13; // ACK_PARANOTIFY_BLINK
	public static final int ACK_PARANOTIFY_CS_ASPECT_RATIO = 0xa0000a15; // ACK_PARANOTIFY_CS_ASPECT_RATIO
	public static final int ACK_PARANOTIFY_SAVE_RAW = 0xa0000a17; // ACK_PARANOTIFY_SAVE_RAW
	public static final int ACK_PARANOTIFY_FACE_DETECT = 0xa0000a16; // ACK_PARANOTIFY_FACE_DETECT
	public static final int ACK_PARANOTIFY_LOOP_RECORD = 0xa0000a1a; // ACK_PARANOTIFY_LOOP_RECORD
	public static final int ACK_PARANOTIFY_MOTION_DETECT = 0xa0000a1b; // ACK_PARANOTIFY_MOTION_DETECT
	public static final int ACK_PARANOTIFY_UNFOLD_MODE = 0xa0000a1c; // ACK_PARANOTIFY_UNFOLD_MODE
	public static final int ACK_PARANOTIFY_G_SENSOR = 0xa0000a1d; // ACK_PARANOTIFY_G_SENSOR
	public static final int ACK_PARANOTIFY_EIS = 0xa0000a1e; // ACK_PARANOTIFY_EIS
	public static final int ACK_PARANOTIFY_BURST_CAPTURE = 0xa0000a19; // ACK_PARANOTIFY_BURST_CAPTURE
	public static final int ACK_PARANOTIFY_ANIMAL_CAP = 0xa0000a18; // ACK_PARANOTIFY_ANIMAL_CAP
	public static final int ACK_PARANOTIFY_SHUTTER = 0xa0000a03; // ACK_PARANOTIFY_SHUTTER
	public static final int ACK_PARANOTIFY_ISO = 0xa0000a02; // ACK_PARANOTIFY_ISO

	/**
	 * RESET (0xa0000e06–0xa0000e08) and FORMATSD (0xa0000e01–0xa0000e03) share the 0xa0000exx
	 * group, and both are ordered OK, FAIL, BUSY.
	 */
	public static final int ACK_RESET_OK = 0xa0000e06; // ACK_RESET_OK
	public static final int ACK_RESET_BUSY = 0xa0000e08; // ACK_RESET_BUSY
	public static final int ACK_RESET_FAIL = 0xa0000e07; // ACK_RESET_FAIL

	/**
	 * DELFILE (0xa0002xxx) and REGENFILE (0xa0003xxx) order their codes OK 1, ACTION 2, BUSY 3,
	 * FAIL 4. That differs from the OK, FAIL, BUSY, ACTION order of the 0xa00010xx runs, and the
	 * operation sits in bits 12–15 instead of 8–15.
	 */
	public static final int ACK_DELFILE_OK = 0xa0002001; // ACK_DELFILE_OK
	public static final int ACK_DELFILE_BUSY = 0xa0002003; // ACK_DELFILE_BUSY
	public static final int ACK_DELFILE_FAIL = 0xa0002004; // ACK_DELFILE_FAIL
	public static final int ACK_DELFILE_ACTION = 0xa0002002; // ACK_DELFILE_ACTION

	public static final int ACK_FORMATSD_OK = 0xa0000e01; // ACK_FORMATSD_OK
	public static final int ACK_FORMATSD_BUSY = 0xa0000e03; // ACK_FORMATSD_BUSY
	public static final int ACK_FORMATSD_FAIL = 0xa0000e02; // ACK_FORMATSD_FAIL

	public static final int ACK_REGENFILE_OK = 0xa0003001; // ACK_REGENFILE_OK
	public static final int ACK_REGENFILE_BUSY = 0xa0003003; // ACK_REGENFILE_BUSY
	public static final int ACK_REGENFILE_FAIL = 0xa0003004; // ACK_REGENFILE_FAIL
	public static final int ACK_REGENFILE_ACTION = 0xa0003002; // ACK_REGENFILE_ACTION

	/**
	 * The 0x900000xx ids, whether named DSC_ACTION_, DSC_MSG_, DSC_ERR_ or DSC_NOTIFY_, cover
	 * 0x90000001–0x90000025 once each. They are declared out of numeric order, so the next free
	 * value in this run is 0x90000026.
	 */
	public static final int DSC_ACTION_CAP_START = 0x90000013;
	public static final int DSC_ACTION_REC_START = 0x90000014;
	public static final int DSC_ACTION_CAP_READY = 0x90000015;
	public static final int DSC_ACTION_REC_READY = 0x90000016;
	public static final int DSC_ACTION_CAP_FINAL = 0x90000017;
	public static final int DSC_ACTION_REC_FINAL = 0x90000018;
	public static final int DSC_ACTION_FINAL = 0x90000019;
	public static final int DSC_ACTION_PLAY_FINAL = 0x90000024;
	public static final int DSC_ACTION_ENABLE_OP_MODE = 0x90000025;

	// errors define
	public static final int DSC_MSG_POWER_OFF = 0x9000001a;
	public static final int DSC_INTERRUPT_EVENT = 0x9000001b;

	/**
	 * Every id in this class is above 0x7FFFFFFF and so negative as a Java int. To read the top
	 * hex digit use id >>> 28, which gives 9 for 0x90000007; id >> 28 sign-extends and gives -7.
	 */
	public static final int DSC_ERR_AV_IN = 0x90000007;
	public static final int DSC_ERR_AV_OUT = 0x90000008;
	public static final int DSC_ERR_CARD_IN = 0x90000009;
	public static final int DSC_ERR_CARD_OUT = 0x9000000a;
	public static final int DSC_ERR_LENS_ERROR = 0x90000006;
	public static final int DSC_ERR_MAX_FOLDER = 0x90000005;

	public static final int DSC_ERR_NAND_FULL = 0x90000003;
	public static final int DSC_ERR_DISK_FAIL = 0x90000001;
	public static final int DSC_ERR_DISK_PROTECT = 0x90000004;
	public static final int DSC_ERR_DISK_FULL = 0x90000002;

	public static final int DSC_ERR_BUSY_REJECT = 0x90000012;

	public static final int DSC_ERR_DC_IN = 0x9000000f;
	public static final int DSC_ERR_BATTERY_END_LEVEL = 0x90000010;

	public static final int DSC_ERR_MDL = 0x90000011;

	public static final int DSC_ERR_DC_OUT = 0x90000023;

	public static final int DSC_MSG_FW_UPDATE_SUCCESS = 0x90000020;
	public static final int DSC_MSG_FW_UPDATE_FAIL = 0x90000021;

	public static final int DSC_ERR_HIGH_FPS = 0x90000022;

	public static final int DSC_ERR_SIZE_LIMIT = 0x9000001e;
	public static final int DSC_ERR_SLOW_CARD = 0x9000001d;
	public static final int DSC_ERR_TIME_LIMIT = 0x9000001c;

	public static final int DSC_NOTIFY_POSITION_RESULT = 0x9000001f;

	public static final int DSC_ERR_USB_IN = 0x9000000d;
	public static final int DSC_ERR_USB_OUT = 0x9000000e;
	public static final int DSC_ERR_HDMI_IN = 0x9000000b;
	public static final int DSC_ERR_HDMI_OUT = 0x9000000c;

	/**
	 * LENS_PARKING, LENS_UNSUPPORT and LENS_REINSTALL take 0x90002001–0x90002003; REINSTALL is
	 * declared apart from the other two.
	 */
	public static final int DSC_ERR_LENS_PARKING = 0x90002001;
	public static final int DSC_ERR_LENS_UNSUPPORT = 0x90002002;

	/**
	 * BATTERY_TEMPER, POWER_SAVING and WIFI_SAVING fill 0x90003001–0x90003003.
	 */
	public static final int DSC_ERR_BATTERY_TEMPER = 0x90003001;
	public static final int DSC_ERR_POWER_SAVING = 0x90003002;
	public static final int DSC_ERR_WIFI_SAVING = 0x90003003;
	
	public static final int DSC_ERR_LENS_REINSTALL = 0x90002003;
	
	/**
	 * CARD_IS_NOT_FORMAT is the only id in this class in the 0x90001xxx sub-band.
	 */
	public static final int DSC_ERR_CARD_IS_NOT_FORMAT = 0x90001001;

}
