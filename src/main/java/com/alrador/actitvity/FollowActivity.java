/*
 * Looks up the status of an earlier submission by its tracking code. The user types the code and
 * picks a category in the spinner. Pressing send checks the code, picks a server endpoint from the
 * chosen category, shows a wait dialog and posts the code through the shared Volley queue. The
 * JSON reply either replaces the form with the server's last status text or shows an error alert,
 * and the wait dialog is dismissed on the reply, parse-error and network-error paths alike.
 */
package com.alrador.actitvity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrador.R;
import com.alrador.main.Global;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowActivity extends AppCompatActivity {
    Button btnSend;
    EditText txtRahCode;
    /**
     * Container of the input form; it is hidden once a success or failure reply arrives, so only
     * the result in txtAlert stays on screen.
     */
    LinearLayout submitform;
    Spinner spnPegiri;
    Toolbar toolbarTop;

    /**
     * Result area, made visible and filled with the reply's laststatus field.
     */
    TextView txtAlert;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        btnSend = findViewById(R.id.btnSend);
        txtRahCode = findViewById(R.id.etRahCode);
        submitform = findViewById(R.id.submitform);
        txtAlert = findViewById(R.id.dialogAlert);
        //Spinner element
        spnPegiri = findViewById(R.id.spnPegiri);

        // Spinner entries come from the Pegiri_array resource, and the selected label is compared
        // below against three fixed strings, so the array's texts must match them exactly for an
        // endpoint to be chosen.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.Pegiri_array, R.layout.my_spinner_textview);

        adapter.setDropDownViewResource(R.layout.my_spinner_textview);
        spnPegiri.setAdapter(adapter);
        spnPegiri.setOnItemSelectedListener(new MyOnItemSelectedListener());
        toolbarTop = findViewById(R.id.tool_bar);

        // The toolbar's menu button works as a back button: it closes this screen and plays the
        // enter/exit transition.
        final ImageButton imBtn = toolbarTop.findViewById(R.id.appMenu);
        imBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty; it puts an inline error on the field and
                // nothing is sent.
                if(txtRahCode.getText().toString().trim().equals("")){
                    txtRahCode.setError("وارد کردن کد رهگیری الزامی است");
                }else {
                    String url = "";
                    String hamkari = "همکاری";
                    String darkhast = "درخواست";
                    String shekayat = "شکایت";
                    final String select = spnPegiri.getSelectedItem().toString();
                    // Endpoint by category: darkhast and shekayat both post to
                    // JSON_URL_Complaints, while hamkari posts to JSON_URL_Employments.
                    if(select.equals(darkhast)){
                        url = Global.JSON_URL_Complaints;
                    }else if(select.equals(hamkari)){
                        url = Global.JSON_URL_Employments;
                    }
                    else if(select.equals(shekayat)){
                        url = Global.JSON_URL_Complaints;
                    }


                    // The dialog is final so both listeners below can reach it, and every branch
                    // of each listener dismisses it.
                    final Dialog dw = Global.showDialogWait(FollowActivity.this,"در حال ارتباط با سرور","لطفاً چند لحظه صبر کنید...");
                    final StringRequest strreq = new StringRequest(Request.Method.POST,url,new Response.Listener<String>() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onResponse(String response) {
                            JSONObject js;
                            try {
                                js = new JSONObject(response);
                                String status = js.getString("status");
                                // matches() tests the whole string against the pattern, so only
                                // the exact values success or failure qualify. Both show the
                                // server's laststatus text in place of the form, and any other
                                // status shows a retry alert.
                                if(status.matches("success")){

                                    txtAlert.setVisibility(View.VISIBLE);
                                    submitform.setVisibility(View.GONE);
                                    dw.dismiss();
                                    txtAlert.setText("\n : "+js.getString("laststatus"));
                                }else if(status.matches("failure")){

                                    txtAlert.setVisibility(View.VISIBLE);
                                    submitform.setVisibility(View.GONE);
                                    dw.dismiss();
                                    txtAlert.setText("\n : "+js.getString("laststatus"));
                                }else{
                                    dw.dismiss();
                                    Global.showCustomAlert(FollowActivity.this,"خطایی رخ داد لطفا کمی صبر کنید  و دوباره امتحان کنید");
                                }

                            } catch (JSONException e) {
                                // Unparseable JSON or a missing status or laststatus key ends up
                                // here and gets the same retry alert as an unknown status.
                                e.printStackTrace();
                                dw.dismiss();
                                Global.showCustomAlert(FollowActivity.this,"خطایی رخ داد لطفا کمی صبر کنید  و دوباره امتحان کنید");
                            }
                        }
                    },new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Called on a network failure or timeout; the alert tells the user the
                            // connection to the server dropped.
                            dw.dismiss();
                            Global.showCustomAlert(FollowActivity.this,"ارتباط با سرور قطع شد لطفاً کمی صبر کنید و دوباره امتحان کنید");
                        }
                    })
                    {
                        @Override
                        protected Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<>();
                            params.put("RahCode",txtRahCode.getText().toString());

                            return params;
                        }
                    };


                    // The timeout is 60000 ms with zero retries and a backoff multiplier of 1, so
                    // the request is sent once and fails after a minute without an answer.
                    strreq.setRetryPolicy(new DefaultRetryPolicy(60*1000,0,1f));
                    Global.requestQueue(FollowActivity.this).add(strreq);
                }
            }
        });
    }


}
