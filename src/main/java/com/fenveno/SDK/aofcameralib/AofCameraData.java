/*
 * Plain public holder for one camera's discovery details, SSID and device ID, with no behaviour of
 * its own.
 */
package com.fenveno.SDK.aofcameralib;

public class AofCameraData {
	
	public String mModelName;
	public String mType;
	public String mProductName;
	public String mServerAddr;
	public String mNetMask;
	public String mMAC;
	public String mMediaPort;
	public String mCommandPort;
	public String mEndianness;
	public String mDSCSSID = "";
	public int DeviceID = 0;
	
}
