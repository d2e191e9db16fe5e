// Stand-in for the TV engine's core, a native P2P streaming engine that can't be had here. It
// keeps what it is given so a caller can see it, and starts no engine.
package com.tvbus.engine;

import android.content.Context;

public class TVCore {

    private static TVCore instance;

    public String authUrl;
    public String username;
    public String password;
    public String domainSuffix;
    public String mkBroker;
    public TVListener listener;
    public int playPort;
    public int servPort;
    public int runningMode;
    public Context context;
    public boolean running;

    public static synchronized TVCore getInstance() {
        if (instance == null) {
            instance = new TVCore();
        }
        return instance;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDomainSuffix(String domainSuffix) {
        this.domainSuffix = domainSuffix;
    }

    public void setMKBroker(String mkBroker) {
        this.mkBroker = mkBroker;
    }

    public void setTVListener(TVListener listener) {
        this.listener = listener;
    }

    public void setPlayPort(int playPort) {
        this.playPort = playPort;
    }

    public void setServPort(int servPort) {
        this.servPort = servPort;
    }

    public void setRunningMode(int runningMode) {
        this.runningMode = runningMode;
    }

    /** Returns 0, the engine's "inited" result. */
    public int init(Context context) {
        this.context = context;
        return 0;
    }

    public void run() {
        running = true;
    }
}
