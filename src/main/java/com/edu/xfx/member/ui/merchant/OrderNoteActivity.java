/*
 * Lets the user edit an order note and hands it back to the calling screen. `initViews` pre-fills
 * the editor from the "note" intent extra. It fills a flow-layout list with preset phrases, and
 * tapping one appends that phrase to the editor. A text watcher keeps the "n/50个字" counter label
 * current. The title bar's right action returns the text under "note" with result code -1, and it
 * refuses empty text with a toast instead.
 */
package com.edu.xfx.member.ui.merchant;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.OrderNoteAdapter;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.DataUtils;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;

import java.util.ArrayList;

public class OrderNoteActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.rv)
    RecyclerView rv;
    private OrderNoteAdapter noteAdapter;
    private String note;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_note;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("订单备注");
        titleBar.setRightTitle("完成");
        // The extra is optional. It is only written into the editor when `checkIsNotNull` accepts
        // it, and the cursor is moved to the end so further typing appends.
        note = getIntent().getStringExtra("note");
        if (checkIsNotNull(note)) {
            etDes.setText(note);
            etDes.setSelection(note.length());
        }
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                String s = etDes.getText().toString();
                // An empty note never leaves this screen. The user stays here with focus back in
                // the editor.
                if (!checkIsNotNull(s)) {
                    ToastUtils.show("备注信息不能为空");
                    etDes.requestFocus();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("note", s);
                // -1 is the value of `Activity.RESULT_OK`. The caller reads the text back from the
                // "note" extra.
                setResult(-1, intent);
                finish();

            }
        });
        noteAdapter = new OrderNoteAdapter(new ArrayList<>());
        // 10dp of spacing between phrase chips, converted to pixels for the current screen
        // density.
        rv.addItemDecoration(new SpaceItemDecoration(XfxPhoneUtils.dip2px(this, 10)));
        rv.setLayoutManager(new FlowLayoutManager());
        rv.setAdapter(noteAdapter);
        // Each item is a String phrase, which is what the click handler below reads from
        // `getData()`.
        noteAdapter.setList(DataUtils.noteList());
        noteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String s = noteAdapter.getData().get(position);
                // The phrase is appended to the current text, not put in its place. For example, 3
                // existing characters plus a 4-character phrase gives 7, so the label reads
                // "7/50个字". The cursor is then moved to the end.
                etDes.setText(etDes.getText().toString() + s);
                etDes.setSelection(etDes.getText().toString().length());
                tvInputNum.setText(etDes.getText().toString().length() + "/50个字");
            }

        });
        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text becomes empty the label is not updated, so it keeps its last
                // count.
                if (checkIsNotNull(s.toString())) {
                    tvInputNum.setText(s.toString().length() + "/50个字");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }
}
