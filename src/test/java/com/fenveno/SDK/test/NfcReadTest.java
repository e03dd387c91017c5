package com.fenveno.SDK.test;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;

import com.fenveno.SDK.aof_nfc.Aof_Dsc_Info;
import com.fenveno.SDK.aof_nfc.Aof_Nfc_Manager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NfcReadTest {

	@Test
	public void readsCameraDetailsFromNdefIntent() {
		byte[] payload = {
			6, 'A', 'O', 'F', 'C', 'A', 'M',
			8, 's', 'e', 'c', 'r', 'e', 't', '9', '9',
			4, (byte) 192, (byte) 168, 1, (byte) 254,
			1, 1,
			1, 3 };
		NdefMessage msg = new NdefMessage(new NdefRecord[] {
			new NdefRecord(NdefRecord.TNF_MIME_MEDIA, "application/aof".getBytes(), new byte[0], payload) });
		Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED);
		intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[] { msg });

		Aof_Nfc_Manager manager = new Aof_Nfc_Manager();
		manager.Aof_GetTagInfo(intent);
		Aof_Dsc_Info info = manager.Aof_Get_DscInfo();

		assertEquals("AOFCAM", info.Dsc_SSID);
		assertEquals("secret99", info.Dsc_PWD);
		assertEquals("192.168.1.254", info.Client_IP);
		assertEquals(1, info.Dsc_Tag_Type);
		assertEquals(3, info.wifi_state);
	}
}
