/*
 * Single global switch, read and written statically; on by default.
 */
package pushsetup;

/**
 * Push switches set at start-up: enabled is the app's on/off for vendor push channels.
 */
public class PushConfig {
    public static boolean enabled = true;
}
