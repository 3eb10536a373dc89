package com.solriro.zennelia

//注解主键自增
@Retention(AnnotationRetention.RUNTIME)
annotation class AutoIncrementPK
