package unnamed;

/**
 * Callbacks for HttpClient calls. Success and failure are posted to the main thread.
 */
public interface RequestListener {
    void onStart();

    void onProgress(long total, String progress);

    void onSuccess(Object data);

    void onFailure(String ex);

}
