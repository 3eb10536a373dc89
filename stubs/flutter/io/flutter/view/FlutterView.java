// Stand-in for Flutter's v1 view (io.flutter.view.FlutterView): the surface Dart would draw on; with no engine it stays empty.
package io.flutter.view;

import android.content.Context;
import android.view.View;

import io.flutter.plugin.common.BinaryMessenger;

public class FlutterView extends View implements BinaryMessenger {
    public FlutterView(Context context) {
        super(context);
    }
}
