package com.ralsarex.hjb.bean;

/**
 * Transfer-in state: 0 failed, 1 done, 2 still processing.
 */
public class TurnInResultQueryResponseDto extends BaseBean {
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
