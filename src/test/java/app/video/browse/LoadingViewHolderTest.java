package app.video.browse;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.prilavel.castlevideos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the rows need no app start-up
public class LoadingViewHolderTest {

    private View inflateRow() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
    }

    @Test
    public void eachKindKeepsItsNewestProgressView() {
        View movieRow = inflateRow();
        View defaultRow = inflateRow();
        View showRow = inflateRow();
        new LoadingViewHolder(movieRow, 1);
        new LoadingViewHolder(defaultRow, 2);
        new LoadingViewHolder(showRow, 0);
        assertSame(movieRow.findViewById(R.id.progressBar), LoadingViewHolder.movieProgress);
        assertSame(defaultRow.findViewById(R.id.progressBar), LoadingViewHolder.defaultProgress);
        assertSame(showRow.findViewById(R.id.progressBar), LoadingViewHolder.tvShowProgress);
    }
}
