/*
 * Pairs a media file path, fixed at construction, with a selection flag that starts false and
 * changes only through setSelected.
 */
package com.gardevel.statusdownloaderforwhatsapp.Model;

public class WhatsappImageModel {
    private String path;
    private boolean isSelected=false;

    public WhatsappImageModel(String path) {
        this.path=path;
    }

    public String getPath() {
        return this.path;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

}
