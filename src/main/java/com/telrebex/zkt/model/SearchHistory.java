package com.telrebex.zkt.model;

/**
 * A search kept in the local NiceDB: type 0 college, 1 specialty, 2 video.
 */
public class SearchHistory {

    private String text;
    private int type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The value is not range-checked here, so anything other than 0, 1 or 2 is stored as given.
     */
    public void setType(int type) {
        this.type = type;
    }
}
