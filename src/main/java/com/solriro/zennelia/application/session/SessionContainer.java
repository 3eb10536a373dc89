/*
 * Registry and cache that hands out one live session object per registered class. The static block
 * registers each class as strong or weak. getSession rejects unregistered classes and reuses a
 * cached wrapper while it is alive. Otherwise it builds a new instance reflectively through
 * initSession, using the Context given to init, and caches it in a strong or weak wrapper.
 * setSessionStrong pins a session in a set so that a weakly cached one survives garbage collection
 * until removeSessionStrong.
 */
package com.solriro.zennelia.application.session;

import android.content.Context;

import com.solriro.zennelia.application.session.customer.BatchSession;
import com.solriro.zennelia.application.session.customer.CustomerSession;
import com.solriro.zennelia.application.session.customer.SearchClientSession;
import com.solriro.zennelia.application.session.customer.SupplierSession;
import com.solriro.zennelia.application.session.order.inventory.InventoryOrderDetailSession;
import com.solriro.zennelia.application.session.order.purchase.PurchaseOrderDetailSession;
import com.solriro.zennelia.application.session.order.red_packet.RedPacketDetailSession;
import com.solriro.zennelia.application.session.order.saleorder.SaleOrderDetailSession;
import com.solriro.zennelia.application.session.order.shiporder.ShipOrderSession;
import com.solriro.zennelia.application.session.order.statement.StatementOrderDetailSession;
import com.solriro.zennelia.application.session.order.statement.StatementsSession;
import com.solriro.zennelia.application.session.order.transfer.TransferOrderDetailSession;
import com.solriro.zennelia.application.session.shoppingcart.base.ShoppingCartSearchSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.application.session.shoppingcart.choose.AllShoppingCartShowSession;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventorySession;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferSession;
import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.application.session.user.CompanySession;
import com.solriro.zennelia.application.session.user.PackagePaySession;
import com.solriro.zennelia.common.utils.AssertUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SessionContainer {
  /**
   * Sessions pinned by setSessionStrong; HashSet uses BaseSession equality, so adding the same
   * object twice has no effect and one remove unpins it.
   */
  private Set<BaseSession> sessionStrongSet = new HashSet<>();

  /**
   * Classes whose instance, once built, is kept for the container's lifetime.
   */
  private Set<Class<? extends BaseSession>> sessionStrongRegister = new HashSet<>();

  /**
   * Classes cached through a WeakReference and rebuilt on the next getSession after collection; a
   * class in both registers is treated as strong by getSession.
   */
  private Set<Class<? extends BaseSession>> sessionWeakRegister = new HashSet<>();

  /**
   * One wrapper per class; entries are put or replaced but never removed.
   */
  private Map<Class<? extends BaseSession>, ISessionWrapper> sessionCache = new HashMap<>();

  /**
   * Context handed to Context-taking session constructors; it is static and separate from
   * AppContext, so null is passed if init has not run when a session is first built.
   */
  private static Context mContext;

  static {
    // Runs once at class initialization, so every listed class is registered before any caller can
    // reach getSession; getInstance here triggers the holder that creates the singleton.
    getInstance().registerStrongSession(SaleOrderDetailSession.class);
    getInstance().registerStrongSession(InventoryOrderDetailSession.class);
    getInstance().registerStrongSession(PurchaseOrderDetailSession.class);
    getInstance().registerStrongSession(StatementOrderDetailSession.class);
    getInstance().registerStrongSession(TransferOrderDetailSession.class);

    getInstance().registerWeakSession(AccountSession.class);
    getInstance().registerWeakSession(RedPacketDetailSession.class);
    getInstance().registerWeakSession(CompanySession.class);
    getInstance().registerWeakSession(PackagePaySession.class);
    getInstance().registerWeakSession(SearchClientSession.class);
    getInstance().registerWeakSession(ShoppingCartSearchSession.class);
    getInstance().registerWeakSession(ShipOrderSession.class);
    getInstance().registerWeakSession(CustomerSession.class);
    getInstance().registerWeakSession(SupplierSession.class);
    getInstance().registerWeakSession(CashSession.class);
    getInstance().registerWeakSession(AllShoppingCartShowSession.class);
    getInstance().registerWeakSession(StatementsSession.class);
    getInstance().registerWeakSession(InventorySession.class);
    getInstance().registerWeakSession(TransferSession.class);
    getInstance().registerWeakSession(BatchSession.class);
  }

  /**
   * Must run before the first getSession of a class with a Context constructor, because mContext
   * is read only when initSession builds an instance; sessions already cached keep whatever they
   * received.
   */
  public static void init(Context context) {
    mContext = context;
  }

  /**
   * Built lazily through the SessionContainerInstance holder, which the JVM initializes once on
   * first access.
   */
  public static SessionContainer getInstance() {
    return SessionContainerInstance.instance;
  }

  /**
   * Registering the same class again is harmless because the register is a set.
   */
  public void registerStrongSession(Class<? extends BaseSession> clazz) {
    AssertUtils.assertArgumentNotNull(clazz, "");

    sessionStrongRegister.add(clazz);
  }

  public void registerWeakSession(Class<? extends BaseSession> clazz) {
    AssertUtils.assertArgumentNotNull(clazz, "");

    sessionWeakRegister.add(clazz);
  }

  public <T extends BaseSession> T getSession(Class<T> clazz) {
    // Strong wins for a class registered both ways, because the wrapper choice below tests
    // isStrongRef first.
    boolean isStrongRef = sessionStrongRegister.contains(clazz);
    boolean isWeakRef = sessionWeakRegister.contains(clazz);
    // Unregistered classes are rejected here, before any lookup or construction.
    AssertUtils.assertArgumentTrue(isStrongRef || isWeakRef, "");

    ISessionWrapper wrapper = sessionCache.get(clazz);
    // A missing entry falls back to EMPTY_WRAPPER, whose isAlive is false, so the first request
    // goes straight to construction without a separate null branch.
    if (wrapper == null) {
      wrapper = ISessionWrapper.EMPTY_WRAPPER;
    }

    // The session is read before isAlive so that the local variable holds a strong reference: a
    // weak referent that is non-null here cannot be cleared before it is returned, and one already
    // cleared stays null, making isAlive false.
    T session = (T) wrapper.getSession();
    if (wrapper.isAlive()) {
      return session;
    }

    // Example: a weakly cached session that was collected makes its wrapper report not alive, so a
    // fresh instance is built and its new wrapper replaces the stale entry; a strong class reaches
    // this line only on its first request.
    session = initSession(clazz);
    if (isStrongRef) {
      sessionCache.put(clazz, new SessionWrapper(session));
    } else {
      sessionCache.put(clazz, new WeakSessionWrapper(session));
    }

    return session;
  }

  /**
   * Pins the session with a strong reference until removeSessionStrong; meanwhile a weakly cached
   * session cannot be collected and getSession keeps returning the same object.
   */
  public void setSessionStrong(BaseSession session) {
    sessionStrongSet.add(session);
  }

  public void removeSessionStrong(BaseSession session) {
    sessionStrongSet.remove(session);
  }

  /**
   * Creates a session through its Context constructor, falling back to the no-arg constructor.
   */
  private <T extends BaseSession> T initSession(Class<T> clazz) {
    // A private constructor works too, since setAccessible lifts the access check before
    // newInstance.
    Constructor<T> constructor;
    try {
      constructor = clazz.getDeclaredConstructor(Context.class);
      constructor.setAccessible(true);
      return constructor.newInstance(mContext);
    } catch (NoSuchMethodException e) {
      try {
        constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
      } catch (Exception e1) {
        // Each failure is rethrown as an unchecked exception whose message is the class and whose
        // cause is the original exception.
        throw new IllegalArgumentException("" + clazz, e1);
      }
    } catch (Exception e) {
      throw new IllegalArgumentException("" + clazz, e);
    }
  }

  /**
   * Common view of a cache entry, so getSession can handle missing, collected and strong entries
   * through one isAlive check.
   */
  private interface ISessionWrapper {

    BaseSession getSession();

    boolean isAlive();

    ISessionWrapper EMPTY_WRAPPER = new ISessionWrapper() {
      @Override
      public BaseSession getSession() {
        return null;
      }

      @Override
      public boolean isAlive() {
        return false;
      }
    };
  }

  /**
   * Lets the session be garbage-collected when nothing else refers to it; isAlive turns false once
   * the reference is cleared and stays false.
   */
  private static class WeakSessionWrapper implements ISessionWrapper {
    private WeakReference<BaseSession> weakSession;

    public WeakSessionWrapper(BaseSession session) {
      weakSession = new WeakReference<>(session);
    }

    @Override
    public BaseSession getSession() {
      return weakSession.get();
    }

    @Override
    public boolean isAlive() {
      return getSession() != null;
    }
  }

  /**
   * Holds the session for the container's lifetime, so isAlive is always true and the instance is
   * built only once.
   */
  private static class SessionWrapper implements ISessionWrapper {
    private BaseSession session;

    public SessionWrapper(BaseSession session) {
      this.session = session;
    }

    @Override
    public BaseSession getSession() {
      return session;
    }

    @Override
    public boolean isAlive() {
      return true;
    }
  }

  /**
   * Holder idiom: the interface field is implicitly static final and is initialized when the
   * holder is first accessed.
   */
  private interface SessionContainerInstance {
    SessionContainer instance = new SessionContainer();
  }
}
