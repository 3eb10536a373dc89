// Stand-in for Flutter (io.flutter.plugin.common.BinaryMessenger): the channel to the Dart side, which is absent here.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
