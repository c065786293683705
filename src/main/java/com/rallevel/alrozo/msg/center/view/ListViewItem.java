/*
 * Declares an empty class with no fields or methods.
 */
package com.rallevel.alrozo.msg.center.view;

public class ListViewItem {
}
