/*
 * Packs and unpacks 32-bit integers in little-endian byte order inside byte buffers. It also
 * defines the constants and plain data records of a camera Wi-Fi protocol: ports, command and
 * parameter IDs, acknowledgement and message codes, text commands, bit flags, and mutable records
 * for status, settings and packet parts. The static helpers hold the only logic here, and the
 * array helpers call the single-int helpers four bytes apart. Every record is a non-static inner
 * class, so building one needs an enclosing WifiComPacket instance. Most record constructors are
 * package-private. Their jni_set_ methods swap in a caller's array as is, and cPacket declares
 * native methods whose bodies come through JNI.
 */
package com.fenveno.SDK.aofcameralib;

public class WifiComPacket
{
    /**
     * The ports are compile-time constants, so any class that reads them gets the value inlined
     * when it is compiled. After a change, those classes must be recompiled to see the new value.
     */
    public  static  final  int UDPServerPort=5175;
    public  static  final  int UDPClientPort=5176;
    public static  final int commandPort=9175;
    public static final int  mediaport = 9176;
    /**
     * Not static, so it can only be read through an instance. cDel_Files sizes its files array
     * from it through its enclosing WifiComPacket.
     */
    public   final  int  MAX_FILE_LIST_ITEM_NUM = 50;

    /**
     * Package-private, so only code in this package can create an instance, and every inner record
     * below needs one to be built.
     */
    WifiComPacket()
    {
    }

    /**
     * Reads four bytes from offset as one little-endian int, with the byte at offset lowest. Each
     * byte is masked with 0xFF first because Java bytes are signed, and 0x80 would otherwise widen
     * to -128 and fill the higher bits with ones. The shifted parts never overlap, so adding them
     * equals OR-ing them. Example: bytes 78 56 34 12 give 0x12345678, and 00 00 00 80 give
     * 0x80000000 (Integer.MIN_VALUE), since the top byte lands in the sign bit. If offset+3 is
     * past the end of buffer, an ArrayIndexOutOfBoundsException is thrown.
     */
    public static  int   RecoverIntPacketData( byte[]  buffer, int  offset)
    {
        return (buffer[offset]&0xFF)+((buffer[offset+1]&0xFF)<<8)+((buffer[offset+2]&0xFF)<<16)+((buffer[offset+3]&0xFF)<<24);
    }

    /**
     * Copies length bytes from data, starting at data_offset, into packet, starting at offset; the
     * destination comes first in the argument list. It walks forward one byte at a time with no
     * bounds check of its own. An index past either array throws ArrayIndexOutOfBoundsException
     * partway through, and the bytes before it stay written. A length of zero or less copies
     * nothing. Example: offset 4, data_offset 0 and length 3 write data[0..2] into packet[4..6].
     */
    public  static  void  CopyBytePacketData(byte[] packet,byte[]  data,int offset,int data_offset ,int length)
    {
        for(int i = 0; i<length; i++)
        {
            packet[i+offset] = data[i+data_offset];
        }
    }

    /**
     * Decodes num consecutive little-endian ints into item[0..num-1], reading the i-th at offset +
     * 4*i. For offset 8, item[2] comes from bytes 16 to 19. buffer must hold offset + 4*num bytes
     * and item at least num entries. A num of zero or less reads nothing.
     */
    public static void RecoverIntAryPacketData( byte[] buffer,int offset,int[] item,int num)
    {
        int addr_offset;
        for(int i = 0;i<num;i++)
        {
            addr_offset=i*4+offset;
            item[i] = RecoverIntPacketData(buffer,addr_offset);
        }
    }
    /**
     * Inverse of RecoverIntAryPacketData: writes value[0..num-1] as little-endian ints at offset,
     * offset+4 and so on. A round trip with the same offset and num returns the same values.
     * buffer needs offset + 4*num bytes and value at least num entries.
     */
    public  static  void  SetIntAryPacketData( byte[]  buffer, int offset, int[]   value, int num)
    {
        int addr_offset;
        for(int i = 0;i<num;i++)
        {
            addr_offset=i*4+offset;
            SetIntPacketData(buffer,addr_offset,value[i]);
        }
    }
    /**
     * Writes value low byte first, so 0x12345678 becomes 78 56 34 12 at offset..offset+3. The
     * right shift is arithmetic, but the 0xFF mask keeps one byte each time. So -1 writes FF FF FF
     * FF, and RecoverIntPacketData reads it back as -1. Bytes outside those four are left
     * untouched.
     */
    public  static  void  SetIntPacketData( byte[]  dst, int offset, int value)
    {
        dst[offset] = (byte) (value&0xFF);
        dst[offset+1] = (byte) ((value>>8)&0xFF);
        dst[offset+2] = (byte) ((value>>16)&0xFF);
        dst[offset+3] = (byte) ((value>>24)&0xFF);
    }


    /**
     * Starts as null; a cPacket must be assigned here before any member is reached through this
     * field.
     */
    public    cPacket  Packet=null;
    /**
     * Groups a header, an element-info part and an end part, and declares native methods that
     * exchange ints and byte arrays with native code. These bodies are not Java, so a library
     * providing them must be loaded before the first call, or the JVM throws UnsatisfiedLinkError
     * at that call.
     */
    public class cPacket
    {
        /**
         * The three parts are package-private and the empty constructor does not create them, so
         * they start as null.
         */
        cPacket_Header   header;
        cPacket_Element_Info   element_info;
        cPacket_End   end;
        public native int GetStructSize_cPacket();
        public native byte[] GetHttpEncryptData(byte[] data,byte[] key);
        public native void Native_ByteArrayClear(byte[] src,int offset,int len);
        public native byte[] Native_ByteArrayCopy(byte[] src,int offset,int len);
        public native byte[] NewGetClass2Struct_cPacket();
        public  native   int  NewGetStruct2Class_cPacket(byte[] src);
        public  native   int  Native_Parse_cPacketHeader(byte[] src);
        public  native   int  Native_GetCmdHeaderLength();
        public  native   int  Native_GetCmdElementInfoLength();
        public  native   int  Native_GetCmdEndLength();

        public  native   int  Native_GetAppWifiProtocolVersion();
        public  native   int  Native_GetDscWifiProtocolVersion();
        public  native   int  Native_CompareWifiProtocolVersion();
        cPacket() {
        }

    }

    /**
     * Header record of six ints followed by 32 reserved bytes. Its fields are package-private, so
     * only code in this package or native code reaches them.
     */
    public class   cPacket_Header
    {
        int   cmdid;
        int   version;
        int  syn_ack;
        int   len;
        int   element_num;
        int   infoID;

        int   index;
        int   count;
        byte[]   reserved=new byte[8*4];

        /**
         * Stores the given array itself rather than a copy, so the caller and this header share
         * it. With no length check, the 32-byte size no longer holds afterwards, and a null is
         * stored as given. The same holds for every jni_set_ method and for jni_setGPS in this
         * file.
         */
        public void jni_set_reserved(byte[] data)
        {
            reserved=data;
        }
    }
    /**
     * Both codes repeat, with the same values, in cCOMM_SYN_ACK, so either class yields the same
     * numbers.
     */
    public  class cREQ_RPLY
    {
        public final  static int SYN_REQUEST=0x80000001;
        public final  static int SYN_HEARTBEAT=0x80000002;

    }
    /**
     * Every code has the top bit set, so each is negative as a Java int; 0x80000001 is
     * -2147483647. Each value occurs once, so they can serve as switch labels. Apart from the SYN_
     * codes (0x80000001 to 0x80000003) and ACK_MAX, the digit before the last three forms gapless
     * groups: 0x80001001-0x80001006, 0x80002001-0x80002002, 0x80003001-0x80003006,
     * 0x80004001-0x80004006, 0x80005001-0x80005007 and 0x80006001-0x80006006.
     */
    public class cCOMM_SYN_ACK
    {
        /**
         * Its value, 0x8F000001, lies outside every group listed below.
         */
        public final static  int ACK_MAX=      0x8F000001;
        public final static  int SYN_NOTIFY=0x80000003;
        public final static  int SYN_HEARTBEAT=0x80000002;
        public final static  int SYN_REQUEST=0x80000001;
        public final static  int ACK_MAX_FOLDER=0x80006004;
        public final static  int ACK_NAND_FULL=0x80006003;
        public final static  int ACK_SUCCESS=0x80001002;
        public final static  int ACK_FAIL=0x80001004;
        public final static  int ACK_NOT_SUPORT=0x80001006;
        public final static  int ACK_DISK_PROTECT=0x80006001;
        public final static  int ACK_DISK_FULL=0x80006002;
        public final static  int ACK_ACTION=0x80001005;
        public final static  int ACK_RESPONSE=0x80001001;
        public final static  int ACK_BUSY=0x80001003;
        public final static  int ACK_CAP_DISKFULL=0x80003003;
        public final static  int ACK_CAP_READY=0x80003001;
        public final static  int ACK_CAP_BUSY=0x80003002;
        public final static  int ACK_CAP_LENS_ERROR=0x80003004;
        public final static  int ACK_CAP_FINAL=0x80003005;
        public final static  int ACK_REC_DISKFULL=0x80004003;
        public final static  int ACK_CAP_FAIL=0x80003006;
        public final static  int ACK_REC_LENS_ERROR=0x80004004;
        public final static  int ACK_REC_FAIL=0x80004006;
        public final static  int ACK_REC_BUSY=0x80004002;
        public final static  int ACK_REC_FINAL=0x80004005;
        public final static  int ACK_REC_READY=0x80004001;
        public final static  int ACK_LENS_OK=0x80005001;
        public final static  int ACK_BATTERY_END_LEVEL=0x80006005;
        public final static  int ACK_LENS_BUSY=0x80005002;
        public final static  int ACK_SESSION_OK=0x80002001;
        public final static  int ACK_LENS_PARKING=0x80005004;
        public final static  int ACK_FLASH_NOT_READY=0x80006006;
        public final static  int ACK_SESSION_FAIL=0x80002002;
        public final static  int ACK_LENS_FAIL=0x80005003;
        public final static int ACK_LENS_ERROR=     0x80005007;
        public final static int ACK_LENS_REINSTALL=0x80005006;
        public final static int ACK_LENS_UNSUPPORT=0x80005005;
    }
    /**
     * Element descriptor of three package-private ints (an info ID, an offset and a data length)
     * followed by 12 reserved bytes.
     */
    public class cPacket_Element_Info
    {


        int infoID;
        int offset;
        int data_len;
        byte[]   reserved=new byte[3*4]; ;
        public void jni_set_reserved(byte[] data)
        {
            reserved=data;
        }
    }
    public class  cPacket_End
    {
        /**
         * Starts as eight bytes: four 0xFF, then four zeros. The (byte) casts are needed because
         * 0xff is an int literal outside the byte range of -128 to 127.
         */
        byte[] packend={(byte) 0xff,(byte)0xff,(byte)0xff,(byte)0xff,0,0,0,0};

        public void jni_set_packend(byte[] data)
        {
            packend=data;
        }
    }
    /**
     * Each ID occurs once. They cover 1001 to 1029 without gaps, plus 2001, 2002, 3001 to 3004,
     * 9998 and 9999. The lines are not in numeric order, which has no effect.
     */
    public  class cCommandID
    {
        public static final  int CMD_ID_MAX=9999;
        public static final  int CMD_ID_SEND_APP_STATUS=1001;
        public static final  int CMD_ID_GET_DSC_STATUS=1002;
        public static final  int CMD_ID_SET_DSC_PARM=1005;
        public static final  int CMD_ID_GET_DSC_PARM=1004;
        public static final  int CMD_ID_SEND_DATE_TIME=1003;
        public static final  int CMD_ID_DOWNLOAD_FILE=1011;
        public static final  int CMD_ID_DEL_FILE=1013;
        public static final  int CMD_ID_GET_THUMBNAIL=1006;
        public static final  int CMD_ID_CANCEL_DOWNLOAD_FILE=1012;
        public static final  int CMD_ID_CAPTURE=1007;
        public static final  int CMD_ID_TOUCH_FOCUS=1014;
        public static final  int CMD_ID_MOVIE_RECORD=1008;
        public final static  int CMD_ID_LIVE_STREAM = 1009;
        public static final  int CMD_ID_PLAYBACK_MOVIE=1010;
        public static final int CMD_ID_NOTIFY_APP_SYSTEM_MSG=1017;
        public static final  int CMD_ID_RESPONSE_ERROR=9998;
        public static final  int CMD_ID_SET_DSC_CAP_OPERAT_MODE=1016;
        public static final  int CMD_ID_SET_LENS=1015;
        public static final  int CMD_ID_NOTIFY_DSC_PARA_CHANGE=3001;
        public static final  int CMD_ID_NOTIFY_DSC_STATUS=3002;
        public static final  int CMD_ID_NOTIFY_DSC_SYSTEM_MSG=3003;
        public static final  int CMD_ID_FORMAT_SD=1018;
        public static final int CMD_ID_RESET=1019;
        public static final  int CMD_ID_GET_DSC_KEY=1020;
        public static final  int CMD_ID_REGEN_THM_SCN=1021;
        public static final int  CMD_ID_GET_PRIVATE_PROFILE=1022;
        public static final int  CMD_ID_SET_PRIVATE_PROFILE=1023;
        public static final int  CMD_ID_SET_NFC_AAR=1025;
        public static final int  CMD_ID_GET_NFC_AAR=1024;
        public static final int  CMD_ID_GET_VIDEO_ENC_ATTR=1026;
        public static final int CMD_ID_SET_VIDEO_ENC_ATTR=1027;
        public static final int CMD_ID_START_UPDATE_FW=1028;
        public static final int CMD_ID_GET_UPDATE_FW_INFOR=1029;
        public static final  int CMD_ID_GET_MOBILE_DEV_NAME=2001;
        public static final  int CMD_ID_GET_MOBILE_HEARTBEAT=2002;
        public static final  int CMD_ID_NOTIFY_DSC_NFC_AAR=3004;

    }
    /**
     * Each zoom type is a separate bit, so several can be OR-ed into one int and tested with &.
     * Example: ZOOM_OPT | ZOOM_HYB is 5, and 5 & ZOOM_DIG is 0.
     */
    public  class  cPARA_ID_ZOOM_TYPE
    {
        public static final int ZOOM_OPT= 0x0001;
        public static final int ZOOM_DIG= 0x0002;
        public static final int ZOOM_HYB= 0x0004;
    }
    /**
     * IDs run from 1 to 18 and from 1000 to 1014, and each value occurs once. APP_ID_TIME (1000)
     * appears after the 1001-to-1014 group in the lines but sits just below CAP_STATUS_ID
     * numerically.
     */
    public class cCMD_PARA_ID
    {

        public static final int APP_STATUS_ID_MODE=2;
        public static final int APP_STATUS_ID_GPS=3;
        public static final int APP_STATUS_ID_SESSION=4;
        public static final int DSC_STATUS_ID_PROTOCOL_VER=5;
        public static final int DSC_STATUS_ID_OPERAT_MODE=6;
        public static final int DSC_STATUS_ID_NETWORK_STATUS=7;
        public static final int DSC_STATUS_ID_BATTERY_USAGE=8;
        public static final int DSC_STATUS_ID_BATTERY_STATUS=9;
        public static final int DSC_STATUS_ID_REMAINING_RECORD_TIME=10;
        public static final int DSC_STATUS_ID_CAPTURE_NUMBEROFSHOTS=11;
        public static final int DSC_STATUS_ID_FLASH_STATUS=12;
        public static final int DSC_STATUS_ID_STORAGE_TYPE=13;
        public static final int DSC_STATUS_ID_EP_ORIENTATION=14;
        public static final int DSC_STATUS_ID_LIVE_STATUS=15;
        public static final int DSC_STATUS_ID_TOTAL_RECORD_TIME=16;
        public static final int DSC_STATUS_ID_G_SENSOR_ACC=17;
        public static final int DSC_STATUS_ID_G_SENSOR_ANGLE=18;
        public static final int CAP_STATUS_ID=1001;
        public static final int REC_STATUS_ID=1002;
        public static final int DEL_FILES_ID=1003;




        public static final int LIVESTREAM_TYPE_ID=1004;
        public static final int LIVESTREAM_RESOLUTION_ID=1005;
        public static final int SET_FOCUS_X_ID=1006;
        public static final int SET_FOCUS_Y_ID=1007;
        public static final int SET_LENS_ID=1008;
        public static final int REGEN_TYPE_ID=1009;
        public static final int REGEN_FILES_ID=1010;
        public static final int APP_ID_DEV_NAME=1011;
        public static final int APP_ID_TIME=1000;
        public static final int SSID_TYPE_ID=1012;
        public static final int PASSWD_TYPE_ID=1013;
        public static final int AAR_TYPE_ID=1014;
        public static final  int COMM_ID_SYN_ACK=1;

    }
    /**
     * The strings are exact, trailing spaces included. Most end in a space; APP_HEARTBEAT_ACK,
     * APP_NOTIFY_ACK, APP_QUERY and APP_CAP do not. APP_CAP ("app cap") is a prefix of
     * APP_CAPSIZE, APP_CAPFOV, APP_CAPWB and APP_CAPBURST. A startsWith test on it therefore also
     * matches those, so longer strings must be tested first.
     */
    public  class  cCommand
    {
        public static final String APP_HEARTBEAT_ACK= "app heartBeat 1";
        public static final  String APP_NOTIFY_ACK= "app ack_sts";
        public static final  String APP_DATETIME= "app date ";
        public static final  String APP_SETGPS= "app GPS ";
        public static final  String APP_CAPSIZE= "app capSize ";
        public static final  String APP_CAPFOV= "app capFOV ";
        public static final  String APP_CAPWB= "app capWB ";
        public static final  String APP_CAPBURST= "app capBurst ";
        public static final  String APP_MOVIESIZE= "app movieSize ";
        public static final  String APP_MOVIEWB= "app movieWB ";
        public static final  String APP_MOVIEFOV= "app movieFOV ";
        public static final  String APP_QUERY= "app query";
        public static final  String APP_CAP="app cap";
        public static final  String APP_RECORD= "app record ";
        public static final  String APP_CHANGEMODE= "app changeMode ";

    }
    /**
     * DV_HEARTBEAT is a prefix of DV_HEARTBEAT_RSLT, so a startsWith test on it also matches the
     * result message. Test the longer string first.
     */
    public    class   cResponse
    {
        public static final String DV_RESPONSE= "dv ack";
        public static final  String DV_QUERY_RSLT= "dv query rslt";
        public static final  String DV_HEARTBEAT= "dv heartBeat";
        public static final  String DV_HEARTBEAT_RSLT= "dv heartBeat rslt";
        public static final  String DV_DATE_RSLT= "dv date rslt";
        public static final  String DV_GPS_RSLT= "dv GPS rslt";

        public static final  String DV_SETCAPSIZE_RSLT= "dv capSize rslt";
        public static final  String DV_SETCAPFOV_RSLT= "dv capFOV rslt";
        public static final  String DV_SETCAPWB_RSLT= "dv capWB rslt";
        public static final  String DV_SETCAPBURST_RSLT= "dv capBurst rslt";
        public static final  String DV_SETMOVIESIZE_RSLT= "dv movieSize rslt";
        public static final  String DV_SETMOVIEWB_RSLT= "dv movieWB rslt";
        public static final  String DV_SETMOVIEFOV_RSLT= "dv movieFOV rslt";
        public static final  String DV_CAP_RSLT= "dv cap rslt";
        public static final  String DV_CHANGEMODE_RSLT= "dv changeMode rslt";

    }
    /**
     * DV_CAPFOV is a prefix of DV_CAPFOVMASK, and DV_MOVIEFOV of DV_MOVIEFOVMASK. A startsWith
     * check must try the Mask forms first, or they are taken for the shorter ones.
     */
    public    class   cNotify
    {
        public static final String DV_FREEPICNUM= "dv freePicNum";
        public static final  String DV_STATUS= "dv status";
        public static final  String DV_BATTERY= "dv battery";
        public static final  String DV_MAXRECTIME= "dv maxRecTime";
        public static final  String DV_CAPFOV= "dv capFOV";
        public static final  String DV_MOVIEFOV= "dv movieFOV";
        public static final  String DV_CAPFOVMASK= "dv capFOVMask";
        public static final  String DV_MOVIEFOVMASK= "dv movieFOVMask";

    }
    /**
     * Fixed-size byte fields start as 64 bytes for name, 4 for ip and 4 reserved, 72 bytes in all.
     * The setters below can replace them with arrays of any length.
     */
    public class cAppDev
    {
        public byte[]     name=new byte[64];
        public byte[]     ip=new byte[4];
        public byte[]   reserve=new byte[4];
        cAppDev(){}
        public void jni_set_name(byte[] buf) {
            name=buf;
        }
        public void jni_set_ip(byte[] buf) {
            ip=buf;
        }
        public void jni_set_reserve(byte[] buf) {
            reserve=buf;
        }
    }
    /**
     * Starts with mode OP_MODE_IDLE and session SESSION_IDLE.
     */
    public class cAppStatus
    {
        cAppStatus(){}
        public int mode=cAppMode.OP_MODE_IDLE;
        /**
         * Each status builds its own cGPS. jni_setGPS replaces that object by reference, so the
         * caller's cGPS and this status share later changes.
         */
        public cGPS gps=new cGPS();
        public int session=cAppStatusIdSession.SESSION_IDLE;

        public void jni_setGPS(cGPS data)
        {
            gps=data;
        }

    }
    public  class  cGPS
    {
        /**
         * The integer parts start at fixed nonzero values, equal for x and y and different for z.
         * The decimal parts start at 0, the default for int fields.
         */
        public int x_integer=0xFFFFFF01, x_decimal;
        public int y_integer=0xFFFFFF01,y_decimal;
        public int z_integer=0xFEFFFFFF,z_decimal;

        public byte[] reserved = new byte[4 * 4];
        cGPS(){}
        public void jni_set_reserved(byte[] data)
        {
           reserved=data;
        }
    }
    /**
     * Consecutive states 0 to 4. SESSION_IDLE (0) equals what an unset int field holds.
     */
    public  class cAppStatusIdSession
    {
        public static final int SESSION_IDLE = 0;
        public static final int SESSION_START = 1;
        public static final int SESSION_STOP = 2;
        public static final int SESSION_KEEP = 3;
                public static final int SESSION_PAUSE = 4;
    }
    public class cAperture
    {
        /**
         * count uses MAX_APERTURE_ITEM_NUM before that line declares it. This compiles because a
         * static final int with a constant initializer is a compile-time constant and is inlined.
         * So count starts at 66 and items holds 66 zeros. cShutter, cEV, cISO, cTimeElapse and
         * cPeriod_Cap follow the same pattern, and cPower_Saving_Time does for its items array.
         */
        public int count = MAX_APERTURE_ITEM_NUM;
        public int value;
        public int[] items = new int[MAX_APERTURE_ITEM_NUM];
        public static final int MAX_APERTURE_ITEM_NUM= 66;
        public byte[] reserved = new byte[4 * 4];

        cAperture(){}
        public void jni_set_items(int[] data) {
            items=data;
        }
        public void jni_set_reserved(byte[] data) {
            reserved=data;
        }
    }
    public class  cAppMode
    {

        /**
         * Each mode is a single bit from 0x0001 to 0x0800, with 0x0004 and 0x0020 to 0x0080
         * unused. A single & test tells whether a given mode bit is set in a value.
         */
        public  static final int OP_MODE_IDLE=0x0001;
        public  static final int OP_MODE_INIT=0x0002;
        public  static final int OP_MODE_LIVE_CAPTURE=0x0008;
        public  static final int OP_MODE_LIVE_RECORD=0x0010;
        public  static final int OP_MODE_PB_DSC=0x0100;
        public  static final int OP_MODE_PB_MOBILE=0x0200;
        public  static final int OP_MODE_DOWNLOAD=0x0400;
        public  static final int OP_MODE_TERMINATE=0x0800;

    }
    public class  cAppTime
    {
        /**
         * One int followed by 4 reserved bytes.
         */
        public int time;

        public byte [] reserved = new byte[4];
        cAppTime(){}
        public void jni_set_reserved(byte[] data)
        {
            reserved=data;
        }
    }
    public  class  cCapStatus
    {
        /**
         * status starts at 0; compare it with cCAP_STATUS_ID.
         */
        public int status;
        public byte[] reserved=new byte[4];
        cCapStatus(){}
        public void jni_set_reserved(byte[] buf) {
            reserved=buf;
        }
    }
    public class cCAP_STATUS_ID
    {
        /**
         * States run from 1 to 3. A status of 0, the starting value in cCapStatus, matches none of
         * them.
         */
        public static final int CAPTURE_READY = 1;
        public static final int CAPTURE_START = 2;
        public static final int CAPTURE_STOP = 3;
    }
    public class cRegen_thmscn
    {
    }
    public class cPrivate_profile
    {
        public static final  int MAX_WIFI_PASSWORD_LENGTH=64;
        public static final  int MAX_WIFI_SSID_LENGTH=32;
        int cmd_type;
        /**
         * The SSID and password buffers start at 32 and 64 bytes, sized by the constants above.
         * Each instance also builds its own cPower_Saving_Time, so that member is never null at
         * construction.
         */
        byte[]  ssid=new byte[MAX_WIFI_SSID_LENGTH];
        byte[]  passwd=new byte[MAX_WIFI_PASSWORD_LENGTH];
        cPower_Saving_Time power_saving_time=new cPower_Saving_Time();
        public void jni_set_ssid(byte[] buf)
        {
            ssid=buf;
        }
        public void jni_set_passwd(byte[] buf)
        {
            passwd=buf;
        }
    }
    public class cPower_Saving_Time
    {
        /**
         * Unlike the other list records, count is not preset and starts at 0. items still has
         * MAX_POWER_SAVING_TIME_ITEM_NUM (10) slots.
         */
        int count;
        int value;
        int[] items = new int[MAX_POWER_SAVING_TIME_ITEM_NUM];
        byte[] reserved = new byte[4 * 4];
        public static final  int MAX_POWER_SAVING_TIME_ITEM_NUM=10;
        public void jni_set_items(int[] buf){items=buf;}
        public void jni_set_reserved(byte[] buf){reserved=buf;}
    }
    public class cEV
    {
        /**
         * count starts at 30, matching the 30 slots of items. cEV_VALUE names 19 indices, so the
         * array has room beyond the named values.
         */
        int count = MAX_EV_ITEM_NUM;
        int value;
        int[] items = new int[MAX_EV_ITEM_NUM];
        byte[] reserved = new byte[4 * 4];
        public static final int MAX_EV_ITEM_NUM=30;
        cEV(){}
        public void jni_set_items(int[] buf) {
            items=buf;
        }
        public void jni_set_reserved(byte[] buf) {
            reserved=buf;
        }
    }
    public class  cEV_VALUE
    {
        /**
         * Indices 0 to 18 in line order, with EV_VALUE_P00 (9) in the middle and nine entries on
         * each side. EV_VALUE_COUNT (19) equals the number of entries, so it works as a loop bound
         * or array length.
         */
        public static final  int EV_VALUE_N30=0;
        public static final  int EV_VALUE_N27=1;
        public static final  int EV_VALUE_N23=2;
        public static final  int EV_VALUE_N20=3;
        public static final  int EV_VALUE_N17=4;
        public static final  int EV_VALUE_N13=5;
        public static final  int EV_VALUE_N10=6;
        public static final  int EV_VALUE_N07=7;
        public static final  int EV_VALUE_N03=8;
        public static final  int EV_VALUE_P00=9;
        public static final  int EV_VALUE_P03=10;
        public static final  int EV_VALUE_P07=11;
        public static final  int EV_VALUE_P10=12;
        public static final  int EV_VALUE_P13=13;
        public static final  int EV_VALUE_P17=14;
        public static final  int EV_VALUE_P20=15;
        public static final  int EV_VALUE_P23=16;
        public static final  int EV_VALUE_P27=17;
        public static final  int EV_VALUE_P30=18;
        public static final  int EV_VALUE_COUNT=19;

    }


    public class cShutter
    {
        /**
         * count and items both start at MAX_SHUTTER_ITEM_NUM, 66 entries of zero.
         */
        public int count = MAX_SHUTTER_ITEM_NUM;
        public int value;
        public int[] items = new int[MAX_SHUTTER_ITEM_NUM];

        public static final int MAX_SHUTTER_ITEM_NUM= 66;
        public byte[] reserved = new byte[4 * 4];

        cShutter(){}

        public void jni_set_items(int[] buf)
        {
            items=buf;
        }
        public void jni_set_reserved(byte[] buf)
        {
            reserved=buf;
        }
    }
    public  class  cSHUTTER_VALUE
    {
        /**
         * Indices 0 to 50, one per entry, in line order. The exception is SHUTTER_VAL_1500, which
         * takes 50 at the end instead of a place near the other four-digit names. The 51 named
         * indices fit in cShutter's 66 slots.
         */
        public static final int SHUTTER_VAL_4000=0;
        public static final int SHUTTER_VAL_2000=1;
        public static final int SHUTTER_VAL_1600=2;
        public static final int SHUTTER_VAL_1200=3;
        public static final int SHUTTER_VAL_1000=4;
        public static final int SHUTTER_VAL_800 =5;
        public static final int SHUTTER_VAL_600 =6;
        public static final int SHUTTER_VAL_500 =7;
        public static final int SHUTTER_VAL_400 =8;
        public static final int SHUTTER_VAL_320 =9;
        public static final int SHUTTER_VAL_250 =10;
        public static final int SHUTTER_VAL_200 =11;
        public static final int SHUTTER_VAL_160 =12;
        public static final int SHUTTER_VAL_125 =13;
        public static final int SHUTTER_VAL_100 =14;
        public static final int SHUTTER_VAL_80  =15;
        public static final int SHUTTER_VAL_60  =16;
        public static final int SHUTTER_VAL_50  =17;
        public static final int SHUTTER_VAL_40  =18;
        public static final int SHUTTER_VAL_30  =19;
        public static final int SHUTTER_VAL_25  =20;
        public static final int SHUTTER_VAL_20  =21;
        public static final int SHUTTER_VAL_15  =22;
        public static final int SHUTTER_VAL_13  =23;
        public static final int SHUTTER_VAL_10  =24;
        public static final int SHUTTER_VAL_8   =25;
        public static final int SHUTTER_VAL_6   =26;
        public static final int SHUTTER_VAL_5   =27;
        public static final int SHUTTER_VAL_4   =28;
        public static final int SHUTTER_VAL_3   =29;
        public static final int SHUTTER_VAL_2P5 =30;
        public static final int SHUTTER_VAL_2   =31;
        public static final int SHUTTER_VAL_1P6 =32;
        public static final int SHUTTER_VAL_1P3 =33;
        public static final int SHUTTER_VAL_1S  =34;
        public static final int SHUTTER_VAL_1P3S=35;
        public static final int SHUTTER_VAL_1P5S=36;
        public static final int SHUTTER_VAL_2S  =37;
        public static final int SHUTTER_VAL_2P5S=38;
        public static final int SHUTTER_VAL_3S  =39;
        public static final int SHUTTER_VAL_4S  =40;
        public static final int SHUTTER_VAL_5S  =41;
        public static final int SHUTTER_VAL_6S  =42;
        public static final int SHUTTER_VAL_8S  =43;
        public static final int SHUTTER_VAL_10S =44;
        public static final int SHUTTER_VAL_13S =45;
        public static final int SHUTTER_VAL_15S =46;
        public static final int SHUTTER_VAL_20S =47;
        public static final int SHUTTER_VAL_25S =48;
        public static final int SHUTTER_VAL_30S =49;
        public static final int SHUTTER_VAL_1500=50;
    }
    public class cAppNotify
    {
        /**
         * Two plain ints, both 0 until assigned.
         */
        public int msg;
        public int para;

        cAppNotify(){}

    }
    public class cTimeElapse
    {
        /**
         * Same layout as cPeriod_Cap and cISO: a count preset to the maximum, a value, a 16-slot
         * items array and 16 reserved bytes.
         */
        public int count = MAX_TIME_LAPSE_ITEM_NUM;

        public int value;// current ID
        public int[] items = new int[MAX_TIME_LAPSE_ITEM_NUM];// ID array

        public static final int MAX_TIME_LAPSE_ITEM_NUM= 16;
        public byte[] reserved = new byte[4 * 4];

        cTimeElapse(){}

        public void jni_set_items(int[] buf) {
            items=buf;
        }

        public void jni_set_reserved(byte[] buf) {
            reserved=buf;
        }



    }
    public class cPeriod_Cap
    {
        /**
         * count starts at MAX_PERIOD_CAP_ITEM_NUM (16), the same as the length of items.
         */
        public int count = MAX_PERIOD_CAP_ITEM_NUM;

        public int value;// current ID
        public int[] items = new int[MAX_PERIOD_CAP_ITEM_NUM];// ID array

        public static final int MAX_PERIOD_CAP_ITEM_NUM = 16;
        public byte[] reserved = new byte[4 * 4];
        cPeriod_Cap(){}
        public void jni_set_items(int[] buf)
        {
            items=buf;
        }
        public void  jni_set_reserved(byte[] buf)
        {
            reserved=buf;
        }

    }
    public  class  cZoom
    {
        public int type;
        /**
         * Optical and digital zoom each keep a current value and a step. The magnification below
         * is split into separate integer and decimal ints, followed by 12 reserved bytes.
         */
        public  int   opt_curr_value,opt_step;
        public  int   dig_curr_value,dig_step;
        public int   magnification_integer;
        public int   magnification_decimal;

        public byte [] reserved=new byte[3*4];

        cZoom(){}

        public void jni_set_reserved(byte[] buf) {
            reserved=buf;
        }
    }
    public  class  cInfoID
    {
        /**
         * IDs run from 0 to 29 without gaps, and INFO_ID_MAX (30) is one past the last. IDs 1 to
         * 29 follow the same order as the fields of cWifi_Info, from ev to notify_g_sensor.
         */
        public static final int INFO_ID_ALL=0;
        public static final int INFO_ID_EV=1;
        public static final int INFO_ID_ISO=2;
        public static final int INFO_ID_SHUTTER=3;
        public static final int INFO_ID_APERTURE=4;
        public static final int INFO_ID_ZOOM=5;
        public static final int INFO_ID_PERIOD_CAP=6;
        public static final int INFO_ID_TIME_LAPSE_REC=7;
        public static final int INFO_ID_WB=8;
        public static final int INFO_ID_FLASH=9;
        public static final int INFO_ID_CAPTURE_SIZE=10;
        public static final int INFO_ID_MOVIE_SIZE=11;
        public static final int INFO_ID_IMG_QUALITY=12;
        public static final int INFO_ID_FOV=13;
        public static final int INFO_ID_COLOR_FILTER=14;
        public static final int INFO_ID_SCENE=15;
        public static final int INFO_ID_CAP_MODE=16;
        public static final int INFO_ID_SELF_CAP_MODE=17;
        public static final int INFO_ID_CAP_OP_MODE=18;
        public static final int INFO_ID_BLINK=19;
        public static final int INFO_ID_ASCN=20;
        public static final int INFO_ID_CS_ASPECT_RATIO=21;
        public static final int INFO_ID_FACE_DETECT=22;
        public static final int INFO_ID_SAVE_RAW=23;
        public static final int INFO_ID_ANIMAL_CAP=24;
        public static final int INFO_ID_BURST_CAPTURE=25;
        public static final int INFO_ID_LOOP_RECORD=26;
        public static final int INFO_ID_MOTION_DETECT=27;
        public static final int INFO_ID_UNFOLD_MODE=28;
        public static final int INFO_ID_NOTIFY_G_SENSOR=29;
        public static final int INFO_ID_MAX=30;




    }
    /**
     * Every nested record is created when a cWifi_Info is built, so none of its object members
     * starts as null. infoID and the plain int options start at 0.
     */
    public class  cWifi_Info
    {
        int infoID;
        public cEV ev=new cEV();
        public cISO iso=new cISO();
        public cShutter shutter=new cShutter();
        public cAperture aperture=new cAperture();
        public cZoom  zoom=new cZoom();
        public cPeriod_Cap period_cap=new cPeriod_Cap();
        public cTimeElapse time_lapse=new cTimeElapse();
        public cBitWise32 wb=new cBitWise32();
        public  cBitWise32 flash=new cBitWise32();
        public cBitWise32 cap_size=new cBitWise32();
        /**
         * Uses cBitWise64 because cMovieSize flags reach bit 35, beyond a 32-bit int.
         * color_filter, scene and loop_record also use the 64-bit holder, while the other flag
         * groups use cBitWise32.
         */
        public cBitWise64 mov_size=new cBitWise64();
        public cBitWise32 img_quality=new cBitWise32();
        public cBitWise32 fov=new cBitWise32();
        public cBitWise64 color_filter=new cBitWise64();
        public cBitWise64 scene=new cBitWise64();

        public cBitWise32 cap_mode=new cBitWise32();
        public  cBitWise32 self_cap_mode=new cBitWise32();
        public  cBitWise32 cap_op_mode=new cBitWise32();
        public int blink;
        public  int  ascn;

        public  int cs_aspectratio;
        public  int face_detect;
        public  int save_raw;
        public  int animal_cap;
        public  int burst_cap;
        public  cBitWise64 loop_record=new cBitWise64();
        public  int motion_detect;
        public  int unfold_mode;
        public  int notify_g_sensor;

        cWifi_Info(){}
    }
    public class cPARA_ID_SCENE
    {
        /**
         * SCENE_OFF is 0, not a bit, so an & test cannot detect it; check it by equality. The
         * other scenes occupy bits 0 to 13, one each.
         */
        public static final int SCENE_OFF = 0x0000;
        public static final int SCENE_HANDHELD_NIGHT = 0x0001;
        public static final int SCENE_FACE_BEUTIFIER = 0x0002;
        public static final int SCENE_SPORT = 0x0004;
        public static final int SCENE_SUNSET = 0x0008;
        public static final int SCENE_FIREWORKS = 0x0010;
        public static final int SCENE_MULTI_EXPOSURE = 0x0020;
        public static final int SCENE_CHILDREN = 0x0040;
        public static final int SCENE_NIGHT_PORTRAIT = 0x0080;
        public static final int SCENE_PORTRAIT = 0x0100;
        public static final int SCENE_LANDSCAPE = 0x0200;
        public static final int SCENE_PANORAMA = 0x0400;
        public static final int SCENE_CAT_DOG = 0x0800;
        public static final int SCENE_SNOW = 0x1000;
        public static final int SCENE_PARTY = 0x2000;
    }
    public class cPARA_ID_WB
    {
        /**
         * Bits 0 to 17 are used, plus bits 30 and 31. The lines are not in bit order, and
         * WB_DAYLIGHT_II and WB_TUNGSTEN_II appear away from their neighbours by value.
         */
        public static final int WB_AUTO = 0x00000001;
        public static final int WB_DAYLIGHT = 0x00000002;
        public static final int WB_CLOUDY = 0x00000004;
        public static final int WB_SHADE = 0x00000008;
        public static final int WB_CWF = 0x00000010;
        public static final int WB_EXD_6500 = 0x00000020;
        public static final int WB_EXN_5000 = 0x00000040;
        public static final int WB_TUNGSTEN = 0x00000080;
        public static final int WB_WATER = 0x00002000;
        public static final int WB_TUNGSTEN_II = 0x00001000;
        public static final int WB_DAYLIGHT_II = 0x00000100;
        public static final int WB_STROBE = 0x00000200;
        public static final int WB_REFERENCE = 0x00000400;
        public static final int WB_CWF_II = 0x00000800;
        public static final int WB_CTTABLE = 0x00004000;
        public static final int WB_4500K = 0x00008000;
        public static final int WB_CWF_III = 0x00020000;
        public static final int WB_TUNGSTEN_III = 0x00010000;
        public static final int WB_CUSTOM = 0x40000000;
        /**
         * WB_BKT is the sign bit, so as an int it is negative (Integer.MIN_VALUE). Widening it to
         * long sign-extends to 0xFFFFFFFF80000000 unless masked with 0xFFFFFFFFL.
         */
        public static final int WB_BKT = 0x80000000;
    }
    public  class cPARA_ID_COLOR_FILTER
    {
        /**
         * Long constants. CF_NORMAL is 0 and so cannot be found with an & test. The others take
         * bits 0 to 17, one each.
         */
        public static final long CF_NORMAL = 0x0L;
        public static final long CF_VIVID = 0x1L;
        public static final long CF_BLACK_WHITE = 0x2L;
        public static final long CF_VIGNETTING = 0x4L;
        public static final long CF_SALON = 0x8L;
        public static final long CF_DREAMY = 0x10L;
        public static final long CF_NEGATIVE = 0x20L;
        public static final long CF_RED = 0x40L;
        public static final long CF_YELLOW = 0x80L;
        public static final long CF_BLUE = 0x100L;
        public static final long CF_GREEN = 0x200L;
        public static final long CF_SEPIA = 0x400L;
        public static final long CF_SKETCH = 0x800L;
        public static final long CF_FISH_EYE = 0x1000L;
        public static final long CF_PUNK = 0x2000L;
        public static final long CF_REFLECTION = 0x4000L;
        public static final long CF_JAPAN = 0x8000L;
        public static final long CF_FRENCH = 0x10000L;
        public static final long CF_ITALIAN = 0x20000L;

    }
    public  class cPARA_ID_SELF_CAP_MODE
    {
        /**
         * TIMER_OFF is 0 and is checked by equality. The other modes are bits 0 to 2.
         */
        public static final int SELF_CAP_MODE_TIMER_OFF = 0x0000;
        public static final int SELF_CAP_MODE_TIMER_2S = 0x0001;
        public static final int SELF_CAP_MODE_TIMER_10S = 0x0002;
        public static final int SELF_CAP_MODE_SMILE = 0x0004;
    }
    public class cPARA_ID_CAPTURE_SIZE
    {
        /**
         * One bit per size, bits 0 to 24, so the highest (0x01000000) fits in cBitWise32. CS_R_03M
         * takes bit 0, CS_R_1M to CS_R_9M take bits 1 to 9, and CS_R_10M starts at bit 10.
         */
        public static final int CS_R_03M = 0x00000001;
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
        public static final int CS_R_1M = 0x00000002;
        public static final int CS_R_2M = 0x00000004;
        public static final int CS_R_3M = 0x00000008;
        public static final int CS_R_4M = 0x00000010;
        public static final int CS_R_5M = 0x00000020;
        public static final int CS_R_6M = 0x00000040;
        public static final int CS_R_7M = 0x00000080;
        public static final int CS_R_8M = 0x00000100;
        public static final int CS_R_9M = 0x00000200;
    }
    public class cPARA_ID_BURST_CAPTURE
    {
        /**
         * Byte constants. Stored in the int field burst_cap of cWifi_Info, they widen to 0 and 1.
         */
        public static final  byte BC_OFF=0;
        public static final  byte BC_ON=1;
    }
    public  class cLoop_Record
    {
        /**
         * Here "off" is bit 0 (value 1), not 0 as the OFF values in the other flag classes are. An
         * & test on LOOP_RECORD_OFF therefore works like any other bit.
         */
        public static final long LOOP_RECORD_OFF = 0x1L;
        public static final long LOOP_RECORD_5_MIN = 0x2L;
        public static final long LOOP_RECORD_10_MIN = 0x4L;
    }
    public   class  cBitWise32
    {
        /**
         * Three ints plus 20 reserved bytes, 32 bytes of data at construction.
         */
        public int value;
        public int available;
        public int visible;
        public byte[] reserved = new byte[4 * 5];

        cBitWise32(){}

        public void jni_set_reserved(byte[] buf)
        {
            reserved=buf;
        }
    }
    public   class  cBitWise64
    {
        /**
         * Three longs plus 24 reserved bytes, 48 bytes of data at construction.
         */
        public  long value;
        public  long available;
        public  long visible;
        public byte []reserved = new byte[6 * 4];
        cBitWise64(){}
        public  void  jni_set_reserved(byte[] buf)
        {
            reserved=buf;
        }
    }
    public class  cISO
    {
        /**
         * count and items start at 16 entries, while cISO_VALUE names indices 0 to 8.
         */
        public int count = MAX_ISO_ITEM_NUM;
        public int value;
        public int[] items = new int[MAX_ISO_ITEM_NUM];

        public static final int MAX_ISO_ITEM_NUM = 16;
        public byte[] reserved = new byte[4 * 4];
        cISO(){}
        public   void  jni_set_items(int[] buf)
        {
            items=buf;
        }
        public   void  jni_set_reserved(byte[] buf)
        {
            reserved=buf;
        }
    }
    public class  cISO_VALUE
    {
        /**
         * Indices 0 to 8 in order; ISO_VAL_COUNT (9) equals the number of entries.
         */
        public static final int ISO_VAL_AUTO = 0;
        public static final int ISO_VAL_100 = 1;
        public static final int ISO_VAL_200 = 2;
        public static final int ISO_VAL_400 = 3;
        public static final int ISO_VAL_800 = 4;
        public static final int ISO_VAL_1600 = 5;
        public static final int ISO_VAL_3200 = 6;
        public static final int ISO_VAL_6400 = 7;
        public static final int ISO_VAL_12800 = 8;
        public static final int ISO_VAL_COUNT = 9;
    }
    public class cDSC_EP_ORIENTATION
    {
        /**
         * Four orientations, 0 to 3; DSC_EP_ORIENTATION_COUNT (4) equals that number.
         */
        public static final int DSC_EP_ORIENTATION_0 = 0;
        public static final int DSC_EP_ORIENTATION_90 = 1;
        public static final int DSC_EP_ORIENTATION_180 = 2;
        public static final int DSC_EP_ORIENTATION_270 = 3;
        public static final int DSC_EP_ORIENTATION_COUNT =4;


    }
    public  class cDel_Files
    {
        /**
         * Sized from the outer instance field MAX_FILE_LIST_ITEM_NUM, so it starts with 50 zero
         * slots. 16 reserved bytes follow.
         */
        int[]  files=new int[MAX_FILE_LIST_ITEM_NUM];
        byte[]  reserved=new byte[16];

        public  void  jni_set_files(int[] buf)
        {
            files=buf;
        }
        public  void  jni_set_reserved(byte[] buf)
        {
            reserved=buf;
        }
    }
    public class cDSC_ID_NETWORK_STATUS
    {
        /**
         * Bits 0 to 6, one per state; NET_ST_DISCONNECTION (bit 4) is listed after
         * NET_ST_STREAMING (bit 5).
         */
        public static final int NET_ST_READY = (1<<0);
        public static final int NET_ST_IDLE = (1<<1);
        public static final int NET_ST_CONNECTING = (1<<2);
        public static final int NET_ST_CONNECTED = (1<<3);
        public static final int NET_ST_STREAMING = (1<<5);
        public static final int NET_ST_DISCONNECTION = (1<<4);
        public static final int NET_ST_DOWNLOAD = (1<<6);
    }
    public class   cDSC_ID_FLASH_STATUS
    {
        /**
         * Bits 0 to 4, one per flash state, so several can be set in one int.
         */
        public static final int FLASH_ST_READY = (1<<0);
        public static final int FLASH_ST_LOW_POWER = (1<<1);
        public static final int FLASH_ST_CHARGING = (1<<2);
        public static final int FLASH_ST_FAIL = (1<<3);
        public static final int FLASH_ST_CLOSE = (1<<4);
    }
    /**
     * Fields the constructor does not set (battery_status, dsc_ep_orientation, total_record_time
     * and storage_type) start at 0. reserved is 26*4 = 104 bytes.
     */
    public class cDscStatus
    {
        public byte[] protocol_ver=new byte[4*4];
        public  int operat_mode;
        public  int flash_status;
        public  int net_status;
        public  int battery_usage;
        public cLive_Status live_status;
        public cG_Sensor_Acc g_sensor_acc;
        public  int dsc_ep_orientation;
        public cG_Sensor_Angle g_sensor_angle;
        public  int  battery_status;
        public  int  cap_num;
        public  int remaining_record_time;
        public  int  total_record_time;
        public  int storage_type;
        public byte[] reserved = new byte[26 * 4];
        cDscStatus()
        {
            String ver=new String("V0.01");
            // getBytes uses the platform default charset. In the common ASCII-compatible charsets,
            // "V0.01" encodes to five bytes written to protocol_ver[0..4], and bytes 5 to 15 stay
            // zero. A version encoding to more than 16 bytes would throw
            // ArrayIndexOutOfBoundsException in CopyBytePacketData.
            byte[] verBytes=ver.getBytes();
            CopyBytePacketData(protocol_ver,verBytes,0,0,verBytes.length);
            operat_mode =  cAppMode.OP_MODE_IDLE;
            net_status = cDSC_ID_NETWORK_STATUS.NET_ST_READY;
            battery_usage=100;
            // 24*60*60 = 86400.
            remaining_record_time=24*60*60;
            cap_num=1000;
            flash_status = cDSC_ID_FLASH_STATUS.FLASH_ST_READY;
            // The three nested status records are created here, so none of them starts as null.
            live_status=new cLive_Status();
            g_sensor_acc=new cG_Sensor_Acc();
            g_sensor_angle=new cG_Sensor_Angle();
        }
        public  void  jni_set_protocol_ver(byte[] buf)
        {
            protocol_ver=buf;
        }
        public  byte[]   jni_get_protocol_ver()
        {
            // Returns the stored array itself, so writes by the caller change this status
            // directly.
            return  protocol_ver;
        }
        public  void  jni_set_reserved(byte[] buf)
        {
            reserved=buf;
        }
    }
    public class cMovieSize
    {
        /**
         * Entries up to bit 30 shift an int 1 and then widen to long. That works only while the
         * shifted result is a positive int, as 1<<30 (0x40000000) still is.
         */
        public static final long MOV_QVGA_FPS15 = (1<<0);
        public static final long MOV_QVGA_FPS30 = (1<<1);
        public static final long MOV_QVGA_FPS60 = (1<<2);
        public static final long MOV_QVGA_FPS120 = (1<<3);
        public static final long MOV_QVGA_FPS240 = (1<<4);
        public static final long MOV_VGA_FPS15 = (1<<5);
        public static final long MOV_VGA_FPS30 = (1<<6);
        public static final long MOV_VGA_FPS60 = (1<<7);
        public static final long MOV_VGA_FPS120 = (1<<8);
        public static final long MOV_SD_FPS15 = (1<<9);
        public static final long MOV_SD_FPS30 = (1<<10);
        public static final long MOV_SD_FPS60 = (1<<11);
        public static final long MOV_SD_FPS120 = (1<<12);
        public static final long MOV_WGA_FPS15 = (1<<13);
        public static final long MOV_WGA_FPS30 = (1<<14);
        public static final long MOV_WGA_FPS60 = (1<<15);
        public static final long MOV_WGA_FPS120 = (1<<16);
        public static final long MOV_HD_FPS15 = (1<<17);
        public static final long MOV_HD_FPS30 = (1<<18);
        public static final long MOV_HD_FPS60 = (1<<19);
        public static final long MOV_HD_FPS120 = (1<<20);
        public static final long MOV_FULL_HD_FPS15 = (1<<21);
        public static final long MOV_FULL_HD_FPS30 = (1<<22);
        public static final long MOV_FULL_HD_FPS60 = (1<<23);
        public static final long MOV_FULL_HD_FPS120 = (1<<24);
        public static final long MOV_FULL_HD_4_3_FPS15 = (1<<25);
        public static final long MOV_FULL_HD_4_3_FPS30 = (1<<26);
        public static final long MOV_FULL_HD_4_3_FPS60 = (1<<27);
        public static final long MOV_FULL_HD_4_3_FPS120 = (1<<28);
        public static final long MOV_2K = (1<<29);
        public static final long MOV_4K = (1<<30);
        /**
         * From bit 31 on, 1L is required. The int 1<<31 is negative and would widen to
         * 0xFFFFFFFF80000000, and the int 1<<32 wraps to 1. Any new entry above bit 30 must also
         * use 1L.
         */
        public static final long MOV_1440x1440_FPS30 = (1L<<31);
        public static final long MOV_1072x1072_FPS30 = (1L<<32);
        public static final long MOV_1280x960_FPS30 = (1L<<33);
        public static final long MOV_1280x960_FPS50 = (1L<<34);
        public static final long MOV_HVGAW_FPS120 = (1L<<35);
    }
    public  class  cLive_Status
    {
        public  long mov_size=cMovieSize.MOV_FULL_HD_FPS30;
        public  int   type;
        public byte[] reserved=new byte[12];
        /**
         * Field initializers run before this body, so mov_size is set twice to the same
         * MOV_FULL_HD_FPS30. type becomes LS_TYPE_MJPEG (2).
         */
        cLive_Status()
        {
            type=cLIVE_STREAM_TYPE_ID.LS_TYPE_MJPEG;
            mov_size=cMovieSize.MOV_FULL_HD_FPS30;
        }
        public  void  jni_set_reserved(byte[] buf)
        {
            reserved=buf;
        }
    }
    public  class    cG_Sensor_Acc
    {
        public  int x;
        public  int y;
        public  int z;
    }
    public  class    cG_Sensor_Angle
    {
        public  int horizontal_angle;
        public  int vertical_angle;
        public  int height_angle;
    }
    /**
     * Same shape as cG_Sensor_Acc: three ints named x, y and z, all starting at 0.
     */
    public  class    cDsc_G_Sensor
    {
        public  int x;
        public  int y;
        public  int z;
    }
    public  class    cDynamic_Key
    {
        /**
         * 65 key bytes plus 15 reserved bytes, 80 in all at construction.
         */
        public byte[]  key=new byte[65];
        public byte[]  reserved=new byte[15];
        cDynamic_Key(){}
        public  void  jni_set_key(byte[] buf)
        {
            key=buf;
        }
        public  void  jni_set_reserved(byte[] buf)
        {
            reserved=buf;
        }
    }
    public  class    cWifi_FW_Version
    {
        public static final  int WIFI_FW_VERSION_SZ=32;
        /**
         * A fixed 32-byte buffer sized by WIFI_FW_VERSION_SZ; the setter may replace it with an
         * array of any length.
         */
        public  byte[] fw_version=new byte[WIFI_FW_VERSION_SZ];
        public  void jni_set_fw_version(byte[] buf)
        {
            fw_version=buf;
        }
    }
    public  class    cWifi_FW_FileName
    {
        public static final  int WIFI_FW_FILE_NAME_SZ=256;
        /**
         * A 256-byte buffer sized by WIFI_FW_FILE_NAME_SZ. It is package-private, unlike the
         * public buffers of the neighbouring classes.
         */
        byte[]  fw_file_name=new byte[WIFI_FW_FILE_NAME_SZ];
        public  void jni_set_fw_file_name(byte[] buf)
        {
            fw_file_name=buf;
        }

    }
    public  class    cWifi_SD_Free_Size
    {
        public static final int WIFI_SD_FREE_SIZE_SZ=32;
        /**
         * A 32-byte buffer sized by WIFI_SD_FREE_SIZE_SZ.
         */
        public  byte[]  sd_free_size=new byte[WIFI_SD_FREE_SIZE_SZ];
        public  void jni_set_sd_free_size(byte[] buf)
        {
            sd_free_size=buf;
        }
    }
    public  class    cUnfold_Mode
    {
        /**
         * Modes 1 to 4, with no 0 entry. The unfold_mode field of cWifi_Info starts at 0, which
         * matches none of them.
         */
        public  static final  int  UNFOLD_MODE_FRONT=(1);
        public  static final  int  UNFOLD_MODE_SEG=(2);
        public  static final  int  UNFOLD_MODE_RING=(3);
        public  static final  int  UNFOLD_MODE_DOME=(4);
    }
    public  class    cNotify_G_Sensor
    {
        /**
         * 0 turns notification off; 1 and 2 select the two named kinds.
         */
        public  static final int NOTIFY_G_SENSOR_OFF = (0);
        public static final int NOTIFY_G_SENSOR_ANGLE_ON = (1);
        public static final int NOTIFY_G_SENSOR_ACC_ON = (2);
    }
    public  class   cVideo_ENC_ATTR
    {
        /**
         * Two ints, then 16 reserved bytes, then mov_fps. All are package-private and start at
         * zero.
         */
        int   stream_type;
        int   bit_rate;
        byte[]  reserved=new byte[4*4];
        int  mov_fps;

        cVideo_ENC_ATTR(){}

        public void jni_set_reserved(byte[] buf)
        {
            reserved=buf;
        }
    }
    public class cLIVE_STREAM_TYPE_ID
    {
        // Live Stream Type ID
        public static final int LS_TYPE_H264 = 1;
        /**
         * LS_TYPE_MJPEG (2) is the type cLive_Status sets by default.
         */
        public static final int LS_TYPE_MJPEG = 2;

    }
    public class  cSetLens
    {
        /**
         * status plus 4 reserved bytes, the same shape as cCapStatus and cRecStatus.
         */
        public int  status;
        public byte[]   reserved=new byte[4];
        cSetLens(){}
        public void jni_set_reserved(byte[] buf) {
            reserved=buf;
        }
    }
    public class SetFocus
    {
        /**
         * Both coordinates start at 50.
         */
        int x = 50;
        int y = 50;

        SetFocus(){}
    }
    public class cFocusPos
    {
        /**
         * result is read against cFocus_Result. Its starting value of 0 matches neither SUCCESS
         * (1) nor FAIL (-1).
         */
        public int result;
        public int x;
        public int y;
        public byte[]  reserved=new byte[3*4];
        cFocusPos(){}
        public void jni_set_reserved(byte[] buf) {
            reserved=buf;
        }
    }
    public class cFocus_Result
    {
        public static final int FOCUS_POS_RESULT_SUCCESS = 1;
        public static final int FOCUS_POS_RESULT_FAIL = -1;
    }
    public class cRecStatus
    {
        /**
         * status plus 4 reserved bytes, the same shape as cCapStatus.
         */
        public int status;
        public byte[]  reserved=new byte[4];
        cRecStatus(){}
        public void jni_set_reserved(byte[] buf) {
            reserved=buf;
        }
    }
    public class cSET_LENS_ID
    {
        /**
         * Lens actions 1 to 7, one value each, with 0 unused.
         */
        public static final int LENS_PARK = 1;
        public static final int LENS_TO_STANDBY_POSITION = 2;
        public static final int LENS_TELE = 3;
        public static final int LENS_WIDE = 4;
        public static final int LENS_TELE_CONTINUE = 5;
        public static final int LENS_WIDE_CONTINUE = 6;
        public static final int LENS_STOP = 7;
    }
    public   class cSET_DSC_RESULT
    {
        /**
         * Results run from 1 to 17 with no gaps, and 0 is unused. Many names repeat ACK_ codes of
         * cCOMM_SYN_ACK, but these are small ints, not those codes.
         */
        public static final int SET_DSC_RESULT_OK=1;
        public static final int SET_DSC_RESULT_FAIL=2;
        public static final int SET_DSC_RESULT_BUSY=3;
        public static final int SET_DSC_RESULT_ACTION=4;
        public static final int SET_DSC_RESULT_FINAL=5;
        public static final int SET_DSC_RESULT_ACCEPT=6;
        public static final int SET_DSC_RESULT_NOT_SUPPORT=7;
        public static final int SET_DSC_RESULT_DISK_PROTECT=8;
        public static final int SET_DSC_RESULT_DISK_FULL=9;
        public static final int SET_DSC_RESULT_NAND_FULL=10;
        public static final int SET_DSC_RESULT_MAX_FOLDER=11;
        public static final int SET_DSC_RESULT_BATTERY_END_LEVEL=12;
        public static final int SET_DSC_RESULT_FLASH_NOT_READY=13;
        public static final int SET_DSC_RESULT_LENS_PARKING=14;
        public static final int SET_DSC_RESULT_LENS_UNSUPPORT=15;
        public static final int SET_DSC_RESULT_LENS_REINSTALL=16;
        public static final int SET_DSC_RESULT_LENS_ERROR=17;


    }
    public  class  cNOTIFY_DSC_SYSTEM_MSG
    {
        /**
         * Each code has 9 as its top hex digit, so every one is negative as a Java int, and each
         * value occurs once. 0x90000001 to 0x90000023 are all present with no gaps. The rest are
         * 0x90001001, 0x90002001 to 0x90002003, and 0x90003001 to 0x90003002.
         */
        public static final int DSC_ACTION_CAP_START = 0x90000013;
        public static final int DSC_ACTION_CAP_READY = 0x90000015;
        public static final int DSC_ACTION_REC_START = 0x90000014;
        public static final int DSC_ACTION_REC_READY = 0x90000016;
        public static final int DSC_ACTION_FINAL = 0x90000019;
        public static final int DSC_ACTION_REC_FINAL = 0x90000018;
        public static final int DSC_ACTION_CAP_FINAL = 0x90000017;
        public static final int DSC_MSG_POWER_OFF = 0x9000001a;
        public static final int DSC_INTERRUPT_EVENT = 0x9000001b;
        public static final int DSC_ERR_SIZE_LIMIT = 0x9000001e;
        public static final int DSC_ERR_SLOW_CARD = 0x9000001d;
        public static final int DSC_ERR_TIME_LIMIT = 0x9000001c;
        public static final int DSC_NOTIFY_POSITION_RESULT = 0x9000001f;
        public static final int DSC_MSG_FW_UPDATE_SUCCESS = 0x90000020;
        public static final int DSC_MSG_FW_UPDATE_FAIL = 0x90000021;
        public static final int DSC_ERR_HIGH_FPS = 0x90000022;

        public static final int DSC_ERR_DC_OUT = 0x90000023;
        public static final int DSC_ERR_BUSY_REJECT = 0x90000012;
        public static final int DSC_ERR_CARD_IS_NOT_FORMAT=0x90001001;
        public static final int DSC_ERR_BATTERY_TEMPER=0x90003001;


        public static final int DSC_ERR_POWER_SAVING=0x90003002;
        public static final int DSC_ERR_DISK_FAIL=0x90000001;

        public static final int DSC_ERR_DISK_FULL=0x90000002;

        public static final int DSC_ERR_NAND_FULL=0x90000003;

        public static final int DSC_ERR_MAX_FOLDER=0x90000005;

        public static final int DSC_ERR_LENS_ERROR=0x90000006;

        public static final int DSC_ERR_DISK_PROTECT=0x90000004;

        public static final int DSC_ERR_BATTERY_END_LEVEL=0x90000010;

        public static final int DSC_ERR_MDL=0x90000011;

        public static final int DSC_ERR_DC_IN=0x9000000f;

        public static final int DSC_ERR_USB_IN=0x9000000d;

        public static final int DSC_ERR_USB_OUT=0x9000000e;

        public static final int DSC_ERR_HDMI_IN=0x9000000b;

        public static final int DSC_ERR_HDMI_OUT=0x9000000c;

        public static final int DSC_ERR_AV_OUT=0x90000008;

        public static final int DSC_ERR_AV_IN=0x90000007;


        public static final int DSC_ERR_CARD_OUT=0x9000000a;

        public static final int DSC_ERR_CARD_IN=0x90000009;

        public static final int DSC_ERR_LENS_UNSUPPORT=0x90002002;

        public static final int DSC_ERR_LENS_PARKING=0x90002001;
        public  static final int DSC_ERR_LENS_REINSTALL=0x90002003;




    }


}
