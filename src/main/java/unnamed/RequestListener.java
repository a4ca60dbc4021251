/*
 * Callbacks for one HttpClient request; HttpClient posts onSuccess and onFailure to the main
 * thread.
 */
package unnamed;

public interface RequestListener {
    void onStart();

    void onProgress(long code, String message);

    void onSuccess(Object data);

    void onFailure(String message);

}
