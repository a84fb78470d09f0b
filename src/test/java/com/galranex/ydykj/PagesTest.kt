/*
 * Covers the secondary pages: the local event backup table, the use guide, contact us, the login
 * page's agreement and privacy links, and the suggestion form sent to the test server. signIn runs
 * before each test to reset process-wide singletons, so each test gets fresh view models and a new
 * database instance, and it signs in as "u1". Pages are reached by clicking from the home or mine
 * tab and following the started activity with follow(). rows() reads the table with raw SQL to
 * check what was saved independently of the page's lists.
 */
package com.galranex.ydykj

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.db.EventBackupEntity
import com.galranex.ydykj.database.AppDatabase
import com.galranex.ydykj.ui.WebViewActivity
import com.galranex.ydykj.ui.home.EventBackupActivity
import com.galranex.ydykj.ui.home.HomeFragment
import com.galranex.ydykj.ui.mine.ContactUsActivity
import com.galranex.ydykj.ui.mine.LoginActivity
import com.galranex.ydykj.ui.mine.MineFragment
import com.galranex.ydykj.ui.mine.SuggestionActivity
import com.galranex.ydykj.ui.mine.UseActivity
import common.util.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

class PagesTest : AppTestBase() {

    @Before
    fun signIn() {
        // Start each test from an empty database of this test's application: the view model
        // factory and the database are kept per process, over Robolectric's new application.
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // Closing releases the previous test's connection, and nulling makes the next access open
        // a new instance.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
        CommonUtils.setUserId(app, "u1")
    }

    /**
     * Throws at once if the id is missing from the layout.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    private fun RecyclerView.row(pos: Int): View {
        // Width is exact and height is at most 4000px; laying out at the measured height gives
        // every row within that space a holder.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun rows(): List<Pair<String, String>> {
        val c = AppDatabase.instance!!.openHelper.readableDatabase.query("SELECT userId, content FROM event_backup_table ORDER BY id")
        // Rows come in id order, which is insertion order. The sequence ends when moveToNext is
        // false, and the cursor is closed after reading.
        return generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList().also { c.close() }
    }

    private fun mineTab(): MineFragment {
        val main = launch()
        // Tab index 2 selects the mine tab, and the cast fails if another fragment is current.
        main.mViewModel.tabIndex.value = 2
        settle(4)
        return main.currentFragment as MineFragment
    }

    @Test
    fun eventBackupQuickPickSaveDeleteClear() {
        val main = launch()
        val home = main.currentFragment as HomeFragment
        home.requireView().v<View>(R.id.btn_event_backup).performClick()
        val page = follow(main, EventBackupActivity::class.java)
        settle()
        val content = page.v<EditText>(R.id.et_content)
        val count = page.v<TextView>(R.id.tv_history_count)
        assertEquals("历史记录  0", count.text.toString())

        // Tapping quick item 1 fills the content box with its preset text and marks position 1
        // selected.
        page.v<RecyclerView>(R.id.rv_list_quick).row(1).performClick()
        val picked = "画面卡顿：玄关摄像头晚间频繁画面卡顿，切换码率后恢复。"
        assertEquals(picked, content.text.toString())
        assertEquals(1, page.quickAdapter.selectedPosition)

        page.v<View>(R.id.tv_save).performClick()
        // The toast comes at once, while the row appears only after settle().
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        settle()
        assertEquals(listOf("u1" to picked), rows())
        assertEquals("历史记录  1", count.text.toString())
        val history = page.v<RecyclerView>(R.id.rv_list_history)
        val row = history.row(0)
        assertEquals(picked, row.v<TextView>(R.id.tv_device_name).text.toString())

        // Deleting removes the row from the table, the count and the adapter.
        row.v<View>(R.id.ibDel).performClick()
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        settle()
        assertEquals(emptyList<Pair<String, String>>(), rows())
        assertEquals("历史记录  0", count.text.toString())
        assertEquals(0, page.historyAdapter!!.data.size)

        // Clear empties the box and resets the selection to -1, meaning none.
        page.v<View>(R.id.tv_clear).performClick()
        assertEquals("", content.text.toString())
        assertEquals(-1, page.quickAdapter.selectedPosition)
    }

    @Test
    fun eventBackupRefusesBlankAndListsOnlyTheUsersRowsNewestFirst() {
        val first = Robolectric.buildActivity(EventBackupActivity::class.java).setup().get()
        // The first page is built only to obtain the dao.
        val dao = first.mViewModel.eventBackupDao
        val now = System.currentTimeMillis()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }.timeInMillis
        // Calendar months start at 0, so this is 2 January 2020 at 08:05.
        val old = Calendar.getInstance().apply { set(2020, 0, 2, 8, 5) }.timeInMillis
        // The inserts run on a separate thread that is joined, so all four rows exist before the
        // second page loads.
        Thread {
            dao.insert(EventBackupEntity(old, "u1", "old"))
            dao.insert(EventBackupEntity(now, "u1", "today"))
            dao.insert(EventBackupEntity(yesterday, "u1", "yesterday"))
            dao.insert(EventBackupEntity(now + 5, "u2", "other user"))
        }.apply { start(); join() }

        val page = Robolectric.buildActivity(EventBackupActivity::class.java).setup().get()
        settle()
        assertEquals("历史记录  3", page.v<TextView>(R.id.tv_history_count).text.toString())
        // Only u1's three rows are listed, newest first; the u2 row is left out.
        assertEquals(listOf("today", "yesterday", "old"), page.historyAdapter!!.data.map { it.content })
        val history = page.v<RecyclerView>(R.id.rv_list_history)
        fun time(p: Int) = history.row(p).v<TextView>(R.id.tv_time).text.toString()
        assertTrue(time(0), time(0).startsWith("今天"))
        assertTrue(time(1), time(1).startsWith("昨天"))
        assertEquals("2020年1月2日 08:05", time(2))

        page.v<EditText>(R.id.et_content).setText("   ")
        page.v<View>(R.id.tv_save).performClick()
        assertEquals("请输入事件内容", ShadowToast.getTextOfLatestToast())
        settle()
        // The blank save added nothing, so the table still holds four rows, counting u2's.
        assertEquals(4, rows().size)
        assertEquals(3, page.historyAdapter!!.data.size)
    }

    @Test
    fun useGuideShowsEachTypesImage() {
        val main = launch()
        val home = (main.currentFragment as HomeFragment).requireView()
        for ((button, title, image) in listOf(
            Triple(R.id.btn_use_first, "使用教程", R.drawable.ic_use_tutorial), Triple(R.id.btn_use_second, "隐私遮挡参考", R.drawable.ic_use_privacy))) {
            home.v<View>(button).performClick()
            val page = follow(main, UseActivity::class.java)
            assertEquals(title, page.v<TextView>(R.id.title_text).text.toString())
            // Drawables are new instances each time, so their shared constantState is compared
            // instead.
            assertEquals(page.getDrawable(image)!!.constantState, page.v<ImageView>(R.id.guide_image).drawable.constantState)
            page.v<View>(R.id.back_view).performClick()
            assertTrue(page.isFinishing)
        }
    }

    @Test
    fun contactUsShowsNumberAndCopiesIt() {
        val mine = mineTab()
        mine.requireView().v<View>(R.id.feedback_view).performClick()
        val page = follow(mine.requireActivity(), ContactUsActivity::class.java)
        // The string holds a label and a number joined by '_'. The page shows them joined by "：",
        // and the click copies only the number.
        val (label, number) = page.getString(R.string.hhad_telNumber).split('_')
        val text = page.v<TextView>(R.id.contact_text)
        assertEquals("$label：$number", text.text.toString())
        text.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(number, clip.getItemAt(0).text.toString())
        assertEquals("已将${label}复制到粘贴板", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun agreementAndPrivacyOpenWithTheirUrls() {
        val mine = mineTab()
        mine.requireView().v<View>(R.id.account_view).performClick()
        val login = follow(mine.requireActivity(), LoginActivity::class.java)
        for ((view, title, url) in listOf(
            Triple(R.id.agreement_text, "用户协议", R.string.user_service_url),
            Triple(R.id.privacy_text, "隐私政策", R.string.secret_service_url))) {
            login.v<View>(view).performClick()
            val page = follow(login, WebViewActivity::class.java)
            assertEquals(title, page.v<TextView>(R.id.tv_title).text.toString())
            assertEquals(app.getString(url), shadowOf(page.v<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
            // The URL itself is fetched and must serve a page whose <title> matches the page
            // title.
            assertTrue(java.net.URL(app.getString(url)).readText().contains("<title>$title</title>"))
        }
    }

    @Test
    fun suggestionReachesServer() {
        val mine = mineTab()
        mine.requireView().v<View>(R.id.suggestion_view).performClick()
        val page = follow(mine.requireActivity(), SuggestionActivity::class.java)
        page.v<EditText>(R.id.et_content).setText("  画面偶尔卡顿  ")
        page.v<EditText>(R.id.et_contact).setText("13800000000")
        page.v<View>(R.id.tv_submit).performClick()
        settle()
        val sent = server.suggestions().last()
        assertEquals("u1", sent["userId"])
        // The content is trimmed before it is sent, while the contact is sent as entered.
        assertEquals("画面偶尔卡顿", sent["content"])
        assertEquals("13800000000", sent["contact"])
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
    }

    @Test
    fun blankSuggestionIsRefused() {
        // The activity is built directly; a blank suggestion is refused without reaching the
        // server.
        val page = Robolectric.buildActivity(SuggestionActivity::class.java).setup().get()
        val before = server.suggestions().size
        page.v<EditText>(R.id.et_content).setText("   ")
        page.v<View>(R.id.tv_submit).performClick()
        settle()
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast())
        assertEquals(before, server.suggestions().size)
        assertFalse(page.isFinishing)
    }
}
