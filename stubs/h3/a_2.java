// Stand-in for Glide's AndroidResourceSignature: night mode plus the app version key.
package h3;

import q2.k_2;

public final class a_2 implements k_2 {

    public a_2(int nightMode, k_2 applicationVersion) {
    }
}
