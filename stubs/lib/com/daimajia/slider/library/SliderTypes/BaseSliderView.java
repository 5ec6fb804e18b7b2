/*
 * Stand-in for the image slider library's BaseSliderView, which no registry serves: only the
 * click listener interface that ValiFaqiActivity implements.
 */
package com.daimajia.slider.library.SliderTypes;

public class BaseSliderView {
    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }
}
