/*
 * Registers a factory under the "net.zennelia.net/webview" view type, passing it the registrar's
 * messenger so Flutter can create web views.
 */
package net.zennelia.flutterplugin.gmwebviewplugin;

import io.flutter.plugin.common.PluginRegistry;

public class GmWebviewPlugin {
  /** Plugin registration. */
  public static void registerWith(PluginRegistry.Registrar registrar) {
    registrar.platformViewRegistry().registerViewFactory(
            "net.zennelia.net/webview", new WebViewFactory(registrar.messenger()));
  }
}
