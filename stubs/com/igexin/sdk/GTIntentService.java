package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Getui push SDK's message service (the SDK is not served by any package
 * registry). No messages arrive, so it has nothing to hand on; the app declares a subclass of it.
 */
public class GTIntentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
