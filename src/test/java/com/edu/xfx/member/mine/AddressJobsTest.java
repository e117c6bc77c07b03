/*
 * Drives the address screens against the stubbed backend. Each test logs in, stubs the list and
 * edit answers, and opens the list directly, from the Mine grid or from the errand screen. It then
 * taps rows and forms and checks both what is shown and the exact JSON bodies sent. The shared
 * rows field holds the list's RecyclerView, and tapInRow and isDefault read it, so addressList or
 * the test must set it first. Results from child screens are handed back by hand with
 * receiveResult after the child has finished.
 */
package com.edu.xfx.member.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.login.LoginActivity;
import com.edu.xfx.member.ui.mine.address.AddressListActivity;
import com.edu.xfx.member.ui.runbuy.ReleaseRunBuyActivity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.hjq.bar.TitleBar;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My addresses: list, default, delete, add and edit (campus, building and floor), and picking one for an errand. */
public class AddressJobsTest extends MineTest {
    /**
     * Paths as the backend stub keys them; requests sent to them are read back through lastRequest
     * and getRequests.
     */
    static final String LIST = "common/pc/receAddr/getSelfList";
    static final String EDIT = "common/pc/receAddr/editById";
    /**
     * Two addresses at the same school: the first is the default and has a building, floor and
     * room, while the second has only a free-text location, so the list must render both shapes.
     */
    static final String ADDRESSES = "[{\"id\":\"a1\",\"contractor\":\"张三\",\"sex\":\"1\",\"phone\":\"13800001111\",\"location\":\"401\","
            + "\"floorName\":\"2号楼\",\"floorLayer\":\"3层\",\"eduAgencyId\":\"edu-1\",\"eduAgencyName\":\"示范学院\",\"isDefault\":true},"
            + "{\"id\":\"a2\",\"contractor\":\"李四\",\"sex\":\"0\",\"phone\":\"13900002222\",\"location\":\"图书馆门口\","
            + "\"eduAgencyId\":\"edu-1\",\"eduAgencyName\":\"示范学院\",\"isDefault\":false}]";

    /**
     * Set by addressList or by the test itself; tapInRow and isDefault dereference it and fail on
     * null.
     */
    RecyclerView rows;

    /**
     * Opens the list for a logged-in user with the two addresses, and stubs the edit answer up
     * front so that a later add or edit gets a reply. The list is laid out at 1080 by 1920 so both
     * rows get view holders.
     */
    AddressListActivity addressList() {
        loggedIn();
        backend.setData(LIST, ADDRESSES);
        backend.setData(EDIT, "{\"id\":\"a9\"}");
        AddressListActivity list = start(AddressListActivity.class);
        rows = list.findViewById(R.id.rv);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Lays the list out again before every tap, because a default change or a delete alters the
     * adapter, and findViewHolderForAdapterPosition returns null for rows not laid out since then.
     */
    void tapInRow(int position, int id) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        click(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    /**
     * Reads the default checkbox of a row; the list must already be laid out.
     */
    boolean isDefault(int position) {
        return ((CheckBox) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_default)).isChecked();
    }

    /** Starts the school picker the screen asked for and picks the second school. */
    void pickSecondSchool(Activity from) throws Exception {
        // One city with two schools, so position 1 in the picker is the second school, edu-2.
        backend.setData("common/pc/eduAgency/unverify/getList", "[{\"name\":\"示范市\",\"eduAgencyAppEOList\":"
                + "[{\"id\":\"edu-1\",\"name\":\"示范学院\"},{\"id\":\"edu-2\",\"name\":\"示范学院北校区\"}]}]");
        Intent toSchool = shadowOf(from).peekNextStartedActivity();
        // The form must launch the picker with selectedType 3; a change to that extra fails here.
        assertEquals(3, toSchool.getIntExtra("selectedType", 0));
        Activity school = startNext(from);
        tapItem(school.findViewById(R.id.rv_school), 1);
        // Robolectric does not deliver activity results by itself, so the picker's result intent
        // is passed back to the form here.
        shadowOf(from).receiveResult(toSchool, Activity.RESULT_OK, shadowOf(school).getResultIntent());
        assertEquals("edu-1", XfxUserHelper.getInstance().getCollegeId()); // the current school stays
    }

    @Test
    public void listSetDefaultAndDeleteFromTheMineTab() throws Exception {
        // mineTab stubs its own answers, and the list and edit answers are added after it.
        MainActivity main = mineTab();
        backend.setData(LIST, ADDRESSES);
        backend.setData(EDIT, "{\"id\":\"a2\"}");
        // Position 3 of the common grid is the address entry.
        tapItem(main.findViewById(R.id.rv_changyong), 3);
        AddressListActivity list = (AddressListActivity) startNext(main);
        // From the Mine tab the list is requested with an empty body, unlike the errand path,
        // which sends the school id.
        assertEquals("{}", backend.lastRequest(LIST).bodyText());
        rows = list.findViewById(R.id.rv);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Each row shows the school, then building, floor and room joined with no separator, then
        // the contact and three labels. The second address has no building, so its second line is
        // the location alone.
        assertEquals("示范学院\n2号楼3层401\n张三  13800001111\n默认地址\n编辑\n删除\n示范学院\n图书馆门口\n李四  13900002222\n默认地址\n编辑\n删除\n",
                screenText(rows));

        // Making row 1 the default sends only its id and the flag, and the list unchecks row 0 so
        // only one default remains.
        tapInRow(1, R.id.cb_default);
        assertEquals("{\"id\":\"a2\",\"isDefault\":true}", backend.lastRequest(EDIT).bodyText());
        assertFalse(isDefault(0));
        assertTrue(isDefault(1));

        // A failing delete shows the server message as a toast and leaves both rows in place.
        backend.setError("common/pc/receAddr/delSelf", 500, "地址正在使用", "");
        tapInRow(0, R.id.tv_del);
        assertEquals("确定删除地址?", popupMessage());
        confirm();
        assertEquals("地址正在使用", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows.getAdapter().getItemCount());
        // After clearData the delete succeeds, and its body carries only the address id.
        backend.clearData("common/pc/receAddr/delSelf");
        tapInRow(0, R.id.tv_del);
        confirm();
        assertEquals("{\"id\":\"a1\"}", backend.lastRequest("/common/pc/receAddr/delSelf").bodyText());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting the one remaining row leaves an empty list, which shows the empty-state text
        // instead of rows.
        tapInRow(0, R.id.tv_del);
        confirm();
        assertEquals("暂无数据\n", screenText(rows));
    }

    @Test
    public void addAnAddressOnAnotherCampusWithBuildingAndFloor() throws Exception {
        // The stored phone is what tv_get_phone copies into the form, as the phone in the saved
        // body shows.
        Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_PHONE", "13812345678");
        AddressListActivity list = addressList();
        assertEquals("添加收货地址\n", screenText(list.findViewById(R.id.ll_add_address)));
        click(list.findViewById(R.id.ll_add_address));
        Intent toAdd = shadowOf(list).peekNextStartedActivity();
        Activity add = startNext(list);
        assertEquals("添加收货地址", ((TitleBar) add.findViewById(R.id.title_bar)).getTitle());
        // A new address starts on the user's current school.
        assertEquals("示范学院", ((TextView) add.findViewById(R.id.tv_school)).getText().toString());
        click(add.findViewById(R.id.tv_save));
        // Saving with an empty name is refused before any request is sent.
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        // rb_woman becomes sex 0 in the saved body.
        click(add.findViewById(R.id.rb_woman));
        click(add.findViewById(R.id.tv_get_phone));
        click(add.findViewById(R.id.ll_school));
        pickSecondSchool(add);
        assertEquals("示范学院北校区", ((TextView) add.findViewById(R.id.tv_school)).getText().toString());

        // An empty floor list shows a toast and opens no picker.
        backend.setData("common/pc/eduAgencyRel/compatible/floor", "[]");
        click(add.findViewById(R.id.ll_building));
        assertEquals("系统暂未添加楼栋楼层", ShadowToast.getTextOfLatestToast());
        backend.setData("common/pc/eduAgencyRel/compatible/floor", "[{\"name\":\"1号楼\",\"layer\":[\"1层\",\"2层\"]},{\"name\":\"2号楼\",\"layer\":[\"1层\",\"2层\"]}]");
        click(add.findViewById(R.id.ll_building));
        // Floors are requested for the school just picked, edu-2, not for the user's own school.
        assertEquals("{\"eduAgencyId\":\"edu-2\"}", backend.lastRequest("/common/pc/eduAgencyRel/compatible/floor").bodyText());
        // The building and floor wheels share one parent, so the first NumberPicker's parent gives
        // both columns.
        ViewGroup wheels = (ViewGroup) firstOf(add.getWindow().getDecorView(), NumberPicker.class).getParent();
        ((NumberPicker) wheels.getChildAt(0)).setValue(1);
        ((NumberPicker) wheels.getChildAt(1)).setValue(1);
        // Value 1 on both wheels selects the second building and its second floor, which are shown
        // joined by a dash as 2号楼-2层.
        click(add.findViewById(R.id.tv_finish));
        assertEquals("2号楼-2层", ((TextView) add.findViewById(R.id.tv_building)).getText().toString());

        click(add.findViewById(R.id.tv_save));
        // A building alone is not enough: an empty room number is refused.
        assertEquals("请输入宿舍号:如401", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_su_she)).setText("501");
        click(add.findViewById(R.id.tv_default));
        click(add.findViewById(R.id.tv_save));
        // A new address has no id in the body; building and floor go as separate fields after the
        // others.
        assertEquals("{\"contractor\":\"王五\",\"sex\":0,\"phone\":\"13812345678\",\"eduAgencyId\":\"edu-2\",\"location\":\"501\","
                + "\"isDefault\":true,\"floorName\":\"2号楼\",\"floorLayer\":\"2层\"}", backend.lastRequest(EDIT).bodyText());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // Passing the form's result back makes the list reload, so the list path has now been
        // requested twice.
        shadowOf(list).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        idle();
        assertEquals(2, backend.getRequests(LIST).size());
    }

    @Test
    public void editAnAddressAndChangingTheCampusDropsTheBuilding() throws Exception {
        AddressListActivity list = addressList();
        tapInRow(0, R.id.tv_edit);
        Activity edit = startNext(list);
        assertEquals("修改收货地址", ((TitleBar) edit.findViewById(R.id.title_bar)).getTitle());
        // Sex "1" checks the man button, and isDefault true checks cb.
        assertTrue(((CompoundButton) edit.findViewById(R.id.rb_man)).isChecked());
        assertTrue(((CheckBox) edit.findViewById(R.id.cb)).isChecked());
        // In the edit form, building and floor are joined with a dash, unlike on the list.
        assertEquals("张三\n13800001111\n401\n2号楼-3层\n示范学院", ((TextView) edit.findViewById(R.id.et_name)).getText() + "\n"
                + ((TextView) edit.findViewById(R.id.et_phone)).getText() + "\n" + ((TextView) edit.findViewById(R.id.et_su_she)).getText() + "\n"
                + ((TextView) edit.findViewById(R.id.tv_building)).getText() + "\n" + ((TextView) edit.findViewById(R.id.tv_school)).getText());
        ((EditText) edit.findViewById(R.id.et_phone)).setText("1380000111");
        click(edit.findViewById(R.id.tv_save));
        // A ten-digit phone is refused before any request is sent.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13800001112");

        click(edit.findViewById(R.id.ll_school));
        pickSecondSchool(edit);
        // Changing the school clears the building, because its floors belonged to the old school.
        assertEquals("", ((TextView) edit.findViewById(R.id.tv_building)).getText().toString());
        backend.setError(EDIT, 500, "宿舍号格式不对", "");
        click(edit.findViewById(R.id.tv_save));
        // With the building cleared, the body has no floorName or floorLayer. It carries the
        // address id, and sex goes as the number 1 although it arrived as the string "1".
        assertEquals("{\"contractor\":\"张三\",\"sex\":1,\"phone\":\"13800001112\",\"eduAgencyId\":\"edu-2\",\"location\":\"401\",\"isDefault\":true,\"id\":\"a1\"}",
                backend.lastRequest(EDIT).bodyText());
        assertEquals("宿舍号格式不对", ShadowToast.getTextOfLatestToast());
        // A failed save keeps the form open with its values, so the next tap saves again.
        assertFalse(edit.isFinishing());
        backend.setData(EDIT, "{\"id\":\"a1\"}");
        click(edit.findViewById(R.id.tv_save));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void pickAnAddressWhilePostingAnErrand() throws Exception {
        loggedIn();
        backend.setData(LIST, ADDRESSES);
        Activity errand = start(ReleaseRunBuyActivity.class);
        TextView address = errand.findViewById(R.id.tv_address);
        // The errand screen loads the list itself and shows the default address: its room line
        // first, then the contact.
        assertEquals("2号楼3层401\n张三  13800001111", address.getText().toString());
        click(errand.findViewById(R.id.ll_select_address));
        Intent toList = shadowOf(errand).peekNextStartedActivity();
        Activity list = startNext(errand);
        // When opened from the errand screen, the list is filtered by the current school id.
        assertEquals("{\"eduAgencyId\":\"edu-1\"}", backend.lastRequest(LIST).bodyText());
        // In this mode, tapping a row picks it: the list finishes with that address as its result.
        tapItem(list.findViewById(R.id.rv), 1);
        assertTrue(list.isFinishing());
        shadowOf(errand).receiveResult(toList, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("图书馆门口\n李四  13900002222", address.getText().toString());
    }

    @Test
    public void aRejectedTokenWhileListingSendsTheUserToLogin() throws Exception {
        login("tok-old");
        // A 401 on the list shows the server message, starts the login screen, clears the stored
        // token and closes the list.
        backend.setError(LIST, 401, "登录已过期", "");
        AddressListActivity list = start(AddressListActivity.class);
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", XfxUserHelper.getInstance().getToken());
        assertTrue(list.isFinishing());
    }
}
