/*
 * Click listener for folder rows that keeps a view holder, a path and an action code, and on each
 * click hands the path to the holder's loadThumbnail, which passes the click to the ad manager
 * along with a callback.
 */
package app.videolist;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set once by the creator; cases 0 to 15 and the default branch make the same call, so any
     * int, including negative or out-of-range values, behaves the same.
     */
    public final int action;
    public final FolderViewHolder holder;
    public final String path;

    public ActionClickListener(FolderViewHolder folderViewHolder, String str, int i) {
        this.action = i;
        this.holder = folderViewHolder;
        this.path = str;
    }

    @Override
    public final void onClick(View view) {
        // Copies the fields into locals before the switch; the fields are final, so the copies
        // cannot differ from the fields.
        int i = this.action;
        String str = this.path;
        FolderViewHolder folderViewHolder = this.holder;
        // Whatever the action value, a click ends in exactly one loadThumbnail call with the
        // stored path, and a null path is passed on unchanged.
        switch (i) {
            case 0:
                folderViewHolder.loadThumbnail(str);
                return;
            case 1:
                folderViewHolder.loadThumbnail(str);
                return;
            case 2:
                folderViewHolder.loadThumbnail(str);
                return;
            case 3:
                folderViewHolder.loadThumbnail(str);
                return;
            case 4:
                folderViewHolder.loadThumbnail(str);
                return;
            case 5:
                folderViewHolder.loadThumbnail(str);
                return;
            case 6:
                folderViewHolder.loadThumbnail(str);
                return;
            case 7:
                folderViewHolder.loadThumbnail(str);
                return;
            case 8:
                folderViewHolder.loadThumbnail(str);
                return;
            case 9:
                folderViewHolder.loadThumbnail(str);
                return;
            case 10:
                folderViewHolder.loadThumbnail(str);
                return;
            case 11:
                folderViewHolder.loadThumbnail(str);
                return;
            case 12:
                folderViewHolder.loadThumbnail(str);
                return;
            case 13:
                folderViewHolder.loadThumbnail(str);
                return;
            case 14:
                folderViewHolder.loadThumbnail(str);
                return;
            case 15:
                folderViewHolder.loadThumbnail(str);
                return;
            default:
                folderViewHolder.loadThumbnail(str);
                return;
        }
    }
}
