package com.yby.live.v12.xinghe;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Lets the sandbox load the real httpclient (PlaylistParser's DefaultHttpClient) instead of the
 * old org.apache.http copy inside android-all.
 */
public class ApacheHttpConfigurer extends AndroidConfigurer {

    public ApacheHttpConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        super.configure(builder, interceptors);
        builder.doNotAcquirePackage("org.apache.http.");
    }
}
