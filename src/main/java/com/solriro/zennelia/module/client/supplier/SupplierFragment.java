/*
 * Shows and edits one supplier's fields, keeping every value in the shared SupplierSession
 * singleton rather than in the fragment. On activity creation it subscribes to events and then,
 * only in edit status, fills the views from the session; after that each text change and dialog
 * result is written straight back into the session. Tapping a row opens the money type chooser and
 * amount dialog, the remark text screen or the enclosure screen, and remark and enclosure results
 * come back as events handled in onReceiveEvent. check copies the return-reminder widget into the
 * session and reports whether its days are valid, and delete asks the session to delete the
 * client, then opens MainActivity.
 */
package com.solriro.zennelia.module.client.supplier;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.customer.SupplierSession;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.helper.AlertDialogHelper;
import com.solriro.zennelia.helper.MatisseHelper;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.client.EnclosureActivity;
import com.solriro.zennelia.module.common.TextActivity;
import com.solriro.zennelia.module.common.TextConfig;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.NumberView;
import com.solriro.zennelia.ui.widget.logic.supplier.ReturnRemindView;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SupplierFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_supplier_name)
    RelativeLayout rlSupplierName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_supplier_phone)
    RelativeLayout rlSupplierPhone;
    @BindView(R.id.tv_we_chat)
    TextView tvWeChat;
    @BindView(R.id.et_we_chat)
    EditText etWeChat;
    @BindView(R.id.rl_supplier_we_chat)
    RelativeLayout rlSupplierWeChat;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_type)
    TextView tvMoneyType;
    @BindView(R.id.rl_supplier_money)
    RelativeLayout rlSupplierMoney;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rl_supplier_remark)
    RelativeLayout rlSupplierRemark;
    @BindView(R.id.rl_supplier_enclosure)
    RelativeLayout rlSupplierEnclosure;
    @BindView(R.id.tv_enclosure_amount)
    TextView tvEnclosureAmount;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_supplier;
    }

    /**
     * Taken from getInstance once per fragment, so edits made here go into process-wide state that
     * outlives this fragment.
     */
    private SupplierSession session = SupplierSession.getInstance();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Event handling is set up before the views are filled; results arrive later in
        // onReceiveEvent.
        receiveEvent();
        initView();
    }

    private void initView() {
        // In create mode nothing is prefilled, and the views keep their layout defaults.
        if (session.isEditStatus()) {
            if (!TextUtils.isEmpty(session.getName())) {
                etName.setText(session.getName());
                // Puts the cursor after the last character; the isEmpty guard keeps length() from
                // running on a null name.
                etName.setSelection(session.getName().length());
            }
            etPhone.setText(session.getPhone());
            etWeChat.setText(session.getWechat());
            tvRemark.setText(session.getRemark());
            String debt = session.getDebt();
            tvMoney.setText(session.getDebt());
            // A debt containing '-' is shown under 初始余额 with its first character dropped, e.g.
            // "-12.50" displays as "12.50", as inputMoney saves a balance. Any other value is shown
            // under 初始欠款 unchanged.
            if (debt.contains("-")) {
                tvMoneyType.setText("初始余额");
                tvMoney.setText(debt.substring(1));
            } else {
                tvMoneyType.setText("初始欠款");
                tvMoney.setText(debt);
            }

            List<Uri> enclosureUris = session.getEnclosureUris();
            // A null or empty list leaves the count view with its layout text rather than writing
            // "0".
            if (enclosureUris != null && enclosureUris.size() > 0) {
                tvEnclosureAmount.setText(String.valueOf(enclosureUris.size()));
            }
            // Maps stored codes to widget flags: status 1 means open, and any type other than 2
            // gives true. check writes type 1 back when isFirstBatchReturn is true and 2
            // otherwise, so type 2 comes back as false.
            returnRemindView.setReturnRemindData(session.getReturnWarningStatus() == 1, session.getReturnWarningType() != 2, session.getReturnWarningDay());
        }

        // These subscriptions are made after the prefill, so RxBinding's initial emission on
        // subscribe copies the text already shown rather than an empty field. After that, every
        // edit overwrites the session value with the whole current text.
        RxTextView.afterTextChangeEvents(etName).subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                session.setName(textViewAfterTextChangeEvent.editable().toString());

            }
        });
        RxTextView.afterTextChangeEvents(etPhone).subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                session.setPhone(textViewAfterTextChangeEvent.editable().toString());
            }
        });
        RxTextView.afterTextChangeEvents(etWeChat).subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                session.setWechat(textViewAfterTextChangeEvent.editable().toString());
            }
        });
    }

    @Override
    protected void onReceiveEvent(int eventCode, BaseEvent event) {
        super.onReceiveEvent(eventCode, event);
        if (eventCode == Event.EVENT_TEXT_BACK) {
            String remark = (String) event.getData();
            tvRemark.setText(remark);
            session.setRemark(remark);
        } else if (eventCode == Event.EVENT_CLIENT_ENCLOSURE) {
            List<Uri> imageUri = (List<Uri>) event.getData();
            // A null list is ignored, so the previous count and session list stay as they were.
            if (imageUri != null) {
                Log.e("CustomerImageUrl", imageUri.toString());
                tvEnclosureAmount.setText(String.valueOf(imageUri.size()));
                session.setEnclosureUris(imageUri);
            }

        }
    }


    /**
     * The dialog has only a positive button, so delete runs only after the user confirms.
     * Dismissing the dialog changes nothing.
     */
    public void showDeleteDialog() {
        new AlertDialog.Builder(mContext)
                .setMessage("确定删除客户吗？")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delete();
                    }
                })
                .show();
    }

    /**
     * On a response it hides the progress and starts MainActivity; it does not finish this
     * fragment's activity itself.
     */
    protected void delete() {
        OnProgressRequestCallback callback = new OnProgressRequestCallback(this) {
            @Override
            public void onResponse(BaseResponse response) {
                hideProgress();
                startActivity(new Intent(mContext, MainActivity.class));
            }

        };
        session.deleteClient().compose(RxUtils.applySchedulers()).subscribe(callback);
        // The request's disposable is added to the fragment's collection so its lifetime is tied
        // to the fragment.
        getDisposables().add(callback.getDisposable());
    }

    /**
     * Six rows are bound, but only money, remark and enclosure have cases; taps on the name, phone
     * and WeChat rows do nothing here.
     */
    @OnClick({R.id.rl_supplier_name, R.id.rl_supplier_phone, R.id.rl_supplier_we_chat, R.id.rl_supplier_money, R.id.rl_supplier_remark, R.id.rl_supplier_enclosure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_supplier_money:
                choiceMoneyType();
                break;
            case R.id.rl_supplier_remark:
                // The editor starts from the remark shown now and allows at most 100 characters;
                // this fragment changes the remark only when an EVENT_TEXT_BACK event arrives.
                startActivity(TextActivity.getTextIntent(new TextConfig.Builder()
                        .context(mContext)
                        .content(tvRemark.getText().toString())
                        .hint("创建供应商备注")
                        .toolbarStyle(ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH)
                        .maxSize(100)
                        .build()));
                break;
            case R.id.rl_supplier_enclosure:
                // With no enclosures, an empty list is passed rather than null; the updated list
                // comes back through EVENT_CLIENT_ENCLOSURE.
                startActivity(EnclosureActivity.newIntent(getContext(), EnclosureActivity.CREATE_EDIT, uriToStringList(session.getEnclosureUris())));
                break;
        }
    }

    //uri列表到string列表转换
    private ArrayList<String> uriToStringList(List<Uri> enclosureUris) {
        // Returns a new list in the same order, and an empty list for null input, never null.
        ArrayList<String> list = new ArrayList<>();
        if (enclosureUris != null) {
            for (Uri uri : enclosureUris) {
                list.add(uri.toString());
            }
        }
        return list;
    }

    private void choiceMoneyType() {

        // Index 0 is debt, 1 is balance and 2 is cancel; the chosen label itself is passed on, and
        // inputMoney compares it literally with "初始欠款".
        final String[] names = new String[]{"初始欠款", "初始余额", getResources().getString(R.string.cancel)};
        new AlertDialog.Builder(getContext())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == 2) {
                            return;
                        }
                        inputMoney(names[which]);
                    }
                }).show();
    }

    private void inputMoney(final String typeName) {
        NumberView numberView = new NumberView(mContext);
        // The company payment precision sets both the digits the input accepts and how the entered
        // amount is formatted.
        final PrecisionAndStrategy paymentPrecision = AppServiceManager.getCompanyConfigInfo().getPaymentPricePrecision();
        numberView.setPrecision(paymentPrecision.getPrecision());

        numberView.setInputType(NumberView.TYPE_DECIMAL_NUMBER);
        AlertDialogHelper.showAlertDialogWithInputType(
                mContext,
                3,
                "输入" + typeName + "金额",
                typeName,
                new AlertDialogHelper.OnClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog, NumberView numberView) {
                        tvMoneyType.setText(typeName);
                        // The display never shows a sign; only the stored value carries one.
                        tvMoney.setText(BigDecimalUtil.bigDecimalToString(numberView.getPrice(), paymentPrecision));

                        // Debt is stored as typed and a balance with a leading "-". For example,
                        // if the amount formats as "12.50", choosing 初始余额 stores "-12.50", which
                        // initView later shows as "12.50" under 初始余额.
                        if (typeName.equals("初始欠款")) {
                            session.setDebt(BigDecimalUtil.bigDecimalToString(numberView.getPrice(), paymentPrecision));
                        } else {
                            session.setDebt("-" + BigDecimalUtil.bigDecimalToString(numberView.getPrice(), paymentPrecision));
                        }
                        // The dialog is closed only after both the views and the session have been
                        // updated.
                        dialog.dismiss();
                    }
                }
        );
    }

    private void pickPhoto() {
        MatisseHelper.getAlertDialogBuilder(getContext(), 1)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * The return-reminder widget; initView fills it from the session and check reads it back.
     */
    @BindView(R.id.view_return_remind)
    ReturnRemindView returnRemindView;


    /**
     * 验证数据
     *
     * @return boolean
     */
    public boolean check() {
        // The status is written first, so a closed reminder always saves 0. When the reminder is
        // open and the days are invalid, the method returns false with status 1 already stored.
        session.setReturnWarningStatus(returnRemindView.isReturnWarningOpen() ? 1 : 0);
        if (returnRemindView.isReturnWarningOpen()) {
            if (!returnRemindView.checkDays()) {
                return false;
            }
            //天数-1 是不提示的状态
            else if (-1 == returnRemindView.getDays()) {
                session.setReturnWarningStatus(0);
            } else {
                // The day and type are written only in this branch; a closed reminder or days of
                // -1 leave the earlier values in the session.
                session.setReturnWarningDay(returnRemindView.getDays());
                session.setReturnWarningType(returnRemindView.isFirstBatchReturn() ? 1 : 2);
            }
        }
        return true;
    }
}
