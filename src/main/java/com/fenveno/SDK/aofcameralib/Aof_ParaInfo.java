/*
 * Describes one camera setting as raw values plus display text: its ID, label, current value with
 * its label, and, for list settings, the selectable values and the supported subset, each with
 * parallel string arrays. The list constructors build the raw lists from an int array or by
 * splitting bit masks into one entry per set bit. Aof_fillContentItemList then turns those lists
 * into strings through an Aof_CameraInfo created for the ID, and Aof_SetCurValue labels the
 * current value last. The zoom constructor instead fills an Aof_ZoomInfo and formats the
 * magnification itself. Callers read the results from public fields.
 */
package com.fenveno.SDK.aofcameralib;

import com.fenveno.SDK.constant_id.AofConstantsCmd;

import java.util.Locale;

public class Aof_ParaInfo
{
	/**
	 * Created per Para_ID by every constructor except the zoom one, and used for all ID-specific
	 * string lookups; it stays null for zoom info, whose text is built locally.
	 */
	private Aof_CameraInfo mCameraInfo	= null;
	public int Para_ID;
	public String Para_Content = "";
	public String Current_Content = "";
	/**
	 * Raw value as reported; for zoom it is the magnification times 100.
	 */
	public long Current_Value;
	public static final boolean PARA_STATE_SELECT	= true;
	public static final boolean PARA_STATE_UNSELECT	= false;
	/**
	 * Stays selected unless a list constructor finds zero items; the zoom and current-only
	 * constructors never change it.
	 */
	public boolean para_state = PARA_STATE_SELECT;
	/**
	 * Entry count of Para_Value_List and Para_Value_Content_List, including the leading 0 entry
	 * added for self timer lists; zero when no list is built.
	 */
	public int item_count = 0;
	/**
	 * For bit-mask input each entry is the isolated bit value, not its bit index; null unless a
	 * list constructor found items.
	 */
	public long[] Para_Value_List = null;
	public String[] Para_Value_Content_List = null;
	/**
	 * The int-array constructor sets this equal to item_count; the bit-mask constructor counts it
	 * from the support mask.
	 */
	public int support_item_count = 0;
	public long[] Para_Support_List = null;
	public String[] Para_Support_Content_List = null;
	
	/**
	 * Set only by the zoom constructor; null for every other parameter.
	 */
	public Aof_ZoomInfo zoomInfo = null;
	
	/**
	 * Inner (non-static) class, so each instance is tied to an Aof_ParaInfo; the zoom constructor
	 * overwrites all five defaults.
	 */
	public class Aof_ZoomInfo {
		public int type	= -1;
		public int opt_step	= 0;
		public int dig_step = 0;
		public int opt_cur_value = -1;
		public int dig_cur_value = -1;
	}
	
    /**
     * Builds the lens entry; no value lists, Aof_CameraInfo or Aof_SetCurValue call are involved.
     */
    public Aof_ParaInfo(int zoom_type, int opt_step, int dig_step, int opt_cur_value, int dig_cur_value, int magnification_integer, int magnification_decimal) {
    	String s_format = "%d.%02d";
    	Para_ID = AofConstantsCmd.INFO_ID_ZOOM;
    	Para_Content = "Lens Info";
    	
  		// Integer 3 and decimal 5 give 305 and, since %02d pads to two digits, the text "3.05";
  		// Locale.ENGLISH keeps ASCII digits whatever the device locale.
  		Current_Value = (magnification_integer * 100) + magnification_decimal;
		Current_Content = String.format(Locale.ENGLISH, s_format, magnification_integer, magnification_decimal);
		
		zoomInfo = new Aof_ZoomInfo();
		zoomInfo.type = zoom_type;
		zoomInfo.opt_step = opt_step;
		zoomInfo.dig_step = dig_step;
		zoomInfo.opt_cur_value = opt_cur_value;
		zoomInfo.dig_cur_value = dig_cur_value;
	}
    
	/**
	 * The first item_count entries of itemlist, which must hold at least that many, become both
	 * the selectable and the supported list, so both content arrays are labelled from the same
	 * values. With item_count zero or negative no arrays are made and the parameter is marked
	 * unselected.
	 */
	public Aof_ParaInfo(int para_ID, String para_Content, int item_count, int[] itemlist, int cur_value)
	{
		Para_ID		= para_ID;
		Para_Content = para_Content;
		mCameraInfo = new Aof_CameraInfo(Para_ID);
		
		this.item_count	= item_count;
		support_item_count	= item_count;
		
		if ( this.item_count > 0 )
		{
			Para_Value_List				= new long[this.item_count];
			Para_Value_Content_List	= new String[this.item_count];
			
			Para_Support_List				= new long[this.support_item_count];
			Para_Support_Content_List	= new String[this.support_item_count];

			for (int i = 0; i < item_count; i++) {
				Para_Value_List[i] = itemlist[i];
			}
			
			for (int i = 0; i < item_count; i++) {
				Para_Support_List[i] = itemlist[i];
			}
			
			// Called only inside this branch because it writes into the arrays just allocated.
			Aof_fillContentItemList(Para_Value_List, Para_Support_List);
		}
		else
		{
			para_state = PARA_STATE_UNSELECT;
		}
		
		// Set Current Value
		Aof_SetCurValue(cur_value);
	}

	// itemlist and support_itemlist are bit masks, one bit per item
	public Aof_ParaInfo(int para_ID, String para_Content, long itemlist, long support_itemlist, long cur_value)
	{
		// Number of low bits scanned in both masks; 32 unless the switch below picks the full
		// 64-bit form.
		int offset = 32;

		Para_ID		= para_ID;
		Para_Content = para_Content;
		mCameraInfo = new Aof_CameraInfo(Para_ID);
		
		// Movie size, color filter, scene and loop record use all 64 bits; every other ID, self
		// timer included, counts only the low 32. For example itemlist 0b1011 gives item_count 3.
		switch (Para_ID) {
			case AofConstantsCmd.INFO_ID_MOVIE_SIZE:
			case AofConstantsCmd.INFO_ID_COLOR_FILTER:
			case AofConstantsCmd.INFO_ID_SCENE:
			case AofConstantsCmd.INFO_ID_LOOP_RECORD:
				this.item_count	= GetParaListCount(itemlist, 64);
				this.support_item_count	= GetParaListCount(support_itemlist, 64);
				offset = 64;
				break;
			case AofConstantsCmd.INFO_ID_SELF_CAP_MODE:
				this.item_count	= GetParaListCount(itemlist, 32) ;
				this.support_item_count = GetParaListCount(support_itemlist, 32) ;
				break;
			default:
				this.item_count	= GetParaListCount(itemlist, 32) ;
				this.support_item_count = GetParaListCount(support_itemlist, 32) ;
				break;
		}
		
		if ( this.item_count > 0 )
		{
			// Self timer lists get an extra leading 0 entry
			if ( AofConstantsCmd.INFO_ID_SELF_CAP_MODE == Para_ID )
			{
				// Both counts grow by one so the arrays have room for the 0 entry the fill methods
				// write first.
				this.item_count++ ;
				this.support_item_count++ ;
			}
			
			Para_Value_List				= new long[this.item_count];
			Para_Value_Content_List	= new String[this.item_count];
			
			Para_Support_List				= new long[this.support_item_count];			
			Para_Support_Content_List	= new String[this.support_item_count];
			
			// Lowest set bit first, each set bit becomes one entry: mask 0b1010 gives 2 and 8, or
			// 0, 2 and 8 for self timer.
			Aof_fillValueItemList(itemlist, offset);
			Aof_fillAvaiableValueItemList(support_itemlist, offset);
						
			// Runs after both raw lists are filled, since the lookups read them.
			Aof_fillContentItemList(Para_Value_List, Para_Support_List);
		}
		else
		{
			para_state = PARA_STATE_UNSELECT;
		}
		
		// Set Current Value
		Aof_SetCurValue(cur_value);
	}
	
	/**
	 * No lists are made: item_count stays 0 and para_state stays selected.
	 */
	public Aof_ParaInfo(int para_ID, String para_Content, long cur_value)
	{
		Para_ID		= para_ID;
		Para_Content = para_Content; 
		mCameraInfo = new Aof_CameraInfo(Para_ID);
		
		// Set Current Value
		Aof_SetCurValue(cur_value);
	}

	/**
	 * Counts set bits among the lowest list_count bits; 0x5 with 32 gives 2. The sign-extending
	 * shift does not matter because only bit 0 of each shifted value is tested.
	 */
	private static int GetParaListCount(long data, int list_count)
	{
		int result = 0;
		long hex = 0x0000000000000001L;

		for ( int i = 0; i < list_count; i++ )
		{
			if ( 1 == ((data >> i) & hex) )
			{
				result++;
			}
		}
		
		return result ;
	}
	
	/**
	 * The array was sized from the same bit count over the same offset, plus one for self timer,
	 * so every write lands inside it.
	 */
	private void Aof_fillAvaiableValueItemList(long support_itemlist, int offset) {
		
		int index = 0;
		
		long hex = 0x01L;
		
		if ( AofConstantsCmd.INFO_ID_SELF_CAP_MODE == Para_ID )
		{
			Para_Support_List[index] = 0x00 ;
			++index ;
		}
		
		for ( int i = 0; i < offset; i++ )
		{
			if ( 1 == ((support_itemlist >> i) & hex) )
			{
				// Stores the isolated bit, so bit 5 yields 32.
				Para_Support_List[index] = support_itemlist & (hex << i) ;
				index++;
			}
		}
	}
	
	/**
	 * Mirrors the supported-list fill: optional leading 0 for self timer, then one isolated bit
	 * per set bit.
	 */
	private void Aof_fillValueItemList(long itemlist, int offset)
	{
		int index = 0;
		
		long hex = 0x01L;
		
		if ( AofConstantsCmd.INFO_ID_SELF_CAP_MODE == Para_ID )
		{
			this.Para_Value_List[index] = 0x00 ;
			++index ;
		}
		
		for ( int i = 0; i < offset; i++ )
		{
			if ( 1 == ((itemlist >> i) & hex) )
			{
				this.Para_Value_List[index] = (itemlist) & (hex << i);
				index++;
			}
		}
	}

	/**
	 * The int cast keeps the low 32 bits of each entry; the 64-bit IDs pass their long lists to
	 * the lookups directly instead.
	 */
	private int[] Aof_ConvertArrayLongToInt(final long[] list) {
		int[] int_list = new int[list.length];
		
		for(int i = 0; i < list.length; i++) {
			int_list[i]	= (int) (list[i] & (long)(0xFFFFFFFF));
		}
		
		return int_list;
	}
	
	/**
	 * Most IDs copy item_count and support_item_count strings from the matching Aof_CameraInfo
	 * lookup, which must return at least that many. Aperture, time lapse and night view are
	 * formatted here instead. IDs with no case, such as scene, leave both content arrays holding
	 * nulls.
	 */
	private void Aof_fillContentItemList(long[] list, long[] supportlist)
	{
		int item_value;
		float real_value;
		
		switch(Para_ID) {
			case	AofConstantsCmd.INFO_ID_EV:
				System.arraycopy(mCameraInfo.AOF_GetDSC_EV_Content(Aof_ConvertArrayLongToInt(list)), 0, Para_Value_Content_List, 0, item_count);
				System.arraycopy(mCameraInfo.AOF_GetDSC_EV_Content(Aof_ConvertArrayLongToInt(supportlist)), 0, Para_Support_Content_List, 0, support_item_count);
				break;
				
			case	AofConstantsCmd.INFO_ID_ISO:
				System.arraycopy(mCameraInfo.AOF_GetDSC_ISO_Content(Aof_ConvertArrayLongToInt(list)), 0, Para_Value_Content_List, 0, item_count);
				System.arraycopy(mCameraInfo.AOF_GetDSC_ISO_Content(Aof_ConvertArrayLongToInt(supportlist)), 0, Para_Support_Content_List, 0, support_item_count);
				break;
				
			case	AofConstantsCmd.INFO_ID_SHUTTER:
				System.arraycopy(mCameraInfo.AOF_GetDSC_SHUTTER_Content(Aof_ConvertArrayLongToInt(list)), 0, Para_Value_Content_List, 0, item_count);
				System.arraycopy(mCameraInfo.AOF_GetDSC_SHUTTER_Content(Aof_ConvertArrayLongToInt(supportlist)), 0, Para_Support_Content_List, 0, support_item_count);
				break;
				
			case	AofConstantsCmd.INFO_ID_APERTURE:
				// Values are hundredths: 280 becomes "F2.8". Both content arrays get the same
				// string at each index, taken over the value list's length.
				int[] aperture_list = Aof_ConvertArrayLongToInt(list);
				
				for(int i = 0; i < list.length; i++) {
					item_value	= aperture_list[i];
				    real_value	= (float)item_value/100;

					String content = "F" + String.valueOf(real_value);
					
					Para_Value_Content_List[i] = content;
					Para_Support_Content_List[i] = content;
				}
				
				break;
			
			case	AofConstantsCmd.INFO_ID_TIME_LAPSE_REC:
				int[] timelapserec_list = Aof_ConvertArrayLongToInt(list);
				
				for(int i = 0; i < list.length; i++) {
					item_value	= timelapserec_list[i];
					// Values are milliseconds: 1500 becomes "1.5sec", written to both content
					// arrays as with aperture.
					real_value	= (float)item_value/1000;
					
					String content = String.valueOf(real_value) + "sec";
					
					Para_Value_Content_List[i] = content;
					Para_Support_Content_List[i] = content;
				}
				
				break;
			
			case	AofConstantsCmd.INFO_ID_WB:
				System.arraycopy(mCameraInfo.AOF_GetDSC_WB_Content(Aof_ConvertArrayLongToInt(list)), 0, Para_Value_Content_List, 0, item_count);
				System.arraycopy(mCameraInfo.AOF_GetDSC_WB_Content(Aof_ConvertArrayLongToInt(supportlist)), 0, Para_Support_Content_List, 0, support_item_count);
				break;
			case	AofConstantsCmd.INFO_ID_FLASH:
				System.arraycopy(mCameraInfo.AOF_GetDSC_FLASH_Content(Aof_ConvertArrayLongToInt(list)), 0, Para_Value_Content_List, 0, item_count);
				System.arraycopy(mCameraInfo.AOF_GetDSC_FLASH_Content(Aof_ConvertArrayLongToInt(supportlist)), 0, Para_Support_Content_List, 0, support_item_count);
				break;
				
			case	AofConstantsCmd.INFO_ID_CAPTURE_SIZE:
				System.arraycopy(mCameraInfo.AOF_GetDSC_CSSIZE_Content(Aof_ConvertArrayLongToInt(list)), 0, Para_Value_Content_List, 0, item_count);
				System.arraycopy(mCameraInfo.AOF_GetDSC_CSSIZE_Content(Aof_ConvertArrayLongToInt(supportlist)), 0, Para_Support_Content_List, 0, support_item_count);
				break;
				
			case	AofConstantsCmd.INFO_ID_MOVIE_SIZE:
				System.arraycopy(mCameraInfo.AOF_GetDSC_MOVIESIZE_Content(list), 0, Para_Value_Content_List, 0, item_count);
				System.arraycopy(mCameraInfo.AOF_GetDSC_MOVIESIZE_Content(supportlist), 0, Para_Support_Content_List, 0, support_item_count);
				break;
				
			case	AofConstantsCmd.INFO_ID_FOV:
				System.arraycopy(mCameraInfo.AOF_GetDSC_FOV_Content(Aof_ConvertArrayLongToInt(list)), 0, Para_Value_Content_List, 0, item_count);
				System.arraycopy(mCameraInfo.AOF_GetDSC_FOV_Content(Aof_ConvertArrayLongToInt(supportlist)), 0, Para_Support_Content_List, 0, support_item_count);
				break;
			
			case	AofConstantsCmd.INFO_ID_COLOR_FILTER:
				System.arraycopy(mCameraInfo.AOF_GetDSC_COLORFILTER_Content(list), 0, Para_Value_Content_List, 0, item_count);
				System.arraycopy(mCameraInfo.AOF_GetDSC_COLORFILTER_Content(supportlist), 0, Para_Support_Content_List, 0, support_item_count);
				break;
			case	AofConstantsCmd.INFO_ID_SELF_CAP_MODE:
				System.arraycopy(mCameraInfo.AOF_GetDSC_SELFTIMER_Content(Aof_ConvertArrayLongToInt(list)), 0, Para_Value_Content_List, 0, item_count);
				System.arraycopy(mCameraInfo.AOF_GetDSC_SELFTIMER_Content(Aof_ConvertArrayLongToInt(supportlist)), 0, Para_Support_Content_List, 0, support_item_count);
				break;
			case	AofConstantsCmd.INFO_ID_CAP_OP_MODE:
				System.arraycopy(mCameraInfo.AOF_GetDSC_OPMODE_Content(Aof_ConvertArrayLongToInt(list)), 0, Para_Value_Content_List, 0, item_count);
				System.arraycopy(mCameraInfo.AOF_GetDSC_OPMODE_Content(Aof_ConvertArrayLongToInt(supportlist)), 0, Para_Support_Content_List, 0, support_item_count);
				break;
			case	AofConstantsCmd.INFO_ID_LOOP_RECORD:
				System.arraycopy(mCameraInfo.AOF_GetDSC_LOOPRECORD_Content(list), 0, Para_Value_Content_List, 0, item_count);
				System.arraycopy(mCameraInfo.AOF_GetDSC_LOOPRECORD_Content(supportlist), 0, Para_Support_Content_List, 0, support_item_count);
				break;
			case	AofConstantsCmd.INFO_ID_MOVIE_NIGHT_VIEW:
				// 1 maps to "Off" and 2 to "On"; any other value leaves its slot null.
				for ( int i = 0 ; i < list.length; i++ )
				{
					final int value = (int)list[i];
					if ( value == 1 )
					{
						Para_Value_Content_List[i] = "Off";
					}
					else if ( value == 2 )
					{
						Para_Value_Content_List[i] = "On";
					}
				}
				for ( int i = 0 ; i < supportlist.length; i++ )
				{
					final int value = (int)supportlist[i];
					if ( value == 1 )
					{
						Para_Support_Content_List[i] = "Off";
					}
					else if ( value == 2 )
					{
						Para_Support_Content_List[i] = "On";
					}
				}
				break;
			default:
				break;
		}
		
	}

	/**
	 * Stores cur_value and takes its label from the ID's single-value lookup. Most lookups take an
	 * int, so only the low 32 bits count, while movie size, color filter and loop record pass the
	 * full long. Aspect ratio gets a label here though it has no content-list case, and IDs with
	 * no case get an empty label.
	 */
	private void Aof_SetCurValue(long cur_value)
	{
		Current_Value = cur_value;
		
		switch(Para_ID) {
			case	AofConstantsCmd.INFO_ID_EV:
				Current_Content = mCameraInfo.AOF_GetDSC_EV_Content_At((int)cur_value);
				break;
				
			case	AofConstantsCmd.INFO_ID_ISO:
				Current_Content = mCameraInfo.AOF_GetDSC_ISO_Content_At((int)cur_value);
				break;
				
			case	AofConstantsCmd.INFO_ID_SHUTTER:
				Current_Content = mCameraInfo.AOF_GetDSC_SHUTTER_Content_At((int)cur_value);
				break;
				
			case	AofConstantsCmd.INFO_ID_APERTURE:
				// Same hundredths scale as the aperture list: 350 gives "F3.5".
				float real_value= (float)Current_Value/100;
				Current_Content = "F" + String.valueOf(real_value);
				break;
			
			case	AofConstantsCmd.INFO_ID_TIME_LAPSE_REC:
				// Milliseconds, like the list entries: 1500 gives "1.5sec".
				float timelapserec_value = (float)Current_Value/1000;
				String timelapserec_content = String.valueOf(timelapserec_value);
				timelapserec_content = timelapserec_content + "sec";
				Current_Content = timelapserec_content;
				break;
			
			case	AofConstantsCmd.INFO_ID_WB:
				Current_Content = mCameraInfo.AOF_GetDSC_WB_Content_At((int)cur_value);
				break;
			
			case	AofConstantsCmd.INFO_ID_FLASH:
				Current_Content = mCameraInfo.AOF_GetDSC_FLASH_Content_At((int)cur_value);
				break;

			case	AofConstantsCmd.INFO_ID_CAPTURE_SIZE:
				Current_Content = mCameraInfo.AOF_GetDSC_CSSIZE_Content_At((int)cur_value);
				break;

			case	AofConstantsCmd.INFO_ID_MOVIE_SIZE:
				Current_Content = mCameraInfo.AOF_GetDSC_MOVIESIZE_Content_At(cur_value);
				break;

			case	AofConstantsCmd.INFO_ID_FOV:
				Current_Content = mCameraInfo.AOF_GetDSC_FOV_Content_At((int)cur_value);
				break;

			case	AofConstantsCmd.INFO_ID_COLOR_FILTER:
				Current_Content = mCameraInfo.AOF_GetDSC_COLORFILTER_Content_At(cur_value);
				break;
				
			case	AofConstantsCmd.INFO_ID_SELF_CAP_MODE:
				Current_Content = mCameraInfo.AOF_GetDSC_SELFTIMER_Content_At((int)cur_value);
				break;
				
			case	AofConstantsCmd.INFO_ID_CAP_OP_MODE:
				Current_Content = mCameraInfo.AOF_GetDSC_OPMODE_Content_At((int)cur_value);
				break;

			case	AofConstantsCmd.INFO_ID_LOOP_RECORD:
				Current_Content = mCameraInfo.AOF_GetDSC_LOOPRECORD_Content_At(cur_value);
				break;

			case	AofConstantsCmd.INFO_ID_CS_ASPECT_RATIO:
				Current_Content = mCameraInfo.AOF_GetDSC_ASPECT_Content_At((int)cur_value);
				break;
			
			default:
				Current_Content = "";
		}
	}

}
