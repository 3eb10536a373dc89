/*
 * Marks a method for the plugin-switch advice, keeping pluginKey at runtime so it can be read
 * through reflection.
 */
package com.solriro.zennelia.aop.annotation.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SwitchPluginAnnotation {
    /***
     * 控制方法是否执行的插件key
     */
    String pluginKey();
}
