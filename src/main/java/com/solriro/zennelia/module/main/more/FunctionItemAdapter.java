/*
 * Binds FunctionItem rows into a RecyclerView list and turns row taps into navigation or presenter
 * actions. getItemView copies the icon and text into the row and sets the arrow, top gap and badge
 * from the item's flags. onItemClick switches on the item's id to start an activity, open a web
 * page, call the presenter or add a finance fragment. The base adapter gets the holder factory and
 * the row layout through getHolder and getLayoutId.
 */
package com.solriro.zennelia.module.main.more;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.bean.BannerItem;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.module.client.detail.MaskWebViewActivity;
import com.solriro.zennelia.module.common.FragmentLoadActivity;
import com.solriro.zennelia.module.common.FragmentLoadConfig;
import com.solriro.zennelia.module.common.WebFragmentLoadActivity;
import com.solriro.zennelia.module.main.MainActionManager;
import com.solriro.zennelia.module.main.finance.FinanceSubFragment;
import com.solriro.zennelia.module.main.finance.FinanceType;
import com.solriro.zennelia.module.main.more.setting.SettingActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;

import java.util.List;

public class FunctionItemAdapter extends MRecyclerBaseAdapter<FunctionItem, FunctionItemAdapter.ItemViewHolder> {

    /**
     * Used only by the customer service and SYNC taps.
     */
    private MorePresenter mPresenter;

    public FunctionItemAdapter(Context context, List<FunctionItem> datas, MorePresenter presenter) {
        super(context, datas);
        mPresenter = presenter;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_left_icon)
        ImageView iv;
        @BindView(R.id.tv_item_name)
        TextView tv;
        @BindView(R.id.iv_enter_next)
        ImageView iv_next;

        @BindView(R.id.top_gap)
        View top_gap;
        @BindView(R.id.tvMessage)
        TextView tvMessage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void getItemView(ItemViewHolder holder, FunctionItem data, int position) {
        holder.iv.setImageResource(data.getIcon());
        holder.tv.setText(data.getText());
        holder.iv_next.setVisibility(data.isHasRightArrow() ? View.VISIBLE : View.GONE);
        holder.top_gap.setVisibility(data.isHasTopGap() ? View.VISIBLE : View.GONE);

        // The badge text is always the fixed string "1". It shows whether the flag is set, not a
        // count taken from the item.
        if (data.isHasRightIconMessage()) {
            holder.tvMessage.setVisibility(View.VISIBLE);
            holder.tvMessage.setText("1");
        } else {
            holder.tvMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(ItemViewHolder holder, FunctionItem data, int position) {
        // A String switch compares with equals. An id such as "function_scan" in lower case
        // therefore reaches default and does nothing.
        switch (data.getId()) {
            case "FUNCTION_MASK": {
                mContext.startActivity(MaskWebViewActivity.newIntent(mContext, "https://mask.example/mask-friend.html"));
                break;

            }
            case "FUNCTION_SHOPPING": {// 购物
                H5SettingActivity.JumpH5SettingActivity(mContext, H5SettingActivity.MAIL);
                break;
            }
            case "FUNCTION_CUSTOMER_SERVICE": {  //客服
                mPresenter.initUdeskService(mContext);
                break;
            }

            // Opens only when the helper returns a banner whose URL is non-empty. A null title is
            // passed as an empty string, and in any other case the tap is silently ignored.
            case "ZENNELIA_CMS": {
                BannerItem item=BannerHelper.INSTANCE.getMoreCMSBanners();
                if (item!=null&&!TextUtils.isEmpty(item.getUrl())){
                    WebFragmentLoadActivity.Companion.startWebFragmentActivity(mContext,item.getTitle()!=null?item.getTitle():"",item.getUrl(),false);
                }
                break;
            }
            case "FUNCTION_SETTING": {  //设置
                Intent intent = new Intent(mContext, SettingActivity.class);
                mContext.startActivity(intent);
                break;
            }


            case "FUNCTION_SCAN": {
                scan();
                break;
            }
            case "FUNCTION_PRINT": {
                H5SettingActivity.JumpH5SettingActivity(mContext, H5SettingActivity.PRINT);
                break;
            }
            case "SYNC": {
                mPresenter.sync();
                break;
            }

            // Falls through, so MY_ACCOUNT and BUSINESS_CARD both open BusinessCardActivity.
            case "MY_ACCOUNT":
            case "BUSINESS_CARD": {  //名片
                mContext.startActivity(new Intent(mContext, BusinessCardActivity.class));
                break;
            }
            case "MANAGER_CENTER": {
                FlutterContainerActivity.JumpFlutterContainerActivity(mContext,FlutterContainerActivity.FLUTTER_TYPE_MANAGEMENT_CENTER);
                break;
            }
            case "SON_NUMBER_COUNT": {
                H5SettingActivity.JumpH5SettingActivity(mContext, H5SettingActivity.CHILD_ACCOUNT);
                break;
            }

            case "FINANCE_FLOW": {  //资金流水
                toFinance();
                break;
            }
            case "FINANCE_PURCHASE": {
                toFinancePurchase();
                break;
            }
            default:
                break;
        }
    }

    /**
     * The same config object is passed to LoadFragment and then given the barcode options event.
     * The activity is started last, once the config holds both the fragment and the event.
     */
    private void scan() {
        FragmentLoadConfig config = new FragmentLoadConfig(new MultifunctionBarcodeFragment());
        FragmentLoadActivity.LoadFragment(config);
        MultifunctionBarcodeFragment.FunctionConfig functionConfig = MultifunctionBarcodeFragment.newBuilder()
                .setSupportBanner(false)
                .setSupportAlbum(true)
                .setToolbarTitle("扫一扫")
                .setOrigin(3)
                .build();
        config.setEvent(new BaseEvent<>(Event.EVENT_FRAGMENT_BARCODE_CONFIG, functionConfig));
        mContext.startActivity(new Intent(mContext, FragmentLoadActivity.class));
    }

    /**
     * toFinance and toFinancePurchase differ only in the FinanceType they pass. Both add the
     * fragment under the same tag, the simple class name.
     */
    private void toFinance() {
        FinanceSubFragment fragment = new FinanceSubFragment(false, FinanceType.Finance_Flow);
        MainActionManager.addFragment(fragment, FinanceSubFragment.class.getSimpleName());
    }

    private void toFinancePurchase() {
        FinanceSubFragment fragment = new FinanceSubFragment(false, FinanceType.Finance_Purchase);
        MainActionManager.addFragment(fragment, FinanceSubFragment.class.getSimpleName());
    }

    @Override
    public ItemViewHolder getHolder(View convertView) {
        return new ItemViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain all five ids that the holder's view binding requires.
        return R.layout.item_more_setting;
    }


}
