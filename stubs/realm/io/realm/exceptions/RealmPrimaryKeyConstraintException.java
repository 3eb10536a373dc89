// Stand-in for Realm Java (io.realm.exceptions.RealmPrimaryKeyConstraintException): thrown when an insert
// meets a row with the same primary key.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
