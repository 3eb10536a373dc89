/*
 * Base lifecycle for sessions. Each ISession callback only logs under the BaseSession tag, and
 * subclasses reach the Context stored by AppContext.init through getContext, which returns null
 * before that call.
 */
package com.solriro.zennelia.application.session;

import android.content.Context;
import android.util.Log;

public class BaseSession implements ISession {

  private static final String TAG = "BaseSession";

  @Override
  public void start() {
    Log.i(TAG, "session start");
  }

  @Override
  public void resume() {
    Log.i(TAG, "session resume");
  }

  @Override
  public void stop() {
    Log.i(TAG, "session stop");
  }

  @Override
  public void destroy() {
    Log.i(TAG, "session close");
  }

  protected static Context getContext() {
    return AppContext.getContext();
  }
}
