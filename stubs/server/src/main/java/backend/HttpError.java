// Stand-in for the shop's backend (stubs/server): an error reply, sent as {"message", "status_code"} with that HTTP status.
package backend;

final class HttpError extends RuntimeException {
    final int status;

    HttpError(int status, String message) {
        super(message);
        this.status = status;
    }
}
