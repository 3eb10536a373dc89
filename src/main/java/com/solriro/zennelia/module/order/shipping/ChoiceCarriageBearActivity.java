/*
 * Lets the user pick who bears the shipping fee for the order held in the ShipOrderSession
 * singleton and, when the user pays it, how it is settled, then uploads that choice.
 * currentPayStatus and currentPayWay start from the company config defaults, and each tap toggles
 * one of them. refreshParentLayout or refreshChildLayout then redraws the cards, progress text and
 * buttons and writes matching codes into the order's modify request. The active button sends that
 * request through upLoadAndComplete, which on success opens the shipping order screen and closes
 * this one. The input-money button instead opens InputMoneyActivity.
 */
package com.solriro.zennelia.module.order.shipping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.order.shiporder.ShipOrderSession;
import com.solriro.zennelia.domain.bean.NetShipOrderDetailInfo;
import com.solriro.zennelia.domain.model.part3.order.shiporder.LogisticsCompany;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderInfo;
import com.solriro.zennelia.domain.request.ModifyDeliveryRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ExpandableCardView;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 选择运费承担方
 */
public class ChoiceCarriageBearActivity extends BaseActivity {

	/**
	 * Shared "nothing chosen" value for both currentPayStatus and currentPayWay; it reaches the
	 * request as "0" in each field.
	 */
	private static final int UN_CHOICE = 0;
	/**
	 * Payer codes for currentPayStatus. The customer choice is sent as String.valueOf(2), i.e.
	 * "2", and the self-paid choice as the literal "1" written in refreshChildLayout.
	 */
	private static final int PAY_BY_MYSELF = 1;
	private static final int PAY_BY_CUSTOMER = 2;
	/**
	 * Singleton that supplies shipOrderInfo and performs the modify upload.
	 */
	private ShipOrderSession session;
	@BindView(R.id.tv_status)
	TextView tvStatus;
	@BindView(R.id.tv_progress)
	TextView tvProgress;
	@BindView(R.id.tv_shipping_status)
	TextView tvShippingStatus;
	@BindView(R.id.rl_shipping_status)
	RelativeLayout rlShippingStatus;
	@BindView(R.id.tv_logistics_company)
	TextView tvLogisticsCompany;
	@BindView(R.id.rl_logistics_company)
	RelativeLayout rlLogisticsCompany;
	@BindView(R.id.iv_check_now)
	ImageView ivCheckNow;
	@BindView(R.id.rl_pay_carriage_now)
	RelativeLayout rlPayCarriageNow;
	@BindView(R.id.iv_check_months)
	ImageView ivCheckMonths;
	@BindView(R.id.rl_pay_carriage_months)
	RelativeLayout rlPayCarriageMonths;
	@BindView(R.id.ec_pay_carriage_custom)
	ExpandableCardView ecPayCarriageCustom;
	@BindView(R.id.toolbar)
	ToolbarCompat toolbar;
	@BindView(R.id.btn_latter_choice)
	StateButton btnLatterChoice;
	@BindView(R.id.btn_input_money)
	StateButton btnInputMoney;
	@BindView(R.id.ec_carriage)
	ExpandableCardView ecCarriage;
	@BindView(R.id.btn_complete)
	StateButton btnComplete;
	/**
	 * Order being edited; its getModifyConfig() request is the object that every choice writes
	 * into and every upload sends.
	 */
	private ShipOrderInfo shipOrderInfo;
	/**
	 * Pay-way codes for currentPayWay, kept apart from the payer codes even though they share
	 * the values 1 and 2. They are written as "1" and "2" to transport_fee_pay_way.
	 */
	private static final int PAY_NOW = 1;
	/**
	 * Payer choice. currentPayWay holds the settle way, which only shows up when the payer is
	 * PAY_BY_MYSELF.
	 */
	private int currentPayStatus;
	private static final int PAY_MOUTH = 2;
	private int currentPayWay;
	@BindView(R.id.ll_button)
	LinearLayout llButton;
	/**
	 * True when the "left_image_dismiss" extra is set; the toolbar arrow is then hidden and
	 * onBackPressed does nothing.
	 */
	private boolean unRetreated;

	@Override
	protected void onActivityCreate(Bundle savedInstanceState) {
		super.onActivityCreate(savedInstanceState);
		initToolBar();
		// Must be read before initView, which dereferences shipOrderInfo for the logistics
		// company.
		session = ShipOrderSession.getInstance();
		shipOrderInfo = session.getShipOrderInfo();
		initView();

		// Defaults are read after initView and only reach the screen when the delayed refresh
		// below runs.
		currentPayStatus = AppServiceManager.getUserInfoService().getCompanyConfigInfo().defaultTransportFeePlayer();
		currentPayWay = AppServiceManager.getUserInfoService().getCompanyConfigInfo().defaultTransportFeeSettle();
		// Applies the defaults after 400 ms through refreshParentLayout, which also writes their
		// codes into the request. For example, player 1 with settle 2 draws the monthly choice
		// with percent100 and shows only the complete button.
		ecCarriage.postDelayed(new Runnable() {
			@Override
			public void run() {
				refreshParentLayout();
			}
		}, 400);
	}

	private void initToolBar() {
		// Read from the launching intent; it defaults to false, which keeps normal back
		// navigation.
		unRetreated = getIntent().getBooleanExtra("left_image_dismiss", false);
		if (unRetreated) {
			toolbar.setLeftImageVisibility(View.GONE);
		}
	}

	private void initView() {
		// Each click stream keeps only the first click in a 300 ms window, so a double tap does
		// not fire twice.
		RxView.clicks(btnInputMoney)
				.throttleFirst(300, TimeUnit.MILLISECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
						next();
					}
				});
		RxView.clicks(btnLatterChoice)
				.throttleFirst(300, TimeUnit.MILLISECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
						// Initial latter-choice handler. The refresh methods later resubscribe
						// btnLatterChoice, and RxView.clicks installs the view's single click
						// listener, so the most recent subscription is the one that uploads.
						upLoadAndComplete(shipOrderInfo.getModifyConfig());
					}
				});
		RxView.clicks(rlPayCarriageNow)
				.throttleFirst(300, TimeUnit.MILLISECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
						// Tapping the selected pay way again clears it to UN_CHOICE, while tapping
						// the other row switches directly; for example, 2 followed by a tap here
						// gives 1.
						if (currentPayWay == PAY_NOW) currentPayWay = UN_CHOICE;
						else currentPayWay = PAY_NOW;
						refreshChildLayout();
					}
				});
		RxView.clicks(rlPayCarriageMonths)
				.throttleFirst(300, TimeUnit.MILLISECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
						if (currentPayWay == PAY_MOUTH) currentPayWay = UN_CHOICE;
						else currentPayWay = PAY_MOUTH;
						refreshChildLayout();
					}
				});
		ecPayCarriageCustom.setHeaderViewClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same toggle for the payer: the selected card's header clears it, and the other
				// header selects it.
				if (currentPayStatus == PAY_BY_CUSTOMER) currentPayStatus = UN_CHOICE;
				else currentPayStatus = PAY_BY_CUSTOMER;
				refreshParentLayout();
			}
		});
		// The self-pay card starts without its right icon; refreshParentLayout shows it only when
		// PAY_BY_MYSELF is selected.
		ecCarriage.getRightIcon().setVisibility(View.GONE);
		ecCarriage.setHeaderViewClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentPayStatus == PAY_BY_MYSELF) currentPayStatus = UN_CHOICE;
				else currentPayStatus = PAY_BY_MYSELF;
				refreshParentLayout();
			}
		});
		toolbar.setOnLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the payer code before leaving, as the system back key also does.
				customerBackOperate();
				finish();
			}
		});
		LogisticsCompany company = shipOrderInfo.getShipOrderStatusInfo().getLogisticsCompany();
		// The logistics company may be absent; the text view then keeps its layout text.
		if (company != null){
			tvLogisticsCompany.setText(company.getName());
		}
	}

	/**
	 * 整体行的刷新
	 * <p>
	 * 更改最上方的字体
	 */
	private void refreshParentLayout() {
		// Buttons are set first from both state fields; the branches below then set the progress
		// text, card icons and request codes.
		refreshBottomBtn();
		switch (currentPayStatus) {
			// Self-pay writes no payer code here. refreshChildLayout writes "1" only once a pay
			// way is chosen, and with no pay way its default branch writes "0" to both fields.
			case PAY_BY_MYSELF:
				ecPayCarriageCustom.getRightIcon().setVisibility(View.GONE);
				ecCarriage.getRightIcon().setVisibility(View.VISIBLE);
				ecCarriage.doLayoutAnimation();
				refreshChildLayout();
				break;
			case PAY_BY_CUSTOMER:
				ecPayCarriageCustom.getRightIcon().setVisibility(View.VISIBLE);
				ecCarriage.getRightIcon().setVisibility(View.GONE);
				if (ecCarriage.isExpand()) {
					ecCarriage.collapseLayout();
				}
				// Customer-pays shows percent75 and enables input money. The pay-way field is not
				// touched here, so a code written earlier stays in the request.
				tvProgress.setText(getString(R.string.percent75));
				btnInputMoney.setEnabled(true);
				final ModifyDeliveryRequest payConifg = shipOrderInfo.getModifyConfig();
				payConifg.setTransport_fee_payer(String.valueOf(PAY_BY_CUSTOMER));
				btnLatterChoice.setText(getString(R.string.latter_input));
				RxView.clicks(btnLatterChoice)
						.throttleFirst(300, TimeUnit.MILLISECONDS)
						.subscribe(new Consumer<Object>() {
							@Override
							public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
								upLoadAndComplete(payConifg);
							}
						});
				break;
			// Covers UN_CHOICE and any default value other than 1 or 2. Both codes are reset to
			// "0", and with input money disabled only latter-choice stays usable.
			default:
				ecPayCarriageCustom.getRightIcon().setVisibility(View.GONE);
				ecCarriage.getRightIcon().setVisibility(View.GONE);
				tvProgress.setText(getString(R.string.percent50));
				if (ecCarriage.isExpand()) {
					ecCarriage.collapseLayout();
				}
				btnInputMoney.setEnabled(false);
				btnLatterChoice.setText(getString(R.string.latter_choice));
				shipOrderInfo.getModifyConfig().setTransport_fee_payer("0");
				shipOrderInfo.getModifyConfig().setTransport_fee_pay_way("0");
				RxView.clicks(btnLatterChoice).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
					@Override
					public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
						upLoadAndComplete(shipOrderInfo.getModifyConfig());
					}
				});
				break;
		}
	}

	/**
	 * Only self-pay with monthly settlement swaps the two-button row for the single complete
	 * button; every other pair, including self-pay with no way, keeps the row.
	 */
	public void refreshBottomBtn() {
		if (currentPayStatus == PAY_BY_MYSELF) {
			if (currentPayWay == PAY_MOUTH) {
				llButton.setVisibility(View.GONE);
				btnComplete.setVisibility(View.VISIBLE);
			} else {
				llButton.setVisibility(View.VISIBLE);
				btnComplete.setVisibility(View.GONE);
			}
		} else {
			llButton.setVisibility(View.VISIBLE);
			btnComplete.setVisibility(View.GONE);
		}
	}

	/**
	 * 两个按钮的刷新
	 * <p>
	 * 更改下方文案
	 */
	private void refreshChildLayout() {
		refreshBottomBtn();
		// Runs both for taps on the pay-way rows and from the self-pay branch of
		// refreshParentLayout; each branch rewrites both request codes.
		switch (currentPayWay) {
			case PAY_MOUTH:

				tvProgress.setText(getString(R.string.percent100));
				ivCheckMonths.setVisibility(View.VISIBLE);
				ivCheckNow.setVisibility(View.GONE);
				final ModifyDeliveryRequest paymentConfig = shipOrderInfo.getModifyConfig();
				paymentConfig.setTransport_fee_payer("1");
				paymentConfig.setTransport_fee_pay_way("2");
				// btnComplete gets its upload handler only here, and refreshBottomBtn shows it
				// only for this pay way.
				RxView.clicks(btnComplete)
						.throttleFirst(300, TimeUnit.MILLISECONDS)
						.subscribe(new Consumer<Object>() {
							@Override
							public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
								upLoadAndComplete(paymentConfig);
							}
						});
				break;
			case PAY_NOW:

				tvProgress.setText(getString(R.string.percent75));
				ivCheckNow.setVisibility(View.VISIBLE);
				ivCheckMonths.setVisibility(View.GONE);
				// Here the row holding input money stays visible, so it is enabled, and
				// latter-choice uploads payer "1" with pay way "1".
				btnInputMoney.setEnabled(true);
				btnLatterChoice.setText(getString(R.string.latter_input));
				final ModifyDeliveryRequest moneyConfig = shipOrderInfo.getModifyConfig();
				moneyConfig.setTransport_fee_payer("1");
				moneyConfig.setTransport_fee_pay_way("1");
				RxView.clicks(btnLatterChoice)
						.throttleFirst(300, TimeUnit.MILLISECONDS)
						.subscribe(new Consumer<Object>() {
							@Override
							public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
								upLoadAndComplete(moneyConfig);
							}
						});
				break;
			default:

				// With no pay way the progress falls back to percent50 and both codes become "0".
				tvProgress.setText(getString(R.string.percent50));
				btnLatterChoice.setText(getString(R.string.latter_choice));
				ivCheckMonths.setVisibility(View.GONE);
				ivCheckNow.setVisibility(View.GONE);
				btnInputMoney.setEnabled(false);
				shipOrderInfo.getModifyConfig().setTransport_fee_payer("0");
				shipOrderInfo.getModifyConfig().setTransport_fee_pay_way("0");
				RxView.clicks(btnLatterChoice).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
					@Override
					public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
						upLoadAndComplete(shipOrderInfo.getModifyConfig());
					}
				});
				break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_choice_carriage_bear;
	}

	private void next() {
		// Opens the money-entry screen with no extras and leaves this activity open.
		Intent intent = new Intent(ChoiceCarriageBearActivity.this, InputMoneyActivity.class);
		startActivity(intent);
	}

	/**
	 * Sends payConfig for the order id through the session on the RxUtils schedulers. The
	 * callback's onResponse moves on to the order screen, and the call's disposable is stored with
	 * the activity's others.
	 */
	private void upLoadAndComplete(ModifyDeliveryRequest payConfig) {
		OnProgressRequestCallback<BaseResponse<NetShipOrderDetailInfo>> call = new OnProgressRequestCallback<BaseResponse<NetShipOrderDetailInfo>>(this) {
			@Override
			public void onResponse(BaseResponse<NetShipOrderDetailInfo> response) {
				finishOperate();
			}
		};
		session.modifyShipOrder(shipOrderInfo.getId(), payConfig
				)
				.compose(RxUtils.<BaseResponse<NetShipOrderDetailInfo>>applySchedulers())
				.subscribe(call);
		getDisposables().add(call.getDisposable());
	}

	/**
	 * 客户在未选择时点击回退或返回，
	 * 需要将选择状态置为未进行选择
	 */
	public void customerBackOperate() {
		// Only the payer is reset; transport_fee_pay_way keeps its last code.
		shipOrderInfo.getModifyConfig().setTransport_fee_payer(String.valueOf(UN_CHOICE));
	}

	@Override
	public void onBackPressed() {
		// When unRetreated is true the back key is swallowed entirely, which matches the hidden
		// toolbar arrow.
		if (!unRetreated) {
			super.onBackPressed();
			// The reset runs after super.onBackPressed; it writes to the session's order object,
			// not to this screen's views.
			customerBackOperate();
		}
	}


	private void finishOperate() {
		Intent intent = new Intent(ChoiceCarriageBearActivity.this, ShippingOrderActivity.class);
		// The order id goes as the "ORDER_ID" extra, and finishing this screen keeps it off the
		// back stack behind the order screen.
		intent.putExtra("ORDER_ID", shipOrderInfo.getId());
		startActivity(intent);
		finish();
	}
}
