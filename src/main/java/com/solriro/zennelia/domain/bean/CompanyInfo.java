package com.solriro.zennelia.domain.bean;

/**
 * Reply of logging into a company (GET companys/login/{id}); only passed on whole.
 */
public class CompanyInfo {
}
