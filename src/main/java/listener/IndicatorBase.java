/*
 * Mirrors a pager's three change events so an indicator can track offset, selection and scroll
 * state.
 */
package listener;

/**
 * Page changes of a pager, as an indicator follows them.
 */
public interface IndicatorBase {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
