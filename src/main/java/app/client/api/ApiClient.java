/*
 * Wraps the app's REST service in one process-wide object. Each public method builds a single
 * Retrofit request from its arguments, often with a cache header derived from a boolean flag, and
 * hands it with a tag and a callback to the inherited enqueue, enqueueEntity or subscribe. The
 * service is created from ClientBuilder.build the first time with runs, so ClientBuilder must be
 * configured before then. Image uploads are RxJava chains seeded by one empty string, so their
 * work runs only on subscription; multi-image requests upload each URI, gather the results and
 * then send one final request built from them.
 */
package app.client.api;

import app.client.ClientBuilder;
import app.util.file.FileExtensionUtil;
import app.util.file.MimeTypeUtil;

import android.content.Context;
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
import android.edu.business.params.ApplyEventParams;
import android.edu.business.params.LoadFunctionParams;
import android.edu.business.params.RelativeParams;
import android.edu.business.params.StudentParams;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.network.resty.domain.Entity;
import android.network.resty.domain.ListEntity;
import android.network.resty.domain.PageEntity;
import android.network.resty.domain.ResultEntity;

import io.reactivex.Observable;

import okhttp3.MediaType;

import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApiClient extends app.net.client.ApiClient {
    /**
     * Created under the class lock in with; the context passed on any later call is ignored.
     */
    private static volatile ApiClient sInstance;
    /**
     * Application context when one exists; read here for MIME lookups and for the connectivity
     * check.
     */
    final Context context;
    /**
     * Created once in the constructor; every request method below calls it.
     */
    final ApiService apiService;

    private ApiClient(Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        // Captures the base URL, credentials and logger that ClientBuilder holds at this moment; a
        // later setBaseUrl or setCredentials does not reach this service.
        this.apiService = ClientBuilder.with(this.context)
                .build().create(ApiService.class);
    }

    /**
     * Returns true only when an active network exists and is both available and connected. A null
     * connectivity service, a missing permission or any other exception is swallowed and gives
     * false.
     */
    final boolean isNetworkAvailable() {
        boolean result = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            if (activeNetInfo != null
                    && activeNetInfo.isAvailable()
                    && activeNetInfo.isConnected()) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized ApiClient with(Context context) {
        if (sInstance == null) {
            sInstance = new ApiClient(context);
        }
        return sInstance;
    }

    /**
     * Requests the leave configuration through getLeaveConfig; the inherited cacheControl turns
     * the flag into the cache argument that every cached service call takes first.
     */
    public void getLeaveSickList(String requestTag, boolean fromCache,
                                 AuthCallback<ListEntity<LeaveSick>> callback) {
        final Observable<Response<ListEntity<LeaveSick>>> request = apiService.getLeaveConfig(
                cacheControl(fromCache));
        enqueue(requestTag, request, callback);
    }

    /**
     * needCache plays the same role as fromCache in the other methods.
     */
    public void getProfile(String requestTag, boolean needCache,
                           AuthCallback<ResultEntity<Profile>> callback) {
        final Observable<Response<ResultEntity<Profile>>> request = apiService.getProfile(
                cacheControl(needCache));
        enqueue(requestTag, request, callback);
    }

    /**
     * Lists students through listStudents, with useCache mapped by cacheControl.
     */
    public void getStudents(String requestTag, boolean useCache,
                            AuthCallback<ListEntity<Student>> callback) {
        final Observable<Response<ListEntity<Student>>> request = apiService.listStudents(
                cacheControl(useCache));
        enqueue(requestTag, request, callback);
    }

    /**
     * The cache argument comes before zoneCode in the service call, as in every zone-scoped
     * request here.
     */
    public void getStudentCard(String requestTag, String zoneCode, boolean fromCache,
                               AuthCallback<ResultEntity<StudentCard>> callback) {
        final Observable<Response<ResultEntity<StudentCard>>> request = apiService
                .getStudentCard(cacheControl(fromCache), zoneCode);
        enqueue(requestTag, request, callback);
    }

    /**
     * Pages school attendance messages for one student, starting at the given offset.
     */
    public void fetchAttendanceMessages(String requestTag, String studentId, long offset,
                                        boolean fromCache,
                                        AuthCallback<PageEntity<AttendanceMsg>> callback) {
        final Observable<Response<PageEntity<AttendanceMsg>>> request =
                apiService.listSchoolAttendanceMsg(cacheControl(fromCache), studentId, offset);
        enqueue(requestTag, request, callback);
    }

    /**
     * Calls listScoreMsg with the student and offset; the page is typed as AttendanceMsg.
     */
    public void fetchAttendanceMessagesPage(String requestTag, String studentId, long offset,
                                            boolean useCache,
                                            AuthCallback<PageEntity<AttendanceMsg>> callback) {
        final Observable<Response<PageEntity<AttendanceMsg>>> request =
                apiService.listScoreMsg(cacheControl(useCache), studentId, offset);
        enqueue(requestTag, request, callback);
    }

    /**
     * Passes zone, kind, date number and time to listTimeline in that order, after the cache
     * argument.
     */
    public void getTimelines(String requestTag, String zoneCode, String kind, String dateNumber,
                             String time, boolean fromCache,
                             AuthCallback<ListEntity<Timeline>> callback) {
        final Observable<Response<ListEntity<Timeline>>> request =
                apiService.listTimeline(cacheControl(fromCache), zoneCode, kind, dateNumber, time);
        enqueue(requestTag, request, callback);
    }

    /**
     * Sends deleteGroupMember for the audit id. There is no cache flag, so this class adds no
     * cache argument.
     */
    public void updateStatus(String requestTag, String groupAuditId,
                             AuthCallback<Entity> callback) {
        final Observable<Response<Entity>> request = apiService.deleteGroupMember(groupAuditId);
        enqueue(requestTag, request, callback);
    }

    /**
     * The leave id travels in a LeaveUndoParams body rather than in the path or query.
     */
    public void undoLeave(String requestTag, String leaveId, AuthCallback<Entity> callback) {
        final Observable<Response<Entity>> request = apiService.undoLeave(new LeaveUndoParams(leaveId));
        enqueue(requestTag, request, callback);
    }

    /**
     * Fetches the counseling index for a zone through getCounselingIndex.
     */
    public void getCounseling(String requestTag, String zoneCode, boolean fromCache,
                              AuthCallback<ResultEntity<Counseling>> callback) {
        final Observable<Response<ResultEntity<Counseling>>> request =
                apiService.getCounselingIndex(cacheControl(fromCache), zoneCode);
        enqueue(requestTag, request, callback);
    }

    /**
     * Fetches school ID cards for a zone through getSchoolIdCards.
     */
    public void getSchoolIdCard(String requestTag, String zoneCode, boolean fromCache,
                                AuthCallback<ResultEntity<SchoolIDCard>> callback) {
        final Observable<Response<ResultEntity<SchoolIDCard>>> request =
                apiService.getSchoolIdCards(cacheControl(fromCache), zoneCode);
        enqueue(requestTag, request, callback);
    }

    /**
     * Calls listBehaviorMsg with the student and offset; the page is typed as AttendanceMsg.
     */
    public void getAttendanceMsgPageSince(String requestTag, String studentId, long offset,
                                          boolean fromCache,
                                          AuthCallback<PageEntity<AttendanceMsg>> callback) {
        final Observable<Response<PageEntity<AttendanceMsg>>> request =
                apiService.listBehaviorMsg(cacheControl(fromCache), studentId, offset);
        enqueue(requestTag, request, callback);
    }

    /**
     * Passes the student code to getTodaySchedule after the cache argument.
     */
    public void getScheduleTable(String requestTag, String studentCode, boolean useCache,
                                 AuthCallback<ResultEntity<ScheduleTable>> callback) {
        final Observable<Response<ResultEntity<ScheduleTable>>> request =
                apiService.getTodaySchedule(cacheControl(useCache), studentCode);
        enqueue(requestTag, request, callback);
    }

    /**
     * Sends addGroupMember for the student, with relation id, mobile and remark name packed into a
     * StudentParams.AddFriend body.
     */
    public void addFriend(String requestTag, String studentId, int relationId, String mobile,
                          String remarkName, AuthCallback<Entity> callback) {
        final Observable<Response<Entity>> request =
                apiService.addGroupMember(studentId,
                        new StudentParams.AddFriend(
                                relationId, mobile, remarkName));
        enqueue(requestTag, request, callback);
    }

    /**
     * Calls listClazzMsg with the student and offset.
     */
    public void getAttendanceMsgPageBy(String requestTag, String studentId, long offset,
                                       boolean useCache,
                                       AuthCallback<PageEntity<AttendanceMsg>> callback) {
        final Observable<Response<PageEntity<AttendanceMsg>>> request =
                apiService.listClazzMsg(cacheControl(useCache), studentId, offset);
        enqueue(requestTag, request, callback);
    }

    /**
     * Lists a student's friends through listFriends.
     */
    public void getFriends(String requestTag, String studentId, boolean fromCache,
                           AuthCallback<ListEntity<Friend>> callback) {
        final Observable<Response<ListEntity<Friend>>> request =
                apiService.listFriends(cacheControl(fromCache), studentId);
        enqueue(requestTag, request, callback);
    }

    /**
     * Pages leave records for a zone from the offset through listLeaveRecord.
     */
    public void getLeaveRecords(String requestTag, String zoneCode, long offset, boolean fromCache,
                                AuthCallback<PageEntity<LeaveRecord>> callback) {
        final Observable<Response<PageEntity<LeaveRecord>>> request =
                apiService.listLeaveRecord(cacheControl(fromCache), zoneCode, offset);
        enqueue(requestTag, request, callback);
    }

    /**
     * Unlike most methods, the cache flag comes before the id in the parameters; it is still sent
     * first to getReferDetail.
     */
    public void getReferDetail(String requestTag, boolean fromCache, String referId,
                               AuthCallback<ResultEntity<ReferDetail>> callback) {
        final Observable<Response<ResultEntity<ReferDetail>>> request =
                apiService.getReferDetail(cacheControl(fromCache), referId);
        enqueue(requestTag, request, callback);
    }

    /**
     * Fetches the ReferProgress for a zone.
     */
    public void getReferProgress(String requestTag, boolean fromCache, String zoneCode,
                                 AuthCallback<ResultEntity<ReferProgress>> callback) {
        final Observable<Response<ResultEntity<ReferProgress>>> request =
                apiService.getReferProgress(cacheControl(fromCache), zoneCode);
        enqueue(requestTag, request, callback);
    }

    /**
     * The subject list comes from listHomeworkFilterConfig for the zone.
     */
    public void getHomeworkSubjects(String requestTag, boolean fromCache, String zoneCode,
                                    AuthCallback<ListEntity<Subject>> callback) {
        final Observable<Response<ListEntity<Subject>>> request =
                apiService.listHomeworkFilterConfig(cacheControl(fromCache), zoneCode);
        enqueue(requestTag, request, callback);
    }

    /**
     * The media type is computed once, from the URI plus the extension FileExtensionUtil takes
     * from a fixed .jpg file name. The single empty-string item starts HeadImageKeyUploader inside
     * the stream. On error, retry resubscribes at most three more times and only while
     * UploadRetryCheck accepts the error, so the upload runs at most four times in all.
     */
    public void uploadHeadImage(String requestTag, String zoneCode, Uri uri,
                                AuthCallback<ResultEntity<HeadImage>> callback) {
        final MediaType mediaType = MimeTypeUtil.getMimeType(context, uri,
                FileExtensionUtil.getExtension("xxx.jpg"));

        final Observable request =
                Observable.just("")
                        .flatMap(new HeadImageKeyUploader(this, uri, mediaType, zoneCode))
                        .retry(3L, new UploadRetryCheck(this));

        // The raw-typed chain goes to subscribe instead of enqueue.
        subscribe(requestTag, request, callback);
    }

    /**
     * Lists collections through listCollections.
     */
    public void getCollections(String requestTag, boolean fromCache,
                               AuthCallback<ListEntity<Collection>> callback) {
        final Observable<Response<ListEntity<Collection>>> request =
                apiService.listCollections(cacheControl(fromCache));
        enqueue(requestTag, request, callback);
    }

    /**
     * Calls listHomeworkMsg with the student and offset; the page is typed as AttendanceMsg.
     */
    public void getAttendanceMsgPageLatest(String requestTag, String studentId, long offset,
                                           boolean fromCache,
                                           AuthCallback<PageEntity<AttendanceMsg>> callback) {
        final Observable<Response<PageEntity<AttendanceMsg>>> request =
                apiService.listHomeworkMsg(cacheControl(fromCache), studentId, offset);
        enqueue(requestTag, request, callback);
    }

    /**
     * Looks up one leave by id through getLeaveDetails.
     */
    public void getLeaveDetails(String requestTag, String leaveId, boolean fromCache,
                                AuthCallback<ResultEntity<LeaveDetails>> callback) {
        final Observable<Response<ResultEntity<LeaveDetails>>> request =
                apiService.getLeaveDetails(cacheControl(fromCache), leaveId);
        enqueue(requestTag, request, callback);
    }

    /**
     * Calls listPsychologicalMsg with the student and offset.
     */
    public void getAttendanceMsgPageAfter(String requestTag, String studentId, long offset,
                                          boolean fromCache,
                                          AuthCallback<PageEntity<AttendanceMsg>> callback) {
        final Observable<Response<PageEntity<AttendanceMsg>>> request =
                apiService.listPsychologicalMsg(cacheControl(fromCache), studentId, offset);
        enqueue(requestTag, request, callback);
    }

    /**
     * Calls listPsychologicalReportMsg with the student and offset.
     */
    public void getAttendanceMsgPageBefore(String requestTag, String studentId, long offset,
                                           boolean useCache,
                                           AuthCallback<PageEntity<AttendanceMsg>> callback) {
        final Observable<Response<PageEntity<AttendanceMsg>>> request =
                apiService.listPsychologicalReportMsg(cacheControl(useCache), studentId, offset);
        enqueue(requestTag, request, callback);
    }

    /**
     * Wraps the audit flag and relative id in a RelativeParams body for auditRelative; no cache
     * argument.
     */
    public void bindRelative(String requestTag, boolean need_audit, String relative_id,
                             AuthCallback<Entity> callback) {
        Observable<Response<Entity>> request = apiService.auditRelative(
                new RelativeParams(need_audit, relative_id));
        enqueue(requestTag, request, callback);
    }

    /**
     * ReceiptMsg takes the message text first and the id second, the reverse of this method's
     * parameter order.
     */
    public void sendReceipt(String requestTag, String id, String receiptMsg,
                            AuthCallback<Entity> callback) {
        Observable<Response<Entity>> request = apiService.sendReceipt(new ReceiptMsg(receiptMsg, id));
        enqueue(requestTag, request, callback);
    }

    /**
     * Calls getReferSearchConfig for the zone.
     */
    public void getReferConfig(String requestTag, boolean fromCache, String zoneCode,
                               AuthCallback<ResultEntity<ReferConfig>> callback) {
        final Observable<Response<ResultEntity<ReferConfig>>> request =
                apiService.getReferSearchConfig(cacheControl(fromCache), zoneCode);
        enqueue(requestTag, request, callback);
    }

    /**
     * Takes no cache flag; the resource id is the only argument to getPsyReportDetail.
     */
    public void getReportDetail(String requestTag, String resId,
                                AuthCallback<ResultEntity<ReportDetail>> callback) {
        final Observable<Response<ResultEntity<ReportDetail>>> request =
                apiService.getPsyReportDetail(resId);
        enqueue(requestTag, request, callback);
    }

    /**
     * No cache flag; binduid is the only argument to bindStudent.
     */
    public void getBindStudentInfo(String requestTag, String binduid,
                                   AuthCallback<ResultEntity<BindStudentInfo>> callback) {
        final Observable<Response<ResultEntity<BindStudentInfo>>> request =
                apiService.bindStudent(binduid);
        enqueue(requestTag, request, callback);
    }

    /**
     * Calls getHomeworkDetails for the zone.
     */
    public void getHomeworkDetails(String requestTag, boolean fromCache, String zoneCode,
                                   AuthCallback<ResultEntity<HomeworkDetails>> callback) {
        final Observable<Response<ResultEntity<HomeworkDetails>>> request =
                apiService.getHomeworkDetails(cacheControl(fromCache), zoneCode);
        enqueue(requestTag, request, callback);
    }

    /**
     * Lists function items for one kind.
     */
    public void getFunctionItems(String requestTag, String kind, boolean fromCache,
                                 AuthCallback<ListEntity<FunctionItem>> callback) {
        final Observable<Response<ListEntity<FunctionItem>>> request =
                apiService.listFunctionItems(cacheControl(fromCache), kind);
        enqueue(requestTag, request, callback);
    }

    /**
     * Calls getDiscoverStatus with only the cache argument.
     */
    public void getDiscover(String requestTag, boolean fromCache,
                            AuthCallback<ResultEntity<Discover>> callback) {
        final Observable<Response<ResultEntity<Discover>>> request =
                apiService.getDiscoverStatus(cacheControl(fromCache));
        enqueue(requestTag, request, callback);
    }

    /**
     * Kind and function code travel in a LoadFunctionParams body to readFunctions.
     */
    public void loadFunction(String requestTag, String kind, String functionCode,
                             AuthCallback<Entity> callback) {
        final Observable<Response<Entity>> request =
                apiService.readFunctions(new LoadFunctionParams(kind, functionCode));
        enqueue(requestTag, request, callback);
    }

    /**
     * The only method here that takes an EntityCallback and hands its request to enqueueEntity.
     */
    public void getVersion(String requestTag, String type, boolean fromCache,
                           EntityCallback<ResultEntity<Version>> callback) {
        final Observable<Response<ResultEntity<Version>>> request =
                apiService.getVersion(cacheControl(fromCache), type);
        enqueueEntity(requestTag, request, callback);
    }

    /**
     * Sends id before zoneCode to listStudentActivity.
     */
    public void getEventList(String requestTag, long id, boolean fromCache, String zoneCode,
                             AuthCallback<PageEntity<EventList>> callback) {
        final Observable<Response<PageEntity<EventList>>> request =
                apiService.listStudentActivity(cacheControl(fromCache), id, zoneCode);
        enqueue(requestTag, request, callback);
    }

    /**
     * Passes zone, date number and time to listTimelineWarnings.
     */
    public void getTimelineWarnings(String requestTag, String zoneCode, String dateNumber,
                                    String time, boolean fromCache,
                                    AuthCallback<ListEntity<TimelineWarning>> callback) {
        final Observable<Response<ListEntity<TimelineWarning>>> request =
                apiService.listTimelineWarnings(cacheControl(fromCache), zoneCode, dateNumber, time);
        enqueue(requestTag, request, callback);
    }

    /**
     * Sends id then zoneCode to listPsyInfo.
     */
    public void getNewsPage(String requestTag, long id, String zoneCode, boolean fromCache,
                            AuthCallback<PageEntity<News>> callback) {
        final Observable<Response<PageEntity<News>>> request =
                apiService.listPsyInfo(cacheControl(fromCache), id, zoneCode);
        enqueue(requestTag, request, callback);
    }

    /**
     * The three time strings are joined into one argument with no separator; for example "0800",
     * "1700" and "1" become "080017001", and a null part becomes the text "null".
     */
    public void getAttendances(String requestTag, String dateNumber, String startsOn,
                               String endTime, String defaultValue, boolean fromCache,
                               AuthCallback<ListEntity<Attendance>> callback) {
        final Observable<Response<ListEntity<Attendance>>> request =
                apiService
                        .getTodayAttendance(cacheControl(fromCache),
                                dateNumber, startsOn + endTime + defaultValue);
        enqueue(requestTag, request, callback);
    }

    /**
     * listPsyExam takes the offset before the student id, the reverse of this method's parameters.
     */
    public void getEvaluates(String requestTag, boolean fromCache, String studentId, long offset,
                             AuthCallback<PageEntity<Evaluate>> callback) {
        Observable<Response<PageEntity<Evaluate>>> request =
                apiService.listPsyExam(cacheControl(fromCache), offset, studentId);
        enqueue(requestTag, request, callback);
    }

    /**
     * Calls listAttendanceMsg with the student and offset.
     */
    public void getAttendanceMsgPageOf(String requestTag, String studentId, long offset,
                                       boolean useCache,
                                       AuthCallback<PageEntity<AttendanceMsg>> callback) {
        final Observable<Response<PageEntity<AttendanceMsg>>> request =
                apiService.listAttendanceMsg(cacheControl(useCache), studentId, offset);
        enqueue(requestTag, request, callback);
    }

    /**
     * Sends deleteMsg with the id and reqstate; no cache argument.
     */
    public void submitCount(String requestTag, String id, int reqstate,
                            AuthCallback<Entity> callback) {
        final Observable<Response<Entity>> request =
                apiService.deleteMsg(id, reqstate);
        enqueue(requestTag, request, callback);
    }

    /**
     * LeaveInfo receives begins, description, during, imageList, kind, type and object in that
     * order, which differs from this method's parameters. The body is posted through addLeave
     * under relative_id.
     */
    public void submitLeave(String requestTag, String relative_id, long type, long begins,
                            int during, String description, List<LeaveSick> imageList,
                            String kind, String object,
                            AuthCallback<ResultEntity<LeaveResult>> callback) {
        Observable<Response<ResultEntity<LeaveResult>>> request =
                apiService.addLeave(relative_id,
                        new LeaveInfo(begins, description,
                                during, imageList, kind, type, object));
        enqueue(requestTag, request, callback);
    }

    /**
     * The subject array goes to listHomeworkBySubjects as given, between the date range and the
     * zone.
     */
    public void getHomeworkPage(String requestTag, boolean fromCache, long beginsOn, long dueTo,
                                String[] subject, String zoneCode, long offset,
                                AuthCallback<PageEntity<HomeworkDetails>> callback) {
        final Observable<Response<PageEntity<HomeworkDetails>>> request =
                apiService.listHomeworkBySubjects(cacheControl(fromCache),
                        beginsOn, dueTo, subject, zoneCode, offset);
        enqueue(requestTag, request, callback);
    }

    /**
     * Passes zone, state, date number and kind to listHomework.
     */
    public void getHomeworkList(String requestTag, boolean fromCache, String zoneCode,
                                String state, String dateNumber, String kind,
                                AuthCallback<ListEntity<HomeworkDetails>> callback) {
        final Observable<Response<ListEntity<HomeworkDetails>>> request =
                apiService.listHomework(cacheControl(fromCache), zoneCode, state, dateNumber, kind);
        enqueue(requestTag, request, callback);
    }

    /**
     * Calls listUnreadHomeworkWarnings with zone, date number and kind.
     */
    public void getTimelineWarningList(String requestTag, boolean fromCache, String zoneCode,
                                       String dateNumber, String kind,
                                       AuthCallback<ListEntity<TimelineWarning>> callback) {
        final Observable<Response<ListEntity<TimelineWarning>>> request =
                apiService.listUnreadHomeworkWarnings(
                        cacheControl(fromCache), zoneCode, dateNumber, kind);
        enqueue(requestTag, request, callback);
    }

    /**
     * Lists the functions for a zone through listFunctions.
     */
    public void getMoreFunctions(String requestTag, boolean needCache, String zoneCode,
                                 AuthCallback<ListEntity<MoreFunction>> callback) {
        final Observable<Response<ListEntity<MoreFunction>>> request =
                apiService.listFunctions(cacheControl(needCache), zoneCode);
        enqueue(requestTag, request, callback);
    }

    /**
     * Same deferred, retried shape as uploadHeadImage, but with HeadImageUploader, no zone, and
     * HeadRetryCheck deciding which errors are retried.
     */
    public void uploadAvatar(String requestTag, Uri uri,
                             AuthCallback<ResultEntity<HeadImage>> callback) {
        final MediaType mediaType = MimeTypeUtil.getMimeType(context, uri,
                FileExtensionUtil.getExtension("xxx.jpg"));

        final Observable request =
                Observable.just("")
                        .flatMap(new HeadImageUploader(this, uri, mediaType))
                        .retry(3L, new HeadRetryCheck(this));

        subscribe(requestTag, request, callback);
    }

    /**
     * Subscribes the single-image chain directly, with no response filter and no retry.
     */
    public void uploadImage(String requestTag, String kind, File directory, Uri uri,
                            AuthCallback<ResultEntity<Image>> callback) {
        final Observable<Response<ResultEntity<Image>>> request =
                buildUploadRequest(kind, directory, uri);
        subscribe(requestTag, request, callback);
    }

    /**
     * 上传图片
     */
    Observable<Response<ResultEntity<Image>>> buildUploadRequest(
            String kind, File directory, Uri fileUri) {

        // Package-private so UploadImageMapper can reuse it for each URI. The media type is fixed
        // when the chain is built, but UriToFileResolver, given kind and directory, and then
        // FileImageUploader run only when something subscribes.
        final MediaType mediaType = MimeTypeUtil.getMimeType(
                context, fileUri, FileExtensionUtil.getExtension("xxx.jpg"));

        return Observable.just("")
                .map(new UriToFileResolver(this, fileUri, kind, directory))
                .flatMap(new FileImageUploader(this, mediaType, fileUri));
    }

    /**
     * Lists school resources for a zone.
     */
    public void getCourseResources(String requestTag, String zoneCode, boolean useCache,
                                   AuthCallback<ListEntity<CourseResources>> callback) {
        final Observable<Response<ListEntity<CourseResources>>> request =
                apiService.listSchoolResources(cacheControl(useCache), zoneCode);
        enqueue(requestTag, request, callback);
    }

    public void uploadImages(String requestTag, String zoneCode, List<Uri> imageUris,
                             String kind, File directory, AuthCallback<Entity> callback) {

        // Snapshots the caller's list so later changes to it do not affect the deferred stream; a
        // null list becomes empty.
        final List<Uri> instanceUris = new ArrayList<>();
        if (imageUris != null) {
            instanceUris.addAll(imageUris);
        }

        // Each URI is uploaded through UploadImageMapper, whose filter turns any failed upload
        // into an error for the whole chain. toList gathers the paired results in completion
        // order, which flatMap does not keep in input order, so ImageKeyCollector also receives
        // the original URI list. ZoneParamsBuilder then sends the final request. With no URIs,
        // toList yields an empty list and that request is still sent.
        subscribe(requestTag,
                Observable.fromIterable(instanceUris)
                        .flatMap(new UploadImageMapper(this, kind, directory))
                        .toList()
                        .map(new ImageKeyCollector(this, instanceUris))
                        .flatMapObservable(new ZoneParamsBuilder(this, zoneCode)),
                callback);
    }

    /**
     * Zone and passport travel in a BindSchoolCard body.
     */
    public void bindSchoolCard(String requestTag, String zoneCode, String passport,
                               AuthCallback<Entity> callback) {
        final Observable<Response<Entity>> request = apiService.bindSchoolCard(
                new BindSchoolCard(zoneCode, passport));

        enqueue(requestTag, request, callback);
    }

    /**
     * Pages relative audits from the offset.
     */
    public void getRelatives(String requestTag, long offset, boolean useCache,
                             AuthCallback<PageEntity<Relative>> callback) {
        final Observable<Response<PageEntity<Relative>>> request =
                apiService.listRelativeAudit(cacheControl(useCache), offset);
        enqueue(requestTag, request, callback);
    }

    /**
     * Calls getAdColumn with only the cache argument.
     */
    public void getAdColumns(String requestTag, boolean useCache,
                             AuthCallback<ResultEntity<AdColumn>> callback) {
        final Observable<Response<ResultEntity<AdColumn>>> request =
                apiService.getAdColumn(cacheControl(useCache));
        enqueue(requestTag, request, callback);
    }

    /**
     * Sends id then studentId to listPsyActivity.
     */
    public void getEventsPage(String requestTag, long id, boolean fromCache, String studentId,
                              AuthCallback<PageEntity<EventList>> callback) {
        final Observable<Response<PageEntity<EventList>>> request =
                apiService.listPsyActivity(cacheControl(fromCache), id, studentId);
        enqueue(requestTag, request, callback);
    }

    /**
     * Passes zone then event id to getStudentEventDetail.
     */
    public void getEventDetail(String requestTag, String zoneCode, String id, boolean fromCache,
                               AuthCallback<ResultEntity<EventDetail>> callback) {
        final Observable<Response<ResultEntity<EventDetail>>> request =
                apiService.getStudentEventDetail(cacheControl(fromCache), zoneCode, id);
        enqueue(requestTag, request, callback);
    }

    /**
     * Sends id then zoneCode to listCollectInfo.
     */
    public void getNewsList(String requestTag, long id, String zoneCode, boolean fromCache,
                            AuthCallback<PageEntity<News>> callback) {
        final Observable<Response<PageEntity<News>>> request =
                apiService.listCollectInfo(cacheControl(fromCache), id, zoneCode);
        enqueue(requestTag, request, callback);
    }

    /**
     * The caller's params object is sent unchanged as the applyEvent body.
     */
    public void applyEvent(String requestTag, ApplyEventParams params, AuthCallback<Entity> entityCallback) {
        final Observable<Response<Entity>> request =
                apiService.applyEvent(params);
        enqueue(requestTag, request, entityCallback);
    }

    /**
     * listReportArchive takes id before zoneCode, the reverse of this method's parameters.
     */
    public void getArchiveReports(String requestTag, boolean fromCache, String zoneCode, long id,
                                  AuthCallback<PageEntity<ArchiveReport>> callback) {
        final Observable<Response<PageEntity<ArchiveReport>>> request =
                apiService.listReportArchive(cacheControl(fromCache), id, zoneCode);
        enqueue(requestTag, request, callback);
    }

    /**
     * Calls the service's getReferConfig with id then zone.
     */
    public void getReferCofing(String requestTag, boolean fromCache, long id, String zoneCode,
                               AuthCallback<ResultEntity<ReferCofing>> callback) {
        final Observable<Response<ResultEntity<ReferCofing>>> request =
                apiService.getReferConfig(cacheControl(fromCache), id, zoneCode);
        enqueue(requestTag, request, callback);
    }

    /**
     * Same upload-gather-send shape as uploadImages, using UriUploadMapper for each image and
     * ImageKeysFunction with the original URI order. ReferApplyFunction then posts the form
     * fields; with no images, the apply request is still sent.
     */
    public void submitReferApply(String requestTag, String zoneCode, long timeId, String topic,
                                 String describe, String contact, List<Uri> imageUris,
                                 String kind, File targetDir,
                                 AuthCallback<ResultEntity<ReferApply>> callback) {
        final List<Uri> instanceUris = new ArrayList<>();
        if (imageUris != null) {
            instanceUris.addAll(imageUris);
        }

        subscribe(requestTag,
                Observable.fromIterable(instanceUris)
                        .flatMap(new UriUploadMapper(this, kind, targetDir))
                        .toList()
                        .map(new ImageKeysFunction(this, instanceUris))
                        .flatMapObservable(new ReferApplyFunction(this, zoneCode, timeId, topic, describe, contact)),
                callback);
    }

    /**
     * Passes all seven query values to listPsyRefer in parameter order, after the cache argument.
     */
    public void getReservations(String requestTag, boolean fromCache, long time,
                                String zoneCode, String orderBy, String orderByAssc, String filter,
                                int pageSize, String pageTime,
                                AuthCallback<PageEntity<ReservationList>> callback) {
        final Observable<Response<PageEntity<ReservationList>>> request =
                apiService.listPsyRefer(cacheControl(fromCache), time, zoneCode,
                        orderBy, orderByAssc, filter, pageSize, pageTime);
        enqueue(requestTag, request, callback);
    }

    /**
     * No cache flag; the exam code is the only argument to getAdviseDetail.
     */
    public void getAdviseDetail(String requestTag, String examCode,
                                AuthCallback<ResultEntity<AdviseDetail>> callback) {
        final Observable<Response<ResultEntity<AdviseDetail>>> request = apiService.getAdviseDetail(examCode);
        enqueue(requestTag, request, callback);
    }

}
