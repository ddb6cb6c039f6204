// Stand-in for Firebase Cloud Messaging's FirebaseInstanceIdService (served in no version).
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A plain service: starting it (action com.google.firebase.INSTANCE_ID_EVENT) calls
 * onTokenRefresh, which reads FirebaseInstanceId.getInstance().getToken().
 */
public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
