/*
 * Reads raw bytes from, and writes a payload to, an ISO-DEP tag using ISO 7816-4 commands. A read
 * sends a single READ BINARY with no prior select and succeeds when the last two response bytes
 * are 0x90 0x00. A write selects the NDEF application by AID, selects file 0x0103, and then sends
 * UPDATE BINARY at offset 0x00E2. Each method connects on its own and returns null or false on
 * failure.
 */
package com.fenveno.SDK.aof_nfc.tagmodel;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.util.Log;

public class Pana_MN63Y1213_TypeB {
	private final String TAG = "Aof_NFC_LIB";
	private final String subTAG = "[Pana_MN63Y1213_TypeB] ";
	/**
	 * Header length for CLA, INS, P1, P2 and Lc.
	 */
	private final int RF_write_cmd_len = 5;
	/**
	 * Write offset 0x00E2 (226), sent as P1 then P2.
	 */
	private final byte phone_info_addr_H = 0x00;
	private final byte phone_info_addr_L = (byte)0xE2;
	// SELECT by AID of the NDEF application
	private static final byte[] NdefSelectAppliFrame = {(byte)0x00,(byte)0xA4,(byte)0x04,(byte)0x00,(byte)0x07,(byte)0xD2,(byte)0x76,(byte)0x00,(byte)0x00,(byte)0x85,(byte)0x01,(byte)0x01,(byte)0x00};
	// SELECT by file identifier
	private static final byte[] ndefSelectcmd = {(byte) 0x00, (byte) 0xA4, (byte) 0x00, (byte) 0x0C, (byte) 0x02, (byte) 0x01, (byte) 0x03};

	public Pana_MN63Y1213_TypeB() {
	}

	/**
	 * Returns len bytes read at addr, or null on a bad status word or any exception.
	 */
	public byte[] Aof_ReadDataAt(Tag tag, int addr, int len){
		byte[] rlt = null;
		byte[]DoneFlag = new byte[1];
		DoneFlag[0] = 0x1;
		if (tag != null) {
			IsoDep tTag = IsoDep.get(tag);
			if (tTag == null) {
				Log.e(TAG, subTAG +"Get IsoDep tag fail ..");
			} else {
				try {
					if (!tTag.isConnected()) {
						tTag.close();
						tTag.connect();
						tTag.setTimeout(200);
					}
					if (!tTag.isConnected()) {
						tTag.close();
						Log.e(TAG, subTAG +"Tag Connect Fail !!");
					} else {
						Log.i(TAG, subTAG +"Tag Connect Success !!");

						// READ BINARY at addr
						byte[] cmd = new byte[5];
						int pos = 0;

						cmd[pos++] = 0x00;
						cmd[pos++] = (byte)0xB0;
						// The address is split big-endian into P1 and P2, e.g. 0x01E2 gives 0x01
						// then 0xE2. Only the low 8 bits of len are sent.
						cmd[pos++] = (byte)((addr >> 8) & 0xFF);
						cmd[pos++] = (byte)( addr & 0xFF);
						cmd[pos++] = (byte) len;
						Log.d(TAG,"h-addr : " + Aof_ByteToHex(cmd[2])+ " l-addr : " + Aof_ByteToHex(cmd[3]));
						byte[] responseAPDU = tTag.transceive(cmd);
						int responseAPDU_len = responseAPDU.length;
						// Data comes before the status word. If the response is shorter than len,
						// arraycopy throws and the catch leaves the result null.
						if ((responseAPDU[responseAPDU_len-2] == (byte)0x90) && (responseAPDU[responseAPDU_len-1] == (byte)0x00)) {
							rlt = new byte[len];
							System.arraycopy(responseAPDU, 0, rlt, 0, len);
						} else {
							Log.e(TAG, subTAG +"Tag read Fail !!");
							tTag.close();
						}
					}
				} catch (Exception e) {
					Log.e(TAG, subTAG + "Exception " + e.getMessage());
				}
			}
		} else {
			Log.e(TAG, subTAG + "Tag is null ..");
		}

		return rlt;
	}
	private String Aof_ByteToHex(Byte b) {
		int intg = (0xff & b);
		return "0x" + Integer.toHexString(intg);
	}
	/**
	 * Each step must return 0x90 0x00 before the next is sent. A failure closes the tag and
	 * returns false.
	 */
	public boolean Aof_WritePhoneInfo(Tag tag, byte[] payload) {
		boolean rlt = false;
		byte[]DoneFlag = new byte[1];
		DoneFlag[0] = 0x1;
		if (tag != null) {
			IsoDep tTag = IsoDep.get(tag);
			if (tTag == null) {
				Log.e(TAG, subTAG +"Get IsoDep tag fail ..");
			} else {
				try {
					if (!tTag.isConnected()) {
						tTag.close();
						tTag.connect();
						tTag.setTimeout(200);
					}
					if (!tTag.isConnected()) {
						tTag.close();
						Log.e(TAG, subTAG +"Tag Connect Fail !!");
					} else {
						Log.i(TAG, subTAG +"Tag Connect Success !!");
						byte[] responseAPDU = tTag.transceive(NdefSelectAppliFrame);
						// These checks read the first two bytes, which hold the status word only
						// when the response carries no data.
						if ((responseAPDU[0] != (byte)0x90) || (responseAPDU[1] != (byte)0x00)) {
							Log.e(TAG, subTAG +"Tag NdefSelectAppliFrame Fail !!");
							tTag.close();
							return rlt;
						}
						Log.i(TAG, subTAG +"Select Appli Done");
						responseAPDU[0]=0x1;
						responseAPDU = tTag.transceive(ndefSelectcmd);
						if ((responseAPDU[0] != (byte)0x90) || (responseAPDU[1] != (byte)0x00)) {
							Log.e(TAG, subTAG +"Tag NdefSelectAppliFrame Fail !!");
							tTag.close();
							return rlt;
						}
						Log.i(TAG, subTAG +"Select ndef Done");
						responseAPDU[0]=0x1;
						// UPDATE BINARY at the phone info offset
						byte[] updateBinary = new byte[payload.length+RF_write_cmd_len];
						updateBinary[0] = 0x0;
						updateBinary[1] = (byte)0xD6;
						updateBinary[2] = phone_info_addr_H;
						updateBinary[3] = phone_info_addr_L;
						updateBinary[4] = (byte)payload.length;
						System.arraycopy(payload, 0, updateBinary, RF_write_cmd_len, payload.length);
						responseAPDU[0]=0x1;
						responseAPDU = tTag.transceive(updateBinary);

						if ((responseAPDU[0] == (byte)0x90) && (responseAPDU[1] == (byte)0x00)) {
							Log.i(TAG, subTAG +"Phone info write done, size = " + payload.length);
							rlt = true;
						} else {
							Log.e(TAG, subTAG +"Phone info write fail !!");
						}
						tTag.close();
					}
				} catch (Exception e) {
					Log.e(TAG, subTAG + "Exception " + e.getMessage());
					// Close errors are ignored so that the false result still reaches the caller.
					try { tTag.close(); } catch (Exception ce) { }
				}
			}
		} else {
			Log.e(TAG, subTAG + "Tag is null ..");
		}
		return rlt;
	}
}
