/*
 * A mutable set of indicator styling values: colors, stroke, padding, corner radius, orientation,
 * a single insets size and a four-sided Insets object, plus an enabled flag. Fields start from
 * ViewDefaults constants or zero, and each setter returns the config so calls can chain.
 * getInsetsValue is the only getter with a side effect: it creates default Insets on first use.
 */
package ui.style;

import androidx.annotation.ColorInt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IndicatorConfig
	{
	/**
	 * The default 1 equals Side.TOP.
	 */
	public int orientation = 1;

	/**
	 * A source-retention annotation whose int constants name sides. setOrientation still takes any
	 * int.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Side
		{
		int LEFT = 0;
		int TOP = 1;
		int RIGHT = 2;
		}

	public static class Insets
		{
		public int left;
		public int top;
		public int right;
		public int bottom;

		/**
		 * The no-argument form chains down to four equal sides of ViewDefaults.DEFAULT_INSET_SIZE.
		 */
		public Insets()
			{
			this(ViewDefaults.DEFAULT_INSET_SIZE);
			}

		public Insets(int size)
			{
			this(size, size, size, size);
			}

		public Insets(int left, int top, int right, int bottom)
			{
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
			}
		}

	public int shadowColor = ViewDefaults.DEFAULT_SHADOW_SIZE;
	public int fillColor   = ViewDefaults.DEFAULT_FILL_SIZE;
	public int strokeColor = ViewDefaults.DEFAULT_STROKE_SIZE;
	/**
	 * strokeWidth and cornerRadius start at 0, and insetsValue stays null until getInsetsValue
	 * fills it.
	 */
	public int strokeWidth;
	public Insets insetsValue;
	@ColorInt
	public int startColor = ViewDefaults.DEFAULT_TRANSLUCENT_COLOR;
	@ColorInt
	public int endColor   = ViewDefaults.DEFAULT_WHITE_COLOR;
	public int padding    = ViewDefaults.DEFAULT_PADDING_SIZE;
	/**
	 * insets is a single int kept separately from insetsValue; setting one leaves the other
	 * unchanged.
	 */
	public int insets = ViewDefaults.DEFAULT_INSETS_SIZE;
	public int cornerRadius;
	public boolean enabled = ViewDefaults.DEFAULT_ENABLED;

	public IndicatorConfig()
		{
		}

	public boolean isEnabled()
		{
		return enabled;
		}

	public int getCornerRadius()
		{
		return cornerRadius;
		}

	public int getOrientation()
		{
		return orientation;
		}

	public int getInsets()
		{
		return insets;
		}

	public int getStrokeWidth()
		{
		return strokeWidth;
		}

	public int getShadowColor()
		{
		return shadowColor;
		}

	public Insets getInsetsValue()
		{
		// The first call stores a default Insets, so later calls return that same object and edits
		// to its fields stay in the config.
		if (insetsValue == null)
			{
			setInsetsValue(new Insets());
			}
		return insetsValue;
		}

	public int getStartColor()
		{
		return startColor;
		}

	public int getFillColor()
		{
		return fillColor;
		}

	public int getPadding()
		{
		return padding;
		}

	public int getEndColor()
		{
		return endColor;
		}

	public int getStrokeColor()
		{
		return strokeColor;
		}

	public IndicatorConfig setEnabled(boolean enabled)
		{
		this.enabled = enabled;
		return this;
		}

	public IndicatorConfig setCornerRadius(int cornerRadius)
		{
		this.cornerRadius = cornerRadius;
		return this;
		}

	public IndicatorConfig setOrientation(int orientation)
		{
		this.orientation = orientation;
		return this;
		}

	public IndicatorConfig setInsets(int insets)
		{
		this.insets = insets;
		return this;
		}

	public IndicatorConfig setStrokeWidth(int strokeWidth)
		{
		this.strokeWidth = strokeWidth;
		return this;
		}

	public IndicatorConfig setShadowColor(int shadowColor)
		{
		this.shadowColor = shadowColor;
		return this;
		}

	public IndicatorConfig setInsetsValue(Insets insetsValue)
		{
		this.insetsValue = insetsValue;
		return this;
		}

	public IndicatorConfig setStartColor(int startColor)
		{
		this.startColor = startColor;
		return this;
		}

	public IndicatorConfig setFillColor(int fillColor)
		{
		this.fillColor = fillColor;
		return this;
		}

	public IndicatorConfig setPadding(int padding)
		{
		this.padding = padding;
		return this;
		}

	public IndicatorConfig setEndColor(int endColor)
		{
		this.endColor = endColor;
		return this;
		}

	public IndicatorConfig setStrokeColor(int strokeColor)
		{
		this.strokeColor = strokeColor;
		return this;
		}
	}
