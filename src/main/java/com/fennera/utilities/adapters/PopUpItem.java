package com.fennera.utilities.adapters;

/**
 * One row of a popup menu: an icon drawable and a title string, both as resource ids.
 */
public class PopUpItem {

    private final int mImageId;
    private final int mTitleId;

    public PopUpItem(int imageId, int titleId) {
        this.mImageId = imageId;
        this.mTitleId = titleId;
    }

    public int getImageId() {
        return mImageId;
    }

    public int getTitleId() {
        return mTitleId;
    }
}
