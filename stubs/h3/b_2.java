// Stand-in for Glide's ApplicationVersionSignature: the version keys per package.
package h3;

import java.util.concurrent.ConcurrentHashMap;

public final class b_2 {

    public static final ConcurrentHashMap a = new ConcurrentHashMap();

    private b_2() {
    }
}
