/*
 * Tests Aof_WritePhoneInfoToTag, which writes the phone's Wi-Fi details to an MN63Y1213 tag
 * exposed either as ISO-DEP (type B) or NFC-F (FeliCa). The manager first reads the camera's
 * intent, and the tag type stored from it decides which writer runs. A type-2 value makes the
 * write fail. Results are read back with the Pana_MN63Y1213_TypeB or Pana_MN63Y1213_FeliCa readers
 * and compared byte for byte with PHONE_PAYLOAD.
 */
package com.fenveno.SDK.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;

import com.fenveno.SDK.aof_nfc.Aof_Mobile_Info;
import com.fenveno.SDK.aof_nfc.Aof_Nfc_Manager;
import com.fenveno.SDK.aof_nfc.tagmodel.Pana_MN63Y1213_FeliCa;
import com.fenveno.SDK.aof_nfc.tagmodel.Pana_MN63Y1213_TypeB;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.nfc.MN63Y1213;

@RunWith(RobolectricTestRunner.class)
public class NfcWriteTest {

	/** What the manager writes for phone(): total length, then six length-prefixed fields. */
	private static final byte[] PHONE_PAYLOAD = {
		39,
		7, 'A', 'O', 'F', ' ', 'A', 'P', 'P',
		7, 'P', 'h', 'o', 'n', 'e', 'A', 'P',
		8, 'p', 'a', 's', 's', '1', '2', '3', '4',
		6, (byte) 0xa4, 0x0f, 0x3c, 0x11, 0x22, (byte) 0xff,
		4, 127, 0, 0, 1,
		1, 6 };

	private static Aof_Mobile_Info phone() {
		Aof_Mobile_Info info = new Aof_Mobile_Info();
		info.MobileDevice_SSID = "PhoneAP";
		info.MobileDevice_PWD = "pass1234";
		info.MobileDevice_MAC = "a4:0f:3c:11:22:ff";
		info.MobileDevice_IP = "127.0.0.1";
		info.MobileDevice_wifi_ch = "6";
		return info;
	}

	/** The camera's NDEF intent for this tag, its tag type field set to tagType. */
	private static Intent cameraIntent(Tag tag, int tagType) {
		Intent intent = NfcReadTest.ndefIntent(new byte[] { 3, 'C', 'A', 'M', 1, 'k', 4, 10, 0, 0, 1, 1, (byte) tagType }, null);
		// The tag goes into the intent so the intent overload of the write can take it from there.
		intent.putExtra(NfcAdapter.EXTRA_TAG, tag);
		return intent;
	}

	@Test
	public void writesPhoneInfoToTypeBTagAfterReadingIt() {
		Tag tag = new MN63Y1213().tag(TagTechnology.ISO_DEP);
		Aof_Nfc_Manager manager = new Aof_Nfc_Manager();
		// Reading first stores tag type 0, which selects the type-B writer for the write below.
		assertEquals(0, manager.Aof_GetTagInfo(cameraIntent(tag, 0)).Dsc_Tag_Type);

		assertTrue(manager.Aof_WritePhoneInfoToTag(tag, phone()));
		assertArrayEquals(PHONE_PAYLOAD, new Pana_MN63Y1213_TypeB().Aof_ReadDataAt(tag, 0xE2, PHONE_PAYLOAD.length));
	}

	@Test
	public void writesPhoneInfoToFeliCaTagFromIntent() {
		Tag tag = new MN63Y1213().tag(TagTechnology.NFC_F);
		Intent intent = cameraIntent(tag, 1);
		Aof_Nfc_Manager manager = new Aof_Nfc_Manager();
		manager.Aof_GetTagInfo(intent);

		assertTrue(manager.Aof_WritePhoneInfoToTag(intent, phone()));
		// Three 16-byte FeliCa blocks, 0x0F to 0x11. The 40-byte payload is padded with zeros to
		// 48, so the rest of the last block must stay zero.
		byte[] blocks = new byte[48];
		for (int i = 0; i < 3; i++) {
			System.arraycopy(new Pana_MN63Y1213_FeliCa().Aof_ReadABlockDataAt(tag, (byte) (0x0F + i)), 0, blocks, 16 * i, 16);
		}
		assertArrayEquals(Arrays.copyOf(PHONE_PAYLOAD, 48), blocks);
	}

	@Test
	public void writeFailsOnErrorStatusFromEitherTagType() {
		for (int type = 0; type <= 1; type++) {
			MN63Y1213 chip = new MN63Y1213();
			// With locked set, the chip answers with an error status. The write must then return
			// false for both technologies.
			chip.locked = true;
			Tag tag = chip.tag(type == 0 ? TagTechnology.ISO_DEP : TagTechnology.NFC_F);
			Aof_Nfc_Manager manager = new Aof_Nfc_Manager();
			manager.Aof_GetTagInfo(cameraIntent(tag, type));

			assertFalse(manager.Aof_WritePhoneInfoToTag(tag, phone()));
		}
	}

	@Test
	public void writeFailsOnMissingFieldOrUnknownTagType() {
		Tag tag = new MN63Y1213().tag(TagTechnology.ISO_DEP);
		Aof_Nfc_Manager manager = new Aof_Nfc_Manager();
		manager.Aof_GetTagInfo(cameraIntent(tag, 0));
		Aof_Mobile_Info noMac = phone();
		// A null MAC makes the write fail. The zero check at the end shows that neither failed
		// attempt wrote to the tag.
		noMac.MobileDevice_MAC = null;
		assertFalse(manager.Aof_WritePhoneInfoToTag(tag, noMac));

		// Re-reading replaces the stored tag type with 2, which no writer handles.
		manager.Aof_GetTagInfo(cameraIntent(tag, 2));
		assertFalse(manager.Aof_WritePhoneInfoToTag(tag, phone()));
		assertArrayEquals(new byte[4], new Pana_MN63Y1213_TypeB().Aof_ReadDataAt(tag, 0xE2, 4));
	}
}
