// Stand-in for AndroidEventBus (not served by the registry): the thread a subscriber is called on.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread: at once when posted there, else posted to the main looper. */
    MAIN,
    /** On the posting thread, synchronously. */
    POST,
    /** On a background thread. */
    ASYNC
}
