package com.fenveno.SDK.aofcameralib;

/**
 * Listener registered through AofCameraController.subscribe. Every callback fires after the
 * controller has updated its static cache.
 */
public interface AofCameraInterface {
	
	// Callback to return camera data
	public void onCameraDiscovered(AofCameraDevice camDevice);
	
	// Callback to return the responses from the camera
	public void onResponseFromCamera(int cmdID, int errCode, Object responseData);
	
	// Callback to return unsolicited messages for camera parameter change
	public void onCameraParamChange(AofWiFiInfo wifiInfo,int paraid);
	
	// Callback to return unsolicited messages for camera status change
	public void onCameraStatusChange(AofDSCStatus dscInfo,int paraid);
	
	// Callback to return unsolicited messages for camera system messages
	public void onCameraSystemMessage(int msgID);
}
