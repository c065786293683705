/*
 * Mutable holder with four public fields (text, text2, value, title) filled through overloaded
 * constructors. Any field that the chosen constructor leaves out stays null, or 0 for value.
 */
package com.rallevel.alrozo.api;

public class TextValueObj {
    public TextValueObj() {
    }

    public TextValueObj(String text) {
        this.text = text;
    }

    public TextValueObj(String text, String text2, int value) {
        this.text = text;
        this.text2 = text2;
        this.value = value;
    }

    /**
     * Unlike the other constructors, the first argument here is the title, not the text.
     */
    public TextValueObj(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public TextValueObj(String text, int value, String title) {
        this.text = text;
        this.value = value;
        this.title = title;
    }

    /**
     * Has the same arity as the (String, String, int) constructor; the type of the last argument
     * decides which of the two runs.
     */
    public TextValueObj(String text, String text2, String title) {
        this.text = text;
        this.text2 = text2;
        this.title = title;
    }

    public String text;
    public String text2;
    public int value;
    public String title;
}
