/*
 * Registers the webview plugin with a Flutter plugin registry at most once per registry, using
 * this class's own name as a marker entry.
 */
package io.flutter.plugins;

import io.flutter.plugin.common.PluginRegistry;

import net.zennelia.flutterplugin.gmwebviewplugin.GmWebviewPlugin;

/**
 * Registers the app's Flutter plugins with the host (the Flutter tool's generated registrant).
 */
public final class GeneratedPluginRegistrant {
    public static void registerWith(PluginRegistry registry) {
        if (alreadyRegisteredWith(registry)) {
            return;
        }
        GmWebviewPlugin.registerWith(registry.registrarFor("net.zennelia.flutterplugin.gmwebviewplugin.GmWebviewPlugin"));
    }

    /**
     * Claims a registrar under this class's canonical name as a marker, so a second registerWith
     * on the same registry finds it through hasPlugin and returns early.
     */
    private static boolean alreadyRegisteredWith(PluginRegistry registry) {
        final String key = GeneratedPluginRegistrant.class.getCanonicalName();
        if (registry.hasPlugin(key)) {
            return true;
        }
        registry.registrarFor(key);
        return false;
    }
}
