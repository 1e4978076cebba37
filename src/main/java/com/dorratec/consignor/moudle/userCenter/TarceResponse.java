/*
 * Plain data holder for the parsed callback, carrying its list of track entities through a getter
 * and a setter.
 */
package com.dorratec.consignor.moudle.userCenter;

import java.util.List;

/**
 * 鹰眼 queryEntityList 回调的 JSON。
 */
public class TarceResponse {
	/**
	 * 轨迹实体
	 */
	private List<Entities> entities;

	public List<Entities> getEntities() {
		return entities;
	}

	public void setEntities(List<Entities> entities) {
		this.entities = entities;
	}
}
