// Stand-in for Flutter (io.flutter.plugin.common.StandardMessageCodec): the default codec, named by platform view factories.
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
