/*
 * Builds state-dependent backgrounds and text colours for a view from an IndicatorOptions.
 * applyStateBackground styles three GradientDrawables through applyDrawableStyle, registers them
 * in a StateListDrawable for pressed, focused, disabled and plain enabled states, and installs it
 * as the background, reusing the existing background when it already is a StateListDrawable.
 */
package ui.indicator

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.TextView

import androidx.core.view.ViewCompat

/**
 * Mutates the given drawable in place: a possibly dashed stroke, a solid fill and one radius for
 * all four corners.
 */
fun applyDrawableStyle(drawable: GradientDrawable, color: Int, radius: Float, strokeWidth: Int, strokeColor: Int, dashWidth: Float, dashGap: Float) {
    drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
    drawable.setColor(color)
    drawable.cornerRadius = radius
}
fun View.applyStateBackground(config: IndicatorOptions) {
    val status = arrayOf(
        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused),
        intArrayOf(- android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_enabled)
    )
    // Each colour pairs with the status entry at the same index: pressed and focused use
    // normalMidColor, disabled normalEndColor, any other enabled state normalStartColor.
    val colors = IntArray(4).apply {
        this[0] = config.normalMidColor
        this[1] = config.normalMidColor
        this[2] = config.normalEndColor
        this[3] = config.normalStartColor
    }
    val noralDrawable = GradientDrawable()
    val selectedDrawable = GradientDrawable()
    val disabledDrawable = GradientDrawable()
    val background = this.background
    // Reusing an existing StateListDrawable appends these states after its earlier ones, and since
    // the first matching entry wins, earlier entries keep precedence.
    val stateDrawable = (background as? StateListDrawable) ?: StateListDrawable()
    applyDrawableStyle(noralDrawable, config.ringStartColor, config.alpha, config.maxCount, config.selectedStartColor, config.innerRadius, config.outerRadius)
    applyDrawableStyle(selectedDrawable, config.ringMidColor, config.alpha, config.itemWidth, config.selectedMidColor, config.innerRadius, config.outerRadius)
    applyDrawableStyle(disabledDrawable, config.ringEndColor, config.alpha, config.padding, config.selectedEndColor, config.innerRadius, config.outerRadius)
    if (this is TextView) {
        setTextColor(ColorStateList(status, colors))
    }
    // Order matters because the first matching state set wins: pressed and focused precede the
    // plain enabled entry, which would otherwise match them too.
    stateDrawable.addState(status[0], selectedDrawable)
    stateDrawable.addState(status[1], selectedDrawable)
    stateDrawable.addState(status[2], disabledDrawable)
    stateDrawable.addState(status[3], noralDrawable)
    // config.strokeWidth sets the fade-in time, in milliseconds, when the drawable switches state.
    stateDrawable.setEnterFadeDuration(config.strokeWidth)
    ViewCompat.setBackground(this, stateDrawable)
}
