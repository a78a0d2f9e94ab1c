package com.common.bleutils;

import com.orhanobut.hawk.Hawk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/**
 * Process-wide holder. Values saved with putValue go through Hawk; values saved with
 * putValueInMemory live only in this object's map and are gone when the process ends.
 */
public class ValueStoreUtil {
    private final HashMap<String, Object> memoryStore = new HashMap<>();
    private ValueStoreUtil() {
    }
    private static ValueStoreUtil instance = null;

    /**
     * Creates the single instance on first call and returns that same object afterwards, so every
     * caller shares one in-memory map.
     */
    public static ValueStoreUtil getInstance() {
        if (instance == null) {
            instance = new ValueStoreUtil();
        }

        return instance;
    }

    /**
     * Kept in source only; it marks key parameters and has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface KeyLimit {
    }

    //打印机忽略静音模式的key
    public static final String KEY_IGNORE_VOLUME = "ignoreVolume";
    //自动接单
    public static final String KEY_AUTO_RECEIVE_ORDER = "autoReceiveOrder";

    //自动打印
    public static final String KEY_AUTO_PRINT = "autoPrint";

    //打印机提醒是否忽略打印设置的key
    public static final String KEY_IGNORE_PRINT_SETTING = "ignorePrintSetting";
    //打印机的蓝牙信息的key
    public static final String KEY_BLUETOOTH = "connectedBluetooth";

    //用户账号密码、token的key
    public static final String KEY_USER_ACCOUNT = "userAccount";
    public static final String KEY_ACTIVATION_INFO = "activationInfo";
    public static final String KEY_TOKEN = "token";

    //网络连接状态
    public static final String KEY_NET_CONNECT_STATE = "networkConnectState";

    //打印联数 key
    public static final String KEY_PRINT_COUNT = "printCount";

    //订单备注信息
    public static final String KEY_MARK = "mark";

    //堂食订单说明链接
    public static final String KEY_TANG_SHI_INSTRUCTION_LINK = "tangShiInstructionLink";

    /**
     * 将数据持久化存储到本地
     * @param key key
     * @param value value
     * @param <T> 泛型参数
     */
    public <T> void putValue(@KeyLimit String key, T value){
        Hawk.put(key, value);
    }

    /**
     * 从本地获取持久化的数据
     * @param key key
     * @param <T> 泛型参数
     * @return 返回值
     */
    public <T> T getValue(@KeyLimit String key){
        // T is not checked here; a stored value of another type fails with ClassCastException
        // where the caller assigns it.
        return Hawk.get(key);
    }

    /**
     * 删除本地持久化的信息
     * @param key key
     * @return 删除结果
     */
    public boolean deleteValue(String key){
        return Hawk.delete(key);
    }

    /**
     * 将信息存储到内存中
     * @param key key
     * @param value value
     * @param <T> 泛型参数
     */
    public <T> void putValueInMemory(@KeyLimit String key, T value){
        memoryStore.put(key, value);
    }

    /**
     * 从内存中获取信息
     * @param key key
     * @param <T> 泛型参数
     * @return 返回值
     */
    public <T> T getValueInMemory(@KeyLimit String key){
        // Unchecked cast; an absent key returns null.
        return (T) memoryStore.get(key);
    }
}
