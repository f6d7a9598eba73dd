// Stand-in for the listener of a fullscreen ad, whose ad network is not rebuilt here: no ad ever
// calls it.
package unnamed;

public class FullscreenAdListener {

    public FullscreenAdListener(AdManager adManager) {
    }
}
