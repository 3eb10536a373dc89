// Stand-in for Instabug (com.instabug.library): the gestures that open the bug reporter.
package com.instabug.library.invocation;

public enum InstabugInvocationEvent {
    SHAKE, SCREENSHOT
}
