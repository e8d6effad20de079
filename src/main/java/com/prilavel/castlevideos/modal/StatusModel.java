/*
 * Pairs a status file location with a selection flag that can travel between screens in a Parcel.
 * writeToParcel writes the path and then the flag as 1 or 0, and CREATOR reads them back in that
 * same order, so the two must change together.
 */
package com.prilavel.castlevideos.modal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One status file: a file path or a content:// document URI, and whether it is selected. Parcelable
 * so the list can be handed to the preview screen.
 */
public class StatusModel implements Parcelable {

    /**
     * The path is fixed at construction, while the selection flag changes in place.
     */
    public final String filePath;
    public boolean selected;

    public StatusModel(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeInt(selected ? 1 : 0);
    }

    public static final Creator<StatusModel> CREATOR = new Creator<StatusModel>() {
        @Override
        public StatusModel createFromParcel(Parcel in) {
            StatusModel model = new StatusModel(in.readString());
            // Any int other than 1 reads back as false; writeToParcel only ever writes 1 or 0.
            model.selected = in.readInt() == 1;
            return model;
        }

        @Override
        public StatusModel[] newArray(int size) {
            return new StatusModel[size];
        }
    };
}
