// Stand-in for Glide's ApplicationVersionSignature: the version keys per package.
package com.bumptech.glide.signature;

import java.util.concurrent.ConcurrentHashMap;

public final class ApplicationVersionSignature {

    /**
     * Never filled here, while the real obtain() caches keys in this map.
     */
    public static final ConcurrentHashMap PACKAGE_NAME_TO_KEY = new ConcurrentHashMap();

    private ApplicationVersionSignature() {
    }
}
