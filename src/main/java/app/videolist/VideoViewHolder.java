/*
 * Binds one video's metadata to a RecyclerView row and mirrors the values into the public info
 * map. bindVideo is the entry point: it hands a row updater to the UI thread, fills name and
 * folder text, picks an icon by matching the parent directory name, then calls bindDuration,
 * bindSize and bindDate and records path and pixel dimensions. Each helper first blanks its own
 * map entry, and its text where it has one, so a value that fails to parse ends blank. Any other
 * exception in bindVideo is printed and ends the bind early, leaving later views and entries as an
 * earlier bind set them.
 */
package app.videolist;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HomeSectionAdapter;
import listeners.VideoRowUpdater;

import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.modal.VideoFiles;

import java.io.File;
import java.sql.Date;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * A RecyclerView reuses one holder for many rows, so each bind has to overwrite or blank every
 * view and map entry it touches; the fields below keep whatever the last successful write left in
 * them.
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Its activity is where bindVideo posts the row updater.
     */
    public final HomeSectionAdapter activity;
    public final AppCompatTextView durationText;
    public final AppCompatImageView detailImage;
    public final AppCompatTextView folderText;
    /**
     * Set only inside the folder-name match in bindVideo, so a bind that throws before the match
     * keeps the previous row's icon.
     */
    public final ImageView icon;
    /**
     * Last text from bindDuration, such as 01:05; a later duration that fails to parse blanks the
     * view and map entry but leaves this field unchanged.
     */
    public String duration;
    public final AppCompatImageView thumbnail;
    /**
     * Details of the last bound video under the keys videoFolder, videoPath, videoWidth,
     * videoHeight, videoSize, videoDuration and videoDate. Only size, duration and date are blanked
     * on each bind, so another key that a later bind fails to write keeps the earlier video's value.
     */
    public final HashMap info = new HashMap();
    /**
     * Path, width and height are assigned together near the end of each icon branch in bindVideo
     * and copied into info under videoPath, videoWidth and videoHeight.
     */
    public String path;
    public final AppCompatTextView nameText;
    /**
     * Height and width hold the VideoFiles value with " px" appended, so a height of 1080 becomes
     * the text 1080 px rather than a number.
     */
    public String height;
    public final AppCompatTextView sizeText;
    /**
     * Size in Gb when the file is over 1,000,000,000 bytes and in Mb otherwise, with no record of
     * which; 1.5 can mean 1,500,000,000 or 1,500,000 bytes. Like duration, it keeps its old value
     * when a parse fails.
     */
    public double size;
    public String width;

    /**
     * Looks up each child view once by id so later binds only set content; activity is kept so
     * bindVideo can reach the UI thread through it.
     */
    public VideoViewHolder(final HomeSectionAdapter activity, final View view) {
        super(view);
        this.activity = activity;
        this.thumbnail = (AppCompatImageView) view.findViewById(R.id.img);
        this.detailImage = (AppCompatImageView) view.findViewById(R.id.img_detail);
        this.icon = (ImageView) view.findViewById(R.id.imgIcon);
        this.durationText = (AppCompatTextView) view.findViewById(R.id.tv_duration);
        this.folderText = (AppCompatTextView) view.findViewById(R.id.tv_folderName);
        this.sizeText = (AppCompatTextView) view.findViewById(R.id.tv_size);
        this.nameText = (AppCompatTextView) view.findViewById(R.id.tv_name);
    }

    /**
     * Stores the date added as dd/MM/yyyy HH:mm:ss in a fixed zone, so the text does not change
     * with the device's zone. On a null or non-numeric value the date stays blank and the error is
     * dropped.
     */
    public final void bindDate(final VideoFiles videoFiles) {
        // Blanked before parsing so that a failed parse shows nothing instead of the date of
        // whatever video this holder showed before.
        this.info.put("videoDate", "");
        try {
            DateFormat simpleDateFormat;
            // The stored value is read as whole seconds and multiplied by 1000 for the millisecond
            // constructor; java.sql.Date extends java.util.Date, so the formatter below accepts
            // it.
            Date date = new Date(Long.parseLong(videoFiles.getDateAdded()) * 1000L);
            // HH is the 24-hour clock, so no AM or PM marker is needed; the formatter is a local
            // built per call and is not shared between threads.
            simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            ((SimpleDateFormat) simpleDateFormat).setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
            // Only reached when both the parse and the format succeed, replacing the blank written
            // at the top.
            this.info.put("videoDate", ((SimpleDateFormat) simpleDateFormat).format(date));
        } catch (Exception unused) {
        }
    }

    /**
     * The int argument is passed unchanged to VideoRowUpdater together with the constant 1 and
     * this holder, and is not read anywhere else in the method.
     */
    public final void bindVideo(final VideoFiles videoFiles, final int n) {
        final AppCompatTextView nameText = this.nameText;
        try {
            // Handed over before any field is updated. If that object is an Activity, its
            // runOnUiThread runs the action immediately when already called on the UI thread, in
            // which case the updater sees this holder before the name, icon and info below are
            // rewritten for the new video.
            this.activity.activity.runOnUiThread(new VideoRowUpdater(n,1, this));
            final AppCompatTextView appCompatTextView = nameText;
            // String.format with %s turns a null file name into the text null instead of throwing.
            nameText.setText((CharSequence) String.format("%s", videoFiles.getFileName()));
            // A TextView only scrolls a marquee while selected, so this lets a long name scroll if
            // the layout sets marquee ellipsizing.
            appCompatTextView.setSelected(true);
            // A null path or a path without a parent directory throws here, before folderText is
            // set; see the catch at the end.
            this.folderText.setText(new File(videoFiles.getPath()).getParentFile().getName());
            // The same parent name is computed again as the key for the icon match; it equals the
            // text just shown in folderText.
            final String name = new File(videoFiles.getPath()).getParentFile().getName();
            // Every test below is a case-sensitive substring check, so only the listed spellings
            // match; a folder named CAMERA matches none and gets the default folder icon.
            final boolean contains = name.contains("Camera");
            final ImageView icon = this.icon;
            final HashMap info = this.info;
            // The folder icon is picked from the app the folder name points to
            if (!contains && !name.contains("camera")) {
                if (!name.contains("Instagram") && !name.contains("instagram")) {
                    // A folder such as WhatsApp Video or WABusiness Video lands on the WhatsApp
                    // icon.
                    if (!name.contains("WhatsApp") && !name.contains("WABusiness") && !name.contains("whatsapp")) {
                        if (!name.contains("movies") && !name.contains("Movies")) {
                            if (!name.contains("Xender") && !name.contains("xender")) {
                                // Uc and uc match anywhere in the name, and this runs before
                                // Share, Download and the rest, so a folder named Education gets
                                // the UC browser icon.
                                if (!name.contains("Uc") && !name.contains("uc")) {
                                    // Share is matched anywhere in the name, so a folder named
                                    // Shared Videos also gets the share icon.
                                    if (!name.contains("Share") && !name.contains("ShareMe") && !name.contains("share")) {
                                        // Download also matches Downloads, so the common Downloads
                                        // folder reaches the download icon unless an earlier test,
                                        // such as Uc or Share, already claimed it.
                                        if (!name.contains("Video Downloader") && !name.contains("All Video Downloader") && !name.contains("Download") && !name.contains("download")) {
                                            // Youtube and youtube are checked, but not YouTube
                                            // with a capital T, so a folder named YouTube falls
                                            // through the later tests and, matching none, gets the
                                            // default icon.
                                            if (!name.contains("Youtube") && !name.contains("youtube")) {
                                                if (!name.contains("Facebook") && !name.contains("facebook")) {
                                                    // imo is also a plain substring, so a folder named
                                                    // Primordial would get the imo icon.
                                                    if (!name.contains("imo") && !name.contains("Imo")) {
                                                        if (!name.contains("bluetooth") && !name.contains("Bluetooth")) {
                                                            if (!name.contains("Twitter") && !name.contains("twitter")) {
                                                                if (!name.contains("Skype") && !name.contains("skype")) {
                                                                    if (!name.contains("Videmate") && !name.contains("videmate")) {
                                                                        if (!name.contains("Wechat") && !name.contains("WeChat") && !name.contains("wechat")) {
                                                                            if (!name.contains("snapchat") && !name.contains("Snapchat")) {
                                                                                // recordings, Recordings and recording all lead to
                                                                                // the recording icon at the end of this branch; any
                                                                                // other name falls to the default folder icon.
                                                                                if (!name.contains("recordings")) {
                                                                                    // b2 first tests Recordings and, failing that,
                                                                                    // recording; either hit skips to the recording tail.
                                                                                    boolean b2=name.contains("Recordings");
                                                                                    if(!b2){
                                                                                        b2=name.contains("recording");
                                                                                        if(!b2){
                                                                                            icon.setImageResource(R.drawable.icons_40_folder);
                                                                                            // Every branch runs this same tail: videoFolder gets
                                                                                            // the parent name again, matching the text already
                                                                                            // in folderText.
                                                                                            info.put("videoFolder", new File(videoFiles.getPath()).getParentFile().getName());
                                                                                            // Each helper catches its own parse errors, so a bad
                                                                                            // duration, size or date string does not stop path
                                                                                            // and dimensions below from being written.
                                                                                            this.bindDuration(videoFiles);
                                                                                            this.bindSize(videoFiles);
                                                                                            this.bindDate(videoFiles);
                                                                                            this.path=videoFiles.getPath();
                                                                                            this.width=videoFiles.getWidth() + " px";
                                                                                            this.height=videoFiles.getHeight() + " px";
                                                                                            info.put("videoPath", this.path);
                                                                                            info.put("videoWidth", this.width);
                                                                                            info.put("videoHeight", this.height);
                                                                                            // Without this return, control would fall out of the
                                                                                            // enclosing ifs into the recording tail below and
                                                                                            // overwrite the icon; every branch ends this way for
                                                                                            // the same reason.
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // Each branch from here down repeats the same tail
                                                                                // as the default branch and differs only in the
                                                                                // drawable set on icon; a change to the tail has to
                                                                                // be made in every copy.
                                                                                icon.setImageResource(R.drawable.recording);
                                                                                info.put("videoFolder", new File(videoFiles.getPath()).getParentFile().getName());
                                                                                this.bindDuration(videoFiles);
                                                                                this.bindSize(videoFiles);
                                                                                this.bindDate(videoFiles);
                                                                                this.path=videoFiles.getPath();
                                                                                this.width=videoFiles.getWidth() + " px";
                                                                                this.height=videoFiles.getHeight() + " px";
                                                                                info.put("videoPath", this.path);
                                                                                info.put("videoWidth", this.width);
                                                                                info.put("videoHeight", this.height);
                                                                                return;
                                                                            }
                                                                            // Reached by snapchat or Snapchat after every test
                                                                            // above failed; Wechat is tested first, so a name
                                                                            // with both Wechat and Snapchat gets the wechat icon
                                                                            // instead.
                                                                            icon.setImageResource(R.drawable.icons_40_snapchat);
                                                                            info.put("videoFolder", new File(videoFiles.getPath()).getParentFile().getName());
                                                                            this.bindDuration(videoFiles);
                                                                            this.bindSize(videoFiles);
                                                                            this.bindDate(videoFiles);
                                                                            this.path=videoFiles.getPath();
                                                                            this.width=videoFiles.getWidth() + " px";
                                                                            this.height=videoFiles.getHeight() + " px";
                                                                            info.put("videoPath", this.path);
                                                                            info.put("videoWidth", this.width);
                                                                            info.put("videoHeight", this.height);
                                                                            return;
                                                                        }
                                                                        icon.setImageResource(R.drawable.icons_40_wechat);
                                                                        info.put("videoFolder", new File(videoFiles.getPath()).getParentFile().getName());
                                                                        this.bindDuration(videoFiles);
                                                                        this.bindSize(videoFiles);
                                                                        this.bindDate(videoFiles);
                                                                        this.path=videoFiles.getPath();
                                                                        this.width=videoFiles.getWidth() + " px";
                                                                        this.height=videoFiles.getHeight() + " px";
                                                                        info.put("videoPath", this.path);
                                                                        info.put("videoWidth", this.width);
                                                                        info.put("videoHeight", this.height);
                                                                        return;
                                                                    }
                                                                    icon.setImageResource(R.drawable.icons_40_vd);
                                                                    info.put("videoFolder", new File(videoFiles.getPath()).getParentFile().getName());
                                                                    this.bindDuration(videoFiles);
                                                                    this.bindSize(videoFiles);
                                                                    this.bindDate(videoFiles);
                                                                    this.path=videoFiles.getPath();
                                                                    this.width=videoFiles.getWidth() + " px";
                                                                    this.height=videoFiles.getHeight() + " px";
                                                                    info.put("videoPath", this.path);
                                                                    info.put("videoWidth", this.width);
                                                                    info.put("videoHeight", this.height);
                                                                    return;
                                                                }
                                                                icon.setImageResource(R.drawable.ic_skype_svgrepo_com);
                                                                info.put("videoFolder", new File(videoFiles.getPath()).getParentFile().getName());
                                                                this.bindDuration(videoFiles);
                                                                this.bindSize(videoFiles);
                                                                this.bindDate(videoFiles);
                                                                this.path=videoFiles.getPath();
                                                                this.width=videoFiles.getWidth() + " px";
                                                                this.height=videoFiles.getHeight() + " px";
                                                                info.put("videoPath", this.path);
                                                                info.put("videoWidth", this.width);
                                                                info.put("videoHeight", this.height);
                                                                return;
                                                            }
                                                            icon.setImageResource(R.drawable.ic_twitter_svgrepo_com);
                                                            info.put("videoFolder", new File(videoFiles.getPath()).getParentFile().getName());
                                                            this.bindDuration(videoFiles);
                                                            this.bindSize(videoFiles);
                                                            this.bindDate(videoFiles);
                                                            this.path=videoFiles.getPath();
                                                            this.width=videoFiles.getWidth() + " px";
                                                            this.height=videoFiles.getHeight() + " px";
                                                            info.put("videoPath", this.path);
                                                            info.put("videoWidth", this.width);
                                                            info.put("videoHeight", this.height);
                                                            return;
                                                        }
                                                        // Only bluetooth and Bluetooth reach here; a
                                                        // BLUETOOTH folder matches nothing and gets the
                                                        // default icon.
                                                        icon.setImageResource(R.drawable.icons_40_bluetooth);
                                                        info.put("videoFolder", new File(videoFiles.getPath()).getParentFile().getName());
                                                        this.bindDuration(videoFiles);
                                                        this.bindSize(videoFiles);
                                                        this.bindDate(videoFiles);
                                                        this.path=videoFiles.getPath();
                                                        this.width=videoFiles.getWidth() + " px";
                                                        this.height=videoFiles.getHeight() + " px";
                                                        info.put("videoPath", this.path);
                                                        info.put("videoWidth", this.width);
                                                        info.put("videoHeight", this.height);
                                                        return;
                                                    }
                                                    icon.setImageResource(R.drawable.icons_40_imo);
                                                    info.put("videoFolder", new File(videoFiles.getPath()).getParentFile().getName());
                                                    this.bindDuration(videoFiles);
                                                    this.bindSize(videoFiles);
                                                    this.bindDate(videoFiles);
                                                    this.path=videoFiles.getPath();
                                                    this.width=videoFiles.getWidth() + " px";
                                                    this.height=videoFiles.getHeight() + " px";
                                                    info.put("videoPath", this.path);
                                                    info.put("videoWidth", this.width);
                                                    info.put("videoHeight", this.height);
                                                    return;
                                                }
                                                // Facebook is tested after Youtube, so a folder
                                                // named Youtube Facebook shows the Youtube icon.
                                                icon.setImageResource(R.drawable.icons_40_facebook);
                                                info.put("videoFolder", new File(videoFiles.getPath()).getParentFile().getName());
                                                this.bindDuration(videoFiles);
                                                this.bindSize(videoFiles);
                                                this.bindDate(videoFiles);
                                                this.path=videoFiles.getPath();
                                                this.width=videoFiles.getWidth() + " px";
                                                this.height=videoFiles.getHeight() + " px";
                                                info.put("videoPath", this.path);
                                                info.put("videoWidth", this.width);
                                                info.put("videoHeight", this.height);
                                                return;
                                            }
                                            icon.setImageResource(R.drawable.ic_youtube_svgrepo_com);
                                            info.put("videoFolder", new File(videoFiles.getPath()).getParentFile().getName());
                                            this.bindDuration(videoFiles);
                                            this.bindSize(videoFiles);
                                            this.bindDate(videoFiles);
                                            this.path=videoFiles.getPath();
                                            this.width=videoFiles.getWidth() + " px";
                                            this.height=videoFiles.getHeight() + " px";
                                            info.put("videoPath", this.path);
                                            info.put("videoWidth", this.width);
                                            info.put("videoHeight", this.height);
                                            return;
                                        }
                                        // Reached for Video Downloader, All Video Downloader,
                                        // Download or download; the Youtube and later tests are
                                        // not tried for such names.
                                        icon.setImageResource(R.drawable.icons_40_download);
                                        info.put("videoFolder", new File(videoFiles.getPath()).getParentFile().getName());
                                        this.bindDuration(videoFiles);
                                        this.bindSize(videoFiles);
                                        this.bindDate(videoFiles);
                                        this.path=videoFiles.getPath();
                                        this.width=videoFiles.getWidth() + " px";
                                        this.height=videoFiles.getHeight() + " px";
                                        info.put("videoPath", this.path);
                                        info.put("videoWidth", this.width);
                                        info.put("videoHeight", this.height);
                                        return;
                                    }
                                    icon.setImageResource(R.drawable.icons_40_share_it);
                                    info.put("videoFolder", new File(videoFiles.getPath()).getParentFile().getName());
                                    this.bindDuration(videoFiles);
                                    this.bindSize(videoFiles);
                                    this.bindDate(videoFiles);
                                    this.path=videoFiles.getPath();
                                    this.width=videoFiles.getWidth() + " px";
                                    this.height=videoFiles.getHeight() + " px";
                                    info.put("videoPath", this.path);
                                    info.put("videoWidth", this.width);
                                    info.put("videoHeight", this.height);
                                    return;
                                }
                                icon.setImageResource(R.drawable.icons_40_uc_browser);
                                info.put("videoFolder", new File(videoFiles.getPath()).getParentFile().getName());
                                this.bindDuration(videoFiles);
                                this.bindSize(videoFiles);
                                this.bindDate(videoFiles);
                                this.path=videoFiles.getPath();
                                this.width=videoFiles.getWidth() + " px";
                                this.height=videoFiles.getHeight() + " px";
                                info.put("videoPath", this.path);
                                info.put("videoWidth", this.width);
                                info.put("videoHeight", this.height);
                                return;
                            }
                            icon.setImageResource(R.drawable.icons_40_xender);
                            info.put("videoFolder", new File(videoFiles.getPath()).getParentFile().getName());
                            this.bindDuration(videoFiles);
                            this.bindSize(videoFiles);
                            this.bindDate(videoFiles);
                            this.path=videoFiles.getPath();
                            this.width=videoFiles.getWidth() + " px";
                            this.height=videoFiles.getHeight() + " px";
                            info.put("videoPath", this.path);
                            info.put("videoWidth", this.width);
                            info.put("videoHeight", this.height);
                            return;
                        }
                        icon.setImageResource(R.drawable.icons_40_movies);
                        info.put("videoFolder", new File(videoFiles.getPath()).getParentFile().getName());
                        this.bindDuration(videoFiles);
                        this.bindSize(videoFiles);
                        this.bindDate(videoFiles);
                        this.path=videoFiles.getPath();
                        this.width=videoFiles.getWidth() + " px";
                        this.height=videoFiles.getHeight() + " px";
                        info.put("videoPath", this.path);
                        info.put("videoWidth", this.width);
                        info.put("videoHeight", this.height);
                        return;
                    }
                    // Any name containing WhatsApp, WABusiness or whatsapp, once no camera or
                    // Instagram spelling matched.
                    icon.setImageResource(R.drawable.icons_40_whatsapp);
                    info.put("videoFolder", new File(videoFiles.getPath()).getParentFile().getName());
                    this.bindDuration(videoFiles);
                    this.bindSize(videoFiles);
                    this.bindDate(videoFiles);
                    this.path=videoFiles.getPath();
                    this.width=videoFiles.getWidth() + " px";
                    this.height=videoFiles.getHeight() + " px";
                    info.put("videoPath", this.path);
                    info.put("videoWidth", this.width);
                    info.put("videoHeight", this.height);
                    return;
                }
                // Reached for names containing Instagram or instagram, which share the camera icon
                // with the Camera case below.
                icon.setImageResource(R.drawable.icons_40_camera);
                info.put("videoFolder", new File(videoFiles.getPath()).getParentFile().getName());
                this.bindDuration(videoFiles);
                this.bindSize(videoFiles);
                this.bindDate(videoFiles);
                this.path=videoFiles.getPath();
                this.width=videoFiles.getWidth() + " px";
                this.height=videoFiles.getHeight() + " px";
                info.put("videoPath", this.path);
                info.put("videoWidth", this.width);
                info.put("videoHeight", this.height);
                return;
            }
            // Reached first for any name containing Camera or camera, before every other test; as
            // the last statement in the try it needs no return.
            icon.setImageResource(R.drawable.icons_40_camera);
            info.put("videoFolder", new File(videoFiles.getPath()).getParentFile().getName());
            this.bindDuration(videoFiles);
            this.bindSize(videoFiles);
            this.bindDate(videoFiles);
            this.path=videoFiles.getPath();
            this.width=videoFiles.getWidth() + " px";
            this.height=videoFiles.getHeight() + " px";
            info.put("videoPath", this.path);
            info.put("videoWidth", this.width);
            info.put("videoHeight", this.height);
        } catch (Exception ex) {
            // Any exception thrown above, such as a null path or missing parent directory, is
            // printed here and the bind stops, so views not yet set keep the previous row's
            // content.
            ex.printStackTrace();
        }
    }

    /**
     * Shows the size with two decimals in decimal units, not 1024-based ones. 1,500,000,000 bytes
     * gives 1.50 Gb and size 1.5; 25,000,000 gives 25.00 Mb and size 25.0. A non-numeric size
     * leaves it blank.
     */
    public final void bindSize(final VideoFiles videoFiles) {
        // The view and the map entry are blanked first, so a size that fails to parse, including a
        // null one, shows nothing rather than the previous row's size.
        this.sizeText.setText("");
        this.info.put("videoSize", "");
        try {
            // DecimalFormat built from a pattern uses the default locale's symbols, so some
            // locales show a comma, as in 1,50 Gb.
            final DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // The test is strictly greater, so exactly 1,000,000,000 bytes goes to the Mb branch
            // and shows 1000.00 Mb.
            if (Double.parseDouble(videoFiles.getSize()) > 1000000000.0) {
                final AppCompatTextView sizeText = this.sizeText;
                try {
                    final double parseDouble = Double.parseDouble(videoFiles.getSize());
                    // size keeps the full quotient, not the two-decimal text; 1,234,567,890 bytes
                    // gives size 1.23456789 while the view shows 1.23 Gb.
                    this.size = parseDouble / 1000000000;
                    // The division is written again for the text rather than reusing size; both
                    // give the same value.
                    sizeText.setText((CharSequence) String.format("%s Gb", decimalFormat.format(parseDouble / 1000000000.0)));
                    // The map gets the Double boxed from size, not the displayed string, so a
                    // reader of videoSize sees 1.5 rather than 1.50 Gb and has no unit attached.
                    this.info.put("videoSize", this.size);
                    return;
                }
                catch (Exception ex) {
                    return;
                }
            }
            final AppCompatTextView sizeText2 = this.sizeText;
            try {
                final double parseDouble2 = Double.parseDouble(videoFiles.getSize());
                // Everything up to 1,000,000,000 bytes lands here, including zero and small files:
                // 500,000 bytes shows 0.50 Mb and stores 0.5.
                this.size = parseDouble2 / 1000000;
                sizeText2.setText((CharSequence)String.format("%s Mb", decimalFormat.format(parseDouble2 / 1000000.0)));
                this.info.put("videoSize", this.size);
            }
            catch (Exception exception2) {
            }
        }
        catch (Exception ex2) {
        }
    }

    /**
     * Shows the duration as minutes:seconds, with hours folded into the minutes. A null duration
     * returns early and leaves the text blank. A non-numeric one is dropped
     * silently.
     */
    public final void bindDuration(final VideoFiles videoFiles) {
        // The view and the map entry are cleared before anything can return, which is what makes
        // the null and parse-failure exits blank; the duration field itself is not cleared.
        this.durationText.setText("");
        this.info.put("videoDuration", "");
        try {
            // Only null is caught here; an empty or non-numeric string fails in parseFloat and is
            // swallowed by the outer catch.
            if (videoFiles.getDuration() == null) {
                return;
            }
            // The string is read as milliseconds and divided into seconds as a float, so 65500
            // becomes 65.5.
            final float n = Float.parseFloat(videoFiles.getDuration()) / 1000.0f;
            // n2 is whole seconds, n3 whole minutes and n4 the seconds left over: 65.5 gives 65, 1
            // and 5, and 3725 seconds gives 3725, 62 and 5.
            final int n2 = (int)n;
            final int n3 = (int)(n / 60.0f);
            final int n4 = n2 - n3 * 60;
            final AppCompatTextView durationText = this.durationText;
            try {
                // Each part under 10 gets a leading zero, giving the four cases below; minutes
                // above 99 simply widen, as in 125:07.
                if (n4 < 10) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append('0');
                    sb.append(n4);
                    final String string = sb.toString();
                    if (n3 < 10) {
                        final StringBuilder sb2 = new StringBuilder();
                        sb2.append('0');
                        sb2.append(n3);
                        final String string2 = sb2.toString();
                        // Both parts padded: 9000 ms gives 00:09.
                        durationText.setText((CharSequence)(string2 + ':' + string));
                        final StringBuilder sb3 = new StringBuilder();
                        sb3.append(string2);
                        sb3.append(':');
                        sb3.append(string);
                        // The field and the map get the same text the view shows.
                        this.duration = sb3.toString();
                        this.info.put("videoDuration", this.duration);
                        return;
                    }
                    // Only seconds padded: 3,725,000 ms, just over an hour, gives 62:05 because
                    // hours stay in the minutes.
                    durationText.setText((CharSequence)(n3 + ":" + string));
                    final StringBuilder sb4 = new StringBuilder();
                    sb4.append(n3);
                    sb4.append(':');
                    sb4.append(string);
                    this.duration = sb4.toString();
                    this.info.put("videoDuration", this.duration);
                }
                else if (n3 < 10) {
                    final StringBuilder sb5 = new StringBuilder();
                    sb5.append('0');
                    sb5.append(n3);
                    final String string3 = sb5.toString();
                    // Only minutes padded: 75000 ms gives 01:15.
                    durationText.setText((CharSequence)(string3 + ':' + n4));
                    final StringBuilder sb6 = new StringBuilder();
                    sb6.append(string3);
                    sb6.append(':');
                    sb6.append(n4);
                    this.duration = sb6.toString();
                    this.info.put("videoDuration", this.duration);
                }
                else {
                    // Neither padded: 754000 ms gives 12:34.
                    durationText.setText((CharSequence)(n3 + ":" + n4));
                    final StringBuilder sb7 = new StringBuilder();
                    sb7.append(n3);
                    sb7.append(':');
                    sb7.append(n4);
                    this.duration = sb7.toString();
                    this.info.put("videoDuration", this.duration);
                }
            }
            catch (Exception exception2) {}
        }
        catch (Exception exception3) {}
    }
}
