/*
 * Holds the phone's Wi-Fi credentials, addresses, channel and fixed authentication ID, which
 * Aof_Nfc_Manager packs and writes to a tag.
 */
package com.fenveno.SDK.aof_nfc;

public class Aof_Mobile_Info {

	public String MobileDevice_SSID = "";
	final String AuthentincationID ="AOF APP";  
	public String MobileDevice_PWD = "";
	public String  MobileDevice_wifi_ch = "";
    public String  MobileDevice_IP  = "";
    public final String authentication_ID = "AOF APP";
    public String MobileDevice_MAC = "";
   
}
