// Stand-in for Glide's CenterCrop transformation.
package z2;

import q2.k_2;

public final class h_2 implements k_2 {
}
