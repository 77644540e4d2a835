/*
 * Wraps one KeyboardListener in a public field set by the constructor.
 */
package ui.keyboard;

public class ListenerHolder {

	public KeyboardListener listener;

	public ListenerHolder(KeyboardListener listener) {
		this.listener = listener;
	}
}
