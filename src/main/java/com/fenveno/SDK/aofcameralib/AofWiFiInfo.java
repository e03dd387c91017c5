/*
 * Holds camera-style settings: int flags copied by the constructor, plus one group object per
 * setting such as EV, ISO, shutter and zoom. A group is either an option list with a value, a
 * count and a fixed-size items array, or an available/visible/value triple held as int
 * (cBitWise32) or long (cBitWise64). The constructor copies eleven flags and then calls
 * InitAofWifiInfo, which creates every group; the getters and all private helpers dereference
 * those groups and so depend on that call. The Init helpers overwrite every field of one group and
 * store the caller's arrays by reference. The set helpers that take an available argument, except
 * setImageQuality, copy it into both available and visible.
 */
package com.fenveno.SDK.aofcameralib;

public class AofWiFiInfo {
	private long mAvailableLoopRecord;
	private int mEV;
	public int infoID;
	public int blink;
	public int ascn;
	public int cs_aspectratio;
	public int face_detect;
	public int save_raw;
	public int animal_cap;
	public	int burst_cap;
	public int motion_detect;
	public int unfold_mode;
	public int notify_g_sensor;
	/**
	 * Each group field from here to mResAspectRatio is null until InitAofWifiInfo runs, which the
	 * constructor does as its last step.
	 */
	public	cEV ev;
	public	cISO iso;
	public	cShutter shutter;
	public	cAperture aperture;
	public	cZoom zoom;
	public	cPeriod_Cap period_cap;
	public	cTimeElapse time_lapse;
	public	cBitWise32 wb;
	public	cBitWise32 flash;
	public	cBitWise32 cap_size;
	public	cBitWise64 mov_size;
	public	cBitWise32 img_quality;
	public	cBitWise32 fov;
	public	cBitWise64 color_filter;
	public cBitWise64 scene;
	public cBitWise32 cap_mode;
	public cBitWise32 self_cap_mode;
	public cBitWise32 cap_op_mode;
	public	cBitWise64 loop_record;
	public	cSetFocus setfocus;
	public	cEisMode  eis;
	public	int mNightView_Enable=0;//1 nightview enable 0	nightview disable
	/**
	 * Starts at 0; within this class it changes only through setSupportListInfo.
	 */
	public long	mSupportListInfo=0;
	/**
	 * These two are package-private, unlike the other group fields; InitOIS and
	 * InitResAspectRatioInfo write into them.
	 */
	cOisMode mOISMode;
	cRes_Aspect_Ratio mResAspectRatio;
	
	
	/**
	 * Returns only the selected value, not the available or visible fields, as written by
	 * setLoopRecord or InitLoopRecord.
	 */
	public long getLoopRecord()
	{
		return loop_record.value;
	}
	/**
	 * The available argument goes into both available and visible, so the two are equal after this
	 * call; InitLoopRecord sets them separately.
	 */
	private void setLoopRecord(long Loop_rec, long availble_loop_rec){
		loop_record.value=Loop_rec;
		loop_record.available = availble_loop_rec;
		loop_record.visible = availble_loop_rec;
	}
	public int getEv() {
		return ev.value;
	}
	/**
	 * Writes ev.value, which getEv reads.
	 */
	private void setEv(int Ev) {
		ev.value=Ev;
	}
	
	/**
	 * Same pattern as setLoopRecord, with int instead of long; setSelfCapMode, setCapMode,
	 * setScene, setMovSize, setCapSize and setWhiteBalance follow it too.
	 */
	private void setCapOpMode(int CapOpMode, int availble_CapOpMode) {
		cap_op_mode.value = CapOpMode;
		cap_op_mode.available = availble_CapOpMode;
		cap_op_mode.visible = availble_CapOpMode;
	}
	
	private void setSelfCapMode(int SelfCapMode, int availble_SelfCapMode) {
		self_cap_mode.value = SelfCapMode;
		self_cap_mode.available = availble_SelfCapMode;
		self_cap_mode.visible = availble_SelfCapMode;
	}
	private void setCapMode(int CapMode, int availble_CapMode) {
		cap_mode.value = CapMode;
		cap_mode.available = availble_CapMode;
		cap_mode.visible = availble_CapMode;
	}
	private void setScene(long Scene, long availble_scene) {
		scene.value = Scene;
		scene.available = availble_scene;
		scene.visible = availble_scene;
	}
	/**
	 * Unlike its neighbours, writes available but leaves img_quality.visible as it was: 0 unless
	 * InitImgQuality set it.
	 */
	private void setImageQuality(int Image_Quality, int availble_Image_Quality) {
		img_quality.value = Image_Quality;
		img_quality.available = availble_Image_Quality;
	}
	
	private void setMovSize(long MOVSize, long availble_MOVSize) {
		mov_size.value = MOVSize;
		mov_size.available = availble_MOVSize;
		mov_size.visible = availble_MOVSize;
	}
	
	private void setCapSize(int CapSize, int availble_CapSize) {
		
		cap_size.value = CapSize;
		cap_size.available = availble_CapSize;
		cap_size.visible = availble_CapSize;
	}
	
	private void setWhiteBalance(int WhiteBal, int availble_WhiteBal) {
		
		wb.value = WhiteBal;
		wb.available = availble_WhiteBal;
		wb.visible = availble_WhiteBal;
	}
	/**
	 * The short widens to int without loss, so a negative value stays negative.
	 */
	private void setAspectRatio(short aspect_ratio) {
		cs_aspectratio = aspect_ratio;
	}
	private void setUnfoldMode(short unfold_mode_var) {
		unfold_mode = unfold_mode_var;
	}
	
	private void setInfoId(int info) {
				this.infoID = info;
	}
	
	private void setNotifySensor(int sensor_val) {
				this.notify_g_sensor = sensor_val;
	}
	
	
	public void setAvailableValues(int CapOpMode,int SelfCapMode,int CapMode,long scene,int Image_Quality,long MOVSize,int CapSize,int WhiteBal,long loop_rec, int available_flash, int available_fov,long availble_color_filter)
	{
						
	}
	
	/**
	 * Arguments are stored as given, with no range checks; the groups are built only after all the
	 * flags.
	 */
	public AofWiFiInfo(int iinfoID, int iblink, int iascn, int ics_aspectratio, int iface_detect, int isave_raw, int ianimal_cap, int iburst_cap, int imotion_detect, int iunfold_mode, int inotify_g_sensor)
	{
		this.infoID=iinfoID;
		this.blink=iblink;
		this.ascn=iascn;
		this.cs_aspectratio=ics_aspectratio;
		this.face_detect=iface_detect;
		this.save_raw=isave_raw;
		this.animal_cap=ianimal_cap;
		this.burst_cap=iburst_cap;
		this.motion_detect=imotion_detect;
		this.unfold_mode=iunfold_mode;
		this.notify_g_sensor=inotify_g_sensor;
		// Must stay in the constructor: without it getEv, getLoopRecord and every private helper
		// would dereference null group fields.
		InitAofWifiInfo();
	}
	
	/**
	 * Public, so a caller can run it again; that swaps in new groups with default contents,
	 * discarding everything the helpers wrote, while the scalar flags stay as they are. Any
	 * reference a caller kept to an old group keeps the old data and is no longer the one this
	 * instance reads.
	 */
	public void InitAofWifiInfo()
	{
		ev=new cEV();
		iso=new cISO();
		shutter=new cShutter();
		aperture=new cAperture();
		zoom=new cZoom();
		period_cap=new cPeriod_Cap();
		time_lapse=new cTimeElapse();
		wb=new cBitWise32();
		flash=new cBitWise32();
		cap_size=new cBitWise32();
		mov_size=new cBitWise64();
		img_quality=new cBitWise32();
		fov=new cBitWise32();
		color_filter=new cBitWise64();
		scene=new cBitWise64();
		cap_mode=new cBitWise32();
		self_cap_mode=new cBitWise32();
		cap_op_mode=new cBitWise32();
		loop_record=new cBitWise64();
		setfocus=new cSetFocus();
		eis=new cEisMode();
		mOISMode = new cOisMode();
		mResAspectRatio = new cRes_Aspect_Ratio();
		
	}
	
	/**
	 * Overwrites the whole EV group; items is the caller's array itself, so its length need not
	 * match MAX_EV_ITEM_NUM, and count is not checked against it. InitISO, InitShutter,
	 * InitAperture, InitPeriod_Cap, InitTimeElapse and InitResAspectRatioInfo follow the same
	 * pattern.
	 */
	private void InitEV(int value,int count,int items[],byte reserved[])
	{
		ev.value = value;
		ev.count = count;
		ev.items=items;
		ev.reserved = reserved;
	}
	
	private void InitISO(int value,int count,int items[],byte reserved[])
	{
		iso.value = value;
		iso.count = count;
		iso.items=items;
		iso.reserved = reserved;
	}

	private void InitShutter(int value,int count,int items[],byte reserved[])
	{
		shutter.value = value;
		shutter.count = count;
		shutter.items=items;
		shutter.reserved = reserved;
	}
	
	private void InitAperture(int value,int count,int items[],byte reserved[])
	{
		aperture.value = value;
		aperture.count = count;
		aperture.items=items;
		aperture.reserved = reserved;
	}
	
		/**
		 * Sets every zoom field, keeping the optical and digital step and current value apart;
		 * magnification arrives split into integer and decimal parts that are stored unchanged,
		 * and no combined value is computed.
		 */
		private void InitZoom(int type,int opt_step,int dig_step,int opt_curr_val,int dig_curr_val,int magnification_integer,int magnification_decimal,byte reserved[])
	{
		zoom.type = type;
		zoom.opt_step = opt_step;
		zoom.dig_step = dig_step;
		zoom.opt_curr_value = opt_curr_val;
		zoom.dig_curr_value = dig_curr_val;
		zoom.magnification_integer = magnification_integer;
		zoom.magnification_decimal = magnification_decimal;
		zoom.reserved = reserved;
	}
	
	private void InitPeriod_Cap(int value,int count,int items[],byte reserved[])
	{
		period_cap.value = value;
		period_cap.count = count;
		period_cap.items=items;
		period_cap.reserved = reserved;
	}
	
	private void InitTimeElapse(int value,int count,int items[],byte reserved[])
	{
		time_lapse.value = value;
		time_lapse.count = count;
		time_lapse.items=items;
		time_lapse.reserved = reserved;
	}
	
	/**
	 * The argument order here is available, visible, value, unlike the value-first order of the
	 * set helpers; every Init helper from InitFlash to InitLoopRecord shares it. These helpers are
	 * where visible can be set independently of available.
	 */
	private void InitWB(int available,int visible,int value,byte reserved[])
	{
		wb.available = available;
		wb.visible = visible;
		wb.value=value;
		wb.reserved = reserved;
	}
	
	private void InitFlash(int available,int visible,int value,byte reserved[])
	{
		flash.available = available;
		flash.visible = visible;
		flash.value=value;
		flash.reserved = reserved;
	}
	
	private void InitCap_Size(int available,int visible,int value,byte reserved[])
	{
		cap_size.available = available;
		cap_size.visible = visible;
		cap_size.value=value;
		cap_size.reserved = reserved;
	}
	
	private void InitMov_Size(long available,long visible,long value,byte reserved[])
	{
		mov_size.available = available;
		mov_size.visible = visible;
		mov_size.value=value;
		mov_size.reserved = reserved;
	}

	private void InitImgQuality(int available,int visible,int value,byte reserved[])
	{
		img_quality.available = available;
		img_quality.visible = visible;
		img_quality.value=value;
		img_quality.reserved = reserved;
	}
	
	private void InitFov(int available,int visible,int value,byte reserved[])
	{
		fov.available = available;
		fov.visible = visible;
		fov.value=value;
		fov.reserved = reserved;
	}
	private void InitColorFilter(long available,long visible,long value,byte reserved[])
	{
		color_filter.available = available;
		color_filter.visible = visible;
		color_filter.value=value;
		color_filter.reserved = reserved;
	}
	private void InitScene(long available,long visible,long value,byte reserved[])
	{
		scene.available = available;
		scene.visible = visible;
		scene.value=value;
		scene.reserved = reserved;
	}

	private void InitCap_Mode(int available,int visible,int value,byte reserved[])
	{
		cap_mode.available = available;
		cap_mode.visible = visible;
		cap_mode.value=value;
		cap_mode.reserved = reserved;
	}

	
	private void InitSelfCapMode(int available,int visible,int value,byte reserved[])
	{
		self_cap_mode.available = available;
		self_cap_mode.visible = visible;
		self_cap_mode.value=value;
		self_cap_mode.reserved = reserved;
	}
	
	private void InitCapOpMode(int available,int visible,int value,byte reserved[])
	{
		cap_op_mode.available = available;
		cap_op_mode.visible = visible;
		cap_op_mode.value=value;
		cap_op_mode.reserved = reserved;
	}
	
	private void InitLoopRecord(long available,long visible,long value,byte reserved[])
	{
		loop_record.available = available;
		loop_record.visible = visible;
		loop_record.value=value;
		loop_record.reserved = reserved;
	}
	
	/**
	 * Writes the focus coordinates and result as given, with no range check.
	 */
	private void InitSetFocus(int pos_x,int pos_y,int result)
	{
		setfocus.set_focus_id_x=pos_x;
		setfocus.set_focus_id_y=pos_y;
		setfocus.set_focus_result=result;
	}
	
	/**
	 * Stores enable as eis.selectable and on as eis.on; the reserved bytes keep their contents.
	 */
	private void setEis(long enable,long on)
	{
		eis.selectable=enable;
		eis.on=on;
	}
	
	/**
	 * Replaces the motion_detect value that the constructor set.
	 */
	private void setMotionDetectionInfo(int on) {
		motion_detect=on;
			
	}
	
	/**
	 * Sets only mOISMode.on; its reserved array keeps the 12 zero bytes from construction.
	 */
	private void InitOIS(int on){
		mOISMode.on = on;
	}
	
	private void InitResAspectRatioInfo(int value,int count,int items[],byte reserved[])
	{
		mResAspectRatio.value=value;
		mResAspectRatio.count=count;
		mResAspectRatio.items=items;
		mResAspectRatio.reserved=reserved;
	}
	/**
	 * Stores any int; only 1 and 0 are described at the field.
	 */
	private void SetNightViewValue(int value)
	{
		this.mNightView_Enable=value;
	}
	private void setSupportListInfo(long value)
	{
		this.mSupportListInfo=value;
	}
	
	/**
	 * Option list with a current value and a 30-slot items array; count starts equal to that
	 * capacity, not 0, until InitEV replaces it. cISO, cShutter, cAperture, cPeriod_Cap and
	 * cTimeElapse are built the same way with their own capacities. As inner classes, all the
	 * groups need an enclosing AofWiFiInfo, which InitAofWifiInfo supplies.
	 */
	public	class cEV
	{
			public static final int MAX_EV_ITEM_NUM = 30;
			public int value;
			public int items[];
			public byte reserved[];
		public int count;

			cEV(){
				items = new int[MAX_EV_ITEM_NUM];
				reserved = new byte[16];
				count=MAX_EV_ITEM_NUM;
			}
	};
	
	public	class cISO
	{
			public static final int MAX_ISO_ITEM_NUM = 16;
			public int value;
			public int items[];
			public byte reserved[];
		public int count;

			cISO(){
				items = new int[MAX_ISO_ITEM_NUM];
				reserved = new byte[16];
				count=MAX_ISO_ITEM_NUM;
			}
	};
	
	public	class cShutter
	{
			public static final int MAX_SHUTTER_ITEM_NUM = 66;
			public int value;
			public int items[];
			public byte reserved[];
		public int count;
			cShutter() {
				items = new int[MAX_SHUTTER_ITEM_NUM];
				reserved = new byte[16];
				count=MAX_SHUTTER_ITEM_NUM;
			}
	};

	public	class cAperture
	{
			public static final int MAX_APERTURE_ITEM_NUM = 66;
			public int value;
			public int items[];
			public byte reserved[];
		public int count;

			cAperture(){
				items = new int[MAX_APERTURE_ITEM_NUM];
				reserved = new byte[16];
				count=MAX_APERTURE_ITEM_NUM;
			}
	};
	
	/**
	 * Has no item list; its reserved block is 12 bytes.
	 */
	public	class cZoom
	{
		public int type;
		public int opt_step;
		public int dig_step;
		public int opt_curr_value;
		public int dig_curr_value;
		public int magnification_integer;
		public int magnification_decimal;
		public byte reserved[];

		cZoom() {
			reserved = new byte[12];
		}
	};
	
	public	class cPeriod_Cap
	{
			public static final int MAX_PERIOD_CAP_ITEM_NUM = 16;
			public int value;
			public int items[];
			public byte reserved[];
				public int count;
			cPeriod_Cap() {
				items = new int[MAX_PERIOD_CAP_ITEM_NUM];
				reserved = new byte[16];
				count=MAX_PERIOD_CAP_ITEM_NUM;
			}
	};
	
	public	class cTimeElapse
	{
		public static final int MAX_TIME_LAPSE_ITEM_NUM = 16;
		public int value;
		public int items[];
		public byte reserved[];
		public int count;
		cTimeElapse() {
			items = new int[MAX_TIME_LAPSE_ITEM_NUM];
			reserved = new byte[16];
			count=MAX_TIME_LAPSE_ITEM_NUM;
		}

	};
	
	/**
	 * The int form of the available/visible/value triple, with 20 reserved bytes; cBitWise64 holds
	 * the same triple as long values with 24.
	 */
	public	class cBitWise32
	{
		public int available;
		public int visible;
		public int value;
		public byte reserved[];
		cBitWise32() {
			reserved = new byte[20];
		}

	};

	public	class cBitWise64
	{
			public long available;
			public long visible;
			public long value;
			public byte reserved[];
			cBitWise64() {
					reserved = new byte[24];
			}
	};
	
	/**
	 * The only group with neither a reserved array nor a package-private constructor; all three
	 * fields start at 0.
	 */
	public	class cSetFocus
	{
		public int set_focus_id_x;
		public int set_focus_id_y;
		public int set_focus_result;
		public cSetFocus(){
		}
	};
	
	/**
	 * Both fields are long, matching the parameters of setEis.
	 */
	public	class cEisMode
	{
		public long selectable; 
		public long on;
		public byte reserved[];
		cEisMode(){
			reserved = new byte[8];
		}
	};
	
	public class cOisMode{
		public int on;
		public byte reserved[];
		cOisMode(){
			reserved = new byte[12];
		}
	};
	/**
	 * Unlike the other option lists, count starts at 0 while items already has 16 slots, and the
	 * capacity is an instance field rather than a static constant.
	 */
	public class cRes_Aspect_Ratio
	{
		final int MAX_UI_RESOLUTION_NUM = 16;
		public int value;
		public int items[] = new int[MAX_UI_RESOLUTION_NUM];
		public byte reserved[] = new byte[8];
		public int count;
		cRes_Aspect_Ratio(){
		}
	};
}
