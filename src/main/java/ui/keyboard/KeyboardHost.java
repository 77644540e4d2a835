package ui.keyboard;

/**
 * A screen whose layout follows the soft keyboard.
 */
public interface KeyboardHost {
}
