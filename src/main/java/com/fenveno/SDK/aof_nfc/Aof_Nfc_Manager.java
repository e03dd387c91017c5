/*
 * Reads an NDEF-discovered intent into a shared Aof_Dsc_Info and writes the phone's details back
 * to the tag. Aof_GetTagInfo walks the first record's payload as a chain of length-prefixed fields
 * (SSID, password, client address, tag type, wifi state). It takes a second record, if present, as
 * an app name, and every field it reaches overwrites the one held in mDsc_Info. The write
 * overloads check an Aof_Mobile_Info, pack it with Aof_MobileInfoToByteArray and pass the bytes to
 * a tag-model writer. That writer is chosen by the Dsc_Tag_Type last parsed, so a read should come
 * before a write. One instance is shared through getInstance until DeInit_NfcManager drops it.
 */
package com.fenveno.SDK.aof_nfc;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Parcelable;
import android.util.Log;

import com.fenveno.SDK.aof_nfc.tagmodel.Pana_MN63Y1213_FeliCa;
import com.fenveno.SDK.aof_nfc.tagmodel.Pana_MN63Y1213_TypeB;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

public class Aof_Nfc_Manager {

	private final String  version = "1.0.2";
	private final String TAG = "Aof_NFC_LIB";
	
	/**
	 * Tag type codes that select the writer in Aof_WritePhoneInfoToTag; 0 is also the fallback
	 * when the tag gives no usable type field.
	 */
	private static final int AOF_NFC_TAGTYPE_PANA_1213                = 0;
	private static final int AOF_NFC_TAGTYPE_PANA_1213_FeliCa         = 1;
	
	/**
	 * Lazily created shared instance, guarded by the class lock in getInstance and
	 * DeInit_NfcManager.
	 */
	private static Aof_Nfc_Manager mInstance = null;  
	/**
	 * Created once per manager and returned by every read, so callers holding it see later reads
	 * overwrite its fields.
	 */
	private Aof_Dsc_Info mDsc_Info = null;
	
	final int LEN_Column_COUNT = 7;
    final int WIFI_CHANEL  = 1;
	
    
	public Aof_Nfc_Manager() {
		
		mDsc_Info = new Aof_Dsc_Info();
		Log.i(TAG,"version : " + version);
		
	}
	
	public  static Aof_Nfc_Manager getInstance() 
	{    
		 // Locking on the class makes the null check and the creation one step, so concurrent
		 // first calls get the same instance.
		 synchronized( Aof_Nfc_Manager.class )
		{   
			if( mInstance == null ) 
		    {     
				mInstance = new Aof_Nfc_Manager();
		    }   
		       
		    return mInstance;  
		}   
	}

    public static void DeInit_NfcManager() {
          
    	synchronized( Aof_Nfc_Manager.class )
        {   
            if( mInstance != null ) 
            {     
                  // The next getInstance builds a new manager with a fresh Aof_Dsc_Info;
                  // references already handed out keep the old one.
                  mInstance = null;
            }   
        }   
    }
	
	/**
	 * A null intent or any action other than ACTION_NDEF_DISCOVERED gives false.
	 */
	public static boolean isNDEFTag( final Intent intent ) {
		
		boolean rlt = false;
		if( intent != null ){
			
			final String action = intent.getAction();
			if( NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action) ){				
				rlt = true;						   			                    
			}
		}
		
		return rlt;
	}
	
    public Aof_Dsc_Info Aof_Get_DscInfo(){
    	
      return mDsc_Info;
    }
	
	/**
	 * Each field is a length byte followed by that many bytes, and only the first record of the
	 * first NDEF message is parsed this way.
	 */
	public Aof_Dsc_Info Aof_GetTagInfo( final Intent intent ){
		
		String[] result = {"", "", ""};
		
		NdefMessage[] messages = null;
		int i=0;
		
        Parcelable [] rawMsgs = intent.getParcelableArrayExtra(
                NfcAdapter.EXTRA_NDEF_MESSAGES);
        
        if (rawMsgs != null) {
            messages = new NdefMessage [rawMsgs.length];
            for (i = 0; i < rawMsgs.length; i++) {
            	messages[i] = (NdefMessage)rawMsgs[i];
            }
        }
        
    	// Without an EXTRA_NDEF_MESSAGES array nothing is parsed, and the info keeps the values
    	// from any earlier read.
    	if (messages != null && messages.length > 0 && messages[0] != null ) {   
    		
    		String data = "";
    		
    		//get dat from Tag
    		int position = 0;
    		int total_len = 0;
    		int data_len = 0;   
    		byte[] payload = messages[0].getRecords()[0].getPayload();	
    		
            total_len = payload.length;
            // Each hasField guard stops before a length byte that is missing or longer than the
            // bytes left; fields already parsed stay updated, while later ones keep their earlier
            // values.
            if( !hasField( payload, position ) ){
            	return mDsc_Info;
            }
            
            // Masking with 0xFF reads the length as 0–255 rather than as a negative byte.
            data_len =  payload[position] & 0xFF;
            position++;
            
         	for (i = 0; i < data_len; i++) {
         		
                // Each byte is cast straight to a char, so text is not decoded as UTF-8; only
                // ASCII bytes come out as the same characters.
                data += (char) payload[position];
                position++;
            }
        		
         	result[ 0 ] = data;
         	mDsc_Info.Dsc_SSID = data;
         	if( !hasField( payload, position ) ){
         		return mDsc_Info;
         	}
         	data = "";   
         	
         	data_len =  payload[position] & 0xFF;
            position++;
            
         	for (i = 0; i < data_len; i++) {
         		
                data += (char)payload[position];
                position++;
            }
       	
         	result[ 1 ] = data;   
         	mDsc_Info.Dsc_PWD = data;
         	if( !hasField( payload, position ) ){
         		return mDsc_Info;
         	}
         	data = "";
         	
         	data_len =  payload[position] & 0xFF;
            position++;

             if( data_len > 4 ){
            	 
               	 for (i = 0; i < data_len; i++) {
          		
            		 data += (char)payload[position];
                     position++;
                 }
            	 
            	 result[ 2 ] = data;  
            }
             else{
            	 
            	 // The array is always 4 long, so bytes the tag does not supply stay zero and
            	 // getByAddress always gets an IPv4-sized address.
            	 byte[] ip = new byte[4];
        		for (i = 0; i < data_len; i++) {
        			
        			ip[i] = payload[position];
        			position++;
        		}
        			
        		try {
        			result[ 2 ] =  InetAddress.getByAddress(
        	                    ip).getHostAddress();
        		} catch (UnknownHostException e) {
        			e.printStackTrace();
        		}
            }  
             
           mDsc_Info.Client_IP = result[ 2 ];
           
           //parsing the tag type
           if( hasField( payload, position ) ){
        	   
        	  data_len =  payload[position] & 0xFF;
              position++;
        	  
        	  byte[] which_mode = new byte[data_len];
              System.arraycopy(payload, position , which_mode, 0, data_len);
              position += data_len;
              
              // The type field is big-endian: the two bytes 0x01 0x02 give (1 << 8) + 2 = 258, and
              // lengths of 0 or above 3 fall back to type 0.
              switch (data_len) {
			     case 1:
			    	 
			    	 mDsc_Info.Dsc_Tag_Type = (which_mode[0] & 0xff);
			 	     break;
			     
			     case 2:
			    	 
					 mDsc_Info.Dsc_Tag_Type = (((which_mode[0] & 0xff) << 8) + (which_mode[1] & 0xff)); 
					 break;
					
			     case 3:
				
			    	 mDsc_Info.Dsc_Tag_Type = (((which_mode[0] & 0xff) << 16) + 
			    			 ((which_mode[1] & 0xff) << 8) +
			    			 ((which_mode[2] & 0xff)));
					
					break;	
			        
			     default :
			    	 mDsc_Info.Dsc_Tag_Type = AOF_NFC_TAGTYPE_PANA_1213;
				    break;
				    
				 }      
          }
           else{
        	   // A tag with no type field is treated as the type-B model.
        	   mDsc_Info.Dsc_Tag_Type = AOF_NFC_TAGTYPE_PANA_1213;
           }
           
           //parsing the wifi state
           if( hasField( payload, position ) ){
        	   
        	  data_len =  payload[position] & 0xFF;
              position++;
        	  
        	  byte[] wifi_state = new byte[data_len];
              System.arraycopy(payload, position , wifi_state, 0, data_len);
              position += data_len;
              
              // Only the first byte of the state field counts, and an empty field gives 0.
              mDsc_Info.wifi_state =  ( data_len > 0 ) ? (wifi_state[0] & 0xff) : 0;
           }
           else{
        	   mDsc_Info.wifi_state = 0;
           }
    	    	
    	   // A second record, if any, is taken whole as the default app name, one byte to one
    	   // char.
    	   if (messages[0].getRecords().length > 1 ) {

    		   String AAR_data = "";
			   byte[] AAR_payload = messages[0].getRecords()[1].getPayload();
			   total_len = AAR_payload.length;
			   for (i = 0; i < total_len; i++) {
				   AAR_data = AAR_data + (char)AAR_payload[i];
			   }
    		
			   mDsc_Info.Default_APP_Name = AAR_data;
    	   }
    	}
           
		return mDsc_Info;
	}
	
	/**
	 * True when position lies inside buf and the length byte there fits in the bytes after it; in
	 * a 10-byte buffer, a length of 6 at position 3 passes because 6 <= 10 - 3 - 1.
	 */
	private static boolean hasField( final byte[] buf, final int position ){
		return position >= 0 && position < buf.length
				&& (buf[position] & 0xFF) <= buf.length - position - 1;
	}
	
	/**
	 * Uses the tag type from the last Aof_GetTagInfo call, which is 0 (type B) if no tag has been
	 * read yet.
	 */
	public boolean Aof_WritePhoneInfoToTag( final Tag tag, final Aof_Mobile_Info mobile_info){
		
		return Aof_WritePhoneInfoToTag( tag, mobile_info, mDsc_Info.Dsc_Tag_Type );
	}
	
	/**
	 * Refuses intents whose action is not ACTION_NDEF_DISCOVERED, and otherwise writes to the tag
	 * carried in EXTRA_TAG.
	 */
	public boolean Aof_WritePhoneInfoToTag( final Intent nfcIntent, final Aof_Mobile_Info mobile_info){

		boolean rlt = false;
		final String action = nfcIntent.getAction();
		
		if (!NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)){
			
			Log.e(TAG, "Intent without ACTION_NDEF_DISCOVERED !");
			rlt = false;
		}
		else{
			
			final  Tag nfcTag = nfcIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		 	rlt = Aof_WritePhoneInfoToTag(nfcTag, mobile_info, mDsc_Info.Dsc_Tag_Type );
		}

		return rlt;
	}
	
	/*
	 * @Param tag: Tag obtained from the NFC event
	 * @Param which_tag    what kind of NFC tag is: 
	 *                     0: the Tag type of Pana_MN63Y1213_TypeB
	 *                     1: the Tag type of Pana_MN63Y1213_FeliCa
	 *                     
	 * @Return true => success, 	false => fail
	 */
	
  
	private boolean Aof_WritePhoneInfoToTag( final Tag tag, final Aof_Mobile_Info mobile_info, final int which_tag){
	
		if ( Aof_IsErrorMobileInfo( mobile_info ) ) {
			
			return false;
		}
		
		boolean rlt = false;	
		
		long startTime = System.currentTimeMillis();
		Log.i(TAG, "Write phone info start..");
      
		// Any type code other than 0 or 1, including multi-byte codes such as 258, writes nothing
		// and returns false.
		switch (which_tag) {
	    
	    case AOF_NFC_TAGTYPE_PANA_1213: {		    			    	
		    	Pana_MN63Y1213_TypeB pana_MN63Y1213_TypeB = new Pana_MN63Y1213_TypeB();	  
		    	// The packing runs only after the check above, so none of the string fields it
		    	// reads is null.
		    	rlt = pana_MN63Y1213_TypeB.Aof_WritePhoneInfo( tag, Aof_MobileInfoToByteArray( mobile_info ));
		}	
	    break;
	    
	    case AOF_NFC_TAGTYPE_PANA_1213_FeliCa: {		    			    	
	    	Pana_MN63Y1213_FeliCa pana_MN63Y1213_FeliCa = new Pana_MN63Y1213_FeliCa();	  
	    	rlt = pana_MN63Y1213_FeliCa.Aof_WritePhoneInfo( tag, Aof_MobileInfoToByteArray( mobile_info ));
	    }	
	    break;
	    
	    default: {
		    	  
		    }
	    break;
	    
	     }

		long totalTime = System.currentTimeMillis() - startTime;
		Log.i(TAG, "Write phone info end("+totalTime+")..");
		
		return rlt;
	
	}
	
	
	/**
	 * Returns true, meaning invalid, for a null object or when any of SSID, password, IP, MAC or
	 * channel is null; empty strings pass.
	 */
	private boolean Aof_IsErrorMobileInfo( final Aof_Mobile_Info mobile_info ){
		boolean rlt = false;
		
		if ( mobile_info != null ) {		
		
			if (( mobile_info.MobileDevice_SSID == null ) ||
				 ( mobile_info.MobileDevice_PWD == null))
			{ 		
				rlt = true;
			}
			
			if (( mobile_info.MobileDevice_IP == null ) ||
			    ( mobile_info.MobileDevice_MAC == null) ||
			    ( mobile_info.MobileDevice_wifi_ch == null) )
			{
			    rlt = true;
		    }	
		}
		else {
			rlt = true;
		}
			
		return rlt;
	}	
  
	/**
	 * Packs a total-length byte and then six (length, data) columns: authentication ID, SSID,
	 * password, MAC bytes, IP bytes and channel byte. For example, SSID "abc", password
	 * "12345678", a 6-part MAC, a 4-part IP and a channel give 1 + 6 + 7 + 3 + 8 + 6 + 4 + 1 = 36
	 * bytes, with 35 in the first byte.
	 */
	private byte[] Aof_MobileInfoToByteArray( final Aof_Mobile_Info mobile_info)
	{
		byte[] payload = null;
		byte[] Mac_addr = null;
		byte[] ip_addr = null;
	    // Lengths come from getBytes() with the default charset, the same conversion used for the
	    // copies below, so counts and copies agree.
	    int authentication_ID_len = mobile_info.authentication_ID.getBytes().length;
		int phone_ssid_len        = mobile_info.MobileDevice_SSID.getBytes().length;		
		int phone_pwd_len         = mobile_info.MobileDevice_PWD.getBytes().length;
		
		int mac_len    = 0;
		int ip_len     = 0;
		int wifich_len = 0;
		
		int i = 0;
		int data_len = 0;
		int position = 0;
		
		long startTime = System.currentTimeMillis();

		// change mac string address to byte array data
		if( !"".equals( mobile_info.MobileDevice_MAC ) ){
			
			// MAC parts are parsed as hex, so "AA:BB" gives 0xAA then 0xBB; a non-hex part throws
			// NumberFormatException out of this method.
			StringTokenizer tokenizer = new StringTokenizer( mobile_info.MobileDevice_MAC, ":");
			
			if (tokenizer.hasMoreTokens()) {
				
				mac_len = tokenizer.countTokens();
				Mac_addr = new byte[mac_len];
				
			    for ( i=0; i < mac_len; i++) {
			    	
			    	Mac_addr[i] = (byte)Integer.parseInt( tokenizer.nextToken(), 16 );
			    }
			    
			    Log.i(TAG, "Mac len : " + mac_len );
			}
		}
		
		// change ip string address to byte array data
		if( !"".equals( mobile_info.MobileDevice_IP ) ){
			
			// IP parts are decimal and narrowed to a byte, so "192" is stored as 0xC0; a
			// non-numeric part throws NumberFormatException.
			StringTokenizer tokenizer = new StringTokenizer( mobile_info.MobileDevice_IP, ".");
		
			if (tokenizer.hasMoreTokens()) {
			
				ip_len = tokenizer.countTokens();
				ip_addr = new byte[ip_len];
				
			    for ( i=0; i < ip_len; i++) {
			    	
			    	ip_addr[i] = (byte)Integer.parseInt( tokenizer.nextToken());
			    }
			   
			    Log.i(TAG, "IP len : " + ip_len );
			}
		}
		
		//get wifi channel info.		
		if( !"".equals( mobile_info.MobileDevice_wifi_ch ) ){
			
			// The channel takes one byte at most, and its text is parsed only when the payload is
			// filled below.
			wifich_len = 1;
		}
		
						
		// One total-length byte, plus one length byte for each of the six columns.
		data_len = 1 + (3 * 2 ) /* total length byte + one length byte per column */+
				    authentication_ID_len + phone_ssid_len + phone_pwd_len + 
                    mac_len + ip_len + wifich_len;
		  
		payload = new byte[data_len];
		
		// The total excludes this byte itself; every length is cast to byte, so a value above 255
		// keeps only its low 8 bits.
		payload[position] = (byte) (data_len - 1);
		position++;
		
		payload[position] = (byte) (authentication_ID_len );
		position++;
		
		System.arraycopy( mobile_info.authentication_ID.getBytes(), 0, payload, position, authentication_ID_len);
		// Equals position + authentication_ID_len, since position is 2 at this point.
		position = authentication_ID_len + 2;
		
		payload[position] = (byte) (phone_ssid_len );
		position++;

		if( phone_ssid_len > 0 ){
			
		   System.arraycopy( mobile_info.MobileDevice_SSID.getBytes(), 0, payload, position, phone_ssid_len);
		   position += phone_ssid_len;
		}
		   
		payload[position] = (byte) phone_pwd_len;
		position++;
		
		if( phone_pwd_len > 0 ){
			
		   System.arraycopy( mobile_info.MobileDevice_PWD.getBytes(), 0, payload, position, phone_pwd_len);
		   position += phone_pwd_len;
	    }
	
		payload[position] = (byte) mac_len;
		position++;
		
		if( mac_len > 0 ){
		   System.arraycopy( Mac_addr, 0, payload, position, mac_len);
		   position += mac_len;
		}
			
		payload[position] = (byte)ip_len;
		position++;
		
		if( ip_len > 0){
		   System.arraycopy( ip_addr, 0, payload, position, ip_len);
		   position += ip_len;	
		}
		
		payload[position] = (byte)wifich_len;
		position++;
		
		if( wifich_len > 0){
		   // Decimal channel text such as "6" becomes byte 6, and non-numeric text throws
		   // NumberFormatException.
		   payload[position] = (byte)Integer.parseInt(mobile_info.MobileDevice_wifi_ch);
		   position++;	
		}
	
		long totalTime = System.currentTimeMillis() - startTime;
		Log.i(TAG, "payload to byte array : " + totalTime);
		
		return payload;
	}
}
