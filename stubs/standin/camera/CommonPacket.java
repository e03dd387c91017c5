// Stand-in part: one packet of the camera's "common" protocol as WifiComPacket lays it out, shared
// by the replacement of libAofCameraController (ShadowAofCameraController) and the camera stand-in.
// A 64-byte header of eight little-endian ints (cmdid, version, syn_ack, len, element_num, infoID,
// index, count) and 32 reserved bytes, one 24-byte element info per element (infoID, offset from
// the packet start, data_len, 12 reserved bytes), the elements' data, then the 8-byte end marker.
// len counts the whole packet.
package standin.camera;

import com.fenveno.SDK.aofcameralib.WifiComPacket;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommonPacket {
	public static final int HEADER_LENGTH = 64;
	public static final int ELEMENT_INFO_LENGTH = 24;
	public static final byte[] END = {(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, 0, 0, 0, 0};

	public int cmdid;
	public int version;
	public int synAck;
	public int infoID;
	public int index;
	public int count;
	public final Map<Integer, byte[]> elements = new LinkedHashMap<Integer, byte[]>();

	public CommonPacket(int cmdid, int synAck) {
		this.cmdid = cmdid;
		this.synAck = synAck;
	}

	public CommonPacket ints(int id, int... values) {
		byte[] data = new byte[values.length * 4];
		WifiComPacket.SetIntAryPacketData(data, 0, values, values.length);
		elements.put(id, data);
		return this;
	}

	/** A long travels as two ints, low half first. */
	public CommonPacket longs(int id, long... values) {
		int[] halves = new int[values.length * 2];
		for (int i = 0; i < values.length; i++) {
			halves[2 * i] = (int) values[i];
			halves[2 * i + 1] = (int) (values[i] >> 32);
		}
		return ints(id, halves);
	}

	/** Text in a zero-filled field of the given size, as the C structs hold it. */
	public CommonPacket text(int id, String value, int size) {
		byte[] data = new byte[size];
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		WifiComPacket.CopyBytePacketData(data, bytes, 0, 0, Math.min(bytes.length, size - 1));
		elements.put(id, data);
		return this;
	}

	public boolean has(int id) {
		return elements.containsKey(id);
	}

	public int[] ints(int id) {
		byte[] data = elements.get(id);
		int[] values = new int[data == null ? 0 : data.length / 4];
		if (data != null)
			WifiComPacket.RecoverIntAryPacketData(data, 0, values, values.length);
		return values;
	}

	public int one(int id) {
		int[] values = ints(id);
		return values.length > 0 ? values[0] : 0;
	}

	public long[] longs(int id) {
		int[] halves = ints(id);
		long[] values = new long[halves.length / 2];
		for (int i = 0; i < values.length; i++)
			values[i] = (halves[2 * i] & 0xffffffffL) | ((long) halves[2 * i + 1] << 32);
		return values;
	}

	public String text(int id) {
		byte[] data = elements.get(id);
		if (data == null)
			return "";
		int n = 0;
		while (n < data.length && data[n] != 0)
			n++;
		return new String(data, 0, n, StandardCharsets.UTF_8);
	}

	public byte[] toBytes() {
		int len = HEADER_LENGTH + elements.size() * ELEMENT_INFO_LENGTH + END.length;
		for (byte[] data : elements.values())
			len += data.length;
		byte[] packet = new byte[len];
		WifiComPacket.SetIntAryPacketData(packet, 0, new int[] {cmdid, version, synAck, len, elements.size(), infoID, index, count}, 8);
		int info = HEADER_LENGTH;
		int offset = HEADER_LENGTH + elements.size() * ELEMENT_INFO_LENGTH;
		for (Map.Entry<Integer, byte[]> e : elements.entrySet()) {
			WifiComPacket.SetIntAryPacketData(packet, info, new int[] {e.getKey(), offset, e.getValue().length}, 3);
			WifiComPacket.CopyBytePacketData(packet, e.getValue(), offset, 0, e.getValue().length);
			info += ELEMENT_INFO_LENGTH;
			offset += e.getValue().length;
		}
		WifiComPacket.CopyBytePacketData(packet, END, offset, 0, END.length);
		return packet;
	}

	/** Reads one packet; null when the stream ends. A packet without its end marker is refused. */
	public static CommonPacket read(InputStream in) throws IOException {
		byte[] header = new byte[HEADER_LENGTH];
		DataInputStream din = new DataInputStream(in);
		int first = din.read();
		if (first < 0)
			return null;
		header[0] = (byte) first;
		din.readFully(header, 1, HEADER_LENGTH - 1);
		int[] h = new int[8];
		WifiComPacket.RecoverIntAryPacketData(header, 0, h, 8);
		if (h[3] < HEADER_LENGTH + END.length || h[3] > (1 << 20))
			throw new IOException("bad packet length " + h[3]);
		byte[] packet = new byte[h[3]];
		System.arraycopy(header, 0, packet, 0, HEADER_LENGTH);
		din.readFully(packet, HEADER_LENGTH, h[3] - HEADER_LENGTH);
		for (int i = 0; i < END.length; i++)
			if (packet[h[3] - END.length + i] != END[i])
				throw new IOException("no end marker");
		CommonPacket p = new CommonPacket(h[0], h[2]);
		p.version = h[1];
		p.infoID = h[5];
		p.index = h[6];
		p.count = h[7];
		for (int i = 0; i < h[4]; i++) {
			int at = HEADER_LENGTH + i * ELEMENT_INFO_LENGTH;
			int offset = WifiComPacket.RecoverIntPacketData(packet, at + 4);
			int length = WifiComPacket.RecoverIntPacketData(packet, at + 8);
			byte[] data = new byte[length];
			WifiComPacket.CopyBytePacketData(data, packet, 0, offset, length);
			p.elements.put(WifiComPacket.RecoverIntPacketData(packet, at), data);
		}
		return p;
	}
}
