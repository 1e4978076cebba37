/*
 * Stand-in for the Getui push service (not served by any registry): the app's service that the
 * SDK keeps its server connection in. With no push server it does nothing.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
