/*
 * Shows a two-column grid of categories fetched from the server in a single request. onCreateView
 * inflates the layout and binds the not-found panel, the Lottie progress view and the RecyclerView
 * into a FragmentBinding. It then sets up the grid and, when a network is available, posts one
 * request to ApiUrls.categoryListUrl with an ApiResponseHandler that receives this fragment.
 * updateVisibility switches between the loading state and the list, and relies on binding having
 * been set by onCreateView.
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

import java.util.ArrayList;

import app.video.browse.VideoListAdapter;

import ui.binding.FragmentBinding;

import util.EventBus;

import ads.AdManager;

import network.SignGenerator;
import network.ApiUrls;

public class CategoryFragment extends Fragment {
    public FragmentBinding binding;
    public VideoListAdapter adapter;
    /**
     * items is replaced with a new empty list on every onCreateView, so anything stored in it for
     * an earlier view is dropped.
     */
    public ArrayList items;

    public CategoryFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                          Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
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
                    // The root view is cast to RelativeLayout, so a layout whose root is another
                    // type throws ClassCastException here instead of the missing-view exception
                    // below.
                    binding = new FragmentBinding((RelativeLayout) view, notFoundLayout, progressBar, recyclerView, 0);
                    items = new ArrayList<>();
                    binding.recyclerView.setHasFixedSize(true);
                    // Two columns; onCreateView attaches no adapter, and items begins empty.
                    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
                    binding.recyclerView.setLayoutManager(layoutManager);
                    if (AdManager.isNetworkConnected(requireActivity())) {
                        AsyncHttpClient client = new AsyncHttpClient();
                        RequestParams params = new RequestParams();

                        Gson gson = new Gson();
                        // Gson serializes a fresh SignGenerator into a JSON tree, and the cast
                        // assumes the result is a JSON object. user_id is added beside its fields,
                        // and the whole string is then encoded into the single data parameter.
                        JsonObject jsonObject = (JsonObject) gson.toJsonTree(new SignGenerator());
                        jsonObject.addProperty("user_id", "");

                        String apiData = SignGenerator.encodeBase64(jsonObject.toString());
                        params.put("data", apiData);
                        // The post is asynchronous, so onCreateView returns the view at once and
                        // the reply reaches ApiResponseHandler later. The handler is given this
                        // fragment and 6; the other fragments pass 7, 8 and 9.
                        client.post(ApiUrls.categoryListUrl, params, new ApiResponseHandler(this,6));
                    } else {
                        // When offline, only a toast is shown; no request is made and no retry is
                        // scheduled here.
                        Toast.makeText(requireActivity(), getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();
                    }
                    return binding.rootView;
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of
        // missingId, for example the progressBar name when the not-found panel exists but the
        // progress view does not.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }
    /**
     * true shows the progress view and hides both the list and the not-found panel. false hides
     * the progress view and shows the list, but leaves the not-found panel as it was.
     */
    public final void updateVisibility(boolean showProgressBar) {
        // Nothing changes while the fragment has no activity or its activity is finishing.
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
}
