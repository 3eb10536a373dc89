/*
 * Backs the function menu list: each row shows an item's icon and label, an add marker in edit
 * mode, and a divider after the last item in use. In normal mode a tap opens a screen through
 * MainActionManager. In edit mode a tap moves the item onto the main page, removes it from this
 * list and tells the fragment through OnChangeListener. The fragment calls setEditMode and
 * setUsedNavSize and must refresh the rows itself, since neither setter notifies the list.
 */
package com.solriro.zennelia.module.main.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.bean.NavigationItem;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.module.main.MainActionManager;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.module.main.MainFragment;
import com.solriro.zennelia.module.main.client.ClientFragment;
import com.solriro.zennelia.module.main.finance.FinanceFragment;
import com.solriro.zennelia.module.main.more.MoreFragment;
import com.solriro.zennelia.module.main.order.MultipleOrderFragment;
import com.solriro.zennelia.module.main.product.ProductListFragment;
import com.solriro.zennelia.module.main.statistics.StatisticsFragment;
import com.solriro.zennelia.module.shopcart.other.ChooseOrderTypeFragment;

import java.util.List;

/**
 * @描述 功能菜单适配器
 */
public class FunctionMenuAdapter extends MRecyclerBaseAdapter<NavigationItem,FunctionMenuAdapter.ViewHolder> {

    /**
     * Checked for null before use, so a null listener only skips the change callback.
     */
    private FunctionMenuFragment.OnChangeListener listener;
    /**
     * 编辑标志
     */
    private boolean mEditMode;
    /**
     *编辑模式时使用位移动画 需要已使用项总数
     */
    private int usedNavSize;

    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
    }

    public void setUsedNavSize(int usedNavSize) {
        this.usedNavSize = usedNavSize;
    }

    public FunctionMenuAdapter(Context context, List<NavigationItem> list, FunctionMenuFragment.OnChangeListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @SuppressLint("CheckResult")
    @Override
    public void getItemView(final ViewHolder holder, final NavigationItem navEntity, int position) {
        holder.itemIcon.setImageResource(navEntity.getMenuIcon());
        holder.itemAdd.setVisibility(mEditMode?View.VISIBLE:View.GONE);
        holder.itemText.setText(navEntity.getText());
        //编辑状态下已添加和可添加的分割标线
        holder.itemLine.setVisibility(!mEditMode&&position==usedNavSize-1?View.VISIBLE:View.GONE);
    }

    @Override
    public ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_function_menu;
    }

    @Override
    public void onItemClick(final ViewHolder holder, NavigationItem navEntity, int position) {
        if(mEditMode){//编辑模式
            // At five used entries the tap is refused before anything changes, so this path never
            // grows the main page past five.
            if(MainFunctionMenuManager.getInstance().getUsedNavList().size()>= 5){
                ToastUtils.showLong(App.getContext(), String.format("主页导航最多%s个！", Integer.valueOf(5)));
                return;
            }
            // A layout position past the end means the holder is out of step with the data, so the
            // whole list is refreshed instead of touching it.
            if (getItemCount() - 1 < holder.getLayoutPosition()) {
                notifyDataSetChanged();
                return;
            }
            // Reads by layout position rather than the position argument, so the item removed is
            // the one currently shown.
            NavigationItem item  = list.get(holder.getLayoutPosition());
            item.setStatus(1);//当前点击的是被删除导航，加状态给改版使用
            item.setBadgeIcon(R.mipmap.main_menu_red_delete);
            MainActionManager.MenuAdd(item);//添加菜单删除标记给于改版处理使用
            // Removes the first element equal to item, then reports the removal at the same layout
            // position so the animation matches.
            list.remove(item);//添加到主页功能列表中 对于全部功能列表中的位置需要在进入编辑的时候处理
            notifyItemRemoved(holder.getLayoutPosition());
            if(listener != null){
                listener.onChange();//发射数据发生改变的信号
            }
        } else {//非编辑模式
            dealJump(navEntity);
        }
    }

    private void dealJump(NavigationItem item) {
        // Items already on the main page open their tab there, and MainFragment is brought forward
        // only when MainActivity says its top fragment is not current; mContext must be a
        // MainActivity or the cast throws.
        if (MainFunctionMenuManager.getInstance().isUsed(item)) {
            MainActionManager.toNavFragment(item);
            if (!((MainActivity) mContext).isCurrentTopFragment()) {
                MainActionManager.toFragment(MainFragment.class);
            }
            return;
        }
        // Other items map by flag to a screen; a flag not listed here does nothing.
        if (item.getFlag() == 19) { // 查看报表
            MainActionManager.toFragment(StatisticsFragment.class);
        } else if (item.getFlag() == 10) { // 商品列表
            MainActionManager.toFragment(ProductListFragment.class);
        } else if(item.getFlag() == 11) { // 客户列表
            MainActionManager.toFragment(ClientFragment.class);
        } else if (item.getFlag() == 12) {// 多单列表
            MainActionManager.toFragment(MultipleOrderFragment.class);
        } else if (item.getFlag() == 13) { // 更多设置点击
            MainActionManager.toFragment(MoreFragment.class);
        } else if (item.getFlag() == 18) {// 快速开单
            MainActionManager.toFragment(ChooseOrderTypeFragment.class);
        } else if (item.getFlag() == 14) {// 财务
            MainActionManager.toFragment(FinanceFragment.class);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_icon)
        ImageView itemIcon;
        @BindView(R.id.item_add)
        ImageView itemAdd;
        @BindView(R.id.item_text)
        TextView itemText;
        @BindView(R.id.item_line)
        View itemLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
