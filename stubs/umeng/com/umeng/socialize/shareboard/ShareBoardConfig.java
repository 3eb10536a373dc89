// Stand-in for Umeng share (com.umeng.socialize.shareboard.ShareBoardConfig): how the share board looks.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int BG_SHAPE_NONE = 0;

    public int shareboardPosition = SHAREBOARD_POSITION_BOTTOM;
    public boolean titleVisibility = true;

    /**
     * Ignores the shape in this stub; Umeng's config keeps it for menu item backgrounds.
     */
    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        return this;
    }

    public ShareBoardConfig setShareboardPostion(int position) {
        this.shareboardPosition = position;
        return this;
    }

    public ShareBoardConfig setTitleVisibility(boolean visibility) {
        this.titleVisibility = visibility;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visibility) {
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visibility) {
        return this;
    }
}
