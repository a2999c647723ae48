package io.realm;

/**
 * Stand-in for Realm's RealmMigration. The in-memory store starts empty in each process at the
 * configured schema version, so there is never older data to migrate and the migration is never
 * called; it is kept in the configuration.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
