/*
 * Binds a list of News items to RecyclerView rows inflated from list_items_news. Each row shows
 * the item's title, short text and registration date, and loads a rounded picture from
 * Global.URL_Portal joined with the item's big-picture path. Tapping a row starts ShowNewsActivity
 * with the item's id under the "NewsId" extra. The adapter keeps the list it was given and reads
 * it by position, so getItemCount and onBindViewHolder must see the same list.
 */
package com.alrador.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrador.R;
import com.alrador.actitvity.ShowNewsActivity;
import com.alrador.main.Global;
import com.alrador.models.News;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class CustomAdapterNews extends RecyclerView.Adapter<CustomAdapterNews.ViewHolder> {

    private List<News> list;
    Context mCtx;
    /**
     * Reassigned on every bind to the current row's icon view, so it only ever holds the most
     * recently bound row's ImageView.
     */
    ImageView imageView;

    public CustomAdapterNews(List<News> list, Context mCtx) {

        this.list = list;
        this.mCtx = mCtx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_items_news, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // news is final so that the click listener below captures this row's item; a later rebind
        // of the holder sets a new listener.
        final News news = list.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, ShowNewsActivity.class);
                intent.putExtra("NewsId", news.getId());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from mCtx even when it is not an
                // Activity context, such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCtx.startActivity(intent);
            }
        });
        holder.textTitle.setText(news.getContentTitle());
        holder.textSummary.setText(news.getShortOf());
        holder.textDate.setText(news.getRegDate());
        imageView = holder.ImgIcon;
        // The path is appended as is, with no separator added; for example, a getPicBig of
        // "/img/a.jpg" gives URL_Portal followed directly by "/img/a.jpg".
        String image_url = Global.URL_Portal + news.getPicBig();
        // Shows ic_about when the URI is empty or loading fails, caches the download on disc, and
        // draws the bitmap with corners rounded to a radius of 8 pixels.
        DisplayImageOptions doption = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_about)
                .showImageOnFail(R.drawable.ic_about)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(8))
                .build();
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(mCtx));
        imageLoader.displayImage(image_url, imageView, doption);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the row's child views once, when the holder is created, so that each bind only has
     * to set their values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtId;
        public TextView textTitle;
        public TextView textSummary;
        public TextView textDate;
        public ImageView ImgIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            textTitle = itemView.findViewById(R.id.txtTitle);
            textSummary = itemView.findViewById(R.id.txtSummary);
            textDate = itemView.findViewById(R.id.txtDate);
            ImgIcon = itemView.findViewById(R.id.imgIcon);

        }
    }
}
