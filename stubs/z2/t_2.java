// Stand-in for Glide's FitCenter transformation.
package z2;

import q2.k_2;

public final class t_2 implements k_2 {
}
