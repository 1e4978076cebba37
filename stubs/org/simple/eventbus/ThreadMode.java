// Stand-in for AndroidEventBus (not served by any registry): the thread modes the app's
// subscribers ask for.
package org.simple.eventbus;

public enum ThreadMode {
    /** Delivered on a background thread. */
    ASYNC
}
