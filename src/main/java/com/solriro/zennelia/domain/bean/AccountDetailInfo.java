/*
 * Gson fills this model from the account reply by field name. SerializedName maps wechat_bound and
 * applies onto differently named fields. Every other field uses a JSON key equal to its own name,
 * such as headimg, qq_bound and weChatName. The id, qq_bound and weChatName fields have setters
 * but no getters, so they can be written but not read through this class.
 */
package com.solriro.zennelia.domain.bean;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.domain.model.part1.staff.User;
import java.util.List;

/**
 * The signed-in account (accounts?include=…): profile, WeChat binding, and the users, companies and
 * company applications it holds (the reply's data).
 */
public class AccountDetailInfo {

    private long id;
    private String phone;
    private String nickname;
    private String headimg;
    /**
     * Read from the key wechat_bound. It stays false when the reply leaves the key out.
     */
    @SerializedName("wechat_bound")
    private boolean wechatBound;
    /**
     * Bound to the key qq_bound exactly, because it has no annotation.
     */
    private boolean qq_bound;
    private String sex;
    /**
     * Bound to the key weChatName with this exact camel case, unlike wechat_bound above.
     */
    private String weChatName;
    /**
     * The three lists stay null, not empty, when the reply omits them, so their getters can return
     * null.
     */
    private List<User> users;
    private List<Company> companies;
    /**
     * The reply's "applies" array fills applyInfos.
     */
    @SerializedName("applies")
    private List<ApplyInfo> applyInfos;

    public void setId(long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public boolean isWechatBound() {
        return wechatBound;
    }

    public void setWechatBound(boolean wechatBound) {
        this.wechatBound = wechatBound;
    }

    public void setQq_bound(boolean qq_bound) {
        this.qq_bound = qq_bound;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setWeChatName(String weChatName) {
        this.weChatName = weChatName;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public List<Company> getCompanies() {
        return companies;
    }

    public void setCompanies(List<Company> companies) {
        this.companies = companies;
    }

    public List<ApplyInfo> getApplyInfos() {
        return applyInfos;
    }

    public void setApplyInfos(List<ApplyInfo> applyInfos) {
        this.applyInfos = applyInfos;
    }
}
