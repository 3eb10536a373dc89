/*
 * Asks the staff service to produce a mini-program image at a fresh timestamped PNG path, shows
 * that file once the service reports success, and lets the user share it or copy it into the
 * system media store. onActivityCreate reads the staff amount and shop id extras, then loadData
 * picks a directory, creates the File and runs the service call through RxUtils schedulers. Its
 * callback either loads the image or offers a dialog to retry or close. The file field is shared
 * by loading, sharing, saving and onDestroy. isSave and imagePath record a finished gallery
 * insert, so a repeated save does not insert again and onDestroy keeps the file.
 */
package com.solriro.zennelia.module.main.more.staff;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.FileUtils;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.helper.PopUpMenuHelper;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public class NewStaffByWeChatMiniProgramActivity extends BaseActivity {

    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.iv_image)
    FrescoImageView ercodeView;
    @BindView(R.id.btn_share)
    StateButton btnShare;
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    /**
     * Staff count from the VALUE_INT extra, or ErrorNum (-1) when the extra is absent; it is
     * passed unchanged to the image request.
     */
    private int staffAmount;
    /**
     * Shop id from the SHOP_ID extra, with the same -1 default, also forwarded unchanged.
     */
    private int shopId;
    /**
     * Target PNG for the current load. Every loadData call, including a retry, reassigns it, and
     * share, saveFile and onDestroy all read it.
     */
    private File file;
    public static final int ErrorNum = -1;
    /**
     * Set after a successful media-store insert; while it is true, onDestroy leaves the file on
     * disk.
     */
    private boolean isSave;
    /**
     * Uri string returned by insertImage. A non-empty value means the image was already saved, so
     * later saves only show the success message.
     */
    private String imagePath;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        staffAmount = getIntent().getIntExtra("VALUE_INT", ErrorNum);
        shopId = getIntent().getIntExtra("SHOP_ID", ErrorNum);

        // loadData only schedules the request; the response comes back later through the callback,
        // after setupView has run.
        loadData();

        setupView();
    }

    private void setupView() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
        // Height is the screen width minus 2 × 15dp. For example, a 1080px-wide screen at density
        // 3 gives 1080 − 90 = 990px.
        lp.height = DensityUtil.getScreenW(mContext) - 2 * DensityUtil.dip2px(mContext, 15);
        cardView.setLayoutParams(lp);

        btnShare.setOnClickListener(v -> share());
        toolbar.setOnRightClickListener(v -> {
            showMenu();
        });
    }

    private void showMenu() {
        PopupMenu popupMenu = PopUpMenuHelper.getRightPopMenu(toolbar, R.menu.menu_staff_we_chat);
        // Only the save item has an action. Returning false leaves the click unconsumed for
        // PopupMenu.
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_save_phone:
                    saveFile();
                    break;
            }
            return false;
        });
        popupMenu.show();

    }

    private void saveFile() {
        try {
            // The insert happens once: an imagePath set by an earlier save skips straight to the
            // success message.
            if (TextUtils.isEmpty(imagePath)) {
                String absolutePath = file.getAbsolutePath();
                // insertImage copies the file into the media store, using its absolute path as
                // both name and description. It returns null on failure, which the next check
                // handles.
                imagePath = MediaStore.Images.Media.insertImage(getContentResolver(),
                        absolutePath, absolutePath, null);
                if (TextUtils.isEmpty(imagePath)) {
                    showMessage("图片保存失败");
                    return;
                }
                // Also asks the media scanner to index the original file path.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + absolutePath)));
                isSave = true;
            }
            showMessage("图片保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("图片保存失败");
        }
    }

    private void share() {
        if (file != null) {
            FileUtils.shareFile(mContext, "小程序二维码", file.getAbsolutePath(), "image");
        } else {
            showMessage("文件分享失败");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_staff_by_wechat_mini_program;
    }


    @Override
    protected void onDestroy() {
        // Deletes the image unless it was saved to the gallery. Only the file currently held in
        // the field is checked.
        if (file != null && file.exists() && !isSave) {
            file.delete();
        }
        super.onDestroy();
    }

    private void loadData() {
        File fileDirectory;
        // Emulated external storage gets a folder under the external storage root; otherwise the
        // app's private files directory is used.
        if (Environment.isExternalStorageEmulated()) {
            String sdCardPath = Environment.getExternalStorageDirectory() + File.separator +  "app_wechat_mini_program";
            fileDirectory = new File(sdCardPath);
        } else {
            String dataPath = getFilesDir() + File.separator + "app_wechat_mini_program";
            fileDirectory = new File(dataPath);
        }

        if (!fileDirectory.exists()) {
            // mkdir creates only the last path segment; its parent is a storage root.
            fileDirectory.mkdir();
        }

        // The millisecond timestamp gives each load, including retries, its own file name.
        file = new File(fileDirectory, System.currentTimeMillis() + ".png");

        // A true result loads the local file into the image view. A false result opens a dialog:
        // the positive button reruns loadData with a new file, and the negative button finishes
        // the activity.
        OnProgressRequestCallback<BaseResponse<Boolean>> callback = new OnProgressRequestCallback<BaseResponse<Boolean>>(this, false) {
            @Override
            public void onResponse(BaseResponse<Boolean> response) {
                if (response.getResult()) {
                    ercodeView.loadView(Uri.fromFile(file));
                } else {
                    new AlertDialog.Builder(mContext)
                            .setMessage("数据加载失败，是否重试？")
                            .setPositiveButton("是", (dialog, which) -> loadData())
                            .setNegativeButton("否", (dialog, which) -> finish()).show();
                }
            }
        };


        Observable.create(new ObservableOnSubscribe<BaseResponse<Boolean>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<Boolean>> e) throws Exception {
                // A blocking service call made inside subscribe, which receives the target path
                // and returns success as a boolean. The result is wrapped in a BaseResponse with
                // code 0 so the shared callback type can handle it.
                boolean result = AppServiceManager.getStaffService().getMiniProgramImage(staffAmount,
                        file.getAbsolutePath(), shopId);
                e.onNext(BaseResponse.create(result, 0, ""));
                e.onComplete();
            }
        }).compose(RxUtils.applySchedulers()).subscribe(callback);

        // Adds the subscription to the activity's disposables collection.
        getDisposables().add(callback.getDisposable());

    }
}
