/*
 * Stand-in for the Wi-Fi camera's "122" text protocol (part of the camera stand-in, see Camera):
 * a TCP server on the camera's command port. The phone sends "app <command> [value]" lines ending
 * in "\r\n"; the camera answers each with "dv <command> rslt=<code>", the status query with its
 * status line first, and tells its own changes as "dv <name>=<value>". Its lines end in "\n". It
 * checks the link with "dv heartBeat" when the phone has been quiet for a while.
 */
package standin.camera;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

class Protocol122 implements Camera.Listener
{
	private static final int HEARTBEAT_MS = 3000;

	private final Camera camera;
	private final ServerSocket server;
	private final Thread acceptThread;
	private volatile Socket current = null;

	Protocol122(Camera camera) throws IOException
	{
		this.camera = camera;
		server = new ServerSocket();
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress(InetAddress.getByName(camera.address), camera.commandPort122));
		acceptThread = new Thread("camera 122 accept")
		{
			public void run()
			{
				while (!server.isClosed())
				{
					try
					{
						final Socket s = server.accept();
						current = s;
						Thread t = new Thread("camera 122 link")
						{
							public void run()
							{
								serve(s);
							}
						};
						t.setDaemon(true);
						t.start();
					} catch (IOException e)
					{
						break;
					}
				}
			}
		};
		acceptThread.setDaemon(true);
		acceptThread.start();
		camera.listeners.add(this);
	}

	void stop()
	{
		camera.listeners.remove(this);
		try
		{
			server.close();
			acceptThread.join(2000);
		} catch (IOException | InterruptedException e)
		{
		}
		dropLink();
	}

	void dropLink()
	{
		Socket s = current;
		if (s != null)
		{
			try
			{
				s.close();
			} catch (IOException e)
			{
			}
		}
	}

	public void changed(String name, int value)
	{
		Socket s = current;
		if (s != null)
			send(s, "dv " + name + "=" + value);
	}

	private void serve(Socket s)
	{
		StringBuilder line = new StringBuilder();
		byte[] buf = new byte[1024];
		try
		{
			s.setSoTimeout(HEARTBEAT_MS);
			InputStream in = s.getInputStream();
			while (true)
			{
				int n;
				try
				{
					n = in.read(buf);
				} catch (SocketTimeoutException e)
				{
					send(s, "dv heartBeat");
					continue;
				}
				if (n < 0)
					break;
				for (int i = 0; i < n; i++)
				{
					char c = (char) (buf[i] & 0xff);
					if (c == '\n')
					{
						answer(s, line.toString().trim());
						line.setLength(0);
					} else
						line.append(c);
				}
			}
		} catch (IOException e)
		{
		} finally
		{
			try
			{
				s.close();
			} catch (IOException e)
			{
			}
			if (current == s)
				current = null;
		}
	}

	private void answer(Socket s, String cmd)
	{
		if (!cmd.startsWith("app "))
			return;
		String[] words = cmd.substring(4).split(" ", 2);
		String name = words[0];
		String arg = (words.length > 1) ? words[1].trim() : "";
		int rslt;
		try
		{
			/* the camera takes a moment to act on each command */
			Thread.sleep(5);
		} catch (InterruptedException e)
		{
		}
		switch (name)
		{
			case "ack_sts":
				return;
			case "heartBeat":
				rslt = 0;
				break;
			case "query":
				send(s, statusLine());
				rslt = 0;
				break;
			case "date":
				camera.date = arg;
				rslt = 0;
				break;
			case "GPS":
				rslt = gps(arg);
				break;
			case "cap":
				rslt = code(camera.capture());
				break;
			case "record":
				rslt = code("1".equals(arg) ? camera.startRecord() : camera.stopRecord());
				break;
			case "changeMode":
				rslt = code(camera.changeMode(number(arg)));
				break;
			case "capSize":
			case "movieSize":
			case "capWB":
			case "movieWB":
			case "capFOV":
			case "movieFOV":
			case "capBurst":
				rslt = code(camera.set(name, number(arg)));
				break;
			default:
				rslt = -1;
				break;
		}
		send(s, "dv " + name + " rslt=" + rslt);
	}

	/* the status line, its 16 fields in the order the phone reads them */
	private String statusLine()
	{
		synchronized (camera)
		{
			return "capSize=" + camera.capSize + ",capBurst=" + camera.capBurst + ",capWB=" + camera.capWB
				+ ",capFOV=" + camera.capFOV + ",capFOVMask=" + camera.capFOVMask + ",movieSize=" + camera.movieSize
				+ ",movieWB=" + camera.movieWB + ",movieFOV=" + camera.movieFOV + ",movieFOVMask=" + camera.movieFOVMask
				+ ",freePicNum=" + camera.freeShots + ",maxRecTime=" + camera.maxRecTime + ",mode=" + camera.mode
				+ ",battery=" + camera.battery + ",powerSaving=" + camera.powerSaving
				+ ",recording=" + (camera.recording ? 1 : 0) + ",recTime=" + camera.recordingTime();
		}
	}

	private int gps(String arg)
	{
		String[] v = arg.split(", ");
		try
		{
			synchronized (camera)
			{
				camera.gpsLatitude = Double.parseDouble(v[0]);
				camera.gpsLongitude = Double.parseDouble(v[1]);
			}
			return 0;
		} catch (RuntimeException e)
		{
			return -1;
		}
	}

	/* the 122 result codes: 0 done, 1 battery low, 2 card full, 10 busy, others failed */
	private static int code(int result)
	{
		switch (result)
		{
			case Camera.OK: return 0;
			case Camera.BATTERY_LOW: return 1;
			case Camera.FULL: return 2;
			case Camera.BUSY: return 10;
			default: return 4;
		}
	}

	private static int number(String s)
	{
		try
		{
			return Integer.parseInt(s);
		} catch (NumberFormatException e)
		{
			return -1;
		}
	}

	private static void send(Socket s, String line)
	{
		try
		{
			OutputStream out = s.getOutputStream();
			synchronized (s)
			{
				out.write((line + "\n").getBytes());
				out.flush();
			}
		} catch (IOException e)
		{
		}
	}
}
