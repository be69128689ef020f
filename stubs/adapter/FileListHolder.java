// Stand-in for AndroidX RecyclerView's adapter base: the observers told when the adapter's data
// changes.
package adapter;

import java.util.ArrayList;

public class FileListHolder {

    public final Observers observers = new Observers();

    public static final class Observers {

        private final ArrayList<Runnable> list = new ArrayList<>();

        public void add(Runnable observer) {
            list.add(observer);
        }

        /** The data changed: every observer rebinds. */
        public void refresh() {
            // Runs the observers oldest first, unlike RecyclerView's observable, which walks them
            // newest first.
            for (Runnable observer : list) {
                observer.run();
            }
        }

        public void notifyChanged() {
            refresh();
        }
    }
}
