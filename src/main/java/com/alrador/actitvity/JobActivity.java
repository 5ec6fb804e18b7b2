/*
 * Runs a job-application form that collects text fields, a degree chosen from a spinner, four
 * document pictures and two attachments that may be images or PDFs, then posts them all as one
 * parameter map. Tapping a picker button stores that button's key in WhichImage and opens a
 * camera-or-gallery dialog. The result comes back in onActivityResult, which uses that key to
 * store the bitmap or file bytes in the matching field and show a preview. WhichImage must
 * therefore be set before any chooser or camera launches. The send button checks the required
 * fields in order, and sendForm then Base64-encodes each picture or file, posts the form, and on
 * success swaps the form for the returned tracking code.
 */
package com.alrador.actitvity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alrador.R;
import com.alrador.main.Global;
import com.zarinpal.libs.httpRequest.HttpRequest;
import com.zarinpal.libs.httpRequest.OnCallbackRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JobActivity extends AppCompatActivity implements View.OnClickListener {

    Button btnSend, buttonChooseCardMelli, btnIsargariPic, btnAttach1, btnAttach2,
            btnMadrakTahsiliPic, btnShshPic;
    Spinner spnDegree;
    /**
     * Request code for the camera intent. It differs from PICK_IMAGE_REQUEST (1), so
     * onActivityResult can tell a camera result from a gallery result.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the camera permission
     * request.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    LinearLayout submitform;
    RelativeLayout relativelayout;
    Toolbar toolbarTop;
    EditText etName, etPhone, etMail, etCodeMeli, etBirthday, etStudy, etIsargar, etText,
            etNumberSh, etAddres;
    /**
     * Each bitmap stays null until the user picks or shoots a picture for it. sendForm sends an
     * empty string for a null one, except bitmapMadrakTahsiliPic, which the send button requires.
     */
    Bitmap bitmapCardMelli, bitmapMadrakTahsiliPic, bitmapIsargariPic, bitmapAttach1;
    Bitmap bitmapShshPic, bitmapAttach2;
    ImageView imageViewCardMelli, imageMadrakTahsiliPic, imageIsargariPic, imageShshPic;
    /**
     * Reused for every PDF read in onActivityResult; it is opened and closed within the same
     * branch.
     */
    InputStream iStream;
    /**
     * Raw bytes of a picked PDF. sendForm reads them only while the matching AttachNType is "pdf".
     */
    byte[] inputDataAttach1, inputDataAttach2;
    ScrollView scrollView;
    TextView txtAlert, txtAlert2;
    /**
     * Key of the last picker button tapped. The switch cases in onActivityResult match these exact
     * strings, and a key matching no case falls to default, so nothing is stored.
     */
    String WhichImage = "";
    ImageView imageAttach1 = null, imageAttach2 = null;
    /**
     * Sent to the server next to each attachment so it knows whether the data is a JPEG or PDF
     * bytes; an attachment never touched stays "jpg" and is sent as an empty string.
     */
    String Attach1Type = "jpg", Attach2Type = "jpg";
    /**
     * Shared by the image-only and the image-or-PDF choosers, so which field receives the result
     * depends on WhichImage, not on this code.
     */
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Holds the most recently shown chooser dialog; the dialog's click handlers dismiss whatever
     * is stored here.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job);
        iStream = null;

        submitform = findViewById(R.id.submitform);
        txtAlert = findViewById(R.id.dialogAlert);
        txtAlert2 = findViewById(R.id.dialogAlert2);

        etNumberSh = findViewById(R.id.etNumberSh);
        etAddres= findViewById(R.id.etAddres);
        scrollView = findViewById(R.id.scrollView);
        imageViewCardMelli = findViewById(R.id.imageViewCardMelli);
        imageShshPic = findViewById(R.id.imageShshPic);
        imageMadrakTahsiliPic = findViewById(R.id.imageMadrakTahsiliPic);
        imageIsargariPic = findViewById(R.id.imageIsargariPic);
        imageAttach1 = findViewById(R.id.imageAttach1);
        imageAttach2 = findViewById(R.id.imageAttach2);
        relativelayout = findViewById(R.id.relativelayout);
        etBirthday = findViewById(R.id.etBirthday);
        btnSend = findViewById(R.id.btnSend);
        etName = findViewById(R.id.etName);
        etPhone = findViewById(R.id.etPhone);
        etMail = findViewById(R.id.etMail);
        etCodeMeli = findViewById(R.id.etCodeMeli);

        etStudy = findViewById(R.id.etStudy);
        etIsargar = findViewById(R.id.etIsargar);
        etText = findViewById(R.id.etText);
        buttonChooseCardMelli = findViewById(R.id.buttonChooseCardMelli);
        btnShshPic = findViewById(R.id.btnShshPic);
        btnMadrakTahsiliPic = findViewById(R.id.btnMadrakTahsiliPic);
        btnIsargariPic = findViewById(R.id.btnIsargariPic);
        btnAttach1 = findViewById(R.id.btnAttach1);
        btnAttach2 = findViewById(R.id.btnAttach2);

        // The six picker buttons share this activity's onClick, while the send button and the
        // toolbar menu button get their own listeners below.
        buttonChooseCardMelli.setOnClickListener(this);
        btnShshPic.setOnClickListener(this);
        btnMadrakTahsiliPic.setOnClickListener(this);
        btnIsargariPic.setOnClickListener(this);
        btnAttach1.setOnClickListener(this);
        btnAttach2.setOnClickListener(this);

        toolbarTop = findViewById(R.id.tool_bar);
        // The toolbar menu button closes the activity and plays the custom exit animation.
        ImageButton ibAppMenu = toolbarTop.findViewById((R.id.appMenu));
        ibAppMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        TextView toolbarTitle = toolbarTop.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("فرم درخواست اشتغال به کار");
        // The success texts start hidden; only a successful submission shows them and hides the
        // form.
        txtAlert.setVisibility(View.GONE);
        txtAlert2.setVisibility(View.GONE);
        submitform.setVisibility(View.VISIBLE);

        spnDegree = findViewById(R.id.spnDegree);
        // The spinner is filled from the degree_array resource, and its selected item's text is
        // sent as MadrakTahsili.
        ArrayAdapter<CharSequence> spnDegreeAdapter = ArrayAdapter.createFromResource(JobActivity.this, R.array.degree_array,
                R.layout.my_spinner_textview);
        spnDegreeAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        spnDegree.setAdapter(spnDegreeAdapter);
        spnDegree.setOnItemSelectedListener(new MyOnItemSelectedListener());
        //-------------------------------------------------------------------------------------------------------------------- on send
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The checks run in this order and only the first failure is reported. For
                // example, with both name and phone empty, only the name error appears. Fields
                // outside this chain are optional.
                if (etName.getText().toString().trim().equals("")) {
                    etName.setError("وارد کردن نام و نام خانوادگی الزامیست");
                    Snackbar mySnackbar = Snackbar.make(submitform, "نام خانوادگی  وارد کنید", Snackbar.LENGTH_LONG);
                    mySnackbar.show();

                } else if (etCodeMeli.getText().toString().trim().equals("")) {
                    etCodeMeli.setError("وارد کردن کد ملی تماس الزامیست");
                    Snackbar mySnackbar = Snackbar.make(submitform, "کد ملی وارد کنید", Snackbar.LENGTH_LONG);
                    mySnackbar.show();

                } else if (etBirthday.getText().toString().trim().equals("")) {
                    etBirthday.setError("وارد کردن سال تولد  الزامیست");
                    Snackbar mySnackbar = Snackbar.make(submitform, "تاریخ تولد را وارد کنید", Snackbar.LENGTH_LONG);
                    mySnackbar.show();

                } else if (etPhone.getText().toString().trim().equals("")) {
                    etPhone.setError("وارد کردن شماره تماس الزامیست");
                    Toast.makeText(JobActivity.this, "وارد کردن شماره تماس الزامیست", Toast.LENGTH_LONG).show();

                } else if (bitmapMadrakTahsiliPic == null) {
                    btnMadrakTahsiliPic.setError("تصویر مدرک تحصیلی  خود را وارد کنید");
                    Snackbar mySnackbar = Snackbar.make(relativelayout, "تصویر مدرک تحصیلی وارد کنید", Snackbar.LENGTH_LONG);
                    mySnackbar.show();

                } else {
                    // The encoding exception declared by sendForm is only logged, so the user sees
                    // no message in that case.
                    try {
                        sendForm();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant the camera is launched here with CAMERA_REQUEST. WhichImage still holds the
        // key set when the button was tapped, so the photo reaches the right field.
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show();
                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            } else {
                Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void sendForm() throws UnsupportedEncodingException {
        // The wait dialog is shown before the images are encoded, and every callback path below
        // dismisses it.
        final Dialog dw = Global.showDialogWait(this, "در حال ارتباط با سرور", "لطفاً چند لحظه صبر کنید...");
        final HashMap<String, String> params = new HashMap<>();
        // Optional pictures become empty strings, so every key is always present in the request.
        String imageViewCardMelli = bitmapCardMelli == null ? "" : getStringImage(bitmapCardMelli);
        String imageShshPic;
        if (bitmapShshPic == null) {
            imageShshPic = "";
        } else {
            imageShshPic = getStringImage(bitmapShshPic);
        }
        // No null check here; the send button's validation guarantees this bitmap exists.
        String imageMadrakTahsiliPic = getStringImage(bitmapMadrakTahsiliPic);
        String imageIsargariPic;
        if (bitmapIsargariPic == null) {
            imageIsargariPic = "";
        } else {
            imageIsargariPic = getStringImage(bitmapIsargariPic);
        }

        String imageAttach1;
        // Attach1Type starts as "jpg", becomes "pdf" only once a picked PDF's bytes are read for the
        // first attachment, and is "jpg" again after an image replaces it; the PDF path sends the
        // raw file bytes, the image path sends a re-encoded JPEG.
        if (Attach1Type == "pdf") {
            imageAttach1 = Base64.encodeToString(inputDataAttach1, Base64.DEFAULT);
        } else {
            if (bitmapAttach1 == null) {
                imageAttach1 = "";
            } else {
                imageAttach1 = getStringImage(bitmapAttach1);
            }
        }
        String imageAttach2;
        // Mirrors the first attachment using its own type, bytes and bitmap.
        if (Attach2Type == "pdf") {
            imageAttach2 = Base64.encodeToString(inputDataAttach2, Base64.DEFAULT);
        } else {
            if (bitmapAttach2 == null) {
                imageAttach2 = "";
            } else {
                imageAttach2 = getStringImage(bitmapAttach2);
            }
        }
        // Appending "" turns each Editable into a String; an empty field is sent as an empty
        // string.
        params.put("Name", etName.getText() + "");
        params.put("Shsh", etNumberSh.getText() + "");
        params.put("CodeMelli", etCodeMeli.getText() + "");
        params.put("BirthDate", etBirthday.getText() + "");
        params.put("MadrakTahsili", spnDegree.getSelectedItem() + "");
        params.put("ReshteTahsili", etStudy.getText() + "");
        params.put("Isargari", etIsargar.getText() + "");
        params.put("Address", etAddres.getText() + "");
        params.put("Mob", etPhone.getText() + "");
        params.put("Email", etMail.getText() + "");
        // " - " is appended to the resume text, so an empty resume is sent as " - ".
        params.put("Resume", etText.getText() + " - ");

        params.put("CartMelli", imageViewCardMelli);
        params.put("ShshPic", imageShshPic);
        params.put("MadrakTahsiliPic", imageMadrakTahsiliPic);
        params.put("IsargariPic", imageIsargariPic);

        params.put("Attach1", imageAttach1);
        params.put("Attach2", imageAttach2);
        params.put("Attach1Type", Attach1Type);
        params.put("Attach2Type", Attach2Type);
        // Posts the map to the employments URL, and the listener below receives either the parsed
        // JSON or an error.
        new HttpRequest(this)
                .setURL(Global.JSON_URL_Employments)
                .setRequestMethod(1)
                .setTimeOut(9000)
                .setParams(params)
                .setRequestType((byte) 1)

                .get(new OnCallbackRequestListener() {

                    @Override
                    public void onSuccessResponse(JSONObject jsonObject, String contentResponse) {
                        try {
                            // matches needs the whole status string to match the pattern, so only
                            // exactly "success" takes this branch.
                            if (jsonObject.getString("status").matches("success")) {
                                txtAlert.setVisibility(View.VISIBLE);
                                txtAlert2.setVisibility(View.VISIBLE);
                                submitform.setVisibility(View.GONE);
                                dw.dismiss();
                                // The tracking code is read from "rahcode"; if that key is
                                // missing, a JSONException goes to the catch block below.
                                txtAlert.setText("با موفقیت ثبت شد\nکد رهگیری: " + jsonObject.getString("rahcode"));


                            } else {

                                dw.dismiss();
                                Global.showCustomAlert(JobActivity.this, "خطایی رخ داد لطفا کمی صبر کنید  و دوباره امتحان کنید");


                            }


                        } catch (JSONException e) {
                            // Reached when the response lacks "status" or "rahcode"; it shows the
                            // same generic error as a non-success status.
                            e.printStackTrace();
                            dw.dismiss();

                            Global.showCustomAlert(JobActivity.this, "خطایی رخ داد لطفا کمی صبر کنید  و دوباره امتحان کنید");

                        }
                    }


                    @Override
                    public void onFailureResponse(int httpStatusCode, String dataError) {
                        // Transport or HTTP failures close the wait dialog and show the error text
                        // the request library passes in.
                        dw.dismiss();
                        Toast.makeText(JobActivity.this, dataError, Toast.LENGTH_LONG).show();

                    }
                });
    }


    /**
     * Gallery picker limited to images, used by selectDialog. Its result arrives with
     * PICK_IMAGE_REQUEST.
     */
    private void showFileChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);

    }

    /**
     * Two independent branches handle the results: one for gallery or file picks, one for camera
     * shots.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty selection is ignored, so every field keeps its previous
        // picture or file.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri filePath = data.getData();
            try {
                switch (WhichImage) {
                    case "buttonChooseCardMelli":
                        // getBitmap decodes the full picked image into memory, and that bitmap is
                        // later re-encoded as JPEG by getStringImage.
                        bitmapCardMelli = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                        imageViewCardMelli.setImageBitmap(bitmapCardMelli);
                        break;
                    case "btnShshPic":
                        bitmapShshPic = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                        imageShshPic.setImageBitmap(bitmapShshPic);
                        break;
                    case "btnMadrakTahsiliPic":
                        bitmapMadrakTahsiliPic = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                        imageMadrakTahsiliPic.setImageBitmap(bitmapMadrakTahsiliPic);
                        break;
                    case "btnIsargariPic":
                        bitmapIsargariPic = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                        imageIsargariPic.setImageBitmap(bitmapIsargariPic);
                        break;
                    case "btnAttach1":
                        ContentResolver cr = getContentResolver();
                        // The MIME type comes from the content resolver, not the file name, so it
                        // decides between the image and PDF paths; an unknown type ("null") takes
                        // neither.
                        String typename = String.valueOf(cr.getType(filePath));
                        if (typename.contains("image")) {
                            bitmapAttach1 = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                            imageAttach1.setImageBitmap(bitmapAttach1);
                            Attach1Type = "jpg";


                        } else if (typename.contains("pdf")) {
                            String uriString = filePath.toString();
                            File myFile = new File(uriString);
                            String displayName = null;

                            if (uriString.startsWith("content://")) {
                                Cursor cursor = null;
                                try {
                                    cursor = getContentResolver().query(filePath, null, null, null, null);
                                    if (cursor != null && cursor.moveToFirst()) {
                                        displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                                        // The whole PDF is read into memory by getBytes, and the
                                        // stream is closed right after.
                                        iStream = getContentResolver().openInputStream(filePath);

                                        inputDataAttach1 = getBytes(iStream);
                                        iStream.close();
                                        // The type becomes "pdf" only after the read succeeds. An
                                        // IOException jumps past this line, so the previous type
                                        // remains.
                                        Attach1Type = "pdf";
                                        Toast.makeText(JobActivity.this, "فایل با موفقیت ضمیمه شد", Toast.LENGTH_SHORT).show();
                                        // A PDF has no bitmap preview, so a generic attachment
                                        // icon is shown instead.
                                        imageAttach1.setImageResource(R.mipmap.ic_attach);


                                    }
                                } finally {
                                    // The cursor is closed in finally even when opening or reading
                                    // the stream throws.
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            } else if (uriString.startsWith("file://")) {
                                displayName = myFile.getName();
                                Log.d("nameeeee>>>>  ", displayName);
                            }


                        }

                        break;
                    case "btnAttach2":
                        ContentResolver cr2 = getContentResolver();
                        // The second attachment follows the same MIME-type rules as the first,
                        // with its own fields.
                        String typename2 = String.valueOf(cr2.getType(filePath));
                        if (typename2.contains("image")) {
                            bitmapAttach2 = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                            imageAttach2.setImageBitmap(bitmapAttach2);
                            Attach2Type = "jpg";

                        } else if (typename2.contains("pdf")) {
                            String uriString = filePath.toString();
                            File myFile = new File(uriString);
                            String displayName = null;

                            if (uriString.startsWith("content://")) {
                                Cursor cursor2 = null;
                                try {
                                    cursor2 = getContentResolver().query(filePath, null, null, null, null);
                                    if (cursor2 != null && cursor2.moveToFirst()) {
                                        displayName = cursor2.getString(cursor2.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                                        iStream = getContentResolver().openInputStream(filePath);

                                        inputDataAttach2 = getBytes(iStream);
                                        iStream.close();
                                        Attach2Type = "pdf";
                                        Toast.makeText(JobActivity.this, "فایل با موفقیت ضمیمه شد", Toast.LENGTH_SHORT).show();
                                        imageAttach2.setImageResource(R.mipmap.ic_attach);


                                    }
                                } finally {
                                    if (cursor2 != null) {
                                        cursor2.close();
                                    }
                                }
                            } else if (uriString.startsWith("file://")) {
                                displayName = myFile.getName();
                                Log.d("nameeeee>>>>  ", displayName);
                            }


                        }

                        break;


                    default:
                }
            } catch (IOException e) {
                // Any IOException from decoding or reading is only logged; the field involved
                // keeps its earlier value.
                e.printStackTrace();
            }
        }
        // Checked separately from the gallery branch. The request codes differ, so at most one of
        // the two branches runs per result.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // A capture intent with no output URI returns only a small thumbnail bitmap in the
            // "data" extra, and that thumbnail is what gets stored and sent.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            switch (WhichImage) {
                case "buttonChooseCardMelli":
                    bitmapCardMelli = photo;
                    imageViewCardMelli.setImageBitmap(photo);
                    break;
                case "btnShshPic":
                    bitmapShshPic = photo;
                    imageShshPic.setImageBitmap(photo);
                    break;
                case "btnMadrakTahsiliPic":
                    bitmapMadrakTahsiliPic = photo;
                    imageMadrakTahsiliPic.setImageBitmap(photo);
                    break;
                case "btnIsargariPic":
                    bitmapIsargariPic = photo;
                    imageIsargariPic.setImageBitmap(photo);
                    break;
                case "btnAttach1":
                    bitmapAttach1 = photo;
                    // A camera photo resets the type to "jpg", so sendForm encodes this bitmap
                    // rather than bytes from an earlier PDF.
                    Attach1Type = "jpg";
                    imageAttach1.setImageBitmap(photo);
                    break;
                case "btnAttach2":
                    bitmapAttach2 = photo;
                    Attach2Type = "jpg";
                    imageAttach2.setImageBitmap(photo);
                    break;


                default:
            }

        }
    }


    /**
     * Compresses at JPEG quality 50 and Base64-encodes with DEFAULT flags, which wrap the output
     * with line breaks. Every picture sent, camera or gallery, goes through this re-encoding.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onClick(View v) {
        // Each branch stores the key before opening a dialog, because the result handler reads it
        // later. A view equals at most one of these buttons.
        if (v == btnAttach1) {
            WhichImage = "btnAttach1";
            showFileChooserAll();
        }
        if (v == btnAttach2) {
            WhichImage = "btnAttach2";
            showFileChooserAll();
        }
        if (v == buttonChooseCardMelli) {
            WhichImage = "buttonChooseCardMelli";
            selectDialog();

        }
        if (v == btnIsargariPic) {
            WhichImage = "btnIsargariPic";
            selectDialog();
        }
        if (v == btnMadrakTahsiliPic) {
            WhichImage = "btnMadrakTahsiliPic";
            selectDialog();
        }
        if (v == btnShshPic) {
            WhichImage = "btnShshPic";
            selectDialog();
        }
    }


    /**
     * Offers camera or an image-only gallery for the four document pictures, and keeps the dialog
     * in alertDialog so the handlers can dismiss it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void selectDialog() {


        //Inflate the dialog as custom view
        View messageView = getLayoutInflater().inflate(R.layout.dialog_select_camera_or_gallery, null);

        TextView txtCamera = messageView.findViewById(R.id.txtCamera);
        TextView txtGallery = messageView.findViewById(R.id.txtGallery);
        txtCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without camera permission this only requests it and leaves the dialog open;
                // onRequestPermissionsResult then starts the camera if permission is granted.
                if (checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{android.Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
                } else {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, CAMERA_REQUEST);
                    alertDialog.dismiss();
                }

            }
        });
        txtGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showFileChooser();
                alertDialog.dismiss();
            }
        });

        //AlertDialog.Builder
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(messageView);
        alertDialogBuilder.setCancelable(true);

        alertDialog = alertDialogBuilder.create();
        alertDialog.show();


    }


    /**
     * Same camera-or-gallery dialog, but the gallery side accepts images or PDFs, for the two
     * attachments.
     */
    private void showFileChooserAll() {
        //Inflate the dialog as custom view
        View messageView = getLayoutInflater().inflate(R.layout.dialog_select_camera_or_gallery, null);

        TextView txtCamera = messageView.findViewById(R.id.txtCamera);
        TextView txtGallery = messageView.findViewById(R.id.txtGallery);
        txtCamera.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {

                if (checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{android.Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
                } else {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, CAMERA_REQUEST);
                    alertDialog.dismiss();
                }

            }
        });
        txtGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                String[] mimeTypes = {"image/*", "application/pdf"};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
                    if (mimeTypes.length > 0) {
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                    }
                } else {
                    String mimeTypesStr = "";
                    for (String mimeType : mimeTypes) {
                        mimeTypesStr += mimeType + "|";
                    }
                    intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
                }
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Uses the same request code as the image-only picker; onActivityResult then
                // checks the resolver's MIME type to choose between the image and PDF paths.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
                alertDialog.dismiss();


            }
        });

        //AlertDialog.Builder
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(messageView);
        alertDialogBuilder.setCancelable(true);

        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Reads in 1024-byte chunks until read returns -1. A 2500-byte file, for example, is copied as
     * 1024, 1024 and 452 bytes. The stream is left open, so callers must close it.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);

        }
        return byteBuffer.toByteArray();
    }
}
