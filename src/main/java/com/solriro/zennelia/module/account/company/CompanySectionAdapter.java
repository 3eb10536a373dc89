/*
 * Feeds a RecyclerView with company-detail rows from a list of CommonItem, choosing for each row
 * between a tip layout and an info layout from the item's type code. Binding checks the shared
 * CompanySession page type and locks every row when the page is read-only. Otherwise each type
 * code gets its own behavior: text watchers that copy edits into the item and the session's hash
 * items, or click listeners that open a choice screen, ask the presenter for cities, or show the
 * content on a text screen. updateList supplies the rows, and setHandler has to run before any
 * edit because every watcher calls the handler.
 */
package com.solriro.zennelia.module.account.company;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.user.CommonItem;
import com.solriro.zennelia.application.session.user.CompanySession;
import com.solriro.zennelia.module.common.TextActivity;
import com.solriro.zennelia.module.common.TextConfig;
import com.solriro.zennelia.ui.widget.base.InterceptAbleLinearLayout;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import java.util.List;

public class CompanySectionAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    private final CompanyPresenter mPresenter;
    /**
     * Null until setHandler is called; each watched edit calls isDetailLegal(false) on it.
     */
    private BaseCompanyHandler handler;
    /**
     * Rows to show, replaced as a whole by updateList; a null list gives zero items.
     */
    private List<CommonItem> list;


    public CompanySectionAdapter(Context mContext, CompanyPresenter mPresenter) {
        this.mContext = mContext;
        this.mPresenter = mPresenter;
    }

    public void setHandler(BaseCompanyHandler handler) {
        this.handler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        // Type 10001 is the tip row; every other code, including unknown ones, gets the section
        // layout.
        if (viewType != 10001) {
            holder = new SectionHolder(LayoutInflater.from(mContext).inflate(R.layout.item_simple_list3_info, parent, false));
        } else {
            holder = new TipViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_apply_tip, parent, false));

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Tip rows carry no per-item data, so only section rows are bound.
        if (getItemViewType(position) != 10001) {
            bindView((SectionHolder) holder);
        }
    }

    /**
     * 绑定公司信息条目
     */
    private void bindView(SectionHolder holder) {
        // The layout position indexes the list directly, so position 3 binds list.get(3).
        int position = holder.getLayoutPosition();
        CommonItem commonItem = list.get(position);
        holder.tvType.setText(commonItem.getTypeName());
        holder.topGap.setVisibility(commonItem.isTopGap() ? View.VISIBLE : View.GONE);
        // Required fields show the must_fill_in hint, and optional fields show the certificate
        // string.
        holder.etContent.setHint(commonItem.isRequired() ? mContext.getString(R.string.must_fill_in) : mContext.getString(R.string.certificate));
        // Holders are reused, so the previous row's watcher has to come off before setText. If it
        // stayed, setText would write this row's content into the old row's item and session key.
        if (holder.textWatcher != null) {
            holder.etContent.removeTextChangedListener(holder.textWatcher);
            holder.textWatcher = null;
        }
        holder.etContent.setText(commonItem.getContent());
        // Page type 100 is read-only: the arrow is hidden, touches are intercepted, the cursor is
        // hidden and the row is disabled. The early return skips every watcher and click listener
        // below.
        if (CompanySession.INSTANCE.getCurrentPageType() == 100) {
            //只读页面，禁止编辑
            holder.ivRightArrow.setVisibility(View.GONE);
            holder.interceptLayout.setIntercept(true);
            holder.etContent.setCursorVisible(false);
            holder.itemView.setEnabled(false);
            return;
        }
        boolean editable = commonItem.isEditable();
        // Places the cursor after the text that was just set.
        holder.etContent.setSelection(holder.etContent.getText().length());
        holder.interceptLayout.setIntercept(!editable);
        holder.etContent.setCursorVisible(editable);
        holder.interceptLayout.setIntercept(!editable);
        holder.itemView.setEnabled(true);
        holder.ivRightArrow.setVisibility(commonItem.isRightArrow() ? View.VISIBLE : View.GONE);
        // Editable rows take typing directly; non-editable rows take clicks instead, which the
        // listener cases below rely on.
        holder.itemView.setClickable(!editable);
        // Types with a watcher store edits in the session under a key equal to the type code; for
        // example, a 10009 row switches to phone input and writes each edit to key 10009. Types
        // 10001 and 10002 get only the common setup above.
        switch (commonItem.getType()) {
            case 10001:
            case 10002:
                break;
            case 10003:
                holder.etContent.addTextChangedListener(holder.textWatcher = new CompanyTextWatcher(commonItem, 10003));
                break;
            case 10004:
                //选择销货类型
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, SellTypeChoiceActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 10005:
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, BusinessChoiceActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 10006:
                // For the address row, the click hands off to the presenter to load the city list.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getCityList();
                    }
                });
                //公司地址
                break;
            case 10007:
                holder.etContent.addTextChangedListener(holder.textWatcher = new CompanyTextWatcher(commonItem, 10007));
                break;
            case 10008:
                holder.etContent.addTextChangedListener(holder.textWatcher = new CompanyTextWatcher(commonItem, 10008));
                break;
            case 10009:
                holder.etContent.setInputType(InputType.TYPE_CLASS_PHONE);
                holder.etContent.addTextChangedListener(holder.textWatcher = new CompanyTextWatcher(commonItem, 10009));
                //输入电话
                break;
            case 100010:
                holder.etContent.addTextChangedListener(holder.textWatcher = new CompanyTextWatcher(commonItem, 100010));
                break;
            case 100011:
                // Opens a text screen that shows this item's current content, with a cancel/finish
                // toolbar.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent textIntent = TextActivity.getTextIntent(new TextConfig.Builder().context(mContext).content(commonItem.getContent()).toolbarStyle(ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH).build());
                        mContext.startActivity(textIntent);
                    }
                });
                break;
        }
    }

    /**
     * Ties one item to one session key; editType selects the key that afterTextChanged writes.
     */
    private class CompanyTextWatcher implements TextWatcher {

        private final CommonItem commonItem;
        private int editType;

        public CompanyTextWatcher(CommonItem commonItem, int editType) {
            this.commonItem = commonItem;
            this.editType = editType;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * The watcher is added after setText in bindView, so binding never fires it; only later
         * changes do. The session key is written only for the five listed types, but the item's
         * content and the handler check run for every change.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            switch (editType) {
                case 10003:
                    CompanySession.INSTANCE.getHashItems().put(10003, editable.toString());
                    break;
                case 10007:
                    CompanySession.INSTANCE.getHashItems().put(10007, editable.toString());
                    break;
                case 10008:
                    CompanySession.INSTANCE.getHashItems().put(10008, editable.toString());
                    break;
                case 10009:
                    CompanySession.INSTANCE.getHashItems().put(10009, editable.toString());
                    break;
                case 100010:
                    CompanySession.INSTANCE.getHashItems().put(100010, editable.toString());
                    break;
                // Other types update only the item's content.
                default:
                    break;


            }
            commonItem.setContent(editable.toString());
            handler.isDetailLegal(false);
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's own type code, so onCreateViewHolder compares 10001 against it
        // directly; the list must be non-null here.
        return list.get(position).getType();
    }

    /**
     * Keeps the caller's list reference and redraws every row; later changes to that list appear
     * only after another notify.
     */
    public void updateList(List<CommonItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class SectionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text1)
        TextView tvType;
        @BindView(R.id.text2)
        EditText etContent;
        @BindView(R.id.right_arrow)
        ImageView ivRightArrow;
        @BindView(R.id.interLayout)
        InterceptAbleLinearLayout interceptLayout;
        @BindView(R.id.topGap)
        Space topGap;
        /**
         * The watcher currently attached to etContent, kept so that a rebind can detach it.
         */
        TextWatcher textWatcher;

        SectionHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view; a missing ID fails at this point.
            ButterKnife.bind(this, view);
        }
    }

    static class TipViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_apply_tip)
        TextView tvTip;

        public TipViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
