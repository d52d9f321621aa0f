package com.ralsarex.finance.bean;

import java.util.ArrayList;

/**
 * One page of messages.
 * Content lives in this class's own field, like the other page beans.
 */
public class PushMessageListBean extends PageBean<PushMessageDto> {
    private ArrayList<PushMessageDto> content;

    @Override
    public ArrayList<PushMessageDto> getContent() {
        return content;
    }

    @Override
    public void setContent(ArrayList<PushMessageDto> content) {
        this.content = content;
    }
}
