package app.util;

public class PlayerSettings {

    /**
     * 2 decodes with mediacodec (hardware); any other value decodes in software.
     */
    public static int playerDecodeType = 1;
}
