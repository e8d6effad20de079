/*
 * Shows a three-column grid of TV shows loaded page by page from ApiUrls.showsFilterUrl.
 * onCreateView binds the views, resets firstLoad, items and page, and wires a SpanSizeLookup and a
 * PagedGridScrollListener that both get this fragment. It then requests the first page if a
 * network is available. loadTvShows encodes the filter from categoryId and sends page as a
 * separate field, but never advances page, so the next number must be set before each later call.
 * The paging fields are public and are shared with those helpers and with ApiResponseHandler.
 */
package app.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.prilavel.castlevideos.R;

import app.listeners2.ApiResponseHandler;
import app.listeners2.SpanSizeLookup;
import app.listeners2.PagedGridScrollListener;

import app.video.browse.VideoListAdapter;

import java.util.ArrayList;

import ui.binding.FragmentBinding;

import util.EventBus;

import ads.AdManager;

import network.SignGenerator;
import network.ApiUrls;

import com.prilavel.castlevideos.NetPrime.Adult.Utils.FilterParamUtil;

public class TvShowFragment extends Fragment {
    public FragmentBinding binding;
    public VideoListAdapter adapter;
    public ArrayList items;
    /**
     * categoryId is final, and loadTvShows uses it to choose between the default filter and parsed
     * filters.
     */
    public final String categoryId = "";
    /**
     * Set back to true on each onCreateView; this class never sets it to false.
     */
    public boolean firstLoad = true;
    /**
     * load_more of the last page: true while another page follows.
     */
    public boolean loadMore = false;
    /**
     * page starts at 1 and is reset to 1 on each view creation; loadTvShows sends it unchanged.
     */
    public int page = 1;

    public TvShowFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                          Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv_show, container, false);
        // Bind the required child views; the id of the first missing one is reported
        int missingId = R.id.lyt_not_found;
        LinearLayout notFoundLayout = (LinearLayout) EventBus.findChildViewById(R.id.lyt_not_found, view);
        if (notFoundLayout != null) {
            missingId = R.id.progressBar;
            LottieAnimationView progressBar = (LottieAnimationView) EventBus.findChildViewById(R.id.progressBar, view);
            if (progressBar != null) {
                missingId = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) EventBus.findChildViewById(R.id.recyclerView, view);
                if (recyclerView != null) {
                    // A layout whose root is not a RelativeLayout fails this cast with
                    // ClassCastException.
                    binding = new FragmentBinding((RelativeLayout) view, notFoundLayout, progressBar, recyclerView, 3);
                    // The first-load flag, the list and page are reset on each view creation.
                    firstLoad = true;
                    items = new ArrayList<>();
                    page = 1;
                    binding.recyclerView.setHasFixedSize(true);
                    // fails fast when the fragment is not attached
                    requireActivity();
                    // Three columns. The span lookup is set after the manager is attached.
                    GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 3);
                    binding.recyclerView.setLayoutManager(layoutManager);
                    // Kind 4 selects this fragment's behaviour in SpanSizeLookup and
                    // PagedGridScrollListener, as kind 3 does for movies.
                    layoutManager.setSpanSizeLookup(new SpanSizeLookup(this, 4));
                    // The listener belongs to the RecyclerView inflated for this view, so
                    // recreating the view does not stack listeners on one list.
                    binding.recyclerView.addOnScrollListener(new PagedGridScrollListener(this, layoutManager, 4));
                    if (AdManager.isNetworkConnected(requireActivity())) {
                        // Only page 1 is requested here.
                        loadTvShows();
                    } else {
                        Toast.makeText(requireActivity(), getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();
                    }
                    return binding.rootView;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Sends a single page request with no network check. Guarding against overlapping loads is
     * left to the caller.
     */
    public final void loadTvShows() {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();

            Gson gson = new Gson();
            JsonObject jsonObject = (JsonObject) gson.toJsonTree(new SignGenerator());
            jsonObject.addProperty("user_id", "");

            // An empty categoryId yields blank lang_id, genre_id and cat_id with filter "new".
            // Otherwise the parsed selections are written by FilterParamUtil with 2, where
            // MovieFragment passes 1.
            if (categoryId.isEmpty()) {
                jsonObject.addProperty("lang_id", "");
                jsonObject.addProperty("genre_id", "");
                jsonObject.addProperty("cat_id", "");
                jsonObject.addProperty("filter", "new");
            } else {
                FilterParamUtil.addFilterParams(FilterParamUtil.parseSelectedFilters(categoryId), jsonObject, 2);
            }

            String apiData = SignGenerator.encodeBase64(jsonObject.toString());
            params.put("data", apiData);
            // The page number goes as a plain form field next to data, outside the encoded JSON.
            params.put("page", page);
            // The reply is handled later by ApiResponseHandler, which receives this fragment and
            // 9.
            client.post(ApiUrls.showsFilterUrl, params, new ApiResponseHandler(this,9));
        }

    /**
     * The loading state hides the list and the not-found panel. The loaded state shows the list
     * without touching the not-found panel. Both are skipped once the activity is gone or
     * finishing.
     */
    public final void updateVisibility(boolean showProgressBar) {
        if (getActivity() != null && !requireActivity().isFinishing()) {
            if (showProgressBar) {
                binding.progressBar.setVisibility(View.VISIBLE); // Show loading state
                binding.recyclerView.setVisibility(View.GONE); // Hide RecyclerView
                binding.lytNotFound.setVisibility(View.GONE);
            } else {
                binding.progressBar.setVisibility(View.GONE); // Hide loading state
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // binding is dropped when the fragment is destroyed and rebuilt by the next onCreateView.
        binding = null;
    }
}
