package com.solriro.zennelia.domain.response;

/** 货品创建响应*/
public class ProductCreateResponse extends BaseResponse {
}
