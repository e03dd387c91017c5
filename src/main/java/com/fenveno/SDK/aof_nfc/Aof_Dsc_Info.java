package com.fenveno.SDK.aof_nfc;

public class Aof_Dsc_Info {
	
	  public String Dsc_SSID = "";
	  public String Dsc_PWD  = "";
	  public String Client_IP = "";
	  /**
	   * 0 selects the TypeB write path and 1 the FeliCa path; it is also 0 when the field is
	   * absent.
	   */
	  public int Dsc_Tag_Type = 0; // tag type code read from the tag (up to 3 bytes)
	  public String Default_APP_Name = "";  
	  public int wifi_state = 0;  // wifi state byte read from the tag

	  /**
	   * The constructor is package-private, so only this package creates instances;
	   * Aof_Nfc_Manager keeps a single one and refills it on each read.
	   */
	  Aof_Dsc_Info() {}
}
