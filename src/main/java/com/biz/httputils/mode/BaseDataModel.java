package com.biz.httputils.mode;

/**
 * Adds nothing to BaseItems and exists only as a distinct type name.
 */
public class BaseDataModel<T> extends BaseItems<T> {
}
