/*
 * Empty implementation of RequestListener, so anonymous callers override only the events they
 * need, as the screens do with onSuccess and onProgress; any event left alone, such as onFailure,
 * is ignored.
 */
package unnamed;

/**
 * RequestListener whose four callbacks do nothing until a caller overrides the ones it needs.
 */
public class ApiCallback implements RequestListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long code, String message) {
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onFailure(String message) {
    }
}
