/*
 * Wraps one KeyboardHost reference in a public field set by the constructor.
 */
package ui.keyboard;

public class Holder {

	public KeyboardHost host;

	public Holder(KeyboardHost host) {
		this.host = host;
	}
}
