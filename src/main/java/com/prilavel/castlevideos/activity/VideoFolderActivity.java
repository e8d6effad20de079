/*
 * Lists the videos of one folder, named by the "foldername" Intent extra, in a RecyclerView
 * through HomeSectionAdapter, alongside ads and a back button. onCreate calls loadVideos, which
 * queries MediaStore, keeps only rows whose bucket matches the folder, and returns the accumulated
 * list. onCreate then copies that list into the adapter and refreshes it. Without the extra
 * nothing is loaded, but the listeners are still set.
 */
package com.prilavel.castlevideos.activity;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.castlevideos.MyApplication;
import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.modal.VideoFiles;

import app.ui.adapter.HomeSectionAdapter;

import java.io.File;
import java.util.ArrayList;

import app.listeners3.ClickDispatcher;

import app.dispatch.TaskDispatcher;

import ads.AdManager;

public class VideoFolderActivity extends AppCompatActivity {
    public AppCompatImageView backButton;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public HomeSectionAdapter adapter;
    public ArrayList folderVideos = new ArrayList<>();
    public final ArrayList loadedVideos = new ArrayList<>();
    public String folderName;
    public AppCompatTextView titleView;
    public Dialog dialog;

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_folder);
        MyApplication.setupRootView(this, findViewById(R.id.main));
        AdManager.getInstance(this).showNativeAd(this, findViewById(R.id.native_container), 2);
        AdManager.getInstance(this).showBanner(this, findViewById(R.id.llBannerAd));
        backButton = findViewById(R.id.iv_back);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.rv);
        titleView = findViewById(R.id.tv_title);
        titleView.setSelected(true);

        try {
            adapter = new HomeSectionAdapter(this);
            folderName = getIntent().getStringExtra("foldername");
            if (folderName != null){
                titleView.setText(folderName);
                // folderVideos ends up referring to the same list object as loadedVideos, because
                // loadVideos returns that field.
                folderVideos = loadVideos(this, folderName);
                recyclerView.setAdapter(adapter);
                ((ArrayList) adapter.videoFiles).clear();
                ((ArrayList) adapter.videoFiles).addAll(folderVideos);
                // The adapter's own list is cleared and refilled in place rather than replaced,
                // and this call redraws every row.
                adapter.notifyDataSetChanged();
            }
            backButton.setOnClickListener(new ClickDispatcher(this, 15));
            // This runs after the adapter has been created, whether or not a folder was loaded.
            adapter.infoListener = new TaskDispatcher(this, 29);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Rows are appended to the loadedVideos field, so a second call on the same activity adds to
     * the earlier results instead of starting empty.
     */
    public final ArrayList loadVideos(Context context, String foldername) {
        progressBar.setVisibility(View.VISIBLE);
        ArrayList arrayList = loadedVideos;
        // The LIKE pattern matches the name anywhere in the path. For example, "Movies" matches
        // ".../Movies/a.mp4" but also ".../Movies/Sub/b.mp4" and ".../MoviesOld/c.mp4", which the
        // bucket test below then filters. The index 9 column is the bucket name.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data", "title", "_size", "date_added", "duration", "_display_name", "width", "height", "bucket_display_name"}, "_data like?", new String[]{"%" + foldername + "%"}, "datetaken DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                VideoFiles videoFiles = new VideoFiles(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(6), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(7), cursor.getString(8));
                String bucket_display_name = cursor.getString(9);
                // Keep only videos directly in the folder; without a bucket name, only the storage root ("0") matches
                if (!TextUtils.isEmpty(bucket_display_name) ? foldername.endsWith(bucket_display_name) : new File(cursor.getString(1)).getParentFile().getName().equals("0")) {
                    arrayList.add(videoFiles);
                }
            }
            cursor.close();
            // The progress bar is hidden only when the query returned a cursor.
            progressBar.setVisibility(View.GONE);
        }
        // The list returned is the field itself, not a copy.
        return arrayList;
    }
}
