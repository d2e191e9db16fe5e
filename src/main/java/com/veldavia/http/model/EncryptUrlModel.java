package com.veldavia.http.model;

/**
 * One line (source) of a channel, listed by LinearAdapter under its name.
 */
public class EncryptUrlModel {

    public String name;

    public String getName() {
        return name;
    }
}
