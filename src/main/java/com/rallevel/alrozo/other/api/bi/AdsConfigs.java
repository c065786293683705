/*
 * Holds display settings for a promoted content block: a left main title, a right secondary title
 * with its own colour, lists of description icons and texts, and button text. Fields are public
 * and also reachable through plain getters and setters, which store and return the given
 * references without copying.
 */
package com.rallevel.alrozo.other.api.bi;

import java.util.List;

public class AdsConfigs {

    public String titleLeftTXT	; // 左侧主标题
    public String titleRightTXT; // 右侧辅标题

    public String titleRightColor; // 右侧辅标题字体颜色

    /**
     * Nothing here ties this list to descriptionTXT, so the two may differ in length or be null
     * independently.
     */
    public List<String> descriptionIcon; // 描述icon

    public List<String> descriptionTXT	; // 描述文案

    public String buttonTXT; // 按钮文案

    public String getButtonTXT() {
        return buttonTXT;
    }

    public List<String> getDescriptionIcon() {
        return descriptionIcon;
    }

    public List<String> getDescriptionTXT() {
        return descriptionTXT;
    }

    public String getTitleLeftTXT() {
        return titleLeftTXT;
    }

    public String getTitleRightColor() {
        return titleRightColor;
    }

    public String getTitleRightTXT() {
        return titleRightTXT;
    }

    public void setButtonTXT(String buttonTXT) {
        this.buttonTXT = buttonTXT;
    }

    public void setDescriptionIcon(List<String> descriptionIcon) {
        this.descriptionIcon = descriptionIcon;
    }

    public void setDescriptionTXT(List<String> descriptionTXT) {
        this.descriptionTXT = descriptionTXT;
    }

    public void setTitleLeftTXT(String titleLeftTXT) {
        this.titleLeftTXT = titleLeftTXT;
    }

    public void setTitleRightColor(String titleRightColor) {
        this.titleRightColor = titleRightColor;
    }

    public void setTitleRightTXT(String titleRightTXT) {
        this.titleRightTXT = titleRightTXT;
    }

}
