/*
 * Drives the Mine tab's join grid through the three role applications and checks what each sends
 * and shows. Each test stubs the status lookup (INFO) before opening a grid item, since that
 * answer decides whether a blank form, a prefilled form, a locked form or a workspace opens. Form
 * tests fill fields in the order the validation checks them, attach photos through pick, then read
 * the last body posted to COMMIT. pick and the assertions share the inherited backend's request
 * log, so pick waits until an upload has been recorded.
 */
package com.edu.xfx.member.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.login.SelectSchoolActivity;
import com.edu.xfx.member.ui.manager.ManagerActivity;
import com.edu.xfx.member.ui.manager.edu.EduOrderActivity;
import com.edu.xfx.member.ui.mine.apply.CityPartnerApplyActivity;
import com.edu.xfx.member.ui.mine.apply.EduManagerApplyActivity;
import com.edu.xfx.member.ui.mine.apply.RiderApplyActivity;
import com.edu.xfx.member.ui.rider.RiderActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

/** The three applications from the Mine tab's join grid, their status, and the way into a workspace. */
public class ApplyJobsTest extends RoleAppTest {
    /**
     * Status lookup sent each time a grid item opens; its applyType tells which role is being
     * asked about, and its stubbed body picks the screen that opens.
     */
    private static final String INFO = "common/pc/applyInfo/getSelfList";
    /**
     * Submit endpoint; tests read its last recorded body, or set an error on it to see a refusal.
     */
    private static final String COMMIT = "/common/pc/applyInfo/submitSelf";

    /** Taps a photo and hands the picker's answer back: one image file, as the gallery returns it; waits for its upload. */
    private void pick(View photo) throws Exception {
        // Reset through reflection because the field is private and static, which is also why
        // setLong below is given a null target.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime"); // the picker ignores taps 0.6 s apart
        last.setAccessible(true);
        // A far-past value means the tap just below is never within the debounce window of an
        // earlier pick, even when pick runs several times in a row.
        last.setLong(null, -1000);
        click(photo);
        // The picker's result is faked with a real temporary file so that the app has bytes to
        // read and upload.
        File file = File.createTempFile("card", ".jpg");
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        media.setFileName(file.getName());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The request count is taken before the callback so that the loop below can tell when the
        // upload has started.
        int before = backend.getRequests().size();
        // Calls the listener that the tap just registered in the picker's global config, in place
        // of a gallery that the test cannot show. It therefore has to run after click(photo).
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        // Idles at most 20 rounds while no new request has arrived. If no upload is ever recorded
        // the loop simply ends, and the later assertions on fileList catch it.
        for (int i = 0; i < 20 && backend.getRequests().size() == before; i++) {
            idle();
        }
        // One more round so the upload's reply is handled before the next tap.
        idle();
    }

    /**
     * Throws if entry i is missing or has no recordSubtype, which fails the test.
     */
    private static String subtype(JsonArray files, int i) {
        return files.get(i).getAsJsonObject().get("recordSubtype").getAsString();
    }

    @Test
    public void cityPartnerAppliesWithBothIdPhotos() throws Exception {
        // An empty object means no earlier application, so the grid opens a blank form.
        backend.setData(INFO, "{}");
        Activity form = join(mineTab(), 0);
        assertTrue(form instanceof CityPartnerApplyActivity);
        assertEquals("cityPartner", backend.lastRequest(INFO).bodyJson().get("applyType").getAsString());

        // Submitting an empty form shows the first check, the missing name, and posts nothing.
        click(form.findViewById(R.id.tv_commit));
        assertEquals("请输入您的姓名", toast());
        type(form, R.id.et_name, "王合伙");
        type(form, R.id.et_school, "示范市大学城");
        type(form, R.id.et_id_card_number, "330102199001011234");
        click(form.findViewById(R.id.tv_commit));
        // Once the text fields pass, the front ID photo is the next thing checked.
        assertEquals("请上传身份证正面", toast());
        pick(form.findViewById(R.id.img_id_card_front));
        pick(form.findViewById(R.id.img_id_card_back));
        // The woman radio is sent as sex "0" (asserted below); the rider test, which never taps
        // it, gets "1".
        click(form.findViewById(R.id.rb_woman));
        click(form.findViewById(R.id.tv_agree));
        click(form.findViewById(R.id.tv_commit));

        JsonObject sent = backend.lastRequest(COMMIT).bodyJson();
        assertEquals("王合伙", sent.get("name").getAsString());
        assertEquals("0", sent.get("sex").getAsString());
        assertEquals("示范市大学城", sent.get("agentArea").getAsString());
        assertEquals("330102199001011234", sent.get("cert").getAsString());
        assertEquals("cityPartner", sent.get("applyType").getAsString());
        // A first application carries no id; compare the rejected-application test, which resends
        // "apply-9".
        assertFalse(sent.has("id"));
        JsonArray files = sent.getAsJsonArray("fileList");
        assertEquals(2, files.size());
        assertEquals("IDFront", subtype(files, 0));
        assertEquals("IDBack", subtype(files, 1));
        String path = files.get(0).getAsJsonObject().get("filePath").getAsString();
        // Entries follow upload order: front first, then back.
        assertTrue(path, path.startsWith("oss/xfx-member/apply/"));
        // substring(4) drops the four-character "oss/" prefix, so "oss/xfx-member/apply/x.jpg" has
        // to appear among the stored paths as "xfx-member/apply/x.jpg".
        assertTrue(backend.getObjectPaths().toString().contains(path.substring(4)));
        assertEquals("申请成功,等待审核", toast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void supervisorAppliesWithIdAndStudentCardForAPickedSchool() throws Exception {
        backend.setData(INFO, "{}");
        MainActivity main = mineTab();
        // Stubbed before join so that the form's default school is the first entry, 示范学院, as
        // asserted just below.
        backend.setData("common/pc/eduAgency/unverify/getList", "[{\"name\":\"示范市\",\"eduAgencyAppEOList\":"
                + "[{\"id\":\"edu-1\",\"name\":\"示范学院\"},{\"id\":\"edu-2\",\"name\":\"示范理工\"}]}]");
        Activity form = join(main, 1);
        assertTrue(form instanceof EduManagerApplyActivity);
        assertEquals("示范学院", ((TextView) form.findViewById(R.id.tv_school)).getText().toString());

        type(form, R.id.et_name, "赵主管");
        click(form.findViewById(R.id.tv_commit));
        assertEquals("请输入您的宿舍地址(如4栋4510)", toast());
        type(form, R.id.et_sushe, "4栋4510");
        type(form, R.id.et_id_card_number, "330102199001015678");
        click(form.findViewById(R.id.ll_school));
        Activity schools = startNext(form);
        assertTrue(schools instanceof SelectSchoolActivity);
        // Row 1 is the second school, so the form switches to 示范理工 and later sends edu-2.
        click(item(schools.findViewById(R.id.rv_school), 1));
        returnTo(form, schools);
        assertEquals("示范理工", ((TextView) form.findViewById(R.id.tv_school)).getText().toString());

        pick(form.findViewById(R.id.img_id_card_front));
        pick(form.findViewById(R.id.img_id_card_front)); // a second photo replaces the first
        pick(form.findViewById(R.id.img_id_card_back));
        pick(form.findViewById(R.id.img_student_book));
        // This form's consent control is cb, where the other two use tv_agree.
        click(form.findViewById(R.id.cb));
        click(form.findViewById(R.id.tv_commit));

        JsonObject sent = backend.lastRequest(COMMIT).bodyJson();
        assertEquals("eduMag", sent.get("applyType").getAsString());
        assertEquals("edu-2", sent.get("eduAgencyId").getAsString());
        assertEquals("4栋4510", sent.get("address").getAsString());
        assertEquals("330102199001015678", sent.get("cert").getAsString());
        JsonArray files = sent.getAsJsonArray("fileList");
        // Four picks give three entries because the second front photo took the first one's place.
        assertEquals(3, files.size());
        assertEquals("IDFront", subtype(files, 0));
        assertEquals("IDBack", subtype(files, 1));
        assertEquals("stuCert", subtype(files, 2));
        assertTrue(form.isFinishing());
    }

    @Test
    public void riderApplicationShowsTheServersRefusalAndStaysOpen() throws Exception {
        backend.setData(INFO, "{}");
        Activity form = join(mineTab(), 2);
        assertTrue(form instanceof RiderApplyActivity);
        type(form, R.id.et_name, "李骑手");
        type(form, R.id.et_sushe, "5栋101");
        type(form, R.id.et_id_card_number, "330102199001019012");
        pick(form.findViewById(R.id.img_id_card_front));
        pick(form.findViewById(R.id.img_id_card_back));
        click(form.findViewById(R.id.tv_commit));
        // With every field and photo present, skipping consent is the last local check, and
        // nothing is posted.
        assertEquals("请阅读并同意蜂侠申请合作协议", toast());
        assertNull(backend.lastRequest(COMMIT));

        click(form.findViewById(R.id.tv_agree));
        // A 400 reply's message is shown as a toast and the form is not closed.
        backend.setError(COMMIT, 400, "本校骑手已招满", "");
        click(form.findViewById(R.id.tv_commit));
        assertEquals("本校骑手已招满", toast());
        assertFalse(form.isFinishing());
        JsonObject sent = backend.lastRequest(COMMIT).bodyJson();
        assertEquals("rider", sent.get("applyType").getAsString());
        // No school was picked on this form, yet edu-1 is sent.
        assertEquals("edu-1", sent.get("eduAgencyId").getAsString());
        // Sex defaults to "1" when no radio is tapped.
        assertEquals("1", sent.get("sex").getAsString());
        assertEquals("330102199001019012", sent.get("cert").getAsString());
    }

    @Test
    public void rejectedApplicationShowsWhyAndIsSentAgainUnderItsId() throws Exception {
        // A rejected application with remarks and one photo already on file; the form is expected
        // to prefill from it.
        backend.setData(INFO, "{\"id\":\"apply-9\",\"applyStatus\":\"rejected\",\"remarks\":\"照片不清晰\",\"name\":\"李骑手\","
                + "\"sex\":\"0\",\"address\":\"5栋101\",\"eduAgencyName\":\"示范学院\",\"fileList\":[{\"recordSubtype\":\"IDFront\",\"fileUrl\":\"/oss/xfx-member/apply/a.jpg\"}]}");
        Activity form = join(mineTab(), 2);
        assertTrue(form instanceof RiderApplyActivity);
        assertTrue(screenText(form).contains("审核失败:照片不清晰"));
        assertEquals("李骑手", ((TextView) form.findViewById(R.id.et_name)).getText().toString());
        // A stored sex of "0" checks the woman radio, the same mapping the partner test sends.
        assertTrue(((RadioButton) form.findViewById(R.id.rb_woman)).isChecked());

        type(form, R.id.et_sushe, "5栋102");
        click(form.findViewById(R.id.tv_agree));
        click(form.findViewById(R.id.tv_commit)); // photos already on file: none needed again
        JsonObject sent = backend.lastRequest(COMMIT).bodyJson();
        // The resubmission reuses the rejected application's id, so the same application is sent
        // again.
        assertEquals("apply-9", sent.get("id").getAsString());
        assertEquals("0", sent.get("sex").getAsString());
        assertEquals("5栋102", sent.get("address").getAsString());
        // The photo already on file is not resent, and no new photo was picked, so the list is
        // empty.
        assertEquals(0, sent.getAsJsonArray("fileList").size());
        assertTrue(form.isFinishing());
    }

    @Test
    public void applicationBeingCheckedOrPassedLocksTheForm() throws Exception {
        // The form is started directly rather than through the grid, so start data and login are
        // set up by hand.
        loadStartData();
        login("tok-1");
        // A checking status labels the commit button and disables it along with the inputs, the
        // school row and the photos.
        backend.setData(INFO, "{\"id\":\"apply-3\",\"applyStatus\":\"checking\",\"name\":\"赵主管\",\"sex\":\"1\",\"eduAgencyName\":\"示范学院\"}");
        Activity checking = start(EduManagerApplyActivity.class);
        assertEquals("审核中", ((TextView) checking.findViewById(R.id.tv_commit)).getText().toString());
        assertFalse(checking.findViewById(R.id.tv_commit).isEnabled());
        assertFalse(checking.findViewById(R.id.et_name).isEnabled());
        assertFalse(checking.findViewById(R.id.ll_school).isEnabled());
        assertFalse(checking.findViewById(R.id.img_id_card_front).isEnabled());

        // A passed status also locks the form and fills the area field from agentArea.
        backend.setData(INFO, "{\"id\":\"apply-4\",\"applyStatus\":\"passed\",\"name\":\"王合伙\",\"sex\":\"1\",\"agentArea\":\"示范市\"}");
        Activity passed = start(CityPartnerApplyActivity.class);
        assertEquals("审核通过", ((TextView) passed.findViewById(R.id.tv_commit)).getText().toString());
        assertFalse(passed.findViewById(R.id.et_school).isEnabled());
        assertEquals("示范市", ((TextView) passed.findViewById(R.id.et_school)).getText().toString());
    }

    @Test
    public void passedApplicationOpensItsWorkspaceOthersTheFormOrNothing() throws Exception {
        MainActivity main = mineTab();
        // With a passed status each grid index opens its role's workspace instead of a form: 0
        // manager, 1 edu orders, 2 rider.
        backend.setData(INFO, "{\"id\":\"a\",\"applyStatus\":\"passed\"}");
        assertTrue(join(main, 0) instanceof ManagerActivity);
        assertTrue(join(main, 1) instanceof EduOrderActivity);
        assertTrue(join(main, 2) instanceof RiderActivity);
        // Each tap queries INFO again, so the last lookup belongs to index 2.
        assertEquals("rider", backend.lastRequest(INFO).bodyJson().get("applyType").getAsString());

        backend.setData(INFO, "{\"id\":\"a\",\"applyStatus\":\"checking\",\"sex\":\"1\"}");
        // A checking status opens the form again.
        assertTrue(join(main, 1) instanceof EduManagerApplyActivity);
        // For a frozen status the item is tapped directly, and the assertion below shows that
        // nothing is started.
        backend.setData(INFO, "{\"id\":\"a\",\"applyStatus\":\"frozen\"}");
        click(item(main.findViewById(R.id.rv_join_us), 0));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
