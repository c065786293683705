/*
 * Binds BaseResult's payload to a List of ProductFindData; getData returns null until setData is
 * called.
 */
package com.rallevel.alrozo.ad.bean;

import java.util.List;

public class ProductFindResult extends BaseResult<List<ProductFindData>> {
}
