package com.ralsarex.hjb.bean;

import java.io.Serializable;

/**
 * Base of the data beans; Serializable so beans can travel in Intent extras.
 */
public class BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
