package com.solriro.zennelia.domainImpl.db;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Hands out Realm instances for the current company. Each company keeps its data in its own Realm
 * file; reloadRealm switches to a company's file and resetConfiguration drops the choice, so the
 * default file is used until the next reloadRealm. Every instance handed out must be closed.
 */
public class RealmDBManager {
    /**
     * Raise it when a RealmObject changes; AppInitHelper clears the sync marks when the stored
     * value differs, so the next login syncs everything again. An int, because it is saved in the
     * preferences as one.
     */
    private static final int SCHEMA_VERSION = 1;
    private static final RealmDBManager INSTANCE = new RealmDBManager();
    private static RealmConfiguration configuration;

    private RealmDBManager() {
    }

    public static RealmDBManager getInstance() {
        return INSTANCE;
    }

    public int getSchemaVersion() {
        return SCHEMA_VERSION;
    }

    public Realm getRealmInstance() {
        return Realm.getInstance(configuration());
    }

    public static synchronized void reloadRealm(String companyId) {
        configuration = build("company_" + companyId + ".realm");
    }

    public static synchronized void resetConfiguration() {
        configuration = null;
    }

    private static synchronized RealmConfiguration configuration() {
        if (configuration == null) {
            configuration = build("default.realm");
        }
        return configuration;
    }

    private static RealmConfiguration build(String name) {
        return new RealmConfiguration.Builder()
                .name(name)
                .schemaVersion(SCHEMA_VERSION)
                .deleteRealmIfMigrationNeeded()
                .build();
    }
}
