/*
 * Shared 3000 ms window for merging gifts and judging idleness.
 */
package gift.sending;

public class DelayConfig {
    public static final long DISPLAY_DELAY_MS = 3000;
}
