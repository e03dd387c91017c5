/*
 * Finds devices on the local network by UDP broadcast, using two sockets that work crosswise: the
 * one bound to 5176 sends queries to port 5175, and the one bound to 5175 sends the same query to
 * port 5176. Running the thread calls CreateUDPsocket() and then starts one send worker and one
 * receive worker per socket. The workers share the UdpActive and UDPdone flags, and they share the
 * send counters with a one-second Timer task. Replies are handed to AofCamManager on
 * parentHandler's thread. After start(), EnableBraodcast(), DisableBraodcast() and BroadcastStop()
 * steer the workers.
 */
package com.fenveno.SDK.aofcameralib;

import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class Broadcast  extends Thread {
	
	private static final String LOG_TAG = "[CommonApp]Broadcast";
	private Handler parentHandler;
	private DatagramSocket  UDPsocket;
	private DatagramSocket  UDPsocket122;
	private DatagramPacket  outpacket;
	private DatagramPacket  inpacket;
	private DatagramPacket  outpacket122;
	private DatagramPacket  inpacket122;
	/**
	 * While true, each worker parks in wait() on its own monitor at the top of its loop. Only a
	 * flag change plus a notify from EnableBraodcast() or BroadcastStop() wakes it.
	 */
	private boolean UDPdone							=false;
	private UDPClientTxThread txThread 				= null;
	private UDPClientRxThread rxThread 			 	= null;
	private UDPClientTxThread122 txThread122 		= null;
	private UDPClientRxThread122 rxThread122 		= null;
	
	private static final int UDPServerPort			= 5175;
	private static final int UDPClientPort 			= 5176;
	
	/**
	 * Loop condition for all four workers; once it is false, a woken or timed-out worker leaves
	 * its loop and ends.
	 */
	private boolean UdpActive	      				= true;
	private Timer   mTimer        					= new Timer(); //broadcast time out
		
	/**
	 * Packets sent in the current burst by each sender. A sender stops at 3 until the Timer task
	 * resets its count.
	 */
	private int  	UDPSend_Count  					= 0;
	private int  	UDPSend_Count122 				= 0;
	private int 	UDPSend_Time_Lapse				= 0;
	/**
	 * Timer ticks (about one second each) before the Timer is cancelled when the timeout is
	 * enabled; after that the counters are never reset, so no more queries go out.
	 */
	private int  	UDPSend_Time_Max                = 120;
	private boolean EnableBroadcastTimeout 			= true;
	private boolean BraodcastAlways		            = true;
	private boolean bAPEnable     					= false;
	
    /**
     * Must stay declared above data and data122, because field initialisers run in source order.
     */
    private String type								= "1";
	private String data   							= "AOFQUERY:" + Build.MODEL + ","  + type;
	private byte[] buf 								= new byte[256];
 
    private String data122   						= "AOFQUERY:" + Build.MODEL + "," + type;
	private byte[] buf122 							= new byte[256];
	
	public Broadcast(Handler handler, boolean APEnable) {
		parentHandler=handler;
		bAPEnable=APEnable;
	}
	
	/**
	 * Sets the timeout mode, starts the reset Timer, then binds both sockets. Returns false after
	 * 16 failed bind attempts spaced 100 ms apart (count passes 15), or when broadcast cannot be
	 * enabled. The 500 ms receive timeout lets the receive workers recheck their flags about twice
	 * a second.
	 */
	public  boolean CreateUDPsocket() {
		int count = 0;
		// AP mode (APEnable true) turns off the 120-tick timeout, so bursts repeat for as long as
		// the Timer runs; otherwise they end after about two minutes.
		if (bAPEnable) {
			EnableBroadcastTimeout = false;
			BraodcastAlways = true;
		} else {
			EnableBroadcastTimeout = true;
			BraodcastAlways = true;
		}	
		CreateTimer();
		
		while (true) {
			try {
				UDPsocket = new DatagramSocket(UDPClientPort);
				UDPsocket.setReuseAddress(true);
				UDPsocket.setSoTimeout(500);
				UDPsocket122 = new DatagramSocket(UDPServerPort);
				UDPsocket122.setReuseAddress(true);
				UDPsocket122.setSoTimeout(500);
				
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Log.d(LOG_TAG,"UDP socket connected !");
				break;
			} catch (SocketException e) {
				Log.e(LOG_TAG,"Could not connect UDP socket ! => " + e.toString());
				if (UDPsocket != null)
					UDPsocket.close();
				count++;
				if (count > 15) {
					UDPsocket = null;
					UDPsocket122 = null;
					return false;
				}
				try {Thread.sleep(100);} catch (InterruptedException e1) {Log.e(LOG_TAG,"UDP create sleep failed !");}
			}
		}

		try {
			UDPsocket.setReuseAddress(true);
		} catch (SocketException e) {
			Log.e(LOG_TAG,"Could not set reuse address !");
		}

		try {
			UDPsocket.setBroadcast(true);
			UDPsocket122.setBroadcast(true);
		} catch (SocketException e) {
			Log.e(LOG_TAG,"Could not set UDP broadcasting !");
			return false;
		}
		
		// AofCamManager.broadcastAddr must already be set, since toString() is called on it here.
		InetAddress broadcastAddr = AofCamManager.broadcastAddr;
		
        Log.d(LOG_TAG,"Set broadcast Address = " + broadcastAddr.toString());
        
		// Sent from the 5176 socket to port 5175. Datagrams reaching port 5176 are read by
		// UDPClientRxThread.
		outpacket =new DatagramPacket(data.getBytes(),data.getBytes().length, broadcastAddr, UDPServerPort);
		inpacket  =new DatagramPacket(buf,buf.length);
		
		// The mirror packet: it is sent from the 5175 socket to port 5176, and datagrams reaching
		// 5175 are read by UDPClientRxThread122.
		outpacket122 =new DatagramPacket(data122.getBytes(),data122.getBytes().length, broadcastAddr, UDPClientPort);
		inpacket122  =new DatagramPacket(buf122,buf122.length);
		return true;
	}
	
	public void run() {
		
		// If socket setup fails, no worker is started, and EnableBraodcast() only sets the flags.
		if (CreateUDPsocket()) {
			txThread = new UDPClientTxThread();
			txThread.start();
			rxThread = new UDPClientRxThread();
			rxThread.start();
			
			txThread122 = new UDPClientTxThread122();
			txThread122.start();
			rxThread122 = new UDPClientRxThread122();
			rxThread122.start();
		}
	}
			
	/**
	 * Clears UDPdone before notifying, so a woken worker does not fall straight back into wait().
	 * When run() never started the workers, it only sets the flags.
	 */
	public void EnableBraodcast() {
		UDPdone=false;
		UdpActive=true;
		if (txThread == null)
			return;
		// each worker waits on its own monitor
		synchronized(txThread) {
			txThread.notify();
		}
		synchronized(rxThread) {
			rxThread.notify();
		}
		synchronized(txThread122) {
			txThread122.notify();
		}
		synchronized(rxThread122) {
			rxThread122.notify();
		}
	}
	/**
	 * Only sets the flag, and each worker blocks at its next loop turn. A receive already under
	 * way can still deliver one datagram, within its 500 ms timeout.
	 */
	public void DisableBraodcast() {
		UDPdone=true;	
	}
	
	/**
	 * UDPdone is cleared together with UdpActive so that parked workers, once notified, leave the
	 * wait loop and see the inactive flag. Each socket is closed only after both of its workers
	 * are joined (up to 1 s each), which allows for one 500 ms receive timeout.
	 */
	public void BroadcastStop() {
		UdpActive = false;
		UDPdone=false;	
		// Local copy, because the Timer task sets mTimer to null when the timeout fires.
		Timer timer = mTimer;
		if (timer != null)
			timer.cancel();
		
		if (txThread != null) {
			synchronized(txThread) {
				txThread.notify();
				Log.d(LOG_TAG,"Notify TX !");

			}			
			try {
				txThread.join(1000);
			} catch (InterruptedException e) {
				Log.d(LOG_TAG,"Could not stop UDP TX !");
				e.printStackTrace();
			}
		}
		
		if (rxThread != null) {
			synchronized(rxThread) {
				rxThread.notify();
				Log.d(LOG_TAG,"Notify RX !");
			}
			try {
				rxThread.join(1000);
			} catch (InterruptedException e) {
				Log.d(LOG_TAG,"Could not stop UDP RX !");
				e.printStackTrace();
			}
		}
		
		if (UDPsocket != null) {
			if (!UDPsocket.isClosed()) {
				UDPsocket.close();
				UDPsocket = null;
				Log.d(LOG_TAG,"UDP socket closed !");
			}
		}
		if (txThread122 != null) {
			synchronized(txThread122) {
				txThread122.notify();
				Log.d(LOG_TAG,"Notify TX 122 !");
			}
			try {
				txThread122.join(1000);
			} catch (InterruptedException e) {
				Log.d(LOG_TAG,"Could not stop UDP TX 122 !");
				e.printStackTrace();
			}
		}
		
		if (rxThread122 != null) {
			synchronized(rxThread122) {
				rxThread122.notify();
				Log.d(LOG_TAG,"Notify RX !");
			}
			try {
				rxThread122.join(1000);
			} catch (InterruptedException e) {
				Log.d(LOG_TAG,"Could not stop UDP RX 122 !");
				e.printStackTrace();
			}
		}
		if (UDPsocket122 != null) {
			if (!UDPsocket122.isClosed()) {
				UDPsocket122.close();
				UDPsocket122 = null;
				Log.d(LOG_TAG,"UDP socket 122 closed !");
			}
		}		
	}
	
	/**
	 * Runs every 1000 ms after a 100 ms delay. Example: a sender sends at about 0, 100 and 200 ms,
	 * reaches 3 and idles; the tick at 1100 ms resets its count to 0, and the next burst of three
	 * follows. Counters are not reset while UDPdone is set.
	 */
	private void CreateTimer() {
		mTimer.schedule(new TimerTask() {  
			public void run() {
				if(UDPSend_Count >= 3 && UDPdone == false) {
					UDPSend_Count = 0;
				} 
				if (UDPSend_Count122 >= 3 && UDPdone == false) {
					UDPSend_Count122 = 0;					
				}
				UDPSend_Time_Lapse++;
				// With the timeout enabled, the 120th tick cancels the Timer and clears mTimer,
				// which is why BroadcastStop() checks for null.
				if(UDPSend_Time_Lapse >= UDPSend_Time_Max && EnableBroadcastTimeout) {
					mTimer.cancel();
					mTimer=null;
				}
			}      
		}, 100, 1000);
	}
	
	/**
	 * Receives on the 5176 socket and forwards only datagrams beginning with "AOFREPLY".
	 */
	public class UDPClientRxThread extends Thread {
		final byte[] inBuf = new byte[128] ;

		int dataCount;
		String inStr;
		@Override
		public void run() {
			
		// Replaces the 256-byte buf set in CreateUDPsocket() with this 128-byte array, so a longer
		// datagram is cut to 128 bytes.
		inpacket.setData(inBuf,0,inBuf.length);
		while(UdpActive)
		{
			synchronized(this) {
				while(UDPdone)
				{
					try {
						wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			if (!UdpActive) {
				Log.d(LOG_TAG, "UDP RX unactived !");
				break;
			}
			
			try {
				UDPsocket.receive(inpacket);
			}catch (SocketTimeoutException ste) {
				// A timeout only serves to recheck UdpActive and UDPdone.
				continue;
				
			} catch (IOException e) {
				// Any other receive error closes the socket and ends this worker for good;
				// EnableBraodcast() only notifies, so it does not restart it.
				Log.e(LOG_TAG, "UDP client receive data  failed ! " + e.toString());
				if (UDPsocket != null)
					UDPsocket.close();
				return;
			}
			
						
				// Built from the received bytes only; the zero fill then clears the array for the
				// next datagram.
				inStr = new String(inBuf, 0, inpacket.getLength());
				
				Arrays.fill(inBuf,(byte) 0); 
				
				if (inStr.startsWith("AOFREPLY")) {
					// Copied into a final local because inStr is overwritten by the next receive,
					// while the Runnable runs later on parentHandler's thread.
					final String targetStr = inStr;
					
					if (!BraodcastAlways)
						UDPdone = true;
					
					parentHandler.post(new Runnable() {
                        public void run() {
                        	AofCamManager.DeviceRecognizing(targetStr);
                        }
                    });
				}
		}
		Log.d(LOG_TAG, "UDP RX thread completed !");
	}   
	
	}
	
	/**
	 * Sends the query from the 5176 socket while UDPSend_Count is below 3, checking every 100 ms.
	 */
	public class UDPClientTxThread extends Thread {
		@Override
		public void run() {
			int fail_count = 0;
			
			while(UdpActive)
			{
				synchronized(this) {
					while(UDPdone)
					{
						try {
							wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				if (UdpActive) {
				try {
					if (UDPSend_Count < 3) {						
					    UDPsocket.send(outpacket);
					    UDPSend_Count++;
						fail_count = 0;
				    }
					
				} catch (IOException e) {
					Log.d(LOG_TAG,"Type 1 ! Could not send broadcast data ! " + e.toString());
					// fail_count resets on each successful send, so six consecutive failures close
					// the socket and end this worker. The matching receive worker then gets an
					// error on its next receive and ends as well.
					fail_count++;
					if (fail_count >= 6) {
						if (UDPsocket != null)
							UDPsocket.close();
						return;
					}
				}
				
				try {
					// The sleep keeps the loop checking every 100 ms even when the count is at 3
					// and nothing is sent.
					Thread.sleep(100);
				} catch (InterruptedException e) {
					Log.d(LOG_TAG,"UDP tx thread sleeping failed !");
					e.printStackTrace();
				}
				} else {
					Log.d(LOG_TAG,"UDP TX unactived !");
					break;
				}
			}
			Log.d(LOG_TAG, "UDP TX thread completed !");
		}
		
	}
		
	/**
	 * Receives on the 5175 socket and forwards everything that does not start with "AOFQUERY".
	 * This drops query broadcasts heard on this port, including those this class sends to 5175.
	 */
	public class UDPClientRxThread122 extends Thread {
		final byte[] inBuf = new byte[128] ;

		int dataCount;
		String inStr;
		@Override
		public void run() {
			
		inpacket122.setData(inBuf,0,inBuf.length);
		while(UdpActive)
		{
			synchronized(this) {
				while(UDPdone)
				{
					try {
						wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			if (!UdpActive) {
				Log.d(LOG_TAG, "UDP RX 122 unactived !");
				break;
			}
			
			try {
				UDPsocket122.receive(inpacket122);
			}catch (SocketTimeoutException ste) {
				continue;
				
			} catch (IOException e) {
				Log.e(LOG_TAG, "UDP client 122 receive data  failed ! " + e.toString());
				if (UDPsocket122 != null)
					UDPsocket122.close();
				return;
			}
			
						
				inStr = new String(inBuf, 0, inpacket122.getLength());
				
				Arrays.fill(inBuf,(byte) 0); 
				
				if (!inStr.startsWith("AOFQUERY")) {
					final String targetStr = inStr;
					
					if (!BraodcastAlways)
						UDPdone = true;
					
					parentHandler.post(new Runnable() {
                        public void run() {
                        	char broadcst = 1;
                        	AofCamManager.DeviceRecognizing122(targetStr,broadcst);
                        }
                    });
				}
		}
		Log.d(LOG_TAG, "UDP RX thread 122 completed !");
	}   
	
	}
	
	/**
	 * Same burst logic as UDPClientTxThread, but on the 5175 socket with UDPSend_Count122.
	 */
	public class UDPClientTxThread122 extends Thread {
		@Override
		public void run() {
			int fail_count = 0;
			
			while(UdpActive)
			{
				synchronized(this) {
					while(UDPdone)
					{
						try {
							wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				if (UdpActive) {
				try {
					if (UDPSend_Count122 < 3) {						
					    UDPsocket122.send(outpacket122);
					    UDPSend_Count122++;
						fail_count = 0;
				    }
					
				} catch (IOException e) {
					Log.d(LOG_TAG,"Type 2 ! Could not send broadcast data ! " + e.toString());
					fail_count++;
					if (fail_count >= 6) {
						if (UDPsocket122 != null)
							UDPsocket122.close();
						return;
					}
				}
				
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					Log.d(LOG_TAG,"UDP tx thread 122 sleeping failed !");
					e.printStackTrace();
				}
				} else {
					Log.d(LOG_TAG,"UDP TX 122 unactived !");
					break;
				}
			}
			Log.d(LOG_TAG, "UDP TX thread 122 completed !");
		}
		
	}
}
