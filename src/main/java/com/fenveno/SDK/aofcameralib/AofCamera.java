/*
 * Wraps a Wi-Fi link to a camera as one facade: a start method creates either a WifiComm thread or
 * a WifiComm122 thread, and nearly every public call checks wifiTCP_connected and then posts a
 * Runnable to that thread's WifiThreadHandler, so the command runs on the communication thread
 * while the caller returns at once. Readings come back through static state on AofCameraController
 * (mAofWiFiInfo, mAofDSCStatus, mAofPrivateProfile), which the getters read directly or turn into
 * Aof_ParaInfo objects. wifi_com_type, set by the chosen start method, decides the format of the
 * download and delete URLs and whether entering playback blocks. Stopping runs WifiCommStop on a
 * helper thread, joins it, and clears the thread reference and the cached URL key, so a start
 * method must run again before further commands.
 */
package com.fenveno.SDK.aofcameralib;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.fenveno.SDK.constant_id.AofConstantsCmd;
import com.fenveno.SDK.msgid.MsgId_System;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

/**
 * Public methods other than the start methods, the handler-registration methods and the few with
 * an explicit null check read wifiThread directly, so they are meant to be called only after
 * WifiCommandStart or WifiCommandStart122.
 */
public class AofCamera
{
	private static final String LOG_TAG = "AofCamera";
	/**
	 * One of the two values stored in wifi_com_type. It selects the query-string URL formats built
	 * around the cached encrypt_str key.
	 */
	private static final byte wifi_protocol_common = 0;
	/**
	 * The other value of wifi_com_type. It selects the plain path URLs, enables GetDeleteUrl, and
	 * makes CameraEnterPlayback wait on PB_State.
	 */
	private static final byte wifi_protocol_122 = 1;
	/**
	 * Static, so every AofCamera instance shares one table. Each constructor clears and refills it
	 * with the same entries.
	 */
	private static HashMap<Integer, String> MsgInfoArr = new HashMap<Integer, String>();
	
	/**
	 * Communication thread that all posted commands run on. For protocol 122 it holds the same
	 * object as wifiThread122. It is null before a start method and after any stop.
	 */
	private WifiComm wifiThread = null;
	public String mProductName;
	public String mModelName;
	public String mMAC;
	public int DeviceID = 0;
	public String mNetMask;
	public String mEndianness;
	/**
	 * Host part of every download and delete URL, and the value CameraGetFtpIP returns.
	 * deAofCamera sets it to null.
	 */
	public String mServerAddr;
	public String mType;
	public String mCommandPort;
	public String mMediaPort;
	public String mDSCSSID = "";
	/**
	 * Typed reference kept only so PB_State, which exists on WifiComm122, can be read and reset.
	 */
	private WifiComm122 wifiThread122 = null;	
	private byte wifi_com_type = wifi_protocol_common;
	/**
	 * Lazily cached key appended to protocol-common URLs. It is fetched on first use and set back
	 * to null by StopWifiComm, so a new connection fetches a fresh key.
	 */
	private String encrypt_str = null;
	
	private AofCameraController mAofCameraController = null;
	private Context mainContext;
	
	private Handler parentMsgHandler;	
	
	public AofCamera(Context context, Handler msghandler)
	{
		// The handler is passed to each communication thread this object creates later. It is not
		// used here.
		this.parentMsgHandler = msghandler;		
		this.mainContext = context;			
		// Refilling the shared table here means a MsgInfo_GetString call made before any AofCamera
		// exists returns "" for every id.
		MsgInfo_Setup();
	}

	/**
	 * Only creates a thread when none is running, so a second call while connected only switches
	 * wifi_com_type. That changes URL formats without changing the running protocol.
	 */
	public void WifiCommandStart()
	{
		this.wifi_com_type = wifi_protocol_common;
		if(this.wifiThread == null)
		{
			Log.d(LOG_TAG, "WifiCommandStart !!!");
			this.wifiThread = new WifiComm(this, this.parentMsgHandler);
			this.wifiThread.start();
		}
	}
	
	/**
	 * Checks wifiThread rather than wifiThread122, so it will not start a 122 thread while a
	 * common thread is running. wifi_com_type is still switched to 122 in that case.
	 */
	public void WifiCommandStart122()
	{
		this.wifi_com_type = wifi_protocol_122;
		
		if(this.wifiThread == null)
		{
			Log.d(LOG_TAG, "WifiCommandStart !!!");
			this.wifiThread122 = new WifiComm122(this, this.parentMsgHandler);
			// WifiComm122 is assigned to the WifiComm field, so every posted command in this class
			// reaches the 122 thread through the same wifiThread reference.
			this.wifiThread = wifiThread122;
			this.wifiThread.start();
			
		}		
	}
	
	/**
	 * Runs WifiCommStop on a separate cStopWifiComm thread and joins it. The caller therefore
	 * blocks until the stop finishes, and the helper thread reads wifiThread before it is cleared
	 * below.
	 */
	private void StopWifiComm()
	{	
		if(this.wifiThread != null)
		{
			cStopWifiComm StopWifiThd = new cStopWifiComm();
			Log.d(LOG_TAG, "Socket closing !");
			StopWifiThd.start();	
			try
			{	
				StopWifiThd.join();
			}catch (InterruptedException e1)
			{
				e1.printStackTrace();
			}				
		}
		// The reference is cleared even if the join was interrupted, so later wifiThread null
		// checks treat the link as gone.
		this.wifiThread = null;		
		// Dropping the cached key forces GetDownloadUrl and GetDownloadUrl_XML to ask the next
		// connection for its own key.
		this.encrypt_str = null;	
		Log.d(LOG_TAG, "Socket close Done!");	

	}
	
	public void AofCameraStop()
	{
		StopWifiComm();
		this.wifiThread = null;		
		
	}
	
	/**
	 * Full teardown: stops the link, clears the server address so CameraGetFtpIP returns null,
	 * then asks for all registered message handlers to be removed.
	 */
	public void deAofCamera()
	{
		StopWifiComm();
		this.mServerAddr = null;
		this.CameraHandler_RemoveAll();
		
	}
	
	/**
	 * Stops only the communication thread. mServerAddr and the handler registrations are left as
	 * they are.
	 */
	public void deAofCameraTCP()
	{
		StopWifiComm();		
	}
	
	private void MsgInfo_Setup()
	{
		MsgInfoArr.clear();
		MsgInfoArr.put(MsgId_System.ServerConnected, "ServerConnected");
		//Action
		MsgInfoArr.put(MsgId_System.wait_sessionAckTimeout, "wait_sessionAckTimeout");
		MsgInfoArr.put(MsgId_System.wait_dscStatusTimeout, "wait_dscStatusTimeout");
		MsgInfoArr.put(MsgId_System.wait_dscParaTimeout, "wait_dscParaTimeout");
		MsgInfoArr.put(MsgId_System.wait_AckResponseTimeout, "wait_AckResponseTimeout");
		//TCP
		MsgInfoArr.put(MsgId_System.tcp_connect_fail, "tcp_connect_fail");
		//FTP
		MsgInfoArr.put(MsgId_System.ftp_connect_fail, "ftp_connect_fail");
		//Start Action
		MsgInfoArr.put(MsgId_System.SYN_REQUEST, "SYN_REQUEST");
		MsgInfoArr.put(MsgId_System.SYN_HEARTBEAT, "SYN_HEARTBEAT");
		MsgInfoArr.put(MsgId_System.SYN_NOTIFY, "SYN_NOTIFY");	
		MsgInfoArr.put(MsgId_System.ACK_RESPONSE, "ACK_RESPONSE");
		MsgInfoArr.put(MsgId_System.ACK_SUCCESS, "ACK_SUCCESS");
		MsgInfoArr.put(MsgId_System.ACK_BUSY, "ACK_BUSY");
		MsgInfoArr.put(MsgId_System.ACK_FAIL, "ACK_FAIL");
		MsgInfoArr.put(MsgId_System.ACK_SESSION_OK, "ACK_SESSION_OK");
		MsgInfoArr.put(MsgId_System.ACK_SESSION_FAIL, "ACK_SESSION_FAIL");
		MsgInfoArr.put(MsgId_System.ACK_LENS_OK,"ACK_LENS_OK");
		MsgInfoArr.put(MsgId_System.ACK_LENS_BUSY,"ACK_LENS_BUSY");
		MsgInfoArr.put(MsgId_System.ACK_LENS_FAIL,"ACK_LENS_FAIL");
		//End Action		
	}

	/**
	 * Returns "" rather than null for any id not put in the table, so callers can log or
	 * concatenate the result without a check. For example, an id missing from MsgInfo_Setup yields
	 * "".
	 */
	public static String MsgInfo_GetString(int msg_index)
	{	
		return ((MsgInfoArr.get(msg_index) != null)? MsgInfoArr.get(msg_index) :"");
	}		
	
	/**
	 * Returns without doing anything if no thread exists. If a thread exists but is not connected,
	 * nothing is posted and nothing waits.
	 */
	public void CameraEnterPlayback(final int camera_phone_sel)
	{
		if(this.wifiThread != null)
		{
			if(this.wifiThread.wifiTCP_connected == true)
			{
				// PB_State is reset before the post so the wait loop below cannot be ended by a
				// value left over from an earlier playback request.
				if(this.wifi_com_type == wifi_protocol_122)
					wifiThread122.PB_State = 0;
				this.wifiThread.WifiThreadHandler.post(new Runnable()
				{
					@Override
					public void run()
					{
						wifiThread.EnterPlayback(camera_phone_sel);
					}
				});
			    Log.d(LOG_TAG, "Enter playback !");
			}
			// For protocol 122 only, the caller's thread blocks here, polling every 10 ms with no
			// time limit, until the communication side sets PB_State to a non-zero value. Calling
			// this from a thread that must keep responding will hold that thread until the camera
			// answers.
			if(this.wifi_com_type == wifi_protocol_122 && this.wifiThread.wifiTCP_connected == true)
			{
				// wait until the playback state has been updated
				while(wifiThread122.PB_State == 0)
				{
					try
					{
						Thread.sleep(10);
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Posts EnterLiveView and returns at once. The mode change has not happened yet when this
	 * method returns.
	 */
	public void CameraEnterLiveView()
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.EnterLiveView();
				}
			});
		    Log.d(LOG_TAG, "Enter LiveView !");
		}			
	}
	
	public void CameraSetCaptureMode()
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetLiveModeCapture();
				}
			});
		}			
	}
	
	public void CameraSetRecordMode()
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetLiveModeRecord();
				}
			});
		}			
	}
	
	public void CameraSetLoopRecordMode()
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetLiveModeLoopRecord();
				}
			});
		}			
	}
	
	/**
	 * The posted task reads the phone's location on the communication thread and sends it with
	 * SetGPS2DSC. This method does not post any other command.
	 */
	public void CameraCapture()
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					// GetGPS falls back to -255 for altitude, latitude and longitude when no
					// location is available, so the camera always receives a value.
					AofCameraController.AofGPSInfo gps = GetGPS();
					wifiThread.SetGPS2DSC(gps);	
				}
			});
		    Log.d(LOG_TAG, "Capture !");
		}			
	}
	
	public void CameraStopCapture()
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetStopCapture();
				}
			});
		    Log.d(LOG_TAG, "Stop Capture !");
		}			
	}

	public void CameraStartRecord()
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetStartRecord();
				}
			});
		    Log.d(LOG_TAG, "Start Recording !");
		}			
	}
	
	public void CameraStopRecord()
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetStopRecord();
				}
			});
		    Log.d(LOG_TAG, "Stop Recording !");
		}			
	}
	
	/**
	 * Reads the last status cached in AofCameraController and narrows it to int. It returns 0
	 * while disconnected, so 0 can mean either "none" or "no link".
	 */
	public int CameraGetCapNum()
	{
		int cap_num = 0;
		if(this.wifiThread.wifiTCP_connected == true)
		{
			cap_num = (int) AofCameraController.mAofDSCStatus.getCaptureNumber();
		}	
		return cap_num;
	}
	
	public int CameraGetMovieTime()
	{
		int movie_time = 0;
		if(this.wifiThread.wifiTCP_connected == true)
		{
			// The value is whatever the last status update stored. This method sends no new
			// request to the camera.
			movie_time = (int) AofCameraController.mAofDSCStatus.getRemainingRecordTime();
		}	
		return movie_time;
	}
	
	/**
	 * Returns the shared status object itself, not a snapshot, so its fields change as later
	 * updates arrive. It returns null while disconnected.
	 */
	public AofDSCStatus CameraGetDSCStatus()
	{
		AofDSCStatus status = null;
		if(this.wifiThread.wifiTCP_connected == true)
		{
			status = AofCameraController.mAofDSCStatus;
		}	
		return status;
	}

	public void CameraReStartSession() 
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.ReStartSession();
				} 
			} );  
			Log.d(LOG_TAG, "ReStartSession !");
		}
	}

	/**
	 * para_id selects the setting and value is the new raw value. Both are captured as finals and
	 * applied on the communication thread after this method returns.
	 */
	public void CameraSetDscPara(final int para_id, final long value) 
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetDscPara(para_id, value);
				}
			} );  
			Log.d(LOG_TAG, "SetDscPara !");
		}	
		
	}

	/**
	 * False while disconnected. Otherwise it asks the communication thread synchronously from the
	 * caller's thread, without posting.
	 */
	public boolean CameraIsDscPhoneConnected() 
	{
		boolean result = false;
		if(this.wifiThread.wifiTCP_connected == true)
		{
			result = this.wifiThread.IsDscPhoneConnected();
		}
		
		return result;
	}
		
	/**
	 * True only when a thread exists and reports a TCP connection. Unlike most methods here, it is
	 * safe to call before any start method.
	 */
	public boolean CameraIsDSCReachable()
	{
		boolean result = true;
		if(this.wifiThread != null)
		{
			if(this.wifiThread.wifiTCP_connected) {
				result = true;
			}else {
				result = false;
			}
		}else {
			result = false;
		}

		return result;
	}

	public void CameraDSC_CAP_OPERAT_MODE(final int mode)
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetDSC_CAP_OPERAT_MODE(mode);
				}
			} );
			Log.d(LOG_TAG, "CameraDSC_CAP_OPERAT_MODE !");
		}
	}
	
	public void CameraDSC_SetZoomStatus(final int mode)
	{	
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetLens(mode);
				}
			} );
			Log.d(LOG_TAG, "CameraDSC_SetZoomStatus !!");
		}
	}	
	
	/**
	 * x_pos and y_pos are passed unchanged to SetTouchFocus. The result is later read through
	 * GetCameraFocus_Xvalue, GetCameraFocus_Yvalue and GetCameraFocus_Result.
	 */
	public void CameraDSC_SetTouchFocus(final int x_pos, final int y_pos)
	{	
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetTouchFocus( x_pos,  y_pos);
				}
			} );
			Log.d(LOG_TAG, "CameraDSC_SetZoomStatus !!");
		}
	}	
	
	/**
	 * Maps a setting id to its current raw value in mAofWiFiInfo. Most settings keep it in a
	 * .value field, while flags such as blink or face_detect are stored directly. It returns -1
	 * when disconnected or when the id has no case here, including INFO_ID_ZOOM.
	 */
	public long GetCameraPara_value(int para_id)
	{
		long result = -1;
		if(this.wifiThread.wifiTCP_connected == true)
		{
			switch(para_id)
			{
				case AofConstantsCmd.INFO_ID_EV:
					result = AofCameraController.mAofWiFiInfo.ev.value;
					break;
					
				case AofConstantsCmd.INFO_ID_ISO:
					result = AofCameraController.mAofWiFiInfo.iso.value;
					break;
		
				case AofConstantsCmd.INFO_ID_SHUTTER:
					result = AofCameraController.mAofWiFiInfo.shutter.value;
					break;
					
				 case AofConstantsCmd.INFO_ID_APERTURE:
					 result = AofCameraController.mAofWiFiInfo.aperture.value;
					 break;
						
				 case AofConstantsCmd.INFO_ID_PERIOD_CAP:
					 result = AofCameraController.mAofWiFiInfo.period_cap.value;
					 break;
						
				 case AofConstantsCmd.INFO_ID_TIME_LAPSE_REC:
					 result = AofCameraController.mAofWiFiInfo.time_lapse.value;
					 break;
						
				 case AofConstantsCmd.INFO_ID_WB:
					 result =  AofCameraController.mAofWiFiInfo.wb.value;
					 break;		
						
				 case AofConstantsCmd.INFO_ID_FLASH:
					 result = AofCameraController.mAofWiFiInfo.flash.value;
					 break;
						
				 case AofConstantsCmd.INFO_ID_CAPTURE_SIZE:
					 result = AofCameraController.mAofWiFiInfo.cap_size.value;
					 break;
					 
				case AofConstantsCmd.INFO_ID_MOVIE_SIZE:
					result = AofCameraController.mAofWiFiInfo.mov_size.value;
					break;				
			
				case AofConstantsCmd.INFO_ID_IMG_QUALITY:
					result = AofCameraController.mAofWiFiInfo.img_quality.value;
					break;		
					
				case AofConstantsCmd.INFO_ID_FOV:
					result = AofCameraController.mAofWiFiInfo.fov.value;
					break;	
					
				case AofConstantsCmd.INFO_ID_COLOR_FILTER:
					result = AofCameraController.mAofWiFiInfo.color_filter.value;
					break;
					
				case AofConstantsCmd.INFO_ID_SCENE:
					result = AofCameraController.mAofWiFiInfo.scene.value;
					break;
					
				case AofConstantsCmd.INFO_ID_CAP_MODE:
					result = AofCameraController.mAofWiFiInfo.cap_mode.value;
					break;
					
				case AofConstantsCmd.INFO_ID_SELF_CAP_MODE:
					result = AofCameraController.mAofWiFiInfo.self_cap_mode.value;
					break;					
					
				case AofConstantsCmd.INFO_ID_CAP_OP_MODE:
					result = AofCameraController.mAofWiFiInfo.cap_op_mode.value;
					break;
				
				case AofConstantsCmd.INFO_ID_BLINK:
					result = AofCameraController.mAofWiFiInfo.blink;
					break;	
					
				case AofConstantsCmd.INFO_ID_ASCN:
					result = AofCameraController.mAofWiFiInfo.ascn;
					break;
					
				case AofConstantsCmd.INFO_ID_CS_ASPECT_RATIO:
					result = AofCameraController.mAofWiFiInfo.cs_aspectratio;
					break;
					
				case AofConstantsCmd.INFO_ID_FACE_DETECT:
					result = AofCameraController.mAofWiFiInfo.face_detect;
					break;
					
				case AofConstantsCmd.INFO_ID_SAVE_RAW:
					result = AofCameraController.mAofWiFiInfo.save_raw;
					break;
					
				case AofConstantsCmd.INFO_ID_ANIMAL_CAP:
					result = AofCameraController.mAofWiFiInfo.animal_cap;
					break;
					
				case AofConstantsCmd.INFO_ID_BURST_CAPTURE:
					result = AofCameraController.mAofWiFiInfo.burst_cap;
					break;					
					
				case AofConstantsCmd.INFO_ID_LOOP_RECORD:
					result = AofCameraController.mAofWiFiInfo.loop_record.value;
					break;		
					
				case AofConstantsCmd.INFO_ID_MOTION_DETECT:
					result = AofCameraController.mAofWiFiInfo.motion_detect;
					break;	
					
				case AofConstantsCmd.INFO_ID_UNFOLD_MODE:
					result = AofCameraController.mAofWiFiInfo.unfold_mode;
					break;
					
				case AofConstantsCmd.INFO_ID_NOTIFY_G_SENSOR:
					result = AofCameraController.mAofWiFiInfo.notify_g_sensor;
					break;					
					
				case AofConstantsCmd.INFO_ID_EIS_MODE:
					// For EIS, the "value" reported is the on field. CameraGet_ParaInfo_EIS treats
					// 2 as ON and 1 as OFF.
					result = AofCameraController.mAofWiFiInfo.eis.on;
					break;		
					
				 case AofConstantsCmd.INFO_ID_MOVIE_NIGHT_VIEW:
					result = AofCameraController.mAofWiFiInfo.mNightView_Enable;
					break;
					
				case AofConstantsCmd.INFO_ID_CAP_ASPECTRATIO_LIST:
					result = AofCameraController.mAofWiFiInfo.mResAspectRatio.value;
					break;
									
			}
		}	
		return result;
	}
	
	/**
	 * Returns the live setting object from mAofWiFiInfo, typed as Object, so callers must cast it
	 * to the matching AofWiFiInfo class. It returns null when disconnected or for ids without a
	 * case, such as INFO_ID_BLINK.
	 */
	public Object CameraDSC_GetParaInfo(int para_id)
	{	
		if(this.wifiThread.wifiTCP_connected)
		{
			switch(para_id)
			{
				case AofConstantsCmd.INFO_ID_EV:
					return AofCameraController.mAofWiFiInfo.ev;
					
				case AofConstantsCmd.INFO_ID_ISO:
					return AofCameraController.mAofWiFiInfo.iso;
		
				case AofConstantsCmd.INFO_ID_SHUTTER:
					return AofCameraController.mAofWiFiInfo.shutter;
					
				 case AofConstantsCmd.INFO_ID_APERTURE:
					 return AofCameraController.mAofWiFiInfo.aperture;
						
				 case AofConstantsCmd.INFO_ID_ZOOM:
					 return AofCameraController.mAofWiFiInfo.zoom;
					 
				 case AofConstantsCmd.INFO_ID_PERIOD_CAP:
					 return AofCameraController.mAofWiFiInfo.period_cap;
						
				 case AofConstantsCmd.INFO_ID_TIME_LAPSE_REC:
					 return AofCameraController.mAofWiFiInfo.time_lapse;
						
				 case AofConstantsCmd.INFO_ID_WB:
					 return AofCameraController.mAofWiFiInfo.wb;
						
				 case AofConstantsCmd.INFO_ID_FLASH:
					 return AofCameraController.mAofWiFiInfo.flash;
						
				 case AofConstantsCmd.INFO_ID_CAPTURE_SIZE:
					 return AofCameraController.mAofWiFiInfo.cap_size;
					 
				case AofConstantsCmd.INFO_ID_MOVIE_SIZE:
					return AofCameraController.mAofWiFiInfo.mov_size;	
					
				case AofConstantsCmd.INFO_ID_IMG_QUALITY:
					return AofCameraController.mAofWiFiInfo.img_quality;
					
				case AofConstantsCmd.INFO_ID_FOV:
					return AofCameraController.mAofWiFiInfo.fov;	
				
				case AofConstantsCmd.INFO_ID_COLOR_FILTER:
					return AofCameraController.mAofWiFiInfo.color_filter;
					
				case AofConstantsCmd.INFO_ID_SCENE:
					return AofCameraController.mAofWiFiInfo.scene;

				case AofConstantsCmd.INFO_ID_CAP_MODE:
					return AofCameraController.mAofWiFiInfo.cap_mode;
					
				case AofConstantsCmd.INFO_ID_SELF_CAP_MODE:
					return AofCameraController.mAofWiFiInfo.self_cap_mode;					
					
				case AofConstantsCmd.INFO_ID_CAP_OP_MODE:
					return AofCameraController.mAofWiFiInfo.cap_op_mode;
					
				case AofConstantsCmd.INFO_ID_LOOP_RECORD:
					return AofCameraController.mAofWiFiInfo.loop_record;	
					
				case AofConstantsCmd.INFO_ID_EIS_MODE:
					return AofCameraController.mAofWiFiInfo.eis;
						
			}
		}	
		return null;
	}
	
	/**
	 * The handler registration methods do nothing when no thread exists, so handlers must be
	 * registered after a start method has created the thread.
	 */
	public void CameraHandler_Register(Handler handler){
		if(this.wifiThread != null) {
		    wifiThread.WifiMsgHandler_Register(handler);						
		}
	}
	public void CameraHandler_RemoveAll(){
		if(this.wifiThread != null) {
		    wifiThread.WifiMsgHandler_RemoveAll();						
		}
	}
	public void CameraHandler_RemoveIndx(int indx){
		if(this.wifiThread != null) {
		    wifiThread.WifiMsgHandler_RemoveIndex(indx);						
		}
	}
	public void CameraHandler_RemoveObj(Handler handler){
		if(this.wifiThread != null) {
		    wifiThread.WifiMsgHandler_RemoveObj(handler);						
		}
	}	
	
	/**
	 * Posts SetStopSession and then blocks the caller for up to about one second: 100 polls, 10 ms
	 * apart, in WaitThread. The wait ends early when the state reaches
	 * wifi_cur_stop_session_finish.
	 */
	public void CameraStopSession()
	{
		if(this.wifiThread != null)
		{
			if(this.wifiThread.wifiTCP_connected == true)
			{
				this.wifiThread.WifiThreadHandler.post(new Runnable()
				{
					@Override
					public void run()
					{
						// wifiThread is checked again inside the task because StopWifiComm may
						// have cleared the field between posting and running.
						if(wifiThread != null) {
						    wifiThread.SetStopSession();
						}
					}
				} );
				// The WaitThread constructor starts its own thread, and the join below makes this
				// call synchronous up to that thread's time limit.
				WaitThread waiter = new WaitThread();
			    try
				{
					waiter.t.join();
				} catch (InterruptedException e)
				{					
					e.printStackTrace();
				}
			    Log.d(LOG_TAG, "CameraStopSession !");
			}
		}
	}		

	public void CameraRequestDefaultAPPName()
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.GetDefaultAPPName();
				}
			} );
		}
	}
	
	public void CameraSetDefaultAPPName(final String app_name)
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetDefaultAPPName(app_name);
				}
			} );
		}
	}
	
	/**
	 * Returns the value cached by the controller without checking the connection, so it can return
	 * data from an earlier session.
	 */
	public String CameraGetAPPNameInTag()
	{
		return AofCameraController.mNfcAAR;
	}

	/**
	 * Null while disconnected. GetDownloadUrl and GetDownloadUrl_XML cache this value in
	 * encrypt_str.
	 */
	public String CameraGetHttp_EncryptURL()
	{
		if((this.wifiThread != null) && (this.wifiThread.wifiTCP_connected == true))
		{
			return AofCameraController.mKey;
		}
		return null;
	}

	public String CameraGetFtp_EncryptPwd() 
	{
		String ftp_pwd ;
		if(this.wifiThread.wifiTCP_connected == true)
		{
			ftp_pwd  = AofCameraController.mFtpPwd;
		}else
			ftp_pwd = null;
		return ftp_pwd;
	}

	/**
	 * Returns the same address used for HTTP URLs, without checking the connection.
	 */
	public String CameraGetFtpIP() 
	{
		return this.mServerAddr;
	}		
	
	/**
	 * Starts from -255 for all three coordinates and overwrites them only when GPS or network
	 * location is enabled and the best enabled provider has a last known fix. No new location
	 * request is made, so the fix may be old.
	 */
	private AofCameraController.AofGPSInfo GetGPS()
	{
		AofCameraController.AofGPSInfo gpsinfo = this.wifiThread.mAofCameraController.new AofGPSInfo(-255., -255., -255.);  
		LocationManager locManager =   (LocationManager) mainContext.getSystemService(Context.LOCATION_SERVICE);
		if (locManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
		{
			LocationManager lms = (LocationManager) mainContext.getSystemService(Context.LOCATION_SERVICE);
			Criteria criteria = new Criteria(); 
			// A default Criteria with enabledOnly true picks the best provider that is currently
			// enabled.
			String providerName = lms.getBestProvider(criteria, true); 
			Location loc = lms.getLastKnownLocation(providerName);      
			if (loc != null)
			{
				gpsinfo.altitude = loc.getAltitude();
				gpsinfo.latitude = loc.getLatitude();
				gpsinfo.longitude = loc.getLongitude();
			}		
		}
		return gpsinfo;
	}
		
	/**
	 * Truncates toward zero, so 3.9 gives 3 and -3.9 gives -3.
	 */
	private int GetInteger(double value)
	{
		return (int) value;
		
	}
	
	/**
	 * Keeps the fractional part scaled by 10^8 and truncated. For example, 2.5 gives integer 2,
	 * fraction 0.5, and returns 50000000. For -2.5 the fraction is -0.5 and the result is
	 * -50000000.
	 */
	private int GetDecimal(double value)
	{
		long myinteger = (long) value;
		double myfraction = value - myinteger;
		long digits = (long) (myfraction *100000000L);
		return (int) digits;
	}
	
    private String byte2string(byte[] bytearr)
    {
    	String str;
    	try
    	{
    		// UTF-8 is a charset every Java platform must support, so the exception below is
    		// wrapped as an unchecked error rather than handled.
    		str = new String(bytearr, "UTF-8");
    	} catch (UnsupportedEncodingException e)
    	{
    		throw new IllegalStateException(e);
    	}
    	return str;
   }
    
	/**
	 * Dispatches to the per-setting builders below. It returns null when disconnected or for an id
	 * not listed, such as INFO_ID_ISO-like ids missing from this switch.
	 */
	public Aof_ParaInfo CameraGet_ParaInfo(int para_id)
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			switch(para_id)
			{
				case AofConstantsCmd.INFO_ID_EV:
					return CameraGet_ParaInfo_EV();
					
				case AofConstantsCmd.INFO_ID_ISO:
					return CameraGet_ParaInfo_ISO();
		
				case AofConstantsCmd.INFO_ID_SHUTTER:
					return CameraGet_ParaInfo_SHUTTER();
					
				 case AofConstantsCmd.INFO_ID_APERTURE:
					 return CameraGet_ParaInfo_APERTURE();
						
				 case AofConstantsCmd.INFO_ID_ZOOM:
					 return CameraGet_ParaInfo_ZOOM();
						
				 case AofConstantsCmd.INFO_ID_WB:
					 return CameraGet_ParaInfo_WB();
						
				 case AofConstantsCmd.INFO_ID_FLASH:
					 return CameraGet_ParaInfo_FLASH();
						
				 case AofConstantsCmd.INFO_ID_CAPTURE_SIZE:
					 return CameraGet_ParaInfo_CSSIZE();
					 
				 case AofConstantsCmd.INFO_ID_MOVIE_SIZE:
					 return CameraGet_ParaInfo_MOVIESIZE();
					 
				 case AofConstantsCmd.INFO_ID_CAP_OP_MODE:
					 return CameraGet_ParaInfo_OPMODE();
					 
				 case AofConstantsCmd.INFO_ID_SELF_CAP_MODE:
					 return CameraGet_ParaInfo_SELFTIMER();
					 
				 case AofConstantsCmd.INFO_ID_FOV:
					 return CameraGet_ParaInfo_FOV();	
					 
				 case AofConstantsCmd.INFO_ID_LOOP_RECORD:
					 return CameraGet_ParaInfo_LOOPRECORD();
					 
				 case AofConstantsCmd.INFO_ID_COLOR_FILTER:
					 return CameraGet_ParaInfo_COLORFILTER();
					 
				 case AofConstantsCmd.INFO_ID_TIME_LAPSE_REC:
					 return CameraGet_ParaInfo_TIMELAPSEREC();
					 
				 case AofConstantsCmd.INFO_ID_EIS_MODE:
					 return CameraGet_ParaInfo_EIS();
					 
				 case AofConstantsCmd.INFO_ID_CS_ASPECT_RATIO:
					 return CameraGet_ParaInfo_ASPECT();
					 
				 case AofConstantsCmd.INFO_ID_MOVIE_NIGHT_VIEW:
					 return CameraGet_ParaInfo_MOVIE_NUGHT_VIEW();
					 
			}
		}
		return null;
		
	}	
	/**
	 * Builder for the capture operating mode. Like the other builders that call
	 * CameraDSC_GetParaInfo, it expects a live connection, because that lookup returns null
	 * otherwise and para is dereferenced at once.
	 */
	public Aof_ParaInfo CameraGet_ParaInfo_OPMODE()
	{
		// The cast must match the class the controller stores for this id. A bit-wise setting
		// passes visible and available masks instead of count and items.
		AofWiFiInfo.cBitWise32 para = (AofWiFiInfo.cBitWise32)CameraDSC_GetParaInfo(AofConstantsCmd.INFO_ID_CAP_OP_MODE);
		Aof_ParaInfo tParaInfo = new Aof_ParaInfo(AofConstantsCmd.INFO_ID_CAP_OP_MODE,"OP MODE",para.visible,para.available, para.value);			
		return tParaInfo;
	}
	/**
	 * Count/items settings such as EV use the Aof_ParaInfo constructor that takes an item count
	 * and item array, instead of the visible and available masks.
	 */
	public Aof_ParaInfo CameraGet_ParaInfo_EV()
	{
		AofWiFiInfo.cEV para = (AofWiFiInfo.cEV)CameraDSC_GetParaInfo(AofConstantsCmd.INFO_ID_EV);
		Aof_ParaInfo tParaInfo = new Aof_ParaInfo(AofConstantsCmd.INFO_ID_EV,"EV Setup",para.count,para.items,para.value);	
		return tParaInfo;
	}	

	public Aof_ParaInfo CameraGet_ParaInfo_ISO()
	{
		AofWiFiInfo.cISO para = (AofWiFiInfo.cISO)CameraDSC_GetParaInfo(AofConstantsCmd.INFO_ID_ISO);
		Aof_ParaInfo tParaInfo = new Aof_ParaInfo(AofConstantsCmd.INFO_ID_ISO,"ISO Setup",para.count,para.items,para.value);	
		return tParaInfo;
	}
	
	public Aof_ParaInfo CameraGet_ParaInfo_SHUTTER()
	{
		AofWiFiInfo.cShutter para = (AofWiFiInfo.cShutter)CameraDSC_GetParaInfo(AofConstantsCmd.INFO_ID_SHUTTER);
		Aof_ParaInfo tParaInfo = new Aof_ParaInfo(AofConstantsCmd.INFO_ID_SHUTTER,"Shutter Setup",para.count,para.items,para.value);	
		return tParaInfo;
	}
	
	public Aof_ParaInfo CameraGet_ParaInfo_APERTURE()
	{
		AofWiFiInfo.cAperture para = (AofWiFiInfo.cAperture)CameraDSC_GetParaInfo(AofConstantsCmd.INFO_ID_APERTURE);
		Aof_ParaInfo tParaInfo = new Aof_ParaInfo(AofConstantsCmd.INFO_ID_APERTURE,"Aperture Setup",para.count,para.items,para.value);	
		return tParaInfo;
	}	

	public Aof_ParaInfo CameraGet_ParaInfo_WB()
	{
		AofWiFiInfo.cBitWise32 para = (AofWiFiInfo.cBitWise32)CameraDSC_GetParaInfo(AofConstantsCmd.INFO_ID_WB);
		Aof_ParaInfo tParaInfo = new Aof_ParaInfo(AofConstantsCmd.INFO_ID_WB,"WB Setup",para.visible,para.available, para.value);			
		return tParaInfo;
		
	}
	
	public Aof_ParaInfo CameraGet_ParaInfo_FLASH()
	{
		AofWiFiInfo.cBitWise32 para = (AofWiFiInfo.cBitWise32)CameraDSC_GetParaInfo(AofConstantsCmd.INFO_ID_FLASH);
		Aof_ParaInfo tParaInfo = new Aof_ParaInfo(AofConstantsCmd.INFO_ID_FLASH,"Flash Setup",para.visible,para.available, para.value);			
		return tParaInfo;
		
	}
	
	public Aof_ParaInfo CameraGet_ParaInfo_CSSIZE()
	{
		AofWiFiInfo.cBitWise32 para = (AofWiFiInfo.cBitWise32)CameraDSC_GetParaInfo(AofConstantsCmd.INFO_ID_CAPTURE_SIZE);
		Aof_ParaInfo tParaInfo = new Aof_ParaInfo(AofConstantsCmd.INFO_ID_CAPTURE_SIZE,"Capture Size Setup",para.visible,para.available, para.value);			
		return tParaInfo;
		
	}
	public Aof_ParaInfo CameraGet_ParaInfo_MOVIESIZE()
	{
		// Movie size uses the 64-bit mask class, so the masks and value passed on are wider than
		// the 32-bit settings.
		AofWiFiInfo.cBitWise64 para = (AofWiFiInfo.cBitWise64)CameraDSC_GetParaInfo(AofConstantsCmd.INFO_ID_MOVIE_SIZE);
	     Aof_ParaInfo tParaInfo = new Aof_ParaInfo(AofConstantsCmd.INFO_ID_MOVIE_SIZE,"Movie Size Setup",para.visible,para.available, para.value);			
		return tParaInfo;
		
	}
	public Aof_ParaInfo CameraGet_ParaInfo_SELFTIMER()
	{
		AofWiFiInfo.cBitWise32 para = (AofWiFiInfo.cBitWise32)CameraDSC_GetParaInfo(AofConstantsCmd.INFO_ID_SELF_CAP_MODE);
	    Aof_ParaInfo tParaInfo = new Aof_ParaInfo(AofConstantsCmd.INFO_ID_SELF_CAP_MODE,"Self-timer Setup",para.visible,para.available, para.value);			
		return tParaInfo;
		
	}
	/**
	 * Zoom uses its own constructor. It passes type, optical and digital step counts, current
	 * values, and magnification split into integer and decimal parts, not an id and a label.
	 */
	public Aof_ParaInfo CameraGet_ParaInfo_ZOOM()
	{
		AofWiFiInfo.cZoom para = (AofWiFiInfo.cZoom)CameraDSC_GetParaInfo(AofConstantsCmd.INFO_ID_ZOOM);
	     Aof_ParaInfo tParaInfo = new Aof_ParaInfo(para.type,para.opt_step, para.dig_step, para.opt_curr_value, 
	    		 										para.dig_curr_value, para.magnification_integer, 
	    		 										para.magnification_decimal);			
		return tParaInfo;
	}
	/**
	 * Aspect ratio has no settings object. Only its current value from GetCameraPara_value is
	 * used, which is -1 while disconnected.
	 */
	public Aof_ParaInfo CameraGet_ParaInfo_ASPECT()
	{
		long cur_value = GetCameraPara_value(AofConstantsCmd.INFO_ID_CS_ASPECT_RATIO);
	     Aof_ParaInfo tParaInfo = new Aof_ParaInfo(AofConstantsCmd.INFO_ID_CS_ASPECT_RATIO,"Aspect ratio", cur_value);			
		return tParaInfo;
	}
	public Aof_ParaInfo CameraGet_ParaInfo_FOV()
	{
		AofWiFiInfo.cBitWise32 para = (AofWiFiInfo.cBitWise32)CameraDSC_GetParaInfo(AofConstantsCmd.INFO_ID_FOV);
		Aof_ParaInfo tParaInfo = new Aof_ParaInfo(AofConstantsCmd.INFO_ID_FOV,"FOV Setup",para.visible,para.available, para.value);			
		return tParaInfo;
	}	
	
	/**
	 * Reads mNightView_Enable directly without a connection check and passes the fixed counts 3
	 * and 3 to the constructor.
	 */
	public Aof_ParaInfo CameraGet_ParaInfo_MOVIE_NUGHT_VIEW()
	{
		int night_viewValue = AofCameraController.mAofWiFiInfo.mNightView_Enable;
		Aof_ParaInfo tParaInfo = new Aof_ParaInfo(AofConstantsCmd.INFO_ID_MOVIE_NIGHT_VIEW,"Night View Setup",3,3, night_viewValue);
		return tParaInfo;
	}	

	public Aof_ParaInfo CameraGet_ParaInfo_LOOPRECORD()
	{
		AofWiFiInfo.cBitWise64 para = (AofWiFiInfo.cBitWise64)CameraDSC_GetParaInfo(AofConstantsCmd.INFO_ID_LOOP_RECORD);
		Aof_ParaInfo tParaInfo = new Aof_ParaInfo(AofConstantsCmd.INFO_ID_LOOP_RECORD,"Loop Record Setup",para.visible,para.available, para.value);			
		return tParaInfo;
	}	

	public Aof_ParaInfo CameraGet_ParaInfo_COLORFILTER()
	{
		AofWiFiInfo.cBitWise64 para = (AofWiFiInfo.cBitWise64)CameraDSC_GetParaInfo(AofConstantsCmd.INFO_ID_COLOR_FILTER);
		Aof_ParaInfo tParaInfo = new Aof_ParaInfo(AofConstantsCmd.INFO_ID_COLOR_FILTER,"Color Filter Setup",para.visible,para.available, para.value);			
		return tParaInfo;
	}	

	public Aof_ParaInfo CameraGet_ParaInfo_TIMELAPSEREC()
	{
		AofWiFiInfo.cTimeElapse para = (AofWiFiInfo.cTimeElapse)CameraDSC_GetParaInfo(AofConstantsCmd.INFO_ID_TIME_LAPSE_REC);
		Aof_ParaInfo tParaInfo = new Aof_ParaInfo(AofConstantsCmd.INFO_ID_TIME_LAPSE_REC,"Time Lapse Rec Setup",para.count,para.items,para.value);			
		return tParaInfo;
	}	

	/**
	 * Builds the EIS entry by hand as a two-item list. The stored list values are 1 for OFF and 2
	 * for ON.
	 */
	public Aof_ParaInfo CameraGet_ParaInfo_EIS()
	{
		AofWiFiInfo.cEisMode para = (AofWiFiInfo.cEisMode)CameraDSC_GetParaInfo(AofConstantsCmd.INFO_ID_EIS_MODE);
		Aof_ParaInfo tParaInfo = new Aof_ParaInfo(-1,"EIS",para.on);			
	
		tParaInfo.Para_ID = AofConstantsCmd.INFO_ID_EIS_MODE;
		tParaInfo.Current_Value = para.on;
		// on == 2 shows "ON" and any other value shows "OFF". selectable == 2 marks the setting as
		// changeable.
		tParaInfo.Current_Content = (para.on == 2)? "ON":"OFF";
		tParaInfo.para_state = (para.selectable == 2)? true:false;
		tParaInfo.item_count = 2 ;//Value Content
		tParaInfo.Para_Support_Content_List = new String[tParaInfo.item_count] ;
		tParaInfo.Para_Support_Content_List[0] = "OFF";
		tParaInfo.Para_Support_Content_List[1] = "ON";
		tParaInfo.Para_Support_List = new long[tParaInfo.item_count] ;
		tParaInfo.Para_Support_List[0] = 1;
		tParaInfo.Para_Support_List[1] = 2;
		tParaInfo.Para_Value_Content_List = new String[tParaInfo.item_count] ;
		tParaInfo.Para_Value_Content_List[0] = "OFF";
		tParaInfo.Para_Value_Content_List[1] = "ON";
		tParaInfo.Para_Value_List = new long[tParaInfo.item_count] ;
		tParaInfo.Para_Value_List[0] = 1;
		tParaInfo.Para_Value_List[1] = 2;
		
		return tParaInfo;
	}	
	
	public void Camera_GetPrivateProfile()
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.GetPrivateProfile();
				}
			} );
		}
	}
	
	/**
	 * Returns the shared profile object last filled in by the controller. Call
	 * Camera_GetPrivateProfile first and wait for its reply, or the data may be stale or empty.
	 */
	public AofPrivateProfile Camera_GetPrivateProfileData() 
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			return AofCameraController.mAofPrivateProfile;
		}
		return null;
	}

	/**
	 * The three overloads update the password and power-saving time, the password only, or the
	 * time only. Each sends its arguments unchanged on the communication thread.
	 */
	public void Camera_SetPrivateProfile(final byte[] password, final int power_saving_time) 
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetPrivateProfile(password,power_saving_time);
				}
			} );
		}		
	}	

	public void Camera_SetPrivateProfile(final byte[] password) 
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetPrivateProfile(password);
				}
			} );
		}		
	}

	public void Camera_SetPrivateProfile(final int power_saving_time) 
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetPrivateProfile(power_saving_time);
				}
			} );
		}		
	}

	public void Camera_SetPrivateProfileWifi(final int wifi_saving_time) 
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetPrivateProfileWifi(wifi_saving_time);
				}
			} );
		}		
	}
	
	/**
	 * Deletion requests take file indexes, either a list or a single index. The indexes are passed
	 * straight to SetDeleteFle.
	 */
	public void Camera_SetDeleteFile(final int[] file_list) 
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetDeleteFle(file_list);
				}
			} );
		}		
	}	 

	public void Camera_SetDeleteFile(final int file_indx) 
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetDeleteFle(file_indx);
				}
			} );
		}		
	}	

	public String GetDeleteUrl(String file_path) 
	{
		String url = "";
		if(wifi_com_type != wifi_protocol_common)
			url = "http://" + this.mServerAddr + file_path + ".delete.chipsipcmd";		
		return url;
	}	
	
	public void Camera_SetRegenThmScnFle(final int[] file_list, final int regen_type) 
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetRegenThmScnFle(file_list, regen_type);
				}
			} );
		}		
	}	 

	public void Camera_SetRegenThmScnFle(final int file_indx, final int regen_type) 
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetRegenThmScnFle(file_indx, regen_type);
				}
			} );
		}		
	}	

	/**
	 * Returns the password as cached in the private profile, so it reflects the last profile read,
	 * and null while disconnected.
	 */
	public String Camera_GetPassword()
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			return AofCameraController.mAofPrivateProfile.passwd;
		}	
		return null;
	}

	/**
	 * Returns -1 while disconnected. Otherwise it returns the raw stored value, which
	 * Camera_GetPowerSavingInfo divides by 60 for display.
	 */
	public int Camera_GetCurPowerOffValue()
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			return AofCameraController.mAofPrivateProfile.power_saving_time.value;
		}	
		return -1;
	}

	public int Camera_GetCurWifiOffValue()
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			return AofCameraController.mAofPrivateProfile.wifi_saving_time.value;
		}	
		return -1;
	}

	/**
	 * Turns the power-off profile into a list for display. A value of 0 is shown as "Off", and any
	 * other value is divided by 60 with integer division and shown in minutes. For example, 180
	 * becomes "3 min", and 90 also becomes "1 min".
	 */
	public Aof_ParaInfo Camera_GetPowerSavingInfo()
	{
		Aof_ParaInfo tParaInfo = null;
		if(this.wifiThread.wifiTCP_connected == true)
		{
			AofPrivateProfile.cPower_Saving_Time poweroff_info = AofCameraController.mAofPrivateProfile.power_saving_time;
			tParaInfo = new Aof_ParaInfo(-1,"Power Off",poweroff_info.value);			
		
			tParaInfo.item_count = poweroff_info.count ;//Value Content
			// The setting counts as changeable only when the camera reports at least one choice.
			tParaInfo.para_state = (tParaInfo.item_count == 0)? false:true;
			tParaInfo.Para_Content= (poweroff_info.value == 0)? "Off" : String.valueOf(poweroff_info.value/60)+" min";
			tParaInfo.support_item_count = tParaInfo.item_count; //Support Content
			tParaInfo.Para_Value_List = new long[tParaInfo.item_count];
			tParaInfo.Para_Value_Content_List = new String[tParaInfo.item_count];
			tParaInfo.Para_Support_List = new long[tParaInfo.item_count];
			tParaInfo.Para_Support_Content_List = new String[tParaInfo.item_count];
			int cur_value;
			// Value and support lists are filled with the same items, so both lists always match
			// in length and content.
			for( int i=0; i < tParaInfo.item_count;i++ )
			{
				cur_value = poweroff_info.items[i];
				tParaInfo.Para_Value_List[i] = poweroff_info.items[i];
				tParaInfo.Para_Support_List[i] = poweroff_info.items[i];
				if(cur_value == 0)
				{
					tParaInfo.Para_Value_Content_List[i] = "Off"; 
					tParaInfo.Para_Support_Content_List[i] = "Off"; 
				}else {
					tParaInfo.Para_Value_Content_List[i] = String.valueOf(cur_value/60)+" min";
					tParaInfo.Para_Support_Content_List[i] = String.valueOf(cur_value/60)+" min";
				}
					
			}
			
			return tParaInfo;
		}
		
		return tParaInfo;
	}
	
	/**
	 * Same conversion as Camera_GetPowerSavingInfo, but for the Wi-Fi timeout. para_state is
	 * always true here, even when count is 0.
	 */
	public Aof_ParaInfo Camera_GetWifiPowerSavingInfo()
	{
		Aof_ParaInfo tParaInfo = null;
		if(this.wifiThread.wifiTCP_connected == true)
		{
			AofPrivateProfile.cPower_Saving_Time poweroff_info = AofCameraController.mAofPrivateProfile.wifi_saving_time;
			tParaInfo = new Aof_ParaInfo(-1,"Power Off",poweroff_info.value);			
		
			tParaInfo.item_count = poweroff_info.count ;//Value Content
			tParaInfo.para_state = true;
			tParaInfo.Para_Content= (poweroff_info.value == 0)? "Off" : String.valueOf(poweroff_info.value/60)+" min";
			tParaInfo.support_item_count = tParaInfo.item_count; //Support Content
			tParaInfo.Para_Value_List = new long[tParaInfo.item_count];
			tParaInfo.Para_Value_Content_List = new String[tParaInfo.item_count];
			tParaInfo.Para_Support_List = new long[tParaInfo.item_count];
			tParaInfo.Para_Support_Content_List = new String[tParaInfo.item_count];
			int cur_value;
			for( int i=0; i < tParaInfo.item_count;i++ )
			{
				cur_value = poweroff_info.items[i];
				tParaInfo.Para_Value_List[i] = poweroff_info.items[i];
				tParaInfo.Para_Support_List[i] = poweroff_info.items[i];
				if(cur_value == 0)
				{
					tParaInfo.Para_Value_Content_List[i] = "Off"; 
					tParaInfo.Para_Support_Content_List[i] = "Off"; 
				}else {
					tParaInfo.Para_Value_Content_List[i] = String.valueOf(cur_value/60)+" min";
					tParaInfo.Para_Support_Content_List[i] = String.valueOf(cur_value/60)+" min";
				}
					
			}
			
			return tParaInfo;
		}
		
		return tParaInfo;
	}
	
	/**
	 * True only when connected and the controller's bapp_bootup flag is clear. It is false before
	 * any start method and while that flag is set.
	 */
	public boolean IsCameraBootFinish()
	{
		boolean rlt = false;
		if(this.wifiThread!=null && this.wifiThread.wifiTCP_connected == true)
		{
			if(this.wifiThread.wifiCtl.bapp_bootup)
				rlt = false;
			else
				rlt = true;
		}
		return rlt;
	}
	
	/**
	 * Helper whose constructor starts a thread on itself. CameraStopSession joins that thread to
	 * get a bounded wait.
	 */
	class WaitThread implements Runnable
	{		
		int i;
		Thread t;

		WaitThread()
		{
			t = new Thread(this); 
			t.start();
		}

		public void run() 
		{
			try	
			{
				// poll up to 100 times, 10 ms apart, until the controller reaches wifi_cur_stop_session_finish
				for(i = 0; (i < 100) && (wifiThread != null )&&(wifiThread.wifiCtl.wifi_cur_state != WifiComm.wifi_cur_stop_session_finish); i++) 
				{	
					Thread.sleep(10);
				}
			} catch (InterruptedException e) 
			{	
			}	
		} 
	} 
	
	/**
	 * The focus getters return -1 while disconnected. Otherwise they return what the last
	 * touch-focus reply left in mAofWiFiInfo.setfocus.
	 */
	public int GetCameraFocus_Xvalue()
	{
		int value = -1;
		if(this.wifiThread.wifiTCP_connected == true)
		{
			value = AofCameraController.mAofWiFiInfo.setfocus.set_focus_id_x;
		}
		return value;
	}
	
	public int GetCameraFocus_Yvalue()
	{
		int value = -1;
		if(this.wifiThread.wifiTCP_connected == true)
		{
			value = AofCameraController.mAofWiFiInfo.setfocus.set_focus_id_y;
		}
		return value;
	}
	
	public int GetCameraFocus_Result()
	{
		int value = -1;
		if(this.wifiThread.wifiTCP_connected == true)
		{
			value = AofCameraController.mAofWiFiInfo.setfocus.set_focus_result;
		}
		return value;
	}
	
	/**
	 * Returns the value of IsTCP_Idle, and false while disconnected.
	 */
	public boolean CameraIsTCP_Idle()
	{
		boolean is_idle = false;
		if(this.wifiThread.wifiTCP_connected == true)
		  is_idle = this.wifiThread.IsTCP_Idle();
		return is_idle;
	}
	
	/**
	 * Posts the format command and returns at once. This method gives no completion result.
	 */
	public void CameraFormatSD()
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetFormatSD();
				}
			} );
		}
	}
	
	public void CameraResetWifi()
	{
		if(this.wifiThread.wifiTCP_connected == true)
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SetResetWifi();
				}
			} );
		}
	}
	
    /**
     * Runs on its own thread so StopWifiComm can join it. It reads wifiThread when it runs, which
     * is before StopWifiComm clears the field.
     */
    public class cStopWifiComm extends Thread
	{
    	public void run()
    	{
			wifiThread.WifiCommStop();
    	}	
	}

	/**
	 * Runs the download in an AsyncTask's background step and returns at once. Completion is not
	 * reported, because onPostExecute is empty.
	 */
	public void GetXMLFileList(final String str_url, final String dest_dir, final String dest_filename)
    {
    	new AsyncTask<Void, Void, Void>() 
    	{
    	    @Override
    	    protected void onPreExecute() 
    	    {
    	    }

    	    @Override
    	    protected Void doInBackground(Void... arg0) 
    	    {
    	    	DownloadXMLFileList(str_url, dest_dir, dest_filename);
    			return null;
    	    }

    	    @Override
    	    protected void onPostExecute(Void result) 
    	    {
    	    }

    	}.execute((Void[]) null);
    }
	
    private void DownloadXMLFileList(String str_url, String dest_dir, String dest_filename)
    {
		try
		{
			final int BUFFER_SIZE = 1024;
			byte buffer[] = new byte[BUFFER_SIZE];
			int progress = 0;
			long total = 0;
			URL url = new URL(str_url);
			// This first connection is used only to read the content length. The bytes come from a
			// second stream opened below.
			URLConnection conexion = url.openConnection();
			conexion.connect();
			int lenghtOfFile = conexion.getContentLength();

			// input stream to read file
			InputStream is = url.openStream();
			File testDirectory = new File(dest_dir);
			
			// mkdir creates only the last directory level, so the parent of dest_dir must already
			// exist or opening the output file fails.
			if (!testDirectory.exists()) {
				testDirectory.mkdir();
			}

			// Output stream to write file
			FileOutputStream fos = new FileOutputStream(testDirectory + "//" + dest_filename);

			// Copies 1024-byte chunks until read returns -1, writing exactly count bytes each time
			// so a short last chunk is not padded.
			do
			{
				int count = 0;
				count = is.read(buffer);
				if (count == -1)
				{
					break;
				}
				// writing to file
				total += count;
				int progress_temp = (int) total * 100 / lenghtOfFile;
				if(((progress_temp % 10) == 0)&&(progress != progress_temp))
				{
					progress = progress_temp;
				}
				fos.write(buffer, 0, count);
			} while (true);

			// closing streams
			is.close();
			fos.close();

		} catch (MalformedURLException e)
		{
			e.printStackTrace();
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
    }
	
    /**
     * For protocol common, latest_count > 0 adds a "latest=N&" parameter. For example, 5 gives
     * "latest=5&", while 0 or a negative count omits it. The fixed query prefix and the cached key
     * follow. Protocol 122 uses a fixed path with no parameters.
     */
    public String GetDownloadUrl_XML(int latest_count)
    { 
    	String url;

    	if(wifi_com_type == wifi_protocol_common)
    	{
	    	String latest = "";
	    	if(latest_count > 0)			
	    		latest = "latest="+latest_count+"&";
	    	// The key is fetched once per connection and reused until StopWifiComm clears it.
	    	if(encrypt_str == null)
	    		encrypt_str = CameraGetHttp_EncryptURL();
	    	url = "http://" + this.mServerAddr + "/?custom=1&" + latest + "usr=dscuser&pwd=12345678&" + encrypt_str;
    	}else
    		url = "http://" + this.mServerAddr + "/:sda1:.xml:Sub";
    	
    	return url;
	}
    
    /**
     * Protocol common appends the fixed query prefix and cached key to the file path. Protocol 122
     * returns the server address and path only.
     */
    public String GetDownloadUrl(String srcfilepath)
    {
    	String url;
    	if(wifi_com_type == wifi_protocol_common)
    	{
	    	if(encrypt_str == null)
	    		encrypt_str = CameraGetHttp_EncryptURL();
    		url = "http://" + this.mServerAddr + srcfilepath + "?usr=dscuser&pwd=12345678&" + encrypt_str;
    	}else
    		url = "http://" + this.mServerAddr + srcfilepath;
    	return url;
	}	

    public byte GetWifiProtocolType()
    {
    	return this.wifi_com_type;
	}	
    
    public void Camera_SendAppNotify2DSC(final int msgid) 
    {
		if((this.wifiThread != null) && (this.wifiThread.wifiTCP_connected == true))
		{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.SendAppNotify2DSC(msgid);
				}
			} );
		}		
	}
    
    /**
     * Both version getters return 0 when no thread exists, without checking the connection.
     */
    public int GetAppProtocolVersion()
    {
    	return ((this.wifiThread != null)? this.wifiThread.GetAppProtocolVersion():0);
    }
    
    public int GetDSCProtocolVersion()
    {
    	return ((this.wifiThread != null)? this.wifiThread.GetDSCProtocolVersion():0);
    }
    
	/**
	 * Returns null when there is no thread or the controller's version string is empty. Otherwise
	 * it returns that string.
	 */
	public String Aof_getFWVersion()
	{
		return  ((this.wifiThread != null && !"".equals(this.wifiThread.mAofCameraController.getFWVersion()))? this.wifiThread.mAofCameraController.getFWVersion(): null);
	}
	
    public void SetLvStream()
    {
    	if((this.wifiThread != null) && this.wifiThread.wifiTCP_connected)
    	{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.Set_Live_Stream();
				}
			} );
    	}
    }
    
    /**
     * This overload passes a stream type, size and frame rate. The overload without arguments
     * leaves those choices to Set_Live_Stream.
     */
    public void SetLvStream(final int mov_type, final long mov_size, final int mov_fps)
    {
    	if((this.wifiThread != null) && this.wifiThread.wifiTCP_connected)
    	{
			this.wifiThread.WifiThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					wifiThread.Set_Live_Stream(mov_type, mov_size, mov_fps);
				}
			} );
    	}
    }

	
}
