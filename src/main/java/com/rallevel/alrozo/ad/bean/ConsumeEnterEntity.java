/*
 * Binds BaseResult's payload to ConsumeEnterData and adds no fields or methods.
 */
package com.rallevel.alrozo.ad.bean;

public class ConsumeEnterEntity extends BaseResult<ConsumeEnterData> {

}
