package rxhttp.wrapper.cahce;

/**
 * Stand-in for RxHttp's cache modes (RxHttp is not served), with the one mode the app uses.
 */
public enum CacheMode {
    /** Asks the network first; when the request fails, answers with the cached reply. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
