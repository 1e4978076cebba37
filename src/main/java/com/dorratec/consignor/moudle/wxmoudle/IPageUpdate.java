package com.dorratec.consignor.moudle.wxmoudle;

/**
 * 页面更新接口
 */

public interface IPageUpdate
{
    /**
     * 页面更新
     *
     * @param wxInstanceId weex实例id
     * @param action       更新指令
     * @param data         更新数据
     */
    void pageUpdate(String wxInstanceId, int action, Object data);
}
