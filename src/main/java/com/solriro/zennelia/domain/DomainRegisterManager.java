/*
 * Holds the process-wide DomainRegister. initialize(Context, Class) must run once before getApi,
 * and a second call throws IllegalStateException. It builds the facade reflectively and only then
 * initializes Realm.
 */
package com.solriro.zennelia.domain;

import android.content.Context;

import io.realm.Realm;

import java.lang.reflect.Constructor;

public class DomainRegisterManager {

    private static DomainRegisterManager instance;
    private DomainRegister mFacade;

    public static void initialize(Context context) {
        if (instance != null) {
            throw new IllegalStateException("data api manager already initialize");
        }
        throw new RuntimeException(new ClassNotFoundException());
    }

    public static void initialize(Context context, Class<? extends DomainRegister> facadeClass) {
        if (instance != null) {
            throw new IllegalStateException("data api manager already initialize");
        }
        // The facade is constructed before Realm.init. If construction throws, instance stays
        // null, so initialize can be called again.
        instance = new DomainRegisterManager(context, facadeClass);
        Realm.init(context);
    }

    public static DomainRegister getApi() {
        if (instance == null) {
            throw new IllegalStateException("data api manager must initialize");
        }

        return instance.mFacade;
    }

    private DomainRegisterManager(Context context, Class<? extends DomainRegister> facadeClass) {
        try {
            mFacade = initializeFacade(context, facadeClass);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private DomainRegister initializeFacade(Context context, Class<? extends DomainRegister> facadeClass) throws Exception {
        DomainRegister domainRegisterFacade;
        try {
            // Prefers a constructor taking a Context and falls back to a no-argument one only when
            // none is declared. A missing fallback, or a constructor that throws, surfaces as an
            // exception that the constructor above wraps in a RuntimeException.
            Constructor<? extends DomainRegister> constructor = facadeClass.getDeclaredConstructor(Context.class);
            constructor.setAccessible(true);
            domainRegisterFacade = constructor.newInstance(context);
        } catch (NoSuchMethodException e) {
            Constructor<? extends DomainRegister> constructor = facadeClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            domainRegisterFacade = constructor.newInstance();
        }

        return domainRegisterFacade;
    }
}
