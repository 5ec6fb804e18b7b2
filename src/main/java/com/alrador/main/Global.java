/*
 * Holds app-wide constants and helpers shared by screens: web service addresses, a right-to-left
 * layout switch, a custom top toast, a non-cancelable wait dialog and one shared Volley request
 * queue. Everything is static, so callers use it without an instance. The request queue is the
 * only state kept between calls; it is created on the first requestQueue call and reused
 * afterwards.
 */
package com.alrador.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alrador.R;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class Global {
    public enum fragmentId { essential_numbers, assistance, elec_service, action_name, profile, management }
    /**
     * The list feed addresses fix Lang=fa, page 1 and page size 10, and these two differ only in
     * their MenuId value.
     */
    public static String JSON_URL_ListNews = "https://www.news-service.example/Services/News.ashx?Lang=fa&MenuId=36&WithAllSubMenuPosts=true&PageId=1&PageSize=10";
    public static String JSON_URL_ListNewsValiFaqi = "https://www.news-service.example/Services/News.ashx?Lang=fa&MenuId=34&WithAllSubMenuPosts=true&PageId=1&PageSize=10";
    public static String JSON_URL_ListRootCategory = "https://www.category-service.example/Services/listRootCategory.ashx";
    public static String JSON_URL_Employments = "https://www.news-service.example/Services/Employments.ashx";
    public static String JSON_URL_Complaints = "https://www.news-service.example/Services/Complaints.ashx";
    /**
     * Ends with an empty Id parameter, so a news id must be appended to form a complete address,
     * for example "...&Id=" + 25.
     */
    public static String JSON_URL_News = "https://www.news-portal.example/Services/News.ashx?Lang=fa&Id=";
    /**
     * Ends with MenuId=, so the caller appends a menu id, while paging stays fixed at page 1 with
     * 10 items.
     */
    public static String JSON_URL_ListNewsMenu = "https://www.news-service.example/Services/News.ashx?Lang=fa&WithAllSubMenuPosts=true&PageId=1&PageSize=10&MenuId=";
    public static String URL_Portal = "https://www.portal.example";
    public static String URL_NewsPortal = "https://www.news-portal.example";
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void forceRTLIfSupported(AppCompatActivity appCompatActivity)
    {
        // Layout direction APIs exist only from API 17 (JELLY_BEAN_MR1), so on older devices the
        // call is skipped and the window keeps its default direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Setting it on the decor view flips the whole window, so child views that inherit
            // their direction lay out right to left.
            appCompatActivity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
    @SuppressLint("WrongConstant")
    public static void showCustomAlert(Context ctx , String masege)
    {
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the view is handed to a Toast rather than added to
        // an existing hierarchy.
        View layout = inflater.inflate(R.layout.toast, null);
        Toast toast = new Toast(ctx);
        TextView text = layout.findViewById(R.id.tvMassege);
        text.setText(masege);
        toast.setView(layout);
        // Anchors the toast at the top center, then shifts it 10 px horizontally and 20 px down
        // from that anchor.
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 10, 20);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
    public static Dialog showDialogWait(final Context ctx , String title ,String message)
    {
        final Dialog dialog = new Dialog(ctx, R.style.mydialogstyle);
        // Must run before setContentView, because the window rejects feature requests once content
        // has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
        dialog.setTitle(title);

        ProgressBar pBar= dialog.findViewById(R.id.pBar);
        // Multiplies the spinner's indeterminate drawable by a fixed opaque ARGB color, which
        // recolors the spinner in every dialog this method creates.
        pBar.getIndeterminateDrawable().setColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY);

        TextView text = dialog.findViewById(R.id.textDialog);
        text.setText(message);
        // The font is loaded from assets/fonts/yekan.ttf on each call, and createFromAsset throws
        // if that asset is absent.
        text.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "fonts/yekan.ttf"));
        ImageView image = dialog.findViewById(R.id.imageDialog);
        image.setImageResource(R.mipmap.ic_launcher);
        // Back presses and outside touches cannot close it, so it closes only through the decline
        // button or through the returned reference.
        dialog.setCancelable(false);
        dialog.show();

        Button declineButton = dialog.findViewById(R.id.declineButton);
        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Returned so the caller can dismiss the dialog itself when its work finishes.
        return dialog;
    }

    private static RequestQueue requestQueue;

    /**
     * The app's one request queue, made on first use over the application context, so its
     * dispatcher threads start once and not again for each screen or request.
     */
    public static RequestQueue requestQueue(Context ctx)
    {
        // After the first call, ctx is ignored and every call returns the queue built from that
        // first context.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ctx.getApplicationContext());
        }
        return requestQueue;
    }
}
