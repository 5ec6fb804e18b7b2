/*
 * Displays one of the bundled PDF documents chosen by the caller. The intent's id extra is a
 * string from "1" to "34", and each value loads the asset with the same name plus .pdf into the
 * barteksc PDFView. Any other id matches no case, so nothing is loaded and the viewer stays empty.
 */
package com.alrador.actitvity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alrador.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PdfActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        PDFView pdfView = findViewById(R.id.pdfView);
        // The id extra is cast to String, so callers must put it as a string; an int extra would
        // throw ClassCastException here.
        String Id = (String) getIntent().getExtras().get("id");
        // Example: id "12" selects case "12" and opens asset 12.pdf. The mapping is one to one, so
        // adding a document means adding both the asset file and a matching case.
        switch (Id){
            case "1":
                // fromAsset reads from the app's assets folder, and load() starts rendering; the
                // view shows nothing until load() is called.
                pdfView.fromAsset("1.pdf").load();
                break;
            case "2":
                pdfView.fromAsset("2.pdf").load();
                break;
            case "3":
                pdfView.fromAsset("3.pdf").load();
                break;
            case "4":
                pdfView.fromAsset("4.pdf").load();
                break;
            case "5":
                pdfView.fromAsset("5.pdf").load();
                break;
            case "6":
                pdfView.fromAsset("6.pdf").load();
                break;
            case "7":
                pdfView.fromAsset("7.pdf").load();
                break;
            case "8":
                pdfView.fromAsset("8.pdf").load();
                break;
            case "9":
                pdfView.fromAsset("9.pdf").load();
                break;
            case "10":
                pdfView.fromAsset("10.pdf").load();
                break;
            case "11":
                pdfView.fromAsset("11.pdf").load();
                break;
            case "12":
                pdfView.fromAsset("12.pdf").load();
                break;
            case "13":
                pdfView.fromAsset("13.pdf").load();
                break;
            case "14":
                pdfView.fromAsset("14.pdf").load();
                break;
            case "15":
                pdfView.fromAsset("15.pdf").load();
                break;
            case "16":
                pdfView.fromAsset("16.pdf").load();
                break;
            case "17":
                pdfView.fromAsset("17.pdf").load();
                break;
            case "18":
                pdfView.fromAsset("18.pdf").load();
                break;
            case "19":
                pdfView.fromAsset("19.pdf").load();
                break;
            case "20":
                pdfView.fromAsset("20.pdf").load();
                break;
            case "21":
                pdfView.fromAsset("21.pdf").load();
                break;
            case "22":
                pdfView.fromAsset("22.pdf").load();
                break;
            case "23":
                pdfView.fromAsset("23.pdf").load();
                break;
            case "24":
                pdfView.fromAsset("24.pdf").load();
                break;
            case "25":
                pdfView.fromAsset("25.pdf").load();
                break;
            case "26":
                pdfView.fromAsset("26.pdf").load();
                break;
            case "27":
                pdfView.fromAsset("27.pdf").load();
                break;
            case "28":
                pdfView.fromAsset("28.pdf").load();
                break;
            case "29":
                pdfView.fromAsset("29.pdf").load();
                break;
            case "30":
                pdfView.fromAsset("30.pdf").load();
                break;
            case "31":
                pdfView.fromAsset("31.pdf").load();
                break;
            case "32":
                pdfView.fromAsset("32.pdf").load();
                break;
            case "33":
                pdfView.fromAsset("33.pdf").load();
                break;
            case "34":
                pdfView.fromAsset("34.pdf").load();
                break;
        }
    }
}
