/*
 * Downloads a playlist over HTTP and extracts a name from each segment line; EpgPlayerController
 * parses these names as seconds. Returns null when the request fails, the status is not 200 or
 * reading throws. Returns an empty list when no line qualifies.
 */
package app.player;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class PlaylistParser {

    public static List<String> parseSegmentNames(String playlistUrl) {

        try {
            HttpResponse response = fetchPlaylist(playlistUrl);

            if (response != null) {
                List<String> segments = new ArrayList<String>();

                InputStream is = response.getEntity().getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));

                try {
                    String line;
                    while ((line = reader.readLine()) != null) {

                        if (line.startsWith("#")) {
                            continue;
                        }

                        if (line.length() <= 0) {
                            continue;
                        }

                        if (!line.contains(".ts")) {
                            continue;
                        }

                        // keeps the part of the file name between its 4-character prefix and its first dot,
                        // and skips a name too short to hold one
                        String fileName = line.substring(line.lastIndexOf("/") + 1);
                        if (fileName.indexOf(".") <= 4) {
                            continue;
                        }
                        // The path line seg_1000.ts gives the file name seg_1000.ts, whose first
                        // dot is at 8, so the name kept is 1000; a.ts is skipped.
                        String segmentName = fileName.substring(4, fileName.indexOf("."));
                        segments.add(segmentName);
                    }
                } finally {
                    // The stream is closed even when a read throws; the exception then reaches the
                    // outer catch and the method returns null.
                    is.close();
                }

                return segments;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Trims the URL and returns the response only for status 200.
     */
    public static HttpResponse fetchPlaylist(String url) {
        HttpClient client = new DefaultHttpClient();
        try {
            HttpGet get = new HttpGet(url.trim());

            HttpResponse response = client.execute(get);

            if (response.getStatusLine().getStatusCode() == 200) {
                return response;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // no response is handed on, so its connection is closed here
        client.getConnectionManager().shutdown();
        return null;
    }
}
