/*
 * Keeps OSD handlers by string identifier in one static map shared by every registry instance;
 * registering an identifier again replaces its handler. The constants serve as the identifiers.
 */
package app.player;

import java.util.HashMap;
import java.util.Map;

public class OsdRegistry {

	public static Map<String, OsdHandler> handlers = new HashMap<String, OsdHandler>();
	public final static String OSD_CACHE = "com.moon.osd.caching";
	public final static String OSD_PAUSE = "com.moon.osd.pause";
	public final static String OSD_CONTROLBAR = "com.moon.osd.controlbar";
	public final static String OSD_AD = "com.moon.osd.ad";
	public final static String OSD_VOLUME = "com.moon.osd.volume";
	public final static String OSD_LOADING = "com.moon.osd.loading";

	public void registerHandler(String identifier, OsdHandler handler) {
		handlers.put(identifier, handler);
	}
}
