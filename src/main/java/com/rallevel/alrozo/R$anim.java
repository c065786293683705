/*
 * Holds integer IDs for animation resources, with one public static final int per animation name,
 * for use wherever an animation is looked up by ID.
 */
package com.rallevel.alrozo;

public final class R$anim {
    /**
     * The values run from 0x7f040000 to 0x7f04000d with no repeats, so each of the fourteen names
     * has its own ID.
     */
    public static final int anim_popwindow_dismiss=0x7f040000;
    public static final int anim_popwindow_show=0x7f040001;
    public static final int app_refresh_progress=0x7f040002;
    public static final int bottom_enter=0x7f040003;
    public static final int bottom_exit=0x7f040004;
    public static final int center_left=0x7f040005;
    public static final int loading_enter_anim=0x7f040006;
    public static final int loading_exit_anim=0x7f040007;
    public static final int more_progress=0x7f040008;
    public static final int photoview_zoom_out=0x7f040009;
    public static final int refresh_progress=0x7f04000a;
    public static final int right_center=0x7f04000b;
    public static final int sdk_app_refresh_progress=0x7f04000c;
    public static final int signin=0x7f04000d;

    public R$anim() {
    }
}
