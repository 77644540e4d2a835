/*
 * A Fresco drawee that keeps a list of image sources and, on load(), shows only the first one as a
 * URI string; setRadius rounds its corners through the drawee hierarchy.
 */
package com.wj.tencent.qcloud.tim.uikit.component.gatherimage;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * An image view with rounded corners that shows the images it is given: displayImage sets the
 * list, load shows it (the first image; the others are kept for a combined picture).
 */
public class SynthesizedRoundImageView extends SimpleDraweeView {
    private final List<Object> imageUrls = new ArrayList<>();

    public SynthesizedRoundImageView(Context context) {
        super(context);
    }

    public SynthesizedRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(radius));
    }

    public SynthesizedRoundImageView displayImage(List<Object> urls) {
        // Replaces the list rather than appending; a null argument leaves it empty, and returning
        // this lets a caller chain load().
        imageUrls.clear();
        if (urls != null) {
            imageUrls.addAll(urls);
        }
        return this;
    }

    public List<Object> getImageUrls() {
        // Returns the live internal list, so changes made through it affect the next load().
        return imageUrls;
    }

    public void load() {
        if (!imageUrls.isEmpty() && imageUrls.get(0) != null) {
            // String.valueOf accepts any source type, such as a Uri or a String; an empty list or
            // a null first entry leaves the current image in place.
            setImageURI(String.valueOf(imageUrls.get(0)));
        }
    }
}
