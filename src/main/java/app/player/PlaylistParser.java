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

                    // keeps the part between the 4-character prefix and the first dot
                    String segmentName = line.substring(4, line.indexOf("."));
                    segments.add(segmentName);
                }

                is.close();

                return segments;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public static HttpResponse fetchPlaylist(String url) {
        try {
            HttpClient client = new DefaultHttpClient();

            HttpGet get = new HttpGet(url.trim());

            HttpResponse response = client.execute(get);

            if (response.getStatusLine().getStatusCode() == 200) {
                return response;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }
}
