package com.solriro.zennelia.domain.request;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import java.util.List;

/**
 * What creating or editing a customer or supplier sends in common: name, phone, WeChat, remark,
 * addresses and the names of the uploaded attachments.
 */
public class BaseClientRequest {

    private String name;
    private String phone;
    private String wechat;
    @SerializedName("remark1")
    private String remark;
    @SerializedName("addresses")
    private List<ClientAddress> address;
    private List<String> attachments;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAddress(List<ClientAddress> address) {
        this.address = address;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }
}
