/*
 * Declares the callback that receives each new soft keyboard height.
 */
package ui.keyboard;

/**
 * Told when the soft keyboard's height changes.
 */
public interface KeyboardListener {
    void onKeyboardHeightChanged(int height);
}
