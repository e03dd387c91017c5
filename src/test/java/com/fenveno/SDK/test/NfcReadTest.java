/*
 * Tests how Aof_Nfc_Manager reads camera details from an NDEF-discovered intent. The first
 * record's payload holds length-prefixed fields, as the assertions show: SSID, password, IP (4 raw
 * bytes or dotted text), a tag type field, and a Wi-Fi state byte. An optional application record
 * supplies the default app name. ndefIntent is also used by NfcWriteTest.
 */
package com.fenveno.SDK.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

	/** An NDEF intent whose message holds the camera's payload and, if given, an app record. */
	static Intent ndefIntent(byte[] payload, String appName) {
		// MIME record of type application/aof with an empty id, carrying the payload unchanged.
		NdefRecord details = new NdefRecord(NdefRecord.TNF_MIME_MEDIA, "application/aof".getBytes(), new byte[0], payload);
		// The optional second record is an Android Application Record; its package name ends up in
		// Default_APP_Name.
		NdefMessage msg = new NdefMessage(appName == null ? new NdefRecord[] { details }
				: new NdefRecord[] { details, NdefRecord.createApplicationRecord(appName) });
		Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED);
		intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[] { msg });
		return intent;
	}

	@Test
	public void readsCameraDetailsFromNdefIntent() {
		byte[] payload = {
			6, 'A', 'O', 'F', 'C', 'A', 'M',
			8, 's', 'e', 'c', 'r', 'e', 't', '9', '9',
			4, (byte) 192, (byte) 168, 1, (byte) 254,
			1, 1,
			1, 3 };
		Intent intent = ndefIntent(payload, "com.example.camapp");
		assertTrue(Aof_Nfc_Manager.isNDEFTag(intent));
		// Only NDEF_DISCOVERED counts; a plain tag-discovered intent does not.
		assertFalse(Aof_Nfc_Manager.isNDEFTag(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED)));

		Aof_Nfc_Manager manager = new Aof_Nfc_Manager();
		// The return value is ignored here; the same parsed info stays available from
		// Aof_Get_DscInfo afterwards.
		manager.Aof_GetTagInfo(intent);
		Aof_Dsc_Info info = manager.Aof_Get_DscInfo();

		assertEquals("AOFCAM", info.Dsc_SSID);
		assertEquals("secret99", info.Dsc_PWD);
		assertEquals("192.168.1.254", info.Client_IP);
		assertEquals(1, info.Dsc_Tag_Type);
		assertEquals(3, info.wifi_state);
		assertEquals("com.example.camapp", info.Default_APP_Name);
	}

	@Test
	public void readsIpAsTextWithoutAppName() {
		byte[] payload = {
			2, 'C', '1',
			0,
			9, '1', '0', '.', '0', '.', '0', '.', '1', '7',
			2, 1, 2 };
		Aof_Dsc_Info info = new Aof_Nfc_Manager().Aof_GetTagInfo(ndefIntent(payload, null));

		assertEquals("10.0.0.17", info.Client_IP);
		assertEquals(0x0102, info.Dsc_Tag_Type);
		// Without an application record the name is an empty string, not null.
		assertEquals("", info.Default_APP_Name);

		Aof_Nfc_Manager manager = new Aof_Nfc_Manager();
		// An empty message array and an intent with no messages extra both yield an empty SSID
		// rather than an exception.
		Intent empty = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[0]);
		assertEquals("", manager.Aof_GetTagInfo(empty).Dsc_SSID);
		assertEquals("", manager.Aof_GetTagInfo(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)).Dsc_SSID);
	}

	@Test
	public void tagTypeFieldOfZeroOrOverThreeBytesMeansTypeB() {
		Aof_Nfc_Manager manager = new Aof_Nfc_Manager();
		byte[] typeOne = { 1, 'C', 1, 'p', 4, 10, 0, 0, 1, 1, 1 };
		// Tag type fields of length 0, and of length 4 holding 0,0,0,1: both give 0 even though
		// the second holds the value 1.
		byte[][] typeB = { { 1, 'C', 1, 'p', 4, 10, 0, 0, 1, 0 }, { 1, 'C', 1, 'p', 4, 10, 0, 0, 1, 4, 0, 0, 0, 1 } };
		for (byte[] payload : typeB) {
			// Reading the type-1 payload first on the same manager shows that the 0 below is not
			// left over from an earlier read.
			assertEquals(1, manager.Aof_GetTagInfo(ndefIntent(typeOne, null)).Dsc_Tag_Type);
			assertEquals(0, manager.Aof_GetTagInfo(ndefIntent(payload, null)).Dsc_Tag_Type);
		}
	}
}
