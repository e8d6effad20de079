/*
 * Base for the paged movie and series grids. A subclass calls the four-argument onCreate with its
 * back listener, content type and scroll kind, and implements requestPage. That onCreate wires a
 * three-column grid to HomeSectionAdapter and a GridScrollListener, then loads the first page.
 * loadPage shows a spinner and hands an APIInterface to the subclass. This class never changes
 * currentPage, canLoadMore or isLoadingMore; loadPage only reads isLoadingMore.
 */
package com.prilavel.castlevideos.NetPrime.Activitys;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prilavel.castlevideos.NetPrime.ApiClient.APIClient;
import com.prilavel.castlevideos.NetPrime.Interface.APIInterface;
import com.prilavel.castlevideos.R;

import java.util.ArrayList;

import app.listeners.GridScrollListener;
import app.listeners3.WebPlayerHost;
import app.ui.adapter.HomeSectionAdapter;
import ui.binding.WebLayoutBinding;

/**
 * The movie or series grid, one page at a time: GridScrollListener asks for the next page at the
 * end of the list. The title comes from the "title" extra.
 */
public abstract class ItemListActivity extends WebPlayerHost {
    public WebLayoutBinding binding;
    public HomeSectionAdapter adapter;
    /**
     * Page number sent by requestPage, starting at 1.
     */
    public int currentPage = 1;
    public int visibleItemCount;
    public int totalItemCount;
    public boolean canLoadMore = true;
    public boolean isLoadingMore;

    /**
     * This is an overload, not an override of onCreate(Bundle). Subclasses call it from their own
     * onCreate, and the super.onCreate call is made here.
     */
    public void onCreate(Bundle savedInstanceState, View.OnClickListener backListener, String type, int scrollKind) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);
        binding = new WebLayoutBinding(findViewById(R.id.rootView), findViewById(R.id.autoWebAds), findViewById(R.id.coordinator),
                findViewById(R.id.loader), findViewById(R.id.ivAction), findViewById(R.id.lytContainer),
                findViewById(R.id.progressIndicator), findViewById(R.id.listView), findViewById(R.id.tvMessage), 0);
        binding.tvMessage.setText(getIntent().getStringExtra("title"));
        binding.ivAction.setOnClickListener(backListener);
        // The adapter starts with an empty list, so the grid is blank until the first page
        // arrives.
        adapter = new HomeSectionAdapter(this, new ArrayList(), type);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.listView.setLayoutManager(gridLayoutManager);
        binding.listView.setAdapter(adapter);
        binding.listView.addOnScrollListener(new GridScrollListener(this, gridLayoutManager, scrollKind));
        loadPage();
    }

    /**
     * Shows the small bottom spinner when a further page is loading and the main spinner for the
     * first page. It then builds an APIInterface from APIClient's client for requestPage.
     */
    public void loadPage() {
        (isLoadingMore ? binding.progressMore : binding.progress).setVisibility(View.VISIBLE);
        requestPage(APIClient.getClient().create(APIInterface.class));
    }

    public abstract void requestPage(APIInterface api);
}
