/*
 * Grid adapter for saved statuses that shows each file as a square thumbnail. It marks videos with
 * a play icon based on the MIME type guessed from the file name, and sends clicks to
 * MovieClickListener. It keeps the caller's list by reference, does not reuse recycled views, and
 * fetches the inflater from the activity on each call.
 */
package app.videolist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.modal.StatusModel;

import app.ui.adapter.MovieClickListener;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public final class StatusGridAdapter extends BaseAdapter {
    public final Activity activity;
    public final int screenWidth;

    public final List items;

    public StatusGridAdapter(FragmentActivity fragmentActivity, ArrayList arrayList) {

        this.activity = fragmentActivity;
        this.items = arrayList;
        this.screenWidth = fragmentActivity.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns the boxed position, not the list item.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Activity activity = this.activity;
        // Inflated with a null parent on every call, so the layout's own size params are lost; the
        // square size is applied below.
        View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.row_my_status, (ViewGroup) null);
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.play);
        String guessContentTypeFromName = URLConnection.guessContentTypeFromName(((StatusModel) this.items.get(i)).getFilePath());
        // A name the platform cannot map gives null and hides the icon; only a guessed type
        // beginning with "video" shows it.
        if (guessContentTypeFromName == null || !guessContentTypeFromName.startsWith("video")) {
            imageView2.setVisibility(View.GONE);
        } else {
            imageView2.setVisibility(View.VISIBLE);
        }
        // Three cells per row on a 1080px wide reference screen.
        int i2 = (this.screenWidth * 320) / 1080;
        inflate.setLayoutParams(new AbsListView.LayoutParams(i2, i2));
        // Uses the application context, so the Glide request is not tied to the activity's
        // lifecycle.
        Glide.with(activity.getApplicationContext()).load(((StatusModel) this.items.get(i)).getFilePath())
                .into((ImageView) inflate.findViewById(R.id.gridImageVideo));
        // Action code 8 with this adapter tells MovieClickListener which click path to follow.
        inflate.setOnClickListener(new MovieClickListener(i, 8, this));
        return inflate;
    }
}
