/*
 * Reads a barcode from one of two sources and uses its text to bind the account. From the live
 * camera, the base camera fragment hands the decoded text to onResult; from a gallery image picked
 * through Matisse, ZXing decodes it here. Either way, the text and the device ID go to
 * AccountSession.bindAccountUser. A successful response starts MainActivity, and a failed one
 * shows its message. onViewCreated sizes the finder frame through setMaskView, and initCropRect
 * turns that frame into the crop rect. Each request's Disposable is kept in getDisposables().
 */
package com.solriro.zennelia.module.account.company;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zennelia.camera.ui.widget.ViewFinderView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.DeviceUtils;
import com.solriro.zennelia.common.utils.StatusBarUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.Response;
import com.solriro.zennelia.helper.MatisseHelper;
import com.solriro.zennelia.module.common.BaseCameraFragment;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;

public class CompanyBarcodeFragment extends BaseCameraFragment {
  @BindView(R.id.surface_view) SurfaceView mSurfaceView;
  @BindView(R.id.viewfinder_view) ViewFinderView mFinderView;
  @BindView(R.id.toolbar) ToolbarCompat toolbar;
  /**
   * Set in onViewCreated, and both onResult and the picker flow use it, so they need the view to
   * have been created.
   */
  private AccountSession session;

  @Override
  public void onResult(String result) {
    // hide() runs as the request starts. A failed response or an error calls show() again, while
    // success leaves it hidden and opens MainActivity.
    Disposable disposable =
        session.bindAccountUser(result, DeviceUtils.getDeviceID(mContext))
            .compose(RxUtils.applySchedulers())
            .doOnSubscribe(new Consumer<Disposable>() {
              @Override
              public void accept(@NonNull Disposable disposable) throws Exception {
                hide();
                showProgress(false);
              }
            })
            .subscribe(new Consumer<Response>() {
              @Override
              public void accept(@NonNull Response response) throws Exception {
                hideProgress();
                if (response.isSuccess()) {
                  startActivity(new Intent(mContext, MainActivity.class));
                } else {
                  show();
                  showMessage(response.getMessage());
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(@NonNull Throwable throwable) throws Exception {
                ThrowableExtension.printStackTrace(throwable);
                hideProgress();
                show();
              }
            });
    getDisposables().add(disposable);
  }

  /**
   * Shows a one-button alert whose button calls show() again.
   */
  private void showAlterDialog() {
    new AlertDialog.Builder(mContext).setMessage("未认证的二维码")
        .setPositiveButton("好", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            show();
          }
        })
        .create()
        .show();
  }

  @Override
  public SurfaceView getSurfaceView() {
    return mSurfaceView;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_company_barcode;
  }

  /**
   * Shifts the finder frame down by the toolbar height and moves its top down a further 30dp. For
   * example, a frame from top 18 to bottom 942, with a toolbar height of 168 and 30dp at density 3
   * (90px), gives a crop rect from 276 to 1110.
   */
  @Override
  public void initCropRect() {
    int statusBarHeight = StatusBarUtils.getToolbarHeight(mContext);
    Rect rect = mFinderView.getFrame();
    mCropRect.set(rect.left, rect.top + statusBarHeight + DensityUtil.dip2px(getContext(), 30), rect.right,
        rect.bottom + statusBarHeight);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Sets the finder frame that initCropRect reads to build the crop rect.
    setMaskView();
    session = AccountSession.getInstance();
    toolbar.setBackgroundColor(Color.parseColor("#646464"));
    toolbar.setRightTextColor(Color.parseColor("#ffffff"));
    toolbar.setLeftDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.toolbar_ic_back));
    // The toolbar's right action opens the Matisse picker for one image, and its result comes back
    // in onActivityResult.
    toolbar.setOnRightClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        MatisseHelper.toMatisse(CompanyBarcodeFragment.this,1);
      }
    });
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result for the picker request is handled, and only the first chosen path is used.
    if (requestCode == MatisseHelper.REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
      String imagePath = Matisse.obtainPathResult(data).get(0);
      File file = new File(imagePath);
      // Emits the picked file once, decodes it to text in map, then binds that text through the
      // same session call as onResult.
      Disposable disposable = Observable.create(new ObservableOnSubscribe<File>() {
        @Override public void subscribe(@NonNull ObservableEmitter<File> e) throws Exception {
          e.onNext(file);
          e.onComplete();
        }
      })
          .map(new Function<File, String>() {
            @Override public String apply(@NonNull File file) throws Exception {
              // decode returns null when the image can't be read or holds no code. RxJava 2 does
              // not let map emit null, so the stream then fails and ends in the error toast.
              String result = "";
              try {
                // Decoding a full-size photo can run out of memory. In that case the error is
                // passed on and ends in the toast below.
                result = decode(file);
              } catch (OutOfMemoryError error) {
                ThrowableExtension.printStackTrace(error.getCause());
                throw new Exception(error);
              }
              return result;
            }
          })
          .flatMap(new Function<String, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(@NonNull String result) throws Exception {
              return session.bindAccountUser(result, DeviceUtils.getDeviceID(mContext));
            }
          })
          .compose(RxUtils.applySchedulers())
          .doOnSubscribe(new Consumer<Disposable>() {
            @Override public void accept(@NonNull Disposable disposable) throws Exception {
              showProgress(false);
            }
          })
          .subscribe(new Consumer<Response>() {
            // Unlike onResult, no show() is called here on a failed response.
            @Override public void accept(@NonNull Response response) throws Exception {
              hideProgress();
              if (response.isSuccess()) {
                startActivity(new Intent(mContext,MainActivity.class));
              } else {
                showMessage(response.getMessage());
              }
            }
          }, new Consumer<Throwable>() {
            // Decode failures, memory errors and request errors all end in the same toast.
            @Override public void accept(@NonNull Throwable throwable) throws Exception {
              ThrowableExtension.printStackTrace(throwable);
              hideProgress();
              ToastUtils.showShort(App.getContext(), "无法解析此图片");
            }
          });
      getDisposables().add(disposable);
    }
  }

  /**
   * Returns the decoded text, or null for a null file, an unreadable image, no code found or empty
   * text.
   */
  private String decode(File file) {
    if (file == null) return null;
    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
    if (bitmap == null) {
      return null;
    }
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    // The array holds width times height ints. A 4000 by 3000 photo needs 12,000,000 ints, about
    // 48 MB, which is where the OutOfMemoryError caught by the caller can come from.
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    // The pixels are already copied into the array, so the bitmap's memory can be released before
    // decoding.
    bitmap.recycle();
    RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
    BinaryBitmap bBitmap = new BinaryBitmap(new HybridBinarizer(source));
    MultiFormatReader reader = new MultiFormatReader();
    try {
      Result result = reader.decode(bBitmap);
      if (!TextUtils.isEmpty(result.getText())) {
        return result.getText();
      }
    } catch (NotFoundException e) {
      ToastUtils.showShort(App.getContext(), "无法解析此图片");
    }
    return null;
  }

  /**
   * Places the finder frame with 26dp margins left and right and 6dp top and bottom inside a
   * 320dp-tall finder view. On a 1080px-wide screen at density 3 this gives the rect (78, 18,
   * 1001, 942), and the view's height is set to 960px to match.
   */
  private void setMaskView() {
    int screenWidth = DensityUtil.getScreenW(mContext);
    int hOffset = DensityUtil.dip2px(mContext, 26);
    int vOffset = DensityUtil.dip2px(mContext, 6);
    int height = DensityUtil.dip2px(mContext, 320);
    Rect rect = new Rect(hOffset, vOffset, (screenWidth - hOffset - 1), (height - vOffset));
    mFinderView.setFrame(rect);
    mFinderView.setMaskColor(Color.TRANSPARENT);
    mFinderView.setScanLineEnable(true);
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) mFinderView.getLayoutParams();
    layoutParams.height = height;
    mFinderView.setLayoutParams(layoutParams);
  }
}
