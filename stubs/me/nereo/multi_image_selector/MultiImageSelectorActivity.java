// Stand-in for MultiImageSelector's picker Activity (me.nereo.multi_image_selector), which no registry serves.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

/**
 * Lists the image files of the app's external Pictures dir as rows tagged with their path; tapping a row toggles it, and the selection is returned as
 * EXTRA_RESULT once `count` images are chosen or "完成" (tag "done") is tapped. No images: RESULT_CANCELED.
 */
public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_RESULT = "select_result";

    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private TextView done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = Math.max(1, getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9));
        // This lists only this app's own Pictures files; the library's picker shows the device's
        // MediaStore images.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] images = dir == null ? null : dir.listFiles(f -> f.isFile() && isImage(f.getName()));
        if (images == null || images.length == 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Arrays.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) { return Long.compare(b.lastModified(), a.lastModified()); }
        });

        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new TextView(this);
        done.setTag("done");
        done.setGravity(Gravity.END);
        done.setPadding(pad, pad, pad, pad);
        done.setOnClickListener(v -> finishWithResult());
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (File f : images) {
            final String path = f.getAbsolutePath();
            final TextView row = new TextView(this);
            row.setText(f.getName());
            row.setTag(path);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { toggle(row, path); }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        updateDone();
    }

    private static boolean isImage(String name) {
        String n = name.toLowerCase(Locale.US);
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".webp")
                || n.endsWith(".gif") || n.endsWith(".bmp");
    }

    private void toggle(TextView row, String path) {
        if (selected.remove(path)) {
            mark(row, false);
        } else if (selected.size() < maxCount) {
            selected.add(path);
            mark(row, true);
            // This returns as soon as the limit is reached; the library's picker stays open and
            // only warns.
            if (selected.size() == maxCount) {
                finishWithResult();
                return;
            }
        }
        updateDone();
    }

    private static void mark(TextView row, boolean on) {
        row.setSelected(on);
        row.setBackgroundColor(on ? 0xffcce5ff : Color.TRANSPARENT);
    }

    private void updateDone() { done.setText("完成(" + selected.size() + "/" + maxCount + ")"); }

    private void finishWithResult() {
        if (selected.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putStringArrayListExtra(EXTRA_RESULT, new ArrayList<>(selected));
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
