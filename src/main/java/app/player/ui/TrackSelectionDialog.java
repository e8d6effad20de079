/*
 * A dialog fragment that shows one tab for each track type the player has, among video, audio and
 * text. In each tab the user can disable the type or pick overrides. createFor captures the
 * player's tracks and parameters and builds one TrackGroupFragment per type that has groups. The
 * ViewPager adapter reads the fragments by type through trackTypeOrder. On Ok, applySelections
 * merges each fragment's state into a new TrackSelectionParameters and hands it to the callback.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.prilavel.castlevideos.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tracks.TrackSelectionCallback;

public final class TrackSelectionDialog extends DialogFragment {
    /**
     * This fixed order decides tab order in createFor and the order in which applySelections
     * visits types.
     */
    public static final ImmutableList trackTypes = ImmutableList.of(Integer.valueOf(C.TRACK_TYPE_VIDEO),
            Integer.valueOf(C.TRACK_TYPE_AUDIO), Integer.valueOf(C.TRACK_TYPE_TEXT));

    public int titleRes;
    /**
     * Set by createFor. TrackDialogButtonListener calls it for Ok before dismissing.
     */
    public DialogInterface.OnClickListener positiveListener;
    /**
     * onDismiss calls this listener without a null check, so the dialog needs to come from
     * createFor.
     */
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Maps a track type to its TrackGroupFragment. Types with no groups have no entry.
     */
    public final SparseArray fragments;
    /**
     * Lists the types that got a fragment, in trackTypes order. Adapter positions index into this
     * list, so it and fragments must change together.
     */
    public final ArrayList trackTypeOrder;

    public TrackSelectionDialog() {
        this.fragments = new SparseArray();
        this.trackTypeOrder = new ArrayList();
        // The fields set by createFor are not saved to a Bundle. Retaining the instance keeps them
        // across configuration changes.
        setRetainInstance(true);
    }

    /**
     * Starts from the captured parameters and, for every type in trackTypes, replaces the disabled
     * flag and overrides. Then it builds once and passes the result to the listener.
     */
    public static void applySelections(TrackSelectionParameters parameters, TrackSelectionDialog dialog, TrackSelectionCallback listener) {
        TrackSelectionParameters.Builder builder = parameters.buildUpon();
        int i = 0;
        while (true) {
            ImmutableList types = trackTypes;
            if (i >= types.size()) {
                listener.accept(builder.build());
                return;
            }
            int type = (Integer) types.get(i);
            TrackGroupFragment fragment = (TrackGroupFragment) dialog.fragments.get(type);
            // A type with no fragment is set to enabled. For example, if the stream had no text
            // groups, text is re-enabled and its overrides cleared even if the old parameters
            // disabled it.
            builder.setTrackTypeDisabled(type, fragment != null && fragment.disabled);
            // Clearing comes before adding, so overrides the user removed in the tab do not
            // survive from the old parameters.
            builder.clearOverridesOfType(type);
            TrackGroupFragment override = (TrackGroupFragment) dialog.fragments.get(type);
            Iterator it = (override == null ? Collections.emptyMap() : override.overrides).values().iterator();
            while (it.hasNext()) {
                TrackSelectionOverride ov = (TrackSelectionOverride) it.next();
                builder.addOverride(ov);
            }
            i++;
        }
    }

    /**
     * Builds the dialog from the player's current tracks and parameters. It groups the track
     * groups by type, and each type with at least one group gets a fragment set up with that
     * type's disabled flag and overrides. A stream with only video and audio yields two tabs.
     */
    public static TrackSelectionDialog createFor(ExoPlayer player, DialogDismissListener dismissListener) {
        Tracks tracks = player.getCurrentTracks();
        TrackSelectionParameters params = player.getTrackSelectionParameters();
        TrackSelectionCallback cb = new TrackSelectionCallback(player);
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        TrackSelectionApplyListener apply = new TrackSelectionApplyListener(params, dialog, cb);
        dialog.titleRes = R.string.track_selection_title;
        dialog.positiveListener = apply;
        dialog.dismissListener = dismissListener;
        int i = 0;
        while (true) {
            ImmutableList types = trackTypes;
            if (i >= types.size()) {
                return dialog;
            }
            int type = (Integer) types.get(i);
            ArrayList<Tracks.Group> groups = new ArrayList<Tracks.Group>();
            Iterator it = tracks.getGroups().iterator();
            while (it.hasNext()) {
                Tracks.Group group = (Tracks.Group) it.next();
                if (group.getType() == type) {
                    groups.add(group);
                }
            }
            // A type with no groups is left out of both fragments and trackTypeOrder, which keeps
            // the two in step.
            if (!groups.isEmpty()) {
                TrackGroupFragment fragment = new TrackGroupFragment();
                fragment.setup(groups, params.disabledTrackTypes.contains(type), params.overrides);
                dialog.fragments.put(type, fragment);
                dialog.trackTypeOrder.add(type);
            }
            i++;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog itself only supplies the themed window and title; onCreateView provides the
        // content.
        AppCompatDialog dialog = new AppCompatDialog(requireActivity(), R.style.TrackSelectionDialogThemeOverlay);
        dialog.setTitle(this.titleRes);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.track_selection_dialog, container, false);
        TabLayout tabLayout = root.findViewById(R.id.track_selection_dialog_tab_layout);
        ViewPager viewPager = root.findViewById(R.id.track_selection_dialog_view_pager);
        View cancelButton = root.findViewById(R.id.track_selection_dialog_cancel_button);
        View okButton = root.findViewById(R.id.track_selection_dialog_ok_button);
        viewPager.setAdapter(new TrackTabAdapter(this, getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // With one tab or none, the tab strip is hidden and only the single page shows.
        tabLayout.setVisibility(this.fragments.size() > 1 ? View.VISIBLE : View.GONE);
        cancelButton.setOnClickListener(new TrackDialogButtonListener(this, 0));
        okButton.setOnClickListener(new TrackDialogButtonListener(this, 1));
        return root;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // super runs first, then the dismiss listener. This happens after both Cancel and Ok.
        this.dismissListener.onDismiss(dialog);
    }

    /**
     * Holds one track type's groups and the user's current choices for that type. It feeds them to
     * a TrackSelectionView and records each change the view reports.
     */
    public static final class TrackGroupFragment extends Fragment implements TrackSelectionView.TrackSelectionListener {
        public List tracks;
        public boolean allowMultiple;
        public boolean allowAdaptive;
        public boolean disabled;
        public Map overrides;

        public TrackGroupFragment() {
            // Retained for the same reason as the dialog: its state lives only in fields.
            setRetainInstance(true);
        }

        public final void setup(ArrayList<Tracks.Group> tracks, boolean disabled, ImmutableMap<TrackGroup, TrackSelectionOverride> overrides) {
            this.tracks = tracks;
            this.disabled = disabled;
            // Adaptive selection is always allowed, but only one override at a time.
            this.allowAdaptive = true;
            this.allowMultiple = false;
            // filterOverrides keeps only the overrides that apply to this fragment's groups. The
            // HashMap copy holds the result.
            this.overrides = new HashMap<TrackGroup, TrackSelectionOverride>(
                    TrackSelectionView.filterOverrides(overrides, tracks, false));
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(com.google.android.exoplayer2.ui.R.layout.exo_track_selection_dialog, container, false);
            TrackSelectionView view = root.findViewById(com.google.android.exoplayer2.ui.R.id.exo_track_selection_view);
            view.setShowDisableOption(true);
            view.setAllowMultipleOverrides(this.allowMultiple);
            view.setAllowAdaptiveSelections(this.allowAdaptive);
            // The view starts from the stored state. Its callbacks come back to
            // onTrackSelectionChanged on this fragment.
            view.init(this.tracks, this.disabled, this.overrides, null, this);
            return root;
        }

        @Override
        public final void onTrackSelectionChanged(boolean isDisabled, Map overrides) {
            this.disabled = isDisabled;
            this.overrides = overrides;
        }
    }
}
