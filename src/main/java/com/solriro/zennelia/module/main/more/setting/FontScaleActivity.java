/*
 * Lets the user pick one of the text sizes from the text_size array. If the screen closes with a
 * different size from the one it opened with, it applies the new font scale and restarts the app
 * at MainActivity. onActivityCreate records the starting flag and fills the list, and
 * FontScaleAdapter saves each choice under key_font_scale. onDestroy reads the flag again, maps it
 * to a scale and calls applyFontScale.
 */
package com.solriro.zennelia.module.main.more.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.ListViewCompat;
import android.util.DisplayMetrics;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.AppCallback;
import com.solriro.zennelia.common.utils.Preference;
import com.solriro.zennelia.domain.PreferenceManager;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FontScaleActivity extends BaseActivity {
    @BindView(R.id.lv)
    ListViewCompat lv;

    private FontScaleAdapter adapter;
    private Preference preference;
    private int currentTextSizeFlag;//记录启动activity时当前字体大小标识（0：小，1：中，2：大，3：特大）

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        preference = PreferenceManager.getAccountPreference(App.getContext());
        // Captured once, so that onDestroy can tell whether the choice changed while this screen
        // was open.
        currentTextSizeFlag = UserConfigInfoHelper.Companion.getInstance(App.getContext()).getFontScale();
        // Copied into an ArrayList, so the adapter gets a resizable list rather than the
        // fixed-size Arrays.asList view.
        List<String> textSizeList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.text_size)));
        // The adapter reads the stored selection under key_font_scale, with index 1 (medium) as
        // the default passed in.
        adapter = new FontScaleAdapter(textSizeList,
                mContext,R.layout.item_font_scale,
                preference,
                "key_font_scale",
                1);
        lv.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        //退出页面时字体大小有所改变才重启
        int fontScale = UserConfigInfoHelper.Companion.getInstance(App.getContext()).getFontScale();
        // The flags map to scales as follows: 0 to 0.875, 1 to 1.0, 2 to 1.125 and 3 to 1.25. Any
        // other flag skips the restart.
        if (fontScale != currentTextSizeFlag) {
            switch (fontScale) {
                case 0:
                    applyFontScale(mContext, 0.875f);
                    break;
                case 1:
                    applyFontScale(mContext, 1.0f);
                    break;
                case 2:
                    applyFontScale(mContext, 1.125f);
                    break;
                case 3:
                    applyFontScale(mContext, 1.25f);
                    break;
                default:
            }
        }
        super.onDestroy();
    }

    //应用程序缩放比例
    public void applyFontScale(Context context, float fontScale) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Configuration config = context.getResources().getConfiguration();
        // fontScale is set on the Configuration that the resources return. From API 17,
        // createConfigurationContext is called with it; below 17, updateConfiguration applies it
        // with the current display metrics.
        config.fontScale = fontScale;
        if (Build.VERSION.SDK_INT >= 17) {
            context.createConfigurationContext(config);
        } else {
            context.getResources().updateConfiguration(config, dm);
        }
        // Every activity on the application's stack is finished except FontScaleActivity
        // instances. App.getContext() must be an AppCallback, or the cast throws
        // ClassCastException.
        for (Activity a : ((AppCallback) App.getContext()).getActivityStack()) {
            if (a instanceof FontScaleActivity) {
            } else {
                a.finish();
            }
        }
        // After the finish calls, MainActivity is started from mContext with
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_font_scale;
    }
}
