// Stand-in for Umeng share (com.umeng.socialize.shareboard.SnsPlatform): one button of the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mShowWord;
    public String mKeyword;
    public String mIcon;
    public String mGrayIcon;
}
