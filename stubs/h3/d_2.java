// Stand-in for Glide's ObjectKey: a key made from one object.
package h3;

import q2.k_2;

public final class d_2 implements k_2 {

    public d_2(Object object) {
    }
}
