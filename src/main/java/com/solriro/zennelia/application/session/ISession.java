/*
 * Lifecycle contract for sessions: start, resume, stop and destroy.
 */
package com.solriro.zennelia.application.session;

public interface ISession {
  public void start();

  public void resume();

  public void stop();

  public void destroy();
}
