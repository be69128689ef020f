// Stand-in for Glide's CenterInside transformation.
package z2;

import q2.k_2;

public final class i_2 implements k_2 {
}
