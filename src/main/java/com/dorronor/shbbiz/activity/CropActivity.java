/*
 * Shows a given image in a crop view. When the done button is pressed, it saves the cropped result
 * as a 200×200 JPEG in the app's external pictures folder and returns that file's Uri to the
 * caller. Callers start it with buildIntent and read RESULT_PARAM_FILE_URI from the reply. Only
 * the save-complete listener set in onCreate sets the result and finishes, so the back icon closes
 * the screen without a result. Done clicks go through an Rx subscription that onDestroy disposes.
 */
package com.dorronor.shbbiz.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorronor.shbbiz.R;
import com.steelkiwi.cropiwa.CropIwaView;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class CropActivity extends AppCompatActivity {
    public static final String TAG = CropActivity.class.getSimpleName();

    private static final String INTENT_PARAM_FILE_PATH = "filePath";
    public static final String RESULT_PARAM_FILE_URI = "fileUri";


    CropIwaView ciCrop;
    ImageView ivBack;
    ImageView ivDone;
    private Disposable doneClicksSubscription;

    public static Intent buildIntent(Context context, Uri filePath) {
        Intent intent = new Intent(context, CropActivity.class);
        intent.putExtra(INTENT_PARAM_FILE_PATH, filePath);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setStatusBar runs first so that the window flags are in place before the content is laid
        // out.
        setStatusBar();
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);


        Uri uri = getIntent().getParcelableExtra(INTENT_PARAM_FILE_PATH);
        ciCrop.setImageUri(uri);
        // Fires once the cropped bitmap has been saved. Its Uri becomes the activity's result, so
        // the caller gets a file only after a successful save.
        ciCrop.setCropSaveCompleteListener(bitmapUri -> {
            Intent data = new Intent();
            data.putExtra(RESULT_PARAM_FILE_URI, bitmapUri);
            setResult(RESULT_OK, data);
            finish();
        });

        // throttleFirst passes the first click and drops the others for one second, so a double
        // tap does not start two crops.
        doneClicksSubscription = RxView.clicks(ivDone).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                try {
                    ciCrop.crop(new CropIwaSaveConfig.Builder(Uri.fromFile(getOutFile()))
                            .setSize(200, 200) //px
                            .setQuality(100) //0-100 compress quality if saving to jpeg
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .build());
                } catch (IOException e) {
                    // If the output file cannot be created, the error is only printed, no crop
                    // starts and the screen stays open.
                    e.printStackTrace();
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends the click subscription, whose consumer refers back to this activity.
        if (doneClicksSubscription != null && !doneClicksSubscription.isDisposed()) {
            doneClicksSubscription.dispose();
        }
    }

    private void setStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Lets the layout extend under the status and navigation bars; the status bar is then
        // painted fully transparent.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#00000000"));
    }

    private File getOutFile() throws IOException {
        // The timestamp is only a prefix. createTempFile adds its own unique part before ".jpg",
        // so two crops within the same second still get separate files.
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_crop";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Layout hook that a subclass may override; the layout must still contain every view the
     * binder requires.
     */
    protected int layoutRes() {
        return R.layout.activity_crop;
    }
}
