package ads;

/**
 * Stand-in for an ad network's interstitial ad: no ad network can be had here, so no ad is ever
 * ready and there is nothing to show. It has only the members the app calls.
 */
public class Interstitial {
	/** Whether an ad is ready to show: never, here. */
	public boolean isLoaded() {
		return false;
	}

	/** Shows the ready ad; with no ad network there is none. */
	public void show() {
	}
}
