package unnamed;

/**
 * The tracker that the image requests are handed; it keeps no state.
 */
public class RequestTracker {
}
