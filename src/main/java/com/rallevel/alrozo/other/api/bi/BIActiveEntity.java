/*
 * Serializable type with no fields; it carries only its fixed serialVersionUID.
 */
package com.rallevel.alrozo.other.api.bi;

import java.io.Serializable;

public class BIActiveEntity implements Serializable {

    private static final long serialVersionUID = 1L;

}
