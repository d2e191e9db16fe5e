/*
 * Plays the channel named in the launching intent. onCreate reads the url, timeshifturl and id
 * extras, resets the static time-shift state, registers an EpgPlayerController as the control bar
 * in OsdRegistry and starts playback through videoView.setVideoPath. onKeyDown looks that control
 * bar up again: OK or Enter opens it only when the channel has a time-shift URL, and Back first
 * closes it before doing anything else. onDestroy releases the player.
 */
package com.ev.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import app.player.EpgPlayerController;
import app.player.OsdHandler;
import app.player.OsdRegistry;

import com.ev.player.view.MyVideoView;
import com.yby.live.v12.xinghe.R;

/**
 * Plays one channel; OK opens its time-shift bar when it has a time-shift URL.
 */
public class MyPlayerActivity extends Activity {

    /** The playing channel's id, the key of its EPG in PreferenceUtil. */
    public static String mSid = "";
    /**
     * Static, so the flag outlives this activity and is shared by every instance; onCreate resets
     * it for each channel.
     */
    public static boolean isTimeshift = false;

    public String timeShifturl;
    public MyVideoView videoView;
    public View timeShiftMark;
    public View speedText;
    public final OsdRegistry osdRegistry = new OsdRegistry();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        Intent intent = getIntent();
        timeShifturl = intent.getStringExtra("timeshifturl");
        mSid = intent.getStringExtra("id");
        // Both resets make a newly opened channel start live instead of inheriting the last
        // channel's time-shift position.
        isTimeshift = false;
        EpgPlayerController.timeshiftStart = 0;
        videoView = (MyVideoView) findViewById(R.id.video_view);
        timeShiftMark = findViewById(R.id.tv_timeshift);
        speedText = findViewById(R.id.tv_speed);
        // The control bar is registered before playback starts, so onKeyDown can find it from the
        // first key press.
        osdRegistry.registerHandler(OsdRegistry.OSD_CONTROLBAR,
                new EpgPlayerController(this, findViewById(R.id.player_root), videoView, videoView));
        videoView.setVideoPath(intent.getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The bar is read from OsdRegistry's static handlers map, under the key it was registered
        // with in onCreate.
        OsdHandler controlBar = OsdRegistry.handlers.get(OsdRegistry.OSD_CONTROLBAR);
        // Without a time-shift URL, OK and Enter go to the default handling instead of opening the
        // bar.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                && !TextUtils.isEmpty(timeShifturl)) {
            controlBar.setControlsVisibility(View.VISIBLE);
            return true;
        }
        // While the bar is showing, Back only hides it and is consumed; a second Back goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && controlBar.getControlBarVisibility() == View.VISIBLE) {
            controlBar.setControlsVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setTimeShiftVisible(boolean visible) {
        timeShiftMark.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSpeedVisible(boolean visible) {
        speedText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // The player is released before the activity finishes being destroyed.
        videoView.playerWrapper.releasePlayer();
        super.onDestroy();
    }
}
