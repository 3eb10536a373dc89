package net.zennelia.flutterplugin.gmwebviewplugin;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

/**
 * Makes the web views of view type "net.zennelia.net/webview"; each talks to Dart on its own
 * channel, named after the view id.
 */
public class WebViewFactory extends PlatformViewFactory {
    private final BinaryMessenger messenger;

    public WebViewFactory(BinaryMessenger messenger) {
        super(StandardMessageCodec.INSTANCE);
        this.messenger = messenger;
    }

    @SuppressWarnings("unchecked")
    @Override
    public PlatformView create(Context context, int id, Object args) {
        Map<String, Object> params = (Map<String, Object>) args;
        return new FlutterWebView(context, messenger, id, params);
    }
}
