/*
 * Shows one book chapter by chapter in a WebView, with the book's three-level table of contents in
 * a side drawer. On start it reads the book id and title from the Intent, builds the toolbar,
 * drawer and WebView, then asks the presenter for the catalogue. The presenter answers through
 * showCatalogueList, which fills the drawer and requests the first chapter, and showBookDetail
 * then renders each chapter's HTML. Chapter changes come from the previous and next buttons, from
 * horizontal flings caught by dispatchTouchEvent, and from drawer taps; all of them go through
 * getOtherDetail, which searches the stored catalogue by dash-separated numeric section ids. The
 * toolbar also offers sharing through the Umeng share SDK and a favourite toggle whose state is
 * kept in hasStar.
 */
package com.renneza.cmai.knowledge.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.android.material.navigation.NavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.utils.HtmlFormat;
import com.renneza.cmai.baselib.utils.NoFastClickUtils;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.adapter.BookCatalogAdapter;
import com.renneza.cmai.knowledge.bean.BookCatalogueBean;
import com.renneza.cmai.knowledge.bean.BookDetailBean;
import com.renneza.cmai.knowledge.bean.node.BookFirstCatalogBean;
import com.renneza.cmai.knowledge.bean.node.BookSecondCatalogBean;
import com.renneza.cmai.knowledge.bean.node.BookThirdCatalogBean;
import com.renneza.cmai.knowledge.contract.BookDetailContract;
import com.renneza.cmai.knowledge.listener.FirstListener;
import com.renneza.cmai.knowledge.listener.SecondListener;
import com.renneza.cmai.knowledge.model.BookDetailModel;
import com.renneza.cmai.knowledge.presenter.BookDetailPresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 书籍详情
 */

@Route(path = "/knowledge/BookDetailActivity/")
public class BookDetailActivity extends BaseActivity<BookDetailPresenter, BookDetailModel> implements BookDetailContract.View, GestureDetector.OnGestureListener {

    private WebView webView;
    /**
     * Book id taken from the Intent; sent with the catalogue request and with every favourite
     * toggle.
     */
    private String hid;
    /**
     * Created in initWebView; dispatchTouchEvent feeds it every touch so onFling can turn
     * horizontal swipes into chapter changes.
     */
    private GestureDetector detector;
    /**
     * Last chapter that arrived with a non-null note. Its previous and next section ids drive the
     * buttons and swipes, and it stays null until the first chapter loads, so those controls do
     * nothing before then.
     */
    private BookDetailBean detail;
    private DrawerLayout drawerLayout;
    private NavigationView navView;
    private BookCatalogAdapter bookCatalogAdapter;
    private TextView tvLastCatalog;
    private TextView tvNextCatalog;
    private LinearLayout linearCatalog;
    /**
     * Book title from the Intent; used as page title, drawer header title and share title.
     */
    private String name = "";
    /**
     * Top-level catalogue records as returned by the server, kept for getDetail and
     * getOtherDetail; null until showCatalogueList runs.
     */
    private List<BookCatalogueBean.RecordsBean> lists;
    private ImageView ivShare;
    private ImageView ivStar;
    /**
     * Local favourite state: set from the catalogue response, then flipped once for each star
     * response.
     */
    private boolean hasStar;

    /**
     * 当前目录id
     */
    private String currentId = "";

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        // Read before the layout is set so initView can already use the title; when the extra is
        // missing, getStringExtra returns null and replaces the empty default of name.
        hid = getIntent().getStringExtra("hid");
        name = getIntent().getStringExtra("name");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fullScreen(true).init();
    }

    @Override
    public void initView() {
        setHeadTitle(name);
        linearCatalog = findViewById(R.id.linearCatalog);
        tvLastCatalog = findViewById(R.id.tvLastCatalog);
        tvNextCatalog = findViewById(R.id.tvNextCatalog);

        // initOper and initNavMenu must run before the catalogue request, because
        // showCatalogueList writes to ivStar and bookCatalogAdapter, which they create.
        initOper();
        initNavMenu();
        initWebView();

        initListener();
        // The reply arrives in showCatalogueList, which then loads the first chapter.
        mPresenter.getCatalogueList(hid);
    }

    private void initWebView() {
        // The Activity itself is the gesture listener; of its callbacks only onFling does any
        // work.
        detector = new GestureDetector(this);
        webView = findViewById(R.id.webView);
        // Colour 0 is fully transparent, so the layout background shows behind the page.
        webView.setBackgroundColor(0);

        WebSettings settings = webView.getSettings();
        // The wide viewport lets the viewport meta tag written by getHtmlData set the page width.
        // LOAD_NO_CACHE makes resources referenced by chapter HTML load from the network instead
        // of the cache.
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setPluginState(WebSettings.PluginState.ON);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is shown to the detector before normal dispatch, so swipes are seen even
        // over the WebView, which would otherwise consume them. The detector's answer is ignored,
        // and super alone decides whether the event was handled.
        detector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    private void initListener() {
        tvLastCatalog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens before the first chapter has loaded, since detail is still null.
                if (detail != null) {
                    if (!TextUtils.isEmpty(detail.getLastSection())) {
                        // Type 0 makes getOtherDetail search for the entry at this id or the last
                        // one before it.
                        getOtherDetail(0, detail.getLastSection());
                    } else {
                        showShortToast("没有上一章了");
                    }
                }
            }
        });

        tvNextCatalog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    if (!TextUtils.isEmpty(detail.getNextSection())) {
                        // Type 1 makes getOtherDetail look for this id, or for the first child
                        // entry after it.
                        getOtherDetail(1, detail.getNextSection());
                    } else {
                        showShortToast("没有下一章了");
                    }
                }
            }
        });

        linearCatalog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayoutOpenOrClose();
            }
        });
    }


    private void drawerLayoutOpenOrClose() {
        // Toggles the catalogue drawer; the same call opens it from the catalogue button and
        // closes it after a pick.
        if (drawerLayout.isDrawerOpen(navView)) {
            drawerLayout.closeDrawer(navView);
        } else {
            drawerLayout.openDrawer(navView);
        }
    }

    /**
     * 初始化目录
     */
    private void initNavMenu() {
        drawerLayout = findViewById(R.id.drawerLayout);
        navView = findViewById(R.id.navView);

        // Called by the catalogue adapter for a first-level entry. The drawer is toggled only when
        // isGoNext is true, while the section is always loaded through the next-chapter search.
        FirstListener firstListener = new FirstListener() {
            @Override
            public void onListener(String sectionId, boolean isGoNext) {
                if (isGoNext) {
                    drawerLayoutOpenOrClose();
                }
                getOtherDetail(1, sectionId);
            }
        };

        // Second-level pick: toggles the drawer, which is open while its list is tapped, and loads
        // the entry's id through the next-chapter search.
        SecondListener secondListener = new SecondListener() {
            @Override
            public void onListener(BookSecondCatalogBean item) {
                drawerLayoutOpenOrClose();
                getOtherDetail(1, item.getId());
            }
        };

        // The catalogue list and title live in the first header view of the NavigationView, not in
        // its menu.
        final View headerView = navView.getHeaderView(0);
        RecyclerView recyclerViewCatalog = headerView.findViewById(R.id.recyclerViewCatalog);

        bookCatalogAdapter = new BookCatalogAdapter(firstListener, secondListener);

        recyclerViewCatalog.setAdapter(bookCatalogAdapter);

        //标题设置
        TextView tvTitle = headerView.findViewById(R.id.tvTitle);
        tvTitle.setText(name);
    }

    /**
     * 将目录数据转换为三级目录节点
     */
    private List<BaseNode> getEntity(List<BookCatalogueBean.RecordsBean> list) {
        // Builds one first-level node per record, each holding second-level nodes for its children
        // and third-level nodes for their children. Third-level nodes keep only the directory
        // text; second-level ones also keep the id and the getHi value. A null or empty child list
        // gives a node with an empty child list, and an empty input gives an empty result.
        List<BaseNode> firstList = new ArrayList<BaseNode>();
        for (int i = 0; i < list.size(); i++) {
            List<BaseNode> secList = new ArrayList<BaseNode>();
            if (list.get(i).getChilds() != null && list.get(i).getChilds().size() > 0) {
                for (int j = 0; j < list.get(i).getChilds().size(); j++) {
                    List<BaseNode> thirdList = new ArrayList<BaseNode>();
                    if (list.get(i).getChilds().get(j).getChilds() != null && list.get(i).getChilds().get(j).getChilds().size() > 0) {
                        for (int k = 0; k < list.get(i).getChilds().get(j).getChilds().size(); k++) {
                            thirdList.add(new BookThirdCatalogBean(list.get(i).getChilds().get(j).getChilds().get(k).getDirectory()));
                        }
                    }
                    secList.add(new BookSecondCatalogBean(thirdList, list.get(i).getChilds().get(j).getDirectory(), list.get(i).getChilds().get(j).getId(), list.get(i).getChilds().get(j).getHi()));
                }
            }
            BookFirstCatalogBean bookFirstCatalogBean = new BookFirstCatalogBean(secList, list.get(i).getDirectory(), list.get(i).getId());
            // Only the first top-level entry starts expanded; three records give expanded flags
            // true, false, false.
            bookFirstCatalogBean.setExpanded(i == 0);
            firstList.add(bookFirstCatalogBean);
        }
        return firstList;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    private void initOper() {
        // The toolbar stub supplies two image slots: the first becomes the share button, the
        // second the favourite star.
        LinearLayout linearOper = setToolBarViewStubMoreImageRes();
        ivShare = linearOper.findViewById(R.id.ivFirstImg);
        ivStar = linearOper.findViewById(R.id.ivSecondImg);
        ivShare.setImageResource(R.mipmap.iv_share);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that come too soon after the previous one are dropped, so one quick
                // double tap opens only one share panel.
                if (NoFastClickUtils.isFastClick())
                    return;
                share();
            }
        });
        ivStar.setImageResource(R.mipmap.iv_star);
        ivStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoFastClickUtils.isFastClick())
                    return;
                // The star request carries the book id, not a chapter id; the reply arrives in
                // showStarResult, which flips the icon.
                mPresenter.bookStar(hid);
            }
        });
    }


    private void share() {
        // Shared as a web link card titled with the book name, with a bundled banner image as
        // thumbnail; the panel offers WeChat, WeChat Moments and QQ.
        UMImage image = new UMImage(mContext, R.mipmap.iv_knowledge_banner);
        UMWeb web = new UMWeb("https://h5.app.example/doctor/zwDownPage");
        web.setTitle(name);
        web.setThumb(image);
        web.setDescription("集中医方证学习，案例分析，模拟训练中医开方，经方百万知识库为一体");
        new ShareAction((Activity) mContext).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ
        ).withMedia(web).setCallback(shareListener).open();
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Only a completed share is reported to the presenter; cancel, error and start are
            // ignored.
            mPresenter.share();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onStart(SHARE_MEDIA arg0) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng share SDK, which needs it to finish share flows that
        // go through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void showCatalogueList(BaseBeanResult<BookCatalogueBean> result) {
        // Any exception while reading the result is printed and told in a toast; no chapter is
        // requested and the star icon keeps its previous state.
        try {
            // lists is stored before the tree is built, so it stays set even if building the tree
            // throws.
            lists = result.getData().getRecords();
            List<BaseNode> entity = getEntity(lists);
            bookCatalogAdapter.setList(entity);
            // The star icon starts from the server's favourite flag for this book.
            hasStar = result.getData().isStar();
            if (hasStar) {
                ivStar.setImageResource(R.mipmap.iv_star_select);
            } else {
                ivStar.setImageResource(R.mipmap.iv_star);
            }
            // Opens the first readable chapter in catalogue order.
            getDetail(0);
        } catch (Exception e) {
            e.printStackTrace();
            showShortToast("目录加载失败");
        }
    }

    private void getDetail(int index) {
        // Scans records from index onward and requests at most one chapter: a record's own id if
        // it is non-empty, otherwise its first child with a non-empty id. For records ("" with
        // children "", "1-1-0") and ("2-0-0"), the request is for "1-1-0". If no id is found
        // nothing is requested; currentId is not updated here.
        for (int i = index; i < lists.size(); i++) {
            if (!TextUtils.isEmpty(lists.get(i).getId())) {
                mPresenter.getBookDetail(lists.get(i).getId());
                return;
            } else {
                if (lists.get(i).getChilds() != null && lists.get(i).getChilds().size() > 0) {
                    for (int j = 0; j < lists.get(i).getChilds().size(); j++) {
                        if (!TextUtils.isEmpty(lists.get(i).getChilds().get(j).getId())) {
                            mPresenter.getBookDetail(lists.get(i).getChilds().get(j).getId());
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showBookDetail(BaseBeanResult<BookDetailBean> result) {
        // A response without a note leaves the page and detail unchanged, so navigation keeps
        // working from the last shown chapter.
        if (result.getData().getSectionNote() != null) {
            detail = result.getData();
            // Scrolls to the top first, so a new chapter does not open at the previous scroll
            // position.
            webView.scrollTo(0, 0);
            // The note goes through HtmlFormat.getNewContent and is wrapped by getHtmlData; with a
            // null base URL, relative links in the note have no base to resolve against.
            webView.loadDataWithBaseURL(null, getHtmlData(HtmlFormat.getNewContent(result.getData().getSectionNote())), "text/html", "UTF-8", null);
        }
    }

    @Override
    public void showStarResult(BaseBeanResult result) {
        // Announces the change through mRxManager under Constants.REFRESH_STAR with an empty
        // payload before the local state flips.
        mRxManager.post(Constants.REFRESH_STAR, "");
        // The response body is not read: each reply counts as one toggle of the previous state, so
        // hasStar must start correct from showCatalogueList.
        hasStar = !hasStar;
        setStarStatus();
    }

    @Override
    public void showShareResult(BaseBeanResult<Boolean> result) {
        Boolean.TRUE.equals(result.getData());
    }

    private void setStarStatus() {
        if (hasStar) {
            ivStar.setImageResource(R.mipmap.iv_star_select);
            showShortToast("收藏成功");
        } else {
            ivStar.setImageResource(R.mipmap.iv_star);
            showShortToast("取消收藏");
        }
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport is pinned to the device width with zoom disabled, and every element is
        // capped at 100% width so wide images fit the screen. The centered div with a line break
        // and the two trailing breaks add blank space above and below the chapter.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                "maximum-scale=1.0, user-scalable=0\"> <style>*{margin:0px;max-width: 100% !important;}" +
                "html,body{width:100%;over-flow:hidden;}</style></head><body><div style=\"text-align: center;\"></br></div>";
        String end = "</br></br></body></html>";
        return head + bodyHTML + end;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // The return values of these gesture callbacks have no effect, because dispatchTouchEvent
        // discards the detector's result.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling counts only when horizontal travel exceeds 200 pixels and is larger than
        // vertical travel. For a start x of 600, an end x of 350 and a y change of 40, 600 - 350 =
        // 250 > 200 and 250 > 40, so it is a right-to-left swipe and the next chapter loads.
        float x = Math.abs(e1.getX() - e2.getX());
        float y = Math.abs(e1.getY() - e2.getY());
        if (e1.getX() - e2.getX() > 200 && x > y) {
            //从右到左
            if (detail != null) {
                if (!TextUtils.isEmpty(detail.getNextSection())) {
                    getOtherDetail(1, detail.getNextSection());
                } else {
                    showShortToast("没有下一章了");
                }
            }
        }
        // The mirror case: ending more than 200 pixels to the right of the start loads the
        // previous chapter. Both tests use the same signed difference, so at most one of them
        // fires.
        if (e1.getX() - e2.getX() < -200 && x > y) {
            //从左到右
            if (detail != null) {
                if (!TextUtils.isEmpty(detail.getLastSection())) {
                    getOtherDetail(0, detail.getLastSection());
                } else {
                    showShortToast("没有上一章了");
                }
            }
        }
        return false;
    }

    /**
     * @param type      0表示上一个，1表示下一个
     * @param sectionId 目标章节id
     */
    public void getOtherDetail(int type, String sectionId) {
        // Walks the top-level records in order and requests one chapter or none. Ids are compared
        // as "a-b-c", number by number on the first three dash-separated parts, so every id
        // compared must have at least three integer parts; otherwise parseInt or the array index
        // throws.
        for (int i = 0; i < lists.size(); i++) {

            // Previous search: currentId holds the last entry passed that sorted before sectionId.
            // At an exact match that entry is loaded; at the first entry after sectionId,
            // currentId is loaded. With entries 1-1-0, 1-2-0, 2-1-0 and sectionId "1-3-0", the
            // first two become currentId in turn, then 2-1-0 is larger, so 1-2-0 loads.
            if (type == 0) {
                //上一个的处理
                if (!TextUtils.isEmpty(lists.get(i).getId())) {
                    String[] idParts = lists.get(i).getId().split("-");
                    String[] sectionParts = sectionId.split("-");
                    if (Integer.parseInt(idParts[0]) > Integer.parseInt(sectionParts[0])) {
                        mPresenter.getBookDetail(currentId);
                        return;
                    } else if (Integer.parseInt(idParts[0]) == Integer.parseInt(sectionParts[0])) {
                        if (Integer.parseInt(idParts[1]) > Integer.parseInt(sectionParts[1])) {
                            mPresenter.getBookDetail(currentId);
                            return;
                        } else if (Integer.parseInt(idParts[1]) == Integer.parseInt(sectionParts[1])) {
                            if (Integer.parseInt(idParts[2]) > Integer.parseInt(sectionParts[2])) {
                                mPresenter.getBookDetail(currentId);
                                return;
                            } else if (Integer.parseInt(idParts[2]) == Integer.parseInt(sectionParts[2])) {
                                currentId = lists.get(i).getId();
                                mPresenter.getBookDetail(currentId);
                                return;
                            }
                        }
                    }
                    // This entry sorts before sectionId, so it is remembered and the scan goes on;
                    // if no later or equal entry turns up, nothing is loaded.
                    currentId = lists.get(i).getId();
                } else {
                    // Records without an id of their own are stepped through by their children
                    // with the same rule, so currentId can end up as a child id.
                    if (lists.get(i).getChilds() != null && lists.get(i).getChilds().size() > 0) {
                        for (int j = 0; j < lists.get(i).getChilds().size(); j++) {
                            String[] idParts = lists.get(i).getChilds().get(j).getId().split("-");
                            String[] sectionParts = sectionId.split("-");
                            if (Integer.parseInt(idParts[0]) > Integer.parseInt(sectionParts[0])) {
                                mPresenter.getBookDetail(currentId);
                                return;
                            } else if (Integer.parseInt(idParts[0]) == Integer.parseInt(sectionParts[0])) {
                                if (Integer.parseInt(idParts[1]) > Integer.parseInt(sectionParts[1])) {
                                    mPresenter.getBookDetail(currentId);
                                    return;
                                } else if (Integer.parseInt(idParts[1]) == Integer.parseInt(sectionParts[1])) {
                                    if (Integer.parseInt(idParts[2]) > Integer.parseInt(sectionParts[2])) {
                                        mPresenter.getBookDetail(currentId);
                                        return;
                                    } else if (Integer.parseInt(idParts[2]) == Integer.parseInt(sectionParts[2])) {
                                        currentId = lists.get(i).getChilds().get(j).getId();
                                        mPresenter.getBookDetail(currentId);
                                        return;
                                    }
                                }
                            }
                            currentId = lists.get(i).getChilds().get(j).getId();
                        }
                    }
                }
            } else if (type == 1) {
                //下一个的处理
                if (!TextUtils.isEmpty(lists.get(i).getId())) {
                    if (lists.get(i).getId().equals(sectionId)) {
                        mPresenter.getBookDetail(sectionId);
                        return;
                    }

                    if (lists.get(i).getChilds() != null && lists.get(i).getChilds().size() > 0) {
                        for (int j = 0; j < lists.get(i).getChilds().size(); j++) {
                            String[] idParts = lists.get(i).getChilds().get(j).getId().split("-");
                            String[] sectionParts = sectionId.split("-");
                            // Loads the first child whose id is larger than sectionId; a child
                            // equal on the first two parts but not larger on the third loads
                            // sectionId itself. Children with a smaller first part, or the same
                            // first part and a smaller second part, are skipped. With sectionId
                            // "2-3-1", child "2-3-0" loads "2-3-1" and child "2-4-0" loads
                            // "2-4-0".
                            if (Integer.parseInt(idParts[0]) > Integer.parseInt(sectionParts[0])) {
                                mPresenter.getBookDetail(lists.get(i).getChilds().get(j).getId());
                                return;
                            } else if (Integer.parseInt(idParts[0]) == Integer.parseInt(sectionParts[0])) {
                                if (Integer.parseInt(idParts[1]) > Integer.parseInt(sectionParts[1])) {
                                    mPresenter.getBookDetail(lists.get(i).getChilds().get(j).getId());
                                    return;
                                } else if (Integer.parseInt(idParts[1]) == Integer.parseInt(sectionParts[1])) {
                                    if (Integer.parseInt(idParts[2]) > Integer.parseInt(sectionParts[2])) {
                                        mPresenter.getBookDetail(lists.get(i).getChilds().get(j).getId());
                                        return;
                                    } else {
                                        mPresenter.getBookDetail(sectionId);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Records without an id are searched only through their children, with the
                    // same rule; if no entry qualifies, nothing is requested.
                    if (lists.get(i).getChilds() != null && lists.get(i).getChilds().size() > 0) {
                        for (int j = 0; j < lists.get(i).getChilds().size(); j++) {
                            String[] idParts = lists.get(i).getChilds().get(j).getId().split("-");
                            String[] sectionParts = sectionId.split("-");
                            if (Integer.parseInt(idParts[0]) > Integer.parseInt(sectionParts[0])) {
                                mPresenter.getBookDetail(lists.get(i).getChilds().get(j).getId());
                                return;
                            } else if (Integer.parseInt(idParts[0]) == Integer.parseInt(sectionParts[0])) {
                                if (Integer.parseInt(idParts[1]) > Integer.parseInt(sectionParts[1])) {
                                    mPresenter.getBookDetail(lists.get(i).getChilds().get(j).getId());
                                    return;
                                } else if (Integer.parseInt(idParts[1]) == Integer.parseInt(sectionParts[1])) {
                                    if (Integer.parseInt(idParts[2]) > Integer.parseInt(sectionParts[2])) {
                                        mPresenter.getBookDetail(lists.get(i).getChilds().get(j).getId());
                                        return;
                                    } else {
                                        mPresenter.getBookDetail(sectionId);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Loads currentId and returns true when idParts is equal to or after sectionParts by its first
     * three numeric parts. Otherwise it returns false without loading anything.
     */
    private boolean judge(String[] idParts, String[] sectionParts) {
        if (Integer.parseInt(idParts[0]) > Integer.parseInt(sectionParts[0])) {
            mPresenter.getBookDetail(currentId);
            return true;
        } else if (Integer.parseInt(idParts[0]) == Integer.parseInt(sectionParts[0])) {
            if (Integer.parseInt(idParts[1]) > Integer.parseInt(sectionParts[1])) {
                mPresenter.getBookDetail(currentId);
                return true;
            } else if (Integer.parseInt(idParts[1]) == Integer.parseInt(sectionParts[1])) {
                if (Integer.parseInt(idParts[2]) > Integer.parseInt(sectionParts[2])) {
                    mPresenter.getBookDetail(currentId);
                    return true;
                } else if (Integer.parseInt(idParts[2]) == Integer.parseInt(sectionParts[2])) {
                    mPresenter.getBookDetail(currentId);
                    return true;
                }
            }
        }
        return false;
    }
}
