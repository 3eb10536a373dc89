// Stand-in for Flutter's v1 engine loader (io.flutter.view.FlutterMain): there is no Flutter engine here, so there is nothing to load.
package io.flutter.view;

import android.content.Context;
import android.util.Log;

public class FlutterMain {

    private static boolean initialized;

    public static void startInitialization(Context applicationContext) {
        if (initialized) return;
        initialized = true;
        Log.i("FlutterMain", "no Flutter engine in this build; Dart pages are not available");
    }
}
