/*
 * Lists the representative's news posts in a RecyclerView. onCreate sets up the toolbar, whose
 * back button closes the screen, and the vertical list, then starts one load. The static loadNews
 * fetches the JSON at newsUrl(), turns each entry of "posts" into a News row and installs a new
 * CustomAdapterNews. Subclasses change the address by overriding newsUrl, and loadNews can be
 * called from other screens with any context and list. The slider and page-change callbacks have
 * empty bodies.
 */
package com.alrador.actitvity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrador.R;
import com.alrador.adapter.CustomAdapterNews;
import com.alrador.main.Global;
import com.alrador.models.News;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValiFaqiActivity extends AppCompatActivity  implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {


    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;

    private List<News> list;
    private SwipeRefreshLayout swipeRefresh;
    Toolbar toolbarTop;
    ListView listView;
    private RecyclerView.LayoutManager layoutManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valifaqi);

        //Initializing our core components
        toolbarTop = findViewById(R.id.tool_bar);
        // finish() followed by overridePendingTransition plays the enter and exit animations as
        // the screen closes.
        ImageButton ibBack= toolbarTop.findViewById(R.id.appMenu);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        TextView textView=toolbarTop.findViewById(R.id.toolbar_title);
        textView.setText(" نمایندگی ولی فقیه ");
        swipeRefresh = findViewById(R.id.swipeRefresh);
        recyclerView = findViewById(R.id.recyclerView);

        //this method will fixed the size of recycle view
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();

        //add swipe refresh listener
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
        // Loading starts once per onCreate; the refresh listener above has an empty body and
        // starts no load.
        loadNewsList();
    }
    private void loadNewsList(){
        // Going through newsUrl() lets a subclass reuse this loading path with its own address.
        loadNews(this, newsUrl(), recyclerView);
    }

    /** The address of the list; NewsActivity lists another menu. */
    protected String newsUrl() {
        return Global.JSON_URL_ListNewsValiFaqi;
    }

    /** Lists the posts at url in recyclerView, one row each, through CustomAdapterNews. */
    public static void loadNews(final Context ctx, String url, final RecyclerView recyclerView){
        // A fresh list for each call, so every successful load builds its own adapter and never
        // appends to an earlier one.
        final List<News> list = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                            try {
                                //Creating the json object from the response
                                JSONObject jsonResponse = new JSONObject(response);

                                //getting the news from the response
                                JSONArray news = jsonResponse.getJSONArray("posts");
                                // Each post needs Id as an int plus ContentTitle, ShortOf, RegDate
                                // and PicBig; if the second of three posts lacks PicBig, the
                                // JSONException skips setAdapter and nothing is listed.
                                for (int i = 0; i < news.length(); i++) {
                                    JSONObject newsObject = news.getJSONObject(i);
                                    News card = new News(newsObject.getInt("Id"),
                                            newsObject.getString("ContentTitle"),
                                            newsObject.getString("ShortOf"),
                                            newsObject.getString("RegDate"),
                                            newsObject.getString("PicBig")

                                    );


                                    // Items are appended to this load's list. ValiFaqiActivity
                                    // loads once, from onCreate.
                                    list.add(card);
                                }
                                // The adapter is given the application context rather than ctx.
                                recyclerView.setAdapter(new CustomAdapterNews(list,ctx.getApplicationContext()));





                            } catch (JSONException e) {
                                // Parse errors are logged and the user is asked to try again.
                                e.printStackTrace();
                                Global.showCustomAlert(ctx,"خطایی رخ داد لطفا کمی صبر کنید  و دوباره امتحان کنید");
                            }




                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure shows two toasts: a fixed text, then Volley's message
                        // for the error.
                        Toast.makeText(ctx, "This is my Toast message!", Toast.LENGTH_LONG).show();
                        Toast.makeText(ctx.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });

        // The request goes onto the shared queue from Global and completes asynchronously, so
        // loadNews returns before the list is filled.
        Global.requestQueue(ctx).add(stringRequest);
    }
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
