// Stand-in for the TV engine's service (a native P2P streaming engine that can't be had here): a
// plain Service that hosts nothing.
package com.tvbus.engine;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TVService extends Service {

    public static boolean bInited = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
