package com.prilavel.castlevideos;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.binding.VideoDetailBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void videoDetailBindingHoldsEachViewOfTheLayout() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.lout_video_detail, null);
        VideoDetailBinding binding = DataBindingUtil.bind(root);
        assertSame(root.findViewById(R.id.tv_path), binding.pathText);
        assertSame(root.findViewById(R.id.tv_folder), binding.folderText);
        assertSame(root.findViewById(R.id.tv_size), binding.sizeText);
        assertSame(root.findViewById(R.id.tv_height), binding.heightText);
        assertSame(root.findViewById(R.id.tv_width), binding.widthText);
        assertSame(root.findViewById(R.id.tv_date), binding.dateText);
        assertSame(root.findViewById(R.id.tv_duration), binding.durationText);
        assertSame(root.findViewById(R.id.btn_ok), binding.closeButton);
    }

    @Test
    public void aRootWithAnotherLayoutTagIsRejected() {
        View view = new LinearLayout(RuntimeEnvironment.getApplication());
        view.setTag("layout/other_0");
        assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(view, R.layout.lout_video_detail));
    }
}
