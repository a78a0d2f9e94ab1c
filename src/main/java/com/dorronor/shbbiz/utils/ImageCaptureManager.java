package com.dorronor.shbbiz.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍照：生成图片文件和相机 intent，并记住文件路径
 */
public class ImageCaptureManager {
    private final Context context;
    private String currentPhotoPath;

    public ImageCaptureManager(Context context) {
        this.context = context;
    }

    private File createImageFile() throws IOException {
        // The timestamp stops at seconds, so two captures within the same second get the same file
        // name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable. The fallback is a
        // folder of the same name in internal storage.
        if (storageDir == null) {
            storageDir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            throw new IOException("无法创建目录 " + storageDir);
        }
        File image = new File(storageDir, "JPEG_" + timeStamp + ".jpg");
        // The path is recorded before the camera runs. The file holds a picture only after the
        // camera app has written it.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    public Intent dispatchTakePictureIntent() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = createImageFile();
        // The authority must match a FileProvider declared as <package>.fileprovider, or
        // getUriForFile throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photoFile));
        // This grant lets the camera app write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
