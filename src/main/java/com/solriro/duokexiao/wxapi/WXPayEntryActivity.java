/*
 * Receives WeChat payment results. On success it finishes and then posts EVENT_ONLINE_PAY_EXIT
 * with postSticky on RxBus; on any error it finishes with no transition animation. Incoming
 * requests are only logged, and the API handle is released in onDestroy.
 */
package com.solriro.duokexiao.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.CompositeDisposable;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private AccountSession session;
    private CompositeDisposable compositeDisposable;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = AccountSession.getInstance();

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // Hands the launching intent to the SDK, which reports back through onReq and onResp on
        // this activity.
        api.handleIntent(getIntent(), this);

        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are only logged.
        Log.i("WXEntryActivity1", req.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("WXEntryActivity", String.format("%s, %s", baseResp.errCode, baseResp.errStr));
        // Only ERR_OK posts the exit event; every other code just closes the screen.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {//成功
            finish();
            RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_ONLINE_PAY_EXIT));
        } else {
            finish();
            overridePendingTransition(0, 0);
        }

    }


    @Override
    protected void onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        // onDestroy assumes onCreate has set api.
        api.unregisterApp();
        api.detach();
        super.onDestroy();
    }

    public void showProgressDialog() {
        // Skips building a second dialog while one is already showing; setCancelable(false) keeps
        // it up until hideProgressDialog runs.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍等...");
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing once the activity is finishing, so callers must hide the dialog before
        // calling finish.
        if (progressDialog != null && !isFinishing()) {
            progressDialog.dismiss();
        }
    }
}
