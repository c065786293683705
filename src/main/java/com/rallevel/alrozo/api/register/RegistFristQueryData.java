package com.rallevel.alrozo.api.register;

import java.io.Serializable;

/**
 * data of RegistFristQueryResponse. Nothing reads a field of it, so it holds none.
 */
public class RegistFristQueryData implements Serializable {

    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "RegistFristQueryData []";
    }
}
