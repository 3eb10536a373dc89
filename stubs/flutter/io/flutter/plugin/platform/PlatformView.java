// Stand-in for Flutter (io.flutter.plugin.platform.PlatformView): an Android view shown inside a Dart page.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
