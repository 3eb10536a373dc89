// Stand-in for Flutter (io.flutter.plugin.common.MethodChannel): method calls between Java and Dart; with no Dart side, no call arrives and calls to Dart are not implemented.
package io.flutter.plugin.common;

import android.os.Handler;
import android.os.Looper;

public final class MethodChannel {

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public MethodChannel(BinaryMessenger messenger, String name) {
    }

    /** Calls would come from Dart, which is absent, so the handler is never called. */
    public void setMethodCallHandler(MethodCallHandler handler) {
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    /** No Dart code listens on this channel, so the callback hears notImplemented, as from an unhandled call. */
    public void invokeMethod(String method, Object arguments, final Result callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.notImplemented();
            }
        });
    }
}
