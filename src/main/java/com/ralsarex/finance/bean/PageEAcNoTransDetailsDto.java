package com.ralsarex.finance.bean;

import java.util.ArrayList;

/**
 * One page of e-account transactions.
 * Content lives in this class's own field, like the other page beans.
 */
public class PageEAcNoTransDetailsDto extends PageBean<EAcNoTransDetailsDto> {
    private ArrayList<EAcNoTransDetailsDto> content;

    @Override
    public ArrayList<EAcNoTransDetailsDto> getContent() {
        return content;
    }

    @Override
    public void setContent(ArrayList<EAcNoTransDetailsDto> content) {
        this.content = content;
    }
}
