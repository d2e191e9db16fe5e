/*
 * Builds a MAC address string from the first of two network interfaces that reports a hardware
 * address.
 */
package app.util;

import java.net.NetworkInterface;

public class DeviceIdProvider {

    /**
     * The LAN MAC, from eth0 or else wlan0, as "aa:bb:cc:dd:ee:ff"; "" when there is none.
     */
    public static String getMacAddress() {
        // eth0 is tried first; wlan0 is used only when eth0 is absent, has no address or throws.
        for (String name : new String[]{"eth0", "wlan0"}) {
            try {
                NetworkInterface networkInterface = NetworkInterface.getByName(name);
                // getByName gives null for an interface the device does not have.
                byte[] mac = networkInterface == null ? null : networkInterface.getHardwareAddress();
                if (mac != null && mac.length > 0) {
                    StringBuilder text = new StringBuilder();
                    for (byte b : mac) {
                        // %02x on a byte prints it unsigned in two digits, so bytes 0x0a and -1
                        // give "0a:ff"; the colon goes only between bytes.
                        text.append(text.length() > 0 ? ":" : "").append(String.format("%02x", b));
                    }
                    return text.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
