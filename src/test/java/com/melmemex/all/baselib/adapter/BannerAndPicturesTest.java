package com.melmemex.all.baselib.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmemex.all.baselib.R;
import com.melmemex.all.baselib.mvp.CommonDetailActivity;
import com.melmemex.all.baselib.mvp.HostScreen;
import com.melmemex.all.baselib.mvp.PictureShowActivity;
import com.ralnevia.laotu.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The detail screen with its looping banner, and the full-screen pictures it opens. */
@RunWith(RobolectricTestRunner.class)
public class BannerAndPicturesTest {

    @Test
    public void detailScreenShowsItsExtrasAndTheBannerLoopsAndOpensPictures() {
        HostScreen host = Robolectric.buildActivity(HostScreen.class).setup().get();
        // 1.5 days after the epoch: the 2nd of January in every time zone within 12 hours of UTC.
        CommonDetailActivity.startActivity(host, "a.png,b.png,c.png", "机场通告", "跑道关闭", "129600");
        Intent intent = shadowOf(host).getNextStartedActivity();
        CommonDetailActivity detail = Robolectric.buildActivity(CommonDetailActivity.class, intent).setup().get();
        assertEquals("机场通告", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("跑道关闭", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("1970-01-02", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());

        // Three pictures, padded to five pages; the first real page and its dot are current.
        ViewPager vp = detail.findViewById(R.id.vp);
        HomeVPAdapter<?> banner = (HomeVPAdapter<?>) vp.getAdapter();
        LinearLayout dots = detail.findViewById(R.id.ll_dot);
        assertEquals(5, banner.getCount());
        assertEquals(1, vp.getCurrentItem());
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getChildAt(0).getLayoutParams().width > dots.getChildAt(1).getLayoutParams().width);

        // Swiping back past the first page lands on the last real one.
        vp.setCurrentItem(0, false);
        banner.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        assertEquals(3, vp.getCurrentItem());
        assertTrue(dots.getChildAt(2).getLayoutParams().width > dots.getChildAt(0).getLayoutParams().width);

        // It moves on by itself (every 8 s of real time, on a timer thread), wrapping to the first page.
        AppTestSupport.waitFor(() -> vp.getCurrentItem() == 4, 30000);
        banner.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        assertEquals(1, vp.getCurrentItem());
        banner.onDistory();

        // A tap on the second picture opens the pictures there.
        banner.views.get(2).performClick();
        Intent pictures = shadowOf(detail).getNextStartedActivity();
        assertEquals(PictureShowActivity.class.getName(), pictures.getComponent().getClassName());
        PictureShowActivity show = Robolectric.buildActivity(PictureShowActivity.class, pictures).setup().get();
        ViewPager pager = show.findViewById(R.id.vp);
        assertEquals(Arrays.asList("a.png", "b.png", "c.png"), pictures.getStringArrayListExtra("url"));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", ((TextView) show.findViewById(R.id.tv_num)).getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3/3", ((TextView) show.findViewById(R.id.tv_num)).getText().toString());
        show.findViewById(R.id.img).performClick();
        assertTrue(show.isFinishing());
    }
}
