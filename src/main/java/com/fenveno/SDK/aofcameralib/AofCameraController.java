/*
 * Drives a camera through a native library: each public command method passes its arguments to a
 * matching native method and returns that int unchanged, while replies come back through the
 * private RJNI methods. Those callbacks store the latest status, Wi-Fi parameters, key, profile,
 * NFC and encoder data in static fields, then pass the event on to the one subscribed
 * AofCameraInterface. Because that state is static, every instance shares it, and it outlives
 * deInit unless deInit clears it. The cache getters only hold data after the matching request has
 * been answered, so send the request first and read afterwards.
 */
package com.fenveno.SDK.aofcameralib;

import com.fenveno.SDK.constant_id.AofConstantsCmd;

public class AofCameraController {
			
	/**
	 * Per-instance selection set by setCurrentCameraDevice; unlike the static fields it is lost
	 * when deInit drops the instance and getInstance builds a new one.
	 */
	private AofCameraDevice mCurrentCameraDevice = null;
	private static AofCameraController mInstance = null;
	/**
	 * One listener slot shared by all instances; every callback checks it for null, so events that
	 * arrive before subscribe are dropped.
	 */
	static AofCameraInterface mInterface = null;
	public static AofWiFiInfo mAofWiFiInfo = null;
	public static AofDSCStatus mAofDSCStatus = null;
	/**
	 * Filled only by a CMD_ID_GET_DSC_KEY response that carries data, and read back by
	 * Aof_GetDscKey.
	 */
	public static String mKey = "";
	public static String mFtpPwd = "";
	public static AofPrivateProfile mAofPrivateProfile = null;
	public static String mNfcAAR = "";
	public static AofVideoEncAttr mAofVideoEncAttr = null;
	/**
	 * Set by RJNIOnCameraDscProtocolVersion; until then it is 0, which sends RJNIGetUpdateFWInfo
	 * down its four-byte branch.
	 */
	private static int mDSCProtocolVersion = 0;
	private static String mFW_Version = "";
	private static int mSD_Free_Size = 0;

	static
	{
		// Runs once, when the class is initialised; every native method below depends on this
		// library, and if it cannot be loaded the class fails to initialise with
		// UnsatisfiedLinkError.
		System.loadLibrary("AofCameraController");
	}
		
	// Singleton class
	public static AofCameraController getInstance() {
		
		// Created on the first call; after deInit sets it to null, the next call builds a fresh
		// instance with no current camera device.
		if(mInstance == null) {
			
			mInstance = new AofCameraController();
		}
		
		return mInstance;
	}

	public static void deInit()
	{
		// Only these four are reset; the listener, key, FTP password, profile, NFC record, encoder
		// data, GPS position and protocol version keep their values for the next instance.
		mAofWiFiInfo = null;
		mAofDSCStatus = null;
		mInstance = null;
		mFW_Version = "";
	}

	public void subscribe(AofCameraInterface activity) {
		
		// Replaces any earlier listener, since there is a single static slot; subscribe before
		// discoverDSC so discovered cameras are reported.
		mInterface = activity;
	}

	public AofWiFiInfo getWiFiInfo()
	{
		// Cached copy refreshed by parameter and mode responses and by RJNIOnCameraParamChange;
		// null until the first such update and again after deInit.
		return(mAofWiFiInfo);
	}

	public AofDSCStatus getDSCInfo()
	{
		// Cached copy refreshed by status and play-mode responses and by RJNIOnCameraStatusChange;
		// null until then and again after deInit.
		return(mAofDSCStatus);
	}

	// Sending a probe request to all the cameras in the network
	public int discoverDSC(String mobileName, String broadCastIPAddress, int iterationCount) {
		
		return(discoverCameraJNI(mobileName, broadCastIPAddress, iterationCount));
	}

	// Stop sending a probe request to all the cameras in the network
	public int stopDiscovery() {
		
		return(stopDiscoveryJNI());
	}

	// Start the session
	public int startSession(AofGPSInfo gpsInfo, String mDSCSSID) {
		
		// With a null SSID, -1 is returned and no native call is made.
		int res = -1;
		if(mDSCSSID != null)
		{
			// A null argument keeps the previously stored mGPSInfo, so an earlier position is
			// reused; with none stored yet, the unknown position (-255) is sent.
			if(gpsInfo != null)
				mGPSInfo = gpsInfo;
			else if(mGPSInfo == null)
				mGPSInfo = new AofGPSInfo(-255.0, -255.0, -255.0);

			res = startSessionJNI(mGPSInfo.longitude, mGPSInfo.latitude, mGPSInfo.altitude, mDSCSSID);
		}
		return(res);
	}

	// Stop the session
	public int stopSession() {
		
		return(stopSessionJNI());
	}

	public int appNotify(long param) {
		
		return(appNotifyJNI(param));
	}

	public int getDSCStatus() {
		
		return(getDSCStatusJNI());
	}

	public int getDSCParam(int paraid)
	{
		return(getDSCParamJNI(paraid));
	}
	
	/**
	 * Only sends the request; the key itself arrives through RJNIOnResponseFromCamera and is read
	 * with Aof_GetDscKey.
	 */
	public int getDSCKey() {
		
		return(getDSCKeyJNI());
	}

	public int setWhiteBalanceMode(long param) {
		
		return(setWhiteBalanceModeJNI(param));
	}
	
	public int setImageSize(long param) {
		
		return(setImageSizeJNI(param));
	}

	public int setVideoSize(long param) {
		
		return(setVideoSizeJNI(param));
	}

	public int setGpsInfo(AofGPSInfo gpsInfo) {
		
		// Same -1 convention as startSession for a null argument.
		int res = -1;
		if(gpsInfo != null) {
		
			// Sends the position without storing it in mGPSInfo, so a later startSession with a
			// null argument still reuses the position that startSession saved.
			res = setGpsInfoJNI(gpsInfo.longitude, gpsInfo.latitude, gpsInfo.altitude);
		}
		return(res);
	}

	public int formatSDCard() {
		
		return(formatSDCardJNI());
	}

	public int resetCamera() {
		
		return(resetCameraJNI());
	}
	
	public int regenThumbnail(int[] filePathList, int fileCount, int onErrorMode) {
		
		return(regenThumbnailJNI(filePathList, fileCount, onErrorMode));
	}

	public int deleteFile(int[] filePathList, int fileCount) {
		
		return(deleteFileJNI(filePathList, fileCount));
	}

	public int powerOffCamera(int powerType) {
		
		return(powerOffCameraJNI(powerType));
	}
	
	
	public int LoopRecordCamera(long param)
	{
		return(LoopRecordCameraJNI(param));
		
	} 
		
	public int wifiPowerOffCamera(int powerType) {
		
		return(wifiPowerOffCameraJNI(powerType));
	}	
	
	/**
	 * Returns only the native call's int; the profile itself is cached in mAofPrivateProfile when
	 * the response arrives.
	 */
	public int getDSCPrivateProfile(){
		
		return (getDSCPrivateProfileJNI());
	}

	public int setDSCPassword(String oldPassword, String newPassword){
		
		return (setDSCPasswordJNI(oldPassword, newPassword));
	}

	public int setDateTime(){
		
		return (setDateTimeJNI());
	}

	public int captureImage()
	{
		return (captureImageJNI());
	}
	
	public int startRecording()
	{
		return (startRecordingJNI());
	}
	
	public int stopRecording()
	{
		return (stopRecordingJNI());
	}

	public int setCaptureMode()
	{
		return (setCaptureModeJNI());
	}
	
	public int setRecordMode()
	{
		return (setRecordModeJNI());
		
	}

	public int setRecordLoopMode()
	{
		return (setRecordLoopModeJNI());
		
	}

	public int setMobilePlaybackMode()
	{
		return (setMobilePlaybackModeJNI());
	}

	public int setDSCPlaybackMode()
	{
		return (setDSCPlaybackModeJNI());
	}

	public int setDSCPlaybackModeMovie()
	{
		return (setDSCPlaybackModeMovieJNI());
	}

	public int setDSCPlaybackModeStill()
	{
		return (setDSCPlaybackModeStillJNI());
	}

	
	public int setTouchFocus(long xPos, long yPos)
	{
		return (setTouchFocusJNI(xPos, yPos));
	}

	public int setUnfoldMode(int param)
	{
		return (setUnfoldModeJNI(param));
	}
	
	public int setGSensorNotification(int param)
	{
		return (setGSensorNotificationJNI(param));
	}

	public int setEv(int param)
	{
		return (setEVJNI(param));
	}

	public int setLens(int param)
	{
		return (setLensJNI(param));
	}

	public int stopCaptureImage(){
		
		return (stopCaptureImageJNI());
	}
	
	public int setEIS(long param){
		
		return (setEISJNI(param));
	}

	public int setOIS(int param){
		
		return (setOISJNI(param));
	}

	public int setNightView(int param){
		
		return (setNightViewJNI(param));
	}

	public int setLiveStream(int movType, long movSize, int movFps){
		
		return (setLiveStreamJNI(movType, movSize, movFps));
	}

	public int setISO(int param){
		
		return (setISOJNI(param));
	}

	public int setShutter(int param){
	
		return (setShutterJNI(param));
	}

	public int setAperture(int param){
		
		return (setApertureJNI(param));
	}

	public int setZoom(int type, int optStep, int digStep, int optCurrValue, int digCurrValue, int magnificationInteger, int magnificationDecimal){
		
		return (setZoomJNI(type, optStep, digStep, optCurrValue, digCurrValue, magnificationInteger, magnificationDecimal));
	}

	public int setPeriodCap(int param){
				
		return (setPeriodCapJNI(param));
	}

	public int setTimeLapseRec(int param){
		
		return (setTimeLapseRecJNI(param));
	}

	public int setFlash(int param){
		
		return (setFlashJNI(param));
	}
	public int setImgQuality(int param){
		
		return (setImgQualityJNI(param));
	}

	public int setFov(int param){
		
		return (setFovJNI(param));
	}
	
	public int setColorFilter(long param){
		
		return (setColorFilterJNI(param));
	}
	
	public int setScene(long param){
		
		return (setSceneJNI(param));
	}

	public int setCapMode(int param){
		
		return (setCapModeJNI(param));
	}

	public int setSelfCapMode(int param){
		
		return (setSelfCapModeJNI(param));
	}

	public int setBlink(int param){
		
		return (setBlinkJNI(param));
	}

	public int setAscn(int param){
		
		return (setAscnJNI(param));
	}

	public int setAspectRatio(int param){
		
		return (setAspectRatioJNI(param));
	}

	public int setFaceDetect(int param){
		
		return (setFaceDetectJNI(param));
	}

	public int setSaveRaw(int param){
		
		return (setSaveRawJNI(param));
	}

	public int setAinmalCap(int param){
		
		return (setAinmalCapJNI(param));
	}

	public int setBurstCapture(int param){
		
		return (setBurstCaptureJNI(param));
	}

	public int setCapOpMode(int param){
		
		return (setCapOpModeJNI(param));
	}

	public int setMotionDetect(int param){
		
		return (setMotionDetectJNI(param));
	}

	/**
	 * Returns the key cached from the last GET_DSC_KEY response, not a fresh read; call getDSCKey
	 * and wait for onResponseFromCamera first.
	 */
	public String Aof_GetDscKey(){
		
		return mKey;
	}

	/**
	 * Filled by RJNIOnCameraGetFtpPwd, which stores whatever it receives, null included.
	 */
	public String getFtpPwd(){
		
		return mFtpPwd;
	}

	/**
	 * Returns the native int; the AAR text is cached in mNfcAAR by the response callback.
	 */
	public int getNfcAAR(){
		
		return (getNfcAARJNI());
	}

	public int setNfcAAR(String param){
		
		return (setNfcAARJNI(param));
	}
	
	public int setDeviceName(String param){
		
		return (setDeviceNameJNI(param));
	}

	/**
	 * Same pattern: the attributes are cached in mAofVideoEncAttr by the response callback.
	 */
	public int getVideoEncAttr(){
		
		return (getVideoEncAttrJNI());
	}

	public int setVideoEncAttr(int param){
		
		return (setVideoEncAttrJNI(param));
	}
	
	public void deinitializeLibrary(){
		
		// Calls only deInitializeJNI and changes no static field; deInit is what resets part of
		// the cached Java state.
		deInitializeJNI();
	}

	public int startUpdateFW(String param){

		return (startUpdateFWJNI(param));
	}

	/**
	 * Returns the native int; the version bytes and free size are handled by RJNIGetUpdateFWInfo
	 * and the version is read with getFWVersion.
	 */
	public int getUpdateFWInfo(){

		return (getUpdateFWInfoJNI());
	}

	public int sendMobileDeviceName() {
		
		return(sendMobileDeviceNameJNI());
	}

	public AofExifDetails parseExif(byte[] exifStream) {
		
		return(parseExifJNI(exifStream));
	}
	
	public void setCurrentCameraDevice(AofCameraDevice camDevice) {
		
		mCurrentCameraDevice = camDevice;
	}
	
	public AofCameraDevice getCurrentCameraDevice() {
		
		return(mCurrentCameraDevice);
	}
	
	/**
	 * Inner (non-static) class, so each instance needs an enclosing controller, for example
	 * controller.new AofGPSInfo(lon, lat, alt); its fields are public and mutable.
	 */
	public class AofGPSInfo {
		
		public AofGPSInfo(double longi, double latt, double alti) {
			
			longitude = longi;
			latitude = latt;
			altitude = alti;
		}
		
		public double longitude;
		public double latitude;
		public double altitude;
	}
	
	/**
	 * Shared by all instances and kept by deInit; only startSession writes it, so setGpsInfo
	 * leaves it unchanged.
	 */
	public static AofGPSInfo mGPSInfo = null;
	
	/**
	 * Builds the device from the reply text only when a listener exists; with none, the reply is
	 * discarded unparsed.
	 */
	private void RJNIOnCameraDiscovered(String camDeviceInfo) {
 
		if(mInterface != null) {
			
			AofCameraDevice camDevice = new AofCameraDevice(camDeviceInfo);
			
			mInterface.onCameraDiscovered(camDevice);
		}
	}
	
	/**
	 * Caches first, then notifies, so a listener that calls getDSCInfo or getWiFiInfo from
	 * onResponseFromCamera already sees the new value.
	 */
	private void RJNIOnResponseFromCamera(int cmdID, int errCode, Object responseData) {
		
		switch(cmdID)
		{
		case AofConstantsCmd.CMD_ID_GET_DSC_STATUS:
		case AofConstantsCmd.CMD_ID_SET_DSC_PLAY_MODE:
			// A null payload keeps the previous cache; the cast throws ClassCastException if the
			// payload has another type, and the same holds for each case below.
			if(responseData != null)
				mAofDSCStatus = (AofDSCStatus) responseData;
			break;
		case AofConstantsCmd.CMD_ID_GET_DSC_PARM:
		case AofConstantsCmd.CMD_ID_SET_DSC_PARM:
		case AofConstantsCmd.CMD_ID_SET_CAPTURE_MODE:
		case AofConstantsCmd.CMD_ID_SET_RECORD_MODE:
		case AofConstantsCmd.CMD_ID_SET_LOOPRECORD_MODE:
			if(responseData != null)
				mAofWiFiInfo =  (AofWiFiInfo) responseData;
			break;
		case AofConstantsCmd.CMD_ID_GET_DSC_KEY:
			if(responseData != null)
				mKey =  (String) responseData;
			break;
		case AofConstantsCmd.CMD_ID_GET_PRIVATE_PROFILE:
		case AofConstantsCmd.CMD_ID_SET_PRIVATE_PROFILE:
			if(responseData != null)
				mAofPrivateProfile =  (AofPrivateProfile) responseData;
			break;
		case AofConstantsCmd.CMD_ID_GET_NFC_AAR:
			if(responseData != null)
				mNfcAAR =  (String) responseData;
			break;
		case AofConstantsCmd.CMD_ID_GET_VIDEO_ENC_ATTR:
			if(responseData != null)
				mAofVideoEncAttr = (AofVideoEncAttr) responseData;
			break;
		default:
			// Command IDs not listed are not cached but are still forwarded below.
			break;
		}

		if(mInterface != null) {

			// Forwarded for every command ID and error code, with null payloads passed through as
			// they are.
			mInterface.onResponseFromCamera(cmdID, errCode, responseData);
		}
	}
	
	private void RJNIOnCameraParamChange(AofWiFiInfo wifiInfo,int paraid) {
		
		// Same null rule as the response cache, but the listener below still receives the raw
		// argument even when it is null.
		if(wifiInfo != null)
			mAofWiFiInfo = wifiInfo;

		if(mInterface != null) {

			mInterface.onCameraParamChange(wifiInfo,paraid);
		}
	}

	private void RJNIOnCameraStatusChange(AofDSCStatus dscStatus,int paraid) {
		
		// Same rule: the cache keeps its last non-null status while the listener gets the argument
		// as passed.
		if(dscStatus != null)
			mAofDSCStatus = dscStatus;

		if(mInterface != null) {

			mInterface.onCameraStatusChange(dscStatus,paraid);
		}
	}

	private void RJNIOnCameraSystemMessage(int msgID) {
		
		if(mInterface != null) {

			mInterface.onCameraSystemMessage(msgID);
		}
	}

	private void RJNIOnCameraGetFtpPwd(String param)
	{
		// Stored as received, null included.
		mFtpPwd = param;
	}

	private void RJNIOnCameraDscProtocolVersion(int param)
	{
		// RJNIGetUpdateFWInfo reads this to choose the firmware byte layout, so it must arrive
		// before the firmware info for the newer layout to apply.
		mDSCProtocolVersion = param;
	}


	public int GetAppProtocolVersion() {
		
		// Comes straight from native code, unlike GetDSCProtocolVersion, which returns the cached
		// camera value.
		return(getAppProtocolVersionJNI());
	}

	public int GetDSCProtocolVersion()
	{
		// 0 until the camera's version has been reported.
		return mDSCProtocolVersion;
	}

	private void RJNIGetUpdateFWInfo(byte[] fw_version, int fw_free_size)
	{
		// Reset first, so a null byte array leaves no trace of the previous version.
		mFW_Version = "";
		if(fw_version != null)
		{
			// If no protocol version has been reported yet it is still 0, and the four-byte branch
			// runs.
			if(mDSCProtocolVersion > 38)
			{
				// Java bytes are signed, so 0x80 to 0xFF are negative and fail the range test
				// below; for example {'1','.','0',(byte)0xC3,'2',0,'9'} yields "1.02", since 0xC3
				// is skipped and the loop stops at the zero.
				for(int i=0;i<fw_version.length;i++)
				{
					//null termination check
					if(fw_version[i] == 0)
						break;

					//keep only printable ASCII characters
					if((fw_version[i] >= 0x20) && (fw_version[i] <= 127))
					{
						mFW_Version += new Character((char)fw_version[i]).toString();
					}
				}
			}
			else	//version bytes num fixed to 4 in old protocol
			{
				// Exactly four bytes are copied with no filtering, so zeros and control bytes
				// enter the string, and a negative byte widens to a char from U+FF80 up, e.g.
				// (byte)0xC3 becomes U+FFC3.
				for(int i=0;i<4;i++)
					mFW_Version += new Character((char)fw_version[i]).toString();
			}
		}
		// Stored even when fw_version is null.
		mSD_Free_Size = fw_free_size;
	}

	public String getFWVersion() {
		// Empty until the first firmware-info callback, and again after deInit.
		return mFW_Version;
	}


	/**
	 * Each public wrapper above passes its arguments to one of these unchanged and returns the
	 * result as is; all depend on the library loaded in the static block.
	 */
	private native int discoverCameraJNI(String mobileName, String broadCastIPAddress, int iterationCount);
	private native int stopDiscoveryJNI();
	private native int startSessionJNI(double longitude, double latitude, double altitude, String mDSCSSID);
	private native int stopSessionJNI();
	private native int appNotifyJNI(long param);
	private native int getDSCStatusJNI();
	private native int getDSCParamJNI(int paraid);
	private native int getDSCKeyJNI();
	private native int setWhiteBalanceModeJNI(long param);
	private native int setImageSizeJNI(long param);
	private native int setVideoSizeJNI(long param);
	private native int setGpsInfoJNI(double longitude, double latitude, double altitude);
	private native int formatSDCardJNI();
	private native int resetCameraJNI();
	private native int regenThumbnailJNI(int[] filePathList, int fileCount, int onErrorMode);
	private native int deleteFileJNI(int[] filePathList, int fileCount);
	private native int powerOffCameraJNI(int powerType);
	private native int getDSCPrivateProfileJNI();
	private native int setDSCPasswordJNI(String oldPassword, String newPassword);
	private native int setDateTimeJNI();
	private native int captureImageJNI();
	private native int startRecordingJNI();
	private native int stopRecordingJNI();
	private native int setCaptureModeJNI();
	private native int setRecordModeJNI();
	private native int setRecordLoopModeJNI();
	private native int setMobilePlaybackModeJNI();
	private native int setDSCPlaybackModeJNI();
	private native int setDSCPlaybackModeMovieJNI();
	private native int setDSCPlaybackModeStillJNI();
	private native int setTouchFocusJNI(long param1, long param2);
	private native int setUnfoldModeJNI(int param);
	private native int setGSensorNotificationJNI(int param);
	private native int setEVJNI(int param);
	private native int setLensJNI(int param);
	private native int stopCaptureImageJNI();
	private native int setEISJNI(long param);
	private native int setOISJNI(int param);
	private native int setNightViewJNI(int param);
	private native int setLiveStreamJNI(int param0, long param1, int param2);
	private native int setISOJNI(int param);
	private native int setShutterJNI(int param);
	private native int setApertureJNI(int param);
	private native int setZoomJNI(int param0, int param1, int param2, int param3, int param4, int param5, int param6);
	private native int setPeriodCapJNI(int param);
	private native int setTimeLapseRecJNI(int param);
	private native int setFlashJNI(int param);
	private native int setImgQualityJNI(int param);
	private native int setFovJNI(int param);
	private native int setColorFilterJNI(long param);
	private native int setSceneJNI(long param);
	private native int setCapModeJNI(int param);
	private native int setSelfCapModeJNI(int param);
	private native int setBlinkJNI(int param);
	private native int setAscnJNI(int param);
	private native int setAspectRatioJNI(int param);
	private native int setFaceDetectJNI(int param);
	private native int setSaveRawJNI(int param);
	private native int setAinmalCapJNI(int param);
	private native int setBurstCaptureJNI(int param);
	private native int setCapOpModeJNI(int param);
	private native int setMotionDetectJNI(int param);
	private native int getNfcAARJNI();
	private native int setNfcAARJNI(String param);
	private native int setDeviceNameJNI(String param);
	private native int getVideoEncAttrJNI();
	private native int setVideoEncAttrJNI(int param);
	private native int LoopRecordCameraJNI(long param);
	private native int wifiPowerOffCameraJNI(int powerType);
	private native void deInitializeJNI();
	private native int startUpdateFWJNI(String param);
	private native int getUpdateFWInfoJNI();
	private native int sendMobileDeviceNameJNI();
	private native int getAppProtocolVersionJNI();
	private native AofExifDetails parseExifJNI(byte[] exifStream);
}
