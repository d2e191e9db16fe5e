// Stand-in for the TV engine's callback interface (a native P2P streaming engine that can't be
// had here): the six callbacks the app implements.
package com.tvbus.engine;

public interface TVListener {

    void onInited(String result);

    void onStart(String url);

    void onPrepared(String appPlayerUrl);

    void onInfo(String json);

    void onStop(String url);

    void onQuit(String result);
}
