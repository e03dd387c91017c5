/*
 * Joins the MN63Y1213 stand-in to Robolectric (the Android host): Robolectric's own shadow of
 * IsoDep answers transceive from canned responses set on each object, but IsoDep.get(tag) makes a
 * fresh one. This shadow replaces it and lets the framework's code run, so each APDU reaches the
 * Tag's INfcTag service. Registered in src/test/resources/robolectric.properties.
 */
package standin.nfc;

import android.nfc.tech.IsoDep;

import org.robolectric.annotation.Implements;

@Implements(IsoDep.class)
public class ShadowTagIsoDep {
}
