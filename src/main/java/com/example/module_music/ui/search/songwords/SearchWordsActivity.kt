/*
 * Runs a music search entry screen where the SearchView text feeds the view model's keywords
 * LiveData. When that text is blank, a sectioned panel of history, recommended and hot keywords is
 * shown; otherwise a suggestion list built from loadedWords is shown. The nested adapters read the
 * view model's LiveData directly when counting and binding rows, so each observer only calls
 * notifyDataSetChanged. Submitting a query and tapping a suggestion, history, recommended or hot
 * entry all route through toSearchSongActivity. A separate observer on the repository's
 * searchSongData turns a loaded result into a play list and opens the home screen.
 */
package com.example.module_music.ui.search.songwords

import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.example.base.base.User
import com.example.base.utils.DialogAlterHelper
import com.example.base.utils.DisplayUtils
import com.example.base.utils.TextUtil
import com.example.db.search.database.SearchDataBase
import com.example.module_music.R
import com.example.module_music.databinding.ModuleMusicActivitySearchWordsBinding
import com.example.module_music.databinding.ModuleMusicSHItemLayoutBinding
import com.example.module_music.databinding.ModuleMusicSearchWordsItemHistoryBinding
import com.example.module_music.databinding.ModuleMusicSearchWordsItemRecommendBinding
import com.example.module_music.databinding.ModuleMusicSearchWordsItemTopBinding
import com.example.module_music.databinding.ModuleMusicSearchWordsItemTopSubItemBinding
import com.example.module_music.manager.SingleSongManager
import com.example.module_music.repository.MusicRepository
import com.example.module_music.repository.remote.entities.HotRecommedSearchBean
import com.example.module_music.repository.remote.entities.SearchLenovoResultBean
import com.example.module_music.ui.search.SWSpacesItemDecoration
import com.example.module_music.ui.search.SearchViewModel
import com.example.module_music.utils.RepeatClick
import app.toast.ToastUtils
import app.searchhistory.entity.SearchHistory
import app.holder.ServiceHolder
import java.text.DecimalFormat

@Route(path = "/music/search/words/")
class SearchWordsActivity : AppCompatActivity() {

    /**
     * Holds 0 until ARouter.inject in onCreate copies the matching launch extra into it.
     */
    @Autowired
    @JvmField
    var type = 0
    var nowIndex = type

    /**
     * Created in onCreate by ViewModelProvider, so it survives configuration changes; every access
     * goes through ?. because the field is nullable.
     */
    private var searchWordsActivityVM: SearchWordsActivityVM? = null
    /**
     * Runs the delayed focus request posted at the end of onCreate.
     */
    internal var handler = Handler()
    /**
     * Assigned by DataBindingUtil.setContentView in onCreate; the view getters below read it on
     * each access, so touching them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ModuleMusicActivitySearchWordsBinding
    // the layout's views, by their ids
    private val sh_recycler_view get() = binding.shRecyclerView
    private val words_recycler_view get() = binding.wordsRecyclerView
    private val search_view_text get() = binding.searchViewText
    private val cancel_action get() = binding.cancelAction

    /**
     * Suggestion-list adapter created in initRecycleView and refreshed by the loadedWords
     * observer.
     */
    var adapter: SearchWordsRecyclerAdapter? = null

    private var adapterHistory: SearchHistoryRecyclerAdapter? = null
    /**
     * Sectioned panel adapter attached in initSearchStorage; the history and searchItemChanged
     * observers refresh it.
     */
    private var adapterGolbal: GlobalSearchAdapter? = null

    /**
     * Loads history into the view model, shows the panel and attaches the sectioned adapter with
     * spacing and a vertical layout manager, then asks for search config when either keyword list
     * is still empty.
     */
    private fun initSearchStorage() {
        /*
           * 初始化本地存储，查询所有的历史记录
           * */
        if (searchWordsActivityVM != null) {
            searchWordsActivityVM!!.searchHistoryList.value = ServiceHolder.service!!.all as java.util.ArrayList<SearchHistory>?
            val list = searchWordsActivityVM!!.searchHistoryList.value as java.util.ArrayList<SearchHistory>?
            openHistory(true)
            adapterHistory = SearchHistoryRecyclerAdapter()
            adapterGolbal = GlobalSearchAdapter(this, searchWordsActivityVM!!)
            sh_recycler_view.adapter = adapterGolbal
            // Section spacing is 10 converted by DisplayUtils.dp2px, so the gap scales with screen
            // density.
            sh_recycler_view.addItemDecoration(SWSpacesItemDecoration(DisplayUtils.dp2px(this, 10f)))

            // Children that arrive without layout parameters get full width and content height, so
            // each section spans the list.
            val manager = object : LinearLayoutManager(this) {
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    return RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                }
            }
            manager.orientation = RecyclerView.VERTICAL
            sh_recycler_view.layoutManager = manager

        }
        // The == true checks make a null view model skip the fetch; otherwise one empty list,
        // recommend or hot, is enough to request the config.
        if (searchWordsActivityVM?.recommendSearchKeysIsEmpty() == true || searchWordsActivityVM?.hotSearchKeysIsEmpty() == true) {
            searchWordsActivityVM?.getSearchConfig()
        }
    }

    /**
     * Exactly one of the two lists is visible at a time; opening the panel also reloads history
     * from the store when one is set, which reaches the sectioned adapter through the history
     * observer.
     */
    private fun openHistory(isOpen: Boolean) {
        sh_recycler_view.visibility = if (isOpen) View.VISIBLE else View.GONE
        words_recycler_view.visibility = if (!isOpen) View.VISIBLE else View.GONE
        if (ServiceHolder.service != null) {
            if (isOpen) {
                searchWordsActivityVM?.searchHistoryList?.value = ServiceHolder.service!!.all as java.util.ArrayList<SearchHistory>?
            }
        }
    }

    /**
     * Reloads history and restores the last keyword both into keywords and into the SearchView, so
     * returning from the result screen shows the previous query and its suggestions.
     */
    override fun onResume() {
        super.onResume()
        if (ServiceHolder.service != null) {
            searchWordsActivityVM?.searchHistoryList?.value = ServiceHolder.service!!.all as java.util.ArrayList<SearchHistory>?
        }
        //设置关键字内容
        searchWordsActivityVM?.keywords?.value = searchWordsActivityVM?.getLastKeyword()

        //填入上一次的搜索内容
        search_view_text?.setQuery(searchWordsActivityVM?.getLastKeyword(), false)
    }

    /**
     * Focus is cleared before the IME is asked to hide using the view's window token;
     * HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED in place, and a null view
     * is ignored.
     */
    private fun hideSoftKeyboard(view: SearchView?) {
        if (view != null) {
            view.clearFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecycleView() {
        adapter = SearchWordsRecyclerAdapter(this)
        words_recycler_view.adapter = adapter

        // Returning false leaves the touch unconsumed, so scrolling and item clicks still work
        // after focus leaves the SearchView.
        words_recycler_view.setOnTouchListener { _, _ ->
            search_view_text.clearFocus()
            false
        }
    }

    private fun initUI() {
        // The magnifier icon is cleared inside post so the change is applied after the
        // SearchView's current setup has run.
        val iconSearch = search_view_text.findViewById<View>(R.id.search_mag_icon) as ImageView
        search_view_text.post {
            iconSearch.setImageDrawable(null)
            iconSearch.visibility = View.GONE
        }

        search_view_text.queryHint = getString(R.string.module_music_search_hint)
        //去除底部下划线
        search_view_text?.findViewById<View>(R.id.search_plate)?.background = null
        search_view_text?.findViewById<View>(R.id.submit_area)?.background = null

        //输入框监听事件
        search_view_text.setOnQueryTextListener(object : SearchView.OnQueryTextListener,
            android.widget.SearchView.OnQueryTextListener {
            //搜索内容变更
            override fun onQueryTextChange(newText: String?): Boolean {
                // Every keystroke is mirrored into keywords, with null stored as an empty string,
                // which drives the panel/suggestion switch in onCreate.
                searchWordsActivityVM?.keywords?.value = newText ?: ""
                return true
            }

            //搜索实际点击
            override fun onQueryTextSubmit(query: String): Boolean {

                // An empty submit does nothing, yet returning true still marks it handled, so the
                // SearchView never launches its own searchable intent.
                if (query.isNotEmpty()) {
                   toSearchSongActivity(query)
                }
                return true
            }
        })

        //光标样式
        setCursor()

       // The keyboard is hidden before finish so it does not linger over the screen underneath.
       val activity = this
        cancel_action.setOnClickListener {
           activity.hideSoftKeyboard(activity.search_view_text)
           activity.finish()
       }
    }


    /**
     * Attaches this component's searchable info from SearchManager, then uses reflection to set
     * TextView's private mCursorDrawableRes to a custom cursor shape; any exception is swallowed
     * and the default cursor stays.
     */
    @SuppressLint("DiscouragedPrivateApi")
    private fun setCursor() {
        val manager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        search_view_text.setSearchableInfo(manager.getSearchableInfo(componentName))
        val textView = search_view_text.findViewById<AutoCompleteTextView>(R.id.search_src_text)
        try {
            val mCursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            mCursorDrawableRes.isAccessible = true
            mCursorDrawableRes.set(textView, R.drawable.module_music_shape_cursor)
        } catch (e: Exception) {

        }

    }

    /**
     * setContentView must precede initRecycleView and initUI because the view getters read
     * binding, and inject follows it so type is set before the screen is used.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*隐藏actionBar*/
        supportActionBar?.apply {
            hide()
        }
        searchWordsActivityVM = ViewModelProvider(this).get(SearchWordsActivityVM::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.module_music_activity_search_words)
        ARouter.getInstance().inject(this)
        //底部弹出键盘
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        initRecycleView()
        initUI()
        //观察输入框内容  适配器控制历史记录隐藏
        searchWordsActivityVM?.keywords?.observe(this
        ) { content ->
                if (content.isEmpty() || content.trim().isEmpty()) {
                    this@SearchWordsActivity.openHistory(true)
                } else {
                    this@SearchWordsActivity.openHistory(false)
                    this@SearchWordsActivity.searchWordsActivityVM?.getSearchSongNameList(content)
                }
            }

        //观察加载关键字，控制词库列表
        searchWordsActivityVM?.loadedWords?.observe(this
        ) { value -> adapter?.notifyDataSetChanged() }

        //观察搜索记录数据
        //查询
        searchWordsActivityVM?.searchHistoryList?.observe(this
        ) { value ->
                    adapterGolbal?.notifyDataSetChanged()
                }

        // A full refresh recomputes which sections exist, for example once recommend or hot keys
        // arrive from the config request.
        searchWordsActivityVM?.searchItemChanged?.observe(
                this
        ) { it -> adapterGolbal?.notifyDataSetChanged() }

        //观察接口返回，跳转
        MusicRepository.instance.searchSongData.observe(this
        ) { value ->

                    if (value != null) {
                        SingleSongManager.getCtPlayManager()?.setPlayList(value!!.list, 0, User.getUserId())
                        ARouter.getInstance().build("/music/home/")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withTransition(R.anim.ui_play_activity_open, 0)
                        .navigation(this)
                }
        }
        initSearchStorage()

        // After 500 ms the SearchView takes focus, with the keyboard shown by the ALWAYS_VISIBLE
        // input mode, but only if no query, such as a restored last keyword, is already present.
        handler.postDelayed(
                {
                    if (search_view_text.query.isEmpty()) {
                        search_view_text.isFocusable = true
                        search_view_text.isFocusableInTouchMode = true
                        search_view_text.requestFocus()
                    }
                }, 500
        )


    }

    override fun onDestroy() {
        super.onDestroy()
        // LiveData replays its last value to new observers, so clearing it stops a later search
        // screen from instantly replaying the old result and navigating home.
        MusicRepository.instance.searchSongData.postValue(null)
    }


     /**
      * Storing the keyword as the last keyword lets onResume put it back into the SearchView when
      * the user returns from the result screen.
      */
     fun toSearchSongActivity(keywords: String) {
         //传递关键字
         searchWordsActivityVM?.setLastKeyword(keywords)

         ARouter.getInstance().build("/music/search/result/").withString("keyword", keywords).navigation(this)
     }


    /**
     * Ranked hot list: positions 0 to 2 show medal images, the rest a two-digit rank, and tapping
     * a row searches its keyword while a null keyword does nothing.
     */
    inner class SearchHotItemAdapter(val list: ArrayList<HotRecommedSearchBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The holder keeps only the root view; onBindViewHolder recovers the binding with
            // DataBindingUtil.getBinding.
            val itemView = DataBindingUtil.inflate<ModuleMusicSearchWordsItemTopSubItemBinding>(LayoutInflater.from(this@SearchWordsActivity), R.layout.module_music_search_words_item_top_sub_item, parent, false)
            val root = itemView.root
            val wordsViewHolder = WordsViewHolder(root)
            itemView.setLifecycleOwner(this@SearchWordsActivity)
            return wordsViewHolder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding = DataBindingUtil.getBinding<ModuleMusicSearchWordsItemTopSubItemBinding>(holder.itemView)
            val value = list[position]
            // The "00" pattern pads to at least two digits: position 4 shows "05", position 11
            // shows "12".
            val decimalFormat = DecimalFormat()
            decimalFormat.applyPattern("00")
            when(position){
                0->binding?.ivIndexNumber?.setImageResource(R.mipmap.module_music_search_hot1_icon)
                1->binding?.ivIndexNumber?.setImageResource(R.mipmap.module_music_search_hot2_icon)
                2->binding?.ivIndexNumber?.setImageResource(R.mipmap.module_music_search_hot3_icon)
            }
             if (position in  0 .. 2){
                 // INVISIBLE rather than GONE keeps the rank slot's space, so titles line up
                 // whether a row shows an image or a number.
                 binding?.tvIndexNumber?.visibility = View.INVISIBLE
                 binding?.ivIndexNumber?.visibility = View.VISIBLE
             }else{
                 binding?.tvIndexNumber?.visibility = View.VISIBLE
                 binding?.ivIndexNumber?.visibility = View.INVISIBLE
             }
            binding?.tvIndexNumber?.text = decimalFormat.format(position+1)
            binding?.tvTitle?.text = value.keyword
            // An empty or null remark shows the fixed placeholder "佚名" instead of a blank
            // subtitle.
            binding?.tvSubTitle?.text = if(TextUtils.isEmpty(value.remark))"佚名" else value.remark
            holder.itemView.setOnClickListener {
                value.keyword?.let { toSearchSongActivity(it) }
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

    }
    /**
     * Recommended keyword chips reusing the history item layout; only the name text reacts to
     * taps, and a null keyword does nothing.
     */
    inner class SearchRecommendItemAdapter(val list: ArrayList<HotRecommedSearchBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = DataBindingUtil.inflate<ModuleMusicSHItemLayoutBinding>(LayoutInflater.from(this@SearchWordsActivity), R.layout.module_music_s_h_item_layout, parent, false)
            val root = itemView.root
            val wordsViewHolder = WordsViewHolder(root)
            itemView.setLifecycleOwner(this@SearchWordsActivity)
            return wordsViewHolder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding = DataBindingUtil.getBinding<ModuleMusicSHItemLayoutBinding>(holder.itemView)
           val value =  list[position].keyword
            binding?.tvName?.text = value
            binding?.tvName?.setOnClickListener {
                value?.let { toSearchSongActivity(it) }
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

    }


    /**
     * Plain holder shared by the suggestion, hot, recommend and sectioned adapters; bindings are
     * fetched back from the root view when needed.
     */
    class WordsViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * Row count and content both come from loadedWords, with each element cast to
     * SearchLenovoResultBean.ResultData.
     */
    inner class SearchWordsRecyclerAdapter(val context: SearchWordsActivity) : RecyclerView.Adapter<WordsViewHolder>() {
        override fun getItemCount(): Int {
            return searchWordsActivityVM?.loadedWords?.value?.size?:0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordsViewHolder {
            val viewModels = WordsViewHolder(LayoutInflater.from(context).inflate(R.layout.module_music_search_words_item_layout, parent, false))
            // The click listener is created once per holder, so it reads the row index from the
            // tag set on every bind rather than capturing a position.
            viewModels.view.setOnClickListener {
                val value = it.tag as Int
                //传递关键字
               searchWordsActivityVM?.loadedWords?.value?.let{
                  ((it[value] as SearchLenovoResultBean.ResultData).source)?.musicName?.let { music ->
                      toSearchSongActivity(music)
                  }

                }

            }
            return viewModels
        }

        override fun onBindViewHolder(holder: WordsViewHolder, position: Int) {
            val value = searchWordsActivityVM?.loadedWords?.value ?: return
            // Row text joins song and singer with "--": musicName "A" and singerName "B" show
            // "A--B".
            val start = (value[position] as SearchLenovoResultBean.ResultData).source?.musicName+"--"+(value[position] as SearchLenovoResultBean.ResultData).source?.singerName
            // The text, current keyword and an orange colour go to TextUtil.matcherText; when
            // keywords is null the row keeps whatever text it had before.
            searchWordsActivityVM?.keywords?.value?.let { keyword ->
                TextUtil.matcherText(start, keyword, ContextCompat.getColor(context, R.color.orange_ff9076)).apply {
                    holder.view.findViewById<TextView>(R.id.search_words).text = this
                }
            }
            holder.view.tag = position
        }
    }


    /**
     * Each holder creates its own SearchViewModel and binds it together with the activity as the
     * layout variables svm and saw.
     */
    class SHItemViewHolder(itemView: View, val binding: ModuleMusicSHItemLayoutBinding,context: SearchWordsActivity) : RecyclerView.ViewHolder(itemView) {
        var rViewModel: SearchViewModel = SearchViewModel()

        init {
            binding.setSvm(rViewModel)
            binding.setSaw(context)
        }
    }

    /**
     * Horizontal history list inside the history section; a missing entry is bound as an empty
     * SearchHistory so the row still renders.
     */
    inner class SearchHistoryRecyclerAdapter : RecyclerView.Adapter<SHItemViewHolder>() {
        override fun onBindViewHolder(holder: SHItemViewHolder, position: Int) {
            var historyBean = searchWordsActivityVM?.searchHistoryList?.value?.get(position)
            if(historyBean==null) {
                historyBean = SearchHistory()
            }
            val binding = holder.binding
            binding.setIndex(position)
            holder.rViewModel.setSinger(historyBean)
            // setOnClickListener makes the view clickable again, so the uid -100 check below has
            // to run after it to turn clicks back off.
            binding?.tvName?.setOnClickListener { toSearchSongActivity(historyBean.name) }
            if(historyBean.uid==-100){
                binding?.tvName?.isClickable = false
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SHItemViewHolder {
            val binding = DataBindingUtil.inflate<ModuleMusicSHItemLayoutBinding>(LayoutInflater.from(this@SearchWordsActivity), R.layout.module_music_s_h_item_layout, parent, false)
            val itemView = binding.root
            val shItemViewHolder = SHItemViewHolder(itemView, binding,this@SearchWordsActivity)
            binding.setLifecycleOwner(this@SearchWordsActivity)
            return shItemViewHolder
        }

        override fun getItemCount(): Int {
           return searchWordsActivityVM?.searchHistoryList?.value?.size?:0
        }
    }

    /**
     * Sections are recomputed from the view model on every count and type query, always in the
     * order history, recommend, hot, and each appears only when its list is non-empty.
     */
    inner class GlobalSearchAdapter(val context: SearchWordsActivity,private val model:SearchWordsActivityVM) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var viewTypeHistory = 0
        private val viewTypeRecommend = 1
        private val viewTypeHot = 2

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (getItemViewType(position)) {
                viewTypeHistory -> {
                    val binding = DataBindingUtil.getBinding<ModuleMusicSearchWordsItemHistoryBinding>(holder.itemView)
                    binding?.tvSearchHistory?.text = model.searchHistoryTile.value
                    // Each bind creates a fresh child adapter and layout manager, so refreshing
                    // the outer adapter rebuilds the nested list from current history.
                    binding?.shRecyclerView?.adapter = SearchHistoryRecyclerAdapter()
                    val manager = LinearLayoutManager(context)
                    manager.orientation = RecyclerView.HORIZONTAL
                    binding?.shRecyclerView?.layoutManager = manager
                    binding?.ivClear?.setOnClickListener {
                        // Only the confirm action deletes. It empties the store and the list in
                        // place; only when no store is set does it build a Room handle named
                        // "room" that allows main-thread queries and rebuilds on migration, and
                        // store its DAO into ServiceHolder.
                        DialogAlterHelper.showDoubleButtonDialog(context, "确定要删除搜索历史吗？", {
                            ToastUtils.showLeftToast(context,"删除搜索历史")
                            val service = ServiceHolder.service
                            service?.deleteAll()
                            searchWordsActivityVM?.searchHistoryList?.value?.clear()
                            // This refreshes the sectioned adapter; with the list now empty,
                            // getItemViews drops the history section.
                            notifyDataSetChanged()
                            if (ServiceHolder.service == null) {
                                val searchdatabase = Room.databaseBuilder(context, SearchDataBase::class.java, "room").allowMainThreadQueries().fallbackToDestructiveMigration().build()
                                ServiceHolder.service = (searchdatabase as SearchDataBase).getSearchDao()
                            }
                        }, null)

                    }
                }
                viewTypeRecommend -> {
                    val binding = DataBindingUtil.getBinding<ModuleMusicSearchWordsItemRecommendBinding>(holder.itemView)
                    binding?.tvSearchHistory?.text = model.recommendSearchTile.value
                    // When recommendSearchKeys is null the nested list gets no adapter and stays
                    // empty.
                    binding?.shRecyclerView?.adapter = model.recommendSearchKeys.value?.let { SearchRecommendItemAdapter(it) }
                    val manager = LinearLayoutManager(context)
                    manager.orientation = RecyclerView.HORIZONTAL
                    binding?.shRecyclerView?.layoutManager = manager
                }
                viewTypeHot -> {
                    val binding = DataBindingUtil.getBinding<ModuleMusicSearchWordsItemTopBinding>(holder.itemView)
                    binding?.layoutPlay?.setOnClickListener {
                        //防止快速重复点击
                        if (!RepeatClick.isFastDoubleClick()) {
                         MusicRepository.instance.loadDefaultForEmpty(2)
                      }
                    }
                    binding?.tvSearchHistory?.text = model.hotSearchTile.value
                    binding?.shRecyclerView?.adapter = model.hotSearchKeys.value?.let { SearchHotItemAdapter(it) }
                    val manager = LinearLayoutManager(context)
                    manager.orientation = RecyclerView.VERTICAL
                    binding?.shRecyclerView?.layoutManager = manager
                }
            }

        }

        /**
         * Any type other than history or recommend inflates the hot layout, and all three are
         * wrapped in a plain WordsViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val from = LayoutInflater.from(context)
            val binding = when (viewType) {
                viewTypeHistory   -> DataBindingUtil.inflate<ModuleMusicSearchWordsItemHistoryBinding>(from, R.layout.module_music_search_words_item_history, parent, false)
                viewTypeRecommend -> DataBindingUtil.inflate<ModuleMusicSearchWordsItemRecommendBinding>(from, R.layout.module_music_search_words_item_recommend, parent, false)
                else              -> DataBindingUtil.inflate<ModuleMusicSearchWordsItemTopBinding>(from, R.layout.module_music_search_words_item_top, parent, false)
            }

            binding.setLifecycleOwner(this@SearchWordsActivity)
            return WordsViewHolder(binding.root)
        }

        override fun getItemCount() = getItemViews().size

        override fun getItemViewType(position: Int): Int {
            return getItemViews()[position]
        }

        /**
         * Example: history empty, recommend with 3 keys, hot with 5 gives [1, 2], so position 0
         * binds recommend and position 1 binds hot.
         */
        fun getItemViews(): List<Int> {
            val manager = mutableListOf<Int>()
            model.searchHistoryList?.value?.apply {
                if (isNotEmpty())
                    manager.add(viewTypeHistory)
            }
            model.recommendSearchKeys?.value?.apply {
                if (isNotEmpty())
                    manager.add(viewTypeRecommend)
            }
            model.hotSearchKeys?.value?.apply {
                if (isNotEmpty())
                    manager.add(viewTypeHot)
            }
            return manager
        }
    }
}
