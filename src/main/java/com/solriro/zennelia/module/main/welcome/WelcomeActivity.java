/*
 * Splash screen that waits one second on the welcome image, then reads the login status from
 * AccountSession. It opens the main, account-center or login screen and finishes itself. The same
 * Runnable instance is posted in onCreate and removed in onDestroy, so leaving early cancels the
 * pending jump. The back key does nothing while it shows.
 */
package com.solriro.zennelia.module.main.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.common.utils.StatusBarUtils;
import com.solriro.zennelia.domain.service.user.UserInfoService;
import com.solriro.zennelia.module.account.user.AccountCenterActivity;
import com.solriro.zennelia.module.account.user.LoginActivity;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.main.MainActivity;

public class WelcomeActivity extends BaseActivity {

    /**
     * Set to true on every onCreate and never reset in this class.
     */
    public static boolean hasAppInit;

    @BindView(R.id.welcome_image)
    ImageView welcomeView;

    /**
     * Kept as one field so removeCallbacks matches the exact instance that was posted; a new
     * lambda would not match.
     */
    private final Runnable checkLoginRunnable = this::checkUserLoginStatus;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is created, so this runs before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtils.dealWithCutoutForFullScreen(this);
        super.onCreate(savedInstanceState);
        hasAppInit = true;

        // If the image was not bound, the status check runs at once instead of after the delay.
        if (null == welcomeView) {
            checkUserLoginStatus();
            return;
        }
        welcomeView.postDelayed(checkLoginRunnable, 1000);
    }

    //检测用户登录状态后，跳转到对应activity
    private void checkUserLoginStatus() {
        UserInfoService.UserLoginStatus mUserLoginStatus = AccountSession.getInstance().getUserLoginStatus();
        // CompanyAccountLogin leads to MainActivity and ZenneliaAccountLogin to
        // AccountCenterActivity; any other status, null included, leads to LoginActivity.
        if (mUserLoginStatus == UserInfoService.UserLoginStatus.CompanyAccountLogin) {
            L.d(getTAG(), "<<<<<welcome to MainActivity>>>>>>");
            startActivity(new Intent(mContext, MainActivity.class));
        } else if (mUserLoginStatus == UserInfoService.UserLoginStatus.ZenneliaAccountLogin) {
            L.d(getTAG(), "<<<<<welcome to AccountCenterActivity>>>>>>");
            startActivity(new Intent(mContext, AccountCenterActivity.class));
        } else {
            L.d(getTAG(), "<<<<<welcome to LoginActivity>>>>>>");
            startActivity(new Intent(mContext, LoginActivity.class));
        }
        // The transition is overridden after startActivity and finish so the slide applies to this
        // switch.
        finish();
        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
    }

    @Override
    public void onBackPressed() {
        //空实现，屏蔽返回键
    }

    @Override
    protected void onDestroy() {
        if (null != welcomeView) {
            welcomeView.removeCallbacks(checkLoginRunnable);
        }
        super.onDestroy();
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }
}
