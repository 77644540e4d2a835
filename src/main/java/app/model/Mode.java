/*
 * A fixed set of five modes, each with an index, an enabled flag and a legacy flag; MODES lists
 * them so that MODES[i].index equals i.
 */
package app.model;

public class Mode {

    //  @formatter:off
    public static final Mode MODE_0 = new Mode( 0, true,  false);
    /**
     * The only mode flagged legacy.
     */
    @Deprecated
    public static final Mode MODE_1 = new Mode( 1, true,  true);
    /**
     * The only mode created disabled.
     */
    public static final Mode MODE_2 = new Mode( 2, false, false);
    public static final Mode MODE_3 = new Mode( 3, true,  false);
    public static final Mode MODE_4 = new Mode( 4, true,  false);
    //  @formatter:on

    public static final Mode[] MODES = {
            MODE_0, MODE_1, MODE_2, MODE_3, MODE_4
    };


    public final int index;          //int index
    public final boolean enabled;    //boolean enabled
    public final boolean legacy;

    /**
     *  @param index                       int index
     *  @param enabled                     boolean enabled
     *  @param legacy                      boolean legacy
     */
    public Mode(int index, boolean enabled, boolean legacy) {
        this.index = index;
        this.enabled = enabled;
        this.legacy = legacy;
    }
}
