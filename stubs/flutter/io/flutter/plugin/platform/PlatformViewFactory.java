// Stand-in for Flutter (io.flutter.plugin.platform.PlatformViewFactory): makes platform views for a view type.
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;

public abstract class PlatformViewFactory {

    /** The codec would decode the creation arguments sent from Dart; none are sent here. */
    public PlatformViewFactory(MessageCodec<Object> createArgsCodec) {
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
