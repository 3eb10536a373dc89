// Stand-in for Flutter (io.flutter.plugin.platform.PlatformViewRegistry): view factories by view type.
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
    /** False when the view type already has a factory. */
    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
