// Stand-in for Realm Java (io.realm.Case): whether string conditions match letter case.
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
