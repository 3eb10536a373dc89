/*
 * Holds the content for one share request. It is filled through the nested Builder, whose build()
 * passes itself to the constructor, which copies every builder field across. sharePlatform is the
 * only value changed after construction: the share board click sets it before analytics run.
 * getDesc joins the category, platform and channel into the label sent as the analytics event
 * attribute.
 */
package com.zennelia.socialshare;

import com.zennelia.socialshare.ShareManager.ShareChannel;

public class ShareContentConfig {
	private final String url;
	private final String title;
	private final String description;
	private final String imgUrl;// 图片url
	private final String[] shareTypes; // 分享的渠道
	/**
	 * Should be ShareChannel.URL or ShareChannel.IMAGE. A builder that never sets it leaves 0,
	 * which getDesc labels as empty and shareActionConfig rejects.
	 */
	private final int shareChannel;
	private final String imgThumbUrl;// 图片缩略图url
	/**
	 * When non-null, these bytes are used for an IMAGE share ahead of imgUrl and imgThumbUrl.
	 */
	private final byte[] imgdata;

	/**
	 * When non-empty, shareActionConfig removes "|" plus this value from the title on every
	 * platform except WeChat Moments.
	 */
	private String module;
	private final String contentCategory;
	/**
	 * Not set by the Builder. It stays null until a share board button is clicked.
	 */
	private String sharePlatform;

	public String getContentCategory() {
		return contentCategory;
	}

	public byte[] getImgdata() {
		return imgdata;
	}

	public String getModule() {
		return module;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getImgThumbUrl() {
		return imgThumbUrl;
	}

	public String[] getShareTypes() {
		return shareTypes;
	}

	public int getShareChannel() {
		return shareChannel;
	}

	public static class Builder {
		private String url;
		private String title;
		private String description;
		private String imgUrl;// 图片url
		private String[] shareTypes; // 分享的渠道
		private int shareChannel;
		private String imgThumbUrl;// 图片缩略图url
		private String module;
		private byte[] imgdata;
		private String contentCategory;

		public Builder setModule(String module) {
			this.module = module;
			return this;
		}

		public Builder setUrl(String url) {
			this.url = url;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setDescription(String description) {
			this.description = description;
			return this;
		}

		public Builder setContentCategory(String contentCategory) {
			this.contentCategory = contentCategory;
			return this;
		}

		public Builder setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
			return this;
		}

		/**
		 * Each entry that matches a ShareType label adds one board button in shareMessage. Strings
		 * that match no label are skipped.
		 */
		public Builder setShareTypes(String... shareTypes) {
			this.shareTypes = shareTypes;
			return this;
		}

		public Builder setShareChannel(@ShareChannel int shareChannel) {
			this.shareChannel = shareChannel;
			return this;
		}

		public Builder setImgThumbUrl(String imgThumbUrl) {
			this.imgThumbUrl = imgThumbUrl;
			return this;
		}

		public Builder setImageData(byte[] imgdata) {
			this.imgdata = imgdata;
			return this;
		}

		public ShareContentConfig build() {
			return new ShareContentConfig(this);
		}

	}

	/**
	 * The arrays are stored by reference, so later writes to the same array show through this
	 * config.
	 */
	public ShareContentConfig(Builder builder) {
		url = builder.url;
		title = builder.title;
		description = builder.description;
		imgUrl = builder.imgUrl;
		shareTypes = builder.shareTypes;
		shareChannel = builder.shareChannel;
		imgThumbUrl = builder.imgThumbUrl;
		module = builder.module;
		imgdata = builder.imgdata;
		contentCategory = builder.contentCategory;
	}

	public void setSharePlatform(String sharePlatform) {
		this.sharePlatform = sharePlatform;
	}

	public String getSharePlatform() {
		return sharePlatform;
	}

	/**
	 * For example, category "news", platform "QQ" and channel URL give "news->QQ->链接". A null part
	 * appears as "null" through string concatenation.
	 */
	public String getDesc() {
		String channle = "";
		if (ShareChannel.IMAGE == getShareChannel())
			channle = "图片";
		else if (ShareChannel.URL == getShareChannel())
			channle = "链接";
		return getContentCategory() + "->" + getSharePlatform() + "->"
				+ channle;

	}

}
