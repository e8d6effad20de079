/*
 * Abstract data-binding class that stores the eight text views of a video-detail layout as final
 * fields. The subclass passes every view in, so nothing is looked up here.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the lout_video_detail layout that the video details dialog fills.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final AppCompatTextView closeButton;
    public final AppCompatTextView dateText;
    public final AppCompatTextView durationText;
    public final AppCompatTextView folderText;
    public final AppCompatTextView heightText;
    public final AppCompatTextView pathText;
    public final AppCompatTextView sizeText;
    public final AppCompatTextView widthText;

    public BaseBinding(View root, AppCompatTextView closeButton, AppCompatTextView dateText, AppCompatTextView durationText,
            AppCompatTextView folderText, AppCompatTextView heightText, AppCompatTextView pathText,
            AppCompatTextView sizeText, AppCompatTextView widthText) {
        // Java requires super(root) first; the view fields are assigned only after it returns, so
        // the superclass constructor never sees them set.
        super(root);
        this.closeButton = closeButton;
        this.dateText = dateText;
        this.durationText = durationText;
        this.folderText = folderText;
        this.heightText = heightText;
        this.pathText = pathText;
        this.sizeText = sizeText;
        this.widthText = widthText;
    }
}
