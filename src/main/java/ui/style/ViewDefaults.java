/*
 * Static constants used as styling defaults, including the two @ColorInt values that
 * IndicatorConfig's colors start from. The size constants are computed once, when the class
 * initializes, by passing dp values to DensityUtil.dp2px.
 */
package ui.style;

import ma.DensityUtil;

public class ViewDefaults
	{
	// ---- GLOBAL ----
	public static final boolean DEFAULT_ENABLED      = true;
	public static final boolean DEFAULT_ANIMATE      = true;
	public static final int     DEFAULT_DELAY_MS     = 5000;
	public static final int     DEFAULT_DURATION_MS  = 600;
	public static final int     DEFAULT_TRANSLUCENT_COLOR = 0x66FFFFFF;
	public static final int     DEFAULT_WHITE_COLOR  = 0xFFFFFFFF;

	// ---- INDICATOR ----
	public static final int DEFAULT_FILL_SIZE   = DensityUtil.dp2px(6);
	public static final int DEFAULT_STROKE_SIZE = DensityUtil.dp2px(6);
	public static final int DEFAULT_SHADOW_SIZE = DensityUtil.dp2px(6);
	public static final int DEFAULT_INSET_SIZE  = DensityUtil.dp2px(6);
	public static final int DEFAULT_INSETS_SIZE = DensityUtil.dp2px(6);
	/**
	 * DEFAULT_PADDING_SIZE uses 3 dp, where the other sizes use 6 dp.
	 */
	public static final int DEFAULT_PADDING_SIZE = DensityUtil.dp2px(3);

	}
