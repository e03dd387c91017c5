/*
 * Turns one discovery reply string into a camera record: the constructor parses it once, and the
 * getters return the stored fields. A reply is accepted only if its first token is the AOFREPLY
 * marker, and up to nine further tokens are then taken in a fixed order. Any field left without a
 * token stays null.
 */
package com.fenveno.SDK.aofcameralib;

import java.util.StringTokenizer;

public class AofCameraDevice {
	
	private String mModelName;
	private String mType;
	private String mProductName;
	private String mNetMask;
	private String mMAC;
	private String mIP;
	private String mMediaPort;
	private String mCommandPort;
	private String mEndianness;

	/**
	 * The first token must equal this exactly, case included, before any field is filled.
	 */
	public static String aofReply = "AOFREPLY";

    public AofCameraDevice(String camDeviceInfo) {

    	parseDeviceInfo(camDeviceInfo);
    }
    
    // Parse the device details
    private void parseDeviceInfo(String camDeviceInfo) {
    	
    	// Both ':' and ',' split fields, and runs of delimiters count as one with no empty tokens,
    	// so an empty field shifts every later value one place left.
    	StringTokenizer strtokenizer = new StringTokenizer(camDeviceInfo, ":,");

    	// The body runs at most once: it breaks either on a wrong marker or after filling the
    	// fields.
    	while (strtokenizer.hasMoreTokens()) {
    	    
    	    String token = strtokenizer.nextToken();
    	    
    	    if(!aofReply.equals(token)) {
    	    	
    	    	// Wrong marker: nothing is filled and every getter returns null.
    	    	break;
    	    }
    	    
    	    if(strtokenizer.hasMoreTokens()) {
    	    	
    	    	token = strtokenizer.nextToken();
    	    	// Order after the marker is model, type, product, IP, netmask, MAC, media port,
    	    	// command port, endianness; e.g. "AOFREPLY:M1,T2" sets only model M1 and type T2.
    	    	mModelName = token;
    	    }
    	    
    	    if(strtokenizer.hasMoreTokens()) {
    	    
    	    	token = strtokenizer.nextToken();
    	    	mType = token;
    	    }

    	    if(strtokenizer.hasMoreTokens()) {
        	    
    	    	token = strtokenizer.nextToken();
    	    	mProductName = token;
    	    }

    	    if(strtokenizer.hasMoreTokens()) {
    	    
    	    	token = strtokenizer.nextToken();
    	    	mIP = token;
    	    }

    	    if(strtokenizer.hasMoreTokens()) {
        	    
    	    	token = strtokenizer.nextToken();
    	    	mNetMask = token;
    	    }
    	    
    	    if(strtokenizer.hasMoreTokens()) {

    	    	token = strtokenizer.nextToken();
    	    	mMAC = token;
    	    }

    	    if(strtokenizer.hasMoreTokens()) {
        	    
    	    	token = strtokenizer.nextToken();
    	    	mMediaPort = token;
    	    }

    	    if(strtokenizer.hasMoreTokens()) {
    	    
    	    	token = strtokenizer.nextToken();
    	    	mCommandPort = token;
    	    }

    	    if(strtokenizer.hasMoreTokens()) {
    	    
    	    	token = strtokenizer.nextToken();
    	    	mEndianness = token;
    	    }
    	    
    	    break;
    	}
    }
    
    public String getIP() {
    	
    	return(mIP);
    }
    
    public String getMAC() {
    	
    	return(mMAC);
    }

    public String getModelName() {
    	
    	return(mModelName);
    }

    public String getType() {
    	
    	return(mType);
    }

    public String getProductName() {
    	
    	return(mProductName);
    }
    
    public String getNetMask() {
    	
    	return(mNetMask);
    }

    public String getMediaPort() {
    	
    	return(mMediaPort);
    }
    
    public String getCommandPort() {
    	
    	return(mCommandPort);
    }

    public String getEndianness() {
    	
    	return(mEndianness);
    }
}
