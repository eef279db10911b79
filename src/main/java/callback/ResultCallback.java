package callback;

/**
 * Answer of a request: success flag, message and the data (a list of resources for a page).
 */
public interface ResultCallback {
    void onResult(boolean success, String msg, Object data);
}
