package com.ralsarex.hjb.bean;

import com.ralsarex.finance.bean.PageBean;
import java.util.ArrayList;

/**
 * One page of wallet flow rows.
 * Content lives in this class's own field, like the other page beans.
 */
public class HjbIoHistoryDtoPageVo extends PageBean<HjbIoHistoryDto> {
    private ArrayList<HjbIoHistoryDto> content;

    @Override
    public ArrayList<HjbIoHistoryDto> getContent() {
        return content;
    }

    @Override
    public void setContent(ArrayList<HjbIoHistoryDto> content) {
        this.content = content;
    }
}
