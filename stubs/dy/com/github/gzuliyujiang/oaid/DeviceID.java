/*
 * Stand-in for the OAID device-identifier library's DeviceID (package
 * dy.com.github.gzuliyujiang.oaid), which no registry here serves. This host has no OAID
 * provider (no vendor identifier service), so the stand-in says so: supportedOAID is false and
 * getOAID reports an error to the getter. Only the members that DeviceIdManager calls.
 */
package dy.com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {

    private DeviceID() {
    }

    public static boolean supportedOAID(Context context) {
        return false;
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
