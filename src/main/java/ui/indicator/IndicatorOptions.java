/*
 * Holds drawing settings for a dot indicator: opacity, dot size, count, inner and outer radius,
 * padding, gap width, and three colour trios for the normal, selected and ring states. Callers get
 * a builder from newBuilder, chain setters that each return that same builder, and call build to
 * copy the values into a new IndicatorOptions. Every setting is a primitive, so the copy is by
 * value and later builder changes never reach options already built. The built object's fields
 * stay public and writable. Any setting left unset keeps Java's default of zero.
 */
package ui.indicator;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

/**
 * Final, so it cannot be subclassed.
 */
public final class IndicatorOptions {

    /**
     * 透明度
     */
    public float alpha;
    /**
     * 圆点宽高
     */
    public int itemWidth;
    /**
     * 数目
     */
    public int maxCount;
    /**
     * 内环半径
     */
    public float innerRadius;
    /**
     * 外环半径
     */
    public float outerRadius;
    /**
     * 普通状态起始色
     */
    public int normalStartColor;
    /**
     * 普通状态中间色
     */
    public int normalMidColor;
    /**
     * 普通状态结束色
     */
    public int normalEndColor;
    /**
     * 选中色起始
     */
    public int selectedStartColor;
    /**
     * 选中色中间色
     */
    public int selectedMidColor;
    /**
     * 选中色结束色
     */
    public int selectedEndColor;
    /**
     * 内边距
     */
    public int padding;
    /**
     * 环，光环内圆颜色起始色彩
     */
    public int ringStartColor;
    /**
     * 环，光环内圆中间色
     */
    public int ringMidColor;
    /**
     * 环，光环内圆结束色
     */
    public int ringEndColor;
    /**
     * 圆点之间的间隙宽度
     */
    public int strokeWidth;

    /**
     * The getters return fields as they are, with no checks, so a value written straight to a
     * public field is what the next getter returns.
     */
    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getRingStartColor() {
        return ringStartColor;
    }

    public int getSelectedStartColor() {
        return selectedStartColor;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getNormalStartColor() {
        return normalStartColor;
    }

    public int getRingMidColor() {
        return ringMidColor;
    }

    public int getSelectedMidColor() {
        return selectedMidColor;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getNormalMidColor() {
        return normalMidColor;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getOuterRadius() {
        return outerRadius;
    }

    public float getInnerRadius() {
        return innerRadius;
    }

    public int getRingEndColor() {
        return ringEndColor;
    }

    public int getSelectedEndColor() {
        return selectedEndColor;
    }

    public int getPadding() {
        return padding;
    }

    public int getNormalEndColor() {
        return normalEndColor;
    }

    /**
     * @param builder builder对象
     */
    public IndicatorOptions(IndicatorOptionsBuilder builder) {
        // Reads every builder setting through the builder's static accessors, sixteen in all. A
        // new setting needs a field here, a builder field, an accessor and a line in this
        // constructor, or it silently stays zero. A null builder throws NullPointerException at
        // the first accessor.
        this.normalStartColor = IndicatorOptionsBuilder.getNormalStartColor(builder);
        this.normalMidColor = IndicatorOptionsBuilder.getNormalMidColor(builder);
        this.normalEndColor = IndicatorOptionsBuilder.getNormalEndColor(builder);
        this.strokeWidth = IndicatorOptionsBuilder.getStrokeWidth(builder);
        this.alpha = IndicatorOptionsBuilder.getAlpha(builder);
        this.innerRadius = IndicatorOptionsBuilder.getInnerRadius(builder);
        this.outerRadius = IndicatorOptionsBuilder.getOuterRadius(builder);
        this.maxCount = IndicatorOptionsBuilder.getMaxCount(builder);
        this.itemWidth = IndicatorOptionsBuilder.getItemWidth(builder);
        this.padding = IndicatorOptionsBuilder.getPadding(builder);
        this.selectedStartColor = IndicatorOptionsBuilder.getSelectedStartColor(builder);
        this.selectedMidColor = IndicatorOptionsBuilder.getSelectedMidColor(builder);
        this.selectedEndColor = IndicatorOptionsBuilder.getSelectedEndColor(builder);
        this.ringStartColor = IndicatorOptionsBuilder.getRingStartColor(builder);
        this.ringMidColor = IndicatorOptionsBuilder.getRingMidColor(builder);
        this.ringEndColor = IndicatorOptionsBuilder.getRingEndColor(builder);
    }

    /**
     * @return builder
     */
    public static IndicatorOptionsBuilder newBuilder() {
        // Returns a fresh builder on each call, so separate indicators never share settings; every
        // field starts at zero, which as a ColorInt is fully transparent.
        return new IndicatorOptionsBuilder();
    }

    /**
     * IndicatorOptions 的构建器.
     */
    public static class IndicatorOptionsBuilder {
        /**
         * 透明度
         */
        public float alpha;
        /**
         * 内环半径
         */
        public float innerRadius;
        /**
         * 外环半径
         */
        public float outerRadius;
        /**
         * 圆点宽高
         */
        public int itemWidth;
        /**
         * 数目
         */
        public int maxCount;
        /**
         * 内边距
         */
        public int padding;
        /**
         * 普通状态起始色
         */
        public int normalStartColor;
        /**
         * 普通状态中间色
         */
        public int normalMidColor;
        /**
         * 普通状态结束色
         */
        public int normalEndColor;
        /**
         * 选中色起始
         */
        public int selectedStartColor;
        /**
         * 选中色中间色
         */
        public int selectedMidColor;
        /**
         * 选中色结束色
         */
        public int selectedEndColor;
        /**
         * 环，光环内圆颜色起始色彩
         */
        public int ringStartColor;
        /**
         * 环，光环内圆中间色
         */
        public int ringMidColor;
        /**
         * 环，光环内圆结束色
         */
        public int ringEndColor;

        /**
         * 圆点之间的间隙宽度
         */
        public int strokeWidth;

        /**
         * These static accessors take the builder as an argument instead of reading this; each
         * returns one field and throws NullPointerException for a null builder.
         */
        public static int getStrokeWidth(IndicatorOptionsBuilder builder){
            return  builder.strokeWidth;
        }
        public static int getNormalStartColor(IndicatorOptionsBuilder builder){
            return  builder.normalStartColor;
        }
        public static int getNormalMidColor(IndicatorOptionsBuilder builder){
            return  builder.normalMidColor;
        }
        public static int getNormalEndColor(IndicatorOptionsBuilder builder){
            return  builder.normalEndColor;
        }
        public static int getItemWidth(IndicatorOptionsBuilder builder){
            return  builder.itemWidth;
        }
        public static float getAlpha(IndicatorOptionsBuilder builder){
            return  builder.alpha;
        }
        public static int getSelectedStartColor(IndicatorOptionsBuilder builder){
            return  builder.selectedStartColor;
        }
        public static int getSelectedMidColor(IndicatorOptionsBuilder builder){
            return  builder.selectedMidColor;
        }
        public static int getSelectedEndColor(IndicatorOptionsBuilder builder){
            return  builder.selectedEndColor;
        }
        public static float getOuterRadius(IndicatorOptionsBuilder builder){
            return  builder.outerRadius;
        }
        public static float getInnerRadius(IndicatorOptionsBuilder builder){
            return  builder.innerRadius;
        }
        public static int getRingStartColor(IndicatorOptionsBuilder builder){
            return  builder.ringStartColor;
        }
        public static int getRingMidColor(IndicatorOptionsBuilder builder){
            return  builder.ringMidColor;
        }
        public static int getRingEndColor(IndicatorOptionsBuilder builder){
            return  builder.ringEndColor;
        }

        public static int getPadding(IndicatorOptionsBuilder builder){
            return  builder.padding;
        }

        public static int getMaxCount(IndicatorOptionsBuilder builder){
            return  builder.maxCount;
        }

        /**
         * 设置内部指示圆点之间的宽度
         *
         * @param strokeWidth 指圆点之间的间隙宽度
         * @return {@link IndicatorOptionsBuilder}
         */
        public IndicatorOptionsBuilder setStrokeWidth(@IntRange(from = 0) int strokeWidth) {
            // The @IntRange and @FloatRange annotations on these setters are lint checks only. No
            // setter validates at run time, so a negative value computed at run time is stored as
            // given.
            this.strokeWidth = strokeWidth;
            return this;
        }

        /**
         * 设置 alpha 值
         * @param alpha 比例值
         * @return {@link IndicatorOptionsBuilder}
         */
        public IndicatorOptionsBuilder setAlpha(@FloatRange(from = 0) float alpha) {
            // The annotation bounds alpha below at zero only; it gives no upper bound.
            this.alpha = alpha;
            return this;
        }

        /**
         * 设置外部发光圈内部颜色
         *
         * @param startColor 开始颜色
         * @param midColor   中间色
         * @param endColor   结束色
         * @return {@link IndicatorOptionsBuilder}
         */
        public IndicatorOptionsBuilder setRingColor(
                @ColorInt int startColor,
                @ColorInt int midColor,
                @ColorInt int endColor) {
            // Overwrites all three ring colours at once, and with the single-colour setters the
            // last call wins: setRingColor(a, b, c).setRingEndColor(d) leaves start a, mid b and
            // end d, while the reverse order leaves end c.
            this.ringStartColor = startColor;
            this.ringMidColor = midColor;
            this.ringEndColor = endColor;
            return this;
        }

        /**
         * 设置选中颜色
         *
         * @param startColor 开始颜色
         * @param midColor   中间色
         * @param endColor   结束色
         * @return {@link IndicatorOptionsBuilder}
         */
        public IndicatorOptionsBuilder setSelectedColor(
                @ColorInt int startColor,
                @ColorInt int midColor,
                @ColorInt int endColor) {
            // Follows the same last-call-wins rule as setRingColor, against setSelectedStartColor,
            // setSelectedMidColor and setSelectedEndColor.
            this.selectedStartColor = startColor;
            this.selectedMidColor = midColor;
            this.selectedEndColor = endColor;
            return this;
        }

        /**
         * 设置普通状态颜色
         *
         * @param startColor 开始颜色
         * @param midColor   中间色
         * @param endColor   结束色
         * @return {@link IndicatorOptionsBuilder}
         */
        public IndicatorOptionsBuilder setNormalColor(
                @ColorInt int startColor,
                @ColorInt int midColor,
                @ColorInt int endColor) {
            // Follows the same last-call-wins rule, against setNormalStartColor, setNormalMidColor
            // and setNormalEndColor.
            this.normalStartColor = startColor;
            this.normalMidColor = midColor;
            this.normalEndColor = endColor;
            return this;
        }

        /**
         * 设置圆点大小
         *
         * @param itemWidth 宽度
         * @return {@link IndicatorOptionsBuilder}
         */
        public IndicatorOptionsBuilder setItemWidth(@IntRange(from = 0) int itemWidth) {
            // Zero is allowed by the annotation and stored as given.
            this.itemWidth = itemWidth;
            return this;
        }

        /**
         * outer radius.
         *
         * @param radius 半径
         * @return {@link IndicatorOptionsBuilder}
         */
        public IndicatorOptionsBuilder setOuterRadius(@FloatRange(from = 0) float radius) {
            this.outerRadius = radius;
            return this;
        }

        /**
         * inner radius.
         *
         * @param radius 半径
         * @return {@link IndicatorOptionsBuilder}
         */
        public IndicatorOptionsBuilder setInnerRadius(@FloatRange(from = 0) float radius) {
            // Nothing relates innerRadius to outerRadius; both are stored independently, so inner
            // 8 and outer 4 are kept exactly as passed.
            this.innerRadius = radius;
            return this;
        }

        /**
         * 设置光环内圆结束色
         *
         * @param color 颜色
         * @return {@link IndicatorOptionsBuilder}
         */
        public IndicatorOptionsBuilder setRingEndColor(
                @ColorInt int color) {
            // Replaces only the ring end colour; start and mid keep whatever was set before, or
            // zero if nothing was.
            this.ringEndColor = color;
            return this;
        }

        /**
         * 设置选中色结束色
         *
         * @param color 颜色
         * @return {@link IndicatorOptionsBuilder}
         */
        public IndicatorOptionsBuilder setSelectedEndColor(@ColorInt int color) {
            // Replaces only the selected end colour; the other two selected stops are untouched.
            this.selectedEndColor = color;
            return this;
        }

        /**
         * 控件内边距.
         *
         * @param padding 内边距
         * @return {@link IndicatorOptionsBuilder}
         */
        public IndicatorOptionsBuilder setPadding(@IntRange(from = 0) int padding) {
            // The value is stored as given, with no check against itemWidth or the radii.
            this.padding = padding;
            return this;
        }

        /**
         * 设置默认未选中颜色
         *
         * @param color 默认颜色
         * @return {@link IndicatorOptionsBuilder}
         */
        public IndicatorOptionsBuilder setNormalEndColor(@ColorInt int color) {
            // Sets only normalEndColor; normalStartColor and normalMidColor keep their earlier
            // values.
            this.normalEndColor = color;
            return this;
        }

        /**
         * 设置指示器最大数量
         *
         * @param maxCount 指示器所设置最大数量
         * @return {@link IndicatorOptionsBuilder}
         */
        public IndicatorOptionsBuilder setMaxCount(@IntRange(from = 0) int maxCount) {
            // The annotation allows zero, and a zero count is stored like any other value.
            this.maxCount = maxCount;
            return this;
        }

        /**
         * 设置普通状态起始色
         *
         * @param normalStartColor 普通状态起始色
         * @return {@link IndicatorOptionsBuilder}
         */
        public IndicatorOptionsBuilder setNormalStartColor(@ColorInt int normalStartColor) {
            // Changes one stop of the normal trio; a later setNormalColor call overwrites it.
            this.normalStartColor = normalStartColor;
            return this;
        }

        /**
         * 环，光环内圆中间色
         *
         * @param ringMidColor 光环内圆中间色
         * @return {@link IndicatorOptionsBuilder}
         */
        public IndicatorOptionsBuilder setRingMidColor(@ColorInt int ringMidColor) {
            // Changes one stop of the ring trio; a later setRingColor call overwrites it.
            this.ringMidColor = ringMidColor;
            return this;
        }

        /**
         * 选中色中间色
         * @param selectedMidColor
         * @return
         */
        public IndicatorOptionsBuilder setSelectedMidColor(@ColorInt int selectedMidColor) {
            // Changes one stop of the selected trio; a later setSelectedColor call overwrites it.
            this.selectedMidColor = selectedMidColor;
            return this;
        }

        /**
         * 选中色起始
         * @param selectedStartColor
         * @return
         */
        public IndicatorOptionsBuilder setSelectedStartColor(@ColorInt int selectedStartColor) {
            // Only selectedStartColor changes here, so the mid and end stops keep their current
            // values.
            this.selectedStartColor = selectedStartColor;
            return this;
        }

        /**
         * 普通状态中间色
         * @param normalMidColor
         * @return
         */
        public IndicatorOptionsBuilder setNormalMidColor(@ColorInt int normalMidColor) {
            // Only normalMidColor changes here, so the start and end stops keep their current
            // values.
            this.normalMidColor = normalMidColor;
            return this;
        }

        /**
         * 环，光环内圆颜色起始色彩
         * @param ringStartColor
         * @return
         */
        public IndicatorOptionsBuilder setRingStartColor(@ColorInt int ringStartColor) {
            // Only ringStartColor changes here, so the mid and end stops keep their current
            // values.
            this.ringStartColor = ringStartColor;
            return this;
        }

        /**
         * @return IndicatorOptions
         */
        public IndicatorOptions build() {
            // Each call builds a new IndicatorOptions from the builder's current values, so one
            // builder can produce several snapshots. Calling build, changing alpha and calling
            // build again gives two objects that differ only in alpha.
            return new IndicatorOptions(this);
        }
    }
}
