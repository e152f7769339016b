package android.network.resty.domain;

import java.util.List;

/**
 * 数据列表实体类
 */
public class ListEntity<R> extends Entity {

    /**
     * 列表数据
     */
    public List<R> result;
}
