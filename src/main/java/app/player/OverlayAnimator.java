/*
 * Shows and hides an overlay view. ShowTask and HideTask load the animations on a pool thread,
 * store them in inAnimation and outAnimation, and start them on the UI thread.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import app.common.thread.ThreadPoolProvider;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OverlayAnimator {

	public Animation inAnimation;

	public Animation outAnimation;

	public SimpleDateFormat timeFormat;

	public void show(final Context context, final Activity activity, final View view, TextView text) {
		// An already visible view is left alone, so repeated calls neither restart the animation
		// nor refresh the clock.
		if (view.getVisibility() == View.VISIBLE) {
			return;
		}
		view.setVisibility(View.VISIBLE);
		Date date = new Date();
		if (timeFormat == null) {
			timeFormat = new SimpleDateFormat("HH:mm");
		}
		// Shows the current time as hours and minutes.
		text.setText(timeFormat.format(date));

		ThreadPoolProvider.getExecutor().execute(new ShowTask(this, context, activity, view));
	}

	public void hide(final Context context, final Activity activity, final View view) {
		ThreadPoolProvider.getExecutor().execute(new HideTask(this, context, activity, view));
	}
}
