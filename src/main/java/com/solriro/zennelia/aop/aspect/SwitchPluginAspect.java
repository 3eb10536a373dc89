/*
 * Wraps each method marked with SwitchPluginAnnotation and decides whether its body runs. The
 * advice reads the key from the method's annotation and looks the plugin up through the plugin
 * service. It proceeds only when a plugin is found and, if that plugin is a SwitchPlugin, when it
 * is enabled.
 */
package com.solriro.zennelia.aop.aspect;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.aop.annotation.aspect.SwitchPluginAnnotation;
import com.solriro.zennelia.domain.model.part3.plugin.Plugin;
import com.solriro.zennelia.domain.model.part3.plugin.SwitchPlugin;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;

@Aspect
public class SwitchPluginAspect {
    @Pointcut("execution(@com.solriro.zennelia.aop.annotation.aspect.SwitchPluginAnnotation * *(..))")
    public void methodAnnotated() {
    }

    @Around("methodAnnotated()")
    public void process(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Method method = signature.getMethod();
        SwitchPluginAnnotation annotation = method.getAnnotation(SwitchPluginAnnotation.class);
        String pluginKey = annotation.pluginKey();
        Plugin plugin = AppServiceManager.getPluginService().findPlugin(pluginKey);
        // An unknown key skips the call entirely, so the method body never runs.
        if (plugin == null) {
            return;
        }
        // Plugins that are not SwitchPlugin have no enabled check and always let the method run.
        if (plugin instanceof SwitchPlugin && !((SwitchPlugin) plugin).getEnable()) {
            return;
        }
        joinPoint.proceed();
    }
}
