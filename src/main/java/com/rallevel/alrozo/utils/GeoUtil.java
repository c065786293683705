package com.rallevel.alrozo.utils;

public class GeoUtil {

	/**
	 * 计算地球上任意两点(经纬度)距离
	 * 
	 * @param lat1
	 *            第一点纬度
	 * @param lng1 
	 *            第一点经度
	 * @param lat2
	 *            第二点纬度
	 * @param lng2
	 *            第二点经度
	 * @return 返回距离 单位：米
	 */
	public static double sphericalDistance(double lat1,double lng1,double lat2,double lng2) {

		// 角度转弧度
		double radLat1 = lat1 / 57.2940041824623;

		double radLng1 = lng1 / 57.2940041824623;

		double radLat2 = lat2 / 57.2940041824623;

		double radLng2 = lng2 / 57.2940041824623;

		// Takes degrees and returns metres. This is the arc cosine of the dot product of the two
		// points' unit vectors, times the radius. For identical or very close points, rounding can
		// push the argument past 1, so it is kept within [-1, 1] before Math.acos.
		double cosProduct = Math.cos(radLat1) * Math.cos(radLng1) * Math.cos(radLat2) * Math.cos(radLng2);

		double cosLat1 = Math.cos(radLat1);

		double sinPart = Math.sin(radLng1) * cosLat1 * Math.cos(radLat2);

		// 6.366E06 为地球半径
		double dot = Math.sin(radLng2) * sinPart + cosProduct + Math.sin(radLat1) * Math.sin(radLat2);
		return Math.acos(Math.min(1.0, Math.max(-1.0, dot))) * 6.366E06;

	}
}
