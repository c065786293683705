/*
 * Binds BaseResult's payload to QuotaEntity and adds no members of its own.
 */
package com.rallevel.alrozo.ad.bean;

public class QuotaResult extends BaseResult<QuotaEntity> {

}
