// Stand-in for Instabug (com.instabug.library): the SDK is absent here, so building it only records the settings.
package com.instabug.library;

import android.app.Application;
import android.util.Log;

import com.instabug.library.invocation.InstabugInvocationEvent;

import java.util.Arrays;

public class Instabug {

    private Instabug() {
    }

    public static class Builder {
        private final Application application;
        private final String token;
        private InstabugInvocationEvent[] events = new InstabugInvocationEvent[0];

        public Builder(Application application, String token) {
            this.application = application;
            this.token = token;
        }

        public Builder setInvocationEvents(InstabugInvocationEvent... events) {
            this.events = events;
            return this;
        }

        /** No bug reporter is installed; the call is logged and reports nothing. */
        public Instabug build() {
            Log.i("Instabug", "bug reporter not available (" + application.getPackageName() + ", token "
                    + token + ", events " + Arrays.toString(events) + ")");
            return new Instabug();
        }
    }
}
