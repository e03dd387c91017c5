/*
 * Stand-in for the Wi-Fi camera's discovery (part of the camera stand-in, see Camera): UDP ports
 * 5175 and 5176 on the camera's own address. A query ("AOFQUERY:<model>,<type>") reaching the port
 * the camera answers on (Camera.discoveryPort) gets the camera's reply, sent back to the asking
 * address on that same port.
 *
 * The phone's SDK runs on this machine too and binds both ports on the wildcard address without
 * SO_REUSEADDR at bind time, so this side binds its address (with SO_REUSEADDR) only while the
 * SDK's socket holds the port, and lets go as soon as it has gone, so the SDK can bind again.
 */
package standin.camera;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;

class Discovery
{
	static final int PORT_122 = 5175;
	static final int PORT_COMMON = 5176;

	private final Camera camera;
	private volatile boolean running = true;
	private final Thread[] threads;

	Discovery(Camera camera)
	{
		this.camera = camera;
		threads = new Thread[] { listen(PORT_122), listen(PORT_COMMON) };
	}

	void stop()
	{
		running = false;
		for (Thread t : threads)
		{
			try
			{
				t.join(2000);
			} catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
		}
	}

	/* the reply that the camera sends to a query reaching the given port */
	String reply(int port)
	{
		if (port == PORT_122)
			return camera.modelName + "," + camera.type + "," + camera.productName + "," + camera.address + ","
				+ camera.netMask + "," + camera.mac + "," + camera.mediaPort + "," + camera.commandPort122 + ","
				+ camera.endianness + "," + camera.ssid + "\n";
		return camera.common.discoveryReply();
	}

	private Thread listen(final int port)
	{
		Thread t = new Thread("camera discovery " + port)
		{
			public void run()
			{
				DatagramSocket socket = null;
				byte[] buf = new byte[256];
				while (running)
				{
					try
					{
						if (socket == null)
						{
							if (phoneListening(port))
								socket = bind(port);
							if (socket == null)
								Thread.sleep(20);
							continue;
						}
						DatagramPacket in = new DatagramPacket(buf, buf.length);
						try
						{
							socket.receive(in);
						} catch (SocketTimeoutException e)
						{
							if (!phoneListening(port))
							{
								socket.close();
								socket = null;
							}
							continue;
						}
						String query = new String(buf, 0, in.getLength());
						String answer = reply(port);
						if (query.startsWith("AOFQUERY:") && port == camera.discoveryPort && answer != null)
						{
							byte[] out = answer.getBytes();
							socket.send(new DatagramPacket(out, out.length, in.getAddress(), port));
						}
					} catch (IOException e)
					{
						if (socket != null)
							socket.close();
						socket = null;
					} catch (InterruptedException e)
					{
						break;
					}
				}
				if (socket != null)
					socket.close();
			}
		};
		t.setDaemon(true);
		t.start();
		return t;
	}

	private DatagramSocket bind(int port)
	{
		try
		{
			DatagramSocket s = new DatagramSocket(null);
			s.setReuseAddress(true);
			s.bind(new InetSocketAddress(InetAddress.getByName(camera.address), port));
			s.setSoTimeout(50);
			return s;
		} catch (IOException e)
		{
			return null;
		}
	}

	/* true while a socket on the phone's side (the wildcard address) holds the port */
	private static boolean phoneListening(int port)
	{
		try
		{
			new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port)).close();
			return false;
		} catch (SocketException e)
		{
			return true;
		}
	}
}
