// Stand-in for a native library's Java face; the library can't be had here. It keeps the mode it
// is given and loads no code.
package com.ai.jni;

public class JniApi {

    public int devMode = -1;

    public void init_dev(int mode) {
        devMode = mode;
    }
}
