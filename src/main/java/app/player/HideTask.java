/*
 * Prepares the hide animation off the UI thread and then hands the view change over. Any running
 * out animation is cancelled, and the animation is kept on the shared OverlayAnimator.
 * HideAnimationRunnable is then posted through the activity.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.yby.live.v12.xinghe.R;

public class HideTask implements Runnable {

	public final Context context;

	public final Activity activity;

	public final View view;

	public final OverlayAnimator overlayAnimator;

	public HideTask(OverlayAnimator overlayAnimator, Context context, Activity activity, View view) {
		super();
		this.overlayAnimator = overlayAnimator;
		this.context = context;
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void run() {
		if (overlayAnimator.outAnimation != null) {
			overlayAnimator.outAnimation.cancel();
		}
		// Only the first run loads the animation; later runs reuse the one just cancelled.
		if (overlayAnimator.outAnimation == null) {
			overlayAnimator.outAnimation = AnimationUtils.loadAnimation(context, R.anim.right_out);
		}
		activity.runOnUiThread(new HideAnimationRunnable(this));
	}
}
