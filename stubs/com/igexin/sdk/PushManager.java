/*
 * Stand-in for the Getui push client (not served by any registry). There is no push server:
 * initialize starts the app's push service, which does nothing, and no client id or message
 * arrives unless a caller hands one to the app's GTIntentService.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

public class PushManager {

    private static final PushManager sInstance = new PushManager();

    public static PushManager getInstance() {
        return sInstance;
    }

    public void initialize(Context context, Class<? extends PushService> serviceClass) {
        context.startService(new Intent(context, serviceClass));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
    }

    /**
     * Returns whether the receipt was sent: never, as there is no push server to send it to.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
