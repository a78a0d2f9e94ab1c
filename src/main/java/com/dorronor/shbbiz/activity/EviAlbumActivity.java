/*
 * Shows a shop album of the type given by the intent's "type" extra in a grid, and lets the user
 * add, preview and delete photos through the server. request loads the list: on success it
 * replaces photos and photoUrls and sets the adapter on the grid again. addPhoto and deletePhot
 * both call request again after success, so the grid follows the server. New photos come from the
 * camera or the image selector through onActivityResult, which fills myPhotopath before addPhoto
 * uploads its first entry. onClick drives edit mode: it turns on checkboxes, toggles select-all
 * and deletes the checked photos.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.RequestParams;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Item;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.AlbumAdapter;
import com.dorronor.shbbiz.utils.ImageCaptureManager;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.json.JSONException;
import org.json.JSONObject;

//店铺相册
public class EviAlbumActivity extends BaseActivity {
    /**
     * Filled in by ButterKnife.bind in onCreate; initData relies on them already being set.
     */
    TextView titleName;
    TextView titleRight;
    GridView gridView;
    TextView tvBottom;
    TextView tvSecondRight;

    /**
     * Must be the same instance that started the camera, because onActivityResult reads the saved
     * photo path back from it.
     */
    private ImageCaptureManager captureManager; // 相机拍照处理类

    /**
     * Replaced by each successful request. A grid click at index photos.size(), one past the last
     * photo, is treated as the add-photo cell.
     */
    private List<Item> photos = new ArrayList<>();

    /**
     * Local file paths waiting to be uploaded; addPhoto sends only the first entry.
     */
    List<String> myPhotopath = new ArrayList<>();

    private AlbumAdapter albumAdapter;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. The two
     * values differ so that camera and gallery results can be told apart.
     */
    static int REQUEST_IMAGE = 0x111;
    static int CAPTURE_IMAGE = 0x123;//拍照
    boolean isAllselected = false;//是否全选
    private boolean isEditor = false;//是否进入编辑状态


    /**
     * Sent as the "type" field in every list, upload and delete request. If the intent has no such
     * extra it is null and the title text is left as the layout set it.
     */
    public String photoType;//1 店铺，2商品

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evi_album);
        // Binding must come before initData, which uses titleName, titleRight and gridView.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        captureManager = new ImageCaptureManager(this);
        photoType = getIntent().getStringExtra("type");
        if ("1".equals(photoType)) {
            titleName.setText(R.string.环境相册);
        } else if ("2".equals(photoType)) {
            titleName.setText(R.string.商品相册);
        }
        albumAdapter = new AlbumAdapter(this);
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText(R.string.编辑);
        titleRight.setTextColor(ContextCompat.getColor(this, R.color.white));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == photos.size()) {//添加照片
                    showPhotoDialog(1, "logo", 0);
                } else {
                    // Outside edit mode a tap on a photo opens the preview sheet at that position;
                    // in edit mode such a tap opens nothing.
                    if (!isEditor) {
                        showPhotoDialog(2, "logo", position);
                    }

                }
            }
        });

        request("biz/shop/album/items", photoType);
    }

    private List<String> photoUrls = new ArrayList<>();

    /**
     * Posts {"type": photoType} to url. On success it replaces photos with the response items,
     * gives them to the adapter and sets the adapter on the grid again, then rebuilds photoUrls in
     * the same order so that a grid position indexes the matching URL for preview. On failure only
     * the progress dialog is closed and the previous list stays.
     */
    public void request(String url, String photoType) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", photoType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = object.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                Data data = response.data;
                photos = data.items;
                //将全部数据设置给adapter
                albumAdapter.setPhotoData(photos);
                gridView.setAdapter(albumAdapter);

                //将图片的url加入另外一个集合(预览页面会用到图片url集合)
                photoUrls.clear();
                for (int i = 0; i < photos.size(); i++) {
                    photoUrls.add(photos.get(i).photo);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressDialogUtil.dismiss();

            }
        });
    }

    /**
     * Uploads a compressed copy of myPhotopath's first entry, with the type JSON sent both as the
     * "data" form part and as a separate argument. If the list is empty it shows a toast and sends
     * nothing; this check runs before any file work.
     */
    public void addPhoto(String url, String photoType) {
        RequestParams params = new RequestParams();
        JSONObject object = new JSONObject();
        try {
            object.put("type", photoType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonParams = object.toString();
        params.addFormDataPart("data", jsonParams);
        if (myPhotopath.size() == 0) {
            ToastUtil.show(this, getString(R.string.请重新选择照片));
            return;
        }
        String path = myPhotopath.get(0);
        // 压缩图片
        File file = Utils.compressedCopy(this, path);
        params.addFormDataPart("photo", file);

        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.requestFileData(url, params, jsonParams, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(EviAlbumActivity.this, getString(R.string.上传图片成功));
                //上传照片成功,重新请求网络
                request("biz/shop/album/items", EviAlbumActivity.this.photoType);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }


    /**
     * Single click handler for every view wired by the binder, chosen by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // Entering edit mode clears the checked state of every photo position first, so
                // the delete button starts from an empty selection.
                isEditor = true;
                for (int i = 0; i < photos.size(); i++) {
                    gridView.setItemChecked(i, false);
                }
                albumAdapter.setCheckboxStatus(true);
                albumAdapter.notifyDataSetChanged();
                //进入编辑状态就改变删除和全选按钮的显示
                tvSecondRight.setVisibility(View.VISIBLE);
                tvSecondRight.setText(R.string.全选);
                titleRight.setVisibility(View.GONE);
                break;
            case R.id.tv_bottom://删除图片
                // Builds a comma list of photo_id values for checked positions, skipping entries
                // whose value is false. Ids are prepended: checking positions 0 (id 5) and 2 (id
                // 9) gives "5," and then "9,5,".
                SparseBooleanArray array = gridView.getCheckedItemPositions();
                String photoIds = "";
                for (int i = 0; i < array.size(); i++) {
                    if (array.valueAt(i)) {
                        if (array.keyAt(i) != photos.size()) {//不能选中添加照片那个按钮
                            photoIds = photos.get(array.keyAt(i)).photo_id + "," + photoIds;
                        }
                    }
                }
                Log.e("xxxxxxxxxxxxxxxx", photoIds);
                if (TextUtils.isEmpty(photoIds)) {
                    ToastUtil.show(this, getString(R.string.没有选中需要删除的照片));
                } else {
                    //说明有照片被选中,调用删除接口
                    photoIds = photoIds.substring(0, photoIds.length() - 1);
                    deletePhot("biz/shop/album/delete", photoIds);
                }
                break;
            case R.id.tv_second_right:
                isEditor = false;
                // Each tap flips between checking and unchecking every photo position. These loops
                // stop before photos.size(), so the add cell is never touched.
                isAllselected = !isAllselected;
                if (isAllselected) {//全选
                    tvSecondRight.setText(R.string.取消全选);
                    for (int i = 0; i < photos.size(); i++) {
                        gridView.setItemChecked(i, true);
                    }

                } else {
                    tvSecondRight.setText(R.string.全选);
                    for (int i = 0; i < photos.size(); i++) {
                        gridView.setItemChecked(i, false);
                    }

                }
                break;

        }
    }

    /*
    删除相册
     */
    public void deletePhot(String url, String photo_id) {
        // Sends the comma-joined ids together with the album type. On success it leaves edit mode
        // on screen (title button shown, select-all hidden, flag reset, checkboxes off) and then
        // reloads the list. On failure the edit state is kept.
        JSONObject object = new JSONObject();
        try {
            object.put("photo_id", photo_id);
            object.put("type", photoType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = object.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();


                titleRight.setVisibility(View.VISIBLE);
                tvSecondRight.setVisibility(View.GONE);
                isAllselected = false;

                albumAdapter.setCheckboxStatus(false);
                albumAdapter.notifyDataSetChanged();


                //删除图片成功,重新请求网络
                request("biz/shop/album/items", photoType);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * 查看/选择照片的弹出框
     *
     * @param type     1:选择照片 2:查看照片
     * @param data_tag 数据类型 如: 环境照片,logo
     * @param page     打开的位置
     */
    public void showPhotoDialog(final int type, final String data_tag, final int page) {
        // Type 1 offers two rows, camera and gallery; any other type offers one row, preview. The
        // listener maps the tapped row index back using the same type.
        List<TieBean> tieBeanList = new ArrayList<>();
        if (type == 1) {
            tieBeanList.add(new TieBean(getString(R.string.拍照)));
            tieBeanList.add(new TieBean(getString(R.string.从相册选择)));
        } else {
            tieBeanList.add(new TieBean(getString(R.string.预览)));
        }
        DialogUIUtils.showSheet(this, tieBeanList, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (type == 1) {
                    //选择照片
                    switch (position) {
                        case 0:
                            if (data_tag.equals("logo")) {
                                try {
                                    // dispatchTakePictureIntent can throw IOException. That is
                                    // only logged, so no camera opens and no result arrives.
                                    Intent intent = captureManager.dispatchTakePictureIntent();
                                    startActivityForResult(intent, CAPTURE_IMAGE);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 1:
                            // The selector is limited to one image, which matches
                            // onActivityResult, where an upload happens only when exactly one path
                            // comes back.
                            if (data_tag.equals("logo")) {
                                //启动系统的图片选择器
                                MultiImageSelector.create().multi().count(1)
                                        .start(EviAlbumActivity.this, REQUEST_IMAGE);
                            }
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            if (data_tag.equals("logo")) {
                                Intent intent = new Intent(EviAlbumActivity.this, LookImageActivity.class);
                                Bundle bundle = new Bundle();
                                // The cast works because photoUrls starts as an ArrayList and is
                                // only cleared and refilled. page is the grid position, and it
                                // matches the URL index because request fills photoUrls in the
                                // same order as photos.
                                bundle.putStringArrayList("pics", (ArrayList<String>) photoUrls);
                                intent.putExtras(bundle);
                                intent.putExtra("page", page);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                            break;
                    }
                }
            }

            @Override
            public void onBottomBtnClick() {

            }
        }).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a camera result the file path comes from captureManager, not from the returned
        // Intent, so data is not read here.
        if (requestCode == CAPTURE_IMAGE && resultCode == RESULT_OK) {
            myPhotopath.clear();
            String currentPhotoPath = captureManager.getCurrentPhotoPath();
            myPhotopath.add(currentPhotoPath);
            //上传照片接口
            addPhoto("biz/shop/album/upload", photoType);
        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The selector returns its paths under "select_result". The list replaces myPhotopath
            // and is uploaded only when it holds exactly one path.
            myPhotopath = data.getStringArrayListExtra("select_result");
            if (myPhotopath.size() == 1) {
                //上传照片接口
                addPhoto("biz/shop/album/upload", photoType);
            }
        }
    }
}
