/*
 * Reads the folder once, in onCreate(), into fileList, which the SongAdapter wraps, so later
 * changes on disk show only after the screen is created again. The adapter is also kept in
 * fileListAdapter. The back button and the delete-all button get their behaviour from action-coded
 * click listeners, and the delete one also receives the "No Files" text view and this activity.
 */
package com.example.trimaudio.audiotrimmer;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import adapter.FileListHolder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppActivity;
import app.audio.list.SongAdapter;

import audio.trimmer.ui.ActionClickListener;
import audio.trimmer.ui.ActionClickListener2;

import com.mp3.cutter.audio.trimmer.music.editor.R;

import java.io.File;
import java.util.ArrayList;

import media.Song;

/**
 * Lists the trimmed files (Music/"trim audio") as song rows; "No Files" shows when there are
 * none. Delete-all empties the folder and the list, back pauses the shared player and closes.
 */
public final class TrimmedActivity extends AppActivity {

    public static final int START_INDEX = 0;
    public final ArrayList fileList = new ArrayList();
    public FileListHolder fileListAdapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_trimmed);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "trim audio");
        // listFiles() returns null when the folder does not exist or cannot be read, for example
        // before the first trimmed file is saved; the list then stays empty and the text shows.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                // Every entry, subfolders included, becomes a Song of its name and absolute path,
                // in listFiles() order, which is unspecified.
                fileList.add(new Song(file.getName(), file.getAbsolutePath()));
            }
        }
        TextView noFilesText = findViewById(R.id.nofiles);
        noFilesText.setVisibility(fileList.isEmpty() ? View.VISIBLE : View.GONE);
        SongAdapter adapter = new SongAdapter(fileList);
        fileListAdapter = adapter;
        RecyclerView list = findViewById(R.id.recyclrview);
        list.setLayoutManager(new LinearLayoutManager(1));
        list.setAdapter(adapter);
        findViewById(R.id.trimmedbackpress).setOnClickListener(new ActionClickListener(1, this));
        findViewById(R.id.deleteall).setOnClickListener(new ActionClickListener2(noFilesText, this, 1));
    }
}
