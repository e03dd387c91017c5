/*
 * Keeps one TCP command link to the target device. run() prepares a Looper, blocks until
 * EnableTCP() is called, connects to targetDevice's address and command port, starts
 * SocketClientRxThread to read, and then stays in Looper.loop() until TcpStop() quits it.
 * ClientSendMessage() writes from whatever thread calls it, while the reader passes each complete
 * line to WifiComm122.CommandInterpreter(). TCP_Stopping, set by TcpStop(), keeps failures and
 * disconnects from being reported during a deliberate shutdown.
 */
package com.fenveno.SDK.aofcameralib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.fenveno.SDK.msgid.MsgId_System;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Opens a TCP connection to the target device, starts a reader thread, and runs a Looper.
 * Connection states are reported to WifiThreadHandler as MsgId_System codes: ServerConnected means
 * connected, tcp_connect_fail means connect or stream setup failed, and tcp_disconnected means the
 * link dropped.
 */
public class SocketClientThread extends Thread {
	
	/**
	 * Size of each read from the stream; one read may hold several commands or only part of one.
	 */
	private static  final int NET_PACKET_LEN = 2528;
	private static  final String LOG_TAG = "Client socket";
	private WifiComm122 m_wifiThread = null;

	public cClientThreadHandler clientThreadHandler;

	private Socket TCPsocket;
	private OutputStream output;
	private InputStream input;
	private Looper tcpLooper;

	private byte[] in_buffer = new byte[NET_PACKET_LEN];
	private boolean TCPActived = false;

	private Timer mWatchDogTimer = null;
	/**
	 * Once true, socket closes caused by TcpStop() are not reported as failures or disconnects.
	 */
	private boolean TCP_Stopping = false;
	
	public void run() {
		Looper.prepare();
		// clientThreadHandler stays null until this line runs, and its handleMessage acts on no
		// message code.
		clientThreadHandler = new cClientThreadHandler();
		
		// The flag is checked in a loop, so an EnableTCP() call made before this thread reaches
		// wait() is not lost.
		synchronized(this) {
			while(!TCPActived) {
				try {
					wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		int count = 0;
	
		while (true) {
			try {
				// An mCommandPort that does not parse is logged and leaves the port at 0; the
				// connect is still attempted.
				int portno = 0;
				try {
					portno = Integer.parseInt(m_wifiThread.targetDevice.mCommandPort);
				} catch (Exception e) {
					Log.e(LOG_TAG,"Get integer failed => " + e.toString());
				}
				TCPsocket = new Socket(m_wifiThread.targetDevice.mServerAddr, portno);
				Log.i(LOG_TAG, "TCP socket connected!");
				
				break; //Accept connect
				
			} catch (IOException e) {
				Log.e(LOG_TAG,"Connecting failed => " + e.toString());
				count++;
				// Four failed attempts, 100 ms apart, end the thread without starting the Looper.
				// tcpLooper stays null in that case, and TcpStop() has no looper to quit.
				if (count > 3) {
					ClientCloseSocket();
					if (!TCP_Stopping) {
						Message msg = new Message();
						msg.what = MsgId_System.tcp_connect_fail;
						m_wifiThread.WifiThreadHandler.sendMessage(msg);
					}
					return;
				} else {
					try {Thread.sleep(100);} catch (InterruptedException e1) {Log.e(LOG_TAG,"Connecting sleep failed => " + e.toString());}
				}
			}

		}
		
		try {
			output = TCPsocket.getOutputStream();
		} catch (IOException e) {
			Log.e(LOG_TAG,"Output stream get failed => " + e.toString());

			m_wifiThread.SendMessageToHandler(MsgId_System.tcp_connect_fail);
			ClientCloseSocket();
			return;
		}
		try {
			input = TCPsocket.getInputStream();
		} catch (IOException e) {
			Log.e(LOG_TAG,"Input stream get failed => " + e.toString());

			m_wifiThread.SendMessageToHandler(MsgId_System.tcp_connect_fail);
			ClientCloseSocket();
			return;
		}
		// The reader starts before ServerConnected is sent, so commands can be interpreted before
		// the handler receives that message.
		SocketClientRxThread recever = new SocketClientRxThread();
		recever.start();

		Message msg = new Message();
		msg.what = MsgId_System.ServerConnected;
		m_wifiThread.WifiThreadHandler.sendMessage(msg);
		
		// Set only after a successful connection; on any earlier return it stays null.
		tcpLooper = Looper.myLooper();
		Looper.loop();
	}
	
	public SocketClientThread(WifiComm122 wifiThread) {
		m_wifiThread = wifiThread;
		TCP_Stopping = false;
	}
					
	/**
	 * Writes only while output is set and the socket is open; otherwise the bytes are dropped
	 * without notice. A write error closes the socket, which also ends the reader loop.
	 */
	public void ClientSendMessage(byte[] buf, int len) {
		if (output != null) {
			if (!TCPsocket.isClosed()) {
				try {
					output.write(buf, 0, len);
					output.flush();
				} catch (IOException e) {
					ClientCloseSocket();
					if (!TCP_Stopping) {
						Message msg = new Message();
						msg.what = MsgId_System.tcp_disconnected;
						m_wifiThread.WifiThreadHandler.sendMessage(msg);
					}
					Log.d(LOG_TAG, "write message failed! => " + e.toString());
				}
			} 
		}
	}
	public class cClientThreadHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			default:
				break;
			}
			super.handleMessage(msg);
		}
	}

	public void EnableTCP() {
		TCPActived = true;
		synchronized(this) {
			notify();
		}
	}
	
	public class SocketClientRxThread extends Thread {
		int dataCount;

		boolean bCmdRxDone = false;
		int cmd_len = 0;
		boolean bMustCombine = false;
		boolean bTest = false;
		int cmd_buffer_pos_index = 0;
		
		
		@Override
		public void run() {
			if (TCPsocket != null) {
				
				String rmtBuf = "";
				while (!TCPsocket.isClosed()) {
					try {
						//The dataCount == -1 means the server has disconnected.
						dataCount = input.read(in_buffer, 0, in_buffer.length);
						if (dataCount != -1) {
							m_wifiThread.wifiTCP_connected = true;
							String inStr;
							inStr = new String(in_buffer, 0, dataCount);
							
							// Each read is split on newlines and every piece is interpreted as one
							// command. A last piece with no newline yet is kept in rmtBuf and
							// joined to the next read.
							String lines = rmtBuf + inStr;
							// Example: rmtBuf "" and inStr "A\nB\nC" give lastIndexOf 3, so rmtBuf
							// becomes "C" and the tokens are A and B. A read with no newline gives
							// -1, so the whole text waits in rmtBuf. StringTokenizer skips empty
							// pieces, so blank lines produce no command.
							rmtBuf = lines.substring(lines.lastIndexOf('\n') + 1);
							StringTokenizer cmds = new StringTokenizer(lines.substring(0, lines.length() - rmtBuf.length()),"\n");
							String newCmd;
							
							for ( ; cmds.hasMoreTokens(); ) {
								newCmd = cmds.nextToken();
								m_wifiThread.CommandInterpreter(newCmd);
							}
						} else {
							// End of stream closes the socket, which ends the loop and leads to
							// the disconnect report below.
							ClientCloseSocket();
						}
					} catch (SocketTimeoutException ste) {
						

					} catch (IOException e) {
						
						ClientCloseSocket();
						Log.e(LOG_TAG, "TCP read error ! => " + e.toString());
					}
				}
				Log.d(LOG_TAG, "TCP RX thread completed !");
				
				// The loop only exits on a closed socket. Unless stopping, that is reported as a
				// disconnect (tcp_disconnected).
				if (TCPsocket.isClosed()) {
					if (!TCP_Stopping) {
						Message msg = new Message();
						msg.what = MsgId_System.tcp_disconnected;
						m_wifiThread.WifiThreadHandler.sendMessage(msg);
					}
					Log.d(LOG_TAG, "TCPSocket disconnected by RX !");
				}
			}
		}
	}
	
	/**
	 * Returns false only when close() throws. It also cancels the watchdog timer.
	 */
	public boolean ClientCloseSocket() {
		boolean bclose = true;
		
		if (TCPsocket != null) {
			try {
				TCPsocket.close();
			} catch (Exception e) {
				Log.d(LOG_TAG,"Client socket close failed !");
				bclose = false;
			}
		}
		
		if (mWatchDogTimer != null)
			mWatchDogTimer.cancel();
		
		return bclose;
	}
	/**
	 * TCP_Stopping is set before the socket is closed, so the reader, which ends on that close,
	 * does not report tcp_disconnected.
	 */
	public void TcpStop() {
		
		TCP_Stopping = true;
		ClientCloseSocket();

		if (tcpLooper != null)
			tcpLooper.quit();
		Log.d(LOG_TAG, "TCP socket thread completed !");
	}
	/**
	 * Ticks every second after 500 ms and only logs while the socket is closed, changing no state.
	 * Because each tick locks on TCPsocket, TCPsocket must be non-null by the time a tick runs.
	 */
	public void CreateWatchDogTimer() {
		
		if (mWatchDogTimer == null)
			mWatchDogTimer = new Timer();
		
		mWatchDogTimer.schedule(new TimerTask() {  
        public void run() {
        	synchronized (TCPsocket) {
	        	if (TCPsocket.isClosed()) {
	        		Log.d("Aof WatchDog", "TCPSocket Does Not connect !");
	        	}
        	}
	    }       
        }, 500, 1000);
	}
}
