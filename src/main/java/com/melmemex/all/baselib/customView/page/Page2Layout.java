/*
 * Turns one layout into a page that switches between loading, content, empty, network-error and
 * no-network views by passing every show call to whichever APageState is current. The constructors
 * read the empty-page image, layout and message from XML attributes and give the view a fixed id.
 * The five state objects are built only in onFinishInflate, which Android calls after inflating
 * the layout from XML, and each state receives this layout. The show methods and
 * setReloadClickListener use those states, so they must run after inflation has finished.
 */
package com.melmemex.all.baselib.customView.page;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.melmemex.all.baselib.R;

public class Page2Layout extends FrameLayout {
    public Context context;

    /**
     * Still true during the first showContent call made inside init, and set to false right after
     * it.
     */
    boolean isFrist = true;
    public APageState loadState;
    public APageState contentState;
    public EmtyState emeyState;
    public APageState netErrorState;
    public APageState unNetState;
    /**
     * Receives every show call. It is null until init sets it to contentState, and setCurrentState
     * replaces it.
     */
    private APageState currentState;

    View.OnClickListener reLoadClickListener;
    /**
     * Resource ids from the XML attributes; getResourceId returns 0 when an attribute is missing,
     * and emtyMsg stays null.
     */
    int emtyLayouteRes, emtyImRes;
    String emtyMsg;

    public APageState getCurrentState() {
        return currentState;
    }

    public void setCurrentState(APageState currentState) {
        this.currentState = currentState;
    }

    public Page2Layout(Context context) {
        super(context);
        // No AttributeSet is read here, so the empty-page image, layout and message keep their
        // defaults of 0 and null.
        setId(R.id.pageLayout);
    }

    public Page2Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Page2Layout);
        emtyImRes = a.getResourceId(R.styleable.Page2Layout_img_emty_page2Layout, 0);
        emtyLayouteRes = a.getResourceId(R.styleable.Page2Layout_emty_layout_page2Layout, 0);
        emtyMsg = a.getString(R.styleable.Page2Layout_msg_emty_page2Layout);
        // The TypedArray has to be recycled once its values are copied into fields.
        a.recycle();
        setId(R.id.pageLayout);
    }

    public Page2Layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Page2Layout);
        emtyImRes = a.getResourceId(R.styleable.Page2Layout_img_emty_page2Layout, 0);
        emtyMsg = a.getString(R.styleable.Page2Layout_msg_emty_page2Layout);
        emtyLayouteRes = a.getResourceId(R.styleable.Page2Layout_emty_layout_page2Layout, 0);
        a.recycle();
        setId(R.id.pageLayout);
    }

    public Page2Layout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Page2Layout);
        emtyImRes = a.getResourceId(R.styleable.Page2Layout_img_emty_page2Layout, 0);
        emtyMsg = a.getString(R.styleable.Page2Layout_msg_emty_page2Layout);
        emtyLayouteRes = a.getResourceId(R.styleable.Page2Layout_emty_layout_page2Layout, 0);
        a.recycle();
        setId(R.id.pageLayout);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children are added, so each state can work with a layout that already
        // holds its content.
        init();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
    }

    private void init() {
        netErrorState = new NetErrorState(getContext(), this);
        // The empty state is the only one given the attribute values: its layout id, image and
        // message.
        emeyState = new EmtyState(getContext(), emtyLayouteRes, this);
        emeyState.setEmtyImg(emtyImRes);
        emeyState.setEmtyMsg(emtyMsg);
        unNetState = new UnNetState(getContext(), this);
        contentState = new ContentState(getContext(), this);
        loadState = new LoadState(getContext(), this);
        // Content is selected first so that the showContent below is delegated to the content
        // state.
        setCurrentState(contentState);
        showContent();
        isFrist = false;
    }

    public void showLoad() {
        currentState.showLoad();
    }

    public void showContent() {
        currentState.showContent();
    }

    public void showEmty() {
        currentState.showEmty();
    }

    public void showNetError() {
        currentState.showNetError();

    }

    public void showUnNet() {
        currentState.showUnlinkNet();
    }

    /**
     * Stores the listener and passes it to both the network-error and no-network states. Calling
     * this before init dereferences null states.
     */
    public void setReloadClickListener(OnClickListener onClickListener) {
        reLoadClickListener = onClickListener;
        netErrorState.setReloadClickListener(reLoadClickListener);
        unNetState.setReloadClickListener(reLoadClickListener);

    }

    public void setEmtyImRes(int res) {
        emeyState.setEmtyImg(res);
    }

    /**
     *重试按钮正常加载点击监听
     */
    public static class ReloadClickListener implements OnClickListener {
        /**
         * Layout whose current state is asked to show loading on each click.
         */
        private Page2Layout page2Layout;

        public ReloadClickListener(Page2Layout page2Layout) {
            this.page2Layout = page2Layout;
        }

        @Override
        public void onClick(View v) {
            // The reload is shown by asking the current state for its loading view, which lets a
            // retry button reuse this listener.
            page2Layout.showLoad();
        }
    }

}
