/*
 * Uses the parent's context and resolves layout params against the parent, but passes false so
 * that the caller attaches the view.
 */
package viewinflater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates an item layout for a parent without attaching it.
 */
public class ViewInflater {

    public static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
