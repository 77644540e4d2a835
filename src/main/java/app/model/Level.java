/*
 * Models levels 0 to 10, each marked sticky or not. The fixed instances sit in LEVELS at the index
 * equal to their level, followed by a sticky level 10 in the final slot.
 */
package app.model;

public class Level {
    //  @formatter:off
    public static final Level LEVEL_0       = new Level(0, false);
    public static final Level LEVEL_1       = new Level(1, true);
    public static final Level LEVEL_2       = new Level(2, false);
    public static final Level LEVEL_3       = new Level(3, true);
    public static final Level LEVEL_4       = new Level(4, false);
    public static final Level LEVEL_5       = new Level(5, true);
    public static final Level LEVEL_6       = new Level(6, false);
    public static final Level LEVEL_7       = new Level(7, true);
    public static final Level LEVEL_8       = new Level(8, false);
    public static final Level LEVEL_9       = new Level(9, true);
    public static final Level LEVEL_10      = new Level(10, false);
    public static final Level LEVEL_10_FIXED = new Level(10, true);
    //  @formatter:on

    public static final Level[] LEVELS = {
          LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7, LEVEL_8, LEVEL_9, LEVEL_10, LEVEL_10_FIXED
    };

    public final int level;           // int level
    public final boolean sticky;      // 是否被设置为粘性 level

    /**
     *  @param level                int level
     *  @param sticky               是否被设置为粘性 level
     */
    public Level(int level, boolean sticky) {
        this.level = level;
        this.sticky = sticky;
    }

    /**
     * Returns true when this level is lower, or when it is equal and either not sticky or LEVEL_9:
     * LEVEL_2 covers LEVEL_2, LEVEL_3 does not cover LEVEL_3, and LEVEL_5 does not cover LEVEL_2.
     */
    public boolean covers(Level level) {
        return this.level < level.level ? true : (!sticky || LEVEL_9 == this) && this.level == level.level;
    }

    public Level next() {
        // A non-sticky level steps to the next array slot, so LEVEL_10 becomes LEVEL_10_FIXED; a
        // sticky level stays where it is.
        return !sticky ? LEVELS[level + 1] : this;
    }

    public Level previous() {
        if (sticky) {
            // A sticky level steps back one slot and falls to LEVEL_0 when that slot is also
            // sticky, so LEVEL_10_FIXED goes to LEVEL_9 and then to LEVEL_0.
            Level level = LEVELS[this.level - 1];
            return !level.sticky ? level : LEVEL_0;
        } else {
            return this;
        }
    }
}
