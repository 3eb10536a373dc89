// Stand-in for Umeng share (com.umeng.socialize.ShareAction): a share board dialog; sharing reports that the platform app is not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/**
 * open() shows the added buttons in a dialog and passes the clicked one to the board callback.
 * share() calls onStart and then onError with Umeng's "not installed" error (2008): neither WeChat
 * nor QQ can be reached here, so a share never reports success.
 */
public class ShareAction {

    private final Activity activity;
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private Object media;
    private AlertDialog board;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction addButton(String showword, String keyword, String icon, String grayicon) {
        SnsPlatform button = new SnsPlatform();
        button.mShowWord = showword;
        button.mKeyword = keyword;
        button.mIcon = icon;
        button.mGrayIcon = grayicon;
        buttons.add(button);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public void share() {
        if (platform == null || media == null) throw new IllegalStateException("share needs a platform and media");
        final UMShareListener listener = callback;
        // With no callback, share ends here and nothing is shared, whereas the real action still
        // starts the share.
        if (listener == null) return;
        final SHARE_MEDIA target = platform;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(target);
            listener.onError(target, new Throwable("错误码：2008 错误信息：没有安装应用"));
        });
    }

    public void open(ShareBoardConfig config) {
        if (activity.isFinishing()) return;
        String[] labels = new String[buttons.size()];
        // Only each button's show word is listed, so the icons passed to addButton are never
        // drawn, unlike the real share board.
        for (int i = 0; i < labels.length; i++) labels[i] = buttons.get(i).mShowWord;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(labels, (dialog, which) -> {
                    dialog.dismiss();
                    if (boardListener != null) boardListener.onclick(buttons.get(which), null);
                });
        if (config != null && config.titleVisibility) builder.setTitle("分享到");
        board = builder.create();
        if (config != null && config.shareboardPosition == ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM
                && board.getWindow() != null) {
            board.getWindow().setGravity(Gravity.BOTTOM);
        }
        board.show();
    }

    public void close() {
        if (board != null && board.isShowing()) board.dismiss();
    }
}
