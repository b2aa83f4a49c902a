/*
 * Stand-in for the OAID device-identifier library's DeviceIdentifier (package
 * dy.com.github.gzuliyujiang.oaid), which no registry here serves. This host has no OAID
 * provider, so getOAID returns null; getAndroidID reads the device's Settings.Secure.ANDROID_ID.
 * Only the members that DeviceIdManager calls.
 */
package dy.com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.provider.Settings;

public final class DeviceIdentifier {

    private DeviceIdentifier() {
    }

    public static String getOAID(Context context) {
        return null;
    }

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
