/*
 * Holds integer IDs for ten custom attribute names, each a distinct value from 0x7f010000 to
 * 0x7f010009.
 */
package com.rallevel.alrozo;

public final class R$attr {
    /**
     * IDs do not follow file order: border_thickness is 0x7f010000 and this entry is 0x7f010001,
     * so never derive one ID from another.
     */
    public static final int border_inside_color=0x7f010001;
    public static final int border_outside_color=0x7f010002;
    public static final int border_thickness=0x7f010000;
    public static final int circle_color=0x7f010004;
    public static final int circle_width=0x7f010003;
    public static final int max_time=0x7f010005;
    public static final int redus_color=0x7f010008;
    public static final int text_color=0x7f010007;
    public static final int text_redus=0x7f010009;
    public static final int text_size=0x7f010006;

    public R$attr() {
    }
}
