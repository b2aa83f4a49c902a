/*
 * Stand-in for the OAID device-identifier library's IGetter callback (package
 * dy.com.github.gzuliyujiang.oaid), which no registry here serves. Only the members that
 * DeviceIdManager calls.
 */
package dy.com.github.gzuliyujiang.oaid;

public interface IGetter {

    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
