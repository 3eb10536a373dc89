/*
 * Wraps the Umeng share and analytics SDKs in one process-wide instance. initShare must run first:
 * it sets up the SDK and registers credentials for the requested platforms. shareMessage opens a
 * bottom share board with one button per requested type. A click maps the button label to a
 * SHARE_MEDIA, records the platform on the content config, logs an analytics event and sends
 * either a web link or an image. Outcomes arrive at CustomShareListener, which shows toasts. Hosts
 * also forward onActivityResult and may close the board or release the SDK.
 */
package com.zennelia.socialshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;

public class ShareManager {
    /**
     * Holds the board from the latest shareMessage call. Each call replaces it, and
     * shareActionClose closes only this one.
     */
    private  ShareAction mShareAction;

	private static final String WEIXIN_FAVORITE = "WEIXIN_FAVORITE";
	/**
	 * The instance is created when Holder is first loaded, which happens on the first getInstance
	 * call.
	 */
	private static class Holder {
		private static ShareManager instance = new ShareManager();
	}

	private Context mContext;

	private ShareManager() {

	}

	public static ShareManager getInstance() {
		return Holder.instance;
	}

	/**
	 * 初始化
	 * 
	 * @param mContext
	 *            context
	 * @param config
	 *            分享渠道配置
	 */
	public void initShare(Context mContext, ShareInitConfig config) {
		// An empty app key throws before any SDK call is made.
		this.mContext = mContext;
		if (config.getAppKey().isEmpty())
			throw new IllegalArgumentException("Appkey 非法");
		// Logging is turned off before UMConfigure.init runs.
		logEnable(false);
		UMConfigure.init(this.mContext, config.getAppKey(), "umeng",
				1, "");
		MobclickAgent.setScenarioType(this.mContext,
				MobclickAgent.EScenarioType.E_UM_NORMAL);

		// Credentials are checked and registered only for platforms the config asks for. A missing
		// ID or key throws after UMConfigure.init has already run.
		if (config.isWechatNeed()) {
			if (config.getWechatAppId().isEmpty())
				throw new IllegalArgumentException("Wechat AppId Error");
			if (config.getWechatAppKey().isEmpty())
				throw new IllegalArgumentException("Wechat AppKey Error");
			PlatformConfig.setWeixin(config.getWechatAppId(),
					config.getWechatAppKey());
		}

		if (config.isQqNeed()) {
			if (config.getQqAppId().isEmpty())
				throw new IllegalArgumentException("QQ AppId Error");
			if (config.getQqAppKey().isEmpty())
				throw new IllegalArgumentException("QQ AppKey Error");
			PlatformConfig.setQQZone(config.getQqAppId(), config.getQqAppKey());
		}



	}

	/**
	 * 分享消息
	 * 
	 * @param activity
	 *            activity
	 * @param contentConfig
	 *            要分享的内容配置
	 */
	public void shareMessage(final Activity activity,
			final ShareContentConfig contentConfig) {
		// A fresh listener for each share call. It holds the activity only weakly.
		final UMShareListener mShareListener = new CustomShareListener<>(
				activity);

		mShareAction = new ShareAction(activity);
		// The first addButton argument is the ShareType label, and the click callback later
		// switches on it. A repeated type calls addButton again.
		for (String type : Arrays.asList(contentConfig.getShareTypes())) {
			switch (type) {
			case ShareType.WEIXIN_CIRCLE:
				mShareAction
						.addButton(
								ShareType.WEIXIN_CIRCLE,
								"umeng_socialize_wxcircle",
								"umeng_socialize_wxcircle",
								"wxcircle");
				break;
			case ShareType.WEIXIN:
				mShareAction.addButton(ShareType.WEIXIN, "umeng_socialize_wechat",
						"umeng_socialize_wechat",
						"wechat");
				break;
			case ShareType.QQ:
				mShareAction.addButton(ShareType.QQ, "umeng_socialize_qq",
						"umeng_socialize_qq",
						"qq");
				break;
			}
		}

		mShareAction
				.setShareboardclickCallback(
						(snsPlatform, share_media) -> {
							// Only the three labels added above can reach this switch, so the
							// default branch throws only if a button with another label gets onto
							// the board.
							SHARE_MEDIA platform;
							switch (snsPlatform.mShowWord) {
							case ShareType.WEIXIN_CIRCLE:
								platform = SHARE_MEDIA.WEIXIN_CIRCLE;
								contentConfig.setSharePlatform("微信朋友圈");
								break;
							case ShareType.WEIXIN:
								platform = SHARE_MEDIA.WEIXIN;
								contentConfig.setSharePlatform("微信好友");
								break;
							case ShareType.QQ:
								platform = SHARE_MEDIA.QQ;
								contentConfig.setSharePlatform("QQ");
								break;
							default:
								throw new IllegalArgumentException("非法参数~");
							}
							// The platform was stored on the config above, so getDesc here already
							// includes it.
							UMengStatistics(activity, contentConfig);
							shareActionConfig(activity, contentConfig,
									mShareListener, platform);
						});

		// 设置分享参数
		ShareBoardConfig config = new ShareBoardConfig();
		// The board sits at the bottom with no item background, title, indicator or cancel button.
		config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
		config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
		config.setTitleVisibility(false);
		config.setIndicatorVisibility(false);
		config.setCancelButtonVisibility(false);
		mShareAction.open(config);
	}

	/**
	 * Sends an event named "Social_share" with one "desc" attribute and writes the same text to
	 * logcat at error level.
	 */
	private void UMengStatistics(Context context,
			ShareContentConfig contentConfig) {
		HashMap<String, String> map = new HashMap<>();
		map.put("desc", contentConfig.getDesc());
		MobclickAgent.onEvent(context, "Social_share", map);
        Log.e(getClass().getSimpleName(),"UMengStatistics:"+contentConfig.getDesc());
	}

	private void shareActionConfig(Activity activity,
			ShareContentConfig mContentConfig, UMShareListener listener,
			SHARE_MEDIA shareMedia) {
		String imgUrl = mContentConfig.getImgUrl();
		String imgThumbUrl = mContentConfig.getImgThumbUrl();
		String desc = mContentConfig.getDescription();
		// A null or empty description becomes a single space, so setDescription never receives
		// empty text.
		if (TextUtils.isEmpty(desc))
			desc = " ";
		switch (mContentConfig.getShareChannel()) {
		case ShareChannel.URL:
			UMWeb web = new UMWeb(mContentConfig.getUrl());
			// For example, title "Spring sale|Shop" with module "Shop" is sent as "Spring sale" to
			// WeChat friends or QQ, and in full to WeChat Moments.
			if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE
					|| TextUtils.isEmpty(mContentConfig.getModule()))
				web.setTitle(mContentConfig.getTitle());
			else
				web.setTitle(mContentConfig.getTitle().replace(
						"|" + mContentConfig.getModule(), ""));
			web.setDescription(desc);
			// Link shares take their thumbnail from imgUrl. imgThumbUrl is not used here.
			if (!TextUtils.isEmpty(imgUrl))
				web.setThumb(new UMImage(activity, mContentConfig.getImgUrl()));
			// A new ShareAction sends the content directly to the chosen platform. It is separate
			// from the board action.
			new ShareAction(activity).withMedia(web).setPlatform(shareMedia)
					.setCallback(listener).share();
			break;
		case ShareChannel.IMAGE:
			byte[] imgdata = mContentConfig.getImgdata();
			UMImage	image;
			// The same bytes serve as both the image and its thumbnail.
			if(imgdata!=null){
				image = new UMImage(activity,imgdata);
				image.setThumb(new UMImage(activity, imgdata));

			}else {
			
				// Without bytes, both URLs are required. If either is empty the method returns
				// with no share and no listener callback.
				if (TextUtils.isEmpty(imgUrl))
					return;
				if (TextUtils.isEmpty(imgThumbUrl))
					return;
				image = new UMImage(activity, imgUrl);

				image.setThumb(new UMImage(activity, imgThumbUrl));
			}

			new ShareAction(activity).withMedia(image).setPlatform(shareMedia)
					.setCallback(listener).share();
			break;
		default:
			// Reached when shareChannel is 0 or any value other than URL or IMAGE.
			throw new IllegalArgumentException("非法参数~");
		}

	}


    public void shareActionClose() {
        // Before the first shareMessage call there is no board, so nothing happens.
        if(mShareAction != null) {
            mShareAction.close();
        }
    }

	/**@param mContext 需要释放时调用*/
	public void shareRelease(Context mContext) {
		UMShareAPI.get(mContext).release();
	}
	/**需要在onActivityResult中调用
	 * */
	public void shareActivityOnResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		// Must be called from the host activity's onActivityResult, so the SDK gets results
		// returned by platform apps.
		UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
	}

	private void logEnable(Boolean isDebug) {
		// Sets the SDK's log flag. It then uses reflection to write the name and type of each
		// field declared on UMConfigure to logcat, and only prints the stack trace if the class is
		// not found.
		UMConfigure.setLogEnabled(isDebug);
		try {
			Class<?> r = Class.forName("com.umeng.commonsdk.UMConfigure");
			Field[] declaredFields = r.getDeclaredFields();
			for (Field field : declaredFields) {
				Log.e("xxxxxx",
						"ff=" + field.getName() + "   "
								+ field.getType().getName());
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	static class CustomShareListener<T extends Activity> implements
			UMShareListener {
		/**
		 * The weak reference lets a late callback skip its toast once the activity has been
		 * collected.
		 */
		private WeakReference<T> mActivity;

		private CustomShareListener(T activity) {
			mActivity = new WeakReference<T>(activity);
		}

		@Override
		public void onStart(SHARE_MEDIA platform) {
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
				// Favorites are matched by enum name, not by constant.
				if (platform.name().equals(WEIXIN_FAVORITE)) {
					Activity activity = mActivity.get();
					if (activity != null) {
						Toast.makeText(
								activity,
								platform + activity.getString(R.string.collection_success),
								Toast.LENGTH_SHORT).show();
					}

			} else {
				if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
						&& platform != SHARE_MEDIA.EMAIL
						&& platform != SHARE_MEDIA.FLICKR
						&& platform != SHARE_MEDIA.FOURSQUARE
						&& platform != SHARE_MEDIA.TUMBLR
						&& platform != SHARE_MEDIA.POCKET
						&& platform != SHARE_MEDIA.PINTEREST
						&& platform != SHARE_MEDIA.INSTAGRAM
						&& platform != SHARE_MEDIA.GOOGLEPLUS
						&& platform != SHARE_MEDIA.YNOTE
						&& platform != SHARE_MEDIA.EVERNOTE) {
					// 分享成功时不提示
				}

			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			// Failures on platforms outside this list show a toast. For example, a QQ error shows
			// the platform text followed by the share_failed string.
			if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
					&& platform != SHARE_MEDIA.EMAIL
					&& platform != SHARE_MEDIA.FLICKR
					&& platform != SHARE_MEDIA.FOURSQUARE
					&& platform != SHARE_MEDIA.TUMBLR
					&& platform != SHARE_MEDIA.POCKET
					&& platform != SHARE_MEDIA.PINTEREST
					&& platform != SHARE_MEDIA.INSTAGRAM
					&& platform != SHARE_MEDIA.GOOGLEPLUS
					&& platform != SHARE_MEDIA.YNOTE
					&& platform != SHARE_MEDIA.EVERNOTE) {
			Activity activity = mActivity.get();
				if (activity != null) {
					Toast.makeText(
							activity,
							platform + activity.getString(R.string.share_failed),
							Toast.LENGTH_SHORT).show();
				}
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			// A cancel shows a toast on every platform while the activity is still reachable.
			Activity activity = mActivity.get();
			if (activity != null) {
				Toast.makeText(
						activity,
						platform + activity.getString(R.string.share_canceled), Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	// 渠道标识，与分享面板按钮的显示文字一致
	@Retention(RetentionPolicy.SOURCE)
	public @interface ShareType {
		String WEIXIN_CIRCLE = "朋友圈";
		String WEIXIN = "微信";
		String QQ = "QQ";
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface ShareChannel {
		/**
		 * URL sends a web link built from url, title, description and imgUrl. IMAGE sends bytes or
		 * an image URL pair.
		 */
		int URL = 1;
		int IMAGE = 2;

	}

	/**
	 * APP类型
	 * */
	@Retention(RetentionPolicy.SOURCE)
	public @interface APPType {
		int Zennelia2_Admin = 1;
		int Zennelia2_Sale = 2;
		int Zennelia3 = 3;

	}

}
