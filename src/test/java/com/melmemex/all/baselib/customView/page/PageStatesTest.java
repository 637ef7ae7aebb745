/*
 * Runs a BaseActivity whose content is a Page2Layout and checks which state page is current after
 * each of the screen's state calls. A state counts as shown only when its view is attached and
 * visible, so a view that is detached and one that is hidden both count as not shown. The order of
 * the calls matters: while content shows, a load keeps the content and an error only raises a
 * toast, but after showEmty the same calls change the page.
 */
package com.melmemex.all.baselib.customView.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmemex.all.baselib.R;
import com.melmemex.all.baselib.mvp.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** BaseActivity drives its Page2Layout through load, content, empty, error and no-network states. */
@RunWith(RobolectricTestRunner.class)
public class PageStatesTest {

    /** A screen whose content is a Page2Layout as a layout file would give it (attributes, then onFinishInflate). */
    public static class Screen extends BaseActivity {
        /**
         * The test finds this view by R.id.pageLayout, an id this screen never sets on it.
         */
        Page2Layout page;

        @Override
        protected void setContentView() {
            // These two attributes supply the picture and message that the empty state shows
            // later.
            page = new Page2Layout(this, Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.img_emty_page2Layout, "@mipmap/ic_back_red")
                    .addAttribute(R.attr.msg_emty_page2Layout, "暂无课程")
                    .build());
            TextView content = new TextView(this);
            content.setText("content");
            // The content view is added before onFinishInflate, in the order inflation would use,
            // and it becomes the state shown at start.
            page.addView(content);
            page.onFinishInflate();
            setContentView(page);
        }

        @Override
        protected void getDataFromLocal() {
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Attached and visible both have to hold for the state to count as shown.
     */
    private static boolean shown(APageState state) {
        return state.stateView.getParent() != null && state.stateView.getVisibility() == View.VISIBLE;
    }

    @Test
    public void statesFollowTheScreensCalls() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        Page2Layout page = screen.findViewById(R.id.pageLayout);
        // The page starts on its content.
        assertSame(page.contentState, page.getCurrentState());

        // A load while content shows keeps the content; an error then is only a toast.
        screen.showLoadState();
        // A load while content shows keeps the content.
        assertSame(page.contentState, page.getCurrentState());
        screen.showErrorState("网络错误");
        // With content showing, the error goes to a toast that uses the library's own message
        // view.
        assertEquals("网络错误", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText());

        // Empty: picture and message from the layout's attributes.
        screen.showEmty();
        assertSame(page.emeyState, page.getCurrentState());
        assertEquals("暂无课程", ((TextView) page.emeyState.stateView.findViewById(R.id.page_state_msg)).getText());
        assertNotNull(((ImageView) page.emeyState.stateView.findViewById(R.id.page_state_img)).getDrawable());

        screen.showLoadState();
        assertSame(page.loadState, page.getCurrentState());
        // Only the load page is shown; the empty page is no longer shown.
        assertEquals(true, shown(page.loadState) && !shown(page.emeyState));

        // An error away from content shows the error page; its tap reloads.
        page.setReloadClickListener(new Page2Layout.ReloadClickListener(page));
        screen.showErrorState("网络错误");
        assertSame(page.netErrorState, page.getCurrentState());
        page.netErrorState.stateView.performClick();
        assertSame(page.loadState, page.getCurrentState());

        // The no-network page carries a fixed message and, like the error page, reloads on a tap.
        page.showUnNet();
        assertEquals("网络未连接，点击重新加载", ((TextView) page.unNetState.stateView.findViewById(R.id.page_state_msg)).getText());
        page.unNetState.stateView.performClick();
        assertSame(page.loadState, page.getCurrentState());

        screen.showContentState();
        assertSame(page.contentState, page.getCurrentState());
        // Back on content, none of the four state pages is shown.
        assertEquals(false, shown(page.loadState) || shown(page.netErrorState) || shown(page.unNetState) || shown(page.emeyState));
    }
}
