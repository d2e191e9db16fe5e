/*
 * Wraps an ijkplayer media player behind a small state machine held in state, so prepare, start
 * and stop do nothing when called in the wrong phase. The expected order is createPlayer, then
 * setDataSource, then prepare. Preparation finishes asynchronously in onPrepared, which starts
 * playback itself and then notifies preparedListener. stop moves to a state from which prepare may
 * run again, and releasePlayer drops the player so the next createPlayer builds a new one.
 */
package app.player;

import java.io.IOException;

import app.util.PlayerSettings;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PlayerWrapper implements IMediaPlayer.OnPreparedListener {
    static {

        // Runs once when the class is first loaded, loading the native libraries before any
        // IjkMediaPlayer is built; exceptions thrown here are discarded.
        try {
            System.out.println("---init ijkso");

            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
            IjkMediaPlayer.native_profileEnd();
        } catch (Exception e) {

        }

    }

    public IMediaPlayer player;

    public IMediaPlayer.OnPreparedListener preparedListener;

    public int state = 0;//state 0未初始化，1初始化完成prepareAsync，2onPrepared，3start，5stop

    public void setDataSource(String url) {
        try {
            player.setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
            // a state no check lists, so prepare() leaves a player with no source alone
            state = -1;
        }
    }

    public final void configureMediaCodec() {
        if (player instanceof IjkMediaPlayer) {
            IjkMediaPlayer ijkMediaPlayer = (IjkMediaPlayer) player;
            // Reads the global decode type only when the player is created. Type 2 turns
            // MediaCodec hardware decoding on, and any other value leaves it off, so a later
            // change to the setting only affects a newly created player.
            if (PlayerSettings.playerDecodeType == 2) {
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1L);
            } else {
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0L);
            }
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-all-videos", 1L);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1L);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1L);
        }
    }


    public IMediaPlayer getPlayer() {
        return player;
    }

    public void createPlayer() {
        // Resets to 0 even when the player already exists, so an existing instance can be prepared
        // again.
        state = 0;
        if (player == null) {
            player = new IjkMediaPlayer();
            player.setOnPreparedListener(this);
            player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                    return false;
                }
            });
            configureMediaCodec();
        }
    }

    public void prepare() {
        if (player == null) {
            return;
        }
        // Also accepted after stop (5), which lets the same player be prepared again.
        if (state == 0 || state == 5) {
            player.prepareAsync();
            state = 1;
        }
    }


    public void release() {
        stop();
        if (player != null) {
            player.release();
        }
    }

    public final void start() {
        if (player == null) {
            return;
        }
        if (state == 2 || state == 4) {
            player.start();
            state = 3;
        }
    }


    public void stop() {
        if (player == null) {
            return;
        }
        if (state == 3 || state == 4) {
            player.stop();
            state = 5;
        }
    }

    @Override
    public void onPrepared(IMediaPlayer player) {
        // State must be 2 before start() runs, or start would ignore the call.
        state = 2;
        start();
        if (preparedListener != null) {
            preparedListener.onPrepared(player);
        }
    }

    public void setPreparedListener(IMediaPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    public void releasePlayer() {
        stop();
        if (player != null) {
            player.setSurface(null);
            player.release();
        }
        player = null;
    }
}
