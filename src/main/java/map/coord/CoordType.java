package map.coord;

/*
 * 坐标系统类型
 *
 * */
public enum CoordType {
    /*
     * 高德地图
     * */
    AMAP,
    /*
     * 百度地图
     * */
    BAIDU,
    /*
     * GPS
     * */
    GPS,
    /*
     * 搜搜地图
     * */
    SOSOMAP,
    /*
     * 阿里云
     * */
    ALIYUN,
    /*
     * Google
     * */
    GOOGLE
}
