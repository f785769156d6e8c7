package com.renneza.cmai.baselib.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.renneza.cmai.baselib.R;

/**
 * Base of every screen. onCreate runs doBeforeSetcontentView(), shows getLayoutId() under the head
 * bar (unless hasHeadTitle() is false), creates mPresenter and mModel from the generic arguments,
 * then calls initPresenter(), initImmersionBar() and initView() in that order. The head bar holds
 * the back button mIvLeft (finishes the screen), a centred title and, on the right, a text, an
 * image or two images, each inflated the first time it is asked for.
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {

    public T mPresenter;
    public E mModel;
    public Context mContext;
    public RxManager mRxManager;
    /**
     * The head bar's back button; null when the screen shows no head bar.
     */
    public ImageView mIvLeft;

    private TextView mTvHeadTitle;
    private TextView mTvHeadRight;
    private ImageView mIvHeadRight;
    private LinearLayout mLinearHeadRightMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        mContext = this;
        mRxManager = new RxManager();
        doBeforeSetcontentView();
        if (hasHeadTitle()) {
            setContentView(R.layout.activity_base);
            ViewGroup content = findViewById(R.id.frameBaseContent);
            LayoutInflater.from(this).inflate(getLayoutId(), content, true);
        } else {
            setContentView(getLayoutId());
        }
        // A layout of its own may include layout_head_title; its back button and title work too.
        mIvLeft = findViewById(R.id.ivHeadBack);
        mTvHeadTitle = findViewById(R.id.tvHeadTitle);
        if (mIvLeft != null) {
            mIvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        mPresenter = TypeArgs.newInstance(this, BaseActivity.class, 0);
        mModel = TypeArgs.newInstance(this, BaseActivity.class, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        initPresenter();
        initImmersionBar();
        initView();
    }

    /**
     * Runs before the content view is set, e.g. to read the intent's extras.
     */
    protected void doBeforeSetcontentView() {
    }

    /**
     * Whether the base head bar sits above the layout; screens with their own top bar return false.
     */
    protected boolean hasHeadTitle() {
        return true;
    }

    /**
     * Default status bar: white with dark icons, content below it.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    public abstract int getLayoutId();

    /**
     * Usually mPresenter.setVM(this, mModel).
     */
    public abstract void initPresenter();

    public abstract void initView();

    public void setHeadTitle(String title) {
        if (mTvHeadTitle != null) {
            mTvHeadTitle.setText(title);
        }
    }

    /**
     * Shows text on the right of the head bar in grey_33 and returns it for a click listener.
     */
    public TextView setToolBarViewStubText(String text) {
        return setToolBarViewStubText(text, R.color.grey_33);
    }

    /**
     * As setToolBarViewStubText(text), in the colour resource colorRes.
     */
    public TextView setToolBarViewStubText(String text, int colorRes) {
        if (mTvHeadRight == null) {
            mTvHeadRight = (TextView) inflateStub(R.id.vsHeadRightText);
        }
        mTvHeadRight.setText(text);
        mTvHeadRight.setTextColor(getResources().getColor(colorRes));
        mTvHeadRight.setVisibility(View.VISIBLE);
        return mTvHeadRight;
    }

    /**
     * Shows an image on the right of the head bar and returns it for a click listener.
     */
    public ImageView setToolBarViewStubImageRes(int resId) {
        if (mIvHeadRight == null) {
            mIvHeadRight = (ImageView) inflateStub(R.id.vsHeadRightImage);
        }
        mIvHeadRight.setImageResource(resId);
        mIvHeadRight.setVisibility(View.VISIBLE);
        return mIvHeadRight;
    }

    /**
     * Shows two image slots on the right of the head bar; the caller finds them by the ids
     * ivFirstImg and ivSecondImg and sets their images.
     */
    public LinearLayout setToolBarViewStubMoreImageRes() {
        if (mLinearHeadRightMore == null) {
            mLinearHeadRightMore = (LinearLayout) inflateStub(R.id.vsHeadRightMoreImage);
        }
        mLinearHeadRightMore.setVisibility(View.VISIBLE);
        return mLinearHeadRightMore;
    }

    private View inflateStub(int stubId) {
        return ((ViewStub) findViewById(stubId)).inflate();
    }

    /**
     * False for null, "" and the text "null", which the server sends for a missing field.
     */
    public boolean hasStringBoolean(String str) {
        return !TextUtils.isEmpty(str) && !"null".equals(str);
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRxManager.clear();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        AppManager.getAppManager().finishActivity(this);
    }
}
