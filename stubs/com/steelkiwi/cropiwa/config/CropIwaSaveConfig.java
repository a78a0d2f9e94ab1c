// Stand-in for CropIwa's CropIwaSaveConfig (com.steelkiwi.cropiwa), which no registry serves.
package com.steelkiwi.cropiwa.config;

import android.graphics.Bitmap;
import android.net.Uri;

public class CropIwaSaveConfig {
    private Bitmap.CompressFormat compressFormat;
    private int quality;
    private int width;
    private int height;
    private Uri dstUri;

    private CropIwaSaveConfig() { }

    public Bitmap.CompressFormat getCompressFormat() { return compressFormat; }

    public int getQuality() { return quality; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public Uri getDstUri() { return dstUri; }

    public static class Builder {
        private final CropIwaSaveConfig config = new CropIwaSaveConfig();

        public Builder(Uri dstPath) { config.dstUri = dstPath; }

        public Builder setSize(int width, int height) {
            config.width = width;
            config.height = height;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat format) {
            config.compressFormat = format;
            return this;
        }

        public Builder setQuality(int quality) {
            config.quality = quality;
            return this;
        }

        public CropIwaSaveConfig build() { return config; }
    }
}
