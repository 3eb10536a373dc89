// Stand-in for Flutter's v1 plugin registry (io.flutter.plugin.common.PluginRegistry).
package io.flutter.plugin.common;

import io.flutter.plugin.platform.PlatformViewRegistry;

public interface PluginRegistry {

    Registrar registrarFor(String pluginKey);

    boolean hasPlugin(String pluginKey);

    /**
     * Unlike Flutter's Registrar, lacks activity and context.
     */
    interface Registrar {
        PlatformViewRegistry platformViewRegistry();

        BinaryMessenger messenger();
    }
}
