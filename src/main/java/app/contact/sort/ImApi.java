/*
 * Declares the Retrofit endpoints for the IM feature: the message list, profile info per sender,
 * the teacher, student, class guardian, class teacher and relative contact lists, and creating and
 * deleting a chat session. Each method returns an RxJava Observable of the raw Retrofit Response,
 * so callers see the HTTP status along with the parsed body. ImRepository builds the
 * implementation from its Retrofit client and chains mappers onto some of these streams; the
 * CacheControl header parameters let it force a network fetch or allow a cached answer.
 */
package app.contact.sort;

import android.im.repository.domain.BaseContact;
import android.im.repository.domain.Contact;
import android.im.repository.domain.Message;
import android.im.repository.domain.Profile;
import android.im.repository.domain.Relative;
import android.im.repository.params.DeleteChat;
import android.im.repository.params.ProfileParams;
import android.network.resty.domain.Entity;
import android.network.resty.domain.ListEntity;
import android.network.resty.domain.ResultEntity;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Response;
import okhttp3.CacheControl;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Body;

/**
 * IM模块Api
 * 包括聊天列表，聊天详情，联系人列表
 */
interface ImApi {

    /**
     * Posts the profile parameters as the request body; ImRepository passes the result through
     * ProfileSyncMapper, which stores the profiles locally.
     */
    @POST("imMessage/getMessageInfo")
    Observable<Response<ListEntity<Profile>>> getMessageInfo(@Body ProfileParams profiles);

    /**
     * 获取联系人-老师列表
     */
    @GET("org/teacher/list")
    Observable<Response<ResultEntity<Contact>>> getTeacherList(@Header("Cache-Control") CacheControl cacheControl);

    /**
     * 获取联系人-学生列表
     */
    @GET("org/student/list")
    Observable<Response<ResultEntity<Contact>>> getStudentList(@Header("Cache-Control") CacheControl cacheControl);

    /**
     * 获取联系人-某班级家长列表
     */
    @GET("user/classGuardian")
    Observable<Response<ListEntity<BaseContact>>> getClassGuardians(@Header("Cache-Control") CacheControl cacheControl, @Query("id") String id);

    /**
     * 获取联系人-某学生的亲属列表
     */
    @GET("group/{studentID}")
    Observable<Response<ListEntity<Relative>>> getRelatives(@Header("Cache-Control") CacheControl cacheControl,
                                            @Path("studentID") String id);

    /**
     * 获取联系人-某班级老师列表
     */
    @GET("user/classTeacher")
    Observable<Response<ListEntity<BaseContact>>> getClassTeachers(@Header("Cache-Control") CacheControl cacheControl, @Query("id") String id);

    /**
     * Takes no parameters; ImRepository deduplicates and stores the returned list through
     * MessageSyncMapper before the callback sees it.
     */
    @POST("notication/getMessageList")
    Observable<Response<ListEntity<Message>>> getMessageList();

    /**
     * The receiveId query carries the target id, and ImRepository passes
     * CacheControl.FORCE_NETWORK for this header on every call.
     */
    @GET("session/createChatSeesion")
    Observable<Response<Entity>> createChatSession(@Header("Cache-Control") CacheControl cacheControl, @Query("receiveId") String targetId);

    /**
     * DeleteChat wraps the target id as the POST body; the local rows for that chat are removed by
     * a separate call through ProfileDeleter.
     */
    @POST("session/delete")
    Observable<Response<Entity>> deleteChat(@Body DeleteChat targetId);
}
