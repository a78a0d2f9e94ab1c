// Stand-in for CropIwa's CropIwaView (com.steelkiwi.cropiwa), which no registry serves.
package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the image from setImageUri; crop(config) center-crops it to the configured aspect ratio,
 * scales it to the configured size, writes it to the destination file Uri and calls the complete
 * listener with that Uri (synchronously).
 */
public class CropIwaView extends FrameLayout {
    private final ImageView imageView;
    private Uri imageUri;
    private CropSaveCompleteListener cropSaveCompleteListener;

    public interface CropSaveCompleteListener {
        void onCroppedRegionSaved(Uri bitmapUri);
    }

    public CropIwaView(Context context) { this(context, null); }

    public CropIwaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setImageUri(Uri uri) {
        imageUri = uri;
        try {
            Bitmap preview = decode(uri);
            if (preview != null) imageView.setImageBitmap(preview);
        } catch (IOException | RuntimeException e) {
            Log.w("CropIwaView", "cannot show " + uri, e);
        }
    }

    public void setCropSaveCompleteListener(CropSaveCompleteListener listener) { cropSaveCompleteListener = listener; }

    public void crop(CropIwaSaveConfig config) {
        try {
            if (imageUri == null) throw new IOException("no image set");
            Bitmap src = decode(imageUri);
            if (src == null) throw new IOException("cannot decode " + imageUri);
            int w = config.getWidth(), h = config.getHeight();
            float ratio = (float) w / h;
            int cw = src.getWidth(), ch = src.getHeight();
            // Always takes the centred region; the library crops the area the user framed.
            if ((float) cw / ch > ratio) cw = Math.max(1, Math.round(ch * ratio));
            else ch = Math.max(1, Math.round(cw / ratio));
            Bitmap cropped = Bitmap.createBitmap(src, (src.getWidth() - cw) / 2, (src.getHeight() - ch) / 2, cw, ch);
            Bitmap out = Bitmap.createScaledBitmap(cropped, w, h, true);
            Uri dst = config.getDstUri();
            OutputStream os = new FileOutputStream(new File(dst.getPath()));
            try {
                out.compress(config.getCompressFormat(), config.getQuality(), os);
            } finally {
                os.close();
            }
            if (cropSaveCompleteListener != null) cropSaveCompleteListener.onCroppedRegionSaved(dst);
        } catch (IOException | RuntimeException e) {
            // Failures are only logged; the library reports them through its error listener.
            Log.e("CropIwaView", "crop failed", e);
        }
    }

    private Bitmap decode(Uri uri) throws IOException {
        InputStream in = "file".equals(uri.getScheme()) || uri.getScheme() == null
                ? new FileInputStream(new File(uri.getPath()))
                : getContext().getContentResolver().openInputStream(uri);
        if (in == null) return null;
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }
}
