/*
 * Joins the MN63Y1213 stand-in to Robolectric (the Android host): Robolectric's own shadow of
 * BasicTagTechnology fakes connect and close without telling the Tag, so the framework's real
 * transceive refuses. This shadow replaces it and lets the framework's code run, which talks to
 * the Tag's INfcTag service. Registered in src/test/resources/robolectric.properties.
 */
package standin.nfc;

import org.robolectric.annotation.Implements;

@Implements(className = "android.nfc.tech.BasicTagTechnology")
public class ShadowTagTechnology {
}
