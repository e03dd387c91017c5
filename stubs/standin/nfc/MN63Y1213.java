/*
 * Stand-in for a device: a Panasonic MN63Y1213 NFC tag, which a phone reaches as Type B (IsoDep)
 * or as FeliCa (NfcF). It keeps one user memory and answers what the SDK's tag models send:
 * for Type B the SELECT of the NDEF application, the SELECT of file 0103, UPDATE BINARY and READ
 * BINARY (read straight from memory, as the models' raw read does without a SELECT); for FeliCa
 * polling (its IDm), Write and Read Without Encryption (block n is memory from 16 * n).
 * tag(tech) builds a real android.nfc.Tag whose INfcTag service hands each frame to this tag.
 */
package standin.nfc;

import android.nfc.INfcTag;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import java.lang.reflect.Proxy;
import java.util.Arrays;

public class MN63Y1213 {
	public static final byte[] IDM = {0x03, (byte)0xFE, 0x00, 0x1D, 0x12, 0x13, 0x00, 0x01};
	private static final byte[] PMM = {0x00, (byte)0xF1, 0x00, 0x00, 0x00, 0x01, 0x43, 0x00};
	private static final byte[] NDEF_AID = {(byte)0xD2, 0x76, 0x00, 0x00, (byte)0x85, 0x01, 0x01};
	private static final int BLOCK_SIZE = 16;

	private final byte[] memory = new byte[0x200];
	private boolean appSelected;
	private boolean fileSelected;
	/** A write-protected tag refuses every write with an error status. */
	public boolean locked;

	/** A real Tag with the one technology given (TagTechnology.ISO_DEP or NFC_F). */
	public Tag tag(final int tech) {
		INfcTag service = (INfcTag) Proxy.newProxyInstance(INfcTag.class.getClassLoader(),
				new Class<?>[] {INfcTag.class}, (proxy, method, args) -> {
			switch (method.getName()) {
			case "transceive":
				byte[] answer = tech == TagTechnology.NFC_F ? felica((byte[]) args[1]) : apdu((byte[]) args[1]);
				return new TransceiveResult(answer == null ? TransceiveResult.RESULT_TAGLOST : TransceiveResult.RESULT_SUCCESS, answer);
			case "reconnect":
				// a new RF session forgets the selections
				appSelected = false;
				fileSelected = false;
				return 0;
			default:
				// connect, setTimeout and the rest succeed; the tag is present and up to date
				Class<?> type = method.getReturnType();
				return type == int.class ? (Object) 0 : type == boolean.class ? (Object) true : null;
			}
		});
		return new Tag(IDM, new int[] {tech}, new Bundle[1], 1, 0, service);
	}

	private byte[] apdu(final byte[] c) {
		int offset = ((c[2] & 0xFF) << 8) | (c[3] & 0xFF);
		int len = c[4] & 0xFF;
		switch (c[1] & 0xFF) {
		case 0xA4: // SELECT
			if (c[2] == 0x04) {
				appSelected = Arrays.equals(Arrays.copyOfRange(c, 5, 5 + len), NDEF_AID);
				fileSelected = false;
				return status(appSelected ? 0x9000 : 0x6A82);
			}
			fileSelected = appSelected && len == 2 && c[5] == 0x01 && c[6] == 0x03;
			return status(fileSelected ? 0x9000 : 0x6A82);
		case 0xD6: // UPDATE BINARY
			if (!fileSelected) {
				return status(0x6986);
			}
			if (locked) {
				return status(0x6982);
			}
			if (offset + len > memory.length) {
				return status(0x6B00);
			}
			System.arraycopy(c, 5, memory, offset, len);
			return status(0x9000);
		case 0xB0: // READ BINARY
			if (len == 0) {
				len = 256;
			}
			if (offset + len > memory.length) {
				return status(0x6B00);
			}
			byte[] r = Arrays.copyOfRange(memory, offset, offset + len + 2);
			r[len] = (byte)0x90;
			r[len + 1] = 0x00;
			return r;
		default:
			return status(0x6D00);
		}
	}

	private static byte[] status(final int sw) {
		return new byte[] {(byte)(sw >> 8), (byte)sw};
	}

	private byte[] felica(final byte[] f) {
		// Polling answers whatever system code and request code are sent, while a real FeliCa card
		// stays silent for a system code it lacks and, for request code 01, also returns its
		// system code.
		if (f[1] == 0x00) { // polling
			byte[] r = new byte[18];
			r[0] = 18;
			r[1] = 0x01;
			System.arraycopy(IDM, 0, r, 2, 8);
			System.arraycopy(PMM, 0, r, 10, 8);
			return r;
		}
		if ((f[1] != 0x06 && f[1] != 0x08) || !Arrays.equals(Arrays.copyOfRange(f, 2, 10), IDM)) {
			return null; // a command it doesn't know, or another card's IDm: no answer
		}
		// The service code list (two bytes each) is skipped, so any service is accepted, where a
		// real card answers an unknown service with an error status.
		int pos = 11 + 2 * f[10];
		int[] blocks = new int[f[pos++] & 0xFF];
		for (int i = 0; i < blocks.length; i++) {
			// a two-byte block element has bit 7 set; a three-byte one carries a 16-bit number
			boolean shortForm = (f[pos] & 0x80) != 0;
			blocks[i] = shortForm ? f[pos + 1] & 0xFF : (f[pos + 1] & 0xFF) | ((f[pos + 2] & 0xFF) << 8);
			pos += shortForm ? 2 : 3;
		}
		int flag2 = 0;
		for (int b : blocks) {
			if ((b + 1) * BLOCK_SIZE > memory.length) {
				flag2 = 0xA8; // illegal block number
			}
		}
		boolean write = f[1] == 0x08;
		if (write && flag2 == 0 && locked) {
			flag2 = 0xA9; // write failure
		}
		int dataLen = (write || flag2 != 0) ? 0 : 1 + blocks.length * BLOCK_SIZE;
		byte[] r = new byte[12 + dataLen];
		r[0] = (byte) r.length;
		r[1] = (byte)(f[1] + 1);
		System.arraycopy(IDM, 0, r, 2, 8);
		r[10] = (byte)(flag2 == 0 ? 0x00 : 0x01);
		r[11] = (byte) flag2;
		if (flag2 != 0) {
			return r;
		}
		for (int i = 0; i < blocks.length; i++) {
			if (write) {
				System.arraycopy(f, pos + i * BLOCK_SIZE, memory, blocks[i] * BLOCK_SIZE, BLOCK_SIZE);
			} else {
				System.arraycopy(memory, blocks[i] * BLOCK_SIZE, r, 13 + i * BLOCK_SIZE, BLOCK_SIZE);
			}
		}
		if (!write) {
			r[12] = (byte) blocks.length;
		}
		return r;
	}
}
