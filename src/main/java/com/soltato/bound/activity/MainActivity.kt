/*
 * Sets up the app's main screen. It records in AppConfig.hasPermission whether usage-stats access
 * is granted, registers a ResultContract result handler, and binds a four-page ViewPager2 to a
 * TabLayout whose tab views switch between normal and selected text colours and icons. It then
 * starts background work on the IO dispatcher that builds on an OkHttp request for a server
 * timestamp.
 */
package com.soltato.bound.activity

import android.app.AppOpsManager
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.config.AppConfig
import app.config.ResultContract
import app.greenlight.ui.HomeFragment
import app.greenlight.ui.MineFragment
import app.greenlight.ui.WebFragment
import app.greenlight.ui.WidgetFragment
import app.ui.InitDataCoroutine
import app.ui.MainCallback
import app.usage.ResultCallback
import app.usage.UsageAccessDenied
import app.usage.UsageAccessGranted
import com.chicanabhor.abject.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Calendar

class MainActivity: AppCompatActivity() {
    companion object {
        /**
         * Fallback position used by the tab listeners when the callback gets a null tab.
         */
        const val defaultTab = 0
    }
    
    /**
     * Nullable because the views only exist after setContentView in onCreate.
     */
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    
    /**
     * These four lists are read in parallel by tab position, so they must keep the same length and
     * order; the page count comes from tabTitles, so a shorter sibling list would throw on lookup.
     */
    val tabTitles = listOf("首页", "小组件", "日志", "我的")
    val tabPages = listOf(HomeFragment(), WidgetFragment(), WebFragment(), MineFragment())
    val normalTabIcons = listOf(
        R.mipmap.tab1,
        R.mipmap.tab2,
        R.mipmap.tab3,
        R.mipmap.tab4)
    val selectedTabIcons = listOf(
        R.mipmap.tab1_select,
        R.mipmap.tab2_select,
        R.mipmap.tab3_select,
        R.mipmap.tab4_select)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        //检查授权
        Calendar.getInstance()
        val manager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Only MODE_ALLOWED counts as granted; any other mode, including MODE_DEFAULT, stores
        // UsageAccessDenied.
        AppConfig.hasPermission = if (manager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), packageName) == AppOpsManager.MODE_ALLOWED)
            UsageAccessGranted() else UsageAccessDenied()
        // Registration happens in onCreate because result callers have to be registered before the
        // activity is started.
        registerForActivityResult(ResultContract, ResultCallback(this))
        
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById<ViewPager2>(R.id.viewPager)?.apply {
            isUserInputEnabled=false    //禁用滑动采用代码切换
            //缓存5个Fragment
            offscreenPageLimit = 5
            // With four pages and an offscreen limit of 5, every page stays created once the pager
            // is laid out.
            adapter = object : FragmentStateAdapter(supportFragmentManager,lifecycle) {
                override fun getItemCount() = tabTitles.size
                override fun createFragment(position: Int): Fragment = tabPages[position]
            }
        }
        
        //监听tab的选中状态，切换其文字颜色和icon
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // When tab is null, customView is also unreachable, so the fallback position is
                // never used for an icon lookup.
                val position = tab?.position ?: defaultTab
                tab?.customView?.apply {
                    // The custom view must contain tab_text and tab_icon, or the colour and icon
                    // calls below fail on null.
                    val tabText = findViewById<TextView>(R.id.tab_text)
                    val tabIcon = findViewById<ImageView>(R.id.tab_icon)
                    tabText.setTextColor(this@MainActivity.resources.getColor(R.color.main_tab_color_selected))
                    tabIcon.setImageDrawable(getDrawable(selectedTabIcons[position]))
                }
            }
            // Mirrors onTabSelected, restoring the normal colour and the icon at the same index.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: defaultTab
                tab?.customView?.apply {
                    val tabText = findViewById<TextView>(R.id.tab_text)
                    val tabIcon = findViewById<ImageView>(R.id.tab_icon)
                    tabText.setTextColor(this@MainActivity.resources.getColor(R.color.main_tab_color_normal))
                    tabIcon.setImageDrawable(getDrawable(normalTabIcons[position]))
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        //设定 ViewPager和TabLayout绑定
        if (tabLayout!=null&&viewPager!=null) TabLayoutMediator(
            tabLayout!!, viewPager!!, false, false, MainCallback(this)
        ).attach()
        
        //请求服务器时间戳
        val client = OkHttpClient()
        val request = Request.Builder()
            .get()
            .url("https://" +
                    "api" +
                    "." +
                    "example" +
                    "/" +
                    "tool-appbase" +
                    "-service" +
                    "/open" +
                    "/common" +
                    "/getTimeStamp" +
                    "/" +
                    "137161" +
                    "/" +
                    "64")
            .build()
        // Running in lifecycleScope cancels this work when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT) {
            InitDataCoroutine(client, request, null).invokeSuspend(Unit)
        }
    }
    
}
