/*
 * Declares an app-owned subclass of the JPush common service that adds no behavior.
 */
package com.dorronor.shbbiz.service;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
}
