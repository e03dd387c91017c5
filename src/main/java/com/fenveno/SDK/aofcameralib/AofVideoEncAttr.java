/*
 * Holds a stream type, bit rate and frame rate plus 16 reserved bytes, set only by the private
 * constructor.
 */
package com.fenveno.SDK.aofcameralib;

public class AofVideoEncAttr {
	int stream_type;
	int bit_rate;
	int mov_fps;
	byte reserved[] = new byte[16];
	
	private AofVideoEncAttr(int istream, int ibitrate, int imov_fps){
		stream_type=istream; 
		bit_rate=ibitrate; 
		mov_fps=imov_fps;
	}
}
