package com.alrador;

import static com.alrador.TestSupport.nextStarted;
import static com.alrador.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrador.actitvity.ComplaintActivity;
import com.alrador.actitvity.ComplaintActivity2;
import com.alrador.actitvity.FollowActivity;
import com.alrador.actitvity.JobActivity;
import com.alrador.actitvity.NewsActivity;
import com.alrador.actitvity.ShowAssistanceDetailsActivity;
import com.alrador.actitvity.ShowNewsActivity;
import com.alrador.actitvity.ValiFaqiActivity;
import com.alrador.models.blrCategories;
import com.android.volley.NetworkDispatcher;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private static final String ERROR = "خطایی رخ داد لطفا کمی صبر کنید  و دوباره امتحان کنید";
    private StandInServer server;

    @Before
    public void pointAtStandIn() throws Exception {
        server = TestSupport.pointAtStandIn();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String alert() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMassege)).getText().toString();
    }

    private static RecyclerView listed(RecyclerView list, int rows) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null);
        assertEquals(rows, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        return list;
    }

    @Test
    public void newsListsShowPostsAndARowOpensThePostWithItsBodyImage() throws Exception {
        RecyclerView news = listed(Robolectric.buildActivity(NewsActivity.class).setup().get().findViewById(R.id.recyclerView), 3);
        listed(Robolectric.buildActivity(ValiFaqiActivity.class).setup().get().findViewById(R.id.recyclerView), 2);

        View row = news.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("برداشت گندم در استان آغاز شد", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("1398/03/12", ((TextView) row.findViewById(R.id.txtDate)).getText().toString());
        ImageView icon = row.findViewById(R.id.imgIcon);
        waitFor(() -> icon.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
        row.performClick();
        ShowNewsActivity post = TestSupport.start(nextStarted());
        waitFor(() -> post.findViewById(R.id.tvTitle).getVisibility() == View.VISIBLE);
        ImageView header = post.findViewById(R.id.imgHeader);
        waitFor(() -> header.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
        assertEquals("برداشت گندم در استان آغاز شد", text(post, R.id.tvTitle));
        assertEquals("تاریخ انتشار: 1398/03/12", text(post, R.id.tvDate));
        assertTrue(text(post, R.id.tvScrollableview).startsWith("برداشت گندم از مزارع جنوبی استان آغاز شد."));
        ImageSpan image = ((Spanned) ((TextView) post.findViewById(R.id.tvScrollableview)).getText())
                .getSpans(0, 1000, ImageSpan.class)[0];
        waitFor(() -> image.getDrawable().getLevel() == 1);
        assertFalse(image.getDrawable().getBounds().isEmpty());
    }

    @Test
    public void postWithoutContentTextShowsItsSummary() throws Exception {
        ShowNewsActivity post = Robolectric.buildActivity(ShowNewsActivity.class,
                new Intent().putExtra("NewsId", 102)).setup().get();
        waitFor(() -> post.findViewById(R.id.tvTitle).getVisibility() == View.VISIBLE);
        assertEquals("نهال رایگان میان باغداران توزیع می شود.", text(post, R.id.tvScrollableview).trim());
    }

    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void showNewsKeepsTheLoaderOnAFailedReplyAndReopensWithoutNewThreads() throws Exception {
        Intent unknown = new Intent().putExtra("NewsId", 999);
        ShowNewsActivity post = Robolectric.buildActivity(ShowNewsActivity.class, unknown).setup().get();
        long threads = volleyThreads();
        Thread.sleep(1000);
        waitFor(() -> true);
        assertEquals(View.VISIBLE, post.findViewById(R.id.tvLoader).getVisibility());
        assertNull(alert());

        TestSupport.pointAt(TestSupport.serve("not json"));
        Robolectric.buildActivity(ShowNewsActivity.class, unknown).setup();
        waitFor(() -> alert() != null);
        assertEquals(ERROR, alert());

        TestSupport.pointAt("http://127.0.0.1:1");
        post = Robolectric.buildActivity(ShowNewsActivity.class, unknown).setup().get();
        waitFor(() -> !ERROR.equals(alert()));
        assertEquals("ارتباط با سرور قطع شد لطفاً کمی صبر کنید و دوباره امتحان کنید", alert());
        assertEquals(View.VISIBLE, post.findViewById(R.id.tvLoader).getVisibility());
        assertEquals(threads, volleyThreads());
    }

    @Test
    public void unitNewsTabListsTheUnitsPosts() throws Exception {
        Intent unit = new Intent().putExtra("type", "dam.html").putExtra("id", "241");
        ShowAssistanceDetailsActivity details = Robolectric.buildActivity(ShowAssistanceDetailsActivity.class, unit).setup().get();
        waitFor(() -> details.getSupportFragmentManager().getFragments().size() == 2);
        listed((RecyclerView) details.getSupportFragmentManager().getFragments().get(1).getView(), 2);
    }

    /** Sends a complaint form and returns the tracking code it shows. */
    private static String sendComplaint(Class<? extends ComplaintActivity> form) throws Exception {
        ComplaintActivity activity = Robolectric.buildActivity(form).setup().get();
        type(activity, R.id.etName, "علی رضایی");
        type(activity, R.id.etPhone, "09120000000");
        type(activity, R.id.etText, "متن درخواست");
        activity.findViewById(R.id.btnSend).performClick();
        waitFor(() -> activity.findViewById(R.id.dialogAlert).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.submitform).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String shown = text(activity, R.id.dialogAlert);
        assertTrue(shown, shown.startsWith("با موفقیت ثبت شد\nکد رهگیری: "));
        return shown.substring(shown.lastIndexOf(' ') + 1);
    }

    /** Looks up code under kind and returns what FollowActivity shows. */
    private static String follow(String kind, String code) throws Exception {
        FollowActivity activity = Robolectric.buildActivity(FollowActivity.class).setup().get();
        Spinner kinds = activity.findViewById(R.id.spnPegiri);
        for (int i = 0; i < kinds.getCount(); i++) {
            if (kinds.getItemAtPosition(i).equals(kind)) {
                kinds.setSelection(i);
            }
        }
        type(activity, R.id.etRahCode, code);
        activity.findViewById(R.id.btnSend).performClick();
        waitFor(() -> activity.findViewById(R.id.dialogAlert).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.submitform).getVisibility());
        return text(activity, R.id.dialogAlert);
    }

    @Test
    public void complaintFormsSendTheirKindAndFollowFindsTheCode() throws Exception {
        String request = sendComplaint(ComplaintActivity.class);
        assertEquals("درخواست", server.record(request).get("Type"));
        assertEquals("\n : ثبت شده و در انتظار بررسی", follow("درخواست", request));

        String complaint = sendComplaint(ComplaintActivity2.class);
        assertEquals("شکایت", server.record(complaint).get("Type"));
        assertEquals("علی رضایی", server.record(complaint).get("Name"));
        assertEquals("\n : ثبت شده و در انتظار بررسی", follow("شکایت", complaint));
    }

    @Test
    public void followRefusesAnEmptyCodeAndReportsAnUnknownOne() throws Exception {
        FollowActivity activity = Robolectric.buildActivity(FollowActivity.class).setup().get();
        type(activity, R.id.etRahCode, "  ");
        activity.findViewById(R.id.btnSend).performClick();
        assertEquals("وارد کردن کد رهگیری الزامی است", ((EditText) activity.findViewById(R.id.etRahCode)).getError());
        assertNull(ShadowDialog.getLatestDialog());

        assertEquals("\n : کد رهگیری یافت نشد", follow("همکاری", "424242"));
    }

    @Test
    public void complaintFormRefusesEmptyFieldsInOrder() {
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity2.class).setup().get();
        int[] fields = {R.id.etName, R.id.etPhone, R.id.etText};
        for (int field : fields) {
            activity.findViewById(R.id.btnSend).performClick();
            assertTrue(((EditText) activity.findViewById(field)).getError() != null);
            type(activity, field, "x");
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Hands out files: a name ending in .pdf is a PDF, any other an image. */
    public static class Files_ extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return uri.getPath().endsWith(".pdf") ? "application/pdf" : "image/png"; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {uri.getLastPathSegment()});
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Picks the file name for button, from the gallery, or from the camera when name is null. */
    private static void pick(JobActivity job, int button, String name) throws Exception {
        job.findViewById(button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(name == null ? R.id.txtCamera : R.id.txtGallery).performClick();
        Intent asked = shadowOf(job).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        if (name == null) {
            result.putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        } else {
            Uri uri = Uri.parse("content://com.alrador.files/" + name);
            byte[] bytes = Files.readAllBytes(Path.of("stubs/server/standin/Uploads/news.png"));
            shadowOf(job.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
            result.setData(uri);
        }
        shadowOf(job).receiveResult(asked, Activity.RESULT_OK, result);
    }

    private static JobActivity jobForm() throws Exception {
        Robolectric.setupContentProvider(Files_.class, "com.alrador.files");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        JobActivity job = Robolectric.buildActivity(JobActivity.class).setup().get();
        int[] fields = {R.id.etName, R.id.etCodeMeli, R.id.etBirthday, R.id.etPhone, R.id.etNumberSh,
                R.id.etStudy, R.id.etIsargar, R.id.etAddres, R.id.etMail, R.id.etText};
        for (int field : fields) {
            type(job, field, "f" + field);
        }
        pick(job, R.id.buttonChooseCardMelli, "card.png");
        pick(job, R.id.btnMadrakTahsiliPic, null);
        pick(job, R.id.btnAttach1, "resume.pdf");
        return job;
    }

    /** Sends the form and returns the tracking code that it shows. */
    private static String sendJob(JobActivity job) throws InterruptedException {
        job.findViewById(R.id.btnSend).performClick();
        waitFor(() -> job.findViewById(R.id.submitform).getVisibility() == View.GONE);
        String shown = text(job, R.id.dialogAlert);
        return shown.substring(shown.lastIndexOf(' ') + 1);
    }

    @Test
    public void jobFormSendsEveryFieldAndShowsTheTrackingCode() throws Exception {
        JobActivity job = jobForm();
        pick(job, R.id.btnAttach2, "cv.pdf");
        pick(job, R.id.btnAttach2, "photo.png");
        String code = sendJob(job);
        Map<String, String> sent = server.record(code);
        assertEquals(19, sent.size());
        assertEquals("f" + R.id.etName, sent.get("Name"));
        assertEquals("دیپلم", sent.get("MadrakTahsili"));
        assertEquals("f" + R.id.etText + " - ", sent.get("Resume"));
        assertEquals("pdf", sent.get("Attach1Type"));
        assertEquals("jpg", sent.get("Attach2Type"));
        assertFalse(sent.get("CartMelli").isEmpty());
        assertFalse(sent.get("MadrakTahsiliPic").isEmpty());
        assertEquals("", sent.get("ShshPic"));
        assertEquals("\n : ثبت شده و در انتظار بررسی", follow("همکاری", code));
    }

    @Test
    public void jobFormStopsAtTheFirstMissingRequiredField() throws Exception {
        JobActivity job = Robolectric.buildActivity(JobActivity.class).setup().get();
        int[] required = {R.id.etName, R.id.etCodeMeli, R.id.etBirthday, R.id.etPhone};
        for (int field : required) {
            job.findViewById(R.id.btnSend).performClick();
            assertTrue(((EditText) job.findViewById(field)).getError() != null);
            type(job, field, "x");
        }
        job.findViewById(R.id.btnSend).performClick();
        assertEquals("تصویر مدرک تحصیلی  خود را وارد کنید", ((TextView) job.findViewById(R.id.btnMadrakTahsiliPic)).getError());
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        pick(job, R.id.btnMadrakTahsiliPic, null);
        assertEquals("", server.record(sendJob(job)).get("CartMelli"));
    }

    @Test
    public void formsReportRepliesOtherThanSuccessAndAnUnreachableServer() throws Exception {
        TestSupport.pointAt(TestSupport.serve("{\"status\":\"error\"}"));
        JobActivity job = jobForm();
        job.findViewById(R.id.btnSend).performClick();
        waitFor(() -> alert() != null);
        assertEquals(ERROR, alert());
        assertEquals(View.VISIBLE, job.findViewById(R.id.submitform).getVisibility());

        ShadowToast.reset();
        TestSupport.pointAt(TestSupport.serve("<html>busy</html>"));
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        for (int field : new int[] {R.id.etName, R.id.etPhone, R.id.etText}) {
            type(complaint, field, "x");
        }
        complaint.findViewById(R.id.btnSend).performClick();
        waitFor(() -> alert() != null);
        assertEquals(ERROR, alert());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ShadowToast.reset();
        FollowActivity follow = Robolectric.buildActivity(FollowActivity.class).setup().get();
        type(follow, R.id.etRahCode, "100001");
        follow.findViewById(R.id.btnSend).performClick();
        waitFor(() -> alert() != null);
        assertEquals(ERROR, alert());

        TestSupport.pointAt("http://127.0.0.1:1");
        JobActivity offline = jobForm();
        offline.findViewById(R.id.btnSend).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Error"));
        assertEquals(View.VISIBLE, offline.findViewById(R.id.submitform).getVisibility());
    }

    @Test
    public void categoriesFillLeavesTheOutcomeInMsg1() throws Exception {
        blrCategories categories = new blrCategories(RuntimeEnvironment.getApplication());
        assertEquals("payam666666666", categories.Fill());
        waitFor(() -> categories.msg1.equals("payeeam"));

        TestSupport.pointAt(TestSupport.serve("[]"));
        categories.Fill();
        waitFor(() -> categories.msg1.startsWith("org.json.JSONException"));

        TestSupport.pointAt("http://127.0.0.1:1");
        categories.Fill();
        waitFor(() -> categories.msg1.startsWith("com.android.volley.NoConnectionError"));
    }
}
