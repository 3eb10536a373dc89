// Stand-in for Flutter (io.flutter.plugin.common.MessageCodec): how messages to Dart are encoded; no messages flow here.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
