// Stand-in for Glide's BaseRequestOptions: a request's theme, signature and transformation flag.
// The view's scale type scales the drawable as the chosen transformation would, so a
// transformation is only recorded by its flag (2048).
package e3;

import android.content.res.Resources;

import q2.k_2;

import z2.n_2;

public class a_2 implements Cloneable {

    /** Flags of the options set. */
    public int k;
    /** Transformations allowed. */
    public boolean x = true;
    /** Only scaling or no transformation. */
    public boolean I;
    public Resources.Theme theme;

    /** Theme for loading resources. */
    public a_2 o(Resources.Theme theme) {
        this.theme = theme;
        return this;
    }

    /** Signature (cache key); there is no cache here, so it changes nothing. */
    public a_2 m(k_2 signature) {
        return this;
    }

    /** Whether the flag is set in the flags. */
    public static boolean f(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /** Optional transformation with its downsample strategy. */
    public a_2 g(n_2 strategy, k_2 transformation) {
        k |= 2048;
        return this;
    }

    @Override
    public a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
