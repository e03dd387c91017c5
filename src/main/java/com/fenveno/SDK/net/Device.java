package com.fenveno.SDK.net;

/**
 * One entry of the kernel ARP table: a station seen on the soft AP.
 */
public class Device
{
	/**
	 * All fields are public and mutable; the constructor stores its arguments as given.
	 */
	public String mIpAddr;
	public String mMacAddr;
	public String mDeviceName;

	public Device(String ipAddr, String macAddr, String deviceName)
	{
		mIpAddr = ipAddr;
		mMacAddr = macAddr;
		mDeviceName = deviceName;
	}
}
