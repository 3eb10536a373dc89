package com.solriro.zennelia.module.client.detail

/**
 * 概况
 */
class ClientSummary(var name: String,
                    var phone: String,
                    var level: String = "",
                    var integral: String = "")
