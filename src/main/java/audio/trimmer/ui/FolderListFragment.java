/*
 * Inflates the folder list page, binds its recycler view and starts a scan that fills this
 * fragment's folders list. The scan task gets this fragment as its owner and adds to folders, and
 * a completion handler built with this fragment is registered on the launched job. binding is set
 * in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
 */
package audio.trimmer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ListPageBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.ScanCompletionHandler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mp3.cutter.audio.trimmer.music.editor.R;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;

import runtime.Checks;
import scheduling.Workers;

public final class FolderListFragment extends Fragment {
	public ListPageBinding binding;

	/**
	 * Filled by the scan task; cleared in each onCreateView before a new scan starts.
	 */
	public final ArrayList folders = new ArrayList();

	@Override
	public final void onViewCreated(View view) {
		Checks.checkNotNullParameter("view", view);
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		Checks.checkNotNullParameter("inflater", layoutInflater);
		View inflate = layoutInflater.inflate(R.layout.fragment_second, viewGroup, false);
		View viewById;
		// Look for the list inside the children of the inflated root
		found: {
			// Only the root's children are searched, not the root itself, and the first match
			// wins; a root that is not a ViewGroup leads straight to null.
			if (inflate instanceof ViewGroup) {
				ViewGroup root = (ViewGroup) inflate;
				int childCount = root.getChildCount();
				for (int i = 0; i < childCount; i++) {
					viewById = root.getChildAt(i).findViewById(R.id.recyclrview);
					if (viewById != null) {
						break found;
					}
				}
			}
			viewById = null;
		}
		RecyclerView listView = (RecyclerView) viewById;
		// A missing list fails at once with a message naming the resource, before any binding is
		// stored.
		if (listView == null) {
			String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.recyclrview));
			throw new NullPointerException(message);
		}
		// The cast requires the layout root to be a FrameLayout.
		this.binding = new ListPageBinding((FrameLayout) inflate, 26, listView);
		RecyclerView recyclerView = binding.list;
		requireContext();
		recyclerView.setLayoutManager(new LinearLayoutManager(1));

		// The folder scan runs on the background scope, off the main thread, and lists anew.
		folders.clear();
		// The job runs on the background scope, and the handler is attached to the returned job so
		// it runs when the scan completes.
		BuildersKt.launch(Checks.scopeOf(Workers.background), new FolderScanContinuation(this, null)).invokeOnCompletion(false, true, new ScanCompletionHandler(5, this));

		ListPageBinding bindings = this.binding;
		Checks.checkNotNull(bindings);
		return bindings.root;
	}

	@Override
	public final void onDestroyView() {
		// Setting mCalled meets the framework check that follows onDestroyView; dropping the
		// binding lets the view hierarchy go.
		mCalled = true;
		this.binding = null;
	}
}
