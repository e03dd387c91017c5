/*
 * Holds one snapshot of camera status as plain fields with getters and setters. The constructor
 * fills most fields, but the three angles and the two EIS values are set only by setSensorAngles
 * and setEisStateValue, so they read as zero until then. EIS values are kept in tenths and scaled
 * when read.
 */
package com.fenveno.SDK.aofcameralib;

public class AofDSCStatus {
	
	private short mBatteryUsage;
	private short mBatteryStatus;
	private short mDscOrientation;
	private long mRecordingTime;
	private long mLiveMovieSize;
	private long mLiveMovieType;
	private short mStorageType;
	private long mFlashStatus;	
	private long mCaptureNumber;
	private long mRemainingRecordTime;	
	private long mNetStatus;	
	private long mOperatingMode;
	/**
	 * Returned by both getProtoVersion and getProtocolVersion.
	 */
	private String mProtoVersion;
	/**
	 * Not constructor arguments; only setSensorAngles fills these three.
	 */
	private int mHorizontalAngle;
	private int mVerticalAngle;
	private int mHeightAngle;
	/**
	 * Filled by the constructor's last three arguments x, y and z, or by setSensorAccXYZ.
	 */
	private int mSensorAccX;
	private int mSensorAccY;
	private int mSensorAccZ;
	/**
	 * Stored as whole tenths; the getters divide by 10, so a stored 25 reads as 2.5.
	 */
	private long eis_margin;
	private long eis_depression;


    public short getBatteryUsage() {
    	
    	return(mBatteryUsage);
    }

    public short getBatteryStatus() {
    	
    	return(mBatteryStatus);
    }

    public short getDscOrientation() {

    	return(mDscOrientation);
    }

    public long getRecordingTime() {
    	
    	return(mRecordingTime);
    }

    public long getLiveMovieSize() {
    	
    	return(mLiveMovieSize);
    }

    public long getLiveMovieType() {
    	
    	return(mLiveMovieType);
    }

    public short getStorageType() {
    	
    	return(mStorageType);
    }

	public long getFlashStatus() {

    	return(mFlashStatus);
    }

	public long getCaptureNumber() {
		
		return(mCaptureNumber);
	}

	public long getRemainingRecordTime() {
		
		return(mRemainingRecordTime);
	}
	
	public long getNetStatus() {
		
		return(mNetStatus);
	}
	
	public long getOperatingMode() {
		
		return(mOperatingMode);
	}

	public String getProtoVersion() {
		
		return(mProtoVersion);
	}


	public int getHorizontalAngle() {
		
		return(mHorizontalAngle);
	}
	
	public int getVerticalAngle() {
		
		return(mVerticalAngle);
	}
	
	public int getHeightAngle() {
		
		return(mHeightAngle);
	}
	
	public int getSensorAccX() {
		
		return(mSensorAccX);
	}
	
	public int getSensorAccY() {
		
		return(mSensorAccY);
	}
	
	public int getSensorAccZ() {
		
		return(mSensorAccZ);
	}
	
	public String getProtocolVersion() {
		
		return(mProtoVersion);
	}
	
	public void setBatteryUsage(short bUsage) {
		
		mBatteryUsage = bUsage;
	}

	public void setBatteryStatus(short bStatus) {
		
		mBatteryStatus = bStatus;
	}
	

	public void setDscOrientation(short dscOrientation) {
		
		mDscOrientation = dscOrientation;
	}
	
	public void setRecordingTime(long recTime) {
		
		mRecordingTime = recTime;
	}
	
	/**
	 * Size and type are set together in one call.
	 */
	public void setLiveMovieDetails(long liveMovieSize, long liveMovieType) {
		
		mLiveMovieSize = liveMovieSize;
		mLiveMovieType = liveMovieType;
	}

	public void setStorageType(short storageType) {
		
		mStorageType = storageType;
	}

	public void setFlashStatus(long flashStatus) {
		
		mFlashStatus = flashStatus;
	}
	
	public void setCaptureNumber(long captureNumber) {

		mCaptureNumber = captureNumber;
	}
	
	public void setRemainingRecordTime(long remainingRecordTime) {
		
		mRemainingRecordTime = remainingRecordTime;
	}

	public void setOperatingMode(long operatingMode) {
		
		mOperatingMode = operatingMode;
	}
	
	/**
	 * The third argument d is stored as the height angle.
	 */
	public void setSensorAngles(int h, int v, int d) {
		
		mHorizontalAngle = h;
		mVerticalAngle = v;
		mHeightAngle = d;
	}

	public void setNetStatus(long netStatus) {
		
		mNetStatus = netStatus;
	}

	public void setSensorAccXYZ(int x, int y, int z) {
		
		mSensorAccX = x;
		mSensorAccY = y;
		mSensorAccZ = z;
	}

	public void setProtocolVersion(String protoVar) {
		
		mProtoVersion = protoVar;
	}

    /**
     * x, y and z are accelerations; the angles and EIS values stay 0 until their own setters run.
     */
    public AofDSCStatus(short bUsage, short bStatus, short dscOrientation, long recTime, 
    		long liveMovieSize, long liveMovieType, short storageType, long flashStatus,
			long captureNumber, long remainRecordTime, long netStatus, long operatingMode,
			String protoVersion, int x, int y, int z) {

    	mBatteryUsage = bUsage;
    	mBatteryStatus = bStatus;
    	mDscOrientation = dscOrientation;
    	mRecordingTime = recTime;
    	mLiveMovieSize = liveMovieSize;
    	mLiveMovieType = liveMovieType;
    	mStorageType = storageType;
    	mFlashStatus = flashStatus;
    	mCaptureNumber = captureNumber;
    	mRemainingRecordTime = remainRecordTime;
    	mNetStatus = netStatus;
    	mOperatingMode = operatingMode;
    	mProtoVersion = protoVersion;
    	mSensorAccX = x;
    	mSensorAccY = y;
    	mSensorAccZ = z;
    }
    
    /**
     * Depression comes first and margin second, both in the tenths that the getters expect.
     */
    private void setEisStateValue(long dpr, long mgn){
    	
    	eis_depression = dpr;
    	eis_margin = mgn;
    }
    
    public float getEis_Depression(){
    	
    	// The long is converted to float before dividing, so a stored 7 gives 0.7f, and very large
    	// values lose precision.
    	return this.eis_depression/10.0F;
    }

    public float getEis_Margin(){
    	
    	// Same scaling as depression, e.g. a stored 100 gives 10.0f.
    	return this.eis_margin/10.0F;
    }
}
