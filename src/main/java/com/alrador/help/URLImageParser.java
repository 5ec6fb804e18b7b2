package com.alrador.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.alrador.main.Global;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Loads the images of a news body. Each image starts empty and takes its picture when the picture
 * arrives, and the container is redrawn then. An address relative to the news site is taken from
 * Global.URL_NewsPortal.
 */
public class URLImageParser implements Html.ImageGetter {
    View container;
    Context context;

    public URLImageParser(View container, Context context) {
        this.container = container;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        String url;
        try {
            url = new URL(new URL(Global.URL_NewsPortal), source).toString();
        } catch (MalformedURLException e) {
            return drawable;
        }
        // An image that fails to load stays empty.
        Global.requestQueue(context).add(new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.setLevel(1);
                container.invalidate();
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, null));
        return drawable;
    }
}
