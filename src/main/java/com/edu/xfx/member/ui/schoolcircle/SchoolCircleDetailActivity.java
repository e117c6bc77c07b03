/*
 * Shows one school-circle post, identified by the "id" intent extra, together with its paged
 * comment list, its like and favourite toggles and a pop-up input dialog for commenting and
 * replying. initData creates the four presenters and calls refresh, and the presenters call back
 * into the FindView, FindCommentView, FavoritesView and PraiseView methods here. Comments arrive
 * as flat rows in one adapter list, with an item type marking each row's role, so row positions
 * matter. The shared fields comSendPosition, comChildPageMap, pageIndex and mIsReply link a click
 * on a row to the asynchronous response that follows it. Like and favourite changes are applied
 * locally and returned to the caller through setResult.
 */
package com.edu.xfx.member.ui.schoolcircle;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.CommentDialogMultiAdapter;
import com.edu.xfx.member.adapter.MyImageGridAdapter;
import com.edu.xfx.member.api.presenter.FavoritesPresenter;
import com.edu.xfx.member.api.presenter.FindCommentPresenter;
import com.edu.xfx.member.api.presenter.FindPresenter;
import com.edu.xfx.member.api.presenter.PraisePresenter;
import com.edu.xfx.member.api.views.FavoritesView;
import com.edu.xfx.member.api.views.FindCommentView;
import com.edu.xfx.member.api.views.FindView;
import com.edu.xfx.member.api.views.PraiseView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.CommentEntity;
import com.edu.xfx.member.entity.FavoritesEntity;
import com.edu.xfx.member.entity.FindDetailEntity;
import com.edu.xfx.member.entity.FindEntity;
import com.edu.xfx.member.entity.UserInfoEntity;
import com.edu.xfx.member.utils.XfxRecyclerViewUtil;
import com.edu.xfx.member.utils.XfxTimeUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxInputTextMsgDialog;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for four presenters; each presenter's callback updates the views bound below or
 * the comment adapter's list.
 */
public class SchoolCircleDetailActivity extends BaseActivity implements FindView, FindCommentView, FavoritesView, PraiseView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.img_gif)
    ImageView imgGif;
    @BindView(R.id.rl_gif)
    CardView rlGif;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.tv_collection_num)
    TextView tvCollectionNum;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_empty_comment)
    TextView tvEmptyComment;
    /**
     * Created in initViews and attached to the comment list's scroll events.
     */
    private XfxRecyclerViewUtil mRecyclerViewUtil;


    /**
     * Post id taken from the launching intent; sent as "id", "infoId", "praiseId" or "favoriteId"
     * depending on the request.
     */
    private String id;
    /**
     * Stays null until findDetail runs; the like and favourite clicks return early while it is
     * null, and the toggle callbacks read and update it.
     */
    private FindDetailEntity mFindDetailEntity;
    /**
     * Adapter position of the comment row last tapped; findCommentList and the dialog's send
     * listener read it later to decide where new rows go.
     */
    private int comSendPosition;

    /**
     * Holds every comment row as one flat list in which the item type sets each row's role (1
     * top-level, 2 reply, 3 load replies, 4 the row added after each top-level comment, 5
     * collapse).
     */
    private CommentDialogMultiAdapter commentDialogMultiAdapter;
    private FindPresenter findPresenter;
    private FindCommentPresenter findCommentPresenter;
    private FavoritesPresenter favoritesPresenter;
    private PraisePresenter praisePresenter;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_find_detail;
    }

    /**
     * Must run before initData, because the load-more and row-click listeners it installs use
     * fields and presenters that are filled in later.
     */
    @Override
    protected void initViews() {
        titleBar.setTitle("详情");

        // Stays null if the launcher did not supply "id"; every request for this screen passes
        // this value on as it is.
        id = getIntent().getStringExtra("id");

        mRecyclerViewUtil = new XfxRecyclerViewUtil();
        mRecyclerViewUtil.initScrollListener(rvComment);

        commentDialogMultiAdapter = new CommentDialogMultiAdapter(new ArrayList<>());
        rvComment.setHasFixedSize(true);
        rvComment.setLayoutManager(new LinearLayoutManager(this));

        // Animations are switched off before the adapter is attached, so the many
        // notifyDataSetChanged calls below redraw rows without any animation.
        closeDefaultAnimator(rvComment);
        rvComment.setAdapter(commentDialogMultiAdapter);
        commentDialogMultiAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page counter goes up before the request is sent, and findCommentList reads
                // it to choose between appending and replacing the list.
                pageIndex++;
                getCommentList("");
            }
        });
        commentDialogMultiAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before the switch so the asynchronous reply response and the send listener
                // can still find this row after the click handler returns.
                comSendPosition = position;
                CommentEntity.DataBean mComments = (CommentEntity.DataBean) commentDialogMultiAdapter.getData().get(position);
                int type = mComments.getItemType();
                // 1: top-level comment, 2: sub comment, 3: load more replies, 5: collapse replies
                switch (type) {
                    // Tapping a top-level comment opens the reply dialog with isFirst true, so the
                    // reply's parentId becomes this comment's own id.
                    case 1: {
                        sendMsgDialog(view, true, true, mComments, comSendPosition);
                        // The hint is set after sendMsgDialog, because sendMsgDialog replaces
                        // inputTextMsgDialog with a new dialog.
                        inputTextMsgDialog.setHint("回复@:" + mComments.getCommentor());
                        break;
                    }
                    case 2: {
                        // Replying to a reply passes isFirst false, so the new reply takes the
                        // tapped reply's parentId and stays one level deep.
                        sendMsgDialog(view, true, false, mComments, comSendPosition);
                        inputTextMsgDialog.setHint("回复@:" + mComments.getCommentor());
                        break;
                    }
                    // Loads the next page of replies under the comment whose id this placeholder
                    // row carries; the response arrives in findCommentList with isMore true.
                    case 3: {
                        LinkedHashMap<String, Object> vpDataMap = new LinkedHashMap<>();
                        // The reply page number is kept per comment id; when checkIsNotNull
                        // accepts the stored value the next page is that value plus one, otherwise
                        // it starts at 1.
                        if (checkIsNotNull("" + comChildPageMap.get(mComments.getId()))) {
                            int index = comChildPageMap.get(mComments.getId()) + 1;
                            comChildPageMap.put("" + mComments.getId(), index);
                            vpDataMap.put("pageIndex", index);
                        } else {
                            comChildPageMap.put("" + mComments.getId(), 1);
                            vpDataMap.put("pageIndex", 1);
                        }
                        vpDataMap.put("infoId", id);
                        vpDataMap.put("pageSize", 10);
                        vpDataMap.put("parentId", mComments.getId());
                        // Passing true as the last argument sends the response to the isMore
                        // branch of findCommentList.
                        findCommentPresenter.getFindCommentListApi(SchoolCircleDetailActivity.this, vpDataMap, true);

                        break;
                    }
                    // Collapses the replies shown above this row and turns the row back into a
                    // load-replies row.
                    case 5: {

                        // Storing 0 makes the next expand click request page 0 + 1 = 1, so reply
                        // loading starts over.
                        comChildPageMap.put("" + mComments.getId(), 0);

                        List<CommentEntity.DataBean> list = commentDialogMultiAdapter.getData();

                        // Walks upward from the row above the collapse row, removing reply rows
                        // until it reaches the parent. For example, with [P(1), R1(2), R2(2),
                        // C(5)] and position 3, R2 and then R1 are removed, i reaches 0, and
                        // list.get(1), which is now C, becomes type 3.
                        for (int i = position - 1; i >= 0; i--) {
                            CommentEntity.DataBean mCommentsChildren = list.get(i);
                            if (mCommentsChildren.getItemType() == 2) {
                                list.remove(mCommentsChildren);
                            } else if (mCommentsChildren.getItemType() == 1) {
                                list.get(i + 1).setItemType(3);
                                break;
                            }
                        }
                        // The list was changed directly through getData, so the adapter has to be
                        // told to redraw everything.
                        commentDialogMultiAdapter.notifyDataSetChanged();
                    }
                }

            }
        });


    }

    /**
     * Runs refresh only after all presenters exist, because refresh goes through findPresenter and
     * findCommentPresenter.
     */
    @Override
    protected void initData() {
        findPresenter = new FindPresenter(this, this);
        findCommentPresenter = new FindCommentPresenter(this, this);
        favoritesPresenter = new FavoritesPresenter(this, this);
        praisePresenter = new PraisePresenter(this, this);


        refresh();
    }

    private void getDetailInfo() {
        LinkedHashMap<String, Object> vpDataMap = new LinkedHashMap<>();
        vpDataMap.put("id", id);
        findPresenter.getFindDetailApi(this, vpDataMap);
    }


    /**
     * Requests one page of comments at the current pageIndex with a page size of 10; parentId is
     * added only when checkIsNotNull accepts it, and every caller in this class passes an empty
     * string.
     */
    private void getCommentList(String parentId) {
        LinkedHashMap<String, Object> vpDataMap = new LinkedHashMap<>();
        vpDataMap.put("infoId", id);
        vpDataMap.put("pageIndex", pageIndex);
        vpDataMap.put("pageSize", 10);
        if (checkIsNotNull(parentId)) {
            vpDataMap.put("parentId", parentId);
        }

        findCommentPresenter.getFindCommentListApi(this, vpDataMap, false);
    }

    /**
     * Detail and comment requests go out separately, so findDetail and findCommentList can arrive
     * in either order.
     */
    private void refresh() {
        getDetailInfo();
        getCommentList("");
    }


    /**
     * isMore true carries one page of replies for the comment at comSendPosition; false carries a
     * page of top-level comments at pageIndex.
     */
    @Override
    public void findCommentList(CommentEntity mCommentEntity, boolean isMore) {
        List<CommentEntity.DataBean> tmp;
        if (isMore) {


            // Every returned reply is marked type 2 before insertion, so the adapter draws it as a
            // nested reply.
            for (int i = 0; i < mCommentEntity.getData().size(); i++) {
                mCommentEntity.getData().get(i).setItemType(2);

            }

            // Inserting at the load-replies row's position pushes that row below the new replies.
            // For example, with the loader at 1 and 10 replies returned, the replies fill 1 to 10
            // and the loader moves to 11 as type 3.
            commentDialogMultiAdapter.getData().addAll(comSendPosition, mCommentEntity.getData());
            // A short page means no more replies exist. With the loader at 1 and 4 replies, the
            // loader sits at 1 + 4 = 5 and becomes a collapse row (type 5).
            if (mCommentEntity.getData().size() < 10) {
                CommentEntity.DataBean c1 = commentDialogMultiAdapter.getData().get(comSendPosition + mCommentEntity.getData().size());
                c1.setItemType(5);
            }

            commentDialogMultiAdapter.notifyDataSetChanged();
        } else {

            // Each comment is expanded into its display rows: the comment as type 1, then a type 3
            // load-replies row when isParent is true, then a type 4 row.
            tmp = new ArrayList<>();
            for (int i = 0; i < mCommentEntity.getData().size(); i++) {
                mCommentEntity.getData().get(i).setItemType(1);
                tmp.add(mCommentEntity.getData().get(i));
                if (mCommentEntity.getData().get(i).isParent()) {
                    // The placeholder reuses the parent's id, because the type 3 click handler
                    // sends that id as parentId.
                    CommentEntity.DataBean cc = new CommentEntity.DataBean(3);
                    cc.setId(mCommentEntity.getData().get(i).getId());
                    tmp.add(cc);
                }
                tmp.add(new CommentEntity.DataBean(4));


            }
            // Page 1 replaces the whole list when it has rows; an empty first page only shows the
            // empty-comments text.
            if (pageIndex == 1) {
                if (tmp.size() > 0) {
                    commentDialogMultiAdapter.setList(tmp);
                    tvEmptyComment.setVisibility(View.GONE);
                } else {
                    tvEmptyComment.setVisibility(View.VISIBLE);
                }
            } else {
                // Later pages are appended after the rows already shown.
                commentDialogMultiAdapter.addData(tmp);
                commentDialogMultiAdapter.notifyDataSetChanged();
            }
            // Fewer than 10 top-level comments marks the end of paging, so load-more stops; a full
            // page lets the next scroll trigger onLoadMore.
            if (mCommentEntity.getData().size() < 10) {
                commentDialogMultiAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                commentDialogMultiAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    /**
     * After a top-level comment is sent the list is reloaded from page 1. A reply is not reloaded,
     * because sendMsgDialog already inserted it into the list locally.
     */
    @Override
    public void findCommentCommit(String mCommentEntity) {
        if (!mIsReply) {
            pageIndex = 1;
            getCommentList("");
        }
    }

    /**
     * Stores the detail for the toggle callbacks and fills the header, the text, the image grid
     * and the counters.
     */
    @Override
    public void findDetail(FindDetailEntity mFindDetailEntity) {
        this.mFindDetailEntity = mFindDetailEntity;


        //头像
        XfxImageLoader.getInstance().displayCircleImage(this, mFindDetailEntity.getHeadImg(), imgHeader, R.mipmap.default_avatar_plachode);
        //名称
        tvName.setText(mFindDetailEntity.getNickname());
        //时差
        tvTime.setText(mFindDetailEntity.getCreateDate());

        //内容
        tvContent.setText(mFindDetailEntity.getRemarks());
        //关闭
        rlGif.setVisibility(View.GONE);

        if (mFindDetailEntity.getFileList() != null && mFindDetailEntity.getFileList().size() != 0) {
            // The grid uses 2 columns when there are exactly 4 images, giving a 2 by 2 block, and
            // 3 columns for any other count; the adapter gets the same number.
            rvImg.setVisibility(View.VISIBLE);
            //图片
            MyImageGridAdapter imageSubGridAdapter = new MyImageGridAdapter(new ArrayList<>(), mFindDetailEntity.getFileList().size() == 4 ? 2 : 3);
            rvImg.setAdapter(imageSubGridAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, mFindDetailEntity.getFileList().size() == 4 ? 2 : 3);
            rvImg.setLayoutManager(gridLayoutManager);
            imageSubGridAdapter.setList(mFindDetailEntity.getFileList());
            imageSubGridAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                    Intent intent = new Intent(SchoolCircleDetailActivity.this, PreviewPicActivity.class);
                    // The preview screen gets the whole image list plus the tapped index so it can
                    // open on that image.
                    intent.putExtra("fileListEntityList", (Serializable) imageSubGridAdapter.getData());

                    intent.putExtra("currentPosition", position);
                    startActivity(intent);
                }
            });
        } else {
            rvImg.setVisibility(View.GONE);
        }


        //评论数量
        tvComment.setText(mFindDetailEntity.getCommentCount() + "");
        tvLikeNum.setText(mFindDetailEntity.getPraiseCount() + "");
        tvCollectionNum.setText(mFindDetailEntity.getCollectCount() + "");

        // canPraise or canCollect being true means the user has not liked or collected the post
        // yet, so the empty icon is shown.
        boolean canPraise = mFindDetailEntity.isCanPraise();
        boolean canCollect = mFindDetailEntity.isCanCollect();
        //点赞
        if (canPraise) {
            imgLike.setImageResource(R.mipmap.icon_unlike);
        } else {
            imgLike.setImageResource(R.mipmap.icon_like);
        }
        //收藏
        if (canCollect) {
            imgCollection.setImageResource(R.mipmap.icon_uncollection);


        } else {
            imgCollection.setImageResource(R.mipmap.icon_collection);
        }


    }

    /**
     * The list, add and delete results of FindView have no role on this screen, so these bodies
     * are empty.
     */
    @Override
    public void findList(FindEntity mFindEntity) {

    }

    @Override
    public void findMyList(FindEntity mFindEntity) {

    }

    @Override
    public void findAdd(String mFindEntity) {

    }

    @Override
    public void findDel(String mFindEntity) {

    }

    @Override
    public void favoritesList(FavoritesEntity entity) {

    }

    /**
     * Applies a successful favourite locally: the flag flips, the count goes up by one and the
     * icon changes, with no reload of the detail.
     */
    @Override
    public void favoritesAdd(Object entity) {
        mFindDetailEntity.setCanCollect(false);
        imgCollection.setImageResource(R.mipmap.icon_collection);
        mFindDetailEntity.setCollectCount(mFindDetailEntity.getCollectCount() + 1);
        tvCollectionNum.setText(mFindDetailEntity.getCollectCount() + "");

        // All four like and favourite values are returned together, so the screen that opened this
        // one can update its copy of the post; each later toggle overwrites the previous result.
        Intent intent = new Intent();
        intent.putExtra("canCollect", mFindDetailEntity.isCanCollect());
        intent.putExtra("collectCount", mFindDetailEntity.getCollectCount());
        intent.putExtra("canPraise", mFindDetailEntity.isCanPraise());
        intent.putExtra("praiseCount", mFindDetailEntity.getPraiseCount());

        setResult(RESULT_OK, intent);
    }

    /**
     * Mirror of favoritesAdd: sets canCollect back to true, lowers the count by one and returns
     * the same four extras.
     */
    @Override
    public void favoritesDel(Object entity) {
        mFindDetailEntity.setCanCollect(true);
        imgCollection.setImageResource(R.mipmap.icon_uncollection);
        mFindDetailEntity.setCollectCount(mFindDetailEntity.getCollectCount() - 1);
        tvCollectionNum.setText(mFindDetailEntity.getCollectCount() + "");

        Intent intent = new Intent();
        intent.putExtra("canCollect", mFindDetailEntity.isCanCollect());
        intent.putExtra("collectCount", mFindDetailEntity.getCollectCount());
        intent.putExtra("canPraise", mFindDetailEntity.isCanPraise());
        intent.putExtra("praiseCount", mFindDetailEntity.getPraiseCount());

        setResult(RESULT_OK, intent);
    }

    /**
     * Applies a successful like locally and returns the updated like and favourite state to the
     * caller.
     */
    @Override
    public void praiseAdd(Object entity) {
        mFindDetailEntity.setCanPraise(false);
        imgLike.setImageResource(R.mipmap.icon_like);
        mFindDetailEntity.setPraiseCount(mFindDetailEntity.getPraiseCount() + 1);
        tvLikeNum.setText(mFindDetailEntity.getPraiseCount() + "");

        Intent intent = new Intent();
        intent.putExtra("canCollect", mFindDetailEntity.isCanCollect());
        intent.putExtra("collectCount", mFindDetailEntity.getCollectCount());
        intent.putExtra("canPraise", mFindDetailEntity.isCanPraise());
        intent.putExtra("praiseCount", mFindDetailEntity.getPraiseCount());

        setResult(RESULT_OK, intent);
    }

    /**
     * Undoes a like locally by lowering the count by one and re-enabling canPraise, then returns
     * the state.
     */
    @Override
    public void praiseDel(Object entity) {
        mFindDetailEntity.setCanPraise(true);
        imgLike.setImageResource(R.mipmap.icon_unlike);
        mFindDetailEntity.setPraiseCount(mFindDetailEntity.getPraiseCount() - 1);
        tvLikeNum.setText(mFindDetailEntity.getPraiseCount() + "");
        Intent intent = new Intent();
        intent.putExtra("canCollect", mFindDetailEntity.isCanCollect());
        intent.putExtra("collectCount", mFindDetailEntity.getCollectCount());
        intent.putExtra("canPraise", mFindDetailEntity.isCanPraise());
        intent.putExtra("praiseCount", mFindDetailEntity.getPraiseCount());

        setResult(RESULT_OK, intent);
    }

    /**
     * Called by the presenters around each request to show or hide the shared loading dialog.
     */
    @Override
    public void showLoading() {
        dialogLoading();
    }


    @Override
    public void closeLoading() {
        dialogDismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }


    @OnClick({R.id.ll_collection, R.id.ll_comment_bottom, R.id.ll_like, R.id.ll_comment, R.id.tv_send2, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_like:
                // A click that fails the login check ends here without sending anything.
                if (!XfxUserHelper.getInstance().checkLogin(this)) {
                    return;
                }
                // Ignores taps made before findDetail has filled in the detail, because canPraise
                // is not known yet.
                if (mFindDetailEntity == null) {
                    return;
                }

                LinkedHashMap<String, Object> vpDataMap = new LinkedHashMap<>();
                vpDataMap.put("praiseId", id);
                vpDataMap.put("type", "socialInfo");
                // The current flag chooses the request: add a like when none exists yet, otherwise
                // remove it; praiseAdd or praiseDel then updates the screen.
                if (mFindDetailEntity.isCanPraise()) {
                    //点赞
                    praisePresenter.getPraisesAddApi(this, vpDataMap);

                } else {
                    //取消点赞
                    praisePresenter.getPraiseDelApi(this, vpDataMap);

                }
                break;

            // Same flow as the like case, using favoriteId and the favourites presenter.
            case R.id.ll_collection:
                if (!XfxUserHelper.getInstance().checkLogin(this)) {
                    return;
                }
                if (mFindDetailEntity == null) {
                    return;
                }
                LinkedHashMap<String, Object> vpDataMap1 = new LinkedHashMap<>();
                vpDataMap1.put("favoriteId", id);
                vpDataMap1.put("type", "socialInfo");
                if (mFindDetailEntity.isCanCollect()) {
                    //收藏
                    favoritesPresenter.getFavoritesAddApi(this, vpDataMap1);

                } else {
                    //取消收藏
                    favoritesPresenter.getFavoritesDelApi(this, vpDataMap1);

                }
                break;


            // These controls all open the dialog for a new top-level comment, with no anchor row
            // and position -1.
            case R.id.ll_comment:
            case R.id.ll_comment_bottom:
            case R.id.tv_send:
                //回复评论最底部
                if (!XfxUserHelper.getInstance().checkLogin(this)) {
                    return;
                }
                // isReply false means the sent text is posted with only infoId and remarks.
                sendMsgDialog(view, false, false, null, -1);
                break;


        }
    }

    /**
     * Reply page reached for each top-level comment id; 0 after a collapse, and a missing entry
     * means no reply page has been loaded yet.
     */
    private Map<String, Integer> comChildPageMap = new HashMap<>();


    /**
     * Current top-level comment page; starts at 1, goes up on load-more and is reset to 1 after a
     * new top-level comment is sent.
     */
    private int pageIndex = 1;

    /**
     * Set when text is sent and read in findCommentCommit to skip the reload after a reply.
     */
    private boolean mIsReply = false;

    /**
     * Rebuilt on every sendMsgDialog call, so its listener always holds the arguments of the
     * latest call.
     */
    private XfxInputTextMsgDialog inputTextMsgDialog;

    //滚动的高度
    private int offsetY;

    /**
     * Opens the input dialog for either a new comment or a reply to mComments. The send listener
     * captures isReply, isFirst and mComments from this call, while the insert position is read
     * from comSendPosition at send time.
     */
    private void sendMsgDialog(View anchorView, boolean isReply, boolean isFirst, CommentEntity.DataBean mComments, int position) {

        // Dismissing first also sets the field to null, so the null check below always builds a
        // fresh dialog with this call's arguments.
        dismissInputDialog();

        // The list is scrolled by the anchor's top offset, and the dialog's dismiss callback
        // scrolls back by the same amount.
        if (null != anchorView) {
            offsetY = anchorView.getTop();
            scrollLocation(offsetY);
        }

        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new XfxInputTextMsgDialog(this, R.style.dialog_center);

            inputTextMsgDialog.setmOnTextSendListener(new XfxInputTextMsgDialog.OnTextSendListener() {


                @Override
                public void onTextSend(String msg) {
                    // Saved before any request goes out, so findCommentCommit can tell whether the
                    // response belongs to a reply.
                    mIsReply = isReply;
                    if (isReply) {
                        //回复
                        CommentEntity.DataBean c = new CommentEntity.DataBean();
                        // The reply is added to the list as a type 2 row before the server
                        // confirms it, and the list is not reloaded afterwards.
                        c.setItemType(2);
                        c.setRemarks(msg);
                        c.setId(mComments.getId());
                        // A reply to a top-level comment uses that comment's id as its parent; a
                        // reply to a reply reuses the shared parent, so replies never go deeper
                        // than one level.
                        c.setParentId(isFirst ? mComments.getId() : mComments.getParentId());
                        c.setInfoId(mComments.getInfoId());
                        c.setTarget(mComments.getCreateAccountId());
                        c.setTargetName(mComments.getCommentor());
                        // The local row takes the cached user's name and avatar; when there is no
                        // cached user it shows a placeholder name and no avatar.
                        UserInfoEntity mUserInfoEntity = Hawk.get("user_info");
                        if (mUserInfoEntity != null) {
                            c.setCommentor(mUserInfoEntity.getNickname());
                            c.setHeadImg(mUserInfoEntity.getHeadImg());
                        } else {
                            c.setCommentor("未知用户");
                        }
                        // The current time is passed to XfxTimeUtils with a date pattern to give
                        // the local row its time text.
                        c.setCreateDate(XfxTimeUtils.formatTimeDifference(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

                        //父评论
                        if (mComments.isParent()) {
                            //让adpater刷新数据源
                            commentDialogMultiAdapter.getData().add(comSendPosition + 1, c);
                            // The new row sits directly below the tapped row, and the list scrolls
                            // there so the user sees it.
                            commentDialogMultiAdapter.notifyDataSetChanged();
                            rvComment.smoothScrollToPosition(comSendPosition + 1);
                        } else {
                            //子评论的子评论
                            commentDialogMultiAdapter.getData().add(comSendPosition + 1, c);
                            commentDialogMultiAdapter.notifyDataSetChanged();
                            rvComment.smoothScrollToPosition(comSendPosition + 1);

                        }
                        LinkedHashMap<String, Object> vpDataMap1 = new LinkedHashMap<>();
                        vpDataMap1.put("infoId", id);//资讯的ID
                        vpDataMap1.put("remarks", msg);

                        // The parentId sent to the server follows the same rule as the locally
                        // built row, so the row and the stored reply match.
                        if (isFirst) {
                            vpDataMap1.put("parentId", mComments.getId());
                        } else {
                            vpDataMap1.put("parentId", mComments.getParentId());
                        }
                        vpDataMap1.put("target", mComments.getCreateAccountId());
                        // The result arrives in findCommentCommit, which reloads nothing for a
                        // reply because mIsReply is true.
                        findCommentPresenter.getFindCommentCommitApi(SchoolCircleDetailActivity.this, vpDataMap1);

                    } else {
                        //添加评论
                        LinkedHashMap<String, Object> vpDataMap1 = new LinkedHashMap<>();
                        // A top-level comment is not added locally; findCommentCommit reloads page
                        // 1 so the server's copy appears.
                        vpDataMap1.put("infoId", id);//资讯的ID
                        vpDataMap1.put("remarks", msg);
                        findCommentPresenter.getFindCommentCommitApi(SchoolCircleDetailActivity.this, vpDataMap1);

                    }


                }


                // Undoes the scroll that sendMsgDialog applied when the dialog opened.
                @Override
                public void dismiss() {
                    //还原滑动位置或者滚动位置
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }


    /**
     * Closes and drops any current dialog so the next one is built fresh.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            // cancel is called even when the dialog is not showing, and the field is then cleared.
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * Any exception from the scroll is caught and printed instead of being thrown.
     */
    public void scrollLocation(int dy) {
        try {
            rvComment.smoothScrollBy(0, dy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭默认动画
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        // A null list is ignored; otherwise the list's item animator is expected to be a
        // SimpleItemAnimator, which the cast below needs.
        if (recyclerView == null) {
            return;
        }
        // Zero durations plus the disabled change animations make rows swap instantly during the
        // frequent full refreshes.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
