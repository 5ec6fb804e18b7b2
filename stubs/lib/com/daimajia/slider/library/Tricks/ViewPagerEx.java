/*
 * Stand-in for the image slider library's ViewPagerEx, which no registry serves: only the page
 * listener interface that ValiFaqiActivity implements.
 */
package com.daimajia.slider.library.Tricks;

public class ViewPagerEx {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
