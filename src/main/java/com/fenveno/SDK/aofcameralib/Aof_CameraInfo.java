/*
 * Translates the numeric codes a camera uses for settings and events into display strings, and
 * defines those codes as public constants. Each setting family has a private table filled by its
 * own init method and read by a pair of getters: one maps a single code, the other maps an array
 * of codes index by index. A constructor must build a table before its getters are used, because
 * every table field starts null and the getters use it without a check. Once built, the tables are
 * only read, since nothing outside the init methods writes to them.
 */
package com.fenveno.SDK.aofcameralib;

import android.support.v4.util.LongSparseArray;
import android.util.SparseArray;

/**
 * The constants are static and can be used without an instance, but every string lookup needs an
 * instance whose constructor built the matching table.
 */
public class Aof_CameraInfo {
    //#################################################################
    // EVENT TYPE
    //#################################################################
    public static final int DSC_ERR_USB_IN = 0x9000000D;
    /**
     * All event and error codes have 0x9 as the top hex digit, so as Java ints they are negative:
     * 0x9000000D is 0x90000000 minus 2^32 plus 13, which is -1879048179. Compare them with ==
     * against int codes, because widening to long without a mask keeps the sign.
     */
    public static final int DSC_ERR_USB_OUT = 0x9000000E;
    public static final int DSC_ERR_HDMI_IN = 0x9000000B;
    public static final int DSC_ERR_HDMI_OUT = 0x9000000C;
    public static final int DSC_ERR_AV_IN = 0x90000007;
    public static final int DSC_ERR_AV_OUT = 0x90000008;
    public static final int DSC_ERR_CARD_IN = 0x90000009;
    public static final int DSC_ERR_CARD_OUT = 0x9000000A;
    public static final int DSC_ERR_DC_IN = 0x9000000F;
    public static final int DSC_ERR_DC_OUT = 0x90000023;
    public static final int DSC_ERR_MDL = 0x90000011;
    public static final int DSC_ERR_BUSY_REJECT = 0x90000012;
    public static final int DSC_INTERRUPT_EVENT = 0x9000001B;
    public static final int DSC_MSG_POWER_OFF = 0x9000001A;
    public static final int DSC_ACTION_FINAL = 0x90000019;
    public static final int DSC_ACTION_REC_FINAL = 0x90000018;
    public static final int DSC_ACTION_CAP_FINAL = 0x90000017;
    public static final int DSC_ACTION_REC_READY = 0x90000016;
    public static final int DSC_ACTION_CAP_READY = 0x90000015;
    public static final int DSC_ACTION_REC_START = 0x90000014;
    public static final int DSC_ACTION_CAP_START = 0x90000013;
    public static final int DSC_ACTION_ENABLE_OP_MODE = 0x90000025;
    public static final int DSC_ACTION_PLAY_FINAL = 0x90000024;
    public static final int DSC_MSG_FW_UPDATE_SUCCESS = 0x90000020;
    /**
     * The low bits do not form one run. General errors and actions sit between 0x90000001 and
     * 0x90000025. Card, lens and battery or saving errors sit in separate ranges at 0x90001xxx,
     * 0x90002xxx and 0x90003xxx.
     */
    public static final int DSC_ERR_DISK_FAIL = 0x90000001;   //Error_disk_fail
    public static final int DSC_ERR_DISK_FULL = 0x90000002;   //Error_disk_full
    public static final int DSC_ERR_NAND_FULL = 0x90000003;   //Error_nand_full
    public static final int DSC_ERR_DISK_PROTECT =  0x90000004;    //Error_disk_protect
    public static final int DSC_ERR_MAX_FOLDER =  0x90000005;   //Error_max_folder
    public static final int DSC_ERR_LENS_ERROR =  0x90000006;   //Eroor_Lens_Error
    public static final int DSC_ERR_HIGH_FPS =  0x90000022;   //Error_HIgh_FPS
    public static final int DSC_ERR_SLOW_CARD =  0x9000001D;   //Error_Slow_Card
    public static final int DSC_ERR_SIZE_LIMIT =  0x9000001E;   //Error_Size_Limit
    public static final int DSC_ERR_TIME_LIMIT =  0x9000001C;   //Error_Time_Limit
    public static final int DSC_ERR_LENS_REINSTALL =  0x90002003;   //Eroor_Lens_Reinstall
    public static final int DSC_ERR_LENS_UNSUPPORT =  0x90002002;   //Eroor_Lens_Unsupport
    public static final int DSC_ERR_LENS_PARKING =  0x90002001;   //Eroor_Lens_Park_Fail
    public static final int DSC_ERR_CARD_IS_NOT_FORMAT =  0x90001001;   //Eroor_Card_Is_Not_Format
    public static final int DSC_ERR_BATTERY_TEMPER =  0x90003001;   //Eroor_Battery_Temperature_High
    public static final int DSC_ERR_POWER_SAVING =  0x90003002;   //Power Saving Mode
    public static final int DSC_ERR_WIFI_SAVING =  0x90003003;   //Wi-Fi Saving Mode
    public static final int DSC_NOTIFY_POSITION_RESULT =  0x9000001F;
    public static final int DSC_ERR_BATTERY_END_LEVEL =  0x90000010;   //Battery_End_Level
    public static final int DSC_MSG_FW_UPDATE_FAIL =  0x90000021;   //FW_Update_Fail

    //#################################################################
    // number of EV definition
    //#################################################################
    public static final int EV_N30 = 0;
    /**
     * EV codes are positions, not bit flags: 0 through 18, which AOF_InitDSC_EV labels from "-3.0"
     * to "3.0". EV_P00 = 9 sits in the middle with the label "0.0". EV_COUNT is 19, one past the
     * last position, so it can size an array or bound a loop over the codes.
     */
    public static final int EV_N27 = 1;
    public static final int EV_N23 = 2;
    public static final int EV_N20 = 3;
    public static final int EV_N17 = 4;
    public static final int EV_N13 = 5;
    public static final int EV_N10 = 6;
    public static final int EV_N07 = 7;
    public static final int EV_N03 = 8;
    public static final int EV_P00 = 9;  //center
    public static final int EV_P03 = 10;
    public static final int EV_P07 = 11;
    public static final int EV_P10 = 12;
    public static final int EV_P13 = 13;
    public static final int EV_P17 = 14;
    public static final int EV_P20 = 15;
    public static final int EV_P23 = 16;
    public static final int EV_P27 = 17;
    public static final int EV_P30 = 18;
    public static final int EV_COUNT = 19;

    //#################################################################
    // number of ISO definition
    //#################################################################
    public static final int ISO_AUTO = 0;   //auto
    /**
     * ISO codes are also consecutive positions, 0 to 8, with ISO_COUNT = 9 one past the end.
     * AOF_InitDSC_ISO stores a label under each one, so ISO_400 = 3 reads back as "ISO400".
     */
    public static final int ISO_100 = 1;    //fix_100
    public static final int ISO_200 = 2;    //fix_200
    public static final int ISO_400 = 3;    //fix_400
    public static final int ISO_800 = 4;    //fix_800
    public static final int ISO_1600 = 5;   //fix_1600
    public static final int ISO_3200 = 6;   //fix_3200
    public static final int ISO_6400 = 7;   //fix_6400
    public static final int ISO_12800 = 8;   //fix_12800
    public static final int ISO_COUNT = 9;

    //#################################################################
    // number of SHUTTER definition
    // "1/4000", "1/2000", "1/1600", "1/1200", "1/1000", "1/800", "1/600", "1/500", "1/400", "1/320", "1/250",
    // "1/200", "1/160", "1/125", "1/100", "1/80", "1/60", "1/50", "1/40", "1/30", "1/25",
    // "1/20", "1/15", "1/13", "1/10", "1/8", "1/6", "1/5", "1/4", "1/3", "1/2.5",
    // "1/2",  "1/1.6", "1/1.3", "1",  "1.3", "1.5", "2",  "2.5", "3",  "4",  "5",  "6",  "8",  "10",  "13", "15", "20", "25", "30", "1/1500"
    //#################################################################
    public static final int SHUTTER_VAL_4000 = 0;
    /**
     * Shutter codes 0 to 49 follow the list above from fastest to slowest. Code 34
     * (SHUTTER_VAL_1S) is the point where the labels switch from fractions to whole or decimal
     * seconds. Code 50, SHUTTER_VAL_1500, sits outside that order at the end, so code order does
     * not match label order for it.
     */
    public static final int SHUTTER_VAL_2000 = 1;
    public static final int SHUTTER_VAL_1600 = 2;
    public static final int SHUTTER_VAL_1200 = 3;
    public static final int SHUTTER_VAL_1000 = 4;
    public static final int SHUTTER_VAL_800 = 5;
    public static final int SHUTTER_VAL_600 = 6;
    public static final int SHUTTER_VAL_500 = 7;
    public static final int SHUTTER_VAL_400 = 8;
    public static final int SHUTTER_VAL_320 = 9;
    public static final int SHUTTER_VAL_250 = 10;
    public static final int SHUTTER_VAL_200 = 11;
    public static final int SHUTTER_VAL_160 = 12;
    public static final int SHUTTER_VAL_125 = 13;
    public static final int SHUTTER_VAL_100 = 14;
    public static final int SHUTTER_VAL_80 = 15;
    public static final int SHUTTER_VAL_60 = 16;
    public static final int SHUTTER_VAL_50 = 17;
    public static final int SHUTTER_VAL_40 = 18;
    public static final int SHUTTER_VAL_30 = 19;
    public static final int SHUTTER_VAL_25 = 20;
    public static final int SHUTTER_VAL_20 = 21;
    public static final int SHUTTER_VAL_15 = 22;
    public static final int SHUTTER_VAL_13 = 23;
    public static final int SHUTTER_VAL_10 = 24;
    public static final int SHUTTER_VAL_8 = 25;
    public static final int SHUTTER_VAL_6 = 26;
    public static final int SHUTTER_VAL_5 = 27;
    public static final int SHUTTER_VAL_4 = 28;
    public static final int SHUTTER_VAL_3 = 29;
    public static final int SHUTTER_VAL_2P5 = 30;
    public static final int SHUTTER_VAL_2 = 31;
    public static final int SHUTTER_VAL_1P6 = 32;
    public static final int SHUTTER_VAL_1P3 = 33;
    public static final int SHUTTER_VAL_1S = 34;
    public static final int SHUTTER_VAL_1P3S = 35;
    public static final int SHUTTER_VAL_1P5S = 36;
    public static final int SHUTTER_VAL_2S = 37;
    public static final int SHUTTER_VAL_2P5S = 38;
    public static final int SHUTTER_VAL_3S = 39;
    public static final int SHUTTER_VAL_4S = 40;
    public static final int SHUTTER_VAL_5S = 41;
    public static final int SHUTTER_VAL_6S = 42;
    public static final int SHUTTER_VAL_8S = 43;
    public static final int SHUTTER_VAL_10S = 44;
    public static final int SHUTTER_VAL_13S = 45;
    public static final int SHUTTER_VAL_15S = 46;
    public static final int SHUTTER_VAL_20S = 47;
    public static final int SHUTTER_VAL_25S = 48;
    public static final int SHUTTER_VAL_30S = 49;
    public static final int SHUTTER_VAL_1500 = 50;

    //#################################################################
    // number of CS_SIZE definition
    //#################################################################
    public static final int CS_03M  = 0x00000001;
    /**
     * Capture size codes are single-bit flags, one per size, so a set of sizes can travel in one
     * int mask. CS_24M = 0x01000000 is bit 24, which leaves bits 25 to 31 unused here.
     * AOF_InitDSC_CSSIZE labels bit 0 as "VGA".
     */
    public static final int CS_1M   = 0x00000002;
    public static final int CS_2M   = 0x00000004;
    public static final int CS_3M   = 0x00000008;
    public static final int CS_4M   = 0x00000010;
    public static final int CS_5M   = 0x00000020;
    public static final int CS_6M   = 0x00000040;
    public static final int CS_7M   = 0x00000080;
    public static final int CS_8M   = 0x00000100;
    public static final int CS_9M   = 0x00000200;
    public static final int CS_10M  = 0x00000400;
    public static final int CS_11M  = 0x00000800;
    public static final int CS_12M  = 0x00001000;
    public static final int CS_13M  = 0x00002000;
    public static final int CS_14M  = 0x00004000;
    public static final int CS_15M  = 0x00008000;
    public static final int CS_16M  = 0x00010000;
    public static final int CS_17M  = 0x00020000;
    public static final int CS_18M  = 0x00040000;
    public static final int CS_19M  = 0x00080000;
    public static final int CS_20M  = 0x00100000;
    public static final int CS_21M  = 0x00200000;
    public static final int CS_22M  = 0x00400000;
    public static final int CS_23M  = 0x00800000;
    public static final int CS_24M  = 0x01000000;

    //#################################################################
    // number of CS_ASPECT_RATIO definition
    //#################################################################
    public static final int CS_ASPECTRATIO_4_3 = 1;
    /**
     * Aspect ratio codes are plain values 1 to 4, not bit flags, so two ratios cannot be combined
     * into one mask. They match the keys of the aspect table.
     */
    public static final int CS_ASPECTRATIO_3_2 = 2;
    public static final int CS_ASPECTRATIO_16_9 = 3;
    public static final int CS_ASPECTRATIO_1_1 = 4;

    //#################################################################
    // number of FLASH definition
    //#################################################################
    public static final int FLASH_OFF = 0x00000001;
    /**
     * Flash codes are single-bit flags from bit 0 to bit 9, plus FLASH_NOT_SUPPORT in bit 31. That
     * value is Integer.MIN_VALUE as an int, so it is negative and sorts first among the flash
     * table's keys.
     */
    public static final int FLASH_AUTO          = 0x00000002;
    public static final int FLASH_ON            = 0x00000004;
    public static final int FLASH_SLOW          = 0x00000008;
    public static final int FLASH_REDSLOW       = 0x00000010;
    public static final int FLASH_REDEYE        = 0x00000020;
    public static final int FLASH_REAR          = 0x00000040;
    public static final int FLASH_REDEYE_REAR   = 0x00000080;
    public static final int FLASH_FRONT         = 0x00000100;
    public static final int FLASH_REDEYE_FRONT  = 0x00000200;
    public static final int FLASH_NOT_SUPPORT   = 0x80000000;

    /**
     * Status IDs select one status item. DSC_STATUS_ALL is 0, and the others cover every value
     * from 0x0005 through 0x0013 with no gaps, though they are listed here out of numeric order.
     */
    public static final int DSC_STATUS_ALL = 0x0000;
    public static final int DSC_STATUS_BATTERY_STATUS = 0x0009;
    public static final int DSC_STATUS_BATTERY_USAGE = 0x0008;
    public static final int DSC_STATUS_CAPTURE_NUMBEROFSHOTS = 0x000B;
    public static final int DSC_STATUS_EP_ORIENTATION = 0x000E;
    public static final int DSC_STATUS_FLASH_STATUS = 0x000C;
    public static final int DSC_STATUS_G_SENSOR_ACC = 0x0011;
    public static final int DSC_STATUS_G_SENSOR_ANGLE = 0x0012;
    public static final int DSC_STATUS_ID_EIS_INFO = 0x0013;
    public static final int DSC_STATUS_LIVE_STATUS = 0x000F;
    public static final int DSC_STATUS_NETWORK_STATUS = 0x0007;
    public static final int DSC_STATUS_OPERAT_MODE = 0x0006;
    public static final int DSC_STATUS_PROTOCOL_VER = 0x0005;
    public static final int DSC_STATUS_REMAINING_RECORD_TIME = 0x000A;
    public static final int DSC_STATUS_STORAGE_TYPE = 0x000D;
    public static final int DSC_STATUS_TOTAL_RECORD_TIME = 0x0010;

    /**
     * Info IDs name the setting families and run from INFO_ID_ALL = 0 through 0x0022 with no gaps.
     * INFO_ID_MAX = 0x0023 is one past the last. The one-argument constructor switches on these
     * values, but only some of them have a table to build.
     */
    public static final int INFO_ID_ALL = 0x0000;
    public static final int INFO_ID_EV = 0x0001;
    public static final int INFO_ID_ISO = 0x0002;
    public static final int INFO_ID_SHUTTER = 0x0003;
    public static final int INFO_ID_APERTURE = 0x0004;
    public static final int INFO_ID_ZOOM = 0x0005;
    public static final int INFO_ID_PERIOD_CAP = 0x0006;
    public static final int INFO_ID_TIME_LAPSE_REC = 0x0007;
    public static final int INFO_ID_WB = 0x0008;
    public static final int INFO_ID_FLASH = 0x0009;
    public static final int INFO_ID_CAPTURE_SIZE = 0x000A;
    public static final int INFO_ID_MOVIE_SIZE = 0x000B;
    public static final int INFO_ID_IMG_QUALITY = 0x000C;
    public static final int INFO_ID_FOV = 0x000D;
    public static final int INFO_ID_COLOR_FILTER = 0x000E;
    public static final int INFO_ID_SCENE = 0x000F;
    public static final int INFO_ID_CAP_MODE = 0x0010;
    public static final int INFO_ID_SELF_CAP_MODE = 0x0011;
    public static final int INFO_ID_CAP_OP_MODE = 0x0012;
    public static final int INFO_ID_BLINK = 0x0013;
    public static final int INFO_ID_ASCN = 0x0014;
    public static final int INFO_ID_CS_ASPECT_RATIO = 0x0015;
    public static final int INFO_ID_FACE_DETECT = 0x0016;
    public static final int INFO_ID_SAVE_RAW = 0x0017;
    public static final int INFO_ID_ANIMAL_CAP = 0x0018;
    public static final int INFO_ID_BURST_CAPTURE = 0x0019;
    public static final int INFO_ID_LOOP_RECORD = 0x001A;
    public static final int INFO_ID_MOTION_DETECT = 0x001B;
    public static final int INFO_ID_UNFOLD_MODE = 0x001C;
    public static final int INFO_ID_NOTIFY_G_SENSOR = 0x001D;
    public static final int INFO_ID_EIS_MODE = 0x001E;
    public static final int INFO_ID_OIS_MODE = 0x001F;
    public static final int INFO_ID_MOVIE_NIGHT_VIEW = 0x0020;
    public static final int INFO_ID_CAP_ASPECTRATIO_LIST = 0x0021;
    public static final int INFO_ID_DEVICE_SUPPORT_SETTING = 0x0022;
    public static final int INFO_ID_MAX = 0x0023;

    /**
     * Field-of-view codes are single-bit flags 1, 2, 4 and 8. AOF_InitDSC_FOV uses these same
     * constants as its keys, so labels and codes stay tied together.
     */
    public static final int FOV_ULTRA_WIDE = 0x0001;
    public static final int FOV_MEDIUM = 0x0002;
    public static final int FOV_NARROW = 0x0004;
    public static final int FOV_CROP = 0x0008;


    //Movie size
    public static final long MOV_QVGA_FPS15 = (1L << 0);
    /**
     * Movie size codes are bits of a long mask, from bit 0 to bit 42, so they need the long type.
     * From bit 31 up they do not fit a positive int: 1 << 31 without the L suffix gives a negative
     * int, and 1 << 32 wraps to 1. AOF_InitDSC_MOVIESIZE uses the same shift expressions as keys.
     */
    public static final long MOV_QVGA_FPS30 = (1L << 1);
    public static final long MOV_QVGA_FPS60 = (1L << 2);
    public static final long MOV_QVGA_FPS120 = (1L << 3);
    public static final long MOV_QVGA_FPS240 = (1L << 4);
    public static final long MOV_VGA_FPS15 = (1L << 5);
    public static final long MOV_VGA_FPS30 = (1L << 6);
    public static final long MOV_VGA_FPS60 = (1L << 7);
    public static final long MOV_VGA_FPS120 = (1L << 8);
    public static final long MOV_SD_FPS15 = (1L << 9);
    public static final long MOV_SD_FPS30 = (1L << 10);
    public static final long MOV_SD_FPS60 = (1L << 11);
    public static final long MOV_SD_FPS120 = (1L << 12);
    public static final long MOV_WGA_FPS15 = (1L << 13);
    public static final long MOV_WGA_FPS30 = (1L << 14);
    public static final long MOV_WGA_FPS60 = (1L << 15);
    public static final long MOV_WGA_FPS120 = (1L << 16);

    public static final long MOV_HD_FPS15 = (1L << 17);
    public static final long MOV_HD_FPS30 = (1L << 18);
    public static final long MOV_HD_FPS60 = (1L << 19);
    public static final long MOV_HD_FPS120 = (1L << 20);

    public static final long MOV_FULL_HD_FPS15 = (1L << 21);
    public static final long MOV_FULL_HD_FPS30 = (1L << 22);
    public static final long MOV_FULL_HD_FPS60 = (1L << 23);
    public static final long MOV_FULL_HD_FPS120 = (1L << 24);

    public static final long MOV_FULL_HD_4_3_FPS15 = (1L << 25);
    public static final long MOV_FULL_HD_4_3_FPS30 = (1L << 26);
    public static final long MOV_FULL_HD_4_3_FPS60 = (1L << 27);
    public static final long MOV_FULL_HD_4_3_FPS120 = (1L << 28);

    public static final long MOV_2K = (1L << 29);
    public static final long MOV_4K = (1L << 30);

    public static final long MOV_1440x1440_FPS30 = (1L << 31);
    public static final long MOV_1072x1072_FPS30 = (1L << 32);
    public static final long MOV_1280x960_FPS30 = (1L << 33);
    public static final long MOV_1280x960_FPS50 = (1L << 34);

    public static final long MOV_HVGAW_FPS120 = (1L << 35);
    public static final long MOV_WGA_FPS240 = (1L << 36);
    public static final long MOV_1280x960_FPS60 = (1L << 37);
    public static final long MOV_720P_FPS120 = (1L << 38);
    public static final long MOV_1440x1440_FPS60 = (1L << 39);
    public static final long MOV_1072x1072_FPS60 = (1L << 40);
    public static final long MOV_2048x2048_FPS30 = (1L << 41);
    public static final long MOV_2880x2880_FPS30 = (1L << 42);

    //Zoom
    public static final int ZOOM_NONE = 0x0000;
    /**
     * Zoom type flags: ZOOM_NONE is 0, meaning no bit set, and optical, digital and hybrid each
     * take one bit.
     */
    public static final int ZOOM_OPT = 0x0001;
    public static final int ZOOM_DIG = 0x0002;
    public static final int ZOOM_HYB = 0x0004;

    //White Balance
    public static final int WB_AUTO = 0x0001;
    /**
     * White balance codes are single-bit flags from bit 0 to bit 17, with WB_CUSTOM in bit 30 and
     * WB_BKT in bit 31. WB_BKT is negative as an int. The WB table uses the same literal values as
     * keys.
     */
    public static final int WB_DAYLIGHT = 0x0002;
    public static final int WB_CLOUDY = 0x0004;
    public static final int WB_SHADE = 0x0008;

    public static final int WB_CWF = 0x00000010;
    public static final int WB_EXD_6500 = 0x00000020;
    public static final int WB_EXN_5000 = 0x00000040;
    public static final int WB_TUNGSTEN = 0x00000080;

    public static final int WB_DAYLIGHT_II = 0x00000100;
    public static final int WB_STROBE = 0x00000200;
    public static final int WB_REFERENCE = 0x00000400;
    public static final int WB_CWF_II = 0x00000800;

    public static final int WB_TUNGSTEN_II = 0x00001000;
    public static final int WB_WATER = 0x00002000;
    public static final int WB_CTTABLE = 0x00004000;
    public static final int WB_4500K = 0x00008000;

    public static final int WB_TUNGSTEN_III = 0x00010000;
    public static final int WB_CWF_III = 0x00020000;
    public static final int WB_CUSTOM = 0x40000000;
    public static final int WB_BKT = 0x80000000;

    //Self-Timer
    public static final int SELF_TIMER_OFF = 0x0000;
    /**
     * SELF_TIMER_OFF is 0 and the other three self-timer codes are single bits. They match the
     * keys of the self-timer table.
     */
    public static final int SELF_TIMER_2S = 0x0001;
    public static final int SELF_TIMER_10S = 0x0002;
    public static final int SELF_SMILE = 0x0004;

    //Battery
    public static final int POWER_SUPPLY = 0x0004;
    /**
     * Battery status values are plain codes 1 to 4, not flags, and are listed out of numeric
     * order.
     */
    public static final int BATTERY_CHARGING = 0x0001;
    public static final int BATTERY_DISCHARGE = 0x0003;
    public static final int BATTERY_CHARGE_FINISH = 0x0002;

    //Storage Type
    public static final int STORAGE_TYPE_SD = 0x0001;
    /**
     * Storage types are plain values 1 to 3, not flags, so exactly one is reported at a time.
     */
    public static final int STORAGE_TYPE_NAND = 0x0002;
    public static final int STORAGE_TYPE_NOCARD = 0x0003;

    //EP orientation
    public static final int DSC_EP_ORIENTATION_0 = 0x00;
    /**
     * Orientation codes are 0 to 3, in the same order as the 0, 90, 180 and 270 in the constant
     * names. Code times 90 gives the angle in each name: 2 × 90 = 180 for DSC_EP_ORIENTATION_180.
     */
    public static final int DSC_EP_ORIENTATION_90 = 0x01;
    public static final int DSC_EP_ORIENTATION_180 = 0x02;
    public static final int DSC_EP_ORIENTATION_270 = 0x03;

    //Scene mode
    public static final int SCENE_OFF = 0x0000;
    /**
     * SCENE_OFF is 0 and the other scene codes are single-bit flags from 0x0001 to 0x2000, listed
     * here out of bit order. The scene table stores them under the same values.
     */
    public static final int SCENE_CHILDREN = 0x0040;
    public static final int SCENE_FACE_BEUTIFIER = 0x0002;
    public static final int SCENE_FIREWORKS = 0x0010;
    public static final int SCENE_HANDHELD_NIGHT = 0x0001;
    public static final int SCENE_MULTI_EXPOSURE = 0x0020;
    public static final int SCENE_NIGHT_PORTRAIT = 0x0080;
    public static final int SCENE_LANDSCAPE = 0x0200;
    public static final int SCENE_PANORAMA = 0x0400;
    public static final int SCENE_PARTY = 0x2000;
    public static final int SCENE_SPORT = 0x0004;
    public static final int SCENE_SUNSET = 0x0008;
    public static final int SCENE_PORTRAIT = 0x0100;
    public static final int SCENE_SNOW = 0x1000;
    public static final int SCENE_CAT_DOG = 0x0800;

    //Private profile
    public static final int PRIVATE_PROFILE_TYPE_ALL = 0x0000;
    /**
     * Private profile types are plain values 0 to 3, with 0 named ALL in the same pattern as
     * INFO_ID_ALL and DSC_STATUS_ALL.
     */
    public static final int PRIVATE_PROFILE_TYPE_SSID_PASSWD = 0x0001;
    public static final int PRIVATE_PROFILE_TYPE_POWER_SAVING_TIME = 0x0002;
    public static final int PRIVATE_PROFILE_TYPE_WIFI_SAVING_TIME = 0x0003;

    //Unfold mode
    public static final int UNFOLD_MODE_FRONT = 0x0001;
    /**
     * Unfold modes are plain values 1 to 7, not flags, so only one mode can be expressed per
     * value.
     */
    public static final int UNFOLD_MODE_SEG = 0x0002;
    public static final int UNFOLD_MODE_RING = 0x0003;
    public static final int UNFOLD_MODE_DOME = 0x0004;
    public static final int UNFOLD_MODE_PANORAMA = 0x0005;
    public static final int UNFOLD_MODE_INDOME = 0x0006;
    public static final int UNFOLD_MODE_QUAD = 0x0007;

    //EIS Mode
    public static final long EIS_DISABLE = 0x0001;
    /**
     * EIS_DISABLE and EIS_OFF share the value 1, and EIS_ENABLE and EIS_ON share 2, so a received
     * value cannot tell the two pairs apart. All four are long.
     */
    public static final long EIS_ENABLE = 0x0002;

    //EIS Mode
    public static final long EIS_OFF = 0x0001;
    public static final long EIS_ON = 0x0002;

    //Loop record
    public static final long LOOP_RECORD_5_MIN = 0x0002;
    /**
     * Loop record codes are single bits of a long. OFF is bit 0 and the minute settings take bits
     * 1 to 3, which is why 2 minutes (0x0008) has a higher code than 10 minutes (0x0004).
     * AOF_InitDSC_LOOPRECORD writes the same values as 1L << 0 to 1L << 3.
     */
    public static final long LOOP_RECORD_10_MIN = 0x0004;
    public static final long LOOP_RECORD_2_MIN = 0x0008;
    public static final long LOOP_RECORD_OFF = 0x0001;

    //OP_MODE
    private SparseArray<String> m_DSC_OP_MODE = null;
    /**
     * Each table field stays null until its init method runs, and which init methods run depends
     * on the constructor used. A getter on a null table throws NullPointerException. m_DSC_OP_MODE
     * has no public constants for its keys, which are the powers of two from 1 to 0x10000.
     */
    private SparseArray<String> m_DSC_WB = null;

    //EV
    private SparseArray<String> m_DSC_EV = null;
    /**
     * The EV, ISO, shutter and aspect tables are keyed by plain positions or values; the others
     * are keyed by single-bit codes. Movie size, loop record and color filter use LongSparseArray
     * because their codes, or the constants that match them, are long.
     */
    private SparseArray<String> m_DSC_ISO = null;
    private SparseArray<String> m_DSC_SHUTTER = null;
    private SparseArray<String> m_DSC_CSSIZE = null;
    private SparseArray<String> m_DSC_FLASH = null;
    private SparseArray<String> m_DSC_SCENEINFO = null;
    private SparseArray<String> m_DSC_SELFTIMER = null;
    private LongSparseArray<String> m_DSC_MOVIESIZE = null;
    private SparseArray<String> m_DSC_ASPECT = null;
    private LongSparseArray<String> m_DSC_LOOPRECORD = null;
    private LongSparseArray<String> m_DSC_COLORFILTER = null;
    private SparseArray<String> m_DSC_FOV = null;

    /**
     * Builds every table except the color filter table, so after this constructor
     * m_DSC_COLORFILTER is null and only the color filter getters cannot be used. Each init method
     * creates a fresh table of its own, so the call order here does not matter.
     */
    public Aof_CameraInfo()
    {
        AOF_InitDSC_OPMODE();
        AOF_InitDSC_WB();
        AOF_InitDSC_EV();
        AOF_InitDSC_ISO();
        AOF_InitDSC_SHUTTER();
        AOF_InitDSC_CSSIZE();
        AOF_InitDSC_FLASH();
        AOF_InitDSC_SCENEINFO();
        AOF_InitDSC_SELFTIMER();
        AOF_InitDSC_MOVIESIZE();
        AOF_InitDSC_ASPECT();
        AOF_InitDSC_LOOPRECORD();
        AOF_InitDSC_FOV();
    }

    // Initializes only the lookup table for the given INFO_ID (0 = most tables)
    public Aof_CameraInfo(int infoId)
    {
        // INFO_ID_ALL builds every table except the FOV table, which is the reverse of the
        // no-argument constructor. Any other listed ID builds only its own table. IDs with no
        // case, such as INFO_ID_ZOOM or INFO_ID_SCENE, fall to default and leave every field null.
        // For example, new Aof_CameraInfo(INFO_ID_ISO) serves ISO lookups, but its EV getters
        // would throw.
        switch(infoId)
        {
            case INFO_ID_ALL:
                AOF_InitDSC_OPMODE();
                AOF_InitDSC_WB();
                AOF_InitDSC_EV();
                AOF_InitDSC_ISO();
                AOF_InitDSC_SHUTTER();
                AOF_InitDSC_CSSIZE();
                AOF_InitDSC_FLASH();
                AOF_InitDSC_SCENEINFO();
                AOF_InitDSC_SELFTIMER();
                AOF_InitDSC_MOVIESIZE();
                AOF_InitDSC_ASPECT();
                AOF_InitDSC_LOOPRECORD();
                // Only this case and INFO_ID_COLOR_FILTER fill the color filter table.
                AOF_InitDSC_COLORFILTER();
                break;
            case INFO_ID_EV:
                AOF_InitDSC_EV();
                break;
            case INFO_ID_ISO:
                AOF_InitDSC_ISO();
                break;
            case INFO_ID_SHUTTER:
                AOF_InitDSC_SHUTTER();
                break;
            case INFO_ID_CAPTURE_SIZE:
                AOF_InitDSC_CSSIZE();
                break;
            case INFO_ID_MOVIE_SIZE:
                AOF_InitDSC_MOVIESIZE();
                break;
            case INFO_ID_WB:
                AOF_InitDSC_WB();
                break;
            case INFO_ID_FLASH:
                AOF_InitDSC_FLASH();
                break;
            case INFO_ID_COLOR_FILTER:
                AOF_InitDSC_COLORFILTER();
                break;
            // Self-timer labels are reached through INFO_ID_SELF_CAP_MODE, and the operation mode
            // table through INFO_ID_CAP_OP_MODE, so the ID names differ from the table names.
            case INFO_ID_SELF_CAP_MODE:
                AOF_InitDSC_SELFTIMER();
                break;
            case INFO_ID_CAP_OP_MODE:
                AOF_InitDSC_OPMODE();
                break;
            case INFO_ID_LOOP_RECORD:
                AOF_InitDSC_LOOPRECORD();
                break;
            case INFO_ID_CS_ASPECT_RATIO:
                AOF_InitDSC_ASPECT();
                break;
            case INFO_ID_FOV:
                AOF_InitDSC_FOV();
                break;
            default:
                break;
        }

    }

    /**
     * Operation modes are keyed by single powers of two, from 1 through 0x00010000 (bit 16),
     * written in decimal up to 16384 and in hex after that. A combined mask such as 3 has no
     * entry, so each bit has to be looked up alone.
     */
    private void AOF_InitDSC_OPMODE()
    {
        m_DSC_OP_MODE = new SparseArray<String>();
        m_DSC_OP_MODE.put(1, "Program AE");
        m_DSC_OP_MODE.put(2, "Shutter priority");
        m_DSC_OP_MODE.put(4, "Aperture priority");
        m_DSC_OP_MODE.put(8, "Manual Mode");
        m_DSC_OP_MODE.put(16, "Face Beautifier");
        m_DSC_OP_MODE.put(32, "Auto Scene");
        m_DSC_OP_MODE.put(64, "Recording");
        m_DSC_OP_MODE.put(128, "AE bracketing");
        m_DSC_OP_MODE.put(256, "Multi Focus");
        m_DSC_OP_MODE.put(512, "WDR");
        m_DSC_OP_MODE.put(1024, "HDR");
        m_DSC_OP_MODE.put(2048, "Cont.Shot Fast");
        m_DSC_OP_MODE.put(4096, "Cont.Shot");
        m_DSC_OP_MODE.put(8192, "Loop record");
        m_DSC_OP_MODE.put(16384, "Auto");
        m_DSC_OP_MODE.put(0x00008000, "Time Lapse");
        m_DSC_OP_MODE.put(0x00010000, "Movie HiSpeed");
    }
    /**
     * Looks up each code in turn and stores the label at the same index, so the result always has
     * value_list.length entries. SparseArray.get returns null for a missing key, so unknown codes
     * give null entries rather than errors. An empty input gives an empty array, and a null input
     * throws when value_list.length is read.
     */
    public String[] AOF_GetDSC_OPMODE_Content( int[] value_list)
    {
        String[] rlt = new String[value_list.length];
        for(int i = 0; i < value_list.length; i++)
        {
            rlt[i] = m_DSC_OP_MODE.get(value_list[i]);
        }
        return rlt;
    }
    /**
     * Returns the label for one code, or null if the table has no such key. With bit-flag codes,
     * pass a single bit: 0x00000010 gives "Face Beautifier", but 0x00000011 gives null.
     */
    public String AOF_GetDSC_OPMODE_Content_At(int value)
    {
        return m_DSC_OP_MODE.get(value);
    }
    /**
     * The keys are the same bit values as the WB_ constants. 0x80000000 is a negative int key, and
     * SparseArray keeps its keys sorted, so that key sits ahead of 0x00000001 internally; lookups
     * by value are not affected.
     */
    private void AOF_InitDSC_WB()
    {
        m_DSC_WB = new SparseArray<String>();
        m_DSC_WB.put(0x00000001, "Auto");
        m_DSC_WB.put(0x00000002, "DAYLIGHT");
        m_DSC_WB.put(0x00000004, "CLOUDY");
        m_DSC_WB.put(0x00000008, "SHADE");
        m_DSC_WB.put(0x00000010, "CWF");

        m_DSC_WB.put(0x00000020, "EXD_6500");
        m_DSC_WB.put(0x00000040, "EXN_5000");
        m_DSC_WB.put(0x00000080, "TUNGSTEN");
        m_DSC_WB.put(0x00000100, "DAYLIGHT_II");
        m_DSC_WB.put(0x00000200, "STROBE");

        m_DSC_WB.put(0x00000400, "REFERENCE");
        m_DSC_WB.put(0x00000800, "CWF_II");
        m_DSC_WB.put(0x00001000, "TUNGSTEN_II");
        m_DSC_WB.put(0x00002000, "WATER");
        m_DSC_WB.put(0x00004000, "CTTABLE");

        m_DSC_WB.put(0x00008000, "4500K");
        m_DSC_WB.put(0x00010000, "TUNGSTEN_III");
        m_DSC_WB.put(0x00020000, "CWF_III");

        m_DSC_WB.put(0x40000000, "CUSTOM");
        m_DSC_WB.put(0x80000000, "BKT");
    }

    /**
     * Works like the operation mode array getter: the result lines up index by index with
     * value_list, with null wherever a code has no label, such as a mask with two white balance
     * bits set.
     */
    public String[] AOF_GetDSC_WB_Content( int[] value_list)
    {
        String[] rlt = new String[value_list.length];
        for(int i = 0; i < value_list.length; i++)
        {
            rlt[i] = m_DSC_WB.get(value_list[i]);
        }
        return rlt;
    }

    /**
     * Accepts a value taken straight from a WB_ constant: AOF_GetDSC_WB_Content_At(WB_TUNGSTEN)
     * finds key 0x00000080 and returns "TUNGSTEN".
     */
    public String AOF_GetDSC_WB_Content_At(int value)
    {
        return m_DSC_WB.get(value);
    }


    /**
     * Keys 0 to 18 line up with EV_N30 to EV_P30. Moving outward from "0.0", the label steps
     * alternate between 0.3 and 0.4 (0.0, 0.3, 0.7, 1.0 and so on), which are rounded thirds.
     */
    private void AOF_InitDSC_EV()
    {
        m_DSC_EV = new SparseArray<String>();
        m_DSC_EV.put(0, "-3.0");
        m_DSC_EV.put(1, "-2.7");
        m_DSC_EV.put(2, "-2.3");
        m_DSC_EV.put(3, "-2.0");
        m_DSC_EV.put(4, "-1.7");
        m_DSC_EV.put(5, "-1.3");
        m_DSC_EV.put(6, "-1.0");
        m_DSC_EV.put(7, "-0.7");
        m_DSC_EV.put(8, "-0.3");
        m_DSC_EV.put(9, "0.0");
        m_DSC_EV.put(10, "0.3");
        m_DSC_EV.put(11, "0.7");
        m_DSC_EV.put(12, "1.0");
        m_DSC_EV.put(13, "1.3");
        m_DSC_EV.put(14, "1.7");
        m_DSC_EV.put(15, "2.0");
        m_DSC_EV.put(16, "2.3");
        m_DSC_EV.put(17, "2.7");
        m_DSC_EV.put(18, "3.0");
    }

    /**
     * Returns labels index by index. A negative value, or a value of EV_COUNT or above, has no key
     * and yields null at that index.
     */
    public String[] AOF_GetDSC_EV_Content( int[] value_list)
    {
        String[] rlt = new String[value_list.length];
        for(int i = 0; i < value_list.length; i++)
        {
            rlt[i] = m_DSC_EV.get(value_list[i]);
        }
        return rlt;
    }
    /**
     * Example: EV_N13 is 5 and finds "-1.3", while EV_COUNT, which is 19, finds nothing and
     * returns null.
     */
    public String AOF_GetDSC_EV_Content_At(int value)
    {
        return m_DSC_EV.get(value);
    }
    /**
     * Keys 0 to 8 match ISO_AUTO to ISO_12800, so a loop bounded by ISO_COUNT collects every
     * label.
     */
    private void AOF_InitDSC_ISO()
    {
        m_DSC_ISO = new SparseArray<String>();
        m_DSC_ISO.put(0, "AutoISO");
        m_DSC_ISO.put(1, "ISO100");
        m_DSC_ISO.put(2, "ISO200");
        m_DSC_ISO.put(3, "ISO400");
        m_DSC_ISO.put(4, "ISO800");
        m_DSC_ISO.put(5, "ISO1600");
        m_DSC_ISO.put(6, "ISO3200");
        m_DSC_ISO.put(7, "ISO6400");
        m_DSC_ISO.put(8, "ISO12800");
    }
    /**
     * Each code is looked up on its own, so repeated codes give repeated labels, and codes of 9 or
     * above give null.
     */
    public String[] AOF_GetDSC_ISO_Content( int[] value_list)
    {
        String[] rlt = new String[value_list.length];
        for(int i = 0; i < value_list.length; i++)
        {
            rlt[i] =  m_DSC_ISO.get(value_list[i]);
        }
        return rlt;
    }
    /**
     * Example: ISO_3200 is 6 and returns "ISO3200".
     */
    public String AOF_GetDSC_ISO_Content_At(int value)
    {
        return m_DSC_ISO.get(value);
    }
    /**
     * Keys 0 to 50 match the SHUTTER_VAL_ constants. Labels up to key 33 are fractions of a
     * second, key 34 is "1", and keys 35 to 49 are seconds written without a unit. Key 50 is the
     * extra "1/1500".
     */
    private void AOF_InitDSC_SHUTTER()
    {
        m_DSC_SHUTTER = new SparseArray<String>();

        m_DSC_SHUTTER.put(0, "1/4000");
        m_DSC_SHUTTER.put(1, "1/2000");
        m_DSC_SHUTTER.put(2, "1/1600");
        m_DSC_SHUTTER.put(3, "1/1200");
        m_DSC_SHUTTER.put(4, "1/1000");

        m_DSC_SHUTTER.put(5, "1/800");
        m_DSC_SHUTTER.put(6, "1/600");
        m_DSC_SHUTTER.put(7, "1/500");
        m_DSC_SHUTTER.put(8, "1/400");
        m_DSC_SHUTTER.put(9, "1/320");

        m_DSC_SHUTTER.put(10, "1/250");
        m_DSC_SHUTTER.put(11, "1/200");
        m_DSC_SHUTTER.put(12, "1/160");
        m_DSC_SHUTTER.put(13, "1/125");
        m_DSC_SHUTTER.put(14, "1/100");

        m_DSC_SHUTTER.put(15, "1/80");
        m_DSC_SHUTTER.put(16, "1/60");
        m_DSC_SHUTTER.put(17, "1/50");
        m_DSC_SHUTTER.put(18, "1/40");
        m_DSC_SHUTTER.put(19, "1/30");

        m_DSC_SHUTTER.put(20, "1/25");
        m_DSC_SHUTTER.put(21, "1/20");
        m_DSC_SHUTTER.put(22, "1/15");
        m_DSC_SHUTTER.put(23, "1/13");
        m_DSC_SHUTTER.put(24, "1/10");

        m_DSC_SHUTTER.put(25, "1/8");
        m_DSC_SHUTTER.put(26, "1/6");
        m_DSC_SHUTTER.put(27, "1/5");
        m_DSC_SHUTTER.put(28, "1/4");
        m_DSC_SHUTTER.put(29, "1/3");

        m_DSC_SHUTTER.put(30, "1/2.5");
        m_DSC_SHUTTER.put(31, "1/2");
        m_DSC_SHUTTER.put(32, "1/1.6");
        m_DSC_SHUTTER.put(33, "1/1.3");
        m_DSC_SHUTTER.put(34, "1");

        m_DSC_SHUTTER.put(35, "1.3");
        m_DSC_SHUTTER.put(36, "1.5");
        m_DSC_SHUTTER.put(37, "2");
        m_DSC_SHUTTER.put(38, "2.5");
        m_DSC_SHUTTER.put(39, "3");

        m_DSC_SHUTTER.put(40, "4");
        m_DSC_SHUTTER.put(41, "5");
        m_DSC_SHUTTER.put(42, "6");
        m_DSC_SHUTTER.put(43, "8");
        m_DSC_SHUTTER.put(44, "10");

        m_DSC_SHUTTER.put(45, "13");
        m_DSC_SHUTTER.put(46, "15");
        m_DSC_SHUTTER.put(47, "20");
        m_DSC_SHUTTER.put(48, "25");
        m_DSC_SHUTTER.put(49, "30");

        m_DSC_SHUTTER.put(50, "1/1500");
    }
    /**
     * Returns one label per input code. Codes above 50 or below 0 have no key and give null.
     */
    public String[] AOF_GetDSC_SHUTTER_Content( int[] value_list)
    {
        String[] rlt = new String[value_list.length];
        for(int i = 0; i < value_list.length; i++)
        {
            rlt[i] =  m_DSC_SHUTTER.get(value_list[i]);
        }
        return rlt;
    }
    /**
     * Example: SHUTTER_VAL_2P5 is 30 and returns "1/2.5", while SHUTTER_VAL_2P5S is 38 and returns
     * "2.5". The two constants differ only in the trailing S of their names.
     */
    public String AOF_GetDSC_SHUTTER_Content_At(int value)
    {
        return m_DSC_SHUTTER.get(value);
    }

    /**
     * Keys are the single-bit CS_ values from bit 0 to bit 24. Their labels run from "1M" up to
     * "24M", except bit 0, which reads "VGA". So CS_12M = 0x00001000 finds "12M".
     */
    private void AOF_InitDSC_CSSIZE()
    {
        m_DSC_CSSIZE = new SparseArray<String>();
        m_DSC_CSSIZE.put(0x00000001, "VGA");
        m_DSC_CSSIZE.put(0x00000002, "1M");
        m_DSC_CSSIZE.put(0x00000004, "2M");
        m_DSC_CSSIZE.put(0x00000008, "3M");
        m_DSC_CSSIZE.put(0x00000010, "4M");
        m_DSC_CSSIZE.put(0x00000020, "5M");
        m_DSC_CSSIZE.put(0x00000040, "6M");
        m_DSC_CSSIZE.put(0x00000080, "7M");
        m_DSC_CSSIZE.put(0x00000100, "8M");
        m_DSC_CSSIZE.put(0x00000200, "9M");
        m_DSC_CSSIZE.put(0x00000400, "10M");
        m_DSC_CSSIZE.put(0x00000800, "11M");
        m_DSC_CSSIZE.put(0x00001000, "12M");
        m_DSC_CSSIZE.put(0x00002000, "13M");
        m_DSC_CSSIZE.put(0x00004000, "14M");
        m_DSC_CSSIZE.put(0x00008000, "15M");
        m_DSC_CSSIZE.put(0x00010000, "16M");
        m_DSC_CSSIZE.put(0x00020000, "17M");
        m_DSC_CSSIZE.put(0x00040000, "18M");
        m_DSC_CSSIZE.put(0x00080000, "19M");
        m_DSC_CSSIZE.put(0x00100000, "20M");
        m_DSC_CSSIZE.put(0x00200000, "21M");
        m_DSC_CSSIZE.put(0x00400000, "22M");
        m_DSC_CSSIZE.put(0x00800000, "23M");
        m_DSC_CSSIZE.put(0x01000000, "24M");
    }

    /**
     * A capture-size mask that holds several sizes must be split into single bits first. Passing
     * the whole mask, for example 0x00000006, gives null at its index.
     */
    public String[] AOF_GetDSC_CSSIZE_Content( int[] value_list)
    {
        String[] rlt = new String[value_list.length];
        for(int i = 0; i < value_list.length; i++)
        {
            rlt[i] = m_DSC_CSSIZE.get(value_list[i]);
        }
        return rlt;
    }

    /**
     * Returns the label for one size bit. Zero, values with more than one bit set, and bits above
     * 24 all give null.
     */
    public String AOF_GetDSC_CSSIZE_Content_At(int value)
    {
        return m_DSC_CSSIZE.get(value);
    }

    /**
     * Keys are the FLASH_ bit values. The label strings are returned exactly as stored, so
     * changing the text here changes what callers display.
     */
    private void AOF_InitDSC_FLASH()
    {
        m_DSC_FLASH = new SparseArray<String>();
        m_DSC_FLASH.put(0x00000001, "Flash Off");
        m_DSC_FLASH.put(0x00000002, "Flash Auto");
        m_DSC_FLASH.put(0x00000004, "Flash On");
        m_DSC_FLASH.put(0x00000008, "Flash Slow");
        m_DSC_FLASH.put(0x00000010, "Flash Red Slow");
        m_DSC_FLASH.put(0x00000020, "Flash RedEye");
        m_DSC_FLASH.put(0x00000040, "Flash Rear");
        m_DSC_FLASH.put(0x00000080, "Flash RedEye Reae");
        m_DSC_FLASH.put(0x00000100, "Flash Front");
        m_DSC_FLASH.put(0x00000200, "Flash RedEye Front");
        m_DSC_FLASH.put(0x80000000, "Flash Not Support");
    }

    /**
     * Uses the same index-aligned lookup as the other array getters. FLASH_NOT_SUPPORT, the
     * negative int 0x80000000, is found like any other key.
     */
    public String[] AOF_GetDSC_FLASH_Content( int[] value_list)
    {
        String[] rlt = new String[value_list.length];
        for(int i = 0; i < value_list.length; i++)
        {
            rlt[i] = m_DSC_FLASH.get(value_list[i]);
        }
        return rlt;
    }

    /**
     * Example: FLASH_REDEYE_FRONT is 0x00000200 and returns "Flash RedEye Front".
     */
    public String AOF_GetDSC_FLASH_Content_At(int value)
    {
        return m_DSC_FLASH.get(value);
    }

    /**
     * Keys are SCENE_OFF (0) plus the single-bit SCENE_ values. Only the no-argument constructor
     * and INFO_ID_ALL build this table, since the switch has no case for INFO_ID_SCENE.
     */
    private void AOF_InitDSC_SCENEINFO()
    {
        m_DSC_SCENEINFO = new SparseArray<String>();
        m_DSC_SCENEINFO.put(0x0000, "SCENE Off");
        m_DSC_SCENEINFO.put(0x0001, "SCENE Handheld Night");
        m_DSC_SCENEINFO.put(0x0002, "SCENE Face Beutifier");
        m_DSC_SCENEINFO.put(0x0004, "SCENE Sport");
        m_DSC_SCENEINFO.put(0x0008, "SCENE Sunset");
        m_DSC_SCENEINFO.put(0x0010, "SCENE Fireworks");
        m_DSC_SCENEINFO.put(0x0020, "SCENE Multi Exposure");
        m_DSC_SCENEINFO.put(0x0040, "SCENE Children");
        m_DSC_SCENEINFO.put(0x0080, "SCENE Night Portrait");
        m_DSC_SCENEINFO.put(0x0100, "SCENE Portrait");
        m_DSC_SCENEINFO.put(0x0200, "SCENE Landscape");
        m_DSC_SCENEINFO.put(0x0400, "SCENE Panorama");
        m_DSC_SCENEINFO.put(0x0800, "SCENE Cat Dog");
        m_DSC_SCENEINFO.put(0x1000, "SCENE Snow");
        m_DSC_SCENEINFO.put(0x2000, "SCENE Party");
    }

    /**
     * Returns one label per code, with null wherever a code is not one of the fifteen keys.
     */
    public String[] AOF_GetDSC_SCENEINFO_Content( int[] value_list)
    {
        String[] rlt = new String[value_list.length];
        for(int i = 0; i < value_list.length; i++)
        {
            rlt[i] = m_DSC_SCENEINFO.get(value_list[i]);
        }
        return rlt;
    }

    /**
     * Because SCENE_OFF is 0, passing 0 returns "SCENE Off" rather than null, unlike the bit-flag
     * tables, which have no zero key.
     */
    public String AOF_GetDSC_SCENEINFO_Content_At(int value)
    {
        return m_DSC_SCENEINFO.get(value);
    }

    /**
     * Keys are SELF_TIMER_OFF (0) and three single bits that match the SELF_ constants.
     */
    private void AOF_InitDSC_SELFTIMER()
    {
        m_DSC_SELFTIMER = new SparseArray<String>();
        m_DSC_SELFTIMER.put(0x0000, "Self-timer Off");
        m_DSC_SELFTIMER.put(0x0001, "Self-timer 2s");
        m_DSC_SELFTIMER.put(0x0002, "Self-timer 10s");
        m_DSC_SELFTIMER.put(0x0004, "Self-timer Smile");
    }

    /**
     * Index-aligned lookup: any code other than 0, 1, 2 or 4 gives null.
     */
    public String[] AOF_GetDSC_SELFTIMER_Content( int[] value_list)
    {
        String[] rlt = new String[value_list.length];
        for(int i = 0; i < value_list.length; i++)
        {
            rlt[i] = m_DSC_SELFTIMER.get(value_list[i]);
        }
        return rlt;
    }

    /**
     * Example: SELF_TIMER_10S is 2 and returns "Self-timer 10s".
     */
    public String AOF_GetDSC_SELFTIMER_Content_At(int value)
    {
        return m_DSC_SELFTIMER.get(value);
    }

    /**
     * Keys are added with append in ascending order, which is the case LongSparseArray.append
     * handles by adding at the end without a search. A smaller key added later would still be
     * stored, because append then falls back to put, but it would lose that fast path.
     */
    private void AOF_InitDSC_MOVIESIZE()
    {
        m_DSC_MOVIESIZE = new LongSparseArray<String>();
        m_DSC_MOVIESIZE.append((1L << 0), "QVGA FPS15");
        m_DSC_MOVIESIZE.append((1L << 1), "QVGA FPS30");
        m_DSC_MOVIESIZE.append((1L << 2), "QVGA FPS60");
        m_DSC_MOVIESIZE.append((1L << 3), "QVGA FPS120");
        m_DSC_MOVIESIZE.append((1L << 4), "QVGA FPS240");
        m_DSC_MOVIESIZE.append((1L << 5), "VGA FPS15");
        m_DSC_MOVIESIZE.append((1L << 6), "VGA FPS30");
        m_DSC_MOVIESIZE.append((1L << 7), "VGA FPS60");
        m_DSC_MOVIESIZE.append((1L << 8), "VGA FPS120");
        m_DSC_MOVIESIZE.append((1L << 9), "SD FPS15");
        m_DSC_MOVIESIZE.append((1L << 10), "SD FPS30");
        m_DSC_MOVIESIZE.append((1L << 11), "SD FPS60");
        m_DSC_MOVIESIZE.append((1L << 12), "SD FPS120");
        m_DSC_MOVIESIZE.append((1L << 13), "WGA FPS15");
        m_DSC_MOVIESIZE.append((1L << 14), "WGA FPS30");
        m_DSC_MOVIESIZE.append((1L << 15), "WGA FPS60");
        m_DSC_MOVIESIZE.append((1L << 16), "WGA FPS120");
        m_DSC_MOVIESIZE.append((1L << 17), "HD FPS15");
        m_DSC_MOVIESIZE.append((1L << 18), "HD FPS30");
        m_DSC_MOVIESIZE.append((1L << 19), "HD FPS60");
        m_DSC_MOVIESIZE.append((1L << 20), "HD FPS120");
        m_DSC_MOVIESIZE.append((1L << 21), "FullHD FPS15");
        m_DSC_MOVIESIZE.append((1L << 22), "FullHD FPS30");
        m_DSC_MOVIESIZE.append((1L << 23), "FullHD FPS60");
        m_DSC_MOVIESIZE.append((1L << 24), "FullHD FPS120");
        m_DSC_MOVIESIZE.append((1L << 25), "FullHD FPS15(4:3)");
        m_DSC_MOVIESIZE.append((1L << 26), "FullHD FPS30(4:3)");
        m_DSC_MOVIESIZE.append((1L << 27), "FullHD FPS60(4:3)");
        m_DSC_MOVIESIZE.append((1L << 28), "FullHD FPS120(4:3)");
        m_DSC_MOVIESIZE.append((1L << 29), "2K");
        m_DSC_MOVIESIZE.append((1L << 30), "4K");
        m_DSC_MOVIESIZE.append((1L << 31), "1440x1440 fps30");
        m_DSC_MOVIESIZE.append((1L << 32), "1072x1072 fps30");
        m_DSC_MOVIESIZE.append((1L << 33), "1280x960 fps30");
        m_DSC_MOVIESIZE.append((1L << 34), "1280x960 fps50");
        m_DSC_MOVIESIZE.append((1L << 35), "HVGAW fps120");
        m_DSC_MOVIESIZE.append((1L << 36), "WGA fps240");
        m_DSC_MOVIESIZE.append((1L << 37), "1280x960 fps60");
        m_DSC_MOVIESIZE.append((1L << 38), "720p fps120");
        m_DSC_MOVIESIZE.append((1L << 39), "1440x1440 fps60");
        m_DSC_MOVIESIZE.append((1L << 40), "1072x1072 fps60");
        m_DSC_MOVIESIZE.append((1L << 41), "2048x2048 fps30");
        m_DSC_MOVIESIZE.append((1L << 42), "2880x2880 fps30");
    }

    /**
     * Takes long codes because movie sizes use bits up to 42. Each code is looked up alone, and a
     * missing one gives null at its index.
     */
    public String[] AOF_GetDSC_MOVIESIZE_Content( long[] value_list)
    {
        String[] rlt = new String[value_list.length];
        for(int i = 0; i < value_list.length; i++)
        {
            rlt[i] = m_DSC_MOVIESIZE.get(value_list[i]);
        }
        return rlt;
    }

    /**
     * Example: MOV_1072x1072_FPS30 is 1L << 32, which is 4294967296, and finds "1072x1072 fps30".
     * The same value cast to int would be 0 and match nothing.
     */
    public String AOF_GetDSC_MOVIESIZE_Content_At( long value)
    {
        return m_DSC_MOVIESIZE.get(value);
    }

    /**
     * Keys 1 to 4 match the CS_ASPECTRATIO_ constants, and 0 has no key.
     */
    private  void AOF_InitDSC_ASPECT()
    {
        m_DSC_ASPECT = new SparseArray<String>();
        m_DSC_ASPECT.put(0x01, "4:3");
        m_DSC_ASPECT.put(0x02, "3:2");
        m_DSC_ASPECT.put(0x03, "16:9");
        m_DSC_ASPECT.put(0x04, "1:1");
    }

    /**
     * Index-aligned lookup: an aspect code of 0, or one above 4, gives null.
     */
    public String[] AOF_GetDSC_ASPECT_Content( int[] value_list)
    {
        String[] rlt = new String[value_list.length];
        for(int i = 0; i < value_list.length; i++)
        {
            rlt[i] = m_DSC_ASPECT.get(value_list[i]);
        }
        return rlt;
    }

    /**
     * Example: CS_ASPECTRATIO_16_9 is 3 and returns "16:9".
     */
    public String AOF_GetDSC_ASPECT_Content_At(int value)
    {
        return m_DSC_ASPECT.get(value);
    }

    /**
     * Keys are 1L << 0 to 1L << 3, the same values as LOOP_RECORD_OFF, LOOP_RECORD_5_MIN,
     * LOOP_RECORD_10_MIN and LOOP_RECORD_2_MIN, appended in ascending key order.
     */
    private  void AOF_InitDSC_LOOPRECORD()
    {
        m_DSC_LOOPRECORD = new LongSparseArray<String>();
        m_DSC_LOOPRECORD.append((1L << 0), "OFF");
        m_DSC_LOOPRECORD.append((1L << 1), "5 min");
        m_DSC_LOOPRECORD.append((1L << 2), "10 min");
        m_DSC_LOOPRECORD.append((1L << 3), "2 min");
    }

    /**
     * Takes long codes to match the long LOOP_RECORD_ constants. Unknown codes give null entries.
     */
    public String[] AOF_GetDSC_LOOPRECORD_Content( long[] value_list)
    {
        String[] rlt = new String[value_list.length];
        for(int i = 0; i < value_list.length; i++)
        {
            rlt[i] = m_DSC_LOOPRECORD.get(value_list[i]);
        }
        return rlt;
    }

    /**
     * Example: LOOP_RECORD_2_MIN is 8 and returns "2 min".
     */
    public String AOF_GetDSC_LOOPRECORD_Content_At(long value)
    {
        return m_DSC_LOOPRECORD.get(value);
    }

    /**
     * Builds 33 single-bit long keys, from bit 0 "NORMAL" to bit 32 "CREATIVEJIGSAW2", and bit 32
     * needs the long key type. This table has no public constants, so callers pass the bit values
     * themselves.
     */
    private  void AOF_InitDSC_COLORFILTER() {
        m_DSC_COLORFILTER = new LongSparseArray<String>();
        m_DSC_COLORFILTER.append((1L << 0), "NORMAL");
        m_DSC_COLORFILTER.append((1L << 1), "BW");
        m_DSC_COLORFILTER.append((1L << 2), "SEPIA");
        m_DSC_COLORFILTER.append((1L << 3), "VIVID");
        m_DSC_COLORFILTER.append((1L << 4), "CYANOTYPE");
        m_DSC_COLORFILTER.append((1L << 5), "WEAK");
        m_DSC_COLORFILTER.append((1L << 6), "STRONG");
        m_DSC_COLORFILTER.append((1L << 7), "LOW_GREEN");
        m_DSC_COLORFILTER.append((1L << 8), "PARTIAL_RED");
        m_DSC_COLORFILTER.append((1L << 9), "PARTIAL_YELLOW");
        m_DSC_COLORFILTER.append((1L << 10), "PARTIAL_BLUE");
        m_DSC_COLORFILTER.append((1L << 11), "PARTIAL_GREEN");
        m_DSC_COLORFILTER.append((1L << 12), "5_POINT_DOWN");
        m_DSC_COLORFILTER.append((1L << 13), "10_POINT_DOWN");
        m_DSC_COLORFILTER.append((1L << 14), "POP_ART");
        m_DSC_COLORFILTER.append((1L << 15), "PIN_HOLE");
        m_DSC_COLORFILTER.append((1L << 16), "FISH_EYE");
        m_DSC_COLORFILTER.append((1L << 17), "SKETCH");
        m_DSC_COLORFILTER.append((1L << 18), "SOFT_FOCUS");
        m_DSC_COLORFILTER.append((1L << 19), "PUNKSTYLE");
        m_DSC_COLORFILTER.append((1L << 20), "SPARKLE");
        m_DSC_COLORFILTER.append((1L << 21), "WATER_COLOR");
        m_DSC_COLORFILTER.append((1L << 22), "REFLECTION");
        m_DSC_COLORFILTER.append((1L << 23), "MINIATURE");
        m_DSC_COLORFILTER.append((1L << 24), "FRAGMENT");
        m_DSC_COLORFILTER.append((1L << 25), "DRAMATIC_TONE");
        m_DSC_COLORFILTER.append((1L << 26), "PEPPER_SALT");
        m_DSC_COLORFILTER.append((1L << 27), "COLDGREEN");
        m_DSC_COLORFILTER.append((1L << 28), "WARMING");
        m_DSC_COLORFILTER.append((1L << 29), "JAPANESESTYLE");
        m_DSC_COLORFILTER.append((1L << 30), "NEGATIVECAMPING");
        m_DSC_COLORFILTER.append((1L << 31), "CREATIVEJIGSAW1");
        m_DSC_COLORFILTER.append((1L << 32), "CREATIVEJIGSAW2");
    }

    /**
     * Needs an instance built with INFO_ID_ALL or INFO_ID_COLOR_FILTER, because no other path
     * fills m_DSC_COLORFILTER.
     */
    public String[] AOF_GetDSC_COLORFILTER_Content( long[] value_list)
    {
        String[] rlt = new String[value_list.length];
        for(int i = 0; i < value_list.length; i++)
        {
            rlt[i] = m_DSC_COLORFILTER.get(value_list[i]);
        }
        return rlt;
    }

    /**
     * Example: 1L << 4 returns "CYANOTYPE", and a value with more than one bit set returns null.
     */
    public String AOF_GetDSC_COLORFILTER_Content_At(long value)
    {
        return m_DSC_COLORFILTER.get(value);
    }

    /**
     * Keys come from the FOV_ constants, appended in ascending order 1, 2, 4, 8, and FOV_CROP is
     * labeled "Water Ring". Only the no-argument constructor and INFO_ID_FOV build this table.
     */
    private  void AOF_InitDSC_FOV() {
        m_DSC_FOV = new SparseArray<String>();
        m_DSC_FOV.append((FOV_ULTRA_WIDE), "Ultra Wide");
        m_DSC_FOV.append((FOV_MEDIUM), "Medium");
        m_DSC_FOV.append((FOV_NARROW), "Narrow");
        m_DSC_FOV.append((FOV_CROP), "Water Ring");
    }

    /**
     * Index-aligned lookup: zero and multi-bit masks such as 0x0003 give null.
     */
    public String[] AOF_GetDSC_FOV_Content( int[] value_list)
    {
        String[] rlt = new String[value_list.length];
        for(int i = 0; i < value_list.length; i++)
        {
            rlt[i] = m_DSC_FOV.get(value_list[i]);
        }
        return rlt;
    }

    /**
     * Example: FOV_NARROW is 4 and returns "Narrow".
     */
    public String AOF_GetDSC_FOV_Content_At(int value)
    {
        return m_DSC_FOV.get(value);
    }

}
