/*
 * Vertex on the unit circle for one radar axis, tied to its chart view.
 */
package com.rallevel.alrozo.creditfile.view;

/**
 * 表示蜘蛛球的节点
 * 
 */
class RadarPoint {

	/**
	 * 节点的坐标，此坐标便于根据数据的大小计算顶点坐标
	 */
	float normalizedX;
	float normalizedY;
	
	final CreditAnalseView owner;
	RadarPoint(CreditAnalseView detail){
		owner = detail;
	}
}
