/*
 * Runs on the UI thread for HideTask: starts the out animation on the view, then sets the view
 * GONE.
 */
package app.player;

import android.view.View;

public class HideAnimationRunnable implements Runnable {

	public final HideTask hideTask;

	public HideAnimationRunnable(HideTask hideTask) {
		super();
		this.hideTask = hideTask;
	}

	@Override
	public void run() {
		hideTask.view.startAnimation(hideTask.overlayAnimator.outAnimation);
		hideTask.view.setVisibility(View.GONE);
	}
}
