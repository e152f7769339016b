package android.network.resty.domain;

/**
 * Json对象实体类
 */
public class ResultEntity<R> extends Entity {

    /**
     * Json对象
     */
    public R result;
}
