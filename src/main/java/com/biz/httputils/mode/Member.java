/*
 * A serializable holder for a member's nickname, face and mobile, all kept as strings.
 */
package com.biz.httputils.mode;

import java.io.Serializable;

public class Member implements Serializable {
    public String nickname;
    public String face;
    public String mobile;
}
