/*
 * Hosts a tabbed ViewPager of video-browsing pages and, on each resume, scans the MediaStore video
 * table to refill lists that the rest of the app shares. onResume reads the rows newest first,
 * builds a VideoFiles for each row, and records every file path and each distinct parent folder.
 * It then swaps the finished list into the static videoList. Back returns to the first tab before
 * the activity finishes.
 */
package com.prilavel.castlevideos.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.prilavel.castlevideos.MyApplication;
import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.modal.VideoFiles;

import app.video.browse.VideoTabsAdapter;

import java.util.ArrayList;

import app.listeners3.ClickDispatcher;

import pager.PageListener;

import ads.AdManager;

public class MainActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public SmartTabLayout tabLayout;

    /**
     * These lists are static, so they are shared across the app and outlive the activity.
     * folderPaths is cleared and refilled on every resume, distinct through the contains check;
     * allVideoPaths too, with one entry per video.
     */
    public static final ArrayList folderPaths = new ArrayList<>();
    public static ArrayList videoList = new ArrayList<>();
    public static final ArrayList allVideoPaths = new ArrayList<>();
    @Override
    public final void onBackPressed() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        // A non-empty fragment back stack or any tab other than the first sends the user to tab 0,
        // and the back stack is not popped. Only on tab 0 with an empty back stack does back
        // finish; for example, on tab 2 the first press goes to tab 0 and the second press exits.
        if (backStackCount != 0 || viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        } else {
            finish();
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // The order of this projection fixes the indexes read below: 0 id, 1 file path, 2 title, 3
        // size, 4 date added, 5 duration, 6 display name, 7 width, 8 height.
        String[] columns = new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT};
        // The rows are sorted by date taken, newest first, and the query can return null, which
        // the check below handles.
        Cursor videoCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,columns,null,null,MediaStore.Video.Media.DATE_TAKEN + " DESC");
        // This local list shadows the static one and is filled completely before it is assigned at
        // the end, so readers of MainActivity.videoList see only a finished list; the other two
        // lists are cleared and refilled in place.
        ArrayList videoList = new ArrayList<>();
        folderPaths.clear();
        allVideoPaths.clear();
        if (videoCursor != null){
            while (videoCursor.moveToNext()) {
                // The constructor arguments do not follow the column order, since the display name
                // (index 6) is passed fourth, ahead of the size (index 3).
                VideoFiles videoFiles = new VideoFiles(videoCursor.getString(0), videoCursor.getString(1), videoCursor.getString(2), videoCursor.getString(6),videoCursor.getString(3),videoCursor.getString(4),videoCursor.getString(5),videoCursor.getString(7),videoCursor.getString(8));
                // Remember each distinct parent folder of the videos found
                String path = videoCursor.getString(1);
                // For example, "/storage/emulated/0/Movies/a.mp4" becomes
                // "/storage/emulated/0/Movies".
                path = path.substring(0, path.lastIndexOf("/"));
                if (!folderPaths.contains(path)) {
                    if (folderPaths.equals("1")){
                        Log.e("TAG", "getVideos: ");
                    }
                    folderPaths.add(path);
                }
                allVideoPaths.add(videoCursor.getString(1));
                videoList.add(videoFiles);
            }
            // The cursor is closed only when one was returned, once every row has been read.
            videoCursor.close();
        }
        MainActivity.videoList = videoList;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MyApplication.setupRootView(this, findViewById(R.id.main));
        AdManager.getInstance(this).showBanner(this, findViewById(R.id.llBannerAd));
        findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher(this, 14));
        AppCompatTextView titleTV = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tab_lout);
        viewPager = findViewById(R.id.viewPager);
        tabLayout.setOnPageChangeListener(new PageListener(this, 3));
        VideoTabsAdapter videoTabsAdapter = new VideoTabsAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(videoTabsAdapter);
        tabLayout.setViewPager(viewPager);
    }

}
