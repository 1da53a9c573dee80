// Completes the project's CafeBar library: the click callback of a bar's buttons.
package lib.cafebar.core;

/**
 * Receives the clicked bar, so a callback can dismiss it.
 */
public interface CafeBarCallback {

	void onClick(CafeBar cafeBar);
}
