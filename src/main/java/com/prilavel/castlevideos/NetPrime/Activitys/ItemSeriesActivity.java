package com.prilavel.castlevideos.NetPrime.Activitys;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prilavel.castlevideos.NetPrime.ApiClient.APIClient;
import com.prilavel.castlevideos.NetPrime.Interface.APIInterface;
import com.prilavel.castlevideos.R;

import java.util.ArrayList;

import app.clicks.NavigationClickListener;
import app.listeners.GridScrollListener;
import app.listeners.HomeResponseCallback;
import app.listeners3.WebPlayerHost;
import app.ui.adapter.HomeSectionAdapter;
import ui.binding.WebLayoutBinding;

/**
 * The tvseries grid, one page at a time: GridScrollListener asks for the next page at the end of
 * the list. The title comes from the "title" extra.
 */
public class ItemSeriesActivity extends WebPlayerHost {
    public WebLayoutBinding binding;
    public HomeSectionAdapter adapter;
    public int currentPage = 1;
    public int visibleItemCount;
    public int totalItemCount;
    public boolean canLoadMore = true;
    public boolean isLoadingMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);
        binding = new WebLayoutBinding(findViewById(R.id.rootView), findViewById(R.id.autoWebAds), findViewById(R.id.coordinator),
                findViewById(R.id.loader), findViewById(R.id.ivAction), findViewById(R.id.lytContainer),
                findViewById(R.id.progressIndicator), findViewById(R.id.listView), findViewById(R.id.tvMessage), 0);
        binding.tvMessage.setText(getIntent().getStringExtra("title"));
        binding.ivAction.setOnClickListener(new NavigationClickListener(this, 1));
        adapter = new HomeSectionAdapter(this, new ArrayList(), "tvseries");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.listView.setLayoutManager(gridLayoutManager);
        binding.listView.setAdapter(adapter);
        binding.listView.addOnScrollListener(new GridScrollListener(this, gridLayoutManager, 1));
        loadPage();
    }

    public void loadPage() {
        (isLoadingMore ? binding.progressMore : binding.progress).setVisibility(0);
        APIClient.getClient().create(APIInterface.class).getTvSeries(currentPage).enqueue(new HomeResponseCallback(this, 0));
    }
}
