package com.dorronor.shbbiz.activity;

/**
 * 全屏预览本地选中的图片：extras 与 LookImageActivity 相同（"pics" 为本地路径）
 */
public class LookLocalImageActivity extends LookImageActivity {
}
