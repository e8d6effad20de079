/*
 * Feeds a RecyclerView in one of three modes fixed at construction: a grid of MovieItem albums
 * (0), home rows that each nest a horizontal VideoListAdapter (1), or a list of VideoFiles (2, and
 * any other value). The list lives in items for modes 0 and 1 and in videoFiles for mode 2, both
 * typed as Object and cast in each method, so the stored list must match the mode. Creation,
 * binding, counting, view types and ids all switch on the mode field.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogCancelListener;
import app.listeners3.ClickDispatcher;
import app.video.browse.NestedListViewHolder;
import app.video.browse.VideoListAdapter;
import app.videolist.VideoInfoListener;
import app.videolist.VideoViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prilavel.castlevideos.NetPrime.Model.ItemHome;
import com.prilavel.castlevideos.NetPrime.Model.MovieItem;
import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.modal.VideoFiles;


import java.util.ArrayList;

import util.fit.AdLoadCallback;

public class HomeSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null in mode 2; an ArrayList of MovieItem in mode 0 or of ItemHome in mode 1.
     */
    public Object items;
    public final Activity activity;
    public final int viewType;
    /**
     * An ArrayList of VideoFiles in mode 2, starting empty; the mode 0 constructor stores its type
     * string here, and no method in this class reads it in that mode.
     */
    public Object videoFiles;
    /**
     * Told the details of a video when its row's info button is tapped (mode 2).
     */
    public VideoInfoListener infoListener;

    // Video file list
    public HomeSectionAdapter(Activity activity) {
        // Mode 2 starts with an empty list, so the adapter shows nothing until videoFiles is
        // filled or replaced.
        this.viewType = 2;
        this.videoFiles = new ArrayList<>();
        this.activity = activity;
    }

    public HomeSectionAdapter(Activity activity, ArrayList items,String type) {
        // Mode 0: items must hold MovieItem objects for the casts in binding and counting.
        this.viewType = 0;
        this.activity = activity;
        this.items = items;
        this.videoFiles = type;
    }

    // Home rows, each with a nested horizontal list
    public HomeSectionAdapter(FragmentActivity activity, ArrayList items) {
        // Mode 1 is the only constructor taking a FragmentActivity; a null items list here counts
        // as zero rows.
        this.viewType = 1;
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field, not the viewType argument; anything other than 0 or 1 builds a
        // video row holder that receives this adapter.
        switch (this.viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image_albums, parent, false);
                AlbumViewHolder albumViewHolder  = new AlbumViewHolder(view);
                albumViewHolder.titleView = (TextView) view.findViewById(R.id.name);
                albumViewHolder.imageView = (ImageView) view.findViewById(R.id.image);
                return albumViewHolder;
            case 1:
                View mainRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_row_item, parent, false);
                NestedListViewHolder nestedListViewHolder = new NestedListViewHolder(mainRow);
                nestedListViewHolder.titleText  = (TextView) mainRow.findViewById(R.id.tvHomeTitle);
                nestedListViewHolder.actionText  = (TextView) mainRow.findViewById(R.id.tvHomeTitleViewAll);
                nestedListViewHolder.recyclerView = (RecyclerView) mainRow.findViewById(R.id.rv_content);
                return nestedListViewHolder;
            default:
                return new VideoViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_video,parent,false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DiskCacheStrategy options = DiskCacheStrategy.ALL;
        switch (this.viewType) {
            case 0:
                AlbumViewHolder albumViewHolder  = (AlbumViewHolder) holder;
                albumViewHolder.titleView.setText(((ArrayList<MovieItem>)items).get(position).getTitle());
                RequestOptions albumImageOptions = new RequestOptions();
                albumImageOptions.centerCrop();
                Glide.with(activity).load(((ArrayList<MovieItem>)items).get(position).getThumbnail_url().replace("http://","https://")).apply(albumImageOptions).placeholder(R.drawable.thumbnail_placeholder).diskCacheStrategy(options).into(albumViewHolder.imageView);
                // The thumbnail URL must be non-null; clicks carry the position and code 1 with
                // this adapter.
                MovieClickListener albumClickListener = new MovieClickListener(position,1,this);
                albumViewHolder.itemView.setOnClickListener(albumClickListener);
                break;
            case 1:
                NestedListViewHolder nestedListViewHolder = (NestedListViewHolder) holder;
                ItemHome itemHome = ((ArrayList<ItemHome>)items).get(position);
                String title = itemHome.getHomeTitle();
                nestedListViewHolder.titleText.setText(title);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                nestedListViewHolder.recyclerView.setLayoutManager(layoutManager);
                // With nested scrolling off, the horizontal child list stays out of the parent's
                // nested scrolling; a fresh layout manager and mode 3 VideoListAdapter replace any
                // left on a recycled holder.
                nestedListViewHolder.recyclerView.setNestedScrollingEnabled(false);
                VideoListAdapter adapter = new VideoListAdapter(activity,itemHome.getItemHomeContents(),3);
                nestedListViewHolder.recyclerView.setAdapter(adapter);
                // Taps on items in the nested list go to AdLoadCallback with code 4, this adapter
                // and the row's ItemHome.
                AdLoadCallback itemListener2 = new AdLoadCallback(4,this,itemHome);
                adapter.setClickListener(itemListener2);
                // A home id of "-1" hides the view-all text; the id must be non-null, and the
                // listener below is attached either way.
                if (itemHome.getHomeId().equals("-1")){
                    nestedListViewHolder.actionText.setVisibility(View.GONE);
                } else {
                    nestedListViewHolder.actionText.setVisibility(View.VISIBLE);
                }
                DialogCancelListener viewAllClickListener = new DialogCancelListener(11, this, nestedListViewHolder);
                nestedListViewHolder.actionText.setOnClickListener(viewAllClickListener);
                break;
            default:
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
               // Reads the VideoFiles list through the holder's activity field rather than this
               // adapter's field; the detail image and the whole row get separate listeners, codes
               // 18 and 11.
               videoViewHolder.bindVideo( ((ArrayList<VideoFiles>)  videoViewHolder.activity.videoFiles).get(position), position);
                ClickDispatcher clickDispatcher = new ClickDispatcher(videoViewHolder, 18);
                videoViewHolder.detailImage.setOnClickListener(clickDispatcher);
                MovieClickListener movieClickListener  = new MovieClickListener(position,11,videoViewHolder);
                videoViewHolder.itemView.setOnClickListener(movieClickListener);
                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (viewType){
            case 0:
                return ((ArrayList<MovieItem>)items).size();
            case 1:
                ArrayList<ItemHome> list =  ((ArrayList<ItemHome>)items);
                if (list!=null){
                    return list.size();
                } else {
                    return 0;
                }
            default:
                // Only mode 1 treats a null list as zero; modes 0 and 2 need a non-null list.
                return ((ArrayList<VideoFiles>)videoFiles).size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        switch (viewType){
            case 0:
                // Mode 0 reports the list size as every position's view type, while other modes
                // use the base value 0; onCreateViewHolder ignores it either way.
                return ((ArrayList<MovieItem>)items).size();
            default:
                return super.getItemViewType(position);
        }
    }


    @Override
    public long getItemId(int position) {
        switch (viewType){
            case 2:
                // Mode 2 uses the position as the id; RecyclerView relies on ids only when stable
                // ids are enabled, and other modes keep the base class's NO_ID.
                return (long) position;
            default:
                return super.getItemId(position);
        }
    }
}
