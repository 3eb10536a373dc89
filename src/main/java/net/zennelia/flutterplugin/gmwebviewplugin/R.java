package net.zennelia.flutterplugin.gmwebviewplugin;

public final class R {
}
