/*
 * Holds an SSID and a password string plus two option lists, power_saving_time and
 * wifi_saving_time, each a cPower_Saving_Time with a value, a count and fixed-size arrays. Both
 * constructors set the strings and then call InitAofPrivateProfile to build the lists, which the
 * private Init helpers then fill.
 */
package com.fenveno.SDK.aofcameralib;

public class AofPrivateProfile {
	
	public int cmd_type;
	public static final int MAX_WIFI_PASSWORD_LENGTH=64;
	public static final int MAX_WIFI_SSID_LENGTH=32;
	public String ssid;
	public String passwd;
	public cPower_Saving_Time power_saving_time;
	public cPower_Saving_Time wifi_saving_time;
	
	public class cPower_Saving_Time
	{
		public static final int MAX_POWER_SAVING_TIME_ITEM_NUM = 10;
		public int value;
		public int count;
		public int items[];
		public byte reserved[];

		public cPower_Saving_Time() {
			// count starts at 0 while items already has 10 slots.
			items = new int[MAX_POWER_SAVING_TIME_ITEM_NUM];
			reserved = new byte[16];
		}
	}
	
	public AofPrivateProfile()
	{
	    this.ssid="";
		this.passwd="";
		InitAofPrivateProfile();
	}
	private AofPrivateProfile(String sssid,String spassword,int ipowerval,int iwifipowervalue)
	{
		this.ssid=sssid;
		this.passwd=spassword;
		InitAofPrivateProfile();
	}
	
	private void InitPowerSavingTime(int value,int count,int items[],byte reserved[])
	{
		power_saving_time.value=value;
		power_saving_time.count=count;
		// Keeps the caller's array itself, replacing the 10-slot array made by the constructor.
		power_saving_time.items=items;
		power_saving_time.reserved=reserved;
	}
	
	private void InitWifiSavingTime(int value,int count,int items[],byte reserved[])
	{
		wifi_saving_time.value=value;
		wifi_saving_time.count=count;
		wifi_saving_time.items=items;
		wifi_saving_time.reserved=reserved;
	}
	
	/**
	 * Calling it again discards both lists and everything written into them.
	 */
	public void InitAofPrivateProfile()
	{
		power_saving_time=new cPower_Saving_Time();
		wifi_saving_time=new cPower_Saving_Time();
	}
	
	private void InitSSIDAndPassword(String SSID,String Pwd)
	{
		this.ssid=SSID;
		this.passwd=Pwd;
	}
}
