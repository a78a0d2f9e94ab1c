package com.dorronor.shbbiz.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;

/**
 * 用户协议、隐私协议、隐私政策的地址（biz/app/info）
 */
public class MyProtocolViewModel extends ViewModel {
    private MutableLiveData<Protocol> content;

    public LiveData<Protocol> getContent() {
        // The request goes out once per ViewModel, on the first call. Later calls return the same
        // LiveData.
        if (content == null) {
            content = new MutableLiveData<>();
            HttpRequestUtil.httpRequest("biz/app/info", null, new HttpRequestCallback() {
                @Override
                public void onSuccess(BizResponse response) {
                    // Only an error of "0" together with data posts a value. Otherwise the
                    // LiveData stays empty and nothing retries.
                    if ("0".equals(response.error) && response.data != null) {
                        // postValue is usable from any thread, whichever thread runs the callback.
                        content.postValue(new Protocol(response.data));
                    }
                }
            });
        }
        return content;
    }

    public static class Protocol {
        private final String privacy_protocol, privacy_policy, protocol;

        Protocol(Data data) {
            privacy_protocol = data.privacy_protocol;
            privacy_policy = data.privacy_policy;
            protocol = data.protocol;
        }

        public String getPrivacy_protocol() {
            return privacy_protocol;
        }

        public String getPrivacy_policy() {
            return privacy_policy;
        }

        public String getProtocol() {
            return protocol;
        }
    }
}
