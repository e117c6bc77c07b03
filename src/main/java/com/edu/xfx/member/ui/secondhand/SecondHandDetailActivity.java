/*
 * Shows one second-hand listing with its seller, prices, pictures, like and favourite counts and a
 * paged, threaded comment list, and lets a logged-in user like, favourite, comment, reply or call
 * the seller. The activity is the view for four presenters: it builds request maps, calls a
 * presenter, and the matching callback writes the result into the widgets and into the cached
 * detail entity. Comments are kept as one flat adapter list in which the item type marks each
 * row's role (1 top-level comment, 2 reply, 3 load-replies row, 4 separator, 5 collapse row), and
 * each parent's reply paging lives in a shared map. The detail and the first comment page are
 * requested together once the presenters exist.
 */
package com.edu.xfx.member.ui.secondhand;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import com.edu.xfx.member.adapter.MyImageLineAdapter;
import com.edu.xfx.member.api.presenter.FavoritesPresenter;
import com.edu.xfx.member.api.presenter.PraisePresenter;
import com.edu.xfx.member.api.presenter.SecondHandCommentPresenter;
import com.edu.xfx.member.api.presenter.SecondHandPresenter;
import com.edu.xfx.member.api.views.FavoritesView;
import com.edu.xfx.member.api.views.PraiseView;
import com.edu.xfx.member.api.views.SecondHandCommentView;
import com.edu.xfx.member.api.views.SecondHandView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.CommentEntity;
import com.edu.xfx.member.entity.FavoritesEntity;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.entity.SecondDetailEntity;
import com.edu.xfx.member.entity.SecondHandEntity;
import com.edu.xfx.member.entity.UserInfoEntity;
import com.edu.xfx.member.ui.schoolcircle.PreviewPicActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxRecyclerViewUtil;
import com.edu.xfx.member.utils.XfxTimeUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxInputTextMsgDialog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SecondHandDetailActivity extends BaseActivity implements SecondHandView, SecondHandCommentView, FavoritesView, PraiseView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_view_count)
    TextView tvViewCount;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.tv_collection_num)
    TextView tvCollectionNum;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_empty_comment)
    TextView tvEmptyComment;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.img_gif)
    ImageView imgGif;
    @BindView(R.id.rl_gif)
    CardView rlGif;

    /**
     * Requests the listing detail; its answer arrives in secondHandDetail.
     */
    private SecondHandPresenter secondHandPresenter;
    /**
     * Used both for top-level comment pages (isChildLoadMore false) and for reply pages under one
     * parent (true), plus posting comments and replies.
     */
    private SecondHandCommentPresenter secondHandCommentPresenter;
    private MyImageLineAdapter imageSubLineAdapter;

    private CommentDialogMultiAdapter commentDialogMultiAdapter;
    /**
     * Last reply page fetched per parent comment id; 0 after a collapse row resets it, and it is
     * emptied when a new top-level comment is posted.
     */
    private Map<String, Integer> comChildPageMap = new HashMap<>();
    /**
     * Records whether the last sent text was a reply, so secondHandCommit knows whether to reload
     * the list.
     */
    private boolean mIsReply = false;

    private FavoritesPresenter favoritesPresenter;
    private PraisePresenter praisePresenter;

    /**
     * Null until the detail callback runs; the phone, like and favourite handlers return early
     * while it is null, and the like and favourite callbacks update it in place instead of
     * refetching.
     */
    private SecondDetailEntity mSecondDetailEntity;

    private XfxInputTextMsgDialog inputTextMsgDialog;

    private XfxRecyclerViewUtil mRecyclerViewUtil;

    /**
     * Adapter position of the last tapped comment row; the reply-page callback inserts at it, and
     * the reply dialog inserts one row below it.
     */
    private int comSendPosition;

    /**
     * Page of top-level comments, starting at 1, raised by the load-more listener and set back to
     * 1 after a top-level comment is posted.
     */
    private int pageIndex = 1;

    private String id;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_second_hand_detail;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("详情");
        titleBar.setRightTitle("电话联系");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The seller's phone is only known once the detail has loaded, so taps before that
                // do nothing.
                if (mSecondDetailEntity == null) {
                    return;
                }
                XfxPhoneUtils.callPhone(SecondHandDetailActivity.this, mSecondDetailEntity.getPhone(), "确定致电卖方?");
            }
        });
        // The listing id from the launching intent is the key for the detail, comment, favourite
        // and praise requests.
        id = getIntent().getStringExtra("id");
        //列表
        imageSubLineAdapter = new MyImageLineAdapter(new ArrayList<>());
        rvImg.setLayoutManager(new LinearLayoutManager(this));
        rvImg.setAdapter(imageSubLineAdapter);
        imageSubLineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<FileListEntity> data = imageSubLineAdapter.getData();
                Intent intent = new Intent(SecondHandDetailActivity.this, PreviewPicActivity.class);
                // The whole picture list and the tapped index go to the preview screen so it can
                // page through every image starting at the one tapped.
                intent.putExtra("fileListEntityList", (Serializable) data);
                intent.putExtra("currentPosition", position);
                startActivity(intent);
            }
        });

        mRecyclerViewUtil = new XfxRecyclerViewUtil();
        mRecyclerViewUtil.initScrollListener(rvComment);

        commentDialogMultiAdapter = new CommentDialogMultiAdapter(new ArrayList<>());
        rvComment.setHasFixedSize(true);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // Zeroes item animations so the frequent notifyDataSetChanged calls on this list redraw
        // without animating rows.
        closeDefaultAnimator(rvComment);
        rvComment.setAdapter(commentDialogMultiAdapter);
        commentDialogMultiAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request, so the callback sees pageIndex
                // above 1 and appends rather than replacing the list.
                pageIndex++;
                getCommentList("");
            }
        });

        commentDialogMultiAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored in the field before branching because the reply dialog and the reply-page
                // callback both read this position later, after the asynchronous request returns.
                comSendPosition = position;
                CommentEntity.DataBean dataBean = (CommentEntity.DataBean) commentDialogMultiAdapter.getData().get(position);
                switch (dataBean.getItemType()) {
                    case 1:
                        // Tapping a top-level comment opens a reply whose parent is that comment;
                        // the hint is set after sendMsgDialog because that call discards any old
                        // dialog and builds a new one.
                        sendMsgDialog(view, true, true, dataBean, comSendPosition);
                        inputTextMsgDialog.setHint("回复@:" + dataBean.getCommentor());
                        break;
                    case 2:
                        // Tapping a reply opens a reply in the same thread, using the tapped
                        // reply's own parent as parent.
                        sendMsgDialog(view, true, false, dataBean, comSendPosition);
                        inputTextMsgDialog.setHint("回复@:" + dataBean.getCommentor());
                        break;
                    case 3:
                        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                        // When this check passes the stored page is incremented, so a 0 left by a
                        // collapse row requests page 1 and a stored 1 requests page 2; otherwise
                        // page 1 is recorded and requested.
                        if (checkIsNotNull(comChildPageMap.get(dataBean.getId()) + "")) {
                            int index = comChildPageMap.get(dataBean.getId());
                            index++;
                            comChildPageMap.put(dataBean.getId() + "", index);
                            hashMap.put("pageIndex", index);
                        } else {
                            comChildPageMap.put(dataBean.getId() + "", 1);
                            hashMap.put("pageIndex", 1);
                        }
                        hashMap.put("infoId", id);
                        hashMap.put("pageSize", 10);
                        hashMap.put("parentId", dataBean.getId());
                        // Passing true makes the callback treat the result as replies to splice in
                        // at comSendPosition.
                        secondHandCommentPresenter.getSecondHandCommentListApi(SecondHandDetailActivity.this, hashMap, true);
                        break;
                    case 5:
                        //关闭分页标记
                        comChildPageMap.put(dataBean.getId() + "", 0);
                        List<CommentEntity.DataBean> sourceBeanList = commentDialogMultiAdapter.getData();
                        // Walks upward from the collapse row, deleting every reply row until the
                        // parent comment is reached; the row directly after the parent, which is
                        // the former collapse row, turns back into a load-replies row.
                        for (int i = position - 1; i >= 0; i--) {
                            CommentEntity.DataBean sourceBean = sourceBeanList.get(i);
                            if (sourceBean.getItemType() == 2) {
                                sourceBeanList.remove(sourceBean);
                            } else if (sourceBean.getItemType() == 1) {//一级评论
                                sourceBeanList.get(i + 1).setItemType(3);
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
    protected void initData() {
        secondHandPresenter = new SecondHandPresenter(SecondHandDetailActivity.this, this);
        secondHandCommentPresenter = new SecondHandCommentPresenter(SecondHandDetailActivity.this, this);
        favoritesPresenter = new FavoritesPresenter(SecondHandDetailActivity.this, this);
        praisePresenter = new PraisePresenter(SecondHandDetailActivity.this, this);
        // Runs after the presenters above exist, because refresh sends requests through them.
        refresh();
    }

    private void refresh() {
        getDetailInfo();
        getCommentList("");
    }

    private void getDetailInfo() {
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        hashMap.put("id", id);
        secondHandPresenter.getSecondHandDetailApi(this, hashMap);
    }

    private void getCommentList(String parentId) {
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        hashMap.put("infoId", id);
        hashMap.put("pageIndex", pageIndex);
        hashMap.put("pageSize", 10);
        // An empty parent id leaves parentId out, which requests top-level comments; every call
        // here passes an empty string.
        if (checkIsNotNull(parentId)) {
            hashMap.put("parentId", parentId);
        }
        secondHandCommentPresenter.getSecondHandCommentListApi(this, hashMap, false);
    }

    @Override
    public void secondHandList(SecondHandEntity entity) {

    }

    @Override
    public void secondHandMyList(SecondHandEntity entity) {

    }

    @Override
    public void secondHandDetail(SecondDetailEntity dataBean) {
        mSecondDetailEntity = dataBean;
        XfxImageLoader.getInstance().displayCircleImage(this, dataBean.getHeadImg(), imgHeader, R.mipmap.default_avatar_plachode);
        tvName.setText(dataBean.getNickname());
        tvTime.setText(dataBean.getCreateDate());
        tvPrice.setText("¥" + dataBean.getSellPrice());
        tvOldPrice.setText("¥" + dataBean.getOriginalPrice());
        // Sets the strike-through and anti-alias flags on the original price so it reads as the
        // crossed-out former price.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvTitle.setText(dataBean.getName());
        tvContent.setText(dataBean.getRemarks());
        tvSchool.setText(dataBean.getEduAgencyName());
        tvViewCount.setText("浏览量:" + dataBean.getViewCount());

        imageSubLineAdapter.setList(dataBean.getFileList());
        tvLikeNum.setText(dataBean.getPraiseCount() + "");
        tvCollectionNum.setText(dataBean.getCollectCount() + "");
        tvCommentNum.setText("共" + dataBean.getCommentCount() + "条评论");
        // A true canPraise means the user has not liked yet, so the empty icon is shown; the same
        // logic applies to canCollect and the favourite icon.
        if (dataBean.isCanPraise()) {
            imgLike.setImageResource(R.mipmap.icon_unlike);
        } else {
            imgLike.setImageResource(R.mipmap.icon_like);
        }
        if (dataBean.isCanCollect()) {
            imgCollection.setImageResource(R.mipmap.icon_uncollection);
        } else {
            imgCollection.setImageResource(R.mipmap.icon_collection);
        }
    }

    @Override
    public void secondHandAddEdit(String result) {

    }

    @Override
    public void secondHandDel(String result) {

    }

    @Override
    public void secondHandCommentList(CommentEntity dataBean, boolean isChildLoadMore) {
        // Replies are marked as type 2 and inserted at the tapped load-replies row, which pushes
        // that row below them.
        if (isChildLoadMore) {
            for (int i = 0; i < dataBean.getData().size(); i++) {
                dataBean.getData().get(i).setItemType(2);
            }
            commentDialogMultiAdapter.getData().addAll(comSendPosition, dataBean.getData());
            // A short page means no further replies, so the row just after the inserted replies,
            // the pushed-down load row, becomes a collapse row; e.g. load row at 4 and 3 replies
            // fill 4 to 6, moving it to 7 = 4 + 3.
            if (dataBean.getData().size() < 10) {
                commentDialogMultiAdapter.getData().get(comSendPosition + dataBean.getData().size()).setItemType(5);
            }
            commentDialogMultiAdapter.notifyDataSetChanged();
        } else {
            // Each top-level comment becomes a type 1 row, followed by a type 3 load-replies row
            // carrying its id when it has replies, and always by a type 4 separator row.
            List<CommentEntity.DataBean> dataLst = new ArrayList<>();
            for (int i = 0; i < dataBean.getData().size(); i++) {
                dataBean.getData().get(i).setItemType(1);
                dataLst.add(dataBean.getData().get(i));
                if (dataBean.getData().get(i).isParent()) {
                    CommentEntity.DataBean loadBean = new CommentEntity.DataBean(3);
                    loadBean.setId(dataBean.getData().get(i).getId());
                    dataLst.add(loadBean);
                }
                CommentEntity.DataBean spotBean = new CommentEntity.DataBean(4);
                dataLst.add(spotBean);
            }

            // The first page replaces the adapter contents and hides the empty label; later pages
            // are appended.
            if (pageIndex == 1) {
                if (dataLst.size() > 0) {
                    commentDialogMultiAdapter.setList(dataLst);
                    tvEmptyComment.setVisibility(View.GONE);
                } else {
                    tvEmptyComment.setVisibility(View.VISIBLE);
                }
            } else {
                commentDialogMultiAdapter.addData(dataLst);
                commentDialogMultiAdapter.notifyDataSetChanged();
            }
            // A page under the page size of 10 ends paging without showing the end view; a full
            // page lets the adapter ask for the next page.
            if (dataBean.getData().size() < 10) {
                commentDialogMultiAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                commentDialogMultiAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void secondHandCommit(String result) {
        // A reply is already shown by the row inserted in the dialog listener, so only a new
        // top-level comment triggers a reload from page 1 with reply paging cleared.
        if (!mIsReply) {
            pageIndex = 1;
            comChildPageMap.clear();
            getCommentList("");
        }
    }

    @Override
    public void favoritesList(FavoritesEntity dataBean) {

    }

    @Override
    public void favoritesAdd(Object result) {
        // The server confirmed the favourite, so the local flag and count change by one without a
        // new detail request; favoritesDel undoes this with minus one.
        mSecondDetailEntity.setCanCollect(false);
        imgCollection.setImageResource(R.mipmap.icon_collection);
        mSecondDetailEntity.setCollectCount(mSecondDetailEntity.getCollectCount() + 1);
        tvCollectionNum.setText(mSecondDetailEntity.getCollectCount() + "");
    }

    @Override
    public void favoritesDel(Object result) {
        mSecondDetailEntity.setCanCollect(true);
        imgCollection.setImageResource(R.mipmap.icon_uncollection);
        mSecondDetailEntity.setCollectCount(mSecondDetailEntity.getCollectCount() - 1);
        tvCollectionNum.setText(mSecondDetailEntity.getCollectCount() + "");
    }

    @Override
    public void praiseAdd(Object result) {
        // Same local update as favouriting: the like flag flips and the count shown rises by one,
        // and praiseDel lowers it again.
        mSecondDetailEntity.setCanPraise(false);
        imgLike.setImageResource(R.mipmap.icon_like);
        mSecondDetailEntity.setPraiseCount(mSecondDetailEntity.getPraiseCount() + 1);
        tvLikeNum.setText(mSecondDetailEntity.getPraiseCount() + "");
    }

    @Override
    public void praiseDel(Object result) {
        mSecondDetailEntity.setCanPraise(true);
        imgLike.setImageResource(R.mipmap.icon_unlike);
        mSecondDetailEntity.setPraiseCount(mSecondDetailEntity.getPraiseCount() - 1);
        tvLikeNum.setText(mSecondDetailEntity.getPraiseCount() + "");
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
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @OnClick({2131297173, R.id.ll_like, R.id.ll_collection, 2131297473})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collection:
                // The login check comes first so a logged-out user is handled before any request
                // is built.
                if (!XfxUserHelper.getInstance().checkLogin(this)) {
                    return;
                }
                if (mSecondDetailEntity == null) {
                    return;
                }
                LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                hashMap.put("favoriteId", id);
                hashMap.put("type", "secondHand");
                // canCollect decides the direction of the toggle: true adds a favourite, false
                // removes it, keyed by the listing id and the type secondHand.
                if (mSecondDetailEntity.isCanCollect()) {
                    favoritesPresenter.getFavoritesAddApi(this, hashMap);
                } else {
                    favoritesPresenter.getFavoritesDelApi(this, hashMap);
                }
                break;
            case R.id.ll_like:
                if (!XfxUserHelper.getInstance().checkLogin(this)) {
                    return;
                }
                if (mSecondDetailEntity == null) {
                    return;
                }
                LinkedHashMap<String, Object> hashMap2 = new LinkedHashMap<>();
                hashMap2.put("praiseId", id);
                hashMap2.put("type", "secondHand");
                // canPraise chooses between adding and removing the like in the same way as
                // favourites.
                if (mSecondDetailEntity.isCanPraise()) {
                    praisePresenter.getPraisesAddApi(this, hashMap2);
                } else {
                    praisePresenter.getPraiseDelApi(this, hashMap2);
                }

                break;
            case R.id.tv_comment://评论
                if (XfxUserHelper.getInstance().checkLogin(this)) {
                    // A top-level comment: no reply, no parent comment and no position, so the
                    // dialog posts with only infoId and remarks.
                    sendMsgDialog(view, false, false, null, -1);
                }
                break;
        }
    }

    private int offsetY;

    private void sendMsgDialog(View view, boolean isReply, boolean isFirst, CommentEntity.DataBean comments, int comSendPosition) {
        // The previous dialog is always discarded and the field set to null, so the null check
        // below always builds a new dialog whose listener captures this call's arguments.
        dismissInputDialog();
        if (view != null) {
            // The list scrolls by the tapped row's top so the row stays visible above the input,
            // and the dialog's dismiss callback scrolls back by the same negative amount.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }

        if (null == inputTextMsgDialog) {
            inputTextMsgDialog = new XfxInputTextMsgDialog(SecondHandDetailActivity.this, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new XfxInputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Kept in the field so secondHandCommit, which runs after the server answers,
                    // knows which kind of text was sent.
                    mIsReply = isReply;
                    if (isReply) {
                        // The reply is shown at once as a type 2 row built from the tapped comment
                        // and the stored user info, before the server confirms it.
                        CommentEntity.DataBean dataBean = new CommentEntity.DataBean();
                        dataBean.setItemType(2);
                        dataBean.setRemarks(msg);
                        dataBean.setId(comments.getId());
                        // Replying to a top-level comment uses that comment as parent; replying to
                        // a reply keeps the reply's parent, so all replies stay under one
                        // top-level comment.
                        dataBean.setParentId(isFirst ? comments.getId() : comments.getParentId());
                        dataBean.setInfoId(comments.getInfoId());
                        dataBean.setTarget(comments.getCreateAccountId());
                        dataBean.setTargetName(comments.getCommentor());
                        UserInfoEntity userInfoEntity = (UserInfoEntity) Hawk.get("user_info");
                        if (userInfoEntity != null) {
                            dataBean.setCommentor(userInfoEntity.getNickname());
                            dataBean.setHeadImg(userInfoEntity.getHeadImg());
                        } else {
                            dataBean.setCommentor("未知用户");
                        }

                        dataBean.setCreateDate(XfxTimeUtils.formatTimeDifference(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                        if (comments.isParent()) {
                            // Uses the activity field, not the parameter of the same name, and
                            // inserts the new row right below the tapped row.
                            commentDialogMultiAdapter.getData().add(SecondHandDetailActivity.this.comSendPosition + 1, dataBean);
                            commentDialogMultiAdapter.notifyDataSetChanged();
                            rvComment.smoothScrollToPosition(SecondHandDetailActivity.this.comSendPosition + 1);
                        } else {
                            commentDialogMultiAdapter.getData().add(SecondHandDetailActivity.this.comSendPosition + 1, dataBean);
                            commentDialogMultiAdapter.notifyDataSetChanged();
                            rvComment.smoothScrollToPosition(SecondHandDetailActivity.this.comSendPosition + 1);
                        }
                        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                        hashMap.put("infoId", id);
                        hashMap.put("remarks", msg);
                        if (isFirst) {
                            hashMap.put("parentId", comments.getId());
                        } else {
                            hashMap.put("parentId", comments.getParentId());
                        }
                        // The reply is addressed to the author of the tapped comment through its
                        // creator account id.
                        hashMap.put("target", comments.getCreateAccountId());
                        secondHandCommentPresenter.getSecondHandCommentCommitApi(SecondHandDetailActivity.this, hashMap);
                    } else {
                        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                        hashMap.put("infoId", id);
                        hashMap.put("remarks", msg);
                        secondHandCommentPresenter.getSecondHandCommentCommitApi(SecondHandDetailActivity.this, hashMap);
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

    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            // Cancels as well as dismisses the dialog before dropping the reference, so the old
            // dialog is not reused.
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    public void scrollLocation(int offsetY) {
        // Scroll errors are caught and printed so a failed scroll does not stop the dialog from
        // opening or closing.
        try {
            rvComment.smoothScrollBy(0, offsetY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeDefaultAnimator(RecyclerView recyclerView) {
        // Returns quietly on a null list; otherwise all four animation durations drop to zero and
        // change animations are turned off, so rows changed in place do not cross-fade.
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
