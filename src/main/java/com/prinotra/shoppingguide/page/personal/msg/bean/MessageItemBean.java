/*
 * Carries one message's fields through plain getters and setters that do no checks. MessageItemVH
 * reads title, typeDescribe and createTimeStamp from it. MessageRecListAdapter only checks whether
 * its list of these beans is empty, to pick its footer text.
 */
package com.prinotra.shoppingguide.page.personal.msg.bean;

import com.prinotra.shoppingguide.util.intent.global.bean.JumpBean;

public class MessageItemBean {

    private String content;
    private String createDate;
    /**
     * Milliseconds, since MessageItemVH divides it by 1000 before formatting; an unset value stays
     * 0.
     */
    private long createTimeStamp;
    private String id;
    private JumpBean jump;
    private String title;
    private String type;
    /**
     * Shown in the row's content TextView; MessageItemVH does not display the content field.
     */
    private String typeDescribe;

    private int jumpType;
    private String jumpValue;

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public String getId() {
        return id;
    }

    public JumpBean getJump() {
        return jump;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpValue() {
        return jumpValue;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTypeDescribe() {
        return typeDescribe;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateTimeStamp(long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJump(JumpBean jump) {
        this.jump = jump;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpValue(String jumpValue) {
        this.jumpValue = jumpValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeDescribe(String typeDescribe) {
        this.typeDescribe = typeDescribe;
    }

}
