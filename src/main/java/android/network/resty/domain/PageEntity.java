/*
 * Adds paging data to a list response.
 */
package android.network.resty.domain;

/**
 * 分页列表实体类
 */
public class PageEntity<R> extends ListEntity<R> {

    /**
     * 分页数据
     */
    public Page page;

    public static class Page {
        public static final long PAGE_START = 0;

        /**
         * 起始位置
         */
        public long start;
        /**
         * 单页数量
         */
        public long num;
        /**
         * 总数量
         */
        public long total;

        /**
         * 是否空页
         */
        public boolean isEmpty() {
            // Only total decides emptiness; start and num are ignored.
            return total == 0;
        }

        /**
         * 是否尾页
         */
        public boolean isEnd() {
            // With start 20, num 10 and total 25, nextStart is 30, which is at least 25, so this
            // is the last page.
            return nextStart() >= total;
        }

        /**
         * 下一页起始位置
         */
        public long nextStart() {
            return start + num;
        }
    }
}
