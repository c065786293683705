/*
 * Each index constant selects a position in its matching int array, so CircleTimeView_circle_width
 * = 0 picks 2130771971.
 */
package com.rallevel.alrozo;

public final class R$styleable {
  public static final int CircleTimeView_circle_color = 1;
  public static final int CircleTimeView_circle_width = 0;
  public static final int CircleTimeView_max_time = 2;
  public static final int CircleTimeView_redus_color = 5;
  public static final int CircleTimeView_text_color = 4;
  public static final int CircleTimeView_text_redus = 6;
  public static final int CircleTimeView_text_size = 3;
  /**
   * Seven entries, indexed 0 to 6; CircleTimeView_text_redus = 6 picks the last, 2130771977.
   */
  public static final int[] CircleTimeView = { 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977 };
  public static final int roundedimageview_border_inside_color = 1;
  public static final int roundedimageview_border_outside_color = 2;
  public static final int roundedimageview_border_thickness = 0;
  public static final int[] roundedimageview = { 2130771968, 2130771969, 2130771970 };
}
