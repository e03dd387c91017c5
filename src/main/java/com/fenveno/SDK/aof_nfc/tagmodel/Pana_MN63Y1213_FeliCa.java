/*
 * Reads one 16-byte block from a FeliCa tag, or writes a zero-padded payload to consecutive
 * blocks, over NfcF. Each public method connects if needed, sends the polling frame and copies the
 * 8-byte card ID from response bytes 2 to 9. It then builds a Read or Write Without Encryption
 * frame addressed to that ID and service 0x0090, and succeeds only when the two status bytes at
 * response indices 10 and 11 are zero. The methods share only constants and the polling frame, so
 * no call order is needed.
 */
package com.fenveno.SDK.aof_nfc.tagmodel;

import android.nfc.Tag;
import android.nfc.tech.NfcF;
import android.util.Log;

public class Pana_MN63Y1213_FeliCa {
	private final String TAG = "Aof_NFC_LIB";
	private final String subTAG = "[Pana_MN63Y1213_FeliCa] ";
	/**
	 * The ID follows the length byte and the response code at indices 0 and 1 of the polling
	 * response.
	 */
	private final int PICC_START_INDEX = 2;
	private final int PICC_SIZE = 8;
	private final int BLOCK_SIZE = 16;
	/**
	 * First block written, with later blocks numbered consecutively, e.g. three blocks go to 0x0F,
	 * 0x10 and 0x11.
	 */
	private final byte BLOCK_START_INDEX = (byte)0xF;
	// FeliCa polling command with wildcard system code
	private byte[] mREQ_Cmd = {0x06, 0x00, (byte)0xFF, (byte)0xFF, 0x00, 0x00};

	public Pana_MN63Y1213_FeliCa(){
	}
	/**
	 * Returns the 16 data bytes of block block_no, or null on any failure, which is logged rather
	 * than thrown.
	 */
	public byte[] Aof_ReadABlockDataAt(Tag tag, byte block_no) {
		byte[] PICC = new byte[PICC_SIZE];
		byte[] rlt = null;
		if (tag != null) {
			NfcF tTag = NfcF.get(tag);
			if (tTag == null) {
				Log.e(TAG, subTAG +"Get NfcF tag fail ..");
			} else {
				try {
					// A handle that is not connected is closed and reconnected; the 200 ms timeout
					// is set only on this path.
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
						byte[] responseAPDU = tTag.transceive(mREQ_Cmd);

						// A first byte of zero counts as no card answering, and the method skips
						// to closing with a null result.
						if ((responseAPDU != null) && (responseAPDU[0] != 0x00)) {
							for (int i=0; i<PICC_SIZE; i++) {
								PICC[i] = responseAPDU[i + PICC_START_INDEX];
							}

							// Read Without Encryption, one block of service 0x0090
							byte[] cmd_data = new byte[0x10];
							int cmd_pos = 0;

							// The 16 bytes are: length, command 0x06, 8 ID bytes, service count 1,
							// service code 0x0090 low byte first, block count 1, block element
							// flag 0x80, block number.
							cmd_data[cmd_pos++] = (byte)0x10;
							cmd_data[cmd_pos++] = 0x6;
							System.arraycopy(PICC, 0, cmd_data, cmd_pos, PICC_SIZE);
							cmd_pos +=PICC_SIZE;
							cmd_data[cmd_pos++] = 0x01;
							cmd_data[cmd_pos++] = (byte) 0x90;
							cmd_data[cmd_pos++] = 0x00;
							cmd_data[cmd_pos++] = 0x01;
							cmd_data[cmd_pos++] = (byte)0x80;
							cmd_data[cmd_pos++] = block_no;

							responseAPDU = tTag.transceive(cmd_data);
							// Response layout is length, code, 8 ID bytes, status at 10 and 11,
							// block count at 12, then block data from 13, so 29 bytes in all.
							if ((responseAPDU != null) && (responseAPDU[10]==0x00) && (responseAPDU[11]==0x00)) {
								rlt = new byte[BLOCK_SIZE];
								System.arraycopy(responseAPDU, 13, rlt, 0, BLOCK_SIZE);
								Log.i(TAG, subTAG + "Read a block data at " + block_no + " ok.");
							} else {
								Log.i(TAG, subTAG +"Phone info write fail !!");
							}

						}

						tTag.close();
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
	 * Returns true only when the tag reports both status bytes as zero; a null payload throws
	 * inside the try and yields false.
	 */
	public boolean Aof_WritePhoneInfo(Tag tag, byte[] payload) {
		boolean rlt = false;
		byte[] PICC = new byte[PICC_SIZE];
		if (tag != null) {
			NfcF tTag = NfcF.get(tag);
			if (tTag == null) {
				Log.e(TAG, subTAG +"Get NfcF tag fail ..");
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
						byte[] responseAPDU = tTag.transceive(mREQ_Cmd);

						if ((responseAPDU != null) && (responseAPDU[0] != 0x00)) {
							for (int i=0; i<PICC_SIZE; i++) {
								PICC[i] = responseAPDU[i + PICC_START_INDEX];
							}

							// Rounds up to whole 16-byte blocks with a minimum of one block, e.g.
							// a 20-byte payload gives 20 + (16 - 4) = 32, so two blocks.
							int  max_payload_len = (payload.length <= BLOCK_SIZE) ? BLOCK_SIZE : (payload.length + (BLOCK_SIZE - (payload.length % BLOCK_SIZE)));
							int block_num = max_payload_len / BLOCK_SIZE;

							Log.i(TAG,subTAG + "max len:" + max_payload_len + " payload len:" + payload.length + " block num:" + block_num);

							// The new array starts as zeros, so bytes past the payload are written
							// as zero padding.
							byte[] phone_info = new byte[max_payload_len];
							System.arraycopy(payload, 0, phone_info, 0, payload.length);

							// Write Without Encryption to service 0x0090, blocks starting at BLOCK_START_INDEX
							byte[] cmd_data = new byte[14+max_payload_len+block_num*2];
							int cmd_pos = 0;

							// Header is 14 bytes: length, command 0x08, 8 ID bytes, service count,
							// 2 service code bytes and block count. Each block then adds 2 list
							// bytes and 16 data bytes, e.g. two blocks give 14 + 4 + 32 = 50. The
							// length is held in a single byte.
							cmd_data[cmd_pos++] = (byte)cmd_data.length;
							cmd_data[cmd_pos++] = 0x8;
							System.arraycopy(PICC, 0, cmd_data, cmd_pos, PICC_SIZE);
							cmd_pos +=PICC_SIZE;
							cmd_data[cmd_pos++] = 0x01;
							cmd_data[cmd_pos++] = (byte) 0x90;
							cmd_data[cmd_pos++] = 0x00;
							cmd_data[cmd_pos++] = (byte)block_num;

							// One two-byte list entry per block, all placed before the data.
							for (int i=0; i<block_num; i++) {
								cmd_data[cmd_pos++] =(byte)0x80;
								cmd_data[cmd_pos++] = (byte)(i + BLOCK_START_INDEX);
							}

							System.arraycopy(phone_info, 0, cmd_data, cmd_pos, phone_info.length);
							cmd_pos +=phone_info.length;

							responseAPDU = tTag.transceive(cmd_data);
							if ((responseAPDU != null) && (responseAPDU[10]==0x00) && (responseAPDU[11]==0x00)) {
								Log.i(TAG, subTAG +"Phone info write done, payload size = " + payload.length);
								rlt = true;
							} else {
								Log.i(TAG, subTAG +"Phone info write fail !!");
							}

						}

						tTag.close();
					}
				} catch (Exception e) {
					Log.e(TAG, subTAG + "Exception " + e.getMessage());
					// Close errors are ignored so that the false result is still returned.
					try { tTag.close(); } catch (Exception ce) { }
				}
			}
		} else {
			Log.e(TAG, subTAG + "Tag is null ..");
		}
		return rlt;
	}
}
