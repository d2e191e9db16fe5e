package com.ev.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import app.player.PlayerWrapper;

/**
 * A SurfaceView that plays one source at a time through PlayerWrapper.
 */
public class MyVideoView extends SurfaceView {

    public final PlayerWrapper playerWrapper = new PlayerWrapper();

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drops the current source and prepares url on a new player, which starts once prepared.
     */
    public void setVideoPath(String url) {
        playerWrapper.releasePlayer();
        playerWrapper.createPlayer();
        playerWrapper.getPlayer().setDisplay(getHolder());
        playerWrapper.setDataSource(url);
        playerWrapper.prepare();
    }

    public void pause() {
        if (playerWrapper.getPlayer() != null) {
            playerWrapper.getPlayer().pause();
        }
    }
}
