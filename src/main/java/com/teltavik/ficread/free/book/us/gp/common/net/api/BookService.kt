/*
 * Declares the book-reading app's HTTP API as a Retrofit interface. Each annotated method maps to
 * one endpoint, and calling it builds a request: @Path values fill the path, @Query values form
 * the query, and one of the nested parameter classes becomes the body. Most methods return an
 * RxJava Observable that performs the request when subscribed. The three suspend methods return
 * the decoded BaseEntity directly and must be called from a coroutine. Most nested body classes
 * stamp a ts field with Unix seconds when constructed, so build each one just before the call that
 * sends it; other nested holders give cache durations, path prefixes and like-type codes.
 */
package com.teltavik.ficread.free.book.us.gp.common.net.api

import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.BaseEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.LockChapterEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.NnLockEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.NnLockEntityV2
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.PrimaryUser
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.SessionToken
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.AuthorBookEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.AuthorInfoEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookChapterEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookChapterProgressEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookDetailEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookInfoBean
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookMallEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookShelfListNetEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookShelfNewEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.ClassifyEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.CommentListEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.DetailEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.EmptyEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.EmptyListEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.FreeAdsEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.HomeTabEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.InviteEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.InviteRankEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.LeaderBoardListEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.LibBookCityEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.LikeAuthorCountEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.LikeBookChapterCountEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.LikeBookDetailCountEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.NotifyReadStatus
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.NotifyReplysEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.RankEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.ReadProgressEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.RecommendListNetEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.ReplyEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.ReplyListEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.SearchEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.SearchLenovoResultEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.SearchResultEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.TagEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.TagsBookEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.TopBookEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.UserTagEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.ZanRankEntity

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A path starting with "/" replaces the whole path part of the Retrofit base URL and keeps only
 * its host. A path without the slash is resolved against the base URL's path. So "login/anonymous"
 * and "/user/logout" can land under different prefixes depending on that base URL, and adding or
 * dropping a leading slash moves where a request goes.
 */
interface BookService {

    /**
     * Durations in seconds, each built from the one before: TIME_MIN is 60 and TIME_HOUR is 60 *
     * 60 = 3600, the same unit as the max-age values in the Cache-Control headers below.
     */
    interface CacheUnit {
        companion object {
            const val TIME_SECOND = 1
            const val TIME_MIN = 60 * TIME_SECOND
            const val TIME_HOUR = 60 * TIME_MIN
        }
    }

    /**
     * Path prefixes built by compile-time string templates: BOOKS becomes "/api/books" and USER
     * becomes "/api/user". VERSION already has a slash on both sides, so joining it to another
     * segment needs no extra separator.
     */
    object ModelPath {
        const val API = "/api"
        const val BOOKS = "${API}/books"
        const val USER = "${API}/user"
        const val VERSION = "/v1/"
    }

    /**
     * Anonymous login returning the PrimaryUser. LoginParams does not stamp its own ts, so the
     * caller must fill it before sending.
     */
    @POST("login/anonymous")
    fun loginAuth(@Body params: LoginParams): Observable<PrimaryUser>

    //登录并获取金币
    @POST("login/signup")
    fun loginAuthAndCoin(@Body params: LoginAndCoinParams): Observable<PrimaryUser>

    /**
     * Same response type as the other login calls, but the body is the larger LoginAndRichOxParams
     * set posted to the v2 signup path.
     */
    @POST("login/signup_v2")
    fun loginAuthAndRichOx(@Body params: LoginAndRichOxParams): Observable<PrimaryUser>

    /**
     * TicketParam sends a seconds count and an is_add flag along with its construction-time ts;
     * the reply decodes into FreeAdsEntity.
     */
    @POST(" /order/ad_clean_time")
    fun addFreeAdsTime(@Body params: TicketParam): Observable<FreeAdsEntity>

    //获取分类
    @GET("/v1/categories")
    fun bookClassify(): Observable<ClassifyEntity>

    //获取推荐
    @GET("/v1/recommend_audio/{bookId}")
    @Headers("Cache-Control:private,max-age=86400")
    fun getRecommend_audio(@Path("bookId") bookId: String): Observable<RecommendListNetEntity>

    //文章列表
    @GET("/v1/lead_books")
    @Headers("Cache-Control:private,max-age=60")
    fun getGuide3(): Observable<TopBookEntity>

    //文章详情页面热推标签
    @GET("/v1/lead_tags")
    fun getTags(): Observable<UserTagEntity>

    //获取章节信息
    @GET("/v1/chapters/{bookId}")
    @Headers("Cache-Control:private,max-age=86400")
    fun bookChapters(@Path("bookId") bookId: String): Observable<BookChapterEntity>

    //获取新书列表信息
    @GET("/v1/new_list/page/{page}")
    fun booknewmorelist(@Path("page") page: String): Observable<BookEntity>

    //获取超热列表信息
    @GET("/v1/pv_top")
    @Headers("Cache-Control:private,max-age=60")
    fun getTop3(): Observable<TopBookEntity>
    //获取tab列表信息
    @GET("v1/card_groups?os=android")
    @Headers("Cache-Control:private,max-age=21600")
    fun getTab(): Observable<HomeTabEntity>
    //获取card 列表
    @GET("v1/card_list/country/{country}/card_group/{card_group}/with_rank/{with_rank}")
    @Headers("Cache-Control:private,max-age=900")
    fun getTabCards(
        @Path("country") country: String,
        @Path("card_group") card_group: Int,
        @Path("with_rank") with_rank: Int,
        @Query("page") page: Int,
        @Query("book_page") book_page: Int
    ): Observable<BookMallEntity>

    //获取card 列表
    @GET("v1/card_list/country/{country}/with_rank/{with_rank}")
    @Headers("Cache-Control:private,max-age=900")
    fun getHomeCards(
        @Path("country") country: String,
        @Path("with_rank") with_rank: Int
    ): Observable<BookMallEntity>
    //获取card 列表
    @GET("v1/card/new/country/{country}/with_rank/{with_rank}")
    @Headers("Cache-Control:private,max-age=900")
    fun getHomeNewCards(
        @Path("country") country: String,
        @Path("with_rank") with_rank: Int
    ): Observable<BookMallEntity>

    //获取评论列表
    @GET("user/comment/{comment}/book/{book_id}/page/{page}/page_size/{page_size}")
    fun getCommentList(
        @Path("comment") comment: Int,
        @Path("book_id") book_id: String,
        @Path("page") page: Int,
        @Path("page_size") page_size: Int
    ): Observable<CommentListEntity>

    /**
     * Shelf card data for one country code. The request header accepts a cached copy up to 600
     * seconds (ten minutes) old.
     */
    @GET("/v1/card/shelf/country/{country}")
    @Headers("Cache-Control:private,max-age=600")
    fun getBookShelfInfo(@Path("country") country: String): Observable<BookShelfNewEntity>
    /**
     * Both values travel as query parameters, so id "7" and page 2 produce
     * "v1/card_books?id=7&page=2", which may be served from a cached copy up to 600 seconds old.
     */
    @GET("v1/card_books")
    @Headers("Cache-Control:private,max-age=600")
    fun getIdBooks(@Query("id") id: String, @Query("page") page: Int): Observable<TagsBookEntity>

    //{"url":"/v1/booklist/all/finished/all/page/1?word_count=3-4&sort_by=hot_rank"},
    @GET("/v1/booklist/{url}/finished/{finished}/page/{page}")
    fun newBookList(
        @Path(value = "url", encoded = true) url: String,
        @Path("finished") finished: String,
        @Path("page") page: String,
        @Query(value = "word_count",encoded=true) word_count: String,
        @Query("sort_by") sort_by: String
    ): Observable<BookEntity>


    /**
     * Same endpoint and cache header as getBookInfo further down, but decoded into
     * BookDetailEntity and delivered as an Observable. Both accept a cached copy up to 86400
     * seconds (one day) old.
     */
    @GET("/v1/detail/{bookId}")
    @Headers("Cache-Control:private,max-age=86400")
    fun bookInfo(@Path("bookId") bookId: String): Observable<BookDetailEntity>

    //获取上次阅读章节
    @GET("user/chapters_book_progress/{bookId}")
    fun chapterBookProgress(@Path("bookId") bookId: String): Observable<BookChapterProgressEntity>

    //获取锁住的章节
    @GET("user/unlock_chapters/{book_id}")
    fun getLockChapter(@Path("book_id") bookId: String): Observable<LockChapterEntity>


    /**
     * The caller supplies the entire relative path. With encoded = true, Retrofit leaves slashes
     * in url as they are instead of escaping them to %2F, so a multi-segment path such as "v1/a/b"
     * reaches the server as separate segments.
     */
    @GET("{url}")
    fun getBookCityInfo(@Path(value = "url", encoded = true) url: String): Observable<LibBookCityEntity>

    //获取单个评论
    @GET("user/comment/{comment_id}")
    fun getOneCommentList(@Path("comment_id") comment_id: String): Observable<CommentListEntity>

    //获取评论回复 page_size
    @GET("user/comment_reply/comment/{comment_id}/page/{page}/page_size/{page_size}")
    fun getCommentReplies(
        @Path("comment_id") comment_id: String,
        @Path("page") page: Int,
        @Path("page_size") page_size: Int
    ): Observable<ReplyListEntity>

    //根据标签或分类获取书籍列表
    @GET("v1/tag_books/{tag}/page/{page}")
    @Headers("Cache-Control:private,max-age=36000")
    fun getTagBooks(@Path("tag") tag: String, @Path("page") page: Int): Observable<TagsBookEntity>
    /**
     * Contest book lists by page. The header allows a cached copy up to 36000 seconds (ten hours)
     * old, the same window as getTagBooks.
     */
    @GET("v1/contest_book/contest/{contest}/page/{page}")
    @Headers("Cache-Control:private,max-age=36000")
    fun getContestBooks(@Path("contest") contest: String, @Path("page") page: Int): Observable<TagsBookEntity>


    //喜欢数量和历史阅读 time
    @GET("user/like/detail/{book_id}")
    fun getBookDetailLikes(@Path("book_id") bookId: String, @Query("tz") timezone: String): Observable<LikeBookDetailCountEntity>

    //喜欢数量和历史阅读 time
    @GET("user/like/author/{author}")
    fun getAuthorLikes(@Path("author") author: String, @Query("tz") timezone: String): Observable<LikeAuthorCountEntity>

    //喜欢数量和历史阅读 time
    @GET("user/like/chapter/{book_id}")
    fun getBookChapterLikes(@Path("book_id") bookId: String, @Query("tz") timezone: String): Observable<LikeBookChapterCountEntity>

    //标记某通知已读
    @POST("user/notification_reply")
    fun markInboxMsgRead(@Body params: MarkReadParams): Observable<EmptyEntity>

    //是否含有未读消息
    @GET("user/notification_status")
    fun getNotification_status(): Observable<NotifyReadStatus>

    //获取的回复评论消息列表
    @GET("user/notification_reply/page/{page}/page_size/{page_size}")
    fun getNotification_replys(@Path("page") page: Int, @Path("page_size") page_size: Int): Observable<NotifyReplysEntity>


    /**
     * The typed text goes out as query parameter k, the same parameter name searchBooks uses for
     * the full search.
     */
    @GET("/v1/search_suggest")
    fun searchLenovoWords(@Query("k") keyword: String): Observable<SearchLenovoResultEntity>

    //获取热搜
    @GET("/v1/search_recommend")
    fun getSearchRecommend(): Observable<SearchEntity>

    /**
     * Full search with the keyword in query k. Unlike many list calls here, this one adds no
     * Cache-Control header.
     */
    @GET("/v1/search_ex")
    fun searchBooks(@Query("k") keyword: String): Observable<SearchResultEntity>


    //预加载
    @GET("/content/{bookId}/{chapterid}")
    @Headers(
        "Accept-Encoding: gzip, deflate",
        "Content-Type: application/json;charset=utf-8",
        "Accept: application/json",
        "Cache-Control:private,max-age=86400"
    )
    /**
     * The body comes back as a raw ResponseBody with no conversion, so the caller reads, parses
     * and closes it. Because Accept-Encoding is set explicitly in the headers above, OkHttp does
     * not transparently decompress a gzip response. Whoever reads this body therefore receives the
     * bytes exactly as the server encoded them, and a cached copy may be up to one day old.
     */
    fun bookContent(@Path("bookId") bookId: String, @Path("chapterid") chapterid: String): Observable<ResponseBody>

    /**
     * A GET that sends os, timezone and version_code as query parameters and returns an updated
     * PrimaryUser.
     */
    @GET("user/user_info")
    fun updateUserInfo(@Query("os") os: String, @Query("timezone") timezone: String, @Query("version_code") version_code: String): Observable<PrimaryUser>

    /**
     * Posts the keyword wrapped in SearchParams. The reply carries nothing beyond EmptyEntity.
     */
    @POST("/e/search_record")
    fun searchRecord(@Body search: SearchParams): Observable<EmptyEntity>

    //book_shelf
    @POST("user/book_shelf")
    fun addBookShelf(@Body params: AddBookParams): Observable<EmptyListEntity>

    //book_shelf
    @POST("user/remove_book_shelf")
    fun delBookShelf(@Body params: DelBookParams): Observable<EmptyEntity>

    /**
     * Takes no parameters. It shares its BookShelfListNetEntity result type with the
     * recommendation and history calls that follow.
     */
    @GET("user/book_shelf")
    fun getBookShelfList(): Observable<BookShelfListNetEntity>
    //获取热推荐
    @GET("/v1/recommend/{book_id}")
    fun getHotRecommend(@Path("book_id") bookId: String): Observable<RecommendListNetEntity>

    //获取热推荐
    @GET("user/recommend_by_book_tag/{book_id}")
    @Headers("Cache-Control:private,max-age=60")
    fun getRecommendByBookId(@Path("book_id") bookId: String): Observable<BookShelfListNetEntity>

    //获取热推荐-单本书籍
    @GET("/user/recommend_by_rank_tag/book/{book_id}")
    @Headers("Cache-Control:private,max-age=60")
    fun get18ByBookId(@Path("book_id") bookId: String,@Query("page_size") pageSize: Int): Observable<BookShelfListNetEntity>


    //热点推荐-整体
    @GET("/user/recommend_by_rank")
    @Headers("Cache-Control:private,max-age=60")
    fun getTop30(@Query("page_size") pageSize: Int): Observable<BookShelfListNetEntity>
    //热点推荐-单本书籍
    @GET("/user/recommend_by_rank/book/{book_id}")
    @Headers("Cache-Control:private,max-age=60")
    fun getTop30ByBookId(@Path("book_id") bookId: String,@Query("page_size") pageSize: Int): Observable<BookShelfListNetEntity>

    //获取历史阅读
    @GET("user/read_progress/page/{page}")
    fun getHirstory(@Path("page") page: Int): Observable<BookShelfListNetEntity>
    //获取历史阅读推荐
    @GET("/user/recommend_by_read_history")
    @Headers("Cache-Control:private,max-age=60")
    fun getHirstoryRecommend(): Observable<BookShelfListNetEntity>

    //获取历史阅读书籍信息
    @GET("user/book_progress/{book_id}")
    fun getReadRecord(@Path("book_id") bookId: String): Observable<ReadProgressEntity>

    //上传阅读信息
    @POST("user/book_progress")
    fun uploadBookReadInfo(@Body params: BookProgressParams): Observable<EmptyEntity>

    //上传阅读信息
    @POST("user/chapter_progress ")
    fun uploadChapterProgressInfo(@Body params: ChapterProgressParams): Observable<EmptyEntity>

    //订单确认
    @POST("order/order_ack")
    fun postOrder(@Body params: OrderParams): Observable<PrimaryUser>

    //app 内部购买
    @POST("order/order_ack/product")
    suspend fun postOrderInApp(@Body params: OrderParams): BaseEntity<PrimaryUser>

    //user/comment
    ///api/user/comment
    @POST("user/comment")
    fun postComment(@Body params: CommentParams): Observable<EmptyEntity>

    /**
     * VoteParams carries only the comment id plus its construction-time ts.
     */
    @POST("user/comment/vote")
    fun voteComment(@Body params: VoteParams): Observable<EmptyEntity>

    /**
     * ReportParams sends the comment id with a list of integer report codes.
     */
    @POST("user/comment/report")
    fun reportComment(@Body params: ReportParams): Observable<EmptyEntity>

    //点赞
    @POST("/user/like")
    fun postLike(@Query("tz") tz: String, @Body params: PostLikeParams): Observable<EmptyEntity>

    //付费解锁
    @POST("user/unlock")
    fun unlockReward(@Body params: UnlockChapterdParams): Observable<NnLockEntity>

    //付费解锁
    @POST("user/unlock_v2")
    fun unlockReward2(@Body params: UnlockChapterdParams): Observable<NnLockEntityV2>

    //新增章节上报
    @POST("/v1/missing_collect")
    fun missingCollect(@Body params: MissingCollectParams): Observable<EmptyEntity>

    //登出账户
    @POST("/user/logout")
    fun Logout(@Body params: LogoutParams): Observable<EmptyEntity>

    //删除账户
    @POST("/user/delete")
    fun DeleteAccount(@Body params: LogoutParams): Observable<EmptyEntity>

    //回复评论
    @POST("user/comment_reply")
    fun postReply(@Body params: ReplyParams): Observable<ReplyEntity>

    //点赞评论回复
    @POST("user/comment_reply/vote")
    fun voteReply(@Body params: VoteReplyParams): Observable<EmptyEntity>

    //刷新token
    @POST("login/refresh_token")
    fun refreshToken(@Body params: refreshParams): Observable<SessionToken>

    /**
     * Rank data fetched with no parameters and no cache header.
     */
    @GET("/v1/rank_book_author")
    fun getRank(): Observable<RankEntity>


    //用户认证登陆
    @POST("login/google")
    fun bindGoogle(@Body params: BindParams): Observable<PrimaryUser>

    //用户认证登陆
    @POST("login/fb")
    fun bindFB(@Body params: BindParamsFB): Observable<PrimaryUser>

    //拉取排行榜列表信息
    @GET("v1/likes/rank/{number}")
    fun getZanRank(@Path("number") number: Int): Observable<ZanRankEntity>


    //排行榜
    @GET("/v1/leaderboard/gender/{gender}")
    fun getLeaderBoard(@Path("gender") gender: Int): Observable<LeaderBoardListEntity>

    /**
     * Book tag list. The request accepts a cached copy up to 60 seconds old.
     */
    @GET("v1/book_tags")
    @Headers("Cache-Control:private,max-age=60")
    fun getBookTags(): Observable<TagEntity>

    //上传标签
    @POST("/user/user_tags")
    fun saveUserTags(@Body params: TagsParams): Observable<EmptyEntity>

    //猜你喜欢
    @GET("/user/guess_favor/gender/{gender}/page/{page}")
    fun guessFavor(@Path("gender") gender: Int, @Path("page") page: Int): Observable<DetailEntity>

    //猜你喜欢
    @GET("/user/guess_by_tag")
    @Headers("Cache-Control:private,max-age=120")
    fun getTagCards(@Query("page") page: Int, @Query("page_size") page_size: Int): Observable<BookMallEntity>

    /**
     * Invite rank with a 60-second cache window and no parameters.
     */
    @GET("/user/tong_rank")
    @Headers("Cache-Control:private,max-age=60")
    fun getInviteRank(): Observable<InviteRankEntity>

    /**
     * page and page_size are path segments, not queries: page 1 with size 20 requests
     * "/user/tong_students/page/1/page_size/20".
     */
    @GET("/user/tong_students/page/{page}/page_size/{page_size}")
    @Headers("Cache-Control:private,max-age=60")
    fun getInvites(@Path("page") page: Int, @Path("page_size") page_size: Int): Observable<InviteEntity>

    /**
     * Author info keyed by the author path segment. The companion getAuthorBook call caches its
     * result for 1800 seconds, while this one sets no cache header.
     */
    @GET("/v1/author/{author}")
    fun getAuthor(@Path("author") author: String): Observable<AuthorInfoEntity>

    //作者书库图书详情
    @GET("/v1/author_book/{author}")
    @Headers("Cache-Control:private,max-age=1800")
    fun getAuthorBook(@Path("author") author: String): Observable<AuthorBookEntity>

    //报告标签
    @POST("user/report")
    fun report(@Body params: ReportParam): Observable<EmptyEntity>

    /**
     * GenderParam carries the integer gender plus ts.
     */
    @POST("login/set_gender")
    fun setGender(@Body params: GenderParam): Observable<EmptyEntity>

    /**
     * Suspend variant that returns BaseEntity<EmptyEntity> directly. A non-2xx HTTP response is
     * thrown as an exception from the call rather than emitted as an Observable error.
     */
    @POST("/user/task_coin")
    suspend fun taskAddCoin(@Body params: TaskAddCoinParams): BaseEntity<EmptyEntity>


    /**
     * Coroutine twin of bookInfo: same path and same one-day cache header, decoded into
     * BaseEntity<BookInfoBean>.
     */
    @GET("/v1/detail/{bookId}")
    @Headers("Cache-Control:private,max-age=86400")
    suspend fun getBookInfo(@Path("bookId") bookId: String): BaseEntity<BookInfoBean>


    /**
     * Body for loginAuth. Unlike most bodies below, ts starts at 0 and is never stamped
     * automatically, so the caller sets it. The os and country fields default to "android" and
     * "ph" unless overwritten, and gender defaults to 0.
     */
    class LoginParams {
        var device_id: String? = null
        var fission_user_id: String? = null
        var package_name: String? = null
        var wechat_openid: String? = null
        var gender: Int = 0
        var ts: Long = 0
        var os = "android"
        var country = "ph"
        var version_code: String? = null
    }

    /**
     * Body for loginAuthAndCoin. Like LoginParams, it has mutable public properties and an
     * unstamped ts; it adds installed_ts and timezone.
     */
    class LoginAndCoinParams {
        var device_id: String? = null
        var package_name: String? = null
        var ts: Long = 0
        var installed_ts: Long = 0
        var timezone: String? = null
        var os = "android"
        var country = "ph"
        var version_code: String? = null
    }

    //搜索 SearchParams
    class SearchParams(
        var keyword: String,
    )

    /**
     * Body for missingCollect: just a book name and author, with no ts field.
     */
    class MissingCollectParams(
        var name: String,
        var author: String,

        )

    class LoginAndRichOxParams {
        @JvmField var device_id: String? = null
        @JvmField var package_name: String? = null
        @JvmField var ts: Long = 0
        @JvmField var installed_ts: Long = 0
        @JvmField var timezone: String? = null
        var os = "android"
        @JvmField var country = "ph"
        @JvmField var version_code: String? = null
        @JvmField var richox_app_id: String? = null
        @JvmField var richox_app_ver_code: Int=0
        @JvmField var richox_android: String? = null
        @JvmField var richox_os: String?=null
        @JvmField var richox_bundle: String?=null
        @JvmField var richox_country_code: String?=null
        @JvmField var richox_channel: String? = null
        @JvmField var richox_open_udid: String? = null
        @JvmField var richox_timezone: String? = null
        @JvmField var richox_installed_ts: Long=0
        @JvmField var richox_timestamp: Long=0
    }

    /**
     * Body for refreshToken: the refresh token plus a ts fixed when the object is built.
     */
    class refreshParams(
        private val refresh_token: String
    ) {
        /**
         * Unix time in whole seconds, taken once at construction. For example, 1234567890123
         * milliseconds divided by 1000 gives 1234567890, because Long division drops the
         * remainder. The same line recurs in every self-stamping body below.
         */
        private val ts = System.currentTimeMillis() / 1000
    }

    class BindParams {
        @JvmField var user_id: String? = null
        @JvmField var device_id: String? = null
        @JvmField var td_black_box: String? = null
        @JvmField var access_token: String? = null
        @JvmField var package_name: String? = null
        @JvmField var mode: String? = null
        @JvmField var version_code: String? = null
        @JvmField var master_id: String? = null
        @JvmField var ts: Long = 0
    }

    /**
     * Same fields as BindParams plus fb_user_id; sent to bindFB.
     */
    class BindParamsFB {
        @JvmField var user_id: String? = null
        @JvmField var device_id: String? = null
        @JvmField var td_black_box: String? = null
        @JvmField var access_token: String? = null
        @JvmField var fb_user_id: String? = null
        @JvmField var package_name: String? = null
        @JvmField var mode: String? = null
        @JvmField var version_code: String? = null
        @JvmField var master_id: String? = null
        @JvmField var ts: Long = 0
    }

    /**
     * Body for uploadBookReadInfo: the reading position (chapter id, title and page_index) and
     * read_seconds, stamped with ts at construction.
     */
    class BookProgressParams(
        private val book_id: String,
        private val chapter_id: String,
        private val chapter_title: String,
        private val page_index: Int,
        private val read_seconds: Long,
    ) {
        private val ts = System.currentTimeMillis() / 1000
    }

    /**
     * Body for uploadChapterProgressInfo, carrying only the book and chapter ids and ts.
     */
    class ChapterProgressParams(
        private val book_id: String,
        private val chapter_id: String,
    ) {
        private val ts = System.currentTimeMillis() / 1000
    }

    /**
     * Body for addBookShelf, built through one of two secondary constructors with no primary
     * constructor.
     */
    class AddBookParams {

        constructor(book_id: String) {
            this.book_id = book_id
        }

        constructor(book_id: String, unlockall: Int) {
            this.book_id = book_id
            this.unlockall = unlockall
        }

        /**
         * Property initializers run before either constructor body. So book_id starts null and ts
         * is stamped before the constructor assigns book_id, and unlockall stays 0 when the
         * one-argument constructor is used.
         */
        private var book_id: String? = null
        private var unlockall: Int = 0
        private var ts = System.currentTimeMillis() / 1000
    }

    /**
     * Body for delBookShelf. The array lets one request remove several books, each id sharing the
     * same ts.
     */
    class DelBookParams(
        private val book_ids: Array<String>
    ) {
        private val ts = System.currentTimeMillis() / 1000
    }

    class UnlockChapterdParams @JvmOverloads constructor(
        private val book_id: String,
        private val chapter_ids: List<String>,
        private val unlock_type: String = UNLOCK_TYPE_REWARD,
    ) {

        private val ts = System.currentTimeMillis() / 1000

        companion object {

            /**
             * The two unlock_type strings defined here; pass UNLOCK_TYPE_COIN to override the
             * reward default.
             */
            const val UNLOCK_TYPE_REWARD = "reward"
            const val UNLOCK_TYPE_COIN = "coin"

        }
    }

    /**
     * Body for setGender, stamped at construction like the other small bodies.
     */
    class GenderParam(
        private val gender: Int,
    ) {
        private val ts = System.currentTimeMillis() / 1000
    }

    class TicketParam(
        private val seconds: Int,
        private val is_add: Boolean,
    ) {
        private val ts = System.currentTimeMillis() / 1000
    }

    /**
     * Body for postOrder and postOrderInApp. ts starts at 0 and data starts null, so the caller
     * fills both before sending.
     */
    class OrderParams {
        var ts: Long = 0
        var data: String? = null
    }

    /**
     * Body for report. Its fields are public var properties, unlike the private fields of most
     * stamped bodies, so they can be changed after construction; ts is still fixed when the object
     * is created.
     */
    class ReportParam(
        var book_id: String,
        var chapter_id: String,
        var report_type: ArrayList<String>,
        var description: String,
        var from: String,
    ) {
        private val ts = System.currentTimeMillis() / 1000
    }

    /**
     * Body for postComment. star is a Float rating and comment_type an integer code, both passed
     * through unchanged.
     */
    class CommentParams(
        private val book_id: String,
        private val book_name: String,
        private val book_author: String,
        private val comment_type: Int,
        private val content: String,
        private val star: Float,
    ) {
        private val ts = System.currentTimeMillis() / 1000
    }

    class VoteParams(
        private val comment_id: String
    ) {
        private val ts = System.currentTimeMillis() / 1000
    }

    /**
     * Body for reportComment: one comment id with a list of integer report reasons.
     */
    class ReportParams(
        private val comment_id: String,
        private val reports: ArrayList<Int>,
    ) {
        private val ts = System.currentTimeMillis() / 1000
    }


    /**
     * Body for postLike, which also sends the timezone as query tz. The ILIKE_TYPE constants below
     * give the like_type codes.
     */
    class PostLikeParams(
        private val like_type: Int,//1 首页 2详情页 3阅读页
        private val book_id: String,
        private val author: String,
        private val chapter_id: String,
    ) {
        private val ts = System.currentTimeMillis() / 1000
    }

    /**
     * Named constants for PostLikeParams.like_type. Nothing in the constructor checks that a
     * passed value is one of them.
     */
    interface ILIKE_TYPE {
        companion object {
            const val LIKE_HOME = 1
            const val LIKE_DETAIL = 2
            const val LIKE_CHAPTER = 3
        }
    }

    /**
     * Body for postReply. It names the comment and the reply being answered, and the addressee by
     * uid_to and uname_to.
     */
    class ReplyParams(
        private val book_id: String,
        private val comment_id: String,
        private val reply_id: String,
        private val uid_to: String,
        private val uname_to: String,
        private val content: String,
    ) {
        private val ts = System.currentTimeMillis() / 1000
    }

    /**
     * Body for voteReply: only the reply id and ts.
     */
    class VoteReplyParams(
        private val reply_id: String
    ) {
        private val ts = System.currentTimeMillis() / 1000
    }

    /**
     * notif_ids is a list, so markInboxMsgRead can mark several notifications in one request.
     */
    class MarkReadParams(
        private val notif_ids: List<String>
    ) {
        private val ts = System.currentTimeMillis() / 1000
    }

    /**
     * Body for saveUserTags: the chosen tag names plus ts.
     */
    class TagsParams(
        private val tags: List<String>
    ) {
        private val ts = System.currentTimeMillis() / 1000
    }

    /**
     * Its only content is ts, and both Logout and DeleteAccount send this body.
     */
    class LogoutParams {
        private val ts = System.currentTimeMillis() / 1000
    }

    /**
     * Body for taskAddCoin. As a data class, its equals, hashCode, toString and copy use only the
     * primary-constructor task, so ts is ignored. Two instances for the same task compare equal
     * even when built seconds apart, and copy() stamps a fresh ts.
     */
    data class TaskAddCoinParams(
        private val task: String,
    ) {

        private val ts = System.currentTimeMillis() / 1000

        companion object {

            /**
             * Task key to coin count, held once in the companion instead of per instance, so each
             * request object carries only task and ts.
             */
            private val map = mapOf(
                "checkin_1" to 3,
                "checkin_2" to 3,
                "checkin_3" to 5,
                "checkin_4" to 5,
                "checkin_5" to 10,
                "checkin_6" to 10,
                "checkin_7" to 15,
                "read_book_1" to 5,
                "read_chapter_5" to 5,
                "read_chapter_15" to 10,
                "read_chapter_30" to 30,
            )

            /**
             * Returns the mapped count, or 0 for any unknown key. For example, "checkin_5" gives
             * 10, "read_chapter_30" gives 30, and "checkin_8" gives 0 because it is not in the
             * map.
             */
            fun getRewardCoinCount(key: String): Int {
                return map[key] ?: 0
            }
        }
    }

}
