/*
 * Shows one social post with its author, images, praise and favourite counts, and a paged,
 * threaded comment list, and lets a logged-in user praise, favourite, comment and reply. initData
 * builds four presenters and calls refresh, which requests the post detail and the first page of
 * top-level comments; results come back through the FindView, FindCommentView, FavoritesView and
 * PraiseView callbacks. The comment list is one flat adapter list in which item types mark rows: 1
 * top-level comment, 2 reply, 3 expand-replies row, 4 row appended after each top-level block, 5
 * collapse row. Child reply pages are tracked per parent id, and each praise or favourite change
 * refreshes the activity result extras.
 */
package com.edu.xfx.member.ui.find;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
 * Because it implements four presenter view interfaces, callbacks it does not use are left empty.
 */
public class FindDetailActivity extends BaseActivity implements FindView, FindCommentView, FavoritesView, PraiseView {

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
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_like)
    LinearLayout llLike;

    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_collection_num)
    TextView tvCollectionNum;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.img_like)
    ImageView imgLike;

    @BindView(R.id.rl_gif)
    CardView rlGif;
    @BindView(R.id.img_gif)
    ImageView imgGif;
    @BindView(R.id.tv_empty_comment)
    TextView tvEmptyComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    /**
     * Post id from the launching intent's "id" extra; it is sent in every detail, comment, praise
     * and favourite request.
     */
    private String id;
    /**
     * Set on each send from the input dialog so findCommentCommit can tell a reply, already
     * inserted locally, from a top-level comment that needs a list reload.
     */
    private boolean mIsReply = false;
    private FindPresenter findPresenter;
    private FindCommentPresenter findCommentPresenter;
    private FavoritesPresenter favoritesPresenter;
    private PraisePresenter praisePresenter;
    /**
     * Null until findDetail runs; the praise and favourite handlers read and mutate it, and the
     * click handlers return early while it is null.
     */
    private FindDetailEntity mFindDetailEntity;

    /**
     * Maps a top-level comment id to the last reply page requested for it; it is reset to 0 on
     * collapse, so the next expand requests page 0 + 1 = 1.
     */
    private Map<String, Integer> comChildPageMap = new HashMap();
    private XfxRecyclerViewUtil mRecyclerViewUtil;
    private CommentDialogMultiAdapter commentDialogMultiAdapter;
    /**
     * One-based page of top-level comments; page 1 replaces the list and later pages append.
     */
    private int pageIndex = 1;
    /**
     * Top of the tapped view, stored so the list can scroll by it when the input dialog opens and
     * by its negative when the dialog is dismissed.
     */
    private int offsetY;
    /**
     * Adapter position of the last tapped comment row; reply pages are inserted at it and locally
     * added replies go right after it, so it must not change between the tap and the callback.
     */
    private int comSendPosition;
    private XfxInputTextMsgDialog inputTextMsgDialog;

    @Override
    protected void initViews() {
        titleBar.setTitle("详情");

        id = getIntent().getStringExtra("id");

        // The scroll listener attached here works on rvComment.
        mRecyclerViewUtil = new XfxRecyclerViewUtil();
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(rvComment);
        }

        // The adapter starts empty and is filled by findCommentList; disabling the default
        // animator first keeps the frequent notifyDataSetChanged calls from animating every row.
        commentDialogMultiAdapter = new CommentDialogMultiAdapter(new ArrayList<>());
        rvComment.setHasFixedSize(true);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        closeDefaultAnimator(rvComment);
        rvComment.setAdapter(commentDialogMultiAdapter);

        commentDialogMultiAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so findCommentList sees pageIndex
                // greater than 1 and appends instead of replacing.
                pageIndex++;
                getCommentList("");
            }
        });

        commentDialogMultiAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the switch because the reply dialog and the reply-page callback
                // both read comSendPosition, not the local position.
                comSendPosition = position;

                CommentEntity.DataBean mComments = (CommentEntity.DataBean) commentDialogMultiAdapter.getData().get(position);

                switch (mComments.getItemType()) {
                    // Type 1 is a top-level comment, so isFirst is true and the reply's parentId
                    // will be this comment's own id; the hint is set after sendMsgDialog because
                    // that call creates the dialog.
                    case 1:
                        sendMsgDialog(view, true, true, mComments, comSendPosition);
                        inputTextMsgDialog.setHint("回复@:" + mComments.getCommentor());
                        break;
                    // Type 2 is a reply; isFirst false makes the new reply reuse this reply's
                    // parentId, keeping it in the same thread.
                    case 2:
                        sendMsgDialog(view, true, false, mComments, comSendPosition);
                        inputTextMsgDialog.setHint("回复@:" + mComments.getCommentor());
                        break;
                    // Type 3 is the expand row, whose id is its parent comment's id; the request
                    // uses that id as parentId and passes true so findCommentList treats the
                    // result as a reply page.
                    case 3:
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();

                        // If checkIsNotNull accepts the stored page for this parent the next page
                        // is asked for, otherwise page 1 is recorded and requested.
                        if (checkIsNotNull("" + comChildPageMap.get(mComments.getId()))) {
                            int cuttentPage = comChildPageMap.get(mComments.getId()) + 1;
                            comChildPageMap.put("" + mComments.getId(), cuttentPage);
                            map.put("pageIndex", cuttentPage);
                        } else {
                            comChildPageMap.put("" + mComments.getId(), 1);
                            map.put("pageIndex", 1);
                        }

                        map.put("infoId", id);
                        map.put("pageSize", 10);
                        map.put("parentId", mComments.getId());

                        findCommentPresenter.getFindCommentListApi(FindDetailActivity.this, map, true);
                        break;
                    // Type 5 collapses a thread: the page counter is reset, then the loop walks
                    // upward removing every reply until it reaches the parent comment.
                    case 5:
                        comChildPageMap.put("" + mComments.getId(), 0);

                        List<CommentEntity.DataBean> mCommentList = commentDialogMultiAdapter.getData();
                        for (int i = position - 1; i >= 0; i--) {
                            CommentEntity.DataBean bean = mCommentList.get(i);
                            if (bean.getItemType() == 2) {
                                // Removing while walking downward in index keeps the indexes still
                                // to visit valid, since only later entries shift.
                                mCommentList.remove(bean);
                            } else if (bean.getItemType() == 1) {
                                // After the removals the clicked collapse row sits right below the
                                // parent; for example parent at 4, replies at 5 and 6, collapse
                                // row at 7: both replies go, the row moves to 5 and becomes an
                                // expand row again.
                                mCommentList.get(i + 1).setItemType(3);
                                break;
                            }
                        }
                        commentDialogMultiAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_find_detail;
    }

    @Override
    protected void initData() {
        findPresenter = new FindPresenter(this, this);
        findCommentPresenter = new FindCommentPresenter(this, this);
        favoritesPresenter = new FavoritesPresenter(this, this);
        praisePresenter = new PraisePresenter(this, this);

        // Presenters must exist before refresh because both requests go through them.
        refresh();
    }


    private void getDetailInfo() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("id", id);
        findPresenter.getFindDetailApi(this, map);
    }

    /**
     * Builds a request for the current page of 10 comments; parentId is added only when
     * checkIsNotNull accepts it, and the empty string passed by the callers is used for top-level
     * pages.
     */
    private void getCommentList(String parentId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("infoId", id);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 10);
        if (checkIsNotNull(parentId)) {
            map.put("parentId", parentId);
        }

        // The false flag makes findCommentList treat the answer as a top-level page.
        findCommentPresenter.getFindCommentListApi(this, map, false);
    }

    private void refresh() {
        getDetailInfo();
        getCommentList("");
    }

    @Override
    public void findList(FindEntity results) {

    }

    @Override
    public void findMyList(FindEntity results) {

    }

    /**
     * Fills the header from the detail and keeps the entity so later praise and favourite toggles
     * can update its counts in place.
     */
    @Override
    public void findDetail(FindDetailEntity results) {
        mFindDetailEntity = results;
        XfxImageLoader.getInstance().displayCircleImage(this, results.getHeadImg(), imgHeader, R.mipmap.default_avatar_plachode);

        tvName.setText(results.getNickname());
        tvTime.setText(results.getCreateDate());
        tvContent.setText(results.getRemarks());

        // The GIF card is always hidden here; images go to the grid instead.
        rlGif.setVisibility(View.GONE);
        if (results.getFileList() == null || results.getFileList().size() == 0) {
            rvImg.setVisibility(View.GONE);
        } else {
            rvImg.setVisibility(View.VISIBLE);

            // Exactly 4 images use 2 columns to form a 2 by 2 block; any other count uses 3
            // columns, and the adapter and layout manager get the same value.
            MyImageGridAdapter imageSubGridAdapter = new MyImageGridAdapter(new ArrayList<>(), results.getFileList().size() == 4 ? 2 : 3);
            rvImg.setAdapter(imageSubGridAdapter);
            rvImg.setLayoutManager(new GridLayoutManager(this, results.getFileList().size() == 4 ? 2 : 3));
            imageSubGridAdapter.setList(results.getFileList());

            imageSubGridAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    Intent intent = new Intent(FindDetailActivity.this, PreviewPicActivity.class);
                    // The whole image list and tapped index go to the preview screen, which
                    // requires the list to be Serializable at runtime.
                    intent.putExtra("fileListEntityList", (Serializable) imageSubGridAdapter.getData());
                    intent.putExtra("currentPosition", position);
                    startActivity(intent);
                }
            });
        }

        // The count is shown in tvComment rather than tvCommentNum.
        tvComment.setText("" + results.getCommentCount());
        tvLikeNum.setText("" + results.getPraiseCount());
        tvCollectionNum.setText("" + results.getCollectCount());

        boolean canPraise = results.isCanPraise();
        boolean canCollect = results.isCanCollect();

        // canPraise true means the user has not praised yet, so the empty icon is shown; the same
        // holds for canCollect and the favourite icon.
        if (canPraise) {
            imgLike.setImageResource(R.mipmap.icon_unlike);
        } else {
            imgLike.setImageResource(R.mipmap.icon_like);
        }

        if (canCollect) {
            imgCollection.setImageResource(R.mipmap.icon_uncollection);
        } else {
            imgCollection.setImageResource(R.mipmap.icon_collection);
        }
    }

    @Override
    public void favoritesList(FavoritesEntity results) {

    }


    /**
     * The server confirmed the add, so the local entity is flipped to not collectable and its
     * count raised by one instead of reloading the detail.
     */
    @Override
    public void favoritesAdd(Object results) {
        mFindDetailEntity.setCanCollect(false);
        imgCollection.setImageResource(R.mipmap.icon_collection);
        mFindDetailEntity.setCollectCount(mFindDetailEntity.getCollectCount() + 1);
        tvCollectionNum.setText("" + mFindDetailEntity.getCollectCount());

        // Each change replaces the activity result with all four current values, so whoever
        // started this screen gets the latest praise and favourite state whenever it finishes.
        Intent intent = new Intent();
        intent.putExtra("canCollect", mFindDetailEntity.isCanCollect());
        intent.putExtra("collectCount", mFindDetailEntity.getCollectCount());
        intent.putExtra("canPraise", mFindDetailEntity.isCanPraise());
        intent.putExtra("praiseCount", mFindDetailEntity.getPraiseCount());
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Mirror of favoritesAdd: the entity becomes collectable again and its count drops by one.
     */
    @Override
    public void favoritesDel(Object results) {
        mFindDetailEntity.setCanCollect(true);
        imgCollection.setImageResource(R.mipmap.icon_uncollection);
        mFindDetailEntity.setCollectCount(mFindDetailEntity.getCollectCount() - 1);
        tvCollectionNum.setText("" + mFindDetailEntity.getCollectCount());

        Intent intent = new Intent();
        intent.putExtra("canCollect", mFindDetailEntity.isCanCollect());
        intent.putExtra("collectCount", mFindDetailEntity.getCollectCount());
        intent.putExtra("canPraise", mFindDetailEntity.isCanPraise());
        intent.putExtra("praiseCount", mFindDetailEntity.getPraiseCount());
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Same pattern as favoritesAdd for praise: canPraise goes false and the count rises by one.
     */
    @Override
    public void praiseAdd(Object results) {
        mFindDetailEntity.setCanPraise(false);
        imgLike.setImageResource(R.mipmap.icon_like);
        mFindDetailEntity.setPraiseCount(mFindDetailEntity.getPraiseCount() + 1);
        tvLikeNum.setText("" + mFindDetailEntity.getPraiseCount());

        Intent intent = new Intent();
        intent.putExtra("canCollect", mFindDetailEntity.isCanCollect());
        intent.putExtra("collectCount", mFindDetailEntity.getCollectCount());
        intent.putExtra("canPraise", mFindDetailEntity.isCanPraise());
        intent.putExtra("praiseCount", mFindDetailEntity.getPraiseCount());
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Undoes a praise locally: canPraise goes true and the count drops by one.
     */
    @Override
    public void praiseDel(Object results) {
        mFindDetailEntity.setCanPraise(true);
        imgLike.setImageResource(R.mipmap.icon_unlike);
        mFindDetailEntity.setPraiseCount(mFindDetailEntity.getPraiseCount() - 1);
        tvLikeNum.setText("" + mFindDetailEntity.getPraiseCount());

        Intent intent = new Intent();
        intent.putExtra("canCollect", mFindDetailEntity.isCanCollect());
        intent.putExtra("collectCount", mFindDetailEntity.getCollectCount());
        intent.putExtra("canPraise", mFindDetailEntity.isCanPraise());
        intent.putExtra("praiseCount", mFindDetailEntity.getPraiseCount());
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void findAdd(String results) {

    }

    @Override
    public void findDel(String results) {

    }

    /**
     * A top-level comment is not in the list yet, so page 1 is reloaded to show it; a reply was
     * already inserted by onTextSend, so no reload is done.
     */
    @Override
    public void findCommentCommit(String result) {
        if (!mIsReply) {
            pageIndex = 1;
            getCommentList("");
        }
    }

    @Override
    public void findCommentList(CommentEntity results, boolean isChildLoad) {
        // Reply page: every entry becomes type 2 and is inserted at comSendPosition, the expand
        // row's index, which pushes that row below the new replies.
        if (isChildLoad) {
            for (int i = 0; i < results.getData().size(); i++) {
                results.getData().get(i).setItemType(2);
            }

            commentDialogMultiAdapter.getData().addAll(comSendPosition, results.getData());

            // Fewer than 10 replies means the last page, so the pushed row becomes a collapse row;
            // for example row at 7 and 3 replies: replies take 7 to 9 and the row at 10 becomes
            // type 5.
            if (results.getData().size() < 10) {
                commentDialogMultiAdapter.getData().get(comSendPosition + results.getData().size()).setItemType(5);
            }
            commentDialogMultiAdapter.notifyDataSetChanged();
        } else {
            // Top-level page: each comment becomes type 1, followed by an expand row carrying its
            // id when isParent is true, then a type 4 row.
            List<CommentEntity.DataBean> mElements = new ArrayList<>();
            for (int i = 0; i < results.getData().size(); i++) {
                results.getData().get(i).setItemType(1);
                mElements.add(results.getData().get(i));

                if (results.getData().get(i).isParent()) {
                    CommentEntity.DataBean mCommentModule = new CommentEntity.DataBean(3);
                    mCommentModule.setId(results.getData().get(i).getId());
                    mElements.add(mCommentModule);
                }
                CommentEntity.DataBean mCommentBottom = new CommentEntity.DataBean(4);
                mElements.add(mCommentBottom);
            }

            // Page 1 replaces the whole list; an empty first page only shows the empty-comment
            // text.
            if (pageIndex == 1) {
                if (mElements.size() > 0) {
                    commentDialogMultiAdapter.setList(mElements);
                    tvEmptyComment.setVisibility(View.GONE);
                } else {
                    tvEmptyComment.setVisibility(View.VISIBLE);
                }
            } else {
                commentDialogMultiAdapter.addData(mElements);
                commentDialogMultiAdapter.notifyDataSetChanged();
            }

            // The threshold 10 matches pageSize, so a short page ends paging and a full page
            // allows another load.
            if (results.getData().size() < 10) {
                commentDialogMultiAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                commentDialogMultiAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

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

    /**
     * The comment buttons and send text open a top-level comment dialog; praise and favourite
     * choose add or delete from the entity's current flags, all only after the login check passes.
     */
    @OnClick({R.id.ll_collection, R.id.tv_send, R.id.ll_comment, R.id.ll_like, R.id.ll_comment_bottom, R.id.ll_like_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_comment:
            case R.id.ll_comment_bottom:
            case R.id.tv_send:
                if (XfxUserHelper.getInstance().checkLogin(this)) {
                    sendMsgDialog(view, false, false, null, -1);
                }
                break;
            case R.id.ll_like:
                if (XfxUserHelper.getInstance().checkLogin(this)) {
                    // Clicks before the detail has loaded are ignored, since the add-or-delete
                    // choice depends on it.
                    if (mFindDetailEntity == null) {
                        return;
                    }

                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    map.put("praiseId", id);
                    map.put("type", "socialInfo");

                    if (mFindDetailEntity.isCanPraise()) {
                        praisePresenter.getPraisesAddApi(this, map);
                    } else {
                        praisePresenter.getPraiseDelApi(this, map);
                    }
                }
                break;
            case R.id.ll_collection:
                if (XfxUserHelper.getInstance().checkLogin(this)) {
                    if (mFindDetailEntity == null) {
                        return;
                    }

                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    map.put("favoriteId", id);
                    map.put("type", "socialInfo");

                    if (mFindDetailEntity.isCanCollect()) {
                        favoritesPresenter.getFavoritesAddApi(this, map);
                    } else {
                        favoritesPresenter.getFavoritesDelApi(this, map);
                    }
                }
                break;
        }
    }

    /**
     * Opens the input dialog for a top-level comment (isReply false) or a reply to mComments; the
     * dialog is destroyed and rebuilt on each call so its listener captures this call's arguments.
     */
    private void sendMsgDialog(View view, final boolean isReply, final boolean isFirst, final CommentEntity.DataBean mComments, final int position) {
        dismissInputDialog();

        if (view != null) {
            // Scrolling the list by the tapped view's top moves that row up toward the dialog;
            // dismiss scrolls back by the same amount.
            offsetY = view.getTop();
            //根据view 距离顶部的位置滑动列表
            scrollLocation(offsetY);
        }

        // dismissInputDialog has just set the field to null, so a new dialog is built here on
        // every call.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new XfxInputTextMsgDialog(this, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new XfxInputTextMsgDialog.OnTextSendListener() {

                @Override
                public void onTextSend(String msg) {
                    mIsReply = isReply;

                    if (isReply) {
                        // The reply is shown at once as a local type 2 row built from the target
                        // comment and the user stored under "user_info", falling back to a
                        // placeholder name when none is stored.
                        CommentEntity.DataBean mCommentEntity = new CommentEntity.DataBean();
                        mCommentEntity.setItemType(2);
                        mCommentEntity.setRemarks(msg);
                        mCommentEntity.setId(mComments.getId());
                        mCommentEntity.setParentId(mComments.getParentId());

                        mCommentEntity.setInfoId(mComments.getInfoId());
                        mCommentEntity.setTarget(mComments.getCreateAccountId());
                        mCommentEntity.setTargetName(mComments.getCommentor());

                        UserInfoEntity mUserModuleEntity = Hawk.get("user_info");
                        if (mUserModuleEntity != null) {
                            mCommentEntity.setCommentor(mUserModuleEntity.getNickname());
                            mCommentEntity.setHeadImg(mUserModuleEntity.getHeadImg());
                        } else {
                            mCommentEntity.setCommentor("未知用户");
                        }
                        mCommentEntity.setCreateDate(XfxTimeUtils.formatTimeDifference(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

                        if (mComments.isParent()) {
                            // The row goes right after the tapped comment at comSendPosition + 1,
                            // and the list scrolls to it.
                            commentDialogMultiAdapter.getData().add((comSendPosition + 1), mCommentEntity);
                            commentDialogMultiAdapter.notifyDataSetChanged();
                            rvComment.smoothScrollToPosition(comSendPosition + 1);
                        } else {
                            commentDialogMultiAdapter.getData().add((comSendPosition + 1), mCommentEntity);
                            commentDialogMultiAdapter.notifyDataSetChanged();
                            rvComment.smoothScrollToPosition(comSendPosition + 1);
                        }

                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        map.put("infoId", id);
                        map.put("remarks", msg);

                        // A reply to a top-level comment uses that comment's id as parentId; a
                        // reply to a reply reuses its parentId, so threads stay one level deep.
                        if (isFirst) {
                            map.put("parentId", mComments.getId());
                        } else {
                            map.put("parentId", mComments.getParentId());
                        }

                        // target is the account id of the comment being answered.
                        map.put("target", mComments.getCreateAccountId());

                        findCommentPresenter.getFindCommentCommitApi(FindDetailActivity.this, map);
                    } else {
                        // Top-level comment: only post id and text are sent, and findCommentCommit
                        // reloads page 1 afterwards.
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        map.put("infoId", id);
                        map.put("remarks", msg);
                        findCommentPresenter.getFindCommentCommitApi(FindDetailActivity.this, map);
                    }
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }

        showInputTextMsgDialog();
    }

    /**
     * Dismisses a showing dialog, cancels it and drops the reference so the next sendMsgDialog
     * builds a fresh one.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * 将一个Y 轴像素值作为传入，执行列表的平滑滑动
     */
    public void scrollLocation(int y) {
        try {
            rvComment.smoothScrollBy(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关掉RecyclerView 的默认刷新动画效果
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

}
