/*
 * Shows one news post fetched from the server by the id in the launching intent. onCreate hides
 * the title, body and bottom bar, shows a loader, and queues a single Volley GET for that id. When
 * the response has status "success", its first post fills the title, the HTML body, the date and
 * the header image, and then the loader is swapped for the content. A listener on the app bar
 * moves the headline into the collapsing toolbar while the bar is fully collapsed. Parse and
 * network failures show an alert instead.
 */
package com.alrador.actitvity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alrador.R;
import com.alrador.help.URLImageParser;
import com.alrador.main.Global;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowNewsActivity extends AppCompatActivity {
    Toolbar toolbar;
    ImageView imageHeader;
    CollapsingToolbarLayout collapsingToolbar;
    Bitmap bitmap;

    ProgressDialog pDialog;
    Typeface tf;
    TextView tvBody;
    TextView tvTitle;
    TextView tvLoader;
    ProgressBar progressBar;
    LinearLayout llBottom;
    TextView tvVisitCount;
    WebView wbvMainText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_news);
         toolbar = findViewById(R.id.anim_toolbar);
        setSupportActionBar(toolbar);

        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.CollapsedAppBar);
        // A single space keeps the toolbar title blank until the offset listener swaps in the
        // headline.
        collapsingToolbar.setTitle(" ");
        // One font loaded from assets serves both the collapsed and the expanded title.
        tf = Typeface.createFromAsset(this.getAssets(), "fonts/yekan.ttf");
        collapsingToolbar.setCollapsedTitleTypeface(tf);
        collapsingToolbar.setExpandedTitleTypeface(tf);
        // Kept in a final local because the response callback below registers the offset listener
        // on it.
        final AppBarLayout appBarLayout = findViewById(R.id.appbar);

        tvBody = findViewById(R.id.tvScrollableview);
        tvTitle  = findViewById(R.id.tvTitle);
        tvLoader  = findViewById(R.id.tvLoader);
        progressBar= findViewById(R.id.prbLoader);
         llBottom= findViewById(R.id.llBottom);
        // The content views stay hidden until a successful response fills them; only the loader
        // text and bar are visible at first.
        tvTitle.setVisibility(View.GONE);
        tvBody.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);

        tvLoader.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        tvDatePublish  = findViewById(R.id.tvDate);
        // The intent must carry extras, because getExtras() is dereferenced directly; the NewsId
        // value is appended unchanged to the base address, and a missing key appends the text
        // "null".
        String url = Global.JSON_URL_News+getIntent().getExtras().get("NewsId");
        StringRequest strreq = new StringRequest(Request.Method.GET,
                url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject js=new JSONObject(response);
                            // "posts" is read before status is checked, so a reply without it
                            // throws JSONException and shows the alert whatever its status.
                            JSONArray news = js.getJSONArray("posts");
                            // matches needs the whole status to equal "success"; any other status
                            // changes nothing, so the loader stays visible and no alert appears.
                            if (js.getString("status").matches("success")) {

                                // Only the first post of the array is shown.
                                final JSONObject newsObject = news.getJSONObject(0);
                                // Show the news title in the toolbar only while the app bar is fully collapsed
                                appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                                    // isShow records whether the headline is currently in the
                                    // toolbar, and scrollRange is read on the first callback, with
                                    // -1 meaning not yet read.
                                    boolean isShow = false;
                                    int scrollRange = -1;
                                    @Override
                                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                        if (scrollRange == -1) {
                                            scrollRange = appBarLayout.getTotalScrollRange();
                                        }
                                        // verticalOffset runs from 0 when expanded to minus the
                                        // scroll range when collapsed; with a range of 300 and an
                                        // offset of -300 the sum is 0, so the bar counts as
                                        // collapsed.
                                        if (scrollRange + verticalOffset == 0) {

                                            try {
                                                collapsingToolbar.setTitle(""+newsObject.getString("ContentTitle"));
                                                tvTitle.setVisibility(View.GONE);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                            isShow = true;

                                        } else if (isShow) {
                                            collapsingToolbar.setTitle(" ");
                                            tvTitle.setVisibility(View.VISIBLE);

                                            isShow = false;
                                        }
                                    }
                                });
                                Html.ImageGetter imgGetter = new URLImageParser(findViewById(R.id.imgHeader), ShowNewsActivity.this);

                                String htm;
                                // The body is ContentText unless it is blank after trimming, in
                                // which case ShortOf is used, wrapped in a right-to-left,
                                // justified HTML page.
                                htm="<html><head><meta charset=\"utf-8\" /></head><body  dir=\"rtl\" style=\"text-align:justify;\" >"+(!newsObject.getString("ContentText").trim().isEmpty()?newsObject.getString("ContentText"):newsObject.getString("ShortOf"))+"</body></html>";
                                tvBody.setText(Html.fromHtml(htm, imgGetter, null));
                                tvTitle.setText(newsObject.getString("ContentTitle"));
                                // The date is shown after a fixed label.
                                tvDatePublish.setText("تاریخ انتشار: "+newsObject.getString("RegDate"));
                                imageHeader= findViewById(R.id.imgHeader);
                                // The header image address is the portal base joined to the post's
                                // PicBig path.
                                String image_url=Global.URL_NewsPortal+newsObject.getString("PicBig");

                                // Empty or failed image addresses show ic_call, loaded images are
                                // cached on disc, and corners are rounded with radius 8.
                                DisplayImageOptions doption=new DisplayImageOptions.Builder()
                                        .showImageForEmptyUri(R.drawable.ic_call)
                                        .showImageOnFail(R.drawable.ic_call)
                                        .cacheOnDisc(true)
                                        .displayer(new RoundedBitmapDisplayer(8))
                                        .build();
                                ImageLoader imageLoader = ImageLoader.getInstance();
                                // The shared ImageLoader is initialised with a default
                                // configuration before displayImage uses it.
                                imageLoader.init(ImageLoaderConfiguration.createDefault(ShowNewsActivity.this));
                                imageLoader.displayImage(image_url, imageHeader,doption);
                                // Content is revealed and the loader hidden only after every field
                                // above has been set.
                                tvTitle.setVisibility(View.VISIBLE);
                                tvBody.setVisibility(View.VISIBLE);
                                llBottom.setVisibility(View.VISIBLE);
                                tvLoader.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);




                            }

                        }catch (JSONException ex)
                        {
                            // After a parse failure the loader stays visible and the alert asks
                            // the user to try again.
                            ex.printStackTrace();
                            Global.showCustomAlert(ShowNewsActivity.this,"خطایی رخ داد لطفا کمی صبر کنید  و دوباره امتحان کنید");
                            return;
                        }

                    }

                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Global.showCustomAlert(ShowNewsActivity.this,"ارتباط با سرور قطع شد لطفاً کمی صبر کنید و دوباره امتحان کنید");
                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

        };
        // A 60 second timeout with zero retries and a backoff of 1 means one attempt only.
        strreq.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1f));
        Global.requestQueue(this).add(strreq);

    }
    /**
     * Assigned in onCreate before the request is queued, so it is set before the response callback
     * uses it.
     */
    TextView tvDatePublish;
}
