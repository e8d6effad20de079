/*
 * Pairs a slider type string with a list of Intro entries, which Gson maps to the JSON keys
 * slider_type and slide.
 */
package com.prilavel.castlevideos.NetPrime.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Slider {
    @SerializedName("slider_type")
    @Expose
    private String slider_type;
    @SerializedName("slide")
    @Expose
    private ArrayList<Intro> slide = null;


    public ArrayList<Intro> getSlide() {
        return slide;
    }

    public String getSlider_type() {
        return slider_type;
    }

    public void setSlide(ArrayList<Intro> slide) {
        this.slide = slide;
    }

    public void setSlider_type(String slider_type) {
        this.slider_type = slider_type;
    }

}
