// Stand-in for the maker's result callback of its StkApi HTTP client (not served by any registry).
package callback;

/**
 * Receives the outcome of one API request on the main thread: data is the parsed payload on
 * success and null on failure, when msg says what went wrong.
 */
public interface ResultCallback {
    void onResult(boolean success, String msg, Object data);
}
