/*
 * One rush-buy round from the server. round_show is sent back as the round query of the goods
 * request, and running picks the page selected first. Being Serializable lets it travel in a
 * Bundle.
 */
package com.prinotra.shoppingguide.model;

import java.io.Serializable;

/**
 * 抢购场次：round_show 为场次时间，status_text 为场次状态
 */
public class RushBuyRoundBean implements Serializable {
    private String round_show;
    private String status_text;
    private boolean running;

    public String getRound_show() {
        return round_show;
    }

    public String getStatus_text() {
        return status_text;
    }

    public boolean isRunning() {
        return running;
    }
}
