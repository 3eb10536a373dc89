/*
 * Shows a bottom-anchored, dimmed dialog-style page whose pager holds two pages: a numeric keypad
 * with an optional input bar, and a select-item hint view, switched by a segmented control.
 * openEditor passes the configs and the callback through static fields before starting the page,
 * and onCreate closes at once if either config is missing. Confirm from the keypad or from the
 * input bar goes through confirmClick, which asks the callback for a warning text and allows
 * clearing or closing only when that text is empty. The close paths here call
 * finishDialogActivity, which posts a keyboard-close event on RxBus before finishing.
 */
package com.solriro.zennelia.ui.widget.logic.attachview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.common.DensityUtil;
import com.solriro.common.DigitalKeyBoardView;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.NoScrollViewPager;
import com.solriro.zennelia.ui.widget.logic.OnSelectItemHintClickListener;
import com.solriro.zennelia.ui.widget.logic.SelectItemConfig;
import com.solriro.zennelia.ui.widget.logic.SelectItemHintView;
import com.solriro.zennelia.ui.widget.logic.SelectItemType;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的附加键盘页面，可在输入键盘与选项之间切换
 */
public class AttachKeyBoardSegViewActivity extends BaseActivity {

    public static final String ATTACH_KEYBOARD_CONFIG = "ATTACH_KEYBOARD_CONFIG";

    private LinearLayout llInputView;

    private EditText etInput;
    private SegmentedGroup sgNav;
    /**
     * Height of the input area minus 15dp, set in onWindowFocusChanged and passed to the callback.
     */
    private int keyBoardHeight;

    TextView mTvRember;
    /**
     * Local toggle state. It starts from the config and is written back to the config on each
     * click, so the config holds the choice after the page closes.
     */
    boolean remberSelected;
    /**
     * Filled by openEditor just before the activity starts, and read in onCreate and initView
     * without a null check. So the activity must be opened only through openEditor. onDestroy
     * clears them again when the page closes.
     */
    private static AttachKeyBoardConfig attachKeyBoardConfig;
    /**
     * May be null. In that case confirmClick returns false, so confirm never clears or closes the
     * page.
     */
    private static AttachKeyBoardViewEditorCallback mAttachKeyBoardViewEditorCallback;
    private AttachKeyBoardView attachKeyBoardView;
    private static SelectItemConfig selectItemConfig;
    /**
     * The config this instance was opened with, so onDestroy leaves the statics of a later
     * openEditor.
     */
    private AttachKeyBoardConfig openedConfig;

    private DigitalKeyBoardView digitalKeyBoardView;
    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void afterSetContentView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_seg_input_view;
    }

    /**
     * Assigned after the zip subscription is made but before the layout callbacks fire, so the zip
     * consumer sees it set.
     */
    NoScrollViewPager vpContent;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both statics are read without further checks from here on, so the page closes instead of
        // building views without them.
        if (attachKeyBoardConfig == null || selectItemConfig == null) {
            finishDialogActivity();
            return;
        }
        // Full width and wrap-content height, pinned to the bottom, with the dim amount taken from
        // the config.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);//底部显示
        WindowManager.LayoutParams layoutParam = getWindow().getAttributes();
        layoutParam.dimAmount = attachKeyBoardConfig.getBackgroundDim();
        getWindow().setAttributes(layoutParam);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        openedConfig = attachKeyBoardConfig;
        initView();
    }

    private void initView() {

        LinearLayout inputView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.widget_input_view, null);
        
        // The container inside this view gets the same height as the pager once both keyboard
        // heights are known.
        SelectItemHintView hintView = new SelectItemHintView(this, null,selectItemConfig);
        View selectitemHintContainer = hintView.findViewById(R.id.select_item_container);
        // Cancel and confirm on the hint view both just close the page; the selected type passed
        // to confirm is not used here.
        selectItemConfig.getOnSelectItemHintClickListeners().add(new OnSelectItemHintClickListener() {
            @Override
            public void onCancelClicked() {
                finishDialogActivity();
            }

            @Override
            public void onConfirmClicked(int segSelectedType) {
                finishDialogActivity();
            }
        });
        attachKeyBoardView = (AttachKeyBoardView) inputView.findViewById(R.id.attach_keyboard_view);
        digitalKeyBoardView = (DigitalKeyBoardView) inputView.findViewById(R.id.digitalKeybaord);
        digitalKeyBoardView.disableHideAnimation();
        //布局完成后获取两个键盘view的高度之和，用来设置vpContent的高度
        Observable zip = Observable.zip(
                Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Integer> e) throws Exception {
                        // Each source registers a one-shot global layout listener. It removes
                        // itself, then emits that view's height once and completes. zip waits for
                        // both heights and sums them, for example 200 + 600 = 800 px.
                        attachKeyBoardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                attachKeyBoardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                int height = attachKeyBoardView.getHeight();
                                e.onNext(height);
                                e.onComplete();
                            }
                        });
                    }
                }), Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Integer> e) throws Exception {
                        digitalKeyBoardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                digitalKeyBoardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                int height = digitalKeyBoardView.getHeight();
                                e.onNext(height);
                                e.onComplete();
                            }
                        });
                    }
                }), new BiFunction<Integer, Integer, Integer>() {
                    @Override
                    public Integer apply(Integer o1, Integer o2) {
                        return o1+o2;
                    }
                });
        // Gives the pager and the hint container the same summed height, so switching pages does
        // not change the dialog height.
        zip.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                ViewGroup.LayoutParams layoutParams = vpContent.getLayoutParams();
                layoutParams.height = integer;
                vpContent.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams containerLayoutParams = selectitemHintContainer.getLayoutParams();
                containerLayoutParams.height = integer;
                selectitemHintContainer.setLayoutParams(containerLayoutParams);
            }
        });

        vpContent = (NoScrollViewPager) findViewById(R.id.vp_content);


        llInputView = (LinearLayout) inputView.findViewById(R.id.ll_inputview);
        final List<View> list = new ArrayList<>();
        List<Pair<Integer,String>> segConent;
        // Page order depends on the type. Sale puts the input page first with the discount labels,
        // and any other type puts the hint page first with the price labels. Both label lists
        // order seg_zero before seg_first.
        if(selectItemConfig.getType()== SelectItemType.Sale) {
            list.add(inputView);
            list.add(hintView);
            segConent = getSegSaleContent();
        }else {
            list.add(hintView);
            list.add(inputView);
            segConent = getSegPriceContent();
        }
        sgNav = (SegmentedGroup) findViewById(R.id.sg_nav);
        mTvRember = (TextView) findViewById(R.id.tv_rember);
        // The same adapter object is registered as the pager's page-change listener and, further
        // down, as the segmented group's checked-change listener.
        KeyBoardSegAdapter keyBoardSegAdapter = new KeyBoardSegAdapter(this, sgNav, vpContent, segConent);
        vpContent.addOnPageChangeListener(keyBoardSegAdapter);
        // With only two pages, a limit of 2 keeps both alive. This matters because instantiateItem
        // re-adds the same view instances, and each view can have only one parent.
        vpContent.setOffscreenPageLimit(2);
        vpContent.setScanScroll(false);
        // Serves the fixed views from the list. The view itself is the page key, so
        // isViewFromObject compares by identity.
        vpContent.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(list.get(position));
            }

            @Override
            public
            @NonNull
            Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = list.get(position);
                container.addView(view);
                return view;
            }
        });
        if (selectItemConfig.getShowRember()) {
            mTvRember.setVisibility(View.VISIBLE);
        } else {
            mTvRember.setVisibility(View.GONE);
        }
        remberSelected = selectItemConfig.getRemberSelect();
        setTvRember(remberSelected);
        mTvRember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remberSelected = !remberSelected;
                if(selectItemConfig!=null){
                    selectItemConfig.setRemberSelect(remberSelected);
                }
                setTvRember(remberSelected);
            }
        });
        sgNav.setOnCheckedChangeListener(keyBoardSegAdapter);

        // Chooses which EditText the keypad drives: the input bar's own field when the bar is
        // shown, otherwise an external field supplied by the config. The soft keyboard is disabled
        // for it, so only the digital keypad types into it.
        if (attachKeyBoardConfig.isShowInputMenu()) {
            attachKeyBoardView.setVisibility(View.VISIBLE);
            etInput = attachKeyBoardView.etInput;
        } else {
            attachKeyBoardView.setVisibility(View.GONE);
            etInput = attachKeyBoardConfig.getInputEt();
        }
        SystemUtils.disableShowSoftInput(etInput);

        digitalKeyBoardView.setConfig(attachKeyBoardConfig.getKeyBoardConfig());
        digitalKeyBoardView.registerEditText(etInput);
        // The show animator grows the keypad height from 0 to defaultHeight. That value stays 0
        // until a hide has recorded the current height. The hide callback closes the page directly
        // and returns an animator from the current height to 0.
        digitalKeyBoardView.setAnimatorListener(new DigitalKeyBoardView.AnimatorListener() {
            int defaultHeight = 0;

            @Override
            public Animator onAnimatorShow(final DigitalKeyBoardView view) {
                ValueAnimator va = ValueAnimator.ofInt(0, defaultHeight);
                va.setDuration(100);
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        ViewGroup.LayoutParams lp = view.getLayoutParams();
                        lp.height = (Integer) valueAnimator.getAnimatedValue();
                        view.setLayoutParams(lp);
                    }
                });
                return va;
            }

            @Override
            public Animator onAnimatorHide(final DigitalKeyBoardView v) {
                defaultHeight = v.getHeight();
                ValueAnimator va = ValueAnimator.ofInt(v.getHeight(), 0);
                //不需要动画，直接finish
                finishDialogActivity();
                return va;
            }
        });


        //处理确定回调
        digitalKeyBoardView.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClick(etInput.getText().toString(), attachKeyBoardView.getTvWarning())) {
                    if (attachKeyBoardConfig.isNeedCloseKeyBoard()) {
                        finishDialogActivity();
                    }
                    if (attachKeyBoardConfig.isNeedClearEditText()) {
                        etInput.setText("");
                    }
                }
            }
        });

        if (attachKeyBoardConfig != null) {
            attachKeyBoardView.setData(attachKeyBoardConfig);
        }
        // Gives the default adapter a way back to this page, so its owner can push text in through
        // setAttachInputViewContent.
        if (mAttachKeyBoardViewEditorCallback != null && mAttachKeyBoardViewEditorCallback instanceof AttachKeyBoardSegViewEditorAdapter) {
            ((AttachKeyBoardSegViewEditorAdapter) mAttachKeyBoardViewEditorCallback).setAttachKeyBoardActivity(this);
        }
        attachKeyBoardView.setListener(new AttachKeyBoardView.AttachViewListener() {
            @Override
            public void onCancelClick() {
                // Closes first, then tells the callback about the cancel.
                finishDialogActivity();
                if (mAttachKeyBoardViewEditorCallback != null) {
                    mAttachKeyBoardViewEditorCallback.onCancelClick();
                }
            }

            @Override
            public void onInputEvent(Editable editable, TextView tv_warning) {
                //当输入时，隐藏提示
                if (tv_warning.getVisibility() == View.VISIBLE) {
                    // Slides the warning out when the user types. INVISIBLE keeps its space, so
                    // the layout does not jump.
                    Animation translateAnimationViewGone = translateAnimationViewGone();
                    tv_warning.startAnimation(translateAnimationViewGone);
                    tv_warning.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onConfirmClick(String text, TextView tv_warning) {
                // Unlike the keypad confirm, this one clears before closing and uses the
                // isNeedCloseAttachView flag instead of isNeedCloseKeyBoard.
                if (confirmClick(text, tv_warning)) {
                    if (attachKeyBoardConfig.isNeedClearEditText()) {
                        etInput.setText("");
                    }
                    if (attachKeyBoardConfig.isNeedCloseAttachView()) {
                        finishDialogActivity();
                    }
                }
            }
        });
    }

    /**
     * Each pair maps a segment button id to its label.
     */
    private List<Pair<Integer,String>> getSegSaleContent(){
        List<Pair<Integer,String>> list = new ArrayList<>();
        list.add(new Pair<>(R.id.seg_zero,"自定义折扣"));
        list.add(new Pair<>(R.id.seg_first,"无折扣"));
        return list;
    }
    private List<Pair<Integer,String>> getSegPriceContent(){
        List<Pair<Integer,String>> list = new ArrayList<>();
        list.add(new Pair<>(R.id.seg_zero,"客户价格"));
        list.add(new Pair<>(R.id.seg_first,"自定义价格"));
        return list;
    }

    /**
     * Sets the text colour and lock icon for the given state. Bounds are set because
     * setCompoundDrawables draws with the drawable's existing bounds and does not size it.
     */
    private void setTvRember(boolean remberSelected) {
        Drawable rember;
        if (remberSelected) {
            mTvRember.setTextColor(mContext.getResources().getColor(R.color.primary_secondary));
            rember = mContext.getResources().getDrawable(R.mipmap.icon_hig_lock);
        } else {
            mTvRember.setTextColor(mContext.getResources().getColor(R.color.grayAF));
            rember = mContext.getResources().getDrawable(R.mipmap.icon_grey_lock);
        }
        rember.setBounds(0, 0, rember.getMinimumWidth(), rember.getMinimumHeight());
        mTvRember.setCompoundDrawables(null, null, rember, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // For example, if the input area is 300 px high and 15dp converts to 45 px, the
            // callback gets 255.
            keyBoardHeight = llInputView.getHeight() - DensityUtil.dip2px(mContext, 15);
            if (mAttachKeyBoardViewEditorCallback != null) {
                mAttachKeyBoardViewEditorCallback.onKeyBoardHeightChanged(keyBoardHeight);
            }
        }
    }

    /**
     * Writes to whichever EditText initView picked, which may be the external field from the
     * config.
     */
    public void setAttachInputViewContent(String content) {
        etInput.setText(content);
    }

    /**
     * Returns false when there is no callback. A null or empty result from the callback means
     * accepted. Any other text is shown as a warning on a light red background, and the method
     * returns false, so a result like "too large" keeps the page open.
     */
    private boolean confirmClick(String text, TextView tv_warning) {
        if (mAttachKeyBoardViewEditorCallback == null) {
            return false;
        }
        String confirmClickResult = mAttachKeyBoardViewEditorCallback.onConfirmClick(text);
        boolean isCanClose = TextUtils.isEmpty(confirmClickResult);
        if (!isCanClose) {
            tv_warning.setVisibility(View.VISIBLE);
            tv_warning.setBackgroundColor(Color.parseColor("#FFDFDF"));
            tv_warning.setText(confirmClickResult);
        }
        return isCanClose;
    }

    /**
     * The statics must be set before startActivity, because onCreate reads them. A non-Activity
     * context needs FLAG_ACTIVITY_NEW_TASK to start an activity, and the slide-in transition can
     * only be applied when the caller is an Activity.
     */
    public static void openEditor(Context context,@NonNull final  AttachKeyBoardConfig attachKeyBoardConfig, @NonNull final SelectItemConfig selectItemConfig,AttachKeyBoardViewEditorCallback mAttachKeyBoardViewEditorCallback) {
        Intent intent = new Intent(context, AttachKeyBoardSegViewActivity.class);
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        AttachKeyBoardSegViewActivity.attachKeyBoardConfig = attachKeyBoardConfig;
        AttachKeyBoardSegViewActivity.selectItemConfig = selectItemConfig;
        AttachKeyBoardSegViewActivity.mAttachKeyBoardViewEditorCallback = mAttachKeyBoardViewEditorCallback;
        context.startActivity(intent);
        if (isActivity) {
            ((Activity) context).overridePendingTransition(R.anim.bottom_slide_in, R.anim.bottom_slide_out);
        }
    }


    @Override
    public void onBackPressed() {
        // Posts the close event and finishes; super.onBackPressed then runs its default handling
        // too.
        finishDialogActivity();
        super.onBackPressed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event is checked, so one tap outside the window closes the page once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isOutOfBounds(this, event)) {
                finishDialogActivity();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Touch coordinates are relative to the window, so a tap outside shows up as negative or
     * larger than the decor size. The slop widens the bounds: with width 1080 and slop 24, only x
     * > 1104 or x < -24 counts as outside.
     */
    private boolean isOutOfBounds(Activity context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = context.getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    /**
     * The close event is posted before finish, so listeners hear about it even though the page has
     * not been destroyed yet. The transition override keeps only the exit slide.
     */
    public void finishDialogActivity() {
        RxBus.getInstance().post(new BaseEvent(Event.EVENT_KEYBOARD_CLOSE));
        AttachKeyBoardSegViewActivity.this.finish();
        overridePendingTransition(0, R.anim.bottom_slide_out);
    }

    /**
     * Reuses the slide-out resource but shortens it to 100 ms, as used for the input warning.
     */
    public Animation translateAnimationViewGone() {
        Animation translateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_slide_out);
        translateAnimation.setDuration(100);
        return translateAnimation;
    }

    public Animation translateAnimationViewVisible() {
        final Animation translateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_slide_out);
        translateAnimation.setDuration(100);
        return translateAnimation;
    }

    public interface OnScrollListener {
        void scrollChanged(int l, int t, int oldl, int oldt, int maxHeightScrollY);

        void scrollChangedOffset(int scrollPosition, int scaleY, int firstVisiblePosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared statics so the config and callback are not held after the page closes,
        // unless a later openEditor replaced them. A rotation keeps them for the recreated activity.
        if (isFinishing() && attachKeyBoardConfig == openedConfig) {
            mAttachKeyBoardViewEditorCallback = null;
            attachKeyBoardConfig = null;
            selectItemConfig = null;
        }
    }
}
