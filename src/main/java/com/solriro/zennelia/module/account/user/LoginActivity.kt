/*
 * Login screen that offers phone-captcha login, WeChat login and a country area-code picker, and
 * sends users who are already logged in straight on. onActivityCreate subscribes to events, gives
 * the presenter the shared AccountSession, wires the clicks and then routes by the saved login
 * status. Results come back as bus events through onReceiveEvent: a login response leads to the
 * account center, the main screen or third-party binding, and an area-code event updates the code
 * label. The presenter reports a successful captcha request through captchaSuccess, which opens
 * the captcha page. Runtime permissions are requested before the content view is set.
 */
package com.solriro.zennelia.module.account.user

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.solriro.zennelia.R
import com.solriro.zennelia.application.AppInitHelper
import com.solriro.zennelia.application.session.user.AccountSession
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.common.utils.StatusBarUtils
import com.solriro.zennelia.common.utils.ToastUtils
import com.solriro.zennelia.domain.response.LoginResponse
import com.solriro.zennelia.domain.service.user.ZenneLiaAccountService
import com.solriro.zennelia.domain.service.user.UserInfoService
import com.solriro.zennelia.helper.ClearManager
import com.solriro.zennelia.module.base.MvpBaseActivity
import com.solriro.zennelia.module.main.MainActivity
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.ui.widget.base.DrawableTextView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI

class LoginActivity : MvpBaseActivity<LoginPresenter>(), LoginView {
    @BindView(R.id.et_phone)
    lateinit var etPhone: EditText

    @BindView(R.id.btn_login)
    lateinit var btnLogin: Button

    @BindView(R.id.tv_area_code)
    lateinit var tvAreaCode: TextView

    @BindView(R.id.tv_wechat_login)
    lateinit var wechatLogin: DrawableTextView

    @BindView(R.id.logo)
    lateinit var logo: ImageView

    /**
     * Starts true so that devices below Android 6.0, where no runtime check runs, count as
     * granted.
     */
    private var permissionChecked = true
    private var iwxapi: IWXAPI = AppInitHelper.getIwxapi()
    private var session: AccountSession = AccountSession.getInstance()

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun beforeSetContentView() {
        super.beforeSetContentView()
        StatusBarUtils.setStatusBar(window, ContextCompat.getColor(mContext, R.color.whiteFA), ContextCompat.getColor(mContext, R.color.whiteFA), true)

        //Android6.0及以上 判断是否有权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both permissions must be granted; if either one is missing, both are requested
            // together with request code 0.
            permissionChecked = checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            if (!permissionChecked) {
                requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
            }
        }
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        receiveEvent()
        mPresenter.setSession(session)
        initClickEvent()
        //判断登录状态
        dealByLoginStatus()
    }

    private fun initClickEvent() {
        //微信登录
        val drawable = ContextCompat.getDrawable(mContext, R.mipmap.wechat_logo)
        wechatLogin.setDrawable(0, drawable, drawable?.intrinsicWidth.then(0), drawable?.intrinsicHeight.then(0))
        wechatLogin.compoundDrawablePadding = DensityUtil.dip2px(mContext, 5f)
        getDisposables().add(RxUtils.clicks(wechatLogin).subscribe {
            // Without the app installed, no auth request is sent and only a message is shown. The
            // state string goes out with the request.
            if (iwxapi.isWXAppInstalled) {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "we_chat_login"
                iwxapi.sendReq(req)
            } else {
                showMessage("该设备没有安装微信")
            }
        })
        //获取验证码
        getDisposables().add(RxUtils.clicks(btnLogin).subscribe {
            // Trimming with it <= ' ' strips spaces and all control characters at both ends. An
            // empty number is still passed on to the presenter.
            mPresenter.getCaptcha(etPhone.text.toString().trim { it <= ' ' }, ZenneLiaAccountService.VerifyCodeType.Login)
        })
        //国家选择
        getDisposables().add(RxUtils.clicks(tvAreaCode).subscribe {
            startActivity(Intent(this, CountrySelectActivity::class.java))
        })
    }

    /**
     * 根据自动登录状态跳转不同位置
     */
    private fun dealByLoginStatus() {
        // A null status does nothing and the login form stays. The two logged-in states start the
        // next screen and close this one, while NotLogin calls ClearManager's clean and stays
        // here.
        session.userLoginStatus?.let {
            when (it) {
                UserInfoService.UserLoginStatus.CompanyAccountLogin -> {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
                UserInfoService.UserLoginStatus.ZenneliaAccountLogin -> {
                    startActivity(Intent(this, AccountCenterActivity::class.java))
                    finish()
                }
                UserInfoService.UserLoginStatus.NotLogin -> ClearManager.getInstance().clean()
                else -> {}
            }
        }
    }

    override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        super.onReceiveEvent(eventCode, baseEvent)
        when (eventCode) {
            // Both login paths deliver a LoginResponse. The cast throws if the event carries any
            // other data.
            Event.EVENT_LOGIN_PHONE_CAPTCHA, Event.EVENT_LOGIN -> goToAccountCenter(baseEvent.data as LoginResponse)
            Event.EVENT_COUNTRY_AREA_CODE ->
                tvAreaCode.text = baseEvent.data as String
        }
    }

    /**
     * 跳转账号中心 / 绑定账号
     *
     * @param response LoginResponse
     */
    private fun goToAccountCenter(response: LoginResponse) {
        // An empty openid means login is finished: this page closes, and isJump picks the account
        // center over the main screen. A non-empty openid means a WeChat account still needs
        // binding, so the id goes to ThreePartLoginActivity and this page stays open.
        if (TextUtils.isEmpty(response.openid)) {
            finish()
            if (response.isJump) {
                startActivity(Intent(this, AccountCenterActivity::class.java))
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
        } else {
            val intent = Intent(this, ThreePartLoginActivity::class.java)
            intent.putExtra("wechat_open_id", response.openid)
            startActivity(intent)
        }
    }

    /**
     * 验证码发送成功后跳转验证码页面
     */
    override fun captchaSuccess() {
        val intent = Intent(this, CaptchaActivity::class.java)

        // The field is read again here, so the number passed on is whatever is typed when the
        // presenter reports success, not when the button was pressed.
        intent.putExtra("contactPhone", etPhone.text.toString().trim { it <= ' ' })
        startActivity(intent)
    }

    override fun showToast(message: String) {
        ToastUtils.showShort(mContext, message)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        //请求被取消时结果为空
        if (grantResults.isEmpty()) return
        // Only the first result sets permissionChecked; in both requests made here, that result
        // belongs to READ_PHONE_STATE.
        permissionChecked = grantResults[0] == PackageManager.PERMISSION_GRANTED
        // On denial only the phone-state permission is asked for again, unless the user chose never ask again.
        if (grantResults[0] == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
            requestPermissions(arrayOf<String>(Manifest.permission.READ_PHONE_STATE), 0)
        }
    }

    /**
     * 销毁时注销wx
     */
    override fun onDestroy() {
        //wxapi注销
        iwxapi.unregisterApp()
        super.onDestroy()
    }
}
