/*
 * A banner calls this on a tap, passing the tapped page's data and index.
 */
package bannerlistener;

/**
 * Told which banner page was clicked, with its data.
 */
public interface OnBannerClickListener {
    void onBannerClick(Object data, int position);
}
