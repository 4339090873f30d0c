/*
 * Read-only sign reply: whether today is signed, and the points SignInActivity shows.
 */
package com.prinotra.shoppingguide.page.point.bean;

/**
 * 签到状态：今天是否已签到与积分
 */
public class SignBean {
    private boolean signed;
    private int points;

    public boolean isSigned() {
        return signed;
    }

    public int getPoints() {
        return points;
    }
}
