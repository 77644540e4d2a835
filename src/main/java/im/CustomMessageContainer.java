/*
 * One-method target that a renderer hands its finished view to.
 */
package im;

import android.view.View;

/**
 * The place in a chat row where a custom message's renderer puts the view it built.
 */
public interface CustomMessageContainer {
    void setContentView(View view);
}
