/*
 * Maps layout ids to data-binding classes for the single layout lout_video_detail and declares the
 * library's base-adapters mapper as a dependency for the rest.
 */
package com.prilavel.castlevideos;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import ui.binding.VideoDetailBinding;
import layouts.DataBindingIds;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIdLookup;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIdLookup = sparseIntArray;
        // The value 1 is a local index for getDataBinder. SparseIntArray.get returns 0 for unknown
        // ids, which getDataBinder treats as not handled and answers with null.
        sparseIntArray.put(R.layout.lout_video_detail, 1);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        int localLayoutId = layoutIdLookup.get(layoutId);
        if (localLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // The tag records which layout variant inflated the view, so an untagged view
                // cannot be bound.
                throw new RuntimeException("view must have a tag");
            } else if (localLayoutId == 1) {
                // Only the "_0" variant tag is accepted, and any other tag on this layout throws.
                if ("layout/lout_video_detail_0".equals(tag)) {
                    return new VideoDetailBinding(view);
                }
                throw new IllegalArgumentException("The tag for lout_video_detail is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null name or a name missing from DataBindingIds.layoutIdLookup gives 0, and found
        // values are cast to Integer.
        if (str == null || (num = (Integer) DataBindingIds.layoutIdLookup.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
