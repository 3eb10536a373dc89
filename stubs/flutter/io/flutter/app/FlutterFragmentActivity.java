// Stand-in for Flutter's v1 host activity (io.flutter.app.FlutterFragmentActivity): shows an empty FlutterView, since no Dart page can run here.
package io.flutter.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.view.FlutterView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Plugins register through registrarFor as in the real embedding; their view factories are kept,
 * but no Dart page asks for a view, so none is created.
 */
public class FlutterFragmentActivity extends FragmentActivity implements PluginRegistry {

    private FlutterView flutterView;
    private final Set<String> plugins = new HashSet<>();
    private final Map<String, PlatformViewFactory> viewFactories = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterView = new FlutterView(this);
        setContentView(flutterView);
    }

    public FlutterView getFlutterView() {
        return flutterView;
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        if (!plugins.add(pluginKey)) {
            throw new IllegalStateException("Plugin key " + pluginKey + " is already in use");
        }
        return new Registrar() {
            @Override
            public PlatformViewRegistry platformViewRegistry() {
                return new PlatformViewRegistry() {
                    @Override
                    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
                        if (viewFactories.containsKey(viewTypeId)) return false;
                        viewFactories.put(viewTypeId, factory);
                        return true;
                    }
                };
            }

            @Override
            public BinaryMessenger messenger() {
                return flutterView;
            }
        };
    }

    @Override
    public boolean hasPlugin(String pluginKey) {
        return plugins.contains(pluginKey);
    }
}
