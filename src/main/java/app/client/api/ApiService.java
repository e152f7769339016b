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

import d.L;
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

interface ApiService {
    /**
     * GET /appVersion/{currentVersion}
     */
    @GET("appVersion/{currentVersion}")
    c.a.j<Response<ResultEntity<Version>>> getVersion(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Path("currentVersion") String currentVersion);
    /**
     * GET /ad
     */
    @GET("ad")
    c.a.j<Response<ResultEntity<AdColumn>>> getAdColumn(
            @Header("Cache-Control") d.h_2 cacheControl
    );
    /**
     * GET /discover/status
     */
    @GET("discover/status")
    c.a.j<Response<ResultEntity<Discover>>> getDiscoverStatus(
            @Header("Cache-Control") d.h_2 cacheControl
    );
    /**
     * GET /user/profile
     */
    @GET("user/profile")
    c.a.j<Response<ResultEntity<Profile>>> getProfile(
            @Header("Cache-Control") d.h_2 cacheControl
    );
    /**
     * GET /user/collection
     */
    @GET("user/collection")
    c.a.j<Response<ListEntity<Collection>>> listCollections(
            @Header("Cache-Control") d.h_2 cacheControl
    );
    /**
     * GET /students
     */
    @GET("students")
    c.a.j<Response<ListEntity<Student>>> listStudents(
            @Header("Cache-Control") d.h_2 cacheControl
    );
    /**
     * POST /zone/add
     */
    @POST("zone/add")
    c.a.j<Response<Entity>> addZone(
            @Body AddZoneParams params);
    /**
     * GET /students/{studentID}
     *
     * @param studentID 学生ID
     */
    @GET("students/{studentID}")
    c.a.j<Response<ResultEntity<StudentCard>>> getStudentCard(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Path("studentID") String studentID
    );
    /**
     * POST /students/{studentID}/headImage
     *
     * @param studentID 学生ID
     */
    @Multipart
    @POST("students/{studentID}/headImage")
    c.a.j<Response<ResultEntity<HeadImage>>> uploadStudentHeadImage(
            @Path("studentID") String studentID,
            @Part() L.b_2 uploadRequest
    );
    /**
     * POST /user/headImage
     */
    @Multipart
    @POST("user/headImage")
    c.a.j<Response<ResultEntity<HeadImage>>> uploadUserHeadImage(
            @Part() L.b_2 uploadRequest
    );
    /**
     * POST /image/upload
     */
    @Multipart
    @POST("image/upload")
    c.a.j<Response<ResultEntity<Image>>> uploadImage(
            @Part() L.b_2 uploadRequest
    );

    /**
     * GET /schoolIDCards/{studentID}
     *
     * @param studentID    学生ID
     */
    @GET("schoolIDCards/{studentID}")
    c.a.j<Response<ResultEntity<SchoolIDCard>>> getSchoolIdCards(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Path("studentID") String studentID
    );
    /**
     * GET /student/today/timetable?studentID=
     */
    @GET("student/today/timetable")
    c.a.j<Response<ResultEntity<ScheduleTable>>> getTodaySchedule(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("studentID") String studentID
    );
    /**
     * GET /schoolResources?studentID=
     */
    @GET("schoolResources")
    c.a.j<Response<ListEntity<CourseResources>>> listSchoolResources(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("studentID") String studentID
    );
    /**
     * GET /functions/items?studentID=
     */
    @GET("functions/items")
    c.a.j<Response<ListEntity<FunctionItem>>> listFunctionItems(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("studentID") String studentID
    );
    /**
     * GET /functions/list?studentID=
     */
    @GET("functions/list")
    c.a.j<Response<ListEntity<MoreFunction>>> listFunctions(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("studentID") String studentID
    );
    /**
     * POST /functions/read
     */
    @POST("functions/read")
    c.a.j<Response<Entity>> readFunctions(
            @Body LoadFunctionParams params
    );
    /**
     * GET /today/attendance/{studentID}?datesplit=
     * 获取学生今日的到离校信息
     */
    @GET("today/attendance/{studentID}")
    c.a.j<Response<ListEntity<Attendance>>> getTodayAttendance(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Path("studentID") String studentID,
            @Query("datesplit") String todayTimestamp
    );
    /**
     * GET /homework/list?yyyy=&MM=&dd=&studentID=
     */
    @GET("homework/list")
    c.a.j<Response<ListEntity<HomeworkDetails>>> listHomework(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("yyyy") String year,
            @Query("MM") String month,
            @Query("dd") String day,
            @Query("studentID") String studentID
    );
    /**
     * GET /homework/unread?yyyy=&MM=&studentID=
     */
    @GET("homework/unread")
    c.a.j<Response<ListEntity<TimelineWarning>>> listUnreadHomeworkWarnings(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("yyyy") String year,
            @Query("MM") String month,
            @Query("studentID") String studentID
    );
    /**
     * GET /homework/filter/subjectList?startTime=&endTime=&subjects=&studentID=&pageStart=
     */
    @GET("homework/filter/subjectList")
    c.a.j<Response<PageEntity<HomeworkDetails>>> listHomeworkBySubjects(
            @Header("Cache-Control") d.h_2 cacheControl,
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
    c.a.j<Response<ListEntity<Subject>>> listHomeworkFilterConfig(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("studentID") String studentID
    );
    /**
     * GET /homework/details?homeworkID=
     */
    @GET("homework/details")
    c.a.j<Response<ResultEntity<HomeworkDetails>>> getHomeworkDetails(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("homeworkID") String homeworkID
    );
    /**
     * POST /schoolCard/bind
     * 绑定校园卡
     */
    @POST("schoolCard/bind")
    c.a.j<Response<Entity>> bindSchoolCard(
            @Body BindSchoolCard schoolCardStudent);
    /**************** 校园消息 -------Start---------***/
    /**
     * GET /messages/school/{studentID}?pageStart={id}
     *
     * @param studentID 学生ID
     */
    @GET("messages/school/{studentID}")
    c.a.j<Response<PageEntity<AttendanceMsg>>> listSchoolAttendanceMsg(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Path("studentID") String studentID,
            @Query("pageStart") long lastMsgId
    );
    /**
     * GET /messages/clazz/{studentID}?pageStart={id}
     *
     * @param studentID 学生ID
     */
    @GET("messages/clazz/{studentID}")
    c.a.j<Response<PageEntity<AttendanceMsg>>> listClazzMsg(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Path("studentID") String studentID,
            @Query("pageStart") long lastMsgId
    );
    /**
     * GET /messages/attendance/{studentID}?pageStart={id}
     *
     * @param studentID 学生ID
     */
    @GET("messages/attendance/{studentID}")
    c.a.j<Response<PageEntity<AttendanceMsg>>> listAttendanceMsg(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Path("studentID") String studentID,
            @Query("pageStart") long lastMsgId
    );
    /**
     * GET /messages/homework/{studentID}?pageStart={id}
     *
     * @param studentID 学生ID
     */
    @GET("messages/homework/{studentID}")
    c.a.j<Response<PageEntity<AttendanceMsg>>> listHomeworkMsg(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Path("studentID") String studentID,
            @Query("pageStart") long lastMsgId
    );
    /**
     * GET /messages/score/{studentID}?pageStart={id}
     *
     * @param studentID 学生ID
     */
    @GET("messages/score/{studentID}")
    c.a.j<Response<PageEntity<AttendanceMsg>>> listScoreMsg(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Path("studentID") String studentID,
            @Query("pageStart") long lastMsgId
    );
    /**
     * GET /messages/psychologicalReport/{studentID}?pageStart={id}
     *
     * @param studentID 学生ID
     */
    @GET("messages/psychologicalReport/{studentID}")
    c.a.j<Response<PageEntity<AttendanceMsg>>> listPsychologicalReportMsg(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Path("studentID") String studentID,
            @Query("pageStart") long lastMsgId
    );
    /**
     * GET /messages/psychological/{studentID}?pageStart={id}
     *
     * @param studentID 学生ID
     */
    @GET("messages/psychological/{studentID}")
    c.a.j<Response<PageEntity<AttendanceMsg>>> listPsychologicalMsg(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Path("studentID") String studentID,
            @Query("pageStart") long lastMsgId
    );
    /**
     * GET /messages/bizStudentBehavior/{studentID}?pageStart={id}
     *
     * @param studentID 学生ID
     */
    @GET("messages/bizStudentBehavior/{studentID}")
    c.a.j<Response<PageEntity<AttendanceMsg>>> listBehaviorMsg(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Path("studentID") String studentID,
            @Query("pageStart") long lastMsgId
    );
    /**
     * POST /messages/receipt
     */
    @POST("messages/receipt")
    c.a.j<Response<Entity>> sendReceipt(
            @Body ReceiptMsg receipt);
    /**
     * DELETE /messages/delete/{studentID}?msgDynamic=
     */
    @DELETE("messages/delete/{studentID}")
    c.a.j<Response<Entity>> deleteMsg(@Path("studentID") String studentID,
                                     @Query("msgDynamic") int dynamic
    );
    /**************** 校园消息 -------End---------****/

    /**************** 任务 -------Start--------*******/
    /**
     * GET /timeline/exception/{studentID}/{yyyy}/{MM}
     */
    @GET("timeline/exception/{studentID}/{yyyy}/{MM}")
    c.a.j<Response<ListEntity<TimelineWarning>>> listTimelineWarnings(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Path("studentID") String studentID,
            @Path("yyyy") String year,
            @Path("MM") String month
    );
    /**
     * GET /timeline/{studentID}/{yyyy}/{MM}/{dd}
     */
    @GET("timeline/{studentID}/{yyyy}/{MM}/{dd}")
    c.a.j<Response<ListEntity<Timeline>>> listTimeline(
            @Header("Cache-Control") d.h_2 cacheControl,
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
    c.a.j<Response<ResultEntity<LeaveDetails>>> getLeaveDetails(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Path("leaveID") String leaveID
    );
    /**
     * GET /leaveRecord/{studentID}?pageStart=
     */
    @GET("leaveRecord/{studentID}")
    c.a.j<Response<PageEntity<LeaveRecord>>> listLeaveRecord(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Path("studentID") String studentID,
            @Query("pageStart") long pageStart
    );
    /**
     * POST /leaveUndo
     */
    @POST("leaveUndo")
    c.a.j<Response<Entity>> undoLeave(
            @Body LeaveUndoParams undoLeave
    );
    /**
     * GET /leave/config
     */
    @GET("leave/config")
    c.a.j<Response<ListEntity<LeaveSick>>> getLeaveConfig(
            @Header("Cache-Control") d.h_2 cacheControl
    );
    /**
     * POST /leave/add/{studentID}
     */
    @POST("leave/add/{studentID}")
    c.a.j<Response<ResultEntity<LeaveResult>>> addLeave(
            @Path("studentID") String studentID,
            @Body LeaveInfo leaveInfo
    );
    /**************** 家长绑定/解绑 ------Start----------*/

    /**
     * POST /bindingStudent/{invitationCode}
     */
    @POST("bindingStudent/{invitationCode}")
    c.a.j<Response<ResultEntity<BindStudentInfo>>> bindStudent(
            @Path("invitationCode") String invitationCode
    );

    /**
     * PUT /group/add/{studentID}
     */
    @PUT("group/add/{studentID}")
    c.a.j<Response<Entity>> addGroupMember(
            @Path("studentID") String studentID,
            @Body StudentParams.AddFriend params
    );

    /**
     * DELETE /group/delete/{userID}
     */
    @DELETE("group/delete/{userID}")
    c.a.j<Response<Entity>> deleteGroupMember(
            @Path("userID") String userid
    );

    /**
     * GET /group/{studentID}
     */
    @GET("group/{studentID}")
    c.a.j<Response<ListEntity<Friend>>> listFriends(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Path("studentID") String studentID
    );
    /**
     * GET /relative/audit/list?pageStart=
     */
    @GET("relative/audit/list")
    c.a.j<Response<PageEntity<Relative>>> listRelativeAudit(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("pageStart") long pageStart
    );
    /**
     * POST /relative/audit
     */
    @POST("relative/audit")
    c.a.j<Response<Entity>> auditRelative(
            @Body RelativeParams params
    );
    /**************** 家长绑定/解绑 ------End------------*/

    /*************** 心理通知 -------Start---------******/

    /**
     * GET /psy/report/list?pageStart=&studentID=
     */
    @GET("psy/report/list")
    c.a.j<Response<PageEntity<ArchiveReport>>> listReportArchive(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("pageStart") long pageStart,
            @Query("studentID") String studentID
    );

    /**
     * GET /psy/report/detail?reportID=
     */
    @GET("psy/report/detail")
    c.a.j<Response<ResultEntity<ReportDetail>>> getPsyReportDetail(
            @Query("reportID") String reportID
    );

    /**
     * GET /student/psy/activity/detail?id=&studentID=
     */
    @GET("student/psy/activity/detail")
    c.a.j<Response<ResultEntity<EventDetail>>> getStudentEventDetail(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("id") String id,
            @Query("studentID") String studentID
    );

    /**
     * GET /psy/activity/list?pageStart=&studentID=
     */
    @GET("psy/activity/list")
    c.a.j<Response<PageEntity<EventList>>> listPsyActivity(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("pageStart") long pageStart,
            @Query("studentID") String studentID
    );

    /**
     * GET /psy/student/activity/list?pageStart=&studentID=
     */
    @GET("psy/student/activity/list")
    c.a.j<Response<PageEntity<EventList>>> listStudentActivity(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("pageStart") long pageStart,
            @Query("studentID") String studentID
    );

    /**
     * POST /psy/activity/apply
     */
    @POST("psy/activity/apply")
    c.a.j<Response<Entity>> applyEvent(
            @Body ApplyEventParams applyEventParams
    );
    /**
     * GET /psy/info/list?pageStart=&studentID=
     */
    @GET("psy/info/list")
    c.a.j<Response<PageEntity<News>>> listPsyInfo(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("pageStart") long pageStart,
            @Query("studentID") String studentID
    );
    /**
     * GET /psy/info/collect/list?pageStart=&studentID=
     */
    @GET("psy/info/collect/list")
    c.a.j<Response<PageEntity<News>>> listCollectInfo(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("pageStart") long pageStart,
            @Query("studentID") String studentID
    );
    /*************** 心理通知 -------End---------******/

    /*************** 预约 -------Start---------******/

    /**
     * GET /psy/index/student?studentID=
     */
    @GET("psy/index/student")
    c.a.j<Response<ResultEntity<Counseling>>> getCounselingIndex(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("studentID") String studentID
    );
    /**
     * GET /psy/refer/progress?id=
     */
    @GET("psy/refer/progress")
    c.a.j<Response<ResultEntity<ReferProgress>>> getReferProgress(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("id") String id
    );
    /**
     * GET /psy/refer/detail?id=
     */
    @GET("psy/refer/detail")
    c.a.j<Response<ResultEntity<ReferDetail>>> getReferDetail(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("id") String id
    );
    /**
     * GET /psy/refer/get/config?applyDate=&studentID=
     */
    @GET("psy/refer/get/config")
    c.a.j<Response<ResultEntity<ReferCofing>>> getReferConfig(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("applyDate") long applyDate,
            @Query("studentID") String studentID
    );
    /**
     * GET /psy/refer/search/config?studentID=
     */
    @GET("psy/refer/search/config")
    c.a.j<Response<ResultEntity<ReferConfig>>> getReferSearchConfig(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("studentID") String studentID
    );
    /**
     * GET /psy/refer/list?pageStart=&studentName=&studentID=&year=&month=&status=&typeId=
     */
    @GET("psy/refer/list")
    c.a.j<Response<PageEntity<ReservationList>>> listPsyRefer(
            @Header("Cache-Control") d.h_2 cacheControl,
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
    c.a.j<Response<ResultEntity<AdviseDetail>>> getAdviseDetail(
            @Query("adviseID") String adviseID
    );

    /**
     * GET /psy/guardian/exam/list?pageStart=&studentID=
     */
    @GET("psy/guardian/exam/list")
    c.a.j<Response<PageEntity<Evaluate>>> listPsyExam(
            @Header("Cache-Control") d.h_2 cacheControl,
            @Query("pageStart") long pageStart,
            @Query("studentID") String studentID
    );

    /**
     * POST /psy/refer/apply
     */
    @POST("psy/refer/apply")
    c.a.j<Response<ResultEntity<ReferApply>>> applyRefer(
            @Body ApplyReferParams params
    );
}
