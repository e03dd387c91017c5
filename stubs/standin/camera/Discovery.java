/*
 * Stand-in for the Wi-Fi camera's discovery (part of the camera stand-in, see Camera): UDP ports
 * 5175 and 5176 on the camera's own address. A query ("AOFQUERY:<model>,<type>") reaching the port
 * the camera answers on (Camera.discoveryPort) gets the camera's reply, sent back to the asking
 * address on that same port.
 *
 * The phone's SDK runs on this machine too and binds both ports on the wildcard address, setting
 * SO_REUSEADDR only after binding, and it cannot bind them again while another socket holds them.
 * So this side binds its own address (with SO_REUSEADDR) only while both of the SDK's sockets are
 * up, which it reads from the kernel's socket table without touching the ports, and it lets go of
 * both (5175 first, the SDK binding 5176 first) as soon as either has gone.
 */
package standin.camera;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.nio.file.Paths;

class Discovery
{
	static final int PORT_122 = 5175;
	static final int PORT_COMMON = 5176;

	private final Camera camera;
	private volatile boolean running = true;
	private final Thread thread;

	Discovery(Camera camera)
	{
		this.camera = camera;
		thread = listen();
	}

	void stop()
	{
		running = false;
		try
		{
			thread.join(2000);
		} catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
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

	private Thread listen()
	{
		Thread t = new Thread("camera discovery")
		{
			public void run()
			{
				int[] ports = { PORT_122, PORT_COMMON };
				DatagramSocket[] sockets = new DatagramSocket[2];
				byte[] buf = new byte[256];
				while (running)
				{
					boolean phoneUp = phoneListening(PORT_122) && phoneListening(PORT_COMMON);
					for (int i = 0; i < 2; i++)
					{
						if (phoneUp && sockets[i] == null)
							sockets[i] = bind(ports[i]);
						else if (!phoneUp && sockets[i] != null)
						{
							sockets[i].close();
							sockets[i] = null;
						}
					}
					if (sockets[0] == null && sockets[1] == null)
						pause(20);
					for (int i = 0; i < 2; i++)
					{
						if (sockets[i] == null)
							continue;
						DatagramPacket in = new DatagramPacket(buf, buf.length);
						try
						{
							sockets[i].receive(in);
							String query = new String(buf, 0, in.getLength());
							String answer = reply(ports[i]);
							if (query.startsWith("AOFQUERY:") && ports[i] == camera.discoveryPort && answer != null)
							{
								byte[] out = answer.getBytes();
								sockets[i].send(new DatagramPacket(out, out.length, in.getAddress(), ports[i]));
							}
						} catch (SocketTimeoutException e)
						{
						} catch (IOException e)
						{
							sockets[i].close();
							sockets[i] = null;
						}
					}
				}
				for (DatagramSocket socket : sockets)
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
			s.setSoTimeout(25);
			return s;
		} catch (IOException e)
		{
			return null;
		}
	}

	private static void pause(long ms)
	{
		try
		{
			Thread.sleep(ms);
		} catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	/* true while a socket bound to the wildcard address (the phone's side) holds the UDP port */
	private static boolean phoneListening(int port)
	{
		String end = String.format(":%04X", port);
		for (String table : new String[] { "/proc/net/udp", "/proc/net/udp6" })
		{
			try
			{
				for (String line : Files.readAllLines(Paths.get(table)))
				{
					String[] f = line.trim().split("\\s+");
					if (f.length > 1 && f[1].endsWith(end) && f[1].matches("0+:.*"))
						return true;
				}
			} catch (IOException e)
			{
			}
		}
		return false;
	}
}
