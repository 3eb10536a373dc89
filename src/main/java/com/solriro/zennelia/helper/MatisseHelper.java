/*
 * Lets an Activity or support Fragment pick images from the gallery or take a photo through the
 * Matisse library, after asking for camera and storage permissions with RxPermissions. The caller
 * is passed as a plain Object. checkCallingObjectSuitability rejects any other type, and
 * getActivity finds the host Activity for the permission request and the dialog. getMatisse or the
 * typed takePhoto overloads then start Matisse from the right host. Both flows end with
 * forResult(REQUEST_CODE_CHOOSE), so the caller receives the outcome in its own activity-result
 * callback under that code.
 */
package com.solriro.zennelia.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * 关于 matisse 的帮助类
 *
 */
@SuppressLint("CheckResult")
public class MatisseHelper {

    /**
     * The picker and the camera-only flow both use this request code, so a result handler cannot
     * tell them apart by code alone.
     */
    public static final int REQUEST_CODE_CHOOSE = 111;

    /**
     * 返回 相册对话框 构造器。
     * 供使用者暂存对话框，在以后某个时间进行展示 Show.
     *
     * @param mContext 调用触发的 Activity 或 fragment 中其中一个。
     */
    public static AlertDialog.Builder getAlertDialogBuilder(Object mContext, int maxSelectCount) {
        // Only builds the dialog, which the caller shows later. Item 0 of R.array.pick_photo takes
        // a photo and any other item opens the picker. The caller's type is checked only once an
        // item is tapped.
        return new AlertDialog.Builder(getActivity(mContext))
                .setItems(R.array.pick_photo, (dialog, which) -> {
                    if (which == 0) {
                        takePhoto(mContext);
                    } else {
                        toMatisse(mContext, maxSelectCount);
                    }
                });
    }

    /**
     * 拍照
     *
     * @param mContext 调用触发的 Activity 或 fragment 中其中一个。
     */
    public static void takePhoto(Object mContext) {
        // Throws before any permission prompt if the caller is null or is not an Activity or
        // support Fragment.
        checkCallingObjectSuitability(mContext);

        // RxPermissions emits true only when every requested permission is granted. If either one
        // is refused, a toast is shown and nothing opens.
        new RxPermissions(getActivity(mContext))
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        executeTakePhoto(mContext, REQUEST_CODE_CHOOSE);
                    } else {
                        ToastUtils.showShort(App.getContext(), "请授权");
                    }
                });
    }

    /**
     * 打开 相册界面
     *
     * @param mContext 调用触发的 Activity 或 fragment 中其中一个。
     */
    public static void toMatisse(Object mContext, int maxSelectCount) {
        checkCallingObjectSuitability(mContext);

        new RxPermissions(getActivity(mContext))
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Picker settings: images only, numbered selection, and a camera entry in
                        // the grid that uses the fixed file provider authority. It also allows at
                        // most maxSelectCount items, shows three columns, stays in portrait and
                        // scales thumbnails by 0.85.
                        getMatisse(mContext).choose(MimeType.ofImage())
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.solriro.duokexiao" + ".fileprovider"))
                                .maxSelectable(maxSelectCount)
                                .spanCount(3)
                                .showSingleMediaType(true)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .forResult(REQUEST_CODE_CHOOSE);
                    } else {
                        ToastUtils.showShort(App.getContext(), "请授权");
                    }
                });

    }

    /**
     * 拍照工作
     *
     * @param context     调用触发的 Activity 或 fragment 中其中一个。
     * @param requestCode 请求码
     */
    private static void executeTakePhoto(@NonNull Object context, int requestCode) {
        //创建拍照的逻辑
        if (context instanceof Activity) {
            // Dispatches to the typed overload so Matisse starts from the matching host and the
            // result returns to it; other types were already rejected by the check in
            // takePhoto(Object).
            takePhoto((Activity) context, requestCode);
        } else if (context instanceof Fragment) {
            takePhoto((Fragment) context, requestCode);
        }
    }

    /**
     * 拍照
     *
     * @param activity    正在执行拍照工作的 Activity
     * @param requestCode 请求码
     */
    public static void takePhoto(Activity activity, int requestCode) {
        // Configures a camera-only request with the same capture strategy as the picker.
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .capture(true)
                .onlyCapture(true)
                .captureStrategy(new CaptureStrategy(true, "com.solriro.duokexiao" + ".fileprovider"))
                .forResult(requestCode);
    }

    /**
     * 拍照
     *
     * @param fragment    正在执行拍照工作的 Fragment
     * @param requestCode 请求码
     */
    public static void takePhoto(Fragment fragment, int requestCode) {
        Matisse.from(fragment)
                .choose(MimeType.ofImage())
                .capture(true)
                .onlyCapture(true)
                .captureStrategy(new CaptureStrategy(true, "com.solriro.duokexiao" + ".fileprovider"))
                .forResult(requestCode);
    }

    /**
     * 获取当前传入对象的 Matisse 对象
     *
     * @param context 调用触发的 Activity 或 fragment 中其中一个。
     * @return 对应的 Matisse 对象
     */
    private static Matisse getMatisse(@NonNull Object context) {
        // Throws for any other type, but callers reach this only after
        // checkCallingObjectSuitability.
        if (context instanceof Activity) {
            return Matisse.from((Activity) context);
        } else if (context instanceof Fragment) {
            return Matisse.from((Fragment) context);
        } else {
            throw new IllegalArgumentException("unSupport argument type ！");
        }
    }

    /**
     * 对 触发对象进行适用安全检查( 即条件是否符合 )
     *
     * @param context 使用 Matisse 的 Activity 或者 Fragment
     */
    private static void checkCallingObjectSuitability(@Nullable Object context) {
        if (context == null) {
            throw new NullPointerException("Activity or Fragment should not be null");
        }

        boolean isActivity = context instanceof Activity;
        boolean isSupportFragment = context instanceof Fragment;
        // A framework android.app.Fragment gets its own message because Matisse.from is called
        // only with an Activity or a support Fragment.
        boolean isAppFragment = context instanceof android.app.Fragment;

        if (!(isActivity || isSupportFragment)) {
            if (isAppFragment)
                throw new IllegalArgumentException("Matisse needs android.support.v4.app.Fragment but not android.app.Fragment");
            else {//不支持类型
                throw new IllegalArgumentException("Caller must be an Activity or a Fragment.");
            }
        }
    }

    /**
     * 获取传入Activity / 或者 Fragment 对应的 Activity
     *
     * @param context 需要获取对应 Activity 的对象
     * @return 如 context 是 Activity 则直接返回， 如为 Fragment 则返回其正在挂靠的 Activity 并可能返回null
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static Activity getActivity(@NonNull Object context) {
        // Unlike the other methods, this also accepts a framework Fragment. It returns null for
        // any other type, and also for a fragment that is not attached to an activity.
        if (context instanceof Activity) return (Activity) context;
        if (context instanceof Fragment) return ((Fragment) context).getActivity();
        if (context instanceof android.app.Fragment) {
            return ((android.app.Fragment) context).getActivity();
        }
        return null;
    }
}
