/*
 * Search page inside MainActivity's drawer layout, tying the search box's position and the
 * keyboard to drawer events. The host must be a MainActivity, since onViewCreated casts it to
 * reach getNLRTLayout. A vertical drag slides the search layout up. Dragging up or opening the
 * drawer hides the keyboard, and a close shows it again through showKeyboard. The right toolbar
 * button hides the keyboard and opens the drawer 100 ms later.
 */
package com.solriro.zennelia.module.main.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.ui.widget.base.ClearEditText;
import com.solriro.zennelia.ui.widget.base.NLRTDrawerLayout;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * 搜索主页面
 */
public class SearchFragment extends BaseFragment {

    @BindView(R.id.toolbar_rightButton)
    StateButton toolbarRightButton;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;

    /**
     * Starts true so the first drawer close shows the keyboard. It is set true on each open and
     * false once the keyboard is shown.
     */
    private boolean showKeyboard = true;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_search;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MainActivity activity = (MainActivity) getActivity();
        activity.getNLRTLayout().addOnNLRTDrawerListener(new NLRTDrawerLayout.OnNLRTDrawerListenerAdapter() {
            @Override
            public void onVerticalDragListener(float percent) {
                super.onVerticalDragListener(percent);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) searchLayout.getLayoutParams();
                // This equals height × percent. For example, with a height of 100 and percent 0.3,
                // margin = 100 − 70 = 30, so the top margin is −30. At percent 1 the box moves up
                // by its full height.
                int margin = (int) (etSearch.getHeight() - etSearch.getHeight() * (1 - percent));
                params.setMargins(0, -margin, 0, 0);
                searchLayout.setLayoutParams(params);
            }

            @Override
            public void onUpDragListener(int index) {
                super.onUpDragListener(index);
                SystemUtils.hideKeyBoard(etSearch);
            }

            @Override
            public void onDrawerOpen() {
                super.onDrawerOpen();
                SystemUtils.hideKeyBoard(etSearch);
                showKeyboard = true;
            }

            @Override
            public void onDrawerClosed() {
                super.onDrawerClosed();
                if (showKeyboard) {
                    // Shown only on a close that follows an open, or on the first close.
                    SystemUtils.showKeyBoardWidthDelay(etSearch);
                    showKeyboard = false;
                }
            }
        });

        RxView.clicks(toolbarRightButton).subscribe(o -> {
            SystemUtils.hideKeyBoard(etSearch);
            // The 100 ms delay lets the keyboard hide before the drawer opens.
            toolbarRightButton.postDelayed(() -> {
                activity.getNLRTLayout().openDrawer();
            }, 100);
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The search action is consumed and shows a toast. Other actions return false and are
            // left to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ToastUtils.showShort(mContext, "search");
                return true;
            }
            return false;
        });
        //设置删除
        int wh = DensityUtil.dip2px(getContext(), 15);
        // The clear icon is drawn at 15 dp square, converted to pixels.
        etSearch.setDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_close_small), wh, wh);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
