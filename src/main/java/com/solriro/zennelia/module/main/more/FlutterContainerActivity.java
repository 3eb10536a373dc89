/*
 * Hosts a Flutter screen chosen by an integer route type in the launching intent, plus an optional
 * code. onCreate registers plugins, reads both extras and makes the status bar transparent. With a
 * route it shows the window; without one it hides the window and opens the welcome screen. The
 * method call handler is created last, and onNewIntent calls it. onDestroy posts a sync event for
 * the management center, server address and shop routes, and may log the account out on the server
 * address route.
 */
package com.solriro.zennelia.module.main.more;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.Window;
import android.view.WindowManager;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.helper.ClearManager;
import com.solriro.zennelia.module.main.welcome.WelcomeActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;

import io.flutter.app.FlutterFragmentActivity;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FlutterContainerActivity extends FlutterFragmentActivity {
    //用于区别是哪一个路由的枚举类
    @IntDef({FLUTTER_TYPE_NONE, FLUTTER_TYPE_MANAGEMENT_CENTER, FLUTTER_TYPE_SERVER_ADDRESS, FLUTTER_TYPE_WEB_VIEW, FLUTTER_TYPE_PRINTER, FLUTTER_TYPE_MALL, FLUTTER_TYPE_MALL_BOUGHT,FLUTTER_TYPE_PAYMENT_SUMMARY,
            FLUTTER_TYPE_NEW_CLIENT_LIST, FLUTTER_TYPE_SHOP})
    @Retention(RetentionPolicy.SOURCE)
    @interface FlutterUrlType {

    }

    /**
     * Route values run from 1 to 10; NONE is also what onCreate uses when the intent carries no
     * type.
     */
    public static final int FLUTTER_TYPE_NONE = 1;
    public static final int FLUTTER_TYPE_MANAGEMENT_CENTER = 2;
    public static final int FLUTTER_TYPE_SERVER_ADDRESS = 3;
    public static final int FLUTTER_TYPE_WEB_VIEW = 4;
    public static final int FLUTTER_TYPE_PRINTER = 5;
    public static final int FLUTTER_TYPE_MALL = 6;
    public static final int FLUTTER_TYPE_MALL_BOUGHT = 7;
    public static final int FLUTTER_TYPE_PAYMENT_SUMMARY = 8;
    public static final int FLUTTER_TYPE_NEW_CLIENT_LIST = 9;
    public static final int FLUTTER_TYPE_SHOP = 10;


    public static final String METHOD_CHANNEL_TOKEN = "com.solriro.flutter/system";
    public int flutterUrlType = FLUTTER_TYPE_NONE;
    /**
     * Stays -1 unless the launching intent carried flutter_code.
     */
    public int flutterCode = -1;
    /**
     * Public and set outside this class; here it is only read in onDestroy.
     */
    public boolean isClickAddress = false;
    private FlutterMethodCallHandler flutterMethodCallHandler;
    public static final int WRITE_EXTERNAL_STORAGE_CODE = 111;

    /**
     * The extra key "VALUE_INT" must match the key onCreate reads.
     */
    public static void JumpFlutterContainerActivity(Context context, @FlutterUrlType int type) {
        Intent intent = new Intent(context, FlutterContainerActivity.class);
        intent.putExtra("VALUE_INT", type);
        context.startActivity(intent);
    }

    /**
     * Puts the same extra but returns the intent, so the caller starts it itself.
     */
    public static Intent getFlutterContainerActivityIntent(Context context, @FlutterUrlType int type) {
        Intent intent = new Intent(context, FlutterContainerActivity.class);
        intent.putExtra("VALUE_INT", type);
        return intent;
    }

    /**
     * Also puts flutter_code, which onCreate reads into flutterCode.
     */
    public static void JumpFlutterContainerActivity(Context context, @FlutterUrlType int type, int code) {
        Intent intent = new Intent(context, FlutterContainerActivity.class);
        intent.putExtra("VALUE_INT", type);
        intent.putExtra("flutter_code", code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plugins are registered before the method call handler is created further down.
        GeneratedPluginRegistrant.registerWith(this);
        flutterUrlType = getIntent().getIntExtra("VALUE_INT", FLUTTER_TYPE_NONE);
        flutterCode = getIntent().getIntExtra("flutter_code", -1);
        // setStatusBarColor exists only from API 21 on, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        if (flutterUrlType != FLUTTER_TYPE_NONE) {
            WindowManager.LayoutParams windowManager = getWindow().getAttributes();
            windowManager.alpha = 1.0f;
            getWindow().setAttributes(windowManager);
        } else {
            //当处于一个无页面 无路径的情况下 跳转到欢迎页
            WindowManager.LayoutParams windowManager = getWindow().getAttributes();
            // Alpha 0 makes this window invisible while WelcomeActivity opens on top; this
            // activity is not finished here.
            windowManager.alpha = 0.0f;
            getWindow().setAttributes(windowManager);
            Intent intent = new Intent(this, WelcomeActivity.class);
            startActivity(intent);
        }
        // Created after both extras are read.
        flutterMethodCallHandler = new FlutterMethodCallHandler(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Skipped when the handler was never created.
        if (flutterMethodCallHandler != null) {
            flutterMethodCallHandler.setState();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant array is empty when the request is interrupted; only the first result is
        // checked, and requestCode is not compared.
        if (grantResults.length <= 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            //用户拒绝授权
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy also runs when Android recreates the activity, for example after a
        // configuration change, so the event can be posted more than once.
        if (flutterUrlType == FLUTTER_TYPE_MANAGEMENT_CENTER ||
                flutterUrlType == FLUTTER_TYPE_SERVER_ADDRESS ||
                flutterUrlType == FLUTTER_TYPE_SHOP) {
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_FLUTTER_UPDATE_SYNC));
            // Logout needs all three: the server address route, isClickAddress true, and a
            // non-null company.
            if (flutterUrlType == FLUTTER_TYPE_SERVER_ADDRESS && isClickAddress) {
                if (AppServiceManager.getUserInfoService().getCompany() != null) {
                    ClearManager.getInstance().logoutAccount();
                }
            }
        }
    }

}
