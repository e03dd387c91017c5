/*
 * Holds an unfold type and a video duration, set only by the package-private constructor and read
 * through the two getters.
 */
package com.fenveno.SDK.aofcameralib;

public class AofExifDetails {
	public int getVideoDuration() {
		return mVideoTime;
	}
	public short getUnfoldType() {
		return mUnfoldType;
	}
	private short  mUnfoldType;
	private int mVideoTime;
	
	AofExifDetails(short unfold_type, int video_time)
	{
		mUnfoldType=unfold_type;
		mVideoTime=video_time;
	}
}
