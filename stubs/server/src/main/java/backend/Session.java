// Stand-in for the shop's backend (stubs/server): who a token belongs to. userId is null for an account token.
package backend;

final class Session {
    final String token;
    final long accountId;
    final Long userId;

    Session(String token, long accountId, Long userId) {
        this.token = token;
        this.accountId = accountId;
        this.userId = userId;
    }
}
