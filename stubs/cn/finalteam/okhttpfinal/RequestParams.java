// Stands in for OkHttpFinal's RequestParams (unpublished library): form fields, file parts and headers.
package cn.finalteam.okhttpfinal;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParams {
    private final List<String[]> fields = new ArrayList<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();

    public void addFormDataPart(String key, String value) {
        String v = value == null ? "" : value;
        for (String[] f : fields) {
            if (f[0].equals(key) && f[1].equals(v)) {
                return;
            }
        }
        fields.add(new String[]{key, v});
    }

    public void addFormDataPart(String key, File file) {
        if (file != null) {
            files.put(key, file);
        }
    }

    public void addHeader(String name, String value) {
        if (name != null && value != null) {
            headers.add(name, value);
        }
    }

    Headers headers() {
        return headers.build();
    }

    RequestBody body() {
        if (files.isEmpty()) {
            FormBody.Builder b = new FormBody.Builder();
            for (String[] f : fields) {
                b.add(f[0], f[1]);
            }
            return b.build();
        }
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] f : fields) {
            b.addFormDataPart(f[0], f[1]);
        }
        for (Map.Entry<String, File> e : files.entrySet()) {
            String name = e.getValue().getName().toLowerCase();
            String type = name.contains("png") ? "image/png" : name.contains("jpg") || name.contains("jpeg") ? "image/jpeg" : "application/octet-stream";
            b.addFormDataPart(e.getKey(), e.getValue().getName(), RequestBody.create(MediaType.parse(type), e.getValue()));
        }
        return b.build();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String[] f : fields) {
            sb.append(sb.length() == 0 ? "" : "&").append(f[0]).append('=').append(f[1]);
        }
        return sb.toString();
    }
}
