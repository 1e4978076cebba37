/*
 * Stand-in for the Baidu map SDK's overlay (not served by any registry): something added to a
 * BaiduMap. The stand-in draws nothing.
 */
package com.baidu.mapapi.map;

public class Overlay {
}
