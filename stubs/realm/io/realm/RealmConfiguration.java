// Stand-in for Realm Java (io.realm.RealmConfiguration): names the Realm file; each name has its own
// in-memory store for the life of the process.
package io.realm;

public class RealmConfiguration {
    private final String realmFileName;

    private RealmConfiguration(String realmFileName) {
        this.realmFileName = realmFileName;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public static class Builder {
        private String fileName = "default.realm";

        public Builder() {
            if (!Realm.isInitialized()) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        /** The store lives in memory for the process, so its schema never meets an older one: nothing to migrate. */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(fileName);
        }
    }
}
