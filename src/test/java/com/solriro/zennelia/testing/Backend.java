package com.solriro.zennelia.testing;

import backend.StandInServer;

/** The backend stand-in, started once on a free loopback port for the tests of this JVM. */
public final class Backend {
    private static StandInServer server;

    private Backend() {
    }

    public static synchronized StandInServer get() {
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }
}
