/*
 * Collects a name, a phone number and a text, checks on the send button that none is blank, and
 * posts them with kind() as the Type field. send() shows a wait dialog while the request runs. A
 * reply whose status is success hides the form and shows the returned tracking code in txtAlert.
 * Any other reply, or a failed request, shows the same error alert and leaves the form in place
 * for another try. A subclass changes only kind() and title(), so every such form shares this
 * layout, checking and request.
 */
package com.alrador.actitvity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrador.R;
import com.alrador.main.Global;
import com.zarinpal.libs.httpRequest.HttpRequest;
import com.zarinpal.libs.httpRequest.OnCallbackRequestListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to the director: name, phone and text are required; the request is sent to
 * Global.JSON_URL_Complaints with its kind, and the tracking code the server returns replaces the
 * form.
 */
public class ComplaintActivity extends AppCompatActivity {
    /**
     * Set in onCreate and read later by the click handler and the request callback, so send() must
     * not run before onCreate has bound them.
     */
    EditText etName, etPhone, etText;
    LinearLayout submitform;
    TextView txtAlert;

    /** The kind sent with the form; FollowActivity looks it up under the same label. */
    protected String kind() {
        return "درخواست";
    }

    /**
     * Read once by onCreate for the toolbar text; a subclass overrides it together with kind().
     */
    protected String title() {
        return "درخواست از مدیر";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which return null otherwise.
        setContentView(R.layout.activity_complaint);
        etName = findViewById(R.id.etName);
        etPhone = findViewById(R.id.etPhone);
        etText = findViewById(R.id.etText);
        submitform = findViewById(R.id.submitform);
        txtAlert = findViewById(R.id.dialogAlert);

        Toolbar toolbarTop = findViewById(R.id.tool_bar);
        ImageButton ibAppMenu = toolbarTop.findViewById(R.id.appMenu);
        ibAppMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        TextView toolbarTitle = toolbarTop.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title());

        Button btnSend = findViewById(R.id.btnSend);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first blank field, so with both name and
                // phone blank only the name shows an error. trim() makes a field holding only
                // spaces count as blank.
                if (etName.getText().toString().trim().equals("")) {
                    etName.setError("وارد کردن نام و نام خانوادگی الزامیست");
                } else if (etPhone.getText().toString().trim().equals("")) {
                    etPhone.setError("وارد کردن شماره تماس الزامیست");
                } else if (etText.getText().toString().trim().equals("")) {
                    etText.setError("وارد کردن متن الزامیست");
                } else {
                    send();
                }
            }
        });
    }

    private void send() {
        final Dialog dw = Global.showDialogWait(this, "در حال ارتباط با سرور", "لطفاً چند لحظه صبر کنید...");
        HashMap<String, String> params = new HashMap<>();
        // The values are sent as typed, without trimming; only the blank check above trims.
        params.put("Name", etName.getText() + "");
        params.put("Mob", etPhone.getText() + "");
        params.put("Text", etText.getText() + "");
        params.put("Type", kind());
        new HttpRequest(this)
                .setURL(Global.JSON_URL_Complaints)
                .setRequestMethod(1)
                .setTimeOut(9000)
                .setParams(params)
                .setRequestType((byte) 1)
                .get(new OnCallbackRequestListener() {
                    @Override
                    public void onSuccessResponse(JSONObject jsonObject, String contentResponse) {
                        // Dismissed first so that the wait dialog closes on every outcome of this
                        // callback.
                        dw.dismiss();
                        try {
                            // A missing status key throws JSONException and, like any status other
                            // than success, ends in the error alert below. The return keeps that
                            // alert from showing after a success.
                            if (jsonObject.getString("status").matches("success")) {
                                txtAlert.setVisibility(View.VISIBLE);
                                submitform.setVisibility(View.GONE);
                                txtAlert.setText("با موفقیت ثبت شد\nکد رهگیری: " + jsonObject.getString("rahcode"));
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Global.showCustomAlert(ComplaintActivity.this, "خطایی رخ داد لطفا کمی صبر کنید  و دوباره امتحان کنید");
                    }

                    @Override
                    public void onFailureResponse(int httpStatusCode, String dataError) {
                        dw.dismiss();
                        Global.showCustomAlert(ComplaintActivity.this, "خطایی رخ داد لطفا کمی صبر کنید  و دوباره امتحان کنید");
                    }
                });
    }
}
