// Stand-in for the FastBle library (com.clj.fastble), which no registry serves: error passed to failure callbacks.
package com.clj.fastble.exception;

public class BleException {
    public static final int ERROR_CODE_GATT = 101;
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
