/*
 * Plain holder of up to four public fields: text, text2, value and title. Each constructor sets a
 * subset of them and leaves the rest null or 0.
 */
package com.rallevel.alrozo.other.api;

public class TextValueObj
{
    
    public TextValueObj(String text)
    {
        this.text = text;
    }

    public TextValueObj(String text, int value, String title)
    {
        this.text = text;
        this.value = value;
        this.title = title;
    }

    /**
     * Title comes first here, unlike the other constructors where text leads, so ("A", "B") gives
     * title A and text B.
     */
    public TextValueObj(String title, String text)
    {
        this.title = title;
        this.text = text;
    }

    public String text;
    public int value;
    public String title;
    public String text2;

    public TextValueObj(String text, String text2, int value)
    {
        this.text = text;
        this.text2 = text2;
        this.value = value;
    }

    public TextValueObj(String text, String text2, String title)
    {
        this.text = text;
        this.text2 = text2;
        this.title = title;
    }

    public TextValueObj()
    {
    }

}
