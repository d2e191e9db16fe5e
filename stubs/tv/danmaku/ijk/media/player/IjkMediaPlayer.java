// Stand-in for a native video player (not served). It decodes nothing: setDataSource keeps the
// source, prepareAsync ends in the prepared callback on the main looper, and start, pause, stop
// and release change its state.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {

    public static final int OPT_CATEGORY_PLAYER = 4;

    public static final String STATE_IDLE = "idle", STATE_PREPARING = "preparing", STATE_PREPARED = "prepared",
            STATE_STARTED = "started", STATE_PAUSED = "paused", STATE_STOPPED = "stopped", STATE_RELEASED = "released";

    public String state = STATE_IDLE;
    public String dataSource;
    public Object display;
    public final Map<String, Long> options = new HashMap<>();
    public OnPreparedListener onPreparedListener;
    public OnInfoListener onInfoListener;

    /**
     * Loads nothing, while the real method loads the player's native libraries once.
     */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    /**
     * Options are only recorded, keyed by category and name joined by a colon, e.g. "4:name"; the
     * real player hands them to native code.
     */
    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    @Override
    public void setDataSource(String path) {
        dataSource = path;
    }

    public String getDataSource() {
        return dataSource;
    }

    public boolean isPlaying() {
        return STATE_STARTED.equals(state);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    @Override
    public void setSurface(Surface surface) {
        display = surface;
    }

    @Override
    public void prepareAsync() {
        state = STATE_PREPARING;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (STATE_PREPARING.equals(state)) {
                state = STATE_PREPARED;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(this);
                }
            }
        });
    }

    @Override
    public void start() {
        state = STATE_STARTED;
    }

    @Override
    public void pause() {
        state = STATE_PAUSED;
    }

    @Override
    public void stop() {
        state = STATE_STOPPED;
    }

    @Override
    public void release() {
        state = STATE_RELEASED;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
