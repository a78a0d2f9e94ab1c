/*
 * A serializable pair of ltime and stime strings with no logic of its own.
 */
package com.biz.httputils.mode;

import java.io.Serializable;

public class PeiTime implements Serializable {
    public String ltime;
    public String stime;
}
