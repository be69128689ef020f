/*
 * Builds the audio list screen. onCreateView inflates the layout, and onViewCreated binds the list
 * and container views, then starts an AudioScanner on a background scope that fills audioPaths. A
 * completion handler is attached to run once the scan ends. The container is published through a
 * static field, so the most recently created view wins.
 */
package audio.trimmer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.ScanCompletionHandler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.list.SongListener;

import com.mp3.cutter.audio.trimmer.music.editor.R;

import dispatch.DispatcherPool;
import runtime.RuntimeHelpers;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;

public final class AudioListFragment extends Fragment implements SongListener {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Filled by AudioScanner from a background thread and emptied at each onViewCreated, so a
     * recreated view does not append duplicates.
     */
    public final ArrayList<String> audioPaths;

    public AudioListFragment() {
        new ArrayList<>();
        audioPaths = new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        RuntimeHelpers.checkParameterNotNull("inflater", inflater);
        return inflater
                .inflate(R.layout.fragment_first, container,false);
    }

    @Override
    public final void onViewCreated(View view) {
        RuntimeHelpers.checkParameterNotNull("view", view);

        View found = view.findViewById(R.id.recyclrview);
        RuntimeHelpers.checkExpressionNotNull("findViewById(...)", found);
        recyclerView = (RecyclerView) found;
        View view1 = view.findViewById(R.id.container);
        RuntimeHelpers.checkExpressionNotNull("findViewById(...)", view1);
        adContainer = (FrameLayout) view1;
        // Throws if the fragment is not attached, stopping before the background scan, which needs
        // its context.
        requireContext();
        layoutManager = new LinearLayoutManager(1);
        // Scan the audio files in the background, listing them anew
        audioPaths.clear();
        // The handler runs when the job completes, or immediately if it already has.
        BuildersKt.launch(
                RuntimeHelpers.createScope(DispatcherPool.background), new AudioScanner(this, null))
                .invokeOnCompletion(false, true, new ScanCompletionHandler(4, this));
    }

    public static FrameLayout adContainer;
}
