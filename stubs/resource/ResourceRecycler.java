// Stand-in for Glide's ResourceRecycler: recycles the resources it is handed.
package resource;

public class ResourceRecycler {

    public synchronized void recycle(Resource resource, boolean forceNextFrame) {
        // Ignores forceNextFrame, while real Glide then posts the recycling to the main thread.
        resource.recycle();
    }
}
