package unnamed;

/**
 * Counts the image requests that are still loading.
 */
public class RequestTracker {
    private int running;

    synchronized void started() {
        running++;
    }

    synchronized void finished() {
        running--;
    }

    public synchronized int getRunning() {
        return running;
    }
}
