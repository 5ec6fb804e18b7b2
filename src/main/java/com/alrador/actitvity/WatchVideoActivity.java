/*
 * Plays one video from an address passed in the intent. onCreate reads the "Submenu" extra and
 * hands it to playvideo, which shows a progress dialog, attaches media controls and sets the URI,
 * then starts playback once the player reports it is prepared.
 */
package com.alrador.actitvity;

import android.app.ProgressDialog;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

import com.alrador.R;

public class WatchVideoActivity extends AppCompatActivity {
    VideoView videoView;
    MediaController mediaController;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_video);

        Bundle bundle=getIntent().getExtras();
        // The "Submenu" extra is parsed as the video URI; the intent must carry extras, because
        // bundle is used without a null check.
        String videoPath = (String)bundle.get("Submenu");
        videoView=findViewById(R.id.VideoView01);
        playvideo(videoPath);

    }
    public void playvideo(String videopath) {
        Log.e("entered", "playvide");
        Log.e("path is", "" + videopath);

        try {
            // The dialog can be cancelled by the user, and it is dismissed once the video is
            // prepared.
            progressDialog = ProgressDialog.show(WatchVideoActivity.this, "", "در حال پخش...", false);
            progressDialog.setCancelable(true);
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            mediaController=new MediaController(this);
            Uri video = Uri.parse(videopath);
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(video);
            // start() waits for onPrepared, because the video cannot play before the player has
            // prepared it.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
            {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    progressDialog.dismiss();
                    videoView.start();
                }
            });
        }

        catch (Exception e) {
            // If setup throws, the dialog is closed and the error is printed instead of being
            // shown.
            progressDialog.dismiss();
            System.out.println("Video Play Error :" + e.getMessage());
        }
    }
}
