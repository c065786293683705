package com.rallevel.alrozo.api.register;

import com.rallevel.alrozo.model.common.message.RegistQueryOneResponseData;

/**
 * data of the first registration query (register_query_one). The login screen hands it to the
 * registration screen as the "RegistQueryOneResponseData" extra, which is read back as that
 * type, so it is one.
 */
public class RegistQueryFirstData extends RegistQueryOneResponseData {

    private static final long serialVersionUID = 1L;

}
