package com.prinotra.shoppingguide.util.intent.global.bean;

/**
 * 跳转信息
 */
public class JumpBean {
}
