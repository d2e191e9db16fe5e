package app.live.player.timeshift;

public class TimeshiftUrlBuilder {

    /**
     * A start of -1 gives the time-shift playlist itself; a start in epoch seconds gives the URL
     * that plays from then.
     */
    public String buildUrl(String url, long start) {
        if (start == -1) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "starttime=" + start;
    }
}
