/*
 * Hosts a ViewPager inside a RelativeLayout and runs it as a carousel. XML attributes set looping,
 * autoplay, full screen and delay. init builds the pager with the adapter, the scaling transformer
 * and the touch listener, and setData passes a list and an ItemFactory to BannerPagerAdapter.
 * Autoplay runs on a Handler that holds at most one pending AutoScrollTask. PauseOnTouchListener
 * and AutoScrollTask read and write the package fields paused, autoPlay and viewPager. In looping
 * mode the adapter reports Integer.MAX_VALUE pages, and each raw page index is reduced modulo the
 * real item count before binding, click callbacks and indicator updates.
 */
package com.pridano.edu.ui.counseling.main.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pridano.edu.R;

import java.util.ArrayList;
import java.util.List;

public class BannerView<T> extends RelativeLayout {

    /**
     * Uses the system display metrics, not this view's context. For example, 10 dp at density 2.0
     * gives 20 px, and the int cast drops any fraction.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    private Context context;
    private boolean infinite;
    boolean autoPlay;
    private boolean fullScreen;
    private List<T> data = new ArrayList<>();
    private long delayMillis;

    boolean paused = false;
    /**
     * Bound to the Looper of the thread that constructs the view; every autoplay post goes through
     * it.
     */
    private Handler handler =  new Handler();

    ViewPager viewPager;
    private int offscreenLimit = 3;

    Indicator indicator; //指示符 . 。。。
    BannerPagerAdapter adapter; // 适配器

    /**
     * One reusable instance, so removeCallbacksAndMessages always clears it before the next post.
     */
    private Runnable autoScrollTask = new AutoScrollTask(this);

    private final View.OnTouchListener touchListener = new PauseOnTouchListener(this);

    /**
     * 默认构造函数调用了带attrs参数的构造函数
     * */
    public BannerView(Context context) {
        this(context, null);
    }

    /**
     * .调用 带默认样式.的构造函数
     * */
    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 带有默认样式的构造函数 , 主要完成xml属性初始化
     * */
    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before init, because init uses infinite, fullScreen and autoPlay
        // to build the adapter, set the margins and schedule the first scroll.
        this.context = context;
        //读取属性
        readAttributes(context, attrs);
        //初始化
        init();
        //设置指示器
        attachIndicator();
    }

    /**
     * 读取xml属性
     * 无限循环?
     * 自动播放
     * 全屏
     * 延时
     * */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BannerView);
        // Values are read by index into the BannerView styleable: 0 is the delay (default 3000
        // ms), 1 infinite, 2 autoplay and 3 full screen, each flag defaulting to false.
        infinite = array.getBoolean(1, false);
        autoPlay = array.getBoolean(2, false);
        fullScreen = array.getBoolean(3, false);
        delayMillis = array.getInteger(0, 3000);
        array.recycle();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        viewPager = new ViewPager(context);
        viewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(viewPager);
        // The adapter starts with the XML infinite flag, but setData later replaces it with a rule
        // based on list size.
        adapter = new BannerPagerAdapter<>(context, infinite);
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, new ScalePageTransformer(viewPager));
        viewPager.setOnTouchListener(touchListener);
        // Keeps three pages on each side of the current one attached, so the scaled neighbours
        // stay built.
        viewPager.setOffscreenPageLimit(offscreenLimit);
        // A fixed 10 dp side margin applies when not in full screen.
        setFullScreen(fullScreen, 10);
        startAutoScroll();
    }

    private void attachIndicator() {
        // While the constructor runs the indicator is still null, so the page listener is only
        // added through setIndicator.
        if (indicator != null) {
            indicator.attachTo(this);
            viewPager.addOnPageChangeListener(new IndicatorPageListener(this));
        }
    }

    /**
     * Clears every pending callback before posting, so repeated calls from init, AutoScrollTask
     * and touch release leave at most one task queued. With autoPlay off it acts like
     * stopAutoScroll.
     */
    public void startAutoScroll() {
        // 消除
        handler.removeCallbacksAndMessages(null);
        // 自动滑动 发送一个. 延时消息,
        if (autoPlay){
            handler.postDelayed(autoScrollTask, delayMillis);
        }
    }

    /**
     * Removes all pending handler work, including the queued AutoScrollTask; paused is left for
     * the caller to set.
     */
    public void stopAutoScroll() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置指示器
     * */
    public void setIndicator(Indicator indicator) {
        this.indicator = indicator;
        attachIndicator();
    }

    /**
     * 设置循环
     * */
    public void setLoop(boolean enable) {
        // Only flips the flag and schedules or cancels nothing. A running cycle stops at its next
        // run, and a stopped one needs startAutoScroll to begin.
        this.autoPlay = enable;
    }
    /**
     * 设置点击事件响应, 每个viewPager显示的view 的点击事件
     * */
    public void setOnPageClickListener(OnPageClickListener listener) {
        adapter.setOnPageClickListener(listener);
    }

    /**
     * 设置全屏属性 , 设置Pager 的边距 ,
     * */
    public void setFullScreen(boolean isFullScreen, int margin) {
        // setClipChildren receives the full-screen flag itself. Margins are written only when not
        // in full screen, so switching back to full screen keeps the earlier margins.
        this.fullScreen = isFullScreen;
        setClipChildren(fullScreen);
        if (!fullScreen) {
            // The cast holds because addView in init replaced the plain ViewGroup.LayoutParams
            // with RelativeLayout's margin-aware params.
            MarginLayoutParams pagerParams = (MarginLayoutParams) viewPager.getLayoutParams();
            pagerParams.leftMargin = BannerView.dpToPx(margin);
            pagerParams.rightMargin = BannerView.dpToPx(margin);
        }
    }

    /**
     * Looping is forced on for any list size other than one, overriding the XML flag. The pager
     * then jumps to the adapter's start position, so an empty list throws IllegalArgumentException
     * there.
     */
    public void setData(List<T> data, ItemFactory<T> itemFactory) {
        this.data = data ;
        adapter.setInfinite(this.data.size() != 1);
        adapter.setItemFactory(itemFactory);
        adapter.setData(this.data);
        viewPager.setCurrentItem(adapter.getStartPosition(), true);
    }

    /**
     * 每个页面的点击事件
     * */
    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    /**
     * Each instantiateItem builds a fresh page through ItemFactory, and destroyItem removes it.
     * The page view itself is the key object, which isViewFromObject compares by identity.
     */
    public static class BannerPagerAdapter<T> extends PagerAdapter {

        private ItemFactory<T> itemFactory;
        private boolean notifying = false;
        private boolean infinite;

        public BannerPagerAdapter(Context context, boolean infinite) {
            this.infinite = infinite;
        }

        private List<T> data;
        OnPageClickListener pageClickListener;   // 监听点击事件
        @Override
        public int getCount() {
            // With looping on, the pager can scroll almost without end in both directions from the
            // middle start position.
            return infinite ? Integer.MAX_VALUE : getRealCount();
        }

        @Override
        public int getItemPosition(Object object) {
            return notifying ? POSITION_NONE : super.getItemPosition(object);
        }

        /**
         * 显示每一个的view .
         * */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = createItemView(container, position);
            container.addView(view);
            return view;
        }

        private View createItemView(ViewGroup container, final int position) {
            View view = itemFactory.createView();
            view.setOnClickListener(new PageClickListener(this,position));
            // create and bind run back to back for each page. Raw position 7 with 3 items binds
            // index 1 to item 1, while the click listener keeps the raw position.
            itemFactory.bind(position % getRealCount(), data.get(position % getRealCount()), view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * 设置点击事件的 监听 .
         * */
        void setOnPageClickListener(OnPageClickListener listener) {
            pageClickListener = listener;
        }

        public void setData(List<T> data) {
            this.data = data;
            // 刷新期间让 getItemPosition 返回 POSITION_NONE, 重建所有页面
            notifying = true;
            notifyDataSetChanged();
            notifying = false;
        }

        /**
         *
         * 如果item的个数不为0 .
         * pos = Integer.MAX_VALUE / 2 - pos 余数
         * */
        int getStartPosition() {
            // An empty list has no valid start; the exception surfaces through setData.
            if (getRealCount() == 0) {
                throw new IllegalArgumentException();
            }
            // Picks the largest multiple of the real count at or below Integer.MAX_VALUE / 2, so
            // the start maps to item 0. With 5 items, 1073741823 % 5 = 3 gives 1073741820.
            return infinite ? ((Integer.MAX_VALUE / 2) - ((Integer.MAX_VALUE / 2) % getRealCount())) : 0;
        }

        // Returns count without being in infinite mode
        int getRealCount() {

            // A null list counts as zero, which getStartPosition rejects.
            return data == null ? 0 : data.size();
        }

        /**
         * 设置 无限循环
         * */
        public void setInfinite(boolean enable) {
            // Takes effect at the next getCount; setData calls this before notifying, so the pager
            // sees the new count.
            this.infinite = enable;
        }


        public void setItemFactory(ItemFactory<T> itemFactory) {
            this.itemFactory = itemFactory;
        }
    }

}
