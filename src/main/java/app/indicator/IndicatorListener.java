/*
 * Contract for a page indicator that is told the current page and page count, and exposes its view
 * and configuration.
 */
package app.indicator;

import android.view.View;

import androidx.annotation.NonNull;

import ui.style.IndicatorConfig;
import listener.IndicatorBase;

public interface IndicatorListener extends IndicatorBase {

    void onPageChanged(int index, int pagerCount);

    @NonNull View getIndicatorView();

    IndicatorConfig getIndicatorConfig();
}
