/*
 * Drives the timeshift controls of the player. Showing the control bar downloads the timeshift
 * playlist in the background, and its first and last segment names, in seconds, set the range of
 * the seek bar. The programme strip is then built from EPG JSON saved in preferences. Seek bar
 * progress is an offset in seconds from epgStartTime; D-pad steps, programme clicks and delayed
 * seek tasks turn it back into an absolute time and restart the video view on a timeshift URL.
 * Timer threads only post messages, and the handler does the work. Several views and the player
 * sit in static fields, so the most recently built controller owns them.
 */
package app.player;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.live.AppConfig;
import app.live.player.timeshift.TimeshiftUrlBuilder;
import app.util.PreferenceUtil;
import app.util.TimeUtil;
import lib.common.concurrent.task.BackgroundTask;

import com.ev.player.MyPlayerActivity;
import com.ev.player.TimerView;
import com.ev.player.adapter.PopEpgAdapter;
import com.ev.player.model.Model_EPG_list;
import com.ev.player.view.IndicatorSeekBar;
import com.ev.player.view.MyVideoView;
import com.google.gson.Gson;
import com.yby.live.v12.xinghe.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EpgPlayerController extends OsdHandler implements View.OnKeyListener {

	/**
	 * Static, as are videoView, playerActivity, timeshiftUrlBuilder, point and timeshiftStart:
	 * each new controller overwrites them, and the static seekToProgress and playTimeshift act on
	 * the latest ones.
	 */
	public static IndicatorSeekBar seekBar;
	public ImageButton forwardButton;
	public TimerView currentTimeView;
	public TimerView totalTimeView;
	public LinearLayout controlBar;
	
	/**
	 * Pending auto-hide timer; it is replaced on each resetHideTimer call and cleared when the
	 * controls hide.
	 */
	public Timer hideTimer;

	/**
	 * Pending delayed seek; seekByStep cancels and replaces both together, so a burst of key
	 * presses leads to one seek.
	 */
	public Timer seekTimer = null;
	public TimerTask seekTask = null;

	/**
	 * Bar offset in seconds that the pending seek goes to, clamped to between 0 and maxProgress.
	 */
	public int seekTarget = 0;

	public View rootView;
	public static MyVideoView videoView;

	/**
	 * Segment names from the last playlist load; only the first and last are parsed, as seconds.
	 */
	public List<String> segmentNames = null;

	/**
	 * Progress codes published by PlaylistLoadTask; its onProgressUpdate does nothing with them.
	 */
	private final static int LOAD_COMPLETED = 40;
	private final static int DROP_SEGMENT = 60;

	private final static int MSG_HIDE = 0;
	
	/**
	 * Seek bar maximum, epgEndTime minus epgStartTime, e.g. 4600 - 1000 = 3600 seconds.
	 */
	public int maxProgress;
	public int seekOffset;

	/**
	 * Offset in seconds of each listed programme's start from epgStartTime, filled in step with
	 * epgItems.
	 */
	public static List<Integer> point = new ArrayList<>();
	/**
	 * Absolute time in seconds of the last seek requested by the keys or a programme click.
	 */
	public long progressTime = 0;
	/**
	 * Range in seconds taken from the first and last playlist segment; both are 0 when the
	 * playlist is empty or its load failed.
	 */
	public long epgStartTime = 0;
	public long epgEndTime = 0;
	private static final int MAKE_EPG_LIST = 2;
	private static final int INTERNAL_SEEK = 1;
	public LinearLayout epgLayout;
	public RecyclerView epgRecycler;
	public static MyPlayerActivity playerActivity;
	public List<Model_EPG_list.EpglistBean> epgItems = new ArrayList<>();
	public static TimeshiftUrlBuilder timeshiftUrlBuilder;
	public PopEpgAdapter epgAdapter;
	public TextView indicatorText;
	/**
	 * Absolute start in seconds of the current timeshift playback, 0 until one starts; it places
	 * the bar after a reload.
	 */
	public static long timeshiftStart = 0;
	/**
	 * Built without a looper argument, so it handles messages on the thread that built the
	 * controller; the timers post here so that view changes and seeks happen on that thread.
	 */
	@SuppressLint("HandlerLeak")
	public final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case EpgPlayerController.MSG_HIDE:
				EpgPlayerController.this.setControlsVisibility(View.GONE);
				break;
			case INTERNAL_SEEK:
				// The seek task set progressTime before posting, so this seeks to the bar position
				// it chose.
				EpgPlayerController.this.seekTimeshift( progressTime);
				break;
				case MAKE_EPG_LIST :
					epgItems.clear();
					point.clear();
					// The saved EPG JSON is read from preferences under the key
					// MyPlayerActivity.mSid.
					String epgJson = (String) PreferenceUtil.getPreference(playerActivity,MyPlayerActivity.mSid, "");
					if(!TextUtils.isEmpty(epgJson)) {
						Model_EPG_list modelEpgList = new Gson().fromJson(epgJson, Model_EPG_list.class);
						List<Model_EPG_list.EpglistBean> list = modelEpgList.getEpglist();
						if(list!=null && list.size()>0) {
							for (int i = 0; i < list.size(); i++) {
								// Programme times are parsed to milliseconds, then divided down to
								// seconds to match the segment range.
								long startTime = TimeUtil.parseMillis(list.get(i).getStartime()) / 1000;
								long endTime = TimeUtil.parseMillis(list.get(i).getEndtime()) / 1000;
								// Only programmes lying wholly inside the playlist range are
								// listed; with range 1000 to 4600, a programme from 1300 to 2500
								// is kept with point 300, and one from 900 to 1500 is dropped.
								if (startTime >= epgStartTime && endTime <= epgEndTime) {
									epgLayout.setVisibility(View.VISIBLE);
									epgItems.add(list.get(i));
									point.add((int) startTime - (int) epgStartTime);

								}
							}
						}
					}else {
						// Without saved JSON the strip is hidden; with JSON but no fitting
						// programme it stays as setControlsVisibility left it, hidden.
						epgLayout.setVisibility(View.GONE);
					}
					// The adapter is built once, and later loads hand it the refreshed list.
					if (epgAdapter == null) {
						epgAdapter = new PopEpgAdapter(playerActivity, epgItems);
						epgRecycler.setAdapter(epgAdapter);
						epgAdapter.setOnItemClickListener(epgClickListener);
					}else{
						epgAdapter.setEpgList(epgItems);
					}
					break;
			default:
				break;
			}
		}
	};

	/**
	 * surfaceView is set before bindViews, and bindViews creates timeshiftUrlBuilder, which every
	 * seek and playlist load needs.
	 */
	public EpgPlayerController(final MyPlayerActivity activity, View view, MyVideoView video,MyVideoView surface) {
		playerActivity = activity;
		rootView = view;
		EpgPlayerController.videoView = video;
		surfaceView =surface;

		bindViews();
	}
public  MyVideoView  surfaceView;
	public final void bindViews() {
		epgRecycler = rootView.findViewById(R.id.rv_epg);
		controlBar = (LinearLayout) rootView.findViewById(R.id.control_bar);
		currentTimeView = (TimerView) rootView.findViewById(R.id.text_current_time);
		totalTimeView = (TimerView) rootView.findViewById(R.id.text_total_time);
		indicatorText = (TextView) rootView.findViewById(R.id.tv_indicator);
		seekBar = (IndicatorSeekBar) rootView.findViewById(R.id.video_progress);
		forwardButton = (ImageButton) rootView.findViewById(R.id.foward_play);
		epgLayout = (LinearLayout) rootView.findViewById(R.id.ly_lv);
		
		
		seekBar.setOnKeyListener(this);
		forwardButton.setOnKeyListener(this);

		// The programme strip scrolls horizontally.
		LinearLayoutManager manager=new LinearLayoutManager(playerActivity);
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		epgRecycler.setLayoutManager(manager);
		setupSeekListener();
		timeshiftUrlBuilder = new TimeshiftUrlBuilder();
	}

	public final void setupSeekListener() {
		// The indicator's layout params are fetched once and reused on every progress change.
		final LinearLayout.LayoutParams  params = (LinearLayout.LayoutParams) indicatorText.getLayoutParams();
		seekBar.setOnSeekBarChangeListener(new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float left) {
                // Progress is an offset, so adding epgStartTime gives the absolute time shown;
                // left is the x position the bar reports, and the indicator is moved there.
                String time = TimeUtil.formatTime(progress + epgStartTime);
                indicatorText.setText(time);
                params.leftMargin = (int)left;
                indicatorText.setLayoutParams(params);
                seekOffset = progress;
                // Every movement of the bar postpones auto-hide.
                resetHideTimer();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                indicatorText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                indicatorText.setVisibility(View.INVISIBLE);
            }
        });
	}

	public int getControlBarVisibility() {
		return this.controlBar.getVisibility();
	}

	/**
	 * VISIBLE reloads the playlist, focuses the bar and hides the programme strip until the reload
	 * rebuilds it. GONE clears the surface background. Any other value only sets the bar's
	 * visibility and cancels the hide timer.
	 */
	public void setControlsVisibility(int visibility) {
		switch (visibility) {
		case View.VISIBLE:
			surfaceView.setBackgroundDrawable(playerActivity.getResources().getDrawable(R.drawable.surfaceview_bg));
			// The playlist URL is built with start -1, where seekTimeshift passes absolute
			// seconds.
			String url = timeshiftUrlBuilder.buildUrl(playerActivity.timeShifturl, -1);

			// The load runs as a background task; its onPostExecute sets the range and the bar
			// position.
			new PlaylistLoadTask(url).execute();
			seekBar.requestFocus();
			seekBar.requestFocusFromTouch();
			epgLayout.setVisibility(View.GONE);
			break;
		case View.GONE:
			surfaceView.setBackgroundResource(0);

			break;
		default:
			break;
		}
		this.controlBar.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			resetHideTimer();
		} else if (this.hideTimer != null) {
			// hidden controls need no hide timer, so its thread ends here
			this.hideTimer.cancel();
			this.hideTimer = null;
		}
	}

	/**
	 * Static, so callers without a controller can move the shared bar.
	 */
	public static void seekToProgress(int progress) {
		seekBar.setProgress(progress);
	}

	public final void setSeekBarValue(int value) {
		seekBar.setProgress(value);
	}

	public final void updateTotalTimeView(int value) {
		this.totalTimeView.setTextBySeconds(value);
	}

	public final void updateCurrentTimeView(int value) {
		this.currentTimeView.setTextBySeconds(value);
	}

	/**
	 * Fetches and parses the playlist, storing the names in segmentNames rather than returning
	 * them; onPostExecute derives the range from that field.
	 */
	public class PlaylistLoadTask extends BackgroundTask<Void, Integer, Integer> {

		public String playlistUrl;

		public PlaylistLoadTask(String url) {
			playlistUrl = url;
		}

		@Override
		public Integer doInBackground(Void... params) {

			segmentNames = PlaylistParser.parseSegmentNames(this.playlistUrl);

			publishProgress(LOAD_COMPLETED);

			try {
				publishProgress(DROP_SEGMENT);
			} catch (Exception e) {

			}

			return null;
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public void onPostExecute(Integer result) {
			super.onPostExecute(result);

			if (segmentNames != null&&segmentNames.size()>0) {
				// Segment names are numeric seconds; names from 1000 up to 4600 give epgStartTime
				// 1000 and epgEndTime 4600.
				epgStartTime = Long.parseLong(segmentNames.get(0));
				epgEndTime = Long.parseLong(segmentNames.get(segmentNames.size() - 1));
				// The programme list is built only when the range is known.
				handler.sendEmptyMessage(MAKE_EPG_LIST);
			}else {
				epgStartTime = 0;
				epgEndTime = 0;
			}

			// The total and current labels show the two range ends, not the playback position.
			updateTotalTimeView((int) epgEndTime);

			updateCurrentTimeView((int) epgStartTime);
			maxProgress =  (int) epgEndTime - (int) epgStartTime;
			seekBar.setMax(maxProgress);
			try {
				// The bar goes to the current timeshift start, or else to the last requested seek,
				// and to maxProgress if that offset is not positive. With range 1000 to 4600,
				// timeshiftStart 1540 gives 540; with both at 0, 0 - 1000 is negative, so the bar
				// sits at 3600.
				if (timeshiftStart != 0) {
					seekToProgress((int) ((timeshiftStart - epgStartTime) > 0 ? timeshiftStart - epgStartTime : maxProgress));
				}else {
					seekToProgress((int) ((progressTime - epgStartTime) > 0 ? progressTime - epgStartTime : maxProgress));
				}
			}catch (Exception e ){
				e.printStackTrace();
			}
		}

		@Override
		public void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}
	}

	/**
	 * Restarts the video view on a timeshift URL for the absolute time start, in seconds, and
	 * records it in timeshiftStart; does nothing while no video view is set.
	 */
	public final void seekTimeshift(long  start){
		if(videoView!=null) {
			MyPlayerActivity.isTimeshift = true;
			videoView.pause();
			String url = timeshiftUrlBuilder.buildUrl(playerActivity.timeShifturl, start);
			videoView.setVideoPath(url);
			timeshiftStart = start;
			AppConfig.log(timeshiftUrlBuilder.buildUrl(playerActivity.timeShifturl, start));

			playerActivity.setTimeShiftVisible(true);
			playerActivity.setSpeedVisible(true);

		}
	}

	/**
	 * Static twin of seekTimeshift for callers without a controller; it works on the same static
	 * fields.
	 */
	public static void playTimeshift(long  start){
		if(videoView!=null) {
			MyPlayerActivity.isTimeshift = true;
			videoView.pause();
			String url = timeshiftUrlBuilder.buildUrl(playerActivity.timeShifturl, start);
			videoView.setVideoPath(url);
			timeshiftStart = start;
			AppConfig.log(timeshiftUrlBuilder.buildUrl(playerActivity.timeShifturl, start));

			playerActivity.setTimeShiftVisible(true);
			playerActivity.setSpeedVisible(true);

		}
	}

	// hides the controls after 15 seconds without input
	public final void resetHideTimer() {
		// Cancelling the old timer means only the latest call's countdown can hide the controls.
		if (this.hideTimer != null) {
			this.hideTimer.cancel();
		}

		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// Runs on the timer's own thread, so it posts to the handler.
				EpgPlayerController.this.handler
						.sendEmptyMessage(EpgPlayerController.MSG_HIDE);
			}
		};
		Timer timer = new Timer();
		timer.schedule(task, 15000);
		this.hideTimer = timer;
	}
	
	// moves the bar by 60 seconds and seeks once the keys rest for 1.5 seconds
	public void seekByStep(boolean increase) {
		// Left passes true, so the bar moves back: progress 600 gives 600 - 60 = 540, and right
		// gives 660; from 30, left gives -30, which clamps to 0.
		int value = (increase ? 1 : -1);
		this.seekTarget = this.seekBar.getProgress() - value * 60;

		this.setSeekBarValue(this.seekTarget);
		
		if (this.seekTarget >= maxProgress) {
			this.seekTarget = maxProgress;
		}

		if (this.seekTarget <= 0) {
			this.seekTarget = 0;
		}

		// A press within 1.5 seconds of the last one cancels its pending seek, so only the final
		// position is played.
		if (this.seekTimer != null) {
			this.seekTimer.cancel();
			this.seekTimer = null;
			this.seekTask.cancel();
			this.seekTask = null;
		}

		this.seekTimer = new Timer();
		this.seekTask = new TimerTask() {
			@Override
			public void run() {
				// Turns the offset back into absolute seconds, e.g. 1000 + 540 = 1540, before
				// posting INTERNAL_SEEK.
				EpgPlayerController.this.progressTime =EpgPlayerController.this.epgStartTime + EpgPlayerController.this.seekTarget;
				EpgPlayerController.this.handler
						.sendEmptyMessage(EpgPlayerController.INTERNAL_SEEK);
			}
		};
		this.seekTimer.schedule(this.seekTask, 1500);
	}

	
	@Override
	public boolean onKey(View v,  int keyCode, KeyEvent event) {
		// Any key event on the bar or the forward button, down or up, postpones auto-hide.
		resetHideTimer();
		if(event.getAction()== KeyEvent.ACTION_DOWN){
			switch(keyCode){
			case KeyEvent.KEYCODE_DPAD_LEFT://左
				// Left and right are consumed only on the seek bar; elsewhere, returning false
				// leaves them to default handling.
				if(v==seekBar) {//快退键
					seekByStep(true);
					return true;
				}
				break;
		case KeyEvent.KEYCODE_DPAD_UP://上
				// Focus moves to the programme strip only while it is shown.
				if(epgLayout.getVisibility()==View.VISIBLE) {
					epgRecycler.requestFocus();
				}
				break;
		case KeyEvent.KEYCODE_DPAD_DOWN://下
				seekBar.requestFocus();

				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT://右
				if(v==seekBar) {
					seekByStep(false);
					return true;
				}
				break;
			}
		}
		return false;
	}

	/**
	 * Clicking a programme moves the bar to its offset and starts timeshift at its start time; a
	 * start of 1300 with epgStartTime 1000 puts the bar at 300.
	 */
	public  final PopEpgAdapter.EpgItemClickListener epgClickListener = new PopEpgAdapter.EpgItemClickListener() {

		@Override
		public void onItemClick(int position) {
			long startPosition =TimeUtil.parseMillis(epgItems.get(position).getStartime())/1000;

			seekToProgress((int) startPosition- (int) epgStartTime);

			seekTimeshift(startPosition);
			// Kept as the fallback position that onPostExecute uses when timeshiftStart is 0.
			progressTime = startPosition;
		}

		@Override
		public void onItemLongClick(int position) {

		}

	};
}
