package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EviAlbumActivityTest extends ShopTestBase {
    /**
     * Returns the photo_ids of the stored album records of one type, in store order.
     */
    private static List<Object> ids(String type) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : server.store.records("album")) {
            if (type.equals(p.get("type"))) {
                out.add(p.get("photo_id"));
            }
        }
        return out;
    }

    @Test
    public void photosAreUploadedPreviewedAndDeleted() throws Exception {
        AlbumManagerActivity albums = Robolectric.buildActivity(AlbumManagerActivity.class).setup().get();
        click(albums.findViewById(R.id.ll_evi_album));
        Intent toAlbum = shadowOf(albums).getNextStartedActivity();
        EviAlbumActivity a = Robolectric.buildActivity(EviAlbumActivity.class, toAlbum).setup().get();
        GridView grid = a.gridView;
        // The grid always ends with an add tile, so 4 cells means 3 photos.
        awaitMain(() -> grid.getCount() == 4);
        List<Object> before = ids("1");

        // Position 3 is the add tile.
        grid.performItemClick(null, 3, 3);
        File picked = pickPhoto(a, null, "new.jpg");
        awaitMain(() -> grid.getCount() == 5);
        assertEquals("上传图片成功", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(pickedPhoto(), Files.readAllBytes(picked.toPath())); // a compressed copy is uploaded
        assertEquals(4, ids("1").size());

        // Position 2 is a photo. The dialog's first item opens the viewer at that page, with all
        // four photos.
        grid.performItemClick(null, 2, 2);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("item_0"));
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(LookImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, preview.getIntExtra("page", -1));
        assertEquals(4, preview.getStringArrayListExtra("pics").size());

        // Edit mode makes taps toggle checks instead of opening the photo dialog. Positions follow
        // the grid as it stands after the upload. The asserts pin the outcome: the first earlier
        // photo is gone and the second is kept.
        click(a.titleRight);
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 3, 3);
        click(a.tvBottom);
        awaitMain(() -> grid.getCount() == 3);
        List<Object> left = ids("1");
        assertEquals(2, left.size());
        assertEquals(false, left.contains(before.get(0)));
        assertEquals(before.get(1), left.get(1));
    }

    @Test
    public void aPhotoTakenWithTheCameraIsUploaded() throws Exception {
        // The type "2" album starts empty, so only the add tile is shown.
        EviAlbumActivity a = Robolectric.buildActivity(EviAlbumActivity.class, new Intent().putExtra("type", "2")).setup().get();
        awaitMain(() -> a.gridView.getCount() == 1);
        a.gridView.performItemClick(null, 0, 0);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("item_0")); // 拍照
        Intent camera = started(a);
        // the camera writes its picture to the Uri it was given
        try (OutputStream out = a.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            // Writes real JPEG bytes so the upload has an image to read.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, so the activity has to read the Uri it handed to the camera.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        awaitMain(() -> a.gridView.getCount() == 2);
        assertEquals(1, ids("2").size());
    }

    @Test
    public void deletingNothingIsRefused() {
        // Edit mode with no photo checked.
        EviAlbumActivity a = Robolectric.buildActivity(EviAlbumActivity.class, new Intent().putExtra("type", "2")).setup().get();
        awaitMain(() -> a.gridView.getCount() == 1);
        click(a.titleRight);
        click(a.tvBottom);
        assertEquals("没有选中需要删除的照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePhotoCheckedAfterAnUploadInEditModeIsTheOneDeleted() throws Exception {
        EviAlbumActivity a = Robolectric.buildActivity(EviAlbumActivity.class, new Intent().putExtra("type", "1")).setup().get();
        GridView grid = a.gridView;
        awaitMain(() -> grid.getCount() == 4);
        click(a.titleRight);
        grid.performItemClick(null, 3, 3);
        pickPhoto(a, null, "new.jpg");
        awaitMain(() -> grid.getCount() == 5);
        List<Object> before = ids("1");
        grid.performItemClick(null, 2, 2);
        click(a.tvBottom);
        awaitMain(() -> grid.getCount() == 4);
        assertEquals(false, ids("1").contains(before.get(2)));
    }
}
