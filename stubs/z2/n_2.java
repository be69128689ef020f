// Stand-in for Glide's DownsampleStrategy: fit centre (a), centre inside (b), centre outside (c).
package z2;

public final class n_2 {

    public static final n_2 a = new n_2();
    public static final n_2 b = new n_2();
    public static final n_2 c = new n_2();

    private n_2() {
    }
}
