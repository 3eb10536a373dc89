package com.solriro.zennelia.domain.response
