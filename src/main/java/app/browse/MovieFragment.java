/*
 * Shows a three-column grid of movies loaded page by page from ApiUrls.moviesFilterUrl.
 * onCreateView binds the views and resets the paging state. It also attaches a SpanSizeLookup and
 * a PagedGridScrollListener, both given this fragment, and requests the first page when online.
 * loadMovies builds each request from the current page and categoryId but never changes page, so
 * the next page number must be set before any further call. firstLoad, loadMore, page and items
 * are public, so the helpers and ApiResponseHandler that receive this fragment can read and change
 * them.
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

import java.util.ArrayList;

import app.video.browse.VideoListAdapter;

import ui.binding.FragmentBinding;

import util.EventBus;

import ads.AdManager;

import network.SignGenerator;
import network.ApiUrls;

import com.prilavel.castlevideos.NetPrime.Adult.Utils.FilterParamUtil;

public class MovieFragment extends Fragment {
    public FragmentBinding binding;
    public VideoListAdapter adapter;
    public ArrayList items;
    /**
     * firstLoad starts true and is set back to true on every view creation; nothing in this class
     * clears it.
     */
    public boolean firstLoad = true;
    /**
     * load_more of the last page: true while another page follows.
     */
    public boolean loadMore = false;
    /**
     * page is 1-based and is sent as the page request parameter; each onCreateView resets it to 1.
     */
    public int page = 1;
    /**
     * categoryId is final, and loadMovies uses it to choose between the default filter and parsed
     * filter parameters.
     */
    public final String categoryId = "";

    public MovieFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                          Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie, container, false);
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
                    // The root must be a RelativeLayout, or this cast throws ClassCastException.
                    binding = new FragmentBinding((RelativeLayout) view, notFoundLayout, progressBar, recyclerView, 1);
                    // firstLoad, items and page are reset each time the view is created.
                    firstLoad = true;
                    items = new ArrayList<>();
                    page = 1;
                    binding.recyclerView.setHasFixedSize(true);
                    // fails fast when the fragment is not attached
                    requireActivity();
                    // Three columns. The span lookup is set after the manager is attached.
                    GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 3);
                    binding.recyclerView.setLayoutManager(layoutManager);
                    layoutManager.setSpanSizeLookup(new SpanSizeLookup(this, 3));
                    // Each onCreateView inflates a new RecyclerView, so this listener is added
                    // once per view rather than piling up on one view.
                    binding.recyclerView.addOnScrollListener(new PagedGridScrollListener(this, layoutManager, 3));
                    if (AdManager.isNetworkConnected(requireActivity())) {
                        // Only page 1 is requested here, right after the state reset above.
                        loadMovies();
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
     * Posts one page request. It checks neither the network nor a request in flight, so callers
     * must guard against duplicate loads.
     */
    public final void loadMovies() {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();

            Gson gson = new Gson();
            JsonObject jsonObject = (JsonObject) gson.toJsonTree(new SignGenerator());
            jsonObject.addProperty("user_id", "");

            // With an empty categoryId the request carries blank lang_id, genre_id and cat_id with
            // filter "new". Otherwise FilterParamUtil parses categoryId and writes the selected
            // filters into the JSON, passing 1 where TvShowFragment passes 2.
            if (categoryId.isEmpty()) {
                jsonObject.addProperty("lang_id", "");
                jsonObject.addProperty("genre_id", "");
                jsonObject.addProperty("cat_id", "");
                jsonObject.addProperty("filter", "new");
            } else {
                FilterParamUtil.addFilterParams(FilterParamUtil.parseSelectedFilters(categoryId), jsonObject, 1);
            }

            String apiData = SignGenerator.encodeBase64(jsonObject.toString());
            params.put("data", apiData);
            // page travels as its own form field beside data, not inside the encoded JSON.
            params.put("page", page);
            // The reply arrives asynchronously at ApiResponseHandler, which is given this fragment
            // and 7.
            client.post(ApiUrls.moviesFilterUrl, params, new ApiResponseHandler(this,7));
        }
    /**
     * true shows only the progress view, hiding the list and the not-found panel. false swaps the
     * progress view for the list and leaves the not-found panel untouched. It is skipped when the
     * activity is absent or finishing.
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
        // binding is released when the fragment itself is destroyed, not when its view is; a later
        // onCreateView assigns it again.
        binding = null;
    }
}
