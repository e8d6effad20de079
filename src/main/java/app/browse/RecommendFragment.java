/*
 * Shows a vertical list of home sections fetched in one request to ApiUrls.homeUrl. onCreateView
 * binds the not-found panel, the progressBar1 Lottie view and rv_home. It sets up a non-focusable
 * list with nested scrolling off, and when online posts the request with an ApiResponseHandler
 * that receives this fragment. showRecommendations turns the filled items list into a
 * HomeSectionAdapter, or hides the list when items is empty. binding is cleared in onDestroy.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.prilavel.castlevideos.R;

import app.ui.adapter.HomeSectionAdapter;

import app.listeners2.ApiResponseHandler;

import java.util.ArrayList;

import app.dispatch.TaskDispatcher;

import ui.binding.FragmentBinding;

import util.EventBus;

import ads.AdManager;

import network.SignGenerator;
import network.ApiUrls;

public class RecommendFragment extends Fragment {
    public FragmentBinding binding;
    public HomeSectionAdapter adapter;
    /**
     * items is reset on every view creation, and this same list instance is handed to the adapter.
     */
    public ArrayList items;

    public RecommendFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                          Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        // Bind the required child views; the id of the first missing one is reported
        int missingId = R.id.lyt_not_found;
        LinearLayout notFoundLayout = (LinearLayout) EventBus.findChildViewById(R.id.lyt_not_found, view);
        if (notFoundLayout != null) {
            // This layout uses the ids progressBar1 and rv_home in place of the progressBar and
            // recyclerView ids of the sibling fragments. rv_home still ends up in the binding's
            // recyclerView field.
            missingId = R.id.progressBar1;
            LottieAnimationView progressBar = (LottieAnimationView) EventBus.findChildViewById(R.id.progressBar1, view);
            if (progressBar != null) {
                missingId = R.id.rv_home;
                RecyclerView rvHome = (RecyclerView) EventBus.findChildViewById(R.id.rv_home, view);
                if (rvHome != null) {
                    // The root must be a RelativeLayout, or this cast throws ClassCastException.
                    binding = new FragmentBinding((RelativeLayout) view, notFoundLayout, progressBar, rvHome, 2);
                    items = new ArrayList<>();
                    RecyclerView recyclerView = binding.recyclerView;
                    recyclerView.setHasFixedSize(true);
                    // fails fast when the fragment is not attached
                    requireActivity();
                    recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
                    // With focus and nested scrolling turned off, the list neither takes focus nor
                    // runs its own nested scroll, so an enclosing scroll container can handle
                    // scrolling.
                    recyclerView.setFocusable(false);
                    recyclerView.setNestedScrollingEnabled(false);

                    if (AdManager.isNetworkConnected(requireActivity())) {
                        AsyncHttpClient client = new AsyncHttpClient();
                        RequestParams params = new RequestParams();
                        Gson gson = new Gson();
                        JsonObject jsonObject = (JsonObject) gson.toJsonTree(new SignGenerator());
                        // Unlike the paged fragments, the request holds only the serialized
                        // SignGenerator plus user_id, with no page or filter fields.
                        jsonObject.addProperty("user_id", "");

                        String apiData = SignGenerator.encodeBase64(jsonObject.toString());

                        params.put("data", apiData);
                        // The reply arrives later at ApiResponseHandler, which is given this
                        // fragment and 8.
                        client.post(ApiUrls.homeUrl, params, new ApiResponseHandler(this,8));

                    } else {
                        // When offline, only a toast is shown and the list stays without an
                        // adapter.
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
     * Must run after onCreateView and after items is filled, because it reads binding and items
     * directly.
     */
    public final void showRecommendations() {
        // An empty list hides the RecyclerView. A non-empty one is shown only while the activity
        // is attached and not finishing.
        if (!items.isEmpty()) {
            if (getActivity() != null && !requireActivity().isFinishing()) {
                // Each call builds a new adapter over the same items list, replacing any adapter
                // set before.
                adapter = new HomeSectionAdapter(requireActivity(), items);

                binding.recyclerView.setAdapter(adapter);
                // videoFiles is assigned on the adapter just created, after it is attached. It
                // holds a TaskDispatcher built from this fragment and 24.
                adapter.videoFiles = new TaskDispatcher(this, 24);
            }
        } else {
            binding.recyclerView.setVisibility(View.GONE);
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the view binding when the fragment is destroyed; the next onCreateView rebuilds
        // it.
        binding = null;
    }
}
