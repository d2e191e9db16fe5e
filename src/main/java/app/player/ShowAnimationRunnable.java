/*
 * Runs on the UI thread for ShowTask and starts the in animation on a view that
 * OverlayAnimator.show already made visible.
 */
package app.player;

public class ShowAnimationRunnable implements Runnable {

	public final ShowTask showTask;

	public ShowAnimationRunnable(ShowTask showTask) {
		super();
		this.showTask = showTask;
	}

	@Override
	public void run() {
		showTask.view.startAnimation(showTask.overlayAnimator.inAnimation);
	}
}
