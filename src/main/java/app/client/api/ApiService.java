/*
 * Declares the client's REST endpoints for Retrofit; each method is one HTTP call whose path,
 * query and body come from its parameters. Calls return cold RxJava Observables of Response
 * wrappers, so nothing is sent until subscription, and the caller sees the HTTP status next to a
 * ResultEntity (one object), ListEntity (a list), PageEntity (a page) or bare Entity (no payload).
 * Most reads take a CacheControl argument that is sent as the Cache-Control header, so each caller
 * chooses between the cache and the network; Retrofit leaves the header out when that argument is
 * null.
 */
package app.client.api;

import android.edu.business.domain.AdColumn;
import android.edu.business.domain.Attendance;
import android.edu.business.domain.BindSchoolCard;
import android.edu.business.domain.BindStudentInfo;
import android.edu.business.domain.Collection;
import android.edu.business.domain.CourseResources;
import android.edu.business.domain.Discover;
import android.edu.business.domain.Friend;
import android.edu.business.domain.FunctionItem;
import android.edu.business.domain.HeadImage;
import android.edu.business.domain.Image;
import android.edu.business.domain.MoreFunction;
import android.edu.business.domain.Profile;
import android.edu.business.domain.Relative;
import android.edu.business.domain.ScheduleTable;
import android.edu.business.domain.SchoolIDCard;
import android.edu.business.domain.Student;
import android.edu.business.domain.StudentCard;
import android.edu.business.domain.Timeline;
import android.edu.business.domain.TimelineWarning;
import android.edu.business.domain.Version;
import android.edu.business.domain.counseling.Counseling;
import android.edu.business.domain.counseling.Evaluate;
import android.edu.business.domain.counseling.ReferApply;
import android.edu.business.domain.counseling.ReferCofing;
import android.edu.business.domain.counseling.ReferConfig;
import android.edu.business.domain.counseling.ReferDetail;
import android.edu.business.domain.counseling.ReferProgress;
import android.edu.business.domain.counseling.ReservationList;
import android.edu.business.domain.homework.HomeworkDetails;
import android.edu.business.domain.homework.Subject;
import android.edu.business.domain.leave.LeaveDetails;
import android.edu.business.domain.leave.LeaveInfo;
import android.edu.business.domain.leave.LeaveRecord;
import android.edu.business.domain.leave.LeaveResult;
import android.edu.business.domain.leave.LeaveSick;
import android.edu.business.domain.leave.LeaveUndoParams;
import android.edu.business.domain.msg.AttendanceMsg;
import android.edu.business.domain.msg.ReceiptMsg;
import android.edu.business.domain.psy.AdviseDetail;
import android.edu.business.domain.psy.ArchiveReport;
import android.edu.business.domain.psy.EventDetail;
import android.edu.business.domain.psy.EventList;
import android.edu.business.domain.psy.News;
import android.edu.business.domain.psy.ReportDetail;
import android.edu.business.params.AddZoneParams;
import android.edu.business.params.ApplyEventParams;
import android.edu.business.params.ApplyReferParams;
import android.edu.business.params.LoadFunctionParams;
import android.edu.business.params.RelativeParams;
import android.edu.business.params.StudentParams;
import android.network.resty.domain.Entity;
import android.network.resty.domain.ListEntity;
import android.network.resty.domain.PageEntity;
import android.network.resty.domain.ResultEntity;

import io.reactivex.Observable;

import okhttp3.CacheControl;
import okhttp3.MultipartBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves them under the base URL's path: with a base
 * path of /api/, students/{studentID} with 42 becomes /api/students/42. Array queries repeat the
 * key once per element, so subjects {"math","art"} are sent as subjects=math&subjects=art. Because
 * each result is wrapped in Response, an HTTP error status arrives as a normal item and only
 * transport failures reach onError, so callers must check the status themselves. Paged reads take
 * a long pageStart, and the message feeds fill it with the last message id seen.
 */
interface ApiService {
    /**
     * GET /appVersion/{currentVersion}
     */
    @GET("appVersion/{currentVersion}")
    Observable<Response<ResultEntity<Version>>> getVersion(
            @Header("Cache-Control") CacheControl cacheControl,
            @Path("currentVersion") String currentVersion);
    /**
     * GET /ad
     */
    @GET("ad")
    Observable<Response<ResultEntity<AdColumn>>> getAdColumn(
            @Header("Cache-Control") CacheControl cacheControl
    );
    /**
     * GET /discover/status
     */
    @GET("discover/status")
    Observable<Response<ResultEntity<Discover>>> getDiscoverStatus(
            @Header("Cache-Control") CacheControl cacheControl
    );
    /**
     * GET /user/profile
     */
    @GET("user/profile")
    Observable<Response<ResultEntity<Profile>>> getProfile(
            @Header("Cache-Control") CacheControl cacheControl
    );
    /**
     * GET /user/collection
     */
    @GET("user/collection")
    Observable<Response<ListEntity<Collection>>> listCollections(
            @Header("Cache-Control") CacheControl cacheControl
    );
    /**
     * GET /students
     */
    @GET("students")
    Observable<Response<ListEntity<Student>>> listStudents(
            @Header("Cache-Control") CacheControl cacheControl
    );
    /**
     * POST /zone/add
     */
    @POST("zone/add")
    Observable<Response<Entity>> addZone(
            @Body AddZoneParams params);
    /**
     * GET /students/{studentID}
     *
     * @param studentID 学生ID
     */
    @GET("students/{studentID}")
    Observable<Response<ResultEntity<StudentCard>>> getStudentCard(
            @Header("Cache-Control") CacheControl cacheControl,
            @Path("studentID") String studentID
    );
    /**
     * POST /students/{studentID}/headImage
     *
     * @param studentID 学生ID
     */
    @Multipart
    @POST("students/{studentID}/headImage")
    Observable<Response<ResultEntity<HeadImage>>> uploadStudentHeadImage(
            @Path("studentID") String studentID,
            @Part() MultipartBody.Part uploadRequest
    );
    /**
     * POST /user/headImage
     */
    @Multipart
    @POST("user/headImage")
    Observable<Response<ResultEntity<HeadImage>>> uploadUserHeadImage(
            @Part() MultipartBody.Part uploadRequest
    );
    /**
     * POST /image/upload
     */
    @Multipart
    @POST("image/upload")
    Observable<Response<ResultEntity<Image>>> uploadImage(
            @Part() MultipartBody.Part uploadRequest
    );

    /**
     * GET /schoolIDCards/{studentID}
     *
     * @param studentID    学生ID
     */
    @GET("schoolIDCards/{studentID}")
    Observable<Response<ResultEntity<SchoolIDCard>>> getSchoolIdCards(
            @Header("Cache-Control") CacheControl cacheControl,
            @Path("studentID") String studentID
    );
    /**
     * GET /student/today/timetable?studentID=
     */
    @GET("student/today/timetable")
    Observable<Response<ResultEntity<ScheduleTable>>> getTodaySchedule(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("studentID") String studentID
    );
    /**
     * GET /schoolResources?studentID=
     */
    @GET("schoolResources")
    Observable<Response<ListEntity<CourseResources>>> listSchoolResources(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("studentID") String studentID
    );
    /**
     * GET /functions/items?studentID=
     */
    @GET("functions/items")
    Observable<Response<ListEntity<FunctionItem>>> listFunctionItems(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("studentID") String studentID
    );
    /**
     * GET /functions/list?studentID=
     */
    @GET("functions/list")
    Observable<Response<ListEntity<MoreFunction>>> listFunctions(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("studentID") String studentID
    );
    /**
     * POST /functions/read
     */
    @POST("functions/read")
    Observable<Response<Entity>> readFunctions(
            @Body LoadFunctionParams params
    );
    /**
     * GET /today/attendance/{studentID}?datesplit=
     * 获取学生今日的到离校信息
     */
    @GET("today/attendance/{studentID}")
    Observable<Response<ListEntity<Attendance>>> getTodayAttendance(
            @Header("Cache-Control") CacheControl cacheControl,
            @Path("studentID") String studentID,
            @Query("datesplit") String todayTimestamp
    );
    /**
     * GET /homework/list?yyyy=&MM=&dd=&studentID=
     */
    @GET("homework/list")
    Observable<Response<ListEntity<HomeworkDetails>>> listHomework(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("yyyy") String year,
            @Query("MM") String month,
            @Query("dd") String day,
            @Query("studentID") String studentID
    );
    /**
     * GET /homework/unread?yyyy=&MM=&studentID=
     */
    @GET("homework/unread")
    Observable<Response<ListEntity<TimelineWarning>>> listUnreadHomeworkWarnings(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("yyyy") String year,
            @Query("MM") String month,
            @Query("studentID") String studentID
    );
    /**
     * GET /homework/filter/subjectList?startTime=&endTime=&subjects=&studentID=&pageStart=
     */
    @GET("homework/filter/subjectList")
    Observable<Response<PageEntity<HomeworkDetails>>> listHomeworkBySubjects(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("startTime") long startTime,
            @Query("endTime") long endTime,
            @Query("subjects") String[] subjects,
            @Query("studentID") String studentID,
            @Query("pageStart") long page
    );
    /**
     * GET /homework/filter/config?studentID=
     */
    @GET("homework/filter/config")
    Observable<Response<ListEntity<Subject>>> listHomeworkFilterConfig(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("studentID") String studentID
    );
    /**
     * GET /homework/details?homeworkID=
     */
    @GET("homework/details")
    Observable<Response<ResultEntity<HomeworkDetails>>> getHomeworkDetails(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("homeworkID") String homeworkID
    );
    /**
     * POST /schoolCard/bind
     * 绑定校园卡
     */
    @POST("schoolCard/bind")
    Observable<Response<Entity>> bindSchoolCard(
            @Body BindSchoolCard schoolCardStudent);
    /**************** 校园消息 -------Start---------***/
    /**
     * GET /messages/school/{studentID}?pageStart={id}
     *
     * @param studentID 学生ID
     */
    @GET("messages/school/{studentID}")
    Observable<Response<PageEntity<AttendanceMsg>>> listSchoolAttendanceMsg(
            @Header("Cache-Control") CacheControl cacheControl,
            @Path("studentID") String studentID,
            @Query("pageStart") long lastMsgId
    );
    /**
     * GET /messages/clazz/{studentID}?pageStart={id}
     *
     * @param studentID 学生ID
     */
    @GET("messages/clazz/{studentID}")
    Observable<Response<PageEntity<AttendanceMsg>>> listClazzMsg(
            @Header("Cache-Control") CacheControl cacheControl,
            @Path("studentID") String studentID,
            @Query("pageStart") long lastMsgId
    );
    /**
     * GET /messages/attendance/{studentID}?pageStart={id}
     *
     * @param studentID 学生ID
     */
    @GET("messages/attendance/{studentID}")
    Observable<Response<PageEntity<AttendanceMsg>>> listAttendanceMsg(
            @Header("Cache-Control") CacheControl cacheControl,
            @Path("studentID") String studentID,
            @Query("pageStart") long lastMsgId
    );
    /**
     * GET /messages/homework/{studentID}?pageStart={id}
     *
     * @param studentID 学生ID
     */
    @GET("messages/homework/{studentID}")
    Observable<Response<PageEntity<AttendanceMsg>>> listHomeworkMsg(
            @Header("Cache-Control") CacheControl cacheControl,
            @Path("studentID") String studentID,
            @Query("pageStart") long lastMsgId
    );
    /**
     * GET /messages/score/{studentID}?pageStart={id}
     *
     * @param studentID 学生ID
     */
    @GET("messages/score/{studentID}")
    Observable<Response<PageEntity<AttendanceMsg>>> listScoreMsg(
            @Header("Cache-Control") CacheControl cacheControl,
            @Path("studentID") String studentID,
            @Query("pageStart") long lastMsgId
    );
    /**
     * GET /messages/psychologicalReport/{studentID}?pageStart={id}
     *
     * @param studentID 学生ID
     */
    @GET("messages/psychologicalReport/{studentID}")
    Observable<Response<PageEntity<AttendanceMsg>>> listPsychologicalReportMsg(
            @Header("Cache-Control") CacheControl cacheControl,
            @Path("studentID") String studentID,
            @Query("pageStart") long lastMsgId
    );
    /**
     * GET /messages/psychological/{studentID}?pageStart={id}
     *
     * @param studentID 学生ID
     */
    @GET("messages/psychological/{studentID}")
    Observable<Response<PageEntity<AttendanceMsg>>> listPsychologicalMsg(
            @Header("Cache-Control") CacheControl cacheControl,
            @Path("studentID") String studentID,
            @Query("pageStart") long lastMsgId
    );
    /**
     * GET /messages/bizStudentBehavior/{studentID}?pageStart={id}
     *
     * @param studentID 学生ID
     */
    @GET("messages/bizStudentBehavior/{studentID}")
    Observable<Response<PageEntity<AttendanceMsg>>> listBehaviorMsg(
            @Header("Cache-Control") CacheControl cacheControl,
            @Path("studentID") String studentID,
            @Query("pageStart") long lastMsgId
    );
    /**
     * POST /messages/receipt
     */
    @POST("messages/receipt")
    Observable<Response<Entity>> sendReceipt(
            @Body ReceiptMsg receipt);
    /**
     * DELETE /messages/delete/{studentID}?msgDynamic=
     */
    @DELETE("messages/delete/{studentID}")
    Observable<Response<Entity>> deleteMsg(@Path("studentID") String studentID,
                                     @Query("msgDynamic") int dynamic
    );
    /**************** 校园消息 -------End---------****/

    /**************** 任务 -------Start--------*******/
    /**
     * GET /timeline/exception/{studentID}/{yyyy}/{MM}
     */
    @GET("timeline/exception/{studentID}/{yyyy}/{MM}")
    Observable<Response<ListEntity<TimelineWarning>>> listTimelineWarnings(
            @Header("Cache-Control") CacheControl cacheControl,
            @Path("studentID") String studentID,
            @Path("yyyy") String year,
            @Path("MM") String month
    );
    /**
     * GET /timeline/{studentID}/{yyyy}/{MM}/{dd}
     */
    @GET("timeline/{studentID}/{yyyy}/{MM}/{dd}")
    Observable<Response<ListEntity<Timeline>>> listTimeline(
            @Header("Cache-Control") CacheControl cacheControl,
            @Path("studentID") String studentID,
            @Path("yyyy") String year,
            @Path("MM") String month,
            @Path("dd") String day
    );
    /**************** 任务 --------End-------- *******/

    /**
     * GET /leaveDetails/{leaveID}
     */
    @GET("leaveDetails/{leaveID}")
    Observable<Response<ResultEntity<LeaveDetails>>> getLeaveDetails(
            @Header("Cache-Control") CacheControl cacheControl,
            @Path("leaveID") String leaveID
    );
    /**
     * GET /leaveRecord/{studentID}?pageStart=
     */
    @GET("leaveRecord/{studentID}")
    Observable<Response<PageEntity<LeaveRecord>>> listLeaveRecord(
            @Header("Cache-Control") CacheControl cacheControl,
            @Path("studentID") String studentID,
            @Query("pageStart") long pageStart
    );
    /**
     * POST /leaveUndo
     */
    @POST("leaveUndo")
    Observable<Response<Entity>> undoLeave(
            @Body LeaveUndoParams undoLeave
    );
    /**
     * GET /leave/config
     */
    @GET("leave/config")
    Observable<Response<ListEntity<LeaveSick>>> getLeaveConfig(
            @Header("Cache-Control") CacheControl cacheControl
    );
    /**
     * POST /leave/add/{studentID}
     */
    @POST("leave/add/{studentID}")
    Observable<Response<ResultEntity<LeaveResult>>> addLeave(
            @Path("studentID") String studentID,
            @Body LeaveInfo leaveInfo
    );
    /**************** 家长绑定/解绑 ------Start----------*/

    /**
     * POST /bindingStudent/{invitationCode}
     */
    @POST("bindingStudent/{invitationCode}")
    Observable<Response<ResultEntity<BindStudentInfo>>> bindStudent(
            @Path("invitationCode") String invitationCode
    );

    /**
     * PUT /group/add/{studentID}
     */
    @PUT("group/add/{studentID}")
    Observable<Response<Entity>> addGroupMember(
            @Path("studentID") String studentID,
            @Body StudentParams.AddFriend params
    );

    /**
     * DELETE /group/delete/{userID}
     */
    @DELETE("group/delete/{userID}")
    Observable<Response<Entity>> deleteGroupMember(
            @Path("userID") String userid
    );

    /**
     * GET /group/{studentID}
     */
    @GET("group/{studentID}")
    Observable<Response<ListEntity<Friend>>> listFriends(
            @Header("Cache-Control") CacheControl cacheControl,
            @Path("studentID") String studentID
    );
    /**
     * GET /relative/audit/list?pageStart=
     */
    @GET("relative/audit/list")
    Observable<Response<PageEntity<Relative>>> listRelativeAudit(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("pageStart") long pageStart
    );
    /**
     * POST /relative/audit
     */
    @POST("relative/audit")
    Observable<Response<Entity>> auditRelative(
            @Body RelativeParams params
    );
    /**************** 家长绑定/解绑 ------End------------*/

    /*************** 心理通知 -------Start---------******/

    /**
     * GET /psy/report/list?pageStart=&studentID=
     */
    @GET("psy/report/list")
    Observable<Response<PageEntity<ArchiveReport>>> listReportArchive(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("pageStart") long pageStart,
            @Query("studentID") String studentID
    );

    /**
     * GET /psy/report/detail?reportID=
     */
    @GET("psy/report/detail")
    Observable<Response<ResultEntity<ReportDetail>>> getPsyReportDetail(
            @Query("reportID") String reportID
    );

    /**
     * GET /student/psy/activity/detail?id=&studentID=
     */
    @GET("student/psy/activity/detail")
    Observable<Response<ResultEntity<EventDetail>>> getStudentEventDetail(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("id") String id,
            @Query("studentID") String studentID
    );

    /**
     * GET /psy/activity/list?pageStart=&studentID=
     */
    @GET("psy/activity/list")
    Observable<Response<PageEntity<EventList>>> listPsyActivity(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("pageStart") long pageStart,
            @Query("studentID") String studentID
    );

    /**
     * GET /psy/student/activity/list?pageStart=&studentID=
     */
    @GET("psy/student/activity/list")
    Observable<Response<PageEntity<EventList>>> listStudentActivity(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("pageStart") long pageStart,
            @Query("studentID") String studentID
    );

    /**
     * POST /psy/activity/apply
     */
    @POST("psy/activity/apply")
    Observable<Response<Entity>> applyEvent(
            @Body ApplyEventParams applyEventParams
    );
    /**
     * GET /psy/info/list?pageStart=&studentID=
     */
    @GET("psy/info/list")
    Observable<Response<PageEntity<News>>> listPsyInfo(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("pageStart") long pageStart,
            @Query("studentID") String studentID
    );
    /**
     * GET /psy/info/collect/list?pageStart=&studentID=
     */
    @GET("psy/info/collect/list")
    Observable<Response<PageEntity<News>>> listCollectInfo(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("pageStart") long pageStart,
            @Query("studentID") String studentID
    );
    /*************** 心理通知 -------End---------******/

    /*************** 预约 -------Start---------******/

    /**
     * GET /psy/index/student?studentID=
     */
    @GET("psy/index/student")
    Observable<Response<ResultEntity<Counseling>>> getCounselingIndex(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("studentID") String studentID
    );
    /**
     * GET /psy/refer/progress?id=
     */
    @GET("psy/refer/progress")
    Observable<Response<ResultEntity<ReferProgress>>> getReferProgress(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("id") String id
    );
    /**
     * GET /psy/refer/detail?id=
     */
    @GET("psy/refer/detail")
    Observable<Response<ResultEntity<ReferDetail>>> getReferDetail(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("id") String id
    );
    /**
     * GET /psy/refer/get/config?applyDate=&studentID=
     */
    @GET("psy/refer/get/config")
    Observable<Response<ResultEntity<ReferCofing>>> getReferConfig(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("applyDate") long applyDate,
            @Query("studentID") String studentID
    );
    /**
     * GET /psy/refer/search/config?studentID=
     */
    @GET("psy/refer/search/config")
    Observable<Response<ResultEntity<ReferConfig>>> getReferSearchConfig(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("studentID") String studentID
    );
    /**
     * GET /psy/refer/list?pageStart=&studentName=&studentID=&year=&month=&status=&typeId=
     */
    @GET("psy/refer/list")
    Observable<Response<PageEntity<ReservationList>>> listPsyRefer(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("pageStart") long pageStart,
            @Query("studentName") String studentName,
            @Query("studentID") String studentID,
            @Query("year") String years,
            @Query("month") String month,
            @Query("status") int status,
            @Query("typeId") String typeId
    );
    /**
     * GET /psy/advise/detail?adviseID=
     */
    @GET("psy/advise/detail")
    Observable<Response<ResultEntity<AdviseDetail>>> getAdviseDetail(
            @Query("adviseID") String adviseID
    );

    /**
     * GET /psy/guardian/exam/list?pageStart=&studentID=
     */
    @GET("psy/guardian/exam/list")
    Observable<Response<PageEntity<Evaluate>>> listPsyExam(
            @Header("Cache-Control") CacheControl cacheControl,
            @Query("pageStart") long pageStart,
            @Query("studentID") String studentID
    );

    /**
     * POST /psy/refer/apply
     */
    @POST("psy/refer/apply")
    Observable<Response<ResultEntity<ReferApply>>> applyRefer(
            @Body ApplyReferParams params
    );
}
