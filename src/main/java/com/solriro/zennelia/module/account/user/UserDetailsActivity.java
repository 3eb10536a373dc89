/*
 * Edits the user's avatar, nickname and gender, starting from the values in the incoming
 * "USER_SIMPLE_INFO" bundle, and returns the edited values under the same extra and bundle keys
 * only when something changed. A new avatar is chosen through a picker dialog, compressed,
 * uploaded under a generated name, and shown from the local file cached under its remote URL.
 * Leaving by the toolbar or by the back key runs onFinish(), which compares the current state with
 * the originals recorded in setupUserInfo().
 */
package com.solriro.zennelia.module.account.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.common.utils.FileUtils;
import com.solriro.zennelia.domain.response.UploadImageResponse;
import com.solriro.zennelia.helper.MatisseHelper;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.fresco.FrescoUtils;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;

public class UserDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.fiv_avatar)
    FrescoImageView fivAvatar;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_women)
    RadioButton rbWomen;
    @BindView(R.id.rb_choice_gender)
    RadioGroup rbChoiceGender;
    private static final String FILE_PATH = "FILE_PATH";
    private AccountSession session;
    /**
     * Current avatar name; it changes only after an upload succeeds, so a failed upload leaves the
     * result unchanged.
     */
    private String avatar;
    private String originalAvatar = "";
    private String originalName = "";
    /**
     * Gender codes follow getSex(): "1" is man and "2" is woman.
     */
    private String originalSex = "1";

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        session = AccountSession.getInstance();
        initView();
    }

    private void initView() {
        setupUserInfo();
        toolbar.setOnLeftClickListener(v -> onFinish());

    }

    private void onFinish() {
        if (isUserModify()) {
            Log.e("isUserModify", " i am modify");
            Bundle bundle = new Bundle();
            bundle.putString("avatar", this.avatar);
            String name = etName.getText().toString();
            // The nickname is stored as typed, untrimmed, while isUserModify() compares the
            // trimmed text.
            bundle.putString("nickName", TextUtils.isEmpty(name) ? "" : name);
            // sex is sent as its code string, "0" when neither radio button is checked.
            bundle.putString("sex", String.valueOf(getSex()));
            Intent intent = new Intent();
            intent.putExtra("USER_SIMPLE_INFO", bundle);
            // With no change no result is set, so the caller gets the default canceled result.
            setResult(RESULT_OK, intent);
        }
        UserDetailsActivity.this.finish();
    }

    private boolean isUserModify() {
        String nickName = etName.getText().toString().trim();
        // Any one difference counts: the avatar name, the trimmed nickname (a null original counts
        // as empty) or the gender code. For example, an original sex of "2" with rb_man now
        // checked compares "2" with "1" and reports a change.
        return !TextUtils.equals(originalAvatar, avatar) || !TextUtils.equals(originalName == null ? "" : originalName, nickName) || !TextUtils.equals(originalSex, String.valueOf(getSex()));
    }

    private void setupUserInfo() {
        Bundle bundle = getIntent().getBundleExtra("USER_SIMPLE_INFO");
        if (bundle != null) {
            String avatar = bundle.getString("avatar");
            String sex = bundle.getString("sex");
            String nickName = bundle.getString("nickName");

            originalAvatar = avatar;
            originalSex = sex;
            originalName = nickName;
            this.avatar = avatar;
            if (!TextUtils.isEmpty(nickName)) {
                etName.setText(nickName);
                etName.setSelection(nickName.length());
            }
            // Only "2" selects the woman button; any other value, including null, selects man.
            if ("2".equals(sex)) {
                rbChoiceGender.check(R.id.rb_women);
            } else {
                rbChoiceGender.check(R.id.rb_man);
            }
            // The avatar is a file name appended to the image host prefix, the same form used
            // after an upload.
            fivAvatar.loadView("http://image-bucket.example/" + avatar, R.mipmap.zennelia_default);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == MatisseHelper.REQUEST_CODE_CHOOSE) {
            if (resultCode == RESULT_OK) {
                List<String> paths = Matisse.obtainPathResult(data);
                // Only the first picked path is used.
                final String path = paths.get(0);
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                File file = new File(path);
                // FileUtils.md5 of the file name followed by the current milliseconds, so picking
                // the same file twice uploads under two different names.
                final String fileName = FileUtils.md5(file.getName()) + System.currentTimeMillis();
                OnProgressRequestCallback<UploadImageResponse> uploadCallback = new OnProgressRequestCallback<UploadImageResponse>(this) {
                    @Override
                    public void onResponse(UploadImageResponse uploadImageResponse) {
                        // Setting avatar here is what lets isUserModify() see the new picture.
                        UserDetailsActivity.this.avatar = fileName;
                        // The picked file shows under the uploaded avatar's URL, as UploadManager's uploads do.
                        FrescoUtils.setCachedImageOnDisk("http://image-bucket.example/" + fileName, null, file);
                        fivAvatar.loadView("http://image-bucket.example/" + UserDetailsActivity.this.avatar, R.mipmap.zennelia_default);
                    }
                };
                if (file.exists()) {
                    Observable.just(file)
                            .map(new Function<File, File>() {
                                @Override
                                public File apply(@NonNull File file) throws Exception {
                                    // Luban compresses the picked file, and the first file from
                                    // get() is uploaded in its place.
                                    return Luban.with(App.getContext()).load(file).get().get(0);
                                }
                            })
                            .flatMap(new Function<File, Observable<UploadImageResponse>>() {
                                @Override
                                public Observable<UploadImageResponse> apply(@NonNull File file) throws Exception {
                                    // The upload uses fileName, the same name later stored in
                                    // avatar and used in the image URL.
                                    return session.uploadImage(file, fileName);
                                }
                            })
                            .compose(RxUtils.applySchedulers())
                            .subscribe(uploadCallback);
                }
                getDisposables().add(uploadCallback.getDisposable());
            }
        }
    }


    @Override
    public void onBackPressed() {
        // The back key goes through onFinish(), so the result is set the same way as with the
        // toolbar button.
        onFinish();
    }

    @OnClick(R.id.ll_avatar)
    public void onClick() {
        // The pick is handled in onActivityResult under MatisseHelper.REQUEST_CODE_CHOOSE.
        MatisseHelper.getAlertDialogBuilder(this, 1).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Maps the checked radio button to a code: 1 for rb_man, 2 for rb_women, 0 when none is
     * checked.
     */
    public int getSex() {
        int checkedId = rbChoiceGender.getCheckedRadioButtonId();
        int sex = 0;
        switch (checkedId) {
            case R.id.rb_man:
                sex = 1;
                break;
            case R.id.rb_women:
                sex = 2;
                break;
        }
        return sex;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_details;
    }
}
