/*
 * Holds the numeric vocabulary of a command protocol as public static final fields only: UDP port
 * numbers, command ids, packet types, acknowledgement and response codes, status and parameter
 * ids, setting values and socket error codes. There are no methods and no instance state. Every
 * field is a compile-time constant, so the compiler copies its value into each class that uses it,
 * and a changed value reaches those classes only after they are recompiled. Some groups are
 * single-bit masks that can be combined with | and tested with &, while others are plain
 * enumerations compared with ==. Several groups reuse the same small numbers, so a value means
 * something only together with the field or message it came from.
 */
package com.fenveno.SDK.constant_id;

public class AofConstantsCmd {

	/**
	 * Because this is a compile-time String constant, the compiler folds any literal concatenated
	 * to it into one string.
	 */
	public static final String LOG_TAG_PREFIX = "[CommonApp]";

	/**
	 * The server and client ports are adjacent numbers, 5175 and 5176. Both lie inside the 0 to
	 * 65535 range that Java socket classes accept, and nothing in this class opens a socket.
	 */
	public static final int UDPServerPort = 5175;
	public static final int UDPClientPort = 5176;

	/**
	 * operation: proxy browser using only (kind of magic mode)
	 *
	 * */
	public static final int OP_MODE_IDLE=0x00000001;
	/**
	 * operation: start to initialize
	 *
	 * */
	public static final int OP_MODE_INIT=0x00000002;
	/**
	 * operation: normal lens on/off
	 *
	 * */
	public static final int OP_MODE_LIVE_CAPTURE=0x00000008;
	/**
	 * operation: normal lens on/off
	 *
	 * */
	public static final int OP_MODE_LIVE_RECORD=0x00000010;
	/**
	 * operation: normal lens on/off
	 *
	 * */
	public static final int OP_MODE_LIVE_LOOP_RECORD=0x00001000;
	/**
	 * operation: thumbnail, file selection, metadata query and update
	 *
	 * */
	public static final int OP_MODE_PB_DSC=0x00000100;
	/**
	 * operation: thumbnail, metadata query and update
	 *
	 * */
	public static final int OP_MODE_PB_MOBILE=0x00000200;
	/**
	 * operation: thumnail, dowlond
	 *
	 * */
	public static final int OP_MODE_DOWNLOAD=0x00000400;
	/**
	 * operation: status for terminate from specify mode to OP_MODE_IDLE
	 *
	 * */
	public static final int OP_MODE_TERMINATE=0x00000800;
	/**
	 * scene: off
	 *
	 * */
	public static final int SCENE_OFF=0x00000000;
	/**
	 * scene: handheld night
	 *
	 * */
	public static final int SCENE_HANDHELD_NIGHT=0x00000001;
	/**
	 * scene: face beutifier
	 *
	 * */
	public static final int SCENE_FACE_BEUTIFIER=0x00000002;
	/**
	 * scene: sport
	 *
	 * */
	public static final int SCENE_SPORT=0x00000004;
	/**
	 * scene: sunset
	 *
	 * */
	public static final int SCENE_SUNSET=0x00000008;
	/**
	 * scene: fireworks
	 *
	 * */
	public static final int SCENE_FIREWORKS=0x00000010;
	/**
	 * scene: multi exposure
	 *
	 * */
	public static final int SCENE_MULTI_EXPOSURE=0x00000020;
	/**
	 * scene: children
	 *
	 * */
	public static final int SCENE_CHILDREN=0x00000040;
	/**
	 * scene: night portrait
	 *
	 * */
	public static final int SCENE_NIGHT_PORTRAIT=0x00000080;
	/**
	 * scene: landscape
	 *
	 * */
	public static final int SCENE_LANDSCAPE=0x00000200;
	/**
	 * scene: portrait
	 *
	 * */
	public static final int SCENE_PORTRAIT=0x00000100;
	/**
	 * scene: panorama
	 *
	 * */
	public static final int SCENE_PANORAMA=0x00000400;
	/**
	 * scene: snow
	 *
	 * */
	public static final int SCENE_SNOW=0x00001000;
	/**
	 * scene: party
	 *
	 * */
	public static final int SCENE_PARTY=0x00002000;
	/**
	 * scene: cat & dog
	 *
	 * */
	public static final int SCENE_CAT_DOG=0x00000800;



	/**
	 * flash: flash auto
	 *
	 * */
	public static final int FLASH_AUTO=0x00000002;
	/**
	 * flash: flash forbidden, and X flash for camera
	 *
	 * */
	public static final int FLASH_OFF=0x00000001;
	/**
	 * flash: flash on, and O flash for camera
	 *
	 * "redeye: red eye effect"
	 *
	 * "slow: slow shutter"
	 *
	 * "redslow: slow shutter with red eye effect"
	 *
	 * */
	public static final int FLASH_ON=0x00000004;
	/**
	 * flash: flash redeye
	 *
	 * "redeye: red eye effect"
	 *
	 * "slow: slow shutter"
	 *
	 * "redslow: slow shutter with red eye effect"
	 *
	 * */
	public static final int FLASH_REDEYE=0x00000020;
	/**
	 * flash: flash slow
	 *
	 * "redeye: red eye effect"
	 *
	 * "slow: slow shutter"
	 *
	 * "redslow: slow shutter with red eye effect"
	 *
	 * */
	public static final int FLASH_SLOW=0x00000008;
	/**
	 * flash: flash redslow
	 *
	 * "redeye: red eye effect"
	 *
	 * "slow: slow shutter"
	 *
	 * "redslow: slow shutter with red eye effect"
	 *
	 * */
	public static final int FLASH_REDSLOW=0x00000010;
	/**
	 * flash: flash not support
	 *
	 * */
	public static final int FLASH_NOT_SUPPORT=0x80000000;
	/**
	 * FLASH_FRONT, FLASH_REAR and the two red-eye variants take bits 0x40, 0x80, 0x100 and 0x200.
	 * With the flash values above, every bit from 0x1 to 0x200 is used exactly once, so the values
	 * can be OR-ed into one mask. FLASH_NOT_SUPPORT is 0x80000000, the int sign bit, which reads
	 * as Integer.MIN_VALUE and makes any mask holding it negative. Test it with (mask &
	 * FLASH_NOT_SUPPORT) != 0, not with a greater-than check.
	 */
	public static final int FLASH_FRONT=0x00000100;
	public static final int FLASH_REAR=0x00000040;
	public static final int FLASH_REDEYE_FRONT=0x00000200;
	public static final int FLASH_REDEYE_REAR=0x00000080;

	/**
	 * wb: wb auto
	 *
	 * */
	public static final int WB_AUTO=0x00000001;
	/**
	 * wb: wb cloudy
	 *
	 * */
	public static final int WB_CLOUDY=0x00000004;
	/**
	 * wb: wb daylight
	 *
	 * */
	public static final int WB_DAYLIGHT=0x00000002;
	/**
	 * wb: wb shade
	 *
	 * */
	public static final int WB_SHADE=0x00000008;
	/**
	 * wb: wb tungsten
	 *
	 * */
	public static final int WB_TUNGSTEN=0x00000080;
 	/**
	 * wb: wb cwf
	 *
	 * */
	public static final int WB_CWF=0x00000010;
	/**
	 * wb: wb exd 6500
	 *
	 * */
	public static final int WB_EXD_6500=0x00000020;
	/**
	 * wb: wb exn 5000
	 *
	 * */
	public static final int WB_EXN_5000=0x00000040;
	/**
	 * wb: wb reference
	 *
	 * */
	public static final int WB_REFERENCE=0x00000400;
	/**
	 * wb: wb strobe
	 *
	 * */
	public static final int WB_STROBE=0x00000200;
	/**
	 * wb: wb daylight II
	 *
	 * */
	public static final int WB_DAYLIGHT_II=0x00000100;
	/**
	 * wb: wb cwf II
	 *
	 * */
	public static final int WB_CWF_II=0x00000800;
	/**
	 * wb: wb tungsten II
	 *
	 * */
	public static final int WB_TUNGSTEN_II=0x00001000;
	/**
	 * wb: wb cttable
	 *
	 * */
	public static final int WB_CTTABLE=0x00004000;
	/**
	 * wb: wb 4500k
	 *
	 * */
	public static final int WB_4500K=0x00008000;
	/**
	 * wb: wb water
	 *
	 * */
	public static final int WB_WATER=0x00002000;
	/**
	 * wb: wb cwf iii
	 *
	 * */
	public static final int WB_CWF_III=0x00020000;
	/**
	 * wb: wb tungsten iii
	 *
	 * */
	public static final int WB_TUNGSTEN_III=0x00010000;
	/**
	 * wb: wb bkt
	 *
	 * */
	public static final int WB_BKT=0x80000000;
	/**
	 * wb: wb custom
	 *
	 * */
	public static final int WB_CUSTOM=0x40000000;

	/**
	 * color filter
	 * */
	public static final long CF_NORMAL=0x0000000000000001L;
	/**
	 * Color filter values are long because CF_CREATIVEJIGSAW2 needs bit 32 (0x100000000L), which
	 * an int cannot hold; without the L suffix that literal would not compile. Each CF_ constant
	 * is one distinct bit, and together they cover bits 0 to 32. Declaration order is not bit
	 * order: CF_PUNKSTYLE, declared near the end, fills bit 19 (0x80000).
	 */
	public static final long CF_BW=0x0000000000000002L;
	public static final long CF_SEPIA=0x0000000000000004L;
	public static final long CF_VIVID=0x0000000000000008L;
	public static final long CF_CYANOTYPE=0x0000000000000010L;
	public static final long CF_WEAK=0x0000000000000020L;
	public static final long CF_STRONG=0x0000000000000040L;
	public static final long CF_LOW_GREEN=0x0000000000000080L;
	public static final long CF_PARTIAL_RED=0x0000000000000100L;
	public static final long CF_PARTIAL_YELLOW=0x0000000000000200L;
	public static final long CF_PARTIAL_BLUE=0x0000000000000400L;
	public static final long CF_PARTIAL_GREEN=0x0000000000000800L;
	public static final long CF_5_POINT_DOWN=0x0000000000001000L;
	public static final long CF_10_POINT_DOWN=0x0000000000002000L;
	public static final long CF_POP_ART=0x0000000000004000L;
	public static final long CF_PIN_HOLE=0x0000000000008000L;
	public static final long CF_FISH_EYE=0x0000000000010000L;
	public static final long CF_SKETCH=0x0000000000020000L;
	public static final long CF_SOFT_FOCUS=0x0000000000040000L;
	public static final long CF_SPARKLE=0x0000000000100000L;
	public static final long CF_WATER_COLOR=0x0000000000200000L;
	public static final long CF_REFLECTION=0x0000000000400000L;
	public static final long CF_MINIATURE=0x0000000000800000L;
	public static final long CF_FRAGMENT=0x0000000001000000L;
	public static final long CF_DRAMATIC_TONE=0x0000000002000000L;
	public static final long CF_PEPPER_SALT=0x0000000004000000L;
	public static final long CF_COLDGREEN=0x0000000008000000L;
	public static final long CF_WARMING=0x0000000010000000L;
	public static final long CF_NEGATIVECAMPING=0x0000000040000000L;
	public static final long CF_JAPANESESTYLE=0x0000000020000000L;
	public static final long CF_PUNKSTYLE=0x0000000000080000L;
	/**
	 * As a long, 0x80000000L is the positive value 2147483648. The same digits as an int literal
	 * would be negative, so the L suffix keeps this bit apart from the sign.
	 */
	public static final long CF_CREATIVEJIGSAW1=0x0000000080000000L;
	public static final long CF_CREATIVEJIGSAW2=0x0000000100000000L;


	/**
	 * SUPPORT_USE_ values form a long capability mask, and a feature is present when (mask &
	 * SUPPORT_USE_X) != 0. Each constant is a single bit; together they use bits 0 to 40 once
	 * each, plus bit 63. Example: a mask of 0x4081L has exactly three bits set: 0x1
	 * (SUPPORT_USE_EV), 0x80 (SUPPORT_USE_WB) and 0x4000 (SUPPORT_USE_SCENE).
	 */
	public static final long SUPPORT_USE_EV = 0x00000001L;
	public static final long SUPPORT_USE_ISO = 0x00000002L;
	public static final long SUPPORT_USE_SHUTTER = 0x00000004L;
	public static final long SUPPORT_USE_APERTURE = 0x00000008L;
	public static final long SUPPORT_USE_ZOOM = 0x00000010L;
	public static final long SUPPORT_USE_PERIOD_CAPTURE = 0x00000020L;
	public static final long SUPPORT_USE_TIME_LAPSE = 0x00000040L;
	public static final long SUPPORT_USE_WB = 0x00000080L;
	public static final long SUPPORT_USE_FLASH = 0x00000100L;
	public static final long SUPPORT_USE_CAPTURE_SIZE = 0x00000200L;
	public static final long SUPPORT_USE_MOVIE_SIZE = 0x00000400L;
	public static final long SUPPORT_USE_IMAGE_QUALITY = 0x00000800L;
	public static final long SUPPORT_USE_FOV = 0x00001000L;
	public static final long SUPPORT_USE_COLOR_FILTER = 0x00002000L;
	public static final long SUPPORT_USE_SCENE = 0x00004000L;
	public static final long SUPPORT_USE_CAPTURE_MODE = 0x00008000L;
	public static final long SUPPORT_USE_OPERATE_MODE = 0x00020000L;
	/**
	 * SUPPORT_USE_SELF_CAPTURE_MODE holds the lower bit, 0x10000, even though it is declared after
	 * SUPPORT_USE_OPERATE_MODE at 0x20000. A mask test looks only at values, so declaration order
	 * does not matter.
	 */
	public static final long SUPPORT_USE_SELF_CAPTURE_MODE = 0x00010000L;
	public static final long SUPPORT_USE_BLINK = 0x00040000L;
	public static final long SUPPORT_USE_FACE_DETECT = 0x00100000L;
	public static final long SUPPORT_USE_SAVE_RAW_FILE = 0x00200000L;
	public static final long SUPPORT_USE_UNFOLD_MODE = 0x01000000L;
	public static final long SUPPORT_USE_LEVEL_SENSOR = 0x02000000L;
	public static final long SUPPORT_USE_VIEW_FORCE_ROTATION = 0x04000000L;
	public static final long SUPPORT_USE_FORMAT = 0x10000000L;
	public static final long SUPPORT_USE_RESET = 0x08000000L;
	public static final long SUPPORT_USE_POWER_SAVING = 0x20000000L;
	public static final long SUPPORT_USE_WIFI_SAVING = 0x40000000L;
	/**
	 * The two SUBITEM bits, 0x400000 and 0x80000, and SUPPORT_USE_MOTION_DETECT at 0x800000 sit
	 * among the lower bits declared earlier. Each still differs from every other SUPPORT_ value.
	 */
	public static final long SUPPORT_USE_LOOP_RECORD_SUBITEM = 0x400000L;
	public static final long SUPPORT_USE_AUTO_SCENE_SUBITEM = 0x80000L;
	/**
	 * SUPPORT_USE_CHANGE_WIFI_SSID is bit 31 and SUPPORT_USE_CHANGE_WIFI_PWD is bit 32. Both need
	 * the long type, and bit 31 stays positive only because of the L suffix.
	 */
	public static final long SUPPORT_USE_CHANGE_WIFI_SSID = 0x80000000L;
	public static final long SUPPORT_USE_CHANGE_WIFI_PWD = 0x100000000L;
	public static final long SUPPORT_USE_MOTION_DETECT = 0x800000L;
	public static final long SUPPORT_USE_RECORDING_TAKE_PICTURE = 0x200000000L;
	public static final long SUPPORT_USE_TOUCH_TAKE_PICTURE = 0x800000000L;
	public static final long SUPPORT_USE_TOUCH_FOCUS = 0x400000000L;
	public static final long SUPPORT_USE_EIS = 0x2000000000L;
	public static final long SUPPORT_USE_OIS = 0x4000000000L;
	public static final long SUPPORT_USE_STREAM_ENCODE_ATTRIBUTE = 0x1000000000L;
	public static final long SUPPORT_ASPECTRATIO_LIST = 0x8000000000L;
	public static final long SUPPORT_MOVIE_NIGHT_VIEW = 0x10000000000L;
	/**
	 * SUPPORT_USE_ABOUT is bit 63, the sign bit of a long. Any mask that includes it is negative
	 * (on its own it equals Long.MIN_VALUE), so test it with & and != 0 rather than with > 0.
	 */
	public static final long SUPPORT_USE_ABOUT = 0x8000000000000000L;
	/**
	 * Every MOV_ constant is a single bit, and the 43 of them cover bits 0 through 42 exactly
	 * once, so one long can carry any set of movie sizes. Some literals carry extra leading zeros,
	 * up to 18 hex digits, which Java accepts without changing the value. For example,
	 * MOV_720P_FPS120 is 0x4000000000L, bit 38.
	 */
	public static final long MOV_QVGA_FPS15 = 0x00000000000000001L;
	public static final long MOV_QVGA_FPS30 = 0x00000000000000002L;
	public static final long MOV_QVGA_FPS60 = 0x00000000000000004L;
	public static final long MOV_QVGA_FPS120 = 0x00000000000000008L;
	public static final long MOV_QVGA_FPS240 = 0x00000000000000010L;
	public static final long MOV_VGA_FPS15 = 0x00000000000000020L;
	public static final long MOV_VGA_FPS30 = 0x00000000000000040L;
	public static final long MOV_VGA_FPS60 = 0x00000000000000080L;
	public static final long MOV_VGA_FPS120 = 0x00000000000000100L;
	public static final long MOV_SD_FPS15 = 0x00000000000000200L;
	public static final long MOV_SD_FPS30 = 0x00000000000000400L;
	public static final long MOV_SD_FPS60 = 0x00000000000000800L;
	public static final long MOV_SD_FPS120 = 0x00000000000001000L;
	/**
	 * The HD group starts at bit 17 (0x20000). Bits 13 to 16, between the SD and HD groups, belong
	 * to the MOV_WGA_ constants declared further down.
	 */
	public static final long MOV_HD_FPS15 = 0x00000000000020000L;
	public static final long MOV_HD_FPS30 = 0x00000000000040000L;
	public static final long MOV_HD_FPS60 = 0x00000000000080000L;
	public static final long MOV_HD_FPS120 = 0x00000000000100000L;
	public static final long MOV_FULL_HD_FPS15 = 0x00000000000200000L;
	public static final long MOV_FULL_HD_FPS30 = 0x00000000000400000L;
	public static final long MOV_FULL_HD_FPS60 = 0x00000000000800000L;
	public static final long MOV_FULL_HD_FPS120 = 0x00000000001000000L;
	/**
	 * MOV_2K and MOV_4K take bits 29 and 30. The 4:3 group declared just below them uses the lower
	 * bits 25 to 28.
	 */
	public static final long MOV_2K = 0x00000000020000000L;
	public static final long MOV_4K = 0x00000000040000000L;
	public static final long MOV_FULL_HD_4_3_FPS15 = 0x000000000002000000L;
	public static final long MOV_FULL_HD_4_3_FPS30 = 0x000000000004000000L;
	public static final long MOV_FULL_HD_4_3_FPS60 = 0x000000000008000000L;
	public static final long MOV_FULL_HD_4_3_FPS120 = 0x000000000010000000L;
	public static final long MOV_720P_FPS120 = 0x000000004000000000L;
	public static final long MOV_WGA_FPS30 = 0x00000000000004000L;
	public static final long MOV_WGA_FPS60 = 0x00000000000008000L;
	public static final long MOV_WGA_FPS120 = 0x00000000000010000L;
	public static final long MOV_WGA_FPS15 = 0x00000000000002000L;
	/**
	 * From here the values go past bit 31. MOV_WGA_FPS240 is bit 36, MOV_HVGAW_FPS120 is bit 35,
	 * and the square and 1280x960 sizes fill bits 31 to 34, bit 37 and bits 39 to 42.
	 */
	public static final long MOV_WGA_FPS240 = 0x0000001000000000L;
	public static final long MOV_HVGAW_FPS120 = 0x0000000800000000L;
	public static final long MOV_1280x960_FPS30 = 0x0000000200000000L;
	public static final long MOV_1440x1440_FPS30 = 0x0000000080000000L;
	public static final long MOV_1072x1072_FPS30 = 0x0000000100000000L;
	public static final long MOV_2048x2048_FPS30 = 0x0000020000000000L;
	public static final long MOV_2880x2880_FPS30 = 0x0000040000000000L;
	public static final long MOV_1440x1440_FPS60 = 0x0000008000000000L;
	public static final long MOV_1072x1072_FPS60 = 0x0000010000000000L;
	public static final long MOV_1280x960_FPS50 = 0x0000000400000000L;
	public static final long MOV_1280x960_FPS60 = 0x0000002000000000L;


	/**
	 *loop recording
	 * */
	public static final long LOOP_RECORD_OFF = 0x00000001L;
	/**
	 * Loop-record values are single bits from 0x1 to 0x8, but their order does not follow the
	 * durations. LOOP_RECORD_2_MIN has the highest bit, 0x8, above LOOP_RECORD_10_MIN at 0x4.
	 */
	public static final long LOOP_RECORD_5_MIN = 0x00000002L;
	public static final long LOOP_RECORD_10_MIN = 0x00000004L;
	public static final long LOOP_RECORD_2_MIN = 0x00000008L;

	/**
	 * POWER_SUPPLY is 4, one past the three battery states below. Those run from 1 to 3 and are
	 * plain values, not bits, so compare them with ==.
	 */
	public static final int POWER_SUPPLY = 0x00000004;

	public static final int BATTERY_CHARGING = 0x00000001;
	public static final int BATTERY_CHARGE_FINISH = 0x00000002;
	public static final int BATTERY_DISCHARGE = 0x00000003;

	/**
	 * CAMERA_BUSY is 3, the same value as BATTERY_DISCHARGE and RESPONSE_BUSY. A raw 3 means
	 * nothing until you know which field it was read from.
	 */
	public static final int CAMERA_BUSY = 0x00000003;

	/**
	 * command id
	 */
	public static final int CMD_ID_SEND_APP_STATUS = 0x000003E9;
	/**
	 * Command ids from 0x3E9 to 0x405 are the decimal values 1001 to 1029, with no gaps. In places
	 * the declaration order differs from the value order: CMD_ID_SEND_DATE_TIME is 0x3EB but is
	 * listed after 0x3EC and 0x3ED.
	 */
	public static final int CMD_ID_GET_DSC_STATUS = 0x000003EA;
	
	public static final int CMD_ID_GET_DSC_PARM = 0x000003EC;
	public static final int CMD_ID_SET_DSC_PARM = 0x000003ED;
	public static final int CMD_ID_SEND_DATE_TIME = 0x000003EB;
	public static final int CMD_ID_GET_THUMBNAIL = 0x000003EE;
	public static final int CMD_ID_CAPTURE = 0x000003EF;
	public static final int CMD_ID_MOVIE_RECORD = 0x000003F0;
	public static final int CMD_ID_LIVE_STREAM = 0x000003F1;

	public static final int CMD_ID_PLAYBACK_MOVIE = 0x000003F2;
	public static final int CMD_ID_DOWNLOAD_FILE = 0x000003F3;
	public static final int CMD_ID_CANCEL_DOWNLOAD_FILE = 0x000003F4;
	public static final int CMD_ID_DEL_FILE = 0x000003F5;

	public static final int CMD_ID_TOUCH_FOCUS = 0x000003F6;
	public static final int CMD_ID_SET_LENS = 0x000003F7;

	public static final int CMD_ID_SET_DSC_CAP_OPERAT_MODE = 0x000003F8;
	public static final int CMD_ID_NOTIFY_APP_SYSTEM_MSG = 0x000003F9;	

	public static final int CMD_ID_FORMAT_SD = 0x000003FA;
	public static final int CMD_ID_RESET   = 0x000003FB;

	public static final int CMD_ID_GET_DSC_KEY = 0x000003FC;

	public static final int CMD_ID_REGEN_THM_SCN   			= 0x000003FD;
	public static final int CMD_ID_GET_PRIVATE_PROFILE 	= 0x000003FE;
	public static final int CMD_ID_SET_PRIVATE_PROFILE 		= 0x000003FF;
	
	/**
	 * CMD_ID_SET_NFC_AAR is 0x401 and CMD_ID_GET_NFC_AAR is 0x400. Here the getter has the lower
	 * id, unlike the profile pair just above, where GET is 0x3FE and SET is 0x3FF.
	 */
	public static final int CMD_ID_SET_NFC_AAR 				= 0x00000401;	
	public static final int CMD_ID_GET_NFC_AAR 				= 0x00000400;	

	public static final int CMD_ID_GET_VIDEO_ENC_ATTR 		= 0x00000402;
	public static final int CMD_ID_SET_VIDEO_ENC_ATTR 		= 0x00000403;
	public static final int CMD_ID_START_UPDATE_FW 			= 0x00000404;
	public static final int CMD_ID_GET_UPDATE_FW_INFOR 		= 0x00000405;



	/**
	 * The notify ids 0xBB9 to 0xBBC are decimal 3001 to 3004, a block separate from the commands
	 * that start at 1001.
	 */
	public static final int CMD_ID_NOTIFY_DSC_PARA_CHANGE = 0x00000BB9;
	public static final int CMD_ID_NOTIFY_DSC_STATUS = 0x00000BBA;
	public static final int CMD_ID_NOTIFY_DSC_SYSTEM_MSG = 0x00000BBB;
	public static final int CMD_ID_NOTIFY_DSC_NFC_AAR   = 0x00000BBC;
	
	
	/**
	 * CMD_ID_RESPONSE_ERROR is 0x270E, decimal 9998, one below CMD_ID_MAX (0x270F, decimal 9999).
	 * The two mobile ids after it, 0x7D1 and 0x7D2, are decimal 2001 and 2002.
	 */
	public static final int CMD_ID_RESPONSE_ERROR = 0x0000270E;
	public static final int CMD_ID_GET_MOBILE_DEV_NAME = 0x000007D1;
	public static final int CMD_ID_GET_MOBILE_HEARTBEAT = 0x000007D2;

	/**
	 * The mode-switch ids 0x2711 to 0x2715 are decimal 10001 to 10005. All of them are greater
	 * than CMD_ID_MAX (9999), so a range check that stops at CMD_ID_MAX does not include them.
	 */
	public final static int CMD_ID_SET_CAPTURE_MODE = 0x00002711;
	public final static int CMD_ID_SET_RECORD_MODE = 0x00002712;
	public final static int CMD_ID_SET_DSC_PLAY_MODE = 0x00002713;
	public final static int CMD_ID_SET_MOBILE_PLAY_MODE = 0x00002714;
	public final static int CMD_ID_SET_LOOPRECORD_MODE = 0x00002715;




	public static final int CMD_ID_MAX = 0x0000270F;
	
	
	/**
	 * packet types
	 */
	public static final int SYN_REQUEST = 0x80000001;
	/**
	 * Packet-type constants have the top bit set, so as ints they are negative; SYN_REQUEST,
	 * 0x80000001, equals -2147483647. Comparisons with == and switch cases work on them directly,
	 * but sign-sensitive checks such as > 0 do not. APP_KEEP_ALIVE differs from the others in its
	 * top hex digit, 9.
	 */
	public static final int SYN_HEARTBEAT = 0x80000002;
	public static final int SYN_NOTIFY = 0x80000003;
	public static final int APP_KEEP_ALIVE = 0x90002003;

	/**
	 * ack codes sent by the dsc
	 */
	public static final int ACK_RESPONSE = 0x80001001;
	/**
	 * Acknowledgement codes are grouped by the fourth hex digit from the right, which (code >>>
	 * 12) & 0xF extracts. It gives 1 for this first set, 2 for ACK_SESSION_, 3 for ACK_CAP_, 4 for
	 * ACK_REC_, 5 for ACK_LENS_ and 6 for the disk and battery set. code & 0xFFF gives the
	 * position within the group. Example: ACK_CAP_FAIL, 0x80003006, yields group 3, position 6.
	 */
	public static final int ACK_SUCCESS = 0x80001002;
	public static final int ACK_BUSY = 0x80001003;
	public static final int ACK_FAIL = 0x80001004;
	public static final int ACK_ACTION = 0x80001005;
	public static final int ACK_NOT_SUPORT = 0x80001006;

	public static final int ACK_SESSION_OK = 0x80002001;
	public static final int ACK_SESSION_FAIL = 0x80002002;
	public static final int ACK_SESSION_REFUSED = 0x80002003;

	/**
	 * The capture and record sets use the same positions 1 to 6 for the same suffixes, READY
	 * through FAIL. For every pair, the ACK_REC_ code minus the ACK_CAP_ code is 0x1000, as in
	 * 0x80004001 - 0x80003001.
	 */
	public static final int ACK_CAP_READY = 0x80003001;
	public static final int ACK_CAP_BUSY = 0x80003002;
	public static final int ACK_CAP_DISKFULL = 0x80003003;
	public static final int ACK_CAP_LENS_ERROR = 0x80003004;
	public static final int ACK_CAP_FINAL = 0x80003005;
	public static final int ACK_CAP_FAIL = 0x80003006;

	public static final int ACK_REC_READY = 0x80004001;
	public static final int ACK_REC_BUSY = 0x80004002;
	public static final int ACK_REC_DISKFULL = 0x80004003;
	public static final int ACK_REC_LENS_ERROR = 0x80004004;
	public static final int ACK_REC_FINAL = 0x80004005;
	public static final int ACK_REC_FAIL = 0x80004006;

	public static final int ACK_LENS_OK = 0x80005001;
	public static final int ACK_LENS_BUSY = 0x80005002;
	public static final int ACK_LENS_FAIL = 0x80005003;
	public static final int ACK_LENS_PARKING = 0x80005004;
	public static final int ACK_LENS_UNSUPPORT = 0x80005005;
	public static final int ACK_LENS_REINSTALL = 0x80005006;
	public static final int ACK_LENS_ERROR = 0x80005007;

	/**
	 * For each of the six codes in this set, the low digit plus 7 equals the RESPONSE_ constant
	 * with the same suffix. ACK_DISK_PROTECT gives 1 + 7 = 8, which is RESPONSE_DISK_PROTECT, and
	 * ACK_FLASH_NOT_READY gives 6 + 7 = 13, which is RESPONSE_FLASH_NOT_READY.
	 */
	public static final int ACK_DISK_PROTECT = 0x80006001;
	public static final int ACK_DISK_FULL = 0x80006002;
	public static final int ACK_NAND_FULL = 0x80006003;
	public static final int ACK_MAX_FOLDER = 0x80006004;
	public static final int ACK_BATTERY_END_LEVEL = 0x80006005;
	public static final int ACK_FLASH_NOT_READY = 0x80006006;

	/**
	 * Compared as signed ints, ACK_MAX (0x8F000001) is greater than every other ACK_ code. All of
	 * them share the top hex digit 8, and only this one has F as its next digit.
	 */
	public static final int ACK_MAX = 0x8F000001;

	/**
	 * command ack
	 */
	public static final int SUCCESS = 0x00000000;
	/**
	 * FAILURE is written 0xFFFFFFFF, which as an int is -1 and equals RESPONSE_FAILURE. Likewise
	 * SUCCESS equals RESPONSE_SUCCESS (0), and IN_PROGRESS equals RESPONSE_IN_PROGRESS (2).
	 */
	public static final int FAILURE = 0xFFFFFFFF;
	public static final int IN_PROGRESS = 0x00000002;
	/**
	 * As an int, 0xFFFFFFF7 is -9, a value that no RESPONSE_ constant uses.
	 */
	public static final int SESSION_REFUSED = 0xFFFFFFF7;

	/**
	 * response codes
	 */
	public static final int RESPONSE_FAILURE = -1;
	/**
	 * Response codes run from -1 to 13 without gaps. RESPONSE_DISKFULL (5) and RESPONSE_DISK_FULL
	 * (9) are separate values despite their near-identical names.
	 */
	public static final int RESPONSE_SUCCESS = 0;
	public static final int RESPONSE_MEMORY_FULL = 1;
	public static final int RESPONSE_IN_PROGRESS = 2;
	public static final int RESPONSE_BUSY = 3;
	public static final int RESPONSE_READY = 4;
	public static final int RESPONSE_DISKFULL = 5;
	public static final int RESPONSE_LENS_ERROR = 6;
	public static final int RESPONSE_NOT_SUPORT = 7;
	public static final int RESPONSE_DISK_PROTECT = 8;
	public static final int RESPONSE_DISK_FULL = 9;
	public static final int RESPONSE_NAND_FULL = 10;
	public static final int RESPONSE_MAX_FOLDER = 11;
	public static final int RESPONSE_BATTERY_END_LEVEL = 12;
	public static final int RESPONSE_FLASH_NOT_READY = 13;


	/**
	 * app status ids
	 * */
	public static final int APP_STATUS_ID_MODE = 2;
	/**
	 * App status ids 2 to 4 and the dsc status ids below, 5 to 19, share one numbering, so no id
	 * in one group repeats an id in the other.
	 */
	public static final int APP_STATUS_ID_GPS = 3;
	public static final int APP_STATUS_ID_SESSION = 4;

	/**
	 * dsc status ids
	 */
	public static final int DSC_STATUS_ID_PROTOCOL_VER = 5;
	public static final int DSC_STATUS_ID_OPERAT_MODE = 6;
	public static final int DSC_STATUS_ID_NETWORK_STATUS = 7;
	public static final int DSC_STATUS_ID_BATTERY_USAGE = 8;
	public static final int DSC_STATUS_ID_BATTERY_STATUS= 9;
	public static final int DSC_STATUS_ID_REMAINING_RECORD_TIME = 10;
	public static final int DSC_STATUS_ID_CAPTURE_NUMBEROFSHOTS = 11;
	public static final int DSC_STATUS_ID_FLASH_STATUS=12;
	public static final int DSC_STATUS_ID_STORAGE_TYPE = 13;
	public static final int DSC_STATUS_ID_EP_ORIENTATION = 14;
	public static final int DSC_STATUS_ID_LIVE_STATUS = 15;
	public static final int DSC_STATUS_ID_TOTAL_RECORD_TIME = 16;
	public static final int DSC_STATUS_ID_G_SENSOR_ACC = 17;
	public static final int DSC_STATUS_ID_G_SENSOR_ANGLE = 18;  
	public static final int DSC_STATUS_ID_EIS_INFO = 19;  

	/**
	 * Storage types are plain values from 1 to 3, not bits, so compare them with ==.
	 */
	public static final int STORAGE_TYPE_SD = 1;
	public static final int STORAGE_TYPE_NAND = 2;
	public static final int STORAGE_TYPE_NOCARD = 3;

	/**
	 * dsc parameter ids
	 */
	public static final int INFO_ID_EV = 1;
	public static final int INFO_ID_ISO = 2;
	public static final int INFO_ID_SHUTTER = 3;
	public static final int INFO_ID_APERTURE = 4;
	public static final int INFO_ID_ZOOM = 5;
	public static final int INFO_ID_PERIOD_CAP = 6;
	public static final int INFO_ID_TIME_LAPSE_REC = 7;
	public static final int INFO_ID_WB = 8;
	public static final int INFO_ID_FLASH = 9;
	public static final int INFO_ID_CAPTURE_SIZE = 10;
	public static final int INFO_ID_MOVIE_SIZE = 11;
	public static final int INFO_ID_IMG_QUALITY = 12;
	public static final int INFO_ID_FOV	= 13;
	public static final int INFO_ID_COLOR_FILTER = 14;
	public static final int INFO_ID_SCENE = 15;
	public static final int INFO_ID_CAP_MODE = 16;
	public static final int INFO_ID_SELF_CAP_MODE = 17;
	public static final int INFO_ID_CAP_OP_MODE = 18;
	public static final int INFO_ID_BLINK = 19;
  	public static final int INFO_ID_ASCN = 20;
   	public static final int INFO_ID_CS_ASPECT_RATIO = 21;
   	public static final int INFO_ID_FACE_DETECT = 22;
	public static final int INFO_ID_SAVE_RAW = 23;
  	public static final int INFO_ID_ANIMAL_CAP = 24;
	public static final int INFO_ID_BURST_CAPTURE = 25;
	public static final int INFO_ID_LOOP_RECORD = 26;
	public static final int INFO_ID_MOTION_DETECT = 27;
	public static final int INFO_ID_UNFOLD_MODE = 28;
	public static final int INFO_ID_NOTIFY_G_SENSOR = 29;
	/**
	 * INFO_ID_OIS_MODE (31) is declared before INFO_ID_EIS_MODE (30). This does not change either
	 * value, and ids 29 to 34 stay contiguous.
	 */
	public static final int INFO_ID_OIS_MODE = 31;
	public static final int INFO_ID_EIS_MODE = 30;
	public static final int INFO_ID_MOVIE_NIGHT_VIEW = 32;
	public static final int INFO_ID_CAP_ASPECTRATIO_LIST = 33;
	public static final int INFO_ID_DEVICE_SUPPORT_SETTING = 34;	
	/**
	 * Parameter ids run from 1 to 34 with no gaps. INFO_ID_ALL (0) lies below that range and
	 * INFO_ID_MAX (35) is one past it, so 1 <= id < INFO_ID_MAX selects exactly one parameter. A
	 * table indexed directly by id needs INFO_ID_MAX slots, with slot 0 left for INFO_ID_ALL.
	 */
	public static final int INFO_ID_MAX = 35;
	public static final int INFO_ID_ALL = 0;


	/**
	 * EV values are indexes from 0 to 18; the digits in the names are not the stored values.
	 * EV_VALUE_P00, at 9, is the middle, with nine steps on each side, so index - EV_VALUE_P00
	 * gives a signed step count. For example, EV_VALUE_N10 (6) gives -3 and EV_VALUE_P20 (15)
	 * gives 6.
	 */
	public static final int	EV_VALUE_N30	= 0;
	public static final int	EV_VALUE_N27	= 1;
	public static final int	EV_VALUE_N23	= 2;
	public static final int	EV_VALUE_N20	= 3;
	public static final int	EV_VALUE_N17	= 4;
	public static final int	EV_VALUE_N13	= 5;
	public static final int	EV_VALUE_N10	= 6;
	public static final int EV_VALUE_N07	= 7;
	public static final int EV_VALUE_N03	= 8;
	public static final int EV_VALUE_P00	= 9;
	public static final int EV_VALUE_P03	= 10;
	public static final int EV_VALUE_P07	= 11;
	public static final int EV_VALUE_P10	= 12;
	public static final int EV_VALUE_P13	= 13;
	public static final int EV_VALUE_P17	= 14;
	public static final int EV_VALUE_P20	= 15;
	public static final int EV_VALUE_P23	= 16;
	public static final int EV_VALUE_P27	= 17;
	public static final int EV_VALUE_P30	= 18;
	/**
	 * EV_VALUE_COUNT, 19, is one past the last index and equals the number of EV values, so it
	 * works as an array length or an exclusive loop bound.
	 */
	public static final int EV_VALUE_COUNT	= 19;	

	/**
	 * ISO values are also indexes: ISO_VAL_AUTO is 0 and the named speeds are 1 to 8, so a stored
	 * value is not the ISO number itself. ISO_VAL_COUNT, 9, is the number of entries.
	 */
	public static final int ISO_VAL_AUTO	= 0;
	public static final int ISO_VAL_100		= 1;
	public static final int ISO_VAL_200		= 2;
	public static final int ISO_VAL_400		= 3;
	public static final int ISO_VAL_800		= 4;
	public static final int ISO_VAL_1600	= 5;
	public static final int ISO_VAL_3200	= 6;
	public static final int ISO_VAL_6400	= 7;
	public static final int ISO_VAL_12800	= 8;
	public static final int ISO_VAL_COUNT	= 9;

	public static final int APERTURE_TP_1 = 1;
	public static final int APERTURE_TP_2 = 2;

	/**
	 * FOV_OFF is 0, meaning no bit is set, so test it with ==. Testing it with & gives 0 for any
	 * mask. The other FOV values are single bits from 0x1 to 0x8.
	 */
	public static final int FOV_OFF = 0x00000000;
	public static final int FOV_ULTRA_WIDE = 0x00000001;
	public static final int FOV_MEDIUM = 0x00000002;
	public static final int FOV_NARROW = 0x00000004;
	public static final int FOV_CROP = 0x00000008;

	/**
	 * capture size
	 */
	public static final int CS_R_03M = 0x00000001;
	/**
	 * Capture-size values are single bits, with CS_R_nM at bit n for n from 1 to 24; for example,
	 * CS_R_12M = 1 << 12 = 0x1000. CS_R_03M takes the remaining bit, bit 0. All 25 fit in an int
	 * below the sign bit.
	 */
	public static final int CS_R_1M = 0x00000002;
	public static final int CS_R_2M = 0x00000004;
	public static final int CS_R_3M = 0x00000008;
	public static final int CS_R_4M = 0x00000010;
	public static final int CS_R_5M = 0x00000020;
	public static final int CS_R_6M = 0x00000040;
	public static final int CS_R_7M = 0x00000080;
	public static final int CS_R_8M = 0x00000100;
	public static final int CS_R_9M = 0x00000200;
	public static final int CS_R_10M = 0x00000400;
	public static final int CS_R_11M = 0x00000800;
	public static final int CS_R_12M = 0x00001000;
	public static final int CS_R_13M = 0x00002000;
	public static final int CS_R_14M = 0x00004000;
	public static final int CS_R_15M = 0x00008000;
	public static final int CS_R_16M = 0x00010000;
	public static final int CS_R_17M = 0x00020000;
	public static final int CS_R_18M = 0x00040000;
	public static final int CS_R_19M = 0x00080000;
	public static final int CS_R_20M = 0x00100000;
	public static final int CS_R_21M = 0x00200000;
	public static final int CS_R_22M = 0x00400000;
	public static final int CS_R_23M = 0x00800000;
	public static final int CS_R_24M = 0x01000000;

	/**
	 * capture operate mode
	 */
	public static final int DSC_CAP_OP_MODE_P = 0x00000001;
	/**
	 * Capture operate modes are single bits from 0x1 to 0x20000 (bits 0 to 17), one per constant,
	 * so a set of modes fits in one int.
	 */
	public static final int DSC_CAP_OP_MODE_S = 0x00000002;
	public static final int DSC_CAP_OP_MODE_A = 0x00000004;
	public static final int DSC_CAP_OP_MODE_M = 0x00000008;
	public static final int DSC_CAP_OP_MODE_BEAUTY = 0x00000010;
	public static final int DSC_CAP_OP_MODE_ASCN = 0x00000020;
	public static final int DSC_CAP_OP_MODE_MOVIE = 0x00000040;
	public static final int DSC_CAP_OP_MODE_EV_BKT = 0x00000080;
	public static final int DSC_CAP_OP_MODE_MULTI = 0x00000100;
	public static final int DSC_CAP_OP_MODE_WDR = 0x00000200;
	public static final int DSC_CAP_OP_MODE_HDR = 0x00000400;
	public static final int DSC_CAP_OP_MODE_CONT_FAST = 0x00000800;
	public static final int DSC_CAP_OP_MODE_CONT = 0x00001000;
	public static final int DSC_CAP_OP_MODE_LOOP_RECORD = 0x00002000;
	public static final int DSC_CAP_OP_MODE_AUTO = 0x00004000;
	public static final int DSC_CAP_OP_MODE_TIME_LAPSE = 0x00008000;
	public static final int DSC_CAP_OP_MODE_MOVIE_HISPEED = 0x00010000;
	public static final int DSC_CAP_OP_MODE_PANORAMA = 0x00020000;

	// < bit-OR >
	public static final int CAP_MODE_LAST_3						= 0x00000001;
	/**
	 * From CAP_MODE_LAST_3 through CAP_MODE_FIRST_3_AE_BRACKET, each constant takes the next bit,
	 * from 0x1 to 0x4000 (bits 0 to 14).
	 */
	public static final int CAP_MODE_LAST_4						= 0x00000002;
	public static final int CAP_MODE_LAST_5						= 0x00000004;
	public static final int CAP_MODE_FIRST_3					= 0x00000008;
	public static final int CAP_MODE_FIRST_4					= 0x00000010;
	public static final int CAP_MODE_FIRST_5					= 0x00000020;
	public static final int CAP_MODE_FIRST_10					= 0x00000040;
	public static final int CAP_MODE_NO_LIMIT					= 0x00000080;
	public static final int CAP_MODE_HIGH_SPEED					= 0x00000100;
	public static final int CAP_MODE_SUPER_HIGH_SPEED			= 0x00000200;
	public static final int CAP_MODE_FIRST_3_HDR				= 0x00000400;
	public static final int CAP_MODE_FIRST_N_HDR_PRO			= 0x00000800;
	public static final int CAP_MODE_FIRST_4_PHOTO_SOLID		= 0x00001000;
	public static final int CAP_MODE_FIRST_6_MULTI_EXP			= 0x00002000;
	public static final int CAP_MODE_FIRST_3_AE_BRACKET			= 0x00004000;
	/**
	 * CAP_MODE_PERIOD is the int sign bit, so it is negative (Integer.MIN_VALUE). It can be OR-ed
	 * with the bits above without clashing with them; test it with & and != 0.
	 */
	public static final int CAP_MODE_PERIOD						= 0x80000000;
	/**
	 * CAP_MODE_CONT_SHOT_OFF is 0, with no bits set. OR-ing it into a mask changes nothing, and it
	 * can be detected only by comparing the whole value with ==.
	 */
	public static final int CAP_MODE_CONT_SHOT_OFF 				= 0x00000000;

	/**
	 * The CAP_MODE_SELFTIMER_ values and the SELF_CAP_MODE_ values below are the same four
	 * numbers, 0, 1, 2 and 4, pair by pair, so a value from one set equals the matching name in
	 * the other.
	 */
	public static final int CAP_MODE_SELFTIMER_OFF				= 0x00000000;
	
	public static final int CAP_MODE_SELFTIMER_2S				= 0x00000001;
	public static final int CAP_MODE_SELFTIMER_10S				= 0x00000002;
	public static final int CAP_MODE_SELFTIMER_SMILE			= 0x00000004;

	public static final int SELF_CAP_MODE_TIMER_OFF				= 0x00000000;
	public static final int SELF_CAP_MODE_TIMER_2S				= 0x00000001;
	public static final int SELF_CAP_MODE_TIMER_10S				= 0x00000002;
	public static final int SELF_CAP_MODE_SMILE					= 0x00000004;
	

	/**
	 * Animal auto shooting is a plain switch, with 0 for off and 1 for on.
	 */
	public static final int ANIMAL_CAP_MODE_AUTO_SHOOTING_OFF = 0;
	public static final int ANIMAL_CAP_MODE_AUTO_SHOOTING_ON = 1;

	/**
	 * Record states are 1 to 3, so 0 matches none of them.
	 */
	public static final int RECORD_READY = 1;
	public static final int RECORD_START = 2;
	public static final int RECORD_STOP = 3;

	/**
	 * NIGHT_VIEW_ and WIFI_OIS_ use 1 for off and 2 for on. A 0 is neither state, and a test such
	 * as value != 0 cannot tell off from on.
	 */
	public static final int NIGHT_VIEW_OFF = 1;
	public static final int NIGHT_VIEW_ON = 2;

	public static final int WIFI_OIS_OFF = 1;
	public static final int WIFI_OIS_ON = 2;

	/**
	 * SR_OFF and SR_ON are bytes, 0 and 1, so they fit a byte field without a cast. An int 0 or 1
	 * compares equal to them after numeric promotion.
	 */
	public static final byte SR_OFF = 0;
	public static final byte SR_ON = 1;

	/**
	 * render unfold mode
	 */
	public static final int RENDER_UNFOLD_MODE_INIT = -1;
	/**
	 * Render unfold modes are not contiguous: after 0 to 3 the next values are 6, 9 and 10, so
	 * they cannot index a dense seven-entry array directly. RENDER_UNFOLD_MODE_INIT is -1, outside
	 * every other mode value.
	 */
	public static final int RENDER_UNFOLD_MODE_FRONT = 0;
	public static final int RENDER_UNFOLD_MODE_SEGMENT = 1;
	public static final int RENDER_UNFOLD_MODE_RING = 2;
	public static final int RENDER_UNFOLD_MODE_DOME = 3;
	public static final int RENDER_UNFOLD_MODE_PANORAMA = 6;
	public static final int RENDER_UNFOLD_MODE_INDOME = 9;
	public static final int RENDER_UNFOLD_MODE_QUAD = 10;

	/**
	 * lens control
	 */
	public static final int LENS_PARK = 1;
	/**
	 * Lens control values are plain numbers from 1 to 7, compared with ==, not bits.
	 */
	public static final int LENS_TO_STANDBY_POSITION = 2;
	public static final int LENS_TELE = 3;
	public static final int LENS_WIDE = 4;
	public static final int LENS_TELE_CONTINUE = 5;
	public static final int LENS_WIDE_CONTINUE = 6;
	public static final int LENS_STOP = 7;

	/**
	 * playback source
	 */
	public static final int PB_SEL_CAMERA = 1;
	public static final int PB_SEL_PHONE = 2;

	/**
	 * file types
	 */
	public static final int FILE_TYPE_NULL = 0;
	/**
	 * File types run from 0 to 8, with FILE_TYPE_NULL at 0 and FILE_TYPE_UNKNOWN apart at 30. A
	 * range test of 1 <= type <= 8 picks out the other types and excludes both.
	 */
	public static final int FILE_TYPE_THM = 1;
	public static final int FILE_TYPE_SCN = 2;
	public static final int FILE_TYPE_JPG = 3;
	public static final int FILE_TYPE_VIDEO = 4;
	public static final int FILE_TYPE_XML_5 = 5;
	public static final int FILE_TYPE_XML_20 = 6;
	public static final int FILE_TYPE_XML_40 = 7;
	public static final int FILE_TYPE_XML_ALL = 8;
	public static final int FILE_TYPE_UNKNOWN = 30;

	/**
	 * private profile types
	 */
	public static final int PRIVATE_PROFILE_TYPE_ALL = 0;
	/**
	 * PRIVATE_PROFILE_TYPE_ALL is 0 and the single types are 1 to 3, the same layout as
	 * INFO_ID_ALL, where 0 means all.
	 */
	public static final int PRIVATE_PROFILE_TYPE_SSID_PASSWD = 1;
	public static final int PRIVATE_PROFILE_TYPE_POWER_SAVING_TIME = 2;
	public static final int PRIVATE_PROFILE_TYPE_WIFI_SAVING_TIME = 3;

	/**
	 * socket errors, negative errno offset from SOCKET_BASE
	 */
	public static final int SOCKET_BASE = 1000;
	/**
	 * SOCKET_EMIN and SOCKET_EMAX bound the range -999 to -876 inclusive. EMIN is the value
	 * farthest from zero, so a range check is EMIN <= code <= EMAX.
	 */
	public static final int SOCKET_EMIN = -999;
	/**
	 * Adding SOCKET_BASE to any of these codes gives a positive errno number: SOCKET_EPERM gives
	 * -999 + 1000 = 1, SOCKET_ECONNREFUSED gives -889 + 1000 = 111, and SOCKET_EMEDIUMTYPE gives
	 * -876 + 1000 = 124.
	 */
	public static final int SOCKET_EPERM = -999;
	public static final int SOCKET_ENOENT = -998;
	public static final int SOCKET_ESRCH = -997;
	public static final int SOCKET_EINTR = -996;
	public static final int SOCKET_EIO = -995;
	public static final int SOCKET_ENXIO = -994;
	public static final int SOCKET_E2BIG = -993;
	public static final int SOCKET_ENOEXEC = -992;
	public static final int SOCKET_EBADF = -991;
	public static final int SOCKET_ECHILD = -990;
	public static final int SOCKET_EAGAIN = -989;
	/**
	 * SOCKET_EWOULDBLOCK and SOCKET_EAGAIN share -989, so a switch over these constants can have a
	 * case for only one of them; a second case with the same value does not compile. The same
	 * holds for SOCKET_EDEADLK and SOCKET_EDEADLOCK at -965.
	 */
	public static final int SOCKET_EWOULDBLOCK = -989;
	public static final int SOCKET_ENOMEM = -988;
	public static final int SOCKET_EACCES = -987;
	public static final int SOCKET_EFAULT = -986;
	public static final int SOCKET_ENOTBLK = -985;
	public static final int SOCKET_EBUSY = -984;
	public static final int SOCKET_EEXIST = -983;
	public static final int SOCKET_EXDEV = -982;
	public static final int SOCKET_ENODEV = -981;
	public static final int SOCKET_ENOTDIR = -980;
	public static final int SOCKET_EISDIR = -979;
	public static final int SOCKET_EINVAL = -978;
	public static final int SOCKET_ENFILE = -977;
	public static final int SOCKET_EMFILE = -976;
	public static final int SOCKET_ENOTTY = -975;
	public static final int SOCKET_ETXTBSY = -974;
	public static final int SOCKET_EFBIG = -973;
	public static final int SOCKET_ENOSPC = -972;
	public static final int SOCKET_ESPIPE = -971;
	public static final int SOCKET_EROFS = -970;
	public static final int SOCKET_EMLINK = -969;
	public static final int SOCKET_EPIPE = -968;
	public static final int SOCKET_EDOM = -967;
	public static final int SOCKET_ERANGE = -966;
	public static final int SOCKET_EDEADLK = -965;
	public static final int SOCKET_EDEADLOCK = -965;
	public static final int SOCKET_ENAMETOOLONG = -964;
	public static final int SOCKET_ENOLCK = -963;
	public static final int SOCKET_ENOSYS = -962;
	public static final int SOCKET_ENOTEMPTY = -961;
	public static final int SOCKET_ELOOP = -960;
	/**
	 * Not every value in the range has a name. -959 lies between SOCKET_ELOOP and SOCKET_ENOMSG
	 * without one, as does -942 further down, so a code that passes the EMIN to EMAX check may
	 * still match no constant.
	 */
	public static final int SOCKET_ENOMSG = -958;
	public static final int SOCKET_EIDRM = -957;
	public static final int SOCKET_ECHRNG = -956;
	public static final int SOCKET_EL2NSYNC = -955;
	public static final int SOCKET_EL3HLT = -954;
	public static final int SOCKET_EL3RST = -953;
	public static final int SOCKET_ELNRNG = -952;
	public static final int SOCKET_EUNATCH = -951;
	public static final int SOCKET_ENOCSI = -950;
	public static final int SOCKET_EL2HLT = -949;
	public static final int SOCKET_EBADE = -948;
	public static final int SOCKET_EBADR = -947;
	public static final int SOCKET_EXFULL = -946;
	public static final int SOCKET_ENOANO = -945;
	public static final int SOCKET_EBADRQC = -944;
	public static final int SOCKET_EBADSLT = -943;
	public static final int SOCKET_EBFONT = -941;
	public static final int SOCKET_ENOSTR = -940;
	public static final int SOCKET_ENODATA = -939;
	public static final int SOCKET_ETIME = -938;
	public static final int SOCKET_ENOSR = -937;
	public static final int SOCKET_ENONET = -936;
	public static final int SOCKET_ENOPKG = -935;
	public static final int SOCKET_EREMOTE = -934;
	public static final int SOCKET_ENOLINK = -933;
	public static final int SOCKET_EADV = -932;
	public static final int SOCKET_ESRMNT = -931;
	public static final int SOCKET_ECOMM = -930;
	public static final int SOCKET_EPROTO = -929;
	public static final int SOCKET_EMULTIHOP = -928;
	public static final int SOCKET_EDOTDOT = -927;
	public static final int SOCKET_EBADMSG = -926;
	public static final int SOCKET_EOVERFLOW = -925;
	public static final int SOCKET_ENOTUNIQ = -924;
	public static final int SOCKET_EBADFD = -923;
	public static final int SOCKET_EREMCHG = -922;
	public static final int SOCKET_ELIBACC = -921;
	public static final int SOCKET_ELIBBAD = -920;
	public static final int SOCKET_ELIBSCN = -919;
	public static final int SOCKET_ELIBMAX = -918;
	public static final int SOCKET_ELIBEXEC = -917;
	public static final int SOCKET_EILSEQ = -916;
	public static final int SOCKET_ERESTART = -915;
	public static final int SOCKET_ESTRPIPE = -914;
	public static final int SOCKET_EUSERS = -913;
	public static final int SOCKET_ENOTSOCK = -912;
	public static final int SOCKET_EDESTADDRREQ = -911;
	public static final int SOCKET_EMSGSIZE = -910;
	public static final int SOCKET_EPROTOTYPE = -909;
	public static final int SOCKET_ENOPROTOOPT = -908;
	public static final int SOCKET_EPROTONOSUPPORT = -907;
	public static final int SOCKET_ESOCKTNOSUPPORT = -906;
	public static final int SOCKET_EOPNOTSUPP = -905;
	public static final int SOCKET_EPFNOSUPPORT = -904;
	public static final int SOCKET_EAFNOSUPPORT = -903;
	public static final int SOCKET_EADDRINUSE = -902;
	public static final int SOCKET_EADDRNOTAVAIL = -901;
	public static final int SOCKET_ENETDOWN = -900;
	public static final int SOCKET_ENETUNREACH = -899;
	public static final int SOCKET_ENETRESET = -898;
	public static final int SOCKET_ECONNABORTED = -897;
	public static final int SOCKET_ECONNRESET = -896;
	public static final int SOCKET_ENOBUFS = -895;
	public static final int SOCKET_EISCONN = -894;
	public static final int SOCKET_ENOTCONN = -893;
	public static final int SOCKET_ESHUTDOWN = -892;
	public static final int SOCKET_ETOOMANYREFS = -891;
	public static final int SOCKET_ETIMEDOUT = -890;
	public static final int SOCKET_ECONNREFUSED = -889;
	public static final int SOCKET_EHOSTDOWN = -888;
	public static final int SOCKET_EHOSTUNREACH = -887;
	public static final int SOCKET_EALREADY = -886;
	public static final int SOCKET_EINPROGRESS = -885;
	public static final int SOCKET_ESTALE = -884;
	public static final int SOCKET_EUCLEAN = -883;
	public static final int SOCKET_ENOTNAM = -882;
	public static final int SOCKET_ENAVAIL = -881;
	public static final int SOCKET_EISNAM = -880;
	public static final int SOCKET_EREMOTEIO = -879;
	public static final int SOCKET_EDQUOT = -878;
	public static final int SOCKET_ENOMEDIUM = -877;
	public static final int SOCKET_EMEDIUMTYPE = -876;
	/**
	 * SOCKET_EMAX equals SOCKET_EMEDIUMTYPE, so the last named code lies inside the bound, not one
	 * past it.
	 */
	public static final int SOCKET_EMAX = -876;

}
